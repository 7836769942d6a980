package it.wki.sispac.carrier.gestionestampe.pdf;

/**
 * Pagina da stampare: titolo e codice dalla mappatura, pagina del modello, se e' un allegato
 * (codici da 9000), il modello PDF di provenienza e le copie.
 */
public class PdfAttachment {

	private final String title;
	private final String code;
	private final int position;
	private final boolean attachment;
	private final String source;
	private final int copies;

	/**
	 * Values are kept as given; the attachment flag is passed in and is not derived from the code
	 * range here.
	 */
	public PdfAttachment(String title, String code, int position, boolean attachment, String source, int copies) {
		this.title = title;
		this.code = code;
		this.position = position;
		this.attachment = attachment;
		this.source = source;
		this.copies = copies;
	}

	public String getTitle() {
		return title;
	}

	public String getCode() {
		return code;
	}

	public int getPosition() {
		return position;
	}

	public boolean isAttachment() {
		return attachment;
	}

	public String getSource() {
		return source;
	}

	public int getCopies() {
		return copies;
	}
}
