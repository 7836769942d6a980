/*
 * Computes the culture credit from the CR row-014 fields of module 1 only. The current instalment
 * is the lesser of 65% of field 001 and 15% of the taxable income, divided by three and rounded.
 * RN and XN store it in their own field and carry the stored value forward. Fields 002 to 004 and
 * a third of field 005 are added, and the amount used in other quadri is removed. The result is
 * inserted and checked, or in LM capped by capienza and only bounded above.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoCultura extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro;
  private long capienza;
  private int rc;

  public SezioneCreditoCultura (Trace d, ContenutoDocumento doc,
      String quadro,
      String codice_credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoCultura (Trace d, ContenutoDocumento doc,
      String quadro,
      String codice_credito, long credito_altro_quadro, long capienza, int rc) {
    super(d, doc, quadro);
    this.codice_credito = codice_credito;
    this.credito_altro_quadro = credito_altro_quadro;
    this.capienza = capienza;
    this.rc = rc;
  }


  @Override protected void liquidaComponente () {
    long calcolato = 0;
    String codice;
    long totale_credito = 0;
    DatiComuniIrpef qn = new DatiComuniIrpef(doc, quadro);

    // Example: 6000 in field 001 and a taxable income of 20000 give min(3900, 3000) / 3 = 1000.
    calcolato = Math.round(Math.min(D("CR01400100000001") * 0.65, D(qn.imponibile) * 0.15) / 3);

    /*
     * Rata corrente nei quadri RN e XN
     */
    if ( quadro.equals("RN") || quadro.equals("XN") ) {
      codice = qn.creditoCulturaRata;
      inserisciCampo(codice, calcolato);
      controllaUguaglianza (codice, calcolato, d.getInf().CONFERMA);
      totale_credito = L(codice);
    }
    else {
      totale_credito = calcolato;
    }

    totale_credito += L("CR01400200000001")
        + L("CR01400300000001")
        + L("CR01400400000001")
        + Math.round(D("CR01400500000001") / 3);

    codice = codice_credito;
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

    // LM never inserts, so it only reports a declared value above the capped amount.
    if ( quadro.equals("LM") ) {
      if (calcolato > capienza) {
        calcolato = capienza;
      }
      if (D(codice) > calcolato)
        DIA (d.getInf().CONFERMA, "1027", codice.substring(0,8), S(codice), calcolato);
    }
    else {
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato) {
        DIA (rc, "1018", codice.substring(0,8), S(codice), calcolato);
      }
    }
  }
}
