package it.wki.sispac.carrier.xml.util;

/**
 * Protocollo del proxy indicato nel campo type dell'elemento proxy.
 */
public enum ProxyProtocol {
	/**
	 * Plain constants: name() gives the upper-case text HTTP, HTTPS or SOCKS.
	 */
	HTTP,
	HTTPS,
	SOCKS
}
