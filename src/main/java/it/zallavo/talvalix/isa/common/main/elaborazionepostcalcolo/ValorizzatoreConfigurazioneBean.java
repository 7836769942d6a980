package it.zallavo.talvalix.isa.common.main.elaborazionepostcalcolo;

import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DatiTelematicoBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.QuadroBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;
import it.zallavo.talvalix.isa.common.main.utility.TestiUtilityCommon;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Classe per valorizzare il bean di configurazione (ConfigurazioneBean) con i
 * valori calcolati nella fase di esecuzione del algoritmo di calcolo
 */
public class ValorizzatoreConfigurazioneBean {
	private static Logger	logger	= Logger.getLogger(ValorizzatoreConfigurazioneBean.class.getName());

	Map<String, Object>		mappaOutputMotoreCalcolo;

	/**
	 * The map is kept by reference, not copied; every lookup reads whatever it holds at call time,
	 * keyed by variable code.
	 */
	public ValorizzatoreConfigurazioneBean(Map<String, Object> mappaOutputCalcolo) {
		mappaOutputMotoreCalcolo = mappaOutputCalcolo;
	}

	/**
	 * Metodo che valorizza le liste di quadri partendo dalla mappa ritornata
	 * dal sistema di calcolo
	 * 
	 * @param quadroBean
	 */
	private void valorizzaQuadroBean(QuadroBean quadroBean) {
		for (SezioneBean sezioneBean : quadroBean.getListaSezioni()) {
			valorizzaSezioneBean(sezioneBean);
		}
	}

	/**
	 * Metodo che valorizza le liste di sezioni partendo dalla mappa ritornata
	 * dal sistema di calcolo
	 * 
	 * @param sezioneBean
	 */
	private void valorizzaSezioneBean(SezioneBean sezioneBean) {
		for (VariabileBean variabileBean : sezioneBean.getListaVariabili()) {
			valorizzaVariabileBean(variabileBean);
		}
	}

	/**
	 * Metodo che valorizza la variabile con il valore BigDecimal presente
	 * nella mappa ritornata dal sistema di calcolo.
	 * 
	 * @param variabileBean
	 */
	private void valorizzaVariabileBean(VariabileBean variabileBean) {

		// Only a BigDecimal value is applied; a missing key, a null or any other type leaves the
		// variable's current value untouched and is logged at FINEST.
		Object objValueMappa = mappaOutputMotoreCalcolo.get(variabileBean.getCodice());
		if (objValueMappa instanceof BigDecimal) {
			BigDecimal valoreBigDecimal = (BigDecimal) objValueMappa;
			variabileBean.setValore(valoreBigDecimal);
		}
		else {
			// riportista in esito che per debug può controllare se presente la
			// variabile in output al calcolo
			StringBuffer sb = new StringBuffer("Variabile ");
			sb.append(variabileBean.getCodice());
			sb.append(" non presente nei dati calcolati per Esito.");

			logger.log(Level.FINEST, sb.toString());
		}

	}

	private void valorizzaDettaglioIndicatori(DettaglioIndicatoreBean dettaglioIndicatoreBean) {
		logger.config(new StringBuffer("Valorizzo dettaglio indicatore: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
		
		for (VariabileBean variabileBean : dettaglioIndicatoreBean.getListaVariabili()) {
			valorizzaVariabileBean(variabileBean);
			
			if (variabileBean.getDettaglioVariabile() != null) {
				// Recursion follows nested variable details to any depth; a detail that reached
				// itself through its variables would never end.
				valorizzaDettaglioIndicatori(variabileBean.getDettaglioVariabile());
			}
		}

		// valorizzazione delle variabili di testo e delle variabili di appoggio
		valorizzaCondizioniTesti(dettaglioIndicatoreBean);
		logger.config(new StringBuffer("Fine dettaglio indicatore: ").append(dettaglioIndicatoreBean.getCodiceIndicatore()).toString());
	}

	/**
	 * metodo che aggiunge al dettaglioIndicatore tutte le variabili appoggio
	 * che fanno parte dei testi
	 * 
	 * @param dettaglioIndicatore
	 */
	private void valorizzaCondizioniTesti(DettaglioIndicatoreBean dettaglioIndicatore) {

		// testo alert
		if (dettaglioIndicatore.getTestoAlert() != null && dettaglioIndicatore.getTestoAlert().getVariabileTesto() != null) {
			for (VariabileTestoBean variabileTestoBean : dettaglioIndicatore.getTestoAlert().getVariabileTesto()) {
				if (mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()) != null) {
					// The cast assumes a BigDecimal; any other non-null type in the map throws
					// ClassCastException here, unlike the instanceof check for ordinary variables.
					variabileTestoBean.setValore((BigDecimal) mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()));
				}
				else {
					// riportista in esito che per debug può controllare se
					// presente la variabile in output al calcolo
					logger.log(Level.FINEST, "variabile dell'indicatore: " + variabileTestoBean.getCodice() + " non presente nei dati calcolati per Esito.");
				}
			}
		}
		// testo suggerimento
		if (dettaglioIndicatore.getTestoSuggerimento() != null && dettaglioIndicatore.getTestoSuggerimento().getVariabileTesto() != null) {
			for (VariabileTestoBean variabileTestoBean : dettaglioIndicatore.getTestoSuggerimento().getVariabileTesto()) {
				if (mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()) != null) {
					variabileTestoBean.setValore((BigDecimal) mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()));
					
					// ciclo i token ed estraggo tutti i codici di variabile
					// di appoggio
					String testo = variabileTestoBean.getTesto();
					if (testo != null && !testo.trim().equals("")) {
						List<VariabileBean> variabiliAppoggio = getVariabiliAppoggio(testo);
						if (variabiliAppoggio != null && variabiliAppoggio.size() > 0) {
							// Support variables are appended to the same list the indicator
							// already exposes, so calling this twice on one detail adds
							// duplicates. Alert texts never add support variables; only suggestion
							// and historical-detail texts do.
							dettaglioIndicatore.getListaVariabili().addAll(variabiliAppoggio);
						}
					}
				}
				else {
					// riportista in esito che per debug può controllare se
					// presente la variabile in output al calcolo
					logger.log(Level.FINEST, "variabile dell'indicatore: " + variabileTestoBean.getCodice() + " non presente nei dati calcolati per Esito.");
				}
			}
		}

		// testo dettaglio storico
		if (dettaglioIndicatore.getTestoDettaglioStorico() != null && dettaglioIndicatore.getTestoDettaglioStorico().getVariabileTesto() != null) {
			for (VariabileTestoBean variabileTestoBean : dettaglioIndicatore.getTestoDettaglioStorico().getVariabileTesto()) {
				if (mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()) != null) {
					variabileTestoBean.setValore((BigDecimal) mappaOutputMotoreCalcolo.get(variabileTestoBean.getCodice()));
					// ciclo i token ed estraggo tutti i codici di variabile
					// di appoggio
					String testo = variabileTestoBean.getTesto();
					if (testo != null && !testo.trim().equals("")) {
						List<VariabileBean> variabiliAppoggio = getVariabiliAppoggio(testo);
						if (variabiliAppoggio != null && variabiliAppoggio.size() > 0) {
							// Same append as for the suggestion text; a code appearing in both
							// texts is added twice.
							dettaglioIndicatore.getListaVariabili().addAll(variabiliAppoggio);
						}
					}
				}
				else {
					// riportista in esito che per debug può controllare se
					// presente la variabile in output al calcolo
					logger.log(Level.FINEST, "variabile dell'indicatore: " + variabileTestoBean.getCodice() + " non presente nei dati calcolati per Esito.");
				}
			}
		}
	}

	/**
	 * Costruisce le variabili di appoggio presenti nel testo che hanno un
	 * valore nei dati calcolati
	 * 
	 * @param testo
	 */
	private List<VariabileBean> getVariabiliAppoggio(String testo) {
		List<VariabileBean> out = new ArrayList<VariabileBean>();
		List<String> codiciVaribiliAppoggio = getCodiciVaribiliAppoggio(testo);
		for (String codiceToken : codiciVaribiliAppoggio) {
			VariabileBean va = new VariabileBean();
			
			// Tokens are reduced to bare variable codes before lookup, so the map key is the
			// extracted name, not the raw token.
			String codice = TestiUtilityCommon.estraiNomeVariabileDaToken(codiceToken);
			
			va.setAppoggio(true);
			va.setCodice(codice);
			
			// Only codes with a non-null computed value produce a variable; an empty result list
			// means nothing is appended by the caller.
			if (mappaOutputMotoreCalcolo.get(codice) != null) {
				va.setValore(((BigDecimal)mappaOutputMotoreCalcolo.get(codice)));
				DatiTelematicoBean dt = new DatiTelematicoBean();
				// Every support variable gets the same fixed telematic type.
				dt.setTipoTelematico("VALC18");
				
				va.setDatiTelematico(dt);
				
				out.add(va);
			}
			else {
				// riportista in esito che per debug può controllare se
				// presente la variabile in output al calcolo
				logger.log(Level.FINEST, "variabile dell'indicatore: " + codice + " non presente nei dati calcolati per Esito.");	
			}
		}
		return out;
	}

	private List<String> getCodiciVaribiliAppoggio(String testo) {
		return TestiUtilityCommon.getTokenVariabiliInTesto(testo);
	}

	/**
	 * Metodo che valorizza il configurazioneBean partendo dal valore di ogni
	 * variabile
	 * 
	 * @param configurazioneBean
	 */
	public void valorizzaConOutputCalcolo(ConfigurazioneBean configurazioneBean) {

		for (QuadroBean quadroBean : configurazioneBean.getListaQuadri()) {
			valorizzaQuadroBean(quadroBean);
		}

		// Quadri are valued before indicator details; both read the same map, so the order only
		// matters for logging.
		for (DettaglioIndicatoreBean dettaglioIndicatoreBean : configurazioneBean.getListaDettaglioIndicatori()) {
			valorizzaDettaglioIndicatori(dettaglioIndicatoreBean);
		}	
	}
}
