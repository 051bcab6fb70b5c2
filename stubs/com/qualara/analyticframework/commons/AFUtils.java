// Stand-in for the analytic server's API.
package com.qualara.analyticframework.commons;

import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;

public class AFUtils {
	public static <T> Traversable<T> toTraversable(T[] items) {
		TraversableBuilder<T> builder = new TraversableBuilder<>();
		for (T item : items)
			builder.add(item);
		return builder.build();
	}

	// the stand-in host has no custom channels: all are data channels
	public static Traversable<RecordChannel> filterOutCustomRecordChannels(TraversableBuilder<RecordChannel> channels) {
		return channels.build();
	}
}
