/*
 * Maps each accounting quadro to a pair of codes, and picks one of the two according to the
 * subject's type.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum QuadroContabile implements QuadroDoc {
	QUADROP(new String[] { "PD", "PC" }), QUADROA(new String[] { "AD", "AC" }), QUADROB(new String[] { "BD", "BC" }), QUADROC(new String[] { "CD", "CC" }), QUADROD(new String[] { "DD", "DC" }), QUADROE(new String[] { "ED", "EC" }), QUADROF(new String[] { "FD", "FC" }), QUADROG(new String[] { "GD", "GC" }), QUADROI(new String[] { "ID", "IC" }), QUADROK(new String[] { "KD", "KC" }), QUADROL(new String[] { "LD", "LC" });;

	/**
	 * Index 0 and index 1 are selected by Soggetto.getTipo().
	 */
	private final String[] valore;

	QuadroContabile(String[] valore) {
		this.valore = valore;
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sfe.mod73020.controllo.QuadroDoc#getValore(it.zallavo.entrate.sfe.mod73020.controllo.Soggetto)
	 */
	@Override
	public String getValore(Soggetto soggetto) {
		// A type outside 0 or 1 throws ArrayIndexOutOfBoundsException.
		return valore[soggetto.getTipo()];
	}
}
