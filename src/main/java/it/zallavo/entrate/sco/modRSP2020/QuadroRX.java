/*
 * Extends the modRedditi2020 RX quadro for this model. controllaRiporti runs QuadroRXPrepara.
 * controllaCongruenzeQuadri runs the RQ49 row and QuadroRS right away and queues QuadroRW through
 * aggiungi. liquidaComponente checks row 51, runs RU when present, then defers to the parent's own
 * liquidation.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRSP2020.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2020.QuadroRX implements Costanti {

	@Override
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}

	@Override
	protected void controllaCongruenzeQuadri() {
		int ctrlBloccante = d.getInf().BLOCCANTE_NO_BP;
		int ctrlConferma = d.getInf().CONFERMA;
		// RQ49 verifica TER con RQ
		Riga r = new RigaTassaEtica(d, doc, "RQ", 49, ctrlBloccante);
		r.liquida();
		// RS
		Quadro q = new QuadroRS(d, doc, "RS", ctrlBloccante);
		q.liquida();
		// ALTRO

		q = new QuadroRW(d, doc, "RW", ctrlConferma);
		aggiungi(q);
	}

	@Override
	protected void liquidaComponente() {
		String codice = "RX05100300000001";
		long calcolato = 0;
		// Column 3 of row 51 is the sum of column 12 of RO rows 10 to 18 over every RO module;
		// with no RO modules it stays 0.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RO"); m++) {
			String nMod = Util.formNum(8, m);
			for (int r = 10; r <= 18; r++) {
				String nRiga = Util.formNum(3, r);
				calcolato += L("RO" + nRiga + "012" + nMod);
			}
		}
		if (doc.dich.esisteQuadro("RU")) {
			Quadro RU = new QuadroRU(d, doc, "RU", "RSP", 16);
			RU.liquida();
		}
		inserisciCampo(codice, (calcolato));
		controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		codice = "RX05100400000001";
		String colonna = "005";
		// The 3081 diagnostic points at column 4 when it is positive, otherwise at column 5.
		if (D("RX05100400000001") > 0)
			colonna = "004";
		
		// Example: columns 1, 2 and 3 of 500, 800 and 100 give -200, floored to 0, so columns 4
		// and 5 must sum to 0.
		calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");
		if (calcolato < 0)
			calcolato = 0;
		if (D("RX05100400000001") + D("RX05100500000001") != calcolato)
			DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3081", "RX051" + colonna + "00000001", "");
		
		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, quadroDaLiquidare, 16, 21, 21, 24, 51,
				new int[] {1, 2, 3, 19, 20}, isImpresaSociale);
	}
}
