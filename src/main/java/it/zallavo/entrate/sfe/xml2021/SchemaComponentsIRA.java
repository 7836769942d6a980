/*
 * Describes the IRA 2021 schema set: the paths of three XSD files under schemaPath, and XPath
 * expressions for the Fornitura root and its Intestazione and Dichiarazione children. The
 * expressions use prefix ir, which resolves through the NamespaceContextIRA built by
 * initNameSpaceContext.
 */
package it.zallavo.entrate.sfe.xml2021;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRA extends AbstractSchemaComponents {

    /**
     * Public and non-final, so reassigning it changes what all three schema getters return.
     */
    public static String schemaPath = "/ira/2021/";

    @Override
    public String getSchemaIntestazione() {
        return  schemaPath+"intestazioneIra_2021_v1.xsd";    }

    @Override
    public String getSchemaFornitura() {
        return  schemaPath+"fornituraIra_2021_v1.xsd";    }

    @Override
    public String getSchemaDocumento() {
        return  schemaPath+"dichiarazioneIra_2021_v1.xsd";    }
    
    @Override
	public String getTargetPrefix() {
		return "ir";
	}
    
    @Override
	public String getPathFornitura() {
		return "/" + getTargetPrefix() + ":Fornitura";
	}

	@Override
	public String getPathIntestazione() {
		return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Intestazione";
	}

	/**
	 * Yields "/ir:Fornitura/ir:Dichiarazione", which resolves only while getTargetPrefix matches
	 * the prefix NamespaceContextIRA registers.
	 */
	@Override
	public String getPathDocumento() {
		return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Dichiarazione";
	}
   
	@Override
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContextIRA();
	}
	
}
