/*
 * Fills in missing telematic control descriptions for the variables of the quadro titled
 * "Prospetto Economico", using each variable's name. The ConfigurazioneBean given to the
 * constructor is changed in place by ottimizza, which finds the quadro and then walks its sections
 * and their variables.
 */
package it.zallavo.talvalix.isa.common.main.ottimizzazioni;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;

/**
 * Classe che ottimizza la gestione del controllo telematico per le variabili del prospetto economico
 */
public class OttimizzatoreProspettoEconomico {

	private ConfigurazioneBean	conf;

	public OttimizzatoreProspettoEconomico(ConfigurazioneBean configuratore) {
		this.conf = configuratore;
	}
    
	private QuadroBean getProspettoEconomico( ) {
		
		// Returns the first quadro whose title matches exactly, case included; null when none
		// matches, so ottimizza then does nothing.
		for (QuadroBean indicatore : conf.getListaQuadri()) {
			if (indicatore.getTitoloQuadro().equals("Prospetto Economico"))
				return indicatore;
		}
		
		return null;
	}
	/**
	 * metodo che effettua tutte le migliorie al configuratore per la gestione
	 * estrattiva
	 * 
	 */
	public void ottimizza( ) {

		QuadroBean quadro = getProspettoEconomico();
		
		if (quadro != null) {
			for (SezioneBean sezione : quadro.getListaSezioni()) {
				for (VariabileBean variabile : sezione.getListaVariabili()) {
					// Variables without DatiTelematico are skipped, and a description made only of
					// spaces counts as set and is kept.
					if (variabile.getDatiTelematico() != null && (variabile.getDatiTelematico().getDescrizioneControlloTelematico() == null || variabile.getDatiTelematico().getDescrizioneControlloTelematico().equalsIgnoreCase(""))) {
						variabile.getDatiTelematico().setDescrizioneControlloTelematico(variabile.getNome());
					}
				}
			}
		}
		
	}
}
