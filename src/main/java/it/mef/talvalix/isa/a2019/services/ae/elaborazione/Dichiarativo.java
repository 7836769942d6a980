/*
 * Exposes five String getters. SchedarioRecord subclasses build it from a Tupla, and Mapper
 * consumes it.
 */
package it.mef.talvalix.isa.a2019.services.ae.elaborazione;

public interface Dichiarativo {
	public String getCFDichiarante();
	public String getCodiceAttivita();
	public String getAnnoModello();
	public String getModelloDichiarazione();
	public String getModello();
}
