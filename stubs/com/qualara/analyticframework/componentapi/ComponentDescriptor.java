// Stand-in for the analytic server's API.
package com.qualara.analyticframework.componentapi;

import com.qualara.analyticframework.api.parameters.Parameters;

public interface ComponentDescriptor {
	String getDescription();

	String getVendor();

	String getCopyright();

	String getVersion();

	Parameters getSupportedParameters();

	String getComponentId();

	String getModuleId();
}
