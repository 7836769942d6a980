/*
 * Adds the ird prefix and its namespace to the shared prefix map; any other prefix or URI is
 * resolved by ScoNamespaceContext.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

public class NamespaceContextIRD extends ScoNamespaceContext {
	public static final String NAMESPACE = "urn:www.telrelio.gov.it:specificheTecniche:sco:ird:v1";			
	public static final String NAMPREFIX = "ird";
	
	public String getNamespaceURI(String prefix) {
		// A null prefix throws NullPointerException here, before the parent is reached.
		if (prefix.equals(NAMPREFIX)) {
			return NAMESPACE;
		} else {
			return super.getNamespaceURI(prefix);
		}

	} 

	public String getPrefix(String namespaceURI) {
		if (namespaceURI.equals(NAMESPACE)) {
			return NAMPREFIX;
		} else {
			return super.getPrefix(namespaceURI);
		}		
	}		
	
}
