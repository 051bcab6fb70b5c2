// Stand-in for the analytic server's API.
package com.qualara.ae.orchestrator.engine;

import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.ExecutionDirector;

import java.util.ServiceLoader;

public class AnalyticEngine {
	public Environment getEnvironment() {
		return new Environment();
	}

	public static class Environment {
		public DirectorProvider getDirectorProvider() {
			return new DirectorProvider();
		}
	}

	// finds a director that the plug-ins register with java.util.ServiceLoader
	public static class DirectorProvider {
		public ExecutionDirector getDirector(String moduleId, String directorId) {
			for (ExecutionDirector director : ServiceLoader.load(ExecutionDirector.class)) {
				DirectorDescriptor descriptor = director.getDescriptor();
				if (descriptor.getModuleId().equals(moduleId) && descriptor.getDirectorId().equals(directorId))
					return director;
			}
			return null;
		}
	}
}
