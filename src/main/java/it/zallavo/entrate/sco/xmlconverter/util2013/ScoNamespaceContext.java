/*
 * Maps a fixed set of six prefixes to namespace URIs and back, returning null for anything
 * unknown, and checks whether a user-supplied prefix mapping agrees with it. Subclasses handle
 * their own prefix first and pass everything else to this class.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;

import java.util.Iterator;

import javax.xml.namespace.NamespaceContext;

public class ScoNamespaceContext implements NamespaceContext {

	/**
	 * The prefix must be non-null, because equals is called on it.
	 */
	public String getNamespaceURI(String prefix) {
		if (prefix.equals("cm")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:common:v2";
		} else if (prefix.equals("sc")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3";
		} else if (prefix.equals("tm")) {
			return "www.telrelio.gov.it:specificheTecniche:telent:v1";
		} else if (prefix.equals("ir")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1";
		} else if (prefix.equals("sce")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1";
		} else if (prefix.equals("m730")) {
			return "urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1";
		}

		return null;
	}

	public String getPrefix(String namespaceURI) {
		if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:common:v2")) {
			return "cm";
		} else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:common:v3")) {
			return "sc";
		} else if (namespaceURI.equals("www.telrelio.gov.it:specificheTecniche:telent:v1")) {
			return "tm";
		} else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1")) {
			return "ir";
		} else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:sce:v1")) {
			return "sce";
		} else if (namespaceURI.equals("urn:www.telrelio.gov.it:specificheTecniche:sco:730:v1")) {
			return "m730";
		}
		return null;
	}

	/**
	 * Returns null rather than an iterator, so callers must check for null.
	 */
	public Iterator<String> getPrefixes(String namespaceURI) {
		return null;
	}

	/**
	 * Returns true only if every prefix the user context declares maps here to the same URI, and a
	 * prefix unknown here fails. An empty prefix array returns true. For example, cm mapped to the
	 * common v2 URI passes, while cm mapped to any other URI fails.
	 */
	public boolean isNSContexCorrect(UserNamespaceContext userNSC) {
		String[] userPrefixes = userNSC.getPrefixes();

		for (int i = 0; i < userPrefixes.length; i++) {
			String currPrefix = userPrefixes[i];
			// The call dispatches virtually, so a subclass's extra prefix, such as ird, is also
			// accepted.
			String scoUri = getNamespaceURI(currPrefix);
			if (scoUri == null || !scoUri.equals(userNSC.getNamespaceURI(currPrefix))) {
				return false;
			}
		}
		return true;
	}
}
