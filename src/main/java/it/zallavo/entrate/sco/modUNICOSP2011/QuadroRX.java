/*
 * Specialises the shared RX quadro. controllaRiporti delegates the carry-over checks to
 * QuadroRXPrepara, and cross-quadro congruence checks are switched off. liquidaComponente runs the
 * parent logic first, then computes row 18.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2011.QuadroRX {

	/**
	 * Controlli riporti sui quadri
	 */
	protected void controllaRiporti(){
		
		Quadro RX = new QuadroRXPrepara(doc, "RX");
		RX.liquida();
		
	}

	/**
	 * Nessun controllo di congruenza con altri quadri
	 */
	protected void controllaCongruenzeQuadri(){}
	
	  /**
	   * 
	   * liquida
	   */
	  @Override
	  protected void liquidaComponente(){
		super.liquidaComponente();
		
		boolean solare = true;
		
		int anno_fine = Integer.parseInt(Inf.DATA_FINE.substring(4, 8));
		if (anno_fine > Costanti.ANNO_RIFERIMENTO){ 
			solare = false;
		}
		
		String codice = "RX01800300000001";
		long calcolato = 0;
		String nMod;
		String nRiga;
		// Row 18 column 3 is the sum of column 12 over RK rows 1–13 in every RK module.
		for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m ++) {
			nMod = Util.formNum(8,m);
			for (int r = 1; r <= 13; r++) {
				nRiga = Util.formNum(3,r);
				calcolato += L("RK" + nRiga + "012" + nMod);
			}
		}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
		
		codice = "RX01800400000001";
		String colonna = "005";
		if (D("RX01800400000001") > 0) {
			colonna = "004";
		}
		// Row 18 col.4 + col.5 must equal col.1 − col.2 + col.3, floored at zero; for example, 100
		// − 40 + 10 requires a split totalling 70.
		calcolato = L("RX01800100000001") - L("RX01800200000001") + L("RX01800300000001");
		
		if (calcolato < 0) {
			calcolato = 0;
		} 
		
		// The 4414 diagnostic names column 4 when column 4 holds a positive value, otherwise
		// column 5.
		if (D("RX01800400000001") + D("RX01800500000001") != calcolato) { 
			DIA(Costanti.BLOCCANTE_NO_BP, "4414", "RX019" + colonna + "00000001", "");
		}

	
	}

	public QuadroRX(ContenutoDocumento doc, String quadroDaLiquidare) {
		super(doc, quadroDaLiquidare,12,13,16,1,17,"U50");
	}

}
