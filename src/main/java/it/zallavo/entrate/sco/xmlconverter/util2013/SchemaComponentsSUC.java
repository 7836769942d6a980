/*
 * Supplies the locations of the three SUC schema files, all built from one shared folder, together
 * with the XPath expressions for the supply's root, header, declaration, supplier type and user
 * space, and the namespace context and "suc" prefix those expressions rely on.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import javax.xml.namespace.NamespaceContext;

/**
 * Schema locations and XPath roots for the SUC supply.
 */
public class SchemaComponentsSUC implements SchemaComponents {

	/**
	 * Public, static and not final, so changing it affects every schema path built afterwards.
	 */
	public static String schemaPath = "/SUC/xsd/";
	
	public NamespaceContext getNamespaceContext() {
		// Uses the registro context because that is the one that maps the "suc" prefix.
		return new NamespaceContextRegistro();
	}

	public String getSchemaIntestazione() {
		return new StringBuilder(schemaPath).append("intestazioneSUC13_v1.xsd").toString();
	}

	public String getSchemaFornitura() {
		return new StringBuilder(schemaPath).append("fornituraSUC13_v1.xsd").toString();
	}

	public String getSchemaDocumento() {
		return new StringBuilder(schemaPath).append("dichiarazioneSUC13_v1.xsd").toString();
	}

	public String getPathFornitura() {
		return "/suc:Fornitura";
	}

	public String getPathIntestazione() {
		return "/suc:Fornitura/suc:Intestazione";
	}

	
	@Override
	public String getPathTipoFornitore() {
		return "/suc:Fornitura/suc:Intestazione/suc:TipoFornitore";
	}


	/**
	 * Unlike QuadroSucTelemBuilder, which reads from "/suc:Dichiarazione", this path nests the
	 * declaration under the supply root.
	 */
	public String getPathDocumento() {
		return "/suc:Fornitura/suc:Dichiarazione";
	}


	public String getTargetPrefix() {
		return "suc";
	}


	@Override
	public String getPathSpazioUtente() {
		return "/suc:Fornitura/suc:Intestazione/suc:SpazioUtente";
	}

	
}
