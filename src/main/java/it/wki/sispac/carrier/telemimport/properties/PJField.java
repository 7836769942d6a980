package it.wki.sispac.carrier.telemimport.properties;

/**
 * Riga della mappatura tra job di stampa e XML, con i valori separati da ';':
 * pagina;codice;id XML;classe di conversione;transcodifica;append.
 * Le ultime tre colonne sono facoltative.
 */
public class PJField {

	public String page;
	public String code;
	public String xmlId;
	public String convertClass;
	public String trascodifica;
	private boolean append;

	public PJField(String line) {
		// The limit -1 keeps trailing empty columns. For example, "1;A;x.y;;;" gives six columns
		// with the last three null.
		String[] cols = line == null ? new String[0] : line.split(";", -1);
		page = col(cols, 0);
		code = col(cols, 1);
		xmlId = col(cols, 2);
		convertClass = col(cols, 3);
		trascodifica = col(cols, 4);
		// Only "true" in any letter case turns append on. A missing column or any other text gives
		// false.
		append = "true".equalsIgnoreCase(col(cols, 5));
	}

	private static String col(String[] cols, int i) {
		if (i >= cols.length) {
			return null;
		}
		String s = cols[i].trim();
		return s.isEmpty() ? null : s;
	}

	public boolean isAppend() {
		return append;
	}
}
