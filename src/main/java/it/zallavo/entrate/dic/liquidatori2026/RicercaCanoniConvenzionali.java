/*
 * Checks that each qualifying row of a section is matched by a canoni row. liquidaComponente walks
 * every module and row and sets the shared miaRiga and mioModello keys. It then runs the
 * trattamentiParticolari and condizione hooks, which subclasses may override, and calls ricerca
 * for each qualifying row. A miss calls DIA with the given rc and 1664 on that row's field 002.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class RicercaCanoniConvenzionali extends Sezione {

	// PROPRIETA'
	private int primaRigaCanoni;
	private int ultimaRigaCanoni;

	protected String miaRiga;
	protected String mioModello;
	private int rc;

	// METODI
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
				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					trattamentiParticolari();
					if (condizione()) {
						if (!ricerca(indriga, indmod)) {
							DIA(rc, "1664", quadro + miaRiga + "002" + mioModello, "");
						}
					}
				}
			}
		}
	}

	protected void trattamentiParticolari() {
	}

	protected boolean condizione() {
		// Default rule: a row qualifies when its field 002 equals 14.
		return D(quadro + miaRiga + "002" + mioModello) == 14;
	}

	protected boolean ricerca(int nRiga, int nModulo) {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRigaCanoni; indriga <= ultimaRigaCanoni; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					// A canoni row matches when field 001 names the row, either as a plain number
					// or as quadro plus the 3-place row, and field 002 equals the module number.
					// Every module is searched, not only nModulo's.
					if ((D(quadro + riga + "001" + modello) == nRiga // campo 1
							|| S(quadro + riga + "001" + modello).equals(quadro + Util.formNum(3, nRiga)))
							&& D(quadro + riga + "002" + modello) == nModulo // campo 2
					) {
						return true;
					}
				}
			}
		}

		return false;
	}
}
