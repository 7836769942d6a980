package it.wki.sispac.carrier.util;

import it.wki.sispac.carrier.command.CommandFailure;

/**
 * PhoneNumbers
 */
public final class PhoneNumbers {

	/**
	 * Separatori validi dei numeri telefonici
	 */
	private static final String[] SEPARATORS = { " ", "-", "/" };

	/**
	 * validatePhoneNumber - Verifica che un numero di telefono sia valido
	 * 
	 * @param number
	 * @throws CommandFailure
	 */
	public static void validatePhoneNumber(String number) throws CommandFailure {
		
		// Accepts "+" with 9 to 15 digits, "00" with 9 to 14 more, or 7 to 13 digits whose first
		// two are not both zero; separators must be stripped beforehand.
		final String PHONE_REGEX = "^(([+]{1}[0-9]{9,15})|(00[0-9]{9,14})|((([1-9][0-9])|([0-9][1-9]))[0-9]{5,11}))$";
		
		// A null number throws NullPointerException, not CommandFailure.
		if (!number.matches(PHONE_REGEX))
			throw new CommandFailure(10000L, "Numero cellulare errato: " + number);
	}

	/**
	 * Elimina dal numero di telefono tutti i separatori (" ", "-", "/")
	 * 
	 * @param phone
	 * @return numero senza i separatori
	 */
	public static String stripSeparators(String phone) {
		String r = phone;
		// The separators are used as regular expressions; these three have no special meaning, so
		// they match literally.
		for(String i : SEPARATORS)
			r = r.replaceAll(i, "");
		return r;
	}

}
