// Stand-in for the analytic server's API.
package com.qualara.ae.asl.compiler.terms.codegen;

import com.qualara.datamodel.DataModel;

import java.util.ArrayList;
import java.util.List;

// a step of code, and the chain of the steps added to it
public class Code {
	protected String executionShell;
	private final List<Code> steps = new ArrayList<>();
	private DataModel inputDataModel;
	private DataModel outputDataModel;

	public Code add(Code step) {
		steps.add(step);
		return this;
	}

	public Code getLast() {
		return steps.isEmpty() ? this : steps.get(steps.size() - 1);
	}

	public String getShellName() {
		return executionShell;
	}

	public Code setInputDataModel(DataModel dataModel) {
		inputDataModel = dataModel;
		return this;
	}

	public Code setOutputDataModel(DataModel dataModel) {
		outputDataModel = dataModel;
		return this;
	}

	public DataModel getInputDataModel() {
		return inputDataModel;
	}

	public DataModel getOutputDataModel() {
		return outputDataModel;
	}
}
