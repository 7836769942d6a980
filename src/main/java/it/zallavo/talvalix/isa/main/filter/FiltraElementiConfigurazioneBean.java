/*
 * Entry point for filtering a whole configuration bean. Each filtra call builds a new filtered
 * copy for the given filter name. The root bean itself is never tested for inclusion, because
 * filtra is called directly and not through cloneAndFilter.
 */
package it.zallavo.talvalix.isa.main.filter;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;

import java.util.Map;

public class FiltraElementiConfigurazioneBean {

	ConfigurazioneBean cb;
	Map<String, Object> dati;

	public FiltraElementiConfigurazioneBean(ConfigurazioneBean cb, Map<String, Object> dati) {
		this.cb=cb;
		this.dati=dati;
	}

	public ConfigurazioneBean filtra(String nomeFiltro) {
		ConfigurazioneBeanFilter cf= new ConfigurazioneBeanFilter(nomeFiltro, dati);
		return (ConfigurazioneBean) cf.filtra(cb);
	}

}
