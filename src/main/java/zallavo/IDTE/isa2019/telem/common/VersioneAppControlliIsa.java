/*
 * Holds the version and release date as raw digit strings and derives their display forms once, at
 * class initialization.
 */
package zallavo.IDTE.isa2019.telem.common;

public class VersioneAppControlliIsa {

	public static final String VERSIONE_FORMATTATA;

	public static final String DATA_VERSIONE_FORMATTATA;

	public static final String VERSIONE = "010001";

	public static final String DATA_VERSIONE = "16092019";

	static {
		// Each digit pair is parsed as an int to drop leading zeros, so "010001" becomes "1.0.1".
		VERSIONE_FORMATTATA = new StringBuilder().append(Integer.parseInt(VERSIONE.substring(0, 2))).append(".")
				.append(Integer.parseInt(VERSIONE.substring(2, 4))).append(".")
				.append(Integer.parseInt(VERSIONE.substring(4, 6))).toString();

		// Splits the ddMMyyyy digits and joins them with slashes, keeping leading zeros.
		DATA_VERSIONE_FORMATTATA = new StringBuilder().append(DATA_VERSIONE.substring(0, 2)).append("/")
				.append(DATA_VERSIONE.substring(2, 4)).append("/").append(DATA_VERSIONE.substring(4, 8)).toString();

	}

}
