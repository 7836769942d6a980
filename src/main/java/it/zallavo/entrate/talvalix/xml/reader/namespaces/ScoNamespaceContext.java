package it.zallavo.entrate.talvalix.xml.reader.namespaces;

import it.zallavo.entrate.sco.xmlconverter.util.UserNamespaceContext;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Sco Namespace Context.
 *
 */
public class ScoNamespaceContext extends UserNamespaceContext {
    
    /**
     * Flag.
     */
    boolean hasDefaultPrefixes = true;
    
    /**
     * Restituisce hasDefaultPrexis.
     * 
     * @return hasDefaultPrefixes
     */
    public boolean hasOnlyDefaultPrefixes(){
        return this.hasDefaultPrefixes;
    }

    /**
     * Setta il flag hasDefaultsPrefixes.
     * 
     * @param hasDefaultPrefixes hasDefaultPrefixes
     */
    public void setOnlyDefaultPrefixes(boolean hasDefaultPrefixes) {
        this.hasDefaultPrefixes = hasDefaultPrefixes;
    }

    /**
     * Restituisce il prefisso del target namespace.
     * 
     * @return prefisso
     */
    public String getTargetNamespacePrefix() {
        // The prefix is always cm, and the URI below is the one this context binds to cm.
        return DefaultPrefixes.PFX_CM.getValue();
    }

    /**
     * Restituisce l'URI del target namespace.
     * 
     * @return URI
     */
    public String getTargetNamespaceURI() {
        return getNamespaceURI(DefaultPrefixes.PFX_CM.getValue());
    }

    /**
     * Costruttore.
     */
    public ScoNamespaceContext() {
        // This runs from the constructor so that subclasses overriding initNamespacesContexts
        // register their own bindings; the override runs before subclass field initialisers.
        initNamespacesContexts();
    }
    
    /**
     * Inizializza il contesto di namespace.
     */
    protected void initNamespacesContexts(){
        
        addNamespace(DefaultPrefixes.PFX_TM.getValue(), ScoUris.URI_TM_V1.getValue());
        addNamespace(DefaultPrefixes.PFX_CM.getValue(), ScoUris.URI_CM_V3.getValue());
        addNamespace(DefaultPrefixes.PFX_SC.getValue(), ScoUris.URI_SC_V3.getValue());
    }

    //verifica se le uri associate ai prefissi delle classe userNSC 
    //sono quelle previste dalle variabili ScoUris.URI_*
    
    /**
     * Metodo verifica contesti namespace.
     * 
     * @param userNSC userNSC
     * @return true or false
     */
    public boolean isNSContexCorrect(UserNamespaceContext userNSC) {
	// Every prefix of userNSC must be bound here to the identical URI. Prefixes bound only here
	// are ignored, and an empty userNSC yields true.
	String[] userPrefixes = userNSC.getPrefixes();
	for (int i = 0; i < userPrefixes.length; i++) {
	    String currPrefix = userPrefixes[i];
	    String scoUri = this.getNamespaceURI(currPrefix);
	    // A prefix this context does not know fails the check at once.
	    if (scoUri == null)
		return false;
	    else if (!scoUri.equals(userNSC.getNamespaceURI(currPrefix))) {
		return false;
	    }
	}
	return true;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
	if (!(obj instanceof ScoNamespaceContext))
	    return false;

	// Equality compares only the prefix sets, not their URIs, so the 2013 and 2014 contexts, both
	// binding cm, sc and tm, are equal.
	String[] prefixes = getPrefixes();

	String[] prefixesAlt = ((ScoNamespaceContext) obj).getPrefixes();

	if (prefixesAlt.length != prefixes.length)
	    return false;

	Set<Object> set1 = new HashSet<Object>(Arrays.asList(prefixes));
	Set<Object> set2 = new HashSet<Object>(Arrays.asList(prefixesAlt));
	return set1.equals(set2);
    }
}
