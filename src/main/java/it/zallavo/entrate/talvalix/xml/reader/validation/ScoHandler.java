/*
 * SAX handler that mirrors the element structure in a ScoNode tree while parsing and records
 * validation errors with the path of the element being processed. startDocument creates a root
 * node, startElement adds a child of the current node and endElement steps back to the parent, so
 * currentNode names the innermost open element when error runs. Errors are deduplicated and merged
 * with the previous entry as in ScoErrorHandler, but carry an empty identifier. An exception while
 * building an entry is printed and that error is dropped.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import it.zallavo.entrate.sfe.logging.v2.XmlReaderLogger;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/** ScoHandler. */
public class ScoHandler extends DefaultHandler {

    /**
     * Not cleared by startDocument, so one handler reused for several documents keeps all their
     * errors.
     */
    List<ScoValidationElement> listaErrori = new ArrayList<ScoValidationElement>();
    
    ScoNode currentNode;
    
    @Override 
    public void startDocument() throws SAXException{
	currentNode = new ScoNode("DocumentNode", "DocumentNode");
    }
    
    @Override
    public void endDocument() throws SAXException{
	
    }
    
    @Override
    public void startElement(String uri, String localName, String qName,
            Attributes atts) throws SAXException {

	// The new node attaches itself to currentNode's children, so every opened element stays in the
	// tree until the handler is discarded.
	currentNode = new ScoNode(localName, qName, currentNode); 

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
	
	// After the outermost element closes this is the DocumentNode root again.
	currentNode = currentNode.getParent();
    }
    
    @Override
    public void error(SAXParseException e) throws SAXException {
	ScoValidationElement sve;
	try {
	    // The path comes from the innermost open element, for example
	    // DocumentNode/Root[1]/Item[3].
	    sve = new ScoValidationElement(e.getLineNumber(), e.getColumnNumber(), e.getLocalizedMessage(), "", currentNode.getPathToNode());
	    ScoValidationElement appo = null;
	    if (!listaErrori.contains(sve)) {
		if (( listaErrori.size() > 0 ) &&
			(listaErrori.get(listaErrori.size() - 1   ).getNomecampo() == null || 
				listaErrori.get(listaErrori.size() - 1  ).getErrorType().equals(ScoValidationElement.ErrorKey.DATA_TYPE_1_2_1.getDescription()) ||
				listaErrori.get(listaErrori.size() - 1  ).getErrorType().equals(ScoValidationElement.ErrorKey.ENUMERATION.getDescription()) ) ) {
		    appo = listaErrori.get(listaErrori.size() - 1  );
		    appo.setId(null);
		    sve.setMessage(sve.getMessage() + " " + appo.getFormattedMessage(appo.getOriginalMessage()));
		    listaErrori.remove(listaErrori.size() - 1);
		    appo = null;
		}
		listaErrori.add(sve);
	    }
	}catch (Exception e1) {
	    e1.printStackTrace();
	}
	
	
    }
    
    @Override
    public void fatalError(SAXParseException e) throws SAXException {
    	XmlReaderLogger.error("Fatal message: " + e.getLocalizedMessage());
		XmlReaderLogger.error("Fatal Line: " + e.getLineNumber());
		XmlReaderLogger.error("Fatal Column: " + e.getColumnNumber());
		throw e;
    }

    @Override
    public void warning(SAXParseException e) throws SAXException {

    }

    public List<ScoValidationElement> getListaErrori() {
	return listaErrori;
    }

    public void setListaErrori(List<ScoValidationElement> listaErrori) {
	this.listaErrori = listaErrori;
    }
}
