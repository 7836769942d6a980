package it.zallavo.entrate.sfe.services.v3;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.dic.common.v5.Util;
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
 * Each call obtains a fresh DAO factory for the source type chosen at construction.
 */
public class DcmService {

    /**
     * tipo di sorgente dei dati
     */
    private SourceType sourceType;

    /**
     * Costruttore
     * 
     * @param sourceType
     *            la sorgente dei dati
     */
    public DcmService(SourceType sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Inserisce in un messaggio in una sorgente dati
     * 
     * @param messaggio
     *            messaggio
     * @param ids
     *            lista degli identificativi
     * @return true se il messaggio viene memorizzato false altrimenti
     * @throws ServiceException
     *             eccezione lanciata
     */
    public boolean createDcm(Messaggio messaggio, String[] ids, SchemaComponents schemaComponents) throws ServiceException {
        boolean retValue = false;
        try {
            // Earlier documents carrying the given identifiers are deleted before the message is
            // stored, so a resubmitted identifier replaces the old copy instead of being added
            // next to it.
            MessaggioDAO messaggioDao = DAOFactory.getDAOFactory(sourceType, null).getMessaggioDAO();
            // An empty ids array skips deletion and only stores the message; a null array throws
            // NullPointerException.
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
     * Inserisce in un messaggio in una sorgente dati
     * 
     * @param fornitura
     *            fornitura
     * @param ids
     *            lista degli identificativi
     * @return true se la fornitura viene memorizzata false altrimenti
     * @throws ServiceException
     *             eccezione generica
     */
    public boolean createDcm(Fornitura fornitura, String[] ids, SchemaComponents schemaComponents) throws ServiceException {
        boolean retValue = false;
        try {
            // Same delete-then-create order as the message overload, on the supply DAO.
            FornituraDAO fornituraDao = DAOFactory.getDAOFactory(sourceType, null).getFornituraDAO();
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
     * Permette di calcolare gli hash per i campi contrassegnati con "h"
     * 
     * @param codiceModello
     *            codice modello
     * @param annoImposta
     *            anno di imposta
     * @param codEnte
     *            codice ente
     * @param versione
     *            versione
     * @param dataStandard
     *            data standard
     * @throws ServiceException
     *             eccezione generica
     */
    public void setHash(String codiceModello, int annoImposta, int codEnte, String versione, String dataStandard) throws ServiceException {
        try {
            // The object is built only for what its constructor does; version dots and date
            // slashes are removed before it is passed on.
            new HashCodeManagerXML(codiceModello, annoImposta, codEnte, Util.versionWithoutPoint(versione), Util.dateWithoutSlash(dataStandard));
        } catch (Throwable e) {
            e.printStackTrace();
            throw new ServiceException(e);
        }
    }

    /**
     * Elimino tutti i documenti relativi ad un riferimento
     * 
     * @param rifMessaggio
     *            riferimento del messaggio
     * @return true se l'eliminazione è andata a buon fine, false altrimenti
     * @throws ServiceException
     *             eccezione lanciata
     */
    public boolean deleteDcm(String rifMessaggio) throws ServiceException {
        boolean retValue = false;
        try {
            // Returns the DAO's result for removing every document tied to the message reference.
            retValue = DAOFactory.getDAOFactory(sourceType, null).getMessaggioDAO().deleteMessaggio(rifMessaggio);
        } catch (DAOException e) {
            throw new ServiceException(e);
        }
        return retValue;
    }
}
