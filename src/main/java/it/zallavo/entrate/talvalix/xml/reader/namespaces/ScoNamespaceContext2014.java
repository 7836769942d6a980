/*
 * Namespace context whose setup, run from the base constructor, keeps tm on its versioned URI but
 * binds cm and sc to the unversioned URIs.
 */
package it.zallavo.entrate.talvalix.xml.reader.namespaces;

/** ScoNamespaceContext2014. */
public class ScoNamespaceContext2014 extends ScoNamespaceContext {

    @Override
    protected void initNamespacesContexts() {
	addNamespace(DefaultPrefixes.PFX_TM.getValue(), ScoUris.URI_TM_V1.getValue());
	addNamespace(DefaultPrefixes.PFX_CM.getValue(), ScoUris.URI_CM.getValue());
	addNamespace(DefaultPrefixes.PFX_SC.getValue(), ScoUris.URI_SC.getValue());
    }

}
