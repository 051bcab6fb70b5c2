/*
 * Builds a rank configuration from one of two sources: a compiled JSON object or a framework
 * Parameters set. Both constructors apply the same rules. An output field name is required. The
 * groupBy list of field names and the orderBy list must both be non-empty. Each orderBy entry
 * needs a name and may give a direction. When no mode is given, the mode falls back to RANK. Any
 * missing or malformed entry stops construction with an EvaluationException naming the key, such
 * as orderBy.direction. The getters return the stored lists themselves, so callers share them with
 * this object.
 */
package com.qualara.ac.rank.asl;

import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.pushback.generators.Rank;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RankConf implements Rank.RankConf {
  /**
   * These keys are read in both the JSON object and the parameter set. A nested key is reported by
   * joining names with a dot, as in orderBy.name.
   */
  public static final String OUT_FIELD = "outField";
  public static final String GROUP_BY = "groupBy";
  public static final String ORDER_BY = "orderBy";
  public static final String MODE = "mode";
  public static final String NAME = "name";
  public static final String DIRECTION = "direction";

  private final String outField;
  private final List<String> groupBy;
  /**
   * Each entry pairs a field name with true for descending or false for ascending. Entries are
   * kept in the order they appear in the input.
   */
  private final List<Tuple2<String, Boolean>> orderBy;
  private final Rank.Mode mode;

  /**
   * Reads from a JSON object. An absent or empty groupBy or orderBy array is reported as a missing
   * parameter. The Parameters constructor instead reports an empty list as invalid.
   */
  public RankConf(JObject conf) {
    String outField = conf.getString(OUT_FIELD);
    if (outField == null) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, OUT_FIELD));
    }
    this.outField = outField;
    JArray groupBy = conf.getArray(GROUP_BY);
    if (groupBy == null || groupBy.getSize() == 0) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, GROUP_BY));
    }
    this.groupBy = new LinkedList<>();
    for (int i = 0, size = groupBy.getSize(); i < size; i++) {
      String field = groupBy.getString(i);
      // A single null element rejects the whole groupBy list as invalid. No partial list is kept.
      if (field == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, GROUP_BY));
      }
      this.groupBy.add(field);
    }
    JArray orderBy = conf.getArray(ORDER_BY);
    if (orderBy == null || orderBy.getSize() == 0) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, ORDER_BY));
    }
    this.orderBy = new LinkedList<>();
    for (int i = 0, size = orderBy.getSize(); i < size; i++) {
      JObject field = orderBy.getObject(i);
      if (field == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, ORDER_BY));
      }
      String name = field.getString(NAME);
      if (name == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, ORDER_BY + "." + NAME));
      }
      String direction = field.getString(DIRECTION);
      // Direction defaults to ascending when absent. Matching ignores case, so "Descending" gives
      // desc = true, while any other word such as "desc" is rejected.
      boolean desc = false;
      if (direction != null) {
        if (direction.equalsIgnoreCase("ascending")) {
          desc = false;
        } else if (direction.equalsIgnoreCase("descending")) {
          desc = true;
        } else {
          throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, ORDER_BY + "." + DIRECTION));
        }
      }
      this.orderBy.add(new Tuple2<>(name, desc));
    }
    String modeName = conf.getString(MODE);
    // Mode defaults to RANK when the key is absent. If fromMode returns null for the given name,
    // that is reported as an invalid mode.
    Rank.Mode mode = Rank.Mode.RANK;
    if (modeName != null) {
      mode = Rank.Mode.fromMode(modeName);
      if (mode == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, MODE));
      }
    }
    this.mode = mode;
  }

  /**
   * Applies the same rules to typed parameter values. List elements are cast directly, so a
   * groupBy element whose raw value is not a String, or an orderBy element that is not a struct,
   * fails with ClassCastException rather than EvaluationException.
   */
  public RankConf(Parameters params) {
    Parameter param = params.getParameter(OUT_FIELD);
    if (param == null) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, OUT_FIELD));
    }
    this.outField = param.getValueAs(StringParamValue.class).getValue();

    param = params.getParameter(GROUP_BY);
    if (param == null) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, GROUP_BY));
    }
    ListParamValue groupBy = param.getValueAs(ListParamValue.class);
    // Here an empty list counts as invalid rather than missing.
    if (groupBy.length() == 0) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, GROUP_BY));
    }
    this.groupBy = new LinkedList<>();
    Iterator<ParamValue> it = groupBy.iterator();
    while (it.hasNext()) {
      this.groupBy.add((String) it.next().getRawValue());
    }

    param = params.getParameter(ORDER_BY);
    if (param == null) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, ORDER_BY));
    }
    ListParamValue orderBy = param.getValueAs(ListParamValue.class);
    if (orderBy.length() == 0) {
      throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, ORDER_BY));
    }
    this.orderBy = new LinkedList<>();
    it = orderBy.iterator();
    while (it.hasNext()) {
      StructParamValue v = (StructParamValue) it.next();
      Parameter f = v.get(NAME);
      if (f == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.MISSING_PARAMETER, ORDER_BY + "." + NAME));
      }
      String name = f.getValueAs(StringParamValue.class).getValue();
      f = v.get(DIRECTION);
      boolean desc = false;
      if (f != null) {
        String direction = f.getValueAs(StringParamValue.class).getValue();
        if (direction.equalsIgnoreCase("ascending")) {
          desc = false;
        } else if (direction.equalsIgnoreCase("descending")) {
          desc = true;
        } else {
          throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, ORDER_BY + "." + DIRECTION));
        }
      }
      this.orderBy.add(new Tuple2<>(name, desc));
    }

    param = params.getParameter(MODE);
    Rank.Mode mode = Rank.Mode.RANK;
    if (param != null) {
      mode = Rank.Mode.fromMode(param.getValueAs(StringParamValue.class).getValue());
      if (mode == null) {
        throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, MODE));
      }
    }
    this.mode = mode;
  }

  public String getOutField() {
    return this.outField;
  }

  public Rank.Mode getMode() {
    return this.mode;
  }

  /**
   * Returns the internal list itself, so any change a caller makes is seen by this object and by
   * later users of it.
   */
  public List<String> getGroupBy() {
    return this.groupBy;
  }

  public List<Tuple2<String, Boolean>> getOrderBy() {
    return orderBy;
  }
}
