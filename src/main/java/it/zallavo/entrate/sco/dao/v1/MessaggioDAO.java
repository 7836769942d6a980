/*
 * Contract for storing a Messaggio, reading values and documents from it, and deleting messages or
 * single documents. Every method except deleteMessaggio also takes SchemaComponents, and every
 * method can fail with DAOException.
 */
package it.zallavo.entrate.sco.dao.v1;

import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.util.ArrayList;
import java.util.List;

public interface MessaggioDAO {
	public Messaggio getMessaggio(
			String id,
			SchemaComponents schemaComponents) throws DAOException;
	
	public boolean createMessaggio(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	public boolean updateMessaggio(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	/**
	 * Each getter from here down to getSpazioUtente returns one string value taken from the given
	 * message.
	 */
	public String getCfFornitore(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	public String getSpazioTelematico(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	public String getCodiceFornitura(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	public String getIntestazioneFornitura(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;

	public String getTipoFornitore(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;

	public String getSpazioUtente(
			Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	public List<Documento> getElencoDocumenti(Messaggio messaggio,
		SchemaComponents schemaComponents) throws DAOException;
	
	/**
	 * deleteDocumento removes one document by id from the given message, whereas deleteMessaggio
	 * works on a message id alone and needs no schema.
	 */
	public boolean deleteDocumento(Messaggio messaggio,
		SchemaComponents schemaComponents, String id) throws DAOException;
	
	public boolean deleteMessaggio(String id) throws DAOException;

	public ArrayList<String> getElencoId(Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
	
	/**
	 * getDocumento fetches a single document by id within the given message.
	 */
	public Documento getDocumento(String id, Messaggio messaggio,
			SchemaComponents schemaComponents) throws DAOException;
}
