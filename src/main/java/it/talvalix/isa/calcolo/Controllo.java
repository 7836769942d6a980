package it.talvalix.isa.calcolo;

/**
 * Un controllo del calcolo: una condizione SAS che, se vera, segnala l'errore descritto.
 */
public class Controllo {

	private String formula;
	private String descrizione;

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getDescrizione() {
		return descrizione;
	}

	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
}
