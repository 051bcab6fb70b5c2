// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;

public interface ExecutionDirector {
	DirectorDescriptor getDescriptor();

	void init(Parameters parameters, DirectorContext context);

	ExecutionPlan getExecutionPlan();

	DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults);
}
