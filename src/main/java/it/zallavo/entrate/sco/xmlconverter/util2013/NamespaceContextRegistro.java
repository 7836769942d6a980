/*
 * Adds the reg, loc and suc prefixes, checked before ScoNamespaceContext's cm, sc and tm. The suc
 * prefix is the one the succession builders use in paths such as /suc:Dichiarazione.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

public class NamespaceContextRegistro extends ScoNamespaceContext {
	
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("reg")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:reg:v2";
		}
		if(prefix.equals("loc")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:loc:v1";
		}
		if(prefix.equals("suc")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:suc:v1";
		}
		
		return super.getNamespaceURI(prefix);
	}
	
	
	/**
	 * Each added URI maps back to the prefix that getNamespaceURI gives for it.
	 */
	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:reg:v2")){
			return "reg";
		}
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:loc:v1")){
			return "loc";
		}
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:suc:v1")){
			return "suc";
		}
		return super.getPrefix(namespaceURI);
	}


}
