// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamValue;

public class StringParamValue extends ParamValue {
	public StringParamValue(String value) {
		super(value);
	}

	public String getValue() {
		return (String) value;
	}
}
