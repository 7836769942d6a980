/*
 * Supplies the IRAP schema resources and root paths: XSD names under schemaPath, plus XPaths in
 * the ir prefix that NamespaceContextIRA resolves.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRA implements SchemaComponents {

   /**
    * This field is public and non-final; the getters concatenate it at call time, so a change
    * applies to all later calls.
    */
   public static String schemaPath = "/IRA/xsd/";
	
	public NamespaceContext getNamespaceContext() {
		return new NamespaceContextIRA();
	}

	public String getSchemaIntestazione() {
		return new StringBuilder(schemaPath).append("intestazioneIRAP_v3.xsd").toString();
	}

	public String getSchemaFornitura() {
		return new StringBuilder(schemaPath).append("fornituraIRAP13_v3.xsd").toString();
	}

	public String getSchemaDocumento()  {
		return new StringBuilder(schemaPath).append("dichiarazioneIRAP_v3.xsd").toString();
	}

	public String getPathFornitura() {
		return "/ir:Fornitura";
	}

	public String getPathIntestazione() {
		return "/ir:Fornitura/ir:Intestazione";
	}
	
   public String getPathDocumento() {
	// Unlike the 730 and SCE components, the document root here is Dichiarazione.
	return "/ir:Fornitura/ir:Dichiarazione";
	}

	public String getTargetPrefix() {
		return "ir";
	}

	public String getPathTipoFornitore() {
		return "/ir:Fornitura/ir:Intestazione/ir:TipoFornitore";
	}

	@Override
	public String getPathSpazioUtente() {
		return "/ir:Fornitura/ir:Intestazione/ir:SpazioUtente"; 
	}

}
