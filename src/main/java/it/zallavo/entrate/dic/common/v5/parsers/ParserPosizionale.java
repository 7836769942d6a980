/*
 * Splits a fixed-width record into named string fields once, at construction, and serves them by
 * name as text or numbers. The subclass supplies an ordered map of field names to end offsets.
 * parse first checks that the offsets never decrease and fit the record, then cuts each field from
 * the previous end to its own. Lookups of unknown names fall back to an empty string or zero.
 */
package it.zallavo.entrate.dic.common.v5.parsers;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Parser di record posizionali
 *
 */
public abstract class ParserPosizionale {
  private String record;
  /**
   * Keeps definition order because it is a LinkedHashMap; only parse fills it.
   */
  HashMap<String, String> params = new LinkedHashMap<String, String>();

  public ParserPosizionale(String record) throws Exception {
    this.record = record;
    this.parse();
  }

  private void parse() throws Exception {
    LinkedHashMap<String, Integer> definitions = this.getDataDefinitions();
    Iterator<String> it1;
    it1 = definitions.keySet().iterator();
    String lastParamName = null;
    int lastPosition = 0;
    while (it1.hasNext()) {
      String paramName = it1.next();
      int position = (definitions.get(paramName)).intValue();
      // Equal offsets are allowed and yield an empty field; a smaller offset after a larger one
      // throws.
      if (lastPosition > position) {
        throw new Exception("Il record non è definito correttamente: " + lastParamName + " (" + lastPosition
            + ") è dichiarato precedentemente a " + paramName + "(" + position
            + ") e le posizioni sul record non sono coerenti");
      }
      lastParamName = paramName;
      lastPosition = position;
    }
    int recordLength = 0;
    if (this.record != null) {
      recordLength = this.record.length();
    }
    // Only the last offset needs checking because the loop above proved the offsets never
    // decrease. A null record counts as length zero, so any positive offset throws here before
    // substring is reached.
    if (lastPosition > recordLength) {
      throw new Exception("Il record definito è più grande della stringa da parsare (" + recordLength + ")");
    }
    it1 = definitions.keySet().iterator();
    lastPosition = 0;
    while (it1.hasNext()) {
      String paramName = it1.next();
      int position = (definitions.get(paramName)).intValue();
      // Offsets are exclusive ends: with filler 1 and codF 17, filler is character 0 and codF is
      // characters 1 to 16.
      String value = this.record.substring(lastPosition, position);
      this.params.put(paramName, value);
      lastPosition = position;
    }
  }

  /**
   * This runs from the superclass constructor, before subclass field initializers, so
   * implementations should build the map from constants.
   */
  abstract protected LinkedHashMap<String, Integer> getDataDefinitions();

  public boolean hasParam(String paramKey) {
    String value = this.params.get(paramKey);
    // Whitespace-only values count as absent.
    if (value != null && !value.trim().equals("")) {
      return true;
    }
    return false;
  }

  public String getValue(String paramKey) {
    String value = this.params.get(paramKey);
    if (value == null) {
      return "";
    } else {
      return value;
    }
  }

  public int getValueAsInt(String paramKey) {
    String value = this.params.get(paramKey);
    if (value == null) {
      return 0;
    } else {
      return Util.valoreInt(value);
    }
  }

  public double getValueAsDouble(String paramKey) {
    String value = this.params.get(paramKey);
    if (value == null) {
      return 0;
    } else {
      return Util.valoreDouble(value);
    }
  }

  public long getValueAsLong(String paramKey) {
    String value = this.params.get(paramKey);
    if (value == null) {
      return 0;
    } else {
      return Util.valoreLong(value);
    }
  }

}
