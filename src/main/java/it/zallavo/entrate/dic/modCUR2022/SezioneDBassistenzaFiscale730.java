/*
 * Checks the DB section's fiscal-assistance fields in row 001, module 00000001, and reports each
 * broken rule through DIA, tagged with the percipiente value passed to the constructor. One class
 * serves two column bands: primaColonna 261 shifts every checked column up by 200 and adds 1 to
 * the group message codes. liquidaComponente runs the checks in a fixed sequence. First it tests
 * mutually exclusive columns, then companion fields that become mandatory, then codes looked up in
 * ComuniProvincia, and finally amount ceilings with a tolerance of one.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Controlli sulla sezione Assistenza fiscale DB DICHIARAZIONE
 */
public class SezioneDBassistenzaFiscale730 extends Sezione {
  /**
   * Passed as the last argument to every DIA call in this section.
   */
  private String valueCfPerc = null;
  /**
   * Severity for the mandatory-companion messages; when it equals CONFERMA their codes stay as
   * written, otherwise 100 is added.
   */
  private int codError = 0;
  /**
   * Expected to be 61 or 261; any other value leaves col and i at 0, so it is checked like 61.
   */
  private int primaColonna = 0;

  public SezioneDBassistenzaFiscale730(Trace d, ContenutoDocumento doc, String percipiente, int codGravError,
      int primaCol) {
    super(d, doc, "DB");
    this.valueCfPerc = percipiente;
    this.codError = codGravError;
    this.primaColonna = primaCol;
  }

  @Override
  protected void liquidaComponente() {
    String riga = "001";
    int col = 0;
    int i = 0;
    // Example: with codError not equal to CONFERMA and primaColonna 261, the missing-75 message
    // becomes 6100 + 1 + 100 = 6201.
    int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
    // Con prima colonna 261 (secondo rigo) le colonne controllate sono
    // spostate di 200 e al codice del messaggio viene aggiunto 1
    if (primaColonna == 61)
      col = 0;
    // Every column key is built as col + base, so base 61 reads column 261 here, and i turns the
    // even group codes into their odd second-band codes.
    if (primaColonna == 261) {
      col = 200;
      i = 1;
    }
    // nota: i codici errore 6089,6091,6093,6095 etc sono riferiti
    // specificamente alle colonne passate all'oggetto della Sezione
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 61), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 62), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 64), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6088 + i), quadro + riga + Util.formNum(3, col + 61) + "00000001", "", "",
          "",
          this.valueCfPerc);
    // Together with the previous and next test, the four columns of a group may be filled only
    // alone or as the pairs 61+63 and 62+64; filling both 61 and 62 raises two messages, 6088 and
    // 6090 (plus i).
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 62), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 61), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 63), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6090 + i), quadro + riga + Util.formNum(3, col + 62) + "00000001", "", "",
          "",
          this.valueCfPerc);
    // The third and fourth columns exclude each other; the same three exclusivity tests repeat for
    // the 71, 81 and 91 groups.
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 63), "00000001")
        && doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 64), "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6092 + i), quadro + riga + Util.formNum(3, col + 63) + "00000001", "", "",
          "", this.valueCfPerc);

    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 71), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 72), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 74), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6094 + i), quadro + riga + Util.formNum(3, col + 71) + "00000001", "", "",
          "",
          this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 72), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 71), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 73), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6096 + i), quadro + riga + Util.formNum(3, col + 72) + "00000001", "", "",
          "",
          this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 73), "00000001")
        && doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 74), "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6098 + i), quadro + riga + Util.formNum(3, col + 73) + "00000001", "", "",
          "",
          this.valueCfPerc);
    // Any of columns 71 to 74 makes 75 mandatory; unlike the exclusivity tests this is reported
    // with codError severity and the codMessErr offset.
    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { Util.formNum(3, col + 71),
        Util.formNum(3, col + 72), Util.formNum(3, col + 73), Util.formNum(3, col + 74) }, "00000001")
        && !doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 75), "00000001"))
      DIA(codError, "" + (6100 + i + codMessErr), quadro + riga + Util.formNum(3, col + 75) + "00000001", "", "", "",
          this.valueCfPerc);

    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 81), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 82), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 84), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6102 + i), quadro + riga + Util.formNum(3, col + 81) + "00000001", "", "",
          "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 82), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 81), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 83), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6104 + i), quadro + riga + Util.formNum(3, col + 82) + "00000001", "", "",
          "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 83), "00000001")
        && doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 84), "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6106 + i), quadro + riga + Util.formNum(3, col + 83) + "00000001", "", "",
          "", this.valueCfPerc);
    // The same requirement applies to the 81 group: any of 81 to 84 needs 85.
    if (doc.dich.esisteAlmenoUnCampo(quadro, riga, new String[] { Util.formNum(3, col + 81),
        Util.formNum(3, col + 82), Util.formNum(3, col + 83), Util.formNum(3, col + 84) }, "00000001")
        && !doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 85), "00000001"))
      DIA(codError, "" + (6108 + i + codMessErr), quadro + riga + Util.formNum(3, col + 85) + "00000001", "", "", "",
          this.valueCfPerc);

    // When 85 is present, its trimmed value must have four characters and be accepted by
    // ComuniProvincia.esisteCodCat. Length and lookup failures share message 5007, which carries
    // no i offset, and pass the value read so the message can show it.
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 85), "00000001")) {
      String codCat = S(quadro + riga + Util.formNum(3, col + 85) + "00000001").trim();
      if (codCat.length() != 4)
        DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + Util.formNum(3, col + 85) + "00000001", codCat, "", "",
            this.valueCfPerc);
      else if (!ComuniProvincia.esisteCodCat(codCat))
        DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + Util.formNum(3, col + 85) + "00000001", codCat, "", "",
            this.valueCfPerc);
    }

    // The 91 group gets only the exclusivity tests, with no mandatory follow-up column.
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 91), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 92), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 94), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6110 + i), quadro + riga + Util.formNum(3, col + 91) + "00000001", "", "",
          "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 92), "00000001")
        && (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 91), "00000001")
            || doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 93), "00000001")))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6112 + i), quadro + riga + Util.formNum(3, col + 92) + "00000001", "", "",
          "", this.valueCfPerc);
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 93), "00000001")
        && doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 94), "00000001"))
      DIA(d.getInf().BLOCCANTE_NO_BP, "" + (6114 + i), quadro + riga + Util.formNum(3, col + 93) + "00000001", "", "",
          "",
          this.valueCfPerc);

    // Column 124 requires 125, with the same severity and offset as the other mandatory-field
    // checks.
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 124), "00000001")
        && !doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 125), "00000001"))
      DIA(codError, "" + (6116 + i + codMessErr), quadro + riga + Util.formNum(3, col + 125) + "00000001", "", "", "",
          this.valueCfPerc);
    // 125 gets the same four-character code check as 85, again under 5007.
    if (doc.dich.esisteCampo(quadro, riga, Util.formNum(3, col + 125), "00000001")) {
      String codCat = S(quadro + riga + Util.formNum(3, col + 125) + "00000001").trim();
      if (codCat.length() != 4)
        DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + Util.formNum(3, col + 125) + "00000001", codCat, "", "",
            this.valueCfPerc);
      else if (!ComuniProvincia.esisteCodCat(codCat))
        DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga + Util.formNum(3, col + 125) + "00000001", codCat, "", "",
            this.valueCfPerc);
    }

    // The three amount checks only warn and allow a margin of one unit: with 121 = 100 and 122 =
    // 50, 131 may reach 151 without a message, while 151.5 raises 6118 plus i.
    double somma = D(quadro + riga + Util.formNum(3, col + 121) + "00000001")
        + D(quadro + riga + Util.formNum(3, col + 122) + "00000001");
    if (D(quadro + riga + Util.formNum(3, col + 131) + "00000001") > somma + 1)
      DIA(d.getInf().WARNING_CONTROLLI, "" + (6118 + i), quadro + riga + Util.formNum(3, col + 131) + "00000001", "",
          "", "",
          this.valueCfPerc);

    // Column 132 is bounded by column 124 alone.
    somma = D(quadro + riga + Util.formNum(3, col + 124) + "00000001");
    if (D(quadro + riga + Util.formNum(3, col + 132) + "00000001") > somma + 1)
      DIA(d.getInf().WARNING_CONTROLLI, "" + (6120 + i), quadro + riga + Util.formNum(3, col + 132) + "00000001", "",
          "", "",
          this.valueCfPerc);

    // Column 133 is bounded by the sum of 126 and 127.
    somma = D(quadro + riga + Util.formNum(3, col + 126) + "00000001")
        + D(quadro + riga + Util.formNum(3, col + 127) + "00000001");
    if (D(quadro + riga + Util.formNum(3, col + 133) + "00000001") > somma + 1)
      DIA(d.getInf().WARNING_CONTROLLI, "" + (6122 + i), quadro + riga + Util.formNum(3, col + 133) + "00000001", "",
          "", "",
          this.valueCfPerc);
  }
}
