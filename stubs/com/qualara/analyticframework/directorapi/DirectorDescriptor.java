// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi;

import com.qualara.analyticframework.api.parameters.Parameters;

public interface DirectorDescriptor {
	String getDescription();

	String getVendor();

	String getCopyright();

	String getVersion();

	Parameters getSupportedParameters();

	String getDirectorId();

	String getModuleId();
}
