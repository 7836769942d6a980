/*
 * For every module and every row in primaRiga..ultimaRiga, reads column 010. When it exists,
 * searches the cadastral-data rows of every module for a row whose column 001 holds the same
 * number. If no row matches, it reports 1595 with severity rc. Field codes are built as quadro +
 * row + column + module, with row and module formatted by Util.formNum.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class RicercaDatiRistrutturazione extends Sezione {
	/**
	 * Per ogni rigo in cui esiste la colonna 010, segnala 1595
	 * se non esiste un rigo dei dati catastali con colonna 001
	 * pari al valore della colonna 010.
	 */

	private int primaRigaDatiCatastali;
	private int ultimaRigaDatiCatastali;
	private int rc;

	protected String miaRiga;
	protected String mioModello;

	public RicercaDatiRistrutturazione(
			Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxMod,
			int primaRiga,
			int ultimaRiga,
			int primaRigaDatiCatastali,
			int ultimaRigaDatiCatastali,
			int rc
	) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

		this.primaRigaDatiCatastali = primaRigaDatiCatastali;
		this.ultimaRigaDatiCatastali = ultimaRigaDatiCatastali;
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			mioModello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);

				// Rows whose column 010 is absent are skipped, so an empty row never triggers
				// 1595.
				String codice = quadro + miaRiga + "010" + mioModello;
				if (doc.esisteCampo(codice))
					if (!ricerca(L(codice)))
						DIA(rc, "1595", codice, "");
			}
		}
	}

	/**
	 * Returns at the first row whose column 001 equals nOrdine. A matching row may be in any
	 * module, not just the current one.
	 */
	protected boolean ricerca(long nOrdine) {
		String riga;
		String modello;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			modello = Util.formNum(8, indmod);

			for (int indriga = primaRigaDatiCatastali; indriga <= ultimaRigaDatiCatastali; indriga++) {
				riga = Util.formNum(3, indriga);

				// Skips rows missing from the declaration before reading column 001.
				if (doc.dich.esisteQuadroRigaModello( quadro + riga + modello))
					if (L(quadro + riga + "001" + modello) == nOrdine)
						return true;
			}
		}

		return false;
	}
}
