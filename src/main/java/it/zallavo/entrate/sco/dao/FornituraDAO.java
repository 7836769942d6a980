/*
 * Contract for loading a supply (Fornitura) by path reference or from a stream, and for reading
 * its header and the documents it contains. Header and document lookups take the namespace prefix
 * that their element names use in XPath expressions.
 */
package it.zallavo.entrate.sco.dao;

import it.zallavo.entrate.sco.model.Documento;
import it.zallavo.entrate.sco.model.Fornitura;
import it.zallavo.entrate.sco.model.Intestazione;

import java.io.InputStream;
import java.util.List;

/**
 * Definisce i metodi di lettura e scrittura
 * 
 */
public interface FornituraDAO {
	public Fornitura getFornitura(String reference) throws DAOException;
	
	public Fornitura getFornitura(String reference, InputStream contentStream) throws DAOException;
	
	public Fornitura createFornitura(Fornitura fornituraNew) throws DAOException;
	
	public Intestazione getIntestazione(Fornitura fornitura, String nsPrefix) throws DAOException;
		
	public List<Documento> getElencoDocumenti(Fornitura fornitura, String nsPrefix) throws DAOException;
	
	public List<String> getIdElencoDocumenti(String reference) throws DAOException;
	
	public Documento getDocumento(String referenceFornitura, String identificativoDocumento) throws DAOException;
}
