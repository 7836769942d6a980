package it.zallavo.entrate.sco.xmlconverter.util;

import javax.xml.namespace.NamespaceContext;

/**
 * Gives the schemas, resource paths and namespace setup of one model.
 */
public interface SchemaComponents {

	public NamespaceContext getNamespaceContext();
	/**
	 * Schema Intestazione da usare
	 * @return
	 */
	public String getSchemaIntestazione();
	
	/**
	 * Schema Fornitura da usare
	 * @return
	 */
	public String getSchemaFornitura();
	
	/**
	 * Schema Documento da usare
	 * @return
	 */
	public String getSchemaDocumento();
	
	/**
	 * Path del file di fornitura
	 * @return
	 */
	public String getPathFornitura();
	
	/**
	 * Path del file di intestazione
	 * @return
	 */
	public String getPathIntestazione();
	
	/**
	 * Path del file di riferimento per il modello dichiarativo
	 * @return
	 */
	public String getPathDocumento();
	
	/**
	 * Generalmente la risorsa presente in /schematron/**\/sviluppo/TipoFornitore.txt
	 * @return
	 */
	public String getPathTipoFornitore();
	
	/**
	 * Generalmente la risorsa presente in /schematron/**\/sviluppo/SpazioUtente.txt
	 * @return
	 */
	public String getPathSpazioUtente();
	
	/**
	 * Prefisso per i nodi
	 * @return
	 */
	public String getTargetPrefix();
}
