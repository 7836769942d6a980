/*
 * Derives a credit from the CR016 fields and compares the amount declared under the credito key
 * with it. The difference is floored at zero and credito_altro_quadro is netted off. On LM the
 * result is capped by tetto and only an over-declared value calls DIA; on other quadri it goes to
 * inserisciCampo and any difference calls DIA with 1018.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoNegoziazioniArbitrato extends Sezione {
  private String credito;
  private long credito_altro_quadro, tetto;
  private int rc;

  public SezioneCreditoNegoziazioniArbitrato(Trace d, ContenutoDocumento doc, String quadro, String credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoNegoziazioniArbitrato(Trace d, ContenutoDocumento doc, String quadro, String credito, long credito_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.credito = credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }

  protected void liquidaComponente() {
    // Only this difference comes from fixed keys; the loop then adds CR016001 from each module, so
    // 400 - 100 plus modules of 50 and 70 gives 420.
    long creditoMediazioni = L("CR01600200000001") - L("CR01600300000001"); 
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String mioModello = Util.formNum(8, indmod);
      creditoMediazioni += L("CR016001" + mioModello); 
    } 
    if (creditoMediazioni < 0) 
      creditoMediazioni = 0; 
    String codice = this.credito;
    long calcolato = creditoMediazioni - this.credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0; 
    if (this.quadro.equals("LM")) {
      if (!this.d.getInf().ASSISTENZA)
        if (D(codice) > this.tetto) {
          // codice must have at least eight characters or substring throws.
          DIA(this.d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato);
        }
      if (calcolato > this.tetto)
        calcolato = this.tetto; 
    } else {
      inserisciCampo(codice, calcolato);
    } 
    if (this.quadro.equals("LM")) {
      if (D(codice) > calcolato) {
        DIA(this.rc, "1027", codice.substring(0, 8), S(codice), calcolato);
      }
    } else if (D(codice) != calcolato) {
      DIA(this.rc, "1018", codice.substring(0, 8), S(codice), calcolato); 
    } 
  }
}
