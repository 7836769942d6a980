/*
 * Maps a deployment label to the web service WSDL address of one Console environment, and resolves
 * a free-text name back to a constant, with PROD as the fallback.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Console web service environments.
 * 
 */
public enum ConsoleEnvironment {
	TEST_CQ("TEST-CQ", "http://tst-01.intranet.example:38080/ConsoleWS/ConsoleWS2?wsdl"),

	INT("INT", "http://int-01.intranet.example:38080/ConsoleWS/ConsoleWS2?wsdl"),

	ST("ST", "http://staging.intranet.example/ConsoleWS/ConsoleWS2?wsdl"),	
	
	PROD("PROD", "https://www.console.example/ConsoleWS/ConsoleWS2?wsdl");

	private final String label;

	private final String url;

	private ConsoleEnvironment(String label, String url) {
		this.label = label;
		this.url = url;
	}

	@Override
	public final String toString() {
		return label;
	}

	/**
	 * Parses the stored string on each call; a malformed address is logged on the ConsoleClient
	 * logger and null is returned instead of an exception.
	 */
	public final URL getUrl() {
		URL url = null;
		try {
			url = new URL(this.url);
		} catch (MalformedURLException e) {
			ConsoleClient.logger.warning(e.getMessage());
		}
		return url;
	}

	/**
	 * Compares case-insensitively with each label, so "int" yields INT; any other text, null
	 * included, yields PROD.
	 */
	public static ConsoleEnvironment fromString(String name) {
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
