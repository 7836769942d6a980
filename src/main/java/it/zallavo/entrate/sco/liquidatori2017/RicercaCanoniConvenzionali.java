/*
 * Checks that each row in the range primaRiga..ultimaRiga that meets condizione has a matching row
 * in the canoni range, and reports code 1664 through DIA when it does not. For every module up to
 * getNumMaxMod and every row in range, liquidaComponente builds the key quadro + row + module with
 * Util.formNum and skips rows missing from doc.dich. It stores the current row and module in
 * miaRiga and mioModello before calling the trattamentiParticolari hook and condizione, so
 * subclass overrides of those two methods can read them. ricerca then looks for a canoni row whose
 * field 001 points back to this row and whose field 002 equals the module number.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RicercaCanoniConvenzionali extends Sezione {

	private int primaRigaCanoni;
	private int ultimaRigaCanoni;
	protected String miaRiga;
	protected String mioModello;

	private int rc;

	public RicercaCanoniConvenzionali(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, int primaRigaCanoni, int ultimaRigaCanoni, int rc) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.primaRigaCanoni = primaRigaCanoni;
		this.ultimaRigaCanoni = ultimaRigaCanoni;

		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (!doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello))
					continue;
				trattamentiParticolari();
				// Because of the && short-circuit, ricerca runs only for rows that pass
				// condizione.
				if (condizione() && !ricerca(indriga, indmod))
					DIA(rc, "1664", quadro + miaRiga + "002" + mioModello, "");
			}
		}
	}

	/**
	 * Empty hook that runs just before condizione on each existing row. Overrides can use miaRiga
	 * and mioModello.
	 */
	protected void trattamentiParticolari() {

	}

	protected boolean condizione() {
		// Returns true only when field 002 of the current row equals 8, 12, 14 or 15. D is read
		// again for each comparison.
		if (D(quadro + miaRiga + "002" + mioModello) != 8 && D(quadro + miaRiga + "002" + mioModello) != 12
				&& D(quadro + miaRiga + "002" + mioModello) != 14 && D(quadro + miaRiga + "002" + mioModello) != 15)
			return false;
		else
			return true;
	}

	protected boolean ricerca(int nRiga, int nModulo) {
		// Scans canoni rows in every module, not only the current one. The module is matched
		// through field 002 against nModulo instead.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRigaCanoni; indriga <= ultimaRigaCanoni; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					// Field 001 counts as a match either as the bare row number (say 5) or as the
					// string quadro plus the formatted row number.
					if ((D(quadro + riga + "001" + modello) == nRiga
							|| S(quadro + riga + "001" + modello).equals(quadro + Util.formNum(3, nRiga)))
							&& D(quadro + riga + "002" + modello) == nModulo)
						return true;
				}
			}
		}
		return false;
	}

}
