// Stand-in for the analytic server's API.
package com.qualara.datamodel;

import java.util.Arrays;
import java.util.Iterator;

public class Fields implements Iterable<Field> {
	private final Field[] fields;

	Fields(Field[] fields) {
		this.fields = fields;
	}

	public int getFieldPos(String name) {
		for (int i = 0; i < fields.length; i++)
			if (fields[i].getName().equals(name))
				return i;
		return -1;
	}

	public Field getField(String name) {
		int pos = getFieldPos(name);
		return pos < 0 ? null : fields[pos];
	}

	@Override
	public Iterator<Field> iterator() {
		return Arrays.asList(fields).iterator();
	}
}
