/*
 * Holds synthetic reliability index values as BigDecimal, one per Integer year key, plus one
 * overall value. It only stores and returns them.
 */
package it.zallavo.talvalix.isa.beans.output.rap.beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class IndiceSintenticoAffidabilitaRapOutputBean {
	
	/**
	 * Starts as an empty HashMap, so the getter is not null unless the setter is passed null.
	 * HashMap keeps no key order, so iterating over the years gives no fixed sequence. The getter
	 * and setter are named without the "mappa" prefix, so bean-style tools see the property as
	 * indiciSinteticiAffidabilitaPerAnno.
	 */
	Map<Integer,BigDecimal> mappaIndiciSinteticiAffidabilitaPerAnno = new HashMap<Integer,BigDecimal>();
	BigDecimal indiceSinteticoAffidabilitaComplessivo;
	
	
	public Map<Integer,BigDecimal> getIndiciSinteticiAffidabilitaPerAnno() {
		return mappaIndiciSinteticiAffidabilitaPerAnno;
	}
	public void setIndiciSinteticiAffidabilitaPerAnno(Map<Integer,BigDecimal> indiciSinteticiAffidabilitaPerAnno) {
		this.mappaIndiciSinteticiAffidabilitaPerAnno = indiciSinteticiAffidabilitaPerAnno;
	}
	public BigDecimal getIndiceSinteticoAffidabilitaComplessivo() {
		return indiceSinteticoAffidabilitaComplessivo;
	}
	public void setIndiceSinteticoAffidabilitaComplessivo(BigDecimal indiceSinteticoAffidabilitaComplessivo) {
		this.indiceSinteticoAffidabilitaComplessivo = indiceSinteticoAffidabilitaComplessivo;
	}
	
	
	
}
