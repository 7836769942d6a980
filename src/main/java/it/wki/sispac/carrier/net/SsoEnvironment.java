/*
 * Lists the SSO environments, each with a WSDL address and an auto-login address built from two
 * base addresses, and maps a name back to a constant with PROD as the fallback.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * URL per il sistema di autenticazione SSO di Console.
 * 
 */
public enum SsoEnvironment {

	/**
	 * Ambiente di test
	 */
	TEST_CQ("TEST-CQ", "https://tst-01.intranet.example:38181", "http://tst-01.intranet.example:38080"),

	/**
	 * Ambiente di integrazione
	 */
	INT("INT", "https://int-01.intranet.example:38181", "http://int-01.intranet.example:38080"),

	/**
	 * Ambiente di test con dati di ST
	 */
	ST("ST", "https://staging.intranet.example", "http://staging.intranet.example"),

	/**
	 * Ambiente di produzione
	 */
	PROD("PROD", "https://www.console.example", "http://www.console.example");

	private final String label;
	private final String ssoWsdlUrl;
	private final String autoLoginUrl;

	private SsoEnvironment(String label, String ssoWSDLBaseUrl, String autoLoginBaseUrl) {
		this.label = label;
		// Paths are appended once at construction, so a base ending in a slash would give a double
		// slash; for TEST_CQ the WSDL address becomes the secure base plus /SSO/SSOWS1?wsdl and
		// the auto-login one the plain base plus /portal/sso-token-autologin.
		this.ssoWsdlUrl = ssoWSDLBaseUrl + "/SSO/SSOWS1?wsdl";
		this.autoLoginUrl = autoLoginBaseUrl + "/portal/sso-token-autologin";
	}

	@Override
	public final String toString() {
		return label;
	}

	/**
	 * Parsed on each call; a malformed address is logged on the SsoClient logger and null is
	 * returned.
	 */
	public final URL getSsoWsdlUrl() {
		URL url = null;
		try {
			url = new URL(ssoWsdlUrl);
		} catch (MalformedURLException e) {
			SsoClient.logger.warning(e.getMessage());
		}
		return url;
	}

	/**
	 * Returned as a plain string, unparsed, unlike the WSDL address.
	 */
	public final String getAutoLoginUrl() {
		return autoLoginUrl;
	}

	/**
	 * Labels compare case-insensitively, so "test-cq" matches TEST_CQ; null or any unknown name
	 * yields PROD.
	 */
	public static SsoEnvironment fromString(String name) {
		if (TEST_CQ.toString().equalsIgnoreCase(name)) {
			return TEST_CQ;
		} else if (INT.toString().equalsIgnoreCase(name)) {
			return INT;
		} else if (ST.toString().equalsIgnoreCase(name)) {
			return ST;
		} else {
			return PROD;
		}
	}

}
