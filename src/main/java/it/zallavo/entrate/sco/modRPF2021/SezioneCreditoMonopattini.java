/*
 * Sums CR031002 and CR031006 over the CR modules whose CR031001 value is 5 and nets off
 * credito_altro_quadro with a zero floor. On LM the result is capped by capienza, and DIA is
 * called when the value declared under codice_credito exceeds it. On quadro RN or XN two amounts
 * go to inserisciCampo under keys taken from DatiComuniIrpef, each checked with
 * controllaUguaglianza: the lesser of the credit and capienza, and the leftover.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoMonopattini extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro, capienza;
  private int rc;

  public SezioneCreditoMonopattini(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoMonopattini(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, long capienza, int rc) {
    super(d, doc, quadro);
    this.codice_credito = codice_credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.capienza = capienza;
    this.rc = rc;
  }


  protected void liquidaComponente() {
    long calcolato = 0, totale_credito = 0;
    // Its members are used below only as field keys for the RN and XN branch.
    DatiComuniIrpef qn = new DatiComuniIrpef(doc, quadro);
    double  totale_monopattini = 0, totale_monopattini_partecipazione = 0;
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (L("CR031001" + modulo) == 5) 
      {
          totale_monopattini += L("CR031002" + modulo);
          totale_monopattini_partecipazione += L("CR031006" + modulo);
      }
    }
    String codice = codice_credito;
    // The compound assignment converts the double sum back to long, dropping any fraction.
    totale_credito +=  (totale_monopattini + totale_monopattini_partecipazione);
    
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0) 
      calcolato = 0; 
    if (quadro.equals("LM")) {
      if (calcolato > capienza)
        calcolato = capienza; 
      if (D(codice) > calcolato)
        DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato); 
    } 
    // Keeps the netted amount, already capped on LM, before calcolato is reused for the two
    // derived fields.
    long credito_spettante = calcolato;
    if ( quadro.equals("RN") ||  quadro.equals("XN")) {
          codice = qn.creditoMonopattiniUtilizzato;
          calcolato = Math.min(credito_spettante,capienza);
          inserisciCampo(codice,calcolato);
          controllaUguaglianza(codice, calcolato, d.getInf().CONFERMA);
          codice = qn.creditoResiduo41;
          // Reads the used field back rather than reusing calcolato, so it must follow the
          // inserisciCampo call above; if that field holds 50 against a credit of 80, the residue
          // is 30.
          calcolato = credito_spettante - L(qn.creditoMonopattiniUtilizzato);
          inserisciCampo(codice,calcolato);
          controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }
  }
}
