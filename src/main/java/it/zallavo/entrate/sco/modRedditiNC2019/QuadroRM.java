/*
 * Checks the cross-field rules of the RM section in three groups. They run after liquidaCalcolati
 * and the parent QuadroRMGenerale pass, and before super.postliquida. Row indexes 1 to 3 and the
 * single-module row 005 check presence and a unit value times a percentage. Row indexes 6 to 9
 * check presence, a percentage range derived from RN fields, and a chain of columns 4 to 6 that
 * feeds the row 010 totals. Row indexes 11 and 12 check a date-dependent percentage and a product.
 * The inherited rigaI, riga, codiceCampo, calcolato, A and B fields carry state from one step to
 * the next.
 */
package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {

	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() {
		super.preliquidaComponente();
	}

	protected void liquidaCalcolati() {
		super.liquidaCalcolati();
		inizializzaVariabili();
		
	}

	protected void liquidaComponente() {

		liquidaCalcolati();
		super.liquidaComponente();

		//@formatter:off

		inizializzaVariabili();
		String mod = null;

		// CONTROLLI SEZIONE 1
		/**********|
		 * RM  00x |
		 **********/
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);

			// rigaI and riga are inherited fields, and getRiga(rigaI) supplies the row part of
			// every code built in this inner loop.
			for (rigaI = 1; rigaI <= 3; rigaI++) { 
				riga = getRiga(rigaI);
				
				// Controllo presenza frazione di pasto
				codiceCampo = "RM" + riga + "001" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod))
					controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);
	
				// Controllo presenza numero di pasti fruiti
				codiceCampo = "RM" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod))
					controllaPresenza(false, codiceCampo, "N3", d.getInf().CONFERMA);
	
				// Controllo presenza del valore unitario del pasto
				codiceCampo = "RM" + riga + "003" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
	
				// Controllo presenza percentuale imponibile ex articolo 51, comma 8, del
				// TUIR
				codiceCampo = "RM" + riga + "004" + mod;
				// Column 4 is required only when the row has data and column 6 is absent.
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					if (checkAssente(L("RM" + riga + "006" + mod)))
						controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
				}
	
				// Controllo Imponibile = Valore unitario del pasto X percentuale imponibile
				// articolo 51, comma 8, del TUIR
				codiceCampo = "RM" + riga + "005" + mod;
				// The same column 6 test decides whether column 5 is checked. A column 3 of 8 and
				// a column 4 of 50 give an expected 4.
				if (checkAssente(L("RM" + riga + "006" + mod))) {
					calcolato = round(sePositivo(
							D("RM" + riga + "003" + mod) * D("RM" + riga + "004" + mod) / 100));
					controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6392",
							d.getInf().CONFERMA, true);
				}
			}
		}

		/**********|
		 * RM  005 |
		 **********/
		// Controllo forfettizzazione complessiva
		codiceCampo = "RM00500100000001";
		// Row 005 is read only in module 00000001, so both of its presence checks ignore any later
		// module.
		if (isPresenteDatoNelRigo("RM005", "00000001"))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		/**********|
		 * RM  005 |
		 **********/
		// Controllo assistenza fiscale 
		codiceCampo = "RM00500200000001";
		if (isPresenteDatoNelRigo("RM005", "00000001"))
			controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

		
		//	CONTROLLI SEZIONE 2
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			for (rigaI = 6; rigaI <= 9; rigaI++) { 
				riga = getRiga(rigaI);
				
				// Controllo presenza codice fiscale
				codiceCampo = "RM" + riga + "001" + mod;
				// The tax code is required only when the row has data and column 7 is absent.
				if (isPresenteDatoNelRigo("RM" + riga, mod))
					if (checkAssente(L("RM" + riga + "007" + mod)))
						controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);
	
				// Controllo presenza valore del rimborso
				codiceCampo = "RM" + riga + "002" + mod;
				if (isPresenteDatoNelRigo("RM" + riga, mod))
					controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);
	
				// Controllo percentuale imponibile ex articolo 51, comma 9, del
				// TUIR
				codiceCampo = "RM" + riga + "003" + mod;
				// ALIQUOTA_RN is RN019 column 1 as a percentage of RN016 column 1. It stays 0 when
				// RN016 is not positive, which avoids dividing by zero. RN016 of 40000 and RN019
				// of 10000 give 25.
				double ALIQUOTA_RN = 0;
				if (D("RN01600100000001") > 0)
					ALIQUOTA_RN = D("RN01900100000001") / D("RN01600100000001") * 100;
	
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// A and B keep earlier values on rows without data, but the range check at 340
					// runs only on rows with data. An ALIQUOTA_RN of 25 gives a range of 25 to
					// 35.5, and one of 10 gives 24 to 24.
					A = max(24, ALIQUOTA_RN);
					B = max(24, ALIQUOTA_RN + 10.5);
				}
	
				if (isPresenteDatoNelRigo("RM" + riga, mod)) {
					// This is the only check in the file that passes usaWarning instead of false
					// as its first argument.
					controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "6393",
							d.getInf().CONFERMA, new double[] { A, B });
				}
	
				// Controllo Imponibile = Importo del rimborso X percentuale imponibile
				// articolo 51, comma 9, del TUIR
				codiceCampo = "RM" + riga + "004" + mod;
				// Column 4 is column 2 times the column 3 percentage, so 1000 at 30 gives 300.
				// Columns 5 and 6 are then checked against this column 4.
				calcolato = round(sePositivo(
						D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6394",
						d.getInf().CONFERMA, true);
	
				// Controllo importi
				codiceCampo = "RM" + riga + "005" + mod;
				calcolato = round(sePositivo(D("RM" + riga + "004" + mod)));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6395",
						d.getInf().BLOCCANTE_NO_BP);
	
				// Controllo colonna 6 = colonna 4 - colonna 5
				codiceCampo = "RM" + riga + "006" + mod;
				calcolato = round(
						sePositivo(D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6396",
						d.getInf().CONFERMA);
			}
		}

		// Controllo imponibile (rimborsi)
		codiceCampo = "RM01000100000001";
		calcolato = round(
				sePositivo(sum("RM006006") + sum("RM007006") + sum("RM008006") + sum("RM009006")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6397",
				d.getInf().BLOCCANTE_NO_BP);

		// Controllo lavoro dipendente
		codiceCampo = "RM01000500000001";
		// The same balance, column 1 minus 2 plus 3 minus 4, feeds both column 5 and column 6. It
		// goes through sePositivo for column 5, and through seNegativo then abs for column 6.
		calcolato = round(sePositivo(D("RM01000100000001") - D("RM01000200000001")
				+ D("RM01000300000001") - D("RM01000400000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6398",
				d.getInf().BLOCCANTE_NO_BP);

		// Controllo lavoro autonomo/pensione/assimilato
		codiceCampo = "RM01000600000001";
		calcolato = round(sePositivo(abs(seNegativo(D("RM01000100000001")
				- D("RM01000200000001") + D("RM01000300000001") - D("RM01000400000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6399",
				d.getInf().BLOCCANTE_NO_BP);

		// CONTROLLI SEZIONE 3
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			for (rigaI = 11; rigaI <= 12; rigaI++) { 
				riga = getRiga(rigaI);
				
				// Controllo importi dell'imponibile
				codiceCampo = "RM" + riga + "002" + mod;
				// Column 2 is expected to be 8 when the date in field B63 equals 31/12/2018, and
				// 10 when the date in field B62 is later than that. If neither holds, column 2 is
				// not checked.
				if (isPresenteDatoNelRigo("RM" + riga, mod) && data1UgualeAData2(S("B63"), "31/12/2018")) {
					calcolato = 8;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "6400", d.getInf().CONFERMA);
				} else if (isPresenteDatoNelRigo("RM" + riga, mod) && data1MaggioreDiData2(S("B62"), "31/12/2018")) {
					calcolato = 10;
					controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "6401", d.getInf().CONFERMA);
				}
	
				codiceCampo = "RM" + riga + "003" + mod;
				// Column 3 is column 1 times the column 2 percentage, so 1000 at 10 gives 100.
				// Column 5 is then column 3 minus column 4.
				calcolato = round(
						sePositivo(D("RM" + riga + "001" + mod) * D("RM" + riga + "002" + mod) / 100));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6402",
						d.getInf().CONFERMA, true);
	
				codiceCampo = "RM" + riga + "005" + mod;
				calcolato = round(sePositivo(D("RM" + riga + "003" + mod) - D("RM" + riga + "004" + mod)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6403",
						d.getInf().CONFERMA);
			}
		}
		//@formatter:on

		// stampa errori
		super.postliquida();

	}
}
