/*
 * Stand-in for PDFlib (com.pdflib.pdflib), the commercial PDF library that
 * zallavo.BQJCB102.utility.PDFLibF24Printer, RigaPdf, ListaPdf and PlainToPDFConverter call and
 * that is not on Maven Central. It holds only the members those callers use, and behaves as the
 * library does when its native part is not installed: every call fails with PDFlibException, so
 * the callers report that printing with PDFlib is not available. The F24 printouts are made by
 * zallavo.BQJCB102.utility.ITextF24Printer (iText), which F24Printer.main uses.
 */
package com.pdflib;

public class pdflib {

	private static final String NON_DISPONIBILE = "PDFlib non disponibile in questa installazione";

	public pdflib() {
	}

	public String get_errmsg() {
		return NON_DISPONIBILE;
	}

	public int begin_document(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int begin_item(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void begin_page_ext(double w, double h, String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void close_pdi_page(int p) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int create_bookmark(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int create_textflow(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void delete() {
	}

	public void delete_textflow(int t) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_document(String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_item(int i) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_page_ext(String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void fit_pdi_page(int p, double x, double y, String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public String fit_textflow(int t, double a, double b, double c, double d, String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void fit_textline(String t, double x, double y, String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public byte[] get_buffer() throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public double get_option(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int load_font(String a, String b, String c) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int open_pdi_document(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int open_pdi_page(int d, int p, String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void set_info(String a, String b) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void set_option(String o) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void setfont(int f, double s) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void show_xy(String t, double x, double y) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}
}
