// Stand-in for the analytic server's API.
package com.qualara.analyticframework.api;

public interface Traversable<T> {
	boolean hasNext();

	T next();
}
