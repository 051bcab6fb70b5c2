/*
 * Reads records already grouped and sorted by the plan's sort spec and returns each one with a
 * rank appended as an extra integer field. The constructor resolves the group-by and order-by
 * names to field positions once. next keeps a row counter, the current rank and the previous
 * record, and resets all three when the group-by values change. The mode picks the rule: RANK
 * gives ties the same rank and skips after them, DENSE gives ties the same rank without gaps, and
 * NUMBER counts rows regardless of ties.
 */
package com.qualara.ac.rank.reducer;

import com.qualara.ac.rank.asl.RankConf;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.pushback.generators.Rank;
import com.qualara.utilities.functional.Tuple2;

public class RankReduceRecordIterator implements RecordIterator {
	
	private final RecordIterator recordIterator;
	private final int[] groupBy;
	private final int[] orderBy;
	private final boolean[] desc;
	private final Rank.Mode mode;
	
	/**
	 * Position within the current group that the next record will take, starting at 1.
	 */
	private int rowNumber = 1;
	/**
	 * Rank given to the previous record; 0 before a group's first record.
	 */
	private int result = 0;
	private GroupSortableRecord lastRecord = null;
	
	public RankReduceRecordIterator(RecordChannel recordChannel, RankConf conf) {
		
		recordIterator = recordChannel.getRecordIterator();

		DataModel dataModel = recordChannel.getDataModel();
		groupBy = new int[conf.getGroupBy().size()];
		int index = 0;
		for(String name : conf.getGroupBy()) {
			// Names are turned into positions once here, so next compares by index only.
			groupBy[index] = dataModel.getFields().getFieldPos(name);
			index++;
		}
		orderBy = new int[conf.getOrderBy().size()];
		desc = new boolean[orderBy.length];
		index = 0;
		for(Tuple2<String, Boolean> t : conf.getOrderBy()) {
			orderBy[index] = dataModel.getFields().getFieldPos(t._1());
			// Parallel to orderBy, so desc[i] is the direction for field orderBy[i].
			desc[index] =  t._2();
			index++;
		}
		
		mode = conf.getMode();
	}
	
	@Override
	public boolean hasNext() {
		return recordIterator.hasNext();
	}

	@Override
	public float getProgress() {
		return recordIterator.getProgress();
	}
	
	@Override
	public Record next() {
		
		final GroupSortableRecord	rec = new GroupSortableRecord(recordIterator.next(), groupBy, orderBy, desc);
		// A null lastRecord never counts as the same group, so the first record of the stream also
		// triggers a reset.
		if (!rec.isSameGroup(lastRecord)) {
			reset();
		}
		
		// Example, one group with scores 90, 80, 80, 70 descending: RANK gives 1,2,2,4; DENSE
		// gives 1,2,2,3; NUMBER gives 1,2,3,4. After a reset, lastRecord is null and
		// compareTo(null) returns 1, so each mode gives a group's first record rank 1.
		switch (mode) {
			case RANK: 
				if (rec.compareTo(lastRecord) != 0)
					result = rowNumber;
				break;
				
			case DENSE:
				if (rec.compareTo(lastRecord) != 0)
					result++;
				break;
				
			case NUMBER:
				result = rowNumber;
				break;
		}
		lastRecord = rec;
		rowNumber++;
		
		// Copied to a final local so the returned record keeps this rank, not the field, which
		// later calls overwrite.
		final int rank = result;
		
		// the rank is appended after the input fields
		return new Record() {
			
			private static final long serialVersionUID = 1L;

			@Override
			public DataVal getField(int pos) {
				// Any position at or past the input's field count returns the rank, not only the
				// one right after the last input field.
				if (pos < rec.getNumFields())
					return rec.getField(pos);
				else
					return new IntVal(rank);
			}
			
			@Override
			public int getNumFields() {
				return rec.getNumFields() + 1;
			}
		};
	}

	private void reset() {
		rowNumber = 1;
		result = 0;
		lastRecord = null;
	}
}
