// Stand-in for the Guangsu platform SDK: not its code; only the members this project calls.
package com.guangsu.platform.model;

public class GSAppInfo {
	private String appId;

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
