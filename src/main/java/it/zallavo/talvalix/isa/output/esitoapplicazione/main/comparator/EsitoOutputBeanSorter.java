/*
 * Sorts the output bean's lists by code, in place: the variables of each economic-statement
 * section, the MoB assignment probabilities, the reliability indicators and the anomaly indicators
 * of each group. Each list gets its own code comparator. The bean is given at construction and
 * sort() may be called at any time after that. Any null quadro, section or list reached on the way
 * raises NullPointerException.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.GruppoIndicatoriAnomaliaOutputBean;
import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.SezioneProspettoEconomicoOutputBean;

import java.util.Collections;

public class EsitoOutputBeanSorter {

	private EsitoOutputBean esitoOutputBean;
	
	public EsitoOutputBeanSorter(EsitoOutputBean esitoOutputBean) {
		this.esitoOutputBean = esitoOutputBean;
	}
	
	public void sort() {
		// SORT quadro prospetto economico
		for (SezioneProspettoEconomicoOutputBean sezione : esitoOutputBean.getQuadroProspettoEconomico().getElencoSezioni()) {
			// Sections keep their own order; only the variables inside each section are sorted.
			Collections.sort(sezione.getListaVariabili(), new ProspettoEconomicoComparator());
		}
		// SORT quadro probabilita di assegnazione ai mob
		Collections.sort(esitoOutputBean.getQuadroProbabilitaAssegnazioneMoB().getProbabilitaAssegnazioneMobBean(), new ProbabilitaAssegnazioneMobComparator());
		// SORT quadro indici sintetico di affidabilita
		Collections.sort(esitoOutputBean.getQuadroIndicatoreSintetico().getSezioneIndicatoriElementariAffidabilita().getListaIndicatoriAffidabilita(), new IndicatoreAffidabilitaComparator());
		for (GruppoIndicatoriAnomaliaOutputBean gruppo : esitoOutputBean.getQuadroIndicatoreSintetico().getSezioneIndicatoriElementariAnomalia().getElencoGruppiIndicatori()) {
			Collections.sort(gruppo.getListaIndicatoriAnomalia(), new IndicatoreAnomaliaComparator());
		}
	}
	
}
