/*
 * Maps namespace prefixes to URIs in a HashMap so XPath evaluation can resolve prefixed names;
 * entries are added with addNamespace, and reverse lookups by URI scan every entry.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;

public class UserNamespaceContext implements NamespaceContext {
    /**
     * Prefix to URI; adding a prefix a second time replaces its earlier URI.
     */
    HashMap<String, String> nsMap;

    public UserNamespaceContext() {
        nsMap = new HashMap<String, String>();
    }

    public void addNamespace(String prefix, String uri) {
        nsMap.put(prefix, uri);
    }

    public String getNamespaceURI(String prefix) {            
        return nsMap.get(prefix);
    }

    /**
     * Returns the first prefix whose URI equals the argument, or null if none matches; when
     * several prefixes share a URI, HashMap iteration order decides which one is returned.
     */
    public String getPrefix(String namespaceURI) {
        Set<String> prefixSet = nsMap.keySet();
        for (String prefix : prefixSet) {
            if(nsMap.get(prefix).equals(namespaceURI))
                return prefix;
        }
        return null;
    }

    public Iterator<String> getPrefixes(String namespaceURI) {
        ArrayList<String> prefixList = new ArrayList<String>();
        Set<String> prefixSet = nsMap.keySet();
        for (String prefix : prefixSet) {
            if(nsMap.get(prefix).equals(namespaceURI))
                prefixList.add(prefix);
        }
        return prefixList.iterator();
    }
    
    public String[] getPrefixes()
    {
        Set<String> prefixSet = nsMap.keySet();
        return nsMap.keySet().toArray(new String[prefixSet.size()]);
    }
}
