/*
 * Stand-in for the exception of PDFlib (com.pdflib), the commercial PDF library that
 * zallavo.BQJCB102.utility.PDFLibF24Printer, RigaPdf, ListaPdf and PlainToPDFConverter call and
 * that is not on Maven Central. See pdflib.java.
 */
package com.pdflib;

public class PDFlibException extends Exception {

	private static final long serialVersionUID = 1L;

	public PDFlibException(String message) {
		super(message);
	}

	public String get_errmsg() {
		return getMessage();
	}
}
