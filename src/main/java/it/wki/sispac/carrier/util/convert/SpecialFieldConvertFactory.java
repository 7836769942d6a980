/*
 * Parses a mapping's conversion string into option flags and at most one converter, then runs that
 * converter in either direction. Tokens are split on '|', trimmed, lowercased with the root
 * locale, and empty ones are dropped. The first token that is not one of the four options becomes
 * the converter, and any later non-option tokens are ignored. The constructor separates the
 * converter's name from its arguments once. Each conversion call looks the name up in a fixed
 * registry and builds a fresh instance by reflection, while the static predicates reparse the raw
 * string on every call.
 */
package it.wki.sispac.carrier.util.convert;

import it.wki.sispac.carrier.xml.CarrierException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Interpreta la colonna "classe di conversione" della mappatura: un elenco separato da '|' di
 * opzioni (disableuppercase, ignoreempty, freezed, disablenumerictostring) e al piu' un
 * convertitore, indicato per nome con gli eventuali argomenti tra parentesi, ad esempio
 * "filenamesanitizer" o "ignoreempty|filetobyte(pdf)".
 */
public class SpecialFieldConvertFactory {

	private static final String DISABLE_UPPER_CASE = "disableuppercase";
	private static final String IGNORE_EMPTY = "ignoreempty";
	private static final String FREEZED = "freezed";
	private static final String DISABLE_NUMERIC_TO_STRING = "disablenumerictostring";
	private static final String FILE_TO_BYTE = "filetobyte";

	/**
	 * Maps each lowercase converter name to a class name. A name missing here fails in converter()
	 * with ClassNotFoundException, so a new converter needs an entry and a public no-argument
	 * constructor.
	 */
	private static final Map<String, String> CONVERTERS = new HashMap<String, String>();
	static {
		CONVERTERS.put("filenamesanitizer", "it.wki.sispac.carrier.util.convert.FileNameSanitizer");
		CONVERTERS.put("cryptorsa", "it.wki.sispac.carrier.util.convert.CryptoRSA");
		CONVERTERS.put(FILE_TO_BYTE, "it.wki.sispac.carrier.util.convert.FileToByte");
	}

	private final String converterName;
	/**
	 * Arguments come from between the parentheses and are not trimmed, so "filetobyte(pdf, doc)"
	 * yields "pdf" and " doc". They are lowercased along with the rest of the token.
	 */
	private final ArrayList<String> args = new ArrayList<String>();

	public SpecialFieldConvertFactory(String convertClass) {
		String converter = converterOf(convertClass);
		// Arguments are split off only when '(' comes after the first character and the token ends
		// with ')'. For example, "filetobyte(pdf)" becomes the name "filetobyte" with args
		// ["pdf"]. A token without the closing parenthesis stays whole as the name, and no
		// registry key matches it.
		if (converter != null && converter.indexOf('(') > 0 && converter.endsWith(")")) {
			args.addAll(Arrays.asList(converter.substring(converter.indexOf('(') + 1, converter.length() - 1).split(",")));
			converter = converter.substring(0, converter.indexOf('('));
		}
		this.converterName = converter;
	}

	public Object toXmlValue(Object value, Class<?> clazz) throws CarrierException, ClassNotFoundException, NoSuchMethodException {
		return converter().toXmlValue(value, clazz, args);
	}

	public Object toPJValue(Object value, Class<?> clazz) throws CarrierException, ClassNotFoundException, NoSuchMethodException {
		return converter().toPJValue(value, clazz, args);
	}

	/**
	 * The converter is looked up on each call rather than cached, so every conversion gets a new
	 * instance. A null name (options only) and an unknown name both raise ClassNotFoundException.
	 * Any reflective failure is rethrown as NoSuchMethodException carrying the class name.
	 */
	private SpecialFieldConvertAbstract converter() throws ClassNotFoundException, NoSuchMethodException {
		String className = converterName == null ? null : CONVERTERS.get(converterName);
		if (className == null) {
			throw new ClassNotFoundException("Classe di conversione sconosciuta: " + converterName);
		}
		try {
			return (SpecialFieldConvertAbstract) Class.forName(className).getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new NoSuchMethodException(className + ": " + e.getMessage());
		}
	}

	private static List<String> tokens(String convertClass) {
		List<String> out = new ArrayList<String>();
		if (convertClass != null) {
			for (String t : convertClass.split("\\|")) {
				if (!t.trim().isEmpty()) {
					out.add(t.trim().toLowerCase(Locale.ROOT));
				}
			}
		}
		return out;
	}

	private static boolean isOption(String token) {
		return DISABLE_UPPER_CASE.equals(token) || IGNORE_EMPTY.equals(token) || FREEZED.equals(token)
				|| DISABLE_NUMERIC_TO_STRING.equals(token);
	}

	private static String converterOf(String convertClass) {
		for (String t : tokens(convertClass)) {
			if (!isOption(t)) {
				return t;
			}
		}
		return null;
	}

	public static boolean isNoConvertionClass(String convertClass) {
		return converterOf(convertClass) == null;
	}

	public static boolean isDisableUpperCase(String convertClass) {
		// This predicate and the next one are mutually exclusive. "disableuppercase" alone makes
		// this one true, while "disableuppercase|cryptorsa" makes only the next one true.
		return tokens(convertClass).contains(DISABLE_UPPER_CASE) && isNoConvertionClass(convertClass);
	}

	public static boolean isDisableUpperCaseWithConvertClass(String convertClass) {
		return tokens(convertClass).contains(DISABLE_UPPER_CASE) && !isNoConvertionClass(convertClass);
	}

	public static boolean isIgnoreEmpty(String convertClass) {
		return tokens(convertClass).contains(IGNORE_EMPTY);
	}

	public static boolean isFreezedField(String convertClass) {
		return tokens(convertClass).contains(FREEZED);
	}

	public static boolean isDisableNumericToStringConvertion(String convertClass) {
		return tokens(convertClass).contains(DISABLE_NUMERIC_TO_STRING);
	}

	public static boolean isFileToByte(String convertClass) {
		// converterOf keeps any argument list, which is why startsWith is used. For example,
		// "ignoreempty|filetobyte(pdf)" gives "filetobyte(pdf)", which matches.
		String c = converterOf(convertClass);
		return c != null && c.startsWith(FILE_TO_BYTE);
	}
}
