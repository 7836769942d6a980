package it.mef.talvalix.isa.a2019.dao.client.costanti;

/**
 * Costanti necessarie al <i>DAO Factory Pattern</i>
 */
public class Costanti {

	/**
	 * Appended last: interface name, then enum name, then "Impl".
	 */
	public static final String SUFFISSO_IMPL = "Impl";
	
	/**
	 * Replaces the last package segment, so it starts and ends with a dot.
	 */
	public static final String SUB_PKG_IMPL = ".impl.";

}
