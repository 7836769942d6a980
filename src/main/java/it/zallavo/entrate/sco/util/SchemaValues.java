/*
 * Holds the paths of the XSD files for a supply: the whole supply, its header, each document and,
 * optionally, a general-data part. It also holds the namespace prefix and the document name. The
 * three constructors chain, each adding one value to the previous one, so values that are not
 * passed keep their defaults: nomeDocumento stays Documento and schemaFileDatiGenerali stays null.
 * Fields are protected and only have getters, so only subclasses can change them after
 * construction.
 */
package it.zallavo.entrate.sco.util;

/**
 * Classe di servizio.
 */
public class SchemaValues {
	
	protected String schemaFileIntestazione;
	protected String schemaFileDatiGenerali;
	protected String schemaFileFornitura;
	protected String schemaFileDocumento;
	protected String schemaPrefix;
	/**
	 * The default survives only when the four-argument constructor is used.
	 */
	protected String nomeDocumento="Documento";

	
	/**
	 * @return il nomeDocumento.
	 */
	public String getNomeDocumento() {
		return nomeDocumento;
	}
	
	/**
	 * The parameter order is supply, header, document, prefix, which differs from the field order.
	 * Callers such as MIRA12 follow this parameter order.
	 */
	public SchemaValues(
			final String schemaFileFornitura,
			final String schemaFileIntestazione, 
			final String schemaFileDocumento,
			final String schemaPrefix) {
		
		this.schemaFileIntestazione=schemaFileIntestazione;
		this.schemaFileFornitura=schemaFileFornitura;
		this.schemaFileDocumento=schemaFileDocumento;
		this.schemaPrefix=schemaPrefix;
	}
	
	public SchemaValues(
			final String schemaFileFornitura, 
			final String schemaFileIntestazione, 
			final String schemaFileDocumento,
			final String schemaPrefix,
			final String nomeDocumento) {
		
		this(schemaFileFornitura, schemaFileIntestazione, schemaFileDocumento, schemaPrefix);
		this.nomeDocumento=nomeDocumento;
	}
		
	public SchemaValues(
			final String schemaFileFornitura, 
			final String schemaFileIntestazione, 
			final String schemaFileDocumento,
			final String schemaPrefix,
			final String nomeDocumento,
			final String schemaFileDatiGenerali) {
		
		// Delegates to the five-argument form, so all earlier values are set before the
		// general-data path.
		this(schemaFileFornitura, schemaFileIntestazione, schemaFileDocumento, schemaPrefix, nomeDocumento);
		this.schemaFileDatiGenerali=schemaFileDatiGenerali;
	}
	
	public String getSchemaFileIntestazione() {
		return schemaFileIntestazione;
	}

	public String getSchemaFileFornitura() {
		return schemaFileFornitura;
	}

	public String getSchemaFileDocumento() {
		return schemaFileDocumento;
	}

	public String getSchemaPrefix() {
		return schemaPrefix;
	}

	/**
	 * Null unless the six-argument constructor was used.
	 */
	public String getSchemaFileDatiGenerali() {
		return schemaFileDatiGenerali;
	}
}
