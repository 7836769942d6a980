/*
 * Exposes operations on a Messaggio (loading it by reference, reading header fields, listing and
 * fetching its Documento entries, creating it) by forwarding each call to the message DAO. Each
 * public method asks DAOFactory for a factory built from the two stored fields, calls the
 * same-named DAO method and returns its result unchanged. A DAOException is turned into a
 * ServiceException carrying a service-level code, with the DAO exception kept as its cause.
 * Nothing is cached between calls, so the instance keeps no state beyond its constructor
 * arguments.
 */
package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.DAOFactory;
import it.zallavo.entrate.sfe.dao.v2.SourceType;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

/**
 * Every method follows the same pattern: it obtains the factory from sourceType and dataSource on
 * each call, then translates DAO error codes through a chain of independent if checks.
 */
public class MessaggioService {

    /**
     * Passed to DAOFactory.getDAOFactory on every call, together with dataSource, to pick the
     * factory used.
     */
    private SourceType sourceType;
    
    /**
     * May be null when the one-argument constructor is used; it is handed to the factory as is.
     */
    private DataSource dataSource;
    
    /**
     * Delegates to the two-argument constructor with a null DataSource.
     */
    public MessaggioService(SourceType sourceType) {
    
    	this(sourceType, null);
    }
        
    public MessaggioService(SourceType sourceType, DataSource dataSource) {
        this.sourceType = sourceType;
        this.dataSource = dataSource;
    }
    /**
     * Loads the message identified by reference and returns the Messaggio built by the DAO, which
     * the other read methods can take as input.
     */
    public Messaggio getMessaggio(String reference,
                                    SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getMessaggio(reference, schemaComponents);
        }
        catch(DAOException e) {
            // Starts from XML_NOT_WELL_FORMED, so any DAO code not tested below ends up reported
            // as XML_NOT_WELL_FORMED (0).
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            // The checks are separate ifs rather than else-if, so a later match would overwrite an
            // earlier one; for example, a NOT_FOUND code leaves svcErrorCode at SVC_NOT_AVAILABLE
            // (1).
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            // The DAOException becomes the cause, so ServiceException.getMessage returns the DAO
            // message.
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Returns the header string the DAO extracts from the given message; errors are mapped exactly
     * as in getMessaggio.
     */
    public String getIntestazioneFornitura(Messaggio messaggio,
                                                SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getIntestazioneFornitura(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Returns the value the DAO reads for getCfFornitore from the given message, with the same
     * error mapping as the other read methods.
     */
    public String getCfFornitore(Messaggio messaggio, 
    								SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getCfFornitore(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
	/**
	 * Returns the value the DAO reads for getTipoFornitore from the given message; a
	 * NAME_SPACE_ERROR from the DAO surfaces as NS_ERROR (2).
	 */
	public String getTipoFornitore(Messaggio messaggio, 
									SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getTipoFornitore(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
	}
    /**
     * Returns the DAO's list of Documento objects for the message unchanged.
     */
    public List<Documento> getElencoDocumenti(Messaggio messaggio,
                                                            SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getElencoDocumenti(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Returns the value the DAO reads for getCodiceFornitura from the given message, with the same
     * error mapping.
     */
    public String getCodiceFornitura(Messaggio messaggio,
            							SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getCodiceFornitura(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Returns the value the DAO reads for getSpazioUtente from the given message, with the same
     * error mapping.
     */
    public String getSpazioUtente(Messaggio messaggio,
    								SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getSpazioUtente(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Returns the identifier list the DAO builds for the message as an ArrayList rather than a
     * List.
     */
    public ArrayList<String> getElencoId(Messaggio messaggio,
                                    SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getElencoId(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Fetches the single Documento matching identificativo within the given message.
     */
    public Documento getDocumento(String identificativo,
                                    Messaggio messaggio,
                                    SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().getDocumento(identificativo, messaggio, schemaComponents);
        }
        catch(DAOException e) {
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NOT_WELL_FORMED)
                svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
    /**
     * Asks the DAO to create the message and returns its boolean result; this is the only method
     * whose error mapping handles NOT_VALID.
     */
    public boolean createMessaggio(Messaggio messaggio,
            											SchemaComponents schemaComponents) throws ServiceException {
        try {
            return DAOFactory.getDAOFactory(sourceType, dataSource).getMessaggioDAO().createMessaggio(messaggio, schemaComponents);
        }
        catch(DAOException e) {
            // There is no explicit NOT_WELL_FORMED check here: that code, like any other unlisted
            // code, keeps this default of XML_NOT_WELL_FORMED.
            int svcErrorCode = ServiceException.XML_NOT_WELL_FORMED;
            // NOT_VALID maps to XML_NOT_VALID (3), a code that only this method produces.
            if(e.getErrorCode() == DAOErrorCode.NOT_VALID)
                svcErrorCode = ServiceException.XML_NOT_VALID;
            if(e.getErrorCode() == DAOErrorCode.NON_ACCESSIBILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NON_ELABORABILE)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NOT_FOUND)
                svcErrorCode = ServiceException.SVC_NOT_AVAILABLE;
            if(e.getErrorCode() == DAOErrorCode.NAME_SPACE_ERROR)
                svcErrorCode = ServiceException.NS_ERROR;
            throw new ServiceException(e, svcErrorCode);
        }
    }
}
