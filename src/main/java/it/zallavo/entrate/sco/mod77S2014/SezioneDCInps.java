/*
 * Checks the INPS employer registration number entered in the DC section of one module, reports
 * each problem through d.DIA and returns the accumulated return code. The constructor passes the
 * shared context to Quadri77S and keeps one flag of its own, mancaRigo1INPS. liquidaComponente
 * reads that flag and then clears it, so the missing-row message is raised at most once per
 * instance, however many modules are processed. For each module it rebuilds cfDip, builds the
 * field key from "DC", the row, the CodiceDatiINPS code and the module, and runs a chain of digit
 * checks on the value read under that key.
 */
package it.zallavo.entrate.sco.mod77S2014;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.mod77S2014.codCampo.CodiceDatiINPS;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

public class SezioneDCInps extends Quadri77S {

	/**
	 * Set from the constructor; true means row 1 is missing and has to be reported on the next
	 * liquidaComponente call.
	 */
	private boolean mancaRigo1INPS;

	protected SezioneDCInps(
			String codFiscDichiarante,
			int codGravDatiIncoerenti,
			Dichiarazione dich,
			RecordParser recordA,
			RecordParser recordB,
			int codGravConferma,
			Trace d,
			boolean assistenza,
			boolean controlli,
			int codErrore,
			String cfDip,
			int numMaxRighi,
			boolean mancaRigo1INPS) {

		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli,
				codErrore, cfDip, numMaxRighi);
		this.mancaRigo1INPS = mancaRigo1INPS;
	}

	/**
	 * rc starts at 0. Each d.DIA call receives it and replaces it with its result, so the value
	 * returned reflects every message raised for this module.
	 */
	protected int liquidaComponente(String modulo, String Riga) {

		final String quadro = "DC";
		int rc = 0; // Return Code (0=Ok)
		double comodo = 0.0;
		boolean matricolaErrata = false;
		String M1 = "";
		String M2 = "";
		String M3 = "";
		String M4 = "";
		String M5 = "";
		String M6 = "";
		String M7 = "";
		String M8 = "";
		String M9 = "";
		String M10 = "";
		String M1_2 = "";
		String M3_8 = "";


		String quadroRiga = quadro + Riga;

		// Overwrites the inherited cfDip for each module, so every message below carries the value
		// for this module.
		cfDip = S("DA001001" + modulo);

		// Manca il rigo 1
		if (mancaRigo1INPS) {
			// The key here is "DC" padded with six spaces plus the module, since there is no row
			// to cite.
			rc = d.DIA(rc, 16,
					codFiscDichiarante,
					"6053",
					(quadro + "      ") + modulo,
					"",
					"",
					"",
					cfDip);

			// Cleared so that later modules handled by this instance do not raise the same message
			// again.
			mancaRigo1INPS = false; // per evitare errori multipli
		}

		// Matricola INPS
		String codCampoCorrente = quadroRiga + CodiceDatiINPS.matricolaAzienda.value() + modulo;
		String matricolaINPS = S(codCampoCorrente);

		// A value of "0" is reported as incoherent and skips all the digit checks below.
		if (matricolaINPS.equals("0")) {
			rc = d.DIA(rc,
					codGravDatiIncoerenti,
					codFiscDichiarante,
					"6018",
					codCampoCorrente,
					"",
					"",
					"",
					cfDip);
		}

		matricolaErrata = false;

		if (!matricolaINPS.equals("0")) {
			// Values that are not numeric skip to message 1011 in the else branch, carrying the
			// raw value.
			if (Util.isNumericoAssoluto(matricolaINPS)) {
				// The substrings below read up to index 10, so shorter values go through
				// Util.formNum with length 10 first. Longer values keep their length, and only
				// their first ten characters are checked.
				if (matricolaINPS.length() < 10) {
					matricolaINPS = Util.formNum(10, matricolaINPS);
				}
				M1_2 = matricolaINPS.substring(0, 2);
				M3_8 = matricolaINPS.substring(2, 8);
				M1 = matricolaINPS.substring(0, 1);
				M2 = matricolaINPS.substring(1, 2);
				M3 = matricolaINPS.substring(2, 3);
				M4 = matricolaINPS.substring(3, 4);
				M5 = matricolaINPS.substring(4, 5);
				M6 = matricolaINPS.substring(5, 6);
				M7 = matricolaINPS.substring(6, 7);
				M8 = matricolaINPS.substring(7, 8);
				M9 = matricolaINPS.substring(8, 9);
				M10 = matricolaINPS.substring(9, 10);

				// Controllo Valore 1-2 > 95 o uguale a ZERO
				if (Util.valoreDouble(M1_2) > 95 || Util.valoreDouble(M1_2) == 0) {
					matricolaErrata = true;
				}
				
				// Controllo cifre 3-8 diverse da ZERO
				if (Util.valoreDouble(M3_8) == 0 ) {
					matricolaErrata = true;
				}

				// Controllo dispari
				comodo = Util.valoreDouble(M1)
						+ Util.valoreDouble(M3)
						+ Util.valoreDouble(M5)
						+ Util.valoreDouble(M7);

				// The sum is never negative, so this equals a plain mod 10: 9 stays 9 and 16
				// becomes 6.
				if (comodo > 9) {
					comodo = comodo % 10;
				}

				if (comodo != Util.valoreDouble(M9)) {
					matricolaErrata = true;
				}

				// Controllo pari
				comodo = Util.valoreDouble(M2)
						+ Util.valoreDouble(M4)
						+ Util.valoreDouble(M6)
						+ Util.valoreDouble(M8);

				if (comodo > 9) {
					comodo = comodo % 10;
				}

				if (comodo != Util.valoreDouble(M10)) {
					matricolaErrata = true;
				}

				// The four checks only set the flag, so a single 6019 message is raised however
				// many of them fail, and it carries the padded value.
				if (matricolaErrata) {
					rc = d.DIA(rc,
							codGravDatiIncoerenti,
							codFiscDichiarante,
							"6019", codCampoCorrente,
							matricolaINPS,
							"",
							"",
							cfDip);
				}
			} else {
				rc = d.DIA(rc,
						codGravDatiIncoerenti,
						codFiscDichiarante,
						"1011",
						codCampoCorrente,
						matricolaINPS,
						"",
						"",
						cfDip);
			}
		}

		return rc;
	}
}
