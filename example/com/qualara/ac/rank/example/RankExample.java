// The stand-in host: does what the analytic server would with rank(conf)(input) on a CSV file.
package com.qualara.ac.rank.example;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.asl.compiler.TransformationFunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.TraversableBuilder;
import com.qualara.analyticframework.api.pull.RecordChannel;
import com.qualara.analyticframework.api.pull.RecordIterator;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.directorapi.DataModelConsumer;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.Record;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.services.ServiceRegistrar;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

/**
 * Reads a CSV table and a JSON configuration, applies the rank transformation locally, and prints
 * the ranked table as CSV.
 */
public class RankExample {

	public static void main(String[] args) throws Exception {
		try {
			// args[0] is the CSV file path and args[1] the JSON conf path; print adds no newline
			// because run already ends its text with one.
			System.out.print(run(read(args[0]), read(args[1])));
		} catch (EvaluationException e) {
			System.err.println(e.getMessage());
			// Evaluation errors print only their message and exit with status 1; any other
			// exception propagates out of main.
			System.exit(1);
		}
	}

	static String read(String path) throws Exception {
		// The whole file is read into memory as UTF-8.
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	// ranks the CSV text by the JSON conf and gives the result as CSV text
	public static String run(String csv, String conf) {
		// Both services are registered on every call to run, before the rank function is loaded
		// and applied.
		ServiceRegistrar.get().register(AnalyticEngine.class, new AnalyticEngine());
		ServiceRegistrar.get().register(PushBackRegistrar.class, new PushBackRegistrar());

		// Trimming first means a trailing newline adds no empty row; lines split on LF or CRLF,
		// and the first line is the header.
		String[] lines = csv.trim().split("\r?\n");
		// Columns split on every comma, with no quote handling.
		String[] names = lines[0].split(",");
		String[][] rows = new String[lines.length - 1][];
		for (int i = 1; i < lines.length; i++)
			rows[i - 1] = lines[i].split(",");
		Field[] fields = new Field[names.length];
		// Each column starts as INT and can only move to DOUBLE, then STRING: for values "3",
		// "-2.5", "x", "3" keeps INT, "-2.5" fails the integer pattern so DOUBLE, "x" fails both
		// so STRING. A header-only CSV leaves every column INT.
		for (int c = 0; c < names.length; c++) {
			Storage storage = Storage.INT;
			for (String[] row : rows) {
				String value = row[c];
				if (storage == Storage.INT && !value.matches("-?\\d+"))
					storage = Storage.DOUBLE;
				// The decimal pattern needs a digit after any point, so ".5" stays DOUBLE while
				// "1." and "1e3" become STRING.
				if (storage == Storage.DOUBLE && !value.matches("-?\\d*\\.?\\d+"))
					storage = Storage.STRING;
			}
			fields[c] = new Field.Builder().setName(names[c]).setStorage(storage).build();
		}
		List<Record> records = new ArrayList<>();
		for (String[] row : rows) {
			final DataVal[] values = new DataVal[names.length];
			for (int c = 0; c < names.length; c++) {
				Storage storage = fields[c].getStorage();
				// Values are parsed by the storage chosen above; an integer-looking value beyond
				// int range makes Integer.parseInt throw.
				values[c] = storage == Storage.INT ? new IntVal(Integer.parseInt(row[c]))
						: new DataVal(storage == Storage.DOUBLE ? (Object) Double.valueOf(row[c]) : row[c]);
			}
			// Each record is a view over its values array, indexed in the same column order as
			// fields.
			records.add(new Record() {
				@Override
				public DataVal getField(int pos) {
					return values[pos];
				}

				@Override
				public int getNumFields() {
					return values.length;
				}
			});
		}
		DataModel inputDM = new DataModel(fields);
		// Input is a Code term with only the local shell and the inferred model, so rank is
		// applied as if to an earlier step's output.
		Code input = new Code() {{
			executionShell = "local";
		}}.setOutputDataModel(inputDM);

		// rank(conf)(input), as ASL would apply it
		FunctionDef rank = null;
		// Every FunctionsProvider on the classpath is scanned; the last transformation named
		// "rank" found is the one used.
		for (FunctionsProvider provider : ServiceLoader.load(FunctionsProvider.class))
			for (FunctionDef function : provider.getFunctions())
				if (function instanceof TransformationFunctionDef && ((TransformationFunctionDef) function).getName().equals("rank"))
					rank = function;
		FunctionDef ranked = (FunctionDef) rank.apply(new JObject(new JSONObject(conf)));
		// Rank applied to the conf yields a function; applied to the input it yields Code whose
		// last element carries the director.
		DirectorCode step = (DirectorCode) ((Code) ranked.apply(input)).getLast();

		ExecutionDirector director = step.getDirector();
		// The director gets the step's parameters and, if it consumes a data model, the step's
		// input model before the plan is requested.
		director.init(step.getParameters(), null);
		if (director instanceof DataModelConsumer)
			((DataModelConsumer) director).setDataModel(step.getInputDataModel());
		DataParallelPlan plan = (DataParallelPlan) director.getExecutionPlan();

		// Map, in-memory sort, then reduce all run here in one process; map output is collected
		// whole so it can be sorted.
		RecordChannel mapped = runStream(plan.getMapStream(), channel(inputDM, records));
		List<Record> sorted = new ArrayList<>();
		for (RecordIterator it = mapped.getRecordIterator(); it.hasNext();)
			sorted.add(it.next());
		final List<Tuple2<String, SortSpec.Direction>> keys = new ArrayList<>(((SortSpec) plan).getSortingFields());
		// Primary sort fields come before secondary ones in one key list.
		keys.addAll(((SortSpec) plan).getSecondarySortingFields());
		final Fields mappedFields = mapped.getDataModel().getFields();
		// The first nonzero comparison decides, negated for DESC: with keys (group ASC, score
		// DESC), equal groups fall to score and 5 sorts before 3. List.sort is stable, so records
		// tied on all keys keep their map order.
		sorted.sort((a, b) -> {
			for (Tuple2<String, SortSpec.Direction> key : keys) {
				// Key positions come from the map output's model, not the input's.
				int pos = mappedFields.getFieldPos(key._1());
				int result = a.getField(pos).compareTo(b.getField(pos));
				if (result != 0)
					return key._2() == SortSpec.Direction.DESC ? -result : result;
			}
			return 0;
		});
		RecordChannel reduced = runStream(plan.getReduceStream(), channel(mapped.getDataModel(), sorted));

		StringBuilder out = new StringBuilder();
		// Header names are comma-joined; records follow one per line, values written through their
		// string form without quoting.
		for (Field field : reduced.getDataModel().getFields())
			out.append(out.length() == 0 ? "" : ",").append(field.getName());
		for (RecordIterator it = reduced.getRecordIterator(); it.hasNext();) {
			Record record = it.next();
			out.append('\n');
			for (int c = 0; c < record.getNumFields(); c++)
				out.append(c == 0 ? "" : ",").append(record.getField(c));
		}
		return out.append('\n').toString();
	}

	// creates the stream's component from its module and component ids, and runs it over the input
	static RecordChannel runStream(ExecutionStream stream, RecordChannel input) {
		// Only the stream's first component is created and run.
		StreamComponent sc = stream.components.items[0];
		// The component whose module and component ids both match gets the stream's parameters and
		// the input channel, and its first record channel is returned; with no match the result is
		// null.
		for (AnalyticComponent component : ServiceLoader.load(AnalyticComponent.class)) {
			if (component.getDescriptor().getModuleId().equals(sc.moduleId)
					&& component.getDescriptor().getComponentId().equals(sc.componentId)) {
				component.init(null, sc.parameters);
				component.setInputData(new TraversableBuilder<RecordChannel>().add(input));
				return ((RecordProducer) component).getRecordChannels().next();
			}
		}
		return null;
	}

	/**
	 * Each getRecordIterator call starts a fresh iterator at the first record, so the channel can
	 * be read more than once.
	 */
	public static RecordChannel channel(final DataModel dataModel, final List<Record> records) {
		return new RecordChannel() {
			@Override
			public String getName() {
				return "input";
			}

			@Override
			public RecordIterator getRecordIterator() {
				return new RecordIterator() {
					int next = 0;

					@Override
					public boolean hasNext() {
						return next < records.size();
					}

					@Override
					public Record next() {
						return records.get(next++);
					}

					@Override
					public float getProgress() {
						// An empty list reports progress 1, avoiding division by zero.
						return records.isEmpty() ? 1 : (float) next / records.size();
					}
				};
			}

			@Override
			public DataModel getDataModel() {
				return dataModel;
			}
		};
	}
}
