/*
 * Computes an expected value for each code starting with "RN" and passes it to one of the
 * inherited controlla... calls, by overriding two hooks of QuadroRNGenerale. liquidaCalcolati
 * handles the single code RN00600100000001. liquidaComponente calls liquidaCalcolati, then the
 * superclass step, then walks the RN codes in ascending order. Each block sets codiceCampo, builds
 * calcolato from D, L and sum results for other codes, and passes it on with an error code string
 * and a getInf constant. Branches pick the formula and the kind of check from B12, B18, B66, RF
 * presence, isEnteNonResPost and isSoggettoOperativo. Order matters because later blocks read
 * codes that earlier blocks checked, and postliquida runs last.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiSC2019.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * codiceCampo, calcolato, usaWarning and the scratch fields A, B, C, D, E and T are not declared
 * here, so they come from the superclass chain and are shared by every block below.
 */
public class QuadroRN extends QuadroRNGenerale {

	/**
	 * Forwards all four arguments to super and then stores usaWarning again. That flag is the
	 * first argument only of the RS18400400000001 checks near the end; every other check passes
	 * false.
	 */
	public QuadroRN(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(trace, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}
	
	/**
	 * Runs the superclass calculation first and then sets RN00600100000001. liquidaComponente
	 * calls this before any of its own blocks read D("RN00600100000001").
	 */
	protected void liquidaCalcolati() {

		super.liquidaCalcolati();


		inizializzaVariabili();
		codiceCampo = "RN00600100000001";
		// A present B18 takes precedence over isSoggettoOperativo. Each of the three branches
		// passes its own error code (7193, 7194, 7195), all with CONFERMA.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7193", d.getInf().CONFERMA);
		} else if (isSoggettoOperativo()) {
			// For the operative case, RF06300100000001 goes through sePositivo before min with
			// RF05800300000001. RH00700100000001 is then added to that result.
			calcolato = round(sePositivo(min(D("RF05800300000001"), (sePositivo(D("RF06300100000001")))) + (D("RH00700100000001"))));	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7194", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo((max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001")))+ D("RH00700100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7195", d.getInf().CONFERMA);
		}

	}

	
	
	protected void liquidaComponente() {
		// liquidaCalcolati runs before super.liquidaComponente, so the superclass step already
		// sees its work; swapping these two lines would change what the superclass observes.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		codiceCampo = "RN001A0100000001";
		calcolato = round(sePositivo(D("RN001B0100000001")));
		// Compares RN001A0100000001 against RN001B0100000001 passed through sePositivo. This makes
		// the A part bounded by the B part before either gets its own ceiling below.
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN001A0100000001";
		double REDDITO = sePositivo((D("RF06300100000001") + D("RF07300200000001")));
		// When B12 is exactly 3, RF06600200000001 alone replaces the two-code sum as the income
		// base.
		if (D("B12") == 3) {
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()) {
			// Example: REDDITO 300000 times 0.2 gives 60000 against the 100000 literal. REDDITO
			// 700000 gives 140000, so 100000 is the lower operand of min.
			calcolato = round(sePositivo(min(100000, REDDITO * (0.2))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7170", d.getInf().CONFERMA);
		} else {
			// When isEnteNonResPost holds, no ceiling is computed and the code is only checked for
			// absence.
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "RN001B0100000001";
		REDDITO = sePositivo((D("RF06300100000001") + D("RF07300200000001")));
		if (D("B12") == 3) {
			REDDITO = sePositivo(D("RF06600200000001"));
		}
		if (!isEnteNonResPost()) {
			// 10% of REDDITO against a 70000 literal. For example, 500000 gives 50000 and 900000
			// gives 90000. The extra argument passed to the check is RN001B minus RN001A, built
			// from the values checked just above.
			calcolato = round(sePositivo(min(70000, REDDITO * (0.1))));
			controllaMinoreUguale(false, codiceCampo, (D("RN001B0100000001") - D("RN001A0100000001")), "NP", calcolato, "7171", d.getInf().CONFERMA);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00100200000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00200100000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7172", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00100200000001";
		// The operative base is min of RF058(3) and a clamped RF063(1). Non-operative cases
		// overwrite A with the max against RS12500100000001, as in liquidaCalcolati.
		A = min(D("RF05800300000001"), sePositivo(D("RF06300100000001")));
		if (!isSoggettoOperativo()) {
			A = (max(min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))), D("RS12500100000001")));
		}
		// C is the larger of that base and RS18400100000001. It is subtracted inside the RF-absent
		// and RF-present formulas below.
		C = max(A, D("RS18400100000001"));
		// D on the left is the scratch field, not the D(String) method; Java keeps the two names
		// apart. It holds the abs of seNegativo over a difference of four RH codes, plus
		// RS18400600000001. Below it is used only as the first operand of min.
		D = (abs(seNegativo((D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001") - D("RH00800200000001")))) + (D("RS18400600000001")));
		B = 1;
		if (checkPresente(D("RF06600300000001"))) {
			B = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}

		// The chain tests isEnteNonResPost first, then an absent RF section, then a present one.
		// With RF absent, B12 below 3 gets an equality check and B12 equal to 3 a less-or-equal
		// check. With RF present, B12 below 2 gets an equality check, B12 equal to 3 a
		// greater-or-equal check, and B12 equal to 2 gets none.
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo(D("RS18400100000001") * B));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
		} else if (checkQuadroAssente("RF")) {
			if (D("B12") < 3) {
				// Example: RJ015 100000 less RN001B 10000 is 90000, and 90000 less C 30000 is
				// 60000. The subtraction then takes min(20000, 60000) when D is 20000.
				calcolato = round(sePositivo((sePositivo((D("RJ01500100000001") - D("RN001B0100000001")))) - (min(D, (sePositivo((D("RJ01500100000001") - D("RN001B0100000001") - C))))) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo(sePositivo((D("RJ01500100000001") - D("RN001B0100000001"))) - (min(D, sePositivo((D("RJ01500100000001") - D("RN001B0100000001") - C))))) );
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
			}
		} else if (checkQuadroPresente("RF")) {
			if (D("B12") < 2) {
				calcolato = round(sePositivo((sePositivo(((D("RF06300100000001") + D("RF07300200000001")))) - D("RN001B0100000001") - (min(D, sePositivo(REDDITO - D("RN001B0100000001") - C)))) ));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo((sePositivo(D("RF06600200000001")) - D("RN001B0100000001") - (min(D, (sePositivo((sePositivo(D("RF06600200000001")) - D("RN001B0100000001") - C)))))) ));
				controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().CONFERMA);
			}
		}

		codiceCampo = "RN00200100000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00100200000001")));
			controllaCampoAlternativo(false, codiceCampo, "NP", calcolato, "7174", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00200100000001";
		// An ente with RS18400100000001 present only gets an absence check. An ente without it
		// falls through to the RF-based branches like any other case.
		if (isEnteNonResPost() && (checkPresente(D("RS18400100000001")))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (checkQuadroAssente("RF")) {
			if (D("B12") < 3) {
				// Both RF-absent branches build the same value from RJ01500100000001. They differ
				// only in the check kind and the error code (7175 versus 7176).
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7175", d.getInf().CONFERMA);
			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);
			}
		} else if (checkQuadroPresente("RF")) {
			if (D("B12") < 2) {
				calcolato = round(sePositivo(abs(seNegativo((D("RF06300100000001") + D("RF07300200000001"))))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
			}
			if (D("B12") == 3) {
				calcolato = round(sePositivo(abs(seNegativo(D("RF06600200000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7177", d.getInf().CONFERMA);
			}
		}
		codiceCampo = "RN00300100000001";
		// These two codes are checked only when B18 is absent and B12 is not 3; otherwise they get
		// no check at all in this method.
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo(((D("RF06800200000001")) + (D("RH01800100000001")) + sum("RL004003"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7178", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00300200000001";
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo(((D("RF06800800000001")) + (D("RH02300100000001")) + sum("RL004009"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00300300000001";
		if (isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(((D("RN00300100000001")) + (D("RN00300200000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7180", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN00400100000001";
		// Example: RN001(2) 100000 minus RN002(1) 20000 plus RN003(3) 0 gives 80000. With the 0.8
		// default, B is 64000; when B66 is 3, B is 80000.
		double PERCENTUALE = 0.8;
		if (D("B66") == 3) {
			PERCENTUALE = 1.0;
		}
		A = sePositivo(((D("RN00100200000001")) + (D("RN00300300000001")) - (D("RN00600100000001")) + (D("RH00700100000001"))));
		B = sePositivo (((D("RN00100200000001")) - (D("RN00200100000001")) + (D("RN00300300000001")))) * PERCENTUALE ;
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(min(A, B)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7181", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00400200000001";
		// C is what remains after RN00400100000001 is taken out. Example: 100000 plus 0, minus
		// 30000, minus 60000, plus 0 gives 10000, which is checked. A C of zero or less leads to
		// an absence check instead.
		C = (D("RN00100200000001")) + (D("RN00300300000001")) - (D("RN00600100000001")) - (D("RN00400100000001")) + (D("RH00700100000001"));
		if (checkPresente(L("B18")) || (C <= 0)) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7182", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN00400400000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			// RN00400400000001 gets two checks. This one is the sum of RN004 columns 1 to 3 with
			// 7183. The next block is a three-way limit with 7012.
			calcolato = round(sePositivo ((D("RN00400100000001") + D("RN00400200000001") + D("RN00400300000001"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7183", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN00400400000001";
		double PERDITE_SCOMP = D("RN00400100000001") + D("RN00400200000001") + D("RN00400300000001") + D("RF06000100000001") - D("RF07200100000001");
		double LIM1 = sePositivo(D("RN00100200000001") - D("RN00200100000001") + D("RN00300300000001"));
		double LIM2 = sePositivo(D("RN00100200000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001"));
		double LIMITE = min(LIM1, LIM2, PERDITE_SCOMP);
		calcolato = round(sePositivo(LIMITE));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		codiceCampo = "RN00500100000001";
		double PERDITE_RF = D("RF06000100000001") - D("RF07200100000001");

		A = sePositivo((D("RN00100200000001") + D("RN00300300000001") - D("RN00600100000001") + D("RH00700100000001")));
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(PERDITE_RF - A));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7184", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00500200000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (checkAssente(D("RN00200100000001")) && checkAssente(D("RN00500100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RN00200100000001") + D("RN00500100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7185", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00500300000001";
		if (checkPresente(L("B18"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00500300000001";
		A = ((D("RN00100200000001")) - (D("RN00200100000001")) + (D("RN00300300000001"))) - D("RN00400400000001");
		if (A < 0) {
			B = sePositivo(abs(A) - D("RN00500200000001"));
		}
		// The inner if statements are separate, but their conditions are complementary. Exactly
		// one of A >= 0 and A < 0 applies, and exactly one of RN006(1) absent and present applies.
		if (isSoggettoOperativo()) {
			if (checkAssente(D("RN00600100000001"))) {

				if (A >= 0) {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
				if (A < 0) {
					calcolato = round(sePositivo((abs(A) - D("RN00500200000001"))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().CONFERMA);

				}
			}

			if (checkPresente(D("RN00600100000001"))) {
				calcolato = round(sePositivo((D("RN00500100000001") - D("RN00500200000001"))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().CONFERMA);
			}
		} else if (!isSoggettoOperativo()) {
			if (checkAssente(D("RF05800300000001")) && D("RS12500100000001") < 0) {
				if (A >= 0) {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				} else if (A < 0) {
					calcolato = round(sePositivo((min(B, abs(D("RS12500100000001"))))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7186", d.getInf().CONFERMA);
				}
			}
			if (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0) {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}
		codiceCampo = "RN00500400000001";
		// RN00500400000001 is computed only for an ente without B18 and with RN00100200000001
		// present; otherwise it gets no check here.
		if (isEnteNonResPost() && checkAssente(L("B18")) && (checkPresente(D("RN00100200000001")))) {
			calcolato = round(sePositivo((max(sePositivo(((D("RN00100200000001")) - D("RN00400400000001"))), D("RS12500100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7187", d.getInf().CONFERMA);
		}

		codiceCampo = "RN00500500000001";
		// B12 equal to 3 and B12 below 2 each split on whether RS18400200000001 is present. B12
		// equal to 2 gets no RN00500500000001 check.
		if (D("B12") == 3 && checkPresente(D("RS18400200000001"))) {
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7188", d.getInf().CONFERMA);
		} else if (D("B12") == 3 && checkAssente(D("RS18400200000001"))) {
			calcolato = round(sePositivo((D("RH01600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7189", d.getInf().CONFERMA);
		}
		if (D("B12") <2 && checkPresente(D("RS18400200000001"))) {
			calcolato = round(sePositivo(max(D("RH01600100000001"), D("RS18400200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7190", d.getInf().CONFERMA);
		} else if (D("B12") <2 && checkAssente(D("RS18400200000001"))) {
			calcolato = round(sePositivo((D("RH01600100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7189", d.getInf().CONFERMA);
		}

		codiceCampo = "RN00500600000001";
		// The same sum is checked twice under disjoint B12 conditions. Below 2 it must be equal
		// and the result is blocking; at 3 it is an upper bound with CONFERMA.
		if (D("B12") <2) {
			calcolato = round(sePositivo((D("RA05200900000001") + D("RA05201000000001") + (D("RB03501000000001")) + sum("RT066001") +D("RT08700100000001") + D("RL00300200000001") + sum("RL004002") + D("RL01500100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7191", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00500600000001";
		if (D("B12") == 3) {
			calcolato = round(sePositivo((D("RA05200900000001") + D("RA05201000000001") + (D("RB03501000000001")) + sum("RT066001") + D("RT08700100000001") + D("RL00300200000001") + sum("RL004002") + D("RL01500100000001"))));	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7192", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00500700000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN00600200000001";
		A = ((D("RN00100200000001")) - (D("RN00200100000001")) + (D("RN00300300000001"))) - D("RN00400400000001");

		if (isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else if (isSoggettoOperativo()) {			
			calcolato = round(sePositivo((max(A, D("RN00600100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);
		} else if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")  < 0 && (A >= 0)) {
			calcolato = round(sePositivo((A)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);

		}  else if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && D("RS12500100000001")  < 0 && (A < 0)) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		} else if (!isSoggettoOperativo() &&  (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0)) {
			calcolato = round(sePositivo((max(A, D("RN00600100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7196", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00600400000001";
		if (!isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		} else {
			// Only for an ente: 10% of the RN005 columns 4 to 7 against 70000. A sum of 300000
			// gives 30000.
			calcolato = round(sePositivo(min(70000, sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001") + D("RN00500700000001")) * 0.1)));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7197", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00600500000001";
		// B is the amount left to absorb. For non-ente cases it is RN006(2); for an ente it is the
		// larger of the RN005 sum and RN006(1), less RN006(4). A is the RF066 ratio, or 1 when
		// column 3 is absent.
		B = D("RN00600200000001");
		if(isEnteNonResPost()) {
			B = max(sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001") + D("RN00500700000001")), D("RN00600100000001")) - D("RN00600400000001");
		}
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo((D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA);
		} else if ((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))) {
			calcolato = round(sePositivo(min((D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")), (sePositivo(B - D("RS18400300000001"))))));	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA);
		}
		if (D("B12") ==3) {
			calcolato = round(sePositivo(min((D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001")), (sePositivo(B - D("RS18400300000001") * A )))));	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7198", d.getInf().CONFERMA);

		}	
		codiceCampo = "RN00600600000001";
		B = D("RN00600200000001") - D("RN00600500000001");
		if(isEnteNonResPost()) {
			B = max(sePositivo(D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001") + D("RN00500700000001")), D("RN00600100000001")) - D("RN00600400000001") - D("RN00600500000001");
		}

		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}

		// Here the ente branch comes before B18, unlike the RN006(5) block. The separate
		// B12-equal-3 if again runs in addition to whichever chain branch matched.
		if(isEnteNonResPost()) {
			calcolato = round(sePositivo((D("RN00500400000001")+ D("RH01400100000001"))));	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7199", d.getInf().CONFERMA);
		} else if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo((D("RS11301200000001") - D("RS11301300000001"))));	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7199", d.getInf().CONFERMA);
		} else if ((D("B12") == 0 || D("B12") == 1) && checkAssente(L("B18"))) {
			calcolato = round(sePositivo(min((D("RS11301200000001")), (sePositivo(B - D("RS18400300000001"))))));	
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7199", d.getInf().CONFERMA);
		} 
		if (D("B12") ==3) {
			calcolato = round(sePositivo(min((D("RS11301200000001")), (sePositivo(B - D("RS18400300000001") * A )))));	
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7199", d.getInf().CONFERMA);
		}	


		codiceCampo = "RN00600700000001";
		// For an ente this is the RN005 sum less the three RN006 amounts checked above; for any
		// other case the code is checked for absence.
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo((D("RN00500400000001") + D("RN00500500000001") + D("RN00500600000001") + D("RN00500700000001") - D("RN00600400000001") - D("RN00600500000001") - D("RN00600600000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7200", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN00600800000001";
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo((D("RN00300100000001") + D("RN00300200000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7180", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN00600900000001";
		if (isEnteNonResPost()) {
			calcolato = round(sePositivo((D("RN00600700000001")+D("RN00600800000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7201", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RN00601000000001";
		double IMP = sePositivo(D("RN00600200000001") - D("RN00600400000001") - D("RN00600500000001") - D("RN00600600000001"));
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}	
		if (isEnteNonResPost()) {
			IMP = D("RN00600700000001")+D("RN00600800000001")-D("RN00600900000001");
		}
		B = max(IMP, (D("RS18400300000001") * A));
		double RED_NETTO =  B + D("RS17400400000001");

		// The equality check always runs. When B12 is 3, the same value is also passed to a
		// less-or-equal check on the same code.
		calcolato = round(sePositivo(min(RED_NETTO, D ("RS29000100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7202", d.getInf().CONFERMA);

		if (D("B12") == 3) {
			calcolato = round(sePositivo(min(RED_NETTO, D("RS29000100000001"))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7202", d.getInf().CONFERMA);
		}
		codiceCampo = "RN00601100000001";
		// This repeats the IMP pattern one step further, also subtracting RN00601000000001, which
		// was checked above.
		IMP = sePositivo((D("RN00600200000001")) - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"));
		E = D("RS17400400000001");
		// D is the scratch field again, loaded from the D method. A present B18 switches it to
		// RS18400200000001 and zeroes E, so RS17400400000001 is not added.
		D = D("RS18400300000001");
		if (checkPresente(L("B18"))) {
			D = D("RS18400200000001");

		}
		if (checkPresente(L("B18"))) {
			E = 0;
		}
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if (isEnteNonResPost()) {
			IMP = sePositivo(D("RN00600700000001")+D("RN00600800000001")-D("RN00600900000001")-D("RN00601000000001"));
		}
		B = max(IMP, (D * A)) ;
		C = B + E;
		// This equality check covers only B12 below 2; the next block handles B12 equal to 3 with
		// a range.
		if (D("B12") < 2) {
			calcolato = round(sePositivo(C));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN00601100000001";

		// For B12 equal to 3 there is no B18 substitution. RS18400300000001 and RS17400400000001
		// are used directly, and the code must fall between B and C, where C is B plus
		// RS17400400000001.
		IMP = sePositivo((D("RN00600200000001")) - D("RN00600500000001") - D("RN00600600000001") - D("RN00601000000001"));
		if (checkAssente(D("RF06600300000001"))) {
			A = 1;
		} else {
			A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		}
		if(isEnteNonResPost()) {
			IMP = sePositivo(D("RN00600700000001")+D("RN00600800000001")-D("RN00600900000001")-D("RN00601000000001"));
		}
		B = max(IMP, (D("RS18400300000001") * A)) ;
		C =  B + D("RS17400400000001");

		if (D("B12") == 3) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().CONFERMA, B, C);
		}
		codiceCampo = "RN00700100000001";
		if (checkAssente(D("RN00601100000001"))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN00601100000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7204", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN00700200000001";
		// A present RN00700100000001 requires RN00700200000001, checked with "PC" rather than
		// "NP".
		if (checkPresente(D("RN00700100000001"))) {
			controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
		}

		codiceCampo = "RN00700300000001";
		calcolato = round(sePositivo(D("RN00700100000001") * D("RN00700200000001") / 100));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7205", d.getInf().CONFERMA, true);

		codiceCampo = "RN00800100000001";
		calcolato = round(sePositivo((D("RN00601100000001")) - D("RN00700100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7206", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN00800200000001";
		// Example: an RN00800100000001 of 100000 gives 24000.
		calcolato = round(sePositivo(D("RN00800100000001") * 0.24));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7207", d.getInf().CONFERMA, true);

		codiceCampo = "RN00900100000001";
		calcolato = round(sePositivo(D("RN00700300000001") + D("RN00800200000001") + (D("RS17400200000001")) + D("RS17400500000001") + D("RS17600200000001") ));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01000100000001";
		calcolato = round(sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7209", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01000200000001";
		calcolato = round(sePositivo(D("RS15600300000001") - D("RQ04301200000001") - D("RQ06201100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01000300000001";
		if( !isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01000400000001";
		// Example: an RN00900100000001 of 40000 gives 12000 as the bound.
		calcolato = round(sePositivo(D("RN00900100000001") * 0.3));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7211", d.getInf().CONFERMA);

		codiceCampo = "RS18400400000001";
		// The division happens only when RN00601000000001 is present; otherwise the fixed 0.24 is
		// used. Example: 24000 over 100000 gives 0.24.
		if (checkPresente(D("RN00700200000001"))  && checkPresente(D("RN00601000000001"))) {
			B = D("RN00900100000001") / D("RN00601000000001");
		} else {
			B = 0.24;
		}
		// The branch order decides which check runs. B18 with RN present comes first, then B12
		// equal to 3 scaled by the RF066 ratio, then B12 below 2 without B18 or B19. The last
		// branch gives an absence check and only matches when RN is absent or B18 is absent.
		if (checkQuadroPresente("RN") && checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS18400200000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);
		} else if (D("B12") == 3) {
			// As in the ratio blocks above, RF066(3) divides only when present; the ratio is 1 otherwise.
			calcolato = round(sePositivo(D("RS18400300000001") * (checkPresente(D("RF06600300000001")) ? abs(D("RF06600200000001")) / abs(D("RF06600300000001")) : 1) * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);
		} else if ((D("B12") < 2) && checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(D("RS18400300000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP, true);
		} else if ((D("B12") == 2 || checkPresente(L("B18")) || checkPresente(L("B19"))) && (checkQuadroAssente("RN") || checkAssente(L("B18")))) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01000500000001";
		// Two checks apply to RN01000500000001: an upper bound with 7213 and a lower bound with
		// 7214.
		calcolato = round(sePositivo(D("RN00900100000001") - D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7213", d.getInf().BLOCCANTE_NO_BP);

		calcolato = round(sePositivo(D("RN01000100000001") + D("RN01000200000001") + D("RN01000300000001") + D("RN01000400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7214", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01000500000001";
		// The third check runs only when RN01100300000001 exceeds RS18400400000001. It also passes
		// the RS173 sum as an extra argument.
		if (D("RN01100300000001") > D("RS18400400000001")) {
			calcolato = round(sePositivo(sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
					- (D("RN01100300000001") + D("RN01000100000001") - D("RS18400400000001") + D("RQ06201400000001") + D("RQ06201000000001") + D("RQ04301500000001") + D("RQ04301100000001")))));
			controllaMinoreUguale(false, codiceCampo, D("RS17300100000001") + D("RS17300200000001") + D("RS17300300000001"), "NP", calcolato, "7215", d.getInf().CONFERMA);
		}

		codiceCampo = "RN01100100000001";
		// The block applies only when the TR002001 sum is exactly 1. It then uses
		// controllaUguaglianza, the plain form rather than the EIns form, with the TR002003 sum as
		// a cap.
		if (sum("TR002001") == 1) {
			calcolato = round(sePositivo(min(sum("TR002003"), sePositivo((D("RN00900100000001") - D("RN01000500000001") + D("RN01100200000001"))) )));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7216", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01100200000001";
		if( !isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01100300000001";
		calcolato = round(sePositivo(sePositivo((D("RN00900100000001") - D("RN01000500000001") + D("RN01100200000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7217", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01200100000001";
		calcolato = round(sePositivo(D("RN00300100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7218", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01300100000001";
		C = sum("RS075008") + sum("RS075009") + sum("RS076008") + sum("RS076009");
		if (D("B12") != 3) {
			calcolato = round(sePositivo(C + (D("CE02600100000001")) + ((D("RF06800300000001"))) + (D("RH01900100000001")) + sum("RL004004")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7219", d.getInf().CONFERMA);
		} else if (D("B12") == 3 || checkPresente(D("RQ06201500000001")) || checkPresente(L("B18"))) {
			calcolato = round(sePositivo(C + (D("CE02600100000001")) + (D("RF06800300000001")) + (D("RH01900100000001")) + sum("RL004004")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7219", d.getInf().CONFERMA);
		}

		codiceCampo = "RN01400100000001";
		// C is what remains after RS18400400000001. The tolerance T comes from the RS102006 codes,
		// and the check is equality without B18 and an upper bound with it.
		C = sePositivo(D("RN01100300000001") - D("RS18400400000001"));
		if (checkAssente(L("B18"))) {
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
			calcolato = round(sePositivo(min(C, sum("RS102006"))));
			controllaUguaglianzaConToll(false, codiceCampo, "NP", calcolato, T, "7220", d.getInf().BLOCCANTE_NO_BP);
		}
		if (checkPresente(L("B18"))) {
			T = getTolleranza1EuroPerOgniCampoPresente("RS102006");
			calcolato = round(sePositivo(min(C, sum("RS102006"))));
			controllaMinoreUgualeConToll(false, codiceCampo, "NP", calcolato, T, "7220", d.getInf().BLOCCANTE_NO_BP);
		}


		codiceCampo = "RN01400100000001";
		// A fixed 16000 ceiling check on the same code, independent of the checks above.
		calcolato = 16000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7221", d.getInf().CONFERMA);

		codiceCampo = "RN01400200000001";
		// Example: RS251(1) 9000 plus (3000 + 3000 + 3000) times 1, divided by 3, gives 9000 plus
		// 3000, so 12000. The second min operand subtracts every sibling code except this one.
		calcolato = round(sePositivo(min(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001")) * 1 / 3,
				D("RN01100300000001") - D("RN01200100000001") - D("RN01300100000001") - D("RN01400100000001") - D("RN01400300000001") - D("RN01400400000001") - D("RS18400400000001"))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7222", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN01400300000001";
		// Same shape as RN01400200000001, with the RS252 codes, and it subtracts RN01400200000001
		// instead of itself.
		calcolato = round(sePositivo(min(D("RS25200100000001") + ((D("RS25200200000001") + D("RS25200300000001") + D("RS25200400000001")) * 1 / 3),
				D("RN01100300000001") - D("RN01200100000001") - D("RN01300100000001") - D("RN01400100000001") - D("RN01400200000001") - D("RN01400400000001") - D("RS18400400000001"))));
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7223", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RN01400400000001";
		if( !isEnteNonResPost()) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01400500000001";
		B = D("RF06800400000001");
		if (checkPresente(L("B18"))) {
			B = 0;
		}
		if ( D("B12") != 3) {
			calcolato = round(sePositivo((B) + ((D("RH01800200000001")) - (D("RH01800100000001")) + sum("RL004007"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA);
		}
		calcolato = round(sePositivo((D("RN01400100000001")) + D("RN01400200000001") + D("RN01400300000001") + D("RN01400400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7224", d.getInf().CONFERMA);

		codiceCampo = "RN01500100000001";
		// This uses controllaAssenza, not the EIns form, when RN02300300000001 is present.
		if (checkPresente(D("RN02300300000001"))) {
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RN01500200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7225", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN01600100000001";
		calcolato = round(sePositivo(D("RN01200100000001") + D("RN01300100000001") + D("RN01400500000001") + D("RN01500200000001") - (D("RN01500100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7226", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01700100000001";
		calcolato = round(D("RN01100300000001") - D("RN01100100000001") - D("RN01600100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7227", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN01800100000001";
		if (checkAssente(L("B18")) && D("B12") != 3) {
			calcolato = round(sePositivo(sum("RU007004") + sum("RU007005") + D("RU40400400000001") + D("RU40400500000001") - D("RQ06201600000001") - D("RQ04301700000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7228", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN01800100000001";
		if (D("RN01700100000001") <= 0) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}
		calcolato = round(sePositivo(D("RN01700100000001") - D("RS18400400000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7229", d.getInf().CONFERMA);

		codiceCampo = "RN01900100000001";
		// RF06800600000001 counts only without B18; the RH, RL and RV terms are always added.
		B = D("RF06800600000001");
		if (checkPresente(L("B18"))) {
			B = 0;
		}
		calcolato = round(sePositivo(B + (D("RH02100100000001")) + sum("RL004006") + sum("RV066001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7230", d.getInf().CONFERMA);

		codiceCampo = "RN02100100000001";
		if (D("B12") != 3) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "RN02100100000001";
		calcolato = round(sePositivo((D("RN01900100000001")) - (D("RN02000100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7231", d.getInf().CONFERMA);

		codiceCampo = "RN02200200000001";
		B = D("RF06800700000001");
		if (checkPresente(L("B18"))) {
			B = 0;
		}	
		// RK01700400000001 counts only when RK01700200000001 equals exactly 1; in any other case A
		// is 0.
		A = D("RK01700400000001");
		if (D("RK01700200000001") != 1) {
			A = 0;
		}
		if (D("B12") != 3) {
			calcolato = round(sePositivo((B) + (D("RH02200100000001")) + sum("RL004008") + A + sum("RK018004") + sum("RK019004")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7232", d.getInf().CONFERMA);
		}

		codiceCampo =  "RN02200300000001";
		// Each RK sum counts only when its matching flag sum equals exactly 1, so duplicate flags
		// adding up to 2 drop that term.
		C = sum("RK010004");
		if (sum("RK010002") != 1) {
			C = 0;
		}	
		B = sum("RK011004");
		if (sum("RK011002") != 1) {
			B = 0;
		}	
		calcolato = round(sePositivo((C) + B));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7233", d.getInf().CONFERMA);

		codiceCampo = "RN02200600000001";
		if (D("B12") != 3) {
			calcolato = round(sePositivo((D("RN02200100000001")) + (D("RN02200200000001")) - (D("RN02200300000001")) + (D("RN02200400000001")) + D("RN02200500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7234", d.getInf().CONFERMA);
		}

		codiceCampo = "RN02300100000001";
		if (sum("TR003001") == 1) {
			calcolato = round(sePositivo(min(sum("TR003003"), sePositivo(D("RN01700100000001") - D("RN01800100000001") - D("RN01900100000001") + D("RN02000100000001") + D("RN02100100000001") - D("RN02200600000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7235", d.getInf().BLOCCANTE_NO_BP);
		} else {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RN02300200000001";
		calcolato = round(sePositivo(D("RN02300300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7236", d.getInf().CONFERMA);

		codiceCampo = "RN02300300000001";	
		calcolato = round(sePositivo(D("RN01700100000001") - D("RN01800100000001") - D("RN01900100000001") + D("RN02000100000001") + D("RN02100100000001") - D("RN02200600000001") - D("RN02300100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7237", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN02400100000001";
		calcolato = round(sePositivo(abs(seNegativo((D("RN01700100000001") - D("RN01800100000001") - D("RN01900100000001") + D("RN02000100000001") + D("RN02100100000001") - D("RN02200600000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7238", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RN02500100000001";
		// RN02500100000001 gets two checks: equality with RK00100100000001, then an upper bound by
		// RN02400100000001, both using code 7239.
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
		calcolato = round(sePositivo(D("RN02400100000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);

		// postliquida runs only after every block above has passed its value to a check.
		super.postliquida();
	}
}
