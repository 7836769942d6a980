package it.wki.sispac.carrier.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats the price of a sent message for its receipt: two decimals, dot as separator.
 */
public final class PriceFormatter {

	private PriceFormatter() {
	}

	public static String format(float price) {
		// Going through Float.toString avoids binary noise: 0.125f gives "0.13", 2.5f gives
		// "2.50".
		return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
