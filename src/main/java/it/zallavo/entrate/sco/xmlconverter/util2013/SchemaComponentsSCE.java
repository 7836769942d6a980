/*
 * Supplies the SCE schema resources and root paths: XSD names under schemaPath, plus XPaths in the
 * sce prefix, resolved by the NamespaceContextSCE from getNamespaceContext.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsSCE implements SchemaComponents {

	/**
	 * This field is public and non-final, and each getter concatenates it when called, so
	 * reassigning it moves every schema path.
	 */
	public static String schemaPath = "/SCE/xsd/";
	
	@Override
	public NamespaceContext getNamespaceContext() {
		return new NamespaceContextSCE();
	}

	@Override
	public String getSchemaIntestazione()  {
		return new StringBuilder(schemaPath).append("intestazioneSCE_v2.xsd").toString();
	}

	@Override	
	public String getSchemaFornitura() {
		return new StringBuilder(schemaPath).append("fornituraSCE13_v2.xsd").toString();
	}

	@Override
	public String getSchemaDocumento() {
		return new StringBuilder(schemaPath).append("documentoSCE_v2.xsd").toString();
	}

	@Override
	public String getPathFornitura() {
		return "/sce:Fornitura";
	}

	@Override
	public String getPathIntestazione() {
		return "/sce:Fornitura/sce:Intestazione";
	}

	
	@Override
	public String getPathTipoFornitore() {
		return "/sce:Fornitura/sce:Intestazione/sce:TipoFornitore";
	}


	public String getPathDocumento() {
		return "/sce:Fornitura/sce:Documento";
	}


	public String getTargetPrefix() {
		// This prefix must match the one used in the paths above and known to NamespaceContextSCE.
		return "sce";
	}


	@Override
	public String getPathSpazioUtente() {
		return "/sce:Fornitura/sce:Intestazione/sce:SpazioUtente";
	}

	
}
