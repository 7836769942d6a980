package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Elenco delle tipologie di enviroment utilizzabili dai servizi Utility.
 * 
 */
public enum WKUtilityEnvironment {

	/**
	 * Indica l'enviroment di test
	 */
	TEST("TEST", "https://localhost"),
	/**
	 * Each base URL gets both the service path and the download path appended in the constructor.
	 */
	PROD("PROD", "https://secure.saas.example");
	
	private final String code;
	private final String wsdlUrl;
	private final String downloadUrl;
	
	WKUtilityEnvironment( String code, String url) {
		this.code = code;
		// The SOAP endpoint address is built from this wsdlUrl, including the "?wsdl" query
		// string.
		this.wsdlUrl = url +"/AppExcel/WKUtility.asmx?wsdl";
		this.downloadUrl = url + "/AppExcel/downloadFile.aspx";
	}
	
	@Override 
	public final String toString() {
		return code;
	}
	
	/**
	 * Restituisce l'URL destinazione del servizio SOAP WKUtility.
	 * @return L'indirizzo URL del servizio SOAP
	 */
	public final URL getUrl() {
		// Returns null on a malformed URL, after logging a warning.
		URL url = null;
		try {
			url = new URL(this.wsdlUrl);
		} catch (MalformedURLException e) {
			WKUtilityFactory.log.warning(e.getMessage());
		}
		return url;
	}
	
	/**
	 * Restituisce l'URL per lo scaricamento dei file.
	 * @return L'indirizzo URL di download
	 */
	public final URL getDownloadUrl() {
		URL url = null;
		try {
			url = new URL(this.downloadUrl);
		} catch (MalformedURLException e) {
			WKUtilityFactory.log.warning(e.getMessage());
		}
		return url;
	}
	/**
	 * Restituisce l'enviroment correlato al valore di key passato come parametro.
	 * 
	 * @param code Il valore di codice del servizio passato come parametro
	 * @return L'enumeration dell'enviroment corrispondente.
	 */
	public static WKUtilityEnvironment fromCode(String code) {
		// Only "PROD" (case-insensitive) selects PROD. Null and any other value fall back to TEST,
		// which is the reverse of the default in SdiCoopEnvironment.
		if (PROD.toString().equalsIgnoreCase(code)) {
			return PROD;
		}
		return TEST;
	}

}
