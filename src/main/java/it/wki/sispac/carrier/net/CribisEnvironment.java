/*
 * Holds, per environment, the product service WSDL address and the username and password for that
 * service, and maps a name to a constant with PROD as the fallback.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Cribis environment & configuration.
 * 
 */
public enum CribisEnvironment {
	TEST("TEST", "https://cribistest.cribisdnb.com/GWJV2/services/DUListV2?wsdl",
			"https://cribistest.cribisdnb.com/GWJV2/services/DUProductV2?wsdl", "<TEST_USERNAME>", "<TEST_PASSWORD>"),

	PROD("PROD", "https://datiufficiali.dnb.it/GWJV2/services/DUListV2?wsdl",
			"https://datiufficiali.dnb.it/GWJV2/services/DUProductV2?wsdl", "<PROD_USERNAME>", "<PROD_PASSWORD>");

	private final String label;
	private final String productUrl;
	private final String username;
	private final String password;

	private CribisEnvironment(String label, String listUrl, String productUrl,
			String username, String password) {
		this.label = label;
		this.productUrl = productUrl;
		this.username = username;
		this.password = password;
	}

	@Override
	public final String toString() {
		return label;
	}

	public final String getUsername() {
		return username;
	}

	public final String getPassword() {
		return password;
	}

	/**
	 * Builds a new URL on each call; a malformed address is logged on the CribisProductClient
	 * logger and null is returned rather than thrown.
	 */
	public final URL getProductUrl() {
		URL url = null;
		try {
			url = new URL(productUrl);
		} catch (MalformedURLException e) {
			CribisProductClient.logger.warning(e.getMessage());
		}
		return url;
	}

	/**
	 * Only a case-insensitive match of "TEST" selects TEST; every other input, null included,
	 * selects PROD.
	 */
	public static CribisEnvironment fromString(String name) {
		if (TEST.toString().equalsIgnoreCase(name)) {
			return TEST;
		} else {
			return PROD;
		}
	}

}
