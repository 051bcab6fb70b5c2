// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;

public class StructParamValue extends ParamValue {
	public StructParamValue(Parameter[] fields) {
		super(fields);
	}

	public Parameter[] getFields() {
		return (Parameter[]) value;
	}

	public Parameter get(String name) {
		return new Parameters(getFields()).getParameter(name);
	}
}
