// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.terms.json;

import org.json.JSONArray;
import org.json.JSONObject;

public class JObject {
	private final JSONObject json;

	public JObject(JSONObject json) {
		this.json = json;
	}

	public JSONObject toJSON() {
		return json;
	}

	public String getString(String key) {
		Object value = json.opt(key);
		return value instanceof String ? (String) value : null;
	}

	public JArray getArray(String key) {
		JSONArray array = json.optJSONArray(key);
		return array == null ? null : new JArray(array);
	}
}
