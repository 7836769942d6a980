/*
 * Computes the first-home repurchase credit as a single value. Outside LM it writes the value into
 * the target field and flags any difference. In LM it leaves the declared value in place and
 * checks it against the cap and the computed amount.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks the first-home repurchase credit against CR row 7: column 001 plus 002 minus 003, less
 * the credit used elsewhere.
 */
public class RigaCreditoRiacquistoPrimaCasa extends Riga {
  private String codice;
  private long credito_altro_quadro;
  private long tetto;
  private int rc;
  
  /**
   * With this constructor the cap is 0, so in LM any positive declared value raises 1027 and the
   * computed credit is cut to 0.
   */
  public RigaCreditoRiacquistoPrimaCasa(Trace d, ContenutoDocumento doc, String quadro, 
                                          int riga, int colonna, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, riga, colonna, credito_altro_quadro, rc, 0);                                          
  }

  
  /**
   * Costruttore.
   */
  public RigaCreditoRiacquistoPrimaCasa(Trace d, ContenutoDocumento doc, String quadro,
       int riga, int colonna, final long credito_altro_quadro, int rc, long tetto) {
    super(d, doc, quadro, riga);
    codice = quadro + Util.formNum(3, riga) + Util.formNum(3, colonna) + "00000001"; 
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }
  
  protected void liquidaComponente() {
    // LM uses 4646 and every other quadro uses 4647; the same code serves both comparisons below.
    String diagn = "4647";
    if (quadro.equals("LM"))
      diagn = "4646";
    
    // For example, 3000 + 0 - 500 minus 1000 used elsewhere gives 1500. In LM with a cap of 1200
    // this becomes 1200, and a declared 1300 then raises the diagnostic.
    long calcolato = L("CR00700100000001") + L("CR00700200000001") - 
      L("CR00700300000001") - this.credito_altro_quadro;

    // A negative result is floored at 0.
    if (calcolato < 0)
      calcolato = 0;

    if (quadro.equals("LM")) {
      // The amount reported with 1027 is the result before capping, not the cap itself.
      if (!d.getInf().ASSISTENZA && D(codice) > tetto)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(this.codice), calcolato);
    
      if (calcolato > tetto)
        calcolato = tetto;
    } else { 
      inserisciCampo(this.codice, calcolato);
    }
    
    // In LM only an excess is flagged; elsewhere any difference from the written value is.
    if (quadro.equals("LM")) {
      if (D(this.codice) > calcolato)
        DIA(rc, diagn, codice.substring(0, 8), S(this.codice), calcolato);
    } else {
      if (D(this.codice) != calcolato)
        DIA(rc, diagn, codice.substring(0, 8), S(this.codice), calcolato);
    }
  }
}
