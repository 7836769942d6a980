/*
 * Lists the deployments of the WkAppService v1.0 service, each with a label and a WSDL URL made by
 * appending /WkAppService_v1_0.asmx?wsdl to its base. Two constants share the same base. fromLabel
 * maps labels back, defaulting to PROD.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

public enum WkAppEndpoint {

	AZURE("AZURE", "http://einvoice-test.example"),
	TIMEOUT("TIMEOUT", "https://timeout-host.example:7888"), 
	TEST("TEST", "http://einvoice-test.example"),
	PROD("PROD", "https://einvoice.example");

	private final String label;
	private final String wsdlUrl;

	private WkAppEndpoint(String label, String baseUrl) {
		this.label = label;
		this.wsdlUrl = baseUrl + "/WkAppService_v1_0.asmx?wsdl";
	}
	
	@Override
	public final String toString() {
		return label;
	}
	
	public final URL getWsdlUrl() {
		
		URL url = null;
        try {
        	url = new URL(wsdlUrl);
        } catch (MalformedURLException e) {
        	// A malformed address is only logged, so getWsdlUrl returns null.
        	WkAppServiceClient.logger.warning(e.getMessage());
        }
        return url;
    }
	
	/**
	 * Case is ignored, so test gives TEST, and null, empty or unmatched labels fall through to
	 * PROD.
	 */
	public static WkAppEndpoint fromLabel(String label) {

		if (AZURE.toString().equalsIgnoreCase(label)) {
			return AZURE;
		}

		if (TEST.toString().equalsIgnoreCase(label)) {
			return TEST;
		}

		if (TIMEOUT.toString().equalsIgnoreCase(label)) {
			return TIMEOUT;
		}
		
		return PROD;
	}
}
