/*
 * Replaces every "${...}" token in an expression with its resolved value. elabora runs three steps
 * in a fixed order: extract the tokens, resolve each through TokenElaboratorSelector with the
 * container object and the external-data map, then substitute. Each step reads the field that the
 * previous step filled. The output starts as the original expression, so any token left unresolved
 * stays in it verbatim.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaborator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpressionElaborator implements TokenElaboratorConstants{
	
	private String expression;
	private List<String> tokenList;
	private Map<String, String> tokenReplacemnts;
	private String out;
	
	private Object oggettoContenitore;
	private Map <String, String> datiEsterni;
	
	public ExpressionElaborator(String expression, Object oggettoContenitore, Map <String, String> datiEsterni) {
		this.expression = expression;
		tokenReplacemnts = new HashMap<String, String>();
		out = expression;
		
		this.oggettoContenitore = oggettoContenitore;
		this.datiEsterni = datiEsterni;
	}
	
	public String elabora() {
		estraiToken();
		getReplacemnts();
		sostituisciTokens();
		
		return out;
	}
	
	private void estraiToken() {
		TokenExtractor te = new TokenExtractor(TOKEN_REGULAR_EXPRESSION);
		tokenList = te.estrai(expression);
	}
	
	private void getReplacemnts() {
		for (String token : tokenList) {
			try {
				TokenElaborator telab = TokenElaboratorSelector.getTokenElaborator(token, oggettoContenitore, datiEsterni);
				String replacement = telab.elabora();
				tokenReplacemnts.put(token, replacement);
			} catch (TokenException e) {
				e.printStackTrace();
			}
		}
	}
	
	private void sostituisciTokens() {
		for (String token : tokenList) {
			String replacement = tokenReplacemnts.get(token);
			// A null value (no entry, or an elaborator that returned null) leaves the token as it
			// is. String.replace swaps every occurrence, so "${this.codice}-${this.codice}" with
			// codice III001 becomes "III001-III001".
			if (replacement != null) {
				out = out.replace(token, replacement);
			}
		}
	}



}
