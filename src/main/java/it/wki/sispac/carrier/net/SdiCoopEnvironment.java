package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.util.BPCrypt;

import java.net.MalformedURLException;
import java.net.URL;

public enum SdiCoopEnvironment {
	
	/**
	 * Both base URLs come from a single decrypted string. TEST takes characters 0-31 and PROD
	 * takes 32-59, so the decrypted value must be at least 60 characters long.
	 */
	TEST("TEST", BPCrypt.decrypt("6Z9xOEWrYJsGo9w7aaoJX7XLtliSVxhGg9D2ayPk6h9PYEGZ2jeq5AwIa/4nj7QgicKJkAIBn902gSbckN9aYfDu4ZpGgTWxHgQp").substring(0,32)),
	PROD("PROD", BPCrypt.decrypt("6Z9xOEWrYJsGo9w7aaoJX7XLtliSVxhGg9D2ayPk6h9PYEGZ2jeq5AwIa/4nj7QgicKJkAIBn902gSbckN9aYfDu4ZpGgTWxHgQp").substring(32,60));
	
	private final String code;
	private final String baseUrl;
	
	SdiCoopEnvironment( String code, String baseUrl) {
		this.code = code;
		// The service path is appended to each base URL when the constant is created.
		this.baseUrl = baseUrl +"/dati-fattura";
	}
	
	@Override 
	public final String toString() {
		return code;
	}

	/**
	 * Restituisce l'URL destinazione del servizio SOAP.
	 * 
	 * @return L'indirizzo URL del servizio SOAP
	 */
	public final URL getUrl() {
		// Returns null if the URL is malformed. Callers that use it without a check then fail with
		// NullPointerException.
		URL url = null;
		try {
			url = new URL(baseUrl);
		} catch (MalformedURLException e) {
			SdiCoopFactory.log.warning(e.getMessage());
		}
		return url;
	}
	
	/**
	 * Restituisce l'enviroment correlato al valore di key passato come parametro.
	 * 
	 * @param code Il valore di codice del servizio passato come parametro
	 * @return L'enumeration dell'enviroment corrispondente.
	 */
	public static SdiCoopEnvironment fromCode(String code) {
		// Anything other than "TEST" (case-insensitive), including null, selects PROD.
		if (TEST.toString().equalsIgnoreCase(code)) {
			return TEST;
		}
		return PROD;
	}
	
}
