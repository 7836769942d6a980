/*
 * Runs a check on a parameter map and returns its diagnostics.
 */
package it.zallavo.entrate.controllo;

import java.util.Map;

public interface Controllo {
	public Diagnostica esegui (Map parametri);
}
