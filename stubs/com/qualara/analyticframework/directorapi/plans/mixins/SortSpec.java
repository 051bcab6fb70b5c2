// Stand-in for the analytic server's API.
package com.qualara.analyticframework.directorapi.plans.mixins;

import com.qualara.utilities.functional.Tuple2;

import java.util.Set;

public interface SortSpec {
	enum Direction {
		ASC, DESC
	}

	Set<Tuple2<String, Direction>> getSortingFields();

	Set<Tuple2<String, Direction>> getSecondarySortingFields();
}
