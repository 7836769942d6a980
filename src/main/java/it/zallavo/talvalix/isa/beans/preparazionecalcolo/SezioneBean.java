package it.zallavo.talvalix.isa.beans.preparazionecalcolo;

/**
 * Sezione di un quadro: un titolo e la lista delle sue variabili.
 */
public class SezioneBean extends AggregazioneBean {
	String titoloSezione;

	public String getTitoloSezione() {
		return titoloSezione;
	}
	public void setTitoloSezione(String titoloSezione) {
		this.titoloSezione = titoloSezione;
	}

	@Override
	public String toString() {
		// listaVariabili is inherited from AggregazioneBean.
		return "SezioneBean [titoloSezione=" + titoloSezione + ", listaVariabili=" + listaVariabili + "]";
	}
}
