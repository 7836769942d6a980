package it.zallavo.entrate.dic.common.v4;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;
import it.zallavo.utility.UCheckNum;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.CollationKey;
import java.text.Collator;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Static helpers for the declaration records: fixed-width numeric and text formatting, checks on
 * dates, codes and ranges, and table lookups. Numbers with decimals are written with a comma, and
 * dates are usually eight characters in ddMMyyyy form.
 */
public class Util {
	
	/**
	 * 
	 * Costruttore.
	 * 
	 */
	protected Util() {
		// Thrown so that even a reflective call cannot create an instance.
		throw new IllegalStateException("Utility class");
	}

	private static final String PROVINCE_RANGE = "province_range";

	/**
	 * Public, mutable and shared by every caller in the JVM; any code may reassign it.
	 */
	public static String CF_FORNITORE = "";

	/**
	 * Loaded lazily on the first province check and then reused. The null test and the assignment
	 * are not synchronized.
	 */
	private static UtilizzaRisorsaComuniProvince province_range = null;

	private static UtilizzaRisorsa codicePaeseEstero = null;

	/**
	 * Breaks riga into lines of at most about dove characters. It cuts at the last space before
	 * dove, or at dove itself when that space is missing or at position 0. A newline before dove
	 * wins over the space. The rest is trimmed and wrapped recursively while it is still at least
	 * dove long. Example: accapo(10, "aaaa bbbb cccc dddd") gives "aaaa bbbb\ncccc dddd".
	 */
	public static String accapo(int dove, String riga) {
		StringBuilder out = new StringBuilder();
		if (dove >= riga.length()) {
			out.append(riga);
		} else {
			// lastIndexOf with a start index searches backwards from dove, so it finds the last
			// space at or before the limit.
			int taglio = riga.lastIndexOf(' ', dove);
			int lfPresente = riga.lastIndexOf('\n', dove);
			// A space only at position 0 would give an empty first line, so that case is cut hard
			// at dove like a word with no space.
			if (taglio == 0 || taglio == -1) {
				taglio = dove;
			}
			if (lfPresente >= 0) {
				taglio = lfPresente;
			}
			String rimanente = riga.substring(taglio).trim();
			// The recursion ends once the remainder is shorter than dove.
			if (rimanente.length() >= dove) {
				out.append(riga, 0, taglio).append("\n").append(Util.accapo(dove, rimanente));
			} else {
				out.append(riga, 0, taglio).append("\n").append(rimanente);
			}
		}
		return out.toString();
	}

	/**
	 * 
	 * Aggiunge il separatore delle migliaia al numero.
	 * 
	 * @param num
	 * @return
	 */
	public static String aggiungiMigliaia(String num) {
		// Works on comma-decimal text. Groups of three digits are taken right to left, starting
		// from the comma or the end of the string, and the sign is put back afterwards. Example:
		// "-1234567,89" gives "-1.234.567,89". Input that fails numerico gives "0" and a log line.
		String out;
		if (Util.numerico(num)) {
			StringBuilder out1 = new StringBuilder();
			int pos = num.indexOf(',');
			int start = num.charAt(0) == '-' ? 1 : 0;
			// start skips a leading '-' so the sign is never put inside a group.
			for (int i = pos > 0 ? pos : num.length(); i > start; i -= 3) {
				// A dot goes before every group except the first one taken, which is the
				// rightmost.
				if (i != (pos > 0 ? pos : num.length())) {
					out1.insert(0, ".");
				}
				out1.insert(0, num.substring(Math.max(i - 3, start), i));
			}
			if (start == 1) {
				out1.insert(0, '-');
			}
			if (pos > 0) {
				out1.append(num.substring(pos));
			}
			out = out1.toString();
		} else {
			LiquidazioneLogger.info("Errore nella conversione delle migliaia del numero: " + num);
			out = "0";
		}
		return out;
	}

	/**
	 * Keeps the higher of two return codes, so the worst result seen so far wins.
	 */
	public static int aggRc(int rc, int rcNew) {
		if (rcNew > rc) {
			return rcNew;
		}
		return rc;
	}

	/**
	 * 
	 * Effettua l'arrotondamento in modo matematico.
	 * 
	 * @param valore
	 * @param decimali
	 * @return
	 */
	public static double arrotondaDecimali(double valore, int decimali) {
		// Half-up rounding through Math.round, so halves go toward positive infinity (-2.5 becomes
		// -2). Binary doubles can shift a value that looks like an exact half.
		double fattore = Math.pow(10, Integer.valueOf(decimali).doubleValue());
		return Math.round(valore * fattore) / fattore;
	}

	/**
	 * Returns comma-decimal text, and no decimal part when the rounded value is whole. Example:
	 * ("3,456", 2) gives "3,46"; ("4,0", 2) gives "4". Text that cannot be read counts as 0
	 * through valoreDouble.
	 */
	public static String arrotondaDecimali(String valore, int decimali) {
		String out = "";
		double dx = Util.valoreDouble(valore);
		double fattore = Math.pow(10, Integer.valueOf(decimali).doubleValue());
		dx = Math.round(dx * fattore) / fattore;
		long ix = Double.valueOf(dx).longValue();
		// A rounded value equal to its long truncation is written as an integer, so "12.0" never
		// appears.
		if (ix == dx) {
			out = "" + ix;
		} else {
			out = ("" + dx).replace('.', ',');
		}
		// Se presente una notazione esponenziale si modifica...
		int i = out.indexOf('E');
		if (i > 0) {
			int f = Integer.parseInt(out.substring(i + 1));
			out = out.charAt(0) + out.substring(2, f + 2) + ',' + out.substring(f + 2, i);
		}
		return out;
	}

	/**
	 * Pads the rounded value with zeros on the right to exactly decimali decimals, as in
	 * fixed-format records. Example: ("12,5", 2) gives "12,50"; ("12", 2) gives "12,00".
	 */
	public static String arrotondaDecimaliCOBOL(String valore, int decimali) {
		String out = Util.arrotondaDecimali(valore, decimali);
		int posV = out.indexOf(',');
		int posVdalFondo = out.length() - posV - 1;
		if (posV < 0) {
			out = out + "," + Util.formStr(decimali, "", '0', 'R');
		} else {
			out = out + Util.formStr(decimali - posVdalFondo, "", '0', 'R');
		}
		return out;
	}

	/**
	 * Replaces the text after the last dot of the file name. A name with no dot gets the extension
	 * added. Example: "dati.txt" with "xml" gives "dati.xml".
	 */
	public static String cambiaEstensione(String nomeFile, String nuovaEstensione) {
		int p = nomeFile.lastIndexOf('.');
		if (p <= Math.max(nomeFile.lastIndexOf('/'), nomeFile.lastIndexOf('\\'))) {
			return new StringBuffer(nomeFile).append(".").append(nuovaEstensione).toString();
		}
		return new StringBuffer(nomeFile.substring(0, p)).append(".").append(nuovaEstensione).toString();
	}

	/**
	 * effettua una confronto fra le stringhe e determina il punto di differenza
	 * 
	 * @param s1
	 *            String
	 * @param s2
	 *            String
	 * @return int pos di differenza, -1 se sono uguali
	 */
	public static int compare(String s1, String s2) {
		// When lengths differ the result is the shorter length, without looking at the characters.
		// Example: "abc" and "abcd" give 3.
		int l1 = s1.length();
		int l2 = s2.length();
		if (l1 != l2) {
			return l1 > l2 ? l2 : l1;
		}
		for (int i = 0; i < l1; i++) {
			if (s1.charAt(i) != s2.charAt(i)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Counts the fields from primo to ultimo, both included, that hold something other than blanks
	 * or zeros (see isNonValorizzato).
	 */
	public static int contaCampiPresenti(RecordParser rp, int primo, int ultimo) {
		int conta = 0;
		for (; primo <= ultimo; primo++) {
			if (!Util.isNonValorizzato(rp.prendiValore(primo))) {
				conta++;
			}
		}
		return conta;
	}

	/**
	 * Same count as above, but over an explicit list of field codes.
	 */
	public static int contaCampiPresenti(RecordParser rp, int[] codCampi) {
		int conta = 0;
		for (int i = 0; i < codCampi.length; i++) {
			if (!Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
				conta++;
			}
		}
		return conta;
	}

	/**
	 * Counts c only after pos. The loop stops at the trimmed length but indexes the untrimmed
	 * string, so leading blanks move the end of the scan.
	 */
	public static int contaCaratteri(String s, char c, int pos) {
		int contatore = 0;
		for (int i = pos + 1; i < s.trim().length(); i++) {
			if (s.charAt(i) == c) {
				contatore++;
			}
		}
		return contatore;
	}

	/**
	 * 
	 * Conta i record per tipo (lettera iniziale A-Z).
	 * 
	 * @param memoRec
	 * @param ctrRecZ
	 * @return
	 */
	public static int[] contaRec(Vector<byte[]> memoRec, int[] ctrRecZ) {
		// Adds to the counters given by the caller and returns the same array. It must hold at
		// least 26 slots, one per letter A-Z. Records that do not start with an upper-case letter
		// are not counted.
		for (Iterator<byte[]> vi = memoRec.iterator(); vi.hasNext();) {
			byte[] record = vi.next();
			// The byte is read as signed. Values outside 'A'..'Z' fall outside 0..25 and are
			// skipped.
			int i = record[0] - 'A';
			if ((0 <= i) && (i <= 25)) {
				ctrRecZ[i]++;
			}
		}
		return ctrRecZ;
	}

	/**
	 * Both dates are ddMMyy. data2 moves to the following day, then back one year, and must equal
	 * data1. Example: data2 "311222" becomes "010123", then "010122".
	 */
	public static boolean controllaPeriodoImposta(String data1, String data2) {
		// data1 deve coincidere con il giorno successivo a data2 dell'anno precedente;
		// se data1 è il 29/02 si accettano anche il 28/02 e il 01/03
		int giorno = 0;
		int mese = 0;
		int anno = 0;
		giorno = Integer.parseInt(data2.substring(0, 2));
		mese = Integer.parseInt(data2.substring(2, 4));
		anno = Integer.parseInt(data2.substring(4, 6));
		// Days per month. February gains a day when DataTalvalix reports a leap year for the
		// two-digit year.
		int[] giornomese = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		if (DataTalvalix.isBisestile(anno)) {
			giornomese[1]++;
		}
		if (giorno == giornomese[mese - 1]) {
			giorno = 1;
			if (mese == 12) {
				mese = 1;
				anno++;
			} else {
				mese++;
			}
		} else {
			giorno++;
		}
		// The year is taken back after the rollover, so 31/12 correctly moves to 01/01 of the same
		// year.
		anno--;
		data2 = Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.formNum(2, anno);
		// A data1 of 29/02 matches either 28/02 or 01/03 of the computed year, because that day
		// does not exist every year.
		if ((data1.substring(0, 2) + data1.substring(2, 4)).equals("2902")) {
			if ((data2.equals("2802" + Util.formNum(2, anno))) || (data2.equals("0103" + Util.formNum(2, anno)))) {
				return true;
			}
			return false;
		}
		return data1.equals(data2);
	}

	/**
	 * f is a mask of the same length as s. 'C' forbids a digit at that position, 'N' requires one,
	 * and any other mask character accepts anything. Example: mask "CCN" accepts "AB1" and rejects
	 * "A11".
	 */
	public static boolean controllaStruttura(String f, String s) {
		if (f.length() != s.length()) {
			return false;
		}
		for (int i = 0; i < f.length(); i++) {
			if ((f.charAt(i) == 'C') && (Character.isDigit(s.charAt(i)))) {
				return false;
			}
			if ((f.charAt(i) == 'N') && (!Character.isDigit(s.charAt(i)))) {
				return false;
			}
		}
		return true;
	}

	public static boolean controlloCFlegacy(String s) {
		return CodiceFiscaleLegacy.isCF(s);
	}

	/**
	 * Controllo del codice numerico di 11 caratteri.
	 */
	public static boolean controlloCN(String s) {
		// Only 11 characters after trimming are checked. The 'F' mode of PIVA is used here, while
		// controlloPI uses 'I'.
		String cf = s.trim();
		if (cf.length() == 11) {
			PIVA p = new PIVA(cf, 'F');
			if (p.getPIVACodiceRitorno() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Controllo formale della data.
	 * 
	 * @return true se la data è formalmente corretta.
	 */
	public static boolean controlloData(String s) {
		DataTalvalix d = new DataTalvalix(s);
		return d.getOk();
	}

	/**
	 * Controllo formale della data fra i numeri indicati.
	 * 
	 * @return true se la data è formalmente corretta e compresa tra i due estremi indicati.
	 */
	public static boolean controlloData(String s, int min, int max) {
		DataTalvalix d = new DataTalvalix(s, min, max);
		return d.getOk();
	}

	/**
	 * 
	 * Controlli del campo MESE/ANNO.
	 * 
	 * @param data
	 *            La data formato [MMAAAA]
	 * 
	 * @return boolean
	 */
	public static boolean controlloMeseAnno(String data) {
		// The default year range is 1900-2100, both ends included.
		return Util.controlloMeseAnno(data, 1900, 2100);
	}

	/**
	 * 
	 * Controlli del campo MESE/ANNO.
	 * 
	 * @param data
	 *            La data formato [MMAAAA]
	 * @param minAnno
	 * @param maxAnno
	 * 
	 * @return boolean
	 */
	public static boolean controlloMeseAnno(String data, int minAnno, int maxAnno) {
		data = data.trim();
		// A single "0" and "000000" both count as an empty, valid value.
		if (data.equals("0")) {
			return true;
		}
		if (data.length() != 6) {
			return false;
		}
		// parseInt throws NumberFormatException when the six characters are not digits; it is not
		// caught here.
		int mese = Integer.parseInt(data.substring(0, 2));
		int anno = Integer.parseInt(data.substring(2, 6));
		if (mese + anno == 0) {
			return true;
		}
		if ((mese > 0) && (mese < 13) && (anno >= minAnno) && (anno <= maxAnno)) {
			return true;
		}
		return false;
	}

	/**
	 * controllo partita iva.
	 * 
	 * @param s
	 * @return
	 */
	public static boolean controlloPI(String s) {
		String cf = s.trim();
		if (cf.length() == 11) {
			PIVA p = new PIVA(cf, 'I');
			if (p.getPIVACodiceRitorno() == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Layout of the 17 characters: yyMMdd, then hh, mm, ss, then a 5-digit number. All zeros means
	 * the protocol is absent. The date is rebuilt as ddMMyyyy with century "20". Example:
	 * "23112009301500001" gives date "12112023", hour "09", minutes "30", seconds "15" and number
	 * "00001".
	 */
	public static boolean controlloProtocolloTelematico(String protocollo, String progr_dich, String annoDich) {
		boolean protOK = true;
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		boolean protAss = false;
		// controllo formale del protocollo telematico
		if (protocollo.trim().length() == 17) {
			if (protocollo.equals("00000000000000000")) {
				protAss = true;
			} else {
				data_invio = protocollo.substring(4, 6) + protocollo.substring(2, 4) + "20" + protocollo.substring(0, 2);
				ora_invio = protocollo.substring(6, 8);
				min_invio = protocollo.substring(8, 10);
				sec_invio = protocollo.substring(10, 12);
				num_invio = protocollo.substring(12, 17);
				// A date whose day and month are zero, with the declaration year, is refused
				// before the date check runs.
				if (!isNumericoAssoluto(data_invio) || data_invio.equals("00000000") || data_invio.equals("0000" + annoDich) || !controlloData(data_invio)) {
					protOK = false;
				} else if (!isNumericoAssoluto(ora_invio) || (valoreDouble(ora_invio) > 47)) {
					protOK = false;
				} else if (!isNumericoAssoluto(min_invio) || (valoreDouble(min_invio) > 59)) {
					protOK = false;
				} else if (!isNumericoAssoluto(sec_invio) || (valoreDouble(sec_invio) > 59)) {
					protOK = false;
				} else if (!isNumericoAssoluto(num_invio) || (valoreDouble(num_invio) == 0)) {
					protOK = false;
				}
			}
		} else {
			// protocollo vuoto: considerato assente
			if (protocollo.trim().length() == 0) {
				protAss = true;
			} else {
				protOK = false;
			}
		}
		// controllo progressivo dichiarazione
		if (progr_dich.trim().length() == 6) {
			// "000000" is accepted only when the protocol is absent. With a real protocol the
			// progressive number must be nonzero.
			if (!isNumericoAssoluto(progr_dich) || (progr_dich.equals("000000") && (!protAss))) {
				protOK = false;
			}
		} else {
			// progressivo vuoto ammesso solo con protocollo assente
			if (progr_dich.trim().length() == 0) {
				if (!protAss) {
					protOK = false;
				}
			} else {
				protOK = false;
			}
		}
		return protOK;
	}

	/**
	 * Converte le lettere accentate À,È,Ì,Ò,Ù,É in A',E',I',O',U',E' di conseguenza
	 * aumenta il numero dei caratteri della variabile stringa.
	 */
	public static String convertiAccentate(String s) {
		s = Util.replaceString(s, "À", "A'");
		s = Util.replaceString(s, "È", "E'");
		s = Util.replaceString(s, "Ì", "I'");
		s = Util.replaceString(s, "Ò", "O'");
		s = Util.replaceString(s, "Ù", "U'");
		s = Util.replaceString(s, "É", "E'");
		return s;
	}

	/**
	 * 
	 * Conta i giorni dalla data iniziale alla data finale (considerando gli estremi).
	 * 
	 * @param dataI
	 * @param dataF
	 * @return
	 */
	public static int countDays(String dataI, String dataF) {
		// Both ends are counted, so the same date gives 1 and consecutive days give 2. The result
		// is negative when dataF comes before dataI.
		DataTalvalix dataTalvalix1 = new DataTalvalix(dataI);
		DataTalvalix dataTalvalix2 = new DataTalvalix(dataF);

		long giornatePeriodo = dataTalvalix2.getGiulianoAnno() - dataTalvalix1.getGiulianoAnno() + 1;
		return Long.valueOf(giornatePeriodo).intValue();
	}

	/**
	 * "d/M/yyyy" becomes ddMMyyyy, with day and month padded to two digits. Example: "3/7/2021"
	 * gives "03072021". It returns null unless there are exactly three parts.
	 */
	public static String dateWithoutSlash(String date) {
		String[] tokens = date.split("/");
		if (tokens.length != 3)
			return null;

		// formNum also cuts to two characters, so a day written as "003" would become "00".
		String day = Util.formNum(2, tokens[0]);
		String month = Util.formNum(2, tokens[1]);
		String year = tokens[2];

		return day + month + year;
	}

	/**
	 * 
	 * Converte la data dal formato xml a quello telem: xml(2017-11-23) >
	 * telem(23112017)
	 * 
	 * @param date
	 * @return
	 */
	public static String dateXML2Telem(String date) {
		// Any string that is not 10 characters long gives an empty string, not null.
		if (date.length() != 10)
			return "";
		return date.substring(8) + date.substring(5, 7) + date.substring(0, 4);
	}

	/**
	 * Verifica se la stringa contiene caratteri di controllo (codice inferiore a 32).
	 */
	public static boolean detectLowValueChars(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) < '\u0020') {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true on the first field from primo to ultimo that has a value. An empty range gives
	 * false.
	 */
	public static boolean esisteAlmenoUnCampo(RecordParser rp, int primo, int ultimo) {
		for (; primo <= ultimo; primo++) {
			if (!Util.isNonValorizzato(rp.prendiValore(primo))) {
				return true;
			}
		}
		return false;
	}

	public static boolean esisteAlmenoUnCampo(RecordParser rp, int[] codCampi) {
		for (int i = 0; i < codCampi.length; i++) {
			if (!Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A code exists when its description is non-empty. A table load failure is logged and counts
	 * as missing.
	 */
	public static boolean esisteCodAtt(String codatt) {
		try {
			return BaseTelem.getInstance().getDescCodAtt(codatt).length() != 0;
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività", e);
		}
		return false;
	}

	/**
	 * 
	 * Verifica se il codice esiste nella versione aggiornata per un particolare
	 * anno.
	 * 
	 * @param codatt
	 * @param anno
	 * @return
	 */
	public static boolean esisteCodAttVersAnnualizzata(String codatt, String anno) {
		try {
			return BaseTelem.getInstance().getDescCodAttVersAnnualizzata(codatt, anno).length() != 0;
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività " + anno, e);
		}
		return false;
	}

	/**
	 * 
	 * Verifica l'esistenza del codice paese estero.
	 * 
	 * @param paese
	 * @return
	 */
	public static boolean esisteCodicePaeseEstero(String paese) {
		// A new resource is built on every call. The static field codicePaeseEstero is not used.
		UtilizzaRisorsa ur = new UtilizzaRisorsa("codicePaeseEstero");
		return ur.esisteCodice(paese);
	}

	/**
	 * Controlla l'esistenza del comune passato come argomento.
	 * 
	 * @param comune
	 *            codice del comune
	 * @return true esiste false NON esiste
	 */
	public static boolean esisteComune(String comune) {
		return ComuniProvincia.esisteComune(comune);
	}

	/**
	 * With esistenza true every field must have a value; with false every field must be empty. An
	 * empty range gives true in both cases.
	 */
	public static boolean esistenzaTuttiCampi(RecordParser rp, int primo, int ultimo, boolean esistenza) {
		for (; primo <= ultimo; primo++) {
			if (esistenza && Util.isNonValorizzato(rp.prendiValore(primo))) {
				return false;
			} else if (!esistenza && !Util.isNonValorizzato(rp.prendiValore(primo))) {
				return false;
			}
		}
		return true;
	}

	public static boolean esistenzaTuttiCampi(RecordParser rp, int[] codCampi, boolean esistenza) {
		for (int i = 0; i < codCampi.length; i++) {
			if (esistenza && Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
				return false;
			} else if (!esistenza && !Util.isNonValorizzato(rp.prendiValore(codCampi[i]))) {
				return false;
			}
		}
		return true;
	}

	public static boolean esisteOldCodAtt(String codatt) {
		UtilizzaRisorsa ur = new UtilizzaRisorsa("oldCodAtt");
		return ur.esisteCodice(codatt);
	}

	/**
	 * Controlla l'esistenza della Provincia Nascita.
	 * 
	 * @param prov
	 * @return true esiste false NON esiste
	 */
	public static boolean esisteProvinciaNascita(String prov) {
		// caso EE = Estero
		if (prov.trim().equals("EE")) {
			return true;
		}
		if (prov.trim().equals("PS")) {
			return true;
		}
		if (prov.trim().equals("FO")) {
			return true;
		}
		if (null == province_range) {
			province_range = new UtilizzaRisorsaComuniProvince(Util.PROVINCE_RANGE);
		}
		return province_range.esisteCodice(prov);
	}

	/**
	 * Controlla l'esistenza della provincia Residenza.
	 * 
	 * @param prov
	 * @return true esiste false NON esiste
	 */
	public static boolean esisteProvinciaResidenza(String prov) {
		if (null == province_range) {
			province_range = new UtilizzaRisorsaComuniProvince(Util.PROVINCE_RANGE);
		}
		// Provinces whose description contains "-1" exist in the table but are refused as
		// residence.
		if (province_range.esisteCodice(prov) && (province_range.getDescrizione(prov).indexOf("-1") < 0)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Controlla l'esistenza della provincia Residenza estera (EE = ESTERO).
	 * 
	 * @param prov
	 * @return true esiste false NON esiste
	 */
	public static boolean esisteProvinciaResidenzaEstera(String prov) {
		if (prov.trim().equals("EE")) {
			return true;
		}
		if (null == province_range) {
			province_range = new UtilizzaRisorsaComuniProvince(Util.PROVINCE_RANGE);
		}
		if (province_range.esisteCodice(prov) && (province_range.getDescrizione(prov).indexOf("-1") < 0)) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean esisteQualificaINPDAP(String codice) {
		UtilizzaRisorsa ur = new UtilizzaRisorsa("qualificaINPDAP");
		return ur.esisteCodice(codice);
	}

	/**
	 * effettua un formato di variabile double per cifre decimali
	 * 
	 * @param valore
	 *            double
	 * @param decimali
	 *            int
	 * @return String
	 */
	public static String decimalFormatDouble(double valore, int decimali) {
		// The separator is always '.', whatever the default locale, and there is no grouping.
		// Example: (1234.567, 2) gives "1234.57" with HALF_EVEN rounding, the DecimalFormat
		// default.
		DecimalFormat df = new DecimalFormat("###.##");
		df.setMaximumFractionDigits(decimali);
		df.setGroupingUsed(false);
		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
		otherSymbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(otherSymbols);
		try {
			return df.format(valore);
		} catch (Exception e) {
			return String.valueOf(valore);
		}

	}

	public static String format(double d) {
		// Whole values are written without decimals. Others are written in full, never in exponent
		// form, with a comma.
		if (d % 1 == 0) {
			return Long.toString((long) d);
		} else {
			DecimalFormat df = new DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
			// 340 is the largest number of fraction digits DecimalFormat keeps for a double, so no
			// digit is dropped.
			df.setMaximumFractionDigits(340); // 340 =
												// DecimalFormat.DOUBLE_FRACTION_DIGITS
			return df.format(d).replace('.', ',');
		}
	}

	/**
	 * Sostituisce la virgola con il punto; se il dato non è numerico lo prefissa con "E".
	 * 
	 * @param st
	 * @return
	 */
	public static String formattaN(String st) {
		// Returns dot-decimal text when Float can parse it. Otherwise it returns the same text
		// with "E" in front, so callers can tell it failed. Example: " 3,5" gives "3.5"; "abc"
		// gives "Eabc".
		String st1 = st.trim().replace(',', '.');
		try {
			new Float(st1);
			return st1;
		} catch (NumberFormatException e) {
			st1 = "E" + st1;
		}
		return st1;
	}

	/**
	 * Genera una stringa con zero non significativi a sinistra.
	 * 
	 * @param l
	 * @param i
	 * @return
	 */
	public static String formNum(int l, int i) {
		return Util.formNum(l, String.valueOf(i));
	}

	/**
	 * Genera una stringa con zero non significativi a sinistra.
	 * 
	 * @param l
	 * @param i
	 * @return
	 */
	public static String formNum(int l, long i) {
		return Util.formNum(l, String.valueOf(i));
	}

	/**
	 * formNum setta una stringa con zero-non significativi sulla sinistra.
	 * 
	 * @param l
	 *            va a specificare la lunghezza della stringa risultato int
	 * @param si
	 *            rappresenta la stringa da formattare String
	 * @return String
	 */
	public static String formNum(int l, String si) {
		// It is padded with zeros on the left up to l. A longer value keeps its first l
		// characters, so the rightmost digits are lost. Example: formNum(4, "7") gives "0007";
		// formNum(2, "2017") gives "20".
		int li = si.length();
		if (li >= l) {
			return si.substring(0, l);
		} else {
			StringBuilder sb = new StringBuilder(l);
			for (int c = 0; c < l - li; c++) {
				sb.append('0');
			}
			sb.append(si);
			return sb.toString();
		}
	}

	/**
	 * Formatta una stringa di lunghezza fissa riempita con spazi a destra o a sinistra.
	 * 
	 * @param l
	 *            lunghezza della stringa risultato int
	 * @param valore
	 *            valore da inserire nella stringa in input String
	 * @param riemp
	 *            allineamento del riempimento ('R' o 'L')
	 * @return String
	 */
	public static String formStr(int l, String valore, char riemp) {
		return Util.formStr(l, valore, ' ', riemp);
	}

	/**
	 * Pads or cuts to exactly l characters. 'R' keeps the value on the left and pads or cuts on
	 * the right; 'L' does the opposite. Null counts as empty. Any other alignment gives an empty
	 * string whenever the length differs from l.
	 */
	public static String formStr(int l, String valore, char charDiRiemp, char allineaRiemp) {
		StringBuilder valoreBuilder = null;
		StringBuilder rc = new StringBuilder("");

		if (valore == null) {
			valoreBuilder = new StringBuilder("");
		} else {
			valoreBuilder = new StringBuilder(valore);
		}
		int li = valoreBuilder.length();
		int lstr = l - li;
		if (lstr == 0) {
			rc = valoreBuilder;
		} else if (lstr > 0) {
			char[] vchar = new char[lstr];
			for (int i = 0; i < lstr; i++) {
				vchar[i] = charDiRiemp;
			}
			StringBuilder bb = new StringBuilder(new String(vchar));
			if (allineaRiemp == 'R') {
				rc = valoreBuilder.append(bb);
			}
			if (allineaRiemp == 'L') {
				rc = bb.append(valoreBuilder);
			}
		} else {
			// taglia con la modalità richiesta
			if (allineaRiemp == 'R') {
				rc = valoreBuilder.delete(l, li);
			}
			if (allineaRiemp == 'L') {
				rc = valoreBuilder.delete(0, li - l);
			}
		}
		return rc.toString();
	}

	/**
	 * "1-3,7" gives {1,2,3,7}. Duplicates are kept and the order follows the input. A token
	 * starting with '-' is read as a single negative number, because only a dash after position 0
	 * marks a range.
	 */
	public static int[] generaValoriDaRange(String s) {
		ArrayList<Integer> v = new ArrayList<>();
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf('-');
			if (p > 0) {
				int da = Integer.parseInt(item.substring(0, p));
				int a = Integer.parseInt(item.substring(p + 1, item.length()));
				for (int j = da; j <= a; j++) {
					v.add(Integer.valueOf(j));
				}
			} else {
				v.add(Integer.valueOf(Integer.parseInt(item)));
			}
		}
		int[] out = new int[v.size()];
		for (int i = 0; i < v.size(); i++) {
			out[i] = v.get(i).intValue();
		}
		return out;
	}

	/**
	 * Genera la data corrente nel formato ddMMyyyy.
	 * 
	 * @return
	 */
	public static String getDataCorrente() {
		// A dataTest value set on BaseTelem replaces the system clock. It is returned as is, so it
		// must already be in ddMMyyyy form.
		if (BaseTelem.getInstance().dataTest != null) {
			return BaseTelem.getInstance().dataTest;
		} else {
			DateFormat df = new SimpleDateFormat("ddMMyyyy");
			Date dateNow = new Date();
			return df.format(dateNow);
		}
	}

	public static long getDataCorrenteRovesciataNumerica() {
		if (BaseTelem.getInstance().dataTest != null) {
			String d = BaseTelem.getInstance().dataTest;
			// dataTest is in ddMMyyyy form and is turned into a yyyyMMdd number. Example:
			// "23112017" gives 20171123.
			return Long.parseLong(d.substring(4) + d.substring(2, 4) + d.substring(0, 2));
		} else {
			DateFormat df = new SimpleDateFormat("yyyyMMdd");
			Date dateNow = new Date();
			return Long.parseLong(df.format(dateNow));
		}
	}

	/**
	 * <DD>
	 * <CODE>isAlfabetico</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: esegue il controllo sulla stringa d&lsquo;input &egrave; stata
	 * costituita da caratteri A-Z, a-z</DD>
	 * 
	 * @param s
	 *            valore con tipo alfanumerico da controllare
	 * @return boolean con TRUE se la stringa d&lsquo;input costituita da solo
	 *         caratteri A-Z, a-z, FALSE in tutti gli altri casi
	 */
	public static boolean isAlfabetico(String s) {
		if (s.length() == 0) {
			return false;
		}
		// Upper-casing first lets lower-case letters pass the A-Z code test. Accented letters
		// fail.
		char[] sArray = s.toUpperCase().toCharArray();
		for (int i = 0; i < sArray.length; i++) {
			if ((sArray[i] < 65) || (sArray[i] > 90)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isData1compresatraData2eData3(String data1, String data2, String data3) {
		int dataInizio = 0;
		int dataFine = 0;
		int dataCorrente = 0;

		// Each ddMMyyyy date becomes a yyyyMMdd integer for comparison. A date that is not 8
		// characters counts as 0, which is before any real date.
		if (data1.length() == 8) {
			dataCorrente = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataInizio = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		if (data3.length() == 8) {
			dataFine = Integer.parseInt(data3.substring(4, 8) + data3.substring(2, 4) + data3.substring(0, 2));
		}
		if ((dataCorrente >= dataInizio) && (dataCorrente <= dataFine)) {
			return true;
		}
		return false;
	}

	public static boolean isData1minoreUgualeData2(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		return dataInizio <= dataFine;
	}

	public static boolean isData1MaggioreUgualeData2(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		return dataInizio >= dataFine;
	}

	public static boolean isData1MinoreData2(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		return dataInizio < dataFine;
	}

	public static boolean isData1MaggioreData2(String data1, String data2) {
		int dataInizio = 0;
		int dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt(data1.substring(4, 8) + data1.substring(2, 4) + data1.substring(0, 2));
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt(data2.substring(4, 8) + data2.substring(2, 4) + data2.substring(0, 2));
		}
		return dataInizio > dataFine;
	}

	public static boolean isDiffMaggioreDi1(double a, double b) {
		return Math.abs(a - b) > 1;
	}

	/**
	 * s is a comma list of single values or "from-to" ranges, both ends included. Example: 5 is
	 * inside "1,3-6". Negative bounds cannot be written, because the first dash is taken as the
	 * range separator.
	 */
	public static boolean isInside(double i, String s) {
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				double da = Double.valueOf(item.substring(0, p)).doubleValue();
				double a = Double.valueOf(item.substring(p + 1, item.length())).doubleValue();
				if ((da <= i) && (i <= a)) {
					return true;
				}
			} else {
				if (Double.valueOf(item).doubleValue() == i) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isInside(int i, String s) {
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				int da = Integer.parseInt(item.substring(0, p));
				int a = Integer.parseInt(item.substring(p + 1, item.length()));
				if ((da <= i) && (i <= a)) {
					return true;
				}
			} else {
				if (Integer.parseInt(item) == i) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isInside(long i, String s) {
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				long da = Long.parseLong(item.substring(0, p).trim());
				long a = Long.parseLong(item.substring(p + 1, item.length()).trim());
				if ((da <= i) && (i <= a)) {
					return true;
				}
			} else {
				if (Long.parseLong(item) == i) {
					return true;
				}
			}
		}
		return false;
	}

	public static boolean isInsideAbs(long i, String s) {
		// The absolute value is taken before the check, so -4 matches "3-6".
		i = Math.abs(i);
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				long da = Long.parseLong(item.substring(0, p).trim());
				long a = Long.parseLong(item.substring(p + 1, item.length()).trim());
				if ((da <= i) && (i <= a)) {
					return true;
				}
			} else {
				if (Long.parseLong(item) == i) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * Verifica se il valore è uno dei token oppure è compreso in uno dei range numerici
	 * della lista separata da virgole.
	 * 
	 * @param i
	 * @param s
	 * @return
	 */
	public static boolean isInsideStringWithRange(String i, String s) {
		// Range tokens compare as numbers only when both ends and the value are plain digits.
		// Single tokens are compared as exact strings without trimming, so " 5" does not match
		// "5".
		long da, a, iIntValue;
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String elem = st.nextToken();
			int p = elem.indexOf("-");
			if (p > 0) {
				String num1 = elem.substring(0, p).trim();
				String num2 = elem.substring(p + 1, elem.length()).trim();
				if (isNumericoAssoluto(num1) && isNumericoAssoluto(num2) && isNumericoAssoluto(i.trim())) {
					da = Long.parseLong(num1);
					a = Long.parseLong(num2);
					iIntValue = Long.parseLong(i.trim());
					if ((da <= iIntValue) && (iIntValue <= a)) {
						return true;
					}
				}
			} else {
				if (elem.equals(i)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 
	 * Verifica se un token è presente nella stringa
	 * 
	 * @param i
	 * @param s
	 * @return
	 */
	public static boolean isInside(String i, String s) {
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String elem = st.nextToken();
			if (elem.equals(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 
	 * Verifica se il valore è tutto 0000... oppure null o vuoto/blank.
	 * 
	 * @param valore
	 * @return
	 */
	public static boolean isNonValorizzato(String valore) {
		// Null, blank, or only zeros counts as not filled in. Example: " 000 " counts as empty;
		// "0,0" does not.
		if (valore != null) {
			if (valore.trim().isEmpty()) {
				return true;
			}
			// verifico se tutto 0
			for (char c : valore.trim().toCharArray()) {
				if (c != '0') {
					return false;
				}
			}
			return true;
		}
		return true;
	}

	/**
	 * <DD>
	 * <CODE>isNumericoAssoluto</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: esegue il controllo sulla stringa d&lsquo;input &egrave; stata
	 * costituita da caratteri 0-9</DD>
	 * 
	 * @param s
	 *            valore con tipo alfanumerico da controllare
	 * @return boolean con TRUE se la stringa d&lsquo;input costituita da solo
	 *         caratteri 0-9, FALSE in tutti gli altri casi
	 */
	public static boolean isNumericoAssoluto(String s) {
		// The parseLong step also rejects strings longer than a long can hold, so 20 or more
		// digits give false. The character scan then rejects a leading '+' or '-'.
		if (s.length() == 0) {
			return false;
		}
		try {
			Long.parseLong(s);
		} catch (NumberFormatException e) {
			// La conversione non è avvenuta
			return false;
		}
		char[] sArray = s.toCharArray();
		for (int i = 0; i < sArray.length; i++) {
			if ((sArray[i] < 48) | (sArray[i] > 57)) {
				return false;
			}
		}
		return true;
	}

	public static boolean isUpperCase(String s) {
		// Sharp s has no single-character upper case, so it is swapped first to keep it from
		// failing the comparison.
		s = s.replace('ß', 'S');
		if (s.toUpperCase().equals(s)) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Verifica se la stringa è UTF-8.
	 * 
	 * @param sequence
	 * @return
	 */
	public static boolean isUTF8(byte[] sequence) {
		// Checks the structure only: the count of leading 1 bits gives the sequence length, and
		// each following byte must start with 10. Overlong forms and surrogate values are not
		// rejected.
		int numberBytesInChar = 0;
		byte test, expectedUTFByte;
		for (int i = 0; i < sequence.length; i++) {
			byte b = sequence[i];
			// if it starts with 10 it's a non utf-8!
			if ((b >> 6 & 3) == 2) {
				return false;
			}
			test = b;
			numberBytesInChar = 0;
			while ((test & 128) > 0) {
				test <<= 1;
				numberBytesInChar++;
			}
			if (numberBytesInChar > 1) {
				for (int j = 1; j < numberBytesInChar; j++) {
					if (i + j >= sequence.length) {
						return false;
					}
					expectedUTFByte = sequence[i + j];
					// expected utf8 bytes have to start with 10
					if ((expectedUTFByte >> 6 & 3) != 2) {
						return false;
					}
				}
				// for loops adds 1
				i = i + numberBytesInChar - 1;
			}
		}

		return true;
	}

	/**
	 * 
	 * ver1 >= ver2.
	 * 
	 * @param ver1
	 * @param ver2
	 * @return
	 */
	public static boolean isVer1MagUgualeVer2(String ver1, String ver2) {
		// Each part is padded to 3 digits and the missing parts count as 0, so the compare is
		// numeric per part. Example: "1.10" against "1.9" compares "001010" with "001009" and
		// gives true. Parts longer than 3 digits are cut by formNum.
		StringTokenizer v1 = new StringTokenizer(ver1, ".");
		StringTokenizer v2 = new StringTokenizer(ver2, ".");
		String verString1 = "";
		String verString2 = "";
		int cicli = v1.countTokens() > v2.countTokens() ? v1.countTokens() : v2.countTokens();
		for (int i = 0; i < cicli; i++) {
			verString1 = verString1 + Util.formNum(3, v1.hasMoreTokens() ? v1.nextToken() : "0");
			verString2 = verString2 + Util.formNum(3, v2.hasMoreTokens() ? v2.nextToken() : "0");
		}
		return verString1.compareTo(verString2) >= 0;
	}

	/**
	 * <DD>
	 * <CODE>lire2euro</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: converte una variabile da lire a euro</DD>
	 * 
	 * @param in
	 *            valore in migliaia di Lire
	 * @return long valore in euro
	 */
	public static long lire2euro(double in) {
		return Util.lire2euro(in, true);
	}

	/**
	 * Truncates toward zero after rounding to whole euro.
	 */
	public static long lire2euro(double in, boolean isMigliaia) {
		return (long) Util.lire2euro(in, 0, isMigliaia);
	}

	public static double lire2euro(double in, int decimali, boolean isMigliaia) {
		if (isMigliaia) {
			in = in * 1000;
		}
		// 1936.27 is the fixed lira-euro rate. Example: 1000 thousand lire is 1000000 / 1936.27 =
		// 516.46, giving 516 euro.
		double ris = in / 1936.27;
		double divisore = Math.pow(10, decimali);
		return Math.round(ris * divisore) / divisore;
	}

	/**
	 * Converte millisecondi in una stringa formattata come dd/MM/yyyy.
	 * 
	 * @param millis
	 * @return
	 */
	public static String mills2Date(long millis) {
		SimpleDateFormat formatoData = new SimpleDateFormat("dd/MM/yyyy");
		Date data = new Date(millis);
		return formatoData.format(data);
	}

	/**
	 * Accepts digits with at most one comma that is neither first nor last, and at most one '-'
	 * anywhere. Blanks are trimmed only on the left. Example: "-12,5" is accepted; "12,", "1,2,3"
	 * and "--1" are not.
	 */
	public static boolean numerico(String valore) {
		int lprima, ldopo;
		lprima = trimL(valore).length();
		// One character shorter after turning '-' into a blank means the only minus was leading.
		// The same length means there was none, or it was inside the text.
		valore = valore.replace('-', ' ');
		ldopo = trimL(valore).length();
		if ((lprima != ldopo) && (lprima - 1 != ldopo)) {
			return false;
		}
		String v = trimL(valore);
		if (v.equals("")) {
			return false;
		}
		if ((v.length() == 1) && (v.charAt(0) == ',')) {
			return false;
		}
		if ((v.charAt(0) == ',') || v.charAt(v.length() - 1) == ',') {
			return false;
		}
		if (v.indexOf(",") != v.lastIndexOf(",")) {
			return false;
		}
		char[] vchar = new char[v.length()];
		v.getChars(0, v.length(), vchar, 0);
		boolean out = true;
		for (int i = 0; out && i < v.length(); i++) {
			if (((vchar[i] < 48) || (vchar[i] > 57)) && (vchar[i] != ',')) {
				out = false;
			}
		}
		return out;
	}

	/**
	 * Double parsing accepts '.' or ','. Inner blanks or '=' reject the value. Any exception gives
	 * false, so nothing is actually thrown.
	 */
	public static boolean numericoTrim(String valore) throws NumberFormatException {
		try {
			valore = valore.trim();
			if (Double.valueOf(trimL(valore).replace(',', '.')).doubleValue() == 0.0) {
				if ((trimL(valore).indexOf(" ") != -1) || (trimL(valore).indexOf("=") != -1)) {
					return false;
				}
				return true;
			}
			if ((trimL(valore).indexOf(" ") != -1) || (trimL(valore).indexOf("=") != -1)) {
				return false;
			}
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * <DD>
	 * <CODE>ordinaArray</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: ordina (A-Z o Z-A) una array di stringhe</DD>
	 * 
	 * @param array
	 *            array di stringa
	 * @param az
	 *            true per ordinare A-Z, false per Z-A
	 * @return array di stringa
	 */
	public static String[] ordinaArray(String[] array, boolean az) {
		// Bubble sort in place. The same array is returned, and null elements throw.
		boolean cicla = true;
		while (cicla) {
			cicla = false;
			for (int i = 0; i < array.length - 1; i++) {
				if (az ? array[i].compareTo(array[i + 1]) > 0 : array[i].compareTo(array[i + 1]) < 0) {
					String appo = array[i];
					array[i] = array[i + 1];
					array[i + 1] = appo;
					cicla = true;
				}
			}
		}
		return array;
	}

	/**
	 * Ordina le chiavi di collazione con quicksort.
	 */
	@Deprecated
	private static void quickSort(CollationKey[] a, int lo0, int hi0) {
		int lo = lo0;
		int hi = hi0;
		if (hi0 > lo0) {
			CollationKey mid = a[(lo0 + hi0) / 2];
			while (lo <= hi) {
				while ((lo < hi0) && (a[lo].compareTo(mid) < 0)) {
					++lo;
				}
				while ((hi > lo0) && (a[hi].compareTo(mid) > 0)) {
					--hi;
				}
				if (lo <= hi) {
					swap(a, lo, hi);
					++lo;
					--hi;
				}
			}
			if (lo0 < hi) {
				quickSort(a, lo0, hi);
			}
			if (lo < hi0) {
				quickSort(a, lo, hi0);
			}
		}
	}

	/**
	 * Sostituisce la stringa da eliminare con quella di riempimento
	 * 
	 * @param in
	 *            Stringa da trattare, String
	 * @param da
	 *            Stringa da eliminare, String
	 * @param a
	 *            Stringa da inserire, String
	 * @return Stringa risultante, String
	 */
	public static String replaceString(String in, String da, String a) {
		// Replaces every occurrence, one level of recursion per match, so very many matches use
		// deep stacks. An empty da matches at every step and never ends.
		int position = in.indexOf(da);
		String out = "";
		if (position >= 0) {
			out =
				new StringBuffer(in.substring(0, position)).append(a)
					.append(replaceString(in.substring(position + da.length(), in.length()), da, a)).toString();
		} else {
			out = in;
		}
		return out;
	}

	/**
	 * <DD>
	 * <CODE>restituisciDescrizioneCodAtt</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: restituisce la stringa contenente la descrizione del codice
	 * attività</DD>
	 * 
	 * @param codice
	 *            The String Codice Attività
	 * @return String contenente la descrizione o stringa vuota in caso di errore
	 */
	public static String restituisciDescrizioneCodAtt(String codice) {
		try {
			return BaseTelem.getInstance().getDescCodAtt(codice);
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività", e);
		}
		return "";
	}

	/**
	 * 
	 * Restituisce la descrizione dato il codice attività e l'anno
	 * di riferimento.
	 * 
	 * @param codice
	 * @param anno
	 * @return
	 */
	public static String restituisciDescCodAttVersioneAnnualizzata(String codice, String anno) {
		try {
			return BaseTelem.getInstance().getDescCodAttVersAnnualizzata(codice, anno);
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività " + anno, e);
		}
		return "";
	}

	/**
	 * pos starts at 1, while getFormatoAt starts at 0.
	 */
	public static int restituisciTipo(int pos, String modello, String anno) throws FileNotFoundException, IOException {
		int out;
		out = BaseTelem.getInstance().getRecordBcontrolli(modello, anno).getFormatoAt(pos - 1);
		return out;
	}

	public static int restituisciTipo(String codiceCampo, String modello, String anno) throws FileNotFoundException,
		IOException {
		int out;
		out = BaseTelem.getInstance().getControlli(modello, anno).getFormato(codiceCampo);
		return out;
	}

	/**
	 * Restituisce il formato del campo del record B alla posizione indicata (a partire da 1).
	 * 
	 * @param dataIndex
	 *            posizione del campo
	 * @return int
	 */
	public static int restituisciTipoRecB(int dataIndex, String modello, String anno) throws FileNotFoundException,
		IOException {
		int out;
		out = BaseTelem.getInstance().getRecordBcontrolli(modello, anno).getFormatoAt(dataIndex - 1);
		return out;
	}

	/**
	 * <DD>
	 * <CODE>restituisciValoreIntervallo</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: restituisce il risultato corrispondente al primo estremo della
	 * tabella maggiore o uguale al valore</DD>
	 * 
	 * @param valore
	 *            float valore da verificare
	 * @param tabella
	 *            float[] tabella di range
	 * @param risultato
	 *            float[] tabella di risultati
	 * @return float
	 * @deprecated Utilizzare il metodo che gestisce i double.
	 */
	@Deprecated
	public static float restituisciValoreIntervallo(float valore, float[] tabella, float[] risultato) {
		// tabella must be ascending. The first upper bound at or above valore picks the result.
		// Values above every bound get the last result, so risultato may be one longer than
		// tabella. Example: bounds {10,20} with results {1,2,3} give 3 for 25.
		for (int i = 0; i < tabella.length; i++) {
			if (valore <= tabella[i]) {
				return risultato[i];
			}
		}
		return risultato[risultato.length - 1];
	}

	/**
	 * <DD>
	 * <CODE>restituisciValoreIntervallo</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: restituisce il risultato corrispondente al primo estremo della
	 * tabella maggiore o uguale al valore</DD>
	 * 
	 * @param valore
	 *            double valore da verificare
	 * @param tabella
	 *            double[] tabella di range
	 * @param risultato
	 *            double[] tabella di risultati
	 * @return double
	 */
	public static double restituisciValoreIntervallo(double valore, double[] tabella, double[] risultato) {
		for (int i = 0; i < tabella.length; i++) {
			if (valore <= tabella[i]) {
				return risultato[i];
			}
		}
		return risultato[risultato.length - 1];
	}

	/**
	 * Ordina l'array di stringhe secondo il Collator di default.
	 */
	@Deprecated
	public static void sort(String[] dirList) {
		// Uses the default locale Collator, so the order depends on the JVM locale.
		if (dirList != null && dirList.length > 0) {
			Collator collator = Collator.getInstance();
			CollationKey[] keys = new CollationKey[dirList.length];
			for (int i = 0; i < dirList.length; i++) {
				keys[i] = collator.getCollationKey(dirList[i]);
			}
			quickSort(keys, 0, dirList.length - 1);
			for (int i = 0; i < dirList.length; i++) {
				dirList[i] = keys[i].getSourceString();
			}
		}
	}

	/**
	 * Sostituisce i caratteri di in a partire da offset con quelli di r.
	 */
	public static void substituteString(char[] in, String r, int offset) {
		char[] a = r.toCharArray();
		// The bounds are checked before writing, so a failing call leaves in unchanged.
		if (offset + r.length() > in.length) {
			throw new StringIndexOutOfBoundsException(offset + r.length());
		}
		for (int i = offset; i < offset + a.length; i++) {
			in[i] = r.charAt(i - offset);
		}
	}

	@Deprecated
	private static void swap(CollationKey[] a, int i, int j) {
		CollationKey T = a[i];
		a[i] = a[j];
		a[j] = T;
	}

	/**
	 * trimL, <i>elimina</i> gli spazi a sinistra da una stringa, tenendo anche conto
	 * di altri caratteri speciali, come la tabulazione
	 * 
	 * @param s
	 *            String da troncare a sinistra
	 * @return String con gli spazi (per intendersi, e tutti gli altri caratteri
	 *         fino al 32) a sinistra troncati
	 */
	public static String trimL(String s) {
		int st = 0;
		// Every char up to and including 32 counts as blank, so tabs and control characters go
		// too.
		while ((st < s.length()) && (s.charAt(st) <= ' ')) {
			st++;
		}
		return (st > 0) ? s.substring(st) : s;
	}

	/**
	 * trimR, <i>elimina</i> gli spazi a destra da una stringa, tenendo anche conto
	 * di altri caratteri speciali come la tabulazione
	 * 
	 * @param s
	 *            la stringa da troncare a destra
	 * @return un String con gli spazi a destra troncati (per intendersi tt i caratteri
	 *         fino al 32)
	 */
	public static String trimR(String s) {
		// Removes trailing chars up to and including 32, like trimL.
		int end = s.length() - 1;
		while ((end >= 0) && s.charAt(end) <= ' ') {
			end--;
		}
		return (end < s.length() - 1) ? s.substring(0, end + 1) : s;
	}

	/**
	 * <DD>
	 * <CODE>valoreDouble</CODE>
	 * </DD>
	 * Tipologia: <B>Metodo</B>. <br>
	 * <DD>
	 * pre-condizioni: nessuna</DD>
	 * <DD>
	 * post-condizioni: nessuna</DD>
	 * <DD>
	 * invarianti di classe: nessuno</DD>
	 * <DD>
	 * Commenti: restituisce un valore double della stringa in input, 0 se non
	 * convertibile</DD>
	 * 
	 * @param valore
	 *            valore con tipo alfanumerico da convertire
	 * @return double
	 */
	public static double valoreDouble(String valore) {
		double numD = 0;
		try {
			String str = new String();
			// Comma or dot decimals are accepted. Anything that cannot be parsed, or null, quietly
			// gives 0.
			str = trimL(valore).replace(',', '.');
			numD = Double.valueOf(str).doubleValue();
		} catch (Exception e) {
		}
		return numD;
	}

	public static float valoreFloat(String valore) {
		float numf = 0;
		try {
			String str = new String();
			str = trimL(valore).replace(',', '.');
			numf = (Float.valueOf(str)).floatValue();
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreDouble Stringa:" + valore);
		}
		return numf;
	}

	public static int valoreInt(String valore) {
		int numI = 0;
		try {
			// Parse errors and overflow log and return 0, so 0 cannot tell a failure from a real
			// zero.
			numI = Integer.valueOf(trimL(valore)).intValue();
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreInt Stringa:" + valore);
		}
		return numI;
	}

	public static long valoreLong(String valore) {
		long numL = 0;
		try {
			numL = Long.valueOf(trimL(valore)).longValue();
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreLong Stringa:" + valore);
		}
		return numL;
	}

	/**
	 * Each part is padded or cut to 2 digits. Results shorter than 5 chars get zeros up to 6.
	 * Example: "1.2" gives "0102" then "010200".
	 */
	public static String versionWithoutPoint(String version) {
		StringTokenizer st = new StringTokenizer(version, ".");
		String token = "";
		while (st.hasMoreTokens()) {
			String appTok = Util.formNum(2, st.nextToken());
			token += appTok;
		}
		if (token.length() < 5) {
			token = token + Util.formNum(6 - token.length(), "");
		}
		return token;
	}

	public static String[] dividiStringaPer(String s, char c) {
		// Trimmed strings of 2 characters or less give null. When there is no separator, the one
		// slot of the array stays null.
		if (s.trim().length() <= 2) {
			return null;
		}
		int count = 0;
		ArrayList<Integer> pos = new ArrayList<>();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == c) {
				count++;
				pos.add(Integer.valueOf(i));
			}
		}
		String[] out = new String[count + 1];
		int oldPos = 0;
		for (int i = 0; i < pos.size(); i++) {
			out[i] = s.substring(oldPos, pos.get(i).intValue());
			oldPos = pos.get(i).intValue() + 1;
			if ((pos.size()) == (i + 1)) {
				out[i + 1] = s.substring(pos.get(i).intValue() + 1);
			}
		}
		return out;
	}

	/**
	 *
	 * Calcola la data della domenica di Pasqua (calendario gregoriano) nel formato ddMMyyyy.
	 *
	 * @param anno
	 * @return
	 */
	public static String giornoPasqua(int anno) {
		// Gregorian computus. Example: 2024 gives h=4, l=5, m=0, so month 123/31=3 and day
		// 123%31+1=31, that is "31032024".
		int a = anno % 19;
		int b = anno / 100;
		int c = anno % 100;
		int d = b / 4;
		int e = b % 4;
		int f = (b + 8) / 25;
		int g = (b - f + 1) / 3;
		int h = (19 * a + b - d - g + 15) % 30;
		int i = c / 4;
		int k = c % 4;
		int l = (32 + 2 * e + 2 * i - h - k) % 7;
		int m = (a + 11 * h + 22 * l) / 451;
		int mese = (h + l - 7 * m + 114) / 31;
		int giorno = (h + l - 7 * m + 114) % 31 + 1;
		return Util.formNum(2, giorno) + Util.formNum(2, mese) + Util.formNum(4, anno);
	}

	/**
	 *
	 * Controlla se la data passata come argomento è festiva.
	 *
	 * @param dataDaOtto
	 * @return
	 */
	public static boolean isFestivo(String dataDaOtto) {
		// Fixed holidays as ddMM, joined with the year before comparing to the full ddMMyyyy date.
		String[] feste =
			{
				"0101",
				"0601",
				"2504",
				"0105",
				"0206",
				"1508",
				"0111",
				"0812",
				"2512",
				"2612"
		};
		int anno = Integer.parseInt(dataDaOtto.substring(4, 8));
		int mese = Integer.parseInt(dataDaOtto.substring(2, 4));
		int giorno = Integer.parseInt(dataDaOtto.substring(0, 2));
		GregorianCalendar gc = new GregorianCalendar(anno, mese - 1, giorno);
		// DAY_OF_WEEK 1 is Sunday in GregorianCalendar.
		boolean isDomenica = gc.get(GregorianCalendar.DAY_OF_WEEK) == 1;
		String pasqua = Util.giornoPasqua(anno);
		if (isDomenica) {
			return true;
		}
		for (int i = 0; i < feste.length; i++) {
			if (dataDaOtto.equals(feste[i] + anno)) {
				return true;
			}
		}
		// lunedì dell'Angelo
		DataTalvalix ds = new DataTalvalix(pasqua);
		// Easter Monday is the day after Easter, found through the Julian day count of DataTalvalix.
		if (dataDaOtto.equals(ds.getDateFromGiulianoAnno(ds.getGiulianoAnno() + 1))) {
			return true;
		}
		return false;
	}

	/**
	 * True only when every constraint value parses as an int. An empty list gives true.
	 */
	public static boolean isVincoliNumerici(String vincolo) {
		String[] lista = Util.getVincoli(vincolo);
		int i = 0;
		while (i < lista.length) {
			try {
				String numero = lista[i].trim();
				Integer.parseInt(numero);
				i++;
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 
	 * Restituisce la lista dei vincoli uno alla volta.
	 * 
	 * @param vincolo
	 * @return
	 */
	public static String[] getVincoli(String vincolo) {
		try {
			// "TIPO_REC;..." keeps only the second part. Without it the result is an empty list.
			if (vincolo.startsWith("TIPO_REC")) {
				String[] vincoli = vincolo.split(";");
				if (vincoli.length <= 1) {
					return new String[] {};
				}
				vincolo = vincoli[1];
			}
			// "R(...)" and "E(...)" lose their first two and last characters. That assumes the
			// marker sits at the very start.
			if ((vincolo.indexOf("R(") >= 0) || ((vincolo.indexOf("E(") >= 0))) {
				vincolo = vincolo.substring(2, vincolo.length() - 1);
			}
			ArrayList<String> list = new ArrayList<String>();
			StringTokenizer st = new StringTokenizer(vincolo, ",");
			String rangeANTrasf = "";
			while (st.hasMoreTokens()) {
				String elem = st.nextToken();
				if (elem.indexOf("-") > -1) {
					try {
						// gestisco i range alfanumerici che sono stringhe del tipo
						// D1-D10
						// trasformato al significato di (D1,D2,D3,.....,D9,D10)
						if (Util.containRangeAN(elem)) {
							rangeANTrasf = Util.trasformaRangeAN(elem);
							String[] valori = rangeANTrasf.split(",");
							for (String valore : valori) {
								if (list.indexOf(valore) == -1) {
									list.add(valore);
								}
							}
						} else {
							// A numeric range is expanded without padding, so "01-03" gives
							// "1","2","3". Parse failures skip the token quietly.
							String[] split = elem.split("-");
							int codeLength = split[0].length();
							int inizio = Integer.parseInt(split[0].trim());
							int fine = Integer.parseInt(split[1].trim());
							for (int i = inizio; i <= fine; i++) {
								String val = String.valueOf(i);
								if (codeLength > 1) {
									Util.formNum(codeLength, i);
								}
								if (list.indexOf(val) == -1) {
									list.add(val);
								}
							}
						}
					} catch (Exception e) {
					}
				} else {
					// Duplicates are dropped and the first-seen order is kept.
					if (list.indexOf(elem) == -1) {
						list.add(elem);
					}
				}
			}
			return list.toArray(new String[list.size()]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new String[] {};
	}

	public static String getAnnoCorrente() {
		// Uses the system property dataTest (ddMMyyyy), not the BaseTelem field used by
		// getDataCorrente.
		if (System.getProperty("dataTest") != null) {
			return System.getProperty("dataTest").substring(4);
		}
		Date dateNow = new Date();
		DateFormat dfAnno = new SimpleDateFormat("yyyy");
		return dfAnno.format(dateNow);
	}

	/**
	 * Verifica se il codice fiscale numerico di 11 caratteri è provvisorio.
	 *
	 */
	public static boolean isCFprovvisorio(String cf) {
		if (cf.trim().length() == 11) {
			UCheckNum pi = new UCheckNum(cf);
			String out = pi.trattCfNum();
			// The checker's codes "1", "3" and "4" count as a provisional number here.
			if (out.equals("1") || out.equals("3") || out.equals("4")) {
				return true;
			}
		}
		return false;
	}

	public static boolean isCFprovvisorioLegacy(String cf) {
		if (cf.trim().length() == 11) {
			U1CkPartitaIva pi = new U1CkPartitaIva(cf);
			String out = pi.trattPartitaIva();
			if (out.equals("1") || out.equals("3") || out.equals("4")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Controlla se il codice fiscale è corretto.
	 *
	 * @param cf
	 * @return
	 */
	public static boolean isCFPFlegacy(String cf) {
		// Sixteen characters are checked as a personal code; otherwise only the 11-digit
		// provisional check applies.
		return (cf.trim().length() == 16 && controlloCFlegacy(cf)) || (isCFprovvisorioLegacy(cf));
	}

	/**
	 * 
	 * Accorcia una stringa alla dimensione passata come argomento.
	 * 
	 * @param frase
	 * @param maxLength
	 * @param wordLength
	 * @return
	 */
	public static String accorciaFrase(String frase, int maxLength, int wordLength) {
		// A text that already fits is returned as it is.
		if (frase.length() <= maxLength) {
			return frase;
		}
		String articolo = "";
		// The first "[...]" part is taken out, stripped of its brackets and added back at the end,
		// and its room is kept out of the budget.
		if ((frase.indexOf("[") > -1) && (frase.indexOf("]") > -1)) {
			articolo = frase.substring(frase.indexOf("["), frase.indexOf("]") + 1);
		}
		frase = frase.replace(articolo, "");
		String[] starting =
			{
					"[",
					"{",
					"("
		};
		for (int j = 0; j < starting.length; j++) {
			if (articolo.startsWith(starting[j]) && articolo.length() > 1) {
				articolo = articolo.substring(1);
			}
		}
		String[] ending =
			{
					"]",
					"}",
					")"
		};
		for (int j = 0; j < ending.length; j++) {
			if (articolo.endsWith(ending[j]) && articolo.length() > 1) {
				articolo = articolo.substring(0, articolo.length() - 1);
			}
		}
		if (articolo.length() > maxLength) {
			articolo = "";
		}
		int availableLength = maxLength - articolo.length();
		final int soglia = 3;
		if (availableLength < soglia) {
			return articolo;
		}
		String[] parole = frase.split(" ");
		String DOTS = " [...]";
		boolean accorciaParola = wordLength > 0;
		if (accorciaParola) {
			DOTS = "";
		}
		String newDesc = "";
		for (int i = 0; i < parole.length; i++) {
			String ENDING = " ";
			String word = parole[i];
			boolean isNumeric = false;
			try {
				Integer.parseInt(word.trim());
				isNumeric = true;
			} catch (Exception e) {
			}
			if (word.trim().equals("")) {
				continue;
			}
			// The budget also leaves room for the dots marker, the article, and 2 separators.
			int currentLength = newDesc.trim().length() + DOTS.length() + articolo.trim().length() + 2;
			int available = maxLength - currentLength;
			// With wordLength > 0, non-numeric words are cut to wordLength-1 letters plus ".", and
			// no " [...]" marker is added.
			if (accorciaParola && !isNumeric) {
				if (available < wordLength && word.length() >= available) {
					word = word.trim().substring(0, available - 1);
					ENDING = ". ";
				} else if (word.length() > wordLength) {
					word = word.trim().substring(0, wordLength - 1);
					ENDING = ". ";
				}
			}
			newDesc += word + ENDING;
			currentLength = newDesc.trim().length() + DOTS.length() + articolo.trim().length() + 2;
			available = maxLength - currentLength;
			if (available <= 0) {
				frase = newDesc.trim();
				break;
			}
			if (available <= soglia) {
				if (!isNumeric && available > 0) {
					String newWord = "";
					if (available > soglia) {
						newWord = word.substring(0, available - 1) + ".";
					}
					frase = newDesc + " " + newWord;
					break;
				}
				frase = newDesc.trim() + DOTS;
				break;
			}
			frase = newDesc.trim();
		}
		return (frase.trim() + " " + articolo).trim();
	}

	public static String accorciaFrase(String frase, int maxLength) {
		// Repeatedly cuts the longest word of more than 4 letters to 3 letters plus ".", until the
		// text fits. When no word changes, it cuts hard at maxLength.
		final int MAX_PAROLA = 3;
		if (frase.length() < maxLength) {
			return frase;
		}
		String[] parole = frase.split(" ");
		int parolaPiuLunga = 0;
		int memPos = -1;
		for (int i = 0; i < parole.length; i++) {
			if (parole[i].length() > parolaPiuLunga && parole[i].length() > (MAX_PAROLA + 1)) {
				parolaPiuLunga = parole[i].length();
				memPos = i;
			}
		}
		if (memPos >= 0) {
			parole[memPos] = parole[memPos].substring(0, MAX_PAROLA) + ".";
		}
		String tot = "";
		for (int i = 0; i < parole.length; i++) {
			tot += " " + parole[i];
		}
		if (frase.length() == tot.trim().length()) {
			return frase.substring(0, maxLength);
		}
		return Util.accorciaFrase(tot.trim(), maxLength);
	}

	/**
	 * 
	 * Controlla l'esattezza del cap.
	 * 
	 * @param cap
	 * @return
	 */
	public static boolean controlloCAP(String cap) {
		if(cap != null && cap.length() == 5 && Util.isNumericoAssoluto(cap)) {
			return true;
		}
		return false;
	}

	/**
	 * Verifica che i caratteri usati siano ammessi nei dati anagrafici del tracciato telematico.
	 * 
	 * @param value il valore da controllare.
	 * 
	 * @return il risultato del controllo.
	 */
	public static boolean controllaCaratteriAnagrafica(String value) {
		// The first character must be a digit, A-Z, '-' or a double quote. The rest may also hold
		// the listed punctuation and accented capitals. Lower case is never accepted.
		String pattern =
			"([0-9A-Z\\-]|\"){1}([0-9A-Z&]|'|\\-|\\.|,|\\s|/|°|\\^|\\(|\\)|À|È|É|Ì|Ò|Ù|Ü|\"|\\\\|\\||\\+)*";
		return value.matches(pattern);
	}

	/**
	 * Verifica se il codice campo è formalmente corretto.
	 * 
	 * @param codiceCampo codice del campo da controllare
	 * @return true se corretto, false altrimenti (e per qualsiasi eccezione).
	 */
	public static boolean isCodiceCampoFormalmenteCorretto(String codiceCampo) {
		try {
			// se record A o B il campo è corretto per definizione
			if (Util.isCodiceCampoRecordA_B(codiceCampo)) {
				return true;
			}
			int length = codiceCampo.length();
			// Codes other than those of record A or B must be 8 or 16 chars. The Campo constructor
			// does the rest of the check by throwing.
			if (length != 8 && length != 16) {
				return false;
			}
			new Campo(codiceCampo, "");
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Determina se il campo appartiene al record A o record B.
	 * 
	 * @param codiceCampo codice del campo da controllare
	 * @return true se campoA o campoB, falso altrimenti
	 */
	public static boolean isCodiceCampoRecordA_B(String codiceCampo) {
		try {
			int length = codiceCampo.length();
			// "#A.." and "#B.." of length 4, or any 3-character code starting with '#', 'A' or
			// 'B', count as record A or B.
			if (length == 4 && codiceCampo.startsWith("#")) {
				String rec = codiceCampo.substring(1, 2);
				if (rec.equals("A") || rec.equals("B")) {
					return true;
				}
			}
			if (length == 3 && (codiceCampo.startsWith("#") || codiceCampo.startsWith("A") || codiceCampo.startsWith("B"))) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 
	 * Determina se la stringa contiene un range oppure no.
	 * 
	 * @param vincoli
	 * @return
	 */
	public static boolean containRangeNumericoOAN(String vincoli) {
		if (vincoli != null && vincoli.contains("-")) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Determina se la stringa contiene un range alfanumerico oppure no.
	 * 
	 * @param vincoli
	 * @return
	 */
	public static boolean containRangeAN(String vincoli) {
		// Needs a letter, '|' or '0', then digits, on both sides of a dash. Example: "D1-D10" and
		// "01-05" match; "1-5" does not.
		final String regExRangeAN = ".*[A-Za-z|0][0-9]+[\\-][A-Za-z|0][0-9]+.*";
		if (vincoli.matches(regExRangeAN)) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * Determina se la stringa è di tipo alfabetico oppure no.
	 * 
	 * @param valore
	 * @return
	 */
	public static boolean isStringAlfabetica(String valore) {
		final String regExAlfa = "[A-Za-z]+";

		if (valore.matches(regExAlfa)) {
			return true;
		}

		return false;
	}

	/**
	 * 
	 * Controlla i vincoli. Se trova il range alfanumerico(D1-D10) allora procede ad
	 * una sua trasformazione in vincoli "formalizzati" (ossia in (D1,D2,D3,.....,D9,D10)).
	 * 
	 * @param vincoli
	 * @return
	 */
	public static String trasformaVincoliConRangeAN(String vincoli) {
		String[] listaValoriAmmessi = null;
		String valoriTrasf = "";
		if (Util.containRangeNumericoOAN(vincoli)) {
			// spezzo i vincoli con , e trasformo ogni token se contiene un range alfanumerico in una sequenza di codici
			// ammessi
			listaValoriAmmessi = vincoli.split(",");
			for (String valoreAmmesso : listaValoriAmmessi) {
				if (Util.containRangeNumericoOAN(valoreAmmesso)) {
					valoriTrasf += Util.trasformaRangeAN(valoreAmmesso) + ",";
				} else {
					valoriTrasf += valoreAmmesso + ",";
				}
			}
			valoriTrasf = valoriTrasf.substring(0, valoriTrasf.length() - 1);
		} else {
			valoriTrasf = vincoli;
		}

		return valoriTrasf;
	}

	/**
	 * 
	 * Trasforma il range alfanumerico singolo(D1-D10) in vincoli "formalizzati" (ossia in (D1,D2,D3,.....,D9,D10)).
	 * 
	 * @param rangeAN
	 * @return
	 */
	public static String trasformaRangeAN(String rangeAN) {
		String rangeTrasf = rangeAN;
		int startRange = 0;
		int endRange = 0;
		String prefix = "";
		String valoreTrasf = "";
		final String R1 = "-";

		// Only the first character gives the prefix, so "AB1-AB3" cannot be parsed. A numeric
		// first character means plain numbers. Example: "D1-D3" gives "D1,D2,D3"; "01-03" gives
		// "01,02,03".
		String[] estremiRange = rangeTrasf.split(R1);
		// se uno dei due estremi di range ha lunghezza inferiore a due ritorno il valore del range...
		// potrebbe trattarsi di stringa alfabetica...lascio al metodo chiamante la responsabilita di
		// gestire la stringa
		if (estremiRange[0].length() < 2 || estremiRange[1].length() < 2) {
			return rangeAN;
		}
		prefix = rangeTrasf.substring(0, 1);
		if (prefix.equalsIgnoreCase("0") || Util.isStringAlfabetica(prefix)) {
			startRange = Integer.parseInt(estremiRange[0].substring(1));
			endRange = Integer.parseInt(estremiRange[1].substring(1));
		} else if (Util.isNumericoAssoluto(prefix)) {
			prefix = "";
			startRange = Integer.parseInt(estremiRange[0]);
			endRange = Integer.parseInt(estremiRange[1]);
		}
		for (int i = startRange; i <= endRange; i++) {
			if (i == endRange) {
				valoreTrasf += prefix + i;
			} else {
				valoreTrasf += prefix + i + ",";
			}
		}
		return valoreTrasf;
	}

	/**
	 * 
	 * Esegue la chiamata al processo passato come parametro.
	 * 
	 * @param np
	 * @return
	 */
	public static int handleExt(String np) {
		// Returns the exit code. -1111 means the command could not start, and 0 is returned on
		// interrupt too. Output streams are never read, so a process that writes a lot can block.
		Runtime r = null;
		Process p = null;
		boolean ex = false;
		try {
			r = Runtime.getRuntime();
			p = r.exec(np);
			ex = true;
		} catch (Exception e) {
			ex = false;
			return -1111;
		}
		if (ex) {
			try {
				int exitCode = p.waitFor();
				p.destroy();
				return exitCode;
			} catch (InterruptedException e) {
				e.printStackTrace();
				return 0;
			}
		}
		return 0;
	}

	public static Map<String, String> normalizeMap(Map<String, String> documentoMap) {
		// A TreeMap returns the keys sorted, whatever order the input map had.
		Map<String, String> newMap = new TreeMap<String, String>();

		Iterator<String> it1 = documentoMap.keySet().iterator();
		while (it1.hasNext()) {
			String campo = it1.next();
			String value = documentoMap.get(campo);
			String convertedValue = new String("");
			char[] chars = value.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char oldChar = chars[i];
				String oldCharString = new String(new char[] { oldChar });
				String newCharString = oldCharString;
				// getBytes uses the platform charset, so which chars count as multi-byte depends
				// on the JVM. Accents are removed first; anything still outside ASCII becomes '?'.
				if (oldCharString.getBytes().length > 1) {
					newCharString = stripAccents(oldCharString);
					if (newCharString.equals(oldCharString)) {
						newCharString = stripLatin1Supplements(oldCharString);
					}
					LiquidazioneLogger.info("Char diacritico maggiore di 1 byte, verrà sostituito: " + oldCharString + " > " + newCharString);
				}
				convertedValue = convertedValue + newCharString;
			}
			String newValue = value;
			if (!value.equals(convertedValue)) {
				newValue = convertedValue;
			}
			newMap.put(campo, newValue);
		}

		return newMap;
	}

	public static String stripLatin1Supplements(String value) {
		StringBuilder sb = new StringBuilder(value);
		for (int i = 0; i < sb.length(); i++) {
			if (Character.UnicodeBlock.of(sb.charAt(i)) != Character.UnicodeBlock.BASIC_LATIN) {
				sb.setCharAt(i, '?');
			}
		}
		return sb.toString();
	}

	public static String stripAccents(String s) {
		s = Normalizer.normalize(s, Normalizer.Form.NFD);
		s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
		return s;
	}

	/**
	 * 
	 * Somma i double scritti come stringhe.
	 * 
	 * @param a
	 * @return
	 */
	public static double sommaDouble(String... a) {
		BigDecimal tot = new BigDecimal(0);
		for (String arg : a) {
			// new BigDecimal(String) keeps the decimal digits exactly and needs '.' as the
			// separator; a comma throws NumberFormatException.
			tot = new BigDecimal(arg).add(tot);
		}
		return tot.doubleValue();
	}

	public static double sommaDouble(double... a) {
		BigDecimal tot = new BigDecimal(0);
		for (double arg : a) {
			// new BigDecimal(double) takes the exact binary value, so 0.1 adds its full binary
			// expansion.
			tot = new BigDecimal(arg).add(tot);
		}
		return tot.doubleValue();
	}

	public static double moltiplicaDouble(String... a) {
		BigDecimal tot = new BigDecimal(1);
		for (String arg : a) {
			tot = new BigDecimal(arg).multiply(tot);
		}
		return tot.doubleValue();
	}

	public static double moltiplicaDouble(double... a) {
		BigDecimal tot = new BigDecimal(1);
		for (double arg : a) {
			tot = new BigDecimal(arg).multiply(tot);
		}
		return tot.doubleValue();
	}

	public static double sottraiDouble(String a, String b) {
		return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
	}

	public static double sottraiDouble(double a, double b) {
		return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
	}

	/**
	 * 
	 * Ritorna true se l'url esiste.
	 * 
	 * @param url
	 * @return
	 */
	public static boolean esisteUrlConnection(String url) {
		try {
			// Success means the stream opened. It is never closed, and errors only print a stack
			// trace.
			URLConnection urlConn = (new URL(url)).openConnection();
			urlConn.getInputStream();
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Serve per calcolare i font dinamici dato un range.
	 * 
	 * @param lenString
	 * @param a
	 * @param b
	 * @param c
	 * @param d
	 * @return
	 */
	public static int calcolaFontDinamico(int lenString, float a, float b, float c, float d) {
		// Linear map from length range a..c to size range b..d. Example: with a=10, b=12, c=30,
		// d=8, a length of 20 gives 10. a equal to c divides by zero.
		return Math.round(((lenString - a) / (c - a)) * (d - b) + b);
	}

	public static String latinExtenderToEnglish(String s) {
		String normalizedText = Normalizer.normalize(s, Normalizer.Form.NFD);
		Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
		String englishText = pattern.matcher(normalizedText).replaceAll("");

		return englishText;
	}

	/**
	 * 
	 * Formatta il file xml con un carattere tab per ogni livello a partire
	 * dalla radice dove alla fine si ha:
	 * 
	 * <Modello770Semplificato>
	 * 		<Frontespizio>
	 * 			<ImpegnoPres>1</ImpegnoPres>
	 * 			<DataImpegno>20032017</DataImpegno>
	 * 			<CFCaricaIscFt>00000000000</CFCaricaIscFt>
	 * 			<TipoSogg>2</TipoSogg>
	 * 			<Cod_Sede>1</Cod_Sede>
	 * 			<NumEsibCor>1</NumEsibCor>
	 * 			<ProtDichiarazioneOrig>2778001212312</ProtDichiarazioneOrig>
	 * 		</Frontespizio>
	 * 
	 * @param content
	 * @return
	 */
	public static String formattaXML(String content) {
		String outputStr = "";
		try {
			// Whitespace between tags is removed first, so the indenter starts from a flat
			// document.
			content = content.replaceAll(">\\s+<", "><").trim();
			ByteArrayInputStream inputStream = new ByteArrayInputStream(content.getBytes());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// nessuna risoluzione di entità o DTD esterni
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(inputStream);
			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "1");
			StringWriter stringWriter = new StringWriter();
			transformer.transform(new DOMSource(document), new StreamResult(stringWriter));
			// Indentation is one space per level, and then every space becomes a tab, including
			// spaces inside text values. Any failure returns null.
			outputStr = stringWriter.toString().replaceAll(" ", "\t");
		} catch (Exception e) {
			return null;
		}
		return outputStr;
	}

	/**
	 * 
	 * Legge un file .csv e ne ritorna il contenuto
	 * in una matrice di stringhe.
	 * 
	 * @param filePath
	 * @return
	 * @throws IOException
	 */
	public static String[][] readCSV(String filePath) throws IOException {
		// Two passes over the file: the first counts rows and takes the column count from the
		// first line, the second fills the grid. Extra columns are dropped, and rows with a single
		// value come out all empty.
		BufferedReader reader = new BufferedReader(new FileReader(filePath));
		String line;
		int rowCount = 0;
		int colCount = 0;
		while ((line = reader.readLine()) != null) {
			String[] values = line.split(";"); // separatore ;
			if (rowCount == 0) {
				colCount = values.length;
			}
			rowCount++;
		}
		reader.close();
		String[][] data = new String[rowCount][colCount];
		reader = new BufferedReader(new FileReader(filePath));
		int currentRow = 0;
		while ((line = reader.readLine()) != null) {
			String[] values = line.split(";");
			for (int i = 0; i < colCount; i++) {
				if (values.length > 1 && i < values.length) {
					data[currentRow][i] = values[i];
				} else {
					data[currentRow][i] = "";
				}
			}
			currentRow++;
		}
		reader.close();
		return data;
	}

}
