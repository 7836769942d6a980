/*
 * Checks the RS section fields by building an expected value for each field from other fields,
 * then passing it to a controlla* check with a format tag, an error code and a severity.
 * preliquidaComponente and liquidaComponente each run the superclass step first, then call
 * inizializzaVariabili, then walk field codes. Each code is "RS", a three-character row, a
 * three-character column and an eight-digit module suffix, as the example keys in the comments
 * show. codiceCampo, calcolato, mod, riga, rigaI, A, B, C and SOGLIA are shared inherited fields
 * that every step overwrites, so each step sets codiceCampo right before its check. Many formulas
 * read fields that an earlier step has already checked, so the order of the steps matters.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRSGenerale;

/**
 * D, L, S, sum, round, min, abs, sePositivo, range and the controlla* checks are not declared
 * here, so they come from QuadroRSGenerale, together with the shared working fields.
 */
public class QuadroRS extends QuadroRSGenerale {
	/**
	 * All arguments go to the superclass. usaWarning is then also stored on this instance, and
	 * later checks pass it as their first argument where they do not pass a literal false.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	/**
	 * preliquida del liquidatore generale
	 */
	@Override
	protected void preliquidaComponente() {
		// The superclass preliquida runs before any of the RS-specific rules below, so its checks
		// come first.
		super.preliquidaComponente();

		inizializzaVariabili();
		// RS054; rigo RS54

		// RS05400200000001
		codiceCampo = "RS05400200000001";
		// RS054 column 002 is expected to equal RS052 minus RS053, passed through sePositivo and
		// round. For example, 1,000 and 300 give 700.
		calcolato = round(sePositivo(D("RS05200200000001") - D("RS05300200000001")));
		// The literal false as the first argument means this check ignores usaWarning. "NP" is the
		// format tag and "7181" the error code for this rule.
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7181", d.getInf().CONFERMA);
		// RS066; rigo RS66

		// RS06600200000001
		codiceCampo = "RS06600200000001";
		// Same pattern as RS054: RS066 column 002 is expected to be column 002 of RS064 less
		// column 002 of RS065.
		calcolato = round(sePositivo(D("RS06400200000001") - D("RS06500200000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7182", d.getInf().CONFERMA);



		// The outer loop covers modules 1 to getNumMaxMod(). Util.formNum(8, m) gives the
		// eight-character suffix, "00000001" for the first module as the example keys show.
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// riga RS75, RS76

			for (rigaI = 75; rigaI <= 76; rigaI++) {
				// getRiga turns the numeric row into the three-character part of the key. For row
				// 75 the example keys show "075".
				riga = getRiga(rigaI);

				// 005
				codiceCampo = "RS" + riga + "005" + mod;
				// RS07500500000001
				if (range(D("RS" + riga + "001" + mod), new double[]{1, 2})) {
					// When range accepts column 001 against {1, 2}, column 005 of the same row and
					// module is expected to be zero under code 7005.
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}

				// 006
				codiceCampo = "RS" + riga + "006" + mod;
				// RS07500600000001
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {
					// When column 001 passes range against {3, 4}, columns 006 through 010 are
					// each checked against zero, one block per column below.
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}

				// 007
				codiceCampo = "RS" + riga + "007" + mod;
				// RS07500700000001
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}

				// 008
				codiceCampo = "RS" + riga + "008" + mod;
				// RS07500800000001
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}

				// codiceCampo is set again to column 008. This bound runs for every value of
				// column 001, including the {3, 4} case that was already checked against zero
				// above.
				codiceCampo = "RS" + riga + "008" + mod;
				// RS07500800000001
				calcolato = round(D("RS" + riga + "006" + mod));
				// Column 008 is bounded above by column 006, passed as calcolato to
				// controllaMinoreUguale.
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7185", d.getInf().CONFERMA);

				// 009
				codiceCampo = "RS" + riga + "009" + mod;
				// RS07500900000001
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS" + riga + "009" + mod;
				// The bound for column 009 is 006 plus 007 minus 008 through sePositivo. For
				// example, 500 + 200 - 100 gives 600.
				calcolato = round(sePositivo(D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod)
						- D("RS" + riga + "008" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7186", d.getInf().CONFERMA);

				// 010
				codiceCampo = "RS" + riga + "010" + mod;
				// RS07501000000001
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {
					calcolato = 0.0;
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005",
							d.getInf().BLOCCANTE_NO_BP);
				}
				codiceCampo = "RS" + riga + "010" + mod;
				// Column 010 must equal what remains after 009. Continuing the example with 009 =
				// 150, it is 500 + 200 - 100 - 150 = 450, so 008, 009 and 010 together account for
				// 006 plus 007.
				calcolato = round(sePositivo(D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod)
						- D("RS" + riga + "008" + mod) - D("RS" + riga + "009" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7187", d.getInf().CONFERMA);

			}

			// riga RS80, RS81, RS82, RS83
			for (rigaI = 80; rigaI <= 83; rigaI++) {
				// Rows 80 to 83 share the same column-005 rule. Rows 81 to 83 get a second check
				// on column 005 with a smaller base after this loop.
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "005" + mod;
				// RS08000500000001, RS08100500000001, RS08200500000001, RS08300500000001
				double SOGLIA = 100000;
				// When column 003 is present, the base is scaled by 004/003. For example, 004 =
				// 50,000 and 003 = 200,000 give 100000 * 0.25 = 25,000.
				if (checkPresente(D("RS" + riga + "003" + mod))) {
					// soglia proporzionata al rapporto tra campo 004 e campo 003
					SOGLIA = 100000 * (D("RS" + riga + "004" + mod) / D("RS" + riga + "003" + mod));
				}
				
				// Column 001, read as a long, picks the factor. Below the cutoff in this
				// condition, the factor also depends on whether column 002 is present.
				if (L("RS" + riga + "001" + mod)<2014) {
					if (checkAssente(L("RS" + riga + "002" + mod))){
						// With 002 absent the factor is 0.55, otherwise 0.65, and the smaller of
						// the product and SOGLIA is expected. For example, 004 = 50,000 with
						// SOGLIA 25,000 gives min(27,500, 25,000) = 25,000.
						calcolato = round(min((D("RS" + riga + "004" + mod) * 0.55), SOGLIA));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7190", d.getInf().BLOCCANTE_NO_BP);
					}
					else{
						calcolato = round(min((D("RS" + riga + "004" + mod) * 0.65), SOGLIA));
						controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7190", d.getInf().BLOCCANTE_NO_BP);						
					}
				}
				else{
					// At or above the cutoff, column 002 is ignored and the factor is always 0.65.
					// With 003 absent, 004 = 50,000 gives min(32,500, 100000) = 32,500.
					calcolato = round(min((D("RS" + riga + "004" + mod) * 0.65), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7190", d.getInf().BLOCCANTE_NO_BP);
				}

				// 006
				codiceCampo = "RS" + riga + "006" + mod;
				// RS08000600000001, RS08100600000001, RS08200600000001, RS08300600000001
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					// Column 006 is checked only when the row has any data for this module. One
					// value of 001 allows the set 6 to 10, a second requires exactly 5, and every
					// other value requires 10.
					if (L("RS" + riga + "001" + mod) == 2008) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7191", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 6, 7, 8, 9, 10 });
					} else if (L("RS" + riga + "001" + mod) == 2010) {
						calcolato = 5.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7192", d.getInf().BLOCCANTE_NO_BP);
					} else {
						calcolato = 10.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);
					}
								
					// After that value rule, column 006 must also be at least column 007, under a
					// separate code 7194.
					calcolato = round(D("RS" + riga + "007" + mod));
					controllaMaggioreUguale(false, codiceCampo, "N2", calcolato, "7194", d.getInf().BLOCCANTE_NO_BP);

				}

				// 007
				codiceCampo = "RS" + riga + "007" + mod;
				// RS08000700000001, RS08100700000001, RS08200700000001, RS08300700000001
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					// The rule for column 007 pairs the value in 001 with how B63 compares to the
					// fixed date literal. On equality a fixed count is expected; when B63 is
					// later, a two-value set {n, n+1} is allowed.
					if (L("RS" + riga + "001" + mod) == 2008 && data1UgualeAData2(S("B63"), "31/12/2014")) {
						calcolato = 7.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7195", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2008
							&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7196", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 7, 8 });
					} else if (L("RS" + riga + "001" + mod) == 2010) {
						calcolato = 5.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7192", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2011
							&& data1UgualeAData2(S("B63"), "31/12/2014")) {
						calcolato = 4.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7197", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2011
							&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7198", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 4, 5 });
					} else if (L("RS" + riga + "001" + mod) == 2012
							&& data1UgualeAData2(S("B63"), "31/12/2014")) {
						calcolato = 3.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7199", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2012
							&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7200", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 3, 4 });
					} else if (L("RS" + riga + "001" + mod) == 2013
							&& data1UgualeAData2(S("B63"), "31/12/2014")) {
						calcolato = 2.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7201", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2013
							&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7202", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 2, 3 });
					} else if (L("RS" + riga + "001" + mod) == 2014
							&& data1UgualeAData2(S("B63"), "31/12/2014")) {
						calcolato = 1.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);
					} else if (L("RS" + riga + "001" + mod) == 2014
							&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7204", d.getInf().BLOCCANTE_NO_BP,
								new int[] { 1, 2 });
					} else if (L("RS" + riga + "001" + mod) == 2015) {
						calcolato = 1.0;
						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);
					}
				}

				// 008
				codiceCampo = "RS" + riga + "008" + mod;
				// RS08000800000001, RS08100800000001, RS08200800000001, RS08300800000001
				if (checkPresente(D("RS" + riga + "006" + mod))) {
					// Column 008 must equal 005 divided by 006, rounded, and the check only runs
					// when 006 is present. For example, 25,000 / 10 gives 2,500.
					calcolato = round(D("RS" + riga + "005" + mod) / D("RS" + riga + "006" + mod));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7205", d.getInf().BLOCCANTE_NO_BP);
				}

			}

			// RS08100500000001,
			codiceCampo = "RS081005" + mod;
			// Row 81 gets a second column-005 check with a base of 60000 and code 7206, so the
			// same field is checked against both this threshold and the loop's 100000 one.
			double SOGLIA1 = 60000;
			if (checkPresente(D("RS081003" + mod))) {
				SOGLIA1 = 60000 * (D("RS081004" + mod) / D("RS081003" + mod));
			}
			// Same factor choice as in the loop. With 003 absent, 004 = 80,000 and the 0.65 factor
			// give min(52,000, 60000) = 52,000.
			if (L("RS081001" + mod)<2014) {
				if (checkAssente(L("RS081002" + mod))){
					calcolato = round(min((D("RS081004" + mod) * 0.55), SOGLIA1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7206", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato = round(min((D("RS081004" + mod) * 0.65), SOGLIA1));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7206", d.getInf().BLOCCANTE_NO_BP);					
				}
			}
			else{
				calcolato = round(min((D("RS081004" + mod) * 0.65), SOGLIA1));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7206", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08200500000001,
			codiceCampo = "RS082005" + mod;
			// From here on SOGLIA is the inherited field, reset for each row. Row 82 uses a base
			// of 60000 and code 7207.
			SOGLIA = 60000;
			if (checkPresente(D("RS082003" + mod))) {
				SOGLIA = 60000 * (D("RS082004" + mod) / D("RS082003" + mod));
			}
			if (L("RS082001" + mod)<2014) {
				if (checkAssente(L("RS082002" + mod))){
					calcolato = round(min((D("RS082004" + mod) * 0.55), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7207", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato = round(min((D("RS082004" + mod) * 0.65), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7207", d.getInf().BLOCCANTE_NO_BP);					
				}
			}
			else{
				calcolato = round(min((D("RS082004" + mod) * 0.65), SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7207", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08300500000001,
			codiceCampo = "RS083005" + mod;
			// Row 83 uses a base of 30000. For example, 004 = 40,000 with the 0.65 factor gives
			// 26,000, below the base, so 26,000 is expected.
			SOGLIA = 30000;
			if (checkPresente(D("RS083003" + mod))) {
				SOGLIA = 30000 * (D("RS083004" + mod) / D("RS083003" + mod));
			}
			if (L("RS083001" + mod)<2014) {
				if (checkAssente(L("RS083002" + mod))){
					calcolato = round(min((D("RS083004" + mod) * 0.55), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato = round(min((D("RS083004" + mod) * 0.65), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);					
				}
			}
			else{
				calcolato = round(min((D("RS083004" + mod) * 0.65), SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7208", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08400200000001,
			codiceCampo = "RS084002" + mod;
			// Row 84 column 002 (format "CB") must be zero unless column 001 equals the one value
			// this condition tests.
			if (L("RS084001" + mod) != 2013) {
				calcolato = 0.0;
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08400500000001,
			codiceCampo = "RS084005" + mod;
			// Row 84 column 005 follows the same threshold and factor scheme as rows 81 to 83,
			// with a base of 30000 and code 7210.
			SOGLIA = 30000;
			if (checkPresente(D("RS084003" + mod))) {
				SOGLIA = 30000 * (D("RS084004" + mod) / D("RS084003" + mod));
			}
			if (L("RS084001" + mod)<2014) {
				if (checkAssente(L("RS084002" + mod))){
					calcolato = round(min((D("RS084004" + mod) * 0.55), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato = round(min((D("RS084004" + mod) * 0.65), SOGLIA));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);					
				}
			}
			else{
				calcolato = round(min((D("RS084004" + mod) * 0.65), SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7210", d.getInf().BLOCCANTE_NO_BP);
			}

			// 006 RS08400600000001
			codiceCampo = "RS084006" + mod;
			// Whenever row 84 has data for the module, column 006 must be 10. Codes 7193 and the
			// 007 codes below are shared with rows 80 to 83.
			if (isPresenteDatoNelRigo("RS084", mod)) {
				calcolato = 10.0;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7193", d.getInf().BLOCCANTE_NO_BP);
			}


			// 007 RS08400700000001
			codiceCampo = "RS084007" + mod;
			// Row 84 column 007 uses separate if blocks instead of one chain. Because each block
			// tests a different value of 001, at most one of them issues a check. Values not
			// listed get none.
			if (isPresenteDatoNelRigo("RS084", mod)) {
				if (L("RS084001" + mod) == 2012
						&& data1UgualeAData2(S("B63"), "31/12/2014")) {
					calcolato = 3.0;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7199", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001" + mod) == 2012
						&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7200", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 3, 4 });
				} 
				if (L("RS084001" + mod) == 2013
						&& data1UgualeAData2(S("B63"), "31/12/2014")) {
					calcolato = 2.0;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7201", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001" + mod) == 2013
						&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7202", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 2, 3 });
				} 
				if (L("RS084001" + mod) == 2014
						&& data1UgualeAData2(S("B63"), "31/12/2014")) {
					calcolato = 1.0;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);
				} else if (L("RS084001" + mod) == 2014
						&& data1MaggioreDiData2(S("B63"), "31/12/2014")) {
					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7204", d.getInf().BLOCCANTE_NO_BP,
							new int[] { 1, 2 });
				} 
				if (L("RS084001" + mod) == 2015) {
					calcolato = 1.0;
					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);

				}
			}



			// RS08400800000001,
			codiceCampo = "RS084008" + mod;
			if (checkPresente(D("RS084006" + mod))) {
				// Same ratio as rows 80 to 83: 005 divided by 006, and only when 006 is present.
				calcolato = round(D("RS084005" + mod) / D("RS084006" + mod));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7211", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08500500000001,
			codiceCampo = "RS085005" + mod;
			SOGLIA = 60000;
			if (checkPresente(D("RS085003" + mod))) {
				SOGLIA = 60000 * (D("RS085004" + mod) / D("RS085003" + mod));
			}
			// Rows 85 and 86 always use the 0.65 factor and check column 005 only when the row has
			// data. Row 85 uses a base of 60000.
			if (isPresenteDatoNelRigo("RS085", mod)) {
				calcolato = round(min((D("RS085004" + mod) * 0.65), SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7213", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08500700000001,
			codiceCampo = "RS085007" + mod;
			// When B63 equals the fixed date literal, column 007 must be zero, even for a row with
			// no data. Otherwise it must be 1, but only when the row has data.
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			} else if (isPresenteDatoNelRigo("RS085", mod)) {
				calcolato = 1.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);

			}

			// RS08500800000001,
			codiceCampo = "RS085008" + mod;
			if (isPresenteDatoNelRigo("RS085", mod)) {
				// Column 008 for row 85 is column 005 divided by 10. For example, 39,000 gives
				// 3,900.
				calcolato = round(D("RS085005" + mod) / 10.0);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7214", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08600500000001,
			codiceCampo = "RS086005" + mod;
			SOGLIA = 30000;
			if (checkPresente(D("RS086003" + mod))) {
				SOGLIA = 30000 * (D("RS086004" + mod) / D("RS086003" + mod));
			}
			// Row 86 mirrors row 85 but with a base of 30000 and its own codes 7216 and 7217.
			if (isPresenteDatoNelRigo("RS086", mod)) {
				calcolato = round(min((D("RS086004" + mod) * 0.65), SOGLIA));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7216", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS08600700000001,
			codiceCampo = "RS086007" + mod;
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			} else if (isPresenteDatoNelRigo("RS086", mod)) {
				calcolato = 1.0;
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7203", d.getInf().BLOCCANTE_NO_BP);

			}

			// RS08600800000001,
			codiceCampo = "RS086008" + mod;
			if (isPresenteDatoNelRigo("RS086", mod)) {
				calcolato = round(D("RS086005" + mod) / 10.0);
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7217", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS08700800000001,
		codiceCampo = "RS08700800000001";
		// The RS087 total adds column 008 of rows 80 to 86. Each sum call gets the key without a
		// module suffix and so adds that column over the modules.
		calcolato = round(sum("RS080008") + sum("RS081008") + sum("RS082008") + sum("RS083008") + sum("RS084008")
				+ sum("RS085008") + sum("RS086008"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7218", d.getInf().BLOCCANTE_NO_BP);

		// RS11300500000001,, 
		codiceCampo = "RS11300500000001";
		// RS113 column 005 is 001 - 002 - 004 + 003 through sePositivo. For example, 100,000 -
		// 20,000 - 10,000 + 5,000 = 75,000.
		calcolato = round(sePositivo(D("RS11300100000001") - D("RS11300200000001") - D("RS11300400000001") + D("RS11300300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7219", d.getInf().BLOCCANTE_NO_BP);
		
		// RS11300600000001,,
		codiceCampo = "RS11300600000001";
		// When column 005 is absent, column 006 (format "NU") must be zero.
		if (checkAssente(D("RS11300500000001"))){
			calcolato = 0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);					
		}
		
		// RS11300700000001,,
		codiceCampo = "RS11300700000001";
		// The span from B62 to B63 in days scales column 007. A count of 366 is lowered to 365 so
		// that a leap-year span gives A = 1. A 182-day span gives about 0.4986.
		double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"), S("B63"));
		if (NUMEROGIORNI == 366)
			NUMEROGIORNI = 365;
		A = NUMEROGIORNI / 365;
		// Only a positive column 006 produces a nonzero expectation: min(005, 006) * A. For
		// example, 75,000 and 60,000 with A = 1 give 60,000. Otherwise 0 is expected.
		if (D("RS11300600000001")>0.0){
			calcolato = round(min(D("RS11300500000001"), D("RS11300600000001")) * A);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7220", d.getInf().BLOCCANTE_NO_BP);					
		}
		else {
			calcolato = 0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7220", d.getInf().BLOCCANTE_NO_BP);					
		}
		
		// RS11300800000001,, 
		codiceCampo = "RS11300800000001";
		// Column 008 is 0.04 times column 007. For example, 60,000 gives 2,400.
		calcolato =  round(D("RS11300700000001")*0.04);
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7221", d.getInf().BLOCCANTE_NO_BP);					

		// RS11301300000001,, 
		codiceCampo = "RS11301300000001";
		// Column 013 adds 008, the total of column 010 over all modules, and 011.
		calcolato =  round(D("RS11300800000001") + sum("RS113010")  + D("RS11301100000001"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7224", d.getInf().BLOCCANTE_NO_BP);
		
		//RS11301400000001,, 
		codiceCampo = "RS11301400000001";
		// A, B and C are reused here; A no longer holds the day ratio. For example, GN006004 =
		// 10,000 and RS113011 = 12,000 give A = -2,000. RS113012 = 11,000 gives B = 1,000 and C =
		// 1,000, and GN022001 = 3,000 then gives X = 2,000.
		A = D("GN00600400000001") - D("RS11301100000001");
		B = sePositivo(D("RS11301200000001") - D("GN00600400000001"));
		C = sePositivo(abs(A) - B);
		double X = sePositivo(D("GN02200100000001") - C);

		// ACE is column 013 without the 011 part, and it is the starting amount for every bound on
		// column 014.
		double ACE = D("RS11300800000001") + sum("RS113010"); 
		// The conditions for column 014 are independent ifs, so one return can trigger several
		// checks under code 7225. For example, B19 present together with B12 equal to 2 yields two
		// zero checks.
		if (checkAssente(L("B19")) && range(D("B12"), new double[] { 0, 1 }) && checkAssente(L("B18"))) {

			calcolato = round(sePositivo(ACE - sePositivo(D("RN00600400000001") - D("RS11301100000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);
	
		}

		if (checkPresente(L("B19"))) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B18"))) {
			// With B18 present, the sign of A decides the deduction. A of zero or more subtracts A
			// plus GN022001. A negative A subtracts X: with the figures above, ACE - 2,000.
			if (A >= 0) {
				calcolato = round(sePositivo(ACE - (A + D("GN02200100000001"))));
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);
			}	
			if (A < 0) {
				calcolato = round(sePositivo(ACE -X));	
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);
			}

		}

		if (D("B12") == 2) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);
		}

		// When B12 is 3, the deduction adds the PN fields to RN006004 before taking off RS113011.
		if (D("B12") == 3) {
			calcolato = round(sePositivo(ACE - sePositivo(D("RN00600400000001") + D("PN00400200000001")
			+ D("PN01000100000001") - D("RS11301100000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7225", d.getInf().CONFERMA);	
		}
		
		//RS11301500000001,, 
		codiceCampo = "RS11301500000001";
		// Column 015 is column 013 less the listed RN, GN, TN and PN amounts and less column 014,
		// so 014 must already hold its final value here.
		calcolato =  round(sePositivo(D("RS11301300000001")-(D("RN00600400000001")+D("GN00600400000001")+D("GN02200100000001")
				+ D("TN00400400000001")+D("TN01700100000001")+D("PN00400200000001")+D("PN01000100000001")+D("RS11301400000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7226", d.getInf().BLOCCANTE_NO_BP);

		// RS11400200000001,
		codiceCampo = "RS11400200000001";
		// With B10 present, RS114 column 002 must equal 001 + RS113008 + the total of RS113010.
		// Without B10 it only has to fall between 001 and that sum. For example, 5,000 + 2,400 +
		// 600 gives exactly 8,000, or any value from 5,000 to 8,000.
		if (checkPresente(D("B10"))) {
			calcolato = round(D("RS11400100000001") + D("RS11300800000001") + sum("RS113010"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7227", d.getInf().BLOCCANTE_NO_BP);
		}

		if (checkAssente(D("B10"))) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", "7228", d.getInf().BLOCCANTE_NO_BP,
					D("RS11400100000001"), D("RS11400100000001") + D("RS11300800000001") + sum("RS113010"));
		}

		// RS11400300000001,
		codiceCampo = "RS11400300000001";
		// The check passes usaWarning, unlike the false used on column 002 just above.
		calcolato = round(sePositivo(D("RS11400200000001") - D("RQ04301000000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7229", d.getInf().BLOCCANTE_NO_BP);

		// RS11500200000001,
		codiceCampo = "RS11500200000001";
		// RS115 column 002 uses the range form when isSoggettoOperativo() is true and RS100001 is
		// absent. In every other case it must equal the full sum.
		if (isSoggettoOperativo() && !checkPresente(D("RS10000100000001"))) {
			controllaCampoCompresoTra(false, codiceCampo, "NP", "7231", d.getInf().BLOCCANTE_NO_BP,
					D("RS11500100000001"), D("RS11500100000001") + D("RS11300800000001") + sum("RS113010"));
		} else {
			calcolato = round(D("RS11500100000001") + D("RS11300800000001") + sum("RS113010"));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7230", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS11500300000001,
		codiceCampo = "RS11500300000001";
		calcolato = round(sePositivo(D("RS11500200000001") - D("RQ06200500000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7232", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// RS15600100000001,
			codiceCampo = "RS156001" + mod;
			// Per module, RS156 column 001 (format "CN") must be zero when its column 002 is
			// absent.
			if (checkAssente(D("RS156002" + mod))) {
				calcolato = 0.0;
				controllaUguaglianzaEIns(false, codiceCampo, "CN", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		// RS15600300000001,
		codiceCampo = "RS15600300000001";
		// Column 003 is 0.26 times the total of column 002 over the modules when B18 and B19 are
		// both absent; otherwise it must be zero. For example, a total of 10,000 gives 2,600.
		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sum("RS156002") * 0.26);
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7234", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = 0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 160; rigaI <= 162; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "005" + mod;
				// Rows 160 to 162 take the rate from column 003: 1 selects 0.27 and 2 selects 0.2.
				// Any other value gets no check. For example, 004 = 50,000 gives 13,500 or 10,000.
				if (D("RS" + riga + "003" + mod) == 1) {
					calcolato = round(D("RS" + riga + "004" + mod) * 0.27);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7236", d.getInf().BLOCCANTE_NO_BP);
				} else if (D("RS" + riga + "003" + mod) == 2) {
					calcolato = round(D("RS" + riga + "004" + mod) * 0.2);
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7237", d.getInf().BLOCCANTE_NO_BP);

				}
			}
		}

		// RS16400100000001,
		codiceCampo = "RS16400100000001";
		// RS164 column 001 adds column 005 of rows 160 to 162 and column 002 of row 163, each over
		// all modules.
		calcolato = round(sum("RS160005") + sum("RS161005") + sum("RS162005") + sum("RS163002"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7238", d.getInf().BLOCCANTE_NO_BP);

		// RS16500100000001,
		codiceCampo = "RS16500100000001";
		// The flag in RS165 column 001 must be zero when columns 002, 003 and 004 add up to
		// exactly zero.
		if (D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") == 0.0) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS16500200000001,
		codiceCampo = "RS16500200000001";
		// RS165 column 002 is required to be zero in every case.
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
		
		// RS16500300000001,
		codiceCampo = "RS16500300000001";

		// RS165 column 003 is compared with the RV067003 total. With 001 present it only needs to
		// be at least that total, under code 7239; otherwise it must equal it, under code 7240.
		if (checkPresente(L("RS16500100000001"))) {
			calcolato = round(sum("RV067003"));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7239", d.getInf().CONFERMA);
		} else {
			calcolato = round(sum("RV067003"));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7240", d.getInf().CONFERMA);
		}

		// RS16600100000001,
		// RS16600200000001,
		// RS16600300000001,
		codiceCampo = "RS16600100000001";

		// A to X apportion GN006003 and GN022002 to column 002. The A1 to X1 values that follow do
		// the same for column 003 using whatever column 002 left over. For example, 003 = 4,000,
		// GN006003 = 1,000 and 002 = 0 give A1 = 3,000.
		A = sePositivo(D("RS16500200000001") - D("GN00600300000001"));
		B = min(D("RS16500200000001"), D("RS16500500000001"));
		C = sePositivo(B - D("GN00600300000001"));
		double D1 = sePositivo(A - C);
		X = min(D1, D("GN02200200000001"));

		double A1 = sePositivo(D("RS16500300000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double E1 = min(D("RS16500300000001"),sePositivo(D("RS16500500000001") - D("RS16500200000001")));
		double C1 = sePositivo(E1 - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double D11 = sePositivo(A1 - C1);
		// X1 is capped by the part of GN022002 that X did not use, so the two cannot use more than
		// GN022002.
		double X1 = min(D11,sePositivo(D("GN02200200000001") - X));

		// The else branch covers every case except B18 present with 001 absent. The B18-plus-001
		// case therefore gets this equality and also the bound below.
		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			calcolato = round(sePositivo(A1 - X1));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7243", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(D("RN00600300000001")+D("TN00400300000001")
					+ D("PN00400100000001")+D("PN01000200000001") - D("RS16500200000001")))); 
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7243", d.getInf().CONFERMA);	
		}

		// The bound starts from the RS165 and RS164 total less GN006003 and GN022002, then
		// subtracts the other two RS166 columns, so the three columns draw from one shared amount.
		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			calcolato = round(min(D("RS16500300000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001")
					- D("GN02200200000001") - D("RS16600200000001")-D("RS16600300000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7243", d.getInf().CONFERMA);
		}

		// RS16600200000001
		codiceCampo = "RS16600200000001";

		double A2 = sePositivo(D("RS16500400000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001")-D("RS16500300000001")));
		double E2 = min(D("RS16500400000001"),sePositivo(D("RS16500500000001") - D("RS16500200000001")-D("RS16500300000001")));
		double C2 = sePositivo(E2-sePositivo( D("GN00600300000001") - D("RS16500200000001")-D("RS16500300000001")));
		double D2= sePositivo(A2-C2); 
		// X2 can use only what X and X1 left of GN022002, carrying the cascade on to column 004.
		double X2 = min(D2,sePositivo(D("GN02200200000001") - X - X1));

		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			calcolato = round(sePositivo(A2 - X2));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS16500400000001") - sePositivo(D("RN00600300000001") + D("TN00400300000001") + D("PN00400100000001") 
					+ D("PN01000200000001") - D("RS16500200000001")-D("RS16500300000001")))); 
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);	
		}

		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			calcolato = round(min(D("RS16500400000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001")
					- D("GN02200200000001") - D("RS16600100000001")-D("RS16600300000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7244", d.getInf().CONFERMA);
		}

		//RS16600300000001,
		codiceCampo = "RS16600300000001";

		double A3 = sePositivo(D("RS16400100000001") - sePositivo(D("GN00600300000001")-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001")));
		// X3 is the last remainder of GN022002 after X, X1 and X2, and A3 applies the same cascade
		// to the RS164 total.
		double X3 = sePositivo(D("GN02200200000001") - X - X1 - X2);
		double T3 = sePositivo(D("RS16400100000001") - sePositivo((D("RN00600300000001") + D("TN00400300000001") + D("PN00400100000001")+D("PN01000200000001")-D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001")))-D("TN01700200000001"));

		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {
			calcolato = round(sePositivo(A3 - X3));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);
		} else {
			calcolato = round(sePositivo(D("RS16400100000001")-sePositivo(D("RN00600300000001")+D("TN00400300000001")+D("PN00400100000001")
					+D("PN01000200000001") - D("RS16500200000001")-D("RS16500300000001")-D("RS16500400000001"))-D("TN01700200000001"))); 
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);	
		}

		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {
			calcolato = round(min(D("RS16400100000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001")
					+ D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001")
					- D("GN02200200000001") - D("RS16600100000001")-D("RS16600200000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7245", d.getInf().CONFERMA);
		}

		// RS16700100000001,
		codiceCampo = "RS16700100000001";
		// RS167 columns 001 and 002 and RS168 column 001 are each required to be zero.
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS16700200000001,
		codiceCampo = "RS16700200000001";
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS16800100000001

		codiceCampo = "RS16800100000001";
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS16800200000001

		codiceCampo = "RS16800200000001";
		// RS168 column 002 takes column 003 of RS167 less the part of RQ062004 not covered by
		// RS167 columns 001 and 002.
		calcolato = round(sePositivo(D("RS16700300000001")
				- sePositivo(D("RQ06200400000001") - D("RS16700100000001") - D("RS16700200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7246", d.getInf().BLOCCANTE_NO_BP);

		// RS16800300000001
		codiceCampo = "RS16800300000001";
		// Under the same condition as RS115 column 002 (isSoggettoOperativo() with RS100001
		// absent), RS168 column 003 must be zero. Otherwise it uses the RS164 total against
		// RQ062004.
		if (isSoggettoOperativo() && !checkPresente(D("RS10000100000001"))) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7248", d.getInf().BLOCCANTE_NO_BP);
		} else {
			calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RQ06200400000001") - D("RS16700100000001")
					- D("RS16700200000001") - D("RS16700300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7247", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS16900100000001
		codiceCampo = "RS16900100000001";
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS16900200000001
		codiceCampo = "RS16900200000001";
		calcolato = 0.0;

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS17000100000001
		codiceCampo = "RS17000100000001";
		calcolato = 0.0;

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS17000200000001
		codiceCampo = "RS17000200000001";
		// RS170 column 002 mirrors RS168 column 002, using RS169 and RQ043009.
		calcolato = round(sePositivo(D("RS16900300000001")
				- sePositivo(D("RQ04300900000001") - D("RS16900100000001") - D("RS16900200000001"))));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7249", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS17100100000001
			codiceCampo = "RS171001" + mod;
			// Per module, RS171 columns 001 and 002 form a pair: each must be nonzero when the
			// other is present. Column 001 is read as a string and 002 as a number.
			if (checkPresente(D("RS171002" + mod))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS171002" + mod;
			if (checkPresente(S("RS171001" + mod))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS17200100000001
		codiceCampo = "RS17200100000001";
		// RS172 columns 001 to 003 follow the RS165 pattern, with the RV067007 total in place of
		// RV067003.
		if (D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") == 0.0) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS17200200000001
		codiceCampo = "RS17200200000001";
		calcolato = 0.0;
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);

		// RS17200300000001
		codiceCampo = "RS17200300000001";
		if (checkPresente(L("RS17200100000001"))) {
			calcolato = round(sum("RV067007"));
			controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7250", d.getInf().CONFERMA);
		} else {
			calcolato = round(sum("RV067007"));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7251", d.getInf().CONFERMA);
		}

		// RS17300100000001,
		codiceCampo = "RS17300100000001";

		// With B18, RS173 column 001 must equal the total of 172002 to 004 plus the RS171 amounts,
		// less RQ043013, RQ062008 and GN015001, less the other two RS173 columns. For example,
		// 16,000 - 6,000 - 4,000 = 6,000.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
					+ sum("RS171002") - (D("RQ04301300000001") + D("RQ06200800000001") + D("GN01500100000001"))-D("RS17300200000001")-D("RS17300300000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7253", d.getInf().CONFERMA);
		}
		
		
		// The four RS173 conditions are independent. With B18 present, both this equality (7253)
		// and the bound (7256) below run for the same field.
		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(D("RS17200300000001")-sePositivo(D("RN01000100000001")+D("RQ04301300000001")
					+ D("RQ06200800000001") - D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7254", d.getInf().CONFERMA);
		}
	

		// With B19, TN010001 takes part only after the RS171 total is taken off it, through
		// sePositivo.
		if (checkPresente(L("B19"))) {
			calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RQ04301300000001") + D("RQ06200800000001")
					+ sePositivo(D("TN01000100000001") - sum("RS171002")) - D("RS17200200000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7255", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS17200300000001")-sePositivo(D("RQ04301300000001")
					+ D("RQ06200800000001")-D("RS17200200000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7256", d.getInf().CONFERMA);
		}
		
		// RS17300200000001,
		codiceCampo = "RS17300200000001";
		// RS173 column 002 repeats the four-way scheme of column 001 for column 004 of RS172,
		// again less the other two RS173 columns.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
					+ sum("RS171002") - (D("RQ04301300000001") + D("RQ06200800000001") + D("GN01500100000001"))-D("RS17300100000001")-D("RS17300300000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7257", d.getInf().CONFERMA);
		}
		
		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(D("RS17200400000001")-sePositivo(D("RN01000100000001")+D("RQ04301300000001")
					+ D("RQ06200800000001") - D("RS17200200000001")-D("RS17200300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7258", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B19"))) {
			calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RQ04301300000001") + D("RQ06200800000001")
					+ sePositivo(D("TN01000100000001") - sum("RS171002")) - D("RS17200200000001")-D("RS17200300000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7259", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS17200400000001")-sePositivo(D("RQ04301300000001")
					+ D("RQ06200800000001")-D("RS17200200000001")-D("RS17200300000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7260", d.getInf().CONFERMA);
		}
		
		// RS17300300000001,
		codiceCampo = "RS17300300000001";

		// Column 003 works on the RS171 total instead of an RS172 column. With B19 it must simply
		// be zero.
		if (checkPresente(L("B18"))) {
			calcolato = round(sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001")
					+ sum("RS171002") - (D("RQ04301300000001") + D("RQ06200800000001") + D("GN01500100000001"))-D("RS17300100000001")-D("RS17300200000001")));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7261", d.getInf().CONFERMA);
		}
		
		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(sePositivo(sum("RS171002")-sePositivo(D("RN01000100000001")+D("RQ04301300000001")
					+ D("RQ06200800000001") - D("RS17200200000001")-D("RS17200300000001")-D("RS17200400000001"))));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7262", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B19"))) {
			calcolato = 0.0;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		}

		if (checkPresente(L("B18"))) {
			calcolato =round(sePositivo(sePositivo(sum("RS171002")-sePositivo(D("RQ04301300000001")
					+ D("RQ06200800000001")-D("RS17200200000001")-D("RS17200300000001")-D("RS17200400000001")))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7263", d.getInf().CONFERMA);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 180; rigaI <= 183; rigaI++) {
				riga = getRiga(rigaI);
				codiceCampo = "RS" + riga + "007" + mod;
				
				// The rate B is RN009001 / RN006005 when RN007002 and RN006005 are both present,
				// otherwise 0.275. It does not depend on the row or module, although the loop
				// recomputes it each time.
				if(checkPresente(D("RN00700200000001")) && checkPresente(D("RN00600500000001"))){
					B = D("RN00900100000001") / D("RN00600500000001");
				}
				else {
					B=0.275;
				}
				
				// B12 below 2 with B18 and B19 absent expects column 005 times B. For example,
				// 10,000 gives 2,750.
				if (D("B12")<2.0){
					if (checkAssente(L("B18")) && checkAssente(L("B19"))){
						calcolato = round(D("RS" + riga + "005" + mod) * B);
						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP);
					}
				}
				
				else if (D("B12")==3.0 && checkPresente(D("RF06600300000001"))) {
					// When B12 is 3 and RF066003 is present, the amount is also scaled by
					// |RF066002| / |RF066003|. A ratio of 0.5 turns 2,750 into 1,375.
					calcolato = round(D("RS" + riga + "005" + mod) * (abs(D("RF06600200000001")) / abs(D("RF06600300000001")))* B);
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP);
				}
				
				// This zero check is a separate if, so it also fires when B12 is below 2 but B18
				// or B19 is present.
				if(D("B12")==2.0 || checkPresente(L("B18"))||checkPresente(L("B19"))){
					calcolato = 0.0;
					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP);					
				}

				codiceCampo = "RS" + riga + "009" + mod;
				// Column 009 is column 008 less column 007, through sePositivo.
				calcolato = round(sePositivo(D("RS" + riga + "008" + mod) - D("RS" + riga + "007" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7271", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS18400100000001,
		codiceCampo = "RS18400100000001";
		// RS184 column 001 adds column 005 of rows 180 to 183 over all modules.
		calcolato = round(sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005"));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7272", d.getInf().BLOCCANTE_NO_BP);

		// RS18400200000001,
		codiceCampo = "RS18400200000001";

		if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00600500000001"))) {
			B = D("RN00900100000001") / D("RN00600500000001");
		} else {
			B = 0.275;
		}

		// B12 equal to 3 is tested first and divides by RF066003 only when it is present.
		if (D("B12") == 3.0 && checkPresente(D("RF06600300000001"))) {
			calcolato = round(D("RS18400100000001") * (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B);
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().BLOCCANTE_NO_BP);
		} else if (D("B12") < 2.0 && checkAssente(L("B18")) && checkAssente(L("B19"))) {
			calcolato = round(D("RS18400100000001") * B);
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().BLOCCANTE_NO_BP);
		} else if (D("B12") == 2.0 || checkPresente(L("B18")) || checkPresente(L("B19"))) {
			calcolato = 0.0;
			// Because the chain is else-if, B12 equal to 3 without RF066003 and without B18 or B19
			// matches no branch and gets no check.
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().BLOCCANTE_NO_BP);
		}

		// RS18400300000001
		codiceCampo = "RS18400300000001";
		// Column 003 is the RS184 total less RN006002, the PN difference, TN004002 and GN006002,
		// through sePositivo. liquidaComponente later reads it in the RS044 and RS045 bounds.
		calcolato = round(sePositivo(D("RS18400100000001") - D("RN00600200000001")
				- (D("PN00100200000001") - D("PN00300300000001")) - D("TN00400200000001") - D("GN00600200000001")));
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7274", d.getInf().BLOCCANTE_NO_BP);



	}

	/**
	 * liquida del liquidatore mod. generale
	 */
	@Override
	protected void liquidaComponente() {
		// The superclass liquida runs before the RS rules below, which end with
		// super.postliquida().
		super.liquidaComponente();
		inizializzaVariabili();

		// RS04400100000001,
		codiceCampo = "RS04400100000001";
		// RS044 column 001 and RS045 column 001 exclude each other: each must be zero when
		// RF105001 is positive or the other is present. Otherwise it is bounded by |RF105001|; for
		// example, -8,000 allows up to 8,000.
		if (D("RF10500100000001") > 0.0 || checkPresente(D("RS04500100000001"))) {
			calcolato = 0.0;
			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		} else {
			calcolato = round(abs(D("RF10500100000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7169", d.getInf().CONFERMA);
		}

		// RS04400200000001,
		codiceCampo = "RS04400200000001";
		// RS044 column 002 is bounded by RQ043005 only when B10 is present and column 002 of RS045
		// is absent.
		if (checkPresente(D("B10")) && checkAssente(D("RS04500200000001"))) {
			calcolato = round(D("RQ04300500000001"));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7170", d.getInf().CONFERMA);

		}

		// RS04400300000001
		codiceCampo = "RS04400300000001";
		// A is the ratio |RF066002| / |RF066003|, set to 1 when RF066003 is absent. For example,
		// 30,000 / 60,000 gives 0.5.
		A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		if(checkAssente(D("RF06600300000001"))){
			A=1;
		}
		
		// Column 003 is checked only when RS045 column 003 is absent. The parentheses apply A to
		// RS184003 alone: RN005003 = 1,000 and RS184003 = 4,000 with A = 0.5 give 3,000.
		if (checkAssente(D("RS04500300000001"))) {
			if ((checkAssente(L("B18")) && checkAssente(L("B19"))) || range(D("B12"), new double[] { 1, 3 })) {
				calcolato = round(D("RN00500300000001") + (D("RS18400300000001")) * A);
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);
			}

			// With B19, a present TN030 forces zero; otherwise the bound is TN002002 less
			// TN002004.
			if (checkPresente(L("B19"))) {
				if (checkAssente(L("TN03000000000001"))) {
					calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);
				} else {
					calcolato = 0.0;
					controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);
				}
			}

			// This is a separate if, so B12 equal to 2 adds a zero check next to any bound issued
			// above.
			if (D("B12") == 2.0) {
				calcolato = 0.0;
				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7171", d.getInf().CONFERMA);

			}
		}

		// RS04400500000001
		codiceCampo = "RS04400500000001";
		// Columns 005 to 008 of RS044 must each be at least columns 001 to 004 respectively, under
		// blocking severity.
		calcolato = round(D("RS04400100000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7172", d.getInf().BLOCCANTE_NO_BP);

		// RS04400600000001
		codiceCampo = "RS04400600000001";
		calcolato = round(D("RS04400200000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7173", d.getInf().BLOCCANTE_NO_BP);

		// RS04400700000001
		codiceCampo = "RS04400700000001";
		calcolato = round(D("RS04400300000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7174", d.getInf().BLOCCANTE_NO_BP);

		// RS04400800000001
		codiceCampo = "RS04400800000001";
		calcolato = round(D("RS04400400000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7175", d.getInf().BLOCCANTE_NO_BP);

		// RS04500100000001
		codiceCampo = "RS04500100000001";

		if (D("RF10500100000001") > 0.0 || checkPresente(D("RS04400100000001"))) {
			calcolato = 0.0;
			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7005", d.getInf().CONFERMA);
		} else {
			calcolato = round(abs(D("RF10500100000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7169", d.getInf().CONFERMA);
		}

		// RS04500200000001
		codiceCampo = "RS04500200000001";
		if (checkPresente(D("B10")) && checkAssente(D("RS04400200000001"))) {
			calcolato = round(D("RQ04300500000001"));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7170", d.getInf().CONFERMA);

		}

		// RS04500300000001
		codiceCampo = "RS04500300000001";
		A = abs(D("RF06600200000001")) / abs(D("RF06600300000001"));
		if(checkAssente(D("RF06600300000001"))){
			A=1;
		}
		
		// RS045 column 003 mirrors RS044 column 003. It differs in three ways: a present RS044003
		// forces zero, the B19 branch also needs TN000001 equal to 1, and the B12 check below runs
		// either way.
		if (checkAssente(D("RS04400300000001"))) {
			if ((checkAssente(L("B18")) && checkAssente(L("B19"))) || range(D("B12"), new double[] { 1, 3 })) {
				calcolato = round(D("RN00500300000001") + (D("RS18400300000001")) * A);
				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);
			}

			if (checkPresente(L("B19")) && checkAssente(L("TN03000000000001"))) {
				if (D("TN00000100000001") == 1.0) {
					calcolato = round(sePositivo((D("TN00200200000001") - D("TN00200400000001"))));
					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);
				}
			}
		} else {
			calcolato = 0.0;
			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);
		}

		if (D("B12") == 2.0) {
			calcolato = 0.0;
			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7176", d.getInf().CONFERMA);
		}

		// RS04500500000001
		codiceCampo = "RS04500500000001";
		// Columns 005 to 008 of RS045 have the same at-least rule as RS044 but use CONFERMA
		// severity.
		calcolato = round(D("RS04500100000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7177", d.getInf().CONFERMA);

		// RS04500600000001
		codiceCampo = "RS04500600000001";
		calcolato = round(D("RS04500200000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7178", d.getInf().CONFERMA);

		// RS04500700000001
		codiceCampo = "RS04500700000001";
		calcolato = round(D("RS04500300000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7179", d.getInf().CONFERMA);

		// RS04500800000001
		codiceCampo = "RS04500800000001";
		calcolato = round(D("RS04500400000001"));
		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7180", d.getInf().CONFERMA);

		// RS06700200000001,
		codiceCampo = "RS06700200000001";
		// RS067 column 002 is at most 0.005 times RS069002, and RS068 column 002 at most 0.05
		// times it. For example, 1,000,000 gives 5,000 and 50,000.
		calcolato = round(D("RS06900200000001")*0.005);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7183", d.getInf().CONFERMA);
		
		// RS06800200000001
		codiceCampo = "RS06800200000001";
		calcolato = round(D("RS06900200000001")*0.05);
		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7184", d.getInf().CONFERMA);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			codiceCampo = "RS070001" + mod;
			// For rows 70 to 72, column 001 must be nonzero whenever the row has any data for the
			// module.
			if (isPresenteDatoNelRigo("RS070", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7002", d.getInf().CONFERMA);
			}

			codiceCampo = "RS071001" + mod;
			if (isPresenteDatoNelRigo("RS071", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7002", d.getInf().CONFERMA);
			}

			codiceCampo = "RS072001" + mod;
			if (isPresenteDatoNelRigo("RS072", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7002", d.getInf().CONFERMA);
			}

		}

		// righi RS75, RS76

		for (rigaI = 75; rigaI <= 76; rigaI++) {
			riga = getRiga(rigaI);

			for (int m = 1; m <= getNumMaxMod(); m++) {
				mod = Util.formNum(8, m);

				// 002
				codiceCampo = "RS" + riga + "002" + mod;
				// RS07500200000001
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato, "7002", d.getInf().CONFERMA);
				}

				// 003
				codiceCampo = "RS" + riga + "003" + mod;
				// RS07500300000001
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7002", d.getInf().CONFERMA);
				}
			}
		}

		// Rows 77 and 78 are checked only for the first module suffix. Columns 001 with 002, and
		// 003 with 004, are pairs in which each is required when the other is present.
		for (rigaI = 77; rigaI <= 78; rigaI++) {
			riga = getRiga(rigaI);

			// 001
			codiceCampo = "RS" + riga + "001" + "00000001";
			if (checkPresente(D("RS" + riga + "002" + "00000001"))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().CONFERMA);
			}

			// 002
			codiceCampo = "RS" + riga + "002" + "00000001";
			if (checkPresente(D("RS" + riga + "001" + "00000001"))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().CONFERMA);
			}

			// 003
			codiceCampo = "RS" + riga + "003" + "00000001";
			if (checkPresente(D("RS" + riga + "004" + "00000001"))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().CONFERMA);
			}

			// 004
			codiceCampo = "RS" + riga + "004" + "00000001";
			if (checkPresente(D("RS" + riga + "003" + "00000001"))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().CONFERMA);
			}

		}

		// RS07900200000001
		codiceCampo = "RS07900200000001";
		// RS079 column 002 is bounded by column 001, and only when 001 is positive.
		if (D("RS07900100000001") > 0.0) {
			calcolato = round(D("RS07900100000001"));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7188", d.getInf().BLOCCANTE_NO_BP);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			for (rigaI = 80; rigaI <= 83; rigaI++) {
				riga = getRiga(rigaI);

				// 001
				codiceCampo = "RS" + riga + "001" + mod;
				// For rows 80 to 83, column 001 (format "DA") and column 004 are required when the
				// row has data. Column 002 must be zero unless 001 equals the one tested value, as
				// for row 84 in preliquidaComponente.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 002

				codiceCampo = "RS" + riga + "002" + mod;
				if (L("RS" + riga + "001" + mod) != 2013) {
					calcolato = 0.0;
					controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
				}
				// 004
				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 004 <= 003
				if (checkPresente(D("RS" + riga + "003" + mod))) {
					calcolato = round(D("RS" + riga + "003" + mod));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7189", d.getInf().BLOCCANTE_NO_BP);
				}
			}

			codiceCampo = "RS084001" + mod;
			if (isPresenteDatoNelRigo("RS084", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "RS084004" + mod;
			if (isPresenteDatoNelRigo("RS084", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			if (checkPresente(D("RS084003" + mod))) {
				calcolato = round(D("RS084003" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7209", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS085003" + mod;
			// When B63 equals the fixed date literal, columns 003 and 004 of rows 85 and 86 must
			// be zero, like column 007 in preliquidaComponente. Otherwise 004 is required when the
			// row has data.
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS085004" + mod;
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			} else if (isPresenteDatoNelRigo("RS085", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			// Column 004 of row 85 may not exceed column 003. This applies whatever B63 holds.
			if (checkPresente(D("RS085003" + mod))) {
				calcolato = round(D("RS085003" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7212", d.getInf().BLOCCANTE_NO_BP);
			}
			
			codiceCampo = "RS086003" + mod;
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS086004" + mod;
			if (data1UgualeAData2(S("B63"), "31/12/2014")) {
				calcolato = 0.0;
				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
			} else if (isPresenteDatoNelRigo("RS086", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			if (checkPresente(D("RS086003" + mod))) {
				calcolato = round(D("RS086003" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7215", d.getInf().BLOCCANTE_NO_BP);
			}
		}




		// RS11300900000001
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "RS113009" + mod;
			// Per module, RS113 columns 009 ("CN") and 010 form a pair: each must be nonzero when
			// the other is present.
			if (checkPresente(D("RS113010" + mod))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
			codiceCampo = "RS113010" + mod;
			if (checkPresente(S("RS113009" + mod))) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}
		}

		// RS11301100000001,
		codiceCampo = "RS11301100000001";
		// RS113 column 011 must be at least the RV067009 total, and column 012 must not exceed
		// column 011.
		calcolato = round(sum("RV067009"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7222", d.getInf().CONFERMA);

		// RS11301200000001,
		codiceCampo = "RS11301200000001";
		calcolato =round( D("RS11301100000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7223", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// RS15600200000001
			codiceCampo = "RS156002" + mod;
			if (checkPresente(D("RS156002" + mod))) {

				// A present RS156 column 002 must lie between 30 and 30000, passed as long bounds.
				controllaCampoCompresoTra(false, codiceCampo, "NP", "7233", d.getInf().BLOCCANTE_NO_BP, 30L, 30000L);
			}

			// righi RS160, RS161, RS162
			for (rigaI = 160; rigaI <= 162; rigaI++) {
				riga = getRiga(rigaI);

				// 001
				codiceCampo = "RS" + riga + "001" + mod;
				// For rows 160 to 162, columns 001 ("CN"), 003 ("N1") and 004 are required
				// whenever the row has data.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 003
				codiceCampo = "RS" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 004
				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 004: somma dei righi RS160-RS162
				codiceCampo = "RS" + riga + "004" + mod;
				// This overload receives the total of column 004 over rows 160 to 162 and all
				// modules as its third argument and compares it with 1800000. It sits inside both
				// loops, so it is issued once per row and module with the same total.
				calcolato = 1800000;
				controllaMinoreUguale(false, codiceCampo,
						sum("RS160004") + sum("RS161004") + sum("RS162004"), "NP", calcolato, "7235", d.getInf().CONFERMA);
			}

			// RS16300100000001
			codiceCampo = "RS163001" + mod;
			// Row 163 requires column 001 ("CN") and column 002 whenever it has data.
			if (isPresenteDatoNelRigo("RS163", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS16300200000001
			codiceCampo = "RS163002" + mod;
			if (isPresenteDatoNelRigo("RS163", mod)) {
				calcolato = 0.0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
			}

		}

		// RS16500400000001
		codiceCampo = "RS16500400000001";
		// RS165 column 004 must be at least the RV067004 total. Column 005 may not exceed the sum
		// of 002, 003 and 004.
		calcolato = round(sum("RV067004"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7241", d.getInf().BLOCCANTE_NO_BP);

		// RS16500500000001
		codiceCampo = "RS16500500000001";
		calcolato = round(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7242", d.getInf().BLOCCANTE_NO_BP);

		// RS17200400000001
		codiceCampo = "RS17200400000001";
		// RS172 column 004 must be at least the RV067008 total.
		calcolato = round(sum("RV067008"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7252", d.getInf().BLOCCANTE_NO_BP);


		// RS17400200000001 > RS17400100000001
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			codiceCampo = "RS174002" + mod;
			// Each strict comparison below runs only when the field being compared against is
			// present.
			if (checkPresente(D("RS174001" + mod))) {
				calcolato = round(D("RS174001" + mod));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7264", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS17400400000001 > RS17400500000001
			codiceCampo = "RS174004" + mod;
			if (checkPresente(D("RS174005" + mod))) {
				calcolato = round(D("RS174005" + mod));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7265", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS17500100000001 > RS17500200000001
			codiceCampo = "RS175001" + mod;
			if (checkPresente(D("RS175002" + mod))) {
				calcolato = round(D("RS175002" + mod));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7266", d.getInf().BLOCCANTE_NO_BP);
			}

			// RS17600100000001 > RS17600200000001
			codiceCampo = "RS176001" + mod;
			if (checkPresente(D("RS176002" + mod))) {
				calcolato = round(D("RS176002" + mod));
				controllaMaggiore(false, codiceCampo, "NP", calcolato, "7267", d.getInf().BLOCCANTE_NO_BP);
			}

			for (rigaI = 180; rigaI <= 183; rigaI++) {
				riga = getRiga(rigaI);

				// 001
				codiceCampo = "RS" + riga + "001" + mod;
				// For rows 180 to 183, column 001 is required when the row has data.
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 002
				codiceCampo = "RS" + riga + "002" + mod;
				// With data and column 006 absent, column 002 may not exceed 3. In every other
				// case it must be zero.
				if(isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente((S("RS"+riga+"006"+mod)))){
					calcolato = 3;
					controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7268", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
						calcolato = 0.0;
						controllaUguaglianza(false, codiceCampo, "N2", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
					}

				// 003
				codiceCampo = "RS" + riga + "003" + mod;
				// A present column 006 forces column 003 to zero. Columns 004 and 006 act as
				// alternatives: each is required only when the other is absent.
				if(checkPresente(S(("RS"+riga+"006"+mod)))){
					calcolato = 0.0;
					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
				}

				// 004
				codiceCampo = "RS" + riga + "004" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente((S("RS"+riga+"006"+mod)))) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato=0.0;
					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
				}

				// 005
				codiceCampo = "RS" + riga + "005" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod)) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}

				// 005
				codiceCampo = "RS" + riga + "005" + mod;
				// With 006 absent, column 005 is capped by min(004, 100000 + 5000 * 003). For
				// example, 003 = 2 and 004 = 150,000 give min(150,000, 110,000) = 110,000.
				if (checkAssente(S(("RS" + riga + "006" + mod)))) {
					calcolato = round(min(D("RS" + riga + "004" + mod), 100000 + 5000 * D("RS" + riga + "003" + mod)));
					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7269", d.getInf().BLOCCANTE_NO_BP);
				}

				// 006
				codiceCampo = "RS" + riga + "006" + mod;
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente((D("RS"+riga+"004"+mod)))) {
					calcolato = 0.0;
					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7002", d.getInf().BLOCCANTE_NO_BP);
				}
				else{
					calcolato=0.0;
					controllaUguaglianza(false, codiceCampo, "CN", calcolato, "7005", d.getInf().BLOCCANTE_NO_BP);
				}

			}
		}
		// super.postliquida() runs after every check in both loops.
		super.postliquida();
	}

}
