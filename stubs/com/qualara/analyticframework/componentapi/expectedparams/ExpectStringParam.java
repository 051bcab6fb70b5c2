// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi.expectedparams;

import com.qualara.analyticframework.api.parameters.values.StringParamValue;

public class ExpectStringParam extends StringParamValue {
	public ExpectStringParam() {
		super(null);
	}
}
