// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api.stream;

import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.List;

public class DataConnections {
	public final List<Tuple2<String, String>> connections = new ArrayList<>();

	public DataConnections connect(String from, String to) {
		connections.add(new Tuple2<>(from, to));
		return this;
	}
}
