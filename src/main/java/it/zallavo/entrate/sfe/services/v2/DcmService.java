/*
 * Stores the source type given to the constructor and, in each method, asks DAOFactory for a DAO
 * bound to it. The createDcm overloads first delete the listed documents from a message or a
 * supply and then store it, returning the DAO result. deleteDcm removes a whole message by
 * reference, and setHash passes hash data to HashCodeManagerXML. Each DAOException is wrapped in a
 * ServiceException.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.FornituraDAO;
import it.zallavo.entrate.sfe.dao.v2.MessaggioDAO;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import talvalix.V9TJU000.utility.HashCodeManagerXML;

/**
 * 
 * 	Dcm management service.
 *
 */
public class DcmService {
	
	/**
	 * The only input to every DAOFactory lookup, so all methods of one instance work on the same
	 * source.
	 */
	private SourceType sourceType;
	
	public DcmService(SourceType sourceType) {
		this.sourceType = sourceType;
	}
	
	/**
	 * 
	 * 	Create a dcm
	 * 
	 * 	@param messaggio
	 * 	@param ids
	 * 	@return
	 * 	@throws ServiceException
	 */
	public boolean createDcm(Messaggio messaggio, String[] ids, SchemaComponents schemaComponents) throws ServiceException {
		boolean retValue = false;
		try {
			MessaggioDAO messaggioDao = DAOFactory
					.getDAOFactory(sourceType, null).getMessaggioDAO();
			// Deletion runs before creation, so the stored message no longer has those documents;
			// with an empty array nothing is deleted and the message is created unchanged.
			for (int i = 0; i < ids.length; i++) {				
				messaggioDao.deleteDocumento(messaggio, schemaComponents, ids[i]);
			}
			retValue = messaggioDao.createMessaggio(messaggio, schemaComponents);

		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}	
	
	/**
	 * 
	 * 	Create a dcm
	 * 
	 * 	@param fornitura
	 * 	@param ids
	 * 	@return
	 * 	@throws ServiceException
	 */
	public boolean createDcm(Fornitura fornitura, String[] ids, SchemaComponents schemaComponents) throws ServiceException {
		boolean retValue = false;
		try {
			FornituraDAO fornituraDao = DAOFactory
					.getDAOFactory(sourceType, null).getFornituraDAO();
			// Same order as the message variant: each listed document is removed before the supply
			// is stored.
			for (int i = 0; i < ids.length; i++) {				
				fornituraDao.deleteDocumento(fornitura, schemaComponents, ids[i]);
			}
			
			retValue = fornituraDao.createFornitura(fornitura, schemaComponents);

		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}
	
	/**
	 * Sets the hash through HashCodeManagerXML.
	 */
	public void setHash(String reference, int internetValue, int currentSystem, String versione, String data)
			throws ServiceException {
		try {
			// Version and date are passed without points and slashes; the constructed object is
			// not kept, so building it is the whole effect here.
			new HashCodeManagerXML(reference, internetValue, currentSystem, Util.versionWithoutPoint(versione),
					Util.dateWithoutSlash(data));
		} catch (Throwable e) {
			// Throwable is caught, so Errors as well as exceptions reach the caller as
			// ServiceException.
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}
	
	/**
	 * 
	 * 	Delete dcm
	 * 
	 * @param reference
	 * @return
	 * @throws ServiceException
	 */
	public boolean deleteDcm(String reference) throws ServiceException {
		boolean retValue = false;
		try {
			retValue = DAOFactory
					.getDAOFactory(sourceType, null)
						.getMessaggioDAO().deleteMessaggio(reference);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}

}
