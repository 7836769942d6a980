/*
 * Namespace context for IRA documents: it adds the prefix "ir", bound to the IRA specification
 * URI, to the inherited 2014 namespaces and reports that pair as the target namespace.
 */
package it.zallavo.entrate.sfe.xml2014;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2014;

public class NamespaceContextIRA extends ScoNamespaceContext2014
{
    public static final String DEFAULT_PREFIX = "ir";
    public static final String MOD_URI = "urn:www.telrelio.gov.it:specificheTecniche:sco:ira";

    public NamespaceContextIRA()
    {
        super();
        addNamespace(DEFAULT_PREFIX, MOD_URI);
    }

    public String getTargetNamespaceURI()
    {
        return MOD_URI;
    }

    public String getTargetNamespacePrefix()
    {
        return DEFAULT_PREFIX;
    }

}
