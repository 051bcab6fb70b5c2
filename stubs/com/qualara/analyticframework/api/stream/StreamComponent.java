// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.stream;

import com.qualara.analyticframework.api.parameters.Parameters;

public class StreamComponent {
	public String id;
	public String componentId;
	public String moduleId;
	public Parameters parameters;
}
