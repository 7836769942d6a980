/*
 * Tells the JAXB marshaller which prefix to write for each namespace URI, taking it from the
 * namespaces listed in the configuration.
 */
package it.wki.sispac.carrier.tengine.implementation;

import it.wki.sispac.carrier.tengine.properties.TProperties;
import it.wki.sispac.carrier.tengine.properties.XmlNamespace;

import com.sun.xml.bind.marshaller.NamespacePrefixMapper;

/**
 * Usa nel documento prodotto i prefissi dei namespace dichiarati nella configurazione
 * dell'adempimento.
 */
public class SimpleNamespacePrefixMapper extends NamespacePrefixMapper {

	private final TProperties props;

	public SimpleNamespacePrefixMapper(TProperties props) {
		this.props = props;
	}

	@Override
	public String getPreferredPrefix(String namespaceUri, String suggestion, boolean requirePrefix) {
		// The first configured entry with an equal URI wins; with no match, the marshaller's own
		// suggestion is kept.
		for (XmlNamespace namespace : props.getConfiguration().getNamespaces()) {
			if (namespace.getUri() != null && namespace.getUri().equals(namespaceUri)) {
				return namespace.getPrefix();
			}
		}
		return suggestion;
	}
}
