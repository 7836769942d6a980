package it.zallavo.entrate.sfe.xml2017;

import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext2015;

public class NamespaceContextDTF extends ScoNamespaceContext2015 {
	
	public static final String DEFAULT_PREFIX = "iv";

    public static final String MOD_URI = "";
	
	@Override
	public String getTargetNamespaceURI() {
        return MOD_URI;
	}
	
	@Override
	public String getTargetNamespacePrefix() {
        return DEFAULT_PREFIX;
	}
	
    /*
     * (non-Javadoc)
     *
     * Ritorna il namespaceURI in base al prefix. Per il prefix vuoto restituisce il namespace di destinazione
     *
     */
    @Override
	public String getNamespaceURI(String prefix) {
        // A null or empty prefix maps to the target namespace, which here is the empty string.
        if (prefix == null || prefix.equals("")) {
            return MOD_URI;
        } else {
            return super.getNamespaceURI(prefix);
        }
    }
    /*
     * (non-Javadoc)
     *
     * Ritorna il prefix per un dato namespace. Per il namespaceURI vuoto restituisce la stringa vuota
     */
    @Override
	public String getPrefix(String namespaceURI) {
        // Null or empty namespace returns the empty string; other URIs are delegated to the parent
        // context.
        if (namespaceURI == null || namespaceURI.equals("")) {
            return MOD_URI;
        } else {
            return super.getPrefix(namespaceURI);
        }
    }
}
