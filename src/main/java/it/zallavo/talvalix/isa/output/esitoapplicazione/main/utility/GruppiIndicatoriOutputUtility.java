/*
 * Builds one anomaly indicator group per distinct variable family. The families come from the
 * "Indicatori elementari di anomalia" section of the quadro titled "Indicatore sintetico di
 * affidabilita'". Each group bean receives only its name, and groups follow the order in which
 * families are first met.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

import java.util.ArrayList;
import java.util.List;

public class GruppiIndicatoriOutputUtility {

	
	/**
	 * Returns an empty list when no matching quadro or section exists.
	 */
	public static List<GruppoIndicatoriAnomaliaOutputBean> estraiElencoGruppi(ConfigurazioneBean configurazioneBean, Integer tipoReddito) {
		return creaElencoGruppi(configurazioneBean, tipoReddito);
	}
	
	private static List<GruppoIndicatoriAnomaliaOutputBean> creaElencoGruppi(ConfigurazioneBean configurazioneBean, Integer tipoReddito) {
		List<GruppoIndicatoriAnomaliaOutputBean> listaGruppi = new ArrayList<GruppoIndicatoriAnomaliaOutputBean>();

		// cerco gli indicatori elementari di antomalia
		// salvo le famiglie ingresso
		
		List<String> elencoFamiglie = estraiElencoFamiglieIndAnom(configurazioneBean);
		for(String famiglia : elencoFamiglie){
			GruppoIndicatoriAnomaliaOutputBean gruppoIndAnom = new GruppoIndicatoriAnomaliaOutputBean();
			gruppoIndAnom.setNomeGruppo(famiglia);
			listaGruppi.add(gruppoIndAnom);
		}
		return listaGruppi;
	}
	
	/**
	 * Every matching quadro and section is scanned, so families from all of them are merged.
	 * Duplicates are dropped through List.contains, keeping first-seen order: families A, B, A, C
	 * give [A, B, C]. A null family is kept once.
	 */
	private static List<String> estraiElencoFamiglieIndAnom(ConfigurazioneBean configurazioneBean){
		List<String> elencoFamiglie = new ArrayList<String>();
		// cerco gli indicatori elementari di antomalia
		for(QuadroBean quadroBean : configurazioneBean.getListaQuadri()){
			// quadro indicatore sintetico di affidabilita
			if(quadroBean.getTitoloQuadro().equals("Indicatore sintetico di affidabilita'")){
				for(SezioneBean sezioneBean : quadroBean.getListaSezioni()){
					if(sezioneBean.getTitoloSezione().equals("Indicatori elementari di anomalia")){
						for(VariabileBean variabileIndAnom : sezioneBean.getListaVariabili()){
							if(!elencoFamiglie.contains(variabileIndAnom.getFamiglia())){
								elencoFamiglie.add(variabileIndAnom.getFamiglia());
							}
						}
					}
				}
			}
		}
		return elencoFamiglie;
	}
}
