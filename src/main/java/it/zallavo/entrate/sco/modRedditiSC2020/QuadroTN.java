/*
 * Checks the fields of section TN of a document: for each field it works out an expected value
 * from other sections (RF, RJ, RS, RK, RQ, RV, CE, TR), from the header fields B63 and B66 and
 * from TN fields earlier in the method, then passes it to an inherited check together with a
 * message code and a severity taken from d.getInf(). The class overrides only three hooks of
 * QuadroTNGenerale, and liquidaComponente drives the whole pass. It runs liquidaCalcolati, then
 * the parent's liquidaComponente, resets variables, goes through the fields in a fixed order and
 * ends with super.postliquida. The blocks share the inherited fields codiceCampo, calcolato, A, B,
 * riga and rigaI, and each block overwrites them before it uses them. Repeated rows are checked in
 * loops over module numbers 1 to getNumMaxMod.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroTNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che rappresenta il QuadroTN.
 */
public class QuadroTN extends QuadroTNGenerale {

	/**
	 * Costruttore.
	 * 
	 * @param d                 traccia globale
	 * @param doc               contenuto del documento
	 * @param quadroDaLiquidare quadro da liquidare
	 * @param usaWarning        arriva flag per testare eventuali messaggi diversi da
	 *                          quelli di default
	 */
	public QuadroTN(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare,
			boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The parent constructor already receives usaWarning, and the inherited field is assigned
		// again here once that constructor has returned.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();

	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		// inizializzaVariabili runs after the parent's calculated-field step, so any working
		// variables that step leaves behind are reset before the checks.
		inizializzaVariabili();
	}

	@Override
	protected void liquidaComponente() {

		// Order matters: the calculated step runs first, then the parent's component step, then a
		// second reset, so the TN checks below start from freshly initialised variables.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		// TN00000100000001
		codiceCampo = "TN00000100000001";
		if (checkQuadroPresente("TN")) {
			controllaPresenza(false, codiceCampo, "N1", d.getInf().CONFERMA);
		}
		// TN00100100000001
		codiceCampo = "TN00100100000001";
		// Field TN001001 is compared against the value of TN001002 after sePositivo and round,
		// with message 7524 at the BLOCCANTE_NO_BP severity.
		calcolato = round(sePositivo(D("TN00100200000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7524", d.getInf().BLOCCANTE_NO_BP);

		// TN00100100000001
		codiceCampo = "TN00100100000001";
		// The base amount is RF063001 plus RF073002, and RJ015001 replaces it when section RF is
		// absent. The same derivation is repeated in the next two blocks.
		double REDDITO = sePositivo(D("RF06300100000001") +
				D("RF07300200000001"));
		if (checkQuadroAssente("RF")) {
			REDDITO = sePositivo(D("RJ01500100000001"));
		}
		// Twenty percent of the base, capped at 100000: a base of 300000 gives 60000, and a base
		// of 600000 gives 120000, so the cap of 100000 is what min returns.
		calcolato = round(sePositivo(min(100000, (REDDITO *
				0.2))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7525", d.getInf().CONFERMA);
		// TN00100200000001
		codiceCampo = "TN00100200000001";
		REDDITO = sePositivo(D("RF06300100000001") +
				D("RF07300200000001"));
		if (checkQuadroAssente("RF")) {
			REDDITO = sePositivo(D("RJ01500100000001"));
		}
		// Ten percent of the base, capped at 70000: a base of 400000 gives 40000. This overload
		// also receives TN001002 minus TN001001 as an extra operand.
		calcolato = round(sePositivo(min(70000, (REDDITO *
				0.1))));
		controllaMinoreUguale(false, codiceCampo, D("TN00100200000001") -
				D("TN00100100000001"), "NP", calcolato,
				"7526", d.getInf().CONFERMA);
		// TN00100300000001
		codiceCampo = "TN00100300000001";
		REDDITO = sePositivo(D("RF06300100000001") +
				D("RF07300200000001"));
		if (checkQuadroAssente("RF")) {
			REDDITO = sePositivo(D("RJ01500100000001"));
		}
		// The expected TN001003 is the base minus TN001002. It reads TN001002 as it stands after
		// that field's own checks above have run.
		calcolato = round(sePositivo(REDDITO -
				D("TN00100200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
				"7527", d.getInf().CONFERMA);
		// TN00200100000001

		double PERDITE_RF;
		codiceCampo = "TN00200100000001";
		// PERDITE_RF is the absolute value of whatever seNegativo keeps of RF063001 plus RF073002.
		// With -5000 and 1000 the sum is -4000, which gives 4000.
		PERDITE_RF = abs(seNegativo(D("RF06300100000001") +
				D("RF07300200000001")));
		// For a subject that is not operating, TN002001 goes to controllaAssenzaEIns when RS125 is
		// positive, when RF058003 is present, or when PERDITE_RF is not positive.
		if (!isSoggettoOperativo() && ((D("RS12500100000001") > 0) ||
				(checkPresente(D("RF05800300000001"))) || (PERDITE_RF <= 0))) {
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		// TN00200200000001
		codiceCampo = "TN00200200000001";

		PERDITE_RF = abs(seNegativo(D("RF06300100000001") +
				D("RF07300200000001")));
		// PERDITE_NON_COMP is RF060001 minus RF072001. It is used only when the RF058003 flag is
		// present.
		double PERDITE_NON_COMP = D(
				"RF06000100000001") -
				D("RF07200100000001");


		// For an operating subject the expected TN002002 depends on section RF. Without RF it
		// comes from the negative part of RJ015. With RF it is PERDITE_RF or PERDITE_NON_COMP,
		// chosen by RF058003, minus TN002001. All branches report message 7528.
		if (isSoggettoOperativo()) {

			// controllo se il quadro RF è assente
			if (checkQuadroAssente("RF")) {  /* si utilizza il valore assoluto della parte negativa di RJ015 */
				calcolato = round(sePositivo(abs(seNegativo(D("RJ01500100000001")))));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7528", d.getInf().CONFERMA);
			}
			// controllo la presenza del quadro RF
			if (checkQuadroPresente("RF")) {  /*se presente deve essere uguale alle perdite potenziali se non è presente l'apposito check RF058*/
				if (D("RF05800300000001") == 0) {
					calcolato = round(sePositivo(PERDITE_RF -
							D("TN00200100000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7528", d.getInf().CONFERMA);
				}
				if (checkPresente(D("RF05800300000001"))) {  /*se presente deve essere uguale alle perdite non compensabili se è presente l'apposito check RF058*/
					// controllo le perdite non compensabili
					calcolato = round(sePositivo(PERDITE_NON_COMP -
							D("TN00200100000001")));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7528", d.getInf().CONFERMA);
				}
			}
		} else {
			// contollo in RS125
			if (!isSoggettoOperativo()) {
				/*se il campo insieme a RF058 e' assente vengono controllate le PERDITE_RF con RS125*/
				if ((D("RS12500100000001") < 0) && checkAssente(D(
						"RF05800300000001")) && (PERDITE_RF > 0)) {
					// The expected value is the smaller of PERDITE_RF minus TN002001 and the
					// absolute value of RS125. With losses of 8000, TN002001 at 1000 and RS125 at
					// -5000, the result is 5000.
					calcolato = round(sePositivo(min(PERDITE_RF -
							D("TN00200100000001"), abs(D("RS12500100000001")))));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7528", d.getInf().CONFERMA);
				} else {
					controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().CONFERMA);
				}
			}
		}

		// TN00200300000001
		codiceCampo = "TN00200300000001";
		PERDITE_RF = abs(seNegativo(D("RF06300100000001") +
				D("RF07300200000001")));
		// The condition is the same as for TN002001. When it does not hold, TN002003 is required
		// only if TN002002 is present.
		if (!isSoggettoOperativo() && ((D("RS12500100000001") > 0) ||
				(checkPresente(D("RF05800300000001"))) || (PERDITE_RF <= 0))) {
			controllaAssenzaEIns(false, codiceCampo, "NU", d.getInf().CONFERMA);
		} else if (checkPresente(D("TN00200200000001"))) {
			controllaPresenza(false, codiceCampo, "NU", d.getInf().CONFERMA);
		}

		// TN00200400000001
		codiceCampo = "TN00200400000001";
		// The two conditions split TN002003 by sign, so for any ordinary value exactly one of
		// messages 7529 and 7530 applies.
		if (D("TN00200300000001") >= 0) {
			// Each operand of min adds RS184005, so the bound is the smaller of TN002002 and
			// TN002003, plus RS184005.
			calcolato = round(sePositivo(min((D(
					"TN00200200000001") +
					D("RS18400500000001")),
					(D("TN00200300000001") + D(
							"RS18400500000001")))));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7529",
					d.getInf().CONFERMA);
		}
		if (D("TN00200300000001") < 0) {
			calcolato = round(sePositivo(
					D("RS18400500000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7530",
					d.getInf().CONFERMA);
		}
		// TN00300100000001
		codiceCampo = "TN00300100000001";
		// The ratio defaults to 0.8 and becomes 1 when B66 equals 3, or when TR001001 is present
		// and TR000000 is absent. With TN001003 at 50000 the bound is 40000 or 50000.
		double PERCENTUALE = 0.8;
		if (D("B66") == 3 || (checkPresente(D(
				"TR00100100000001")) &&
				checkAssente(L("TR00000000000001")))) {
			PERCENTUALE = 1;
		}
		calcolato = round(sePositivo((D(
				"TN00100300000001") *
				PERCENTUALE)));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7531",
				d.getInf().CONFERMA);

		// TN00300200000001
		codiceCampo = "TN00300200000001";
		// With TN001003 at 50000 and TN003001 at 40000, TN003002 may not exceed 10000.
		calcolato = round(sePositivo((D(
				"TN00100300000001") -
				D("TN00300100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7532",
				d.getInf().CONFERMA);

		// TN00300400000001
		codiceCampo = "TN00300400000001";
		calcolato = round(sePositivo((D(
				"TN00300100000001") +
				D("TN00300200000001")) +
				D("TN00300300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
				"7533", d.getInf().CONFERMA);

		// TN00400100000001
		codiceCampo = "TN00400100000001";

		// Operating subjects use the smaller of RF058003 and the positive part of RF063001
		// (message 7015). Other subjects also take the max with RS125 (message 7016).
		if (isSoggettoOperativo()) {
			calcolato = round(sePositivo(min(D(
					"RF05800300000001"),
					sePositivo(D("RF06300100000001")))));
			controllaUguaglianzaEIns(false, codiceCampo,
					"NP", calcolato, "7015", d.getInf().CONFERMA);

		} else {
			calcolato = round(sePositivo(
					max(min(D("RF05800300000001"),
							sePositivo(D("RF06300100000001"))),
							D("RS12500100000001"))));
			controllaUguaglianzaEIns(false, codiceCampo,
					"NP", calcolato, "7016", d.getInf().CONFERMA);

		}

		// TN00400200000001

		codiceCampo = "TN00400200000001";
		// A holds TN001003 minus TN003004, and the larger of A and TN004001 gives the expected
		// TN004002.
		A = (D("TN00100300000001") -
				D("TN00300400000001"));
		calcolato = round(sePositivo(max(A,
				D("TN00400100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7534",
				d.getInf().BLOCCANTE_NO_BP);

		// TN00400300000001
		codiceCampo = "TN00400300000001";
		// TN004003 to TN004006 form a chain: each caps an RS amount by what is left of TN004002
		// after RS184003 and the fields before it. With TN004002 at 10000, RS184003 at 2000 and an
		// RS164/RS165 total of 3000, TN004003 is 3000, which leaves 5000 for TN004004.
		calcolato = round(sePositivo(min((D(
				"RS16400100000001") +
				D("RS16500200000001") +
				D("RS16500300000001") +
				D("RS16500400000001")),
				sePositivo(
						(D("TN00400200000001") -
								D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7535",
				d.getInf().CONFERMA);

		// TN00400400000001
		codiceCampo = "TN00400400000001";
		calcolato = round(sePositivo(min((D(
				"RS11301200000001") -
				D("RS11301300000001")),
				sePositivo(
						((D("TN00400200000001") -
								D("TN00400300000001")) -
								D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7536",
				d.getInf().CONFERMA);

		// TN00400500000001
		codiceCampo = "TN00400500000001";
		calcolato = round(sePositivo(min((((D(
				"RS29000100000001") +
				D("RS29000200000001")) +
				D("RS29000300000001")) +
				D("RS29000400000001")) +
				D("RS29000500000001"),
				sePositivo((((D(
						"TN00400200000001") -
						D("TN00400300000001")) -
						D("TN00400400000001")) -
						D("RS18400300000001"))))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7537",
				d.getInf().CONFERMA);

		// TN00400600000001
		codiceCampo = "TN00400600000001";
		// The larger of RS184003 and the remainder of TN004002 is taken, and RS174004 is added to
		// both sides before the max.
		calcolato = round(sePositivo(max((D(
				"RS18400300000001") +
				D("RS17400400000001")),
				((((D(
						"TN00400200000001") -
						D("TN00400300000001")) -
						D("TN00400400000001")) -
						D("TN00400500000001")) +
						D("RS17400400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7538",
				d.getInf().BLOCCANTE_NO_BP);

		// TN00500100000001
		codiceCampo = "TN00500100000001";
		calcolato = round(sePositivo((D(
				"RF06800600000001") +
				sum("RV066001"))));
		// Unlike the blocks around it, this uses controllaMaggioreUguale with the RF068006 plus
		// RV066001 total.
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7539",
				d.getInf().CONFERMA);

		// TN00700100000001
		codiceCampo = "TN00700100000001";
		calcolato = round(sePositivo((D(
				"TN00500100000001") -
				D("TN00600100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7540",
				d.getInf().CONFERMA);

		// TN00800100000001

		codiceCampo = "TN00800100000001";
		// TN008001 gets two checks: an equality with RK001001 (message 7023), then an upper bound
		// equal to the remainder of TN005001 after TN006001 and TN007001.
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7023",
				d.getInf().CONFERMA);
		calcolato = round(sePositivo(((D(
				"TN00500100000001") -
				D("TN00600100000001")) -
				D("TN00700100000001"))));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7541",
				d.getInf().CONFERMA);

		// TN00900100000001
		codiceCampo = "TN00900100000001";
		calcolato = round(sePositivo((((D(
				"TN00500100000001") -
				D("TN00600100000001")) -
				D("TN00700100000001")) -
				D("TN00800100000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
				"7542", d.getInf().CONFERMA);

		// TN01000100000001
		codiceCampo = "TN01000100000001";
		// A is the total of RS171002 and B is the RS172 amounts minus RQ062011 and RQ043011. When
		// B is not negative, TN010001 must lie between A and A+B.
		A = sum("RS171002");
		B = D("RS17200200000001") +
				D("RS17200300000001") +
				D("RS17200400000001") -
				D("RQ06201100000001") -
				D("RQ04301100000001");
		if (B >= 0) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP, A, (A + B));
		}
		if (B < 0) {
			// When B is negative the expected value is the positive part of A+B: A at 1000 and B
			// at -300 give 700.
			calcolato = round(sePositivo(
					sePositivo((A + B))));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"7543", d.getInf().BLOCCANTE_NO_BP);
		}

		// TN01000200000001
		codiceCampo = "TN01000200000001";
		calcolato = round(sePositivo(sum("RS156002")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7028",
				d.getInf().BLOCCANTE_NO_BP);

		// TN011001
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			// mod is m formatted through Util.formNum with width 8. Appended to an eight-character
			// prefix it gives the sixteen-character codes used elsewhere.
			mod = Util.formNum(8, m);
			// TN011001
			codiceCampo = "TN011001" + mod;
			if (checkPresente(D("TN011005" + mod))) {
				controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			// TN011002
			codiceCampo = "TN011002" + mod;
			// When B63 equals 31/12/2019, TN011002 is checked with controllaCampoDiversoDa against
			// 2020.
			if (data1UgualeAData2(S("B63"), "31/12/2019")) {
				calcolato = (2020);
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato,
						"7029",
						d.getInf().BLOCCANTE_NO_BP);
			}
			// The TN011001 codes 5, 6 or 7, 8 and 9 set the lowest year for TN011002: 2012, 2015,
			// 2016 and 2018 respectively. Other codes add no year check.
			if (D("TN011001" + mod) == 5) {
				calcolato = (2012);
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,
						"7030",
						d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 6 || D("TN011001" +
					mod) == 7) {
				calcolato = (2015);
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,
						"7031",
						d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("TN011001" + mod) == 8) {
				calcolato = (2016);
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,
						"7032",
						d.getInf().BLOCCANTE_NO_BP);
			}

			if (D("TN011001" + mod) == 9) {
				calcolato = (2018);
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,
						"7033",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// TN011003
			codiceCampo = "TN011003" + mod;
			// The allowed set for TN011003 depends on the year in TN011002: 2017 allows {0,2,3},
			// 2013 allows {0,1}, 2018 or later allows {0,2,3,4}, and any other year goes to
			// controllaAssenzaEIns.
			if (L("TN011002" + mod) == 2017) {
				controllaCampoInclusoNelRange(false,
						codiceCampo, "N1",
						"7034",
						d.getInf().BLOCCANTE_NO_BP, new int[]{0,
						2, 3});
			} else if (L("TN011002" + mod) == 2013) {
				controllaCampoInclusoNelRange(false,
						codiceCampo, "N1", "7035",
						d.getInf().BLOCCANTE_NO_BP, new int[]{0,
						1});
			} else if (L("TN011002" + mod) >= 2018) {
				controllaCampoInclusoNelRange(false,
						codiceCampo, "N1", "7036",
						d.getInf().BLOCCANTE_NO_BP, new int[]{0,
						2, 3, 4});
			} else {
				controllaAssenzaEIns(false, codiceCampo, "N1",
						d.getInf().BLOCCANTE_NO_BP);
			}
			// TN011005
			codiceCampo = "TN011005" + mod;
			if (checkPresente(D("TN011004" + mod))) {
				calcolato = round(sePositivo(
						D("TN011004" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,
						"7544",
						d.getInf().BLOCCANTE_NO_BP);

			}

			// TN011006
			codiceCampo = "TN011006" + mod;
			if (checkPresente(D("TN011009" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "TN011007" + mod;
			// TN011007 goes to controllaAssenzaEIns before 2017, must be in 0 to 6 for 2017, and
			// is not checked for later years.
			if ((L("TN011006" + mod) < 2017)) {
				controllaAssenzaEIns(false, codiceCampo, "N1",
						d.getInf().BLOCCANTE_NO_BP);
			} else if ((L("TN011006" + mod) == 2017)) {
				controllaCampoInclusoNelRange(false,
						codiceCampo, "N1",
						"7038",
						d.getInf().BLOCCANTE_NO_BP, new int[]{0,
						1, 2, 3, 4, 5, 6});
			}
			// TN011009
			codiceCampo = "TN011009" + mod;
			// TN011006 and TN011009 require each other: each is checked for presence when the
			// other is present.
			if (checkPresente(L(
					"TN011006" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
			if (checkPresente(D("TN011008" + mod))) {
				calcolato = round(sePositivo(
						D("TN011008" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,
						"7545",
						d.getInf().BLOCCANTE_NO_BP);
			}
			// TN011010
			codiceCampo = "TN011010" + mod;

			if (checkPresente(D("TN011012" + mod))) {
				controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
			}
			// With TN011012 present and B63 equal to 31/12/2019, TN011010 must equal 2019. In
			// every other case, including TN011012 absent, it must not exceed 2020.
			if ((checkPresente(D("TN011012" + mod))) &&
					data1UgualeAData2(S("B63"), "31/12/2019")) {
				calcolato = (2019);
				controllaUguaglianza(false, codiceCampo, "DA", calcolato,
						"7040",
						d.getInf().BLOCCANTE_NO_BP);
			} else {
				calcolato = (2020);
				controllaMinoreUguale(false, codiceCampo, "DA", calcolato,
						"7041",
						d.getInf().BLOCCANTE_NO_BP);
			}

			// TN011011
			codiceCampo = "TN011011" + mod;
			// TN011011 is reset for absence only when the TN011010 year is absent.
			if (checkAssente(L(
					"TN011010" + mod))) {
				controllaAssenzaEIns(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// TN01200100000001
		codiceCampo = "TN01200100000001";
		// CE026001 counts toward the lower bound only when both RQ043015 and RQ062015 are absent.
		// Otherwise only RF068003 is used.
		if (checkAssente(D("RQ04301500000001")) &&
				checkAssente(D("RQ06201500000001"))) {
			calcolato = round(sePositivo((D(
					"CE02600100000001") +
				D("RF06800300000001"))));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7042",
					d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(
					D("RF06800300000001")));
			controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7043",
					d.getInf().CONFERMA);
		}

		// TN01300100000001
		codiceCampo = "TN01300100000001";
		calcolato = round(sePositivo(
				D("RF06800200000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7006",
				d.getInf().CONFERMA);

		// TN01300200000001
		codiceCampo = "TN01300200000001";
		calcolato = round(sePositivo(
				D("RF06800800000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7007",
				d.getInf().CONFERMA);

		// TN01400200000001
		codiceCampo = "TN01400200000001";
		calcolato = round(sePositivo(
				D("RF06800400000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7045",
				d.getInf().CONFERMA);

		// TN01500100000001
		codiceCampo = "TN01500100000001";
		calcolato = round(sePositivo(
				D("RF06800500000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7547",
				d.getInf().CONFERMA);

		// TN01600200000001
		codiceCampo = "TN01600200000001";
		// A is RK017004 only when RK017002 equals 1, otherwise 0, and it is added to RF068007 and
		// the RK018004 and RK019004 totals.
		A = D("RK01700400000001");
		if (!(D("RK01700200000001") == 1))
			A = 0;
		calcolato = round(sePositivo((D(
				"RF06800700000001") +
				A +
				((sum("RK018004") +
						sum("RK019004"))))));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7548",
				d.getInf().CONFERMA);

		// TN01600300000001
		codiceCampo = "TN01600300000001";
		calcolato = round(sePositivo(
				sommaCondizionata(4,
						"RK10", "RK11", 2,
						1)));
		// The expected value comes from sommaCondizionata over the RK10 and RK11 rows, with the
		// arguments exactly as written.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7048",
				d.getInf().CONFERMA);

		// TN01600500000001
		codiceCampo = "TN01600500000001";
		calcolato = round(sePositivo((((D(
				"TN01600100000001") +
				D("TN01600200000001")) -
				D("TN01600300000001")) +
				D("TN01600400000001"))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
				"7549", d.getInf().CONFERMA);

		// TN01700100000001
		codiceCampo = "TN01700100000001";
		// The difference of two positive parts: with RS113012 at 9000, RS113013 at 1000, RS113011
		// at 6000 and TN004004 at 4000, the result is 4000 minus 2000, which is 2000.
		calcolato = round(sePositivo((sePositivo(
				((D(
						"RS11301200000001") -
						D("RS11301300000001")) -
						D("TN00400400000001")))) -
				sePositivo((D(
						"RS11301100000001") -
				D("TN00400400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
				"7550", d.getInf().CONFERMA);

		// TN01700200000001
		codiceCampo = "TN01700200000001";

		// A is the RS165 total left after TN004003. When it is negative it reduces RS164001:
		// RS164001 at 500 and A at -200 give 300.
		A = ((D("RS16500200000001") +
				D("RS16500300000001")) +
				D("RS16500400000001")) -
				D("TN00400300000001");
		if (A >= 0) {
			calcolato = round(sePositivo(
					D("RS16400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"7551", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo((D(
					"RS16400100000001") +
					A)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,
					"7551", d.getInf().CONFERMA);
		}

		// TNXX
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// Rows 22 to 24 of each module get their row part from getRiga and need fields 001 and
			// 002 when the row holds any data. Field 004 is bounded by field 005 of the same row.
			for (rigaI = 22; rigaI <= 24; rigaI++) {
				riga = getRiga(rigaI);
				// TN22001
				codiceCampo = "TN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				// TN22002
				codiceCampo = "TN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
				}

				// TN22004
				codiceCampo = "TN" + riga + "004" + mod;
				calcolato = round(sePositivo(D(
						"TN" + riga + "005" +
						mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,
						"7552",
						d.getInf().CONFERMA);
			}

			for (rigaI = 25; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);

				// TN25001
				codiceCampo = "TN" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);

				}
				// TN25001 Assente Inserisci nel caso il CE non e presente
				codiceCampo = "TN" + riga + "001" + mod;
				// When section CE is absent, field 001 of rows 25 to 29 is checked for absence
				// even if the presence check just above also ran.
				if (checkQuadroAssente("CE")) {
					controllaAssenzaEIns(false, codiceCampo, "DA", d.getInf().CONFERMA);
				}

				// TN25002
				codiceCampo = "TN" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("TN" + riga, mod)) {
					controllaPresenza(false, codiceCampo, "N3", d.getInf().BLOCCANTE_NO_BP);
				}

				// TN25003
				codiceCampo = "TN" + riga + "003" + mod;
				// Fields 003 and 004 each become required when the row has data and the other one
				// is absent, so a row with data needs at least one of them.
				if ((isPresenteDatoNelRigo("TN" + riga, mod)) &&
						checkAssente(D("TN" + riga + "004" +
								mod))) {
					controllaPresenza(false, codiceCampo, "NU", d.getInf().BLOCCANTE_NO_BP);
				}

				// TN25004
				codiceCampo = "TN" + riga + "004" + mod;
				if ((isPresenteDatoNelRigo("TN" + riga, mod)) &&
						checkAssente(D("TN" + riga + "003" +
								mod))) {
					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}
		// postliquida runs only after every TN field and module row has been checked.
		super.postliquida();
	}

}
