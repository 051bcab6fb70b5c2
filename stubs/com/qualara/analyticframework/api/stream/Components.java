// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.stream;

public class Components {
	public final StreamComponent[] items;

	public Components(StreamComponent[] items) {
		this.items = items;
	}
}
