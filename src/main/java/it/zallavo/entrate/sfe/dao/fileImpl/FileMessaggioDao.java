/*
 * Gives file-based access to Messaggio XML, each message addressed by a reference that is also its
 * file path. Reading, the field queries and document deletion each create a fresh MessaggioReader
 * and pass the SchemaComponents along. Writing builds a document from the message's XML string or,
 * when that is null, from its file, then writes it to the reference path. Each delegating method
 * either returns the reader's result or converts the thrown exception into a DAOException whose
 * code depends on the exception type. Deleting a whole message removes its file.
 */
package it.zallavo.entrate.sfe.dao.fileImpl;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.MessaggioDAO;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.MessaggioReader;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Messaggio;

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

/**
 * The class holds no fields, so calls share no state and each method builds what it needs.
 */
public class FileMessaggioDao implements MessaggioDAO {

	@Override
	public Messaggio getMessaggio(final String reference, final SchemaComponents schemaComponents)
			throws DAOException {
		Messaggio result = null;
		try {
			// The reference is used twice: as the identifier handed to MessaggioReader and as the
			// path opened for its content.
			result = new MessaggioReader().getMessaggio(reference, new FileInputStream(reference), schemaComponents);
			return result;
		} catch (final NamingException e) {
			throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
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
	public boolean createMessaggio(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		boolean retValue = false;
		try {
			// The namespace context comes from schemaComponents rather than a fixed context.
			XMLReader reader = createXmlReader(messaggio, schemaComponents.getNamespaceContext());
			// Output goes to the message's reference path; true is returned only after the write
			// and failures are thrown, so false is never returned.
			XpathReaderFactory.writeXmlFile(reader.getDocument(), messaggio.getReference());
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
	public boolean updateMessaggio(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		return false;
	}

	@Override
	public String getCfFornitore(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			// Each query method creates a new MessaggioReader per call and maps SAXException to
			// NOT_WELL_FORMED, IOException to NON_ACCESSIBILE and anything else to
			// NON_ELABORABILE.
			retValue = new MessaggioReader().getCfFornitore(messaggio, schemaComponents);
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
	public String getSpazioTelematico(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getSpazioTelematico(messaggio, schemaComponents);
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
	public String getCodiceFornitura(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getCodiceFornitura(messaggio, schemaComponents);
			return retValue;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	public String getFornitura(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			// Whatever the reader returns, null included, is passed on unchanged.
			retValue = new MessaggioReader().getFornitura(messaggio, schemaComponents);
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
	public String getIntestazioneFornitura(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getIntestazioneFornitura(messaggio, schemaComponents);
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
	public List<Documento> getElencoDocumenti(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		// This empty list is replaced by the reader's list on success and dropped on failure,
		// since errors are thrown rather than returned, so an empty result can only come from the
		// reader.
		List<Documento> elencoDocumenti = new ArrayList<>();
		try {
			elencoDocumenti = new MessaggioReader().getElencoDocumenti(messaggio, schemaComponents);
			return elencoDocumenti;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	@Override
	public String getTipoFornitore(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getTipoFornitore(messaggio, schemaComponents);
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
	public String getSpazioUtente(final Messaggio messaggio, final SchemaComponents schemaComponents)
			throws DAOException {
		String retValue = null;
		try {
			retValue = new MessaggioReader().getSpazioUtente(messaggio, schemaComponents);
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
	public boolean deleteDocumento(final Messaggio messaggio, final SchemaComponents schemaComponents,
			final String idDocumento) throws DAOException {
		boolean nodeRemoved = false;
		try {
			// True only means MessaggioReader.deleteDocumento returned without throwing; whether
			// anything matching idDocumento was removed is not checked here.
			new MessaggioReader().deleteDocumento(messaggio, schemaComponents, idDocumento);
			nodeRemoved = true;
			return nodeRemoved;
		} catch (final SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (final IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (final Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}

	@Override
	public boolean deleteMessaggio(final String reference) {

		// This returns false instead of throwing when the file cannot be deleted, including when
		// it does not exist.
		return new File(reference).delete();
	}

	/**
	 * Chooses the source for createMessaggio: the message's XML string when it is non-null,
	 * otherwise the file at the reference path, so a non-null string wins over the file.
	 */
	private XMLReader createXmlReader(Messaggio messaggio, NamespaceContext context)
			throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
		String xmlContent = messaggio.getXmlString();
		XMLReader reader;
		if (xmlContent == null) {
			reader = XpathReaderFactory.getXMLReader(new FileInputStream(messaggio.getReference()), context);
		} else {
			reader = XpathReaderFactory.getXMLReader(new StringReader(xmlContent), context);
		}
		return reader;
	}

	@Override
	public ArrayList<String> getElencoId(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		// This always throws UnsupportedOperationException, which is unchecked and bypasses the
		// DAOException codes used elsewhere.
		throw new UnsupportedOperationException();
	}

	@Override
	public Documento getDocumento(String identificativo, Messaggio messaggio, SchemaComponents schemaComponents)
			throws DAOException {
		// This likewise always throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

}
