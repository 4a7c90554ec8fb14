/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SocializeEntity (the Umeng social SDK is served
 * by no registry): the type of the shared entity a share listener is told about.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
