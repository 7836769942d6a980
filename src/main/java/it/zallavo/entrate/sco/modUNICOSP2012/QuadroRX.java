/*
 * Before handing over to the parent RX liquidator, recomputes row 20 column 003 from the RK quadro
 * and checks that columns 004 and 005 together equal the row-20 balance. Cross-quadro checks do
 * nothing, and the carry-overs come from QuadroRXPrepara.
 */
package it.zallavo.entrate.sco.modUNICOSP2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX {

	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}
	
	protected void controllaCongruenzeQuadri() {
		// nulla
	}
	
	@Override
	protected void liquidaComponente() {
		boolean solare = true;
		int anno_fine = Integer.parseInt(((InfUnico)d.getInf()).DATA_FINE.substring(4, 8));
		if (anno_fine > d.getInf().ANNO_RIFERIMENTO) {
			solare = false;
		}

		String codice = "RX02000300000001";
		long calcolato = 0;
		// Column 003 adds column 012 of RK rows 1 to 13 across every RK module.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
			String nMod = Util.formNum(8, m);
			for (int r = 1; r <= 13; r++) {
				String nRiga = Util.formNum(3, r);
				calcolato += L("RK" + nRiga + "012" + nMod);
			}
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		codice = "RX02000400000001";
		String colonna = "005";
		// The diagnostic points at column 004 when that column is positive, otherwise at column
		// 005.
		if (D("RX02000400000001") > 0) {
				colonna = "004";
		}
		// The balance is column 001 minus column 002 plus column 003, never below zero. For
		// example, 1000 - 1200 + 100 gives 0, so columns 004 and 005 must then add up to 0.
		calcolato = L("RX02000100000001") - L("RX02000200000001") + L("RX02000300000001");
		if (calcolato < 0) {
				calcolato = 0;
		}
		if (D("RX02000400000001") + D("RX02000500000001") != calcolato) {
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP, "4414", "RX020" + colonna + "00000001", "");
		}
		
		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 14, 15, 18, 1, 19, "U50");
	}
}
