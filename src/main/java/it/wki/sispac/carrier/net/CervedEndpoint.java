/*
 * Lists the deployments of the VisureCatastaliWS service, each with a label and a WSDL URL made by
 * appending /VisureCatastaliWS?wsdl to its base. fromLabel resolves labels back to constants.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/** CervedEndpoint. Centralizza gli endpoint del WS VisureCatastaliWS */
public enum CervedEndpoint {

	TEST("TEST-CQ", "http://cadastral-test.example:38080/VisureCatastaliWS"),
	INT("INT", "http://cadastral-int.example:38080/VisureCatastaliWS"),
	PROD("PROD", "https://cadastral.example/VisureCatastaliWS");

	private final String label;
	private final String wsdlUrl;

	private CervedEndpoint(String label, String baseUrl) {
		this.label = label;
		this.wsdlUrl = baseUrl + "/VisureCatastaliWS?wsdl";
	}

	@Override
	public final String toString() {
		return label;
	}

	public final URL getWsdlUrl() {

		URL url = null;
		try {
			url = new URL(this.wsdlUrl);
		} catch (MalformedURLException e) {
			CervedClient.logger.warning(e.getMessage());
		}
		return url;
	}

	/**
	 * Matching compares labels through toString, not constant names, so test-cq gives TEST while
	 * TEST falls through to PROD, as do null and unknown labels.
	 */
	public static CervedEndpoint fromLabel(String label) {

		if (TEST.toString().equalsIgnoreCase(label)) {
			return TEST;
		}

		if (INT.toString().equalsIgnoreCase(label)) {
			return INT;
		}

		return PROD;
	}
}
