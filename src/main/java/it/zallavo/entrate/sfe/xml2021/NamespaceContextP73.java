/*
 * Namespace context for the P73 XML. It binds p73 to its URN and reports that single pair as the
 * target namespace.
 */
package it.zallavo.entrate.sfe.xml2021;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

/**
 * Namespace context relativo all'xml del Mod73P73 .
 */
public class NamespaceContextP73 extends ScoNamespaceContext2014 {

	
	/**
	 * Prefisso default mod 
	 */
	public static final String DEFAULT_PREFIX = "p73";
	
	/**
	 * The URI is built from DEFAULT_PREFIX, so changing the prefix also changes the URI, for
	 * example p73 gives a URI ending in :p73.
	 */
	public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:"+DEFAULT_PREFIX;
	
	public NamespaceContextP73 () {
		super();
		addNamespace(DEFAULT_PREFIX, MOD_URI);
	}

	
	@Override
	public String getTargetNamespaceURI() {
		return MOD_URI;
	}

	@Override
	public String getTargetNamespacePrefix() {
		return DEFAULT_PREFIX;
	}

}
