/*
 * Element holding a never-null, mutable list of Cella objects that getCelle returns directly.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

import java.util.ArrayList;
import java.util.List;

/**
 * Livello elementi
 *
 */
public class HBox extends AElementiBase {

	private List<Cella> celle = new ArrayList<>();

	public List<Cella> getCelle() {
		return celle;
	}

}
