/*
 * Stand-in for Umeng social's com.umeng.socialize.bean.SocializeEntity (the Umeng social SDK is served
 * by no registry): the shared entity a share listener is told about, named by its service's descriptor.
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

	public final String descriptor;

	public SocializeEntity(String descriptor) {
		this.descriptor = descriptor;
	}
}
