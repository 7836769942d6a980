/*
 * Maps each income-type constant to a fixed code from 1 to 13, in declaration order, and returns
 * that code through getCodice for the CodiciCampione interface.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.enums2025.CodiciCampione;

public enum TipologiaRedditiCampione implements CodiciCampione {

	COD_DOMINICALI(1),
	COD_AGRARI(2),
	COD_FABBRICATI(3),
	COD_LAV_DIP(4),
	COD_PENSIONE(5),
	COD_DIVERSI(6),
	COD_QUADRORM(7),
	COD_QUADRORT(8),
	COD_QUADRORE(9),
	COD_QUADRORF(10),
	COD_QUADRORG(11),
	COD_QUADRORD(12),
	COD_QUADRORH(13);



	private final int codice;

	private TipologiaRedditiCampione(int codice) {
		this.codice = codice;
	}

	@Override
	public int getCodice() {
		return codice;
	}
}
