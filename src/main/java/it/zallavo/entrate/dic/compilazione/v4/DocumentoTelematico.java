/*
 * Holds the result of producing a document: the output byte stream, an internet-file flag that
 * starts true, a return code that starts at 0, and the Trace that carries the diagnostics.
 */
package it.zallavo.entrate.dic.compilazione.v4;

import it.zallavo.entrate.dic.common.v4.Trace;

import java.io.ByteArrayOutputStream;

public class DocumentoTelematico {

	private ByteArrayOutputStream fileTelematico = new ByteArrayOutputStream();
	boolean 	 internetFile = true;
	int 		  rc = 0;
	Trace  	 diagnosticaDocumento;
	
	public ByteArrayOutputStream getFileTelematico() {
		return this.fileTelematico;
	}
	/**
	 * Replacing the stream leaves behind any bytes written to the previous one.
	 */
	public void setFileTelematico(ByteArrayOutputStream fileTelematico) {
		this.fileTelematico = fileTelematico;
	}
	public boolean isInternetFile() {
		return this.internetFile;
	}
	public void setInternetFile(boolean internetFile) {
		this.internetFile = internetFile;
	}
	public int getRc() {
		return this.rc;
	}
	public void setRc(int rc) {
		this.rc = rc;
	}
	public void setDiagnosticaDocumento(final Trace diagnosticaDocumento) {
		this.diagnosticaDocumento = diagnosticaDocumento;
	}
	public Trace getDiagnosticaDocumento() {
		return this.diagnosticaDocumento;
	}
}
