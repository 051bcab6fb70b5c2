/*
 * Map-side pass-through: the first input channel left after custom channels are filtered out is
 * exposed as one output channel named rank.mapper.output. Its iterator wraps the input iterator
 * and checks the shared cancelled flag on each hasNext and next, so cancel or release ends the
 * stream early. setInputData must run before the output channel's getRecordIterator or
 * getDataModel, since both read inputRecordChannel.
 */
package com.qualara.ac.rank.mapper;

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
import com.qualara.datarecord.Record;

@SuppressWarnings("serial")
public class RankMapComponent implements AnalyticComponent, RecordProducer {

	/**
	 * Set by setInputData; stays null when filtering leaves no channel.
	 */
	RecordChannel inputRecordChannel;
	/**
	 * Shared by every iterator this component returns; nothing sets it back to false.
	 */
	boolean cancelled = false;

	@Override
	public void init(ComponentContext context, Parameters parameters) {
	}

	@Override
	public Traversable<? extends RecordChannel> getRecordChannels() {
		return AFUtils.toTraversable(new RecordChannel[] { 
				new RecordChannel() {

					@Override
					public String getName() {
						return "rank.mapper.output";
					}
						
					@Override
					public RecordIterator getRecordIterator() {
						// The input iterator is fetched when an output iterator is requested, not
						// when the channel object is built.
						final RecordIterator it = inputRecordChannel.getRecordIterator();
						return new RecordIterator() {
							
							@Override
							public boolean hasNext() {
								// Once cancelled, this reports false even if input records remain.
								return !cancelled && it.hasNext();
							}
							
							@Override
							public Record next() {
								// A caller that skips hasNext gets null after cancellation instead
								// of the next input record.
								if (cancelled)
									return null;
								return it.next();
							}
							
							@Override
							public float getProgress() {
								// Records pass one to one, so the input's progress is the
								// output's.
								return it.getProgress();
							}
						};
					}
					
					@Override
					public DataModel getDataModel() {
						// Records are not altered, so the output schema is the input's.
						return inputRecordChannel.getDataModel();
					}
				}
		});
	}

	@Override
	public ComponentDescriptor getDescriptor() {
		return new RankMapDescriptor();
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
		cancelled = true;
	}

	@Override
	public void release() {
		// Release only raises the cancel flag; the input channel reference is kept.
		cancel();
	}
}
