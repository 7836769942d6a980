/*
 * Collects schema validation errors reported by a SAX parser as ScoValidationElement entries, each
 * tagged with the identifier given at construction. error builds an entry from the exception's
 * line, column and message and drops it if one with the same line, column and error type is
 * already listed. Before adding, error folds the previous entry into the new one when that entry
 * has no field name or is a datatype or enumeration error. Fatal errors are logged and rethrown,
 * which ends the parse; warnings are ignored.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import it.zallavo.entrate.sfe.logging.v2.XmlReaderLogger;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** ScoErrorHandler. */
public class ScoErrorHandler implements ErrorHandler {

    /**
     * Errors in the order they were accepted; setListaErrori replaces the whole list.
     */
    List<ScoValidationElement> listaErrori;
    
    /**
     * Copied into each new entry's id; stays null with the no-argument constructor.
     */
    String identificativo;
    
    public ScoErrorHandler(){
	listaErrori = new ArrayList<ScoValidationElement>();
    }
    
    /**
     * Costruttore ScoErrorHandler con identificativo.
     * 
     * @param identificativo identificativo
     */
    public ScoErrorHandler(String identificativo){
    	this.identificativo = identificativo;
    	listaErrori = new ArrayList<ScoValidationElement>();
    }
    
    
    public String getIdentificativo() {
		return identificativo;
	}

	public void setIdentificativo(String identificativo) {
		this.identificativo = identificativo;
	}

	public List<ScoValidationElement> getListaErrori() {
	return listaErrori;
    }

    public void setListaErrori(List<ScoValidationElement> listaErrori) {
	this.listaErrori = listaErrori;
    }

    /**
     * Warnings never reach the list.
     */
    @Override
    public void warning(SAXParseException e) throws SAXException {

    }

    @Override
    public void error(SAXParseException e) throws SAXException {
	ScoValidationElement sve;
	try {
	    // Building the element parses the SAX message; if this throws, the SAX error is rethrown.
	    sve = new ScoValidationElement(e.getLineNumber(), e.getColumnNumber(), e.getLocalizedMessage(), identificativo);
	    ScoValidationElement appo = null;
	    // An entry with the same line, column and error type as one already listed is ignored.
	    if (!listaErrori.contains(sve)) {
		// Only the last listed entry is examined. For example, an enumeration error followed by a
		// cvc-type.3.1.3 error becomes one entry holding the second text, a space, then the first.
		if (( listaErrori.size() > 0 ) &&
			(listaErrori.get(listaErrori.size() - 1   ).getNomecampo() == null || 
				listaErrori.get(listaErrori.size() - 1  ).getErrorType().equals(ScoValidationElement.ErrorKey.DATA_TYPE_1_2_1.getDescription()) ||
				listaErrori.get(listaErrori.size() - 1  ).getErrorType().equals(ScoValidationElement.ErrorKey.ENUMERATION.getDescription()) ) ) {
		    appo = listaErrori.get(listaErrori.size() - 1  );
		    appo.setId(null);
		    // The previous entry's text is rebuilt from its raw message.
		    sve.setMessage(sve.getMessage() + " " + appo.getFormattedMessage(appo.getOriginalMessage()));
		    listaErrori.remove(listaErrori.size() - 1);
		    appo = null;
		}
		listaErrori.add(sve);
	    }
	}catch (Exception e1) {
	    XmlReaderLogger.error("Error message not parsed: " + e.getLocalizedMessage());
	    throw e;
	}
	
	    
    }

    /* Fatal Error. */
    @Override
    public void fatalError(SAXParseException e) throws SAXException {
    	// Logs message, line and column, then rethrows so the parser stops.
    	XmlReaderLogger.error("Fatal message: " + e.getLocalizedMessage());
    	XmlReaderLogger.error("Fatal Line: " + e.getLineNumber());
    	XmlReaderLogger.error("Fatal Column: " + e.getColumnNumber());
		throw e;
    }
}
