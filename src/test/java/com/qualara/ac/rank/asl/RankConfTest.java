/*
 * Checks that RankConf reads a rank configuration the same way whether it is built from a JSON
 * object or from the Parameters converted from that same JSON. Every bad conf must make both
 * constructors throw an EvaluationException whose message ends with the name of the rejected key.
 */
package com.qualara.ac.rank.asl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.pushback.generators.Rank;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

// each rule in both forms: as the function reads the conf, and as the director and components read it
public class RankConfTest {
  private static JObject json(String conf) {
    return new JObject(new JSONObject(conf));
  }

  private static Parameters params(String conf) {
    // Builds the Parameters form of the conf: the JSON is converted to parameter values over an
    // empty path, then the top-level struct is unwrapped into its fields.
    return new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(json(conf)), new String[0])));
  }

  private static void assertRejected(String conf, String name) {
    for (ThrowingRunnable form : new ThrowingRunnable[] {() -> new RankConf(json(conf)), () -> new RankConf(params(conf))}) {
      String message = assertThrows(EvaluationException.class, form).getMessage();
      // Only the suffix is pinned, so any text before the key name passes; the message is also
      // given as the failure text.
      assertTrue(message, message.endsWith(": " + name));
    }
  }

  @Test
  public void rejectsABadConf() {
    assertRejected("{'groupBy':['g'],'orderBy':[{'name':'s'}]}", "outField");
    assertRejected("{'outField':'r','groupBy':[],'orderBy':[{'name':'s'}]}", "groupBy");
    assertRejected("{'outField':'r','groupBy':['g'],'orderBy':[{'direction':'ascending'}]}", "orderBy.name");
    assertRejected("{'outField':'r','groupBy':['g'],'orderBy':[{'name':'s','direction':'up'}]}", "orderBy.direction");
    assertRejected("{'outField':'r','groupBy':['g'],'orderBy':[{'name':'s'}],'mode':'top'}", "mode");
  }

  @Test
  public void readsDirectionsAndDefaultsToAscendingAndModeRank() {
    String conf = "{'outField':'r','groupBy':['g'],'orderBy':[{'name':'s'},{'name':'t','direction':'Descending'}]}";
    for (RankConf rankConf : new RankConf[] {new RankConf(json(conf)), new RankConf(params(conf))}) {
      // Entry _2 is true for descending: the entry with no direction reads as ascending,
      // 'Descending' matches despite its capital letter, and the absent mode gives RANK.
      assertEquals(false, rankConf.getOrderBy().get(0)._2());
      assertEquals(true, rankConf.getOrderBy().get(1)._2());
      assertEquals(Rank.Mode.RANK, rankConf.getMode());
    }
  }
}
