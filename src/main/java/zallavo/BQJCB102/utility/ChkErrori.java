package zallavo.BQJCB102.utility;

import java.util.Hashtable;

/**
 * Descrizioni dei codici dei diagnostici F24: il codice e' il tipo (I, W, E, S) seguito dal
 * numero su tre cifre, es. "E002". I codici I sono le righe fisse del riepilogo (riquadro di 80
 * colonne); per W, E e S la descrizione dipende dal solo numero.
 */
public class ChkErrori {

	/**
	 * The map is filled once in the static block and only read afterwards.
	 */
	private static final Hashtable<String, String> descrizioni = new Hashtable<String, String>();

	static {
		descrizioni.put("I000", "********************************************************************************");
		descrizioni.put("I001", "*                  CONTROLLO DEI PAGAMENTI CON MODELLO F24                     *");
		descrizioni.put("I003", "* ESITO DEI CONTROLLI                                                          *");
		descrizioni.put("I007", "|                                                                              |");
		descrizioni.put("I010", "*    TIPO: Flusso da intermediario con addebito sul conto del versante.        *");
		descrizioni.put("I011", "*    TIPO: Flusso da intermediario con addebito sul proprio conto.             *");
		descrizioni.put("I012", "*    TIPO: F24 on line.                                                        *");
		descrizioni.put("I013", "*    TIPO: F24 da dichiarazione dei redditi.                                   *");
		descrizioni.put("I014", "*    TIPO: F24 da 730 precompilato.                                            *");
		descrizioni.put("I015", "*                             ESITO POSITIVO                                   *");
		descrizioni.put("I016", "*                             ESITO NEGATIVO                                   *");
		descrizioni.put("I017", "*    TIPO: F24 web.                                                            *");
		descrizioni.put("001", "Dato non ammesso");
		descrizioni.put("002", "Formato errato");
		descrizioni.put("003", "Dato da non indicare");
		descrizioni.put("004", "Dato obbligatorio mancante o non previsto");
		descrizioni.put("005", "Dato non congruente");
		descrizioni.put("006", "Codice fiscale non congruente con il cognome");
		descrizioni.put("007", "Codice fiscale non congruente con il nome");
		descrizioni.put("008", "Codice fiscale non congruente con la data di nascita");
		descrizioni.put("009", "Codice fiscale non congruente con il sesso");
		descrizioni.put("012", "Superato il limite di compensabilita'");
		descrizioni.put("013", "Codice tributo non valido alla data del versamento");
		descrizioni.put("999", "Errore non previsto");
	}

	private ChkErrori() {
	}

	/**
	 * @param rc tipo e numero, es. "E002"
	 * @return la descrizione; per un codice non censito "" se informativo (la riga stampa allora
	 *         il proprio testo), altrimenti "Errore " + rc
	 */
	public static String getDescrizione(String rc) {
		// A code shorter than type plus three digits cannot be looked up.
		if (rc == null || rc.length() < 4) {
			return "Errore " + rc;
		}
		String desc = descrizioni.get(rc);
		// W, E and S share one description per number, so "E002" and "W002" both resolve through
		// "002".
		if (desc == null && rc.charAt(0) != 'I') {
			desc = descrizioni.get(rc.substring(1));
		}
		if (desc == null)
			return rc.charAt(0) == 'I' ? "" : "Errore " + rc;
		return desc;
	}
}
