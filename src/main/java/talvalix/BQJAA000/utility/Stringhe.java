package talvalix.BQJAA000.utility;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CheckDigit;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;

/**
 * Funzioni di servizio sulle stringhe dei tracciati F24: importi in centesimi, valori numerici,
 * sostituzioni, date, codici fiscali, partite IVA, IBAN, matricole INPS.
 */
public class Stringhe {

	private Stringhe() {
	}

	/**
	 * @return true se la stringa, non vuota, e' composta da sole cifre
	 */
	public static boolean isNumeric(String s) {
		if (s == null || s.length() == 0) {
			return false;
		}
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isDigit(s.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Sostituisce ogni occorrenza di da con a (testo semplice, non espressione regolare).
	 */
	public static String replace(String s, String da, String a) {
		if (s == null || da == null || da.length() == 0) {
			return s;
		}
		return s.replace(da, a == null ? "" : a);
	}

	/**
	 * Toglie da un importo il formato di visualizzazione (punti delle migliaia, virgola dei
	 * decimali, spazi): "1.234,56" diventa "123456" centesimi; il segno resta.
	 */
	public static String rimuoviFormato(String importo) {
		if (importo == null) {
			return "";
		}
		// The decimal comma is dropped, not parsed, so the result is cents only with exactly two
		// decimals: "12,5" gives "125".
		return importo.replaceAll("[.,\\s]", "");
	}

	/**
	 * Un importo in centesimi nel formato di visualizzazione: 123456 diventa "1.234,56".
	 */
	public static String formattaEuro(long centesimi) {
		String segno = centesimi < 0 ? "-" : "";
		String cifre = Long.toString(Math.abs(centesimi));
		// Padding to three digits leaves at least one integer digit: 5 becomes "0,05".
		while (cifre.length() < 3) {
			cifre = "0" + cifre;
		}
		String interi = cifre.substring(0, cifre.length() - 2);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < interi.length(); i++) {
			// A dot goes before every group of three digits counted from the right: 1234567 gives
			// "12.345,67".
			if (i > 0 && (interi.length() - i) % 3 == 0) {
				sb.append('.');
			}
			sb.append(interi.charAt(i));
		}
		return segno + sb + "," + cifre.substring(cifre.length() - 2);
	}

	/**
	 * Come formattaEuro(long) per un importo in centesimi scritto come testo ("123456", anche
	 * gia' formattato o con spazi). Un testo vuoto vale zero.
	 */
	public static String formattaEuro(String centesimi) {
		String valore = rimuoviFormato(centesimi == null ? "" : centesimi.trim());
		if (valore.length() == 0) {
			valore = "0";
		}
		// Any other non-digit besides a leading sign makes parseLong throw NumberFormatException.
		return formattaEuro(Long.parseLong(valore));
	}

	/** Toglie gli zeri iniziali: "000120" diventa "120", "0000" diventa "". */
	public static String removeHeadingZeroes(String s) {
		if (s == null) {
			return "";
		}
		int i = 0;
		while (i < s.length() && s.charAt(i) == '0') {
			i++;
		}
		return s.substring(i);
	}

	/** Partita IVA (o codice fiscale numerico) di 11 cifre con la cifra di controllo corretta. */
	public static boolean checkPartIVA(String piva) {
		return new U1CkPartitaIva(piva).controllaPartitaIva();
	}

	/** Codice fiscale di persona fisica di 16 caratteri con il carattere di controllo corretto. */
	public static boolean checkCodFisc(String cf) {
		return new U1CheckDigit(cf).controllaCorrettezza();
	}

	private static final String MESI = "ABCDEHLMPRST";
	private static final String OMOCODIA = "LMNPQRSTUV";

	/**
	 * Controllo del codice fiscale di persona fisica rispetto ai dati anagrafici.
	 * @return 0 se congruente; 1 se il codice e' formalmente errato; 5 se non corrisponde al
	 *         cognome; 6 al nome; 7 alla data di nascita; 8 al sesso
	 */
	public static int checkCodFisc(String cf, String cognome, String nome, String anno, int mese, int giorno, String sesso) {
		String c = cf == null ? "" : cf.trim().toUpperCase();
		if (!checkCodFisc(c)) {
			return 1;
		}
		if (!c.substring(0, 3).equals(codiceCognome(cognome))) {
			return 5;
		}
		if (!c.substring(3, 6).equals(codiceNome(nome))) {
			return 6;
		}
		// Omocodia can replace digits with letters, so year and day are mapped back to digits
		// before comparing.
		String aa = cifre(c.substring(6, 8));
		String gg = cifre(c.substring(9, 11));
		int giornoCf = Integer.parseInt(gg);
		String annoNasc = anno == null ? "" : anno.trim();
		// Only the last two digits of the year are compared, and the range test on mese must come
		// before MESI.charAt(mese - 1), which would throw otherwise.
		if (annoNasc.length() < 2 || !aa.equals(annoNasc.substring(annoNasc.length() - 2))
				|| mese < 1 || mese > 12 || c.charAt(8) != MESI.charAt(mese - 1) || giornoCf % 40 != giorno) {
			return 7;
		}
		// Women carry the day plus 40, so the remainder by 40 is the day for both sexes: 45 is the
		// 5th, female.
		boolean femmina = giornoCf > 40;
		String sx = sesso == null ? "" : sesso.trim().toUpperCase();
		if (!(femmina ? sx.equals("F") : sx.equals("M"))) {
			return 8;
		}
		return 0;
	}

	/** Cifre di un tratto del codice fiscale, con le lettere di omocodia riportate a cifre. */
	private static String cifre(String s) {
		StringBuilder sb = new StringBuilder();
		for (char ch : s.toCharArray()) {
			int i = OMOCODIA.indexOf(ch);
			sb.append(i >= 0 ? (char) ('0' + i) : ch);
		}
		return sb.toString();
	}

	private static String lettere(String s, boolean vocali) {
		StringBuilder sb = new StringBuilder();
		for (char ch : (s == null ? "" : s.toUpperCase()).toCharArray()) {
			// Only A-Z count, so spaces, apostrophes and accented letters are skipped.
			if (ch >= 'A' && ch <= 'Z' && ("AEIOU".indexOf(ch) >= 0) == vocali) {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	/** Le tre lettere del cognome: consonanti, poi vocali, poi X. */
	private static String codiceCognome(String cognome) {
		// "ROSSI" gives "RSS"; "RE" gives "REX".
		return (lettere(cognome, false) + lettere(cognome, true) + "XXX").substring(0, 3);
	}

	/** Le tre lettere del nome: con quattro o piu' consonanti la prima, la terza e la quarta. */
	private static String codiceNome(String nome) {
		String cons = lettere(nome, false);
		if (cons.length() >= 4) {
			return "" + cons.charAt(0) + cons.charAt(2) + cons.charAt(3);
		}
		return (cons + lettere(nome, true) + "XXX").substring(0, 3);
	}

	/**
	 * Data valida nel formato indicato (GG, MM, AAAA, es. "GGMMAAAA" o "GG-MM-AAAA"); con
	 * lavorativo, anche giorno lavorativo: non sabato, domenica o festivita' nazionale.
	 */
	public static boolean isDateOk(String data, String formato, boolean lavorativo) {
		// Equal lengths are required because parse accepts trailing text after the pattern.
		if (data == null || formato == null || data.length() != formato.length()) {
			return false;
		}
		// MM already means month in SimpleDateFormat, so only GG and AAAA are translated.
		String pattern = formato.replace("GG", "dd").replace("AAAA", "yyyy");
		SimpleDateFormat fmt = new SimpleDateFormat(pattern);
		fmt.setLenient(false);
		Date d;
		try {
			d = fmt.parse(data);
		} catch (ParseException e) {
			return false;
		}
		if (!lavorativo) {
			return true;
		}
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int dow = cal.get(Calendar.DAY_OF_WEEK);
		if (dow == Calendar.SATURDAY || dow == Calendar.SUNDAY) {
			return false;
		}
		int g = cal.get(Calendar.DAY_OF_MONTH);
		int m = cal.get(Calendar.MONTH) + 1;
		String gm = String.format("%02d%02d", g, m);
		// Every entry is ddmm followed by a space, so a four-digit gm can match only a whole
		// entry.
		if ("0101 0601 2504 0105 0206 1508 0111 0812 2512 2612".contains(gm)) {
			return false;
		}
		Calendar lunediAngelo = pasqua(cal.get(Calendar.YEAR));
		lunediAngelo.add(Calendar.DAY_OF_MONTH, 1);
		return !(lunediAngelo.get(Calendar.MONTH) + 1 == m && lunediAngelo.get(Calendar.DAY_OF_MONTH) == g);
	}

	/** Domenica di Pasqua (calcolo gregoriano). */
	private static Calendar pasqua(int y) {
		int a = y % 19, b = y / 100, c = y % 100, d = b / 4, e = b % 4, f = (b + 8) / 25, g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30, i = c / 4, k = c % 4, l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		// For 2024 these steps give mese 3 and giorno 31: Easter on 31 March, so Easter Monday is
		// 1 April.
		int mese = (h + l - 7 * m + 114) / 31, giorno = (h + l - 7 * m + 114) % 31 + 1;
		return new GregorianCalendar(y, mese - 1, giorno);
	}

	/** IBAN con il controllo ISO 13616 (mod 97 = 1); quelli italiani sono di 27 caratteri. */
	public static boolean isIBAN_Ok(String iban) {
		String s = iban == null ? "" : iban.trim().toUpperCase();
		// The pattern allows 15 to 34 characters overall; Italian IBANs must be exactly 27.
		if (!s.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}") || (s.startsWith("IT") && s.length() != 27)) {
			return false;
		}
		// Country code and check digits move to the end, and letters become 10-35 (A=10), before
		// taking mod 97.
		String r = s.substring(4) + s.substring(0, 4);
		StringBuilder n = new StringBuilder();
		for (char ch : r.toCharArray()) {
			n.append(Character.isDigit(ch) ? Character.toString(ch) : Integer.toString(ch - 'A' + 10));
		}
		return new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
	}

	/**
	 * Matricola INPS del formato 3, le cui ultime due cifre di controllo dipendono dall'importo
	 * versato: sono il resto per 97 del numero formato da sede, causale (cifre), anno, importo in
	 * euro e dalle prime cifre della matricola. Es. base "123456789012345", sede "1000", causale
	 * "DM10", anno "2026", 70 euro.
	 */
	public static String calcMatrINPS3(String matricola, String causale, long impEuro, String anno, String sede) {
		String m = matricola == null ? "" : matricola.trim();
		// The last two characters are the check digits being replaced; with two or fewer
		// characters, the whole value is the base.
		String base = m.length() > 2 ? m.substring(0, m.length() - 2) : m;
		// The leading "1" is part of the number, so removing it changes every result.
		StringBuilder n = new StringBuilder("1");
		for (String parte : new String[] { sede, causale, anno, Long.toString(impEuro), base }) {
			for (char ch : (parte == null ? "" : parte).toCharArray()) {
				// Non-digits are skipped, so causale "DM10" contributes "10"; the example builds
				// "1" "1000" "10" "2026" "70" "123456789012345".
				if (Character.isDigit(ch)) {
					n.append(ch);
				}
			}
		}
		int cc = new BigInteger(n.toString()).mod(BigInteger.valueOf(97)).intValue();
		return base + String.format("%02d", cc);
	}
}
