/*
 * Checks one field value of a Dichiarazione against a list of rule strings and returns formatted
 * error messages. interprete takes each instruction, splits it into a command and its argument,
 * and dispatches to a range, regex, code lookup, arithmetic or comparison check. The arithmetic
 * and comparison helpers read other fields from dic by joining an 8-character code from the rule
 * with the tail of codice from index 8 on. Each failed instruction adds one string made of an
 * error code followed by three 16-wide columns; passing instructions add nothing.
 */
package it.zallavo.entrate.dic.common.v5;

import it.zallavo.entrate.dic.documento.v5.Dichiarazione;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Vincoli {

	/**
	 * Evaluates the rule strictly left to right with no precedence: the first 8 characters name
	 * the starting field, then each 9-character group is an operator followed by an 8-character
	 * field code. For "RN001001+RN002001-RN003001" with fields 10, 5 and 3 the result is (10+5)-3
	 * = 12, and the double is truncated toward zero on return. A trailing group shorter than 9
	 * characters is ignored, and a group with an unknown operator is read but has no effect.
	 */
	public long calcola(String codice, String valore, String vincolo, Dichiarazione dic) {
		String rigcol = "", parz = "", modulo = "";
		String tcod = "";
		double calcolato = 0.0;
		// Everything in codice from index 8 on is appended to every field code taken from the
		// rule, so codice needs at least 8 characters and all referenced fields share its tail.
		modulo = codice.substring(8, codice.length());
		tcod = vincolo.substring(0, 8) + modulo;
		calcolato = Util.valoreDouble(dic.prendiValoreCampo(tcod));

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			rigcol = vincolo.substring(i + 1, i + 9);
			tcod = rigcol + modulo;
			parz = dic.prendiValoreCampo(tcod);
			if (vincolo.charAt(i) == '+')
				calcolato += Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '-')
				calcolato -= Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '*')
				calcolato *= Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '/')
				calcolato /= Util.valoreDouble(parz);
		} // for
		return (long) calcolato;
	} // calcola

	// Come calcola, ma riporta il risultato a 0 quando diventa negativo
	public long calcola2(String codice, String valore, String vincolo, Dichiarazione dic) {
		String rigcol = "", parz = "", modulo = "";
		String tcod = "";
		double calcolato = 0.0;
		modulo = codice.substring(8, codice.length());
		tcod = vincolo.substring(0, 8) + modulo;
		calcolato = Util.valoreDouble(dic.prendiValoreCampo(tcod));
		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			rigcol = vincolo.substring(i + 1, i + 9);
			tcod = rigcol + modulo;
			parz = dic.prendiValoreCampo(tcod);
			if (vincolo.charAt(i) == '+')
				calcolato += Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '-')
				calcolato -= Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '*')
				calcolato *= Util.valoreDouble(parz);
			if (vincolo.charAt(i) == '/')
				calcolato /= Util.valoreDouble(parz);
		} // for
		// The clamp is applied to the double before truncation, so both -0.4 and -7 give 0.
		if (calcolato < 0)
			calcolato = 0;
		return (long) calcolato;
	} // calcola2

	/**
	 * Runs every instruction in order and never stops early, so one value can collect several
	 * errors; commands that match no branch add nothing.
	 */
	public Vector<String> interprete(String codice, String valore, int controllo, Vector<String> istruzioni, Dichiarazione dic) {

		Vector<String> dia = new Vector<String>();
		long calc1 = 0, calc2 = 0;
		String calc1s = "", calc2s = "";
		String calc1calc2 = "";
		String coderr = "";

		String comando = "";
		String vincoli = "";
		String azione, s, elemento;
		Enumeration<String> v;

		v = istruzioni.elements();
		while (v.hasMoreElements()) {
			azione = v.nextElement();
			coderr = "";
			calc1 = 0;
			calc2 = 0;
			comando = "";
			vincoli = "";

			if (azione.startsWith("MATCH")) {
				comando = "MATCH";
				// Taking everything between the first '(' and the last ')' lets the regex itself
				// contain parentheses.
				vincoli = azione.substring(azione.indexOf('(') + 1, azione.lastIndexOf(')'));

			} else {
				// Other commands are split on both parentheses, so their argument stops at the
				// next '(' or ')'; with no argument the rule text is empty.
				StringTokenizer azioneToken = new StringTokenizer(azione, "()");
				comando = azioneToken.nextToken();
				vincoli = (azioneToken.hasMoreElements()) ? azioneToken.nextToken() : "";
			}

			if (comando.equals("R")) { // Controllo in range
				// Rules longer than 16 characters would not fit the message column, so a fixed
				// text is shown in their place.
				if (vincoli.length() > 16)
					calc1s = "vedi istruzioni";
				else
					calc1s = vincoli.substring(0, Math.min(16, vincoli.length()));
				// controllo picks how valore is parsed: 1 as text against ranges transformed by
				// Util, 100 to 199, 10 and 5 as a long, 6 as a right-trimmed double; any other
				// controllo skips the range check. A non-numeric valore in the long case throws
				// NumberFormatException.
				if (controllo == 1) { // Controllo di tipo AN
					vincoli = Util.trasformaVincoliConRangeAN(vincoli);
					if (!Util.isInside(valore, vincoli))
						coderr = "1012";
				}
				if (((controllo / 100 == 1) || controllo == 10 || controllo == 5)
						&& !Util.isInside(Long.parseLong(valore), vincoli))
					coderr = "1012";
				if (controllo == 6 && !Util.isInside(Util.valoreDouble(Util.trimR(valore)), vincoli))
					coderr = "1012";

			}

			else if (comando.equals("MATCH")) {
				// matches requires the whole value to fit the pattern, not just a part of it; the
				// pattern is compiled again for each instruction.
				Pattern p = Pattern.compile(vincoli);
				Matcher m = p.matcher(valore);
				if (!m.matches())
					coderr = "1012";
			}

			else if (comando.equals("COD_P_EST")) {
				// The value "0" is accepted without a lookup.
				if (!valore.equals("0") && !Util.esisteCodicePaeseEstero(valore))
					coderr = "1012";
			}

			else if (comando.equals("COD_ATT")) {
				if (!Util.esisteCodAtt(valore))
					coderr = "1101";
			}

			else if (comando.equals("COD_ATT2025")) {
				if (!Util.esisteCodAttVersAnnualizzata(valore, "2025"))
					coderr = "1101";
			}

			else if (comando.equals("M")) {
				// The tronca helpers return an empty string when valore lies inside their bounds;
				// otherwise the lower bound sits in the first 16 characters and the upper bound in
				// the next 13, which these substrings read back into calc1 and calc2.
				calc1calc2 = troncaMax(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			}

			else if (comando.equals("T")) {
				calc1calc2 = tronca(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			}

			else if (comando.equals("N")) {
				calc1calc2 = troncaNegativo(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			} else if (comando.equals("C") || comando.equals("E")) {
				// C and E both require the exact truncated result of calcola; calc1 keeps the
				// expected value so the message can show it.
				calc1 = calcola(codice, valore, vincoli, dic);

				if ((calc1 - Long.parseLong(valore)) != 0) {
					coderr = "1018";
				}
			} else if (comando.equals("D")) {

				calc1 = calcola2(codice, valore, vincoli, dic);

				if ((calc1 - Long.parseLong(valore)) != 0) {
					coderr = "1018";
				}
			} else if (comando.equals("<")) {
				// The comparison helpers return 0 when the relation holds and 1 when it fails;
				// each operator maps to its own code from 1080 to 1084.
				calc1 = minore(codice, valore, vincoli, dic);

				if (calc1 != 0) {
					coderr = "1082";
				}
			} else if (comando.equals("{")) {

				calc1 = minoreUguale(codice, valore, vincoli, dic);

				if (calc1 != 0) {
					coderr = "1083";
				}
			} else if (comando.equals(">")) {

				calc1 = maggiore(codice, valore, vincoli, dic);

				if (calc1 != 0) {
					coderr = "1080";
				}
			} else if (comando.equals("}")) {

				calc1 = maggioreUguale(codice, valore, vincoli, dic);

				if (calc1 != 0) {
					coderr = "1081";
				}
			} else if (comando.equals("=")) {

				calc1 = uguale(codice, valore, vincoli, dic);

				if (calc1 != 0) {
					coderr = "1084";
				}
			}

			// Scrivo quanto trovato

			if (!coderr.equals("")) {
				// The first matching case below decides what goes into the three 16-wide columns
				// after coderr.
				int err = Integer.parseInt(coderr);
				s = "";
				// Sezione di preparazione del messaggio da tornare con
				// l'errore:
				if (1080 <= err && err <= 1084) {
					// Comparison errors show the field code and the rule text with the codice tail
					// appended, whether the rule was a field code or a signed literal.
					s = coderr + Util.formStr(16, codice, 'L')
							+ Util.formStr(16, vincoli + codice.substring(8, codice.length()), 'L')
							+ Util.formStr(16, "", 'L');
				} else if (err == 1012 && !calc1s.isEmpty())
					s = coderr + Util.formStr(16, valore, 'L') + Util.formStr(16, calc1s, 'L')
							+ Util.formStr(16, calc2s, 'L');
				else if (calc1 == 0 && calc2 == 0 && !coderr.equals("1018"))
					s = coderr + Util.formStr(16, valore, 'L') + Util.formStr(16, "", 'L') + Util.formStr(16, "", 'L');
				else if (calc2 == 0)
					s = coderr + Util.formStr(16, valore, 'L') + Util.formStr(16, Util.format(calc1), 'L')
							+ Util.formStr(16, "", 'L');
				else
					s = coderr + Util.formStr(16, valore, 'L') + Util.formStr(16, Util.format(calc1), 'L')
							+ Util.formStr(16, Util.format(calc2), 'L');

				elemento = s;
				dia.addElement(elemento);
			}
		}
		// Empty when every instruction passed.
		return dia;

	}

	/**
	 * A rule starting with '+' or '-' is read as a numeric literal such as "+1000"; anything else
	 * is taken as a field code and looked up with the codice tail. valore is parsed as a long and
	 * promoted to double for the comparison, so a non-numeric valore throws NumberFormatException.
	 * Returns 0 when valore is strictly greater, 1 otherwise.
	 */
	public long maggiore(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = "";
		String campo = "";
		modulo = codice.substring(8, codice.length());
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {

			if (Long.parseLong(valore) > Util.valoreDouble(vincolo))
				return 0;
		} else {
			campo = vincolo + modulo;
			if (Long.parseLong(valore) > Util.valoreDouble(dic.prendiValoreCampo(campo)))
				return 0;
		}
		return 1;
	} // maggiore

	/**
	 * Same lookup as maggiore; returns 0 when valore is greater than or equal to the bound.
	 */
	public long maggioreUguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		String campo = "";
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) >= Util.valoreDouble(vincolo))
				return 0;
		} else {
			campo = vincolo + modulo;
			if (Long.parseLong(valore) >= Util.valoreDouble(dic.prendiValoreCampo(campo)))
				return 0;
		}
		return 1;
	} // maggioreUguale

	/**
	 * Returns 0 when valore is strictly less than the literal or field value, 1 otherwise.
	 */
	public long minore(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		String campo = "";
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) < Util.valoreDouble(vincolo))
				return 0;
		} else {
			campo = vincolo + modulo;
			if (Long.parseLong(valore) < Util.valoreDouble(dic.prendiValoreCampo(campo)))
				return 0;
		}
		return 1;
	} // minore

	/**
	 * Returns 0 when valore is at most the literal or field value, 1 otherwise.
	 */
	public long minoreUguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		String campo = "";
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) <= Util.valoreDouble(vincolo))
				return 0;
		} else {
			campo = vincolo + modulo;
			if (Long.parseLong(valore) <= Util.valoreDouble(dic.prendiValoreCampo(campo)))
				return 0;
		}
		return 1;
	} // minoreUguale

	//Breaks string s in substrings that are divided by ";"
	public Vector<String> separaIstruzioni(String s) {
		String esp = ";";

		Vector<String> v = new Vector<String>();

		// StringTokenizer drops empty pieces, so "A;;B;" gives two instructions and an empty
		// string gives an empty Vector.
		StringTokenizer sToken = new StringTokenizer(s, esp);

		while (sToken.hasMoreElements()) {
			v.addElement(sToken.nextToken());
		}

		return v;
	}

	/**
	 * Builds a window around the sum of the rule's fields instead of requiring an exact match.
	 * Only '+' and '-' groups change the sum; numPiu counts positive added terms, including the
	 * starting field, and numMeno counts positive subtracted terms. Returns an empty string when
	 * valore is inside the window, else the two bounds.
	 */
	public String tronca(String codice, String valore, String vincolo, Dichiarazione dic) {
		String rigcol = "", parz = "", modulo = "", s = "";
		String tcod = "";
		double calcolato = 0.0;
		long numPiu = 0;
		long numMeno = 0;
		long limInf = 0;
		long limSup = 0;

		modulo = codice.substring(8, codice.length());
		tcod = vincolo.substring(0, 8) + modulo;
		calcolato = Util.valoreDouble(dic.prendiValoreCampo(tcod));

		if (calcolato > 0)
			numPiu++;

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			rigcol = vincolo.substring(i + 1, i + 9);
			tcod = rigcol + modulo;
			parz = dic.prendiValoreCampo(tcod);

			if (vincolo.charAt(i) == '+') {
				calcolato += Util.valoreDouble(parz);
				if (Util.valoreDouble(parz) > 0)
					numPiu++;
			}
			if (vincolo.charAt(i) == '-') {
				calcolato -= Util.valoreDouble(parz);
				if (Util.valoreDouble(parz) > 0)
					numMeno++;
			}

		} // for
		// Each positive subtracted term lowers the bottom by one, and each positive added term
		// after the first raises the top by one. For start 10, +5, -3: sum 12, numPiu 2, numMeno
		// 1, so the window is 11 to 13, and valore 14 returns "11" and "13" padded to 16 and 13
		// characters.
		limInf = ((long) calcolato) - numMeno;
		if (limInf < 0)
			limInf = 0;

		// With no positive added term the window has no upward slack.
		if (numPiu == 0)
			limSup = (long) calcolato;
		else
			limSup = ((long) calcolato) + numPiu - 1;

		// When the sum and its slack are all negative, the window becomes 0 to 0.
		if (limSup < 0)
			limSup = 0;
		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";

		// The 16 and 13 widths must match the substring positions interprete uses to read calc1
		// and calc2 back.
		s = Util.formStr(16, "" + limInf, 'L') + Util.formStr(13, "" + limSup, 'L');

		return s;
	}

	/**
	 * Like tronca, but checks only an upper bound: the lower bound is fixed at 0, and subtracted
	 * terms lower the sum without widening the window. For start 10, +5, -3 the window is 0 to 13.
	 */
	public String troncaMax(String codice, String valore, String vincolo, Dichiarazione dic) {
		String rigcol = "", parz = "", modulo = "", s = "";
		String tcod = "";
		double calcolato = 0.0;
		long numPiu = 0;
		long limInf = 0;
		long limSup = 0;

		modulo = codice.substring(8, codice.length());
		tcod = vincolo.substring(0, 8) + modulo;
		calcolato = Util.valoreDouble(dic.prendiValoreCampo(tcod));

		if (calcolato > 0)
			numPiu++;

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			rigcol = vincolo.substring(i + 1, i + 9);
			tcod = rigcol + modulo;
			parz = dic.prendiValoreCampo(tcod);

			if (vincolo.charAt(i) == '+') {
				calcolato += Util.valoreDouble(parz);
				if (Util.valoreDouble(parz) > 0)
					numPiu++;
			}
			if (vincolo.charAt(i) == '-') {
				calcolato -= Util.valoreDouble(parz);
			}

		} // for
		if (numPiu == 0)
			limSup = (long) calcolato;
		else
			limSup = ((long) calcolato) + numPiu - 1;

		if (limSup < 0)
			limSup = 0;

		limInf = 0;

		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";

		s = Util.formStr(16, "" + limInf, 'L') + Util.formStr(13, "" + limSup, 'L');

		return s;
	}

	/**
	 * Like tronca, but neither bound is clamped, so the window may lie below zero. For start 2,
	 * +1, -6: sum -3, numPiu 2, numMeno 1, giving a window of -4 to -2.
	 */
	public String troncaNegativo(String codice, String valore, String vincolo, Dichiarazione dic) {
		String rigcol = "", parz = "", modulo = "", s = "";
		String tcod = "";
		double calcolato = 0.0;
		long numPiu = 0;
		long numMeno = 0;
		long limInf = 0;
		long limSup = 0;

		modulo = codice.substring(8, codice.length());
		tcod = vincolo.substring(0, 8) + modulo;
		calcolato = Util.valoreDouble(dic.prendiValoreCampo(tcod));

		if (calcolato > 0)
			numPiu++;

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			rigcol = vincolo.substring(i + 1, i + 9);
			tcod = rigcol + modulo;
			parz = dic.prendiValoreCampo(tcod);

			if (vincolo.charAt(i) == '+') {
				calcolato += Util.valoreDouble(parz);
				if (Util.valoreDouble(parz) > 0)
					numPiu++;
			}
			if (vincolo.charAt(i) == '-') {
				calcolato -= Util.valoreDouble(parz);
				if (Util.valoreDouble(parz) > 0)
					numMeno++;
			}

		} // for
		// The cast truncates toward zero, so a sum of -3.5 becomes -3 before the slack is applied.
		limInf = ((long) calcolato) - numMeno;

		if (numPiu == 0)
			limSup = (long) calcolato;
		else
			limSup = ((long) calcolato) + numPiu - 1;

		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";

		s = Util.formStr(16, "" + limInf, 'L') + Util.formStr(13, "" + limSup, 'L');

		return s;
	}

	/**
	 * Returns 0 only when valore equals the literal or field value exactly; because the bound is a
	 * double, a field holding 12.5 never equals any whole valore.
	 */
	public long uguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		String campo = "";
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) == Util.valoreDouble(vincolo))
				return 0;
		} else {
			campo = vincolo + modulo;
			if (Long.parseLong(valore) == Util.valoreDouble(dic.prendiValoreCampo(campo)))
				return 0;
		}
		return 1;
	} //uguale

}
//end Vincoli
