/*
 * Binds the prefix "ir" to the IRA namespace URI, on top of whatever the parent constructor
 * registers, and reports that same pair as the target namespace.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2015;

public class NamespaceContextIRA extends ScoNamespaceContext2015 {
	public static final String DEFAULT_PREFIX = "ir";
	public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira";

	public NamespaceContextIRA() {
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
