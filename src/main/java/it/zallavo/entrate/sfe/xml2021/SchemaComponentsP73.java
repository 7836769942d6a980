package it.zallavo.entrate.sfe.xml2021;

import it.zallavo.entrate.talvalix.xml.iconverter.schemacomponents.AbstractSchemaComponents;

import javax.xml.namespace.NamespaceContext;

/**
 * Componenti dello schema.
 */
public class SchemaComponentsP73 extends AbstractSchemaComponents {	

	/**
	 * Path schemi.
	 */
	public static String schemaPath = "/p73/2021/";
	/**
	 * Costruttore.
	 */	
	public SchemaComponentsP73() {
		super();
	}

	/**
	 * Init namespace context. 
	 */
	@Override
	protected NamespaceContext initNameSpaceContext() {
		return new NamespaceContextP73();
	}
	/**
	 * Restituisce lo schema di default per l'intestazione.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaIntestazione() {
		// Concatenated without a separator, so schemaPath must end with "/". It is public and
		// mutable, so changing it affects all three schema getters.
		return schemaPath+"intestazioneP73_2021_v1.xsd";
	}

	/**
	 * Resituisce lo schema di default per la Fornitura.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaFornitura() {
		return schemaPath+"fornituraP73_2021_v1.xsd";
	}

	/**
	 * Restituisce lo schema di defaul per il Documento.
	 * @return lo schema.
	 */
	@Override
	public String getSchemaDocumento() {
		return schemaPath+"documentoP73_2021_v1.xsd";
	}

	/**
	 * Restituisce la path dell'elemento fornitura.
	 * @return la tag Fornitura.
	 */
	@Override
	public String getPathFornitura() {
		// Root path built from the NamespaceContextP73 prefix.
		return "/"+getTargetPrefix()+":Fornitura";
	}

	/**
	 * Restituisce la path dell'elemento Intestazione.
	 * @return la path della tag Intestazione.
	 */
	@Override
	public String getPathIntestazione() {
		return "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":Intestazione";
	}

	/**
	 * Restituisce il path dell'elemento Documento.
	 * @return il path della tag DocumentoP73.
	 */
	@Override
	public String getPathDocumento() {
		// Unlike 730, the document sits one level deeper under EsitoRichiesta; with prefix "p73"
		// this gives "/p73:Fornitura/p73:EsitoRichiesta/p73:DocumentoP73".
		return "/"+getTargetPrefix()+":Fornitura/"+getTargetPrefix()+":EsitoRichiesta/"+getTargetPrefix()+":DocumentoP73";
	}
	
}
