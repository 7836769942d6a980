/*
 * Stand-in for the printing library the ISA application links (packages common, exception, model,
 * svc, tipologiastampe.impl), which is not available: written from its callers in
 * it.mef.talvalix.isa.a2019.services.impl.StampaServiceImpl. It prints the position as a plain
 * PDF (iText): key, outcome score and every field with its value.
 */
package model;

import com.lowagie.text.Document;

/** The PDF document being written; the caller closes it. */
public class ScatolaCinese {

	private final Document myDocument;

	public ScatolaCinese(Document myDocument) {
		this.myDocument = myDocument;
	}

	public Document getMyDocument() {
		return myDocument;
	}
}
