/*
 * Lists the REST API deployments by label and base URL, with /API appended to each base. fromLabel
 * maps labels back to constants, falling back to PROD.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum RestEndpoint {

	TEST("TEST", "https://rest-devtest.example"),
	AZURE("AZURE", "https://api-test.example"),
	TIMEOUT("TIMEOUT", "https://api-test.example"),
	PROD("PROD", "https://api.example");

	private final String label;
	private final String baseUrl;

	private RestEndpoint(String label, String baseUrl) {
		this.label = label;
		this.baseUrl = baseUrl + "/API";
	}
	
	@Override
	public final String toString() {
		return label;
	}
	
	public final URL getBaseUrl() {
		
		URL base = null;
        try {
        	base = new URL(baseUrl);
        } catch (MalformedURLException e) {
        	// When the stored string is not a valid URL, the message is logged and null is
        	// returned.
        	RestServiceClient.logger.warning(e.getMessage());
        }
        return base;
    }
	
	/**
	 * Case is ignored, e.g. timeout gives TIMEOUT, and null or unmatched labels give PROD.
	 */
	public static RestEndpoint fromLabel(String label) {

		if (TEST.toString().equalsIgnoreCase(label)) {
			return TEST;
		}
		
		if (AZURE.toString().equalsIgnoreCase(label)) {
			return AZURE;
		}

		if (TIMEOUT.toString().equalsIgnoreCase(label)) {
			return TIMEOUT;
		}
		
		return PROD;
	}
}
