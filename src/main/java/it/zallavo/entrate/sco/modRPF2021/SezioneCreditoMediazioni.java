/*
 * Derives a credit from the CR modules whose CR031001 value is 1 and compares the amount declared
 * under the credito key with it. liquidaComponente nets credito_altro_quadro off the module total
 * and floors the result at zero. On quadro LM the result is capped by tetto and only an
 * over-declared value calls DIA; on any other quadro the result goes to inserisciCampo and any
 * difference calls DIA with 1018.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.bdf.common.Util;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoMediazioni extends Sezione {
  private String credito;
  private long credito_altro_quadro, tetto;
  private int rc;

  public SezioneCreditoMediazioni(Trace d, ContenutoDocumento doc, String quadro, String credito, long credito_altro_quadro, int rc) {
    // Leaves tetto at 0, so on LM the computed value is then capped to 0.
    this(d, doc, quadro, credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoMediazioni(Trace d, ContenutoDocumento doc, String quadro, String credito, long credito_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.credito = credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }

  protected void liquidaComponente() {
    long creditoMediazioni = 0;
    for (int m = 1; m <= doc.getMaxModulo("CR"); m++) {
      String modulo = Util.formNum(8, m);
      if (L("CR031001" + modulo) == 1) 
        creditoMediazioni += L("CR031002" + modulo) - L("CR031003" + modulo);
    }
    // The floor comes after the loop, so a negative module offsets positive ones: differences of
    // 300 and -300 sum to 0.
    if (creditoMediazioni < 0) 
      creditoMediazioni = 0;
    
    String codice = credito;
    
    long calcolato = creditoMediazioni - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;
    if (quadro.equals("LM")) {
      // Compares against tetto before the cap below, so DIA gets the uncapped amount; skipped when
      // ASSISTENZA is set.
      if (!d.getInf().ASSISTENZA) 
        if (D(codice) > tetto)
          DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato); 
      if (calcolato > tetto) 
        calcolato = tetto; 
    }
    if (!quadro.equals("LM"))
      inserisciCampo(codice, calcolato); 
    if (quadro.equals("LM")) {
      if (D(codice) > calcolato)
        DIA(rc, "1027", codice.substring(0, 8), S(codice), calcolato); 
    } else if (D(codice) != calcolato) {
      DIA(rc, "1018", codice.substring(0, 8), S(codice), calcolato);
    }
    
  }
}
