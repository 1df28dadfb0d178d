/*
 * Stand-in for the Snail mobile SDK (com.snailgame.mobilesdk), not its code: only the members
 * this project calls.
 */
package com.snailgame.mobilesdk;

public interface OnInitCompleteListener {
	void onComplete(int code);
}
