// Stand-in for the analytic server's API.
package com.qualara.datamodel;

import java.util.Arrays;

public class DataModel {
	private final Field[] fields;

	public DataModel(Field... fields) {
		this.fields = fields;
	}

	public Fields getFields() {
		return new Fields(fields);
	}

	public DataModel withFields(Field... added) {
		Field[] all = Arrays.copyOf(fields, fields.length + added.length);
		System.arraycopy(added, 0, all, fields.length, added.length);
		return new DataModel(all);
	}
}
