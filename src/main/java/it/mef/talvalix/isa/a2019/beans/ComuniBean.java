/*
 * Carries one municipality as four plain strings: its cadastral code, its name, and the codes of
 * its province and its region.
 */
package it.mef.talvalix.isa.a2019.beans;

/**
 * Comune: codice catastale, nome, provincia e regione di appartenenza.
 */
public class ComuniBean {

	private String codiceCatastale;
	private String nome;
	/**
	 * Province and region are kept only as codes, not as ProvincieBean or RegioniBean objects, so
	 * linking them means matching these strings against those codes.
	 */
	private String codiceProvincia;
	private String codiceRegione;

	public String getCodiceCatastale() {
		return codiceCatastale;
	}

	public void setCodiceCatastale(String codiceCatastale) {
		this.codiceCatastale = codiceCatastale;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getCodiceProvincia() {
		return codiceProvincia;
	}

	public void setCodiceProvincia(String codiceProvincia) {
		this.codiceProvincia = codiceProvincia;
	}

	public String getCodiceRegione() {
		return codiceRegione;
	}

	public void setCodiceRegione(String codiceRegione) {
		this.codiceRegione = codiceRegione;
	}
}
