/*
 * Builds a ConfigurazioneBean either from an Esito configuration or from a RAP configuration. Each
 * prepara fills the list of quadri through PreparatoreListQuadroBean, then the list of indicator
 * details through PreparatoreListDettaglioIndicatoreBean, and returns the bean. The bean is a
 * field created once per instance, so a later call on the same instance overwrites both lists and
 * returns the same object.
 */
package it.zallavo.talvalix.isa.common.main.preparazionecalcolo;

import it.zallavo.talvalix.isa.beans.esito.EsitoType;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ProbabilitaBean;
import it.zallavo.talvalix.isa.beans.rap.RapType;
import it.zallavo.talvalix.isa.common.exceptions.LetturaConfigurazioneException;

import java.util.List;
import java.util.Map;

public class PreparatoreConfigurazioneBean {
 

	/**
	 * Shared by both prepara methods: whoever holds an earlier result sees its lists replaced by
	 * the next call.
	 */
	ConfigurazioneBean configurazioneBean = new ConfigurazioneBean();
	
	public ConfigurazioneBean prepara(List<DettaglioIndicatoreBean> listaIndicatori, List<ProbabilitaBean> listaProbabilita, EsitoType esitoType, Integer tipoReddito) throws LetturaConfigurazioneException
	{
		
		PreparatoreListQuadroBean preparatoreListQuadroBean = new PreparatoreListQuadroBean();
		// Only the quadri are chosen by tipoReddito; the indicator details are matched on each
		// bean's own tipoReddito.
		configurazioneBean.setListaQuadri(preparatoreListQuadroBean.prepara(esitoType, listaProbabilita, tipoReddito));
		
		PreparatoreListDettaglioIndicatoreBean preparatoreListDettaglioIndicatore = new PreparatoreListDettaglioIndicatoreBean();
		configurazioneBean.setListaDettaglioIndicatori(preparatoreListDettaglioIndicatore.prepara(listaIndicatori, esitoType.getQuadroDettaglioIndicatori()));

		return configurazioneBean;
		
		
	}
	
	public ConfigurazioneBean prepara(Map<String, List<DettaglioIndicatoreBean>> listaIndicatoriAnomaliaAffidabilita,RapType rapType)
	{
		
		PreparatoreListQuadroBean preparatoreListQuadroBean = new PreparatoreListQuadroBean();
		// The RAP overload of PreparatoreListQuadroBean.prepara returns an empty list, so this
		// configuration carries no quadri.
		configurazioneBean.setListaQuadri(preparatoreListQuadroBean.prepara(rapType));
		
		PreparatoreListDettaglioIndicatoreBean preparatoreListDettaglioIndicatoreBean = new PreparatoreListDettaglioIndicatoreBean();
		configurazioneBean.setListaDettaglioIndicatori(preparatoreListDettaglioIndicatoreBean.prepara(listaIndicatoriAnomaliaAffidabilita, rapType.getQuadroDettaglioIndicatori()));

		return configurazioneBean;
		
		
	}
	

	
	
}
