package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;

/**
 * Quadro RX del Modello UNICO SP 2014.
 */
public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX {
	
	/**
	 * Carryovers are checked by running a separate RX preparation quadro before the main
	 * liquidation.
	 */
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}
	
	/**
	 * Left empty so that no cross-quadro congruence checks run for this return type.
	 */
	protected void controllaCongruenzeQuadri() {
	}
	
	@Override
	protected void liquidaComponente() {
		String codice = "RX01100200000001";
		
		// dia5211: RX011002 non deve essere compilata
		if (L(codice) != 0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5211", codice, S(codice), "");
		
		// dia5211: RX011003 non deve essere compilata
		codice = "RX01100300000001";
			
		if (L(codice) != 0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5211", codice, S(codice), "");
		
		codice = "RX01100300000001";
		
		if (L(codice) != 0)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5211", codice, S(codice), "");
		
		// RX051003: somma della colonna 12 dei righi RO010-RO018 di tutti i moduli
		codice = "RX05100300000001";
		long calcolato = 0;
		
		// Sums column 12 of rows RO010 to RO018 over all RO modules; with no RO module the total
		// stays 0.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RO"); m++) {
			String nMod = Util.formNum(8, m);
			
			for (int r = 10; r <= 18; r++) {
				String nRiga = Util.formNum(3, r);
				calcolato += L("RO" + nRiga + "012" + nMod);
			}
		}
		
		// liquidazione del quadro RU, se presente
		if (doc.dich.esisteQuadro("RU")) {
			// RU is liquidated before RX051003 is stored and checked.
			Quadro RU = new QuadroRU(d, doc, "RU", "U50", 16);
			RU.liquida();
		}
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
		
		// RX051: colonne 4 e 5
		codice = "RX05100400000001";
		String colonna = "005";
		
		// Diagnostic 4414 is attached to column 4 when it holds a positive amount, otherwise to
		// column 5.
		if (D("RX05100400000001") > 0)
			colonna = "004";
		
		// Column 1 minus column 2 plus column 3, floored at zero: with 50, 80 and 10 the expected
		// total of columns 4 and 5 is 0.
		calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");
		
		if (calcolato < 0)
			calcolato = 0;
		
		// dia4414: la somma delle colonne 4 e 5 deve essere pari a colonna 1 - colonna 2 + colonna 3
		if (D("RX05100400000001") + D("RX05100500000001") != calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4414", "RX051"+ colonna +"00000001", "");
		
		// The inherited RX liquidation runs after the SP-specific checks.
		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 14, 21, 24, new int[1], 41, "U50");
	}
}
