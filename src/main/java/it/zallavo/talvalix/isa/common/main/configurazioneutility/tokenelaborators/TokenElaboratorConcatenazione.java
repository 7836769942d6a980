/*
 * Resolves a "${concat(a, b, ...)}" token. It splits the argument list on commas, wraps each
 * argument back into "${...}", resolves it through TokenElaboratorSelector and joins the results
 * in order. For example, "${concat('IVA', this.codice)}" with codice III001 gives "IVA" + "III001"
 * = "IVAIII001".
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorConstants;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorSelector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TokenElaboratorConcatenazione extends TokenElaborator implements TokenElaboratorConstants  {
	
	private static Logger logger = Logger.getLogger(TokenElaboratorConcatenazione.class.getName());
	
	private List<String> sottoTokenDaConcatenare;
	
	public TokenElaboratorConcatenazione(String token, Object oggettoContenitore, Map <String, String> datiEsterni) {
		super(token, oggettoContenitore, datiEsterni);
		
		sottoTokenDaConcatenare = new ArrayList<String>();
	}
	
	@Override
	public String elabora() throws TokenException {
		getSottoTokenDaConcatenare();
		
		StringBuffer result = new StringBuffer();
		for (String string : sottoTokenDaConcatenare) {
			try {
				// Each argument goes through the full selector, so quoted literals resolve as
				// Stringa tokens and this.x arguments as Proprieta tokens.
				result.append(elaboraSottoToken(TOKEN_PREFIX + string + TOKEN_SUFFIX));
			} catch (Exception e) {
				StringBuffer msg = new StringBuffer("Errore nella gestistone di: ")
						.append(string).append(" estratto da: ").append(token);
				logger.log(Level.SEVERE, msg.toString(), e);
				// One failing argument aborts the whole concatenation instead of being skipped.
				throw new TokenException(msg.toString(), e);
			}
		}
		return result.toString();
	}

	private void getSottoTokenDaConcatenare() {
		// concat(IVA_P, PERC, '.', this.val, 'S', this.subVoc)
		
		
		String sottostringaToken = token.trim().substring(
				token.indexOf("(") + 1, token.lastIndexOf(")"));

		// The text taken is between the first "(" and the last ")". StringTokenizer drops empty
		// pieces, so "a,,b" yields two arguments, and each argument is trimmed.
		StringTokenizer st = new StringTokenizer(sottostringaToken, ",");
		while (st.hasMoreTokens()) {
			sottoTokenDaConcatenare.add(st.nextToken().trim());
		}		
	}
	
	private String elaboraSottoToken(String token) throws TokenException {

		TokenElaborator tokenElaborator = TokenElaboratorSelector.getTokenElaborator(
				token, 
				oggettoContenitore,
				datiEsterni);
		
		return tokenElaborator.elabora();
	}

	
	@Override
	public boolean isThisType() {
		return token.trim().startsWith(TOKEN_PREFIX + "concat(");
	}
}
