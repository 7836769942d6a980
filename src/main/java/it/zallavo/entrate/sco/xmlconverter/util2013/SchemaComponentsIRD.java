/*
 * Supplies the IRD schema locations, the namespace context, and XPath expressions that find the
 * Fornitura root and its Intestazione, Istanza, TipoFornitore and SpazioUtente children.
 */
package it.zallavo.entrate.sco.xmlconverter.util2013;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsIRD implements SchemaComponents{

	/**
	 * Public and non-final, so assigning it changes every schema path returned afterwards.
	 */
	public static String schemaPath = "/IRD/xsd/";
	
	public NamespaceContext getNamespaceContext() {
		return new NamespaceContextIRD();
	}

	public String getSchemaIntestazione() {		
		return schemaPath+"intestazioneIRD13_v1.xsd";
	}

	public String getSchemaFornitura() {		
		return schemaPath+"fornituraIRD13_v1.xsd";
	}

	public String getSchemaDocumento() {
		return schemaPath+"istanzaIRD13_v1.xsd";
	}

	public String getPathFornitura() {
		return "/"+getTargetPrefix()+":Fornitura";
	}
	
	public String getPathIntestazione() {
		// For example, this yields /ird:Fornitura/ird:Intestazione.
		return "/"+getTargetPrefix()+":Fornitura/"+ getTargetPrefix()+":Intestazione";
	}
	
	public String getPathDocumento() {
		return "/"+getTargetPrefix()+":Fornitura/"+ getTargetPrefix()+":Istanza";
	}
	
	/**
	 * Every path is built from this prefix, which equals NamespaceContextIRD.NAMPREFIX, so the
	 * returned context resolves it to the IRD namespace.
	 */
	public String getTargetPrefix() {
		return "ird";
	}
	
	public String getPathTipoFornitore() {
		return "/"+getTargetPrefix()+":Fornitura/"+ getTargetPrefix()+":Intestazione/"+ getTargetPrefix()+":TipoFornitore";
	}
	
	public String getPathSpazioUtente() {
		return "/"+getTargetPrefix()+":Fornitura/"+ getTargetPrefix()+":Intestazione/"+ getTargetPrefix()+":SpazioUtente";
	}

}
