/*
 * Maps seven fixed namespace prefixes to their URNs and back through the standard NamespaceContext
 * interface, with no shared state. The two lookups are mirror chains of string comparisons, so a
 * prefix added to one must be added to the other.
 */
package it.zallavo.entrate.sco.xmlconverter.util2012;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class ScoNamespaceContex implements NamespaceContext {

	@Override
	public String getNamespaceURI(String prefix) {
		// A null prefix throws NullPointerException because equals is called on it. Matching is
		// exact and case-sensitive, so "CM" gets null.
		if (prefix.equals("cm"))
			return "urn:www.telrelio.gov.it:specificheTecniche:common:v2";
		else if (prefix.equals("sc"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2";
		else if (prefix.equals("ir"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v2";
		else if (prefix.equals("sce"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1";
		else if (prefix.equals("m730"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1";
		else if (prefix.equals("reg"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:reg:v1";
		else if (prefix.equals("loc"))
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:loc:v1";
		
		// Any unlisted prefix, including the empty default prefix, falls through to null.
		return null;
	}

	@Override
	public String getPrefix(String namespaceURI) {
		// This chain must stay the exact inverse of getNamespaceURI; for example, the sco irap v2
		// URN yields "ir". A null URI throws NullPointerException.
		if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v2"))
			return "cm";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v2"))
			return "sc";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v2"))
			return "ir";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1"))
			return "sce";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1"))
			return "m730";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:reg:v1"))
			return "reg";
		else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:loc:v1"))
			return "loc";
		else
			return null;
	}

	@Override
	public Iterator<String> getPrefixes(String namespaceURI) {
		// No iterator is built, so callers get null for every URI.
		return null;
	}

}
