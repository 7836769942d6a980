/*
 * Maps the M, H and T sections to their codes for each Soggetto, picked by its tipo. QUADROT has
 * an empty code at index 1.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum Quadro730 implements QuadroDoc {
	//--M--
	QUADROM(new String[] {"MD",   "MC"}),
	//--H--
	QUADROH(new String[] {"HD",   "HC"}),
	//--T--
	QUADROT(new String[] {"TD",   ""});
	

	
	private final String[] valore;
	
    Quadro730(String[] valore) {
        this.valore = valore;
    }

    @Override
    public String getValore(Soggetto soggetto) {
        // tipo must be 0 or 1, since each array holds two codes.
        return valore[soggetto.getTipo()];
    }
	
}
