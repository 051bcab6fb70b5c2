/*
 * Checks that cancel ends the mapper's output mid-stream: with two records queued, one is read,
 * hasNext is still true, and after cancel it turns false.
 */
package com.qualara.ac.rank.mapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.rank.example.RankExample;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.datamodel.DataModel;
import com.qualara.datarecord.Record;
import org.junit.Test;

import java.util.Collections;

public class RankMapComponentTest {

	@Test
	public void stopsAfterCancel() {
		RankMapComponent mapper = new RankMapComponent();
		// the mapper hands the records on as they are
		mapper.setInputData(new TraversableBuilder<RecordChannel>()
				.add(RankExample.channel(new DataModel(), Collections.<Record>nCopies(2, null))));
		RecordIterator it = mapper.getRecordChannels().next().getRecordIterator();
		// One of the two records is consumed first, so the true from hasNext shows that a record
		// is still left when cancel is called.
		it.next();
		assertTrue(it.hasNext());
		mapper.cancel();
		assertFalse(it.hasNext());
	}
}
