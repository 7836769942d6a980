/*
 * Walks every DettaglioIndicatoreBean in the configuration's list and runs
 * RipristinoDettaglioIndicatore on each. All of them write into one shared data map, which ends up
 * holding flags and values for every indicator text.
 */
package it.zallavo.talvalix.isa.output.esitotelematico.ripristino;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;

import java.util.Map;

public class RipristinoDettaglioIndicatori {

	ConfigurazioneBean configurazioneBean;
	Map<String, Object> dati;
	
	public RipristinoDettaglioIndicatori(ConfigurazioneBean configurazioneBean, Map<String, Object> dati) {
		this.configurazioneBean = configurazioneBean;
		this.dati = dati;
	}
	
	public void ripristina() {
		// Entries are handled in list order, so if two entries set the same key in dati, the later
		// one's value stays.
		for(DettaglioIndicatoreBean dettaglioIndicatoreBean : configurazioneBean.getListaDettaglioIndicatori()) {
			RipristinoDettaglioIndicatore ripristinoDettaglioIndicatore = new RipristinoDettaglioIndicatore(dettaglioIndicatoreBean, dati);
			ripristinoDettaglioIndicatore.ripristina();
		}
	}
	
}
