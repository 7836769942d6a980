/*
 * Namespace URIs that the namespace contexts bind to the default prefixes, with getValue returning
 * the literal string. The versioned constants serve the base and 2013 contexts, the unversioned cm
 * and sc ones the 2014 context.
 */
package it.zallavo.entrate.talvalix.xml.reader.namespaces;

/** ScoUris. */
public enum ScoUris {

    URI_CM_V3("urn:www.telrelio.gov.it:specificheTecniche:common:v2"),

    URI_SC_V3("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3"),

    URI_TM_V1("www.telrelio.gov.it:specificheTecniche:telent:v1"),

    URI_CM("urn:www.telrelio.gov.it:specificheTecniche:common"),

    URI_SC("urn:www.telrelio.gov.it:specificheTecniche:sco:common");

    private final String value;

    ScoUris(String label) {
	this.value = label;
    }

    /**
     * Gets the value.
     * 
     * @return The value.
     */
    public String getValue() {
	return value;
    }
}
