/*
 * Computes a credit from three fixed CR015 fields, nets off credito_altro_quadro with a zero floor
 * and compares the value declared under codice_credito with it. On LM the result is capped by
 * capienza and only an over-declared value calls DIA, at BLOCCANTE_NO_BP. Elsewhere it goes to
 * inserisciCampo, and a differing value calls DIA at rc with 1018.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoScuola extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro, capienza;
  private int rc;

  public SezioneCreditoScuola(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoScuola(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, long capienza, int rc) {
    super(d, doc, quadro);
    this.codice_credito = codice_credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.capienza = capienza;
    this.rc = rc;
  }


  protected void liquidaComponente() {
    long calcolato = 0, totale_credito = 0;
    // Half of CR015001 over three, plus CR015002, plus a third of CR015005, rounded once at the
    // end: 600, 100 and 90 give 100 + 100 + 30 = 230.
    totale_credito = Math.round(D("CR01500100000001")*0.5/3 + L("CR01500200000001")+ D("CR01500500000001")/3);
    
    String codice = codice_credito;
    
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0) 
      calcolato = 0; 
    if (quadro.equals("LM")) {
      if (calcolato > capienza)
        calcolato = capienza; 
      if (D(codice) > calcolato)
        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0, 8), S(codice), calcolato); 
    } else { 
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato)
        DIA(rc, "1018", codice.substring(0, 8), S(codice), calcolato); 
    } 
  }
}
