// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi.plans;

import com.qualara.analyticframework.api.stream.ExecutionStream;

public interface DataParallelPlan extends ExecutionPlan {
	ExecutionStream getMapStream();

	ExecutionStream getReduceStream();
}
