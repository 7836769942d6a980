/*
 * Points the converter at the 730 2014 schema files under one root folder. It also builds absolute
 * XPaths to the Fornitura, Intestazione and Documento730 elements from the target prefix.
 */
package it.zallavo.entrate.sfe.xml2014;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponents730 extends AbstractSchemaComponents {
	
	/**
	 * This field is public, static and not final, so changing it redirects all three schema
	 * lookups for every instance.
	 */
	public static String schemaPath = "/730/2014/";
	
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContext730();
	}
	
	@Override
	public String getSchemaIntestazione() {
		return schemaPath+"intestazione730_2014_v1.xsd";
	}
	
	@Override
	public String getSchemaFornitura() {
		return schemaPath+"fornitura730_2014_v1.xsd";
	}
	
	@Override
	public String getSchemaDocumento() {
		return schemaPath+"documento730_2014_v1.xsd";
	}

	@Override
	public String getPathFornitura() {	
		return "/"+getTargetPrefix()+":Fornitura";
	}
	
	@Override
	public String getPathIntestazione() {	
		// With prefix m730 this yields "/m730:Fornitura/m730:Intestazione", a child of the path
		// returned by getPathFornitura.
		return  "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":Intestazione";
	}
	
	@Override
	public String getPathDocumento() {	
		return  "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":Documento730"; 
	}



}
