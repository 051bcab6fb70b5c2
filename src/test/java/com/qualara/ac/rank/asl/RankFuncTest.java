/*
 * Compiles rank(conf) over an input of region (text) and sales (int) and checks the step that
 * results. Before each test an AnalyticEngine and this test's PushBackRegistrar are registered
 * with the ServiceRegistrar. JUnit creates a new instance for each test, so each test registers a
 * fresh, empty registrar. With nothing registered for the input's environment, the step wraps a
 * RankDirector. Once a Rank generator is registered for that environment, the step is an
 * AEWithPushBackCode, and the generator receives the conf and the output model.
 */
package com.qualara.ac.rank.asl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.qualara.ac.rank.director.RankDirector;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.datamodel.Storage;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Rank;
import com.qualara.utilities.services.ServiceRegistrar;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class RankFuncTest {
  private static final String CONF = "{'outField':'r','groupBy':['region'],'orderBy':[{'name':'sales'}]}";
  private final PushBackRegistrar pushBack = new PushBackRegistrar();

  @Before
  public void startHost() {
    ServiceRegistrar.get().register(AnalyticEngine.class, new AnalyticEngine());
    ServiceRegistrar.get().register(PushBackRegistrar.class, pushBack);
  }

  // rank(conf)(input) for an input of region and sales, in the environment "local"; gives the last step
  private static Code compile(Object conf) {
    // The double-brace subclass sets the protected executionShell, the environment name that must
    // match the one the third test registers its generator under.
    Code input = new Code() {{
      executionShell = "local";
    }}.setOutputDataModel(new DataModel(new Field.Builder().setName("region").setStorage(Storage.STRING).build(),
        new Field.Builder().setName("sales").setStorage(Storage.INT).build()));
    // The function returned for the conf is applied to the input code, and getLast picks the final
    // step of the result.
    return ((Code) ((FunctionDef) new RankFunc().apply(conf)).apply(input)).getLast();
  }

  private static JObject json(String conf) {
    return new JObject(new JSONObject(conf));
  }

  private static void assertRejected(Object conf, String message) {
    assertEquals(message, assertThrows(EvaluationException.class, () -> compile(conf)).getMessage());
  }

  @Test
  public void compilesToTheRankDirector() {
    Code step = compile(json(CONF));
    assertTrue(((DirectorCode) step).getDirector() instanceof RankDirector);
    Fields fields = step.getOutputDataModel().getFields();
    // The input fields keep their places (sales at 1), and r is appended at 2, typed INT.
    assertEquals(1, fields.getFieldPos("sales"));
    assertEquals(2, fields.getFieldPos("r"));
    assertEquals(Storage.INT, fields.getField("r").getStorage());
  }

  @Test
  public void rejectsFieldsAndConfsThatDoNotFit() {
    // Each name is checked against the input model: area and price are absent, and sales is
    // refused as the out field because the input already has it.
    assertRejected(json(CONF.replace("['region']", "['area']")), "Invalid field name: area");
    assertRejected(json(CONF.replace("'sales'", "'price'")), "Invalid field name: price");
    assertRejected(json(CONF.replace("'r'", "'sales'")), "Invalid field name: sales");
    assertRejected("r", "Expected a JObject, got: r");
  }

  @Test
  public void pushesBackWhereTheEnvironmentHasAGenerator() {
    final List<Object> handed = new ArrayList<>();
    pushBack.register("local", new Rank() {
      @Override
      public void init(Rank.RankConf conf) {
        handed.add(conf);
      }

      @Override
      public void setOutDataModel(DataModel dataModel) {
        handed.add(dataModel);
      }
    });
    Code step = compile(json(CONF));
    assertTrue(step instanceof AEWithPushBackCode);
    // init received the RankConf itself, and setOutDataModel received the very model of the
    // compiled step.
    assertEquals("r", ((RankConf) handed.get(0)).getOutField());
    assertSame(step.getOutputDataModel(), handed.get(1));
  }
}
