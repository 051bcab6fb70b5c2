// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;

public class ExpectParam extends Parameter {
	public final boolean optional;

	public ExpectParam(String name, ParamValue value, boolean optional) {
		super(name, value);
		this.optional = optional;
	}
}
