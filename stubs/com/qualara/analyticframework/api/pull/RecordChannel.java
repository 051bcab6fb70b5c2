// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.pull;

import com.qualara.datamodel.DataModel;

public interface RecordChannel {
	String getName();

	RecordIterator getRecordIterator();

	DataModel getDataModel();
}
