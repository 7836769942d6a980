/*
 * Cell element with a position and a private Cella list that starts null.
 */
package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.cella;

import it.mef.talvalix.isa.a2019.lib.isa.modello.elementi.Cella;

import java.util.List;

public class HBox extends AElementoCellaBase {
	
	private List<Cella> celle;

}
