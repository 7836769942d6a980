/*
 * Indicator table for the rap output. It holds a title, a list of Integer years, a list of
 * sections and a flat list of IndicatoreRapOutputBean. It has accessors only.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori;

import java.util.ArrayList;
import java.util.List;

public class TabellaIndicatoriRapOutputBean {
	
	String titoloSezione;
	/**
	 * elencoAnnualita is created in the constructor and the two lists below at their declarations,
	 * so all three are non-null and empty after construction. titoloSezione starts as null.
	 */
	List<Integer> elencoAnnualita;
	List<SezioneIndicatoriRapOutputBean> listaSezioni = new ArrayList<SezioneIndicatoriRapOutputBean>();
	List<IndicatoreRapOutputBean> listaIndicatori = new ArrayList<>();
	
	public TabellaIndicatoriRapOutputBean() {
		
		elencoAnnualita = new ArrayList<>();
	}
	
	
	public String getTitoloSezione() {
		return titoloSezione;
	}


	public void setTitoloSezione(String titoloSezione) {
		this.titoloSezione = titoloSezione;
	}


	/**
	 * Returns the live list, so callers can add sections to it without calling the setter.
	 */
	public List<SezioneIndicatoriRapOutputBean> getListaSezioni() {
		return listaSezioni;
	}


	public void setListaSezioni(List<SezioneIndicatoriRapOutputBean> listaSezioni) {
		this.listaSezioni = listaSezioni;
	}


	public List<IndicatoreRapOutputBean> getListaIndicatori() {
		return listaIndicatori;
	}


	public void setListaIndicatori(List<IndicatoreRapOutputBean> listaIndicatori) {
		this.listaIndicatori = listaIndicatori;
	}


	public List<Integer> getElencoAnnualita() {
		return elencoAnnualita;
	}


	public void setElencoAnnualita(List<Integer> elencoAnnualita) {
		this.elencoAnnualita = elencoAnnualita;
	}

	
	
	
	
}
