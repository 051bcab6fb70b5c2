// Stand-in for the analytic server's API.
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

public class PushBackCode extends Code {
	public final Object generator;

	public PushBackCode(Object generator) {
		this.generator = generator;
	}
}
