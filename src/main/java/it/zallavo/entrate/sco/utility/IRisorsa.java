/*
 * Exposes codes, descriptions, and lookup of one description by code.
 */
package it.zallavo.entrate.sco.utility;

import java.util.Collection;
import java.util.Set;

public interface IRisorsa {
	Set<? extends Object> getCodici();
	Collection<? extends Object> getDescrizioni();
	String getDescrizione(String codice);
}
