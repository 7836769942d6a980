/*
 * Maps one economic statement variable bean to its JAXB output type, copying codice, nome and
 * valore and appending each indicator message to dettaglioIndicatore in order. It does the same
 * work as the inline loop body in CreatorSezioneProspettoEconomicoOutputType.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.xml.prospettoeconomico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb.VariabileProspettoEconomicoOutputType;

public class CreatorVariabileProspettoEconomicoOutputType {
	public VariabileProspettoEconomicoOutputType create(VariabileProspettoEconomicoOutputBean variabileProspettoBean) {
		VariabileProspettoEconomicoOutputType variabileContoEconomicoOutputType = new VariabileProspettoEconomicoOutputType();
		
		variabileContoEconomicoOutputType.setCodice(variabileProspettoBean.getCodice());
		variabileContoEconomicoOutputType.setNome(variabileProspettoBean.getNome());
		variabileContoEconomicoOutputType.setValore(variabileProspettoBean.getValore());
		// A bean with two messages yields two detail entries in the same order, and a bean with
		// none yields none.
		for(String segnalazione : variabileProspettoBean.getSegnalazioneIndicatore()) {
			variabileContoEconomicoOutputType.getDettaglioIndicatore().add(segnalazione);
		}
		
		return variabileContoEconomicoOutputType;
	}
}
