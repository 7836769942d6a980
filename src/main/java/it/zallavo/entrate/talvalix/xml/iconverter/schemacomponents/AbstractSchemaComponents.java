/*
 * Base for schema components that resolves a namespace prefix and builds XPath strings into the
 * supply header. A subclass supplies the namespace context, which must be a ScoNamespaceContext
 * for getTargetPrefix to work. The path getters splice that prefix into each step. Two components
 * are equal when their namespace contexts are equal.
 */
package it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.talvalix.util.logging.ILogger;
import it.zallavo.entrate.talvalix.util.logging.Logger;
import it.zallavo.entrate.talvalix.xml.iconverter.util.ConverterLogger;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.NamespaceContext;

public abstract class AbstractSchemaComponents implements SchemaComponents {
	
	ILogger logger = Logger.getInstance(ConverterLogger.class);

    /**
     * Built while this class is constructed, before subclass fields are set; the getter rebuilds
     * it if this yields null.
     */
    private NamespaceContext namespaceContext = initNameSpaceContext();
    
    public NamespaceContext getNamespaceContext() {
    	if(namespaceContext==null){
    		namespaceContext = initNameSpaceContext();
    	}
    	return namespaceContext;
    }
    
    protected abstract NamespaceContext initNameSpaceContext();
    
    public String getTargetPrefix(){
    	ScoNamespaceContext context = (ScoNamespaceContext)getNamespaceContext();
    	
    	Iterator<String> prefixIterator = context.getPrefixes(context.getTargetNamespaceURI());
    	
    	List<String> prefixes = new ArrayList<String>();
    	while(prefixIterator.hasNext()){
    		String prefix = prefixIterator.next();
    		prefixes.add(prefix);
    	}
    	String defaultPrefix = context.getTargetNamespacePrefix();
    	
    	// Returns the first bound prefix that differs from the default: prefixes [sc, ns] with
    	// default sc give ns, while [sc] alone or none give sc.
    	if(prefixes.size() < 1){
    		return defaultPrefix;
    	} else {
    		for(String prefix: prefixes){
    			if(!prefix.equals(defaultPrefix)){
    				return prefix;
    			}
    		}
    	}
    	
		return defaultPrefix;
    }
    
    public String getPathTipoFornitore(){
    	// With prefix ns this gives /ns:Fornitura/ns:Intestazione/ns:TipoFornitore; the prefix is
    	// looked up again for each step.
    	StringBuilder pathBld = new StringBuilder()//
    			.append("/").append(getTargetPrefix())//
    			.append(":Fornitura/").append(getTargetPrefix())//
    			.append(":Intestazione/").append(getTargetPrefix())//
    			.append(":TipoFornitore");
		return pathBld.toString();
	}
    
    public String getPathSpazioUtente(){
    	StringBuilder pathBld = new StringBuilder()//
    			.append("/").append(getTargetPrefix())//
    			.append(":Fornitura/").append(getTargetPrefix())//
    			.append(":Intestazione/").append(getTargetPrefix())//
    			.append(":SpazioUtente");
		return pathBld.toString();
	}
    
 	@Override
 	public boolean equals(Object obj) {
 		// obj must be a SchemaComponents or the cast throws; this side reads the field, not the
 		// lazy getter.
 		NamespaceContext objNC = obj != null ? ((SchemaComponents)obj).getNamespaceContext() : null;
 		if(this.namespaceContext!=null && obj!=null){
 			return this.namespaceContext.equals(objNC);
 		}
 		return false;
 	}
}
