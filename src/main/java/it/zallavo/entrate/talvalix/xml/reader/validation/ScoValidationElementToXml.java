package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Dato in ingresso un messaggio di errore prodotto da un validatore di schema,
 * ne ricava il tipo di errore, il codice errore e il nome del campo errato.
 * </p>
 * <p>
 * Il tipo di errore si riconosce dalla label iniziale del messaggio; i
 * riferimenti agli elementi errati sono i valori racchiusi tra apice aperto '
 * ed apice chiuso '.
 * </p>
 */
public class ScoValidationElementToXml {

	public static String ELEMENT = "cvc-elt";
	public static String PATTERN_VALID = "cvc-pattern-valid";
	public static String ATTRIBUTE = "cvc-attribute";
	public static String TYPE = "cvc-type";
	public static String COPLEX_TYPE = "cvc-complex-type";
	public static String ENUMERATION = "cvc-enumeration-valid";
	public static String DATA_TYPE = "cvc-datatype-valid";

	private int riga;
	private int colonna;
	private String message;
	private String code;
	private String errorType;
	private String nomecampo;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getNomecampo() {
		return nomecampo;
	}

	public void setNomecampo(String nomecampo) {
		this.nomecampo = nomecampo;
	}

	public String getErrorType() {
		return errorType;
	}

	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	public int getRiga() {
		return riga;
	}

	public void setRiga(int riga) {
		this.riga = riga;
	}

	public int getColonna() {
		return colonna;
	}

	public void setColonna(int colonna) {
		this.colonna = colonna;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * The message is parsed here, so errorType, code and nomecampo are set before the constructor
	 * returns; a message without ':' throws StringIndexOutOfBoundsException.
	 */
	public ScoValidationElementToXml(int riga, int colonna, String message) throws Exception {
		this.riga = riga;
		this.colonna = colonna;
		this.message = _getFormattedMessage(message);
	}

	private String _getFormattedMessage(String mess) throws Exception {
		// il tipo di errore va dall'inizio del messaggio alla prima occorrenza di ":"
		this.errorType = mess.substring(0, mess.indexOf(":"));
		List<String> elems = _getCodesForMessage(mess);

		// With no quoted values the raw message is kept and code and nomecampo stay null.
		if (elems == null || elems.size() == 0) {
			// non ho elementi allora non ho codice e nome campo
			return mess;
		} else {

			// Default a pattern
			String key = ScoValidationElementToXml.PATTERN_VALID;
			// An error type that matches no prefix below keeps code 1012 and the pattern message
			// key, and leaves nomecampo null.
			code = "1012";
			// Attribute errors need at least three quoted values, or get(2) throws.
			if (this.errorType.startsWith(ScoValidationElementToXml.ATTRIBUTE)) {
				key = ScoValidationElementToXml.ATTRIBUTE;
				code = "1012";
				// nel caso di attributi il terzo elemento è il nome della tag ed il secondo il
				// nome dell'attributo
				nomecampo = elems.get(2) + "@" + elems.get(1);

			} else if (this.errorType.startsWith(ScoValidationElementToXml.TYPE)) {
				key = ScoValidationElementToXml.TYPE;
				code = "1012";
				nomecampo = elems.get(elems.size() > 1 ? 1 : 0);
			} else if (this.errorType.startsWith(ScoValidationElementToXml.COPLEX_TYPE)) {
				key = ScoValidationElementToXml.COPLEX_TYPE;
				code = "1016";
				nomecampo = elems.get(0);
			} else if (this.errorType.startsWith(ScoValidationElementToXml.ELEMENT)) {
				key = ScoValidationElementToXml.ELEMENT;
				code = "1020";
				nomecampo = elems.get(0);
			} else if (this.errorType.startsWith(ScoValidationElementToXml.ENUMERATION)) {
				key = ScoValidationElementToXml.ENUMERATION;
				code = "1020";
				nomecampo = elems.get(0);
			} else if (this.errorType.startsWith(ScoValidationElementToXml.DATA_TYPE)) {
				key = ScoValidationElementToXml.DATA_TYPE;
				code = "1020";
				nomecampo = elems.get(0);
			}

			// The quoted values become the arguments of the bundle message, in the order they
			// appear in the text.
			String[] values = new String[elems.size()];
			elems.toArray(values);
			// recupero il messaggio in base al tipo di errore...
			return ScoBundle.getMessage(key, values, null);
		}

	}

	public static void main(String argv[]) throws Exception {
		String prova = "cvc-complex-type.2.4.a: Invalid content was found starting with element 'ir:SoggettiDiversiDaPF'. One of '{\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1\":CodiceRegione}' is expected.";
		ScoValidationElementToXml._getCodesForMessage(prova);
	}

	/**
	 * Estrae dal messaggio i valori racchiusi tra " '" e "' " oppure "'.".
	 * Restituisce null se il messaggio è nullo o vuoto.
	 */
	public static List<String> _getCodesForMessage(String input) throws Exception {
		List<String> res = new ArrayList<String>();

		if (input == null || input.trim().equals("")) {
			return null;
		}
		int index = 0;
		int indexTo = 0;
		int indexDotted = 0;
		String appo = "";
		// Each pass consumes one quoted value; the loop ends when no " '" opener is left.
		while (input.length() != 0) {
			input = input.trim();

			index = input.indexOf(" '");
			if (index == -1) {
				break;
			}
			// The search starts after the opener, so an empty value between quotes still finds its
			// own closer.
			indexTo = input.indexOf("' ", index + 2);
			indexDotted = input.indexOf("'.", index + 2);
			// la chiusura è quella che compare per prima
			if (indexTo < 0 || (indexDotted > 0 && indexDotted < indexTo)) {
				indexTo = indexDotted;
			}

			if (!input.substring(index, indexTo).equals("")) {
				appo = input.substring(index + 2, indexTo);
			}
			// Skipping two characters drops the closing quote and the following space or dot.
			input = input.substring(indexTo + 2);
			// An empty quoted value is added as an empty string, keeping positions stable for
			// get(n).
			res.add(appo);
			appo = "";
		}

		return res;
	}

	@Override
	public boolean equals(Object obj) {
		// Only column, row and error type are compared; hashCode is not overridden to match.
		if (obj instanceof ScoValidationElementToXml) {
			if (((ScoValidationElementToXml) obj).getColonna() == this.getColonna()
					&& ((ScoValidationElementToXml) obj).getRiga() == this.getRiga()
					&& ((ScoValidationElementToXml) obj).getErrorType().equals(this.getErrorType()))
				return true;
		}
		return false;
	}

	@Override
	public String toString() {
		return new StringBuilder().append("\ncodice: ").append(this.getCode()).append("\nnome campo: ")
				.append(this.getNomecampo()).append("\nmessaggio: ").append(this.getMessage()).toString();
	}

}
