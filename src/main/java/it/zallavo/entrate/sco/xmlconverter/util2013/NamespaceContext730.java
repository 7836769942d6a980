/*
 * Adds the sce and m730 prefixes to the base mapping; they are checked before falling back to
 * ScoNamespaceContext for cm, sc and tm.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

public class NamespaceContext730 extends ScoNamespaceContext {
	
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("sce")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2";
		}
		if(prefix.equals("m730")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:730:v2";
		}
		return super.getNamespaceURI(prefix);
	}

	/**
	 * The reverse lookup mirrors getNamespaceURI, so each added prefix and URI round-trips.
	 */
	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v2")){
			return "sce";
		}
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:730:v2")){
			return "m730";
		}
		return super.getPrefix(namespaceURI);
	}

}
