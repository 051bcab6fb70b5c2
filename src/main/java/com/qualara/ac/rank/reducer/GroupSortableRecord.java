/*
 * Wraps a record, passing field access to it, and adds two comparisons by field position.
 * compareTo orders records by the order-by fields, with a direction per field. isSameGroup tests
 * the group-by fields for equality. The reduce iterator uses isSameGroup to find where a group
 * starts and compareTo to decide when the rank value changes.
 */
package com.qualara.ac.rank.reducer;

import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.Record;

public class GroupSortableRecord implements Record, Comparable<GroupSortableRecord> {

	private static final long serialVersionUID = 1L;
	Record _r;
	int[] _groupByFields;
	int[] _orderByFields;
	/**
	 * Parallel to _orderByFields: _desc[i] flips the sign of the comparison on field
	 * _orderByFields[i].
	 */
	boolean[] _desc;
	
	public GroupSortableRecord(Record r,  int[] groupByFields, int[] orderByFields, boolean[] desc) {
		_r = r;
		_groupByFields = groupByFields;
		_orderByFields = orderByFields;
		_desc = desc;
	}
	
	@Override
	public DataVal getField(int pos) {
		return _r.getField(pos);
	}

	@Override
	public int getNumFields() {
		return _r.getNumFields();
	}

	@Override
	public int compareTo(GroupSortableRecord o) {
		
		// A null other record sorts below this one, so a group's first record never ties with its
		// absent predecessor.
		if (o == null)
			return 1;
		
		for(int i=0; i<_orderByFields.length; i++) {
			int index = _orderByFields[i];
			boolean desc = _desc[i];
			int result = _r.getField(index).compareTo(o.getField(index));
			if (result != 0)
				return desc? -result : result;
		}
		// With no order-by fields, every pair compares equal.
		return 0;
	}
	
	public boolean isSameGroup(GroupSortableRecord o) {
		// Null stands for no previous record, which the reduce iterator treats as the start of a
		// new group.
		if (o==null)
			return false;
		
		for(int index : _groupByFields) {
			int result = _r.getField(index).compareTo(o.getField(index));
			if (result != 0)
				return false;
		}
		// With no group-by fields, every record is in the same group.
		return true;
	}
}
