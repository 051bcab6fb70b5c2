/*
 * Reduce-side component that appends a rank column to each record of its input channel. init
 * parses the parameters into a RankConf, and setInputData picks the first non-custom input
 * channel. The single output channel, rank.reducer.output, builds a RankReduceRecordIterator from
 * both when asked for records. The channel's data model is the input model plus one integer field
 * named by outField. Both init and setInputData must run before the output channel is used.
 */
package com.qualara.ac.rank.reducer;

import com.qualara.ac.rank.asl.RankConf;
import com.qualara.analyticframework.api.Traversable;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.commons.AFUtils;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentContext;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;

@SuppressWarnings("serial")
public class RankReduceComponent implements AnalyticComponent, RecordProducer {

	/**
	 * Stays null when filtering leaves no channel.
	 */
	RecordChannel inputRecordChannel;
	RankConf conf;
	
	@Override
	public void init(ComponentContext context, Parameters parameters) {
		conf = new RankConf(parameters);
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		
		return AFUtils.toTraversable(new RecordChannel[] { 
				new RecordChannel() {

					@Override
					public String getName() {
						return "rank.reducer.output";
					}
						
					@Override
					public RecordIterator getRecordIterator() {
						// Each call builds a new iterator whose counters start fresh, so every
						// pass ranks from 1.
						return new RankReduceRecordIterator(inputRecordChannel,conf);
					}
					
					@Override
					public DataModel getDataModel() {
						
						// Declared INT to match the IntVal the iterator appends; the name comes
						// from the outField parameter.
						Field field = new Field.Builder().setName(conf.getOutField()).
								setStorage(Storage.INT).setMeasure(Measure.CONTINUOUS).
								setRole(Role.INPUT).build();
						
						// The iterator returns the rank at any position past the input record's
						// fields, so this model must list the input fields followed by this one
						// field.
						return inputRecordChannel.getDataModel().withFields(new Field[] { field });
					}
				}
		});
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new RankReduceDescriptor();
	}

	@Override
	public void setInputContainers(TraversableBuilder<ContainerChannel> inputContainers) {
	}
	
	@Override
	public void setInputData(TraversableBuilder<RecordChannel> inputData) {
		Traversable<RecordChannel> it = AFUtils.filterOutCustomRecordChannels(inputData);
		if (it.hasNext())
			inputRecordChannel = it.next();
	}

	@Override
	public void cancel() {
	}

	@Override
	public void release() {
	}
}
