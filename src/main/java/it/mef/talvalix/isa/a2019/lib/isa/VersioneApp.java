/*
 * Holds the version as six digits and its date as eight characters, and derives display forms from
 * both.
 */
package it.mef.talvalix.isa.a2019.lib.isa;

public class VersioneApp {

	public static final String VERSIONE = "010007";
	public static final String DATA_VERSIONE = "30082019";
	
	/**
	 * Each two-digit pair is parsed as an int, which drops leading zeros: "010007" becomes
	 * "1.0.7".
	 */
	public static final String VERSIONE_FORMATTATA = Integer.parseInt(VERSIONE.substring(0, 2))+"."+Integer.parseInt(VERSIONE.substring(2, 4))+"."+Integer.parseInt(VERSIONE.substring(4, 6));
	/**
	 * Splits the eight characters into groups of 2, 2 and 4 joined by slashes.
	 */
	public static final String DATA_VERSIONE_FORMATTATA = DATA_VERSIONE.substring(0, 2)+"/"+DATA_VERSIONE.substring(2, 4)+"/"+DATA_VERSIONE.substring(4, 8);

}
