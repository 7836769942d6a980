package it.zallavo.entrate.aru00.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Classe che raccoglie tutti i metodi di conversione
 */
public class ConversionUtils {

	/**
	 * Start is 0-based. Leading blanks are skipped and one leading minus is allowed; any later
	 * blank or minus throws NumberFormatException. "  -42" gives -42. An all-blank field gives 0.
	 * Overflow wraps silently.
	 */
	public static int charArrayToInt(final char[] buffer, final int start, final int len) {
		int ret = 0;
		boolean isFirst = true;
		int multiplier = 1;

		for (int idx = start; idx < start + len; idx++) {
			if (buffer[idx] == ' ' && isFirst) {
				// lo spazio a sinistra e' lecito, quindi non devo sollevare
				// eccezione
				continue;
			} else if (buffer[idx] == '-' && isFirst) {
				// lettura dei negativi: imposto il moltiplicatore a -1
				isFirst = false;
				multiplier = -1;
			} else if (buffer[idx] >= '0' && buffer[idx] <= '9') {
				isFirst = false;
				ret *= 10;
				// For '0'..'9' the low four bits equal the digit value, e.g. '7' (0x37) gives 7.
				ret += buffer[idx] & 0x0f;
			} else {
				throw new NumberFormatException();
			}
		}
		// il risultato finale e' positivo/negativo in base al campo
		// multiplier, sempre 1 tranne quando e' -1
		return multiplier * ret;
	}

	/**
	 * Come la funzione precedente
	 * 
	 * @param buffer
	 * @param start
	 * @param len
	 * @return
	 */
	public static long charArrayToLong(final char[] buffer, final int start, final int len) {
		// Same rules as charArrayToInt, but the result is accumulated in a long.
		long ret = 0;
		boolean isFirst = true;
		int multiplier = 1;

		for (int idx = start; idx < start + len; idx++) {
			if (buffer[idx] == ' ' && isFirst) {
				continue;
			} else if (buffer[idx] == '-' && isFirst) {
				isFirst = false;
				multiplier = -1;
			} else if (buffer[idx] >= '0' && buffer[idx] <= '9') {
				isFirst = false;
				ret *= 10;
				ret += buffer[idx] & 0x0f;
			} else {
				throw new NumberFormatException();
			}
		}
		return multiplier * ret;
	}

	/**
	 * Start is 1-based here. Blanks are ignored anywhere, so "1 2" passes. A minus is accepted
	 * only before the first digit, and only once.
	 */
	public static boolean isNumeric(final char[] recordBuffer, final int start, final int len) {
		boolean minusPossible = true;

		for (int idx = start - 1; idx < start - 1 + len; idx++) {

			// controllo numerico, i blank vengono ignorati e il segno meno e'
			// ammesso solo prima delle cifre
			if (recordBuffer[idx] != ' ') {
				if (recordBuffer[idx] >= '0' && recordBuffer[idx] <= '9') {
					minusPossible = false;
					continue;
				} else if (recordBuffer[idx] == '-' && minusPossible) {
					minusPossible = false;
					continue;
				} else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Verifica se il campo contiene solo caratteri numerici o meno
	 * 
	 * @param recordBuffer
	 * @param start
	 * @param len
	 * @return
	 */
	public static boolean isNumericOnly(final char[] recordBuffer, final int start, final int len) {

		// Start is 1-based; blanks and signs are rejected, and a zero-length field returns true.
		for (int idx = start - 1; idx < start - 1 + len; idx++) {
			if (recordBuffer[idx] >= '0' && recordBuffer[idx] <= '9') {
				continue;
			} else {
				return false;
			}
		}
		return true;
	}

	/**
	 * Zero-fills the field, then writes digits right to left: 42 in length 5 gives "00042". Extra
	 * high digits are dropped, so 123456 in length 3 gives "456". Zero or a negative value leaves
	 * all zeros.
	 */
	public static void setCharArray(final char[] buffer, final int start, final int len, final int dato) {
		int end = start + len - 1;
		int n = dato;

		// caratteri 0
		for (int idx = start; idx <= end; idx++) {
			buffer[idx] = '0';
		}

		for (int idx = end; idx >= start && n > 0; idx--, n /= 10) {
			int val;

			val = n % 10;
			buffer[idx] = (char) ('0' + val);
		}
	}

	public static void setCharArray(final char[] buffer, final int start, final char dato) {
		buffer[start] = dato;
	}

	/**
	 * Copies at most len characters and pads the rest with blanks, so "AB" in length 4 gives "AB
	 * " and longer input is truncated.
	 */
	public static void setCharArray(final char[] buffer, final int start, final int len, final char dato[]) {
		int len2;
		int lenMin;

		len2 = dato.length;
		lenMin = len < len2 ? len : len2;

		// caratteri del parametro
		for (int idx = 0; idx < lenMin; idx++) {
			buffer[start + idx] = dato[idx];
		}
		if (lenMin < len) {
			// blank di riempimento
			for (int idx = start + lenMin; idx < start + len; idx++) {
				buffer[idx] = ' ';
			}
			return;
		}
	}

	public static void setCharArray(final char[] buffer, final int start, final int len, final String dato) {
		ConversionUtils.setCharArray(buffer, start, len, dato.toCharArray());
	}

	/**
	 * Start is 0-based; only trailing blanks are stripped and leading ones are kept. An all-blank
	 * field gives the empty string.
	 */
	public static String charArrayToString(final char[] buffer, final int start, final int len) {
		final int lastCar = start + len - 1;
		int idx = lastCar;

		// determino le eventuali spazi in coda al campo
		while (idx >= start && buffer[idx] == ' ') {
			idx--;
		}
		if (idx < start) {
			return ("");
		} else {
			return (new String(buffer, start, (idx - start + 1)));
		}
	}

	/**
	 * Torna una data dal contenuto del buffer
	 * 
	 * @param buffer
	 * @param start
	 * @param len
	 * @return
	 */
	public static Date charArrayToDate(final char[] buffer, final int start, final int len) {
		final int lastCar = start + len - 1;
		int idx = lastCar;

		// determino le eventuali spazi in coda al campo
		while (idx >= start && buffer[idx] == ' ') {
			idx--;
		}
		if (idx < start) {
			// A blank field gives null, and an unparseable one also gives null through
			// stringToDate.
			return (null);
		}
		final String dataStr = new String(buffer, start, (idx - start + 1));
		return (stringToDate(dataStr, "ddMMyyyy"));
	}

	public static boolean isEmptySpace(final char[] recordBuffer, final int start, final int len) {

		// The isEmpty checks take a 1-based start, unlike the charArrayTo readers.
		for (int idx = start - 1; idx < start - 1 + len; idx++) {
			if (recordBuffer[idx] != ' ') {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmptyZero(final char[] recordBuffer, final int start, final int len) {
		for (int idx = start - 1; idx < start - 1 + len; idx++) {
			if (recordBuffer[idx] != '0') {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmptyAll(final char[] recordBuffer, final int start, final int len) {

		for (int idx = start - 1; idx < start - 1 + len; idx++) {
			if (recordBuffer[idx] != '0' && recordBuffer[idx] != ' ') {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmptyProtocollo(final char[] recordBuffer, final int start, final int len) {

		// Start and len are ignored; the buffer is always read at 0-based offset 14 for 24
		// characters.
		final String protocollo = charArrayToString(recordBuffer, 14, 24);
		if (protocollo.trim().equals("") || protocollo.equals("000000000000000000000000")
				|| protocollo.equals("                       0")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Convert a date in String format into a Date type
	 * 
	 * @param date   - data da trasformare
	 * @param format - formato della data in ingresso
	 * @return
	 */
	public static Date stringToDate(final String date, String format) {

		if (format == null) {
			format = "dd/MM/yyyy";
		}
		// SimpleDateFormat is created per call because it is not thread-safe. Parsing is lenient
		// by default, so out-of-range days roll over instead of failing. A parse error is logged
		// and null is returned.
		final SimpleDateFormat formatter = new SimpleDateFormat(format);

		Date dataConvertita = null;
		try {
			dataConvertita = formatter.parse(date);
		} catch (final ParseException e) {
			System.out.println("ERRORE stringToDate" + e.getMessage());
		}

		return dataConvertita;
	}

	public static String dateToString(final Date data, String formato) {
		String ret = "";

		if (formato == null) {
			formato = "dd/MM/yyyy";
		}
		if (data != null) {
			try {
				ret = new SimpleDateFormat(formato).format(data);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Operazioni di controllo
	 */
	public static boolean isDate2AfterDate1(final String dataIns1, final String dataIns2) {
		final SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		Date dataInserita1 = null;
		Date dataInserita2 = null;
		try {

			dataInserita1 = sdf.parse(dataIns1);
			dataInserita2 = sdf.parse(dataIns2);

			// A strict comparison: equal dates give false, and a parse error also gives false.
			if (dataInserita2.after(dataInserita1)) {
				return true;
			}
			return false;

		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * controlla che la seconda data sia dopo o uguale alla prima
	 * 
	 * 
	 * @param dataIns1
	 * @param dataIns2
	 * @return
	 */
	public static boolean isDate2AfterOrEqualDate1(final String dataIns1, final String dataIns2) {
		final SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");

		Date dataInserita1 = null;
		Date dataInserita2 = null;

		try {
			dataInserita1 = sdf.parse(dataIns1);
			dataInserita2 = sdf.parse(dataIns2);

			if (dataInserita2.after(dataInserita1) || dataInserita2.equals(dataInserita1)) {
				return true;
			}
			return false;
		} catch (final ParseException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isDateBetweenDate1Date2(final String dataIn, final String data1, final String data2) {
		// Inclusive range: true when data1 <= dataIn <= data2.
		if (isDate2AfterOrEqualDate1(data1, dataIn) && isDate2AfterOrEqualDate1(dataIn, data2)) {
			return true;
		}
		return false;
	}

	public static boolean isDateBetweenDate1Date2_ne(final String dataIn,
			final String data1,
			final String data2,
			final Boolean unGiornoSolo) {

		// With unGiornoSolo both ends are exclusive; otherwise data1 is inclusive and data2
		// exclusive.
		if (unGiornoSolo) {
			if (isDate2AfterDate1(data1, dataIn) && isDate2AfterDate1(dataIn, data2)) {
				return true;
			}
		} else if (isDate2AfterOrEqualDate1(data1, dataIn) && isDate2AfterDate1(dataIn, data2)) {
			return true;
		}
		return false;
	}
}
