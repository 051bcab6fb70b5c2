// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TraversableBuilder<T> {
	private final List<T> items = new ArrayList<>();

	public TraversableBuilder<T> add(T item) {
		items.add(item);
		return this;
	}

	public Traversable<T> build() {
		final Iterator<T> it = items.iterator();
		return new Traversable<T>() {
			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public T next() {
				return it.next();
			}
		};
	}
}
