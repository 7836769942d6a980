/*
 * Checks the GN fields of a document against values derived from other fields of the same
 * document. Each step puts a field code in codiceCampo and an expected value in calcolato, then
 * passes both to a controlla method with a message code and a level read from d.getInf().
 * liquidaComponente runs liquidaCalcolati first, then the parent's liquidaComponente, then its own
 * bound and presence checks, and ends with postliquida. The working fields codiceCampo, calcolato,
 * A, B, C, mod, riga and rigaI are shared by every step, so each step must set them again before
 * its call. Repeated rows are walked once for each module suffix, from 1 to getNumMaxMod().
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroGNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class QuadroGN extends QuadroGNGenerale {

	/**
	 * Passes all four arguments to the parent and then assigns usaWarning again. Most checks below
	 * pass usaWarning as their first argument, but checks that pass a literal false are not
	 * affected by it.
	 */
	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		// The parent's calculations run first, then inizializzaVariabili, so every local step
		// starts after both.
		super.liquidaCalcolati();
		inizializzaVariabili();

		codiceCampo = "GN00100200000001";
		// GN001002 is the sum RF063001 + RF073002 less the deduction GN001001, passed through
		// sePositivo. For example, 1000 + 200 - 150 gives 1050 before rounding.
		calcolato = round(sePositivo(D("RF06300100000001") + D("RF07300200000001") - D("GN00100100000001")));

		// Steps further down read GN001002 back through D: the A of GN005001, the A of GN006002,
		// and the bounds set in liquidaComponente.
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7002", d.getInf().CONFERMA);

		// eccedenza_detrazioni

		codiceCampo = "GN00200100000001";
		// GN002001 uses the same RF063001 + RF073002 sum with no deduction, but keeps its
		// seNegativo part as an absolute value. A seNegativo result of -400 gives 400.
		calcolato = round(abs(seNegativo(D("RF06300100000001") + D("RF07300200000001"))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7003", d.getInf().CONFERMA);

		
		// Detrazioni compilazione_prospetto_conciliazione

		codiceCampo = "GN00300300000001";
		calcolato = round(D("GN00300100000001") + D("GN00300200000001"));

		// This check passes false instead of usaWarning and uses BLOCCANTE_NO_BP, so its level
		// does not change with the flag.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7006", d.getInf().BLOCCANTE_NO_BP);

		// calcolo_imposta

		codiceCampo = "GN00500100000001";

		// PERDITE_RF is local to this step. A, by contrast, is a shared field that is reassigned
		// further down.
		double PERDITE_RF = D("RF06000100000001") - D("RF07200100000001");
		// GN006001 is read here before its own check below, so A uses whatever that field holds at
		// this point.
		A = sePositivo(D("GN00100200000001") + D("GN00300300000001") - D("GN00600100000001"));

		calcolato = round(sePositivo(PERDITE_RF - A));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7011", d.getInf().CONFERMA);

		codiceCampo = "GN00600100000001";

		// Operative subjects take RF058003 alone, under 7015. All others take the larger of
		// RF058003 and RS125001, under 7016.
		if (isSoggettoOperativo()) {
			calcolato = round(D("RF05800300000001"));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7015", d.getInf().CONFERMA);
		} else {
			calcolato = round(max(D("RF05800300000001"), D("RS12500100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7016", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00600200000001";

		// A is overwritten for GN006002. It is the same expression later used for GN005003 in
		// liquidaComponente. For example, 500 - 0 + 100 - 200 gives A = 400.
		A = D("GN00100200000001") - D("GN00200100000001") + D("GN00300300000001") - D("GN00400300000001");

		if (isSoggettoOperativo()) {
			// For an operative subject the expected value is the larger of A and GN006001. With A
			// = 400 and GN006001 = 600, that is 600.
			calcolato = round(max(A, D("GN00600100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		// caso 2
		if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && (D("RS12500100000001") < 0)
				&& (A >= 0)) {

			// Case 2 uses A as it stands, and case 3 below uses 0 for a negative A. Both apply
			// only to a non-operative subject whose RF058003 is absent and whose RS125001 is below
			// zero.
			calcolato = round(A);
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		// caso 3
		if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && (D("RS12500100000001") < 0) && (A < 0)) {

			calcolato = 0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		// caso 4 - 5
		if (!isSoggettoOperativo()
				&& (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0)) {

			// Cases 4 and 5 reuse the operative rule, max(A, GN006001). They apply when RF058003
			// is present or RS125001 is zero or more.
			calcolato = round(max(A, D("GN00600100000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7017", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00600300000001";
		// GN006003 takes the smaller of two values: the RS164/RS165 credits less RN006005, and the
		// sePositivo part of GN006002 less RS184001. It reads GN006002, so it must stay after the
		// GN006002 steps.
		calcolato = round(min(
				(D("RS16400100000001") + D("RS16500400000001") + D("RS16500300000001") + D("RS16500200000001")
						- D("RN00600500000001")),
				(sePositivo(D("GN00600200000001") - D("RS18400100000001")))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7018", d.getInf().CONFERMA);

		codiceCampo = "GN00600400000001";
		// GN006004 follows the same pattern and also subtracts GN006003. This chains the three
		// rows in order: 002, then 003, then 004.
		calcolato = round(min((D("RS11301300000001") - D("RN00600600000001")),
				(sePositivo(D("GN00600200000001") - D("GN00600300000001") - D("RS18400100000001")))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7019", d.getInf().CONFERMA);

		codiceCampo = "GN00600500000001";

		// GN006005 takes the larger of RS184001 + RS174004 and the remainder of GN006002 after
		// rows 003 and 004, plus RS174004. It is raised at BLOCCANTE_NO_BP.
		calcolato = round(max((D("RS18400100000001") + D("RS17400400000001")),
				(sePositivo(D("GN00600200000001") - D("GN00600300000001") - D("GN00600400000001")
						+ D("RS17400400000001")))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7020", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN01100100000001";

		// GN011001 is GN007001 less rows GN008, GN009 and GN010, kept through sePositivo.
		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001") - D("GN00900100000001")
				- D("GN01000100000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7025", d.getInf().CONFERMA);

		for (int m = 1; m <= getNumMaxMod(); m++) {

			// mod is the module suffix. It is appended to each eight-character row-and-column
			// prefix to address that module's copy of the field.
			mod = Util.formNum(8, m);
			codiceCampo = "GN016002" + mod;

			// anno_acconto_2
			if (D("GN016001" + mod) == 5) {

				// The value of GN016001 chooses the year rule for GN016002: a floor of 2012 for 5,
				// a floor of 2015 for 6 or 7, and exact equality with 2016 for 8. Any other value
				// sets no year rule.
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7029", d.getInf().BLOCCANTE_NO_BP);
			}

			if (D("GN016001" + mod) == 6 || D("GN016001" + mod) == 7) {
				calcolato = 2015;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7030", d.getInf().BLOCCANTE_NO_BP);
			}

			if (D("GN016001" + mod) == 8) {
				calcolato = 2016;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato, "7031", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016003" + mod;
			// GN016003 is checked against 0, with type CB, whenever the year read through L is
			// anything other than 2013.
			if (L("GN016002" + mod) != 2013) {
				calcolato = 0;
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "GN02100300000001";

		// The arguments of sommaCondizionata are passed exactly as they stand.
		calcolato = round(sommaCondizionata(4, "RK10", "RK11", 2, 1));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7039", d.getInf().CONFERMA);

		// totale_eccedenze
		codiceCampo = "GN02100500000001";

		// The total adds GN021001, GN021002 and GN021004, subtracts GN021003, and keeps the result
		// through sePositivo.
		calcolato = round(sePositivo(D("GN02100100000001") + D("GN02100200000001") - D("GN02100300000001")
				+ D("GN02100400000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7040", d.getInf().CONFERMA);

		// credito_anno_prec
		codiceCampo = "GN02200300000001";

		// GN022003 is bounded by the smaller of TR001004 and GN006005. GN006005 is derived in the
		// steps above.
		calcolato = round(min(D("TR00100400000001"), D("GN00600500000001")));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7043", d.getInf().BLOCCANTE_NO_BP);
					
		// Imposte_eventi_eccezionali

		codiceCampo = "GN03600100000001";
		// Both exceptional-event fields copy one RF value each.
		calcolato = round(D("RF12100200000001"));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7045", d.getInf().CONFERMA);

		codiceCampo = "GN03600200000001";
		calcolato = round(D("RF12000200000001"));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7046", d.getInf().CONFERMA);

	}

	@Override
	protected void liquidaComponente() {

		// liquidaCalcolati runs before the parent's liquidaComponente. inizializzaVariabili then
		// runs again, so A, B and C are set fresh by the steps below.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();

		// soggetti_operativi_non_compila

		codiceCampo = "GN00000200000001";
		// GN000002 gets the 7000 check only when L("B18") is present.
		if (checkPresente(L("B18"))) {

			calcolato = 0;
			controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
		}

		// detrazione
		codiceCampo = "GN00100100000001";

		// limite max detrazione
		calcolato = round(min((70000 - D("RN00600400000001")),
				sePositivo(D("RF06300100000001") + D("RF07300200000001")) * 0.1));

		// For 70000 - RN006004 = 50000 and a sePositivo result of 300000, the tenth is 30000.
		// min(50000, 30000) = 30000 is then the bound passed for GN001001.
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7001", d.getInf().CONFERMA);

		codiceCampo = "GN00300100000001";
		calcolato = round(D("RF06800200000001"));

		// GN003001 and GN003002 are each compared against one RF068 field.
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7004", d.getInf().CONFERMA);

		codiceCampo = "GN00300200000001";
		calcolato = round(D("RF06800800000001"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);

		codiceCampo = "GN00400100000001";

		// The factor is 0.80 unless B66 is exactly 3, in which case it is 1.
		double PERCENTUALE = 0.80;
		if (D("B66") == 3)
			PERCENTUALE = 1;

		
		A = sePositivo(D("GN00100200000001") + D("GN00300300000001") - D("GN00600100000001"));
		// A sePositivo result of 1000 gives B = 800, or B = 1000 when B66 is 3. The expected value
		// for GN004001 is the smaller of A and B.
		B = sePositivo(D("GN00100200000001") - D("GN00200100000001") + D("GN00300300000001")) * PERCENTUALE;

		calcolato = round(min(A, B));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7007", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN00400200000001";

		// C reads GN004001, which was checked just above, and subtracts it from the GN001002 +
		// GN003003 - GN006001 amount.
		C = D("GN00100200000001") + D("GN00300300000001") - D("GN00600100000001") - D("GN00400100000001");

		// A negative C expects GN004002 to equal 0. Otherwise GN004002 is bounded by C. Both
		// branches report 7008.
		if (C < 0) {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7008", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(C));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7008", d.getInf().BLOCCANTE_NO_BP);
		}

		codiceCampo = "GN00400300000001";
		calcolato = round(D("GN00400100000001") + D("GN00400200000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7009", d.getInf().BLOCCANTE_NO_BP);

		// GN004003 gets a second check under 7010, on top of the 7009 check above.
		codiceCampo = "GN00400300000001";

		double PERDITE_SCOMP = D("GN00400100000001") + D("GN00400200000001") + D("RF06000100000001")
				- D("RF07200100000001");
		double LIM1 = sePositivo(D("GN00100200000001") - D("GN00200100000001") + D("GN00300300000001"));
		double LIM2 = sePositivo(D("GN00100200000001") + D("GN00300300000001") - D("GN00600100000001"));

		// With LIM1 = 900, LIM2 = 700 and PERDITE_SCOMP = 800, the limit is 700.
		double LIMITE = min(LIM1, LIM2, PERDITE_SCOMP);

		calcolato = round(LIMITE);
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7010", d.getInf().CONFERMA);

		codiceCampo = "GN00500200000001";

		// When both GN002001 and GN005001 are absent, GN005002 is expected to be 0 under 7012.
		// Otherwise it is bounded by their sum under 7013.
		if (checkAssente(D("GN00200100000001")) && checkAssente(D("GN00500100000001"))) {
			calcolato = 0;
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);
		} else {
			calcolato = round(D("GN00200100000001") + D("GN00500100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7013", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00500300000001";

		A = D("GN00100200000001") - D("GN00200100000001") + D("GN00300300000001") - D("GN00400300000001");
		// B is the negative part of A as a positive amount, less GN005002. For A = -300 and
		// GN005002 = 100, a seNegativo result of -300 leaves 200 inside sePositivo.
		B = sePositivo(abs(seNegativo(A)) - D("GN00500200000001"));

		// The four blocks below split GN005003 on the same conditions that chose the GN006002
		// cases. All of them report 7014.
		if (isSoggettoOperativo() && checkAssente(D("GN00600100000001"))) {

			if (A >= 0) {
				calcolato = round(D("RS18400500000001"));
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
			} else if (A < 0) {
				calcolato = round(sePositivo((B + D("RS18400500000001"))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);

			}
		}

		if (isSoggettoOperativo() && checkPresente(D("GN00600100000001"))) {

			// When GN006001 is present, an operative subject is bounded by the RN005001 - RN005002
			// remainder plus RS184005.
			calcolato = round((sePositivo(D("RN00500100000001") - D("RN00500200000001"))) + D("RS18400500000001"));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);

		}

		if (!isSoggettoOperativo() && checkAssente(D("RF05800300000001")) && (D("RS12500100000001") < 0)) {

			if (A >= 0) {
				calcolato = round(D("RS18400500000001"));
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
			} else if (A < 0) {
				// The bound is the smaller of B + RS184003 and |RS125001| + RS184005. For B = 200,
				// RS184003 = 50, RS125001 = -400 and RS184005 = 0, that is min(250, 400) = 250.
				calcolato = round(min((B + D("RS18400300000001")),
						(abs(D("RS12500100000001")) + D("RS18400500000001"))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);

			}
		}

		if (!isSoggettoOperativo()
				&& (checkPresente(D("RF05800300000001")) || D("RS12500100000001") >= 0)) {

			calcolato = round(D("RS18400500000001"));
			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7014", d.getInf().CONFERMA);
		}

		codiceCampo = "GN00700100000001";

		// GN007001 is compared against the sum of the RV066001 column only when the RN section is
		// absent.
		if (checkQuadroAssente("RN")) {

			calcolato = round(sum("RV066001"));

			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7021", d.getInf().CONFERMA);
		}
		
		codiceCampo = "GN00900100000001";

		// GN009001 reads GN007001 and GN008001 back. GN010001 below also subtracts GN009001.
		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001")));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7022", d.getInf().CONFERMA);

		codiceCampo = "GN01000100000001";

		calcolato = round(sePositivo(D("GN00700100000001") - D("GN00800100000001") - D("GN00900100000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7023", d.getInf().CONFERMA);

		// codiceCampo still holds GN010001, so this second check adds equality with RK001001 to
		// the bound set by 7023.
		calcolato = round(D("RK00100100000001"));
		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7024", d.getInf().CONFERMA);

		// A single table is created on each call and shared by every module and every row from 12
		// to 14. The 7026 uniqueness check therefore spans all modules.
		codiciUnici = new Hashtable<>();

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// criteri_applicazione

			for (rigaI = 12; rigaI <= 14; rigaI++) {
				// getRiga turns the row index into the text placed between "GN" and the column
				// number.
				riga = getRiga(rigaI);
				codiceCampo = "GN" + riga + "001" + mod;

				// All three checks in this row run only when the row has data for this module.
				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N4", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					controllaValoreUnico(false, codiceCampo, "N4", "7026", d.getInf().BLOCCANTE_NO_BP, codiciUnici);
				}

				// causale
				codiceCampo = "GN" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}
			}
		}

		codiceCampo = "GN01500100000001";
		calcolato = round(sePositivo(
				sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
						- D("RQ06201000000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7027", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN01500200000001";

		calcolato = round(sum("RS156002"));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7028", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// regime_misto
			codiceCampo = "GN016001" + mod;

			// GN016001 must differ from 0 when GN016005 is present. GN016005 is in turn bounded by
			// GN016004 when that field is present.
			if (checkPresente(D("GN016005" + mod))) {

				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				
			}

			codiceCampo = "GN016005" + mod;

			if (checkPresente(D("GN016004" + mod))) {
				calcolato = round(D("GN016004" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7032", d.getInf().BLOCCANTE_NO_BP);
			}

			// anno_acconto
			codiceCampo = "GN016006" + mod;

			if (checkPresente(D("GN016008" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016008" + mod;

			// GN016006 and GN016008 each require the other: either one present makes the other
			// subject to the 7000 check.
			if (checkPresente(L("GN016006" + mod))) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			// GN016007, when present, is the bound for GN016008.
			if (checkPresente(D("GN016007" + mod))) {

				calcolato = round(D("GN016007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7033", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "GN01700100000001";
		calcolato = round(D("CE02600100000001") + D("RF06800300000001"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7034", d.getInf().CONFERMA);

		codiceCampo = "GN01800100000001";
		calcolato = 80000;
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7035", d.getInf().CONFERMA);

		codiceCampo = "GN01800200000001";
		calcolato = round(D("RF06800400000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7036", d.getInf().CONFERMA);

		codiceCampo = "GN01900100000001";
		calcolato = round(D("RF06800500000001") + sum("RS108002"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7037", d.getInf().CONFERMA);

		codiceCampo = "GN02100200000001";
		A = D("RK01700400000001");

		// RK017004 counts toward GN021002 only when RK017002 is exactly 1. Otherwise it
		// contributes 0.
		if (D("RK01700200000001") != 1) {
			A = 0;
		}

		calcolato = round(D("RF06800700000001") + A + sum("RK018004") + sum("RK019004"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7038", d.getInf().CONFERMA);

		// credito_eccedenza_anno_prec
		codiceCampo = "GN02200100000001";

		// For RS113013 = 500, RS113012 = 200 and GN006004 = 100, the differences are 400 and 100.
		// If sePositivo keeps both, the bound is 300.
		calcolato = round(sePositivo(D("RS11301300000001") - D("GN00600400000001"))
				- sePositivo(D("RS11301200000001") - D("GN00600400000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7041", d.getInf().CONFERMA);

		// eccedenza_anno_prec
		codiceCampo = "GN02200200000001";
		
		// A sums the same RS164/RS165 credits used for GN006003, and GN006003 is subtracted on
		// both sides.
		A = D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001");
		
		calcolato = round(sePositivo(A - D("GN00600300000001"))
				- sePositivo(D("RS16500500000001") - D("GN00600300000001")));

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7042", d.getInf().CONFERMA);

		// Imposte_eventi_eccezionali

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// Rows 27 to 29 repeat the same checks for each module.
			for (rigaI = 27; rigaI <= 29; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "GN" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}

				// codice_imposta
				codiceCampo = "GN" + riga + "002" + mod;

				// The code field is required when column 003 of the row, read as text through S,
				// is present.
				if (checkPresente(S("GN" + riga + "003" + mod))) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}

				// anno_acconto
				codiceCampo = "GN" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				// credito_esercizi_prec
				codiceCampo = "GN" + riga + "006" + mod;

				// Column 006 of each row is bounded by column 007 of the same row.
				calcolato = round(D("GN" + riga + "007" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7044", d.getInf().CONFERMA);

			}

			// eventi_eccezionali_soggetti_isa

			for (rigaI = 30; rigaI <= 34; rigaI++) {
				riga = getRiga(rigaI);

				// causali_emerg_socio_economiche
				codiceCampo = "GN" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}

				
				codiceCampo = "GN" + riga + "001" + mod;

				// When the CE section is absent, column 001 of rows 30 to 34 is expected to equal
				// 0, with type DA.
				if (checkQuadroAssente("CE")) {
					calcolato = 0;
					controllaUguaglianza(false, codiceCampo, "DA", calcolato, "7012", d.getInf().CONFERMA);
				}

				
				// importo_deducibile
				codiceCampo = "GN" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {
					calcolato = 0;
					controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
				}

				// soggetto_non_ISA
				codiceCampo = "GN" + riga + "003" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {

					// Columns 003 and 004 are paired: in a row with data, each one is checked
					// against 0 when the other is absent.
					if (checkAssente(D("GN" + riga + "004" + mod))) {
						calcolato = 0;
						controllaCampoDiversoDa(false, codiceCampo, "NU", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
					}
				}

				// maggiore_intero_ammontare
				codiceCampo = "GN" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("GN" + riga, mod)) {

					if (checkAssente(D("GN" + riga + "003" + mod))) {
						calcolato = 0;
						controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
					}
				}

			}

			// anno_beni_strumentali
			codiceCampo = "GN034001" + mod;

			// Row 034 is checked again after the loop, with the same column types DA and N3.
			if (isPresenteDatoNelRigo("GN034", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

			// maggiore_intero_ammontare
			codiceCampo = "GN034002" + mod;

			if (isPresenteDatoNelRigo("GN034", mod)) {
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N3", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		// postliquida from the parent runs last, once every GN step above has been applied.
		super.postliquida();
	}

}
