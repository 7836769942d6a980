/*
 * Converts a QuadroBean into a QuadroProspettoEconomicoOutputBean and keeps the section structure.
 * The tipo reddito and the title are copied first. Each SezioneBean is then converted by
 * ConverterSezioneBean2SezioneProspettoEconomicoBean in input order. The same indicator-detail
 * list is handed unchanged to every section conversion. OutputGenerationException is declared so
 * that exceptions from the section converter pass through.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.QuadroProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.util.ArrayList;
import java.util.List;

public class ConverterQuadroBean2QuadroProspettoEconomicoBean {


	public QuadroProspettoEconomicoOutputBean convert(QuadroBean quadroBean, List<DettaglioIndicatoreBean> listaDettagliIndicatori) throws OutputGenerationException{
		
		QuadroProspettoEconomicoOutputBean quadroProspettoEconomico = new QuadroProspettoEconomicoOutputBean();
		quadroProspettoEconomico.setTipoReddito(quadroBean.getTipoReddito());
		quadroProspettoEconomico.setTitoloQuadro(quadroBean.getTitoloQuadro());
		
		// The list is filled locally and set on the output once after the loop. A quadro with no
		// sections therefore gets an empty list.
		List<SezioneProspettoEconomicoOutputBean> listaSezioniProspettoEconomico = new ArrayList<SezioneProspettoEconomicoOutputBean>();
		
		for(SezioneBean sezioneBean: quadroBean.getListaSezioni()){
			ConverterSezioneBean2SezioneProspettoEconomicoBean converterSezione = new ConverterSezioneBean2SezioneProspettoEconomicoBean();
			// Passes the same list reference to every section.
			listaSezioniProspettoEconomico.add(converterSezione.convert(sezioneBean, listaDettagliIndicatori));
		}
		quadroProspettoEconomico.setElencoSezioni(listaSezioniProspettoEconomico);
		
		
		return quadroProspettoEconomico;
		
	}
}
