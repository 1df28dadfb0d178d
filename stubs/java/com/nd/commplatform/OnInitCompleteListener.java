// Stand-in for the 91 (NetDragon) platform SDK: not its code; only the members this project calls.
package com.nd.commplatform;

public abstract class OnInitCompleteListener {
	protected abstract void onComplete(int code);
}
