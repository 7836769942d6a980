/*
 * Extends the 2015 namespace context with the IVP namespace bound to prefix iv, registering it in
 * the constructor and answering it directly in both lookup directions; any other prefix or URI
 * goes to the parent context.
 */
package it.zallavo.entrate.sfe.xml2017;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2015;

public class NamespaceContextIVP extends ScoNamespaceContext2015{
	
	public static final String DEFAULT_PREFIX = "iv";
	public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:ivp";

	public NamespaceContextIVP() {
		addNamespace(DEFAULT_PREFIX, MOD_URI);
	}

	public String getTargetNamespaceURI() {
		return MOD_URI;
	}

	public String getTargetNamespacePrefix() {
		return DEFAULT_PREFIX;
	}

	@Override
	public String getNamespaceURI(String prefix) {
		if (prefix.equals(DEFAULT_PREFIX))
			return MOD_URI;
		return super.getNamespaceURI(prefix);
	}

	@Override
	public String getPrefix(String namespaceURI) {
		if (namespaceURI.equals(MOD_URI))
			return DEFAULT_PREFIX;
		return super.getPrefix(namespaceURI);
	}
}
