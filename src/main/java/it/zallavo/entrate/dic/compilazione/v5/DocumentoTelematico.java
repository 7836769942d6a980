package it.zallavo.entrate.dic.compilazione.v5;

import it.zallavo.entrate.dic.common.v5.Trace;

import java.io.ByteArrayOutputStream;

/**
 * Questa classe rappresenta il documento telematico.
 *
 * @see Trace
 *
 */
public class DocumentoTelematico {

	/**
	 * Contenuto del file telematico
	 */
	private ByteArrayOutputStream fileTelematico = new ByteArrayOutputStream();

	/**
	 * Indicatore del file internet
	 */
	boolean internetFile = true;

	/**
	 * Codice di ritorno
	 */
	int rc = 0;

	/**
	 * Diagnostica del documento
	 */
	Trace diagnosticaDocumento;

	/**
	 * Restituisce il contenuto del file telematico
	 * @return ByteArrayOutputStream
	 */
	public ByteArrayOutputStream getFileTelematico() {
		// The same stream instance is returned, so writes by the caller change this document's
		// content.
		return fileTelematico;
	}

	/**
	 * Imposta il contenuto del file telematico
	 * @param fileTelematico
	 */
	public void setFileTelematico(ByteArrayOutputStream fileTelematico) {
		this.fileTelematico = fileTelematico;
	}

	/**
	 * Restituisce il valore della variabile internetFile
	 * @return boolean
	 */
	public boolean isInternetFile() {
		return internetFile;
	}

	/**
	 * Questo metodo imposta il variabile internetFile
	 * @param internetFile
	 */
	public void setInternetFile(boolean internetFile) {
		this.internetFile = internetFile;
	}

	/**
	 * Restituisce il codice di ritorno
	 * @return int
	 */
	public int getRc() {
		return rc;
	}

	/**
	 * Setta il codice di ritorno
	 * @param rc
	 */
	public void setRc(int rc) {
		this.rc = rc;
	}

	/**
	 * Imposta la diagnostica del documento
	 * @param diagnosticaDocumento
	 */
	public void setDiagnosticaDocumento(Trace diagnosticaDocumento) {
		this.diagnosticaDocumento = diagnosticaDocumento;
	}

	/**
	 * Restituisce la diagnostica del documento
	 * @return Trace
	 */
	public Trace getDiagnosticaDocumento() {
		return diagnosticaDocumento;
	}

}
