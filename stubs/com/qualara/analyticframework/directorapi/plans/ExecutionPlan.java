// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi.plans;

import java.io.Serializable;

public interface ExecutionPlan extends Serializable {
}
