/*
 * Copies a section's title and external data and keeps only the variables the active filter
 * includes. A section is still returned even when all of its variables are dropped.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;

import java.util.Map;

public class SezioneBeanFilter extends BaseFilter {

	public SezioneBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}


	@Override
	Object filtra(Object obj) {
		SezioneBean sz=(SezioneBean)obj;
		SezioneBean out=new SezioneBean();
		out.setTitoloSezione(sz.getTitoloSezione());
		out.setDatiEsterni(sz.getDatiEsterni());
		out.setListaVariabili(filterList(sz.getListaVariabili()));
		return out;
	}

}
