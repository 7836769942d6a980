/*
 * Builds three renderings of an F24 payment file, whose records are held as fixed-width strings: a
 * text-only PDF with bookmarks (getPdfAccessibile), an 80-column field-by-field listing of raw
 * records (showValues), and a printable PDF that draws record values over template forms loaded
 * from the classpath (printPdf). The constructors fill the inherited f24 and isControllato fields;
 * an F77 source is turned into the same FileF24 shape by copying its A, M, V and Z records as
 * strings. Both PDF paths walk payments by 1-based index. printPdf draws through printFields,
 * which reads field positions from the shared StruttureF24 tables, so printPdf changes some
 * positions there and restores them as it goes. The stampaRiga methods write one tax row of one
 * section into the text-only PDF.
 */
package zallavo.BQJCB102.utility;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.FontFactory;
import com.lowagie.text.List;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfAction;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfImportedPage;
import com.lowagie.text.pdf.PdfOutline;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import zallavo.BQJCB102.f77.FactoryF77;
import zallavo.BQJCB102.f77.FileF77;
import zallavo.BQJCB102.f77.PagamentoF77;
import zallavo.BQJCB102.f77.Record;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.DatiPagamento;
import zallavo.BQJCB102.strutture.FileF24;
import zallavo.BQJCB102.strutture.PagamentoF24;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaIva;
import zallavo.BQJCB102.strutture.RigaRegioni;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Logger;

public class ITextF24Printer extends Printer {
	// utilizzo la libreria iText
	private class MyArrayList implements Iterable<String> {
		/**
		 * Padding appended before cutting to a fixed width, both for the 80-column line and for
		 * the blank label indent of wrapped lines.
		 */
		private String filler = "                                                                                ";
		/**
		 * Per-call layout state set by addRows and read by addRow; addRows puts it back to these
		 * starting values when it finishes.
		 */
		int labelLen = 0;
		int valueLen = 80;
		String startTag = "";
		String endTag = "";

		/**
		 * Finished lines in insertion order, returned by iterator() for showValues to join.
		 */
		private ArrayList<String> righe = new ArrayList<String>();

		/**
		 * Wraps one label/value pair. For "-> Valore =" (11 chars) the value is framed as "
		 * <...>", so each line holds 80 - 11 - 2 - 1 = 66 value characters; a plain label such as
		 * "#Campo 7  :" gets a single leading space and 68 characters. The value must not be null,
		 * since its length is read.
		 */
		public void addRows(String _label, String _value) {		
			String label = _label;
			String value = _value;
			labelLen = label.length();
			startTag = " ";
			endTag = "";
			// Labels starting with "->" mark raw field values, which are framed in angle brackets
			// so leading and trailing spaces stay visible in the listing.
			if (label.startsWith("->")) {
				startTag = " <";
				endTag = ">";
			}
			// Room left for the value on a line of 80 once the label and both tags are placed.
			valueLen = 80 - labelLen - startTag.length() - endTag.length();

			String resto = "";

			// do-while so an empty value still yields one line with the label. A 150-character
			// value with valueLen 66 gives chunks of 66, 66 and 18 characters, i.e. three lines.
			do{				
				resto = addRow(label, value);
				// Continuation lines get an empty label, which addRow pads to labelLen spaces so
				// wrapped text stays aligned under the first chunk.
				label = "";
				value = resto;
				
			}while (resto.length()>0);
			
			labelLen = 0;
			valueLen = 80;
			startTag = "";
			endTag = "";
		}
		
		/**
		 * Adds one line holding the label padded or cut to labelLen, the start tag, at most
		 * valueLen value characters and the end tag, and returns the part of the value that did
		 * not fit ("" once all of it is placed).
		 */
		public String addRow(String label, String value){
			// The tags are added to every chunk, so a wrapped value shows " <" and ">" on each of
			// its lines.
			String riga = (label + filler).substring(0, labelLen) + startTag
					+ (value.length() > valueLen ? value.substring(0, valueLen) : value) + endTag;
			add(riga);
			if (value.length() > valueLen)
				return value.substring(valueLen);
			else {
				endTag = "";
				valueLen++;
				return "";
			}
		}
		
		/**
		 * Stores the text padded with filler and cut to 80 characters; longer text is truncated,
		 * not wrapped. The return value is that of ArrayList.add.
		 */
		public boolean add(String valore) {
			return righe.add((valore + filler).substring(0, 80));
		}

		@Override
		public Iterator<String> iterator() {
			return righe.iterator();
		}
	}

	// ------------------------------------------------------------------------

	public ITextF24Printer() {
	}

	/**
	 * When the factory is an F77 one, its file is rebuilt as a FileF24 by copying each record's
	 * toString form in order: A record, then each payment's M record followed by its V records,
	 * then the Z record. Other factories hand over their FileF24 directly.
	 */
	public ITextF24Printer(FactoryF24 fact) throws CtrlSysException {
		if (fact instanceof FactoryF77) {
			FileF77 fileF77 = ((FactoryF77) fact).getFileF77();
			this.f24 = new FileF24();
			f24.setRecA(fileF77.getRecA().toString());
			for (PagamentoF77 p77 : fileF77.getPagamentiF77()) {
				PagamentoF24 p = new PagamentoF24();
				p.setRecM(p77.getRecM().toString());
				for (Record v : p77.getRecsV())
					p.addRecV(v.toString());
				// Payments are appended in F77 order, so their 1-based position in f24 matches the
				// order used later by getPagamento.
				this.f24.getPagamenti().add(p);
			}
			f24.setRecZ(fileF77.getRecZ().toString());
		} else
			this.f24 = fact.getF24();

		// Taken from the factory for both branches; it decides the FAC-SIMILE overlay and the "not
		// checked" warning in the outputs.
		this.isControllato = fact.isControllato();
	}

	/**
	 * Chooses the reader by CtrlFile.isF24: an F24 file goes through FactoryF24, and anything else
	 * is opened as an F77 file and converted record by record as in the factory constructor.
	 */
	public ITextF24Printer(String fileName) throws CtrlSysException {
		FactoryF24 fact = null;
		if (CtrlFile.isF24(fileName)) {
			fact = new FactoryF24(fileName);
			this.f24 = fact.getF24();
			this.isControllato = fact.isControllato();
		} else {
			FileF77 fileF77 = new FileF77(fileName);
			// Here the checked flag comes from the F77 file itself, as no FactoryF24 exists on
			// this path.
			this.isControllato = fileF77.isControllato();
			this.f24 = new FileF24();
			f24.setRecA(fileF77.getRecA().toString());
			for (PagamentoF77 p77 : fileF77.getPagamentiF77()) {
				PagamentoF24 p = new PagamentoF24();
				p.setRecM(p77.getRecM().toString());
				for (Record v : p77.getRecsV())
					p.addRecV(v.toString());
				this.f24.getPagamenti().add(p);
			}
			f24.setRecZ(fileF77.getRecZ().toString());
		}
	}

	/**
	 * Uses the given file and flag as they are, with no conversion or parsing.
	 */
	public ITextF24Printer(FileF24 f24, boolean isControllato) {
		this.f24 = f24;
		this.isControllato = isControllato;
	}

	/*------------------------------------------------------------------------------------*/
	@Override
	protected byte[] getPdfAccessibile(F24Printer.Lingua lingua) throws CtrlSysException {
		// Writes the accessible PDF into memory and returns its bytes: a "Home" bookmark, an
		// optional "not checked" warning, then per payment a summary line and its tax rows grouped
		// by section. A null language is refused before any work is done.
		if (lingua == null)
			throw new CtrlSysException("Lingua del Modello F24 non gestita!");

		try {
		// A new factory over the same file supplies the parsed payment data (DatiF24) that the
		// summary and the row methods read.
		FactoryF24 fact = new FactoryF24(this.f24);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		Document document = new Document(PageSize.A4);
		// The writer streams into baos, so the bytes returned below are complete only after
		// document.close().
		PdfWriter docWriter = PdfWriter.getInstance(document, baos);
		docWriter.setViewerPreferences(128);

		document.open();
		// Root of the PDF outline; every bookmark below hangs directly under it, giving a flat
		// list.
		PdfOutline root = docWriter.getDirectContent().getRootOutline();
		List bookmarks = null;
				
		document.newPage();
		docWriter.setPageCount(1);

		// Each bookmark is made of two parts: a visible list item whose chunk carries a named
		// local destination, and an outline entry that jumps to that name. The name must be unique
		// in the document.
		String bName = "Home";
		String bookmarkLabel = "Inizio documento";
		bookmarks = new List();
		bookmarks.add(new ListItem(new Chunk(bookmarkLabel).setLocalDestination(bName)));
		document.add(bookmarks);
		new PdfOutline(root, PdfAction.gotoLocalPage(bName, true), bookmarkLabel);

		StringBuilder msg = null;
		Paragraph p1 = null;

		// For a file not marked as checked, a warning in the chosen language opens the document,
		// before any payment.
		if (!isControllato) {
			msg = new StringBuilder("");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Aufmerksamkeit! Diese Datei scheint keiner formellen Überprüfung unterzogen worden zu sein. Daher ist es nicht möglich, mit der Versandphase fortzufahren.");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Pozor! Zdi se, da ta datoteka ni bila predmet uradnega pregleda. Zato ne bo mogoče nadaljevati v fazo pošiljanja.");
			else
				msg.append("Attenzione! Il presente File non risulta che sia stato sottoposto a controllo formale. Non sarà pertanto possibile procedere alla fase di spedizione.");
			p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont(
					"Courier", 10)));
			document.add(p1);
		}

		// 1-based payment counter, used both to fetch the matching PagamentoF24 from f24 and to
		// make bookmark names unique per payment.
		int progPagamento = 0;
		SimpleDateFormat frmDt = new SimpleDateFormat("dd/MM/yyyy");
		for (DatiPagamento pagamento : fact.getDatiF24().getPagamenti()) {
			progPagamento++;
			// Looks up the raw payment with the same position as the parsed one, so the two lists
			// are expected to hold payments in the same order.
			boolean isCreditiPA = FactoryF24
					.isPagamentoConCreditiPA(this.f24
							.getPagamento(progPagamento));
			// Payment bookmarks and page breaks only appear when the file has more than one
			// payment; the first payment stays on the current page, later ones start a new page.
			// With three payments the names are F241, F242 and F243.
			if (this.f24.getNumeroPagamenti() > 1) {
				if (progPagamento > 1)
					document.newPage();
				bName = "F24".concat(Integer.toString(progPagamento));
				if (lingua == F24Printer.Lingua.TEDESCO)
					bookmarkLabel = " F24 nummer ".concat(Integer
							.toString(progPagamento));
				else if (lingua == F24Printer.Lingua.SLOVENO)
					bookmarkLabel = " F24 število ".concat(Integer
							.toString(progPagamento));
				else
					bookmarkLabel = " F24 numero ".concat(Integer
							.toString(progPagamento));
				bookmarks = new List();
				bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
						.setLocalDestination(bName)));
				document.add(bookmarks);
				new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
						bookmarkLabel);
			}


			// Payments using public-administration credits, or with a final balance of zero, get a
			// warning that they can be sent only through the telematic channel.
			if (isCreditiPA || pagamento.getSaldoFinale() == 0) {
				msg = new StringBuilder("");
				if (lingua == F24Printer.Lingua.TEDESCO)
					msg.append("Aufmerksamkeit! Dieses Formular F24 kann ausschließlich über die Telematikdienste der Agentur (Entratel/Fisconline) übermittelt werden.");
				else if (lingua == F24Printer.Lingua.SLOVENO)
					msg.append("Pozor! Ta obrazec F24 lahko pošljete izključno preko telematskih storitev agencije (Entratel/Fisconline).");
				else
					msg.append("Attenzione! Il presente modello F24 può essere inviato esclusivamente tramite i servizi telematici dell'Agenzia (Entratel/Fisconline).");
				p1 = new Paragraph(new Chunk(msg.toString(), FontFactory
						.getFont("Courier", 10)));
				document.add(p1);
			}

			// Summary sentence: taxpayer fiscal code, balance formatted by Stringhe.formattaEuro,
			// then the payment date, worded as a value date for a zero balance or as a debit date
			// otherwise.
			msg = new StringBuilder("");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Zahlung an den Steuerzahler ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Plačilo na račun davkoplačevalca ");
			else
				msg.append("Pagamento intestato al contribuente ");
			msg.append(pagamento.getContribuente().getCodiceFiscale());
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append(" von Euro ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append(" evrov ");
			else
				msg.append(" di Euro ");
			msg.append(Stringhe.formattaEuro(pagamento.getSaldoFinale()));
			if (pagamento.getSaldoFinale() == 0) {
				if (lingua == F24Printer.Lingua.TEDESCO)
					msg.append(" mit valutadatum ");
				else if (lingua == F24Printer.Lingua.SLOVENO)
					msg.append(" z datumom valute ");
				else
					msg.append(" con data valuta ");
				msg.append(frmDt.format(pagamento.getDataVersamento()));
			} else {
				if (lingua == F24Printer.Lingua.TEDESCO)
					msg.append(" die berechnet werden ");
				else if (lingua == F24Printer.Lingua.SLOVENO)
					msg.append(" ki bo zaračunan ");
				else
					msg.append(" che sarà addebitato il ");
				msg.append(frmDt.format(pagamento.getDataVersamento()));

				// The account is named only for a non-zero balance whose IBAN is not empty.
				if (!pagamento.getIban().isEmpty()) {
					if (lingua == F24Printer.Lingua.TEDESCO)
						msg.append(" auf dem girokonto ");
					else if (lingua == F24Printer.Lingua.SLOVENO)
						msg.append(" na TRR ");
					else
						msg.append(" sul conto corrente ");
					msg.append(pagamento.getIban());
				}
			}
			p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont(
					"Courier", 10)));
			document.add(p1);

			// stampo dati dettaglio tributi erario
			int progRowE = 0;
			// Sections are written in a fixed order, erario, INPS, regions, local bodies, INAIL,
			// others, VAT, excise, with one pass over the rows per section. Each section keeps its
			// own counter, so the value 1 tells the row method to write the section heading and
			// bookmark.
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaErario) {
					progRowE++;
					stampaRigaErario(document, root, progPagamento, progRowE,
							(RigaErario) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi inps
			int progRowI = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaInps) {
					progRowI++;
					stampaRigaInps(document, root, progPagamento, progRowI,
							(RigaInps) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi regioni
			int progRowR = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaRegioni) {
					progRowR++;
					stampaRigaRegioni(document, root, progPagamento, progRowR,
							(RigaRegioni) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi enti locali
			int progRowL = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaEnti) {
					progRowL++;
					stampaRigaEntiLocali(document, root, progPagamento,
							progRowL, (RigaEnti) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi inail
			int progRowM = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaInail) {
					progRowM++;
					stampaRigaInail(document, root, progPagamento, progRowM,
							(RigaInail) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio codici tributi altri
			int progRowN = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaAltri) {
					progRowN++;
					stampaRigaAltri(document, root, progPagamento, progRowN,
							(RigaAltri) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi iva
			int progRowV = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaIva) {
					progRowV++;
					stampaRigaIva(document, root, progPagamento, progRowV,
							(RigaIva) rigaF24, lingua);
				}
			}

			// stampo dati dettaglio tributi accise
			int progRowA = 0;
			for (RigaF24 rigaF24 : pagamento.getRigheF24()) {
				if (rigaF24 instanceof RigaAccise) {
					progRowA++;
					stampaRigaAccise(document, root, progPagamento, progRowA,
							(RigaAccise) rigaF24, lingua);
				}
			}
		}

		// Closing the document flushes the last page into baos; the local references are then
		// dropped.
		document.close();
		docWriter = null;
		document = null;

		return baos.toByteArray();
		} catch (DocumentException e) {
			throw new CtrlSysException(e.getMessage());
		}
	}

	/**
	 * Writes one VAT-type row as a single paragraph. The first row of a payment (progRowV == 1) is
	 * preceded by a blank line and a bookmark named SezElide plus the payment number.
	 */
	private void stampaRigaIva(Document document, PdfOutline root,
			int progPagamento, int progRowV, RigaIva rv, F24Printer.Lingua lingua) throws DocumentException {
		// Intestazione tabella
		if (progRowV == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			// Adding the payment number keeps the destination unique when several payments have
			// this section, e.g. SezElide1 and SezElide2.
			String bName = "SezElide".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "FINANZABTEILUNG UND ANDERE";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "BLAGAJNIŠKI ODDELEK IN DRUGO";
			else
				bookmarkLabel = "SEZIONE ERARIO ED ALTRO";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowV > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowV));
		// The row number opens the paragraph; rows after the first start with a newline so
		// consecutive rows are separated by a blank line. The fields that follow each begin with
		// "\n" and so appear one per line.
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Typ ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Vrsta ");
		else
			msg.append("Tipo ");
		msg.append(rv.getTipo());
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		
		// Optional fields are left out when blank after trimming.
		if (!rv.getCodUfficio().trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Kode der Dienststelle ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra urad");
			else
				msg.append("Codice Ufficio ");
			msg.append(rv.getCodUfficio());
			// Added as a plain Phrase, so this line takes the library's default font instead of
			// the Courier 10 used by the Chunk lines.
			p1.add(new Phrase(msg.toString()));
		}

		// replaceAll("[0]", "") removes every '0', so a value made only of zeros and spaces counts
		// as empty: "000000" is skipped, while "001234" becomes "1234" and is printed as "001234".
		if (!rv.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Aktennummer");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra dokumenta");
			else
				msg.append("Codice Atto ");
			msg.append(rv.getCodAtto());
			p1.add(new Phrase(msg.toString()));
		}		
		
		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Identifizierungselemente ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Prepoznavanje elementov ");
		else
			msg.append("Elementi identificativi ");
		msg.append(rv.getElemIdent());
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		
		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Code ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Koda ");
		else
			msg.append("Codice ");
		msg.append(rv.getCodTributo());
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		if (!rv.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Referenzjahr ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno leto ");
			else
				msg.append("Anno di riferimento ");
			msg.append(rv.getAnnoRif());
			p1.add(new Phrase(msg.toString()));
		}

		// The amount text is parsed as a long; leading zeros are fine, but blanks or spaces throw
		// NumberFormatException. Unlike the other sections this debit is printed with no
		// greater-than-zero check, so a zero amount still appears.
		long importo = Long.parseLong(rv.getDebito());

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Gezahlte Debetbeträge ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("vplačani dolgovani zneski ");
		else
			msg.append("Importo a debito versato ");
		msg.append(Stringhe.formattaEuro(importo));
		msg.append(" euro");
		p1.add(new Phrase(msg.toString()));
		
		document.add(p1);
	}

	/**
	 * Writes one row of the "other social security and insurance bodies" section; the first row of
	 * a payment also gets a blank line and the SezAltri bookmark. Body code is always printed;
	 * site, reason and position only when not blank.
	 */
	private void stampaRigaAltri(Document document, PdfOutline root,
			int progPagamento, int progRowN, RigaAltri rn, F24Printer.Lingua lingua) throws DocumentException {

		// Intestazione tabella
		if (progRowN == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezAltri".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT SONSTIGE FÜRSORGE UND VERSICHERUNGSTRÄGER";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK DRUGE USTANOVE ZA SOCIALNA IN DRUGA ZAVAROVANJA";
			else
				bookmarkLabel = "SEZIONE ALTRI ENTI PREVIDENZIALI E ASSICURATIVI";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowN > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowN));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory
				.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Kode der Körperschaft ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("šifra zavoda ");
		else
			msg.append("Codice ente ");
		msg.append(rn.getCodEnte());
		
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		if (!rn.getCodSede().trim().isEmpty()) {						
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Kode des Sitzes ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra sedeža ");
			else
				msg.append("Codice sede ");
			msg.append(rn.getCodSede());
			
			p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		}
		if (!rn.getCausale().trim().isEmpty()) {						
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Verwendungszweck des Beitrags ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Namen prispevka ");
			else
				msg.append("Causale contributo ");
			msg.append(rn.getCausale());
			p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		}
		if (!rn.getCodPosAss().trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Kode der Position ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Šifra položaja ");
			else
				msg.append("Codice posizione ");
			msg.append(rn.getCodPosAss());
			p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		}
		// Period bounds are printed only when they contain some digit other than zero, so an
		// all-zero date stands for "not given".
		if (!rn.getRifDa().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsperiode von ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno obdobje od ");
			else
				msg.append("Periodo di riferimento da ");
			msg.append(rn.getRifDa());
			p1.add(new Phrase(msg.toString()));
		}
		if (!rn.getRifA().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsperiode bis ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno obdobje do ");
			else
				msg.append("Periodo di riferimento a ");
			msg.append(rn.getRifA());
			p1.add(new Phrase(msg.toString()));
		}

		// Debit and credit are each shown only when greater than zero; a row with both at zero
		// shows no amount line. Both texts must parse as long.
		long importo = Long.parseLong(rn.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski ");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(rn.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov ");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one INAIL row; the first row of a payment also gets a blank line and the SezInail
	 * bookmark. Site, company, account and reference number are printed even when blank; the
	 * reason only when it has text.
	 */
	private void stampaRigaInail(Document document, PdfOutline root,
			int progPagamento, int progRowM, RigaInail rm, F24Printer.Lingua lingua) throws DocumentException {
		// Intestazione tabella
		if (progRowM == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezInail".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT SONSTIGE FÜRSORGE- UND VERSICHERUNGSTRÄGER - INAIL";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK DRUGE USTANOVE ZA SOCIALNA IN DRUGA ZAVAROVANJA - INAIL";
			else
				bookmarkLabel = "SEZIONE ALTRI ENTI PREVIDENZIALI E ASSICURATIVI - INAIL";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowM > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowM));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory
				.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Kode des Sitzes ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra sedeža ");
		else
			msg.append("Codice Sede ");
		msg.append(rm.getCodSede());
		p1.add(new Phrase(msg.toString()));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Firmenkode ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra podjedja ");
		else
			msg.append("Codice Ditta ");
		// The "company code" label is filled from getNroPosAss and the account label from
		// getCodControlloPA, as the getters stand.
		msg.append(rm.getNroPosAss());
		p1.add(new Phrase(msg.toString()));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Konto ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("bančni račun ");
		else
			msg.append("c.c. ");
		msg.append(rm.getCodControlloPA());
		p1.add(new Phrase(msg.toString()));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Bezugsnummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Referenčna številka ");
		else
			msg.append("Numero di riferimento ");
		msg.append(rm.getNroRif());

		p1.add(new Phrase(msg.toString()));

		if (!rm.getCausale().trim().isEmpty()) {						
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Verwendungs zweck ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Namen ");
			else
				msg.append("Causale ");
			msg.append(rm.getCausale());
			p1.add(new Phrase(msg.toString()));
		}

		// Same amount rule as the other sections: each of debit and credit is printed only when it
		// parses to a value above zero.
		long importo = Long.parseLong(rm.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(rm.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one excise/monopolies row; the first row of a payment also gets a blank line and the
	 * SezAcc bookmark. Only a debit amount exists for this section.
	 */
	private void stampaRigaAccise(Document document, PdfOutline root,
			int progPagamento, int progRowA, RigaAccise ra, F24Printer.Lingua lingua) throws DocumentException {
		// Intestazione tabella
		if (progRowA == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezAcc".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT AKZISEN/MONOPOLE UND SONSTIGE NICHT IM AUSGLEICH ZULÄSSIGE ZAHLUNGEN";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK TROŠARINE/MONOPOLI IN DRUGA VPLAČILA, ZA KATERE KOMPENZACIJA NI DOVOLJENA";
			else
				bookmarkLabel = "SEZIONE ACCISE/MONOPOLI E ALTRI VERSAMENTI NON AMMESSI IN COMPENSAZIONE";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowA > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowA));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		// Office, act, province, identifier and instalment lines are each skipped when blank, and
		// for act and instalment also when made only of zeros.
		if (!ra.getCodUff().trim().isEmpty()) {						
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Kode der Dienststelle ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra urad ");
			else
				msg.append("Codice Ufficio ");
			msg.append(ra.getCodUff());
			p1.add(new Phrase(msg.toString()));
		}
		
		if (!ra.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Aktennummer ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra dokumenta ");
			else
				msg.append("Codice Atto ");
			msg.append(ra.getCodAtto());
			p1.add(new Phrase(msg.toString()));
		}

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Körperschaft ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Zavod ");
		else
			msg.append("Ente ");
		msg.append(ra.getCodEnte());
		
		p1.add(new Phrase(msg.toString()));

		if (!ra.getSiglaProv().trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Prov. ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Pokr. ");
			else
				msg.append("Prov. ");
			msg.append(ra.getSiglaProv());
			p1.add(new Phrase(msg.toString()));
		}

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Gebührenkode ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra prispevka ");
		else
			msg.append("Codice Tributo ");
		msg.append(ra.getCodTributo());
		p1.add(new Phrase(msg.toString()));
	
		if (!ra.getIdentificativo().trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Erkennungskode ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Identifikacijska šifra ");
			else
				msg.append("Codice Identificativo ");
			msg.append(ra.getIdentificativo());
			p1.add(new Phrase(msg.toString()));
		}
		
		if (!ra.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ratenzahlung ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Obročno odplačevanje ");
			else
				msg.append("Rateazione ");
			msg.append(ra.getRateazione());
			p1.add(new Phrase(msg.toString()));
		}

		// The reference period is split only when it has a non-zero digit and exactly 6
		// characters, read as 2 month digits then 4 year digits. "032023" gives month 03 and year
		// 2023; "002023" prints only the year; a 4-character value prints nothing.
		if (!ra.getPeriodoRif().replaceAll("[0]", "").trim().isEmpty()
				&& ra.getPeriodoRif().length() == 6) {
			String mm = ra.getPeriodoRif().substring(0, 2);
			String aaaa = ra.getPeriodoRif().substring(2);
			if (!mm.replaceAll("[0]", "").trim().isEmpty()) {
				msg = new StringBuilder("\n");
				if (lingua == F24Printer.Lingua.TEDESCO)
					msg.append("Monat ");
				else if (lingua == F24Printer.Lingua.SLOVENO)
					msg.append("Mesec ");
				else
					msg.append("Mese ");
				msg.append(mm);
				p1.add(new Phrase(msg.toString()));
			}

			if (!aaaa.replaceAll("[0]", "").trim().isEmpty()) {
				msg = new StringBuilder("\n");
				if (lingua == F24Printer.Lingua.TEDESCO)
					msg.append("Bezugsjahr ");
				else if (lingua == F24Printer.Lingua.SLOVENO)
					msg.append("Referenčno leto ");
				else
					msg.append("Anno di riferimento ");
				msg.append(aaaa);
				p1.add(new Phrase(msg.toString()));
			}
		}

		// A debit of zero is left out; the text must parse as a long.
		long importo = Long.parseLong(ra.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one row of the local-taxes section; the first row of a payment also gets a blank line
	 * and the SezEntiLoc bookmark.
	 */
	private void stampaRigaEntiLocali(Document document, PdfOutline root,
			int progPagamento, int progRowL, RigaEnti rl, F24Printer.Lingua lingua) throws DocumentException {
		// Intestazione tabella
		if (progRowL == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezEntiLoc".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT IMU UND SONSTIGE LOKALE ABGABEN";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK IMU IN DRUGI LOKALNI PRISPEVKI";
			else
				bookmarkLabel = "SEZIONE IMU E ALTRI TRIBUTI LOCALI";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowL > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowL));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Kode der Körperschaft / Gemeindekode ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("šifra zavoda / šifra občine ");
		else
			msg.append("Codice Ente / Codice Comune ");
		msg.append(rl.getCodEnte());
		p1.add(new Phrase(msg.toString()));

		// The four check flags print a "SI" line only when the field is exactly "1"; any other
		// value, including a blank, prints nothing.
		if (rl.getChkRavvedimento().equals("1")) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Reue ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Popl ");
			else
				msg.append("Ravvedimento ");
			msg.append("SI");
			p1.add(new Phrase(msg.toString()));
		}

		if (rl.getChkImmobVariati().equals("1")) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Veränderte Immob. ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Spremnepre mičnine ");
			else
				msg.append("Immobili variati ");
			msg.append("SI");
			p1.add(new Phrase(msg.toString()));
		}

		if (rl.getChkAcconto().equals("1")) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Anz. ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Akont ");
			else
				msg.append("Acconto ");
			msg.append("SI");
			p1.add(new Phrase(msg.toString()));
		}

		if (rl.getChkSaldo().equals("1")) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Saldo ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Saldo ");
			else
				msg.append("Saldo ");
			msg.append("SI");
			p1.add(new Phrase(msg.toString()));
		}

		// The property count is skipped when it is blank or made only of zeros.
		if (!rl.getNumImmobili().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Anzahl der Immobilien ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("število nepremičnin ");
			else
				msg.append("Numero immobili ");
			msg.append(rl.getNumImmobili());
			p1.add(new Phrase(msg.toString()));
		}

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Gebührenkode ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra prispevka ");
		else
			msg.append("Codice Tributo ");
		msg.append(rl.getCodTributo());
		p1.add(new Phrase(msg.toString()));

		if (!rl.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ratenzahlung / Bez.m ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Obročno odplačevanje / mesec ");
			else
				msg.append("Rateazione / Mese Rif. ");
			msg.append(rl.getRateazione());
			p1.add(new Phrase(msg.toString()));
		}

		if (!rl.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsjahr ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno leto ");
			else
				msg.append("Anno di riferimento ");
			msg.append(rl.getAnnoRif());
			p1.add(new Phrase(msg.toString()));
		}

		// Debit and credit follow the shared rule: each line appears only for a value above zero.
		long importo = Long.parseLong(rl.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski ");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(rl.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov ");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one regions-section row; the first row of a payment also gets a blank line and the
	 * SezReg bookmark. Region and tax code are always printed.
	 */
	private void stampaRigaRegioni(Document document, PdfOutline root,
			int progPagamento, int progRowR, RigaRegioni rr, F24Printer.Lingua lingua) throws DocumentException {

		// Intestazione tabella
		if (progRowR == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezReg".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT REGIONEN";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK DEŽELE";
			else
				bookmarkLabel = "SEZIONE REGIONI";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowR > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowR));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Kode der Region ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("šifra dežele ");
		else
			msg.append("Codice regione ");
		msg.append(rr.getCodRegione());
		p1.add(new Phrase(msg.toString()));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Gebührenkode ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra prispevka ");
		else
			msg.append("Codice Tributo ");
		msg.append(rr.getCodTributo());
		p1.add(new Phrase(msg.toString()));

		// Instalment and reference year are omitted when blank or all zeros.
		if (!rr.getRateazione().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ratenzahlung / Region / Prov. / Bez.m ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Obročno odplačevanje / dežela / pokrajina / mesec ");
			else
				msg.append("Rateazione / Regione / Provincia / Mese Rif. ");
			msg.append(rr.getRateazione());
			p1.add(new Phrase(msg.toString()));
		}

		if (!rr.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsjahr ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno leto ");
			else
				msg.append("Anno di riferimento ");
			msg.append(rr.getAnnoRif());
			p1.add(new Phrase(msg.toString()));
		}

		// Debit then credit, each printed only when above zero.
		long importo = Long.parseLong(rr.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski ");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(rr.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov ");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one INPS row; the first row of a payment also gets a blank line and the SezInps
	 * bookmark. Site and reason are always printed in Courier 10.
	 */
	private void stampaRigaInps(Document document, PdfOutline root,
			int progPagamento, int progRowI, RigaInps ri, F24Printer.Lingua lingua) throws DocumentException {
		// Intestazione tabella
		if (progRowI == 1) {
			document.add(new Paragraph(new Chunk("\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezInps".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT INPS";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK INPS";
			else
				bookmarkLabel = "SEZIONE INPS";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel)
					.setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true),
					bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowI > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowI));
		Paragraph p1 = new	Paragraph(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Kode des Sitzes ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("šifra sedeža ");
		else
			msg.append("Codice sede ");
		msg.append(ri.getCodSede());
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Verwendungszweck des Beitrags ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Namen prispevka ");
		else
			msg.append("Causale contributo ");
		msg.append(ri.getCausale());
		p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));

		// Printed only when the registration number has text after trimming.
		if (!ri.getMatricola().trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Seriennummer INPS / Kode INPS / Unternehmensfiliale ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Namen prispevka ");
			else
				msg.append("Matricola INPS / Codice INPS / Filiale Azienda ");
			msg.append(ri.getMatricola());
			p1.add(new Chunk(msg.toString(), FontFactory.getFont("Courier", 10)));
		}
		// Period bounds are omitted when blank or all zeros.
		if (!ri.getRifDa().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsperiode von ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno obdobje od ");
			else
				msg.append("Periodo di riferimento da ");
			msg.append(ri.getRifDa());
			p1.add(new Phrase(msg.toString()));
		}
		if (!ri.getRifA().replaceAll("[0]", "").trim().isEmpty()) {			
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsperiode bis ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno obdobje do ");
			else
				msg.append("Periodo di riferimento a ");
			msg.append(ri.getRifA());
			p1.add(new Phrase(msg.toString()));
		}

		// Debit then credit, each printed only when above zero; both texts must parse as long.
		long importo = Long.parseLong(ri.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski ");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(ri.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov ");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	/**
	 * Writes one erario-section row; the first row of a payment also gets a blank line and the
	 * SezEra bookmark. This is the first section written for a payment.
	 */
	private void stampaRigaErario(Document document, PdfOutline root,
			int progPagamento, int progRowE, RigaErario re, F24Printer.Lingua lingua) throws DocumentException {

		// Intestazione tabella
		if (progRowE == 1) {
			document.add(new Paragraph(new Chunk(
					"\n",
					FontFactory.getFont(FontFactory.COURIER, 10))));
			String bName = "SezEra".concat(Integer.toString(progPagamento));
			String bookmarkLabel = "";
			if (lingua == F24Printer.Lingua.TEDESCO)
				bookmarkLabel = "ABSCHNITT STAATSKASSE";
			else if (lingua == F24Printer.Lingua.SLOVENO)
				bookmarkLabel = "ODDELEK DAVČNEGA ORGANA";
			else
				bookmarkLabel = "SEZIONE ERARIO";
			List bookmarks = new List();
			bookmarks.add(new ListItem(new Chunk(bookmarkLabel).setLocalDestination(bName)));
			document.add(bookmarks);
			new PdfOutline(root, PdfAction.gotoLocalPage(bName, true), bookmarkLabel);
		}

		// dettaglio
		StringBuilder msg = new StringBuilder(progRowE > 1 ? "\n" : "");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Zeilennummer ");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Številka vrstice ");
		else
			msg.append("Riga numero ");
		msg.append(Integer.toString(progRowE));
		Paragraph p1 = new Paragraph(new Chunk(msg.toString(), FontFactory
				.getFont("Courier", 10)));

		// Office and act are optional: the office is skipped when blank, the act also when made
		// only of zeros.
		if (!re.getCodUffFinanziario().trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Kode der Dienststelle ");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra urad");
			else
				msg.append("Codice Ufficio ");
			msg.append(re.getCodUffFinanziario());
			p1.add(new Phrase(msg.toString()));
		}

		if (!re.getCodAtto().replaceAll("[0]", "").trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Aktennummer");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("šifra dokumenta");
			else
				msg.append("Codice Atto ");
			msg.append(re.getCodAtto());
			p1.add(new Phrase(msg.toString()));
		}
		
		msg = new StringBuilder("\n");
		if (lingua == F24Printer.Lingua.TEDESCO)
			msg.append("Gebührenkode");
		else if (lingua == F24Printer.Lingua.SLOVENO)
			msg.append("Šifra prispevka");
		else
			msg.append("Codice Tributo ");
		msg.append(re.getCodTributo());
		p1.add(new Phrase(msg.toString()));

		// Instalment/region/province/month and year are omitted when blank or all zeros; the tax
		// code above is always printed.
		if (!re.getRatRegProv().replaceAll("[0]", "").trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ratenzahlung / Region / Prov. / Bez.m");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Obročno odplačevanje / dežela / pokrajina / mesec");
			else
				msg.append("Rateazione / Regione / Provincia / Mese Rif. ");
			msg.append(re.getRatRegProv());
			p1.add(new Phrase(msg.toString()));
		}

		if (!re.getAnnoRif().replaceAll("[0]", "").trim().isEmpty()) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Bezugsjahr");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("Referenčno leto");
			else
				msg.append("Anno di riferimento ");
			msg.append(re.getAnnoRif());
			p1.add(new Phrase(msg.toString()));
		}

		// Debit then credit, each printed only when above zero.
		long importo = Long.parseLong(re.getDebito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Gezahlte Debetbeträge");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("vplačani dolgovani zneski");
			else
				msg.append("Importo a debito versato ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}

		importo = Long.parseLong(re.getCredito());
		if (importo > 0) {
			msg = new StringBuilder("\n");
			if (lingua == F24Printer.Lingua.TEDESCO)
				msg.append("Ausgeglichene Guthabenbeträge");
			else if (lingua == F24Printer.Lingua.SLOVENO)
				msg.append("kompenzirani zneski dobropisov");
			else
				msg.append("Importi a credito compensati ");
			msg.append(Stringhe.formattaEuro(importo));
			msg.append(" euro");
			p1.add(new Phrase(msg.toString()));
		}
		
		document.add(p1);
	}

	// ####################################################################################
	// ####################################################################################
	@Override
	protected StringBuffer showValues(Vector<String> records) {
		// Builds a text listing of raw records, one boxed block per record, with lines ended by
		// CRLF and a blank line after each block. A null or empty vector gives an empty buffer.
		StringBuffer sb = new StringBuffer();
		if (records != null && !records.isEmpty()) {
			for (String record : records) {
				// Only records of exactly 1898 characters are listed. The first null or
				// other-length record ends the whole listing, returning the blocks built so far;
				// later records are not looked at.
				if (record != null && record.length() == 1898) {
					// Index 0 holds the record type and index 89 the model type; the latter only
					// matters for records that are neither A nor M.
					char tpRec = record.charAt(0);
					char tpMod = record.charAt(89);

					MyArrayList tabulato = new MyArrayList();
					Vector<StrField> fields = null;

					tabulato.add("********************************************************************************");

					// Any record type other than 'A' or 'M' is handled as a V record, and its
					// layout is picked by the model char; ' ' and '1' share a layout.
					if (tpRec == 'A') {
						tabulato.add("*   Dati relativi al record di test del file (record di tipo A)                *");
						fields = StruttureF24.getLstFieldsRecAC();
					} else if (tpRec == 'M') {
						tabulato.add("*   Dati contabili relativi al record di tipo M                                *");
						fields = StruttureF24.getLstFieldsRecMC();
					} else {
						tabulato.add("*   Dati contabili relativi al record di tipo V                                *");
						if (tpMod == ' ' || tpMod == '1')
							fields = StruttureF24.getLstFieldsRecV1Euro();
						if (tpMod == '2')
							fields = StruttureF24.getLstFieldsRecV2();
						if (tpMod == '3')
							fields = StruttureF24.getLstFieldsRecV3();
						if (tpMod == '4')
							fields = StruttureF24.getLstFieldsRecV4();
						if (tpMod == '5')
							fields = StruttureF24.getLstFieldsRecV5();
						if (tpMod == '8')
							fields = StruttureF24.getLstFieldsRecV8();
						if (tpMod == '9')
							fields = StruttureF24.getLstFieldsRecV9();
						if (tpMod == 'A')
							fields = StruttureF24.getLstFieldsRecVA();
						if (tpMod == 'B')
							fields = StruttureF24.getLstFieldsRecVB();
						if (tpMod == 'E')
							fields = StruttureF24.getLstFieldsRecVE();
						if (tpMod == 'F')
							fields = StruttureF24.getLstFieldsRecVF();
					}

					// A V record whose model char has no layout above stops the listing with an
					// unchecked exception naming both chars.
					if (fields == null) {
						throw new RuntimeException(
								"Struttura record sconosciuta. (TpRec='"
										+ tpRec + "' & TpMod='" + tpMod + "')");
					}
					tabulato.add("********************************************************************************");

					// Field numbers run from 1 in layout order; a section banner is written
					// whenever the section code differs from the previous field's, so fields are
					// expected to be grouped by section.
					int prField = 1;
					String oldSezione = "";
					for (StrField field : fields) {
						if (!oldSezione.equals(field.getSezione())) {
							tabulato.add("+-------------------------------------------------------------------------------");
							tabulato.addRows("+", 
									StruttureF24.getDescSezione(field
											.getSezione()));
							tabulato.add("+-------------------------------------------------------------------------------");
							oldSezione = field.getSezione();
						}

						// The label is cut or padded to 10 characters plus ':'. "#Campo 7  " is
						// already 10 long and gives "#Campo 7  :"; "#Campo 123  " is cut to
						// "#Campo 123:". The shortest form is 10 characters, so the cut cannot
						// fail.
						String label = "#Campo " + prField + "  ";
						label = label.substring(0, 10) + ":";
						// A field described as "Filler" in any letter case is listed as "Non
						// utilizzato".
						tabulato.addRows(label, field.getDescrizione().equalsIgnoreCase("Filler") ? "Non utilizzato" : field.getDescrizione());
						// Raw value taken with getInizio as a 0-based offset and getLunghezza as
						// length; the "->" label makes addRows frame it in angle brackets.
						tabulato.addRows("-> Valore =", record.substring(field.getInizio(), field.getInizio() + field.getLunghezza()));
						tabulato.add("");
						
						prField++;
					}

					tabulato.add("********************************************************************************");
					if (tpRec == 'A') {
						tabulato.add("* FINE - Dati relativi al record di test del file (record di tipo A)           *");
					} else if (tpRec == 'M') {
						tabulato.add("* FINE - Dati contabili relativi al record di tipo M                           *");
					} else {
						tabulato.add("* FINE - Dati contabili relativi al record di tipo V                           *");
					}
					tabulato.add("********************************************************************************");

					// Each 80-column line is followed by CRLF.
					for (String riga : tabulato) {
						sb = sb.append(riga + "\r\n");
					}
					sb = sb.append("\r\n");
				} else
					return sb;
			}
		} else
			return sb;

		return sb;
	}

	/**
	 * Prints the payment forms to out: for each payment with V records, one or more pages per V
	 * record, each a template page with the M and V record values drawn over it. A null language
	 * is refused before the document opens.
	 */
	@Override
	protected void printPdf(OutputStream out, int nCopie, F24Printer.Lingua lingua)
			throws Exception {
		if (lingua == null)
			throw new Exception("Lingua del Modello F24 non gestita!");

		Document document = new Document(PageSize.A4);
		PdfWriter docWriter = PdfWriter.getInstance(document, out);
		document.open();

		// Model char and credits-PA flag of the template loaded last. They start at '-' and false
		// so the first V record normally differs and loads a template, and they persist across
		// payments, so consecutive payments with the same model reuse the loaded reader.
		char oldModello = '-', newModello = '-';
		boolean oldIsCreditiPA = false, newIsCreditiPA = false;

		PdfReader reader = null; // carica PDF per il particolare modello tipo di pagamento
		int currentPage = 0; // contiene la pagina di output corrente

		PdfImportedPage page = null;
		PdfContentByte cb = null;

		for (int prRecM = 1; prRecM <= this.f24.getNumeroPagamenti(); prRecM++) {
			PagamentoF24 pagam = this.f24.getPagamento(prRecM);
			// Payments with no V record produce no page.
			if (pagam.getRecsV().size() == 0)
				continue;
			// gestione numero copie per pagina
			int numeroCopie = nCopie;
			// The payment's form type is taken from its first V record and steers copies, the VF
			// field hiding and the co-obligated layout for the whole payment.
			String tipoRecV = "V" + pagam.getTipoRecordV(1);

			// Reset per payment; only VA and VB payments are checked for public-administration
			// credits.
			newIsCreditiPA = false;
			if (tipoRecV.equals("VA") || tipoRecV.equals("VB")) {
				newIsCreditiPA = FactoryF24.isPagamentoConCreditiPA(pagam);
			}
			if (newIsCreditiPA) {
				numeroCopie = 1;
			}
			// A credits-PA payment or one whose displayed balance is "0,00" prints a single copy,
			// whatever nCopie asks for.
			if (pagam.getSaldoDisplay().equals("0,00") == true) { numeroCopie = 1; }
			
			// hardcoded: per il modello VF non si stampano sesso e data di nascita del contribuente
			if (tipoRecV.equals("VF")) {
				// These changes go into the shared field table; the Y positions are negated so
				// printFields skips the fields, and negated back once this payment has been printed.
				negaPrintYSessoDataNascita();
			}			
			// ---------------------------------------------------------------------
			
			// stampo pagina per ogni recV dela struttura
			int maxRecV = pagam.getNumRecV();
			for (int prRecV = 1; prRecV <= maxRecV; prRecV++) {
				// gestione stampa pagina/e
				newModello = pagam.getTipoRecordV(prRecV);

				// The template is reloaded when the model char or the credits-PA flag changes from
				// the previous V record, including a change across payments.
				if (newModello != oldModello || oldIsCreditiPA != newIsCreditiPA) {
					
					// identifico quale modello stampare e carico URL
					URL modelUrl = null;
					if (newIsCreditiPA) {
						modelUrl = getResource("F24Prog/Resources/ModF24CreditiPPAA.pdf");
					} else {
						modelUrl = getModelloPDF(newModello, lingua);
					}					
					
					// getResource returns null when the class loader cannot find the template;
					// that is logged and turned into an exception.
					if (modelUrl == null) {
						Logger.error("F24Printer: Riscontrato errore durante il caricamento del modello PDF.");
						throw new Exception(
								"Ricontrato un'errore grave durante il processo di stampa.");
					}
					
					// carico pdf
					reader = new PdfReader(modelUrl);
					
					// Recorded only after a successful load, so the next comparison is against the
					// template actually held by reader.
					oldModello = newModello;
					oldIsCreditiPA = newIsCreditiPA;
				}

				// traslo finoa mettermi all'altezza del formato
				StruttureF24.getStrField("MC", "COD_IDENTIFICATIVO").setPrintY(630); 
				// Reset to 630 before every page because the co-obligated VE branch below moves
				// these two shared fields to 653; without this reset a later payment would keep
				// the VE position.
				StruttureF24.getStrField("MC", "CF_COOBBLIGATO").setPrintY(630);

				// estraggo pagine dal modello e le stampo aggiungendo un
				// contenuto del record
				boolean pagCoOb = tipoRecV.equals("VE") || tipoRecV.equals("VF");
				// Ordinary forms print numeroCopie pages per V record; VE and VF print one page
				// per V record regardless of copies.
				if (pagCoOb == false) {
					for (int pag = 1; pag <= numeroCopie; pag++) {
						currentPage++;
						document.newPage();
						docWriter.setPageCount(currentPage);
						cb = docWriter.getDirectContent();
						// A single copy uses template page 3, or page 1 of the credits-PA
						// template; with several copies, copy n uses template page n, so nCopie 3
						// draws template pages 1, 2 and 3.
						if (numeroCopie == 1) { page = docWriter.getImportedPage(reader, oldIsCreditiPA ? 1 : 3); } else { page = docWriter.getImportedPage(reader, pag); }
						cb.addTemplate(page, 0, 0); // stampo modello
						
						cb.beginText();
						// With the FAC-SIMILE mark at y 60, the red warning lines are raised by 60
						// so they sit above it instead of over it.
						int shift = 0;
						if (!this.isControllato) {
							shift=60;
							cb.setColorFill(Color.LIGHT_GRAY);
							cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1252", false), 40); 
							cb.showTextAligned(PdfContentByte.ALIGN_LEFT,"FAC-SIMILE", 185, 60, 0);
						}

						// Red two-line warning for credits-PA or zero-balance payments, at y 60
						// and 30 plus the shift.
						if (oldIsCreditiPA || pagam.getSaldoDisplay().equals("0,00")) {
							cb.setColorFill(Color.RED);
							if (lingua == F24Printer.Lingua.TEDESCO) {
								// Slovene text contains characters outside Cp1252, so its warning
								// uses Cp1250; German fits in Cp1252 like the Italian one.
								cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1252", false), 16); 
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT,"Dieses Formular F24 kann ausschließlich über die Telematikdienste",50,60+shift,0);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "der Agentur (Entratel/Fisconline) übermittelt werden.",65,30+shift,0);
							} else if (lingua == F24Printer.Lingua.SLOVENO) {
								cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1250", false), 20);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Ta obrazec F24 lahko pošljete izključno preko",95,60+shift,0);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "telematskih storitev agencije (Entratel/Fisconline).",80,30+shift,0);
							} else {
								cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1252", false), 20);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "Il presente modello F24 può essere inviato esclusivamente",50,60+shift,0);
								cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "tramite i servizi telematici dell'Agenzia (Entratel/Fisconline)",40,30+shift,0);
							}
						}
						
						// The font is set to black Times-Bold 10 here, but printFields switches to
						// Courier-Bold at the size of the first field it draws.
						cb.setColorFill(Color.BLACK);
						cb.setFontAndSize(BaseFont.createFont("Times-Bold","Cp1252", false), 10); 
						// First pass draws the M record (prRecV 0) with the standard field list;
						// the second draws the current V record, using the credits-PA field list
						// when the template is the credits-PA one.
						printFields(0, cb, prRecM, 0, false); // stampo dati contabili
						printFields(0, cb, prRecM, prRecV, oldIsCreditiPA); // stampo dati contabili record V
						cb.endText();
					}
				} else { // CO-OBBLIGATI
					// Co-obligated forms: one page from template page 1 holding the same data
					// twice at two vertical offsets.
					currentPage++;
					document.newPage(); // nuova pagina
					docWriter.setPageCount(currentPage);
					cb = docWriter.getDirectContent();
					page = docWriter.getImportedPage(reader, 1);
					cb.addTemplate(page, 0, 0); // stampo modello
					cb.beginText();
					if (!this.isControllato) {
						cb.setColorFill(Color.LIGHT_GRAY);
						cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1252", false), 40); 
						cb.showTextAligned(PdfContentByte.ALIGN_LEFT, "FAC-SIMILE", 185, 60, 0);
					}
					cb.setColorFill(Color.BLACK);
					cb.setFontAndSize(BaseFont.createFont("Times-Bold", "Cp1252", false), 10); 
					int shift=0;
					
					// VE forms are drawn 12 points higher and the two M fields are moved from 630
					// to 653; the reset before the next page puts them back.
					if (tipoRecV.equals("VE")) {
						shift=12;
						StruttureF24.getStrField("MC", "COD_IDENTIFICATIVO").setPrintY(653); // traslo finoa mettermi all'altezza del formato
						StruttureF24.getStrField("MC", "CF_COOBBLIGATO").setPrintY(653); // traslo finoa mettermi all'altezza del formato
					}
					printFields(shift, cb, prRecM, 0, false);
					printFields(shift, cb, prRecM, prRecV, false);
					// Second copy of the data on the same page, 385 points lower (396 for VE,
					// which also undoes its upward shift of 12 so both copies keep the same
					// spacing).
					shift=-385;
					if (tipoRecV.equals("VE"))
						shift=-396;
					printFields(shift, cb, prRecM, 0,false);
					printFields(shift, cb, prRecM, prRecV, false);
					cb.endText();
				}
			}
			// Second negation for VF, putting sex and birth date back to positive Y before the
			// next payment.
			if (tipoRecV.equals("VF")) {
				negaPrintYSessoDataNascita();
			}
		}

		// Closing the document finishes the PDF written to out.
		document.close();
		docWriter = null;
		document = null;
	}

	/**
	 * Flips the sign of the print Y of the M record's sex and birth-date fields in the shared
	 * table; printFields skips fields whose Y is not positive. Calling it twice restores the first
	 * state, so calls must come in pairs.
	 */
	private static void negaPrintYSessoDataNascita() throws CtrlSysException {
		StrField sesso = StruttureF24.getStrField("MC", "CONTR_SESSO");
		StrField dataNascita = StruttureF24.getStrField("MC", "CONTR_DT_NASC");
		sesso.setPrintY(-sesso.getPrintY());
		dataNascita.setPrintY(-dataNascita.getPrintY());
	}

	/**
	 * Maps a V model char to a template on the classpath; 'A' and 'B' have separate Slovene and
	 * German templates. Any char not listed, including ' ', '1', '2' and '3', falls to the default
	 * template.
	 */
	private URL getModelloPDF(char tpMod, F24Printer.Lingua lingua) {
		// in base al tipo modello, se non hardcoded, mostro l'eICI
		if (tpMod == '4')
			return getResource("F24Prog/Resources/ModF24AeN.pdf");
		else if (tpMod == '5')
			return getResource("F24Prog/Resources/ModF24auto.pdf");
		else if (tpMod == '8')
			return getResource("F24Prog/Resources/ModF24ELID.pdf");
		else if (tpMod == '9')
			return getResource("F24Prog/Resources/ModF24A2012.pdf");
		else if (tpMod == 'A') {
			if (lingua == F24Printer.Lingua.SLOVENO)
				return getResource("F24Prog/Resources/ModF24IMU2013_SLO.pdf");
			else if (lingua == F24Printer.Lingua.TEDESCO)
				return getResource("F24Prog/Resources/ModF24IMU2013_TED.pdf");
			else
				return getResource("F24Prog/Resources/ModF24IMU2013.pdf");
		} else if (tpMod == 'B') {
			if (lingua == F24Printer.Lingua.SLOVENO)
				return getResource("F24Prog/Resources/ModF24Accise2013_SLO.pdf");
			else if (lingua == F24Printer.Lingua.TEDESCO)
				return getResource("F24Prog/Resources/ModF24Accise2013_TED.pdf");
			else
				return getResource("F24Prog/Resources/ModF24Accise2013.pdf");
		} else if (tpMod == 'E')
			return getResource("F24Prog/Resources/ModF24Semplificato.pdf");
		else if (tpMod == 'F')
			return getResource("F24Prog/Resources/ModF24Predeterminato.pdf");
		else
			return getResource("F24Prog/Resources/ModF24eICI.pdf");
	}

	/**
	 * Resolves a path through the current thread's context class loader; ClassLoader.getResource
	 * returns null when nothing is found, which callers must check.
	 */
	private URL getResource(String relativeFullPathName) {
		// A null path becomes "", and backslashes become forward slashes because class-loader
		// resource names use '/' separators.
		String relativePathName = relativeFullPathName == null ? "" : relativeFullPathName;
		if (relativePathName.indexOf("\\") > -1)
			relativePathName = relativePathName.replace('\\', '/');
		
		return Thread.currentThread().getContextClassLoader().getResource(relativePathName);
	}

	/**
	 * Draws the values of one record onto cb: the M record when prRecV is 0, otherwise V record
	 * prRecV of payment prRecM. y0 is added to each field's Y to shift the whole record
	 * vertically.
	 */
	private void printFields(int y0, PdfContentByte cb, int prRecM, int prRecV, boolean isCreditiPA) throws DocumentException,
			IOException, CtrlSysException {
		PagamentoF24 pagam = this.f24.getPagamento(prRecM);
		// The credits-PA template has its own V field list; otherwise getFields picks the list for
		// the record.
		Vector<StrField> fields = isCreditiPA ? StruttureF24.getLstFieldsRecVA_PPAA() : getFields(prRecM, prRecV);
		// Empty for the M record; formatta receives it so it can format values by V type.
		String tipoRecV = prRecV > 0 ? "V"+pagam.getTipoRecordV(prRecV) : "";
		String record = prRecV > 0 ? pagam.getRecV(prRecV) : pagam.getRecM();
		float oldFontSize = 0.0f;
		for (StrField strField : fields) {
			String valore = "";
			// A field is drawn only when its print Y is positive, which is how
			// negaPrintYSessoDataNascita hides fields.
			if (strField.getPrintY() > 0) {
				valore = record.substring(strField.getInizio(), strField.getInizio()+ strField.getLunghezza());
				valore = formatta(tipoRecV, strField.getCodice(), valore, strField.getLunghezza(), strField.getPrintFormat(), prRecM, prRecV);
				// Blank formatted values are not drawn and do not change the font.
				if (valore.trim().length() > 0) {
					float fs = strField.getPrintFontSize();
					// Amount fields whose formatted text is longer than the field and over 15
					// characters after trimming drop to font size 7 and keep the last 20
					// characters after prefixing 5 spaces. A 17-character value becomes 22 long
					// and keeps its last 20, so it gets 3 leading spaces.
					if ((strField.getPrintFormat().equalsIgnoreCase("IM") || strField.getPrintFormat().equalsIgnoreCase("SALDO")) && valore.length() > strField.getLunghezza()) {
						if (valore.trim().length() > 15) {
							fs = 7.0f;
							valore = "     "+valore;
							valore = valore.substring(valore.length()-20);
						}
					}
					// On the credits-PA form, fields whose code starts with "E_R" and ends with
					// "_C2" use font size 6.8.
					if (isCreditiPA && strField.getCodice().startsWith("E_R") && strField.getCodice().endsWith("_C2")) {
						fs = 6.8f;
					}
					// The font is set only when the size changes; oldFontSize starts at 0, so the
					// first drawn field always sets Courier-Bold.
					if (oldFontSize != fs) {
						cb.setFontAndSize(BaseFont.createFont("Courier-Bold", "Cp1252", false), fs); 
						oldFontSize = fs;
					}
					// Left-aligned at the field's X, with Y moved by y0; the value is not clipped
					// to the form box.
					cb.showTextAligned(PdfContentByte.ALIGN_LEFT, valore, strField.getPrintX(),	y0 + strField.getPrintY(), 0);
				}
			}
		}
	}
}
