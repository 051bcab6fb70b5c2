// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.terms.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class JArray {
	private final JSONArray json;

	public JArray(JSONArray json) {
		this.json = json;
	}

	public int getSize() {
		return json.length();
	}

	public String getString(int i) {
		Object value = json.opt(i);
		return value instanceof String ? (String) value : null;
	}

	public JObject getObject(int i) {
		JSONObject object = json.optJSONObject(i);
		return object == null ? null : new JObject(object);
	}
}
