/*
 * Concrete base for elements placed inside a cell, storing a PosizioneNellaCella that stays null
 * until setPosizione is called.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella;

import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.AElementiBase;
import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.IPosizionabile;

public class AElementoCellaBase extends AElementiBase implements IPosizionabile {

	private PosizioneNellaCella posizione;
	
	@Override
	public PosizioneNellaCella getPosizione() {
		return this.posizione;
	}
	
	public void setPosizione(final PosizioneNellaCella posizione) {
		this.posizione = posizione;
    }

}
