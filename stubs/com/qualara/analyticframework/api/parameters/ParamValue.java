// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters;

public class ParamValue {
	protected final Object value;

	public ParamValue(Object value) {
		this.value = value;
	}

	public Object getRawValue() {
		return value;
	}
}
