/*
 * Checks the TN section of a tax-return document against amounts derived from the RF, RJ, RS, RK,
 * RQ, RV, CE and TR sections and from earlier TN fields. Each check is tagged with a message code
 * and a severity taken from d.getInf(). liquidaComponente first runs liquidaCalcolati and the
 * superclass pass, then the checks block by block in field order, then super.postliquida. The
 * superclass fields codiceCampo, calcolato, A, B, riga and rigaI are shared scratch state that
 * each block overwrites. Later blocks read TN fields that earlier blocks target, so the order of
 * the blocks matters.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroTNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro TN
 */
public class QuadroTN extends QuadroTNGenerale {
	/**
	 * Costruttore di quadro
	 *
	 * @param d
	 *            intero modello
	 * @param istanzaModello
	 *            contenuto del modello
	 * @param quadroDaLiquidare
	 *            quadro
	 * @param usaWarning
	 *            se devo usare il nuovo stile di warning
	 */
	public QuadroTN(final Trace d, final ContenutoDocumento istanzaModello, final String quadroDaLiquidare,
			final boolean usaWarning) {
		super(d, istanzaModello, quadroDaLiquidare, usaWarning);
		// The field is assigned again after the superclass constructor returns, so it holds the
		// constructor argument once construction ends.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	/**
	 * Runs the superclass computation, then inizializzaVariabili; liquidaComponente calls it
	 * before its own superclass pass.
	 */
	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {
		// Holds the 8-digit module suffix while the module loops run; it stays null before them.
		String mod = null;
		double PERCENTUALE, REDDITO, PERDITE_RF, PERDITE_NON_COMP;
		// inizializzaVariabili therefore runs twice: once inside liquidaCalcolati and again after
		// the superclass pass at the next step.
		liquidaCalcolati();

		super.liquidaComponente();
		inizializzaVariabili();

		/**
		 * *************************************************************************************************
		 *
		 * INIZIO CONTROLLI
		 *
		 * **************************************************************************************************
		 */

		/** *************** CONTROLLI COMUNI ******************** */
		/** TN000 */
		codiceCampo = "TN00000100000001";
		// TN000 is checked only when the TN section is present at all.
		if (checkQuadroPresente("TN"))
			controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);

		/** TN001 */
		codiceCampo = "TN001A0100000001";
		// TN001A may not exceed the positive part of TN001B; a breach gives the blocking severity,
		// unlike the confirmation checks that follow.
		calcolato = (round((sePositivo(D("TN001B0100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7496", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "TN001A0100000001";
		// REDDITO is the positive part of RF063 plus RF073, replaced by RJ015 when RF is absent;
		// each block below recomputes it so that it does not depend on earlier blocks.
		REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
		if (checkQuadroAssente("RF"))
			REDDITO = sePositivo(D("RJ01500100000001"));

		// The cap is the min of 100000 and 20% of REDDITO: a REDDITO of 300000 gives 60000, while
		// 800000 gives 160000 and so falls under the 100000 term.
		calcolato = (round(sePositivo(min(100000, REDDITO * 0.2))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7497", d.getInf().CONFERMA);

		codiceCampo = "TN001B0100000001";
		REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
		if (checkQuadroAssente("RF"))
			REDDITO = sePositivo(D("RJ01500100000001"));

		calcolato = (round(sePositivo(min(70000, REDDITO * 0.1))));
		// The 10% share of REDDITO is capped by 70000 (REDDITO 500000 gives 50000). This overload
		// also receives TN001B minus TN001A as an extra value before the format.
		controllaMinoreUguale(false, codiceCampo, D("TN001B0100000001") - D("TN001A0100000001"), "NP",
				calcolato, "7498", d.getInf().CONFERMA);

		/** TN00100200000001 */
		codiceCampo = "TN00100200000001";
		REDDITO = sePositivo(D("RF06300100000001") + D("RF07300200000001"));
		if (checkQuadroAssente("RF"))
			REDDITO = sePositivo(D("RJ01500100000001"));

		// For example, REDDITO 500000 and TN001B 50000 give an expected 450000 for TN001002.
		calcolato = (round(sePositivo(REDDITO - D("TN001B0100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7499", d.getInf().CONFERMA);

		/** TN00200100000001 */
		codiceCampo = "TN00200100000001";
		// PERDITE_RF is built from seNegativo of the RF063 plus RF073 sum, passed through abs.
		PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
		// For non-operating entities, a positive RS125, a present RF058003 or a non-positive
		// PERDITE_RF each require TN002001 to be absent; TN002003 uses the same condition below.
		if (!isSoggettoOperativo()
				&& (D("RS12500100000001") > 0 || checkPresente(D("RF05800300000001")) || PERDITE_RF <= 0))
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);

		/** TN00200200000001 */
		codiceCampo = "TN00200200000001";
		PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
		// PERDITE_NON_COMP is RF060 less RF072 and is used only when RF058003 is present.
		PERDITE_NON_COMP = D("RF06000100000001") - D("RF07200100000001");
		// Operating entities are checked against RF (or RJ without RF); the others against RS125.
		if (isSoggettoOperativo()) {

			// Without RF, the expected value comes from abs of the negative part of RJ015.
			if (checkQuadroAssente("RF")) {
				calcolato = (round(
						sePositivo(abs(seNegativo(D("RJ01500100000001"))))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500", d.getInf().CONFERMA);
			}
			if (checkQuadroPresente("RF")) {
				// With RF, RF058003 selects the base: zero uses PERDITE_RF, present uses
				// PERDITE_NON_COMP; both have TN002001 subtracted.
				if (D("RF05800300000001") == 0) {
					calcolato = (round(
							sePositivo(PERDITE_RF - D("TN00200100000001"))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500",
							d.getInf().CONFERMA);
				}

				if (checkPresente(D("RF05800300000001"))) {
					calcolato = (round(
							sePositivo(PERDITE_NON_COMP
									- D("TN00200100000001"))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500",
							d.getInf().CONFERMA);
				}

			}
		} else if (!isSoggettoOperativo()) {
			// This condition is the negation of the one that empties TN002001. For example,
			// PERDITE_RF 50000, TN002001 10000 and RS125 -25000 give min(40000, 25000) = 25000.
			if (D("RS12500100000001") < 0 && checkAssente(D("RF05800300000001")) && PERDITE_RF > 0) {
				calcolato = (round(
						sePositivo(min(PERDITE_RF - D("TN00200100000001"), abs(D("RS12500100000001"))))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7500",
						d.getInf().CONFERMA);
			} else {
				controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
			}
		}

		/** TN00200300000001 */
		codiceCampo = "TN00200300000001";
		PERDITE_RF = abs(seNegativo(D("RF06300100000001") + D("RF07300200000001")));
		if (!isSoggettoOperativo()
				&& (D("RS12500100000001") > 0 || checkPresente(D("RF05800300000001")) || PERDITE_RF <= 0))
			controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().CONFERMA);
		else if (checkPresente(D("TN00200200000001")))
			controllaPresenza(false, codiceCampo, "NU", d.getInf().CONFERMA);

		/** TN00200400000001 */
		codiceCampo = "TN00200400000001";
		// The sign of TN002003 selects the rule. When it is non-negative, the cap is the min of
		// TN002002 and TN002003, each plus RS184005. When it is negative, the field must equal
		// RS184005.
		if (D("TN00200300000001") >= 0) {
			calcolato = (round(sePositivo(min(D("TN00200200000001") + D("RS18400500000001"),
					D("TN00200300000001") + D("RS18400500000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7501", d.getInf().CONFERMA);
		}
		if (D("TN00200300000001") < 0) {
			calcolato = (round(sePositivo(D("RS18400500000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7502", d.getInf().CONFERMA);
		}
		/** TN003 */
		codiceCampo = "TN00300100000001";
		// The share is 80%, or 100% when B66 is 3: TN001002 of 450000 caps TN003001 at 360000, or
		// at 450000.
		PERCENTUALE = 0.80; // 80 %
		if (D("B66") == 3)
			PERCENTUALE = 1;// 100%
		calcolato = (round(sePositivo(D("TN00100200000001") * PERCENTUALE)));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7503", d.getInf().CONFERMA);

		codiceCampo = "TN00300200000001";
		// TN003002 is limited to what TN003001 leaves of TN001002.
		calcolato = (round(sePositivo((D("TN00100200000001") - D("TN00300100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7504", d.getInf().CONFERMA);

		codiceCampo = "TN00300400000001";
		// TN003004 must equal the positive part of the sum of TN003001 to TN003003.
		calcolato = (round(sePositivo(
				(D("TN00300100000001") + D("TN00300200000001")) + D("TN00300300000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7505", d.getInf().CONFERMA);

		/** TN00400100000001 */
		codiceCampo = "TN00400100000001";
		// Both branches start from the min of RF058003 and the positive part of RF063.
		// Non-operating entities take the max of that and RS125 and use message 7016 instead of
		// 7015.
		if (isSoggettoOperativo()) {
			calcolato = (round(sePositivo(
					min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
		} else {
			calcolato = (round(sePositivo(max(
					min(D("RF05800300000001"), sePositivo(D("RF06300100000001"))),
					D("RS12500100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA);
		}

		/** TN00400200000001 */
		codiceCampo = "TN00400200000001";
		// A is reused as scratch here for TN001002 less TN003004. TN004002 is the max of A and
		// TN004001, and a mismatch is blocking.
		A = D("TN00100200000001") - D("TN00300400000001");
		calcolato = (round(sePositivo(max(A, D("TN00400100000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7506", d.getInf().BLOCCANTE_NO_BP);

		/** TN00400300000001 */
		codiceCampo = "TN00400300000001";
		// TN004003, TN004004 and TN004005 draw in turn on what TN004002 leaves after RS184003 and
		// the earlier draws. With TN004002 100000, RS184003 10000 and an RS164/RS165 sum of 30000,
		// TN004003 is 30000 and 60000 remains.
		calcolato = (round(sePositivo(min(
				(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001"))
						+ D("RS16500400000001"),
				sePositivo(D("TN00400200000001") - D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7507", d.getInf().CONFERMA);

		/** TN00400400000001 */
		codiceCampo = "TN00400400000001";
		// Continuing the example, an RS113012 less RS113013 of 20000 gives TN004004 20000, leaving
		// 40000 for TN004005.
		calcolato = (round(sePositivo(min(D("RS11301200000001") - D("RS11301300000001"),
				sePositivo(
						(D("TN00400200000001") - D("TN00400300000001")) - D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7508", d.getInf().CONFERMA);

		/** TN00400500000001 */
		codiceCampo = "TN00400500000001";
		// Continuing the example, an RS290 of 50000 against the 40000 left gives TN004005 40000,
		// leaving 10000.
		calcolato = (round(sePositivo(min(D("RS29000100000001"),
				sePositivo(((D("TN00400200000001") - D("TN00400300000001"))
						- D("TN00400400000001")) - D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7509", d.getInf().CONFERMA);

		/** TN00400600000001 */
		codiceCampo = "TN00400600000001";
		// TN004006 is the max of RS184003 plus RS174004 and the remainder plus RS174004. With the
		// remainder 10000 and RS174004 5000, both terms are 15000.
		calcolato = (round(sePositivo(max((D("RS18400300000001") + D("RS17400400000001")),
				((
						((
								(D("TN00400200000001") - D("TN00400300000001"))
										- D("TN00400400000001"))
								- D("TN00400500000001"))
								+ D("RS17400400000001")))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7510", d.getInf().BLOCCANTE_NO_BP);

		/** TN005 */
		codiceCampo = "TN00500100000001";
		// TN005001 has a lower bound, not a cap: RF068006 plus sum("RV066001").
		calcolato = (round(sePositivo((D("RF06800600000001") + sum("RV066001")))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7511", d.getInf().CONFERMA);

		/** TN007 */
		codiceCampo = "TN00700100000001";
		// TN005 less TN006 is handed down in turn to TN007, TN008 and TN009, each limited to what
		// the earlier ones leave.
		calcolato = (round(sePositivo((D("TN00500100000001") - D("TN00600100000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7512", d.getInf().CONFERMA);

		/** TN008 */
		codiceCampo = "TN00800100000001";
		calcolato = (round(sePositivo((D("RK00100100000001")))));
		// TN008 gets two checks: equality with RK001 (7023), then the ceiling from the chain
		// (7513).
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7023", d.getInf().CONFERMA);

		calcolato = (round(sePositivo(
				(D("TN00500100000001") - D("TN00600100000001")) - D("TN00700100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7513", d.getInf().CONFERMA);

		codiceCampo = "TN00900100000001";
		calcolato = (round(sePositivo(((D("TN00500100000001") - D("TN00600100000001"))
				- D("TN00700100000001")) - D("TN00800100000001"))));
		// TN009 must equal whatever TN007 and TN008 leave of TN005 less TN006.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7514", d.getInf().CONFERMA);

		/** TN01000100000001 */
		codiceCampo = "TN01000100000001";
		// A and B are reused. When B is at least 0, TN010001 must lie between A and A+B. When B is
		// negative, it must equal the positive part of A+B: A 1000 with B -300 gives 700, and with
		// B -1500 gives 0.
		A = sum("RS171002");
		B = ((D("RS17200200000001") + D("RS17200300000001")) + D("RS17200400000001")
				- D("RQ06201000000001")) - D("RQ04301100000001");
		if (B >= 0) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP, A, A + B);
		}
		if (B < 0) {
			calcolato = (round((sePositivo(sePositivo(A + B)))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7515", d.getInf().BLOCCANTE_NO_BP);

		}
		/** TN01000200000001 */
		codiceCampo = "TN01000200000001";
		// TN010002 may not exceed sum("RS156002"); a breach is blocking.
		calcolato = (round((sePositivo(sum("RS156002")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP);

		// MODULI
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// Util.formNum(8, m) supplies the suffix that completes each 16-character code, as
			// with 00000001 in the fixed codes above.
			mod = Util.formNum(8, m);

			/** TN011001 */
			codiceCampo = "TN011001" + mod;
			if (checkPresente(D("TN011005" + mod)))
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

			/** TN011002 */
			codiceCampo = "TN011002" + mod;
			// When B63 is 31/12/2018, TN011002 must differ from 2019. The code in TN011001 then
			// sets a minimum year: 5 gives 2012, 6 or 7 give 2015, 8 gives 2016 and 9 gives 2018.
			if (data1UgualeAData2(S("B63"), "31/12/2018")) {
				calcolato = 2019;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 5) {
				calcolato = 2012; // ANNO
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 6 || D("TN011001" + mod) == 7) {

				calcolato = (2015); // ANNO
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 8) {
				calcolato = 2016; // ANNO
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7032", d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 9) {

				calcolato = (2018); // ANNO
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);
			}

			/** TN011003 */
			codiceCampo = "TN011003" + mod;
			// The allowed TN011003 values depend on the TN011002 year. 2017 is tested before the
			// at-least-2018 branch, 2013 only matches exactly, and any other year, such as 2015,
			// requires the field to be absent.
			if (L("TN011002" + mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7034", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3 });

			} else if (L("TN011002" + mod) == 2013) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7035", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1 });

			} else if (L("TN011002" + mod) >= 2018) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7036", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 2, 3, 4 });

			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}

			/** TN011005 */
			codiceCampo = "TN011005" + mod;
			if (checkPresente(D("TN011004" + mod))) {
				calcolato = (round((sePositivo(D("TN011004" + mod)))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7516", d.getInf().BLOCCANTE_NO_BP);
			}

			/** TN011006 */
			codiceCampo = "TN011006" + mod;
			if (checkPresente(D("TN011009" + mod)))
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

			/** TN011007 */
			codiceCampo = "TN011007" + mod;
			// TN011007 must be absent before 2017 and take a value from 0 to 6 for 2017; later
			// years get no check here.
			if (L("TN011006" + mod) < 2017) {
				controllaAssenzaEIns(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			} else if (L("TN011006" + mod) == 2017) {
				controllaCampoInclusoNelRange(false, codiceCampo, "N1", "7038", d.getInf().BLOCCANTE_NO_BP,
						new int[] { 0, 1, 2, 3, 4, 5, 6 });

			}

			/** TN011009 */
			codiceCampo = "TN011009" + mod;
			// Together with the TN011006 check above, TN011006 and TN011009 each require the other
			// when present.
			if (checkPresente(L("TN011006" + mod)))
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			// When TN011008 is present, TN011009 may not exceed its positive part.
			if (checkPresente(D("TN011008" + mod))) {
				calcolato = round(sePositivo(D("TN011008" + mod)));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7517", d.getInf().BLOCCANTE_NO_BP);

			}

		}

		/** TN012 */
		codiceCampo = "TN01200100000001";
		// TN012 to TN016002 have lower bounds, not caps, built from the RF068 columns and CE026.
		calcolato = (round(sePositivo(D("CE02600100000001") + D("RF06800300000001"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7040", d.getInf().CONFERMA);

		/** TN013 */
		codiceCampo = "TN01300100000001";
		calcolato = (round(sePositivo(D("RF06800200000001"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006", d.getInf().CONFERMA);

		codiceCampo = "TN01300200000001";
		calcolato = (round(sePositivo(D("RF06800800000001"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007", d.getInf().CONFERMA);

		/** TN014 */
		codiceCampo = "TN01400100000001";
		// TN014001 is capped by TN014002, which is itself bounded below by RF068004.
		calcolato = (round((sePositivo(D("TN01400200000001")))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7518", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "TN01400200000001";
		calcolato = (round(sePositivo(D("RF06800400000001"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7042", d.getInf().CONFERMA);

		/** TN015 */
		codiceCampo = "TN01500100000001";
		calcolato = (round(sePositivo(D("RF06800500000001"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7519", d.getInf().CONFERMA);

		/** TN016 */
		codiceCampo = "TN01600200000001";
		A = D("RK01700400000001");
		// RK017004 counts only when RK017002 is 1; otherwise A is zeroed before the sum.
		if (D("RK01700200000001") != 1)
			A = 0;
		calcolato = (round(
				sePositivo(
						(D("RF06800700000001") + A) + sum("RK018004") + sum("RK019004"))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7520", d.getInf().CONFERMA);

		codiceCampo = "TN01600300000001";

		// The expected TN016003 comes from sommaCondizionata over the RK10 and RK11 rows with the
		// arguments as given.
		calcolato = (round(
				sePositivo(sommaCondizionata(4, "RK10", "RK11", 2, 1.0))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7045", d.getInf().CONFERMA);

		codiceCampo = "TN01600500000001";
		// TN016005 is TN016001 plus TN016002, less TN016003, plus TN016004.
		calcolato = (round(
				sePositivo(((D("TN01600100000001") + D("TN01600200000001"))
						- D("TN01600300000001")) + D("TN01600400000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7521", d.getInf().CONFERMA);

		/** TN017 */
		codiceCampo = "TN01700100000001";
		// Both terms subtract TN004004 first: RS113012 less RS113013 of 20000, RS113011 of 15000
		// and TN004004 of 5000 give 15000 less 10000, so 5000.
		calcolato = (round(
				sePositivo(sePositivo(D("RS11301200000001") - D("RS11301300000001")
						- D("TN00400400000001"))
						- sePositivo(D("RS11301100000001") - D("TN00400400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7522", d.getInf().CONFERMA);

		codiceCampo = "TN01700200000001";
		// A measures how far the RS165 columns cover TN004003. A shortfall reduces RS164: RS165
		// 20000 against TN004003 30000 gives A -10000, so RS164 40000 expects 30000.
		A = (D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"))
				- D("TN00400300000001");
		if (A >= 0) {
			calcolato = (round(sePositivo(D("RS16400100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7523", d.getInf().CONFERMA);
		} else {
			calcolato = (round(sePositivo(D("RS16400100000001") + A)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7523", d.getInf().CONFERMA);
		}

		codiceCampo = "TN01700300000001";
		// TN017003 is the min of TR001004 and TN004006, and a mismatch is blocking.
		calcolato = (round(
				sePositivo(min(D("TR00100400000001"), D("TN00400600000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7524", d.getInf().BLOCCANTE_NO_BP);

		// Modulo TN02
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);
			// Rows 22 to 24 share one layout; riga from getRiga builds codes as "TN" + riga +
			// column + mod.
			for (rigaI = 22; rigaI <= 24; rigaI++) {
				riga = getRiga(rigaI);

				/** TN02R001xxx */
				codiceCampo = "TN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				/** TN02R002xxx */
				codiceCampo = "TN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				/** TN02R004xxx */
				codiceCampo = "TN" + riga + "004" + mod;
				calcolato = (round(
						sePositivo(D("TN" + riga + "005" + mod))));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7525", d.getInf().CONFERMA);

			}

			// Rows 25 to 29 use a different layout, in which column 001 carries the DA format and
			// column 002 carries N3.
			for (rigaI = 25; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);

				/** TN02R001xxx */
				codiceCampo = "TN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod))
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "TN" + riga + "001" + mod;
				// Column 001 gets a second check on the same code: when CE is absent it must be
				// empty, independently of the row having data.
				if (checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}

				/** TN02R002xxx */
				codiceCampo = "TN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);

				}

				/** TN02R003xxx */
				codiceCampo = "TN" + riga + "003" + mod;
				// Together with the next block, this makes a row with data need at least one of
				// columns 003 and 004.
				if (isPresenteDatoNelRigo("TN" + riga, mod)
						&& checkAssente(D("TN" + riga + "004" + mod)))
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);

				/** TN02R004xxx */
				codiceCampo = "TN" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)
						&& checkAssente(D("TN" + riga + "003" + mod)))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

			}

		}

		/**
		 * *********************************************************************************************
		 *
		 * FINE controlli
		 *
		 * *********************************************************************************************
		 *
		 */

		super.postliquida();
	}
}
