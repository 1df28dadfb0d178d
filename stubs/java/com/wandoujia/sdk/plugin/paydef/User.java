// Stand-in for the Wandoujia payment SDK: not its code; only the members this project calls.
package com.wandoujia.sdk.plugin.paydef;

/** A plain signed-in user. */
public class User {
	private final long uid;
	private final String nick;
	private final String token;

	public User(long uid, String nick, String token) {
		this.uid = uid;
		this.nick = nick;
		this.token = token;
	}

	public long getUid() {
		return uid;
	}

	public String getNick() {
		return nick;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "User{uid=" + uid + ", nick=" + nick + "}";
	}
}
