/*
 * Converts one SezioneBean into a SezioneProspettoEconomicoOutputBean. It copies the section
 * title, converts every VariabileBean in order with
 * ConverterVariabileBean2VariabileProspettoEconomicoBean, and passes the indicator-detail list
 * down to each call. The collected list is set on the output in one step after the loop.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;

import java.util.ArrayList;
import java.util.List;

public class ConverterSezioneBean2SezioneProspettoEconomicoBean {

	public SezioneProspettoEconomicoOutputBean convert(SezioneBean sezioneBean, List<DettaglioIndicatoreBean> listaDettaglioIndicatore) throws OutputGenerationException{
				
		SezioneProspettoEconomicoOutputBean sezioneProspettoEconomico = new SezioneProspettoEconomicoOutputBean();
		sezioneProspettoEconomico.setTitoloSezione(sezioneBean.getTitoloSezione());
		
		// Built locally and assigned after the loop. An input section with no variables gives an
		// output section with an empty list.
		List<VariabileProspettoEconomicoOutputBean> listVariabileProspetto = new ArrayList<VariabileProspettoEconomicoOutputBean>() ;
		
		for(VariabileBean variabileBean : sezioneBean.getListaVariabili()){
			
			ConverterVariabileBean2VariabileProspettoEconomicoBean converter = new ConverterVariabileBean2VariabileProspettoEconomicoBean();
			// One output variable per input variable, with positions kept, so the output list has
			// the same size and order as the input.
			listVariabileProspetto.add(converter.convert(variabileBean, listaDettaglioIndicatore));
			
		}
		
		sezioneProspettoEconomico.setListaVariabili(listVariabileProspetto);
		
		return sezioneProspettoEconomico;
	}
}
