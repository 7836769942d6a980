/*
 * Gives the 2014 IRA schema file paths and the XPath expressions for the supply, header and
 * declaration elements. The paths are built from the folder in schemaPath and the "ir" prefix of
 * NamespaceContextIRA.
 */
package it.zallavo.entrate.sfe.xml2014;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRA extends AbstractSchemaComponents
{

    /**
     * Public, static and not final, so assigning it changes all three schema paths for every
     * instance.
     */
    static public String schemaPath = "/ira/2014/";

    public String getSchemaIntestazione()
    {
        return schemaPath + "intestazioneIra_2014_v1.xsd";
    }

    public String getSchemaFornitura()
    {
        return schemaPath + "fornituraIra_2014_v1.xsd";
    }

    public String getSchemaDocumento()
    {
        return schemaPath + "dichiarazioneIra_2014_v1.xsd";
    }

    @Override
    public String getTargetPrefix()
    {
        return NamespaceContextIRA.DEFAULT_PREFIX;
    }

    public String getPathFornitura()
    {
        return "/" + getTargetPrefix() + ":" + "Fornitura";
    }

    public String getPathIntestazione()
    {
        return "/" + getTargetPrefix() + ":" + "Fornitura/" + getTargetPrefix() + ":" + "Intestazione";
    }

    public String getPathDocumento()
    {
        // With the prefix "ir" this yields "/ir:Fornitura/ir:Dichiarazione".
        return "/" + getTargetPrefix() + ":" + "Fornitura/" + getTargetPrefix() + ":" + "Dichiarazione";
    }

    /**
     * Supplies the context in which "ir" maps to the IRA URI used by these paths.
     */
    protected NamespaceContext initNameSpaceContext()
    {
        return new NamespaceContextIRA();
    }
}
