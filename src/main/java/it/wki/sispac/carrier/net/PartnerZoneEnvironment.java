/*
 * Pairs each environment with its ticket and validator WSDL addresses, converts them to URLs on
 * demand and maps a name to a constant, falling back to PROD.
 */
package it.wki.sispac.carrier.net;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * PartnerZone URLs.
 * 
 */
public enum PartnerZoneEnvironment {
	TEST("TEST", "http://dev-domino.corp.example/wki/services.nsf/wssetpzticket?WSDL",
			"http://dev-domino.corp.example/wki/services.nsf/webvalidator?WSDL"),

	PROD("PROD", "https://partnerzone.publisher.example/wki/services.nsf/wssetpzticket?WSDL",
			"https://partnerzone.corp.example/wki/services.nsf/webvalidator?WSDL");

	private final String label;

	private final String ticketUrl;

	private final String validatorUrl;

	private PartnerZoneEnvironment(String label, String ticketUrl,
			String validatorUrl) {
		this.label = label;
		this.ticketUrl = ticketUrl;
		this.validatorUrl = validatorUrl;
	}

	@Override
	public final String toString() {
		return label;
	}

	/**
	 * Both URL getters parse on each call; a malformed address is logged on the PartnerZoneClient
	 * logger and null is returned, so callers receive null rather than an exception.
	 */
	public final URL getTicketUrl() {
		URL url = null;
		try {
			url = new URL(ticketUrl);
		} catch (MalformedURLException e) {
			PartnerZoneClient.logger.warning(e.getMessage());
		}
		return url;
	}

	public final URL getValidatorUrl() {
		URL url = null;
		try {
			url = new URL(validatorUrl);
		} catch (MalformedURLException e) {
			PartnerZoneClient.logger.warning(e.getMessage());
		}
		return url;
	}

	/**
	 * Case-insensitive: "test" or "Test" gives TEST; anything else, null included, gives PROD.
	 */
	public static PartnerZoneEnvironment fromString(String name) {
		if (TEST.toString().equalsIgnoreCase(name)) {
			return TEST;
		} else {
			return PROD;
		}
	}

}
