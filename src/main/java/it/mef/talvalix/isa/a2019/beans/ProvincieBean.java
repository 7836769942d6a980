/*
 * Describes one province by its code, abbreviation and name, with the list of its ComuniBean
 * entries.
 */
package it.mef.talvalix.isa.a2019.beans;

import java.util.List;

/**
 * Provincia: codice, sigla, nome e i suoi comuni.
 */
public class ProvincieBean {

	private String codice;
	private String sigla;
	private String nome;
	/**
	 * The list starts null, unlike the lists in the container classes; the setter keeps the given
	 * list itself, so later changes to that list show here.
	 */
	private List<ComuniBean> listaComuni;

	public String getCodice() {
		return codice;
	}

	public void setCodice(String codice) {
		this.codice = codice;
	}

	public String getSigla() {
		return sigla;
	}

	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public List<ComuniBean> getListaComuni() {
		return listaComuni;
	}

	public void setListaComuni(List<ComuniBean> listaComuni) {
		this.listaComuni = listaComuni;
	}
}
