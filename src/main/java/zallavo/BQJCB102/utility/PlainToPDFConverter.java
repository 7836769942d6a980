/*
 * Turns content into PDF bytes with PDFlib, in two ways. The list form of doWork writes a tagged
 * PDF/UA A4 document from RigaPdf sections. It keeps the current y, the page count and the page
 * state in a DocumentInfo that it, ListaPdf and addPage all update: y starts at 800, and a new
 * page begins when y falls to the bottom margin. The string form wraps plain text with getRighe,
 * cuts it into 45-line pages with getRighePagina and prints each page in Courier. Both forms print
 * the stack trace and return null if anything fails.
 */
package zallavo.BQJCB102.utility;

import com.pdflib.PDFlibException;
import com.pdflib.pdflib;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PlainToPDFConverter {

	/**
	 * Lines per page and wrap width for the plain-text form.
	 */
	final int NUM_RIGHE_PAGINA_LEGACY = 45;

	final int NUMERO_COLONNE = 100;

	final int plainDefaultX = 35;

	final int plainDefaultY = 100;

	// Spazio riservato in fondo pagina
	final static int BOTTOM_MARGIN = 50;

	final static int DEFAULT_FONT_SIZE = 8;

	public final static int defaultX = 30;

	public final static int maxX = 570;

	public final static int defaultY = 800;

	/**
	 * PDF y runs up from the bottom of the page, so a cursor at or below this value triggers a new
	 * page.
	 */
	public final static int maxY = BOTTOM_MARGIN;

	/**
	 * A mutable cursor passed by reference; addPage resets pageY to defaultY and increments
	 * numberPage.
	 */
	public class DocumentInfo {
		boolean pageClosed;
		int numberPage;
		double pageY;

		public DocumentInfo(boolean pageClosed, int numberPage, double y){
			this.numberPage = numberPage;
			this.pageClosed = pageClosed;
			this.pageY = y;
		}
	}


	/**
	 * Prints the PDFlib major.minor version to standard output and ignores any error while reading
	 * it.
	 */
	private void printPdflibVersion(pdflib pdf) {
		try {
			double major = pdf.get_option("major", "");
			double minor = pdf.get_option("minor", "");

			System.out.println(MessageFormat.format("Pdflib version: {0}.{1}",
					(int) major, (int) minor));
		} catch (Exception e) {
			// ignore ...
		}
	}

	public byte[] doWork(List<RigaPdf> titoli,String documentTitle) {
		try {
			pdflib pdf = new pdflib();
			// The fonts folder under this path becomes the search path the CourierPrime fonts are
			// loaded from.
			if (PDFLibF24Printer.PERCORSO == null) {
				throw new RuntimeException("System.getProperty('application.730web.pdf.templates') non impostata!");
			}
			String searchpath = PDFLibF24Printer.PERCORSO.concat("fonts");
			// With errorpolicy=exception, PDFlib throws on errors, so failures reach the catch
			// below.
			pdf.set_option("errorpolicy=exception searchPath={"+searchpath+"}");
			pdf.begin_document("","pdfua=PDF/UA-1 lang=it tag={tagname=Document Title={" + documentTitle + "}}");

		    pdf.set_info("Creator", "Talvalix SPA");
			pdf.set_info("Title", documentTitle);
			pdf.set_option("autospace=true");

			int defaultFont = configureFont(pdf,"CourierPrime");
			configureFont(pdf,"CourierPrimeBold");

			// The first page is opened here; addPage opens every later one.
			pdf.begin_page_ext(0.0, 0.0, "width=a4.width height=a4.height taborder=structure");

			DocumentInfo documentInfo = new DocumentInfo(false,0,defaultY);

			for (RigaPdf titolo : titoli) {

				List<RigaPdf> righe = titolo.getRighe();

				// spazio stimato per titolo e prime righe della sezione
				double stimaPrimeRigheSezione = 75.0;

				// A section starts on a new page when less than about 75 units remain above the
				// margin, that is when pageY ≤ 125, which keeps the heading with its first rows.
				if ((documentInfo.pageY - stimaPrimeRigheSezione) <= maxY) {
					addPage(pdf,documentInfo);
				};

				int sectionId = pdf.begin_item("Sect", "");

				pdf.setfont(defaultFont, DEFAULT_FONT_SIZE);

				// Sections flagged as lists that have at least one row go through ListaPdf. The
				// others print the title, then each row, checking for a page break before every
				// row.
				if (titolo.isPrintAslist() && righe.size() > 0) {
					documentInfo.pageY = new ListaPdf(titolo,righe).draw(pdf,"CourierPrime", "CourierPrimeBold",documentInfo);
				}
				else {
					documentInfo.pageY = titolo.draw(pdf, "CourierPrime", "CourierPrimeBold", defaultX, documentInfo.pageY, "");

					for (int k = 0; k < righe.size(); k++) {
						RigaPdf riga = righe.get(k);

						if (documentInfo.pageY <= maxY) {
							addPage(pdf,documentInfo);
						};

						documentInfo.pageY = riga.draw(pdf,"CourierPrime", "CourierPrimeBold",defaultX,documentInfo.pageY,"");
					}
				}

				pdf.end_item(sectionId);
			}


			// Closes the last page that is still open; addPage always reopens a page right after
			// closing one.
			if (!documentInfo.pageClosed) pdf.end_page_ext("");
			pdf.end_document("");

			return pdf.get_buffer();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Stamps the number on the page being finished, closes it, and opens a blank A4 page with the
	 * cursor back at the top. Numbering starts at 1 on the first call.
	 */
	public static void addPage(pdflib pdf,DocumentInfo documentInfo) throws PDFlibException {

		documentInfo.numberPage++;
		addPageNumber(pdf, documentInfo.numberPage);
		pdf.end_page_ext("");
		documentInfo.pageClosed = true;
		documentInfo.pageClosed = false;
		pdf.begin_page_ext(0.0, 0.0,"width=a4.width height=a4.height taborder=structure");
		documentInfo.pageY = defaultY;
	}


	/***
	 * metodo utilizzato per la gestione del plain text.
	 * @param contenuto testo da convertire
	 * @return il PDF generato, oppure null in caso di errore
	 */
	public byte[] doWork(String contenuto) {
		try {
			pdflib pdf = new pdflib();

			pdf.begin_document("","");

			String optlist = "boxsize={580 697}  position={left top}";

			int font = pdf.load_font("Courier", "unicode", "");
			if(font == -1) {
				throw new Exception("Error: " + pdf.get_errmsg());
			}

			String[] righe = getRighe(contenuto);
			// For example, 91 lines give ceil(91/45) = 3 pages. An empty string splits into one
			// empty line, so it gives one page.
			double numeroPagine = Math.ceil(((double) righe.length) / ((double) NUM_RIGHE_PAGINA_LEGACY));

			for(int numberPage = 1; numberPage <= numeroPagine; numberPage++) {
				pdf.begin_page_ext(0.0, 0.0, "width=a4.width height=a4.height");
				pdf.setfont(font, 8.0);

				int pageY = plainDefaultY;
				String[] righePagina = getRighePagina(righe,numberPage);

				for(int j=0; j<righePagina.length; j++) {

					// Lines are placed from y=100, moving down 15 units per line, each anchored at
					// the top-left of a 580×697 box.
					pdf.fit_textline(righePagina[j], plainDefaultX, pageY, optlist);

					pageY -= 15;
				}

				// The page number goes at the fixed point (500, 20).
				pdf.show_xy(String.valueOf(numberPage), 500, 20);

				pdf.end_page_ext("");
			}

			pdf.end_document("");

			return pdf.get_buffer();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	private String[] getRighe(String contenuto) {
		// Passing the text length as a positive limit keeps trailing empty lines, which still
		// count toward pages.
		String[] righe = contenuto.split("\n", contenuto.length());
		List<String> returnRighe = new ArrayList<String>();

		for(int x = 0; x < righe.length; x++) {
			String riga = righe[x];
			int rLength = riga.length();

			// Lines of up to 60 characters are kept whole; longer ones are re-wrapped on spaces to
			// at most 100 characters. With 9-letter words, ten words fit (99 characters after
			// trim) and the eleventh starts a new line. A single word over 100 characters stays on
			// one line.
			if(rLength > 60) {
				String[] words = riga.split(" ");

				String sub = "";
				for (int i = 0; i < words.length; i++) {
					String w = words[i];
					String stubs = sub + " " + w;

					if(stubs.length() > (NUMERO_COLONNE)) {
						returnRighe.add(sub.trim());
						sub = w;
					} else {
						sub = stubs;
					}

					if(i == (words.length-1)) {
						returnRighe.add(sub.trim());
					}
				}

			} else {
				returnRighe.add(riga.trim());
			}
		}

		return returnRighe.toArray(new String[returnRighe.size()]);
	}

	private String[] getRighePagina(String[] righe, int pagina) {
		// Page p covers indexes 45(p−1) up to 45p, clipped to the array; with 50 lines, page 2
		// returns the last 5.
		int end = NUM_RIGHE_PAGINA_LEGACY * pagina;
		int start = end - NUM_RIGHE_PAGINA_LEGACY;

		List<String> returnRighe = new ArrayList<String>();

		if(righe.length >= start) {
			int breaks = end;
			if(righe.length <= end) {
				breaks = righe.length;
			}

			for(int j=start; j<breaks; j++) {
				String riga = righe[j];
				returnRighe.add(riga.trim());
			}
		}

		return returnRighe.toArray(new String[returnRighe.size()]);
	}

	protected int configureFont(pdflib lib,String fontName) throws PDFlibException {
		// Loads the font as Unicode and embeds it; -1 means PDFlib could not load it.
		int font = lib.load_font(fontName,"unicode"," embedding ");
		if (font == -1) {
			throw new PDFlibException("Error: " + lib.get_errmsg());
		}

		return font;
	}

	private static void addPageNumber(pdflib pdf, int numPagina) throws PDFlibException {
		String pagText = "Pagina " + numPagina;
		int fontSize = DEFAULT_FONT_SIZE; // Font size pagina.
		// Centers the label using length × font size as its width. "Pagina 3" is 8 × 8 = 64 wide,
		// so on a 595-wide A4 page x = 265.5.
		double x = (pdf.get_option("pagewidth", "") - (double) (pagText.length() * fontSize)) / 2.0;
		double y = 10.0;

		if(y<10.0) {
			y = 10.0;
		}

		// Tagging the text as an Artifact keeps the page number out of the document's logical
		// structure.
		pdf.fit_textline(pagText, x, y, "tag={tagname=Artifact} fontname=CourierPrime fontsize="+fontSize+" "
        		+" encoding=unicode embedding");
	}

}
