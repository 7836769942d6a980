/*
 * Supplies the 730 schema resources and root paths: XSD names under schemaPath, plus XPaths in the
 * m730 prefix. The NamespaceContext730 returned by getNamespaceContext resolves that prefix.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponents730 implements SchemaComponents {

     /**
      * This field is public and non-final, and it is read on every call, so reassigning it changes
      * the XSD paths that every instance returns.
      */
     public static String schemaPath = "/730/xsd/";
	
	public NamespaceContext getNamespaceContext() {
		// A new context is created on each call.
		return new NamespaceContext730();
	}

	public String getSchemaIntestazione() {
		return new StringBuilder(schemaPath).append("intestazione73013_v2.xsd").toString();
	}

	public String getSchemaFornitura() {
		return new StringBuilder(schemaPath).append("fornitura73013_v2.xsd").toString();
	}

	public String getSchemaDocumento() {
		return new StringBuilder(schemaPath).append("documento73013_v2.xsd").toString();
	}

	public String getPathFornitura() {
		return "/m730:Fornitura";
	}

	public String getPathIntestazione() {
		return "/m730:Fornitura/m730:Intestazione";
	}
	
	public String getPathDocumento() {
		return "/m730:Fornitura/m730:Documento730";
	}

	public String getTargetPrefix() {
		return "m730";
	}

	public String getPathTipoFornitore() {
		return "/m730:Fornitura/m730:Intestazione/m730:TipoFornitore";
	}

	@Override
	public String getPathSpazioUtente() {
		return "/m730:Fornitura/m730:Intestazione/m730:SpazioUtente";
	}

}
