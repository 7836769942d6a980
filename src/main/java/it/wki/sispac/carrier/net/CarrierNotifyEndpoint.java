/*
 * Lists the deployment targets of the CarrierNotify service, each as a WSDL URL made by appending
 * /CarrierNotifyWS?wsdl to its base; all three share the same base.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum CarrierNotifyEndpoint {

	DEVELOP("http://localhost:8080/Cobol"),
	DEBUG("http://localhost:8080/Cobol"),
	PROD("http://localhost:8080/Cobol");

	private final String wsdlUrl;

	private CarrierNotifyEndpoint(String baseUrl) {
		this.wsdlUrl = baseUrl + "/CarrierNotifyWS?wsdl";
	}
	
	public final URL getWsdlUrl() {
	
		URL url = null;
        try {
        	url = new URL(wsdlUrl);
        } catch (MalformedURLException e) {
        	CarrierNotifyClient.logger.warning(e.getMessage());
        }
        return url;
    }
	
	/**
	 * Matching compares constant names ignoring case, and null or unknown labels such as qa map to
	 * PROD.
	 */
	public static CarrierNotifyEndpoint fromLabel(String label) {

		if (DEVELOP.toString().equalsIgnoreCase(label)) {
			return DEVELOP;
		}

		if (DEBUG.toString().equalsIgnoreCase(label)) {
			return DEBUG;
		}

		return PROD;
	}
}
