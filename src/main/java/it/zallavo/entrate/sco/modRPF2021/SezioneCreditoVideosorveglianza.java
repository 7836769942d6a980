/*
 * Takes CR017001 minus CR017002 from fixed keys, with no loop over modules, nets off
 * credito_altro_quadro with a zero floor and compares the value declared under codice_credito with
 * the result. On LM the result is capped by tetto and only an over-declared value calls DIA at
 * BLOCCANTE_NO_BP. On other quadri it goes to inserisciCampo, and a differing value calls DIA at
 * rc with 1018.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoVideosorveglianza extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro, tetto;
  private int rc;

  
  public SezioneCreditoVideosorveglianza(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, int rc) {
    // Sets tetto to 0, so on LM any declared amount above 0 calls DIA.
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoVideosorveglianza(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, long tetto, int rc) {
    super(d, doc, quadro);
    this.codice_credito = codice_credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }

  protected void liquidaComponente() {
    long calcolato = 0, totale_credito = L("CR01700100000001")-L("CR01700200000001");
    
    String codice = codice_credito;
    
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0) 
      calcolato = 0; 
    if (quadro.equals("LM")) {
      if (calcolato > tetto)
        calcolato = tetto; 
      if (D(codice) > calcolato)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato); 
    } else { 
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato)
        DIA(rc, "1018", codice.substring(0, 8), S(codice), calcolato); 
    } 
  } 
}
