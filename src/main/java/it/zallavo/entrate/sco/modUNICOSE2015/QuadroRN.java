/*
 * Cross-checks values stored under RN codes against figures derived from other codes, as a
 * subclass of QuadroRNGenerale whose constructor forwards its arguments. Two overridden hooks do
 * the work: preliquidaComponente and liquidaComponente each call their super version, then
 * inizializzaVariabili, then run a fixed sequence of steps. In each step codiceCampo names the
 * target code, calcolato is derived through D, sum, min, max, sePositivo and round, and a
 * controlla call receives both with a message code and a severity from d.getInf(). The inherited
 * fields codiceCampo, calcolato, A, B, C and T are scratch state overwritten step by step, so each
 * step must set them before its check. Many steps read RN codes that earlier steps target, so the
 * order of steps matters; liquidaComponente ends with super.postliquida().
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRNGenerale;

/**
 * Declares no fields of its own; all state it touches is inherited.
 */
public class QuadroRN extends QuadroRNGenerale {

  /**
   * The superclass receives all four arguments, and usaWarning is then assigned on the inherited
   * field, so after construction it holds the constructor argument whatever the superclass did
   * with it.
   */
  public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
    super(d, doc, quadroDaLiquidare, usaWarning);
    this.usaWarning = usaWarning;
  }

  @Override
  protected void preliquidaComponente() {
    super.preliquidaComponente();
    inizializzaVariabili();
    // Most steps from here to RN01100100000001 come in pairs: below 2 for D("B17") uses
    // controllaUguaglianzaEIns with BLOCCANTE_NO_BP, exactly 3 uses controllaMinoreUguale with
    // CONFERMA, and exactly 2 runs neither. Here the two RA052 codes are added, e.g. 300 and 200
    // give 500.
    codiceCampo = "RN00100100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RA05200900000001") + D("RA05201000000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6351", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00100100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RA05200900000001") + D("RA05201000000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6352", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00200100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RB03501000000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6353", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00200100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RB03501000000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6354", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00300100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RC01000100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6355", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00300100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RC01000100000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6356", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00400100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RD01600100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6357", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00400100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RD01600100000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6358", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00500100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RE02300100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6359", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00500100000001";
    if (D("B17") == 3) {
      // Only the branch for 3 wraps RE02300100000001 in sePositivo; the branch above passes it as
      // it is, and both use the NU tag.
      calcolato = round(sePositivo(D("RE02300100000001")));
      controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6360", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00600100000001";
    // isSoggettoOperativo decides whether RS05700100000001 joins the maximum: with 100, 250 and 80
    // for RF065, RS057 and RS184, the non-operative branch gives 250 and the operative branch
    // gives 100.
    if (checkAssente(D("B17")) && isSoggettoOperativo()) {
      calcolato = round(max(D("RF06500100000001"), D("RS18400100000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6361", d.getInf().BLOCCANTE_NO_BP);
    }
    if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
      calcolato = round(max(D("RF06500100000001"), D("RS05700100000001"), D("RS18400100000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6362", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00600100000001";
    if (D("B17") == 3) {
      calcolato = round(max(D("RF06500100000001"), D("RS18400100000001")));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6363", d.getInf().CONFERMA);
    }
    // A value of 1 gets its own equality check, reusing message 6361 but with CONFERMA severity.
    if (D("B17") == 1) {
      calcolato = round(max(D("RF06500100000001"), D("RS18400100000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6361", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00700100000001";
    // A positive RS18400200000001 enters the maximum with RG03300100000001, otherwise RG033 is
    // taken alone; e.g. RG033 at -400 and RS184 at 100 give 100. The else-if lets at most one
    // check of each pair run.
    if (checkAssente(D("B17")) && isSoggettoOperativo() && D("RS18400200000001") > 0) {
      calcolato = round(max(D("RG03300100000001"), D("RS18400200000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6364", d.getInf().BLOCCANTE_NO_BP);
    } else if (checkAssente(D("B17")) && isSoggettoOperativo()) {
      calcolato = round(D("RG03300100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6365", d.getInf().BLOCCANTE_NO_BP);
    }
    // The non-operative pair also puts RS05700100000001 into the maximum, in both the positive and
    // the non-positive case.
    if (checkAssente(D("B17")) && !isSoggettoOperativo() && D("RS18400200000001") > 0) {
      calcolato = round(max(D("RG03300100000001"), D("RS05700100000001"), D("RS18400200000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6366", d.getInf().BLOCCANTE_NO_BP);
    } else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {
      calcolato = round(max(D("RG03300100000001"), D("RS05700100000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6367", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00700100000001";
    // Values 3 and 1 repeat the same split; when RS18400200000001 is not positive, both fall back
    // to an equality check with message 6365 under CONFERMA.
    if (D("B17") == 3 && D("RS18400200000001") > 0) {
      calcolato = round(max(D("RG03300100000001"), D("RS18400200000001")));
      controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6368", d.getInf().CONFERMA);
    } else if (D("B17") == 3) {
      calcolato = round(D("RG03300100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6365", d.getInf().CONFERMA);
    }
    if (D("B17") == 1 && D("RS18400200000001") > 0) {
      calcolato = round(max(D("RG03300100000001"), D("RS18400200000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6364", d.getInf().CONFERMA);
    } else if (D("B17") == 1) {
      calcolato = round(D("RG03300100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6365", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00800100000001";
    // Same split as RN007 but on RH01600100000001 and RS18400300000001, with no
    // isSoggettoOperativo condition.
    if (D("B17") < 2 && D("RS18400300000001") > 0) {
      calcolato = round(max(D("RH01600100000001"), D("RS18400300000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6369", d.getInf().BLOCCANTE_NO_BP);
    } else if (D("B17") < 2) {
      calcolato = round(D("RH01600100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6370", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00800100000001";
    if (D("B17") == 3 && D("RS18400300000001") > 0) {
      calcolato = round(max(D("RH01600100000001"), D("RS18400300000001")));
      controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "6371", d.getInf().CONFERMA);
    } else if (D("B17") == 3) {
      calcolato = round(D("RH01600100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6370", d.getInf().CONFERMA);
    }
    codiceCampo = "RN00900100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RL00300200000001") + sum("RL004002"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6372", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN00900100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RL00300200000001") + sum("RL004002"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6373", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01000100000001";
    if (D("B17") < 2) {
      calcolato = round(D("RL02100100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6374", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN01000100000001";
    if (D("B17") == 3) {
      calcolato = round(D("RL02100100000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6375", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01100100000001";
    if (D("B17") < 2) {
      calcolato = round(sum("RT066001") + D("RT08700100000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN01100100000001";
    if (D("B17") == 3) {
      calcolato = round(sum("RT066001") + D("RT08700100000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6377", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01300100000001";
    // Runs for every value of D("B17"), e.g. 50 plus the largest of 10, 30 and 20 gives 80.
    calcolato = round(D("RH00700100000001") + max(D("RS05700100000001"), D("RF05800100000001"), D("RG02600100000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6378", d.getInf().CONFERMA);
    codiceCampo = "RN01300400000001";
    // A totals RN001 through RN012 less RN01300200000001; the same total is assigned to A again
    // before each of the next two steps. Below 2, RS18400400000001 is taken off A inside
    // sePositivo; the branch for 3 uses A as is.
    A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") - D("RN01300200000001");
    if (D("B17") < 2) {
      calcolato = round(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), sePositivo(A - D("RS18400400000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6380", d.getInf().CONFERMA);
    }
    if (D("B17") == 3) {
      calcolato = round(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), sePositivo(A)));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6380", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01300500000001";
    A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") - D("RN01300200000001");
    if (D("B17") < 2) {
      // Reads RN01300400000001, so the step above must stay first; the third bound adds RN003,
      // RN004, RN006 and RN007 to RH01400200000001.
      calcolato = round(min(D("RS08400400000001"), sePositivo(A - D("RS18400400000001") - D("RN01300400000001")), sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RH01400200000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6381", d.getInf().CONFERMA);
    }
    if (D("B17") == 3) {
      calcolato = round(min(D("RS08400400000001"), sePositivo(A - D("RN01300400000001")), sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RH01400200000001"))));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6381", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01300600000001";
    A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001") - D("RN01300200000001");
    // Presence of RN01300100000001 picks the base: absent uses A, present uses the larger of it
    // and A. E.g. 500 against an A of 300 gives B 500, and subtracting 100, 50 and 0 leaves 350.
    if (checkAssente(D("RN01300100000001"))) {
      calcolato = round(A - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);
    }
    if (checkPresente(D("RN01300100000001"))) {
      B = max(D("RN01300100000001"), A);
      calcolato = round(B - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN01500100000001";
    // Checked for every value of D("B17"), and again with the less-or-equal check and message 6384
    // when it is 3.
    calcolato = round(min(sePositivo(D("RN01300600000001") + D("RN01400100000001")), D("RS03100100000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6383", d.getInf().CONFERMA);
    if (D("B17") == 3) {
      calcolato = round(min(sePositivo(D("RN01300600000001") + D("RN01400100000001")), D("RS03100100000001")));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6384", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01600100000001";
    // Only when RN01300100000001 and RN01400100000001 are both present: REDDITI applies sePositivo
    // to RN005, RN007 and RN008, PERDITE adds abs of seNegativo of those three plus
    // RN01300200000001. With REDDITI 1000, RN013 at 800 and PERDITE 500, FONTE2 is 200 and A is
    // sePositivo(300); min(A, RN014) is then also taken off B.
    if (checkPresente(D("RN01300100000001")) && checkPresente(D("RN01400100000001"))) {
      double REDDITI = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001")) + sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001");
      double PERDITE = abs(seNegativo(D("RN00500100000001"))) + abs(seNegativo(D("RN00700100000001"))) + abs(seNegativo(D("RN00800100000001"))) + D("RN01300200000001");
      double FONTE2 = REDDITI - D("RN01300100000001");
      A = sePositivo(PERDITE - FONTE2);
      B = sePositivo(D("RN01300600000001") + D("RN01400100000001") - D("RN01500100000001") - min(A, D("RN01400100000001")));
    } else {
      B = sePositivo(D("RN01300600000001") + D("RN01400100000001") - D("RN01500100000001"));
    }
    // B from either branch feeds both checks; for 3 the code gets a range from B up to
    // RS17400400000001 plus max(B, RS18400400000001) instead of one target.
    if (D("B17") < 2) {
      calcolato = round(D("RS17400400000001") + max(B, D("RS18400400000001")));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6385", d.getInf().CONFERMA);
    }
    if (D("B17") == 3) {
      controllaCampoCompresoTra(false, codiceCampo, "NP", "6385", d.getInf().CONFERMA, B, D("RS17400400000001") + max(B, D("RS18400400000001")));
    }
    codiceCampo = "RN01700200000001";
    // Multiplies by 0.275, e.g. 1000 gives 275.
    calcolato = round(D("RN01700100000001") * 0.275);
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6386", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN01800200000001";
    // When RN01800100000001 is present, calcolato is set to 0 and controllaCampoDiversoDa compares
    // the next code against it with the PC tag.
    if (checkPresente(D("RN01800100000001"))) {
      calcolato = 0;
      controllaCampoDiversoDa(false, codiceCampo, "PC", calcolato, "6325", d.getInf().CONFERMA);
    }
    codiceCampo = "RN01800300000001";
    // Divides the product by 100, e.g. 1000 at 20 gives 200; the RN019 step then adds this to
    // RN01700200000001 and two RS174 codes.
    calcolato = round(D("RN01800100000001") * D("RN01800200000001") / 100);
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN01900100000001";
    calcolato = round(D("RN01700200000001") + D("RN01800300000001") + D("RS17400200000001") + D("RS17400500000001"));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6388", d.getInf().CONFERMA);
    codiceCampo = "RN02000200000001";
    // Presence of RQ06200100000001 switches this and the next step from equality to less-or-equal
    // with other message codes; the value computed is the same either way.
    if (checkAssente(D("RQ06200100000001"))) {
      calcolato = round(D("RS12800800000001"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6390", d.getInf().CONFERMA);
    } else {
      calcolato = round(D("RS12800800000001"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6391", d.getInf().CONFERMA);
    }
    codiceCampo = "RN02000300000001";
    if (checkAssente(D("RQ06200100000001"))) {
      // Multiplies by 0.65, e.g. 1000 gives 650.
      calcolato = round(D("RS15200100000001") * 0.65);
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6392", d.getInf().CONFERMA);
    } else {
      calcolato = round(D("RS15200100000001") * 0.65);
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6393", d.getInf().CONFERMA);
    }
    codiceCampo = "RN02000400000001";
    // The second bound also subtracts 0.19 times RS04300100000001, e.g. 190 for 1000, along with
    // the three earlier RN020 codes and RS18400500000001.
    calcolato = round(min(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") - D("RQ06200600000001"), sePositivo(D("RN01900100000001") - D("RN02000100000001") - D("RN02000200000001") - D("RN02000300000001") - 0.19 * D("RS04300100000001") - D("RS18400500000001"))));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6394", d.getInf().CONFERMA);
    codiceCampo = "RN02000500000001";
    // Adds the same 0.19 share back to the four RN020 codes before it and caps the result by RN019
    // less RS18400500000001, so it must follow those steps.
    calcolato = round(min(sePositivo(D("RN01900100000001") - D("RS18400500000001")), D("RN02000100000001") + D("RN02000200000001") + D("RN02000300000001") + D("RN02000400000001") + 0.19 * D("RS04300100000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6395", d.getInf().CONFERMA);
    codiceCampo = "RN02100100000001";
    // sum("TR002001") must be exactly 1 for the TR002003 amount to be used; any other total,
    // including 0 or 2, expects 0 with message 6300.
    if (sum("TR002001") == 1) {
      // This computes the RN021 col 2 value from its sources, since col 2 is itself checked only
      // further down.
      calcolato = round(min(sum("TR002003"), sePositivo(D("RN01900100000001") - D("RN02000500000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6396", d.getInf().BLOCCANTE_NO_BP);
    } else {
      calcolato = 0;
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN02100200000001";
    calcolato = round(sePositivo(D("RN01900100000001") - D("RN02000500000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6397", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN02400100000001";
    if (D("B17") < 2) {
      calcolato = round(sum("RL004004") + D("RF06600200000001") + D("RG03400200000001") + D("RH01900100000001") + D("CE02600100000001") + sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6399", d.getInf().CONFERMA);
    }
    if (D("B17") == 3) {
      calcolato = round(sum("RL004004") + D("RF06600200000001") + D("RG03400200000001") + D("RH01900100000001") + D("CE02600100000001") + sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009"));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6400", d.getInf().CONFERMA);
    }
    codiceCampo = "RN02500100000001";
    A = sePositivo(D("RN02100200000001") - D("RS18400500000001"));
    // T comes from getTolleranza1EuroPerOgniCampoPresente over the RS067006 entries and is passed
    // as the tolerance; calcolato is the smaller of that sum and A.
    T = getTolleranza1EuroPerOgniCampoPresente(new String[] { "RS067006" });
    calcolato = round(min(sum("RS067006"), A));
    controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "6401", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN02500100000001";
    // The same code is then compared by controllaMinore with a fixed 16000.
    calcolato = 16000;
    controllaMinore(false, codiceCampo, "NP", calcolato, "6402", d.getInf().CONFERMA);
    codiceCampo = "RN02500200000001";
    // The last three RS251 codes count for a third each, e.g. 300 plus three 90s gives 390 before
    // the min.
    calcolato = round(min(D("RS25100100000001") + D("RS25100200000001") * 1.0 / 3.0 + D("RS25100300000001") * 1.0 / 3.0 + D("RS25100400000001") * 1.0 / 3.0, sePositivo(D("RN02100200000001") + D("RN02200100000001") - D("RN02300100000001") - D("RN02400100000001") - D("RN02500300000001") - D("RS18400500000001"))));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6403", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN02700100000001";
    calcolato = round(D("RN02300100000001") + D("RN02400100000001") + D("RN02500200000001") + D("RN02500300000001") + D("RN02600200000001"));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6407", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN02800100000001";
    // Uses the NU tag, e.g. 1000 less 100, plus 50, less 300 gives 650.
    calcolato = round(D("RN02100200000001") - D("RN02100100000001") + D("RN02200100000001") - D("RN02700100000001"));
    controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "6408", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN03300400000001";
    // Same pattern as the TR002001 step: only an RS060002 sum of exactly 1 uses RS060004,
    // otherwise 0 with message 6300.
    if (sum("RS060002") == 1) {
      calcolato = round(sum("RS060004"));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6412", d.getInf().CONFERMA);
    } else {
      calcolato = 0;
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().CONFERMA);
    }
    codiceCampo = "RN03300600000001";
    calcolato = round(sePositivo(D("RN03300100000001") + D("RN03300200000001") + D("RN03300300000001") - D("RN03300400000001") + D("RN03300500000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6413", d.getInf().BLOCCANTE_NO_BP);
    codiceCampo = "RN03400100000001";
    if (sum("TR003001") == 1) {
      calcolato = round(min(sum("TR003003"), sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001"))));
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6414", d.getInf().BLOCCANTE_NO_BP);
    } else {
      calcolato = 0;
      controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6300", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN03400300000001";
    // Same base as the RN03400100000001 cap, also less RN03400100000001 and RN03400200000001; the
    // RN035 step takes abs of seNegativo of the base before those two subtractions.
    calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001") - D("RN03400200000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6416", d.getInf().CONFERMA);
    codiceCampo = "RN03500100000001";
    calcolato = round(abs(seNegativo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001"))));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6417", d.getInf().CONFERMA);
    // calcolato is replaced with RN03400300000001 and passed to controllaCampoAlternativo under
    // the same codiceCampo.
    calcolato = round(D("RN03400300000001"));
    controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "6418", d.getInf().CONFERMA);
    codiceCampo = "RN03800100000001";
    // Reads RN03600100000001 and RN03700100000001, whose own checks run in liquidaComponente.
    calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001") - D("RN03700100000001")));
    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6422", d.getInf().BLOCCANTE_NO_BP);

  }

  /**
   * Runs a second set of checks, mostly upper bounds with controllaMinoreUguale, on codes such as
   * RN01300200000001 and RN02000100000001 that the preliquidaComponente steps read, then calls
   * super.postliquida.
   */
  @Override
  protected void liquidaComponente() {
    super.liquidaComponente();
    inizializzaVariabili();
    codiceCampo = "RN01300200000001";
    // B and C are 0 unless isSoggettoOperativo() holds and RS18400200000001 or RS18400300000001 is
    // present; then they take abs of seNegativo of RG03300100000001 or RH01600100000001.
    if (isSoggettoOperativo() && checkPresente(D("RS18400200000001"))) {
      B = abs(seNegativo(D("RG03300100000001")));
    } else
      B = 0;
    if (isSoggettoOperativo() && checkPresente(D("RS18400300000001"))) {
      C = abs(seNegativo(D("RH01600100000001")));
    } else
      C = 0;
    if (isSoggettoOperativo())
      A = D("RG02800100000001") + D("RH01400100000001");
    else
      A = 0;
    // The first bound adds A, B, C, RS18400700000001 and RS18400900000001, e.g. 100, 40, 0 and two
    // 30s give 200; the second is sePositivo of sommaColonne(1, "RN1", "RN12") less
    // RN01300100000001.
    calcolato = round(min(A + D("RS18400700000001") + D("RS18400900000001") + B + C, sePositivo(sommaColonne(1, "RN1", "RN12") - D("RN01300100000001"))));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6379", d.getInf().CONFERMA);

    codiceCampo = "RN02000100000001";
    // Multiplies by 0.3, e.g. 1000 gives 300.
    calcolato = round(D("RN01900100000001") * 0.3);
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6389", d.getInf().CONFERMA);

    codiceCampo = "RN02300100000001";
    calcolato = round(D("RN01400100000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6398", d.getInf().CONFERMA);

    codiceCampo = "RN02500300000001";
    // controllaMaggioreUguale compares RN02500300000001 with RN02500100000001, the reverse
    // direction of the steps around it.
    calcolato = round(D("RN02500100000001"));
    controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6404", d.getInf().CONFERMA);

    codiceCampo = "RN02600100000001";
    calcolato = round(D("RN02600200000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6405", d.getInf().CONFERMA);

    codiceCampo = "RN02600200000001";
    // Only below 2 for D("B17"); the lower bound includes RN02600100000001, which the step above
    // compares with this same code.
    if (D("B17") < 2) {
      calcolato = round(D("RE02400100000001") + D("RH01700100000001") + D("RL00300300000001") + D("RL02200100000001") + sum("RL004005") + D("RN02600100000001") + D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") + sum("RS013002"));
      controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6406", d.getInf().BLOCCANTE_NO_BP);
    }
    codiceCampo = "RN02900100000001";
    // Runs only for a positive RN02800100000001, while the next check on the same codiceCampo runs
    // every time.
    if (D("RN02800100000001") > 0) {
      calcolato = round(sePositivo(D("RN02800100000001") - D("RS18400500000001")));
      controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6409", d.getInf().CONFERMA);
    }
    // Adds the RU007004 and RU007005 sums, fourteen RU048 and RU049 codes and two RU404 codes,
    // less RQ06201100000001.
    calcolato = round(sePositivo(sum("RU007004") + sum("RU007005") + D("RU04800100000001") + D("RU04800200000001") + D("RU04800300000001") + D("RU04800400000001") + D("RU04800500000001") + D("RU04800600000001") + D("RU04800700000001") + D("RU04900100000001") + D("RU04900200000001") + D("RU04900300000001") + D("RU04900400000001") + D("RU04900500000001") + D("RU04900600000001") + D("RU04900700000001") + D("RU40400400000001") + D("RU40400500000001") - D("RQ06201100000001")));
    controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6410", d.getInf().CONFERMA);

    codiceCampo = "RN03200100000001";
    calcolato = round(sePositivo(D("RN03000100000001") - D("RN03100100000001")));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6411", d.getInf().CONFERMA);

    codiceCampo = "RN03400200000001";
    // The same base as RN03400100000001 in preliquidaComponente, here also less RN03400100000001.
    calcolato = round(sePositivo(D("RN02800100000001") - D("RN02900100000001") - D("RN03000100000001") + D("RN03100100000001") + D("RN03200100000001") - D("RN03300600000001") - D("RN03400100000001")));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6415", d.getInf().CONFERMA);

    codiceCampo = "RN03600100000001";
    calcolato = round(D("RN03500100000001"));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6419", d.getInf().BLOCCANTE_NO_BP);

    codiceCampo = "RN03700100000001";
    // RN037 gets two checks, both BLOCCANTE_NO_BP: equality with RQ00700100000001, then at most
    // sePositivo of RN035 less RN036.
    calcolato = round(D("RQ00700100000001"));
    controllaUguaglianza(false, codiceCampo, "NP", calcolato, "6420", d.getInf().BLOCCANTE_NO_BP);
    calcolato = round(sePositivo(D("RN03500100000001") - D("RN03600100000001")));
    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6421", d.getInf().BLOCCANTE_NO_BP);
    // Called only after every check in this method has run.
    super.postliquida();

  }

}
