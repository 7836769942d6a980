/*
 * Reads a stored message and single values from it, each call passing through the SchemaComponents
 * the caller supplies. Every method gets the message DAO from DAOFactory for the source type fixed
 * at construction and returns the DAO's result unchanged. A DAOException becomes a
 * ServiceException carrying an integer code that callers can test through getErrorCode. The same
 * error mapping is written out in all seven methods, so any change to it must be repeated in each.
 * Exceptions other than DAOException are not caught and reach the caller as they are.
 */
package it.zallavo.entrate.sco.services.v1;

import it.zallavo.entrate.sco.dao.v1.DAOErrorCode;
import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.dao.v1.DAOFactory;
import it.zallavo.entrate.sco.dao.v1.SourceType;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;

import java.util.List;

/**
 * Servizio di accesso alla componente di messaggio effettivamente presente sul
 * sistema di storage.
 */
public class MessaggioService {

	/**
	 * Sorgente.
	 */
	private SourceType sourceType;

	/**
	 * The source type is set only here and never reassigned; it picks which DAO implementation
	 * every later call uses.
	 */
	public MessaggioService(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * The returned Messaggio is the object the other six methods take back as their first
	 * argument.
	 */
	public Messaggio getMessaggio(String reference, SchemaComponents schemaComponents) throws ServiceException {
		try {
			// The factory and DAO are looked up again on every call; this class keeps no DAO
			// reference of its own.
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getMessaggio(reference, schemaComponents);
		} catch (DAOException e) {
			// Starts at 0, so a DAO code matched by none of the checks below stays 0, the same
			// value as ServiceException.XML_NOT_WELL_FORMED.
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			// Access, processing and not-found failures all collapse into SVC_NOT_AVAILABLE, so a
			// caller cannot tell them apart by code alone.
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			// The checks are independent ifs rather than else-ifs; since each compares against a
			// different DAO code, at most one of them matches.
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			// The DAOException is kept as the cause, and ServiceException.getMessage returns the
			// cause's message, so the DAO's text reaches the caller.
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Translates failures the same way as getMessaggio; on success the header comes back as the
	 * String the DAO produces.
	 */
	public String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents schemaComponents)
			throws ServiceException {
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getIntestazioneFornitura(messaggio,
					schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Legge il codice fiscale fornitore.
	 * 
	 * @param messaggio
	 * @param schemaComponents
	 * @return codice fiscale
	 * @throws ServiceException
	 */
	public String getCfFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws ServiceException {
		// Only a DAOException is remapped here; for example, a DAO code of NAME_SPACE_ERROR
		// surfaces as ServiceException.NS_ERROR, which is 2.
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getCfFornitore(messaggio, schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Legge il tipo fornitore.
	 * 
	 * @param messaggio
	 * @param schemaComponents
	 * @return tipo fornitore
	 * @throws ServiceException
	 */
	public String getTipoFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws ServiceException {
		// Same delegation and error mapping as getCfFornitore, with only the DAO method called
		// being different.
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getTipoFornitore(messaggio, schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Estrae l'elenco documenti
	 * 
	 * @param messaggio
	 * @param schemaComponents
	 * @return elenco documenti
	 * @throws ServiceException
	 */
	public List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents schemaComponents)
			throws ServiceException {
		// The list comes straight from the DAO, with no copying or filtering in this class.
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getElencoDocumenti(messaggio,
					schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Estrae il codice fornitura
	 * 
	 * @param messaggio
	 * @param schemaComponents
	 * @return codice fornitura
	 * @throws ServiceException
	 */
	public String getCodiceFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws ServiceException {
		// A NOT_FOUND from the DAO is reported as SVC_NOT_AVAILABLE, which is 1, not as a distinct
		// missing-data code.
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getCodiceFornitura(messaggio,
					schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			throw new ServiceException(e, svcErrorCode);
		}
	}

	/**
	 * Estrae lo spazio utente
	 * 
	 * @param messaggio
	 * @param schemaComponents
	 * @return spazio utente
	 * @throws ServiceException
	 */
	public String getSpazioUtente(Messaggio messaggio, SchemaComponents schemaComponents) throws ServiceException {
		// Like the other getters, it expects a Messaggio obtained earlier from getMessaggio and
		// the same SchemaComponents.
		try {
			return DAOFactory.getDAOFactory(sourceType).getMessaggioDAO().getSpazioUtente(messaggio, schemaComponents);
		} catch (DAOException e) {
			int svcErrorCode = 0;
			if (e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED) {
				svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NON_ELABORABILE) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NOT_FOUND) {
				svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
			}
			if (e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR) {
				svcErrorCode = ServiceException.NS_ERROR;
			}
			// Every failure path ends here, with the code chosen above and the DAO exception
			// wrapped.
			throw new ServiceException(e, svcErrorCode);
		}
	}
}
