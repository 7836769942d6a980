/*
 * Reports a DB section whose fields 386, 387 and 518 in row 001, module 00000001, sum to more than
 * 535.5, placing the message on 386 with codGravError severity.
 */
package it.zallavo.entrate.dic.modCUR2022;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/**
 * Controlli sulla sezione Riduzione fondi comparto sicurezza e adeguamento delle retribuzioni
 */
public class SezioneDBcompartoSicurezza2019 extends Sezione {
  private String valueCfPerc = null;
  private int codError = 0;

  public SezioneDBcompartoSicurezza2019(Trace d, ContenutoDocumento doc, String percipiente, int codGravError) {
    super(d, doc, "DB");
    this.valueCfPerc = percipiente;
    this.codError = codGravError;
  }

  @Override
  protected void liquidaComponente() {
    String riga = "001";

    // The code is 5287 when the severity equals CONFERMA and 5387 otherwise; the sum reads literal
    // DB keys rather than building them from quadro.
    int codMessErr = (codError == d.getInf().CONFERMA) ? 0 : 100;
    double sommaCompartoSicurezza2019 = D("DB00138600000001") + D("DB00138700000001") + D("DB00151800000001");
    if (sommaCompartoSicurezza2019 > 535.5)
      DIA(this.codError, "" + (5287 + codMessErr), quadro + riga + "386" + "00000001", "", "", "",
          this.valueCfPerc);
  }
}
