/*
 * Computes the mediation credit from the CR modules whose row-031 field 001 equals 1. It sums
 * field 002 minus field 003 over those modules and clamps a negative total to 0. The amount
 * already used in other quadri is then subtracted, again not below 0. Outside LM the result is
 * inserted and any difference is reported as 1018; in LM it is capped at tetto and only a larger
 * declared value is reported as 1027.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.bdf.common.Util;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoMediazioni extends Sezione {
  private String credito;
  private long credito_altro_quadro;
  private long tetto;
  private int rc;

  public SezioneCreditoMediazioni (Trace d, ContenutoDocumento doc,
      String quadro,
      String credito, long credito_altro_quadro, int rc) {
    // Sets tetto to 0, so in LM this constructor caps the credit at 0.
    this(d, doc, quadro, credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoMediazioni (Trace d, ContenutoDocumento doc,
      String quadro,
      String credito, long credito_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.credito = credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }


  @Override protected void liquidaComponente () {
    long calcolato;
    String codice;
    long creditoMediazioni = 0;

    for (int m = 1; m <= doc.getMaxModulo("CR"); m++) {
      String modulo = Util.formNum(8, m);
      if (L("CR031001" + modulo) == 1)  {
        creditoMediazioni += L("CR031002" + modulo) - L("CR031003" + modulo);
      }
    }

    if (creditoMediazioni < 0)
      creditoMediazioni = 0;

    codice = credito;
    calcolato = creditoMediazioni - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

    if ( quadro.equals("LM") ) {
      // Unless ASSISTENZA is set, a declared value above tetto is blocking. It is reported with
      // calcolato as it stands before the cap.
      if ( ! d.getInf().ASSISTENZA && D(codice) > tetto)
        DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
      if (calcolato > tetto)
        calcolato = tetto;
    }
    if ( ! quadro.equals("LM") ) {
      inserisciCampo(codice, calcolato);
    }

    if ( quadro.equals("LM") ) {
      if (D(codice) > calcolato)
        DIA (rc, "1027", codice.substring(0,8), S(codice), calcolato);
    }
    else {
      if (D(codice) != calcolato)
        DIA (rc, "1018", codice.substring(0,8), S(codice), calcolato);
    }
  }
}
