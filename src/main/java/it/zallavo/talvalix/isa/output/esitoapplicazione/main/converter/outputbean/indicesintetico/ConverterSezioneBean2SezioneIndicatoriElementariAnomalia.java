package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.indicesintetico;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.SezioneIndicatoriElementariAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.ConfigurazioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.DettaglioIndicatoreBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.SezioneBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileBean;
import it.zallavo.talvalix.isa.beans.preparazionecalcolo.VariabileTestoBean;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean.listadettaglioindicatori.ConverterValoreFormattato;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.exceptions.OutputGenerationException;
import it.zallavo.talvalix.isa.output.esitoapplicazione.main.utility.GruppiIndicatoriOutputUtility;

import java.math.BigDecimal;
import java.util.List;

/**
 * Iterando sulla lista dei "GruppoIndicatoriAnomaliaOutputBean" estratta dalla configurazione, può gestire eventuali
 * nuovi gruppi di indicatori di anomalie senza modifiche al codice
 */

public class ConverterSezioneBean2SezioneIndicatoriElementariAnomalia {

  /**
   * 
   * @param sezioneBean
   * @param configurazioneBean
   * @param tipoReddito, Integer opzionale che identifica il tipo di calcolo
   * @return
   * @throws OutputGenerationException
   */

  public SezioneIndicatoriElementariAnomaliaOutputBean convert(SezioneBean sezioneBean, ConfigurazioneBean configurazioneBean, Integer tipoReddito) throws OutputGenerationException {
		SezioneIndicatoriElementariAnomaliaOutputBean sezioneIndicatoriAnomaliaOutputBean = new SezioneIndicatoriElementariAnomaliaOutputBean();
		sezioneIndicatoriAnomaliaOutputBean.setTitoloSezione( sezioneBean.getTitoloSezione() );		

		// The groups come from the configuration and tipoReddito, and they are filled in place and
		// returned, so a group with no matching variables stays in the output with an empty list.
		List<GruppoIndicatoriAnomaliaOutputBean> listaGruppi = GruppiIndicatoriOutputUtility.estraiElencoGruppi( configurazioneBean, tipoReddito );
		for( VariabileBean variabileBean : sezioneBean.getListaVariabili() ) {

			for( GruppoIndicatoriAnomaliaOutputBean gruppoAnomalia : listaGruppi ) {
				// A variable is kept only when its famiglia equals the group name and its value is
				// non-null and numerically nonzero. compareTo is used, so 0.00 also counts as
				// zero. A null famiglia throws NullPointerException.
				if( variabileBean.getFamiglia().equals( gruppoAnomalia.getNomeGruppo() ) && variabileBean.getValore() != null && variabileBean.getValore().compareTo( BigDecimal.ZERO ) != 0 ) {

					IndicatoreAnomaliaOutputBean indicatoreAnomalia = new IndicatoreAnomaliaOutputBean();

					indicatoreAnomalia.setCodice( variabileBean.getDatiTelematico().getCodiceTelematico() );
					indicatoreAnomalia.setNome( variabileBean.getNome() );
					indicatoreAnomalia.setPunteggio( variabileBean.getValore() );

                    ConverterValoreFormattato cvf = new ConverterValoreFormattato();
                    indicatoreAnomalia.setPunteggioString(cvf.convert(variabileBean));

					// This is always true here, because the condition above already excludes null
					// scores.
					indicatoreAnomalia.setAnomalia(isPresenteAnomalia(indicatoreAnomalia.getPunteggio()));

					// Only this family takes its description from the alert texts; every other
					// family uses the detail title, which requires getDettaglioVariabile() to be
					// non-null.
					if(variabileBean.getFamiglia().equals("Attivit\u00e0 non inerenti")) {
						indicatoreAnomalia.setDescrizione(getVariabileTestoAlertNonInerente(variabileBean.getDettaglioVariabile()));
					}else {
						indicatoreAnomalia.setDescrizione( variabileBean.getDettaglioVariabile().getTitolo() );
					}

					indicatoreAnomalia.setTipoTelematico( variabileBean.getDatiTelematico().getTipoTelematico() );

					// If two groups share a name, the same variable is added to each of them.
					gruppoAnomalia.getListaIndicatoriAnomalia().add( indicatoreAnomalia );
				} // end if
			} // end for innestato che cicla i gruppi di indicatori di anomalia output
		} // end for

		sezioneIndicatoriAnomaliaOutputBean.setElencoGruppiIndicatori( listaGruppi );
		return sezioneIndicatoriAnomaliaOutputBean;
	}

	/**
	 * Restituisce il testo della prima variabile testo con valore diverso da 0, altrimenti stringa vuota.
	 * @param dettaglioVariabile
	 * @return
	 */

	private String getVariabileTestoAlertNonInerente(DettaglioIndicatoreBean dettaglioVariabile) {
		// Any missing level of the chain yields an empty description instead of an exception.
		if(dettaglioVariabile != null && dettaglioVariabile.getTestoAlert() != null && dettaglioVariabile.getTestoAlert().getVariabileTesto() != null) {
			for(VariabileTestoBean variabileTesto : dettaglioVariabile.getTestoAlert().getVariabileTesto()) {
				// The first text whose value is nonzero wins, in list order; for example values
				// [0, 2, 5] return the second text.
				if(variabileTesto.getValore() != null && variabileTesto.getValore().compareTo(new BigDecimal("0"))!=0) {
					return variabileTesto.getTesto();
				}
			}
		}
		return "";
	}

	/**
	 * Identifica la presenza di anomalia per il singolo indicatore elementare sulla base del ritorno calcolato.
	 *
	 * Un punteggio non nullo indica la presenza di un'anomalia.
	 *
	 * @param punteggio
	 * @return
	 */

  private boolean isPresenteAnomalia(BigDecimal punteggio) {
		// Only null counts as no anomaly; a zero score would still return true.
		if( punteggio != null ) {
			return true;
		}
		return false;
	}
	
}
