/*
 * Maps five fixed prefixes to their namespace URIs and back, for XPath-style lookups over the XML
 * formats. getNamespaceURI and getPrefix are inverses over the same five pairs, and any other
 * input gives null.
 */
package it.zallavo.entrate.sco.xmlconverter.util2012;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class ScoNamespaceContex implements NamespaceContext {

	/**
	 * Lookup uses prefix.equals, so a null prefix throws NullPointerException instead of returning
	 * null.
	 */
	public String getNamespaceURI(String prefix) {
		if(prefix.equals("cm"))return "urn:www.telrelio.gov.it:specificheTecniche:common:v2";
		if(prefix.equals("sc"))return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2";
		if(prefix.equals("ir"))return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v2";
		if(prefix.equals("sce"))return "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1";
		if(prefix.equals("m730"))return "urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1";
		return null;
	}

	/**
	 * Matching is exact and case-sensitive: the sce URI ending in v1 gives "sce", while the same
	 * URI ending in v2 gives null.
	 */
	public String getPrefix(String namespaceURI) {
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v2"))return "cm";
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2"))return "sc";
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v2"))return "ir";
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1"))return "sce";
		if(namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1"))return "m730";
		return null;
	}
	public Iterator<?> getPrefixes(String namespaceURI) {
		return null;
	}

}
