// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

public class ExpectStructParam extends StructParamValue {
	public ExpectStructParam(Parameter[] fields) {
		super(fields);
	}
}
