/*
 * Resolves the namespace prefixes cm, sc and tm to their URIs and back for XPath evaluation, and
 * checks a user-supplied context against that mapping. Subclasses extend the mapping by testing
 * their own prefixes before delegating here.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class ScoNamespaceContext implements NamespaceContext {

	/**
	 * An unknown prefix gives null. The prefix must be non-null, because equals is called on it.
	 */
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("cm")){
			return "urn:www.telrelio.gov.it:specificheTecniche:common:v2";
		}
		if(prefix.equals("sc")){
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3";
		}
		if(prefix.equals("tm")){
			return "www.telrelio.gov.it:specificheTecniche:telent:v1";
		}
		return null;
	}

	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v2")){
			return "cm";
		}
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3")){
			return "sc";
		}
		if(namespaceURI.equals("www.telrelio.gov.it:specificheTecniche:telent:v1")){
			return "tm";
		}
		return null;
	}

	public Iterator<String> getPrefixes(String namespaceURI) {
		return null;
	}
	
	/**
	 * Calls this.getNamespaceURI, so a subclass's extra prefixes count too. An empty prefix array
	 * yields true, and the first prefix that is unknown or mapped to a different URI yields false.
	 */
	public boolean isNSContexCorrect(UserNamespaceContext userNSC) {
		String prefixes[] = userNSC.getPrefixes();
		
		for(int i = 0; i<prefixes.length; i++){
			String currPrefix = prefixes[i];
			String scoUri = this.getNamespaceURI(currPrefix);
			if(scoUri == null || !scoUri.equals(userNSC.getNamespaceURI(currPrefix))){
				return false;
			}
		}
		return true;
	}
}
