/*
 * Schema settings for the 2017 DTF supply: all three schema getters return the same XSD under
 * schemaPath, the header and document paths are /DatiFatturaHeader and /DTE, and the namespace
 * context is a NamespaceContextDTF. SchemaComponentsFactory loads this class by reflection for a
 * code such as DTF17 or DTF2017.
 */
package it.zallavo.entrate.sfe.xml2017;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsDTF extends AbstractSchemaComponents {

	public static String schemaPath = "/dtf/2017/";

	@Override
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContextDTF();
	}
	
	@Override
	public String getSchemaIntestazione() {
		return schemaPath + "DatiFattura_v2.1.1.xsd";
	}
	
	@Override
	public String getSchemaFornitura() {
		return schemaPath + "DatiFattura_v2.1.1.xsd";
	}

	@Override
	public String getSchemaDocumento() {
		return schemaPath + "DatiFattura_v2.1.1.xsd";
	}

	@Override
	public String getPathFornitura() {
		return "";
	}

	@Override
	public String getPathIntestazione() {
		return "/DatiFatturaHeader";
	}

	@Override
	public String getPathDocumento() {
		return "/DTE";
	}

	@Override
	public String getTargetPrefix() {
        return "";
	}

}
