// Stand-in for the analytic server's API.
package com.qualara.utilities.i18n;

public class LocMsg {
	private final String text;

	public LocMsg(String pattern, Object... args) {
		text = String.format(pattern, args);
	}

	@Override
	public String toString() {
		return text;
	}
}
