/*
 * Checks the RM section in two passes layered on QuadroRMGenerale. preliquidaComponente computes
 * derived columns and compares them with the entered ones, and liquidaComponente validates the
 * entered columns. Both passes walk rows 1–4 of every module through the inherited fields mod,
 * rigaI, riga, codiceCampo and calcolato, after calling the superclass pass and
 * inizializzaVariabili. Most checks depend on the flags B18, B19 and B12, and B10 adds a 6.5
 * surcharge to the rate bounds. Row 5 totals column 6 of rows 1–4. It then splits the net of its
 * columns 1–4 into a positive part (column 5) and a negative part plus RV066 column 3 (column 6).
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroRMGenerale;

/**
 * Classe per la liquidazione del quadro RM
 */
public class QuadroRM extends QuadroRMGenerale {

  protected void preliquidaComponente() {
    super.preliquidaComponente();
    inizializzaVariabili();
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      for (rigaI = 1; rigaI <= 4; rigaI++) {
        riga = getRiga(rigaI);
        /* Controllo colonna quarta */
        codiceCampo = "RM" + riga + "004" + mod;
        // Column 4 is column 2 times the column 3 percentage, rounded; for example 10000 at 27.5
        // gives 2750. It is computed only when B19 is absent, B12 passes esclusoDalRange for 2 and
        // 3, and the row holds data.
        if (checkAssente(L("B19"))
            && esclusoDalRange(D("B12"), new double[] { 2, 3 })
            && isPresenteDatoNelRigo("RM" + riga, mod)) {
          calcolato =
              round(D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100);
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
              "7079", d.getInf().CONFERMA);
        }
        /* Controllo colonna sesta */
        codiceCampo = "RM" + riga + "006" + mod;
        // Column 6 is column 4 minus column 5, e.g. 2750 − 750 = 2000. Unlike column 4, it is
        // computed even for rows that hold no data.
        if (checkAssente(L("B19"))
            && esclusoDalRange(D("B12"), new double[] { 2, 3 })) {
          calcolato =
              round(D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod));
          controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
              "7081", d.getInf().CONFERMA);
        }
      }
    }
    /* Controllo rigo 5 colonna prima - somma della colonna sesta dei righi */
    codiceCampo = "RM00500100000001";
    // Runs after the module loop, so row 5 column 1 adds up the column 6 values handled above for
    // rows 1–4.
    calcolato = round(sum("RM001006") + sum("RM002006") + sum("RM003006")
        + sum("RM004006"));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7082",
        d.getInf().CONFERMA);
    /* Controllo rigo 5 colonna quinta */
    codiceCampo = "RM00500500000001";
    if (checkAssente(L("B18")) && checkAssente(L("B19"))
        && esclusoDalRange(D("B12"), new double[] { 2, 3 })) {
      // With B18 and B19 absent and B12 outside 2–3, column 5 is the positive part of col1 − col2
      // + col3 − col4. For example, 5000 − 1000 + 0 − 500 = 3500, while a negative net gives 0.
      calcolato = round(
          sePositivo(
              D("RM00500100000001") - D("RM00500200000001") +
                  D("RM00500300000001") - D("RM00500400000001")));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
          "7083", d.getInf().CONFERMA);
    }
    // This if is independent of the one above, which needs B18 absent. With B18 present, RS075 and
    // RS076 columns 8 and 9 are also subtracted before taking the positive part.
    if (checkPresente(L("B18"))) {
      calcolato = round(
          sePositivo(
              D("RM00500100000001") - D("RM00500200000001") +
                  D("RM00500300000001") - D("RM00500400000001") -
                  sum("RS075008") - sum("RS075009") - sum("RS076008") - sum("RS076009")));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
          "7084", d.getInf().CONFERMA);
    }
    /* Controllo rigo 5 colonna sesta */
    codiceCampo = "RM00500600000001";
    if (checkAssente(L("B18")) && checkAssente(L("B19"))
        && esclusoDalRange(D("B12"), new double[] { 2, 3 })) {
      // Column 6 is the absolute value of the negative part of the same net, plus RV066 column 3.
      // For example, a net of −1200 with RV066 column 3 at 300 gives 1500, and a positive net
      // leaves only the RV sum.
      calcolato = round(
          abs(seNegativo(D("RM00500100000001") - D("RM00500200000001") +
              D("RM00500300000001") - D("RM00500400000001"))) +
              sum("RV066003"));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
          "7085", d.getInf().CONFERMA);
    } else if (checkPresente(L("B18"))) {
      calcolato = round(
          abs(seNegativo(D("RM00500100000001") - D("RM00500200000001") +
              D("RM00500300000001") - D("RM00500400000001") -
              sum("RS075008") - sum("RS075009") - sum("RS076008") - sum("RS076009"))) +
              sum("RV066003"));
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
          "7086", d.getInf().CONFERMA);
    } else {
      calcolato = 0.00;
      controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,
          "7087", d.getInf().CONFERMA);
    }
  }

  /**
   * Validation pass: it runs super.liquidaComponente first and ends with super.postliquida.
   */
  protected void liquidaComponente() {
    super.liquidaComponente();
    inizializzaVariabili();
    for (int m = 1; m <= getNumMaxMod(); m++) {
      mod = Util.formNum(8, m);
      for (rigaI = 1; rigaI <= 4; rigaI++) {
        riga = getRiga(rigaI);
        /* Controllo colonna prima */
        codiceCampo = "RM" + riga + "001" + mod;
        // Columns 1 and 2 must be non-zero (7002) in any row that holds data. Column 1 is checked
        // as CF and column 2 as NP.
        if (isPresenteDatoNelRigo("RM" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato,
              "7002", d.getInf().CONFERMA);
        }
        /* Controllo colonna seconda */
        codiceCampo = "RM" + riga + "002" + mod;
        if (isPresenteDatoNelRigo("RM" + riga, mod)) {
          calcolato = 0;
          controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,
              "7002", d.getInf().CONFERMA);
        }
        /* Controllo colonna terza - aliquota */
        codiceCampo = "RM" + riga + "003" + mod;
        // The average rate is RN009 column 1 over RN006 column 5 × 100, or 0 if RN006 column 5
        // is zero.
        double ALIQUOTA_MEDIA = D("RN00600500000001") != 0
            ? D("RN00900100000001") / D("RN00600500000001") * 100 : 0;
        // B10 equal to 1 raises every rate bound below by 6.5.
        double ALIQUOTA_ROBIN = 0.00;
        if (D("B10") == 1) {
          ALIQUOTA_ROBIN = 6.5;
        }
        if (isPresenteDatoNelRigo("RM" + riga, mod)) {
          // With B18 and B19 absent and B12 at 0 or 1, column 3 must fall in a band 10.5 wide.
          // When RN007 column 1 is present, the band starts at the larger of 27 and the average
          // rate plus surcharge: an average of 30 with B10 = 1 gives [36.5, 47]. Otherwise it
          // starts at 27.5 plus surcharge, giving [27.5, 38] with no surcharge.
          if (checkAssente(L("B18")) && checkAssente(L("B19"))
              && range(D("B12"), new double[] { 0, 1 })) {
            if (checkPresente(D("RN00700100000001"))) {
              double ALIQUOTA1 = max(27, ALIQUOTA_MEDIA + ALIQUOTA_ROBIN);
              controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC",
                  "7078", d.getInf().CONFERMA, new double[] {
                      ALIQUOTA1, ALIQUOTA1 + 10.5 });
            } else {
              double ALIQUOTA2 = 27.5 + ALIQUOTA_ROBIN;
              controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC",
                  "7078", d.getInf().CONFERMA, new double[] {
                      ALIQUOTA2, ALIQUOTA2 + 10.5 });
            }
          } else if (checkPresente(L("B18"))) {
            // With B18 present, column 3 has only a lower bound: 27.5 plus the surcharge, rounded
            // to two decimals, which is 34 with B10 = 1.
            calcolato = round2(27.5 + ALIQUOTA_ROBIN);
            controllaMaggioreUguale(usaWarning, codiceCampo, "PC",
                calcolato, "7078", d.getInf().CONFERMA);
          } else if (checkPresente(L("B18"))) {
            calcolato = round2(27.5 + ALIQUOTA_ROBIN + 10.5);
            controllaMaggioreUguale(usaWarning, codiceCampo, "PC",
                calcolato, "7078", d.getInf().CONFERMA);
          }
        }
        /* Controllo colonna quinta */
        codiceCampo = "RM" + riga + "005" + mod;
        // Column 5 may not exceed column 4 of the same row, under the same B19/B12 gate used for
        // columns 4 and 6.
        if (checkAssente(L("B19"))
            && esclusoDalRange(D("B12"), new double[] { 2, 3 })) {
          calcolato = round(D("RM" + riga + "004" + mod));
          controllaMinoreUguale(false, codiceCampo, "NP", calcolato,
              "7080", d.getInf().CONFERMA);
        }
      }
    }
    super.postliquida();
  }

  /**
   * Liquidatore del quadro RM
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
  public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
      boolean usaWarning) {
    // usaWarning goes to QuadroRMGenerale and is also stored here for the row 5 and column 3
    // checks.
    super(d, doc, quadroDaLiquidare, usaWarning);
    this.usaWarning = usaWarning;
  }

}
