// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi;

public interface ComponentContext {
}
