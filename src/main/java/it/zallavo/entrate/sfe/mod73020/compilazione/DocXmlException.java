/*
 * Carries a DocException error code together with the diagnostics gathered while handling the XML
 * document and, optionally, an XML message text. Every constructor replaces the initial empty list
 * with the caller's list, so getXmlErrors returns exactly what was supplied, including null.
 */
package it.zallavo.entrate.sfe.mod73020.compilazione;

import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.diagnostica.v4.DocException;
import it.zallavo.entrate.dic.diagnostica.v4.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class DocXmlException extends DocException {

	private static final long serialVersionUID = -4360338959300678091L;
	private List<IDiagnostico> xmlErrors = new ArrayList<IDiagnostico>();
	/**
	 * Set only by the constructor that takes messaggioXml; otherwise getMessaggioXml returns null.
	 */
	private String messaggioXml;

	public DocXmlException(final Throwable cause, final ErrorCode errorCode, final List<IDiagnostico> xmlErrors) {
		super(cause, errorCode);
		this.xmlErrors = xmlErrors;
	}

	public DocXmlException(final ErrorCode errorCode, final List<IDiagnostico> xmlErrors) {
		super(errorCode);
		this.xmlErrors = xmlErrors;
	}

	public DocXmlException(final ErrorCode errorCode, final List<IDiagnostico> xmlErrors, final String messaggioXml) {
		super(errorCode);
		this.xmlErrors = xmlErrors;
		this.messaggioXml = messaggioXml;
	}

	/**
	 * errorMessage goes to DocException, unlike messaggioXml, which this class keeps itself.
	 */
	public DocXmlException(final ErrorCode errorCode, final String errorMessage, final List<IDiagnostico> xmlErrors) {
		super(errorCode, errorMessage);
		this.xmlErrors = xmlErrors;
	}

	public List<IDiagnostico> getXmlErrors() {
		return xmlErrors;
	}

	public void setXmlErrors(List<IDiagnostico> xmlErrors) {
		this.xmlErrors = xmlErrors;
	}
	
	public String getMessaggioXml() {
		return messaggioXml;
	}
}
