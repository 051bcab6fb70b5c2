// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi;

import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;

import java.io.Serializable;

public interface AnalyticComponent extends Serializable {
	void init(ComponentContext context, Parameters parameters);

	ComponentDescriptor getDescriptor();

	void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers);

	void setInputData(TraversableBuilder<RecordChannel> inputData);

	void cancel();

	void release();
}
