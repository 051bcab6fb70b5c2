// Stand-in for the analytic server's API.
package com.qualara.utilities.services;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistrar {
	private static final ServiceRegistrar INSTANCE = new ServiceRegistrar();
	private final Map<Class<?>, Object> services = new HashMap<>();

	public static ServiceRegistrar get() {
		return INSTANCE;
	}

	public <T> void register(Class<T> type, T service) {
		services.put(type, service);
	}

	public <T> T getService(Class<T> type) {
		return type.cast(services.get(type));
	}
}
