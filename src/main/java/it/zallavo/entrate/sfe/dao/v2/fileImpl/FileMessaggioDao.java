/*
 * Stores and reads tax-supply messages as XML files, with the reference string used as both
 * message identifier and file path. The class keeps no fields, so each call builds its own
 * MessaggioReader or XMLReader and shares no state with other calls. Reads hand the file or
 * message to the reader and return its result unchanged. Creation parses the XML from the
 * message's in-memory string or from its file, then writes the parsed document back to the
 * reference path. Checked and runtime failures are wrapped in a DAOException whose code depends on
 * which catch clause matches first; the two unsupported lookups throw unchecked exceptions
 * instead.
 */
package it.zallavo.entrate.sfe.dao.v2.fileImpl;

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
 * Classe di gestione del messaggio come file
 *
 */
public class FileMessaggioDao implements MessaggioDAO { 
    
    /**
     * Reads the message from the file named by reference; reference serves both as the message
     * identifier and as the file path.
     */
    @Override
    public Messaggio getMessaggio(String reference, SchemaComponents schemaComponents) throws DAOException {
        Messaggio result = null;
        try {
            // The file is opened here, before the reader runs, so a missing path fails in the
            // FileInputStream constructor and never reaches MessaggioReader.
            result = new MessaggioReader().getMessaggio(reference,
                    new FileInputStream(reference),
                    schemaComponents);
        } catch (NamingException e) {
        	// NamingException is neither a SAXException nor an IOException, so its position among
        	// those clauses does not matter; it only has to come before the final Exception
        	// clause.
        	throw new DAOException(e,DAOErrorCode.NAME_SPACE_ERROR);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch (FileNotFoundException e) {
        	// FileNotFoundException extends IOException, and Java rejects a subclass catch placed
        	// after its superclass, so this clause must stay above the IOException one.
        	throw new DAOException(e,DAOErrorCode.NOT_FOUND);		    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	// Unchecked exceptions from the reader are caught here as well and reported as
        	// NON_ELABORABILE; Errors are not caught and propagate unchanged.
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return result;        
    }
    
    /**
     * Writes the message to the path in messaggio.getReference(); returns true only when the write
     * completes, otherwise a DAOException is thrown, so false is never returned.
     */
    @Override
    public boolean createMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
        boolean retValue = false;
        try {             
            // The XML source is the in-memory string when present, otherwise the file at the
            // reference, see createXmlReader.
            XMLReader reader = createXmlReader(messaggio, schemaComponents.getNamespaceContext());
            // When the XML was read from the reference file itself, the whole document is parsed
            // before this write, so the file is rewritten in place from the parsed copy.
            XpathReaderFactory.writeXmlFile(reader.getDocument(), messaggio.getReference());            
            retValue = true;
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        
        return retValue;
    }
    
    /**
     * Updating is a no-op here and always reports false.
     */
    @Override
    public boolean updateMessaggio(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
        // No file is touched and no exception is thrown, so callers must check the false result to
        // notice that nothing was saved.
        return false;
    }
    
    /**
     * Each getter below delegates to a fresh MessaggioReader and maps SAXException, IOException
     * and anything else to the same three DAOException codes.
     */
    @Override
    public String getCfFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
        try {
        	// A new reader is built on every call, so repeated getter calls on the same message do
        	// not share a reader instance.
        	retValue = new MessaggioReader().getCfFornitore(messaggio, schemaComponents);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	// SAXParseException is a subclass of SAXException, so parse errors with position
        	// details also map to NOT_WELL_FORMED.
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return retValue;
    }
    
    @Override
    public String getSpazioTelematico(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
    	try {
    		retValue = new MessaggioReader().getSpazioTelematico(messaggio, schemaComponents);
    	} catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
    	return retValue;
    }
    
    @Override
    public String getCodiceFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
        try {
        	retValue = new MessaggioReader().getCodiceFornitura(messaggio, schemaComponents);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return retValue;
    }
    
	public String getFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		String retValue = null;
        try {
        	retValue = new MessaggioReader().getFornitura(messaggio, schemaComponents);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }        
        return retValue;
	}
	

    @Override
    public String getIntestazioneFornitura(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
        try {
        	retValue = new MessaggioReader().getIntestazioneFornitura(messaggio, schemaComponents);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return retValue;
    }
    
    @Override
    public List<Documento> getElencoDocumenti(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	// The empty list is replaced by the reader's result on success; on failure an exception is
    	// thrown, so the empty default is never returned.
    	List<Documento> elencoDocumenti = new ArrayList<>();
		try {
    		// The reader's list is returned as is, so a null from the reader would replace the
    		// empty default and reach the caller.
    		elencoDocumenti = new MessaggioReader().getElencoDocumenti(messaggio, schemaComponents);
		} catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return elencoDocumenti;
    }

    @Override
    public String getTipoFornitore(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
        try {
        	retValue =  new MessaggioReader().getTipoFornitore(messaggio, schemaComponents);
        } catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
        return retValue;
    }
    
    @Override
    public String getSpazioUtente(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
    	String retValue = null;
    	try {
    		retValue = new MessaggioReader().getSpazioUtente(messaggio, schemaComponents);		
    	} catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
    	return retValue;    	
    }
    
    /**
     * Returns true whenever the reader call completes without throwing, whether or not a document
     * with idDocumento was actually present.
     */
    @Override
    public boolean deleteDocumento(Messaggio messaggio, SchemaComponents schemaComponents, String idDocumento) throws DAOException {
		boolean nodeRemoved = false;
    	try {
    		// The outcome is not taken from the reader call, so nodeRemoved only records that the
    		// call returned without an exception.
    		new MessaggioReader().deleteDocumento(messaggio, schemaComponents, idDocumento);
    		nodeRemoved = true;
		} catch(SAXException e){
        	throw new DAOException(e,DAOErrorCode.NOT_WELL_FORMED);    	
        } catch(IOException e){
    		throw new DAOException(e,DAOErrorCode.NON_ACCESSIBILE);
        } catch (Exception e) {
        	throw new DAOException(e,DAOErrorCode.NON_ELABORABILE);			
        }
		// Every failure path throws before this line, so the value returned here is always true.
		return nodeRemoved;
    }

	/**
	 * Deletes the file at reference; returns false instead of throwing when the file is missing or
	 * cannot be deleted.
	 */
	@Override
	public boolean deleteMessaggio(String reference)  {
		// The reference is not checked before deletion, so a path naming an empty directory
		// removes that directory, while a non-empty one gives false.
		return new File(reference).delete();
	}
	
    /**
     * The in-memory XML string takes precedence; the file at the reference is read only when the
     * string is null.
     */
    private XMLReader createXmlReader(Messaggio messaggio, NamespaceContext context) throws FileNotFoundException, ParserConfigurationException, SAXException, IOException {
        XMLReader reader = null;
        
        String xmlContent = messaggio.getXmlString();
        if (xmlContent==null) {
        	// A missing file throws FileNotFoundException here, but createMessaggio has no
        	// separate clause for it, so it is reported as NON_ACCESSIBILE, not NOT_FOUND as in
        	// getMessaggio.
        	reader = XpathReaderFactory.getXMLReader(new FileInputStream(messaggio.getReference()), context);
        } else {
        	// Any non-null string, including an empty one, takes this branch and never falls back
        	// to the file at the reference.
        	reader = XpathReaderFactory.getXMLReader(new  StringReader(xmlContent), context);
        }  
        
        return reader;
    }

	/**
	 * These lookups are not supported for file-backed messages and always throw
	 * UnsupportedOperationException.
	 */
	@Override
	public ArrayList<String> getElencoId(Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		// Although the method declares DAOException, the unchecked UnsupportedOperationException
		// passes straight to the caller without being wrapped.
		throw new UnsupportedOperationException();
	}

	@Override
	public Documento getDocumento(String identificativo, Messaggio messaggio, SchemaComponents schemaComponents) throws DAOException {
		// As with getElencoId, callers catching only DAOException will not intercept this
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}
    
}
