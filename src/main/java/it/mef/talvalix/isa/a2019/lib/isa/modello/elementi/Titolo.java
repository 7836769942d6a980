package it.mef.talvalix.isa.a2019.lib.isa.modello.elementi;

/**
 * Titolo di un quadro o di una sezione.
 */
public class Titolo extends AElementiBase {

	/**
	 * The only content; id and style come from the base.
	 */
	private String testo;

	public String getTesto() {
		return testo;
	}

	public void setTesto(String testo) {
		this.testo = testo;
	}
}
