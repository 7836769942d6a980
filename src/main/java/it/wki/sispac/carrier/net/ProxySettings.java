/*
 * Wraps an optional ProxyType and answers host, protocol, port and credential queries with
 * fallbacks, so callers never touch a null ProxyType. Each getter first checks isConfigured and
 * returns an empty string, null or zero when no proxy is set.
 */
package it.wki.sispac.carrier.net;

import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.xml.carrierinput.ProxyType;
import it.wki.sispac.carrier.xml.util.ProxyProtocol;

/**
 * Simple wrapper over {@link ProxyType} with some handy methods.
 */
public final class ProxySettings {

	private ProxyType settings = null;

	/**
	 * Operational constructor.
	 * 
	 * @param proxyType
	 */
	public ProxySettings(ProxyType proxyType) {
		this.settings = proxyType;
	}

	/**
	 * A proxy counts as configured only when settings exist and the host is not blank.
	 */
	public final boolean isConfigured() {
		return ((settings != null) && (!CarrierUtils.isBlank(settings.getHost())));
	}

	public final String getHost() {
		if (!isConfigured()) {
			return "";
		}
		return settings.getHost();
	}

	public final ProxyProtocol getProxyProtocol() {
		if (!isConfigured()) {
			return null;
		}
		// The type string is matched case-insensitively against each constant's text; a null or
		// unknown type is treated as HTTP.
		if (ProxyProtocol.SOCKS.toString().equalsIgnoreCase(settings.getType())) {
			return ProxyProtocol.SOCKS;
		} else if (ProxyProtocol.HTTPS.toString().equalsIgnoreCase(settings.getType())) {
			return ProxyProtocol.HTTPS;
		} else {
			return ProxyProtocol.HTTP;
		}
	}

	public final int getPort() {
		if (!isConfigured()) {
			return 0;
		}
		// An explicit positive port wins; otherwise the protocol picks a default, so port 0 with
		// type "socks" gives 1080, "https" gives 443 and anything else 80.
		if (settings.getPort() > 0) {
			return settings.getPort();
		}
		if (ProxyProtocol.SOCKS.equals(getProxyProtocol())) {
			return 1080;
		} else if (ProxyProtocol.HTTPS.equals(getProxyProtocol())) {
			return 443;
		} else {
			return 80;
		}
	}

	public final String getUsername() {
		// Blank values, like an unconfigured proxy, are normalised to an empty string, and the
		// same holds for password and domain below.
		if ((!isConfigured()) || (CarrierUtils.isBlank(settings.getUsername()))) {
			return "";
		}
		return settings.getUsername();
	}

	public final String getPassword() {
		if ((!isConfigured()) || (CarrierUtils.isBlank(settings.getPassword()))) {
			return "";
		}
		return settings.getPassword();
	}

	public final String getDomain() {
		if ((!isConfigured()) || (CarrierUtils.isBlank(settings.getDomain()))) {
			return "";
		}
		return settings.getDomain();
	}

}
