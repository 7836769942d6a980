/*
 * Orders MoB assignment probabilities by ascending code, through the codes' compareTo, as used by
 * EsitoOutputBeanSorter.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.probabilita.ProbabilitaAssegnazioneMobOutputBean;

import java.util.Comparator;

public class ProbabilitaAssegnazioneMobComparator implements Comparator<ProbabilitaAssegnazioneMobOutputBean> {

	@Override
	public int compare(ProbabilitaAssegnazioneMobOutputBean variabile1, ProbabilitaAssegnazioneMobOutputBean variabile2) {
		// Equal codes give 0, so the stable Collections.sort keeps their input order; a null first
		// code raises NullPointerException.
		if (variabile1.getCodice().compareTo(variabile2.getCodice()) > 0) return 1;
		else if (variabile1.getCodice().compareTo(variabile2.getCodice()) < 0) return -1;
		else return 0;
	}

}
