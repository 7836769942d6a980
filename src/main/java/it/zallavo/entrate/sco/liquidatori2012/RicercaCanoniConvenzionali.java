package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class RicercaCanoniConvenzionali extends Sezione {
	/**
	 * Per ogni rigo presente in cui la colonna 002 vale 8, 14 o 15,
	 * segnala 1664 se non esiste un rigo dei canoni con
	 * colonna 001 pari al numero del rigo (o al codice quadro + rigo)
	 * e colonna 002 pari al numero del modulo.
	 */

	private int primaRigaCanoni;
	private int ultimaRigaCanoni;
	private int rc;
	
	protected String miaRiga;
	protected String mioModello;

	public RicercaCanoniConvenzionali(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxMod,
			int primaRiga,
			int ultimaRiga,
			int primaRigaCanoni,
			int ultimaRigaCanoni,
			int rc
			) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.primaRigaCanoni = primaRigaCanoni;
		this.ultimaRigaCanoni = ultimaRigaCanoni;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		// Field keys are built as quadro + 3-digit row + 3-digit column + 8-digit module, e.g. row
		// 5, module 2 gives quadro + "005" + "002" + "00000002" for column 002.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					// Hook called before condizione(), so that subclasses can prepare state for
					// the current row.
					trattamentiParticolari();
					if (condizione())
						if (!ricerca(indriga, indmod))
							DIA(rc, "1664", quadro + miaRiga + "002" + mioModello, "");
				}
			}
		}
	}

	protected void trattamentiParticolari() {

	}

	/**
	 * True only when column 002 of the current row is 8, 14 or 15.
	 */
	protected boolean condizione() {
		if (D(quadro + miaRiga + "002" + mioModello) != 8 && D(quadro + miaRiga + "002" + mioModello) != 14 && D(quadro + miaRiga + "002" + mioModello) != 15)
			return false;
		return true;
	}
	
	/**
	 * Scans every module and the rental rows for one whose column 001 matches the row number, or
	 * equals quadro + that row number, and whose column 002 matches the module number; it stops
	 * at the first match.
	 */
	protected boolean ricerca(int nRiga, int nModulo) {
		String riga;
		String modello;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);

			for (int indriga = primaRigaCanoni; indriga <= ultimaRigaCanoni; indriga++) {
				riga = Util.formNum(3, indriga);

				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello))
					if ((D(quadro + riga + "001" + modello) == nRiga || S(quadro + riga + "001" + modello).equals(quadro + Util.formNum(3, nRiga))) &&
							D(quadro + riga + "002" + modello) == nModulo)
						return true;
			}
		}

		return false;
	}
}
