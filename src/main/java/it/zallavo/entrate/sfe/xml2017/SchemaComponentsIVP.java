/*
 * Gives the 2017 IVP schema locations under one base folder, the namespace context for prefix iv,
 * and the paths that locate the header and document elements.
 */
package it.zallavo.entrate.sfe.xml2017;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

/**
 * Componenti xsd per la compliance xml
 * 
 */
public class SchemaComponentsIVP extends AbstractSchemaComponents {

    /**
     * Public, static and not final, so changing it moves all three schema locations for every
     * instance.
     */
    public static String schemaPath = "/ivp/2017/";

    protected NamespaceContext initNameSpaceContext() {
        return new NamespaceContextIVP();
    }

    public String getSchemaIntestazione() {
        return new StringBuilder().append(schemaPath).append("intestazioneIvp_2017_v1.xsd").toString();
    }

    public String getSchemaFornitura() {
        return new StringBuilder().append(schemaPath).append("fornituraIvp_2017_v1.xsd").toString();
    }

    public String getSchemaDocumento() {
        return new StringBuilder().append(schemaPath).append("comunicazioneIvp_2017_v1.xsd").toString();
    }

    public String getPathFornitura() {
        return "";
    }

    public String getPathIntestazione() {
        // Yields /iv:Intestazione; the iv prefix matches the one NamespaceContextIVP binds, so the
        // path resolves against that context.
        return new StringBuilder().append('/').append(getTargetPrefix()).append(":Intestazione").toString();
    }

    public String getPathDocumento() {
        return new StringBuilder().append('/').append(getTargetPrefix()).append(":Comunicazione").toString();
    }

    public String getTargetPrefix(){
        return "iv";
    }

}
