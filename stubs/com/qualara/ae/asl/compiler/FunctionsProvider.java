// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler;

public interface FunctionsProvider {
	FunctionDef[] getFunctions();
}
