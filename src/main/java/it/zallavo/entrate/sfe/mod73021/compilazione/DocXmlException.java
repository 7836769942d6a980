/*
 * Carries an ErrorCode together with a list of XML diagnostics and, with one constructor, the XML
 * message text. The four constructors differ only in what they pass to DocException (cause, custom
 * message or neither) and in which of the two extra fields they fill.
 */
package it.zallavo.entrate.sfe.mod73021.compilazione;

import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocXmlException extends DocException {


	private static final long serialVersionUID = -4360338959300678091L;
	
	/**
	 * Lista di errori sull'xml
	 */
	private List<IDiagnostico> xmlErrors;
	
	/**
	 * Xml
	 */
	private String messaggioXml;
	
	
	public DocXmlException(Throwable cause, ErrorCode errorCode, List<IDiagnostico> xmlErrors) {
		super(cause, errorCode);
		this.xmlErrors = new ArrayList<IDiagnostico>();
		// The list passed in replaces the freshly created one, so the exception holds the caller's
		// own list and a null argument leaves xmlErrors null.
		this.xmlErrors=xmlErrors;
	}

	public DocXmlException(ErrorCode errorCode, List<IDiagnostico> xmlErrors){
		super(errorCode);
		this.xmlErrors = new ArrayList<IDiagnostico>();
		this.xmlErrors=xmlErrors;
	}

	/**
	 * Only constructor that sets messaggioXml; with the others getMessaggioXml returns null.
	 */
	public DocXmlException(ErrorCode errorCode, List<IDiagnostico> xmlErrors, String messaggioXml){
		super(errorCode);
		this.xmlErrors = new ArrayList<IDiagnostico>();
		this.xmlErrors=xmlErrors;
		this.messaggioXml=messaggioXml;
	}
	
	public DocXmlException(ErrorCode errorCode, String errorMessage, List<IDiagnostico> xmlErrors) {
		super(errorCode, errorMessage);
		this.xmlErrors = new ArrayList<IDiagnostico>();
		this.xmlErrors=xmlErrors;
	}



	/**
	 * @return the xmlErrors
	 */
	public List<IDiagnostico> getXmlErrors() {
		return xmlErrors;
	}


	/**
	 * @param xmlErrors the xmlErrors to set
	 */
	public void setXmlErrors(List<IDiagnostico> xmlErrors) {
		this.xmlErrors = xmlErrors;
	}

	public String getMessaggioXml() {
		return messaggioXml;
	}
	
	
	
}
