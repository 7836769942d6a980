/*
 * Flattens a result bean into one list of variables and then sorts the whole list. The list takes
 * in economic-statement variables, MoB probabilities, the synthetic and elementary indicators
 * turned into variables, and the data variables of each indicator detail. The list lives in a
 * field created once by the constructor; genera appends to it and returns that same list. A second
 * call therefore adds every entry again, and a caller's changes affect the held list.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.converter.outputbean;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.DettaglioIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.dettaglioindicatori.TestoCondizionaleOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.AbstractIndicatoreOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.QuadroIndicatoreSinteticoAffidabilitaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.QuadroProbabilitaAssegnazioneMoBOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.QuadroProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;
import it.zallavo.talvalix.isa.common.main.utility.VariabileOutputBeanComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EstrattoreDatiTracciatoIvioTelematico {

	private EsitoOutputBean esito;
	private List<VariabileOutputBean> tracciato;

	public EstrattoreDatiTracciatoIvioTelematico(EsitoOutputBean esito) {
		this.esito = esito;
		this.tracciato = new ArrayList<>();
	}

	/**
	 * Collections.sort is stable, so entries the comparator ranks equal keep the order of these
	 * steps; that is the only effect the step order has on the result.
	 */
	public List<VariabileOutputBean> genera() {

		// Genera il tracciato del quadro del prospetto economico
		generaTracciatoProspettoEconomico();

		// Genera il tracciato del quadro della probabilità di assegnazione a MOB
		generaTracciatoMob();
		
		// Genera il tracciato del quadro del Prospetto indicatori
		generaTracciatoProspettoIndicatori();

		// Genera il tracciato del quadro del Dettaglio indicatori
		generaTracciatoDettaglioIndicatori();

		// Ordina il tracciato
		ordinaTracciato();

		return tracciato;
	}

	private void generaTracciatoProspettoEconomico() {

		QuadroProspettoEconomicoOutputBean pe = esito.getQuadroProspettoEconomico();
		for (SezioneProspettoEconomicoOutputBean sezione : pe.getElencoSezioni()) {
			// The section's own variable objects are added, not copies; sorting this list later
			// does not reorder the section's list.
			tracciato.addAll(sezione.getListaVariabili());
		}
	}

	private void generaTracciatoProspettoIndicatori() {
		QuadroIndicatoreSinteticoAffidabilitaOutputBean qi = esito.getQuadroIndicatoreSintetico();
		// Only the synthetic indicator is null-checked; the two sections and their lists must be
		// present, or a NullPointerException ends the extraction.
		if (qi.getISA() != null) {
			aggiungiVaribile(indicatoreAffidabilitaOutputBean2VariabileOutputBean(qi.getISA()));
		}
		for (IndicatoreAffidabilitaOutputBean indicatore : qi.getSezioneIndicatoriElementariAffidabilita().getListaIndicatoriAffidabilita()) {
			aggiungiVaribile(indicatoreAffidabilitaOutputBean2VariabileOutputBean(indicatore));
		}
		for (GruppoIndicatoriAnomaliaOutputBean gruppo : qi.getSezioneIndicatoriElementariAnomalia().getElencoGruppiIndicatori()) {
			for (IndicatoreAnomaliaOutputBean indicatore : gruppo.getListaIndicatoriAnomalia()) {
				// Anomaly indicators go through the same conversion as reliability ones, since it
				// accepts any AbstractIndicatoreOutputBean.
				aggiungiVaribile(indicatoreAffidabilitaOutputBean2VariabileOutputBean(indicatore));
			}
		}
	}
	
	/**
	 * Genera il tracciato del quadro della probabilità di assegnazione a MOB
	 * aggiungendo tutte le probabilità di assegnazione presenti nel quadro.
	 */
	private void generaTracciatoMob() {
		QuadroProbabilitaAssegnazioneMoBOutputBean pam = esito.getQuadroProbabilitaAssegnazioneMoB();
		tracciato.addAll(pam.getProbabilitaAssegnazioneMobBean());
	}

	/**
	 * Skips null, so absent data variables of a text leave no gap in the list.
	 */
	private void aggiungiVaribile(VariabileOutputBean variabile) {
		if (variabile != null) {
			tracciato.add(variabile);
		}
	}

	/**
	 * The bound lets a list of any subtype of VariabileOutputBean be appended directly.
	 */
	private <T extends VariabileOutputBean> void aggiungiTutteLevariabili(List<T> variabili) {
		tracciato.addAll(variabili);
	}

	/**
	 * Genera il tracciato del quadro del Dettaglio indicatori
	 */
	private void generaTracciatoDettaglioIndicatori() {
		for (DettaglioIndicatoreOutputBean dettaglioIndicatore : esito.getListaDettaglioIndicatori()) {
			// For each detail the order is alert text, detail variables, history text, then
			// suggestion; each present text adds at most two variables.
			generaTracciatoTestoCondizionale(dettaglioIndicatore.getTestoAlert());
			aggiungiTutteLevariabili(dettaglioIndicatore.getListaVariabileDettaglioIndicatore());
			generaTracciatoTestoCondizionale(dettaglioIndicatore.getTestoDettaglioStorico());
			generaTracciatoTestoCondizionale(dettaglioIndicatore.getSuggerimento());
		}
	}

	/**
	 * Genera il tracciato dei dati telematici di un testo condizionale
	 */
	private void generaTracciatoTestoCondizionale(TestoCondizionaleOutputBean in) {
		// A missing text adds nothing; a present one adds its data variable and its value
		// variable, each only if not null.
		if (in != null) {
			aggiungiVaribile(in.getDatiTelematico());
			aggiungiVaribile(in.getDatiTelematicoValore());
		}
	}

	/**
	 * Ordina il tracciato.
	 */
	private void ordinaTracciato() {
		Collections.sort(tracciato, new VariabileOutputBeanComparator());
	}
	
	/**
	 * Builds a new variable from an indicator: the code is kept, the score becomes the value and
	 * the score string becomes the formatted value.
	 */
	private VariabileOutputBean indicatoreAffidabilitaOutputBean2VariabileOutputBean(AbstractIndicatoreOutputBean in) {
		VariabileOutputBean vob = new VariabileOutputBean();
		vob.setCodice(in.getCodice());
		vob.setValore(in.getPunteggio());
		vob.setValoreFormattato(in.getPunteggioString());
		return vob;
	}
}
