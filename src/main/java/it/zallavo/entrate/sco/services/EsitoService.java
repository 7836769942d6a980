package it.zallavo.entrate.sco.services;

import it.zallavo.entrate.sco.dao.DAOFactory;
import it.zallavo.entrate.sco.model.Esito;
import it.zallavo.entrate.sco.util.Diagnostico;
import it.zallavo.entrate.sco.util.EsitoFornituraEditor;

import java.util.List;

/**
 * Service interface for managing ESITO.
 * 
 */
public class EsitoService
{
	
	/**
	 * Indices into the counter array of EsitoControllo; the closing record in DiagnosticoService
	 * reads them by number in a fixed order.
	 */
	public  static final int DOC_ELABORATI = 0;
	public  static final int DOC_CORRETTI = 1;
	public  static final int DOC_SCARTATI = 2;
	public  static final int DOC_NO_RISP = 3;
	public  static final int DOC_CONFERMATI = 4;
	public  static final int DOC_SEGNALATI = 5; 
	public  static final int DOC_NO_ASSIST = 6;
	public  static final int MAX_DOC_XSD = 300;
	
	/**
	 * Reference int specifying the caller source, passed to the DAOFactory.
	 */
	private int source;



	/**
	 * Constructor.
	 * 
	 * @param source
	 */
	public EsitoService(int source)
	{

		this.source = source;

	}

	/**
	 * Create an instance of Esito with the given reference.
	 * Used EsitoFornituraEditor.initContent
	 * 
	 * @return the new Esito
	 * 
	 * @throws ServiceException
	 */
	public Esito createEsito(String reference,String refFornitura, String refSchemaFileFornitura) throws ServiceException
	{
		// The content is built from the supply reference and schema file; nothing is persisted
		// here.
		return new Esito(reference,EsitoFornituraEditor.initContent(refFornitura, refSchemaFileFornitura));
		
	}

	/**
	 * Delete the the XML Esito by Id.
	 * 
	 * @param idDoc
	 *      Parameter 'reference' as a <code>String</code>
	 * 
	 * @throws ServiceException
	 */
	public void deleteEsito(String idDoc) throws ServiceException {
		try
		{
			DAOFactory.getDAOFactory(source).getEsitoDAO().deleteEsito(idDoc);
		}
		catch (Exception ex)
		{
			// Any exception, runtime ones included, is wrapped, so callers only see
			// ServiceException.
			throw new ServiceException(ex);
		}
		
	}

	/**
	 * Set the wellformed attribute. Call by Id.
	 *
	 * @param idDoc
	 * @param wellFormed
	 * @throws ServiceException
	 */
	
	public void setWellFormed(String idDoc, boolean wellFormed) throws ServiceException {
		try
		{
			
			
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(idDoc).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.setWellFormed(xmlDoc,wellFormed);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(idDoc, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}
	
	/**
	 * Set the wellformed attribute. Call by Object.
	 * 
	 * @param esito
	 * @param wellFormed
	 * @throws ServiceException
	 */
	public void setWellFormed(Esito esito, boolean wellFormed) throws ServiceException {
		try
		{
			// Get XML Document Object
			
			EsitoFornituraEditor.setWellFormed(esito.getEsitoFornitura(), wellFormed);
			
			

		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}



	/**
	 * Set the Valid attribute. Call by Id.
	 *
	 * @param idDoc
	 * @param valid
	 * @throws ServiceException
	 */
	
	public void setValid(String idDoc, boolean valid) throws ServiceException {
		try
		{
			
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(idDoc).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.setValid(xmlDoc,valid);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(idDoc, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}
	
	/**
	 * Set the Valid attribute. Call by Object.
	 *
	 * @param esito
	 * @param valid
	 * @throws ServiceException
	 */
	public void setValid(Esito esito, boolean valid) throws ServiceException {
		try
		{
			// Get XML Document Object
			
			EsitoFornituraEditor.setValid(esito.getEsitoFornitura(), valid);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}

	
	/**
	 * Method to add an EsitoControllo. 
	 * @param reference
	 * @throws ServiceException
	 */
	public void addEsitoControllo(String reference) throws ServiceException {
		try
		{
			
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.addEsitoControllo(xmlDoc);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(reference, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
		
	}
		
	/**
	 * Method to add an EsitoDocumento.
	 * @param reference
	 * @param flussoDoc
	 * @param diagnostici
	 * @throws ServiceException
	 */
	public void addEsitoDocumento(String reference, String flussoDoc, List<Diagnostico> diagnostici) throws ServiceException
	{
		try
		{
			
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.addEsitoDocumento(xmlDoc,flussoDoc,diagnostici);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(reference, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}
	
	/**
	 * Method to add an XSD Intestazione Errors.  Call by Id.
	 * @param reference
	 * @param diagnostici
	 * @throws ServiceException
	 */
	public void addEsitoXsdIntestazione(String reference,  List<Diagnostico> diagnostici) throws ServiceException {
		try
		{
			
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.addEsitoXsdIntestazione(xmlDoc,diagnostici);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(reference, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
		
	}
	
	/**
	 * Method to add an XSD Intestazione Errors. Call by Object.
	 * @param esito
	 * @param diagnostici
	 * @throws ServiceException
	 */
	public void addEsitoXsdIntestazione(Esito esito, List<Diagnostico> diagnostici) throws ServiceException {
		try
		{
			// This changes only the in-memory document; storing it needs updateEsito.
			EsitoFornituraEditor.addEsitoXsdIntestazione(esito.getEsitoFornitura(), diagnostici);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
		
	}
	
	/**
	 * Method to add an XSD Documento Errors. Call by Id.
	 * 
	 * @param reference
	 * @param flussoDoc
	 * @param diagnostici
	 * @throws ServiceException
	 */
	public void addEsitoXsdDocumento(String reference,String flussoDoc, List<Diagnostico> diagnostici) throws ServiceException {
		try
		{
			// retrieve Document
			String xmlDoc = DAOFactory.getDAOFactory(source).getEsitoDAO().getEsito(reference).getContenuto();
			
			// Update the XML String
			xmlDoc = EsitoFornituraEditor.addEsitoXsdDocumento(xmlDoc, flussoDoc, diagnostici);
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(reference, xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}
	
	/**
	 * Method to add an XSD Documento Errors. Call by Object.
	 * 
	 * @param esito
	 * @param flussoDoc
	 * @param diagnostici
	 * @throws ServiceException
	 */
	public void addEsitoXsdDocumento(Esito esito,String flussoDoc, List<Diagnostico> diagnostici) throws ServiceException {
		try
		{
			// This changes only the in-memory document; storing it needs updateEsito.
			EsitoFornituraEditor.addEsitoXsdDocumento(esito.getEsitoFornitura(), flussoDoc, diagnostici);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}

	
	/**
	 * Update the Content of an Esito
	 * @param esito
	 * @throws ServiceException
	 */
	public void updateEsito(Esito esito) throws ServiceException {
	
		try
		{
			String xmlDoc = null;
			
			// Set the xml object if needed
			
			if (esito.getContenuto() == null)
				xmlDoc = EsitoFornituraEditor.getXmlText(esito.getEsitoFornitura());
			else
				xmlDoc = esito.getContenuto();
			
			// Update 
			DAOFactory.getDAOFactory(source).getEsitoDAO().updateEsito(esito.getReference(), xmlDoc);
		}
		catch (Exception ex)
		{
			throw new ServiceException(ex);
		}
	}
	
	/**
	 * Set the completo flag of an esito.
	 * 
	 * @param esito
	 * @param completo
	 */
	public void setCompleto(Esito esito, boolean completo)
	{
		// This changes only the in-memory document and is not persisted here.
		EsitoFornituraEditor.setCompleto(esito.getEsitoFornitura(), completo);
	}
	
	

}
