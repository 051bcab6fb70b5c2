/*
 * Plugs the rank module into the framework as a director. The framework hands it a data model
 * through setDataModel and parameters through init, and getExecutionPlan builds a RankPlan from
 * both fields as they stand at that moment, so both calls must come first or the plan gets null.
 * postAnalyze passes the earlier results through unchanged.
 */
package com.qualara.ac.rank.director;

import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.DirectorContext;
import com.qualara.analyticframework.directorapi.DirectorDescriptor;
import com.qualara.analyticframework.directorapi.DirectorExecutionResults;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.ExecutionPlan;
import com.qualara.datamodel.DataModel;

public class RankDirector implements ExecutionDirector, DataModelConsumer {

	/**
	 * Kept from init and passed unchanged to the plan, which hands the same object to both the map
	 * and reduce components.
	 */
	private Parameters params = null;
	private DataModel inputDataModel = null;
	
	@Override
	public void setDataModel(DataModel dataModel) {
		inputDataModel = dataModel;
	}
	
	@Override
	public DirectorDescriptor getDescriptor() {
		return new RankDirectorDescriptor();
	}

	@Override
	public void init(Parameters parameters, DirectorContext context) {
		params = parameters;
	}

	@Override
	public ExecutionPlan getExecutionPlan() {
		// A new plan is built on each call, parsing its RankConf from the parameters held at that
		// time.
		return new RankPlan(params, inputDataModel);
	}

	@Override
	public DirectorExecutionResults postAnalyze(DirectorExecutionResults previousResults) {
		return previousResults;
	}
}
