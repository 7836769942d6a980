/*
 * Gives each income category a fixed numeric code, returned through getCodice for the
 * CodiciCampione interface; values 4 and 5 are skipped.
 */
package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.dic.enums2025.CodiciCampione;

public enum TipologiaRedditiCampione implements CodiciCampione
{
	COD_DOMINICALI(1),
	COD_AGRARI(2),
	COD_FABBRICATI(3),

	COD_DIVERSI(6),
	COD_QUADRORM(7),
	COD_QUADRORT(8),
	COD_QUADRORE(9),
	COD_QUADRORF(10),
	COD_QUADRORG(11),
	COD_QUADRORD(12),
	COD_QUADRORH(13);
	
	private final int codice;
	TipologiaRedditiCampione( int i ){ this.codice = i; }

	@Override
	public int getCodice() {
		return codice;
	}
}
