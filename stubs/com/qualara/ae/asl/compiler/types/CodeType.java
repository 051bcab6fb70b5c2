// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.types;

public class CodeType {
	private static final CodeType INSTANCE = new CodeType();

	public static CodeType get() {
		return INSTANCE;
	}
}
