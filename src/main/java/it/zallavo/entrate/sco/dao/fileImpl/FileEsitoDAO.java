/*
 * Reads and writes esito XML files. getEsito parses the file at a path into a DOM using the SCO
 * namespace context and keeps the path together with the reserialized XML string in an Esito.
 * createEsito and updateEsito go the other way: they parse the Esito's content string and write
 * the resulting document to its reference path. Failures become DAOException: SAXException gives
 * NOT_WELL_FORMED, other IOException gives NON_ACCESSIBILE, and anything else gives
 * NON_ELABORABILE.
 */
package it.zallavo.entrate.sco.dao.fileImpl;

import it.zallavo.entrate.sco.dao.v1.DAOErrorCode;
import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.dao.v1.EsitoDAO;
import it.zallavo.entrate.sco.model.v1.Esito;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.sco.xmlconverter.util2013.ScoNamespaceContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Classe che gestisce le interazioni con i files xml di esito relativi alle forniture.
 * Svolge azioni di accesso ai files.
 *
 */
public class FileEsitoDAO implements EsitoDAO{
	
	public FileEsitoDAO() {
	}
	
	public Esito getEsito(String path) throws DAOException {
		Esito result = null;
		try {
			// Opening the FileInputStream fails first on a missing path, before any parsing takes
			// place.
			XMLReader reader = XpathReaderFactory.getXMLReader(new FileInputStream(path), new ScoNamespaceContext());
			result = new Esito(path, XpathReaderFactory.toXMLString(reader.getDocument()));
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

	public boolean createEsito(Esito esito) throws DAOException{
		boolean retValue = false;
		try {
			// The content is parsed before anything is written, so malformed XML throws and leaves
			// the reference file untouched.
			Document doc = XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
			
			XpathReaderFactory.writeXmlFile(doc , esito.getReference());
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

	/**
	 * Performs the same steps as createEsito and does not check whether the reference file already
	 * exists.
	 */
	public boolean updateEsito(Esito esito) throws DAOException {
		boolean retValue = false;
		try {
			Document doc = XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
			
			XpathReaderFactory.writeXmlFile(doc, esito.getReference());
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

	/**
	 * File.delete returns false, rather than throwing, when the file is missing or cannot be
	 * removed.
	 */
	public boolean deleteEsito(String path) {
		return new File(path).delete();
	}

}
