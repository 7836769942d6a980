/*
 * Maps a VariabileBean onto a VariabileProspettoEconomicoOutputBean. It copies the code, name, raw
 * value and telematic type. The formatted value comes from ConverterValoreFormattato. The
 * variable's segnalazione codes are copied into the output's indicator list.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterValoreFormattato;

import java.util.List;

/**
 * Converter classe VariabileBean --> bean di output VariabileProspettoEconomico
 */
public class ConverterVariabileBean2VariabileProspettoEconomicoBean {
	
		public VariabileProspettoEconomicoOutputBean convert(VariabileBean variabileBean, List<DettaglioIndicatoreBean> listaDettaglioIndicatore){
	
		VariabileProspettoEconomicoOutputBean variabileProspettoEconomico = new VariabileProspettoEconomicoOutputBean();
			
		variabileProspettoEconomico.setCodice(variabileBean.getDatiTelematico().getCodiceTelematico());
		variabileProspettoEconomico.setNome(variabileBean.getNome());
		variabileProspettoEconomico.setValore(variabileBean.getValore());
		
		ConverterValoreFormattato cvf = new ConverterValoreFormattato();
		variabileProspettoEconomico.setValoreFormattato(cvf.convert(variabileBean));
		
		variabileProspettoEconomico.setTipoTelematico(variabileBean.getDatiTelematico().getTipoTelematico());
		
		// Copies the codes in order and skips empty strings. For example, ["", "A1", "A1", ""]
		// becomes ["A1", "A1"]: duplicates are kept. A null entry would throw NullPointerException
		// at equals.
		for(String codiceIndicatore : variabileBean.getSegnalazione()){
		
			if(!codiceIndicatore.equals("")){
			// Adds through the list the getter returns, so that list must exist and accept
			// additions.
			variabileProspettoEconomico.getSegnalazioneIndicatore().add(codiceIndicatore);
			}
		}
		
		return variabileProspettoEconomico;
	}
}
