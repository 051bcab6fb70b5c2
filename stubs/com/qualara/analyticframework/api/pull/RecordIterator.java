// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.pull;

import com.qualara.datarecord.Record;

public interface RecordIterator {
	boolean hasNext();

	Record next();

	float getProgress();
}
