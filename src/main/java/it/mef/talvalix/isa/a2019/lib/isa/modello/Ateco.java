package it.mef.talvalix.isa.a2019.lib.isa.modello;

/**
 * Codice attivita' ateco a cui si applica il modello, con la sua descrizione.
 */
public class Ateco {

	private String codice;
	private String descrizione;

	/**
	 * Leaves both fields null; the two-argument constructor sets them together.
	 */
	public Ateco() {
	}

	public Ateco(String codice, String descrizione) {
		this.codice = codice;
		this.descrizione = descrizione;
	}

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
}
