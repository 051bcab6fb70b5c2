// Stand-in for the analytic server's API.
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;

public class AEWithPushBackCode extends Code {
	public final DirectorCode directorCode;
	public final PushBackCode pushBackCode;

	public AEWithPushBackCode(DirectorCode directorCode, PushBackCode pushBackCode) {
		this.directorCode = directorCode;
		this.pushBackCode = pushBackCode;
	}
}
