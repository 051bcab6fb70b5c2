// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.pull;

public interface ContainerChannel {
}
