/*
 * Top-level container for the rap output. It groups the synthetic index bean, the per-year
 * ricavi/valagg bean and the indicator table, plus lists of indicator details grouped under
 * Integer keys. It has only accessors; callers fill each part through its setter, or, for the map,
 * through the live map the getter returns.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans;

import it.zallavo.talvalix.isa.beans.output.rap.beans.tabellaindicatori.TabellaIndicatoriRapOutputBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RapOutputBean {


	
	
	/**
	 * These three parts start as null, so a reader must check them or make sure they were set
	 * first.
	 */
	IndiceSintenticoAffidabilitaRapOutputBean indiceSintenticoAffidabilitaRapOutputBean;
	RicaviValaggRapOutputBean ricaviValaggRapOutputBean;
	TabellaIndicatoriRapOutputBean tabellaIndicatoriRapOutputBean;
	
	
	/**
	 * Starts as an empty HashMap, with one list of indicator details for each Integer key. The
	 * getter returns this map itself, so callers can put lists into it directly.
	 */
	Map<Integer,List<DettaglioIndicatoriRapOutputBean>> listaDettaglioIndicatoriRapOutputBeanPeriodoImposta = new HashMap<>();
	
	
	
	
	
	
	public IndiceSintenticoAffidabilitaRapOutputBean getIndiceSintenticoAffidabilitaRapOutputBean() {
		return indiceSintenticoAffidabilitaRapOutputBean;
	}
	public void setIndiceSintenticoAffidabilitaRapOutputBean(
			IndiceSintenticoAffidabilitaRapOutputBean indiceSintenticoAffidabilitaRapOutputBean) {
		this.indiceSintenticoAffidabilitaRapOutputBean = indiceSintenticoAffidabilitaRapOutputBean;
	}
	public RicaviValaggRapOutputBean getRicaviValaggRapOutputBean() {
		return ricaviValaggRapOutputBean;
	}
	public void setRicaviValaggRapOutputBean(RicaviValaggRapOutputBean ricaviValaggRapOutputBean) {
		this.ricaviValaggRapOutputBean = ricaviValaggRapOutputBean;
	}
	public TabellaIndicatoriRapOutputBean getTabellaIndicatoriRapOutputBean() {
		return tabellaIndicatoriRapOutputBean;
	}
	public void setTabellaIndicatoriRapOutputBean(TabellaIndicatoriRapOutputBean tabellaIndicatoriRapOutputBean) {
		this.tabellaIndicatoriRapOutputBean = tabellaIndicatoriRapOutputBean;
	}
	public Map<Integer, List<DettaglioIndicatoriRapOutputBean>> getListaDettaglioIndicatoriRapOutputBeanPeriodoImposta() {
		return listaDettaglioIndicatoriRapOutputBeanPeriodoImposta;
	}
	/**
	 * Replaces the whole map with the caller's instance. If null is passed, the getter then
	 * returns null.
	 */
	public void setListaDettaglioIndicatoriRapOutputBeanPeriodoImposta(
			Map<Integer, List<DettaglioIndicatoriRapOutputBean>> listaDettaglioIndicatoriRapOutputBeanPeriodoImposta) {
		this.listaDettaglioIndicatoriRapOutputBeanPeriodoImposta = listaDettaglioIndicatoriRapOutputBeanPeriodoImposta;
	}
	
	
}
