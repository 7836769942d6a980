package it.zallavo.entrate.sfe.xml2021;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

/**
 * Componenti dello schema.
 */
public class SchemaComponents730 extends AbstractSchemaComponents {	

	/**
	 * Path schemi.
	 */
	public static String schemaPath = "/730/2021/";
	/**
	 * Costruttore.
	 */	
	public SchemaComponents730() {
		super();
	}
	

	/**
	 * Init namespace context. 
	 */
	@Override
	protected NamespaceContext initNameSpaceContext() {
		// Supplies the prefix used by the path methods below, so paths and namespace stay
		// consistent.
		return new NamespaceContext730();
	}
	/**
	 * Restituisce lo schema di default per l'intestazione.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaIntestazione() {
		// Schema file names are appended directly to schemaPath, which must keep its trailing
		// slash. schemaPath is public and mutable, so reassigning it redirects every schema
		// lookup.
		return schemaPath+"intestazione730_2021_v1.xsd";
	}

	/**
	 * Resituisce lo schema di default per la Fornitura.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaFornitura() {
		return schemaPath+"fornitura730_2021_v1.xsd";
	}

	/**
	 * Restituisce lo schema di defaul per il Documento.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaDocumento() {
		return schemaPath+"documento730_2021_v1.xsd";
	}

	/**
	 * Restituisce la path dell'elemento fornitura.
	 * @return la tag Fornitura.
	 */
	@Override
	public String getPathFornitura() {
		return "/"+getTargetPrefix()+":Fornitura";
	}

	/**
	 * Restituisce la path dell'elemento Intestazione.
	 * @return la path della tag Intestazione.
	 */
	@Override
	public String getPathIntestazione() {
		// With prefix "m730" this gives "/m730:Fornitura/m730:Intestazione".
		return "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":Intestazione";
	}

	/**
	 * Restituisce il path dell'elemento Documento.
	 * @return il path della tag Documento730.
	 */
	@Override
	public String getPathDocumento() {
		// The document element is a direct child of Fornitura, named Documento730.
		return "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":Documento730";
	}
	
}
