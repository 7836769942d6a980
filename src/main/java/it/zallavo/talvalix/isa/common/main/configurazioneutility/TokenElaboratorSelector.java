/*
 * Chooses the elaborator for a token. It tries each TokenTypes value in declaration order
 * (FonteEsterna, Proprieta, Stringa, Concatenazione), builds that type's class by reflection and
 * returns the first one whose isThisType accepts the token. A type whose class cannot be built, or
 * whose check throws, is logged as severe and skipped. If no type accepts the token, a
 * TokenException is thrown.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility;

import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaborator;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TokenElaboratorSelector implements TokenElaboratorConstants {
	
	private static Logger logger = Logger.getLogger(TokenElaboratorSelector.class.getName());
	
	public static TokenTypes getTokenType(String token) {

		return null;
	}
	
	public static TokenElaborator getTokenElaborator(String token, Object oggettoContenitore, Map <String, String> datiEsterni) throws TokenException {
		
		for (TokenTypes tipo : TokenTypes.values()) {
			TokenElaborator tokenElaborator = null;
			
			try {
				tokenElaborator = getTokenElaboratorByType(tipo, token, oggettoContenitore, datiEsterni);
				
				if (tokenElaborator.isThisType()) {
					return tokenElaborator;
				}
			} catch (Exception e) {
				// tokenElaborator is still null here when construction itself failed.
				StringBuffer messaggio = new StringBuffer("Token: ").append(token)
						.append(" in errore con TokenElaborator: ").append(tokenElaborator);
				logger.log(Level.SEVERE, messaggio.toString(), e);				
			}
		}
		
		StringBuffer messaggio = new StringBuffer("Nessun TokenElaborator funzionate per: ").append(token);
		throw new TokenException(messaggio.toString());
	}

	/**
	 * Istanzia via reflection l'elaboratore TokenElaborator + nome del tipo.
	 */
	public static TokenElaborator getTokenElaboratorByType(TokenTypes type, 
			String token, Object oggettoContenitore, Map <String, String> datiEsterni) throws TokenException {
		
		try {
			StringBuffer name = new StringBuffer(TOKEN_ELABORATOR_PACKAGE);
			name.append(".");
			name.append(PREFISSO_TOKEN_ELABORATOR_CLASS);
			name.append(type.toString());
			
			// For Proprieta the name is
			// "it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators.TokenElaboratorProprieta".
			// The class needs a public (String, Object, Map) constructor, and any reflective
			// failure is wrapped in one TokenException that keeps the cause.
			Class clazz = Class.forName(name.toString());

			Constructor constructor = clazz.getConstructor(String.class, Object.class, Map.class);
			Object obj = constructor.newInstance(token, oggettoContenitore, datiEsterni);
			
			return (TokenElaborator) obj;
			
		} catch (Exception e) {
			StringBuffer messaggio = new StringBuffer("Errore nella elaborazione del token: ").append(token)
					.append(" secondo il tipo: ").append(type);

			throw new TokenException(messaggio.toString(), e);
		}
	}
}
