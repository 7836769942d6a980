package it.zallavo.entrate.sco.xmlconverter.model;

import it.zallavo.entrate.sco.xmlconverter.util.ScoBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Elemento che ritorna l'errore generato dalla trasformazione XML2SCO e
 * [SCO2XML].
 * 
 *         
 */

public class ScoValidationElement {

	/**
	 * ErrorKey.
	 */
	public enum ErrorKey {

		/** ELEMENT_1. */
		ELEMENT_1("cvc-elt.1"),
		/** COMPLEX_TYPE_2_4_A. */
		COMPLEX_TYPE_2_4_A("cvc-complex-type.2.4.a"),
		/** COMPLEX_TYPE_2_4_B. */
		COMPLEX_TYPE_2_4_B("cvc-complex-type.2.4.b"),
		/** COMPLEX_TYPE_2_4_D. */
		COMPLEX_TYPE_2_4_D("cvc-complex-type.2.4.d"),
		/** COMPLEX_TYPE_4. */
		COMPLEX_TYPE_4("cvc-complex-type.4"),
		/** COMPLEX_TYPE_3_2_2. */
		COMPLEX_TYPE_3_2_2("cvc-complex-type.3.2.2"),
		/** TYPE_3_1_1. */
		TYPE_3_1_1("cvc-type.3.1.1"),
		/** TYPE_3_1_2. */
		TYPE_3_1_2("cvc-type.3.1.2"),
		/** TYPE_3_1_3. */
		TYPE_3_1_3("cvc-type.3.1.3"),
		/** DATA_TYPE_1_2_1. */
		DATA_TYPE_1_2_1("cvc-datatype-valid.1.2.1"),
		/** ATTRIBUTE_3. */
		ATTRIBUTE_3("cvc-attribute.3"),
		/** PATTERN_VALID. */
		PATTERN_VALID("cvc-pattern-valid"),
		/** ENUMERATION. */
		ENUMERATION("cvc-enumeration-valid");

		/**
		 * Costruttore.
		 * 
		 * @param key
		 *            chiave
		 */
		private ErrorKey(final String key) {
			this.key = key;
		}

		/**
		 * @return Returns the key.
		 */
		public String getDescription() {
			return key;
		}

		/**
		 * key.
		 */
		private final String key;

	}

	/**
	 * Originale messaggio.
	 */
	private String originalMessage;

	/**
	 * Codice.
	 */
	private String code;

	/**
	 * Nome del campo.
	 */
	private String nomecampo;

	/**
	 * Tipo errore.
	 */
	private String errorType;

	/**
	 * Riga.
	 */
	private int riga;

	/**
	 * Colonna.
	 */
	private int colonna;

	/**
	 * Messaggio.
	 */
	private String message;

	/**
	 * identificativo.
	 */
	private String id;

	/**
	 * Path of the element in error.
	 */
	private String elementPath;

	/**
	 * getOriginalMessage.
	 * 
	 * @return String
	 */
	public String getOriginalMessage() {
		return originalMessage;
	}

	/**
	 * setOriginalMessage.
	 * 
	 * @param originalMessage
	 *            originale messaggio
	 */
	public void setOriginalMessage(String originalMessage) {
		this.originalMessage = originalMessage;
	}

	/**
	 * getCode.
	 * 
	 * @return String
	 */
	public String getCode() {
		return code;
	}

	/**
	 * setCode.
	 * 
	 * @param code
	 *            codice
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * getNomecampo.
	 * 
	 * @return String
	 */
	public String getNomecampo() {
		return nomecampo;
	}

	/**
	 * setNomecampo.
	 * 
	 * @param nomecampo
	 *            nome campo
	 */
	public void setNomecampo(String nomecampo) {
		this.nomecampo = nomecampo;
	}

	/**
	 * getErrorType.
	 * 
	 * @return String
	 */
	public String getErrorType() {
		return errorType;
	}

	/**
	 * setErrorType.
	 * 
	 * @param errorType
	 *            tipo errore
	 */
	public void setErrorType(String errorType) {
		this.errorType = errorType;
	}

	/**
	 * getElementPath.
	 * 
	 * @return String
	 */
	public String getElementPath() {
		return elementPath;
	}

	/**
	 * getRiga.
	 * 
	 * @return int
	 */
	public int getRiga() {
		return riga;
	}

	/**
	 * setRiga.
	 * 
	 * @param riga
	 *            riga
	 */
	public void setRiga(int riga) {
		this.riga = riga;
	}

	/**
	 * getColonna.
	 * 
	 * @return int
	 */
	public int getColonna() {
		return colonna;
	}

	/**
	 * setColonna.
	 * 
	 * @param colonna
	 *            colonna
	 */
	public void setColonna(int colonna) {
		this.colonna = colonna;
	}

	/**
	 * getMessage.
	 * 
	 * @return String
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * setMessage.
	 * 
	 * @param message
	 *            messaggio
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Costruttore.
	 * 
	 * @param riga
	 *            riga
	 * @param colonna
	 *            colonna
	 * @param message
	 *            messaggio
	 * @throws Exception
	 *             eccezione
	 */
	public ScoValidationElement(int riga, int colonna, String message) throws Exception {
		super();
		this.riga = riga;
		this.colonna = colonna;
		this.originalMessage = message;

		this.message = this.getFormattedMessage(message);

	}

	/**
	 * Costruttore.
	 * 
	 * @param riga
	 *            riga
	 * @param colonna
	 *            colonna
	 * @param message
	 *            messaggio
	 * @param identificativo
	 *            identificativo
	 * @throws Exception
	 *             eccezione
	 */
	public ScoValidationElement(int riga, int colonna, String message, String identificativo)
			throws Exception {
		super();
		this.riga = riga;
		this.colonna = colonna;
		this.id = identificativo;
		this.originalMessage = message;
		this.message = this.getFormattedMessage(message);

	}

	/**
	 * getId.
	 * 
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * setId.
	 * 
	 * @param id
	 *            identificativo
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * getFormattedMessage.
	 * 
	 * @param mess
	 *            messaggio
	 * @return String messaggio formattato
	 * @throws Exception
	 *             eccezione
	 */
	public String getFormattedMessage(String mess) throws Exception {
		String result = null;
		// The error type is the text before the first colon; a message without a colon makes
		// substring throw.
		this.errorType = mess.substring(0, mess.indexOf(":"));
		List<String> elems = ScoValidationElement._getCodesForMessage(mess);
		// With no quoted parts, the raw message is kept and nomecampo stays unset.
		if (elems != null && elems.size() != 0) {
			// For cvc-attribute.3 the field is written as element@attribute, from the third and
			// second quoted parts.
			if (!errorType.equals(ErrorKey.ATTRIBUTE_3.getDescription())) {

				if (errorType.equals(ErrorKey.DATA_TYPE_1_2_1.getDescription())
						|| errorType.equals(ErrorKey.COMPLEX_TYPE_2_4_A.getDescription())
						|| errorType.equals(ErrorKey.COMPLEX_TYPE_2_4_B.getDescription())
						|| errorType.equals(ErrorKey.COMPLEX_TYPE_2_4_D.getDescription())
						|| errorType.equals(ErrorKey.ELEMENT_1.getDescription())
						|| errorType.equals(ErrorKey.ENUMERATION.getDescription())
						|| errorType.equals(ErrorKey.TYPE_3_1_1.getDescription())
						|| errorType.equals(ErrorKey.TYPE_3_1_2.getDescription())) {
					// For these types the field name is the first quoted part of the message.
					this.nomecampo = elems.get(0);
				} else if (errorType.equals(ErrorKey.COMPLEX_TYPE_4.getDescription())
						|| errorType.equals(ErrorKey.COMPLEX_TYPE_3_2_2.getDescription())
						|| errorType.equals(ErrorKey.TYPE_3_1_3.getDescription())) {
					// For these types the field name is the second quoted part, and at least two
					// parts are needed.
					this.nomecampo = elems.get(1);
				}
			} else {
				this.nomecampo = elems.get(2) + "@" + elems.get(1);
			}
			String[] values = new String[elems.size()];
			elems.toArray(values);
			// All quoted parts are passed as message arguments; if the bundle has no text for this
			// type, the original message is kept.
			String msg = ScoBundle.getMessage(errorType, values, null);
			if (msg == null) {
				result = mess;
			} else {
				result = msg;
			}
		} else {
			result = mess;
		}

		return result;

	}

	/**
	 * Metodo di Test.
	 * 
	 * @param args
	 *            argomenti
	 * @throws Exception
	 *             eccezione
	 */
	public static void main(String[] args) throws Exception {

		String prova = "cvc-complex-type.2.3.c: Invalid content was found starting with element 'ir:SoggettiDiversiDaPF'. One of '{\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1\":CodiceRegione}' is expected.";

		System.out.println((new ScoValidationElement(0, 0, prova)).getMessage());
		_getCodesForMessage(prova);

	}

	/**
	 * _getCodesForMessage.
	 * 
	 * @param input
	 *            input
	 * @return List<String>
	 * @throws Exception
	 *             eccezione
	 */
	public static List<String> _getCodesForMessage(String input) throws Exception {
		List<String> res = new ArrayList<String>();
		// Null or blank input gives null, not an empty list, and callers must check for it.
		if (input == null || input.trim().equals("")) {
			return (null);
		} else {
			String appo = "";
			int index = 0;
			int indexTo = 0;
			int indexDotted = 0;
			// Each pass takes the next text between " '" and the next "' " or "'.", whichever
			// comes first, then moves past it.
			while (input.length() != 0) {
				input = input.trim();
				// cerco le occorrenze di ' '
				index = input.indexOf(" '");
				if (index == -1) {
					break;
				}
				indexTo = input.indexOf("' ", index + 2);
				indexDotted = input.indexOf("'.", index + 2);
				// The closing "'." wins when it comes before "' ", so a quoted part that ends a
				// sentence is not read past the full stop.
				if (indexTo < 0 || ( indexDotted > 0 && indexDotted < indexTo )) {
					indexTo = indexDotted;
				}
				
				if (!input.substring(index, indexTo).equals("")) {
					appo = input.substring(index + 2, indexTo);
				}
				// The two characters of the closing quote and the space or dot after it are
				// skipped.
				input = input.substring(indexTo + 2);
				// A quoted list such as {"ns":A,"ns":B} becomes "A, B": the braces are removed,
				// the list is split on commas, and each item keeps only the text after its last
				// quote and the colon that follows.
				if (appo.startsWith("{\"")) {
					String resString = "";
					appo = appo.substring(1, appo.lastIndexOf("}"));
					String[] splitted = appo.split(",");
					for (String split : splitted) {
						if (resString.equals("")) {
							// The +2 skips the closing quote and the colon that divides namespace
							// from local name.
							resString = resString + split.substring(split.lastIndexOf("\"") + 2);
						} else {
							resString = resString + ", " + split.substring(split.lastIndexOf("\"") + 2);
						}
					}
					appo = resString;
				}

				// An empty string is added when the quoted text is empty, so the part positions
				// used by getFormattedMessage stay in order.
				res.add(appo);
				appo = "";

			}
		}
		return (res);
	}

	/**
	 * @see Object#equals(Object obj)
	 */
	@Override
	public boolean equals(Object obj) {
		// Elements are equal when row, column and error type match; message and field name are
		// ignored.
		boolean esito = false;

		if (obj instanceof ScoValidationElement) {
			if (((ScoValidationElement) obj).getColonna() == getColonna()
					&& ((ScoValidationElement) obj).getRiga() == getRiga()
					&& ((ScoValidationElement) obj).getErrorType().equals(getErrorType())) {
				esito = true;
			}
		}
		return esito;
	}

	@Override
	public String toString() {
		return "\n" + "codice: " + this.getCode() + "\n" + "nome campo: " + this.getNomecampo() + "\n" + "messaggio: "
				+ this.getMessage();
	}
	
	
}
