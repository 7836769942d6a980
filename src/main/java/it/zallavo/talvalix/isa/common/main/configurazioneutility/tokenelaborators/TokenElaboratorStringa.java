/*
 * Resolves a quoted literal token "${'text'}" to the text between the quotes.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorConstants;

import java.util.Map;

public class TokenElaboratorStringa extends TokenElaborator implements TokenElaboratorConstants {
	
	public TokenElaboratorStringa(String token, Object oggettoContenitore, Map <String, String> datiEsterni) {
		super(token, oggettoContenitore,datiEsterni);
	}

	/**
	 * ${'*'} restituisce una stringa
	 */
	@Override
	public String elabora() throws TokenException {
		if (isThisType()) {
			// Drops three leading and two trailing characters: "${'IVA'}" has length 8, so
			// substring(3, 6) gives "IVA".
			return token.trim().substring(3, token.length()-2);
		} else {
			throw new TokenException("Formato errato del token Stringa: " + token);
		}
	}

	@Override
	public boolean isThisType() {
		if (token != null) {
			// With the quote checks, the shortest token accepted is five characters long.
			if (token.length() > 4) {
				if (token.startsWith(TOKEN_PREFIX+"'") && token.endsWith("'"+TOKEN_SUFFIX)) {
					return true;
				}
			}
		}
		
		return false;
	}

}
