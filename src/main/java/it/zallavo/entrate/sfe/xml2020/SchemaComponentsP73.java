/*
 * Gives the P73 schema locations: three XSD files under schemaPath and the element paths for the
 * same namespace prefix. Unlike the 730 layout, the document element sits under an EsitoRichiesta
 * element. The namespace context comes from NamespaceContextP73.
 */
package it.zallavo.entrate.sfe.xml2020;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

public class SchemaComponentsP73 extends AbstractSchemaComponents
{
	/**
	 * Public, static and not final, so a reassignment affects every instance's XSD paths.
	 */
	public static String schemaPath = "/p73/2020/";

	@Override
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContextP73();
	}

	
	@Override
	public String getSchemaIntestazione() {
		return schemaPath+"intestazioneP73_2020_v1.xsd";
	}

	@Override
	public String getSchemaFornitura() {
		return schemaPath+"fornituraP73_2020_v1.xsd";
	}
	
	@Override
	public String getSchemaDocumento() {
		return schemaPath+"documentoP73_2020_v1.xsd";
	}


	@Override
	public String getPathFornitura() {
		return "/"+this.getTargetPrefix()+":Fornitura";
	}


	@Override
	public String getPathIntestazione() {
		return "/"+this.getTargetPrefix()+":Fornitura/"+this.getTargetPrefix()+":Intestazione";
	}


	@Override
	public String getPathDocumento() {
		// With a target prefix of p73 this returns
		// "/p73:Fornitura/p73:EsitoRichiesta/p73:DocumentoP73", one level deeper than the 730
		// document path.
		return "/"+this.getTargetPrefix()+":Fornitura/"+this.getTargetPrefix()+":EsitoRichiesta/"+this.getTargetPrefix()+":DocumentoP73";
	}

}
