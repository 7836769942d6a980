/*
 * Recomputes and checks quadro RQ in row order, so that each row's bounds use the rows already
 * settled. RQ002 is 19% of RQ001. RQ003 is bounded by RQ002 and compared with the RU credits.
 * RQ004 is bounded by what remains of RQ002 and by RN042. RQ005 is the remaining tax. The two
 * cross-quadro checks use a severity that becomes 4 in assistance mode.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

public class QuadroRQ extends Quadro {

	// QUADRO RQ
	@Override
	protected void liquidaComponente() {
		// rcAppoggio is the severity used only for the 4583 and 4584 cross-checks with RU and RN;
		// the other checks keep their own levels.
		int rcAppoggio = d.getInf().CONFERMA;
		if (d.getInf().ASSISTENZA) rcAppoggio = 4;

		double calcolato = 0;

		//#############################################################################
		//# Campi azzerati prima del calcolo
		//#############################################################################
		// righe 2 e 5 vengono azzerate e poi ricalcolate
		inserisciCampo("RQ00200100000001", 0.0);
		inserisciCampo("RQ00500100000001", 0.0);

		// #############################################################################
		// # Sezione I - Imposta dovuta
		// #############################################################################
		String codice = "RQ00200100000001";
		// Math.round gives whole units. For example, RQ001 = 10,000 gives RQ002 = 1,900.
		calcolato = Math.round(D("RQ00100100000001")*0.19);
		inserisciCampo(codice, calcolato);
		// Error 1018 is raised when the stored value and the computed one differ by more than 1.
		if (Math.abs(D(codice)-calcolato) > 1) DIA(d.getInf().BLOCCANTE_NO_BP,"1018",codice,S(codice),calcolato);

		// #############################################################################
		// #  Sezione II - Crediti d'imposta
		// #############################################################################
		// 1027	&==4584	Riga 3 > Riga 2 (conf)

		// #############################################################################
		// Riga 3
		// #############################################################################
		codice = "RQ00300100000001";
		calcolato = L("RQ00200100000001");
		// RQ003 must not exceed RQ002; when it does, 1027 is raised at confirmation level.
		if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);


		// #############################################################################
		// Riga 3 - confronto con i moduli del quadro RU
		// #############################################################################
		// modelli UNICO
		calcolato = 0;
		int numMaxMod=doc.dich.maxModuliDaQuadro("RU");
		// For every RU module, column 6 of rows RU007 and RU404 is added. For example, 300 and 200
		// give 500. A negative sum is raised to 0, and any difference from RQ003 raises 4583.
		for(int indmod =1;indmod<=numMaxMod;indmod++){

			String modello = Util.formNum(8, indmod);
			// rigo RU007
			calcolato = calcolato+
					D("RU007006"+modello)+
					// rigo RU404
					D("RU404006"+modello);

		}
		if (calcolato<0) calcolato = 0;
		if (L(codice)!=calcolato)
			DIA(rcAppoggio,"4583",codice,S(codice),calcolato);

		// #############################################################################
		// # Riga 4
		// #############################################################################
		codice = "RQ00400100000001";
		// The bound for RQ004 is RQ002 − RQ003, floored at 0. For example, 1,900 − 500 = 1,400.
		calcolato = L("RQ00200100000001") - L("RQ00300100000001");
		if (calcolato < 0) calcolato = 0;
		if (L(codice) > calcolato)
			DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);


		// #############################################################################
		// # Riga 4 - confronto con RN042
		// #############################################################################
		calcolato = L("RN04200100000001");
		if (calcolato < 0) calcolato = 0;

		// RQ004 is also bounded by RN042, with a negative RN042 treated as 0.
		if (L(codice) > calcolato)
			DIA(rcAppoggio,"4584",codice,S(codice),calcolato);


		// #############################################################################
		// # Riga 5
		// #############################################################################
		codice = "RQ00500100000001";
		// The same floor applies to the residual. For example, 1,900 − 500 − 1,400 = 0 is written
		// to RQ005.
		calcolato = L("RQ00200100000001") - L("RQ00300100000001") - L("RQ00400100000001");
		if (calcolato < 0) calcolato = 0;
		inserisciCampo(codice, calcolato);
		if (L(codice)!=calcolato)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
	}

	public QuadroRQ(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
		super(d, doc, "RQ", quadroDaLiquidare);
	}

}
