// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.types;

public class JsonType {
	private static final JsonType INSTANCE = new JsonType();

	public static JsonType get() {
		return INSTANCE;
	}
}
