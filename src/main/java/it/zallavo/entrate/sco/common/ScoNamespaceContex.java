/*
 * Maps the three prefixes cm, sc and ir to fixed namespace URIs and back, as a
 * javax.xml.namespace.NamespaceContext for resolving prefixed names.
 */
package it.zallavo.entrate.sco.common;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

/**
 * Classe di servizio che stabilisce il rapporto tra il prefisso e il namespace di un elemento XML.
 *
 */
public class ScoNamespaceContex implements NamespaceContext {
	
	public String getNamespaceURI(final String prefix) {
		
		// A null prefix throws NullPointerException because equals is called on it; any prefix
		// other than the three returns null.
		if(prefix.equals("cm")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:common:v1";
		}else if(prefix.equals("sc")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v1";
		}else if(prefix.equals("ir")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1";
		}else {
			return null;
		}
	}

	
	public String getPrefix(final String namespaceURI) {
		// Reverse lookup of the same three pairs; a null URI throws NullPointerException and an
		// unknown URI returns null.
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v1")) {
			return "cm";
		}else if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v1")) {
			return "sc";
		}else if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1")) {
			return "ir";
		}else {
			return null;
		}
	}

	
	public Iterator getPrefixes(final String namespaceURI) {
		return null;
	}

}
