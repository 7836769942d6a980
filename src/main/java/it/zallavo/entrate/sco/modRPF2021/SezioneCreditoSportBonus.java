/*
 * Builds a credit from the CR modules whose CR031001 value is 3 plus a yearly share capped against
 * qn.imponibile. The total nets off credito_altro_quadro with a zero floor. On LM it is capped by
 * capienza and compared with the declared value; elsewhere it goes to inserisciCampo and is
 * checked with controllaMoltiplicazione.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2021.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoSportBonus extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro, capienza;
  private int rc;

  public SezioneCreditoSportBonus(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoSportBonus(Trace d, ContenutoDocumento doc, String quadro, String codice_credito, long credito_altro_quadro, long capienza, int rc) {
    super(d, doc, quadro);
    this.codice_credito = codice_credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.capienza = capienza;
    this.rc = rc;
  }


  protected void liquidaComponente() {
    long calcolato = 0, totale_credito = 0;
    DatiComuniIrpef qn = new DatiComuniIrpef(doc, quadro);
    double  totale_sport = 0, totale_sport_precedente = 0, totale_sport_partecipazione = 0;
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      String modulo = Util.formNum(8, indmod);
      if (L("CR031001" + modulo) == 3) 
      {
          totale_sport += L("CR031002" + modulo);
          totale_sport_precedente += L("CR031003" + modulo)+L("CR031004" + modulo);
          totale_sport_partecipazione += L("CR031006" + modulo);
      }
    }
    // A third of the lesser of 65% of the CR031002 total and 20% of the imponibile value: totals
    // of 300 and 1000 give min(195, 200) / 3 = 65.
    calcolato = Math.round( Math.min((totale_sport * 0.65), (D(qn.imponibile) * 0.2))/3); 
    if (quadro.equals("RN") || quadro.equals("XN")) {
        {
            String codice = qn.creditoSportRata;   
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA); 
            // Adds the value read back from the field, not calcolato, so this must follow
            // inserisciCampo.
            totale_credito += L(codice);
        }   
    }
    else {
        totale_credito += calcolato;
    }
    
    String codice = codice_credito;
    // Only the partecipazione total is split in three; the compound assignment converts the double
    // sum back to long, so 65 + 100/3 + 0 gives 98.
    totale_credito +=  ((totale_sport_partecipazione/3) + totale_sport_precedente);
    
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0) 
      calcolato = 0; 
    if (quadro.equals("LM")) {
      if (calcolato > capienza)
        calcolato = capienza; 
      if (D(codice) > calcolato)
        DIA(d.getInf().CONFERMA, "1027", codice.substring(0, 8), S(codice), calcolato); 
    } 
    else {
          inserisciCampo(codice,calcolato);
          controllaMoltiplicazione(codice, calcolato, rc);
    }
    
    if (quadro.equals("RN") || quadro.equals("XN")) {
        {
            codice = qn.creditoSportUtilizzato;
            // Reads the value under codice_credito after the inserisciCampo call above, so this
            // step must stay last.
            calcolato = Math.min(L(codice_credito), capienza);
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA); 
        }   
    }   
  }
}
