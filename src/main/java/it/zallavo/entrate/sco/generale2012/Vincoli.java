/*
 * Evaluates the check instructions of one declaration field. separaIstruzioni splits a rule string
 * on ';', and interprete runs each instruction against the field value, returning one fixed-width
 * diagnostic string for each failed check. A field reference is an 8-character code; the module
 * part of the checked field's code (everything after its first 8 characters) is appended to it
 * before the value is read through Dichiarazione.prendiValoreCampo. The arithmetic helpers parse a
 * chain of 9-character groups, each an operator followed by a code. The comparison helpers return
 * 0 when the relation holds and 1 when it does not.
 */
package it.zallavo.entrate.sco.generale2012;


import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Vincoli {

	/*
	 * calcola
	 * crea stringa colonna rigo
	 * calcola totale & diff
	 */
	public long calcola(String codice, String valore, String vincolo, Dichiarazione dic) {
		// The first 8 characters of vincolo name the starting field, and each following
		// 9-character group is an operator followed by a code. Operators apply strictly left to
		// right with no precedence, and a trailing group shorter than 9 characters is skipped by
		// the loop bound. Example: with fields holding 100, 40 and 30,
		// 'RN001001+RN002001-RN003001' gives 100 + 40 - 30 = 110. Any character other than the
		// four operators reads its field but leaves the total unchanged.
		String modulo = codice.substring(8, codice.length());
		double calcolato = Util.valoreDouble(dic.prendiValoreCampo(vincolo.substring(0, 8) + modulo));
		double parz = 0;
		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			String rigcol = vincolo.substring(i + 1, i + 9);
			String tcod = rigcol + modulo;
			parz = Util.valoreDouble(dic.prendiValoreCampo(tcod));
			if (vincolo.charAt(i) == '+')
				calcolato = calcolato + parz;
			if (vincolo.charAt(i) == '-')
				calcolato = calcolato - parz;
			if (vincolo.charAt(i) == '*')
				calcolato = calcolato * parz;
			if (vincolo.charAt(i) == '/')
				calcolato = calcolato / parz;
		}

		// The cast truncates toward zero, so 12.9 becomes 12 and -12.9 becomes -12.
		return (long) (calcolato);
	}

	/**
	 * Uses the same evaluation as calcola, but a negative result is clamped to 0, so 50 - 80
	 * yields 0 rather than -30. interprete uses it for the D instruction.
	 */
	public long calcola2(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		double calcolato = Util.valoreDouble(dic.prendiValoreCampo(vincolo.substring(0, 8) + modulo));
		double parz = 0;
		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			String rigcol = vincolo.substring(i + 1, i + 9);
			String tcod = rigcol + modulo;
			parz = Util.valoreDouble(dic.prendiValoreCampo(tcod));
			if (vincolo.charAt(i) == '+')
				calcolato += parz;
			if (vincolo.charAt(i) == '-')
				calcolato -= parz;
			if (vincolo.charAt(i) == '*')
				calcolato *= parz;
			if (vincolo.charAt(i) == '/')
				calcolato /= parz;
		}
		if (calcolato < 0)
			calcolato = 0;
		return (long) (calcolato);
	}

	/*
	 * interpreta
	 * crea stringa diagnostico
	 */
	/**
	 * @param controllo                (5) = livello 5 ; (10) = livello 10 ; (100N +
	 *                                 100A) = livello 100N + 100A ; ([1]N + [2]N +
	 *                                 [4]N + [6]N + [7]A) = livello Globalmente ; (0)
	 *                                 = analitico
	 * @param istruzioni               contiene le istruzioni da applicare sul campo
	 */
	public Vector<String> interprete(String codice, String valore, int controllo, Vector<String> istruzioni,
			Dichiarazione dic) {
		// calc1 and calc2 are reset for every instruction and hold the numbers printed in a
		// diagnostic. calc1s is set only by an R instruction and is not reset in the loop, so a
		// later 1012 in the same call still prints it. calc2s is never assigned and stays empty.
		Vector<String> dia = new Vector<String>();
		long calc1 = 0;
		long calc2 = 0;
		String calc1s = "", calc2s = "", calc1calc2 = "";
		String coderr = "";
		// coderr is reset per instruction, so only an instruction that fails appends a diagnostic.
		for (String azione : istruzioni) {
			coderr = "";
			calc1 = 0;
			calc2 = 0;
			String comando = "";
			String vincoli = "";
			// MATCH takes everything between the first '(' and the last ')', so a regular
			// expression may contain parentheses that the tokenizer below would split on. For
			// example, 'C(RN001001+RN002001)' gives command C and vincoli RN001001+RN002001, and a
			// bare command gets an empty vincoli.
			if (azione.startsWith("MATCH")) {
				comando = "MATCH";
				vincoli = azione.substring(azione.indexOf('(') + 1, azione.lastIndexOf(')'));
			} else {
				StringTokenizer azioneToken = new StringTokenizer(azione, "()");
				comando = azioneToken.nextToken();
				vincoli = azioneToken.hasMoreElements() ? azioneToken.nextToken() : "";
			}

			if (comando.equals("R")) {
				
				// A range text that does not fit the 16-character diagnostic column is replaced by
				// a placeholder instead of being cut.
				if (vincoli.length() > 16) {
					calc1s = "vedi istruzioni";
				} else
					calc1s = vincoli.substring(0, Math.min(16, vincoli.length()));
				
				// The check level decides how valore is compared. Level 1 compares it as text.
				// Levels 100 to 199, 5 and 10 compare it as a whole number, and Long.parseLong
				// throws on non-numeric text. Level 6 compares it as a decimal after a right trim.
				// Any other level skips the range test.
				if (controllo == 1) {
					if (!Util.isInside(valore, vincoli))
						coderr = "1012";
				}
				if ((controllo / 100 == 1 || controllo == 10 || controllo == 5) && !Util.isInside(Long.parseLong(valore), vincoli))
					coderr = "1012";
				if (controllo == 6 && !Util.isInside(Util.valoreDouble(Util.trimR(valore)), vincoli))
					coderr = "1012";

			} else if (comando.equals("MATCH")) {
				// matches() requires the whole value to fit the pattern, not just a part of it.
				Pattern p = Pattern.compile(vincoli);
				Matcher m = p.matcher(valore);
				if (!m.matches()) {
					coderr = "1012";
				}
			} else if (comando.equals("COD_P_EST")) {
				if (!valore.equals("0"))
					if (!Util.esisteCodicePaeseEstero(valore))
						coderr = "1012";
			} else if (comando.equals("COD_ATT")) {
				if (!Util.esisteCodAtt(valore))
					coderr = "1101";
			} else if (comando.equals("M")) {
				// Each truncation check returns an empty string when valore lies in range.
				// Otherwise it returns the lower bound padded to 16 characters and the upper bound
				// padded to 13, hence the split at 0-16 and 16-29.
				calc1calc2 = troncaMax(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			} else if (comando.equals("T")) {
				calc1calc2 = tronca(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			} else if (comando.equals("N")) {
				calc1calc2 = troncaNegativo(codice, valore, vincoli, dic);
				if (calc1calc2.length() != 0) {
					coderr = "1018";
					calc1 = Long.parseLong(calc1calc2.substring(0, 16).trim());
					calc2 = Long.parseLong(calc1calc2.substring(16, 29).trim());
				}
			} else if (comando.equals("C") || comando.equals("E")) {
				// The result must equal valore exactly: a difference of even 1 raises 1018, and
				// calc1 keeps the expected total for the diagnostic.
				calc1 = calcola(codice, valore, vincoli, dic);
				if ((calc1 - Long.parseLong(valore)) != 0) {
					coderr = "1018";
				}
			} else if (comando.equals("D")) {
				calc1 = calcola2(codice, valore, vincoli, dic);
				if (calc1 - Long.parseLong(valore) != 0) {
					coderr = "1018";
				}
			} else if (comando.equals("<")) { // campo(12345678) < 10
				calc1 = minore(codice, valore, vincoli, dic);
				if (calc1 != 0)
					coderr = "1082";

			} else if (comando.equals("{")) { // campo(12345678) <= 10
				calc1 = minoreUguale(codice, valore, vincoli, dic);
				if (calc1 != 0)
					coderr = "1083";

			} else if (comando.equals(">")) { // campo(12345678) > 10
				calc1 = maggiore(codice, valore, vincoli, dic);
				if (calc1 != 0)
					coderr = "1080";
			} else if (comando.equals("}")) { // campo(12345678) >= 10
				calc1 = maggioreUguale(codice, valore, vincoli, dic);
				if (calc1 != 0)
					coderr = "1081";
			} else if (comando.equals("=")) {
				calc1 = uguale(codice, valore, vincoli, dic);
				if (calc1 != 0)
					coderr = "1084";
			}

			// A diagnostic is the 4-digit code followed by three 16-character columns. A
			// comparison code shows the field code and the referenced code with its module
			// appended.
			if (!coderr.equals("")) {
				int err = Integer.parseInt(coderr);
				String out = "";
				if (1080 <= err && err <= 1084) {

					out = coderr + (Util.formStr(16, codice, 'L')) + (Util.formStr(16, ((vincoli) + (codice.substring(8, codice.length()))), 'L')) + (Util.formStr(16, "", 'L'));

				} else if (err == 1012 && !calc1s.isEmpty()) {
					out = coderr + (Util.formStr(16, valore, 'L'))
							+ (Util.formStr(16, calc1s, 'L'))
							+ (Util.formStr(16, calc2s, 'L'));
				} else if (calc1 == 0 && calc2 == 0 && !coderr.equals("1018")) {
					// This branch is reached only by codes other than 1018 that carry no numbers.
					// 1018 is excluded so that an expected result of 0 (C computing 0 while valore
					// is 5) still prints 0 in the second column.
					out = coderr + (Util.formStr(16, valore, 'L')) + (Util.formStr(16, "", 'L')) + (Util.formStr(16, "", 'L'));
				} else {
					// calc2 is non-zero only after M, T or N, where it carries the upper bound. An
					// upper bound of 0 therefore leaves the third column blank.
					if (calc2 == 0) {
						out = coderr + (Util.formStr(16, valore, 'L')) + (Util.formStr(16, Util.format(calc1), 'L')) + (Util.formStr(16, "", 'L'));
					} else {
						out = coderr + (Util.formStr(16, valore, 'L')) + (Util.formStr(16, Util.format(calc1), 'L')) + (Util.formStr(16, Util.format(calc2), 'L'));
					}
				}

				dia.addElement(out);
			}
		}
		return dia;
	}

	/*
	 * Maggiore
	 * confronta valore inserito con dato calcolato
	 */
	public long maggiore(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		// A vincolo starting with a sign is a literal number; anything else is taken as a field
		// code, so an unsigned constant is read as a code. Example: '>(+0)' returns 1 for valore 0
		// and 0 for valore 1.
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) > Util.valoreDouble(vincolo)) {
				return 0;
			} else {
				return 1;
			}
		}
		
		String campo = vincolo + modulo;
		if (Long.parseLong(valore) > Util.valoreDouble(dic.prendiValoreCampo(campo))) {
			return 0;
		} else {
			return 1;
		}
	}

	/*
	 * Maggiore o uguale
	 * confronta valore inserito con dato calcolato
	 */
	public long maggioreUguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) >= Util.valoreDouble(vincolo)) {
				return 0;
			} else {
				return 1;
			}
		}

		String campo = vincolo + modulo;
		if (Long.parseLong(valore) >= Util.valoreDouble(dic.prendiValoreCampo(campo))) {
			return 0;
		} else {
			return 1;
		}
	}

	/*
	 * Minore
	 * confronta valore inserito con dato calcolato
	 */
	public long minore(String codice, String valore, String vincolo, Dichiarazione dic) {
		// Uses the same scheme as maggiore with strict <, so valore 5 against a field holding 5
		// returns 1.
		String modulo = codice.substring(8, codice.length());
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) < Util.valoreDouble(vincolo)) {
				return 0;
			} else {
				return 1;
			}
		}

		String campo = vincolo + modulo;
		if (Long.parseLong(valore) < Util.valoreDouble(dic.prendiValoreCampo(campo))) {
			return 0;
		} else {
			return 1;
		}
	}

	/*
	 * Minore o uguale
	 * confronta valore inserito con dato calcolato
	 */
	public long minoreUguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		String modulo = codice.substring(8, codice.length());
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) <= Util.valoreDouble(vincolo)) {
				return 0;
			} else {
				return 1;
			}
		}

		String campo = vincolo + modulo;
		if (Long.parseLong(valore) <= Util.valoreDouble(dic.prendiValoreCampo(campo))) {
			return 0;
		} else {
			return 1;
		}
	}

	/*
	 * separa Istruzioni - si basa sul carattere ; Esempio: Vector<String> ret =
	 * separaIstruzioni(campo.getVincoli)
	 */
	public Vector<String> separaIstruzioni(String s) {
		// StringTokenizer skips empty tokens, so 'A;;B;' yields only A and B, and an empty string
		// yields an empty vector.
		Vector<String> v = new Vector<String>();
		StringTokenizer sToken = new StringTokenizer(s, ";");
		while (sToken.hasMoreElements()) {
			v.addElement(sToken.nextToken());
		}
		return v;
	}

	/*
	 * Tronca Controlla il valore inserito all'interno dei due valori calcolati
	 * altrimenti restituisce il range (min e max)
	 */
	public String tronca(String codice, String valore, String vincolo, Dichiarazione dic) {
		// Only + and - groups are applied; the fields of * and / groups are read and ignored.
		// numPiu counts positive added terms (the starting field included) and numMeno positive
		// subtracted ones. The accepted range is [total - numMeno, total + numPiu - 1], with both
		// bounds clamped at 0. Example: start 100, +50, -30 gives 120, numPiu 2, numMeno 1, so 119
		// to 121 pass, and 122 returns '119' and '121'.
		long numPiu = 0;
		long numMeno = 0;
		double parz = 0;
		String modulo = codice.substring(8, codice.length());
		double calcolato = Util.valoreDouble(dic.prendiValoreCampo(vincolo.substring(0, 8) + modulo));

		if (calcolato > 0)
			numPiu += 1; // per le operazioni successive somma o sottrae

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			String rigcol = vincolo.substring(i + 1, i + 9);
			String tcod = rigcol + modulo;
			parz = Util.valoreDouble(dic.prendiValoreCampo(tcod));
			if (vincolo.charAt(i) == '+') {
				calcolato = calcolato + parz;
				if (parz > 0)
					numPiu += 1; // per le operazioni successive somma o sottrae
			}
			if (vincolo.charAt(i) == '-') {
				calcolato = calcolato - parz;
				if (parz > 0)
					numMeno += 1; // per le operazioni successive somma o sottrae
			}
		}
		long limInf = (long) calcolato - numMeno;
		if (limInf < 0)
			limInf = 0;
		long limSup = 0;
		// With no positive added term, the upper bound is the total itself rather than total - 1.
		if (numPiu == 0)
			limSup = (long) calcolato; // ass tutti i +d sono 0
		else
			limSup = ((long) calcolato) + (numPiu - 1);
		if (limSup < 0)
			limSup = 0;

		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";
		else {
			return (Util.formStr(16, limInf + "", 'L')) + (Util.formStr(13, limSup + "", 'L'));
		}
	}

	/*
	 * Tronca fino al massimo Controlla il valore inseito sia minore o uguale a max
	 * (massimo) altrimenti restituisce il range (min e max)
	 */
	public String troncaMax(String codice, String valore, String vincolo, Dichiarazione dic) {
		// Subtracted terms do not widen the range, and the lower bound is fixed at 0. Example:
		// start 100, +50, -30 gives 120 and numPiu 2, so any value from 0 to 121 passes.
		long numPiu = 0;
		double parz = 0;
		String modulo = codice.substring(8, codice.length());
		double calcolato = Util.valoreDouble(dic.prendiValoreCampo(vincolo.substring(0, 8) + modulo));
		if (calcolato > 0)
			numPiu += 1; // per le operazioni successive somma o sottrae

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			String rigcol = vincolo.substring(i + 1, i + 9);
			String tcod = rigcol + modulo;
			parz = Util.valoreDouble(dic.prendiValoreCampo(tcod));
			if (vincolo.charAt(i) == '+') {
				calcolato = calcolato + parz;
				if (parz > 0)
					numPiu += 1; // per le operazioni successive somma o sottrae
			}
			if (vincolo.charAt(i) == '-')
				calcolato = calcolato - parz;
		}

		long limSup = 0;
		if (numPiu == 0)
			limSup = (long) calcolato; // ass tutti i +d sono 0
		else
			limSup = (((long) calcolato) + numPiu) - 1;
		if (limSup < 0)
			limSup = 0;

		long limInf = 0;
		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";
		else {
			return (Util.formStr(16, limInf + "", 'L')) + (Util.formStr(13, limSup + "", 'L'));
		}
	}

	/*
	 * Tronca fino al negativo
	 * Controlla il valore inseito sia compreso tra i valori inseriti
	 * (altrimenti restituisce il range)
	 */
	public String troncaNegativo(String codice, String valore, String vincolo, Dichiarazione dic) {
		// Neither bound is clamped at 0, so negative totals are accepted. Example: start 0, -30
		// gives numPiu 0 and numMeno 1, so the range is -31 to -30.
		long numPiu = 0;
		long numMeno = 0;
		double parz = 0;
		String modulo = codice.substring(8, codice.length());
		double calcolato = Util.valoreDouble(dic.prendiValoreCampo(vincolo.substring(0, 8) + modulo));

		if (calcolato > 0)
			numPiu += 1; // per le operazioni successive somma o sottrae

		for (int i = 8; i + 9 <= vincolo.length(); i = i + 9) {
			String rigcol = vincolo.substring(i + 1, i + 9);
			String tcod = rigcol + modulo;
			parz = Util.valoreDouble(dic.prendiValoreCampo(tcod));
			if (vincolo.charAt(i) == '+') {
				calcolato = calcolato + parz;
				if (parz > 0)
					numPiu += 1; // per le operazioni successive somma o sottrae
			}
			if (vincolo.charAt(i) == '-') {
				calcolato = calcolato - parz;
				if (parz > 0)
					numMeno += 1; // per le operazioni successive somma o sottrae
			}
		}
		long limInf = (long) calcolato - numMeno;
		long limSup = 0;
		if (numPiu == 0)
			limSup = (long) calcolato; // ass tutti i +d sono 0
		else
			limSup = ((long) calcolato) + numPiu - 1;

		if (limInf <= Long.parseLong(valore) && Long.parseLong(valore) <= limSup)
			return "";
		else {
			return (Util.formStr(16, limInf + "", 'L')) + (Util.formStr(13, limSup + "", 'L'));
		}
	}

	/*
	 * Uguale
	 * confronta il valore inserito con il dato calcolato
	 */
	public long uguale(String codice, String valore, String vincolo, Dichiarazione dic) {
		// The long is widened and compared with exact equality, so a field holding 5.0 matches 5
		// while 5.4 does not.
		String modulo = codice.substring(8, codice.length());
		if (vincolo.charAt(0) == '+' || vincolo.charAt(0) == '-') {
			if (Long.parseLong(valore) == (Util.valoreDouble(vincolo))) {
				return 0;
			} else {
				return 1;
			}
		}

		String campo = vincolo + modulo;
		if (Long.parseLong(valore) == (Util.valoreDouble(dic.prendiValoreCampo(campo)))) {
			return 0;
		} else {
			return 1;
		}
	}

}
