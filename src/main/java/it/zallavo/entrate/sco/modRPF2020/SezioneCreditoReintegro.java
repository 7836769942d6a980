/*
 * Computes the reintegration credit by summing, over every CR module, fields 004 and 005 of row
 * 012 minus field 006. It then subtracts the amount used in other quadri and clamps at 0. Outside
 * LM the value is inserted and any difference is reported as 1018 under rc. In LM the value is
 * capped at tetto, a declared value above tetto is blocking unless ASSISTENZA is set, and a
 * declared value above the capped amount is reported as 1027.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoReintegro extends Sezione {
  private String creditoReintegro;
  private long creditoReintegro_altro_quadro;
  private long tetto;
  private int rc;

  public SezioneCreditoReintegro (Trace d, ContenutoDocumento doc,
      String quadro, String creditoReintegro, long creditoReintegro_altro_quadro, int rc) {
    this(d, doc, quadro, creditoReintegro, creditoReintegro_altro_quadro, 0, rc);
  }

  public SezioneCreditoReintegro (Trace d, ContenutoDocumento doc,
      String quadro, String creditoReintegro, long creditoReintegro_altro_quadro,
      long tetto, int rc) {
    super(d, doc, quadro);
    this.creditoReintegro = creditoReintegro;
    this.creditoReintegro_altro_quadro = creditoReintegro_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }

  @Override protected void liquidaComponente () {
    long creditoReintegroPensione = 0;
    long calcolato;
    String codice;

    // Somma su tutti i moduli CR: codici 4 e 5 meno codice 6
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);
      // A module's field 006 can exceed its fields 004 and 005 and lower the running total; only
      // the final result is clamped. Example: 800 + 200 - 300 gives 700.
      creditoReintegroPensione = creditoReintegroPensione + L("CR012005" + mioModello) + L("CR012004" + mioModello) - L("CR012006" + mioModello);
    }

    codice = creditoReintegro;
    calcolato = creditoReintegroPensione - creditoReintegro_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

    if ( quadro.equals("LM") ) {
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
