/*
 * Runs the checks and calculations for quadro RZ over every module, up to the count that
 * doc.dich.maxModuliDaQuadro returns. Each module gets header checks on MZ and row 1, percentage
 * calculations on rows 2 to 10, and a versamenti liquidation for each of rows 11 to 27. After the
 * loop, module 1 totals on rows 28 and 31 are bounded by limits from limitiSommaDecimali. When
 * ASSISTENZA is set, CONFERMA becomes 4 at the start (if MZ of module 1 is 1) and 16 at the end,
 * so DIA calls in between that pass CONFERMA get 4.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori2025.RigaVersamentiSostituti;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRZ extends Quadro {

	@Override
	protected void liquidaComponente() {

		String mod1 = "00000001";

		// Con assistenza attiva e MZ del modulo 1 pari a 1 si imposta il livello di conferma
		if ((d.getInf().ASSISTENZA == true)
				&& (L("MZ000000" + mod1) == 1)) {
			d.getInf().CONFERMA = 4;
		}

		String nMod = "";
		String nRiga = "";
		String codice = "";
		double limiti[] = new double[2];

		int numMaxMod = doc.dich.maxModuliDaQuadro("RZ");

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			
			// The module number is padded to eight digits to form the suffix of every field code,
			// as mod1 shows for module 1.
			nMod = Util.formNum(8, indmod);

			// Nel modulo 1 è sempre ammessa la presenza di questo campo

			codice = "MZ000000" + nMod;
			// MZ may be nonzero only in module 1, and a nonzero value in any later module gives
			// code 1052.
			if (indmod != 1) {
				if (L(codice) != 0) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "1052", codice, "", "");
				}												 
			}			

			codice = "RZ001001" + nMod;
			// RZ001001 is compared with B2 only when its trimmed text passes
			// Util.isNumericoAssoluto, so non-numeric content is never compared; equal values give
			// 5278.
			if (Util.isNumericoAssoluto(S(codice).trim())
					&& (L(codice) == L("B2"))) {
				DIA(d.getInf().CONFERMA, "5278", codice, S(codice), "");
			}

			codice = quadro + "001002" + nMod;
			if (!doc.dich.esisteCampo(quadro + "001001" + nMod)
					&& (I(codice) > 0)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5305", codice, S(codice));
			}

			// For rows 2 to 10, when the row exists in this module, both its first and second
			// columns must be nonzero (1016).
			for (int rr = 2; rr < 11; rr++) {
				nRiga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("RZ", nRiga, nMod)) {

					if (D("RZ" + nRiga + "001" + nMod 
							) == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "RZ" + nRiga
								+ "001" + nMod, "", "");
					}
	
					if (D("RZ" + nRiga + "002" + nMod
							) == 0) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016","RZ" + nRiga
								+ "002" + nMod, "", "");
					}
				}
				
				// Column 3 is column 1 times column 2 divided by 100, rounded to two decimals: for
				// example, 1500 and 20 give 300.00. It is computed and inserted for every row from
				// 2 to 10, even when the row is absent, and a gap over 1 from the stored value
				// gives 1018.
				double op = Util.arrotondaDecimali(D("RZ"
						+ nRiga + "001" + nMod
						) * D("RZ" + nRiga + "002"  + nMod) / 100, 2);
				codice = "RZ" + nRiga + "003"  + nMod;
				inserisciCampo( codice, op);
				if (Math.abs(D(codice) - op) > 1) {
					DIA(d.getInf().CONFERMA, "1018", codice, S(codice), op);
				}

			}

			for (int indriga = 11; indriga <= 27; indriga++) {

				String riga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro, riga, nMod)) {

					codice = "RZ" + riga + "009" + nMod;
					// An "L" in column 9, in either case, requires RZ001001 in the same module.
					if (S(codice).equalsIgnoreCase("L")) {
						if (!doc.esisteCampo(quadro + "001001" + nMod)) {
							DIA(d.getInf().CONFERMA, "1016","RZ001001" + nMod,"");
						}
					}

					codice = "RZ" + riga + "010" + nMod;
					// Column 10 is passed to controllaCampoCompresoTra with the bounds 1023 and
					// 1928.
					controllaCampoCompresoTra(codice, 1023.0, 1928.0,
							d.getInf().BLOCCANTE_NO_BP);
					// Liquidazione dei versamenti
					Riga r=new RigaVersamentiSostituti(d,doc,"RZ",indriga,indmod,1,"U61");
					r.liquida();
				}
			}
		}

		codice = "RZ028002" + mod1;
		// Only index 1 of the limits is used here, as an upper bound: RZ028002 may not exceed the
		// limit for RZ031004 minus RZ028004, and the next check mirrors this for RZ028004.
		limiti = limitiSommaDecimali(mod1,
				"RZ031004-RZ028004");
		if (D(codice) > limiti[1]) {
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice),
					String.valueOf(limiti[1]));
		}

		codice = "RZ028004" + mod1;
		limiti = limitiSommaDecimali(mod1,
				"RZ031004-RZ028002");
		if (D(codice) > limiti[1]) {
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice),
					String.valueOf(limiti[1]));
		}

		codice = "RZ031005" + mod1;
		limiti = limitiSommaDecimali(mod1,
				"RZ031001+RZ031002-RZ031003-RZ031004-RZ031006");
		// RZ031005 and RZ031006 must each lie within both limits of the same balance: 031001 plus
		// 031002, less 031003, 031004 and the other one of the pair.
		if ((D(codice) < limiti[0]) || (D(codice) > limiti[1])) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),
					String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
		}

		codice = "RZ031006" + mod1;
		limiti = limitiSommaDecimali(mod1,
				"RZ031001+RZ031002-RZ031003-RZ031004-RZ031005");
		if ((D(codice) < limiti[0]) || (D(codice) > limiti[1])) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice),
					String.valueOf(limiti[0]), String.valueOf(limiti[1]), "");
		}
		
		// When d.restituisciRC() returns 0, MZ of module 1 is written back as "0".
		if (d.restituisciRC() == 0) {
			inserisciCampo("MZ000000" + mod1, "0");
		}

		if (d.getInf().ASSISTENZA == true) {
			d.getInf().CONFERMA = 16;
		}

	}

	public QuadroRZ(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RZ", quadroDaLiquidare);
	}

	/**
	 * Calls DIA with the given code when campo1 is larger than campo2; yesCalc decides whether
	 * campo2's text goes into the message. The result is always 0.
	 */
	public int campoNonSuperiore(String campo1, String campo2,
			String diagnostico, boolean yesCalc) {

		int rc = 0;

		if (D(campo1) > D(campo2)) {
			if (yesCalc) {
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1),
						S(campo2));
			} else {
				DIA(d.getInf().CONFERMA, diagnostico, campo1, S(campo1), "");
			}
		}
		return rc;
	}

}
