/*
 * Adds the ir prefix to the base mapping; other prefixes and URIs fall through to
 * ScoNamespaceContext.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

public class NamespaceContextIRA extends ScoNamespaceContext {
	
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("ir")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v3";
		}
		return super.getNamespaceURI(prefix);
	}

	/**
	 * The reverse of the ir mapping above.
	 */
	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v3")){
			return "ir";
		}
		return super.getPrefix(namespaceURI);
	}

}
