/*
 * Base class for token elaborators. It holds the trimmed token, the container object and the
 * external-data map. Subclasses use isThisType to say whether they accept the token and elabora to
 * produce its value.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;

import java.util.Map;

public abstract class TokenElaborator {
	
	String token;
	Object oggettoContenitore;
	Map <String, String> datiEsterni;


	public TokenElaborator(String token, Object oggettoContenitore, Map <String, String> datiEsterni) {
		this.token =  (token != null) ? token.trim() : token;
		this.oggettoContenitore = oggettoContenitore;
		this.datiEsterni = datiEsterni;
		
	}
	
	abstract public String elabora() throws TokenException;
	
	abstract public boolean isThisType();
	
}
