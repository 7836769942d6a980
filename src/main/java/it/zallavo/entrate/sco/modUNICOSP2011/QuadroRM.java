/*
 * Checks and computes quadro RM of the return, module by module, issuing a diagnostic through DIA
 * for each rule a field breaks. Each field code is the quadro, a three-digit row, a three-digit
 * column and the module suffix. Rows 15–16 and 19–20 have computed columns written back with
 * inserisciCampo before they are checked. Column 3 of rows 15 and 16 is summed over every module
 * into RM017003, which is stored once, on the first module, after the loop.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRM extends Quadro {
	public QuadroRM(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, "RM", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		long RM004001 = 0;
		long RM001001temp = 0;
		double RMimposcalc = 0;
		// Accumulates across all modules, unlike the other locals, which are reset or overwritten
		// for each row.
		double RM017003calc = 0;
		double impSostDovuta = 0;
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Righe da RM001 a RM006
			for (int indRiga = 1; indRiga <= 6; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "001"
								+ modulo, "", "");
					}
					// Codes C, D, E and F in column 1 require a nonzero column 2.
					if (L(quadro + riga + "002" + modulo) == 0
							&& (S(quadro + riga + "001" + modulo).equals("C")
									|| S(quadro + riga + "001" + modulo)
											.equals("D")
									|| S(quadro + riga + "001" + modulo)
											.equals("E") || S(
									quadro + riga + "001" + modulo).equals("F"))) {
						DIA(Costanti.CONFERMA, "5128", quadro + riga + "002"
								+ modulo, "", "");
					}
					RM001001temp = L(quadro + riga + "003" + modulo);
					if (RM001001temp == 0) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "003"
								+ modulo, "", "");
					}
				}
				// This runs for every row index, even when the row is absent from the module:
				// column 4 may not exceed column 3.
				RM004001 = L(quadro + riga + "004" + modulo);
				if (RM004001 > L(quadro + riga + "003" + modulo)) {
					DIA(Costanti.CONFERMA, "4373", quadro + riga + "004"
							+ modulo, "", "");
				}
			}
			// Riga RM007
			if (L("RM007001" + modulo) == 0 && L("RM007002" + modulo) != 0) {
				DIA(Costanti.CONFERMA, "5129", "RM007001" + modulo, "", "");
			}
			if (L("RM007001" + modulo) != 0 && L("RM007002" + modulo) == 0) {
				DIA(Costanti.CONFERMA, "5129", "RM007002" + modulo, "", "");
			}
			// A year outside 1974–2009 gives a blocking diagnostic, while the other checks only
			// ask for confirmation.
			if (doc.esisteCampo("RM007001" + modulo)
					&& (L("RM007001" + modulo) > 2009 || L("RM007001" + modulo) < 1974)) {
				DIA(Costanti.BLOCCANTE_NO_BP, "1012", "RM007001" + modulo, "",
						"");
			}

			// Righe dalla RM009 alla RM010
			for (int indRiga = 9; indRiga < 11; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "001"
								+ modulo, "", "");
					}
					if (L(quadro + riga + "003" + modulo) == 0) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "003"
								+ modulo, "", "");
					}
					if (D(quadro + riga + "004" + modulo) == 0) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "004"
								+ modulo, "", "");
					}
				}
			}
			// Righe dalla RM015 alla RM016
			for (int indRiga = 15; indRiga < 17; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				// Column 3 is set to zero before the row check, so a row absent from the module
				// leaves that zero for the RM017 total.
				inserisciCampo(quadro + riga + "003" + modulo, 0d);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (L(quadro + riga + "001" + modulo) == 0) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "001"
								+ modulo, "", "");
					}
					if (D(quadro + riga + "002" + modulo) == 0) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "002"
								+ modulo, "", "");
					}
					// Column 3 is column 1 times the rate in column 2, divided by 100 and rounded;
					// for example, 2500 × 12.5 / 100 = 312.5 gives 313.
					RMimposcalc = Math
							.round(((double) L(quadro + riga + "001" + modulo) * D(quadro
									+ riga + "002" + modulo)) / 100);
					inserisciCampo(quadro + riga + "003" + modulo, RMimposcalc);
					// Differences of up to 1 unit are tolerated, to allow for rounding.
					if (Math.abs(L(quadro + riga + "003" + modulo)
							- RMimposcalc) > 1) {
						DIA(Costanti.CONFERMA, "1018", quadro + riga + "003"
								+ modulo, S(quadro + riga + "003" + modulo),
								RMimposcalc);
					}
				}
			}
			// Calcolo del Rigo RM017003
			RM017003calc = RM017003calc + L(quadro + "015003" + modulo)
					+ L(quadro + "016003" + modulo);

			// Righe RM019 e RM020
			for (int indRiga = 19; indRiga <= 20; indRiga++) {
				String riga = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					if (!doc.esisteCampo(quadro + riga + "001" + modulo)) {
						DIA(Costanti.CONFERMA, "1016", quadro + riga + "001"
								+ modulo, "", "");
					}
					// Column 2 is 4% of column 1, rounded; e.g. 12345 × 0.04 = 493.8 gives 494.
					impSostDovuta = Math.round(L("RM" + riga + "001"
							+ modulo) * 0.04);
					inserisciCampo("RM" + riga + "002" + modulo,
							impSostDovuta);
					controllaMoltiplicazione("RM" + riga + "002" + modulo,
							impSostDovuta, Costanti.CONFERMA);
				}
			}
		}
		// Imposta RM017003 somma delle RM015003 + RM016003
		inserisciCampo(quadro + "017003" + "00000001", RM017003calc);
		if (L(quadro + "017003" + "00000001") != RM017003calc) {
			DIA(Costanti.BLOCCANTE_NO_BP, "1018", quadro + "017003"
					+ "00000001", S(quadro + "017003" + "00000001"),
					RM017003calc);
		}
	}

}
