/*
 * Reads one fixed-width diagnostic record and turns its declared and computed values into readable
 * text lines for a message. The base class slices the record at the end offsets returned by
 * getDataDefinitions. Both value builders follow the same rule: error codes 1080 to 1084 show no
 * values.
 */
package it.zallavo.entrate.dic.common.v5.parsers;

import it.zallavo.entrate.dic.common.v5.Util;

import java.util.LinkedHashMap;

public class DiagnosticoParser extends ParserPosizionale {
  public DiagnosticoParser(String record, String modello) throws Exception {
    super(record);
  }

  @Override
  protected LinkedHashMap<String, Integer> getDataDefinitions() {
    LinkedHashMap<String, Integer> data = new LinkedHashMap<String, Integer>();
    // Each number is the exclusive end offset of its field, so filler is one character and dich
    // runs from 39 to 55 (16 characters). A record shorter than 100 characters makes the
    // constructor throw.
    data.put("filler", 1);
    data.put("codF", 17);
    data.put("levCodErr", 19);
    data.put("coderr", 23);
    data.put("campo", 39);
    data.put("dich", 55);
    data.put("calc", 71);
    data.put("calc2", 84);
    data.put("CFperc", 100);
    return data;
  }

  public String getDiagnosticoValoreDichiarato() {
    String dich = getValue("dich");
    int coderrInt = getValueAsInt("coderr");
    String dgn = "";
    if (!dich.trim().equals("")) {
      // Codes 1080 to 1084 suppress the declared value; for example, coderr 1082 returns an empty
      // string even when dich is filled.
      if (1080 > coderrInt || coderrInt > 1084) {
        dgn += "Valore dichiarato: " + Util.formStr(16, dich, 'L');
      }
    }
    return dgn;
  }

  public String getDiagnosticoValoreCorretto() {
    String calc = getValue("calc");
    String calc2 = getValue("calc2");
    int coderrInt = getValueAsInt("coderr");
    String dgn = "";
    if (!calc.trim().equals("")) {
      if (1080 <= coderrInt && coderrInt <= 1084) {
        // nulla
      } else if (!calc2.trim().equals("")) {
        dgn += "Valore corretto compreso tra " + calc + " e " + calc2 + "\n";
      } else {
        dgn += "Valore corretto  : " + Util.formStr(16, calc, 'L') + "\n";
      }
    }
    return dgn;
  }

  public String aggiungiValoreDichiaratoEValoreCorretto(String message) {
    // hasParam only checks that the field is non-blank, so with codes 1080 to 1084 the message
    // still gains a newline followed by an empty string.
    if (hasParam("dich")) {
      message += "\n" + getDiagnosticoValoreDichiarato();
    }
    if (hasParam("calc")) {
      message += "\n" + getDiagnosticoValoreCorretto();
    }
    return message;
  }
}
