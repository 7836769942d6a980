/*
 * Works in two passes: scomponi splits the text into tokens, then recursive descent turns them
 * into closures that run only when interpret or valuta is called. Because of this, symtab is read
 * at run time, not at parse time. Precedence goes from OR, through AND, comparison and IN, the
 * additive operators with ||, and the multiplicative operators, to unary signs and NOT, then **
 * and primaries. Token kinds are tagged by prefix: '#' for numbers, a single quote for strings,
 * and bare text for names and operators. scomponi resets the cursor, so Block or Condizione always
 * starts from the beginning of the same text.
 */
package it.talvalix.parser.calcolononstatic;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interprete delle istruzioni SAS delle formule ISA: assegnazioni "VAR = espressione;",
 * "IF cond THEN istruzione; ELSE istruzione;" e blocchi "DO; ... END;".
 * Le variabili si leggono e si scrivono nella tabella dei simboli (setSymtab); i numeri sono
 * BigDecimal e il valore mancante (".") e' null, come in SAS: un'operazione con un mancante da'
 * mancante, la divisione per zero da' mancante, i confronti valgono 1 o 0 e il mancante e'
 * minore di ogni numero. Block() legge il testo, jjtree.rootNode().interpret() lo esegue.
 */
public class SASParser {

	/** Un'istruzione eseguibile. */
	public interface Node {
		void interpret();
	}

	/** Un'espressione valutabile. */
	public interface Espressione {
		Object valuta();
	}

	/** La radice dell'albero letto da Block(). */
	public static class Albero {
		/**
		 * Null until Block has run; Condizione returns its expression and never sets it.
		 */
		private Node root;

		public Node rootNode() {
			return root;
		}

		public void setRoot(Node root) {
			this.root = root;
		}
	}

	/**
	 * DECIMAL64 keeps 16 significant digits with HALF_EVEN rounding, applied to +, -, *, /,
	 * integer powers, MEAN, ROUND and SQRT.
	 */
	private static final MathContext MC = MathContext.DECIMAL64;
	/**
	 * Names are checked after upper-casing; any other name followed by '(' fails at parse time,
	 * not at run time.
	 */
	private static final List<String> FUNZIONI = Arrays.asList("MIN", "MAX", "SUM", "MEAN", "ABS", "INT", "FLOOR",
			"CEIL", "SQRT", "EXP", "LOG", "LOG10", "ROUND", "MISSING", "COALESCE");

	public final Albero jjtree = new Albero();

	/**
	 * Replaced by setSymtab with the caller's map, so assignments write straight into that map.
	 */
	private Map<String, Object> symtab = new HashMap<String, Object>();
	private final String testo;
	private final List<String> token = new ArrayList<String>();
	private int pos;

	/**
	 * Reads the whole reader eagerly in 4096-char chunks and rethrows an IOException unchecked;
	 * the reader is not closed here.
	 */
	public SASParser(Reader reader) {
		StringBuilder sb = new StringBuilder();
		try {
			char[] buf = new char[4096];
			int n;
			while ((n = reader.read(buf)) > 0) {
				sb.append(buf, 0, n);
			}
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		testo = sb.toString();
	}

	public void setSymtab(Map<String, Object> symtab) {
		this.symtab = symtab;
	}

	public Map<String, Object> getSymtab() {
		return symtab;
	}

	/**
	 * Legge tutte le istruzioni del testo.
	 */
	public void Block() throws ParseException {
		scomponi();
		final List<Node> istruzioni = new ArrayList<Node>();
		while (!fine()) {
			// Stray ';' between statements are skipped.
			if (accetta(";")) {
				continue;
			}
			istruzioni.add(istruzione());
		}
		// The root runs the statements in source order, each one seeing what the earlier ones
		// wrote to symtab.
		jjtree.setRoot(() -> {
			for (Node n : istruzioni) {
				n.interpret();
			}
		});
	}

	/**
	 * Legge il testo come una sola condizione (un ";" finale e' ammesso).
	 */
	public Espressione Condizione() throws ParseException {
		scomponi();
		Espressione e = espressione();
		accetta(";");
		// Any token left after the condition and one optional ';' is an error, e.g. 'A > 1; B'
		// fails on B.
		if (!fine()) {
			throw new ParseException("Testo inatteso dopo la condizione: " + token.get(pos));
		}
		return e;
	}

	/** Vero se il valore e' un numero diverso da zero. */
	public static boolean vero(Object v) {
		// Numeric strings count too: "2" is true, while "abc" and the missing value are false.
		BigDecimal n = numero(v);
		return n != null && n.signum() != 0;
	}

	// ---------------------------------------------------------------- lettura del testo

	private void scomponi() throws ParseException {
		// Clearing both lets Block or Condizione be called again on the same text.
		token.clear();
		pos = 0;
		int i = 0;
		int len = testo.length();
		while (i < len) {
			char c = testo.charAt(i);
			if (Character.isWhitespace(c)) {
				i++;
			} else if (c == '/' && i + 1 < len && testo.charAt(i + 1) == '*') {
				int f = testo.indexOf("*/", i + 2);
				if (f < 0) {
					throw new ParseException("Commento non chiuso");
				}
				i = f + 2;
			} else if (Character.isDigit(c) || (c == '.' && i + 1 < len && Character.isDigit(testo.charAt(i + 1)))) {
				// Reached when c is a digit, or a '.' followed by a digit; a lone '.' falls
				// through to the operator branch and becomes the missing value.
				int j = i;
				while (j < len && (Character.isDigit(testo.charAt(j)) || testo.charAt(j) == '.')) {
					j++;
				}
				// An exponent is taken only if E is followed by a digit, or by a sign and a digit,
				// e.g. 1.5E-3 is one token, but in '2E' the E starts a name.
				if (j < len && (testo.charAt(j) == 'E' || testo.charAt(j) == 'e') && j + 1 < len
						&& (Character.isDigit(testo.charAt(j + 1)) || ((testo.charAt(j + 1) == '-' || testo.charAt(j + 1) == '+')
								&& j + 2 < len && Character.isDigit(testo.charAt(j + 2))))) {
					j += 2;
					while (j < len && Character.isDigit(testo.charAt(j))) {
						j++;
					}
				}
				// The '#' prefix lets primario tell number literals from names and operators.
				token.add("#" + testo.substring(i, j));
				i = j;
			} else if (Character.isLetter(c) || c == '_') {
				int j = i;
				while (j < len && (Character.isLetterOrDigit(testo.charAt(j)) || testo.charAt(j) == '_')) {
					j++;
				}
				token.add(testo.substring(i, j));
				i = j;
			} else if (c == '\'' || c == '"') {
				// A string runs to the next matching quote with no escapes, e.g. "AB" becomes the
				// token 'AB.
				int f = testo.indexOf(c, i + 1);
				if (f < 0) {
					throw new ParseException("Stringa non chiusa");
				}
				token.add("'" + testo.substring(i + 1, f));
				i = f + 1;
			} else {
				String due = i + 1 < len ? testo.substring(i, i + 2) : "";
				// Two-character operators are tried first, so '<=' is not split into '<' and '='.
				if (Arrays.asList("**", "<=", ">=", "^=", "~=", "<>", "||").contains(due)) {
					token.add(due);
					i += 2;
				} else if ("=<>+-*/(),;&|^~.".indexOf(c) >= 0) {
					token.add(String.valueOf(c));
					i++;
				} else {
					// Any other character, such as '$' or '[', rejects the whole text.
					throw new ParseException("Carattere non ammesso '" + c + "' in: " + testo);
				}
			}
		}
	}

	private boolean fine() {
		return pos >= token.size();
	}

	private String corrente() {
		// Returns "" at the end, so callers can compare without a bounds check.
		return fine() ? "" : token.get(pos);
	}

	private boolean accetta(String t) {
		// Matching ignores case, so keywords and word operators such as if, Then, and, ge are
		// accepted in any case.
		if (!fine() && token.get(pos).equalsIgnoreCase(t)) {
			pos++;
			return true;
		}
		return false;
	}

	private void atteso(String t) throws ParseException {
		if (!accetta(t)) {
			throw new ParseException("Atteso '" + t + "' invece di '" + corrente() + "' in: " + testo);
		}
	}

	private static boolean identificatore(String t) {
		return t.length() > 0 && (Character.isLetter(t.charAt(0)) || t.charAt(0) == '_');
	}

	// ---------------------------------------------------------------- istruzioni

	private Node istruzione() throws ParseException {
		if (accetta("IF")) {
			final Espressione cond = espressione();
			atteso("THEN");
			// THEN takes one statement or a bare ';'; ELSE is optional, and without it a false
			// condition does nothing.
			final Node allora = istruzioneOVuota();
			final Node altrimenti = accetta("ELSE") ? istruzioneOVuota() : null;
			return () -> {
				// A missing or zero condition takes the ELSE branch.
				if (vero(cond.valuta())) {
					allora.interpret();
				} else if (altrimenti != null) {
					altrimenti.interpret();
				}
			};
		}
		if (accetta("DO")) {
			// The ';' after DO is optional, and stray ';' inside the body are skipped until END.
			accetta(";");
			final List<Node> corpo = new ArrayList<Node>();
			while (!accetta("END")) {
				// Running out of tokens before END is an error.
				if (fine()) {
					throw new ParseException("DO senza END in: " + testo);
				}
				if (!accetta(";")) {
					corpo.add(istruzione());
				}
			}
			accetta(";");
			return () -> {
				for (Node n : corpo) {
					n.interpret();
				}
			};
		}
		final String nome = corrente();
		if (!identificatore(nome)) {
			throw new ParseException("Istruzione non valida da '" + nome + "' in: " + testo);
		}
		pos++;
		atteso("=");
		final Espressione valore = espressione();
		// An assignment may end at the end of the text, at ';', or just before ELSE, so 'IF A THEN
		// B = 1 ELSE B = 2;' parses.
		if (!fine() && !accetta(";") && !corrente().equalsIgnoreCase("ELSE")) {
			throw new ParseException("Atteso ';' invece di '" + corrente() + "' in: " + testo);
		}
		// The value is stored under the name exactly as written, so 'x = 1' writes key x, while
		// reads fall back to the upper-case key.
		return () -> symtab.put(nome, valore.valuta());
	}

	private Node istruzioneOVuota() throws ParseException {
		// A bare ';' is an empty branch, as in 'IF A THEN ; ELSE B = 1;'.
		if (accetta(";")) {
			return () -> {
			};
		}
		return istruzione();
	}

	// ---------------------------------------------------------------- espressioni

	private Espressione espressione() throws ParseException {
		Espressione e = and();
		while (accetta("OR") || accetta("|")) {
			final Espressione a = e;
			final Espressione b = and();
			// Java's || skips b when a is true; the result is 1 or 0, and a missing value counts
			// as false.
			e = () -> logico(vero(a.valuta()) || vero(b.valuta()));
		}
		return e;
	}

	private Espressione and() throws ParseException {
		Espressione e = confronto();
		while (accetta("AND") || accetta("&")) {
			final Espressione a = e;
			final Espressione b = confronto();
			// Java's && skips b when a is false; the result is 1 or 0.
			e = () -> logico(vero(a.valuta()) && vero(b.valuta()));
		}
		return e;
	}

	private Espressione confronto() throws ParseException {
		final Espressione a = somma();
		// IN compares the left value with each listed value through confronta and gives 1 on the
		// first match, e.g. 3 IN (1, 3) is 1.
		if (accetta("IN")) {
			atteso("(");
			final List<Espressione> lista = argomenti();
			return () -> {
				Object v = a.valuta();
				for (Espressione x : lista) {
					if (confronta(v, x.valuta()) == 0) {
						return BigDecimal.ONE;
					}
				}
				return BigDecimal.ZERO;
			};
		}
		// One comparison per level: in 'A < B < C' the second '<' is left over and the caller
		// reports it as unexpected.
		final String op = operatoreConfronto(corrente());
		if (op == null) {
			return a;
		}
		pos++;
		final Espressione b = somma();
		return () -> {
			// Because every comparison goes through confronta, the missing value is below any
			// number, e.g. . < 0 is 1.
			int c = confronta(a.valuta(), b.valuta());
			switch (op) {
			case "=":
				return logico(c == 0);
			case "^=":
				return logico(c != 0);
			case "<":
				return logico(c < 0);
			case ">":
				return logico(c > 0);
			case "<=":
				return logico(c <= 0);
			default:
				return logico(c >= 0);
			}
		};
	}

	/**
	 * Maps symbolic and mnemonic forms to one canonical operator, e.g. NE, ~= and <> all become
	 * ^=; since istruzione takes the first '=', 'F = A = B;' stores 1 or 0.
	 */
	private static String operatoreConfronto(String t) {
		switch (t.toUpperCase()) {
		case "=":
		case "EQ":
			return "=";
		case "^=":
		case "~=":
		case "<>":
		case "NE":
			return "^=";
		case "<":
		case "LT":
			return "<";
		case ">":
		case "GT":
			return ">";
		case "<=":
		case "LE":
			return "<=";
		case ">=":
		case "GE":
			return ">=";
		default:
			return null;
		}
	}

	private Espressione somma() throws ParseException {
		Espressione e = prodotto();
		while (true) {
			final String op = corrente();
			// +, - and || share one level and group left to right, so 'A - B + C' is (A - B) + C.
			if (!op.equals("+") && !op.equals("-") && !op.equals("||")) {
				return e;
			}
			pos++;
			final Espressione a = e;
			final Espressione b = prodotto();
			if (op.equals("||")) {
				// Concatenation goes through testo on each side, so a missing value adds nothing
				// and numbers print without an exponent, e.g. 'X' || 1E2 gives X100.
				e = () -> testo(a.valuta()) + testo(b.valuta());
			} else {
				e = () -> {
					BigDecimal x = numero(a.valuta());
					BigDecimal y = numero(b.valuta());
					// A missing operand, or a string that is not a number, makes the result
					// missing.
					if (x == null || y == null) {
						return null;
					}
					return op.equals("+") ? x.add(y, MC) : x.subtract(y, MC);
				};
			}
		}
	}

	private Espressione prodotto() throws ParseException {
		Espressione e = unario();
		while (corrente().equals("*") || corrente().equals("/")) {
			final boolean per = token.get(pos++).equals("*");
			final Espressione a = e;
			final Espressione b = unario();
			e = () -> {
				BigDecimal x = numero(a.valuta());
				BigDecimal y = numero(b.valuta());
				// Division by zero gives missing instead of ArithmeticException, e.g. 5 / 0 is
				// missing.
				if (x == null || y == null || (!per && y.signum() == 0)) {
					return null;
				}
				// With MC, 10 / 3 gives 3.333333333333333.
				return per ? x.multiply(y, MC) : x.divide(y, MC);
			};
		}
		return e;
	}

	private Espressione unario() throws ParseException {
		// Signs nest, so '--A' is A; '+' only passes its operand through.
		if (accetta("-")) {
			final Espressione a = unario();
			return () -> {
				BigDecimal x = numero(a.valuta());
				return x == null ? null : x.negate();
			};
		}
		if (accetta("+")) {
			return unario();
		}
		// NOT, ^ and ~ all negate truth, so NOT applied to a missing value gives 1.
		if (accetta("NOT") || accetta("^") || accetta("~")) {
			final Espressione a = unario();
			return () -> logico(!vero(a.valuta()));
		}
		// ** binds tighter than a leading minus, so -2 ** 2 is -(2 ** 2) = -4.
		return potenza();
	}

	private Espressione potenza() throws ParseException {
		final Espressione a = primario();
		if (!accetta("**")) {
			return a;
		}
		// Parsing the exponent with unario allows '2 ** -1' and makes '2 ** 3 ** 2' group as 2 **
		// (3 ** 2) = 512.
		final Espressione b = unario();
		return () -> {
			BigDecimal x = numero(a.valuta());
			BigDecimal y = numero(b.valuta());
			if (x == null || y == null) {
				return null;
			}
			// A whole exponent uses BigDecimal.pow with MC, e.g. 2 ** -1 is 0.5, and zero raised
			// to a negative power is missing.
			if (y.stripTrailingZeros().scale() <= 0) {
				if (x.signum() == 0 && y.signum() < 0) {
					return null;
				}
				return x.pow(y.intValueExact(), MC);
			}
			// A fractional exponent goes through double, e.g. 4 ** 0.5 is 2.0, and a NaN or
			// infinite result such as (-8) ** 0.5 becomes missing.
			double r = Math.pow(x.doubleValue(), y.doubleValue());
			return Double.isNaN(r) || Double.isInfinite(r) ? null : BigDecimal.valueOf(r);
		};
	}

	private Espressione primario() throws ParseException {
		if (fine()) {
			throw new ParseException("Espressione incompleta in: " + testo);
		}
		final String t = token.get(pos++);
		if (t.startsWith("#")) {
			// A number literal is converted once, at parse time.
			final BigDecimal n = new BigDecimal(t.substring(1));
			return () -> n;
		}
		if (t.startsWith("'")) {
			final String s = t.substring(1);
			return () -> s;
		}
		if (t.equals(".")) {
			return () -> null;
		}
		if (t.equals("(")) {
			Espressione e = espressione();
			atteso(")");
			return e;
		}
		// Any operator found here, such as ')' or ';', is an error.
		if (!identificatore(t)) {
			throw new ParseException("Simbolo inatteso '" + t + "' in: " + testo);
		}
		// A name directly followed by '(' is a function call, and its upper-cased name must be in
		// FUNZIONI.
		if (accetta("(")) {
			final String f = t.toUpperCase();
			if (!FUNZIONI.contains(f)) {
				throw new ParseException("Funzione non gestita: " + t);
			}
			final List<Espressione> arg = argomenti();
			return () -> funzione(f, arg);
		}
		// A plain name is read from symtab each time it is evaluated; an absent variable gives
		// missing.
		return () -> numeroOTesto(leggi(t));
	}

	private List<Espressione> argomenti() throws ParseException {
		List<Espressione> arg = new ArrayList<Espressione>();
		// An empty list is allowed, e.g. SUM() gives missing.
		if (accetta(")")) {
			return arg;
		}
		do {
			arg.add(espressione());
		} while (accetta(","));
		atteso(")");
		return arg;
	}

	// ---------------------------------------------------------------- valori

	private Object leggi(String nome) {
		// Exact case is tried first, then upper case; a key that is present with a null value
		// stops the lookup there.
		if (symtab.containsKey(nome)) {
			return symtab.get(nome);
		}
		return symtab.get(nome.toUpperCase());
	}

	private static Object numeroOTesto(Object v) {
		// Strings stay text, so string comparisons and || still see them.
		if (v instanceof String || v == null) {
			return v;
		}
		return numero(v);
	}

	static BigDecimal numero(Object v) {
		if (v == null) {
			return null;
		}
		if (v instanceof BigDecimal) {
			return (BigDecimal) v;
		}
		// Booleans count as 1 or 0.
		if (v instanceof Boolean) {
			return ((Boolean) v) ? BigDecimal.ONE : BigDecimal.ZERO;
		}
		// BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays 0.1; NaN
		// becomes missing.
		if (v instanceof Double || v instanceof Float) {
			double d = ((Number) v).doubleValue();
			return Double.isNaN(d) ? null : BigDecimal.valueOf(d);
		}
		if (v instanceof Number) {
			return new BigDecimal(v.toString());
		}
		try {
			// Other values, typically strings, are parsed after trimming, e.g. ' 12 ' is 12, while
			// 'AB' is missing.
			return new BigDecimal(v.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String testo(Object v) {
		if (v == null) {
			return "";
		}
		// Numbers print in plain form with no exponent, and other values are trimmed at both ends.
		return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString().trim();
	}

	private static BigDecimal logico(boolean b) {
		return b ? BigDecimal.ONE : BigDecimal.ZERO;
	}

	/** Il mancante e' minore di ogni numero; due testi si confrontano senza spazi finali. */
	private static int confronta(Object a, Object b) {
		BigDecimal x = numero(a);
		BigDecimal y = numero(b);
		// Text comparison applies when either side is a String that is not a number, e.g. 'B' >
		// 'A' is 1, while '10' and 9 compare as numbers.
		boolean testi = (a instanceof String && x == null) || (b instanceof String && y == null);
		if (testi) {
			// compareTo is case-sensitive and testo trims both ends, so 'A ' equals 'A'.
			return testo(a).compareTo(testo(b));
		}
		if (x == null || y == null) {
			// Two missing values are equal, and missing is less than any number, e.g. . < -1000 is
			// 1.
			return x == null ? (y == null ? 0 : -1) : 1;
		}
		return x.compareTo(y);
	}

	private static Object funzione(String f, List<Espressione> arg) {
		List<BigDecimal> v = new ArrayList<BigDecimal>();
		for (Espressione e : arg) {
			// Each argument is evaluated once into a number, and strings that are not numbers
			// become missing.
			v.add(numero(e.valuta()));
		}
		List<BigDecimal> presenti = new ArrayList<BigDecimal>();
		for (BigDecimal x : v) {
			if (x != null) {
				presenti.add(x);
			}
		}
		BigDecimal x = v.isEmpty() ? null : v.get(0);
		switch (f) {
		case "MISSING":
			// MISSING evaluates its first argument again: a String is missing when it is empty
			// after trimming, and any other value when it is not a number.
			Object primo = arg.isEmpty() ? null : arg.get(0).valuta();
			return logico(primo instanceof String ? testo(primo).isEmpty() : x == null);
		case "COALESCE":
			return presenti.isEmpty() ? null : presenti.get(0);
		case "MIN":
			return presenti.isEmpty() ? null : presenti.stream().reduce(BigDecimal::min).get();
		case "MAX":
			return presenti.isEmpty() ? null : presenti.stream().reduce(BigDecimal::max).get();
		case "SUM":
			// SUM and MEAN skip missing arguments, e.g. SUM(1, ., 2) is 3 and MEAN(1, ., 2) is
			// 1.5; the result is missing only when all arguments are missing.
			return presenti.isEmpty() ? null : presenti.stream().reduce(BigDecimal.ZERO, (p, q) -> p.add(q, MC));
		case "MEAN":
			return presenti.isEmpty() ? null
					: presenti.stream().reduce(BigDecimal.ZERO, (p, q) -> p.add(q, MC)).divide(new BigDecimal(presenti.size()), MC);
		default:
			break;
		}
		// Every function below gives missing when its first argument is missing, and ignores extra
		// arguments except ROUND's unit.
		if (x == null) {
			return null;
		}
		switch (f) {
		case "ABS":
			return x.abs();
		case "INT":
			// INT truncates toward zero, while FLOOR and CEIL round toward minus and plus
			// infinity, e.g. INT(-2.7) is -2 and FLOOR(-2.7) is -3.
			return x.setScale(0, RoundingMode.DOWN);
		case "FLOOR":
			return x.setScale(0, RoundingMode.FLOOR);
		case "CEIL":
			return x.setScale(0, RoundingMode.CEILING);
		case "ROUND":
			// The unit defaults to 1, also when missing, and x/unit is rounded half-up, e.g.
			// ROUND(2.345, 0.01) is 2.35 and ROUND(7, 5) is 5.
			BigDecimal unita = v.size() > 1 && v.get(1) != null ? v.get(1) : BigDecimal.ONE;
			if (unita.signum() == 0) {
				return x;
			}
			return x.divide(unita, MC).setScale(0, RoundingMode.HALF_UP).multiply(unita);
		case "SQRT":
			// The square root of a negative number is missing.
			return x.signum() < 0 ? null : x.sqrt(MC);
		case "EXP":
			return BigDecimal.valueOf(Math.exp(x.doubleValue()));
		case "LOG":
			// LOG and LOG10 give missing for zero or negative input, e.g. LOG10(100) is 2.0.
			return x.signum() <= 0 ? null : BigDecimal.valueOf(Math.log(x.doubleValue()));
		default:
			// Only LOG10 reaches this default, because every other name in FUNZIONI has a case
			// above.
			return x.signum() <= 0 ? null : BigDecimal.valueOf(Math.log10(x.doubleValue()));
		}
	}
}
