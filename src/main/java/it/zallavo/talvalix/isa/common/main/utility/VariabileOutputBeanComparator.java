package it.zallavo.talvalix.isa.common.main.utility;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.VariabileOutputBean;

import java.util.Comparator;

/**
 * Ordina le variabili del tracciato per codice telematico (prefisso e progressivo); i codici
 * assenti vanno in fondo.
 */
public class VariabileOutputBeanComparator implements Comparator<VariabileOutputBean> {

	@Override
	public int compare(VariabileOutputBean o1, VariabileOutputBean o2) {
		// Null codes sort last, and two nulls are equal.
		if (o1.getCodice() == null) {
			return o2.getCodice() == null ? 0 : 1;
		}
		if (o2.getCodice() == null) {
			return -1;
		}
		// Plain string order: "IMB10" sorts before "IMB9" unless progressivi have the same zero
		// padding.
		return o1.getCodice().compareTo(o2.getCodice());
	}
}
