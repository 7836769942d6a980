package it.wki.sispac.carrier.bpsp;

/**
 * Modello del documento: id, descrizione e gruppo (-1 se il file .ind non lo indica).
 */
public class Modello {

	@IndField(code = "MOD.id")
	private String id;
	@IndField(code = "MOD.descrizione")
	private String descrizione;
	@IndField(code = "MOD.gruppo")
	private int gruppo = -1;

	public String getId() {
		return id;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public int getGruppo() {
		return gruppo;
	}

	Modello with(String id, String descrizione, int gruppo) {
		this.id = id;
		this.descrizione = descrizione;
		this.gruppo = gruppo;
		return this;
	}
}
