/*
 * Contract for elements that report their placement within a cell.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella.PosizioneNellaCella;

public interface IPosizionabile {
	
	public PosizioneNellaCella getPosizione();

}
