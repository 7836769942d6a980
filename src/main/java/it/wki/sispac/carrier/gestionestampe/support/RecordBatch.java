package it.wki.sispac.carrier.gestionestampe.support;

import it.wki.sispac.carrier.gestionestampe.pdf.PdfAttachment;

import java.util.ArrayList;
import java.util.List;

/**
 * Blocco di un job di stampa: i PDF modello da stampare e le pagine (allegati) richieste.
 */
public class RecordBatch {

	private final List<String> fileNames = new ArrayList<String>();
	/**
	 * Not final: setAttachments swaps the list object, so a list obtained earlier from
	 * getAttachments no longer reflects the batch.
	 */
	private List<PdfAttachment> attachments = new ArrayList<PdfAttachment>();

	public void addFileName(String fileName) {
		fileNames.add(fileName);
	}

	public List<String> getFileNames() {
		return fileNames;
	}

	public List<PdfAttachment> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<PdfAttachment> attachments) {
		this.attachments = attachments;
	}
}
