/*
 * Stand-in for the Snail mobile SDK (com.snailgame.mobilesdk), not its code: only the members
 * this project calls. 0 means paid, anything else not paid.
 */
package com.snailgame.mobilesdk;

public interface OnPayCompleteListener {
	void onComplete(int code);
}
