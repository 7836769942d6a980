/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package svc;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import exception.StampaStudioCompletoException;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import model.ChiavePosizione;
import model.Contesto;
import model.IDatiStampa;
import model.IPdfDaStampare;
import model.ScatolaCinese;

import java.io.OutputStream;
import java.util.Map;

public class StampaModelloSvc {

	private final Contesto contesto;

	public StampaModelloSvc(Contesto contesto) {
		this.contesto = contesto;
	}

	/**
	 * Writes the PDF to os: title, key, ISA score when the outcome is given, then a table of the
	 * fields. The document is left open for the caller to close.
	 */
	public ScatolaCinese getPdf(OutputStream os, ChiavePosizione chiave, Map<String, String> campi, IPdfDaStampare pdf,
			IDatiStampa datiStampa) throws StampaStudioCompletoException {
		Document document = new Document();
		try {
			PdfWriter.getInstance(document, os);
			document.open();
			document.add(new Paragraph(pdf.getTitolo()));
			document.add(new Paragraph("ISA " + chiave.getCodiceModello() + " - anno " + chiave.getAnno() + " - "
					+ chiave.getCodiceFiscale() + " (" + contesto.getApplicazione() + ")"));
			EsitoOutputBean esito = datiStampa.getEsitoOutputBean();
			if (esito != null && esito.getQuadroIndicatoreSintetico() != null && esito.getQuadroIndicatoreSintetico().getISA() != null) {
				document.add(new Paragraph("Punteggio ISA: " + esito.getQuadroIndicatoreSintetico().getISA().getPunteggioString()));
			}
			PdfPTable tabella = new PdfPTable(2);
			for (Map.Entry<String, String> campo : campi.entrySet()) {
				tabella.addCell(campo.getKey());
				tabella.addCell(campo.getValue());
			}
			document.add(tabella);
		} catch (DocumentException e) {
			throw new StampaStudioCompletoException("Errore nella scrittura del PDF", e);
		}
		return new ScatolaCinese(document);
	}
}
