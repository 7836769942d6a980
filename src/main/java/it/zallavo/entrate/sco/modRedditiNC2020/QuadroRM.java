/*
 * Checks the RM section in passes: rows 1–3 for each module, rows 6–9 for each module, the summary
 * rows 5 and 10, then rows 11–12 for each module. Most rows derive an amount as a base times a
 * percentage over 100 and compare it with the stored field through controllaUguaglianzaEIns. The
 * row 10 totals read column 006 as it stands after the rows 6–9 pass. Rows are addressed through
 * getRiga and the inherited rigaI, riga, codiceCampo and calcolato fields, and each step
 * overwrites these before its check.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {
	
	public QuadroRM (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super (d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	@Override
	protected void liquidaCalcolati() {
		super.liquidaCalcolati () ;
		inizializzaVariabili();
		
		
	}

	@Override
	protected void liquidaComponente() {
		// The same sequence as the RL section: own calculations, the inherited liquidation, a new
		// inizializzaVariabili, then the checks, with postliquida last.
		liquidaCalcolati();
		super.liquidaComponente();
		inizializzaVariabili();
		
		
		String mod = null;

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum( 8, m);
			rigaI = 1;

			while (rigaI <= 3) {

				riga = getRiga(rigaI);
				codiceCampo = "RM" + riga + "001" + mod;
				// In rows 1–3, columns 001–003 are required whenever the row holds data, at
				// CONFERMA level.
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {

					controllaPresenza (false, codiceCampo, "AN", d.getInf().CONFERMA);
				}

				codiceCampo = "RM" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {

					controllaPresenza (false, codiceCampo, "N3", d.getInf().CONFERMA);
				}

				codiceCampo = "RM" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {

					controllaPresenza (false, codiceCampo, "NP", d.getInf().CONFERMA);
				}

				codiceCampo = "RM" + riga + "004" + mod;

				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// When column 006 is absent, the row needs its percentage in column 004, and
					// column 005 is derived from it.
					if (checkAssente(L("RM" + riga + "006" + mod)) ) {
						controllaPresenza (false, codiceCampo, "PC", d.getInf().CONFERMA);
					}
				}

				codiceCampo = "RM" + riga + "005" + mod;

				if (checkAssente(L("RM" + riga + "006" + mod)) ) {
					// Column 005 = column 003 × column 004 / 100, rounded; e.g. 2000 at 26 gives
					// 520.
					calcolato = round(sePositivo ( D("RM" + riga + "003" + mod) * D("RM" + riga + "004" + mod) / 100.0
							)) ;

					controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6379", d.getInf().CONFERMA, true);

				}

				rigaI++;
			}
		}

		codiceCampo = "RM00500100000001";
		// Row 5 is tested only on the first module, through a fixed module suffix.
		if ( isPresenteDatoNelRigo("RM005", "00000001") ) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		codiceCampo = "RM00500200000001";
		if ( isPresenteDatoNelRigo("RM005", "00000001") ) {
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
		}

		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum( 8, m);
			rigaI = 6;

			while (rigaI <= 9) {

				riga = getRiga(rigaI);
				codiceCampo = "RM" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// Column 001 of rows 6–9 is required only when column 007 is absent.
					if (checkAssente(L("RM" + riga + "007" + mod)) ) {
						controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
					}	
				}

				codiceCampo = "RM" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {

					controllaPresenza (false, codiceCampo, "NP", d.getInf().CONFERMA);
				}

				codiceCampo = "RM" + riga + "003" + mod;
				// aliquota media RN019 / RN016, in percentuale
				double ALIQUOTA_RN = 0;
				// The rate is RN019 over RN016 times 100. It is computed only when RN016 is
				// positive, which avoids dividing by zero; e.g. 2300 / 10000 gives 23.
				if (D("RN016001" + "00000001") > 0)  
					ALIQUOTA_RN = D("RN019001" + "00000001") / D("RN016001" + "00000001") * 100;
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// The accepted range for column 003 is from max(24, rate) to max(24, rate +
					// 10.5): a rate of 23 gives 24 to 33.5, and a rate of 0 narrows it to exactly
					// 24.
					A = max ( 24, ALIQUOTA_RN);
					B = max ( 24, ALIQUOTA_RN + 10.5);
				}
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {

					controllaCampoInclusoNelRange  (usaWarning, codiceCampo, "PC", "6380", d.getInf().CONFERMA, new double[] {A, B} );
				}

				codiceCampo = "RM" + riga + "004" + mod;
				// Column 004 = column 002 × column 003 / 100. Column 005 may not exceed it
				// (blocking level), and column 006 keeps the remainder; e.g. 1000 at 30 gives 300,
				// and 120 in column 005 leaves 180.
				calcolato = round(sePositivo ( D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100.0
						)) ;
				controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6381", d.getInf().CONFERMA, true);

				codiceCampo = "RM" + riga + "005" + mod;

				calcolato = round(sePositivo ( D("RM" + riga + "004" + mod)
						)) ;
				controllaMinoreUguale (false, codiceCampo, "NP",  
						calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);

				codiceCampo = "RM" + riga + "006" + mod;
				calcolato = round(sePositivo ( D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod)  )) ;
				controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6383", d.getInf().CONFERMA);

				rigaI++;
			}
		}


		codiceCampo = "RM01000100000001";
		// Row 10 column 001 adds column 006 of rows 6–9 over all modules, so it depends on the
		// values handled in the loop above.
		calcolato  = round(sePositivo ( sum("RM006006")
				+ sum("RM007006")
				+ sum("RM008006")
				+ sum("RM009006")
				));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6384", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RM01000500000001";
		// The net of row 10 is 001 − 002 + 003 − 004. Column 005 takes its positive part and
		// column 006 the absolute value of its negative part; e.g. 100 − 300 gives 0 and 200.
		calcolato   = round(sePositivo ( D("RM01000100000001") - D("RM01000200000001") + D("RM01000300000001") - D("RM01000400000001")  ));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6385", d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "RM01000600000001";
		calcolato   = round(sePositivo ( abs(seNegativo ( D("RM01000100000001") - D("RM01000200000001") + D("RM01000300000001") - D("RM01000400000001") ))   ));
		controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6386", d.getInf().BLOCCANTE_NO_BP);



		for (int m = 1; m <= getNumMaxMod(); m++) {

			mod = Util.formNum( 8, m);
			rigaI = 11;

			while (rigaI <= 12) {

				riga = this.getRiga(rigaI);
				codiceCampo = "RM" + riga + "002" + mod;
				// Column 002 of rows 11–12 is compared with a rate of 10 when B63 equals the fixed
				// date, and with 11 when B62 is later than it; both tests may apply to the same
				// row.
				if (isPresenteDatoNelRigo("RM" + riga, mod) && data1UgualeAData2(S("B63"), "31/12/2019") ) {
					calcolato = 10.0 ;

					controllaUguaglianzaEIns (false, codiceCampo, "PC", calcolato, "6387", d.getInf().CONFERMA); 
				}

				if (isPresenteDatoNelRigo("RM" + riga, mod) && data1MaggioreDiData2(S("B62"), "31/12/2019") ) {
					calcolato = 11.0 ;

					controllaUguaglianzaEIns (false, codiceCampo, "PC", calcolato, "6388", d.getInf().CONFERMA);
				}

				codiceCampo = "RM" + riga + "003" + mod;
				// Column 003 = column 001 × column 002 / 100, and column 005 is column 003 minus
				// column 004 passed through sePositivo.
				calcolato   = round( sePositivo ( D("RM" + riga + "001" + mod) * D("RM" + riga + "002" + mod) / 100.0
						)) ;
				controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6389", d.getInf().CONFERMA, true);	

				codiceCampo = "RM" + riga + "005" + mod;
				calcolato   = round( sePositivo (  D("RM" + riga + "003" + mod) - D("RM" + riga + "004" + mod)  )) ;
				controllaUguaglianzaEIns (false, codiceCampo, "NP", calcolato, "6390", d.getInf().CONFERMA);	

				rigaI++;
			}
		}

		super.postliquida();

	}
	
}
