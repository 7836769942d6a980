/*
 * Holds one ISA model entry: ISA code, activity code, income type and description as strings, plus
 * the boolean doppioReddito. It has getters, setters and a toString that lists all five fields.
 */
package it.mef.talvalix.isa.a2019.beans;

public class ModelliIsaBean {

	private String codiceIsa;
	private String codiceAttivita;
	private String tipoReddito;
	private String descrizione;
	/**
	 * Primitive boolean, so it starts as false and can never be null, unlike the string fields
	 * beside it.
	 */
	private boolean doppioReddito;

	public String getCodiceIsa() {
		return codiceIsa;
	}
	public void setCodiceIsa(String codiceIsa) {
		this.codiceIsa = codiceIsa;
	}
	public String getCodiceAttivita() {
		return codiceAttivita;
	}
	public void setCodiceAttivita(String codiceAttivita) {
		this.codiceAttivita = codiceAttivita;
	}
	public String getTipoReddito() {
		return tipoReddito;
	}
	public void setTipoReddito(String tipoReddito) {
		this.tipoReddito = tipoReddito;
	}
	public String getDescrizione() {
		return descrizione;
	}
	public void setDescrizione(String descrizione) {
		this.descrizione = descrizione;
	}
	public boolean getDoppioReddito() {
		return doppioReddito;
	}
	/**
	 * Accepts only true or false, so a caller holding a Boolean must resolve null before calling.
	 */
	public void setDoppioReddito(boolean doppioReddito) {
		this.doppioReddito = doppioReddito;
	}
	
	
	


	@Override
	public String toString() {
		return "ModelliIsaBean [codiceIsa=" + codiceIsa + ", codiceAttivita=" + codiceAttivita + ", tipoReddito="
				+ tipoReddito + ", descrizione=" + descrizione + ", doppioReddito=" + doppioReddito + "]";
	}
	
	
	
	
	
	
	
	
}
