/*
 * Computes and checks the Abruzzo credit for one quadro in three steps: credit on other buildings,
 * credit on the main home and, outside LM, the residual credit. Amounts are summed over every CR
 * module, reduced by what another quadro already used, and capped by 16000 and by tetto. Outside
 * LM each result is inserted into its field and compared with the declared value; in LM only upper
 * bounds are reported under rc. The main-home cap reads the other-buildings field, so the steps
 * must run in this order.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoAbruzzo extends Sezione {
  private String creditoAbruzzoAltriImmob;
  private String creditoAbruzzoAbPrinc;
  private String creditoResiduoAbruzzo;
  private long creditoAltriImmob_altro_quadro;
  private long creditoAbPrinc_altro_quadro;
  private long tetto;
  private int rc;

  /**
   * Used when no residual-credit field is needed; only the non-LM path reads that code.
   */
  public SezioneCreditoAbruzzo (Trace d, ContenutoDocumento doc,
      String quadro,
      String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc,
      long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro,
      long tetto, int rc) {
    this(d, doc, quadro, creditoAbruzzoAltriImmob, creditoAbruzzoAbPrinc,
        "", creditoAltriImmob_altro_quadro, creditoAbPrinc_altro_quadro,
        tetto, rc);
  }

  public SezioneCreditoAbruzzo (Trace d, ContenutoDocumento doc,
      String quadro,
      String creditoAbruzzoAltriImmob, String creditoAbruzzoAbPrinc,
      String creditoResiduoAbruzzo,
      long creditoAltriImmob_altro_quadro, long creditoAbPrinc_altro_quadro,
      long tetto, int rc) {
    super(d, doc, quadro);
    this.creditoAbruzzoAltriImmob = creditoAbruzzoAltriImmob;
    this.creditoAbruzzoAbPrinc = creditoAbruzzoAbPrinc;
    this.creditoResiduoAbruzzo = creditoResiduoAbruzzo;
    this.creditoAltriImmob_altro_quadro = creditoAltriImmob_altro_quadro;
    this.creditoAbPrinc_altro_quadro = creditoAbPrinc_altro_quadro;
    this.tetto = tetto;
    this.rc = rc;
  }

  @Override protected void liquidaComponente () {
    String codice;
    long calcolato;
    long capienza;
    long creditoAltriImmobili = 0;
    long creditoAbitazionePrincipale = 0;
    String mioModello;
    int tolleranza = 0;
    int numMaxMod = doc.dich.maxModuliDaQuadro("CR");
    for (int indmod = 1; indmod <= numMaxMod; indmod++) {
      mioModello = Util.formNum(8, indmod);

      // Counts the modules with a positive field 006 in row 011. The count becomes the allowed
      // mismatch in the final check of this credit.
      if (L("CR011006" + mioModello) > 0) {
        creditoAltriImmobili = creditoAltriImmobili + L("CR011006" + mioModello);
        tolleranza++;
      }

      // Somma codici 4 e 5 del quadro CR
      creditoAbitazionePrincipale = creditoAbitazionePrincipale + L("CR010004" + mioModello) + L("CR010005" + mioModello);
    }

    // Credito di imposta altri immobili
    codice = creditoAbruzzoAltriImmob;
    // Example: 20000 summed and 5000 used elsewhere give tetto1 15000 and tetto2 11000, so
    // calcolato is 11000; with tetto 9000 it is then cut to 9000.
    long tetto1 = creditoAltriImmobili - creditoAltriImmob_altro_quadro;
    long tetto2 = 16000 - creditoAltriImmob_altro_quadro;
    calcolato = Math.min(tetto1, tetto2);
    if (calcolato < 0)
      calcolato = 0;
    if ( ! d.getInf().ASSISTENZA && D(codice) > tetto)
      DIA (d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
    if (calcolato > tetto)
      calcolato = tetto;
    if ( ! quadro.equals("LM") ) {
      inserisciCampo(codice, calcolato);
    }
    // The 16000-based bound is tested first. Only a value within it is compared with calcolato,
    // and a difference up to tolleranza is accepted.
    if (L(codice) > tetto2)
      DIA (rc, "1027", codice.substring(0,8), S(codice), tetto2);
    else if (Math.abs(L(codice) - calcolato) > tolleranza)
      DIA (rc, "1018", codice.substring(0,8), S(codice), calcolato);

    // Abitazione principale
    codice = creditoAbruzzoAbPrinc;

    calcolato = creditoAbitazionePrincipale - creditoAbPrinc_altro_quadro;
    if (calcolato < 0)
      calcolato = 0;
    // Room left under tetto after the other-buildings credit, read after the insert above.
    // Example: tetto 9000 with 4000 already claimed leaves 5000.
    capienza = tetto - L(creditoAbruzzoAltriImmob);
    if (capienza < 0)
      capienza = 0;
    calcolato = Math.min(calcolato, capienza);
    if ( quadro.equals("LM") ) {
      if (L(codice) > calcolato)
        DIA (rc, "1027", codice.substring(0,8), S(codice), calcolato);
    } else {
      inserisciCampo(codice, calcolato);
      controllaUguaglianza (codice, calcolato, d.getInf().CONFERMA);
    }

    if ( ! quadro.equals("LM")) {

      // Credito residuo
      codice = creditoResiduoAbruzzo;
      // The residual is the main-home amount net of other quadri, minus the amount just set.
      // Example: 12000 - 2000 - 5000 leaves 5000.
      calcolato = creditoAbitazionePrincipale - creditoAbPrinc_altro_quadro - L(creditoAbruzzoAbPrinc);
      inserisciCampo(codice, calcolato);
      controllaUguaglianza (codice, calcolato, d.getInf().CONFERMA);
      if (L(codice) > calcolato)
        DIA (rc, "1027", codice.substring(0,8), S(codice), calcolato);

    }
  }
}
