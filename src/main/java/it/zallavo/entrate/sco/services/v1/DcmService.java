/*
 * Stores and removes messages through a MessaggioDAO obtained from DAOFactory for the source type
 * given at construction, and wraps each DAOException as ServiceException. createDcm clears the
 * listed documents and then creates the message, deleteDcm removes one by reference, and setHash
 * builds a hash manager from the reference, internet value, version and date.
 */
package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.dao.v1.DAOFactory;
import it.zallavo.entrate.sco.dao.v1.MessaggioDAO;
import it.zallavo.entrate.sco.dao.v1.SourceType;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import talvalix.V9TJU000.utility.HashCodeManagerXML;

public class DcmService {

	/**
	 * Fixed at construction; every call asks DAOFactory for a new factory for this type, with null
	 * as second argument.
	 */
	private SourceType sourceType;

	public DcmService(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	public boolean createDcm(Messaggio messaggio, String[] ids,
			SchemaComponents schemaComponents) throws ServiceException {
		boolean retValue = false;
		try {
			// A failing delete throws before createMessaggio, so the message is not created; an
			// empty ids array only creates it.
			MessaggioDAO messaggioDao = DAOFactory.getDAOFactory(sourceType,
					null).getMessaggioDAO();
			// Each listed document is deleted before the message is stored, so the new content
			// replaces earlier copies.
			for (int i = 0; i < ids.length; i++) {
				messaggioDao.deleteDocumento(messaggio, schemaComponents,
						ids[i]);
			}
			retValue = messaggioDao.createMessaggio(messaggio,
					schemaComponents);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}

	public void setHash(String reference, int internetValue, String versione,
			String data) throws ServiceException {
		try {
			// The object is built only for its side effects; version and date lose their dots and
			// slashes first.
			new HashCodeManagerXML(reference, internetValue,
					BaseTelem.currentSystem, Util.versionWithoutPoint(versione),
					Util.dateWithoutSlash(data));
		} catch (Throwable e) {
			// Throwable also covers Errors, which are printed and then wrapped too.
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}

	public boolean deleteDcm(String reference) throws ServiceException {
		boolean retValue = false;
		try {
			retValue = DAOFactory.getDAOFactory(sourceType, null)
					.getMessaggioDAO().deleteMessaggio(reference);
		} catch (DAOException e) {
			throw new ServiceException(e);
		}
		return retValue;
	}

}
