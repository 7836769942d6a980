package it.zallavo.talvalix.isa.common.main.utility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility comuni sui testi con variabili nella forma ${nome_variabile}.campo
 */
public class TestiUtilityCommon {

	public static final String START_TOKEN_CHAR = "${";
	public static final String END_TOKEN_CHAR = "}";

	/**
	 * ${nome_variabile}.campo
	 */
	public static final String TOKEN_VARIABILE_REGULAR_EXPRESSION = "\\$\\{[^\\{\\}]+\\}\\.\\w+";

	/**
	 * Restituisce i token ${nome_variabile}.campo presenti nel testo, nell'ordine del testo.
	 */
	public static List<String> getTokenVariabiliInTesto(String testo) {
		List<String> out = new ArrayList<String>();
		Matcher matcher = Pattern.compile(TOKEN_VARIABILE_REGULAR_EXPRESSION).matcher(testo);
		// Overlapping text is not matched twice. Each find continues after the previous match.
		while (matcher.find()) {
			out.add(matcher.group(0));
		}
		return out;
	}

	/**
	 * Estrae il nome della variabile dal token, ad esempio nome in ${nome}.valore
	 */
	public static String estraiNomeVariabileDaToken(String token) {
		// Precondition: the token has "${" and "}". The first "}" ends the name, so "${a}.b" gives
		// "a".
		return token.substring(token.indexOf(START_TOKEN_CHAR) + START_TOKEN_CHAR.length(), token.indexOf(END_TOKEN_CHAR));
	}
}
