/*
 * Checks the RN section in two passes layered on QuadroRNGenerale, sharing the inherited fields
 * codiceCampo, calcolato, A, B and C. preliquidaComponente derives row 6 columns 3–5, row 7 column
 * 3, row 8, row 9 and row 11 from RS, RF, TR and earlier RN fields. When B12 is 3, several row 6
 * values are only bounded rather than matched. Later steps read columns that earlier steps
 * checked, so the order of the steps matters. liquidaComponente checks row 7 columns 1–2 and
 * applies upper limits to row 10, then calls postliquida.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroRNGenerale;

/**
 * Classe per la liquidazione del quadro RN
 */
public class QuadroRN extends QuadroRNGenerale {

  /**
   * The superclass pass and inizializzaVariabili run before the shared fields are used.
   */
  protected void preliquidaComponente() {
    super.preliquidaComponente();
    inizializzaVariabili();
    /* Controllo rigo 6 colonna terza */
    codiceCampo = "RN00600300000001";
    // A is recomputed before each row 6 column as |RF066 column 2| / |RF066 column 3|, or 1 when
    // column 3 is absent; values of −400 and 1000 give A = 0.4.
    if (checkAssente(D("RF06600300000001"))) {
      A = 1.0;
    } else {
      A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
    }
    // For B12 of 0 or 1, column 3 is the smaller of two amounts: RS164 column 1 plus RS165 columns
    // 2–4, and the positive part of RN006 column 2 minus RS184 column 1. For example, sources of
    // 800 against 5000 − 4500 = 500 give 500.
    if (D("B12") == 0 || D("B12") == 1) {
      calcolato = round(
          min(D("RS16400100000001") + D("RS16500200000001") +
              D("RS16500300000001") + D("RS16500400000001"),
              sePositivo(
                  D("RN00600200000001") - D("RS18400100000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
          "7088", d.getInf().CONFERMA);
    }
    // For B12 = 3, the same amount with RS184 scaled by A is only an upper limit. B12 = 2 gets no
    // check on columns 3 and 4.
    if (D("B12") == 3) {
      calcolato = round(
          min(D("RS16400100000001") + D("RS16500200000001") +
              D("RS16500300000001") + D("RS16500400000001"),
              sePositivo(D("RN00600200000001") -
                  D("RS18400100000001") * A)));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7088",
          d.getInf().CONFERMA);
    }
    /* Controllo rigo 6 colonna quarta */
    codiceCampo = "RN00600400000001";
    if (checkAssente(D("RF06600300000001"))) {
      A = 1.0;
    } else {
      A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
    }
    // Column 4 caps RS113 column 13 by what remains of RN006 column 2 after column 3 and RS184
    // column 1, so it relies on column 3 as entered.
    if (D("B12") == 0 || D("B12") == 1) {
      calcolato = round(
          min(D("RS11301300000001"),
              sePositivo(
                  D("RN00600200000001") - D("RN00600300000001")
                      - D("RS18400100000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
          "7089", d.getInf().CONFERMA);
    }
    if (D("B12") == 3) {
      calcolato = round(min(D("RS11301300000001"),
          sePositivo(D("RN00600200000001") - D("RN00600300000001")
              - D("RS18400100000001") * A)));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7089",
          d.getInf().CONFERMA);
    }
    /* Controllo rigo 6 colonna quinta */
    codiceCampo = "RN00600500000001";
    if (checkAssente(D("RF06600300000001"))) {
      A = 1.0;
    } else {
      A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
    }
    // B is the larger of the remaining positive amount and RS184 column 1 times A; C adds RS174
    // column 4. For example, a remainder of 300, RS184 at 1000 with A = 1 and an RS174 sum of 200
    // give B = 1000 and C = 1200.
    B = max(
        sePositivo(D("RN00600200000001") - D("RN00600300000001")
            - D("RN00600400000001")),
        D("RS18400100000001") * A);
    C = B + sum("RS174004");
    // B12 below 2 fixes column 5 at C. B12 = 3 lets it lie anywhere from B to C. Both cases are
    // reported at BLOCCANTE_NO_BP.
    if (D("B12") < 2) {
      calcolato = round(C);
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
          "7090", d.getInf().BLOCCANTE_NO_BP);
    }
    if (D("B12") == 3) {
      controllaCampoCompresoTra(false, codiceCampo, "NP", "7090",
          d.getInf().BLOCCANTE_NO_BP, B, C);
    }
    /* Controllo rigo 7 colonna terza */
    codiceCampo = "RN00700300000001";
    // Row 7 column 3 is column 1 times the column 2 percentage: 10000 at 24 gives 2400.
    calcolato = round(
        D("RN00700100000001") * D("RN00700200000001") / 100);
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7092",
        d.getInf().CONFERMA);
    /* Controllo rigo 8 colonna prima */
    codiceCampo = "RN00800100000001";
    // When RN006 column 5 is absent, the expected value here is also 0 (7005).
    if (checkAssente(D("RN00600500000001"))) {
      calcolato = 0.00;
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
          "7005", d.getInf().BLOCCANTE_NO_BP);
    }
    // Row 8 column 1 is the positive excess of RN006 column 5 over RN007 column 1, e.g. 12000 −
    // 10000 = 2000.
    calcolato =
        round(
            sePositivo(
                D("RN00600500000001") - D("RN00700100000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7093",
        d.getInf().BLOCCANTE_NO_BP);
    /* Controllo rigo 8 colonna seconda */
    codiceCampo = "RN00800200000001";
    // Row 8 column 2 applies a flat 27.5% to column 1, so 2000 gives 550.
    calcolato = round(
        D("RN00800100000001") * 0.275);
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7094",
        d.getInf().CONFERMA);
    /* Controllo rigo 9 colonna prima */
    codiceCampo = "RN00900100000001";
    // Row 9 column 1 adds row 7 column 3, row 8 column 2 and RS174 columns 2 and 5, so it depends
    // on every step above.
    calcolato = round(D("RN00700300000001") + D("RN00800200000001")
        + sum("RS174002") + sum("RS174005"));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7095",
        d.getInf().BLOCCANTE_NO_BP);
    /* Controllo rigo 11 colonna prima */
    codiceCampo = "RN01100100000001";
    // Row 11 column 1 is non-zero only when the TR002 column 1 sum is exactly 1. Column 2 is
    // computed from its sources, since it is itself checked only further down.
    if (sum("TR002001") == 1) {
      // RN010 column 3 is read as entered, since it is checked only in liquidaComponente. For
      // example, TR002 column 3 of 700 against 3000 − 2500 gives min(700, 500) = 500.
      calcolato = round(min(sum("TR002003"), sePositivo(D("RN00900100000001") - D("RN01000300000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7100",
          d.getInf().BLOCCANTE_NO_BP);
    } else {
      calcolato = 0.00;
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
          "7005", d.getInf().BLOCCANTE_NO_BP);
    }
    /* Controllo rigo 11 colonna seconda */
    codiceCampo = "RN01100200000001";
    // Column 2 is the same positive difference without the TR002 cap, e.g. 3000 − 2500 = 500.
    calcolato =
        round(sePositivo(
            D("RN00900100000001") - D("RN01000300000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7101",
        d.getInf().BLOCCANTE_NO_BP);
  }

  protected void liquidaComponente() {
    super.liquidaComponente();
    inizializzaVariabili();
    /* Controllo rigo 7 colonna prima */
    codiceCampo = "RN00700100000001";
    if (checkAssente(D("RN00600500000001"))) {
      calcolato = 0.00;
      controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005",
          d.getInf().BLOCCANTE_NO_BP);
    }
    // Row 7 column 1 must equal the positive part of RN006 column 5 minus row 8 column 1, e.g.
    // 12000 − 2000 = 10000.
    calcolato =
        round(sePositivo(
            D("RN00600500000001") - D("RN00800100000001")));
    controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7091",
        d.getInf().BLOCCANTE_NO_BP);
    /* Controllo rigo 7 colonna seconda - percentuale */
    codiceCampo = "RN00700200000001";
    // When row 7 column 1 holds a value, its column 2 percentage must be non-zero (7002).
    if (checkPresente(D("RN00700100000001"))) {
      calcolato = 0.00;
      controllaCampoDiversoDa(false, codiceCampo, "PC", calcolato, "7002",
          d.getInf().CONFERMA);
    }
    /* Controllo rigo 10 colonna prima */
    codiceCampo = "RN01000100000001";
    // Row 10 columns 1–3 only have upper limits. Column 1 is capped by the RS171 column 2 sum plus
    // RS172 columns 2–4, column 2 by RS156 column 3, and column 3 by row 9 column 1 minus RS184
    // column 2.
    calcolato = round(sum("RS171002") + D("RS17200200000001")
        + D("RS17200300000001") + D("RS17200400000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7096",
        d.getInf().BLOCCANTE_NO_BP);
    /* Controllo rigo 10 colonna seconda */
    codiceCampo = "RN01000200000001";
    calcolato = round(D("RS15600300000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7097",
        d.getInf().BLOCCANTE_NO_BP);
    /* Controllo rigo 10 colonna terza */
    codiceCampo = "RN01000300000001";
    calcolato = round(
        D("RN00900100000001") - D("RS18400200000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7098",
        d.getInf().CONFERMA);
    // Column 3 gets a second bound only when row 11 column 2 exceeds RS184 column 2. The bound is
    // the positive part of the row 10 column 1 sources minus the sum of row 11 column 2, row 10
    // column 1, RQ043 columns 17 and 13 and RQ062 columns 12 and 8, less RS184 column 2. This
    // overload also receives the RS173 columns 1–3 sum.
    if (D("RN01100200000001") > D("RS18400200000001")) {
      calcolato = round(sePositivo((sum("RS171002") +
          D("RS17200200000001") + D("RS17200300000001") +
          D("RS17200400000001")) - (
              D("RN01100200000001") + D("RN01000100000001") -
                  D("RS18400200000001") + D("RQ04301700000001")
                  + D("RQ04301300000001") + D("RQ06201200000001") +
              D("RQ06200800000001"))));
      controllaMinoreUguale(false, codiceCampo,
          D("RS17300100000001") + D("RS17300200000001") +
              D("RS17300300000001"),
          "NP", calcolato, "7099", d.getInf().CONFERMA);
    }
    super.postliquida();
  }

  /**
   * Liquidatore del quadro RN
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
  public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare,
      boolean usaWarning) {
    // usaWarning goes to QuadroRNGenerale and is also stored in this object.
    super(d, doc, quadroDaLiquidare, usaWarning);
    this.usaWarning = usaWarning;
  }

}
