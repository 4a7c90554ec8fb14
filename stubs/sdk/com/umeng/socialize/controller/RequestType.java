/*
 * Stand-in for Umeng social's com.umeng.socialize.controller.RequestType (the Umeng social SDK is
 * served by no registry).
 */
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
