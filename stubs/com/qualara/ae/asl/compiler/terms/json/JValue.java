// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.terms.json;

public class JValue {
	private final Object value;

	public JValue(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
