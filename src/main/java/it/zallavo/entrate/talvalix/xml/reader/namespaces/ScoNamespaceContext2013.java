/*
 * Namespace context whose setup, run from the base constructor, binds tm, cm and sc to the same
 * three URIs as the base class.
 */
package it.zallavo.entrate.talvalix.xml.reader.namespaces;

/** ScoNamespaceContext2013. */
public class ScoNamespaceContext2013 extends ScoNamespaceContext {

    @Override
    protected void initNamespacesContexts() {
	addNamespace(DefaultPrefixes.PFX_TM.getValue(), ScoUris.URI_TM_V1.getValue());
	addNamespace(DefaultPrefixes.PFX_CM.getValue(), ScoUris.URI_CM_V3.getValue());
	addNamespace(DefaultPrefixes.PFX_SC.getValue(), ScoUris.URI_SC_V3.getValue());
    }
    

}
