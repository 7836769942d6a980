/*
 * Access contract for a Messaggio loaded from a file path, matching FornituraDAO operation for
 * operation. Unlike FornituraDAO, it has no supply-code read overload and no filtered document
 * listing, and deleteMessaggio takes an id instead of a path.
 */
package it.zallavo.entrate.sfe.dao.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

import java.util.ArrayList;
import java.util.List;

public interface MessaggioDAO {

    Messaggio getMessaggio(String filePath, SchemaComponents schemaComponents) throws DAOException;

    boolean createMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    boolean updateMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    /**
     * Each header accessor from here to getSpazioUtente returns one value as a string from an
     * already loaded Messaggio.
     */
    String getCfFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    String getSpazioTelematico(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    String getCodiceFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    String getTipoFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    String getSpazioUtente(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    /**
     * Removes the document whose sid matches and reports the outcome as a boolean.
     */
    boolean deleteDocumento(Messaggio messaggio, SchemaComponents schemaComponents, String sidDocumentoFornitura) throws DAOException;

    /**
     * Deletion is by id, with no loaded Messaggio.
     */
    boolean deleteMessaggio(String id) throws DAOException;

    ArrayList<String> getElencoId(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;

    Documento getDocumento(String sidDocumento, Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException;
}
