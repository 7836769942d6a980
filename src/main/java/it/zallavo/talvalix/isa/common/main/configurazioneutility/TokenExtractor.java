package it.zallavo.talvalix.isa.common.main.configurazioneutility;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TokenExtractor viene utilizzato per l'estrazione da una stringa
 * di tutti i token identificati da un pattern.
 */
public class TokenExtractor {
	
	/**
	 * Recompiled on every call to estrai, not cached.
	 */
	String pattern;
	
	public TokenExtractor(String pattern) {
		this.pattern = pattern;
		
	}
	
	/**
	 * Il metodo estrai permette di estrarre tutti i token contenuti nel testo.
	 * 
	 * @param input
	 * @return
	 */
	public List<String> estrai(String input) {
		List<String> lista = getTokenVariabiliInTesto(input);
		
		return lista;
	}

	
	/**
	 * Method that returns a List containing all matching groups from the input text
	 * 
	 * @param testo
	 * @return
	 */
	private List<String> getTokenVariabiliInTesto(String testo) {
		
		List<String> out = new ArrayList<String>();

		Pattern p = Pattern.compile(this.pattern);
		Matcher matcher = p.matcher(testo);

		// Collects whole matches (group 0) in text order; duplicates are kept.
		while (matcher.find()) {
			out.add(matcher.group(0));
		}

		return out;
	}
	
	
	public static void main(String[] args) {
		
		// With this input the list holds "${this.codice}" and "${concat(IVA_RIGA_P, 'IVA',
		// this.variabileDiAppoggio)}".
		String testoS = "${this.codice}=${concat(IVA_RIGA_P, 'IVA', this.variabileDiAppoggio)}";
		
		TokenExtractor extractor = new TokenExtractor(TokenElaboratorConstants.TOKEN_REGULAR_EXPRESSION);
		List<String> lista = extractor.estrai(testoS);
		System.out.println(lista);
	}

}
