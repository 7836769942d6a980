/*
 * Reads and writes Fornitura data kept as XML files on disk, with the reference string used
 * directly as a file path. The class has no fields, so calls are independent and need no
 * particular order. Each read or delete of a document builds a new FornituraReader per call. Each
 * one turns checked failures into a DAOException whose error code depends on the exception type.
 * createFornitura instead parses through createXmlReader and writes the parsed document back to
 * the reference path, and deleteFornitura simply removes the file.
 */
package it.zallavo.entrate.sfe.dao.v2.fileImpl;

import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.FornituraDAO;
import it.zallavo.entrate.sco.xmlconverter.util.XMLReader;
import it.zallavo.entrate.sco.xmlconverter.util.XpathReaderFactory;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.FornituraReader;
import it.zallavo.entrate.talvalix.xml.reader.fornitura.model.Fornitura;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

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
 * Fornitura store in which the reference is the XML file path and all XML reading goes through
 * FornituraReader.
 */
public class FileFornituraDao implements FornituraDAO {

	/**
	 * The reader is built first and the FileInputStream second, because Java evaluates the
	 * receiver before the arguments. A missing path therefore fails in the stream constructor,
	 * after the reader exists but before any parsing.
	 */
	@Override
	public Fornitura getFornitura(final String reference, final SchemaComponents schemaComponents) throws DAOException {
		// Stays null only if the reader itself returns null, since every failure leaves the method
		// by a throw.
		Fornitura result = null;
		try {
			// The stream is opened here and handed to FornituraReader together with the reference.
			result =new FornituraReader().getFornitura(reference, new FileInputStream(reference), schemaComponents);
		} catch (NamingException e) {
			throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
			return result;
	}

	/**
	 * Error mapping is identical to the two-argument lookup. Only the construction of the reader
	 * differs, so a change to the catch chain should be made in both places.
	 */
	@Override
	public Fornitura getFornitura(final String reference, final SchemaComponents schemaComponents, final String codFornitura) throws DAOException {
		Fornitura result = null;
		try {
			// Same as the two-argument form, but the reader is built with the given supply code.
			result =new FornituraReader(codFornitura).getFornitura(reference, new FileInputStream(reference), schemaComponents);
		} catch (NamingException e) {
			throw new DAOException(e, DAOErrorCode.NAME_SPACE_ERROR);
		} catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
			return result;
	}
	
	
	/**
	 * Parses either the in-memory XML or the file, then writes the resulting DOM to
	 * forn.getReference(). When the content came from that same file, the call rewrites the file
	 * with its own parsed form.
	 */
	@Override
	public boolean createFornitura(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		boolean retValue=false;
		try {
			// Uses the in-memory XML string when present, otherwise rereads the file at the
			// reference.
			final XMLReader reader = createXmlReader(forn, schemaComponents.getNamespaceContext());
										
			// Writes the document back to the reference path, overwriting that file.
			XpathReaderFactory.writeXmlFile(reader.getDocument(), forn.getReference());
			// Set only on success; every failure throws, so false is never returned.
			retValue=true;
		}  catch (SAXException e) {
			// Raised when the in-memory string or the file content is not well-formed XML during
			// parsing in createXmlReader.
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}catch (Exception e) {
			// Also receives the ParserConfigurationException that createXmlReader declares, and a
			// NullPointerException if schemaComponents is null, both as NON_ELABORABILE.
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}		
		return retValue;	
	}

	@Override
	public boolean updateFornitura(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		// Always returns false and changes nothing.
		return false;
	}

	/**
	 * Unlike the path-based lookups there is no NAME_SPACE_ERROR branch here. Any NamingException
	 * would fall into the generic branch and be reported as NON_ELABORABILE; the same holds for
	 * the other accessors below.
	 */
	@Override
	public String getCfFornitore(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException{
		String retValue = null; 
		try {
			retValue = new FornituraReader().getCfFornitore(forn, schemaComponents);		} 
		catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
			return retValue;
	}

	@Override
	public String getSpazioTelematico(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null; 
		try {
			retValue = new FornituraReader().getSpazioTelematico(forn, schemaComponents);
		} 
		catch (SAXException e) {
				throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
			return retValue;
	}

	@Override
	public String getCodiceFornitura(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null; 
		try {
			retValue = new FornituraReader().getCodiceFornitura(forn, schemaComponents);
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
	 * Overloads the path-based getFornitura. A Fornitura first argument selects this method, which
	 * returns the String the reader produces, while a String first argument selects a lookup
	 * returning a Fornitura object.
	 */
	public String getFornitura(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null; 
		try {
			retValue= new FornituraReader().getFornitura(forn, schemaComponents);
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
	 * Delegates to a fresh reader and applies the same three-way error mapping as the other
	 * accessors.
	 */
	@Override
	public String getIntestazioneFornitura(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null; 
		try {
			retValue = new FornituraReader().getIntestazioneFornitura(forn, schemaComponents);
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
	public List<Documento> getElencoDocumenti(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		// An empty filter list is passed for the unfiltered case.
		return getElencoDocumenti(forn, schemaComponents, new ArrayList<String>());
	}

	/**
	 * The filter list goes to the reader unchanged. This class neither copies it nor checks it, so
	 * a null filtri is passed on as null.
	 */
	@Override
	public List<Documento> getElencoDocumenti(final Fornitura forn, final SchemaComponents schemaComponents, final ArrayList<String> filtri) throws DAOException {
		// The empty list is replaced by the reader's result and is only returned if the reader
		// returns it.
		List<Documento> elencoDocumenti = new ArrayList<>();
		try{
			// Whatever list the reader returns is handed straight back to the caller.
			elencoDocumenti =  new FornituraReader().getElencoDocumenti(forn, schemaComponents, filtri);
		} 
		catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		} catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
			return elencoDocumenti;
	}

	/**
	 * Another single-value accessor with no logic beyond delegation and error mapping.
	 */
	@Override
	public String getTipoFornitore(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null; 
		try {
			retValue = new FornituraReader().getTipoFornitore(forn, schemaComponents);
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
	 * Same pattern as getTipoFornitore, with the value read by getSpazioUtente on the reader.
	 */
	@Override
	public String getSpazioUtente(final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		String retValue = null;
		try {
			retValue = new FornituraReader().getSpazioUtente(forn, schemaComponents);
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
	 * Whether the removal is written back to the file is up to FornituraReader; nothing here saves
	 * the Fornitura afterwards.
	 */
	@Override
	public boolean deleteDocumento(final Fornitura forn, final SchemaComponents schemaComponents, final String idDocumento) throws DAOException {
		boolean nodeRemoved = false;
		try {
			// A true result means only that the reader did not throw, not that a matching document
			// was found.
			new FornituraReader().deleteDocumento(forn, schemaComponents, idDocumento);
			nodeRemoved=true;
		}catch (SAXException e) {
			throw new DAOException(e, DAOErrorCode.NOT_WELL_FORMED);
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}  catch (Exception e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
		return nodeRemoved;
	}

	/**
	 * Declares no DAOException, unlike the other operations. A directory path is removed only when
	 * empty, and a null reference throws NullPointerException from the File constructor without
	 * being wrapped.
	 */
	@Override
	public boolean deleteFornitura(final String reference) {
		// Returns false instead of throwing when the file is missing or cannot be removed.
		return  new File(reference).delete();
	}
	/**
	 * Shared by createFornitura only. The returned reader owns the stream or string it was built
	 * from, and this method does nothing further with either.
	 */
	private XMLReader createXmlReader(final Fornitura forn, final NamespaceContext context) throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
		final String xmlContent = forn.getXmlString();
		final XMLReader reader;
		// A null XML string means the content was never loaded, so the file is read instead.
		if(xmlContent == null){
			// Opening the stream can throw FileNotFoundException, which the caller's IOException
			// branch reports as NON_ACCESSIBILE rather than NOT_FOUND.
			reader = XpathReaderFactory.getXMLReader(new FileInputStream(forn.getReference()), context);
		} else{
			reader = XpathReaderFactory.getXMLReader(new StringReader(xmlContent), context);
		}
		return reader;
	}

	/**
	 * UnsupportedOperationException is unchecked and not a DAOException, so callers that catch
	 * only DAOException will not intercept it.
	 */
	@Override
	public ArrayList<String> getElencoId(Fornitura forn, SchemaComponents schemaComponents) throws DAOException {
		throw new UnsupportedOperationException();
	}
	/**
	 * Like getElencoId, this fails at every call regardless of its arguments.
	 */
	@Override
	public Documento getDocumento(final String identificativo, final Fornitura forn, final SchemaComponents schemaComponents) throws DAOException {
		throw new UnsupportedOperationException();
	}
}
