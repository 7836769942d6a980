/*
 * Looks up a message by key in the messages/sco resource bundle for a locale, falling back to the
 * JVM default when it is null, and fills its {n} placeholders from params with MessageFormat.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

public class ScoBundle {

	private static MessageFormat getMessageFormat(String message, Locale loc) {
		MessageFormat formatter = null;

		{
			// A malformed pattern makes the MessageFormat constructor throw
			// IllegalArgumentException, which is caught in getMessage.
			formatter = new MessageFormat(message, loc);
		}
		return formatter;
	}

	public static String getMessage(String key, Object[] params, Locale loc) {

		String message = null;
		MessageFormat formatter = null;

		if (loc == null)
			loc = Locale.getDefault();
		// Sits outside the try, so a missing messages/sco bundle reaches the caller as
		// MissingResourceException.
		ResourceBundle sigecBundle = ResourceBundle.getBundle("messages/sco", loc);
		try {
			message = sigecBundle.getString(key);

			if (message == null) 
			{
				return message;
			} else { //message != null
				formatter = getMessageFormat(message, loc);
				// Example: pattern "Row {0} invalid" with params {5} gives "Row 5 invalid". A
				// literal single quote in a pattern must be doubled, or MessageFormat treats it as
				// quoting.
				return message = formatter.format(params);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// message is null when getString failed, or the unformatted pattern when only
			// formatting failed.
			return message;
		}

	}


}
