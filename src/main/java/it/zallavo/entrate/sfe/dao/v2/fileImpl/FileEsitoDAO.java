/*
 * Stores Esito XML documents as files whose path is the Esito reference. Reading parses the file
 * and serialises the DOM back to a string. Creating and updating both parse the content string
 * before writing it to the reference path, so malformed XML is rejected before anything is
 * written. Failures map to DAOErrorCode values: malformed XML, missing file, I/O error, or any
 * other failure.
 */
package it.zallavo.entrate.sfe.dao.v2.fileImpl;

import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.EsitoDAO;
import it.zallavo.entrate.sfe.dao.v2.model.Esito;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.namespaces.ScoNamespaceContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class FileEsitoDAO implements EsitoDAO {

	@Override
	public Esito getEsito(final String reference) throws DAOException {
		Esito result = null;
		try {
			final XMLReader reader = XpathReaderFactory.getXMLReader(new FileInputStream(reference), new ScoNamespaceContext());
			// The stored content is the re-serialised document, so its formatting may differ from
			// the file's raw text.
			result = new Esito (reference, XpathReaderFactory.toXMLString(reader.getDocument()));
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

	@Override
	public boolean createEsito(final Esito esito) throws DAOException {
			boolean retValue=false;
			try {			
				// Parsing runs first, so malformed content raises NOT_WELL_FORMED without touching
				// the file.
				final Document doc= XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
				XpathReaderFactory.writeXmlFile(doc, esito.getReference());
				// Reached only on success; every failure throws instead of returning false.
				retValue=true;
			} catch (SAXException e) {
				throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
			} catch (IOException e) {
				throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
			} catch (Exception e) {
				throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
			}			
			return retValue;
		}

	@Override
	public boolean updateEsito(Esito esito) throws DAOException {
		boolean retValue=false;
		try {
			
			// Same steps as createEsito, with no check that the file already exists.
			final Document doc= XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
			XpathReaderFactory.writeXmlFile(doc, esito.getReference());
			retValue=true;
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}		
		return retValue;
	}

	@Override
	public boolean deleteEsito(final String reference) {
		// Returns false, without throwing, when the file is missing or cannot be deleted.
		return new File(reference).delete();
	}

}
