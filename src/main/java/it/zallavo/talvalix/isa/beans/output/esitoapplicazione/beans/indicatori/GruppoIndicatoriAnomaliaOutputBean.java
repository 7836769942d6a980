/*
 * Holds one named group of anomaly indicator beans and renders the name and every indicator into
 * one debug string through toString, which delegates the list part to a private helper.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.util.ArrayList;
import java.util.List;

public class GruppoIndicatoriAnomaliaOutputBean {

	String nomeGruppo;
	
	// Lista di indicatori da rappresentare in forma tabellare
	List<IndicatoreAnomaliaOutputBean> listaIndicatoriAnomalia = new ArrayList<IndicatoreAnomaliaOutputBean>();


	

	public List<IndicatoreAnomaliaOutputBean> getListaIndicatoriAnomalia() {
		return listaIndicatoriAnomalia;
	}

	public void setListaIndicatoriAnomalia(List<IndicatoreAnomaliaOutputBean> listaIndicatoriAnomalia) {
		this.listaIndicatoriAnomalia = listaIndicatoriAnomalia;
	}

	public String getNomeGruppo() {
		return nomeGruppo;
	}

	public void setNomeGruppo(String nomeGruppo) {
		this.nomeGruppo = nomeGruppo;
	}

	/**
	 * Appends each indicator's toString back to back with no separator; the default empty list
	 * yields "listaIndicatoriAnomalia []", while a null list set through the setter makes the loop
	 * throw NullPointerException.
	 */
	private String toStringListaIndicatoriAffidabilita(){
		StringBuffer sb = new StringBuffer ("listaIndicatoriAnomalia [");
		for (IndicatoreAnomaliaOutputBean ind : listaIndicatoriAnomalia){
			sb.append(ind.toString());
		}
		sb.append("]");
		
		return sb.toString();
	}
	
	/**
	 * With nomeGruppo "A" and an empty list the result is "GruppoIndicatoriAnomaliaOutputBean [
	 * nomeGruppo= AlistaIndicatoriAnomalia []"; a null name prints as "null".
	 */
	@Override
	public String toString() {
		return "GruppoIndicatoriAnomaliaOutputBean [ "
				+ "nomeGruppo= " + nomeGruppo
				+ toStringListaIndicatoriAffidabilita();
	}
	
	
}
