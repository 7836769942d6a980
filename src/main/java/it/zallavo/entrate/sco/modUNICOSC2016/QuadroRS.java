/*
 * Runs the RS form section's calculation and consistency checks on top of QuadroRSGenerale. Both
 * passes build field codes as "RS" plus a three-digit row, a three-digit column and an
 * eight-character module suffix, then hand each code and an expected value to the inherited check
 * methods. liquidaComponente first runs liquidaCalcolati, which recomputes derived fields and
 * checks them against the document. It then runs the parent pass and ends with super.postliquida.
 * Both passes share inherited fields (codiceCampo, calcolato, mod, riga, rigaI and the
 * single-letter scratch values) that each step overwrites before its check call, so no step may
 * rely on a value left by an earlier one unless it reassigns it.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICOSC2016.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Adds no fields of its own; all working state is inherited, and each block sets codiceCampo and
 * calcolato immediately before the check call that consumes them.
 */
public class QuadroRS extends QuadroRSGenerale {

	/**
	 * The four arguments go unchanged to the parent constructor, and usaWarning is assigned again
	 * afterwards. Every check below that passes usaWarning as its first argument uses this value,
	 * while checks that pass a literal false do not depend on it.
	 */
	public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);

		this.usaWarning = usaWarning;
	}

	/**
	 * Keeps the parent's pre-calculation step unchanged; this class adds nothing before it.
	 */
	protected void preliquidaComponente() {

		super.preliquidaComponente();

	}

	/**
	 * Calls the parent's calculated-field pass first, then resets the shared scratch values
	 * through inizializzaVariabili before computing its own fields. liquidaComponente calls this
	 * method, so the same checks run again whenever that pass runs.
	 */
	protected void liquidaCalcolati() {

		super.liquidaCalcolati();

		inizializzaVariabili();

		// RS054 column 002 is column 052 minus column 053, passed through sePositivo and then
		// rounded. For example, 1000 minus 400 gives 600 as the input to sePositivo. RS066 column
		// 002, further down, follows the same pattern with columns 064 and 065.
		codiceCampo = "RS05400200000001";
		calcolato = round(sePositivo(D("RS05200200000001") - D("RS05300200000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7277", d.getInf().CONFERMA);

		codiceCampo = "RS06600200000001";
		calcolato = round(sePositivo(D("RS06400200000001") - D("RS06500200000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7278", d.getInf().CONFERMA);

		// Runs once per module from 1 up to getNumMaxMod(); when that returns less than 1, no
		// per-module code is checked. Util.formNum(8, m) gives the suffix appended to every
		// per-module code, in place of the literal 00000001 that the single-instance codes use.
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// rigaI is a shared field, so each nested row loop starts it again from its own first
			// row; getRiga turns it into the row part of the code.
			for (rigaI = 75; rigaI <= 76; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "005" + mod;

				// Column 005 is expected to be zero when range accepts column 001 for {1, 2}.
				// Columns 006, 007 and 010 below get the same zero check when range accepts column
				// 001 for {3, 4}.
				if (range(D("RS" + riga + "001" + mod), new double[]{1, 2})) {

					calcolato = 0.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "006" + mod;

				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {

					calcolato = 0.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "007" + mod;

				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {

					calcolato = 0.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "010" + mod;

				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {

					calcolato = 0.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}



				// Column 010 is also compared with columns 006 + 007 − 008 − 009 through
				// sePositivo. With 500, 300, 100 and 50 the input is 650. When column 001 matches
				// {3, 4}, this check and the zero check above both run on column 010.
				codiceCampo = "RS" + riga + "010" + mod;

				calcolato = round(sePositivo(D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod) - D("RS" + riga + "008" + mod) - D("RS" + riga + "009" + mod)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7283", d.getInf().CONFERMA);

			}

			// Rows 080–083 of each module get rules on columns 006 and 007 that are chosen by the
			// value in column 001 and by how B63 compares with the fixed date literal. These rules
			// run only when isPresenteDatoNelRigo reports data in that row for this module.
			for (rigaI = 80; rigaI <= 83; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "006" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					// Column 006 depends on column 001: the first value tested allows only 7–10,
					// the second forces 5, and any other value forces 10. After that branch,
					// column 006 is also compared with column 007 through controllaMaggioreUguale.
					if (L("RS" + riga + "001" + mod) == 2008) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7286", d.getInf().BLOCCANTE_NO_BP, new int[]{7, 8, 9, 10});

					} else if (L("RS" + riga + "001" + mod) == 2010) {

						calcolato = 5.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7287", d.getInf().BLOCCANTE_NO_BP);

					} else {

						calcolato = 10.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7288", d.getInf().BLOCCANTE_NO_BP);

					}

					calcolato = round(D("RS" + riga + "007" + mod));

					controllaMaggioreUguale(false, codiceCampo, "N2", calcolato, "7289", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "007" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					// Each value of column 001 has a pair of rules: one exact value when
					// data1UgualeAData2 holds for B63 and the literal, and one allowed set when
					// data1MaggioreDiData2 holds. The required number drops by one for each later
					// value of column 001. When column 001 matches no branch, or neither date test
					// holds, column 007 is not checked.
					if (L("RS" + riga + "001" + mod) == 2008 && data1UgualeAData2(S("B63"), "31/12/2015")) {

						calcolato = 8.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7290", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2008 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7291", d.getInf().BLOCCANTE_NO_BP, new int[]{8, 9});

					} else if (L("RS" + riga + "001" + mod) == 2010) {

						calcolato = 5.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7287", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2011 && data1UgualeAData2(S("B63"), "31/12/2015")) {

						calcolato = 5.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7287", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2011 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7292", d.getInf().BLOCCANTE_NO_BP, new int[]{5, 6});

					} else if (L("RS" + riga + "001" + mod) == 2012 && data1UgualeAData2(S("B63"), "31/12/2015")) {

						calcolato = 4.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7293", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7294", d.getInf().BLOCCANTE_NO_BP, new int[]{4, 5});

					} else if (L("RS" + riga + "001" + mod) == 2013 && data1UgualeAData2(S("B63"), "31/12/2015")) {

						calcolato = 3.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7295", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7296", d.getInf().BLOCCANTE_NO_BP, new int[]{3, 4});

					} else if (L("RS" + riga + "001" + mod) == 2014 && data1UgualeAData2(S("B63"), "31/12/2015")) {

						calcolato = 2.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7297", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7298", d.getInf().BLOCCANTE_NO_BP, new int[]{2, 3});

					} else if (L("RS" + riga + "001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015") || L("RS" + riga + "001" + mod) == 2016) {

						// This branch is reached when column 001 has the first value tested and
						// B63 matches the literal, or when column 001 has the second value
						// whatever B63 holds. That is because && binds tighter than || in the
						// condition.
						calcolato = 1.00;

						controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

					} else if (L("RS" + riga + "001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

						controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7300", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});

					}

				}

				// Column 008 is column 005 divided by column 006, computed only when checkPresente
				// accepts column 006. For example, 12000 divided by 10 gives 1200 before rounding.
				codiceCampo = "RS" + riga + "008" + mod;

				if (checkPresente(D("RS" + riga + "006" + mod))) {

					calcolato = round(D("RS" + riga + "005" + mod) / D("RS" + riga + "006" + mod));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7301", d.getInf().BLOCCANTE_NO_BP, true);

				}

			}

			// Rigo RS081 //

			codiceCampo = "RS081005" + mod;

			// The cap starts at 60000 and, when column 003 is present, is scaled by column 004
			// divided by column 003. For example, 40000 / 100000 gives 0.4, so the cap becomes
			// 24000.
			double SOGLIA1 = 60000;

			if (checkPresente(D("RS081003" + mod))) {

				SOGLIA1 = 60000 * (D("RS081004" + mod) / D("RS081003" + mod));

			}

			// When column 001 is below the compared value, the rate is 0.55 if column 002 is
			// absent and 0.65 otherwise; from that value upward the rate is always 0.65.
			// Continuing the example, 40000 × 0.55 = 22000 is under the 24000 cap, while 40000 ×
			// 0.65 = 26000 is clipped to 24000.
			if (L("RS081001" + mod) < 2014) {

				if (checkAssente(L("RS081002" + mod))) {

					calcolato = round(min(D("RS081004" + mod) * .55, SOGLIA1));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP, true);

				} else {

					calcolato = round(min(D("RS081004" + mod) * 0.65, SOGLIA1));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP, true);

				}

			} else {

				calcolato = round(min(D("RS081004" + mod) * 0.65, SOGLIA1));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7302", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Column 008 divides the column 005 just checked by column 006, but only when column
			// 006 is present. Rows 082, 083 and 084 repeat this pattern with their own message
			// codes.
			codiceCampo = "RS081008" + mod;

			if (checkPresente(D("RS081006" + mod))) {

				calcolato = round(D("RS081005" + mod) / D("RS081006" + mod));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7303", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS082 //

			codiceCampo = "RS082005" + mod;

			// SOGLIA is set again before every row that uses it: 60000 for RS082 and RS085, and
			// 30000 for RS083, RS084 and RS086. A cap scaled for one row therefore never carries
			// over into the next.
			double SOGLIA = 60000;

			if (checkPresente(D("RS082003" + mod))) {

				SOGLIA = 60000 * (D("RS082004" + mod) / D("RS082003" + mod));

			}

			if (L("RS082001" + mod) < 2014) {

				if (checkAssente(L("RS082002" + mod))) {

					calcolato = round(min(D("RS082004" + mod) * .55, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP, true);

				} else {

					calcolato = round(min(D("RS082004" + mod) * .65, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP, true);

				}

			} else {

				calcolato = round(min(D("RS082004" + mod) * 0.65, SOGLIA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7304", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS082008" + mod;

			if (checkPresente(D("RS082006" + mod))) {

				calcolato = round(D("RS082005" + mod) / D("RS082006" + mod));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7305", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS083 //

			codiceCampo = "RS083005" + mod;

			SOGLIA = 30000;

			if (checkPresente(D("RS083003" + mod))) {

				SOGLIA = 30000 * (D("RS083004" + mod) / D("RS083003" + mod));

			}

			if (L("RS083001" + mod) < 2014) {

				if (checkAssente(L("RS083002" + mod))) {

					calcolato = round(min(D("RS083004" + mod) * .55, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP, true);

				} else {

					calcolato = round(min(D("RS083004" + mod) * .65, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP, true);

				}

			} else {

				calcolato = round(min(D("RS083004" + mod) * 0.65, SOGLIA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7306", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS083008" + mod;

			if (checkPresente(D("RS083006" + mod))) {

				calcolato = round(D("RS083005" + mod) / D("RS083006" + mod));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7307", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS084 //

			codiceCampo = "RS084002" + mod;

			// Column 002 of RS084 must be zero unless column 001 equals the single value tested.
			// liquidaComponente applies the same rule to rows 080–083.
			if (L("RS084001" + mod) != 2013) {

				calcolato = 0.00;

				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS084005" + mod;

			SOGLIA = 30000;

			if (checkPresente(D("RS084003" + mod))) {

				SOGLIA = 30000 * (D("RS084004" + mod) / D("RS084003" + mod));

			}

			if (L("RS084001" + mod) < 2014) {

				if (checkAssente(L("RS084002" + mod))) {

					calcolato = round(min(D("RS084004" + mod) * .55, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP, true);

				} else {

					calcolato = round(min(D("RS084004" + mod) * .65, SOGLIA));

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP, true);

				}

			} else {

				calcolato = round(min(D("RS084004" + mod) * 0.65, SOGLIA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7309", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// For RS084, column 006 is always expected to be 10 when the row has data, with no
			// branch on column 001.
			codiceCampo = "RS084006" + mod;

			if (isPresenteDatoNelRigo("RS084", mod)) {

				calcolato = 10.00;

				controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7288", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS084007" + mod;

			// The blocks below are separate ifs, not an else-if chain, but each tests a different
			// value of column 001, and inside a block the two cases are exclusive. At most one
			// check on column 007 therefore runs per module.
			if (isPresenteDatoNelRigo("RS084", mod)) {

				if (L("RS084001" + mod) == 2012 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 4.00;

					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7293", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS084001" + mod) == 2012 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7294", d.getInf().BLOCCANTE_NO_BP, new int[]{4, 5});

				}

				if (L("RS084001" + mod) == 2013 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 3.00;

					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7295", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS084001" + mod) == 2013 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7296", d.getInf().BLOCCANTE_NO_BP, new int[]{3, 4});

				}

				if (L("RS084001" + mod) == 2014 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 2.00;

					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7297", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS084001" + mod) == 2014 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7298", d.getInf().BLOCCANTE_NO_BP, new int[]{2, 3});

				}

				if (L("RS084001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS084001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "N2", "7300", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});

				}

				if (L("RS084001" + mod) == 2016) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "N2", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				}

			}

			codiceCampo = "RS084008" + mod;

			if (checkPresente(D("RS084006" + mod))) {

				calcolato = round(D("RS084005" + mod) / D("RS084006" + mod));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7310", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS085 //

			codiceCampo = "RS085005" + mod;

			SOGLIA = 60000;

			if (checkPresente(D("RS085003" + mod))) {

				SOGLIA = 60000 * (D("RS085004" + mod) / D("RS085003" + mod));

			}

			// RS085 has no rate branch on columns 001 and 002: column 005 is min(column 004 ×
			// 0.65, SOGLIA) whenever the row has data. Column 008 then divides column 005 by the
			// fixed 10 instead of by column 006. For example, 24000 gives 2400.
			if (isPresenteDatoNelRigo("RS085", mod)) {

				calcolato = round(min(D("RS085004" + mod) * .65, SOGLIA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7312", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS085007" + mod;

			if (isPresenteDatoNelRigo("RS085", mod)) {

				if (L("RS085001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS085001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7300", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});

				}

				if (L("RS085001" + mod) == 2016) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				}

			}

			codiceCampo = "RS085008" + mod;

			if (isPresenteDatoNelRigo("RS085", mod)) {

				calcolato = round(D("RS085005" + mod) / 10);

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7313", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS086 //

			codiceCampo = "RS086005" + mod;

			SOGLIA = 30000;

			if (checkPresente(D("RS086003" + mod))) {

				SOGLIA = 30000 * (D("RS086004" + mod) / D("RS086003" + mod));

			}

			// RS086 repeats the RS085 rules with a base cap of 30000 and its own message codes.
			if (isPresenteDatoNelRigo("RS086", mod)) {

				calcolato = round(min(D("RS086004" + mod) * .65, SOGLIA));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7315", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS086007" + mod;

			if (isPresenteDatoNelRigo("RS086", mod)) {

				if (L("RS086001" + mod) == 2015 && data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				} else if (L("RS086001" + mod) == 2015 && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

					controllaCampoInclusoNelRange(false, codiceCampo, "NP", "7300", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});

				}

				if (L("RS086001" + mod) == 2016) {

					calcolato = 1.00;

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

				}

			}

			codiceCampo = "RS086008" + mod;

			if (isPresenteDatoNelRigo("RS086", mod)) {

				calcolato = round(D("RS086005" + mod) / 10);

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7316", d.getInf().BLOCCANTE_NO_BP, true);

			}

			// Rigo RS087 //

			codiceCampo = "RS087005" + mod;

			// RS087 column 005 is column 004 × 0.65 with no cap. For example, 10000 gives 6500.
			if (isPresenteDatoNelRigo("RS087", mod)) {

				calcolato = round(D("RS087004" + mod) * .65);

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7318", d.getInf().BLOCCANTE_NO_BP, true);

			}

			codiceCampo = "RS087007" + mod;

			// Column 007 must be 1 only when the row has data and B63 is after the literal. In
			// every other case, including an empty row, it is checked against 0.
			if (isPresenteDatoNelRigo("RS087", mod) && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

				calcolato = 1.00;

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7299", d.getInf().BLOCCANTE_NO_BP);

			} else {

				calcolato = 0.00;

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS087008" + mod;

			// Column 008 is checked for every module, with or without data in the row. It is
			// column 005 divided by 10.
			calcolato = round(D("RS087005" + mod) / 10);

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7319", d.getInf().BLOCCANTE_NO_BP, true);

		}

		codiceCampo = "RS08800800000001";

		// sum receives the eight-character row-and-column prefix without a module suffix. The
		// total therefore adds column 008 of rows 080–087 as sum reports them.
		calcolato = round(sum("RS080008") + sum("RS081008") + sum("RS082008") + sum("RS083008") + sum("RS084008") + sum("RS085008") + sum("RS086008") + sum("RS087008"));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7320", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// In each module, column 005 of rows 089 and 090 is columns 002 + 003 − 004 through
			// sePositivo.
			for (rigaI = 89; rigaI <= 90; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "005" + mod;

				calcolato = round(sePositivo(D("RS" + riga + "002" + mod) + D("RS" + riga + "003" + mod) - D("RS" + riga + "004" + mod)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7322", d.getInf().CONFERMA);

			}

		}

		codiceCampo = "RS11300500000001";

		// The input to sePositivo is 001 − 002 − 004 + 003. For example, 100000 − 20000 − 10000 +
		// 5000 gives 75000.
		calcolato = round(sePositivo(D("RS11300100000001") - D("RS11300200000001") - D("RS11300400000001") + D("RS11300300000001")));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7323", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11300600000001";

		// Column 006 is expected to be zero when checkAssente accepts column 005.
		if (checkAssente(D("RS11300500000001"))) {

			calcolato = 0.00;

			controllaUguaglianzaEIns(false, codiceCampo, "NU", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS11300700000001";

		// The day count from getNumeroDiGiorniTraDate for B62 and B63 is divided by 365. Only a
		// count of exactly 366 is lowered to 365; any other count is used as it is. For example,
		// 183 days gives about 0.5014.
		double NUMEROGIORNI = getNumeroDiGiorniTraDate(S("B62"), S("B63"));

		if (NUMEROGIORNI == 366) {

			NUMEROGIORNI = 365;

		}

		A = NUMEROGIORNI / 365;

		// When column 006 is positive, column 007 is the smaller of columns 005 and 006 scaled by
		// that fraction. Otherwise it is 0. For example, min(75000, 50000) × 0.5014 is about
		// 25068.
		if (D("RS11300600000001") > 0) {

			calcolato = round(min(D("RS11300500000001"), D("RS11300600000001")) * A);

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP, true);

		} else {

			calcolato = 0.00;

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7324", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS11300800000001";

		// Column 008 is column 007 × 0.045. For example, 25068 gives about 1128.
		calcolato = round(D("RS11300700000001") * .045);

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7325", d.getInf().BLOCCANTE_NO_BP, true);

		codiceCampo = "RS11301300000001";

		// Column 013 adds column 008, column 010 of every module (through sum) and column 011.
		calcolato = round(D("RS11300800000001") + sum("RS113010") + D("RS11301100000001"));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7328", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11301400000001";

		// These values feed only the B18 case below. The first is GN006004 − RS113011. The next
		// two pass GN-based differences through sePositivo, and X subtracts the third from
		// GN022001.
		A = D("GN00600400000001") - D("RS11301100000001");
		B = sePositivo(D("RS11301200000001") - D("GN00600400000001"));
		C = sePositivo(abs(A) - B);
		double X = sePositivo(D("GN02200100000001") - C);

		// ACE is column 008 plus the summed column 010. It leaves out column 011, which column 013
		// includes.
		double ACE = D("RS11300800000001") + sum("RS113010");

		// The cases below are separate ifs, so several can check RS113014 in one pass. For
		// example, with B19 present and B12 equal to 2, both a controllaMinoreUguale and a
		// controllaUguaglianzaEIns run on it. Only the two sign cases under B18 exclude each
		// other.
		if (checkAssente(L("B19")) && range(D("B12"), new double[]{0, 1}) && checkAssente(L("B18"))) {

			calcolato = round(sePositivo(ACE - sePositivo(D("RN00600600000001") - D("RS11301100000001"))));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B19"))) {

			calcolato = round(D("RS11301100000001"));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B18"))) {

			if (A >= 0) {

				calcolato = round(sePositivo(ACE - (A + D("GN02200100000001"))));

				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

			}

			if (A < 0) {

				calcolato = round(sePositivo(ACE - X + B));

				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

			}
		}

		if (D("B12") == 2) {

			calcolato = 0.00;

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

		}

		if (D("B12") == 3) {

			calcolato = round(sePositivo(ACE - sePositivo(D("RN00600600000001") + D("PN00400200000001") + D("PN01000100000001") - D("RS11301100000001"))));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7329", d.getInf().CONFERMA);

		}

		codiceCampo = "RS11301500000001";

		// Column 015 is column 013 minus the sum of the listed RN, GN, TN and PN amounts and
		// column 014, passed through sePositivo.
		calcolato = round(sePositivo(
				D("RS11301300000001") -
						(
								D("RN00600600000001") + D("GN00600400000001") +
										D("GN02200100000001") + D("TN00400400000001") + D("TN01700100000001") +
										D("PN00400200000001") + D("PN01000100000001") + D("RS11301400000001"))
		));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7330", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11400200000001";

		// When isSoggettoOperativo holds and RS100001 is not present, RS114002 may fall anywhere
		// between column 001 and column 001 + ACE. Otherwise it must equal that upper value. For
		// example, 10000 + 1128 + 0 gives 11128.
		if (isSoggettoOperativo() && !checkPresente(D("RS10000100000001"))) {

			controllaCampoCompresoTra(false, codiceCampo, "NP", "7332", d.getInf().BLOCCANTE_NO_BP, D("RS11400100000001"), (D("RS11400100000001") + D("RS11300800000001") + sum("RS113010")));

		} else {

			calcolato = round(D("RS11400100000001") + D("RS11300800000001") + sum("RS113010"));

			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7331", d.getInf().BLOCCANTE_NO_BP);

		}
		codiceCampo = "RS11400300000001";

		// RS114003 is RS114002 minus RQ062007 through sePositivo.
		calcolato = round(sePositivo(D("RS11400200000001") - D("RQ06200700000001")));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7333", d.getInf().BLOCCANTE_NO_BP);

		// In each module, RS156 column 001 must be zero when column 002 is absent.
		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			codiceCampo = "RS156001" + mod;

			if (checkAssente(D("RS156002" + mod))) {

				calcolato = 0.00;

				controllaUguaglianzaEIns(false, codiceCampo, "CN", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "RS15600300000001";

		// Base: 0.26 × column 002 summed over modules. For example, 10000 gives 2600. The bound
		// form is used only when isEnteNonResPost and B18 are both true. If B18 and B19 are both
		// absent, the value must match exactly. In any other combination the field must be 0.
		if (isEnteNonResPost() && checkPresente(L("B18"))) {

			calcolato = round(sum("RS156002") * .260);

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7341", d.getInf().BLOCCANTE_NO_BP);

		} else {

			if (checkAssente(L("B18")) && checkAssente(L("B19"))) {

				calcolato = round(sum("RS156002") * .260);

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7342", d.getInf().BLOCCANTE_NO_BP, true);

			} else {

				calcolato = 0.00;

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}

		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			for (rigaI = 160; rigaI <= 162; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "006" + mod;

				// Column 006 is column 005 × 0.27 when column 003 is 1, and × 0.20 when column 003
				// is 2. For example, 1000 gives 270 or 200. Any other value of column 003 gets no
				// check.
				if (D("RS" + riga + "003" + mod) == 1) {

					calcolato = round(D("RS" + riga + "005" + mod) * .270);

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7344", d.getInf().BLOCCANTE_NO_BP, true);

				} else if (D("RS" + riga + "003" + mod) == 2) {

					calcolato = round(D("RS" + riga + "005" + mod) * .200);

					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7345", d.getInf().BLOCCANTE_NO_BP, true);

				}

			}

		}

		codiceCampo = "RS16400100000001";

		// RS164001 totals column 006 of rows 160–162 and column 002 of row 163 across all modules.
		calcolato = round(sum("RS160006") + sum("RS161006") + sum("RS162006") + sum("RS163002"));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7346", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16500100000001";

		// RS165001 must be zero when columns 002, 003 and 004 add up to 0.
		if (D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") == 0) {

			calcolato = 0;

			controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS16600100000001";

		// GN022002 is split among the three RS165 columns in turn. X is capped by the full
		// GN022002, X1 by what X leaves, X2 by what X and X1 leave, and X3 takes the rest. For
		// example, with GN022002 = 1000 and X = 600, the cap for X1 is 1000 − 600 = 400.
		A = sePositivo(D("RS16500200000001") - D("GN00600300000001"));
		B = min(D("RS16500200000001"), D("RS16500500000001"));

		C = sePositivo(B - D("GN00600300000001"));

		double D1 = sePositivo(A - C);

		X = min(D1, D("GN02200200000001"));

		double A1 = sePositivo(D("RS16500300000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double E1 = min(D("RS16500300000001"), sePositivo(D("RS16500500000001") - D("RS16500200000001")));
		double C1 = sePositivo(E1 - sePositivo(D("GN00600300000001") - D("RS16500200000001")));
		double D11 = sePositivo(A1 - C1);
		double X1 = min(D11, sePositivo(D("GN02200200000001") - X));

		// Three cases for RS166001. B18 present with RS165001 absent uses A1 − X1. B18 absent uses
		// the RN, TN and PN formula. B18 and RS165001 both present compare the field with a bound
		// that reads RS166002 and RS166003, whose own checks come later in this method. RS166002
		// and RS166003 follow the same three cases.
		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {

			calcolato = round(sePositivo(A1 - X1));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7349", d.getInf().CONFERMA);

		} else {

			if (checkAssente(L("B18"))) {

				calcolato = round(
						sePositivo(D("RS16500300000001") - sePositivo(
								D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") + D("PN01000200000001") - D("RS16500200000001")))
				);

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7349", d.getInf().CONFERMA);

			}

		}

		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {

			calcolato = round(min(D("RS16500300000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") - D("RS16600200000001") - D("RS16600300000001"))));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7349", d.getInf().CONFERMA);

		}

		codiceCampo = "RS16600200000001";

		// Same construction as for column 003, shifted by one column: the amounts to subtract
		// first remove RS165002 and RS165003.
		double A2 = sePositivo(D("RS16500400000001") -
				sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));

		double E2 = min(D("RS16500400000001"), sePositivo(
				D("RS16500500000001") - D("RS16500200000001") - D("RS16500300000001")));

		double C2 = sePositivo(E2 - sePositivo(
				D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001")));

		double D2 = sePositivo(A2 - C2);
		double X2 = min(D2, sePositivo(D("GN02200200000001") - X - X1));

		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {

			calcolato = round(sePositivo(A2 - X2));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7350", d.getInf().CONFERMA);

		} else {
			if (checkAssente(L("B18"))) {

				calcolato = round(
						sePositivo(D("RS16500400000001") - sePositivo(
								D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") + D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001")))
				);

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7350", d.getInf().CONFERMA);

			}
		}

		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {

			calcolato = round(min(D("RS16500400000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") - D("RS16600100000001") - D("RS16600300000001"))));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7350", d.getInf().CONFERMA);

		}

		codiceCampo = "RS16600300000001";

		// The last share uses RS164001, reduced by what GN006003 leaves after all three RS165
		// columns. X3 is whatever remains of GN022002 after X, X1 and X2.
		double A3 = sePositivo(D("RS16400100000001") - sePositivo(D("GN00600300000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")));

		double X3 = sePositivo(D("GN02200200000001") - X - X1 - X2);

		sePositivo(D("RS16400100000001") - sePositivo(D("RN00600500000001") +
				D("TN00400300000001") +
				D("PN00400100000001") +
				D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")) - D("TN01700200000001"));

		if (checkPresente(L("B18")) && checkAssente(L("RS16500100000001"))) {

			calcolato = round(sePositivo(A3 - X3));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7351", d.getInf().CONFERMA);

		} else {

			if (checkAssente(L("B18"))) {

				calcolato = round(
						sePositivo(D("RS16400100000001") - sePositivo(
								D("RN00600500000001") + D("TN00400300000001") + D("PN00400100000001") + D("PN01000200000001") - D("RS16500200000001")
										- D("RS16500300000001") - D("RS16500400000001")) - D("TN01700200000001"))
				);

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7351", d.getInf().CONFERMA);

			}
		}

		if (checkPresente(L("B18")) && checkPresente(L("RS16500100000001"))) {

			calcolato = round(min(D("RS16400100000001"), sePositivo(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001") + D("RS16400100000001") - D("GN00600300000001") - D("GN02200200000001") - D("RS16600100000001") - D("RS16600200000001"))));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7351", d.getInf().CONFERMA);

		}

		codiceCampo = "RS16700100000001";

		// RS167001 is always checked against 0.
		calcolato = 0.00;

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800100000001";

		// Each RS168 column is the matching RS167 amount reduced by what RQ062006 still exceeds
		// after the earlier RS167 columns. For example, RS167002 = 500 with RQ062006 − RS167001 =
		// 200 gives 300 as the input to sePositivo.
		calcolato = round(sePositivo(D("RS16700200000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001"))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7352", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800200000001";

		calcolato = round(sePositivo(D("RS16700300000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001"))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7353", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS16800300000001";

		// Column 003 must be 0 when isSoggettoOperativo holds and RS092001, RS095001 and RS098001
		// summed over modules are not above zero. Otherwise it follows the same cascade with all
		// three RS167 columns subtracted.
		if (isSoggettoOperativo() && !(sum("RS092001") + sum("RS095001") + sum("RS098001") > 0)) {

			calcolato = 0.00;

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7355", d.getInf().BLOCCANTE_NO_BP);

		} else {

			calcolato = round(sePositivo(D("RS16400100000001") - sePositivo(D("RQ06200600000001") - D("RS16700100000001") - D("RS16700200000001") - D("RS16700300000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7354", d.getInf().BLOCCANTE_NO_BP);

		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			// In each module, RS171 columns 001 and 002 must be filled together: each must differ
			// from 0 once the other is present. Column 001's presence is tested through S, column
			// 002's through D.
			codiceCampo = "RS171001" + mod;

			if (checkPresente(D("RS171002" + mod))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS171002" + mod;

			if (checkPresente(S("RS171001" + mod))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "RS17200100000001";

		if (D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") == 0) {

			calcolato = 0;

			controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		}

		// Separate ifs: with B18 and B19 both present, the B18 check and the B19 check both run on
		// each RS173 column. With B18 present, each column is the smaller of its own share and the
		// total of RS172 plus summed RS171002 left after the RQ, GN and RN amounts and the other
		// two RS173 columns.
		codiceCampo = "RS17300100000001";

		if (checkPresente(L("B18"))) {

			calcolato = round(min(sePositivo(D("RS17200300000001") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001"))),
					sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") + sum("RS171002") - (D("RQ06201000000001") + D("GN01500100000001") + D("RN01000100000001")) - D("RS17300200000001") - D("RS17300300000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7357", d.getInf().CONFERMA);

		}

		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {

			calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7358", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B19"))) {

			// With B19 present, RN010001 is not used. Instead, summed RS171002 is subtracted from
			// TN010001 inside a nested sePositivo.
			calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RQ06201000000001") + sePositivo(D("TN01000100000001") - sum("RS171002")) - D("RS17200200000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7359", d.getInf().CONFERMA);

		}

		codiceCampo = "RS17300200000001";

		if (checkPresente(L("B18"))) {

			calcolato = round(min(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001") - D("RS17200300000001"))),
					sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") + sum("RS171002") - (D("RN01000100000001") + D("RQ06201000000001") + D("GN01500100000001")) - D("RS17300100000001") - D("RS17300300000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7360", d.getInf().CONFERMA);

		}

		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {

			calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001") - D("RS17200300000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7361", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B19"))) {

			calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RQ06201000000001") + sePositivo(D("TN01000100000001") - sum("RS171002")) - D("RS17200200000001") - D("RS17200300000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7362", d.getInf().CONFERMA);

		}

		codiceCampo = "RS17300300000001";

		if (checkPresente(L("B18"))) {

			calcolato = round(min(sePositivo(sePositivo((sum("RS171002") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001")))))
					, sePositivo(D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001") + sum("RS171002") - (D("RN01000100000001") + D("RQ06201000000001") + D("GN01500100000001")) - D("RS17300100000001") - D("RS17300200000001"))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7363", d.getInf().CONFERMA);

		}

		if (checkAssente(L("B18")) && checkAssente(L("B19"))) {

			calcolato = round(sePositivo((sum("RS171002") - sePositivo(D("RN01000100000001") + D("RQ06201000000001") - D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001")))));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7364", d.getInf().CONFERMA);

		}

		if (checkPresente(L("B19"))) {

			// With B19 present, RS173003 must be 0.
			calcolato = 0.00;

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			for (rigaI = 180; rigaI <= 183; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "007" + mod;

				// B is the ratio RN009001 / RN006010 when RN007002 and RN006010 are both present,
				// and 0.275 otherwise. It is recomputed on every row and module, although its
				// inputs stay the same.
				if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601000000001"))) {

					B = D("RN00900100000001") / D("RN00601000000001");

				} else {

					B = 0.275;

				}

				// With B12 below 2 and neither B18 nor B19, column 007 is column 005 × B. For
				// example, 4000 × 0.275 gives 1100. With B12 equal to 3, the result is also scaled
				// by |RF066002| / |RF066003|; a ratio of 0.5 turns 1100 into 550.
				if (D("B12") < 2 && checkAssente(L("B18")) && checkAssente(L("B19"))) {

					calcolato = round(D("RS" + riga + "005" + mod) * B);

					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP, true);

				} else {

					if (D("B12") == 3 && checkPresente(D("RF06600300000001"))) {

						calcolato = round(D("RS" + riga + "005" + mod) * (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B);

						controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP, true);

					}

				}

				// This zero check does not overlap the first case. It can run together with the
				// B12 = 3 case, for example when B18 is also present.
				if (D("B12") == 2 || checkPresente(L("B18")) || checkPresente(L("B19"))) {

					calcolato = 0.00;

					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7372", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "009" + mod;

				// Column 009 is column 008 minus column 007 through sePositivo. For example, 1500
				// − 1100 gives 400.
				calcolato = round(sePositivo(D("RS" + riga + "008" + mod) - D("RS" + riga + "007" + mod)));

				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7373", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "RS18400300000001";

		// RS184003 totals column 005 of rows 180–183 across all modules.
		calcolato = round(sum("RS180005") + sum("RS181005") + sum("RS182005") + sum("RS183005"));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7376", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS18400400000001";

		if (checkPresente(D("RN00700200000001")) && checkPresente(D("RN00601000000001"))) {

			B = D("RN00900100000001") / D("RN00601000000001");

		} else {

			B = 0.275;

		}

		// The first case scales column 002 by B, while the other cases scale column 003. The zero
		// case runs only when B12 is 2 or B18/B19 is present, and quadro RN or B18 is absent.
		if (checkQuadroPresente("RN") && checkPresente(L("B18"))) {

			calcolato = round(D("RS18400200000001") * B);

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP, true);

		} else {

			if (D("B12") == 3) {

				// As in the per-row check, the ratio is applied only when RF06600300000001 is present.
				if (checkPresente(D("RF06600300000001"))) {

					calcolato = round(D("RS18400300000001") * (abs(D("RF06600200000001")) / abs(D("RF06600300000001"))) * B);

					controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP, true);

				}

			} else if (D("B12") < 2 && checkAssente(L("B18")) && checkAssente(L("B19"))) {

				calcolato = round(D("RS18400300000001") * B);

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP, true);

			} else if ((D("B12") == 2 || checkPresente(L("B18")) || checkPresente(L("B19"))) && (checkQuadroAssente("RN") || checkAssente(L("B18")))) {

				calcolato = 0.00;

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7377", d.getInf().BLOCCANTE_NO_BP);

			}

		}

		codiceCampo = "RS18400500000001";

		// Column 005 must be 0 when column 001 is absent. Otherwise the RF063001 deduction applies
		// when isEnteNonResPost holds, and the RN, PN, TN and GN deductions apply when it does
		// not.
		if (checkAssente(D("RS18400100000001"))) {

			calcolato = 0.00;
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		} else {

			if (isEnteNonResPost()) {

				calcolato = round(sePositivo(D("RS18400100000001") - D("RF06300100000001")));

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7378", d.getInf().BLOCCANTE_NO_BP);

			} else {

				calcolato = round(
						sePositivo(D("RS18400100000001") - D("RN00600200000001") - (D("PN00100200000001") - D("PN00300300000001")) - D("TN00400200000001") - D("GN00600200000001"))
				);

				controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7379", d.getInf().BLOCCANTE_NO_BP);

			}

		}

		codiceCampo = "RS18400600000001";

		// Column 006 is the smaller of two values: column 002 less RH016001, and RH008001 less the
		// part of RH007002 above column 002. Column 007 is then column 002 minus both RH016001 and
		// column 006.
		calcolato = round(min(sePositivo(sePositivo(D("RS18400200000001")) - sePositivo(D("RH01600100000001"))),
				sePositivo(D("RH00800100000001") - (D("RH00700200000001") - D("RS18400200000001")))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7380", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS18400700000001";

		calcolato = round(sePositivo(D("RS18400200000001") - (sePositivo(D("RH01600100000001")) + D("RS18400600000001"))));

		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7381", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25100100000001";

		// RS251 columns 001 and 003 are always checked against 0. Column 002 is only bounded by
		// 15% of RN006010 when isEnteNonResPost holds.
		calcolato = 0.00;

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25100200000001";

		if (isEnteNonResPost()) {

			calcolato = round(D("RN00601000000001") * 0.15);

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7382", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS25100300000001";

		calcolato = 0;

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS25100400000001";


		if (isEnteNonResPost()) {

			// Column 004 is column 001 plus a third of columns 002 + 003, less RN014002. For
			// example, 0 + 3000 / 3 − 200 gives 800.
			calcolato = round(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001")) * 1 / 3 - D("RN01400200000001"));

			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "7383", d.getInf().BLOCCANTE_NO_BP, true);

		}

	}

	/**
	 * Runs liquidaCalcolati before the parent pass, then resets scratch values and applies
	 * consistency checks that mostly use controllaUguaglianza and comparison checks rather than
	 * the EIns form. It ends with super.postliquida, after every check here.
	 */
	protected void liquidaComponente() {

		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		codiceCampo = "RS04400100000001";

		// RS044001 must be 0 when RF105001 is positive or RS045001 is present. Otherwise it is
		// compared with |RF105001|. RS045001 below applies the mirrored rule against RS044001.
		if (D("RF10500100000001") > 0 || checkPresente(D("RS04500100000001"))) {

			calcolato = 0.00;

			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		} else {

			calcolato = round(abs(D("RF10500100000001")));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7268", d.getInf().CONFERMA);

		}

		codiceCampo = "RS04400200000001";

		// The ratio is |RF066002| / |RF066003|, set to 1 when checkAssente accepts RF066003. For
		// example, 3000 / 6000 gives 0.5, which scales RS184005 in the bound below.
		A = (abs(D("RF06600200000001"))) / (abs(D("RF06600300000001")));

		if (checkAssente(D("RF06600300000001"))) {

			A = 1;

		}

		if (checkAssente(D("RS04500200000001"))) {

			// && binds tighter than ||, so this branch runs when B18 and B19 are both absent, or
			// when range accepts B12 for {1, 3}. The B12 = 2 branch and the final else both check
			// against 0.
			if (checkAssente(L("B18")) && checkAssente(L("B19")) || (range(D("B12"), new double[]{1, 3}))) {

				calcolato = round(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A);

				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

			} else if (checkPresente(L("B19"))) {

				// With B19 present, the bound is TN002002 − TN002004 when TN030 is absent, and 0
				// when it is present.
				if (checkAssente(L("TN03000000000001"))) {

					calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));

					controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

				} else {

					calcolato = 0.00;

					controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

				}

			} else if (D("B12") == 2) {

				calcolato = 0.00;

				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

			} else {

				calcolato = 0.00;

				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

			}

		} else {

			calcolato = 0.00;

			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7269", d.getInf().CONFERMA);

		}

		codiceCampo = "RS04400400000001";

		// Columns 004, 005 and 006 are each compared through controllaMaggioreUguale with columns
		// 001, 002 and 003 respectively. RS045 repeats this below.
		calcolato = round(D("RS04400100000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7270", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04400500000001";

		calcolato = round(D("RS04400200000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7271", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04400600000001";

		calcolato = round(D("RS04400300000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7272", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS04500100000001";

		if (D("RF10500100000001") > 0 || checkPresente(D("RS04400100000001"))) {

			calcolato = 0.00;

			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7012", d.getInf().CONFERMA);

		} else {

			calcolato = round(abs(D("RF10500100000001")));

			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7268", d.getInf().CONFERMA);

		}

		codiceCampo = "RS04500200000001";

		A = (abs(D("RF06600200000001"))) / (abs(D("RF06600300000001")));

		if (checkAssente(D("RF06600300000001"))) {

			A = 1;

		}

		if (checkAssente(D("RS04400200000001"))) {

			if (checkAssente(L("B18")) && checkAssente(L("B19")) || (range(D("B12"), new double[]{1, 3}))) {

				calcolato = round(D("RN00500300000001") - D("RH01000100000001") + D("RS18400500000001") * A);

				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);

			} else if (checkPresente(L("B19")) && checkAssente(L("TN03000000000001")) && D("TN00000100000001") == 1) {

				calcolato = round(sePositivo(D("TN00200200000001") - D("TN00200400000001")));

				controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);

			} else if (D("B12") == 2) {

				calcolato = 0.00;

				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);

			} else {

				calcolato = 0.00;

				controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);

			}

		} else {

			calcolato = 0.00;

			controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "7273", d.getInf().CONFERMA);

		}

		codiceCampo = "RS04500400000001";

		calcolato = round(D("RS04500100000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7274", d.getInf().CONFERMA);

		codiceCampo = "RS04500500000001";

		calcolato = round(D("RS04500200000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7275", d.getInf().CONFERMA);

		codiceCampo = "RS04500600000001";

		calcolato = round(D("RS04500300000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7276", d.getInf().CONFERMA);

		codiceCampo = "RS06700200000001";

		// RS067002 is compared with 0.5% of RS069002 and RS068002 with 5%. For example, 200000
		// gives 1000 and 10000.
		calcolato = round(D("RS06900200000001") * .005);

		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7279", d.getInf().CONFERMA);

		codiceCampo = "RS06800200000001";

		calcolato = round(D("RS06900200000001") * .05);

		controllaMinoreUguale(false, codiceCampo, "NU", calcolato, "7280", d.getInf().CONFERMA);

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			codiceCampo = "RS070001" + mod;

			if (isPresenteDatoNelRigo("RS070", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7000", d.getInf().CONFERMA);

			}

			codiceCampo = "RS071001" + mod;

			if (isPresenteDatoNelRigo("RS071", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7000", d.getInf().CONFERMA);

			}

			codiceCampo = "RS072001" + mod;

			if (isPresenteDatoNelRigo("RS072", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7000", d.getInf().CONFERMA);

			}
		}

		// The loops run row-outer and module-inner, the reverse of the other row loops. This
		// changes only the order in which the checks run.
		for (rigaI = 75; rigaI <= 76; rigaI++) {

			riga = getRiga(rigaI);

			for (int m = 1; m <= getNumMaxMod(); m++) {

				mod = Util.formNum(8, m);

				codiceCampo = "RS" + riga + "002" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "CF", calcolato, "7000", d.getInf().CONFERMA);

				}

				codiceCampo = "RS" + riga + "003" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "AN", calcolato, "7000", d.getInf().CONFERMA);

				}

				codiceCampo = "RS" + riga + "008" + mod;

				// When range accepts column 001 for {3, 4}, columns 008 and 009 must be 0. Both
				// are also always compared with column 006 and with columns 006 + 007 − 008
				// respectively.
				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "008" + mod;

				calcolato = round(D("RS" + riga + "006" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7281", d.getInf().CONFERMA);

				codiceCampo = "RS" + riga + "009" + mod;

				if (range(D("RS" + riga + "001" + mod), new double[]{3, 4})) {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "009" + mod;

				calcolato = round(sePositivo(D("RS" + riga + "006" + mod) + D("RS" + riga + "007" + mod) - D("RS" + riga + "008" + mod)));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7282", d.getInf().CONFERMA);

			}

		}

		// Rows 077 and 078 exist only once (suffix 00000001). Columns 001 and 002 must be filled
		// together, and so must columns 003 and 004.
		for (rigaI = 77; rigaI <= 78; rigaI++) {

			riga = getRiga(rigaI);

			codiceCampo = "RS" + riga + "001" + "00000001";

			if (checkPresente(D("RS" + riga + "002" + "00000001"))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);

			}

			codiceCampo = "RS" + riga + "002" + "00000001";

			if (checkPresente(D("RS" + riga + "001" + "00000001"))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);

			}

			codiceCampo = "RS" + riga + "003" + "00000001";

			if (checkPresente(D("RS" + riga + "004" + "00000001"))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);

			}

			codiceCampo = "RS" + riga + "004" + "00000001";

			if (checkPresente(D("RS" + riga + "003" + "00000001"))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().CONFERMA);

			}

		}

		codiceCampo = "RS07900200000001";

		// RS079002 is compared with RS079001 only when column 001 is positive.
		if (D("RS07900100000001") > 0) {

			calcolato = round(D("RS07900100000001"));

			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7284", d.getInf().BLOCCANTE_NO_BP);

		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			for (rigaI = 80; rigaI <= 83; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "002" + mod;

				// Same rule as for RS084 in liquidaCalcolati: column 002 must be zero unless
				// column 001 equals the single value tested.
				if (L("RS" + riga + "001" + mod) != 2013) {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "CB", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				// Column 004 is compared with column 003 only when column 003 is present. Rows
				// 084, 085 and 086 repeat this pattern below.
				if (checkPresente(D("RS" + riga + "003" + mod))) {

					calcolato = round(D("RS" + riga + "003" + mod));

					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7285", d.getInf().BLOCCANTE_NO_BP);

				}

			}

			// controllo rigo RS084

			codiceCampo = "RS084001" + mod;

			if (isPresenteDatoNelRigo("RS084", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS084004" + mod;

			if (isPresenteDatoNelRigo("RS084", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			if (checkPresente(D("RS084003" + mod))) {

				calcolato = round(D("RS084003" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7308", d.getInf().BLOCCANTE_NO_BP);

			}

			// controllo rigo RS085

			codiceCampo = "RS085001" + mod;

			if (isPresenteDatoNelRigo("RS085", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS085004" + mod;

			if (isPresenteDatoNelRigo("RS085", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			if (checkPresente(D("RS085003" + mod))) {

				calcolato = round(D("RS085003" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7311", d.getInf().BLOCCANTE_NO_BP);

			}

			// controllo rigo RS086

			codiceCampo = "RS086001" + mod;

			if (isPresenteDatoNelRigo("RS086", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS086004" + mod;

			if (isPresenteDatoNelRigo("RS086", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			if (checkPresente(D("RS086003" + mod))) {

				calcolato = round(D("RS086003" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7314", d.getInf().BLOCCANTE_NO_BP);

			}

			// controllo rigo RS087

			codiceCampo = "RS087001" + mod;

			// RS087 column 001 must be 0 when B63 equals the literal; otherwise it must be filled
			// when the row has data.
			if (data1UgualeAData2(S("B63"), "31/12/2015")) {

				calcolato = 0.00;

				controllaUguaglianza(false, codiceCampo, "DA", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			} else if (isPresenteDatoNelRigo("RS087", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS087004" + mod;

			// Column 004 must be filled only for a row with data when B63 is after the literal; in
			// every other case it must be 0. It is also compared with column 003 when column 003
			// is present.
			if (isPresenteDatoNelRigo("RS087", mod) && data1MaggioreDiData2(S("B63"), "31/12/2015")) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			} else {

				calcolato = 0.00;

				controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

			}

			if (checkPresente(D("RS087003" + mod))) {

				calcolato = round(D("RS087003" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7317", d.getInf().BLOCCANTE_NO_BP);

			}

			// This sits inside the module loop. In each module, column 004 of rows 089 and 090 is
			// compared with columns 002 + 003; for example, 500 + 300 gives 800.
			for (rigaI = 89; rigaI <= 90; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "004" + mod;

				calcolato = round(D("RS" + riga + "002" + mod) + D("RS" + riga + "003" + mod));

				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7321", d.getInf().CONFERMA);

			}
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			codiceCampo = "RS113009" + mod;

			if (checkPresente(D("RS113010" + mod))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS113010" + mod;

			if (checkPresente(S("RS113009" + mod))) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "RS11301100000001";

		// RS113011 is compared with RV069001 summed over modules, and RS113012 with RS113011.
		calcolato = round(sum("RV069001"));

		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato, "7326", d.getInf().CONFERMA);

		codiceCampo = "RS11301200000001";

		calcolato = round(D("RS11301100000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7327", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11500100000001";

		// RS115 column 001 must be filled when the row has data. Each odd column from 003 to 013
		// is compared with the column just before it.
		if (isPresenteDatoNelRigo("RS115", "00000001")) {

			calcolato = 0.00;

			controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS11500300000001";

		calcolato = round(D("RS11500200000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7334", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11500500000001";

		calcolato = round(D("RS11500400000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7335", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11500700000001";

		calcolato = round(D("RS11500600000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7336", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11500900000001";

		calcolato = round(D("RS11500800000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7337", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11501100000001";

		calcolato = round(D("RS11501000000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7338", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS11501300000001";

		calcolato = round(D("RS11501200000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7339", d.getInf().BLOCCANTE_NO_BP);

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			codiceCampo = "RS156002" + mod;

			if (checkPresente(D("RS156002" + mod))) {

				// When present, RS156002 must lie between 30 and 30000.
				controllaCampoCompresoTra(false, codiceCampo, "NP", "7340", d.getInf().BLOCCANTE_NO_BP, 30L, 30000L);

			}

			for (rigaI = 160; rigaI <= 162; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "003" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "005" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "005" + mod;

				// The 1800000 limit is checked against column 005 totalled over rows 160–162 and
				// all modules, which is passed as an extra argument. The same total is therefore
				// checked once per row and module.
				calcolato = 1800000;

				controllaMinoreUguale(false, codiceCampo, sum("RS160005") + sum("RS161005") + sum("RS162005"), "NP", calcolato, "7343", d.getInf().CONFERMA);

			}

			codiceCampo = "RS163001" + mod;

			if (isPresenteDatoNelRigo("RS163", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}

			codiceCampo = "RS163002" + mod;

			if (isPresenteDatoNelRigo("RS163", mod)) {

				calcolato = 0.00;

				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

			}
		}

		codiceCampo = "RS16500400000001";

		calcolato = round(sum("RV067002") + sum("RV067004") + sum("RV067006"));

		// This overload also takes RS165 columns 002 + 003 + 004 as an extra argument next to the
		// RV067 total. RS172004 below does the same with RV068.
		controllaMaggioreUguale(usaWarning, codiceCampo, D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"), "NP", calcolato, "7347", d.getInf().CONFERMA);

		codiceCampo = "RS16500500000001";

		calcolato = round(D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001"));

		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7348", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS17200400000001";

		calcolato = round(sum("RV068002") + sum("RV068004") + sum("RV068006"));

		controllaMaggioreUguale(usaWarning, codiceCampo, D("RS17200200000001") + D("RS17200300000001") + D("RS17200400000001"), "NP", calcolato, "7356", d.getInf().CONFERMA);

		codiceCampo = "RS17400200000001";

		// Each RS174–RS176 pair is compared through controllaMaggiore only when the second field
		// of the pair is present.
		if (checkPresente(D("RS17400100000001"))) {

			calcolato = round(D("RS17400100000001"));

			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7365", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS17400400000001";

		if (checkPresente(D("RS17400500000001"))) {

			calcolato = round(D("RS17400500000001"));

			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7366", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS17500100000001";

		if (checkPresente(D("RS17500200000001"))) {

			calcolato = round(D("RS17500200000001"));

			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7367", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS17600100000001";

		if (checkPresente(D("RS17600200000001"))) {

			calcolato = round(D("RS17600200000001"));

			controllaMaggiore(false, codiceCampo, "NP", calcolato, "7368", d.getInf().BLOCCANTE_NO_BP);

		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum(8, m);

			for (rigaI = 180; rigaI <= 183; rigaI++) {

				riga = getRiga(rigaI);

				codiceCampo = "RS" + riga + "001" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "001" + mod;

				// When B63 equals the literal, column 001 is compared with 49 through
				// controllaCampoDiversoDa.
				if (data1UgualeAData2(S("B63"), "31/12/2015")) {

					calcolato = 49.00;

					controllaCampoDiversoDa(false, codiceCampo, "N2", calcolato, "7369", d.getInf().CONFERMA);

				}

				codiceCampo = "RS" + riga + "002" + mod;

				// Column 002 is compared with 4 when the row has data and column 006 is empty, and
				// must be 0 otherwise. A value of 48 or 49 in column 001 adds a second check
				// requiring 1.
				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod))) {

					calcolato = 4.00;

					controllaMinoreUguale(false, codiceCampo, "N2", calcolato, "7370", d.getInf().BLOCCANTE_NO_BP);

				} else {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "N2", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "002" + mod;

				if (D("RS" + riga + "001" + mod) == 48 || D("RS" + riga + "001" + mod) == 49) {

					calcolato = 1;

					controllaUguaglianza(false, codiceCampo, "N2", calcolato, "7299", d.getInf().CONFERMA);

				}

				codiceCampo = "RS" + riga + "003" + mod;

				if (checkPresente(S("RS" + riga + "006" + mod))) {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(S("RS" + riga + "006" + mod))) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				} else {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "005" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod)) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				}

				// With column 006 empty, column 005 is compared with min(column 004, 100000 + 5000
				// × column 003). For example, with column 003 = 2 and column 004 = 150000, the
				// result is min(150000, 110000) = 110000.
				if (checkAssente(S("RS" + riga + "006" + mod))) {

					calcolato = round(min(D("RS" + riga + "004" + mod), 100000 + (5000 * D("RS" + riga + "003" + mod))));

					controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7371", d.getInf().BLOCCANTE_NO_BP);

				}

				codiceCampo = "RS" + riga + "006" + mod;

				if (isPresenteDatoNelRigo("RS" + riga, mod) && checkAssente(D("RS" + riga + "004" + mod))) {

					calcolato = 0.00;

					controllaCampoDiversoDa(false, codiceCampo, "CN", calcolato, "7000", d.getInf().BLOCCANTE_NO_BP);

				} else {

					calcolato = 0.00;

					controllaUguaglianza(false, codiceCampo, "CN", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

				}

			}

		}

		codiceCampo = "RS18400100000001";

		// RS184001 and RS184002 each read the other, so together they must add up to RS184003. For
		// example, with column 003 = 5000 and column 002 = 2000, column 001 must be 3000, and 5000
		// − 3000 gives back 2000.
		if (checkQuadroAssente("RF")) {

			calcolato = 0.00;

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		} else {

			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400200000001")));

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7374", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS18400200000001";

		if (checkQuadroAssente("RH")) {

			calcolato = 0.00;

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		} else {

			calcolato = round(sePositivo(D("RS18400300000001") - D("RS18400100000001")));

			controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7375", d.getInf().BLOCCANTE_NO_BP);

		}

		codiceCampo = "RS26200100000001";

		// RS262 through RS266 column 001 are always checked against 0.
		calcolato = 0;

		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26300100000001";

		calcolato = 0;

		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26400100000001";

		calcolato = 0;

		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26500100000001";

		calcolato = 0;

		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26600100000001";

		calcolato = 0;

		controllaUguaglianza(false, codiceCampo, "NP", calcolato, "7012", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26700100000001";

		// The RH difference RH007002 − RH007001 − RH008001 goes through seNegativo and abs, then
		// RS184006 is added and RS261001 subtracted. For example, 1000 − 1500 − 200 gives −700 as
		// the input to seNegativo.
		calcolato = round(
				sePositivo(abs(seNegativo((D("RH00700200000001") - D("RH00700100000001") - D("RH00800100000001")))) + D("RS18400600000001") - D("RS26100100000001"))
		);

		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7384", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RS26700200000001";

		// RS267002 is compared through controllaMaggioreUguale with RS267001.
		calcolato = round(D("RS26700100000001"));

		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "7385", d.getInf().BLOCCANTE_NO_BP);

		super.postliquida();
	}

}
