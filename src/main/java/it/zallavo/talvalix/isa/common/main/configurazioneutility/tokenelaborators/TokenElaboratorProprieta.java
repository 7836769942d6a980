/*
 * Resolves "${this.name}" by calling the public no-argument getter getName on the container object
 * through reflection and returning its String result.
 */
package it.zallavo.talvalix.isa.common.main.configurazioneutility.tokenelaborators;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.exceptions.TokenException;
import it.zallavo.talvalix.isa.common.main.configurazioneutility.TokenElaboratorConstants;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class TokenElaboratorProprieta extends TokenElaborator implements TokenElaboratorConstants {
	
	public TokenElaboratorProprieta(String token, Object oggettoContenitore, Map <String, String> datiEsterni) {
		super(token, oggettoContenitore,datiEsterni);
	}

	/**
	 * ${this.*} reflection su oggettoContenitore per pescare una SOLA proprieta
	 */
	@Override
	public String elabora() throws TokenException {
		if (isThisType()) {
			String content = token.substring(2, token.length()-1);
			
			// Builds the getter name: "this.codice" becomes "get" + "C" + "odice" = "getCodice". A
			// dotted path such as "this.a.b" gives "getA.b", which cannot be a Java method name,
			// so only direct properties resolve.
			StringBuffer buff = 
					new StringBuffer()
						.append("get")
						.append(content.substring(PROPERTY_PREFIX.length(), 
								PROPERTY_PREFIX.length()+1).toUpperCase())
						.append(content.substring(PROPERTY_PREFIX.length()+1));

			try {
				Method method = oggettoContenitore.getClass().getMethod(buff.toString());
				// The getter must return a String or null; a null result leaves the token
				// unreplaced.
				return (String) method.invoke(oggettoContenitore);
			} catch (NoSuchMethodException|SecurityException e) {
				// Both catch groups end in TokenException, so ExpressionElaborator leaves the
				// token in place.
				throw new TokenException("Property errata nel token: "+token);
			} catch (IllegalAccessException|IllegalArgumentException|InvocationTargetException e) {
				throw new TokenException("Accesso non consentito alla Property nel token: "+token);
			}
		} else {
			throw new TokenException("Formato errato del token Stringa: " + token);
		}
	}

	@Override
	public boolean isThisType() {
		if (token != null) {
			// The length must be above 7, the length of "${this.", so something follows the
			// prefix.
			if (token.length() > PROPERTY_PREFIX.length()+2) {
				if (token.startsWith(TOKEN_PREFIX+PROPERTY_PREFIX)) {
					return true;
				}
			}
		}
		
		return false;
	}

	/**
	 * Demo: resolves "${this.codice}" against the sample bean and prints III001.
	 */
	public static void main(String[] args) throws TokenException {
		VariabileBean variabile = generaCasoDiTest();
		
		TokenElaboratorProprieta elaboratore = new TokenElaboratorProprieta("${this.codice}",variabile,null);
		System.out.println(elaboratore.elabora());
	}

	/**
	 * Builds a sample bean with codice III001 and a formula that mixes a property token and a
	 * concatenation token.
	 */
	private static VariabileBean generaCasoDiTest() {
		VariabileBean variabile = new VariabileBean();

		variabile.setCodice("III001");
		variabile.setNome("IVA relativa al maggior volume d’affari stimato");
		variabile.setDescrizione("P = Valore minimo tra (N e 22,00) diviso 100 * A");
		variabile.setVariabileDiAppoggio("P");
		
		variabile.setFormula("${this.codice}=${concat(IVA_RIGA_P, 'IVA', this.variabileDiAppoggio)}");
		
		DatiTelematicoBean datiTelematico = new DatiTelematicoBean();
		variabile.setDatiTelematico(datiTelematico);
		return variabile;
	}

}
