/*
 * Sorts beans by their codice, read as an integer, in ascending order, so "2" comes before "10",
 * unlike plain string order.
 */
package it.mef.talvalix.isa.a2019.services.utility;

import it.mef.talvalix.isa.a2019.beans.ValoriAmmissibiliBean;

import java.util.Comparator;
import java.util.logging.Logger;

public class ValoriAmmissibiliBeanComaprator implements Comparator<ValoriAmmissibiliBean> {

	private static final Logger LOGGER = Logger.getLogger(ValoriAmmissibiliBeanComaprator.class.getName());

	public ValoriAmmissibiliBeanComaprator() {
		// Empty constructor
	}

	@Override
	public int compare(ValoriAmmissibiliBean o1, ValoriAmmissibiliBean o2) {

		// If either codice is null or not an integer, the pair counts as equal (0) and the error
		// is logged.
		try {
			int indice1 = Integer.parseInt(o1.getCodice());
			int indice2 = Integer.parseInt(o2.getCodice());

			if (indice1 > indice2) {
				return 1;
			} else if (indice1 < indice2) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception e) {
			LOGGER.severe("Errore nel sorting dei valorri ammissibili combo");
			return 0;
		}
	}
}
