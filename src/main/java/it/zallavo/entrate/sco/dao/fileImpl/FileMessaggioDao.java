/*
 * File-backed MessaggioDAO that delegates XML work to MessaggioReader and utility classes.
 * getMessaggio opens the file at a path and lets a new MessaggioReader build the Messaggio from
 * it. Each field getter creates its own MessaggioReader and passes it the Messaggio and the
 * SchemaComponents, so no reader state is shared between calls. createMessaggio builds a DOM
 * either from the message's in-memory XML or from its reference file, then writes that DOM to the
 * reference path. Checked failures are wrapped in DAOException with an error code chosen by
 * exception type.
 */
package it.zallavo.entrate.sco.dao.fileImpl;

import it.zallavo.entrate.sco.dao.v1.DAOErrorCode;
import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.dao.v1.MessaggioDAO;
import it.zallavo.entrate.sco.model.v1.Documento;
import it.zallavo.entrate.sco.model.v1.Messaggio;
import it.zallavo.entrate.sco.util.MessaggioReader;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.naming.NamingException;
import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class FileMessaggioDao implements MessaggioDAO{
	
	public FileMessaggioDao() {
	}

	/**
	 * getMessaggio is the only method in this class that maps NamingException, to
	 * NAME_SPACE_ERROR. It also separates a missing file (NOT_FOUND) from other I/O errors
	 * (NON_ACCESSIBILE).
	 */
	public Messaggio getMessaggio(String path, SchemaComponents schemaComponents) throws DAOException{
		Messaggio result = null;
		try {
			// The path is passed to the reader as well as being opened here. An unopenable path
			// fails in the FileInputStream constructor before MessaggioReader is called.
			result = new MessaggioReader().getMessaggio(path,new FileInputStream(path), schemaComponents);
		} catch (NamingException e) {
			throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return result;
	}
	
	public boolean createMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		boolean retValue = false;
		try {
			// The namespace context comes from schemaComponents. For example, a message with no
			// XML string and reference "a.xml" is parsed from a.xml and then written back to
			// a.xml.
			XMLReader reader = createXmlReader(messaggio, schemaComponents.getNamespaceContext());
			XpathReaderFactory.writeXmlFile(reader.getDocument(), messaggio.getReference());
			// true is reached only after writeXmlFile returns; every failure throws instead of
			// returning false.
			retValue = true;	
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	public boolean updateMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		return false;
	}
	
	/**
	 * The value is returned exactly as MessaggioReader produces it, with no null check. Because
	 * there is no FileNotFoundException clause, a missing file is reported here as
	 * NON_ACCESSIBILE.
	 */
	public String getCfFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		String retValue = null;
		try {
			retValue = new MessaggioReader().getCfFornitore(messaggio,schemaComponents); 
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	/**
	 * Uses the same delegation and error mapping as getCfFornitore, reading the value through
	 * MessaggioReader.getSpazioTelematico.
	 */
	public String getSpazioTelematico(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getSpazioTelematico(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	public String getCodiceFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		String retValue = null;
		try {
			retValue = new MessaggioReader().getCodiceFornitura(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	public String getFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		String retValue = null;
		try {
			retValue = new MessaggioReader().getFornitura(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	/**
	 * Like the other getters, a null schemaComponents or messaggio surfaces as whatever exception
	 * the reader raises, and it falls into the final clause as NON_ELABORABILE.
	 */
	public String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getIntestazioneFornitura(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	public List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		// The initial empty list is always replaced by the reader's result on success, and any
		// failure throws. So this list is never returned, and a null from the reader would be
		// returned as null.
		List<Documento> elencoDocumenti = new ArrayList<Documento>();
		try {
			elencoDocumenti = new MessaggioReader().getElencoDocumenti(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return elencoDocumenti;
	}
	
	/**
	 * Uses the same pattern as the getters above: a new reader on each call and the same three
	 * error codes.
	 */
	public String getTipoFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException{
		String retValue = null;
		try {
			retValue = new MessaggioReader().getTipoFornitore(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	public String getSpazioUtente(Messaggio messaggio, SchemaComponents schemaComponents ) throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getSpazioUtente(messaggio, schemaComponents);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return retValue;
	}
	
	/**
	 * UnsupportedOperationException is unchecked and is not a DAOException, so callers catching
	 * only DAOException will not intercept it.
	 */
	public ArrayList<String> getElencoId (Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		// not implemented
		throw new UnsupportedOperationException();
	}
	
	public Documento getDocumento (String id,Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		throw new UnsupportedOperationException();
	}
	
	/**
	 * The outcome of the reader's delete is not inspected, so true means only that no exception
	 * was raised, not that a node with idDocumento was found.
	 */
	public boolean deleteDocumento (Messaggio messaggio, SchemaComponents schemaComponents, String idDocumento) throws DAOException  {
		boolean nodeRemoved = false;
		try {
			new MessaggioReader().deleteDocumento(messaggio, schemaComponents, idDocumento);
			nodeRemoved = true;
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return nodeRemoved;
	}
	
	
	/**
	 * Returns false, without throwing, when the file does not exist or cannot be deleted.
	 */
	public boolean deleteMessaggio(String path){
		return new File(path).delete();
	}

	/**
	 * Crea il reader dal contenuto XML del messaggio se presente,
	 * altrimenti dal file indicato dal riferimento del messaggio.
	 */
	private XMLReader createXmlReader(Messaggio messaggio, NamespaceContext context) 
			throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
		XMLReader reader;
		String xmlContent = messaggio.getXmlString();
		// The file is read only when there is no in-memory XML; any non-null string takes
		// precedence over the file contents.
		if (xmlContent  == null){
			// A missing reference file raises FileNotFoundException here. In createMessaggio it is
			// caught by the IOException clause and reported as NON_ACCESSIBILE, not NOT_FOUND.
			reader = XpathReaderFactory.getXMLReader(new FileInputStream(messaggio.getReference()), context);
		} else {
			reader = XpathReaderFactory.getXMLReader(new StringReader(xmlContent), context);
		}
		return reader;
	}

}
