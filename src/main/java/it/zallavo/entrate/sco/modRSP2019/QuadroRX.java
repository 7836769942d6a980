/*
 * Extends the 2019 RX quadro. controllaRiporti checks RX rows 015 and 016 against RQ rows 092 and
 * 093 and then liquidates QuadroRXPrepara. controllaCongruenzeQuadri liquidates the tassa etica
 * row and QuadroRS with blocking severity and registers QuadroRW through aggiungi.
 * liquidaComponente fills RX051 column 003 from the RO quadro, checks the row 051 balance and then
 * delegates to the parent.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRSP2019.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2019.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2019.QuadroRX implements Costanti {

	@Override
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		String codice = "";

		// Column 001 of rows 015 and 016 must equal column 002 of RQ092 and RQ093, raising 5309 or
		// 5311 otherwise. Column 004 is rewritten with its own value and rejected when it is
		// nonzero and at most 10, raising 5310 or 5312. For example, 7 is rejected, while 0 or 11
		// pass.
		codice = "RX01500100000001";
		if (L(codice) != L("RQ09200200000001"))
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5309", codice, "", "");
		codice = "RX01500400000001";
		inserisciCampo(codice, D(codice));
		if (L(codice) != 0 && L(codice) <= 10)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5310", codice, "", "");
		
		codice = "RX01600100000001";
		if (L(codice) != L("RQ09300200000001"))
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5311", codice, "", "");
		codice = "RX01600400000001";
		inserisciCampo(codice, D(codice));
		if (L(codice) != 0 && L(codice) <= 10)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5312", codice, "", "");
		
		// QuadroRXPrepara is liquidated only after the row 015 and 016 checks.
		RX.liquida();
	}

	@Override
	protected void controllaCongruenzeQuadri() {
		int ctrlBloccante = d.getInf().BLOCCANTE_NO_BP;
		int ctrlConferma = d.getInf().CONFERMA;

		Riga r;
		Quadro q;

		// RIGA ESCLUSA DALL'OBBLIGATORIETÀ: Tassa etica
		r = new RigaTassaEtica(d, doc, "RQ", 49, ctrlBloccante);
		r.liquida();

		// VERIFICA: Differenza plusvalenze
		q = new QuadroRS(d, doc, "RS", ctrlBloccante);
		q.liquida();

		// QUADRO: Prospetto delle eccedenze di imposta che residuano
		// dalla dichiarazione e dal prospetto di liquidazione
		// e da istanze di rimborso presentate successivamente
		// alla presentazione della dichiarazione.
		q = new QuadroRW(d, doc, "RW", ctrlConferma);
		aggiungi(q);
	}

	@Override
	protected void liquidaComponente() {
		String codice = "RX05100300000001";
		long calcolato = 0;

		// Column 003 of row 051 is the sum of column 012 of RO rows 010 to 018 over all RO
		// modules.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RO"); m++) {
			String nMod = Util.formNum(8, m);
			for (int r = 10; r <= 18; r++) {
				String nRiga = Util.formNum(3, r);
				calcolato += L("RO" + nRiga + "012" + nMod);
			}
		}
		// When RU is present, it is liquidated before column 003 of row 051 is stored.
		if (doc.dich.esisteQuadro("RU")) {
			Quadro RU= new QuadroRU(d, doc, "RU" ,"RSP", 16);
			RU.liquida();
		}

		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);

		codice = "RX05100400000001";
		String colonna = "005";
		if (D("RX05100400000001") > 0)
			colonna = "004";
		// Columns 004 + 005 must equal max(0, column 001 - column 002 + column 003). For example,
		// 100 - 150 + 30 floors to 0, so both must total 0. Error 3081 is reported on column 004
		// when it is positive, otherwise on column 005.
		calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");
		if (calcolato < 0)
			calcolato = 0;
		if (D("RX05100400000001") + D("RX05100500000001") != calcolato)
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "3081", "RX051" + colonna + "00000001", "");

		// The parent's liquidation runs last, after the row 051 checks.
		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean isImpresaSociale) {
		super(d, doc, quadroDaLiquidare, 16, 
				21, 
				21, 
				24,
				51,
				new int[] { 1, 2, 3, 19, 20 },
				isImpresaSociale);		
	}

}
