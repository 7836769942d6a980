/*
 * Mutable NamespaceContext backed by a prefix-to-URI HashMap filled through addNamespace. Reverse
 * lookups scan every entry, so when several prefixes share one URI, getPrefix returns whichever
 * the map happens to iterate first.
 */
package it.zallavo.entrate.sco.xmlconverter.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.NamespaceContext;

public class UserNamespaceContext implements NamespaceContext {

	HashMap<String, String> nsMap = new HashMap<String, String>();
	
 	public  void addNamespace(String prefix, String uri) {
 	    // A repeated prefix replaces its earlier URI.
 	    nsMap.put(prefix, uri);
 	}
	
    public String getNamespaceURI(String prefix) {
    	// An unregistered prefix gives null.
    	return nsMap.get(prefix);
    }
 
    public String getPrefix(String namespaceURI) {
    	
    	Set<String> prefixSet = nsMap.keySet();
        Iterator iterator = prefixSet.iterator();
        
        while(iterator.hasNext()){
            String prefix = (String) iterator.next();
            
            // A URI stored as null would make this equals call throw NullPointerException.
            if (nsMap.get(prefix).equals(namespaceURI)){
            	
                return prefix;
            }
        }
        
        return null;
    }
 
    /**
     * Collects every prefix mapped to namespaceURI, in HashMap order. The iterator is empty when
     * none match.
     */
    public Iterator getPrefixes(String namespaceURI) {
    	
    	ArrayList<String> prefixList = new ArrayList<String>();
    	
    	Set<String> prefixSet = nsMap.keySet();
        
    	for (String prefix : prefixSet) {
        	
			if(nsMap.get(prefix).equals(namespaceURI)){
				prefixList.add(prefix);
			}
    	}
    	
        return prefixList.iterator();
    }
    
    /**
     * Returns all registered prefixes as a new array sized to the key count.
     */
    public String[] getPrefixes(){
    	Set<String> prefixSet = nsMap.keySet();
    	
    	return nsMap.keySet().toArray(new String[prefixSet.size()]);
    	
    }
	
}
