/*
 * Recomputes the module 1 agricultural income total RD014001 and checks the RD015 offsets in
 * order, each bounded by what the earlier columns leave, then stores the positive remainder in
 * RD016001.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modUNICO2016.RedditoAttivitaAgricole;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoAttivitaAgricoleENC extends RedditoAttivitaAgricole {

	public RedditoAttivitaAgricoleENC(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}

	protected void controllaRedditoPerdita() {
		String codice = "RD01400100000001";
		long calcolato = L("RD01100100000001")
				+ L("RD01200200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
				d.getInf().BLOCCANTE_NO_BP);

		double percentuale = 0.80;
		// The cap on RD015001 is 80% of RD014001, or 100% when B66 is 3. For example, 10000 gives
		// 8000 or 10000, and a negative total gives 0.
		if (I("B66") == 3) {
			percentuale = 1.00;
		}

		codice = "RD01500100000001";
		calcolato = Math.round(L("RD01400100000001")
				* percentuale);
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5327", codice,
					S(codice), calcolato);
		}

		codice = "RD01500200000001";
		// Columns 2 and 3 may use only what the earlier columns left, clamped at 0: with 10000 in
		// total and 8000 in column 1, column 2 may reach 2000.
		calcolato = L("RD01400100000001")
				- L("RD01500100000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5328", codice,
					S(codice), calcolato);
		}

		codice = "RD01500300000001";
		calcolato = L("RD01400100000001")
				- L("RD01500100000001")
				- L("RD01500200000001");
		if (calcolato < 0)
			calcolato = 0;
		if (L(codice) > calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5329", codice,
					S(codice), calcolato);
		}

		codice = "RD01500400000001";
		calcolato = L("RD01500100000001")
				+ L("RD01500200000001")
				+ L("RD01500300000001");
		// Column 4 may not be below the sum of columns 1 to 3 (5330).
		if (L(codice) < calcolato) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5330", codice,
					S(codice), calcolato);
		}

		codice = "RD01600100000001";
		calcolato = getValoreSePositivo(L("RD01400100000001")
				- L("RD01500400000001"));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,
				d.getInf().BLOCCANTE_NO_BP);
	}

}
