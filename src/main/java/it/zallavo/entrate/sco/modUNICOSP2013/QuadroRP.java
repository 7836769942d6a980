/*
 * Checks the RP summary. In every module, each of rows 1 to 46 that has column 1 must have a
 * nonzero column 2. Column 2 amounts are totalled into row 31 (rows 1–30) and row 47 (rows 32–46)
 * of module 1. Each total is written into the document and compared with the declared value,
 * raising error 1018 on a mismatch.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRP extends Quadro {

	/*
	 * Quadro RP - Riepilogo imposta sostitutiva redditi
	 */

	@Override
	protected void liquidaComponente() {
		long RP31Calc = 0, RP47Calc = 0;

		// ================================ INIZIO - CONTROLLI ANNO
		// ==========================================

		// RP, 31, colonna 2
		String codice = "RP03100200000001";
		inserisciCampo(codice, 0.0);

		// RP, 47, colonna 2
		codice = "RP04700200000001";
		inserisciCampo(codice, 0.0);

		// ================================ FINE - CONTROLLI ANNO
		// ==========================================

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Row 31, the first total, is skipped by both sums, and row 47 is never scanned.
			for (int indRiga = 1; indRiga < 47; indRiga++) {
				String rigaCorrente = Util.formNum(3, indRiga);

				// se esiste nel modello corrente allora verificare obbligatori
				if (doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) {
					// colonna 2 obbligatoria se presente colonna 1
					codice = quadro + rigaCorrente + "002" + modulo;
					if (L(quadro + rigaCorrente + "002" + modulo) == 0)
						DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016", codice, "", "");

				}

				// Column 2 is summed even where column 1 is absent; for example, rows 2 and 35
				// holding 100 and 40 add 100 to RP31 and 40 to RP47.
				if (indRiga <= 30)
					RP31Calc += L(quadro + rigaCorrente + "002" + modulo);

				if (indRiga > 31 && indRiga <= 46)
					RP47Calc += L(quadro + rigaCorrente + "002" + modulo);

			}
		}

		// RP, 31, colonna 2
		codice = "RP03100200000001";
		inserisciCampo(codice, RP31Calc);
		if (L(codice) != RP31Calc)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RP31Calc);

		// RP, 47, colonna 2
		codice = "RP04700200000001";
		inserisciCampo(codice, RP47Calc);
		if (L(codice) != RP47Calc)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), RP47Calc);

	}

	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RP", quadroDaLiquidare);
	}

}
