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

	/**
	 * Fixed text in this stub; PDFlib gives the message of the last error raised.
	 */
	public String get_errmsg() {
		return NON_DISPONIBILE;
	}

	public int begin_document(String filename, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int begin_item(String tagname, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void begin_page_ext(double width, double height, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void close_pdi_page(int page) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int create_bookmark(String text, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int create_textflow(String text, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	/**
	 * Empty in this stub and, unlike the other members, never throws; in PDFlib it frees the
	 * object's resources.
	 */
	public void delete() {
	}

	public void delete_textflow(int textflow) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_document(String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_item(int id) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void end_page_ext(String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void fit_pdi_page(int page, double x, double y, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public String fit_textflow(int textflow, double llx, double lly, double urx, double ury, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void fit_textline(String text, double x, double y, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public byte[] get_buffer() throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public double get_option(String keyword, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int load_font(String fontname, String encoding, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int open_pdi_document(String filename, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public int open_pdi_page(int doc, int pagenumber, String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void set_info(String key, String value) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void set_option(String optlist) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void setfont(int font, double fontsize) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}

	public void show_xy(String text, double x, double y) throws PDFlibException {
		throw new PDFlibException(NON_DISPONIBILE);
	}
}
