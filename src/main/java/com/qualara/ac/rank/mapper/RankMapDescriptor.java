/*
 * Describes the rank map component to the framework: its identity strings, and a parameter schema
 * identical to the director's, with outField, a groupBy list of strings, an orderBy list of name
 * and direction structs, and mode. The third ExpectParam argument is true only for direction and
 * mode.
 */
package com.qualara.ac.rank.mapper;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;

public class RankMapDescriptor implements ComponentDescriptor {

	@Override
	public String getDescription() {
		return "Rank map component";
	}

	@Override
	public String getVendor() {
		return "IBM";
	}

	@Override
	public String getCopyright() {
		return "(c) Copyright IBM Corp. 2012";
	}

	@Override
	public String getVersion() {
		return "1.0.0.0";
	}

	@Override
	public Parameters getSupportedParameters() {
		// The map component reads none of these, but the plan hands it the full rank parameter
		// set, so every rank parameter is declared.
		return new Parameters(new Parameter[] {
			new ExpectParam("outField", new ExpectStringParam(), false),
			new ExpectParam("groupBy", new ExpectListParam(new ParamValue[] { 
					new ExpectStringParam() }), false),
			new ExpectParam("orderBy", new ExpectListParam(new ParamValue[] { 
					new ExpectStructParam(new Parameter[] {
						new ExpectParam("name", new ExpectStringParam(), false),
						new ExpectParam("direction", 	new ExpectStringParam(), true) }) }), false),
			new ExpectParam("mode", new ExpectStringParam(), true)
		});
	}

	@Override
	public String getComponentId() {
		// Must match the componentId mapper and moduleId rank set in the plan's map stream.
		return "mapper";
	}

	@Override
	public String getModuleId() {
		return "rank";
	}
}
