// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamValue;

import java.util.Arrays;
import java.util.Iterator;

public class ListParamValue extends ParamValue {
	public ListParamValue(ParamValue[] values) {
		super(values);
	}

	public int length() {
		return ((ParamValue[]) value).length;
	}

	public Iterator<ParamValue> iterator() {
		return Arrays.asList((ParamValue[]) value).iterator();
	}
}
