/*
 * Immutable holder for the names of the three schema files (fornitura, intestazione, documento), a
 * schema prefix and a document name. Values are fixed at construction and read through getters.
 */
package it.zallavo.entrate.sco.util;

public class SchemaValues {
	protected String schemaFileIntestazione;
	protected String schemaFileFornitura;
	protected String schemaFileDocumento;
	protected String schemaPrefix;
	/**
	 * Stays "Documento" unless the five-argument constructor supplies another name.
	 */
	protected String nomeDocumento="Documento";

	public String getNomeDocumento() {
		return nomeDocumento;
	}
	/**
	 * Parameter order is fornitura, intestazione, documento, prefix, which differs from the field
	 * order. Callers must follow the signature, not the declarations.
	 */
	public SchemaValues(String schemaFileFornitura,String schemaFileIntestazione,String schemaFileDocumento,String schemaPrefix) {
		this.schemaFileIntestazione=schemaFileIntestazione;
		this.schemaFileFornitura=schemaFileFornitura;
		this.schemaFileDocumento=schemaFileDocumento;
		this.schemaPrefix=schemaPrefix;
	}
	/**
	 * Sets the four shared fields first, then replaces the default name. Passing null stores null.
	 */
	public SchemaValues(String schemaFileFornitura,String schemaFileIntestazione,String schemaFileDocumento,String schemaPrefix,String nomeDocumento) {
		this(schemaFileFornitura,schemaFileIntestazione,schemaFileDocumento,schemaPrefix);
		this.nomeDocumento=nomeDocumento;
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
}
