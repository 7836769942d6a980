/*
 * Builds record A and record B value vectors and a Dichiarazione from a flat key-value map for the
 * model selected by tipoModello and annoModello. Record B positions come from "#Bnnn" keys.
 * Missing or blank record B values are filled using the format codes and field widths that
 * BaseTelem provides for that model.
 */
package it.zallavo.entrate.dic.documento.v5;

import it.zallavo.entrate.dic.common.v5.BaseTelem;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.common.v5.UtilizzaRisorsaArrayList;
import it.zallavo.entrate.dic.logging.v5.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v5.Controlli;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class RiempiRecBeDic {

  private String tipoModello = "";
  private String annoModello = "";


  /**
   *  Inizializzatore variabili principali.
   */
  public RiempiRecBeDic(String tipoModello, String annoModello){
    this.tipoModello = tipoModello;
    this.annoModello = annoModello;
  }

  /**
   * Riempie un vettore contenente gli elementi del RecA.
   */
  public Vector<String> caricaRecA(Map<String, String> m, int recAsize) {
    Vector<String> recA = new Vector<String>();

    String[] record = new String[recAsize];
    Iterator<String> i = m.keySet().iterator();
    while(i.hasNext()) {
      String chiave = i.next();
      int posA = chiave.indexOf('A');
      // The text after the first 'A' is a 1-based position, so "#A005" fills index 4. Unset
      // positions become "", and a position beyond recAsize throws.
      record[Integer.parseInt(chiave.substring(posA+1))-1] = m.get(chiave);
    }

    for(String val : record)
      recA.add(val == null ? "" : val);
    return recA;
  }

  /**
   * Riempie un vettore contenente gli elementi del RecordB.
   */
  public Vector<String> caricaRecB(Map<String, String> m, int recBLenght) throws FileNotFoundException, IOException {
    Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
    return coreCaricaRecB(m, recBLenght, controlliRecB);
  }

  /**
   * Riempie un vettore contenente gli elementi del RecordB.
   */
  public Vector<String> caricaRecB(Map<String, String> m) throws FileNotFoundException, IOException {
    Controlli controlliRecB = BaseTelem.getInstance().getRecordBcontrolli(tipoModello, annoModello);
    return coreCaricaRecB(m, controlliRecB.size(), controlliRecB);
  }

  private Vector<String> coreCaricaRecB(Map<String, String> m, int recBLenght, Controlli controlliRecB) {
    String[] record = new String[recBLenght];
    Vector<String> recB = new Vector<String>();

    boolean trovatoB = false;
    Iterator<String> i = m.keySet().iterator();
    while(i.hasNext()) {
      String chiave = i.next();
      if(chiave.startsWith("#B")) {
        trovatoB = true;
        // "#B012" fills index 11. The loop stops at the first other key after the #B ones, so it
        // expects a sorted map in which those keys are contiguous, as DocManager's TreeMap
        // provides.
        record[Integer.parseInt(chiave.substring(2))-1] = m.get(chiave);
      }
      if(trovatoB && !chiave.startsWith("#B")) break;
    }
    UtilizzaRisorsaArrayList dimensioni = null;
    try {
      dimensioni = BaseTelem.getInstance().getRecordBdim(tipoModello, annoModello);
    } catch (IOException e) {
      LiquidazioneLogger.error("Errore nel caricamento delle dimensioni del record B", e);
    }

    for(int indice=0; indice<record.length; indice++) {
      String val = record[indice];
      int formato = controlliRecB.getFormatoAt(indice);

      // A missing value starts as "0" for format 100 and as "" otherwise.
      if(val == null) {
        if(formato == 100)
          val = "0";
        else if(formato == 1)
          val = "";
        else val = "";
      }

      // For numeric formats, a blank or "0" value is zero-filled to the width listed for this
      // position in the dimension table.
      if((formato == 100 ||
          formato == 10  ||
          formato == 200 ||
          formato == 11  ||
          formato == 300 ||
          formato == 12  ||
          formato == 3)  &&
         (val.trim().length() == 0 ||
          (val.trim().length() == 1 && val.equals("0")))
        )
        val = Util.formNum(Integer.parseInt(dimensioni.element(indice)), "0");
      // For text formats, a blank value is space-filled to the field width.
      if((formato == 1 ||
          formato == 2 ||
          formato == 15 ||
          formato == 4 ||
          formato == 16) &&
          val.trim().length() == 0
        )
        val = Util.formStr(Integer.parseInt(dimensioni.element(indice)), " ", 'R');
      // The third field is forced to "00000001" unless the model is IRA with a year of 20 or more.
      if(indice == 2) {
        if(!tipoModello.equals("IRA") || Integer.parseInt(annoModello) < 20)
          val = "00000001";
      }
      recB.add(val);
    }
    return recB;
  }


  /**
   * Riempie un albero contenente gli elementi della dichiarazione.
   */
  public Dichiarazione caricaDich(Map<String, String> m) {
    Dichiarazione dic = new Dichiarazione();
    Iterator<String> i = m.keySet().iterator();
    while(i.hasNext()) {
      String chiave = i.next();
      // Record B keys and keys shorter than 8 characters are not dichiarazione fields and are
      // skipped.
      if(!chiave.startsWith("#B") && chiave.length() >= 8) {
        dic.scriviValoreCampo(chiave, m.get(chiave));
      }
    }
    return dic;
  }
}
