/*
 * Adds the sce prefix to the base mapping; every other prefix or URI is resolved by
 * ScoNamespaceContext.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

public class NamespaceContextSCE extends ScoNamespaceContext {
	
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("sce")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2";
		}
		return super.getNamespaceURI(prefix);
	}

	/**
	 * The reverse of the sce mapping above.
	 */
	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2")){
			return "sce";
		}
		return super.getPrefix(namespaceURI);
	}

}
