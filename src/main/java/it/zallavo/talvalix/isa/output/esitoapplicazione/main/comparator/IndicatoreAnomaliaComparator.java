/*
 * Orders anomaly indicators by ascending code, using the codes' own compareTo;
 * EsitoOutputBeanSorter applies it within each group.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAnomaliaOutputBean;

import java.util.Comparator;

public class IndicatoreAnomaliaComparator implements Comparator<IndicatoreAnomaliaOutputBean> {

	@Override
	public int compare(IndicatoreAnomaliaOutputBean variabile1, IndicatoreAnomaliaOutputBean variabile2) {
		// compareTo runs a second time when its first result is not positive; the sign is reduced
		// to 1, -1 or 0.
		if (variabile1.getCodice().compareTo(variabile2.getCodice()) > 0) return 1;
		else if (variabile1.getCodice().compareTo(variabile2.getCodice()) < 0) return -1;
		else return 0;
	}
	
}
