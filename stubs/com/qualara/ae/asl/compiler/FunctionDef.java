// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.exception.EvaluationException;

public interface FunctionDef {
	FunctionType getType();

	Object apply(Object value) throws EvaluationException;
}
