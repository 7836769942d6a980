/*
 * Holds two BigDecimal maps keyed by Integer year, one for ricavi and one for valagg, with
 * accessors only.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class RicaviValaggRapOutputBean {

	/**
	 * Both maps are empty HashMaps once construction ends. This one is created in the constructor
	 * and the other at its declaration, which has the same effect because field initialisers run
	 * before the constructor body. The getters return the live maps.
	 */
	Map<Integer,BigDecimal> mappaRicaviPerAnno;
	Map<Integer,BigDecimal> mappaValaggPerAnno = new HashMap<Integer,BigDecimal>();
	
	
	public RicaviValaggRapOutputBean() {
		mappaRicaviPerAnno = new HashMap<Integer,BigDecimal>();
	}
	
	
	public Map<Integer,BigDecimal> getMappaRicaviPerAnno() {
		return mappaRicaviPerAnno;
	}
	public void setMappaRicaviPerAnno(Map<Integer,BigDecimal> mappaRicaviPerAnno) {
		this.mappaRicaviPerAnno = mappaRicaviPerAnno;
	}
	public Map<Integer,BigDecimal> getMappaValaggPerAnno() {
		return mappaValaggPerAnno;
	}
	public void setMappaValaggPerAnno(Map<Integer,BigDecimal> mappaValaggPerAnno) {
		this.mappaValaggPerAnno = mappaValaggPerAnno;
	}
	
	
	
	
}
