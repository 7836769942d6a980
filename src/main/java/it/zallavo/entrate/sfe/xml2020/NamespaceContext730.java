/*
 * Namespace context for 730 documents. It adds the m730 and sce prefixes to the namespaces
 * registered by the base constructor, and it reports m730 as the target prefix and URI.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

public class NamespaceContext730 extends ScoNamespaceContext2014 {


	public static final String DEFAULT_PREFIX = "m730";

    public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:730";


	public NamespaceContext730() {
		super();

		// These literals repeat DEFAULT_PREFIX and MOD_URI, so a change to one must be made to
		// both.
		this.addNamespace("m730", "urn:www.telrelio.gov.it:specificheTecniche:sco:730");
		this.addNamespace("sce", "urn:www.telrelio.gov.it:specificheTecniche:sco:sce");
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
