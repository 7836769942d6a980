/*
 * Holds one named group of reliability indicator beans, kept in a mutable list that callers fill
 * through the getter or replace through the setter.
 */
package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori;

import java.util.ArrayList;
import java.util.List;

public class GruppoIndicatoriAffidabilitaOutputBean {

	String nomeGruppo;
	// Lista di indicatori da rappresentare in forma tabellare
	List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilitaBean = new ArrayList<IndicatoreAffidabilitaOutputBean>();

	public String getNomeGruppo() {
		return nomeGruppo;
	}

	public void setNomeGruppo(String nomeGruppo) {
		this.nomeGruppo = nomeGruppo;
	}

	/**
	 * Returns the live list rather than a copy, so adding to it changes this group; it starts
	 * empty, not null.
	 */
	public List<IndicatoreAffidabilitaOutputBean> getListaIndicatoriAffidabilitaBean() {
		return listaIndicatoriAffidabilitaBean;
	}

	public void setListaIndicatoriAffidabilitaBean(
			List<IndicatoreAffidabilitaOutputBean> listaIndicatoriAffidabilitaBean) {
		this.listaIndicatoriAffidabilitaBean = listaIndicatoriAffidabilitaBean;
	}

}
