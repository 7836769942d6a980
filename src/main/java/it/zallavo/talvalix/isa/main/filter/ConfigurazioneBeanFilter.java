/*
 * Builds a filtered copy of a configuration bean. The specific instruction list is reused as is,
 * while the quadro and indicator-detail lists are rebuilt with only the elements the active filter
 * includes.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;

import java.util.Map;

public class ConfigurazioneBeanFilter extends BaseFilter {

	private ConfigurazioneBean esito;

	public ConfigurazioneBeanFilter(String nomeFiltro, Map<String, Object> dati) {
		super(nomeFiltro, dati);
	}


	@Override
	Object filtra(Object obj) {
		ConfigurazioneBean cb = (ConfigurazioneBean) obj;
		ConfigurazioneBean out=new ConfigurazioneBean();
		out.setListaIstruzioniSpecifico(cb.getListaIstruzioniSpecifico());
		// Each element goes through its own type's copier, so nested sections and variables are
		// pruned as well.
		out.setListaQuadri(filterList(cb.getListaQuadri()));
		out.setListaDettaglioIndicatori(filterList(cb.getListaDettaglioIndicatori()));
		return out;
	}

}
