// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters;

public class Parameters {
	private final Parameter[] params;

	public Parameters(Parameter[] params) {
		this.params = params;
	}

	public Parameter getParameter(String name) {
		for (Parameter param : params)
			if (param.getName().equals(name))
				return param;
		return null;
	}
}
