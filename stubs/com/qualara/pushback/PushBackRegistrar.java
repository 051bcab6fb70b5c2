// Stand-in for the analytic server's API.
package com.qualara.pushback;

import java.util.HashMap;
import java.util.Map;

public class PushBackRegistrar {
	private final Map<String, Object> generators = new HashMap<>();

	public void register(String environmentName, Object generator) {
		generators.put(environmentName, generator);
	}

	public <T> T getGeneratorByEnvironmentName(String environmentName, Class<T> type) {
		Object generator = generators.get(environmentName);
		return type.isInstance(generator) ? type.cast(generator) : null;
	}
}
