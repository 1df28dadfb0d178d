/*
 * Stand-in for the China Telecom egame pay SDK (cn.egame.terminal.paysdk), not its code: only
 * the members this project calls.
 */
package cn.egame.terminal.paysdk;

public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int code);

	void payCancel(String alias);
}
