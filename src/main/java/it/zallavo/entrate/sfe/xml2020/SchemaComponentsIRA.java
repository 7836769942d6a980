/*
 * Supplies the IRA schema file locations and the XPath-style paths of the supply, header and
 * declaration elements. Every path is built from the "ir" prefix, for example
 * "/ir:Fornitura/ir:Intestazione". The namespace context this class creates binds that prefix, so
 * the paths resolve against the IRA namespace URI.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRA extends AbstractSchemaComponents {
	/**
	 * Public and non-final, so reassigning it moves all three schema getters to another directory
	 * at once.
	 */
	public static String schemaPath = "/ira/2020/";

	@Override
	public String getSchemaIntestazione()   { return schemaPath + "intestazioneIra_2020_v1.xsd"; }
	@Override
	public String getSchemaFornitura()      { return schemaPath + "fornituraIra_2020_v1.xsd"; }
	@Override
	public String getSchemaDocumento()      { return schemaPath + "dichiarazioneIra_2020_v1.xsd"; }
	@Override
	public String getTargetPrefix()         { return NamespaceContextIRA.DEFAULT_PREFIX; }

	@Override
	public String getPathFornitura()        { return "/" + getTargetPrefix() + ":Fornitura"; }
	@Override
	public String getPathIntestazione()     { return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Intestazione"; }
	@Override
	public String getPathDocumento()        { return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Dichiarazione"; }

	@Override
	protected NamespaceContext initNameSpaceContext() { return new NamespaceContextIRA(); }
}
