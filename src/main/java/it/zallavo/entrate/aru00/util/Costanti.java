/*
 * Holds static lookup tables for the ARU00 check and a code-to-message map for diagnostics. The
 * public arrays and maps are filled when the class loads, while ERRORI is private and read only
 * through getErrMsg. Error codes are three-character strings grouped by hundreds (0xx file and
 * header, 1xx relation, 2xx subjects, 3xx reference years and balances, 9xx end of file), plus
 * E-prefixed codes for the input file.
 */
package it.zallavo.entrate.aru00.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Tabelle del controllo ARU00: coppie tipo invio/tipo comunicazione ammesse, tipi rapporto,
 * ruoli, codici paese e valuta, messaggi degli errori.
 */
public final class Costanti {

	/**
	 * Private constructor, because only the static members are used.
	 */
	private Costanti() {
	}

	/** Tipo invio (posizione 7 del record 0) seguito dal tipo comunicazione (posizione 8). */
	public static final String[] valTipoInvioComunicazione = { "11", "13", "15", "21", "22", "24", "25", "26", "27",
			"28", "2C", "39" };

	/**
	 * Tipi rapporto: tipo, descrizione, presenza saldi (SI/NO), importi 1-4, altre informazioni,
	 * giacenza media, CAB richiesto (X).
	 */
	public static final Rapporto[] RAPPORTI = {
			new Rapporto(1, "Conto corrente", "SI", "X", "X", "X", "X", "X", "X", "X"),
			new Rapporto(2, "Conto deposito titoli e/o obbligazioni", "SI", "X", "X", "", "", "X", "", "X"),
			new Rapporto(3, "Conto deposito a risparmio libero/vincolato", "SI", "X", "X", "X", "X", "X", "X", "X"),
			new Rapporto(5, "Gestione collettiva del risparmio", "SI", "X", "X", "", "", "X", "", ""),
			new Rapporto(6, "Gestione patrimoniale", "SI", "X", "X", "", "", "X", "", ""),
			new Rapporto(12, "Cassette di sicurezza", "SI", "", "", "", "", "X", "", "X"),
			new Rapporto(15, "Rapporto di tipo 15 (solo novembre e dicembre 2022)", "NO", "", "", "", "", "", "", ""),
			new Rapporto(96, "Rapporto presso dipendenza estera", "SI", "X", "X", "X", "X", "X", "X", ""),
			new Rapporto(97, "Rapporto di soggetto estero", "SI", "X", "X", "X", "X", "X", "X", ""),
			new Rapporto(98, "Operazioni extra-conto", "NO", "", "", "", "", "", "", ""),
			new Rapporto(99, "Altro rapporto", "SI", "X", "X", "X", "X", "X", "X", "") };

	/** Codici ruolo ammessi nel record di tipo 2. */
	public static final Map<String, String> ruoli = new HashMap<>();

	static {
		// Role codes are string keys, so a lookup with "00" or " 0" finds nothing; the codes skip
		// 1 to 3.
		ruoli.put("0", "Titolare");
		ruoli.put("4", "Titolare effettivo");
		ruoli.put("5", "Soggetto per conto del quale opera il titolare");
		ruoli.put("6", "Esecutore dell'operazione");
		ruoli.put("7", "Delegato");
	}

	/** Codici paese ISO 3166-1 alpha-2, allineati a sinistra nel campo CAB di 5 caratteri. */
	public static final String[] CODIFICA_ISO_3166_1 = { "AT   ", "BE   ", "CH   ", "DE   ", "ES   ", "FR   ", "GB   ",
			"LU   ", "MC   ", "NL   ", "SM   ", "US   ", "VA   " };

	/** Codici valuta ISO 4217. */
	public static final String[] CODICI_VALUTA = { "EUR", "USD", "GBP", "CHF", "JPY", "CNY", "CAD", "AUD", "SEK",
			"NOK", "DKK", "PLN", "CZK", "HUF", "RON" };

	/**
	 * Maps each error code to its Italian message; getErrMsg is its only reader.
	 */
	private static final Map<String, String> ERRORI = new HashMap<>();

	static {
		// AbstractController writes 006 for a bad record length and 007 for a record type with no
		// controller.
		ERRORI.put("001", "File vuoto");
		ERRORI.put("002", "Lunghezza dei record errata");
		ERRORI.put("003", "Il primo record non e' di tipo 0");
		ERRORI.put("004", "Record di coda (tipo 9) assente");
		// Going by the messages, 006 concerns a single record, while 002 concerns the record
		// length of the file as a whole.
		ERRORI.put("006", "Lunghezza di un record errata");
		ERRORI.put("007", "Tipo record non previsto");
		ERRORI.put("008", "Sequenza dei tipi record errata");
		// Codes 010 to 041 cover field content and header coherence, such as type mismatch,
		// disallowed value and missing mandatory data.
		ERRORI.put("010", "Dato non conforme al tipo previsto");
		ERRORI.put("011", "Valore non ammesso");
		ERRORI.put("012", "Dato obbligatorio assente");
		ERRORI.put("013", "Tipo rapporto diverso da quello di riferimento");
		ERRORI.put("014", "Codice fiscale errato");
		ERRORI.put("015", "Provincia di nascita errata");
		ERRORI.put("016", "Comune di nascita assente");
		ERRORI.put("017", "Dati anagrafici assenti");
		ERRORI.put("019", "Comune del domicilio fiscale assente");
		ERRORI.put("020", "Provincia di nascita non ammessa per una persona giuridica");
		ERRORI.put("021", "Provincia del domicilio fiscale errata");
		ERRORI.put("022", "Tipo invio non coerente con il tipo comunicazione");
		ERRORI.put("023", "Codice rapporto differente da quello di riferimento");
		ERRORI.put("024", "Codice fornitura diverso da ARU00");
		ERRORI.put("025", "Tipo record non ammesso per il tipo invio e comunicazione");
		ERRORI.put("030", "Anno di riferimento assente");
		ERRORI.put("031", "Mese di riferimento assente");
		ERRORI.put("032", "Mese di riferimento non ammesso");
		ERRORI.put("033", "Anno e mese di riferimento non ammessi");
		ERRORI.put("034", "Anno o mese di riferimento non numerico");
		ERRORI.put("035", "Protocollo da annullare non ammesso");
		ERRORI.put("036", "Protocollo da annullare non numerico");
		ERRORI.put("037", "Codice fiscale della societa' incorporata non ammesso");
		ERRORI.put("038", "Protocollo da annullare assente");
		ERRORI.put("039", "Dato non ammesso");
		ERRORI.put("040", "Flag invio per cessazione non ammesso");
		ERRORI.put("041", "Codice fiscale della societa' incorporata assente");
		// The numbering has gaps, such as 005 and 018, and a code that is not in the map still
		// gets a message from getErrMsg.
		ERRORI.put("100", "Data fine rapporto non coerente con il mese di riferimento");
		ERRORI.put("101", "Data fine rapporto non ammessa");
		ERRORI.put("102", "Tipo rapporto 98 non ammesso");
		ERRORI.put("103", "Codice paese errato");
		ERRORI.put("104", "Tipo rapporto 15 non ammesso per il periodo o l'invio");
		ERRORI.put("200", "Titolare assente o non coerente con le date del rapporto");
		ERRORI.put("201", "Progressivo anagrafica non crescente");
		ERRORI.put("202", "Date di partecipazione non coerenti con il rapporto");
		ERRORI.put("203", "Ruolo non ammesso per il tipo di soggetto");
		ERRORI.put("204", "Ruolo 7 senza titolare persona giuridica");
		ERRORI.put("205", "Data di partecipazione fuori dal periodo del rapporto");
		ERRORI.put("206", "Data inizio partecipazione non coerente");
		ERRORI.put("207", "Data fine partecipazione non coerente");
		ERRORI.put("208", "Inizio o fine rapporto non coperti dai titolari");
		ERRORI.put("209", "Data inizio partecipazione successiva alla data fine");
		ERRORI.put("210", "Data fine partecipazione non ammessa");
		ERRORI.put("211", "Soggetto ripetuto nel rapporto");
		ERRORI.put("212", "Periodi di partecipazione sovrapposti");
		ERRORI.put("213", "Periodi dei delegati non coerenti con il rapporto");
		ERRORI.put("214", "Dati del soggetto non coerenti");
		ERRORI.put("300", "Anno di riferimento differente da quello atteso");
		ERRORI.put("301", "Anno di riferimento fuori dal periodo del rapporto");
		ERRORI.put("302", "Tipo rapporto senza presenza saldi");
		ERRORI.put("303", "Anni di riferimento mancanti");
		ERRORI.put("304", "Flag superamento soglia non compatibile con l'importo");
		// Codes 900 and 901 concern a file without a final terminator and a wrong record count in
		// the trailer.
		ERRORI.put("900", "Il file termina senza il terminatore di record");
		ERRORI.put("901", "Numero di record indicato nel record di coda errato");
		// E02 is absent and would fall back to the default text.
		ERRORI.put("E01", "File di input non trovato");
		ERRORI.put("E03", "Errore di lettura del file di input");
		ERRORI.put("E04", "File scartato per errore bloccante");
	}

	/** Messaggio dell'errore; un codice non previsto e' restituito com'e'. */
	public static String getErrMsg(String codice) {
		// A null code also falls through, because HashMap.get(null) finds no entry here and gives
		// "Errore null"; "005" gives "Errore 005".
		String msg = ERRORI.get(codice);
		return msg != null ? msg : "Errore " + codice;
	}
}
