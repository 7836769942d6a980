package it.mef.talvalix.isa.a2019.services.precalcolate;

import java.util.Map;

/**
 * Dati precalcolati di un contribuente per un modello ISA: codice fiscale, tipo reddito, codice
 * del modello e valori per codice campo.
 */
public class PrecalcolataBean {

	private String codiceFiscale;
	private String tipoReddito;
	private String codiceModello;
	/**
	 * Filled by Gson as a plain map: JSON numbers arrive as Double, and a missing elementi leaves
	 * this null.
	 */
	private Map<String, Object> elementi;

	public String getCodiceFiscale() {
		return codiceFiscale;
	}
	public void setCodiceFiscale(String codiceFiscale) {
		this.codiceFiscale = codiceFiscale;
	}
	public String getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	public String getCodiceModello() {
		return codiceModello;
	}
	public void setCodiceModello(String codiceModello) {
		this.codiceModello = codiceModello;
	}
	public Map<String, Object> getElementi() {
		return elementi;
	}
	public void setElementi(Map<String, Object> elementi) {
		this.elementi = elementi;
	}
}
