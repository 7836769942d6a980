/*
 * For every module from 1 to nMod, writes into one column of a row the sum of a range of other
 * columns of that row, then checks the stored value against that sum. By default the range is
 * 1..colonna-1 and the check code is 14.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class SommaColonne extends Riga {
	
	private int colonna;
	private int primaColonna;
	private int ultimaColonna;
	private int rc;

	public SommaColonne(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga, int colonna) {
		this(d, doc, quadro, nRiga, colonna, 1, colonna - 1, 14);
	}

	public SommaColonne(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga, int colonna, int rc) {
		this(d, doc, quadro, nRiga, colonna, 1, colonna - 1, rc);
	}

	public SommaColonne(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga, int colonna, int primaColonna, int ultimaColonna) {
		this(d, doc, quadro, nRiga, colonna, primaColonna, ultimaColonna, 14);
	}

	/**
	 * All other constructors delegate here; rc is passed to controllaUguaglianza in the slot where
	 * other sections pass BLOCCANTE_NO_BP.
	 */
	public SommaColonne(Trace d, ContenutoDocumento doc, String quadro,
			int nRiga, int colonna, int primaColonna, int ultimaColonna, int rc) {
		super(d, doc, quadro, nRiga);
		this.colonna = colonna;
		this.primaColonna = primaColonna;
		this.ultimaColonna = ultimaColonna;
		this.rc = rc;
	}

	protected void liquidaComponente() {
		for (int indMod = 1; indMod <= nMod; indMod++) {
			long calcolato = 0;
			String codice = quadro + Util.formNum(3, nRiga)
					+ Util.formNum(3, colonna) + Util.formNum(8, indMod);
			// If primaColonna exceeds ultimaColonna the loop is skipped and the sum is 0.
			for (int indcol = primaColonna; indcol <= ultimaColonna; indcol++) {
				calcolato += L(quadro + Util.formNum(3, nRiga)
						+ Util.formNum(3, indcol) + Util.formNum(8, indMod));
			}
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, rc);
		}
	}

}
