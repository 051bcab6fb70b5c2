// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler;

public abstract class TransformationFunctionDef implements FunctionDef {
	public abstract String getName();
}
