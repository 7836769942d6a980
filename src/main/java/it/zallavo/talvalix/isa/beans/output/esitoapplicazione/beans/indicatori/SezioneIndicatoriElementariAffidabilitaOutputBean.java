/*
 * Holds a titled section of elementary reliability indicators as a flat list, and renders the
 * title and every indicator into one debug string.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.util.ArrayList;
import java.util.List;

public class SezioneIndicatoriElementariAffidabilitaOutputBean {
	
	String titoloSezione;
	// Lista di indicatori da rappresentare in forma tabellare
	List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilita = new ArrayList<IndicatoreAffidabilitaOutputBean>();

	public String getTitoloSezione() {
		return titoloSezione;
	}

	public void setTitoloSezione(String titoloSezione) {
		this.titoloSezione = titoloSezione;
	}

	/**
	 * Returns the live list, so callers append indicators to it directly; it starts empty, and the
	 * setter replaces it with the caller's list instead of copying it.
	 */
	public List<IndicatoreAffidabilitaOutputBean> getListaIndicatoriAffidabilita() {
		return listaIndicatoriAffidabilita;
	}

	public void setListaIndicatoriAffidabilita(List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilita) {
		this.listaIndicatoriAffidabilita = listaIndicatoriAffidabilita;
	}

	private String toStringListaIndicatoriAffidabilita(){
		StringBuffer sb = new StringBuffer ("listaIndicatoriAffidabilita [");
		for (IndicatoreAffidabilitaOutputBean ind : listaIndicatoriAffidabilita){
			sb.append(ind.toString());
		}
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * Indicators are appended back to back after the title; with title "S" and no indicators the
	 * result is "SezioneIndicatoriElementariAffidabilitaOutputBean [ titolo=
	 * SlistaIndicatoriAffidabilita []".
	 */
	@Override
	public String toString() {
		return "SezioneIndicatoriElementariAffidabilitaOutputBean [ "
				+ "titolo= " + titoloSezione
				+ toStringListaIndicatoriAffidabilita();
	}

	
}
