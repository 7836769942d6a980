/*
 * Namespace context for the 730 XML. On top of what the base context registers, it binds m730 to
 * its URN and adds an sce prefix, and it reports only the m730 pair as the target namespace.
 */
package it.zallavo.entrate.sfe.xml2021;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

/* 
 * Namespace context relativo all'xml del Mod730.
 */
public class NamespaceContext730 extends ScoNamespaceContext2014 {

	
	/**
	 * Prefisso default mod 
	 */
	public static final String DEFAULT_PREFIX = "m730";
	
	public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:730";
	
	public NamespaceContext730 () {
		super();
		addNamespace(DEFAULT_PREFIX, MOD_URI);
		// The sce binding only resolves prefixes; it is never returned as the target namespace.
		addNamespace("sce", "urn:www.telrelio.gov.it:specificheTecniche:sco:sce");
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
