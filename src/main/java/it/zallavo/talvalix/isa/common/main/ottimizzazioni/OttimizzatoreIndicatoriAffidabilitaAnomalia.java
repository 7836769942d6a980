package it.zallavo.talvalix.isa.common.main.ottimizzazioni;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;

import java.util.Iterator;
import java.util.List;

/**
 * Classe che completa la descrizione del controllo telematico per i dettagli
 * degli indicatori
 */
public class OttimizzatoreIndicatoriAffidabilitaAnomalia {

	private ConfigurazioneBean	conf;

	public OttimizzatoreIndicatoriAffidabilitaAnomalia(ConfigurazioneBean configuratore) {
		this.conf = configuratore;
	}

	/**
	 * metodo che effettua tutte le migliorie al configuratore per la gestione estrattiva
	 * 
	 */
	public void ottimizza() {
		List<DettaglioIndicatoreBean> listaDettaglioIndicatori = conf.getListaDettaglioIndicatori();
		
		// A null or empty detail list leaves the configuration unchanged.
		if (listaDettaglioIndicatori != null && listaDettaglioIndicatori.size() > 0 ) {
			for (DettaglioIndicatoreBean dettaglioIndicatoreBean : listaDettaglioIndicatori) {
				// cerco di capire se è di tipo attivita non inerente
				if (dettaglioIndicatoreBean.getFamigliaIndicatore() != null &&
					dettaglioIndicatoreBean.getFamigliaIndicatore().equals("Attivita' non inerenti")) {
					// agisco sull'alert, se a lui non è stata messa la descrizione del controllo telematico
					
					if (dettaglioIndicatoreBean.getTestoAlert() != null &&
						dettaglioIndicatoreBean.getTestoAlert().getDatiTelematico() != null &&
							(dettaglioIndicatoreBean.getTestoAlert().getDatiTelematico().getDescrizioneControlloTelematico() == null ||
							 dettaglioIndicatoreBean.getTestoAlert().getDatiTelematico().getDescrizioneControlloTelematico().trim().equals(""))) {
						
						// indicatore titolo + testo long di ogni alert
						// setto gia il titolo e dopo ciclo e prendo il primo long
						boolean trovato = false;
						
						StringBuffer descrizione = new StringBuffer();
						// A null title is appended as the text "null".
						descrizione.append(dettaglioIndicatoreBean.getTitolo());
						descrizione.append(" - ");
					
						// Assumes the alert's text-variable list is non-null once telematic data
						// is present; a null list throws here.
						Iterator<VariabileTestoBean> iterator = dettaglioIndicatoreBean.getTestoAlert().getVariabileTesto().iterator();
						
						// Stops at the first non-blank text, so the result is "title - first
						// text". With no such text the description ends in " - ".
						while (!trovato && iterator.hasNext()) {						
							VariabileTestoBean var = iterator.next();
							
							if (var.getTesto() != null && !var.getTesto().trim().equals("")) {
								descrizione.append(var.getTesto());
								trovato = true;
							}									
						}

						dettaglioIndicatoreBean.getTestoAlert().getDatiTelematico().setDescrizioneControlloTelematico(descrizione.toString());
					}	
				}
				else {
					// agisco sulle variabili del dettaglio, se a loro non è stata messa la descrizione del controllo telematico
					List<VariabileBean> variabili = dettaglioIndicatoreBean.getListaVariabili();
					
					if (variabili != null && variabili.size() > 0) {
						
						for (VariabileBean var : variabili) {
							// Variables without telematic data are skipped; the rest get "title -
							// name", e.g. title "Margine" and name "Costi" give "Margine - Costi".
							if ((var.getDatiTelematico() != null  && 
								(var.getDatiTelematico().getDescrizioneControlloTelematico() == null ||
							     var.getDatiTelematico().getDescrizioneControlloTelematico().trim().equals("")))) {
								
								StringBuffer descrizione = new StringBuffer();
								
								descrizione.append(dettaglioIndicatoreBean.getTitolo());
								descrizione.append(" - ");
								descrizione.append(var.getNome());
								
								var.getDatiTelematico().setDescrizioneControlloTelematico(descrizione.toString());	
							}
						}
					}
				}
			}
		}
	}
}
