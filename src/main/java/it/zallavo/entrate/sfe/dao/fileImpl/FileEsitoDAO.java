/*
 * Reads and writes Esito records as XML files whose path is the record's reference. Reading parses
 * the file through XpathReaderFactory with an ScoNamespaceContext and turns the document back into
 * a string. Create and update parse the Esito's content the same way and write it to the reference
 * path, while delete removes the file. Failures become a DAOException whose code depends on the
 * exception type.
 */
package it.zallavo.entrate.sfe.dao.fileImpl;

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

/**
 * Lettore Esiti
 *
 */
public class FileEsitoDAO implements EsitoDAO {

	@Override
	public Esito getEsito(final String reference) throws DAOException {
		Esito result = null;
		try {
			XMLReader reader = XpathReaderFactory.getXMLReader(new FileInputStream(reference), new ScoNamespaceContext());
			result = new Esito(reference, XpathReaderFactory.toXMLString(reader.getDocument()));
			return result;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	@Override
	public boolean createEsito(final Esito esito) throws DAOException {
		boolean retValue = false;
		try {
			// The content is parsed before writing, so text that is not well-formed XML raises
			// NOT_WELL_FORMED and writeXmlFile is never reached.
			Document doc = XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
			XpathReaderFactory.writeXmlFile(doc, esito.getReference());
			retValue = true;
			return retValue;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	@Override
	public boolean updateEsito(final Esito esito) throws DAOException {
		// The steps match createEsito: true is returned only on success and every failure is
		// thrown, so false never reaches the caller.
		boolean retValue = false;
		try {
			Document doc = XpathReaderFactory.getXMLReader(esito.getContenuto(), new ScoNamespaceContext()).getDocument();
			XpathReaderFactory.writeXmlFile(doc, esito.getReference());
			retValue = true;
			return retValue;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	@Override
	public boolean deleteEsito(final String reference) {

		// File.delete reports failure, including a missing file, by returning false rather than
		// throwing.
		return new File(reference).delete();

	}
}
