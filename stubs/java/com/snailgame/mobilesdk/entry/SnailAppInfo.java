/*
 * Stand-in for the Snail mobile SDK (com.snailgame.mobilesdk), not its code: only the members
 * this project calls.
 */
package com.snailgame.mobilesdk.entry;

public class SnailAppInfo {
	public void setAppId(int appId) {
	}

	public void setAppKey(String appKey) {
	}
}
