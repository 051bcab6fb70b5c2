// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;

public class ExpectListParam extends ListParamValue {
	public ExpectListParam(ParamValue[] elements) {
		super(elements);
	}
}
