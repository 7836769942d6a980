/*
 * Gives the M, H and T section names for each subject type; T's second entry is empty.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum Quadro730 implements QuadroDoc {

	QUADROM(new String[] { "MD", "MC" }), QUADROH(new String[] { "HD", "HC" }), QUADROT(new String[] { "TD", "" });

	private final String valore[];

	Quadro730(String[] valore) {
		this.valore = valore;
	}

	@Override
	public String getValore(Soggetto soggetto) {
		// getTipo must return 0 or 1, because each array has two entries.
		return valore[soggetto.getTipo()];
	}
}
