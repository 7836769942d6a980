/*
 * Parses one tab-separated ind line into a code and a value, and converts the value on request to
 * a boolean, an int or a date; bad numbers and dates become CommandFailure 10000.
 */
package it.wki.sispac.carrier.bpsp;

import it.wki.sispac.carrier.command.CommandFailure;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.apache.commons.lang.StringUtils;

class ReadedField {
	public String code;
	public String value;

	public ReadedField(String readedString) {
		code = "";
		value = "";
		// StringTokenizer skips empty tokens, so consecutive tabs act as one; a line without a tab
		// gives the whole line as code and "" as value, and any third token is dropped.
		StringTokenizer token = new StringTokenizer(readedString, "\t");

		try {
			code = token.nextToken();
			value = token.nextToken();
		} catch (NoSuchElementException e) {
			// non serve fare nulla perche' in init code e value sono vuoti
		}
	}

	/**
	 * Any trimmed value other than N or FALSE, in any case, counts as true, including an empty
	 * one.
	 */
	public boolean boolValue() {
		boolean res = true;

		if (value != null) {
			String valStr = value.trim();
			if (valStr.length() > 0) {
				if (valStr.toUpperCase().equals("N"))
					res = false;
				else if (valStr.toUpperCase().equals("FALSE"))
					res = false;
			}
		}

		return res;
	}

	public int intValue() throws CommandFailure {
		int res = 0;

		try {
			res = Integer.parseInt(value);
		} catch (NumberFormatException e) {
			throw new CommandFailure(10000, "Codice " + code
					+ " - valore non numerico <" + value + ">");
		}

		return res;
	}

	public Date dateValue() throws CommandFailure {

		if (StringUtils.isEmpty(value))
			return null;

		// formato gg/mm/aaaa
		try {
			StringTokenizer token = new StringTokenizer(value, "/");

			// Missing parts or non-numbers fall into the Throwable catch; month 3 becomes calendar
			// index 2, and the lenient calendar rolls day 31 of month 2 into the next month.
			int day = Integer.parseInt(token.nextToken());
			int month = Integer.parseInt(token.nextToken());
			int year = Integer.parseInt(token.nextToken());

			GregorianCalendar gcDate = new GregorianCalendar(year, month - 1,
					day);

			// recupero il dato
			Date date = new Date();
			date.setTime(gcDate.getTimeInMillis());

			return date;

		} catch (Throwable t) {
			throw new CommandFailure(
					10000,
					"Data scritta nel formato errato. Codice: " + code
							+ " - valore: " + value
							+ " - formato atteso: gg/mm/aaaa");
		}

	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(code).append("->").append(value);

		return sb.toString();
	}
}
