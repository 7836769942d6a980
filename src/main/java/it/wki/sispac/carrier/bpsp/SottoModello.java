package it.wki.sispac.carrier.bpsp;

/**
 * Sottomodello del documento e il suo modello (campi SMO. e MOD. del file .ind).
 */
public class SottoModello {

	/**
	 * Only the id is marked mandatory. The nested modello may be absent, and getIdModello then
	 * returns null.
	 */
	@IndField(code = "SMO.id", mandatory = true)
	private String id;
	@IndField(code = "SMO.descrizione")
	private String descrizione;
	@IndObject
	private Modello modello;

	public String getId() {
		return id;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public Modello getModello() {
		return modello;
	}

	/** Id del modello, null se il file .ind non lo indica. */
	public String getIdModello() {
		return modello == null ? null : modello.getId();
	}

	/**
	 * Overwrites all three fields and returns this, so the factory can build and return the object
	 * in one expression.
	 */
	SottoModello with(String id, String descrizione, Modello modello) {
		this.id = id;
		this.descrizione = descrizione;
		this.modello = modello;
		return this;
	}
}
