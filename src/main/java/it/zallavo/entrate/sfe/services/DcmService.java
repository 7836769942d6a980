package it.zallavo.entrate.sfe.services;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.MessaggioDAO;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import talvalix.V9TJU000.utility.HashCodeManagerXML;

/**
 * ServiceBase che opera sul DCM
 * 
 */
public class DcmService {

	/**
	 * The source type picks the DAO factory used by every operation of this service.
	 */
	private SourceType sourceType;

	public DcmService(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * Crea il DCM in base al messaggio e alle informazioni dei documenti
	 * 
	 * @param messaggio        Messaggio di cui ricavare le informazioni
	 * @param ids              Id dei documenti da rimuovere
	 * @param schemaComponents Components relativi allo schema
	 * @return true se il DCM è stato creato correttamente altrimenti false
	 * @throws ServiceException
	 */
	public boolean createDcm(Messaggio messaggio, String[] ids, SchemaComponents schemaComponents)
			throws ServiceException {
		boolean retValue = false;
		try {
			// Listed documents are removed from the message before it is created, so the created
			// DCM excludes them; an empty array deletes nothing.
			MessaggioDAO messaggioDao = DAOFactory.getDAOFactory(sourceType, null).getMessaggioDAO();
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
	 * Imposta l'hash code
	 * 
	 * @param reference      Riferimento <br>
	 * @param internetValue  Valore internet
	 * @param versione       Versione applicativo
	 * @param data           Data
	 * @throws ServiceException
	 */
	public void setHash(String reference, int internetValue, String versione, String data) throws ServiceException {
		try {
			// Only the constructor is invoked and the instance is discarded, so any effect comes
			// from construction itself; version dots and date slashes are stripped first.
			new HashCodeManagerXML(
								reference, 
								internetValue, 
								Information.S_WEB, 
								Util.versionWithoutPoint(versione),
								Util.dateWithoutSlash(data)
						);
		} catch (Throwable e) {
			// Throwable is caught, errors included, and always rethrown wrapped after the stack
			// trace is printed.
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}

	/**
	 * Rimuove il DCM in base al riferimento
	 * 
	 * @param reference Riferimento del DCM
	 * @return true se il DCM è stato rimosso altrimenti false
	 * @throws ServiceException
	 */
	public boolean deleteDcm(String reference) throws ServiceException {
		boolean retValue = false;
		try {
			retValue = DAOFactory.getDAOFactory(sourceType, null).getMessaggioDAO().deleteMessaggio(reference);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}
}
