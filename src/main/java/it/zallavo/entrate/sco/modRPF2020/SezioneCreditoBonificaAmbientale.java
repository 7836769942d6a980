/*
 * Computes the environmental-remediation credit for a quadro from the CR modules whose row-031
 * field 001 equals 4. The instalment is the lesser of 65% of their field-002 total and 20% of the
 * taxable income, divided by three; RN and XN also store it in their own field. A third of the
 * field-004 total is added and the amount used in other quadri is removed. The result is then
 * inserted and checked, or in LM only capped by capienza and bounded. RN and XN finally record the
 * part used, limited by capienza.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoBonificaAmbientale extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro;
  private long capienza;
  private int rc;

  public SezioneCreditoBonificaAmbientale (Trace d, ContenutoDocumento doc,
      String quadro,
      String codice_credito, long credito_altro_quadro, int rc) {
    // Leaves capienza at 0, so with this constructor the LM cap and the RN/XN used amount both
    // become 0.
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoBonificaAmbientale (Trace d, ContenutoDocumento doc,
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
    double totale_bonifica = 0;
    double totale_bonifica_partecipazione = 0;
    String modulo;
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");

    // Somma delle erogazioni con codice 4 su tutti i moduli CR
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      modulo = Util.formNum(8, indmod);
      if (L("CR031001" + modulo) == 4) {
        totale_bonifica += L("CR031002" + modulo);
        totale_bonifica_partecipazione += L("CR031004" + modulo);
      }
    }

    // Example: 30000 eligible and a taxable income of 50000 give min(19500, 10000) / 3, which
    // rounds to 3333.
    calcolato = Math.round(Math.min(totale_bonifica * 0.65, D(qn.imponibile) * 0.2) / 3);

    // Rata del credito nei quadri RN e XN
    if ( quadro.equals("RN") || quadro.equals("XN") ) {
      codice = qn.creditoBonificaRata;
      inserisciCampo(codice, calcolato);
      controllaUguaglianza (codice, calcolato, d.getInf().CONFERMA);
      totale_credito += L(codice);
    }
    else
      totale_credito += calcolato;

    codice = codice_credito;
    // The cast truncates. Example: 3333 plus 1000 / 3 gives 3666.
    totale_credito = (long)(totale_credito + totale_bonifica_partecipazione / 3);
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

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

    // Credito utilizzato nell'anno
    if ( quadro.equals("RN") || quadro.equals("XN") ) {
      codice = qn.creditoBonificaUtilizzato;
      // Reads the credit field inserted above, so this step must come after that one.
      calcolato = Math.min(L(codice_credito), capienza);
      inserisciCampo(codice, calcolato);
      controllaUguaglianza (codice, calcolato, d.getInf().CONFERMA);
    }
  }
}
