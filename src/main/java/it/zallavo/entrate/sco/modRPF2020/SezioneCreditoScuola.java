/*
 * Computes the school credit from CR row 015 of module 1 and checks it against the declared field.
 * The amount used in other quadri is removed and the result is clamped at 0. Outside LM the value
 * is inserted and compared exactly; in LM it is capped by capienza and a larger declared value is
 * blocking.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoScuola extends Sezione {
  private String codice_credito;
  private long credito_altro_quadro;
  private long capienza;
  private int rc;

  public SezioneCreditoScuola (Trace d, ContenutoDocumento doc,
      String quadro,
      String codice_credito, long credito_altro_quadro, int rc) {
    this(d, doc, quadro, codice_credito, credito_altro_quadro, 0, rc);
  }

  public SezioneCreditoScuola (Trace d, ContenutoDocumento doc,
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

    // Rounding applies once, to the whole sum. Example: 3000, 100, 1000 and 200 give 500 + 100 +
    // 850 / 3, so 883.
    totale_credito = Math.round(D("CR01500100000001") * 0.5 / 3
        + L("CR01500200000001")
        + (D("CR01500300000001") * 0.65 + D("CR01500400000001")) / 3);

    codice = codice_credito;
    calcolato = totale_credito - credito_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;

    if ( quadro.equals("LM") ) {
      if (calcolato > capienza) {
        calcolato = capienza;
      }
      if (D(codice) > calcolato)
        DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
    }
    else {
      inserisciCampo(codice, calcolato);
      if (L(codice) != calcolato) {
        DIA (rc, "1018", codice.substring(0,8), S(codice), calcolato);
      }
    }

  }
}
