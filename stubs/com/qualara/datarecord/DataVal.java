// Stand-in for the analytic server's API.
package com.qualara.datarecord;

import java.io.Serializable;

// a text or a number; numbers compare by value, anything else as text
@SuppressWarnings("serial")
public class DataVal implements Comparable<DataVal>, Serializable {
	private final Object value;

	public DataVal(Object value) {
		this.value = value;
	}

	@Override
	public int compareTo(DataVal o) {
		if (value instanceof Number && o.value instanceof Number)
			return Double.compare(((Number) value).doubleValue(), ((Number) o.value).doubleValue());
		return toString().compareTo(o.toString());
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
