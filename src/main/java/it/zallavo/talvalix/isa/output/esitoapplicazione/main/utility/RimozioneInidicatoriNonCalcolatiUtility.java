/*
 * Filters the configuration's indicator details so that only those whose score variable holds a
 * value remain. rimuovi first collects the valued indicators into a new list, then hands that list
 * to the configuration. The two steps share the indicatoriValorizzati field and must run in this
 * order.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.common.main.utility.ConfigurazioneBeanUtility;

import java.util.ArrayList;
import java.util.List;

public class RimozioneInidicatoriNonCalcolatiUtility {

	/**
	 * Configuration whose indicator detail list is replaced by rimuovi.
	 */
	ConfigurazioneBean configurazioneBean;
	
	/**
	 * Rebuilt on each call to rimuovi; null before the first call.
	 */
	List<DettaglioIndicatoreBean> indicatoriValorizzati;
	
	public RimozioneInidicatoriNonCalcolatiUtility(ConfigurazioneBean config){
		configurazioneBean = config;
	}
	
	public void rimuovi(){
		getIndicatoriValorizzati();
		impostaIndicatoriValorizzati();
	}
	
	private boolean isIndicatoreValorizzato(DettaglioIndicatoreBean in){
		// An indicator with no score variable, or a score with a null value, counts as not
		// computed.
		VariabileBean punteggio = ConfigurazioneBeanUtility.getVAriabilePunteggio(in.getListaVariabili());
		return punteggio != null && punteggio.getValore() != null;
	}
	
	private void getIndicatoriValorizzati(){
		// A new list is built each time, keeping the original order; the configuration's existing
		// list object is not modified here.
		indicatoriValorizzati = new ArrayList<DettaglioIndicatoreBean>();
		List<DettaglioIndicatoreBean>  listaDettaglioIndicatori = configurazioneBean.getListaDettaglioIndicatori();
		for(DettaglioIndicatoreBean dettaglioIndicatoreBean : listaDettaglioIndicatori){
			if(isIndicatoreValorizzato(dettaglioIndicatoreBean)){
				indicatoriValorizzati.add(dettaglioIndicatoreBean);
			}
		}
	}
	
	private void impostaIndicatoriValorizzati(){
		configurazioneBean.setListaDettaglioIndicatori(indicatoriValorizzati);
	}
	
}
