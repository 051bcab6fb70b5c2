// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.types;

public class FunctionType {
	public final Object argument;
	public final Object result;

	public FunctionType(Object argument, Object result) {
		this.argument = argument;
		this.result = result;
	}
}
