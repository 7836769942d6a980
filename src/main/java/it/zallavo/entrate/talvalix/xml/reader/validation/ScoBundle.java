package it.zallavo.entrate.talvalix.xml.reader.validation;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Classe ScoBundle.
 */
public class ScoBundle {
	
	
	/**
	 * Restituisce il formatter del messaggio.
	 * 
	 * @param message message
	 * @param loc loc
	 * @return formatter
	 */
	private static MessageFormat getMessageFormat(String message, Locale loc) {
		MessageFormat formatter = null;
		formatter = new MessageFormat(message, loc);
		
		return formatter;
	}
	
	/**
	 * Metodo getMessage.
	 * 
	 * @param key chiave
	 * @param params lista di parametri
	 * @param loc localita'
	 * @return message
	 */
	public static String getMessage(String key, Object[] params, Locale loc) {
		String message = null;
		MessageFormat formatter = null;
		
		if (loc == null) {
			loc = Locale.getDefault();
		}
		
		// A missing bundle throws MissingResourceException here, outside the try, and the
		// exception reaches the caller.
		ResourceBundle sigecBundle = ResourceBundle.getBundle("messages/sco",loc);
		
		try {
			// getString throws on a missing key instead of returning null; the catch below then
			// leaves message null, and callers use the raw text.
			message = sigecBundle.getString(key);
			if (message == null) {
				return message;
			}
			
			formatter = getMessageFormat(message, loc);
			// Placeholders {0}, {1}… take params in order; for example, "{0} errato" with ["X"]
			// gives "X errato".
			message = formatter.format(params);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return message;
	}
}
