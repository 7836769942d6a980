/*
 * Namespace context for the 730 model. It adds the m730 target prefix and the sce prefix to the
 * inherited 2014 mappings, and reports m730 as the target namespace.
 */
package it.zallavo.entrate.sfe.xml2014;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

public class NamespaceContext730 extends ScoNamespaceContext2014 {
	
	public final static String DEFAULT_PREFIX = "m730";
	public final static String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:730";

	/**
	 * Both prefixes are registered at construction, so XPaths using m730: or sce: resolve as soon
	 * as an instance exists.
	 */
	public NamespaceContext730(){
		addNamespace(DEFAULT_PREFIX, MOD_URI);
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
