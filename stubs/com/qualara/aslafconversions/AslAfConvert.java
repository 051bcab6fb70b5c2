// Stand-in for the analytic server's API.
package com.qualara.aslafconversions;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import org.json.JSONArray;
import org.json.JSONObject;

public class AslAfConvert {
	// the stand-in converts the whole value: path is not used
	public static ParamValue jsonToParameters(JValue json, String[] path) {
		Object value = json.getValue();
		return convert(value instanceof JObject ? ((JObject) value).toJSON() : value);
	}

	public static Parameter[] toParameters(ParamValue struct) {
		return ((StructParamValue) struct).getFields();
	}

	private static ParamValue convert(Object value) {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			Parameter[] fields = new Parameter[object.length()];
			int i = 0;
			for (String key : object.keySet())
				fields[i++] = new Parameter(key, convert(object.get(key)));
			return new StructParamValue(fields);
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			ParamValue[] values = new ParamValue[array.length()];
			for (int i = 0; i < values.length; i++)
				values[i] = convert(array.get(i));
			return new ListParamValue(values);
		}
		return new StringParamValue(String.valueOf(value));
	}
}
