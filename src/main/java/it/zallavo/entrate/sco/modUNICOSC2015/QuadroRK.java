/*
 * Validates the RK section and computes its totals. It sets the section totals to zero, then walks
 * rows 2–9 and rows 12–16 of every module. For each row it flags required columns that hold zero
 * with diagnostic 1016 and adds column 2 (rows 2–9) or column 4 (rows 12–16) to a running total.
 * Rows 10–11, row 17 and rows 18–19 are delegated to SezioneAccontiCedutiRicevuti, bound to the
 * declaration's DATA_INIZIO and DATA_FINE. RK021 column 1 is compared with an RV066 sum. Finally
 * the two running totals are written into RK001 and RK020 and checked.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.SezioneAccontiCedutiRicevuti;

/**
 * Classe per la liquidazione del quadro RK
 */
public class QuadroRK extends Quadro {

  protected void liquidaComponente() {
    long valore1;
    long totaleSezI = 0;
    long totaleSezIII = 0;
    /* Sezione 1 */
    inserisciCampo("RK00100100000001", 0.00);
    /* Sezione 3 */
    inserisciCampo("RK02000100000001", 0.00);
    inserisciCampo("RK02400100000001", 0.00);
    inserisciCampo("RK02700100000001", 0.00);
    /* Sezione 1 - righi da 2 a 9 */
    for (int m = 1; m <= getNumMaxMod(); m++) {
      // Field codes follow the layout of the literal above: quadro, a 3-digit row, a 3-digit
      // column and an 8-digit module, e.g. row 2, column 1, module 1 gives RK00200100000001.
      String modulo = Util.formNum(8, m);
      for (int r = 2; r <= 9; r++) {
        String riga = Util.formNum(3, r);
        // A row that a module does not contain is skipped entirely, so it neither raises 1016 nor
        // adds to the total.
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          String codice = quadro + riga + "001" + modulo;
          if (L(codice) == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
          }
          codice = quadro + riga + "002" + modulo;
          if (L(codice) == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
          }
          totaleSezI += L(quadro + Util.formNum(3, r) + "002" + modulo);
        }
      }
    }
    // Rows 10 and 11 are liquidated by a separate section object that receives the module count
    // and the period start and end dates.
    Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK",
        getNumMaxMod(), 10, 11, ((InfUnico) d.getInf()).DATA_INIZIO,
        ((InfUnico) d.getInf()).DATA_FINE);
    sezioneAcconti.liquida();
    /* Sezione 3 - righi da 12 a 16 */
    for (int m = 1; m <= getNumMaxMod(); m++) {
      String modulo = Util.formNum(8, m);
      for (int r = 12; r <= 16; r++) {
        String riga = Util.formNum(3, r);
        if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
          String codice = quadro + riga + "001" + modulo;
          if (L(codice) == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
          }
          // Column 3 is read as a date. A zero raises 1016. Independently, 4525 is raised with the
          // entered value whenever isData1minoreUgualeData2(DATA_INIZIO, value) is false.
          codice = quadro + riga + "003" + modulo;
          if (L(codice) == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
          }
          if ((!Util.isData1minoreUgualeData2(
              ((InfUnico) d.getInf()).DATA_INIZIO, S(codice)))) {
            DIA(16, "4525", codice, S(codice), "");
          }
          codice = quadro + riga + "004" + modulo;
          if (L(codice) == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1016", codice, "", "");
          }
          // Only column 4 feeds the section III total.
          totaleSezIII += L(quadro + Util.formNum(3, r) + "004" + modulo);
        }
      }
    }
    // Row 17 gets its own section object. Rows 18–19 then get one built with the extra true
    // argument.
    Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(
        d, doc, "RK", getNumMaxMod(), 17, 17,
        ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
    sezioneAccontiRicevuti17.liquida();
    Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc,
        "RK", getNumMaxMod(), 18, 19, ((InfUnico) d.getInf()).DATA_INIZIO,
        ((InfUnico) d.getInf()).DATA_FINE, true);
    sezioneAccontiRicevuti.liquida();
    /* Controllo eccedenze art. 43 */
    String codice = "RK02100100000001";
    long totaleEccedenzeImpArt43 = 0;
    // Sums the RV066 column 2 field over every RV module. RK021 column 1 must not be below that
    // sum, otherwise 5630 is raised with both values, and usaWarning decides how it is reported.
    int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
    for (int m = 1; m <= numMaxModRV; m++) {
      String modulo = Util.formNum(8, m);
      totaleEccedenzeImpArt43 += L("RV06600" + "2" + modulo);
    }
    if (L(codice) < totaleEccedenzeImpArt43) {
      DIA(usaWarning, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5630", codice,
          S(codice), String.valueOf(totaleEccedenzeImpArt43));
    }
    String diagn = "1018";
    if (((InfUnico) d.getInf()).ASSISTENZA) {
      diagn = "5408";
    }
    /* Sezione 1 - totale */
    codice = "RK00100100000001";
    inserisciCampo(codice, totaleSezI);
    valore1 = L(codice);
    if (valore1 != totaleSezI) {
      DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");
    }
    /* Sezione 3 - totale */
    codice = "RK02000100000001";
    inserisciCampo(codice, totaleSezIII);
    controllaUguaglianza(codice, totaleSezIII,
        ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
  }

  /**
   * Liquidatore del quadro RK
   * 
   * @param d
   *        Rappresentazione dei dati di liquidazione
   * @param doc
   *        Rappresentazione dei dati del modello
   * @param quadroDaLiquidare
   *        Codice del quadro da liquidare
   * @param usaWarning
   *        Indica come trattare i segnali di errore
   */
  public QuadroRK(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
      boolean usaWarning) {
    // Fixes the quadro code to RK and keeps usaWarning for the 5630 check.
    super(d, doc, "RK", quadroDaLiquidare);
    this.usaWarning = usaWarning;
  }

}
