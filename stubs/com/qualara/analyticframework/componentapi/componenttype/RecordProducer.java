// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi.componenttype;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.pull.RecordChannel;

public interface RecordProducer {
	Traversable<? extends RecordChannel> getRecordChannels();
}
