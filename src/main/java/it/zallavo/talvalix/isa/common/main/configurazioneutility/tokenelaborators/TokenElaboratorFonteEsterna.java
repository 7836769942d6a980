/*
 * Resolves "${fonteEsterna.KEY}" tokens by looking KEY up in the external-data map.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorConstants;

import java.util.Map;

public class TokenElaboratorFonteEsterna extends TokenElaborator implements TokenElaboratorConstants {
	
	public TokenElaboratorFonteEsterna(String token, Object oggettoContenitore, Map <String, String> datiEsterni) {
		super(token, oggettoContenitore,datiEsterni);
	}

	/**
	 * ${fonteEsterna.*} può essere utilizzato per recuperare dati esterni
	 */
	@Override
	public String elabora() throws TokenException {
		if (isThisType()) {			
			
			try {					
				
				// Strips "${" and "}": "${fonteEsterna.ANNO}" gives the content
				// "fonteEsterna.ANNO" and the key "ANNO". A key missing from the map returns null,
				// which ExpressionElaborator leaves unreplaced. datiEsterni must be non-null here.
				String content = token.substring(2, token.length()-1);
				
				String key = content.substring(FONTE_ESTERNA_PREFIX.length());
				String ret = datiEsterni.get(key);
				
				
				return datiEsterni.get(content.substring(FONTE_ESTERNA_PREFIX.length()));
			} catch (ClassCastException e) { 
				throw new TokenException("Formato errato dell'oggetto obj: "
						+ "Atteso java.util.Map, "
						+ "Ricevuto "+oggettoContenitore.getClass().getName());
			}
		} else {
			throw new TokenException("Formato errato del token Stringa: " + token);
		}
	}

	@Override
	public boolean isThisType() {
		if (token != null) {
			// The length must be above 15, the length of "${fonteEsterna.", so at least one
			// character follows the prefix.
			if (token.length() > FONTE_ESTERNA_PREFIX.length()+2) {
				if (token.startsWith(TOKEN_PREFIX+FONTE_ESTERNA_PREFIX)) {
					return true;
				}
			}
		}
		
		return false;
	}

}
