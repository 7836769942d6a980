/*
 * Orders reliability indicators by ascending code, using the codes' own compareTo, for
 * EsitoOutputBeanSorter.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.indicatori.IndicatoreAffidabilitaOutputBean;

import java.util.Comparator;

public class IndicatoreAffidabilitaComparator implements Comparator<IndicatoreAffidabilitaOutputBean> {

	@Override
	public int compare(IndicatoreAffidabilitaOutputBean variabile1, IndicatoreAffidabilitaOutputBean variabile2) {
		// The compareTo result is reduced to 1, -1 or 0; a null code on the first argument raises
		// NullPointerException.
		if (variabile1.getCodice().compareTo(variabile2.getCodice()) > 0) return 1;
		else if (variabile1.getCodice().compareTo(variabile2.getCodice()) < 0) return -1;
		else return 0;
	}

}
