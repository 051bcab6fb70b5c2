/*
 * Provides a curried ASL function named rank. Applying it to a JObject captures the configuration
 * and returns a step. Applying that step to a Code parses the configuration into a RankConf. It
 * then checks the field names against the output data model of the chain's last element and adds
 * an integer output field. Next it looks up a push-back generator for that element's shell and a
 * rank director. It appends the director code alone, or the director and generator code combined.
 */
package com.qualara.ac.rank.asl;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.asl.compiler.TransformationFunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Measure;
import com.qualara.datamodel.Role;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Rank;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

public class RankFunc extends TransformationFunctionDef implements FunctionsProvider {
  @Override
  public FunctionDef[] getFunctions() {
    // This definition is the only function the provider contributes.
    return new FunctionDef[] {this};
  }

  @Override
  public String getName() {
    return "rank";
  }

  @Override
  public FunctionType getType() {
    // The type is json -> (code -> code): the first application takes the configuration and the
    // second takes the chain to extend.
    return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
  }

  @Override
  public Object apply(final Object value) throws EvaluationException {
    if (value == null || !(value instanceof JObject)) {
      throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "JObject", value));
    }
    final JObject conf = (JObject) value;
    // The returned function keeps the raw conf and parses it into a RankConf each time it is
    // applied. Configuration errors therefore surface only when it is applied to code.
    return new FunctionDef() {
      @Override
      public FunctionType getType() {
        return new FunctionType(CodeType.get(), CodeType.get());
      }

      @Override
      public Object apply(Object value) throws EvaluationException {
        if(value == null || !(value instanceof Code)) {
          throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));
        }
        Code code = (Code) value;
        RankConf rankConf = new RankConf(conf);
        // Validation and the output model both come from the chain's last element, because its
        // output is the input to ranking.
        Code prev = code.getLast();
        DataModel inputDM = prev.getOutputDataModel();
        validate(rankConf, inputDM);
        // The rank column is stored as an INT, continuous, input-role field named by outField.
        // validate has already rejected an input model that contains this name.
        Field outField = new Field.Builder().setName(rankConf.getOutField())
                .setStorage(Storage.INT)
                .setMeasure(Measure.CONTINUOUS)
                .setRole(Role.INPUT).build();
        // When the input model is unknown, validation is skipped and the output model stays null.
        DataModel outDM = inputDM == null ? null : inputDM.withFields(outField);
        PushBackCode pbCode = null;
        String envName = prev.getShellName();
        PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);
        // A generator is returned only for environments that register one for Rank. Without it,
        // pbCode stays null and only director code is used.
        Rank rankPB = pb.getGeneratorByEnvironmentName(envName, Rank.class);
        if(rankPB != null) {
          rankPB.init(rankConf);
          rankPB.setOutDataModel(outDM);
          pbCode = new PushBackCode(rankPB);
          pbCode.setOutputDataModel(outDM);
        }
        DirectorCode directorCode = null;
        AnalyticEngine engine = ServiceRegistrar.get().getService(AnalyticEngine.class);
        // The director is looked up by the fixed pair rank, rank. If none is found, directorCode
        // stays null.
        ExecutionDirector director = engine.getEnvironment()
                .getDirectorProvider().getDirector("rank", "rank");
        if(director != null) {
          directorCode = new DirectorCode(director) {
            {
              // The director gets the same JSON configuration converted to framework parameters,
              // the form the Parameters-based RankConf constructor reads. It runs in the previous
              // element's shell.
              parameters = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(conf),
                      new String[0])));
              executionShell = envName;
            }
          };
          directorCode.setInputDataModel(inputDM)
                  .setOutputDataModel(outDM);
        }

        // Without push-back code, the director code alone is appended, and it may be null. With
        // push-back code, both are wrapped in one AEWithPushBackCode that carries the output
        // model.
        return code.add(pbCode == null ? directorCode : new
                AEWithPushBackCode(directorCode, pbCode).setOutputDataModel(outDM));
      }

      // Stops at the first problem found. outField must not already exist, and each groupBy and
      // orderBy name must exist in the input fields.
      private void validate(RankConf conf, DataModel dataModel) {
        if(dataModel == null) {
          return;
        }
        Fields fields = dataModel.getFields();
        if(fields.getField(conf.getOutField()) != null) {
          throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, conf.getOutField()));
        }
        for(String name : conf.getGroupBy()) {
          if(fields.getField(name) == null) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, name));
          }
        }
        for(Tuple2<String, Boolean> t : conf.getOrderBy()) {
          if(fields.getField(t._1()) == null) {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME,
                    t._1()));
          }
        }
      }
    };
  }
}
