/*
 * Turns a section bean into a SezioneProspettoEconomicoOutputType. It copies the title, then turns
 * each variable bean into a VariabileProspettoEconomicoOutputType with codice, nome, valore and
 * its indicator messages. The variable mapping is written inline and matches
 * CreatorVariabileProspettoEconomicoOutputType, so a change to the variable fields has to be made
 * in both places.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.SezioneProspettoEconomicoOutputType;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.VariabileProspettoEconomicoOutputType;

public class CreatorSezioneProspettoEconomicoOutputType {


	public SezioneProspettoEconomicoOutputType create(SezioneProspettoEconomicoOutputBean sezioneProspettoEconomicoBean) {

		SezioneProspettoEconomicoOutputType sezioneProspettoEconomicoOutput = new SezioneProspettoEconomicoOutputType();
		
		sezioneProspettoEconomicoOutput.setTitoloSezione(sezioneProspettoEconomicoBean.getTitoloSezione());
		
		
		for(VariabileProspettoEconomicoOutputBean variabileProspettoBean : sezioneProspettoEconomicoBean.getListaVariabili()) {
			VariabileProspettoEconomicoOutputType variabileOutputType = new VariabileProspettoEconomicoOutputType();
			variabileOutputType.setCodice(variabileProspettoBean.getCodice());
			variabileOutputType.setNome(variabileProspettoBean.getNome());
			variabileOutputType.setValore(variabileProspettoBean.getValore());
			// Each indicator message is appended to dettaglioIndicatore in the bean's order. An
			// empty list leaves the detail list empty.
			for(String segnalazione : variabileProspettoBean.getSegnalazioneIndicatore()) {
				variabileOutputType.getDettaglioIndicatore().add(segnalazione);
			}
			// The variable is attached only once its fields and messages are set, so output order
			// follows the bean's listaVariabili.
			sezioneProspettoEconomicoOutput.getVariabileProspettoEconomico().add(variabileOutputType);
		}

		return sezioneProspettoEconomicoOutput;
	}
}
