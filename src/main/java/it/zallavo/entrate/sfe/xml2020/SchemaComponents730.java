/*
 * Gives the 730 schema locations: three XSD files under schemaPath, plus the Fornitura,
 * Intestazione and Documento730 element paths. Each path is built from getTargetPrefix(), and the
 * namespace context comes from NamespaceContext730.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponents730 extends AbstractSchemaComponents
{
	/**
	 * Public, static and not final, so reassigning it changes the XSD paths returned by every
	 * instance.
	 */
	public static String schemaPath = "/730/2020/";

	@Override
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContext730();
	}

	
	@Override
	public String getSchemaIntestazione() {
		return schemaPath+"intestazione730_2020_v1.xsd";
	}

	@Override
	public String getSchemaFornitura() {
		return schemaPath+"fornitura730_2020_v1.xsd";
	}
	
	@Override
	public String getSchemaDocumento() {
		return schemaPath+"documento730_2020_v1.xsd";
	}


	@Override
	public String getPathFornitura() {
		return "/"+this.getTargetPrefix()+":Fornitura";
	}


	@Override
	public String getPathIntestazione() {
		// With a target prefix of m730 this returns "/m730:Fornitura/m730:Intestazione".
		return "/"+this.getTargetPrefix()+":Fornitura/"+this.getTargetPrefix()+":Intestazione";
	}


	@Override
	public String getPathDocumento() {
		return "/"+this.getTargetPrefix()+":Fornitura/"+this.getTargetPrefix()+":Documento730";
	}

}
