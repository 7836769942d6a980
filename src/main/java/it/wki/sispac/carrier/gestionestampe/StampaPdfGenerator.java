/*
 * All the work happens in the constructor. It reads the job as ISO-8859-1, takes the header and
 * then successive RecordBatch objects from CarrierUtils until one is null, and writes every page
 * through a single Document/PdfWriter pair into pdfFile. printTemplate renders one template and
 * returns the number of pages it added. The outcome goes into result's esitoElaborazione; only
 * DocumentException propagates.
 */
package it.wki.sispac.carrier.gestionestampe;

import it.wki.sispac.carrier.gestionestampe.pdf.PdfAttachment;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.gestionestampe.support.HeaderRecord;
import it.wki.sispac.carrier.gestionestampe.support.RecordBatch;
import it.wki.sispac.carrier.xml.carrieroutput.GestioneStampaResultType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.logging.Logger;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Stampa un job di stampa in PDF: per ogni blocco del job si riproducono le pagine del modello
 * PDF indicato e su ciascuna si scrivono i campi (titolo e valore) che la tabella di mappatura
 * assegna a quella pagina, tante volte quante le copie richieste. Nella versione dimostrativa
 * ogni pagina porta la scritta FAC-SIMILE.
 */
public class StampaPdfGenerator {

	private static final Logger LOGGER = Logger.getLogger(StampaPdfGenerator.class.getName());

	private static final float MARGIN = 40f;
	private static final float LINE = 14f;

	public StampaPdfGenerator(String jobFile, String pdfFile, Boolean pdfDemo, GestioneStampaResultType result)
			throws DocumentException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(jobFile), "ISO-8859-1"))) {
			HeaderRecord header = CarrierUtils.readHeader(reader);
			// An empty job stops here, before the output stream is opened, so no PDF file is
			// created.
			if (header == null) {
				result.setEsitoElaborazione("Il job di stampa e' vuoto");
				return;
			}
			Document document = new Document(PageSize.A4);
			PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
			document.open();
			BaseFont font = BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED);
			int pages = 0;
			RecordBatch batch;
			while ((batch = CarrierUtils.readRecords(reader)) != null) {
				for (String template : batch.getFileNames()) {
					pages += printTemplate(document, writer, font, template, batch, Boolean.TRUE.equals(pdfDemo));
				}
			}
			// iText refuses to close a document with no pages, so one empty page is forced when no
			// batch printed anything.
			if (pages == 0) {
				document.newPage();
				writer.setPageEmpty(false);
			}
			document.close();
			LOGGER.fine("Stampate " + pages + " pagine in " + pdfFile);
			result.setEsitoElaborazione("OK");
		} catch (IOException e) {
			result.setEsitoElaborazione("Errore nella lettura del job di stampa: " + e.getMessage());
		}
	}

	private static int printTemplate(Document document, PdfWriter writer, BaseFont font, String template,
			RecordBatch batch, boolean demo) throws IOException, DocumentException {
		// A template path that is not an existing file still prints as one A4 page with only the
		// field text and no imported background.
		PdfReader reader = new File(template).isFile() ? new PdfReader(template) : null;
		int count = reader == null ? 1 : reader.getNumberOfPages();
		int printed = 0;
		for (int page = 1; page <= count; page++) {
			// A page's copies are the largest copies value among attachments at that position, at
			// least 1. For example, page 2 attachments with 1 and 3 copies print page 2 three
			// times.
			int copies = 1;
			for (PdfAttachment a : batch.getAttachments()) {
				if (a.getPosition() == page) {
					copies = Math.max(copies, a.getCopies());
				}
			}
			for (int copy = 0; copy < copies; copy++) {
				Rectangle size = reader == null ? PageSize.A4 : reader.getPageSizeWithRotation(page);
				// The size must be set before newPage, because it applies to the page that newPage
				// opens.
				document.setPageSize(size);
				document.newPage();
				PdfContentByte cb = writer.getDirectContent();
				if (reader != null) {
					cb.addTemplate(writer.getImportedPage(reader, page), 0, 0);
				}
				// Text starts MARGIN below the top edge and drops LINE points per field; on A4
				// (842 high) the lines fall at 802, 788 and so on.
				float y = size.getHeight() - MARGIN;
				cb.beginText();
				cb.setFontAndSize(font, 10);
				// The same attachment list is used for every template in the batch, matched only
				// by page number.
				for (PdfAttachment a : batch.getAttachments()) {
					if (a.getPosition() == page) {
						cb.showTextAligned(Element.ALIGN_LEFT, a.getTitle() + ": " + a.getSource(), MARGIN, y, 0);
						y -= LINE;
					}
				}
				cb.endText();
				// Drawn after the fields, so the grey 45-degree text lies over them, centred on
				// the page.
				if (demo) {
					PdfContentByte over = writer.getDirectContent();
					over.beginText();
					over.setFontAndSize(font, 60);
					over.setGrayFill(0.75f);
					over.showTextAligned(Element.ALIGN_CENTER, "FAC-SIMILE", size.getWidth() / 2, size.getHeight() / 2, 45);
					over.endText();
				}
				// Marks the page as having content so that it is kept even without a template or
				// field text.
				writer.setPageEmpty(false);
				printed++;
			}
		}
		return printed;
	}
}
