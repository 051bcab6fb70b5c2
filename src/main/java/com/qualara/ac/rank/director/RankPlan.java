/*
 * Runs rank as a data-parallel plan with a map stream, a sort spec and a reduce stream. Each
 * stream holds one component with id "0", connected to "application", and gets the director's
 * parameters unchanged. getSortingFields returns the group-by fields, all ascending.
 * getSecondarySortingFields returns the order-by fields with their directions. The reducer's
 * running counters assume records reach it grouped and ordered this way.
 */
package com.qualara.ac.rank.director;

import com.qualara.ac.rank.asl.RankConf;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;

import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("serial")
public class RankPlan implements SortSpec, DataParallelPlan {

	private Parameters params = null;
	private DataModel inputDataModel = null;
	private RankConf conf = null;

	RankPlan(Parameters params, DataModel inputDataModel) {
		this.params = params;
		this.inputDataModel = inputDataModel;
		// RankConf is parsed once here, for the two sort-spec methods; the reduce component builds
		// its own RankConf from the same parameters.
		conf = new RankConf(params);
	}

	@Override
	public ExecutionStream getMapStream() {
		return new ExecutionStream(
			new Components(new StreamComponent[] {
				new StreamComponent() {{
					id = "0";
					componentId = "mapper";
					moduleId = "rank";
					// The mapper ignores its parameters, but it gets the full set so it matches
					// the schema its descriptor declares.
					parameters = RankPlan.this.params;
				}}
			}),
			new DataConnections().connect("0", "application"),
			null);
	}

	@Override
	public ExecutionStream getReduceStream() {
		return new ExecutionStream(
			new Components(new StreamComponent[] {
				new StreamComponent() {{
					id = "0";
					componentId = "reducer";
					moduleId = "rank";
					parameters = RankPlan.this.params;
				}}
			}),
			new DataConnections().connect("0", "application"),
			null);
	}
	
	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		
		// LinkedHashSet keeps the configured order, so the first group-by field stays first, and
		// it drops a repeated name.
		Set<Tuple2<String, Direction>> fields = new LinkedHashSet<Tuple2<String,Direction>>();
		for(String name: conf.getGroupBy()) {
			fields.add(new Tuple2<String, SortSpec.Direction>(name, SortSpec.Direction.ASC));
		}
		return fields;
	}
	
	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		
		Set<Tuple2<String, Direction>> fields = new LinkedHashSet<Tuple2<String,Direction>>();
		for(Tuple2<String, Boolean> f: conf.getOrderBy()) {
			// The Boolean from RankConf means descending: orderBy [(score,true),(name,false)]
			// yields score DESC, then name ASC.
			fields.add(new Tuple2<String, SortSpec.Direction>(f._1(), f._2()? SortSpec.Direction.DESC : SortSpec.Direction.ASC));
		}
		return fields;
	}

}
