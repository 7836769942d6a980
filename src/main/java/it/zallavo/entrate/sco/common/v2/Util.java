/*
 * Static helpers used by record-validation code: fixed-width padding and truncation (formNum,
 * formStr), Italian-style number strings with comma decimals and dot thousands, checks and
 * comparisons on ddMMyyyy dates, constraint strings such as "1-5,7" or "A01-A03" that are expanded
 * or tested for membership, and tax-code and VAT-number checks passed to external validators. Most
 * methods are independent and keep no state. Many checks reduce a field to a string and then call
 * isNonValorizzato, isNumericoAssoluto, valoreDouble or formNum. The date comparisons rebuild
 * ddMMyyyy strings as yyyyMMdd integers. The only shared state is the public static CF_FORNITORE.
 */
package it.zallavo.entrate.sco.common.v2;

import it.zallavo.entrate.aru00.util.legacy.CodiceFiscale;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.PIVA;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.Campo;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;
import it.zallavo.talvalix.anagrafico.ctrlCFPiva.U1CkPartitaIva;
import it.zallavo.utility.UCheckNum;

import java.io.FileNotFoundException;
import java.io.IOException;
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

public class Util {

	/**
	 * Starts empty; being public, static and non-final, it can be reassigned by any code in the
	 * JVM, and every reader sees the change.
	 */
	public static String CF_FORNITORE = "";

	/**
	 * Breaks riga into lines of about dove chars. It cuts at the last space at or before dove,
	 * inserts '\n', trims the rest and recurses while the rest is still at least dove long.
	 * Example: accapo(10, "alpha beta gamma delta") cuts at index 10, leaving "gamma delta" (11
	 * chars); that cuts at index 5, giving "alpha beta\ngamma\ndelta".
	 */
	public static String accapo(int dove, String riga) {
		String out = "";
		if (dove >= riga.length()) {
			out = riga;
		} else {
			int taglio = riga.lastIndexOf(' ', dove);
			int lfPresente = riga.lastIndexOf('\n', dove);
			// With no space before dove, or only one at index 0, the cut falls exactly at dove,
			// even inside a word.
			if (taglio == 0 || taglio == -1) {
				taglio = dove;
			}
			// A newline at or before dove wins over any space; the rest then starts with that
			// '\n', which trim removes, so the inserted '\n' takes its place instead of doubling
			// it.
			if (lfPresente >= 0) {
				taglio = lfPresente;
			}
			if (riga.length() - taglio >= dove) {
				out = new StringBuffer(riga.substring(0, taglio)).append("\n").append(accapo(dove, riga.substring(taglio, riga.length()).trim())).toString();
			} else {
				out = new StringBuffer(riga.substring(0, taglio)).append("\n").append(riga.substring(taglio, riga.length()).trim()).toString();
			}
		}
		return out;
	}

	/**
	 * Inserts '.' every three digits in the integer part of a comma-decimal string, walking right
	 * to left from the comma (or from the end), and copies the decimals unchanged. Example:
	 * "-1234567,89" builds ".567", then ".234.567", then prefixes "-1" and appends ",89", giving
	 * "-1.234.567,89". Input that numerico rejects is logged and becomes "0".
	 */
	public static String aggiungiMigliaia(String num) {
		if (numerico(num)) {
			String out = new String();
			int pos = num.indexOf(",");
			for (int i = (pos > 0 ? pos : num.length()); i > 0; i = i - 3) {
				// The second test stops a group from starting right after a leading minus, so
				// "-123456" becomes "-123.456" rather than "-.123.456".
				if (i - 3 <= 0 || (i - 3 == 1 && num.charAt(0) == '-')) {
					return new StringBuffer(num.substring(0, i)).append(out)
							.append(pos > 0 ? num.substring(pos, num.length()) : "").toString();
				} else {
					out = new StringBuffer(".").append(num.substring(i - 3, i)).append(out).toString();
				}
			}
		}
		LiquidazioneLogger.info("Errore nella conversione delle migliaia del numero:" + num);
		return "0";
	}

	/**
	 * Keeps the higher of two return codes, so a severity can only rise across successive checks.
	 */
	public static int aggRc(int rc, int rc_new) {
		if (rc_new > rc)
			return rc_new;
		return rc;
	}

	/**
	 * Scales by 10^decimali, rounds with Math.round and scales back: 3.14159 with 2 decimals
	 * becomes 314.159, then 314, then 3.14. Math.round rounds halves upward, so -2.5 gives -2.
	 */
	public static double arrotondaDecimali(double valore, int decimali) {
		double fattore = Math.pow(10, new java.lang.Integer(decimali).doubleValue());
		return (double) Math.round(valore * fattore) / fattore;
	}

	/**
	 * Parses with valoreDouble, where a comma is accepted and unparsable text counts as 0, rounds
	 * as the double overload does, and prints Italian style: whole values with no decimals, others
	 * with ',' as the separator.
	 */
	public static String arrotondaDecimali(String valore, int decimali) {
		String out = "";
		double dx = valoreDouble(valore);
		double fattore = Math.pow(10, new java.lang.Integer(decimali).doubleValue());
		dx = (double) Math.round(dx * fattore) / fattore;
		long ix = (new Double(dx)).longValue();
		// A whole value is printed through its long form, so 7.0 becomes "7" and never "7,0".
		if (ix == dx) {
			out = new StringBuilder().append(ix).toString();
		} else {
			out = (new StringBuilder().append(dx)).toString();
			out = out.replace('.', ',');
		}

		// Double.toString uses scientific notation for large magnitudes; this rebuilds plain
		// digits for a positive exponent. Example: 12345678.5 prints as "1,23456785E7"; f is 7, so
		// the first digit, the next seven digits, ',' and "5" give "12345678,5".
		int i = out.indexOf("E");
		if (i > 0) {
			int f = Integer.parseInt(out.substring(i + 1));
			out = new StringBuilder(String.valueOf(out.charAt(0))).append(out.substring(2, f + 2)).append(',')
					.append(out.substring(f + 2, i)).toString();
		}
		return out;
	}

	/**
	 * Pads the rounded string with trailing zeros so the decimals are written in full: "3,5" with
	 * 2 decimals becomes "3,50", and a whole "7" becomes "7,00". When the comma's index equals
	 * decimali, the string is returned as it is.
	 */
	public static String arrotondaDecimaliCOBOL(String valore, int decimali) {
		String out = arrotondaDecimali(valore, decimali);
		int posV = out.indexOf(',');
		// Digits after the comma, e.g. 1 for "3,5"; decimali minus this many zeros are appended.
		int posVdalFondo = out.length() - posV - 1;
		if (posV == decimali) {
			return out;
		} else if (posV < 0) {
			out = new StringBuilder(String.valueOf(out)).append(",").append(formStr(decimali, "", '0', 'R')).toString();
		} else {
			out = new StringBuilder(String.valueOf(out)).append(formStr(decimali - posVdalFondo, "", '0', 'R')).toString();

		}
		return out;
	}

	/**
	 * Replaces whatever follows the last '.' of the whole string, or appends the extension if
	 * there is no '.': "report.txt" with "csv" gives "report.csv". The search is not limited to
	 * the file-name part, so a dot in a directory name counts.
	 */
	public static String cambiaEstensione(String nomeFile, String nuovaEstensione) {
		int p = nomeFile.lastIndexOf('.');
		if (p < 0) {
			return new StringBuffer(nomeFile).append(".").append(nuovaEstensione).toString();
		}
		return new StringBuffer(nomeFile.substring(0, p)).append(".").append(nuovaEstensione).toString();
	}

	/**
	 * Returns -1 for equal strings. When the lengths differ it returns the shorter length,
	 * wherever the first difference is; otherwise it returns the index of the first differing
	 * char. compare("abc","abd") is 2, and compare("xbc","abcd") is 3.
	 */
	public static int compare(String s1, String s2) {
		int l1 = s1.length();
		int l2 = s2.length();
		if (l1 != l2) {
			return (l1 > l2 ? l2 : l1);
		}
		for (int i = 0; i < l1; i++) {
			if (s1.charAt(i) != s2.charAt(i))
				return i;
		}
		return -1;
	}

	/**
	 * Counts the values in the inclusive field range primo..ultimo that isNonValorizzato does not
	 * treat as empty (blank or all zeros). A range with primo > ultimo gives 0.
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
	 * Counts occurrences of c strictly after pos. The loop bound is the trimmed length while
	 * indexing is on s itself, so with leading whitespace the last chars of s are not examined.
	 */
	public static int contaCaratteri(String s, char c, int pos) {
		int contatore = 0;
		for (int i = pos + 1; i < s.trim().length(); i++) {
			if (s.charAt(i) == c)
				contatore++;
		}
		return contatore;
	}

	/**
	 * Tallies records by their first byte: 'A' increments ctrRecZ[0] and 'Z' increments
	 * ctrRecZ[25]; any other first byte is ignored. The caller's array is updated in place and
	 * returned, so counts build up across calls. It needs 26 slots, and an empty record throws.
	 */
	public static int[] contaRec(Vector<byte[]> memoRec, int[] ctrRecZ) {
		for (byte[] record : memoRec) {
			int i = record[0] - 'A';
			if (i >= 0 && i <= 25) {
				ctrRecZ[i]++;
			}
		}
		return ctrRecZ;
	}

	/**
	 * Tells whether the period from data1 to data2 (both ddMMyy) spans exactly one year. data2 is
	 * moved to the next day, its year is lowered by one, and the result must equal data1. Example:
	 * data2 "311222" becomes "010123" and then "010122", so data1 must be "010122".
	 */
	public static boolean controllaPeriodoImposta(String data1, String data2) {
		int giorno = 0;
		int mese = 0;
		int anno = 0;

		int giornomese = 0;
		giorno = Integer.parseInt(data2.substring(0, 2));
		mese = Integer.parseInt(data2.substring(2, 4));
		anno = Integer.parseInt(data2.substring(4, 6));

		switch (mese) {
		case 4:
		case 6:
		case 9:
		case 11:
			giornomese = 30;
			break;
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			giornomese = 31;
			break;
		case 2:
			// Leap years are judged only by whether the two-digit year is divisible by 4.
			if ((anno % 4) == 0 && anno != 1900)
				giornomese = 29;
			else
				giornomese = 28;
			break;
		}

		if (giorno == giornomese) {
			giorno = 1;
			if (mese == 12) {
				mese = 1;
				anno++;
			} else
				mese++;
		} else
			giorno++;

		anno--;

		data2 = new StringBuilder(String.valueOf(formNum(2, giorno))).append(formNum(2, mese)).append(formNum(2, anno)).toString();

		// A period starting on 29 February is accepted when the computed start is 28 February or 1
		// March: data1 "290220" with data2 "280221" computes "010320", which equals "0103" + 20.
		if (new StringBuilder(String.valueOf(data1.substring(0, 2))).append(data1.substring(2, 4)).toString().equals("2902")) {
			if (data2.equals((new StringBuilder("2802").append(anno)).toString())
					|| data2.equals((new StringBuilder("0103").append(anno)).toString()))
				return true;
			else
				return false;
		} else
			return data1.equals(data2);
	}

	/**
	 * Matches s against a layout f of the same length. Where f has 'C' the char must not be a
	 * digit, where it has 'N' it must be a digit, and any other layout char accepts anything:
	 * "CCNN" accepts "AB12" and rejects "A112".
	 */
	public static boolean controllaStruttura(String f, String s) {
		if (f.length() != s.length())
			return false;

		for (int i = 0; i < f.length(); i++) {
			if (f.charAt(i) == 'C' && Character.isDigit(s.charAt(i)))
				return false;
			if (f.charAt(i) == 'N' && !Character.isDigit(s.charAt(i)))
				return false;
		}
		return true;
	}

	public static boolean controlloCF(String s) {
		return CodiceFiscale.isCF(s);
	}

	public static boolean controlloCFlegacy(String s) {
		return CodiceFiscaleLegacy.isCF(s);
	}

	/**
	 * Accepts only an 11-char trimmed value for which a PIVA built with mode 'F' returns code 0.
	 * controlloPI applies the same rule with mode 'I'.
	 */
	public static boolean controlloCN(String s) {
		String cf = s.trim();
		if (cf.length() == 11) {
			PIVA p = new PIVA(cf, 'F');
			if (p.getPIVACodiceRitorno() == 0)
				return true;
		}
		return false;
	}

	public static boolean controlloData(String s) {
		return new DataTalvalix(s).getOk();
	}

	public static boolean controlloData(String s, int min, int max) {
		return new DataTalvalix(s, min, max).getOk();
	}

	public static boolean controlloMeseAnno(String data) {
		return controlloMeseAnno(data, 1900, 2100);
	}

	/**
	 * Checks an MMyyyy string. "0" and an all-zero six-char value are valid and stand for no date.
	 * Otherwise the month must be 1 to 12 and the year must lie within minAnno..maxAnno. Non-digit
	 * content makes parseInt throw NumberFormatException, which is not caught here.
	 */
	public static boolean controlloMeseAnno(String data, int minAnno, int maxAnno) {
		data = data.trim();
		if (data.equals("0"))
			return true;

		if (data.length() != 6)
			return false;

		int mese = Integer.parseInt(data.substring(0, 2));
		int anno = Integer.parseInt(data.substring(2, 6));

		if (mese + anno == 0)
			return true;

		if (mese > 0 && mese < 13 && anno >= minAnno && anno <= maxAnno) {
			return true;
		}
		return false;
	}

	public static boolean controlloPI(String s) {
		String cf = s.trim();
		if (cf.length() == 11) {
			PIVA p = new PIVA(cf, 'I');
			if (p.getPIVACodiceRitorno() == 0)
				return true;
		}
		return false;
	}

	/**
	 * Validates a 17-char transmission protocol together with the six-char declaration number tied
	 * to it. The protocol is read as yy MM dd HH mm ss plus a five-digit sequence:
	 * "23051510304500001" gives date "15052023", time 10:30:45 and sequence 00001. A blank or
	 * all-zero protocol counts as absent, and only then may the declaration number be blank or
	 * "000000".
	 */
	public static boolean controlloProtocolloTelematico(String protocollo, String progr_dich, String annoDich) {
		boolean protOK = true;

		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";
		boolean protAss = false;
		if (protocollo.trim().length() == 17) {
			if (protocollo.equals("00000000000000000"))
				protAss = true;
			else {
				// Reorders the yyMMdd prefix into ddMM20yy so that controlloData can check it as a
				// ddMMyyyy date.
				data_invio = new StringBuilder(String.valueOf(protocollo.substring(4, 6))).append(protocollo.substring(2, 4)).append("20")
						.append(protocollo.substring(0, 2)).toString();

				ora_invio = protocollo.substring(6, 8);
				min_invio = protocollo.substring(8, 10);
				sec_invio = protocollo.substring(10, 12);

				num_invio = protocollo.substring(12, 17);

				// Besides failing the calendar check, the date is rejected when it is all zeros,
				// or when day and month are zero and the year equals annoDich.
				if (!isNumericoAssoluto(data_invio) || data_invio.equals("00000000")
						|| data_invio.equals((new StringBuilder("0000").append(annoDich)).toString()) || !controlloData(data_invio)) {
					protOK = false;
				} else if (!isNumericoAssoluto(ora_invio) || valoreDouble(ora_invio) > 47)
					protOK = false;
				else if (!isNumericoAssoluto(min_invio) || valoreDouble(min_invio) > 59)
					protOK = false;
				else if (!isNumericoAssoluto(sec_invio) || valoreDouble(sec_invio) > 59)
					protOK = false;
				else if (!isNumericoAssoluto(num_invio) || valoreDouble(num_invio) == 0)
					protOK = false;
			}
		} else if (protocollo.trim().length() == 0)
			protAss = true;
		else
			protOK = false;

		// The declaration number must be six digits or blank; any other length, or non-digit
		// content, invalidates the pair.
		if (progr_dich.trim().length() == 6) {
			if (!isNumericoAssoluto(progr_dich) || (progr_dich.equals("000000") && !protAss))
				protOK = false;
		} else if (progr_dich.trim().length() == 0) {
			if (!protAss)
				protOK = false;
		} else
			protOK = false;

		return protOK;
	}

	
	
	/**
	 * Only these six uppercase accented vowels are rewritten, each as the plain vowel followed by
	 * an apostrophe; lowercase accented letters pass through unchanged.
	 */
	public static String convertiAccentate(String s) {
		s = replaceString(s, "À", "A'");
		s = replaceString(s, "È", "E'");
		s = replaceString(s, "Ì", "I'");
		s = replaceString(s, "Ò", "O'");
		s = replaceString(s, "Ù", "U'");
		s = replaceString(s, "É", "E'");
		return s;
	}

	/**
	 * Counts days inclusively, as the difference of the two getGiulianoAnno values plus one, so
	 * identical dates give 1 and a reversed pair gives zero or less.
	 */
	public static int countDays(String dataI, String dataF) {
		DataTalvalix dataTalvalix1 = new DataTalvalix(dataI);
		DataTalvalix dataTalvalix2 = new DataTalvalix(dataF);

		long giornatePeriodo = dataTalvalix2.getGiulianoAnno() - dataTalvalix1.getGiulianoAnno() + 1;
		return (new java.lang.Long(giornatePeriodo)).intValue();
	}

	/**
	 * Turns "d/m/yyyy" into "ddMMyyyy" by zero-padding day and month to two digits: "1/2/2023"
	 * gives "01022023". A string with no '/' makes substring throw.
	 */
	public static String dateWithoutSlash(String date) {
		int firstSlash = date.indexOf("/");
		int lastSlash = date.lastIndexOf("/");
		String firstToken = date.substring(0, firstSlash);
		String secondToken = date.substring(firstSlash + 1, lastSlash);
		String thirdToken = date.substring(lastSlash + 1);
		return (new StringBuffer(formNum(2, firstToken))).append(formNum(2, secondToken)).append(thirdToken).toString();
	}

	/**
	 * Rearranges "yyyy-MM-dd" into "ddMMyyyy". The separators are not checked, and any length
	 * other than 10 gives "".
	 */
	public static String dateXML2Telem(String date) {
		if (date.length() != 10)
			return "";
		return new StringBuilder(String.valueOf(date.substring(8))).append(date.substring(5, 7)).append(date.substring(0, 4)).toString();
	}

	/**
	 * True when any char has a code below the space, i.e. a control char such as tab or newline.
	 */
	public static boolean detectLowValueChars(String s) {
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) < 32) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true at the first field in the inclusive range that isNonValorizzato does not treat
	 * as empty; an empty range gives false.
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
	 * A code exists when its description is non-empty; an IOException while loading the codes is
	 * logged and reported as false.
	 */
	public static boolean esisteCodAtt(String codatt) {
		try {
			return (BaseTelem.getInstance().getDescCodAtt(codatt).length() != 0 ? true : false);
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività", e);
			return false;
		}
	}

	public static boolean esisteCodicePaeseEstero(String paese) {
		return new UtilizzaRisorsa("codicePaeseEstero").esisteCodice(paese);
	}

	public static boolean esisteComune(String comune) {
		return ComuniProvincia.esisteComune(comune);
	}

	/**
	 * With esistenza true every field in the inclusive range must be valued; with false every one
	 * must be empty. The first counterexample returns false, and an empty range returns true.
	 */
	public static boolean esistenzaTuttiCampi(RecordParser rp, int primo, int ultimo, boolean esistenza) {
		for (; primo <= ultimo; primo++) {
			if (esistenza && Util.isNonValorizzato(rp.prendiValore(primo)))
				return false;
			if (!esistenza && !Util.isNonValorizzato(rp.prendiValore(primo)))
				return false;
		}
		return true;
	}

	public static boolean esistenzaTuttiCampi(RecordParser rp, int[] codCampi, boolean esistenza) {
		for (int i = 0; i < codCampi.length; i++) {
			if (esistenza && Util.isNonValorizzato(rp.prendiValore(codCampi[i])))
				return false;
			if (!esistenza && !Util.isNonValorizzato(rp.prendiValore(codCampi[i])))
				return false;
		}
		return true;
	}

	public static boolean esisteOldCodAtt(String codatt) {
		return new UtilizzaRisorsa("oldCodAtt").esisteCodice(codatt);
	}

	/**
	 * "EE", "PS" and "FO" are accepted before any lookup and are compared after trimming; the
	 * lookup itself receives prov untrimmed.
	 */
	public static boolean esisteProvinciaNascita(String prov) {
		if (prov.trim().equals("EE"))
			return true;
		if (prov.trim().equals("PS"))
			return true;
		if (prov.trim().equals("FO"))
			return true;
		return new UtilizzaRisorsa("province_range").esisteCodice(prov);
	}

	/**
	 * A province passes when the resource knows it and its description does not contain "-1";
	 * esisteProvinciaResidenzaEstera applies the same test after accepting "EE".
	 */
	public static boolean esisteProvinciaResidenza(String prov) {
		UtilizzaRisorsa ur = new UtilizzaRisorsa("province_range");
		if (ur.esisteCodice(prov) && ur.getDescrizione(prov).indexOf("-1") < 0)
			return true;
		else
			return false;

	}

	public static boolean esisteProvinciaResidenzaEstera(String prov) {
		if (prov.trim().equals("EE"))
			return true;
		UtilizzaRisorsa ur = new UtilizzaRisorsa("province_range");
		if (ur.esisteCodice(prov) && ur.getDescrizione(prov).indexOf("-1") < 0)
			return true;
		else
			return false;
	}

	public static boolean esisteQualificaINPDAP(String codice) {
		return new UtilizzaRisorsa("qualificaINPDAP").esisteCodice(codice);
	}

	/**
	 * Formats with '.' as the decimal separator, no grouping and at most decimali fraction digits,
	 * dropping trailing zeros. DecimalFormat rounds half-even by default, so 1234.5678 with 2
	 * gives "1234.57" and 2.5 with 0 gives "2".
	 */
	public static String decimalFormatDouble(double valore, int decimali) {
		DecimalFormat df = new DecimalFormat("###.##");

		df.setMaximumFractionDigits(decimali);
		df.setGroupingUsed(false);

		DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
		otherSymbols.setDecimalSeparator('.');
		df.setDecimalFormatSymbols(otherSymbols);
		String convertedString;
		try {
			convertedString = df.format(valore);
			return convertedString;
		} catch (Exception e) {
			return String.valueOf(valore);
		}
	}

	/**
	 * Prints a double Italian style, with ',' as the decimal separator and no exponent. Values
	 * whose toString ends in ".0" go through the int cast, so 42.0 gives "42"; plain fractions
	 * swap '.' for ',', so -3.25 gives "-3,25".
	 */
	public static String format(double valore) {
		StringBuilder out = new StringBuilder("");
		StringBuilder s = new StringBuilder("");
		StringBuilder meno = new StringBuilder("");
		int fattore = 0;
		int i = 0;
		try {
			s.append(valore);
			if (s.substring(s.length() - 2, s.length()).equals(".0")) {
				out.append((int) valore);
			} else {

				// The sign is moved into meno, so the exponent handling below works on digits
				// only.
				if (s.charAt(0) == '-') {
					s.delete(0, 1);
					meno.append('-');
				}
				// For "1.23456785E7", fattore is 7 and i is 10: the first digit, the next seven
				// digits and ",5" give "12345678,5". When the mantissa ends exactly at the
				// exponent, as in "1.2345678E7", no comma is added.
				i = s.indexOf("E");
				if (i > 0) {
					fattore = Integer.parseInt(s.substring(i + 1));
					out = meno.append(s.charAt(0)).append(s.substring(2, fattore + 2)).append(fattore + 2 == i ? ""
							: new StringBuilder(String.valueOf((char) 44)).append(s.substring(fattore + 2, i)).toString());
				} else {
					out = new StringBuilder(String.valueOf(valore).replace('.', ','));
				}
			}
		} catch (Exception e) {
			// Reached when the mantissa has fewer digits than the exponent needs and substring
			// throws. "1.0E7" keeps "1" and "0" and then adds formNum(2 + 7 - 3, 0), six zeros,
			// giving "10000000".
			out = meno.append(s.charAt(0)).append(s.substring(2, i)).append(formNum(2 + fattore - i, 0));
		}
		return out.toString();
	}

	/**
	 * Returns a dot-decimal string, prefixed with "E" as a marker when Float cannot parse it:
	 * "12,5" gives "12.5" and "abc" gives "Eabc". Anything Float accepts, such as "1e3" or "NaN",
	 * passes unmarked.
	 */
	public static String formattaN(String st) {
		String st1 = st.trim().replace(',', '.');

		try {
			new Float(st1);
		} catch (NumberFormatException e) {
			st1 = new StringBuilder("E").append(st1).toString();
		}
		return st1;
	}

	public static String formNum(int l, int i) {
		return formNum(l, String.valueOf(i));
	}

	public static String formNum(int l, long i) {
		return formNum(l, String.valueOf(i));
	}

	/**
	 * Left-pads si with '0' to length l, or keeps only the first l chars when si is longer:
	 * formNum(5, "42") is "00042" and formNum(2, "2023") is "20". A sign gets no special
	 * treatment, so formNum(4, -5) gives "00-5"; an empty si gives l zeros.
	 */
	public static String formNum(int l, String si) {
		char[] vchar;
		int li = si.length();
		if (li == l) {
			return si;
		}
		if (li < l) {
			vchar = new char[l];
		} else {
			return si.substring(0, l);
		}
		for (int c = 0; c < l; c++) {
			vchar[c] = (c < (l - li) ? '0' : si.charAt(c - (l - li)));
		}
		return new String(vchar);
	}

	/**
	 * The char argument is passed on as the alignment flag ('R' or 'L'), and the fill is always a
	 * space.
	 */
	public static String formStr(int l, String valore, char riemp) {
		return formStr(l, valore, ' ', riemp);
	}

	/**
	 * Fits valore to exactly l chars. Shorter values are padded with charDiRiemp after them for
	 * 'R' or before them for 'L'; longer values keep their left part for 'R' or their right part
	 * for 'L'. formStr(5, "ab", '*', 'L') is "***ab", and formStr(3, "abcdef", ' ', 'L') is "def".
	 * A null valore counts as empty.
	 */
	public static String formStr(int l, String valore, char charDiRiemp, char allineaRiemp) {

		StringBuilder valoreBuilder = null;
		StringBuilder rc = null;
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
			if (allineaRiemp == 'R')
				rc = valoreBuilder.append(bb);
			if (allineaRiemp == 'L')
				rc = bb.append(valoreBuilder);
		} else {
			if (allineaRiemp == 'R')
				rc = valoreBuilder.delete(l, li);
			if (allineaRiemp == 'L')
				rc = valoreBuilder.delete(0, li - l);
		}
		// When the length differs and allineaRiemp is neither 'R' nor 'L', rc is still null here
		// and this call throws NullPointerException.
		return rc.toString();
	}

	/**
	 * Expands "1-3,7" into {1, 2, 3, 7}, keeping the order and any duplicates. A reversed range
	 * such as "5-3" adds nothing, and a token whose '-' is at index 0 is parsed as a single
	 * negative number.
	 */
	public static int[] generaValoriDaRange(String s) {
		Vector<Object> v = new Vector<Object>();
		StringTokenizer st = new StringTokenizer(s, ",");

		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			int da;
			int a;
			if (p > 0) {
				da = Integer.parseInt(item.substring(0, p));
				a = Integer.parseInt(item.substring(p + 1, item.length()));
				for (int j = da; j <= a; j++) {
					v.add(Integer.valueOf(j));
				}
			} else {
				v.add(Integer.valueOf(Integer.parseInt(item)));
			}
		}
		int[] out = new int[v.size()];
		for (int i = 0; i < v.size(); i++) {
			out[i] = ((Integer) (v.elementAt(i))).intValue();
		}

		return out;
	}

	/**
	 * Today's date as ddMMyyyy in the default time zone; all three formats read the same Date, so
	 * the parts agree.
	 */
	public static String getDataCorrente() {
		Date dateNow = new Date();

		DateFormat dfGiorno = new SimpleDateFormat("dd");
		DateFormat dfMese = new SimpleDateFormat("MM");
		DateFormat dfAnno = new SimpleDateFormat("yyyy");

		return new StringBuilder(String.valueOf(dfGiorno.format(dateNow))).append(dfMese.format(dateNow)).append(dfAnno.format(dateNow)).toString();
	}

	/**
	 * The same date as a yyyyMMdd number, so a later date is always a larger long.
	 */
	public static long getDataCorrenteRovesciataNumerica() {
		Date dateNow = new Date();

		DateFormat dfGiorno = new SimpleDateFormat("dd");
		DateFormat dfMese = new SimpleDateFormat("MM");
		DateFormat dfAnno = new SimpleDateFormat("yyyy");

		return Long.parseLong(new StringBuilder(String.valueOf(dfAnno.format(dateNow))).append(dfMese.format(dateNow))
				.append(dfGiorno.format(dateNow)).toString());
	}

	/**
	 * Uppercases first and then accepts only 'A' to 'Z'; accented letters, digits, spaces and the
	 * empty string give false.
	 */
	public static boolean isAlfabetico(String s) {
		char[] sArray;
		if (s.length() == 0)
			return false;
		sArray = s.toUpperCase().toCharArray();
		for (int i = 0; i < sArray.length; i++) {
			if (sArray[i] < 'A' || sArray[i] > 'Z') {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each ddMMyyyy date is rebuilt as a yyyyMMdd integer, so numeric order matches date order. A
	 * date whose length is not 8 stays 0 and sorts before every real date. Both ends of the range
	 * are inclusive, and non-digit content makes parseInt throw. The four comparison methods below
	 * use the same conversion and the same zero default.
	 */
	public static boolean isData1compresatraData2eData3(String data1, String data2, String data3) {

		int dataInizio, dataFine;
		int dataCorrente = dataInizio = dataFine = 0;

		if (data1.length() == 8) {
			dataCorrente = Integer.parseInt((new StringBuilder(String.valueOf(data1.substring(4, 8)))).append(data1.substring(2, 4))
					.append(data1.substring(0, 2)).toString());
		}
		if (data2.length() == 8) {
			dataInizio = Integer.parseInt((new StringBuilder(String.valueOf(data2.substring(4, 8)))).append(data2.substring(2, 4))
					.append(data2.substring(0, 2)).toString());
		}
		if (data3.length() == 8) {
			dataFine = Integer.parseInt((new StringBuilder(String.valueOf(data3.substring(4, 8)))).append(data3.substring(2, 4))
					.append(data3.substring(0, 2)).toString());
		}

		if (dataCorrente >= dataInizio && dataCorrente <= dataFine) {
			return true;
		}

		return false;
	}

	public static boolean isData1minoreUgualeData2(String data1, String data2) {

		int dataInizio, dataFine;
		dataInizio = dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt((new StringBuilder(String.valueOf(data1.substring(4, 8)))).append(data1.substring(2, 4))
					.append(data1.substring(0, 2)).toString());
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt((new StringBuilder(String.valueOf(data2.substring(4, 8)))).append(data2.substring(2, 4))
					.append(data2.substring(0, 2)).toString());
		}

		if (dataInizio <= dataFine) {
			return true;
		}
		return false;
	}

	public static boolean isData1MaggioreUgualeData2(String data1, String data2) {

		int dataInizio, dataFine;
		dataInizio = dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt((new StringBuilder(String.valueOf(data1.substring(4, 8)))).append(data1.substring(2, 4))
					.append(data1.substring(0, 2)).toString());
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt((new StringBuilder(String.valueOf(data2.substring(4, 8)))).append(data2.substring(2, 4))
					.append(data2.substring(0, 2)).toString());
		}

		if (dataInizio >= dataFine) {
			return true;
		}
		return false;
	}

	public static boolean isData1MinoreData2(String data1, String data2) {

		int dataInizio, dataFine;
		dataInizio = dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt((new StringBuilder(String.valueOf(data1.substring(4, 8)))).append(data1.substring(2, 4))
					.append(data1.substring(0, 2)).toString());
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt((new StringBuilder(String.valueOf(data2.substring(4, 8)))).append(data2.substring(2, 4))
					.append(data2.substring(0, 2)).toString());
		}

		if (dataInizio < dataFine) {
			return true;
		}
		return false;
	}

	public static boolean isData1MaggioreData2(String data1, String data2) {

		int dataInizio, dataFine;
		dataInizio = dataFine = 0;

		if (data1.length() == 8) {
			dataInizio = Integer.parseInt((new StringBuilder(String.valueOf(data1.substring(4, 8)))).append(data1.substring(2, 4))
					.append(data1.substring(0, 2)).toString());
		}
		if (data2.length() == 8) {
			dataFine = Integer.parseInt((new StringBuilder(String.valueOf(data2.substring(4, 8)))).append(data2.substring(2, 4))
					.append(data2.substring(0, 2)).toString());
		}

		if (dataInizio > dataFine) {
			return true;
		}
		return false;
	}

	/**
	 * The test is strictly greater than 1, so a difference of exactly 1 gives false.
	 */
	public static boolean isDiffMaggioreDi1(double a, double b) {
		return Math.abs(a - b) > 1;
	}

	/**
	 * s is a comma list of single values and inclusive ranges, e.g. "1-3,7.5"; i matches when it
	 * equals a value or lies in a range. Only a '-' after index 0 marks a range, so "-2" is a
	 * single negative value, while "-5-3" is parsed whole and throws.
	 */
	public static boolean isInside(double i, String s) {
		double da;
		double a;
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				da = Double.valueOf(item.substring(0, p));
				a = Double.valueOf(item.substring(p + 1, item.length()));
				if (da <= i && i <= a)
					return true;
			} else if (Double.valueOf(item).doubleValue() == i)
				return true;
		}
		return false;
	}

	public static boolean isInside(int i, String s) {
		int da;
		int a;
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				da = Integer.parseInt(item.substring(0, p));
				a = Integer.parseInt(item.substring(p + 1, item.length()));
				if (da <= i && i <= a)
					return true;
			} else if (Integer.parseInt(item) == i)
				return true;
		}
		return false;
	}

	/**
	 * Range bounds are trimmed here but single values are not, so a single token " 7" throws
	 * NumberFormatException.
	 */
	public static boolean isInside(long i, String s) {
		long da;
		long a;
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				da = Long.parseLong(item.substring(0, p).trim());
				a = Long.parseLong(item.substring(p + 1, item.length()).trim());
				if (da <= i && i <= a)
					return true;
			} else if (Long.parseLong(item) == i)
				return true;
		}
		return false;
	}

	/**
	 * Tests the absolute value of i, so -5 matches "1-9".
	 */
	public static boolean isInsideAbs(long i, String s) {
		long da;
		long a;
		i = Math.abs(i);
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String item = st.nextToken();
			int p = item.indexOf("-");
			if (p > 0) {
				da = Long.parseLong(item.substring(0, p).trim());
				a = Long.parseLong(item.substring(p + 1, item.length()).trim());
				if (da <= i && i <= a)
					return true;
			} else if (Long.parseLong(item) == i)
				return true;
		}
		return false;
	}

	/**
	 * A range is compared numerically, as longs, only when both bounds and the trimmed i are
	 * digit-only; single values are compared as exact strings, with i untrimmed. So "05" falls in
	 * "1-9" but does not match a single "5".
	 */
	public static boolean isInsideStringWithRange(String i, String s) {
		String da;
		String a;
		long daIntValue;
		long aIntValue;
		long iIntValue;
		StringTokenizer st = new StringTokenizer(s, ",");
		while (st.hasMoreTokens()) {
			String elem = st.nextToken();
			int p = elem.indexOf("-");
			if (p > 0) {
				da = elem.substring(0, p).trim();
				a = elem.substring(p + 1, elem.length()).trim();
				if (isNumericoAssoluto(da) && isNumericoAssoluto(a) && isNumericoAssoluto(i.trim())) {
					daIntValue = Long.parseLong(da);
					aIntValue = Long.parseLong(a);
					iIntValue = Long.parseLong(i.trim());
					if (daIntValue <= iIntValue && iIntValue <= aIntValue) {
						return true;
					}
				}
			} else if (elem.equals(i)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Exact token match; StringTokenizer skips empty tokens, so "" never matches.
	 */
	public static boolean isInside(String i, String s) {
		StringTokenizer st = new StringTokenizer(s, ",");
		String elem;
		while (st.hasMoreTokens()) {
			elem = st.nextToken();
			if (elem.equals(i))
				return true;
		}
		return false;
	}

	/**
	 * A value is empty when it is blank after trimming or made only of '0' chars: "000" is empty
	 * while "0,00" is not. A null value throws.
	 */
	public static boolean isNonValorizzato(String valore) {
		String s = valore.trim();
		if (s.equals(""))
			return true;

		for (int i = 0, len = s.length(); i < len; i++) {
			if (s.charAt(i) != '0')
				return false;
		}
		return true;
	}

	/**
	 * True only for a non-empty run of ASCII digits that also fits in a long: "0012" passes, while
	 * "+5", "-5" and a twenty-digit number fail. parseLong rejects overflow, and the loop rejects
	 * the signs that parseLong accepts.
	 */
	public static boolean isNumericoAssoluto(String s) {
		if (s.length() == 0)
			return false;
		try {
			Long.parseLong(s);
		} catch (NumberFormatException e) {
			return false;
		}

		char[] sArray = s.toCharArray();
		for (int i = 0; i < sArray.length; i++) {
			if (sArray[i] < '0' || sArray[i] > '9') {
				return false;
			}
		}
		return true;
	}

	/**
	 * 'ß' uppercases to "SS", which would change the string and give false; mapping it to 'S'
	 * first avoids that. A string with no letters counts as uppercase.
	 */
	public static boolean isUpperCase(String s) {
		s = s.replace('\u00DF', 'S');
		if (s.toUpperCase().equals(s))
			return true;
		else
			return false;
	}

	// Checks that every multi-byte lead byte is followed by the right number of continuation bytes.
	public static boolean isUTF8(byte[] sequence) {
		int i;
		for (i = 0; i < sequence.length; i++) {
			// A continuation byte (10xxxxxx) found where a char should start fails at once.
			if (((sequence[i] >> 6) & 0x3) == 0x2)
				return false;

			byte test = sequence[i];
			int numberBytesInChar = 0;
			// Counts the leading one bits: 110xxxxx gives 2, 1110xxxx gives 3 and an ASCII byte
			// gives 0. Each shift is narrowed back to byte, so the loop stops after at most 8
			// shifts.
			while ((test & 0x80) > 0) {
				test <<= 1;
				++numberBytesInChar;
			}
			if (numberBytesInChar > 1) {
				for (int j = 1; j < numberBytesInChar; ++j) {
					// Each of the following n-1 bytes must exist and be of the form 10xxxxxx.
					if (((i + j) >= sequence.length) || (((sequence[i + j] >> 6) & 0x3) != 0x2)) {
						return false;
					}
				}
				i += numberBytesInChar - 1;
			}
		}
		return true;
	}

	/**
	 * Compares dotted versions by padding each part to three digits, filling missing parts with
	 * "000", and comparing the joined strings. "1.10" against "1.9" becomes "001010" against
	 * "001009", so the result is true. formNum cuts parts longer than three chars to their first
	 * three.
	 */
	public static boolean isVer1MagUgualeVer2(String ver1, String ver2) {

		StringTokenizer v1 = new StringTokenizer(ver1, ".");
		StringTokenizer v2 = new StringTokenizer(ver2, ".");
		String verString1 = "";
		String verString2 = "";

		int cicli = (v1.countTokens() > v2.countTokens() ? v1.countTokens() : v2.countTokens());

		for (int i = 0; i < cicli; i++) {
			verString1 = verString1 + formNum(3, v1.hasMoreTokens() ? v1.nextToken() : "0");
			verString2 = verString2 + formNum(3, v2.hasMoreTokens() ? v2.nextToken() : "0");
		}
		if (verString1.compareTo(verString2) >= 0)
			return true;
		else
			return false;
	}

	public static long lire2euro(double in) {
		return lire2euro(in, true);
	}

	/**
	 * Treats the amount as thousands of lire, rounds to whole euro and casts: 1000 becomes 1000000
	 * lire, and 1000000 / 1936.27 is about 516.46, which gives 516.
	 */
	public static long lire2euro(double in, boolean isMigliaia) {
		return (long) lire2euro(in, 0, isMigliaia);
	}

	// 1936.27 lire per euro; the amount may be expressed in thousands of lire
	public static double lire2euro(double in, int decimali, boolean migliaia) {
		if (migliaia)
			in = in * 1000;

		double ris = in / 1936.27;
		double divisore = Math.pow(10, decimali);

		// Math.round at the requested number of decimals, so the same amount with 2 decimals gives
		// 516.46.
		return (double) Math.round(ris * divisore) / divisore;
	}

	// Converts epoch milliseconds to "d/m/yyyy" through the Julian day number
	public static String mills2Date(long theTime) {
		long julianDayOffset = 2440588L;
		int millisPerDay = 86400000;
		long gregorianCutover = -12219292800000L;

		long julian = julianDayOffset + theTime / millisPerDay;
		// Before the epoch the division is floored instead of truncated toward zero, so -1 ms
		// falls on the day before the epoch, not on the epoch day.
		if (theTime < 0L)
			julian = julianDayOffset + (theTime - (millisPerDay - 1)) / millisPerDay;
		long ja;
		// The Gregorian correction applies only from the cutover instant on; earlier instants are
		// converted as Julian calendar dates.
		if (theTime >= gregorianCutover) {
			long jalpha = (long) (((double) (julian - 1867216L) - 0.25D) / 36524.25D);
			ja = julian + 1L + jalpha - (long) (0.25D * jalpha);
		} else {
			ja = julian;
		}
		long jb = ja + 1524L;
		long jc = (long) Math.floor(6680.0D + ((double) (jb - 2439870L) - 122.1D) / 365.25D);
		long jd = (long) Math.floor(365L * jc + 0.25D * jc);
		long je = (long) ((jb - jd) / 30.6001D);
		int date = (int) (jb - jd - (long) (30.6001D * je));
		int month = (int) je - 1;
		if (month > 12)
			month -= 12;
		int year = (int) (jc - 4715L);
		if (month > 2)
			year--;
		// Years of zero or below are mapped with 1 - year, so 0 becomes 1 and -1 becomes 2.
		if (year <= 0)
			year = 1 - year;
		// Day and month are not zero-padded: theTime 0 gives "1/1/1970".
		return new StringBuilder(String.valueOf(date)).append("/").append(month).append("/").append(year).toString();
	}

	/**
	 * Accepts optional leading whitespace, at most one leading '-', then digits with at most one
	 * ',' that is neither first nor last. "12,5" and "-7" pass; ",5", "1,2,3", "1.234", "--5" and
	 * anything with trailing spaces fail.
	 */
	public static boolean numerico(String valore) {
		int lprima = trimL(valore).length();
		valore = valore.replace('-', ' ');
		int ldopo = trimL(valore).length();
		// Turning '-' into spaces and left-trimming shortens the string by exactly one only for a
		// single leading minus; "--5" shortens by two and is rejected. A '-' inside the number
		// leaves the length unchanged and then fails the digit loop as a space.
		if (lprima != ldopo && lprima - 1 != ldopo)
			return false;

		String v = trimL(valore);
		if (v.equals(""))
			return false;
		if (v.length() == 1 && v.charAt(0) == ',')
			return false;
		if (v.charAt(0) == ',' || v.charAt(v.length() - 1) == ',')
			return false;
		if (v.indexOf(",") != v.lastIndexOf(","))
			return false;
		char[] vchar = new char[v.length()];
		v.getChars(0, v.length(), vchar, 0);
		boolean out = true;
		for (int i = 0; out && i < v.length(); i++) {
			if (!((vchar[i] >= '0' && vchar[i] <= '9') || vchar[i] == ','))
				out = false;
		}
		return out;
	}

	/**
	 * True for anything Double.valueOf accepts after trimming and changing ',' to '.', including
	 * "1e3" or "NaN". Values containing ' ' or '=' are rejected, and every exception is caught and
	 * reported as false.
	 */
	public static boolean numericoTrim(String valore) throws NumberFormatException {
		try {
			valore = valore.trim();
			if (Double.valueOf(trimL(valore).replace(',', '.')) == 0) {
				if (trimL(valore).indexOf(" ") == -1 && trimL(valore).indexOf("=") == -1)
					return true;
				else
					return false;
			}

			if (trimL(valore).indexOf(" ") != -1 || trimL(valore).indexOf("=") != -1)
				return false;

			return true;
		}
		catch (Exception e) {
			return false;
		}
	}

	/**
	 * Bubble sort in place by String.compareTo, which compares UTF-16 code units, so uppercase
	 * sorts before lowercase. Ascending when az is true. The same array is returned, and a null
	 * element throws.
	 */
	public static String[] ordinaArray(String[] array, boolean az) {
		boolean cicla = true;
		while (cicla) {
			cicla = false;
			for (int i = 0; i < array.length - 1; i++) {
				boolean scambia = false;
				if (az) {
					scambia = array[i].compareTo(array[i + 1]) > 0;
				} else {
					scambia = array[i].compareTo(array[i + 1]) < 0;
				}
				if (scambia) {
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
	 * Sorts a[lo0..hi0] inclusive around the middle key: lo moves past smaller keys, hi moves back
	 * past larger ones, and each out-of-place pair is swapped until the indices cross; both sides
	 * are then sorted recursively.
	 */
	private static void quickSort(CollationKey[] a, int lo0, int hi0) {
		int lo = lo0;
		int hi = hi0;
		CollationKey mid;
		if (hi0 > lo0) {
			mid = a[(lo0 + hi0) / 2];
			while (lo <= hi) {
				while ((lo < hi0) && (a[lo].compareTo(mid) < 0)) {
					++lo;
				}
				while ((hi > lo0) && (a[hi].compareTo(mid) > 0)) {
					--hi;
				}
				// Swapping equal keys and moving both indices ensures progress even when many keys
				// equal mid.
				if (lo <= hi) {
					swap(a, lo, hi);
					lo++;
					hi--;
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
	 * Replaces every non-overlapping occurrence of da with a, left to right, recursing on the text
	 * after each match. Inserted text is never rescanned, so "aa" with da "a" and a "aa" gives
	 * "aaaa". da must be non-empty, because "" is found at index 0 on every call. The recursion
	 * depth grows with the number of matches.
	 */
	public static String replaceString(String in,
									   String da,
									   String a) {

		int position = in.indexOf(da);
		String out = "";

		if (position >= 0) {
			out = new StringBuffer(in.substring(0, position))
					.append(a)
					.append(replaceString(in.substring((position + da.length()), in.length()), da, a))
					.toString();
		} else {
			out = in;
		}
		return out;
	}

	public static String restituisciDescrizioneCodAtt(String codice) {
		try {
			return BaseTelem.getInstance().getDescCodAtt(codice);
		} catch (IOException e) {
			LiquidazioneLogger.error("Errore nel caricamento dei Codici Attività", e);
		}
		return "";
	}

	/**
	 * pos is 1-based and is turned into the 0-based index that getFormatoAt takes;
	 * restituisciTipoRecB does the same.
	 */
	public static int restituisciTipo(int pos, String modello, String anno) throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordBcontrolli(modello, anno).getFormatoAt(pos - 1);
	}

	public static int restituisciTipo(String codiceCampo, String modello, String anno) throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getControlli(modello, anno).getFormato(codiceCampo);
	}

	public static int restituisciTipoRecB(int dataIndex, String modello, String anno) throws FileNotFoundException, IOException {
		return BaseTelem.getInstance().getRecordBcontrolli(modello, anno).getFormatoAt(dataIndex - 1);
	}

	@Deprecated
	public static float restituisciValoreIntervallo(float valore, float[] tabella, float[] risultato) {
		for (int i = 0; i < tabella.length; i++) {
			if (valore <= tabella[i])
				return risultato[i];
		}
		return risultato[risultato.length - 1];
	}

	/**
	 * Returns risultato[i] for the first threshold tabella[i] that is not below valore, or the
	 * last risultato when valore exceeds them all. With tabella {10, 20} and risultato {1, 2, 3},
	 * 5 gives 1, 15 gives 2 and 25 gives 3. risultato needs at least as many entries as tabella.
	 */
	public static double restituisciValoreIntervallo(double valore, double[] tabella, double[] risultato) {
		for (int i = 0; i < tabella.length; i++) {
			if (valore <= tabella[i])
				return risultato[i];
		}
		return risultato[risultato.length - 1];
	}

	@Deprecated
	public static void sort(String[] dirList) {

		if (dirList == null || dirList.length <= 0) {
			return;
		}

		// Orders by the default locale's collation, not by code points. Each string becomes a
		// CollationKey once; the keys are sorted and their source strings are written back into
		// the same array.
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

	/**
	 * Overwrites in, in place, from offset onward with the chars of r. It throws before writing
	 * anything when r would run past the end.
	 */
	public static void substituteString(char[] in,
			String r,
			int offset) {
		char[] a = r.toCharArray();

		if ((offset + r.length()) > in.length) {
			throw new StringIndexOutOfBoundsException(offset + r.length());
		}

		for (int i = offset; i < (offset + a.length); i++) {
			in[i] = r.charAt(i - offset);
		}
	}

	private static void swap(CollationKey[] a, int i, int j) {
		CollationKey T = a[i];
		a[i] = a[j];
		a[j] = T;
	}

	/**
	 * Strips leading chars with codes up to ' ', the same set String.trim removes, and leaves
	 * trailing ones; trimR mirrors this at the end.
	 */
	public static String trimL(String s) {

		int len = s.length();
		int st = 0;

		char[] value = s.toCharArray();

		while ((st < len) && (value[st] <= ' ')) {
			st++;
		}

		return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
	}

	public static String trimR(String s) {

		int len = s.length();
		int st = 0;
		char[] value = s.toCharArray();

		while ((st < len) && (value[len - 1] <= ' ')) {
			len--;
		}

		return ((st > 0) || (len < s.length())) ? s.substring(st, len) : s;
	}

	/**
	 * Applies trimL, changes ',' to '.' and parses. Any failure, null included, silently gives 0;
	 * "1.234,5" fails because it becomes "1.234.5".
	 */
	public static double valoreDouble(String valore) {
		double numD = 0;
		try {
			String str = new String();
			str = Util.trimL(valore).replace(',', '.');
			numD = Double.valueOf(str);
		} catch (Exception e) {
		}
		return numD;
	}

	/**
	 * Parses like valoreDouble but with float precision, and logs a failure before returning 0.
	 */
	public static float valoreFloat(String valore) {
		float numf = 0;
		try {
			String str = new String();
			str = Util.trimL(valore).replace(',', '.');
			numf = Float.valueOf(str);
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreDouble Stringa:" + valore);
		}
		return numf;
	}

	/**
	 * There is no ',' handling and only leading whitespace is removed, so "12,5" and "5 " both
	 * fail, are logged and give 0; valoreLong behaves the same way.
	 */
	public static int valoreInt(String valore) {
		int numI = 0;
		try {
			numI = Integer.valueOf(Util.trimL(valore));
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreInt Stringa:" + valore);
		}
		return numI;
	}

	public static long valoreLong(String valore) {
		long numL = 0;
		try {
			numL = Long.valueOf(Util.trimL(valore));
		} catch (Exception e) {
			LiquidazioneLogger.error("Errore nel metodo valoreLong Stringa:" + valore);
		}
		return numL;
	}

	/**
	 * Pads or cuts each dotted part to two digits and joins them, then fills results shorter than
	 * 5 chars with zeros up to 6: "1.2" gives "0102" and then "010200", "1.2.3" gives "010203",
	 * and "" gives "000000".
	 */
	public static String versionWithoutPoint(String version) {
		String appTok;
		StringTokenizer st = new StringTokenizer(version, ".");
		String token = "";
		while (st.hasMoreTokens()) {
			appTok = Util.formNum(2, st.nextToken());
			token = token + appTok;
		}
		if (token.length() < 5)
			token = token + Util.formNum(6 - token.length(), "");
		return token;
	}

	/**
	 * Splits on every c and keeps empty pieces: "a;b;;c" gives {"a", "b", "", "c"}. A string whose
	 * trimmed length is 2 or less returns null, and when c does not occur the one-element array
	 * holds null.
	 */
	public static String[] dividiStringaPer(String s, char c) {
		if (s.trim().length() <= 2)
			return null;
		int count = 0;
		ArrayList<Integer> pos = new ArrayList<>();
		for (int i = 0; i < s.length(); i++) {
			if (s.charAt(i) == c) {
				count++;
				pos.add(i);
			}
		}
		String[] out = new String[count + 1];
		int oldpos = 0;
		for (int i = 0; i < pos.size(); i++) {
			out[i] = s.substring(oldpos, pos.get(i).intValue());
			oldpos = pos.get(i) + 1;
			if (pos.size() == i + 1) {
				out[i + 1] = s.substring(pos.get(i) + 1);
			}
		}
		return out;
	}

	// Easter Sunday as ddMMyyyy (Gauss method), empty outside 1573-2499
	public static final String giornoPasqua(int year) {
		if (year < 1573 || year > 2499) {
			return "";
		}

		int a = year % 19;
		int b = year % 4;
		int c = year % 7;

		int m = 0;
		int n = 0;

		// Each bracket sets the century constants m and n; years 1573 to 1582 fall in no bracket
		// and keep 0 for both.
		if (year >= 1583 && year <= 1699) {
			m = 22;
			n = 2;
		}
		if (year >= 1700 && year <= 1799) {
			m = 23;
			n = 3;
		}
		if (year >= 1800 && year <= 1899) {
			m = 23;
			n = 4;
		}
		if (year >= 1900 && year <= 2099) {
			m = 24;
			n = 5;
		}
		if (year >= 2100 && year <= 2199) {
			m = 24;
			n = 6;
		}
		if (year >= 2200 && year <= 2299) {
			m = 25;
			n = 0;
		}
		if (year >= 2300 && year <= 2399) {
			m = 26;
			n = 1;
		}
		if (year >= 2400 && year <= 2499) {
			m = 25;
			n = 1;
		}

		// Example for 2000: a = 5, b = 0, c = 5, m = 24, n = 5, d = 119 % 30 = 29 and e = 199 % 7
		// = 3. d + e = 32 is not below 10, so the day is 32 - 9 = 23 of April, giving "23042000".
		int d = ((19 * a) + m) % 30;
		int e = ((2 * b) + (4 * c) + (6 * d) + n) % 7;
		int day = 0;
		int month = 0;

		// When d + e is below 10, Easter falls on day 22 to 31 of March; otherwise it falls on day
		// d + e - 9 of April.
		if (d + e < 10) {
			day = d + e + 22;
			month = 3;
		} else {
			day = d + e - 9;

			// Two exceptions: a computed 26 April becomes 19 April, and 25 April becomes 18 April
			// when d = 28, e = 6 and a > 10.
			if (26 == day) {
				day = 19;
			}
			if ((25 == day) && (28 == d) && (6 == e) && (a > 10)) {
				day = 18;
			}
			month = 4;
		}

		// The result is always ddMMyyyy, matching what isFestivo builds with DataTalvalix.
		return (new StringBuilder(String.valueOf(formNum(2, day))).append(formNum(2, month)).append(formNum(4, year))).toString();
	}

	/**
	 * dataDaOtto is ddMMyyyy. A date is a holiday when it is a Sunday, one of the ten fixed ddMM
	 * days of its year, or the day after Easter Sunday; Saturdays do not count.
	 */
	public static boolean isFestivo(String dataDaOtto) {

		String[] feste = { "0101", "0601", "2504", "0105", "0206", "1508", "0111", "0812", "2512", "2612" };
		int anno = Integer.parseInt(dataDaOtto.substring(4, 8));
		int mese = Integer.parseInt(dataDaOtto.substring(2, 4));
		int giorno = Integer.parseInt(dataDaOtto.substring(0, 2));

		// GregorianCalendar months start at 0, hence mese - 1.
		GregorianCalendar gc = (new GregorianCalendar(anno, mese - 1, giorno));

		boolean isDomenica = gc.get(GregorianCalendar.DAY_OF_WEEK) == (GregorianCalendar.SUNDAY);
		String pasqua = giornoPasqua(anno);

		if (isDomenica)
			return true;
		else {
			for (int i = 0; i < feste.length; i++) {
				if (dataDaOtto.equals((new StringBuilder(String.valueOf(feste[i]))).append(anno).toString())) {
					return true;
				}
			}

			// Easter Monday
			DataTalvalix ds = new DataTalvalix(pasqua);
			if (dataDaOtto.equals(ds.getDateFromGiulianoAnno(ds.getGiulianoAnno() + 1)))
				return true;
			else
				return false;
		}
	}

	/**
	 * True when every value that getVincoli extracts parses as an int; an empty list, including
	 * the one returned after a failure, gives true.
	 */
	public static boolean isVincoliNumerici(String vincolo) {
		String[] lista = getVincoli(vincolo);
		for (int i = 0; i < lista.length; i++) {
			try {
				Integer.parseInt(lista[i].trim());
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Expands a constraint string into its distinct allowed values, in first-seen order. With a
	 * "TIPO_REC" prefix, only the part after the first ';' is kept. An "R(" or "E(" wrapper is
	 * removed by dropping the first two chars and the last one. "R(1-3,5,2)" gives {"1", "2", "3",
	 * "5"}.
	 */
	public static String[] getVincoli(String vincolo) {
		try {

			String[] vincoli;
			if (vincolo.startsWith("TIPO_REC")) {
				vincoli = vincolo.split(";");
				if (vincoli.length <= 1) {
					return new String[0];
				}
				vincolo = vincoli[1];
			}

			// The wrapper is searched for anywhere in the string but always cut from the start and
			// the end, so it has to sit at the very beginning.
			if (vincolo.indexOf("R(") >= 0 || vincolo.indexOf("E(") >= 0) {
				vincolo = vincolo.substring(2, (vincolo.length() - 1));
			}
			ArrayList<String> list = new ArrayList<>();
			StringTokenizer st = new StringTokenizer(vincolo, ",");
			String[] valori;
			String rangeANTrasf = "";
			while (st.hasMoreTokens()) {
				String elem = st.nextToken();
				if (elem.indexOf("-") > -1) {
					// A range that fails to parse is skipped by the empty catch below, and the
					// remaining tokens are still processed.
					try {
						// Alphanumeric ranges such as "A01-A03" go through trasformaRangeAN; a
						// plain range such as "1-3" is counted through below and stored as
						// String.valueOf(i), without leading zeros.
						if (containRangeAN(elem)) {
							rangeANTrasf = trasformaRangeAN(elem);
							valori = rangeANTrasf.split(",");
							for (String valore : valori) {
								if (list.indexOf(valore) == -1) {
									list.add(valore);
								}
							}
						} else {
							String[] split = elem.split("-");
							int codeLength = split[0].length();
							int inizio = Integer.parseInt(split[0].trim());
							int fine = Integer.parseInt(split[1].trim());
							for (int i = inizio; i <= fine; i++) {
								String val = String.valueOf(i);
								if (codeLength > 1)
									formNum(codeLength, i);
								if (list.indexOf(val) == -1)
									list.add(val);
							}
						}
					} catch (Exception e) {

					}
				} else {
					if (list.indexOf(elem) == -1)
						list.add(elem);
				}
			}
			return list.toArray(new String[list.size()]);
		} catch (Exception e) {
			e.printStackTrace();
			return new String[0];
		}
	}

	public static String getAnnoCorrente() {

		Date dateNow = new Date();

		DateFormat dfAnno = new SimpleDateFormat("yyyy");

		return dfAnno.format(dateNow);
	}

	/**
	 * For an 11-char value, trattCfNum must return "1", "3" or "4"; the legacy variant applies the
	 * same rule to trattPartitaIva.
	 */
	public static boolean isCFprovvisorio(String cf) {
		if (cf.trim().length() == 11) {
			UCheckNum pi = new UCheckNum(cf);
			String out = pi.trattCfNum();
			if (out.equals("1") || out.equals("3") || out.equals("4"))
				return true;
		}
		return false;
	}

	public static boolean isCFprovvisorioLegacy(String cf) {
		if (cf.trim().length() == 11) {
			U1CkPartitaIva pi = new U1CkPartitaIva(cf);
			String out = pi.trattPartitaIva();
			if (out.equals("1") || out.equals("3") || out.equals("4"))
				return true;
		}
		return false;
	}

	/**
	 * A personal tax code is either 16 chars and accepted by controlloCF, or an 11-char value
	 * accepted by isCFprovvisorio.
	 */
	public static boolean isCFPF(String cf) {
		if ((cf.trim().length() == 16 && Util.controlloCF(cf)) || Util.isCFprovvisorio(cf)) {
			return true;
		}
		return false;
	}

	public static boolean isCFPFlegacy(String cf) {
		if ((cf.trim().length() == 16 && Util.controlloCFlegacy(cf)) || Util.isCFprovvisorioLegacy(cf)) {
			return true;
		}
		return false;
	}

	/**
	 * Shortens frase to roughly maxLength chars, keeping whole words. With wordLength > 0,
	 * non-numeric words longer than wordLength are cut to wordLength - 1 chars plus '.', and no "
	 * [...]" marker is reserved. Example with maxLength 20 and wordLength 0: "[Il] codice fiscale
	 * del dichiarante" adds "codice" and "fiscale", stops because the estimate then exceeds 20,
	 * and returns "codice fiscale Il".
	 */
	public static String accorciaFrase(String frase, int maxLength, int wordLength) {
		if (frase.length() <= maxLength)
			return frase;
		String articolo = "";
		// The first bracketed part, from the first '[' to the first ']', is taken out, stripped of
		// one opening and one closing delimiter below, and appended at the end.
		if (frase.indexOf("[") > -1 && frase.indexOf("]") > -1)
			articolo = frase.substring(frase.indexOf("["), frase.indexOf("]") + 1);
		frase = frase.replace(articolo, "");

		String[] starting = { "[", "{", "(" };
		for (int j = 0; j < starting.length; j++) {
			if (articolo.startsWith(starting[j]) && articolo.length() > 1)
				articolo = articolo.substring(1);
		}
		String[] ending = { "]", "}", ")" };
		for (int j = 0; j < ending.length; j++) {
			if (articolo.endsWith(ending[j]) && articolo.length() > 1)
				articolo = articolo.substring(0, articolo.length() - 1);
		}

		// An article longer than maxLength is dropped; if fewer than 3 chars are left for the
		// words, only the article is returned.
		if (articolo.length() > maxLength)
			articolo = "";
		int availableLength = maxLength - articolo.length();

		int soglia = 3;
		if (availableLength < soglia)
			return articolo;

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

			if (!word.trim().equals("")) {

				// The estimate counts the words so far, the marker, the article and 2 more chars
				// for separating spaces.
				int currentLength = newDesc.trim().length() + DOTS.length() + articolo.trim().length() + 2;
				int available = maxLength - currentLength;

				if (accorciaParola && !isNumeric) {
					// Near the limit a word is cut to available - 1 chars so that it fits together
					// with its '.'.
					if (available < wordLength && word.length() >= available) {
						word = word.trim().substring(0, available - 1);
						ENDING = ". ";
					} else if (word.length() > wordLength) {
						word = word.trim().substring(0, wordLength - 1);
						ENDING = ". ";
					}
				}

				newDesc = newDesc + word + ENDING;
				currentLength = newDesc.trim().length() + DOTS.length() + articolo.trim().length() + 2;
				available = maxLength - currentLength;

				// Stops once the estimate reaches the limit; with 3 or fewer chars left it also
				// stops, and only after a numeric word does it append the marker.
				if (available <= 0) {
					frase = newDesc.trim();
					break;
				}
				else if (available <= soglia) {
					if (!isNumeric && available > 0) {
						String newWord = "";
						if (available > soglia) {
							newWord = word.substring(0, available - 1) + ".";
						}
						frase = newDesc + " " + newWord;
						break;
					} else {
						frase = newDesc.trim() + DOTS;
						break;
					}
				}
				frase = newDesc.trim();
			}
		}
		frase = frase.trim() + " " + articolo;
		return frase.trim();
	}

	/**
	 * Repeatedly shortens the longest word of more than 4 chars to its first 3 chars plus '.',
	 * until the text is shorter than maxLength; when no word can be shortened, it cuts the text at
	 * maxLength. "Dichiarazione annuale" with 15 becomes "Dic. annuale" (12 chars). A text exactly
	 * maxLength long still gets shortened.
	 */
	public static String accorciaFrase(String frase, int maxLength) {
		final int MAX_PAROLA = 3;
		if (frase.length() < maxLength)
			return frase;
		String[] parole = frase.split(" ");
		int parolaPiuLunga = 0;
		int memPos = -1;
		for (int i = 0; i < parole.length; i++) {
			// The strict '>' keeps the first of several equally long words.
			if (parole[i].length() > parolaPiuLunga && parole[i].length() > MAX_PAROLA + 1) {
				parolaPiuLunga = parole[i].length();
				memPos = i;
			}
		}
		if (memPos >= 0) {
			parole[memPos] = parole[memPos].substring(0, MAX_PAROLA) + ".";
		}
		String tot = "";
		for (int i = 0; i < parole.length; i++) {
			tot = tot + " " + parole[i];
		}
		// Equal lengths mean nothing was shortened, which ends the recursion with a hard cut.
		if (frase.length() == tot.trim().length()) {
			return frase.substring(0, maxLength);
		} else {
			return accorciaFrase(tot.trim(), maxLength);
		}

	}

	/**
	 * Exactly five ASCII digits; null gives false.
	 */
	public static boolean controlloCAP(String cap) {
		if (cap != null && cap.length() == 5 && isNumericoAssoluto(cap)) {
			return true;
		} else {
			return false;
		}


	}

	/**
	 * The first char must be a digit, an uppercase 'A' to 'Z', '-' or '"'. Each later char may
	 * also be '&', an apostrophe, '.', ',', whitespace, '/', '°', '^', a parenthesis, one of the
	 * listed uppercase accented letters, '\', '|' or '+'. Lowercase letters fail, and so does the
	 * empty string, since matches requires the whole value to fit.
	 */
	public static boolean controllaCaratteriAnagrafica(String value) {

		String pattern = "([0-9A-Z\\-]|\"){1}([0-9A-Z&]|'|\\-|\\.|,|\\s|/|°|\\^|\\(|\\)|À|È|É|Ì|Ò|Ù|Ü|\"|\\\\|\\||\\+)*";

		return value.matches(pattern);
	}

	/**
	 * Accepts record A/B codes as isCodiceCampoRecordA_B defines them, or 8- or 16-char codes for
	 * which building a Campo with an empty value does not throw. Any exception, including the one
	 * a null code causes, gives false.
	 */
	public static boolean isCodiceCampoFormalmenteCorretto(String codiceCampo) {
		int length;
		try {
			if (isCodiceCampoRecordA_B(codiceCampo))
				return true;
			length = codiceCampo.length();
			if (length == 8 || length == 16) {
				new Campo(codiceCampo, "");
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;

	}

	/**
	 * Accepts "#A" or "#B" followed by two more chars, or any 3-char code starting with '#', 'A'
	 * or 'B'. A null code throws inside and is reported as false.
	 */
	public static boolean isCodiceCampoRecordA_B(String codiceCampo) {
		int length;
		try {
			length = codiceCampo.length();

			if (length == 4 && codiceCampo.startsWith("#")) {
				String rec = codiceCampo.substring(1, 2);
				if (rec.equals("A") || rec.equals("B"))
					return true;
			}

			if (length == 3
					&& (codiceCampo.startsWith("#") || codiceCampo.startsWith("A") || codiceCampo.startsWith("B"))) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public static boolean containRangeNumericoOAN(String vincoli) {

		if (vincoli != null && vincoli.contains("-"))

			return true;

		return false;
	}

	public static boolean containRangeAN(String vincoli) {

		// Matches a letter, '0' or '|' (which the class holds literally), then digits, '-', and
		// the same again, anywhere in the string: "A01-A03" and "01-05" match, "1-5" does not.
		String regExRangeAN = ".*[A-Za-z|0][0-9]+[\\-][A-Za-z|0][0-9]+.*";

		if (vincoli.matches(regExRangeAN))
			return true;

		return false;
	}

	public static boolean isStringAlfabetica(String valore) {

		String regExAlfa = "[A-Za-z]+";
		if (valore.matches(regExAlfa))
			return true;

		return false;
	}

	/**
	 * When vincoli contains a '-', each comma token with a '-' is expanded by trasformaRangeAN and
	 * all tokens are rejoined: "A01-A02,B" gives "A1,A2,B". Strings without '-' come back
	 * unchanged.
	 */
	public static String trasformaVincoliConRangeAN(String vincoli) {
		String[] listaValoriAmmessi = null;
		String valoriTrasf = "";

		if (containRangeNumericoOAN(vincoli)) {

			listaValoriAmmessi = vincoli.split(",");

			for (String valoreAmmesso : listaValoriAmmessi) {

				if (containRangeNumericoOAN(valoreAmmesso)) {
					valoriTrasf += trasformaRangeAN(valoreAmmesso) + ",";
				} else {
					valoriTrasf += valoreAmmesso + ",";
				}

			}

			valoriTrasf = valoriTrasf.substring(0, (valoriTrasf.length() - 1));
			return valoriTrasf;
		}

		valoriTrasf = vincoli;
		return valoriTrasf;
	}

	/**
	 * Expands "A01-A03" into "A1,A2,A3": the first char becomes a prefix, and the numbers after it
	 * are counted through without leading zeros. A '0' prefix gives "01,02,03", but "08-10" gives
	 * "08,09,010". A digit prefix other than '0' means a plain range, so "10-12" gives "10,11,12".
	 * If either bound is shorter than 2 chars, the input is returned as is.
	 */
	public static String trasformaRangeAN(String rangeAN) {

		String rangeTrasf = rangeAN, valoreTrasf = "", prefix = "";
		int startRange = 0, endRange = 0;
		String[] estremiRange;

		estremiRange = rangeTrasf.split("-");

		if (estremiRange[0].length() < 2 || estremiRange[1].length() < 2) {
			return rangeAN;
		}

		prefix = rangeTrasf.substring(0, 1);

		// Any other first char leaves both bounds at 0, so the result is the prefix followed by
		// "0".
		if (prefix.equalsIgnoreCase("0") || isStringAlfabetica(prefix)) {

			startRange = Integer.parseInt(estremiRange[0].substring(1));
			endRange = Integer.parseInt(estremiRange[1].substring(1));
		} else if (isNumericoAssoluto(prefix)) {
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
	 * Runs np through Runtime.exec, which splits it on whitespace, and waits for it to end.
	 * Returns its exit code, -1111 when the process cannot be started, or 0 when the wait is
	 * interrupted.
	 */
	public static int handleExt(String np) {
		Process p = null;
		Runtime r;
		boolean ex = false;

		try {
			r = Runtime.getRuntime();
			p = r.exec(np);
			ex = true;
		} catch (Exception e3) {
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

	/**
	 * Copies the map into a TreeMap, so keys come back sorted, replacing in each value every char
	 * that takes more than one byte in the platform default charset. Accent stripping is tried
	 * first, turning "à" into "a"; a char it leaves unchanged, such as '€', becomes '?'. Each
	 * replacement is logged, and a null value throws.
	 */
	public static Map<String, String> normalizeMap(Map<String, String> documentoMap) {

		Map<String, String> newMap = new TreeMap<>();

		for (Iterator<String> it1 = documentoMap.keySet().iterator(); it1.hasNext();) {

			String campo = it1.next();
			String value = documentoMap.get(campo);

			String convertedValue = new String("");
			char[] chars = value.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				char oldChar = chars[i];
				String oldCharString = new String(new char[] { oldChar });
				String newCharString = oldCharString;

				// The test depends on the default charset, so under a single-byte charset fewer
				// chars are replaced.
				if (oldCharString.getBytes().length > 1) {

					newCharString = stripAccents(oldCharString);

					if (newCharString.equals(oldCharString)) {
						newCharString = stripLatin1Supplements(oldCharString);
					}

					LiquidazioneLogger
							.info("Char diacritico maggiore di 1 byte, verrà sostituito: " + oldCharString + " > " + newCharString);
				}
				convertedValue = (new StringBuilder(convertedValue)).append(newCharString).toString();
			}

			String newValue = value;
			if (!value.equals(convertedValue)) {
				newValue = convertedValue;
			}

			newMap.put(campo, newValue);
		}
		return newMap;
	}

	/**
	 * Every char outside the Basic Latin block becomes '?', accented letters and '€' included.
	 */
	public static String stripLatin1Supplements(String value) {
		StringBuilder sb = new StringBuilder(value);

		for (int i = 0; i < sb.length(); i++) {
			if (Character.UnicodeBlock.of(sb.charAt(i)) != Character.UnicodeBlock.BASIC_LATIN) {
				sb.setCharAt(i, '?');
			}
		}

		return sb.toString();

	}

	/**
	 * NFD splits an accented letter into its base letter plus combining marks, which are then
	 * removed, so "È" becomes "E". Letters with no decomposition, such as 'ß' or 'ø', stay
	 * unchanged.
	 */
	public static String stripAccents(String s) {
		s = Normalizer.normalize(s, Normalizer.Form.NFD);
		s = s.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");
		return s;
	}

	/**
	 * Adds exactly in BigDecimal and converts once at the end, so "0.1" and "0.2" give 0.3 rather
	 * than 0.30000000000000004. Strings need '.' decimals, since a comma throws
	 * NumberFormatException. No arguments give 0.
	 */
	public static double sommaDouble(String... a) {
		BigDecimal tot = new BigDecimal(0);
		for (String arg : a) {
			tot = new BigDecimal(arg).add(tot);
		}
		return tot.doubleValue();
	}

	/**
	 * new BigDecimal(double) keeps each binary value exactly, so the inputs keep their binary
	 * error and only the final conversion rounds.
	 */
	public static double sommaDouble(double... a) {
		BigDecimal tot = new BigDecimal(0);
		for (double arg : a) {
			tot = new BigDecimal(arg).add(tot);
		}
		return tot.doubleValue();
	}

	/**
	 * The same exact product for decimal strings; no arguments give 1.
	 */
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

	/**
	 * Exact decimal difference, converted to double once.
	 */
	public static double sottraiDouble(String a, String b) {
		return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
	}

	public static double sottraiDouble(double a, double b) {
		return new BigDecimal(a).subtract(new BigDecimal(b)).doubleValue();
	}

	/**
	 * True once an input stream opens on the URL; a malformed URL or any IOException is printed
	 * and gives false.
	 */
	public static boolean esisteUrlConnection(String url) {
		try {
			URL indirizzo = new URL(url);
			URLConnection urlConn = indirizzo.openConnection();
			urlConn.getInputStream();
			return true;
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
