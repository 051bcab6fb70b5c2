// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi;

import com.qualara.datamodel.DataModel;

public interface DataModelConsumer {
	void setDataModel(DataModel dataModel);
}
