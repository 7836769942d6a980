/*
 * Orders economic-statement variables by ascending code, through the codes' compareTo; the sorter
 * uses it within each section only.
 */
package it.zallavo.talvalix.isa.output.esitoapplicazione.main.comparator;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.prospettoeconomico.VariabileProspettoEconomicoOutputBean;

import java.util.Comparator;

public class ProspettoEconomicoComparator implements Comparator<VariabileProspettoEconomicoOutputBean> {

	@Override
	public int compare(VariabileProspettoEconomicoOutputBean variabile1, VariabileProspettoEconomicoOutputBean variabile2) {
		// Only the sign of compareTo matters: it is mapped to 1, -1 or 0, and a null code on the
		// first argument raises NullPointerException.
		if (variabile1.getCodice().compareTo(variabile2.getCodice()) > 0) return 1;
		else if (variabile1.getCodice().compareTo(variabile2.getCodice()) < 0) return -1;
		else return 0;
	}

}
