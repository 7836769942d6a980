/*
 * Requires every listed column of a row to be present once any one of them is. It scans each
 * module from 1 to getNumMaxMod and each row from primaRiga to ultimaRiga. A row with none of the
 * columns is skipped; otherwise each missing column is reported as "1016" at severity rc.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class ColonneSezioneTuttePresenti extends Sezione {

	protected int[] numColonne;

	protected int rc;


	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (esisteQuadroRigaModulo(quadro, riga, numColonne, modulo)) {
					for (int i = 0; i < numColonne.length; i++) {
						// The field code is quadro, row, column and module joined, using
						// Util.formNum widths 3, 3 and 8, matching esisteQuadroRigaModulo.
						String codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo;
						if (!doc.dich.esisteCampo(codice))
							DIA(rc, "1016", codice, "");
					}
				}
			}
		}
	}

	public ColonneSezioneTuttePresenti(Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] nColonne, int rc) {
		super(trace, doc, quadro, numMaxmod, primaRiga, ultimaRiga);
		this.numColonne = nColonne;
		this.rc = rc;
	}

	/**
	 * Returns true at the first column found. An empty column array gives false, so no row is ever
	 * checked.
	 */
	protected boolean esisteQuadroRigaModulo(String quadro, String riga, int[] numColonne, String modulo) {
		String codice = null;
		boolean esisteRiga = false;
		for (int i = 0; i < numColonne.length; i++) {
			codice = quadro + riga + Util.formNum(3, numColonne[i]) + modulo;
			if (doc.dich.esisteCampo(codice)) {
				esisteRiga = true;
				break;
			}
		}
		return esisteRiga;
	}

}
