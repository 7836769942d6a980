package it.wki.sispac.carrier.tengine.properties;

/**
 * Prefisso e URI di un namespace dichiarato nella configurazione di un adempimento.
 */
public class XmlNamespace {

	private final String prefix;
	private final String uri;

	/**
	 * Both values are stored as given; neither is checked for null or emptiness.
	 */
	public XmlNamespace(String prefix, String uri) {
		this.prefix = prefix;
		this.uri = uri;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getUri() {
		return uri;
	}
}
