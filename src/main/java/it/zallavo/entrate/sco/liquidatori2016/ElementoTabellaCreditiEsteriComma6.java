/*
 * Holds one row of a foreign-credit table: an array of amounts plus a controlled entity's name and
 * identifier, with plain getters and setters.
 */
package it.zallavo.entrate.sco.liquidatori2016;

public class ElementoTabellaCreditiEsteriComma6 {
	long valori[];
	String denominazione_controllata;
	String cod_identificativo_controllata;
	
	
	/**
	 * The array is stored as given, not copied, so later changes made by the caller show through
	 * getValori.
	 */
	public ElementoTabellaCreditiEsteriComma6(long[] valori, String denominazione_controllata, String cod_identificativo_controllata) {
		super();
		this.valori = valori;
		this.denominazione_controllata = denominazione_controllata;
		this.cod_identificativo_controllata = cod_identificativo_controllata;
	}
	public long[] getValori() {
		return valori;
	}
	public void setValori(long valori[]) {
		this.valori = valori;
	}
	public String getDenominazione_controllata() {
		return denominazione_controllata;
	}
	public void setDenominazione_controllata(String denominazione_controllata) {
		this.denominazione_controllata = denominazione_controllata;
	}
	public String getCod_identificativo_controllata() {
		return cod_identificativo_controllata;
	}
	public void setCod_identificativo_controllata(String cod_identificativo_controllata) {
		this.cod_identificativo_controllata = cod_identificativo_controllata;
	}

}
