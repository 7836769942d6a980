/*
 * Holds the reliability indicators of one subgroup; each indicator can refer to its subgroup
 * through its own setter, while this class keeps only the list.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.util.ArrayList;
import java.util.List;

public class SottogruppoIndicatoriAffidabilitaOutputBean {
	
	// Lista di indicatori da rappresentare in forma tabellare
	List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilita = new ArrayList<IndicatoreAffidabilitaOutputBean>();

	public List<IndicatoreAffidabilitaOutputBean> getListaIndicatoriAffidabilita() {
		return listaIndicatoriAffidabilita;
	}

	public void setListaIndicatoriAffidabilita(List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilita) {
		this.listaIndicatoriAffidabilita = listaIndicatoriAffidabilita;
	}
	
	/**
	 * Each indicator is followed by a newline, so two indicators a and b render as
	 * "SottogruppoIndicatoriAffidabilitaOutputBean [a\nb\n]", and an empty list as
	 * "SottogruppoIndicatoriAffidabilitaOutputBean []".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("SottogruppoIndicatoriAffidabilitaOutputBean [");
		for (IndicatoreAffidabilitaOutputBean ind : listaIndicatoriAffidabilita){
			sb.append (ind.toString());
			sb.append("\n");
		}
		sb.append("]");
		return sb.toString();
	}

}
