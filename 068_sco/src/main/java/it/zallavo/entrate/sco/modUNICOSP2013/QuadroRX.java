/*
 * Extends the 2013 RX liquidation for this model. Riporti are checked by running QuadroRXPrepara,
 * and the congruence step between quadri is left empty. liquidaComponente adds its own RX051
 * checks and then hands over to the parent liquidation.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends
		it.zallavo.entrate.sco.modUNICO2013.QuadroRX {

	@Override
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();		
	}

	@Override
	protected void controllaCongruenzeQuadri() {
	}


	@Override
	protected void liquidaComponente() {
		String codice = "RX05100300000001";
		long calcolato = 0;
		// RX051 colonna 3
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
			// Fields are keyed as quadro, three-digit row, three-digit column and eight-digit
			// module, so m=2, r=5 reads RK00501200000002.
			String nMod = Util.formNum(8, m);

			// (RK001+...+RK013, col.12)
			for (int r = 1; r <= 13; r++) {
				String nRiga = Util.formNum(3, r);
				calcolato += L("RK" + nRiga + "012" + nMod);
			}
		}		
		
		// liquidazione del quadro RU con codice U50
		if (doc.dich.esisteQuadro("RU")){
			Quadro RU = new QuadroRU(d, doc, "RU", "U50");
			RU.liquida();
		} 
			
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d
				.getInf()).BLOCCANTE_NO_BP);
		
		//RX051 col4 e col5
		codice = "RX05100400000001";
		String colonna = "005";
		// A mismatch is flagged on column 4 when that column holds a positive amount, otherwise on
		// column 5.
		if (D("RX05100400000001") > 0)
			colonna = "004";
		// Negative results floor to zero: col1 1000, col2 1500 and col3 200 give -300, so columns
		// 4 and 5 must total 0.
		calcolato = L("RX05100100000001") - L("RX05100200000001")
				+ L("RX05100300000001");
		if (calcolato < 0)
			calcolato = 0;

		if (D("RX05100400000001") + D("RX05100500000001") != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4414", 
					"RX051" + colonna + "00000001", "");

		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare,10,21,24,1,41,"U50");
	}

}
