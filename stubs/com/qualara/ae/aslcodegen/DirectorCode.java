// Stand-in for the analytic server's API.
package com.qualara.ae.aslcodegen;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

public class DirectorCode extends Code {
	private final ExecutionDirector director;
	protected Parameters parameters;

	public DirectorCode(ExecutionDirector director) {
		this.director = director;
	}

	public ExecutionDirector getDirector() {
		return director;
	}

	public Parameters getParameters() {
		return parameters;
	}
}
