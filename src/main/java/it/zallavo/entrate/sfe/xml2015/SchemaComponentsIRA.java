/*
 * Points the schema-components base to the IRA 2015 header, supply and declaration schemas, all
 * under the static schemaPath. It builds the Fornitura, Intestazione and Dichiarazione paths from
 * the prefix of the 2019 NamespaceContextIRA, and also supplies an instance of that context.
 */
package it.zallavo.entrate.sfe.xml2015;

import it.zallavo.entrate.sfe.xml2019.NamespaceContextIRA;
import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRA extends AbstractSchemaComponents
{

	/**
	 * Static and read on every call, so assigning it moves the schemas of every instance at once.
	 */
	public static String schemaPath = "/ira/2015/";
	
	@Override
	public String getSchemaIntestazione()
	{
		// With the default schemaPath this gives "/ira/2015/intestazioneIra_2015_v1.xsd".
		return schemaPath + "intestazioneIra_2015_v1.xsd";
	}

	@Override
	public String getSchemaFornitura()
	{
		return schemaPath + "fornituraIra_2015_v1.xsd";
	}

	@Override
	public String getSchemaDocumento()
	{
		return schemaPath + "dichiarazioneIra_2015_v1.xsd";
	}

	@Override
	public String getTargetPrefix()
	{
		return NamespaceContextIRA.DEFAULT_PREFIX;
	}

	@Override
	public String getPathFornitura()
	{
		return "/" + getTargetPrefix() + ":Fornitura";
	}

	@Override
	public String getPathIntestazione()
	{
		// With a prefix p this gives "/p:Fornitura/p:Intestazione".
		return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Intestazione";
	}

	@Override
	public String getPathDocumento()
	{
		return "/" + getTargetPrefix() + ":Fornitura/" + getTargetPrefix() + ":Dichiarazione";
	}

	@Override
	protected NamespaceContext initNameSpaceContext()
	{
		return new NamespaceContextIRA();
	}

}
