/*
 * Namespace context for P73 documents. It adds only the p73 prefix to the base namespaces and
 * reports p73 as the target prefix and URI.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

public class NamespaceContextP73 extends ScoNamespaceContext2014 {

	
	public static final String DEFAULT_PREFIX="p73";
	
	public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:p73";
	
	public NamespaceContextP73()
	{
		super();

		// The literals repeat DEFAULT_PREFIX and MOD_URI, so both must change together.
		addNamespace("p73", "urn:www.telrelio.gov.it:specificheTecniche:sco:p73");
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
