package it.wki.sispac.carrier.gestionestampe.mapping;

/**
 * Riga di una tabella di mappatura (.tab/.tco): codice del job, titolo, pagina del modello PDF e
 * numero di copie.
 */
public class MappingEntry {

	private final String code;
	private final String title;
	private final int position;
	private final int copies;

	/**
	 * Values are stored as given; MappingTable supplies 1 for position and copies when a row
	 * leaves those columns out.
	 */
	public MappingEntry(String code, String title, int position, int copies) {
		this.code = code;
		this.title = title;
		this.position = position;
		this.copies = copies;
	}

	public String getCode() {
		return code;
	}

	public String getTitle() {
		return title;
	}

	public int getPosition() {
		return position;
	}

	public int getCopies() {
		return copies;
	}
}
