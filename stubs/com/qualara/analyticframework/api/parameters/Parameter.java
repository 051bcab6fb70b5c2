// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters;

public class Parameter {
	private final String name;
	private final ParamValue value;

	public Parameter(String name, ParamValue value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public <T> T getValueAs(Class<T> type) {
		return type.cast(value);
	}
}
