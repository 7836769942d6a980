/*
 * Checks and computes the RM section module by module. Rows 1 to 6, 9 and 10 get presence and
 * non-zero checks, and row 7 gets paired-field and year-range checks. Rows 15 and 16 get a tax
 * computed from an amount and a percentage rate, and rows 19 and 20 get a 4% substitute tax and a
 * balance to pay. Row keys are built from quadro or the literal RM, a three-digit row, a
 * three-digit column and an eight-digit module suffix. Column 003 of rows 15 and 16 is summed over
 * all modules into one row 17 value under module 00000001, which is checked at the end with code
 * 1018.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

/**
 * Liquida il quadro RM
 *
 */
public class QuadroRM extends Quadro {


	// esegue tutti i controlli di congruenza del quadro RM
	protected void liquidaComponente(){
		// init
		double RMimposcalc = 0;
		// Only RM017003calc carries over from one module to the next. The other two values are
		// overwritten for each row before they are used.
		double RM017003calc = 0;
		double impSostDovuta = 0;
		double impostaDaVersare = 0;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String STR_codModello = Util.formNum (8, indmod);

			for (int indRiga = 1; indRiga <= 6; indRiga++) {
				String STR_prgRiga = Util.formNum (3, indRiga);
				// Presence checks run only for rows that esisteQuadroRigaModello reports, and
				// column 002 is tested only when column 001 is C, D, E or F. The column 004 test
				// below runs for all six rows whether or not the row exists.
				if (doc.dich.esisteQuadroRigaModello (quadro, STR_prgRiga, STR_codModello)) {
					if (!doc.esisteCampo (quadro + STR_prgRiga + "001" + STR_codModello)) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "001" + STR_codModello, "", "");
					}
					// campo 002 obbligatorio per i codici C, D, E, F
					if (L (quadro + STR_prgRiga + "002" + STR_codModello)==0 && (S (quadro + STR_prgRiga + "001" + STR_codModello).equals ("C") || S (quadro + STR_prgRiga + "001" + STR_codModello).equals ("D") || S (quadro + STR_prgRiga + "001" + STR_codModello).equals ("E") || S (quadro + STR_prgRiga + "001" + STR_codModello).equals ("F"))) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "5128", quadro + STR_prgRiga + "002" + STR_codModello, "", "");
					}
					if (L (quadro + STR_prgRiga + "003" + STR_codModello)==0) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "003" + STR_codModello, "", "");
					}
				}

				// il campo 004 non puo` superare il campo 003
				if (L (quadro + STR_prgRiga + "004" + STR_codModello) > L (quadro + STR_prgRiga + "003" + STR_codModello)) {
					DIA (((InfUnico)d.getInf ()).CONFERMA, "4373", quadro + STR_prgRiga + "004" + STR_codModello, "", "");
				}
			}

			// RM007: i campi 001 e 002 vanno compilati insieme
			if (L ("RM007001" + STR_codModello) == 0 && L ("RM007002" + STR_codModello) != 0) {
				// Flags column 001 when column 002 is filled without it. The next test covers the
				// reverse case, so row 7 passes when both columns are zero or both are non-zero.
				DIA (((InfUnico)d.getInf ()).CONFERMA, "5129", "RM007001" + STR_codModello, "", "");
			}
			if (L ("RM007001" + STR_codModello) != 0 && L ("RM007002" + STR_codModello) == 0) {
				DIA (((InfUnico)d.getInf ()).CONFERMA, "5129", "RM007002" + STR_codModello, "", "");
			}
			// l'anno in RM007001 deve essere compreso tra 1974 e 2010
			if (doc.esisteCampo ("RM007001" + STR_codModello) && (L ("RM007001" + STR_codModello) > 2010 || L ("RM007001" + STR_codModello) < 1974)) {
				// The range test applies only when RM007001 exists as a field. Values of 1973 or
				// 2011 take this branch, while 1974 and 2010 do not.
				DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1012", "RM007001" + STR_codModello, "", "");
			}

			// The upper bound is exclusive, so only rows 9 and 10 are covered.
			for (int indRiga = 9; indRiga < 11; indRiga++) {
				String STR_prgRiga = Util.formNum (3, indRiga);
				if (doc.dich.esisteQuadroRigaModello (quadro, STR_prgRiga, STR_codModello)) {
					if (!doc.esisteCampo (quadro + STR_prgRiga + "001" + STR_codModello)) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "001" + STR_codModello, "", "");
					}
					if (L (quadro + STR_prgRiga + "003" + STR_codModello) == 0) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "003" + STR_codModello, "", "");
					}
					if (D (quadro + STR_prgRiga + "004" + STR_codModello) == 0) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "004" + STR_codModello, "", "");
					}
				}
			}

			// For rows 15 and 16, column 003 is given 0.0 through inserisciCampo before the
			// existence test. As a result, a row that does not exist still has that key set before
			// the row 17 sum reads it.
			for (int indRiga = 15; indRiga < 17; indRiga++) {
				String STR_prgRiga = Util.formNum (3, indRiga);
				// azzera l'imposta calcolata
				inserisciCampo (quadro + STR_prgRiga + "003" + STR_codModello, 0.0);
				if (doc.dich.esisteQuadroRigaModello (quadro, STR_prgRiga, STR_codModello)) {
					// imponibile
					if (L (quadro + STR_prgRiga + "001" + STR_codModello) == 0) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "001" + STR_codModello, "", "");
					}
					// aliquota
					if (D (quadro + STR_prgRiga + "002" + STR_codModello) == 0) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "002" + STR_codModello, "", "");
					}
					// importo
					RMimposcalc = Math.round (L (quadro + STR_prgRiga + "001" + STR_codModello) * D (quadro + STR_prgRiga + "002" + STR_codModello) / 100);
					// The tax is the amount times the rate over 100, rounded: an amount of 1000 at
					// a rate of 20.5 gives 205. The following comparison allows a difference of up
					// to 1, so a stored 204 or 206 passes and 203 is flagged.
					inserisciCampo (quadro + STR_prgRiga + "003" + STR_codModello, RMimposcalc);
					if (Math.abs (L (quadro + STR_prgRiga + "003" + STR_codModello) - RMimposcalc) > 1) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1018", quadro + STR_prgRiga + "003" + STR_codModello, S(quadro + STR_prgRiga + "003" + STR_codModello), RMimposcalc);
					}
				}
			}

			// 17
			RM017003calc += (L (quadro + "015003" + STR_codModello) + L (quadro + "016003" + STR_codModello));

			// For rows 19 and 20, column 002 is 4% of column 001, rounded, so 2500 gives 100.
			// Column 004 is column 002 minus column 003 with no floor at zero, so 100 minus 150
			// gives -50.
			for (int indRiga = 19; indRiga <= 20; indRiga++) {
				String STR_prgRiga = Util.formNum (3, indRiga);
				if (doc.dich.esisteQuadroRigaModello (quadro, STR_prgRiga, STR_codModello)) {
					// imponibile
					if (!doc.esisteCampo (quadro + STR_prgRiga + "001" + STR_codModello)) {
						DIA (((InfUnico)d.getInf ()).CONFERMA, "1016", quadro + STR_prgRiga + "001" + STR_codModello, "", "");
					}
					// imposta sostitutiva al 4%
					impSostDovuta = Math.round (L ("RM" + STR_prgRiga + "001" + STR_codModello) * .04);
					inserisciCampo ("RM" + STR_prgRiga + "002" + STR_codModello, impSostDovuta);
					controllaMoltiplicazione ("RM" + STR_prgRiga + "002" + STR_codModello, impSostDovuta, ((InfUnico)d.getInf ()).CONFERMA);
					// imposta da versare
					impostaDaVersare = L ("RM" + STR_prgRiga + "002" + STR_codModello) - L ("RM" + STR_prgRiga + "003" + STR_codModello);
					inserisciCampo (quadro + STR_prgRiga + "004" + STR_codModello, impostaDaVersare);
					controllaUguaglianza (quadro + STR_prgRiga + "004" + STR_codModello, impostaDaVersare, d.getInf ().CONFERMA);
				}
			}
		} // chiude for modulo

		// sezione riepilogativa

		inserisciCampo (quadro + "017003" + "00000001", RM017003calc);
		// RM017003
		if (L (quadro + "017003" + "00000001") != RM017003calc) {
			// RM017003calc adds columns 015003 and 016003 across every module. For example, module
			// 1 with 200 and 50 and module 2 with 30 and 0 give 280, which is compared with the
			// value stored under module 00000001.
			DIA (((InfUnico)d.getInf ()).BLOCCANTE_NO_BP, "1018", quadro + "017003" + "00000001", S(quadro + "017003" + "00000001"), RM017003calc);
		}
	}

	/**
	 * Costruttore che permette di inserire un nuovo quadro a partire dall'indicazione dei dati minimi indicati.
	 *
	 * @param d la traccia con la sessione di liquidazione
	 * @param doc il contenuto del documento della dichiarazione
	 * @param quadroDaLiquidare nome del quadro che verra` liquidato
	 */
	public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// esegue il costruttore base
		super (d, doc, "RM", quadroDaLiquidare);
	}
}
