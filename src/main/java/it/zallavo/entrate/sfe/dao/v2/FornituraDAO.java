/*
 * Access contract for a Fornitura, the submission loaded from a file path. Every operation except
 * deleteFornitura also takes SchemaComponents. It reads the header values, lists, reads and
 * deletes the contained Documento items, and creates, updates or deletes the submission itself.
 */
package it.zallavo.entrate.sfe.dao.v2;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.ArrayList;
import java.util.List;

public interface FornituraDAO {

    /**
     * Reads the submission at filePath; the overload below also takes a supply code.
     */
    Fornitura getFornitura(String filePath, SchemaComponents schemaComponents) throws DAOException;

    /**
     * Variant taking codFornitura, the supply code that picks the bundle the submission is read with.
     */
    Fornitura getFornitura(String filePath, SchemaComponents schemaComponents, String codFornitura) throws DAOException;

    boolean createFornitura(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    boolean updateFornitura(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    /**
     * Each header accessor from here to getSpazioUtente returns one value as a string from an
     * already loaded Fornitura.
     */
    String getCfFornitore(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    String getSpazioTelematico(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    String getCodiceFornitura(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    String getIntestazioneFornitura(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    String getTipoFornitore(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    String getSpazioUtente(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    /**
     * Returns all contained documents; the overload below narrows the list with filtri.
     */
    List<Documento> getElencoDocumenti(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    List<Documento> getElencoDocumenti(Fornitura fornitura, SchemaComponents schemaComponents, ArrayList<String> filtri) throws DAOException;

    /**
     * Removes the document whose sid matches, reporting the outcome as a boolean.
     */
    boolean deleteDocumento(Fornitura fornitura, SchemaComponents schemaComponents, String sidDocumentoFornitura) throws DAOException;

    /**
     * Deletion works on the file path rather than on a loaded Fornitura.
     */
    boolean deleteFornitura(String filePath) throws DAOException;

    /**
     * Returns the identifiers of the contained documents, which the single-document lookup below
     * takes as its sid.
     */
    ArrayList<String> getElencoId(Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;

    Documento getDocumento(String sidDocumento, Fornitura fornitura, SchemaComponents schemaComponents) throws DAOException;
}
