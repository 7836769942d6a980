/*
 * Computes the negotiation and arbitration credit. It takes field 002 minus field 003 of CR row
 * 016 in module 1, adds field 001 of that row in every CR module, clamps at 0 and subtracts the
 * amount used in other quadri. Outside LM the result is inserted and compared exactly, reported as
 * 1018. In LM it is capped at tetto, a declared value above tetto is blocking unless ASSISTENZA is
 * set, and only a value above the capped amount is reported as 1027.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoNegoziazioniArbitrato extends Sezione {
  private String credito;
  private long credito_altro_quadro;
  private long tetto;
  private int rc;

  public SezioneCreditoNegoziazioniArbitrato (Trace d, ContenutoDocumento doc,
      String quadro, String credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoNegoziazioniArbitrato (Trace d, ContenutoDocumento doc,
      String quadro, String credito, long credito_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.credito = credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }



  @Override protected void liquidaComponente () {

    String modulo;
    long calcolato;
    String codice;
    // Example: 500 in field 002, 200 in field 003 and 100 in field 001 of each of two modules give
    // 500.
    long creditoMediazioni = L("CR01600200000001")
        - L("CR01600300000001");

    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod);
      creditoMediazioni += L("CR016001" + modulo);
    }

    if (creditoMediazioni < 0)
      creditoMediazioni = 0;

    codice = credito;
    calcolato = creditoMediazioni - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

    if ( quadro.equals("LM") ) {
      if ( ! d.getInf().ASSISTENZA && D(codice) > tetto)
        DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
      if (calcolato > tetto)
        calcolato = tetto;
    } else
      inserisciCampo(codice, calcolato);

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
