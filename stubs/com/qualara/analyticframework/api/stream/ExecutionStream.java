// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.stream;

public class ExecutionStream {
	public final Components components;
	public final DataConnections connections;

	// options: the stand-in host takes none
	public ExecutionStream(Components components, DataConnections connections, Object options) {
		this.components = components;
		this.connections = connections;
	}
}
