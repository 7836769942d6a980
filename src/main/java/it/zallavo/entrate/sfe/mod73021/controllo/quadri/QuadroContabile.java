/*
 * Maps each accounting section to its two codes, indexed by Soggetto tipo. Other checks use these
 * codes to read fields and to validate section names entered in DR.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

public enum QuadroContabile implements QuadroDoc {
	//--P--
	QUADROP(new String[] {"PD",   "PC"}),
	//--A--
	QUADROA (new String[] {"AD",   "AC"}),
	//--B--
	QUADROB (new String[] {"BD",   "BC"}),
	//--C--
	QUADROC(new String[] {"CD",   "CC"}),
	//--D--
	QUADROD(new String[] {"DD",   "DC"}),
	//--E--
	QUADROE(new String[] {"ED",   "EC"}),
	//--F--
	QUADROF(new String[] {"FD",   "FC"}),
	//--G--
	QUADROG(new String[] {"GD",   "GC"}),
	//--I--
	QUADROI(new String[] {"ID",   "IC"}),
	//--K--
	QUADROK(new String[] {"KD",   "KC"}),
	//--L--
	QUADROL(new String[] {"LD",   "LC"});

	
	private final String[] valore;
	
    QuadroContabile(String[] valore) {
        this.valore = valore;
    }

    @Override
    public String getValore(Soggetto soggetto) {
        // A tipo other than 0 or 1 throws ArrayIndexOutOfBoundsException, since every array has
        // length 2.
        return valore[soggetto.getTipo()];
    }
}
