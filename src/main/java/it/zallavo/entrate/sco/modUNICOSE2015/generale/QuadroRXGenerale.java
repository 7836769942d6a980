/*
 * Configures the inherited QuadroRX flow through constructor numbers and overrides two of its
 * steps. The congruence step runs the RU liquidator when form RU exists. The carry-forward step
 * runs QuadroRXPreparaGenerale on RX.
 */
package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRX;

/****************************************************************
 *	FUNZIONI SPECIFICHE DEL QUADRO RX <br>			*
 *<br>								*
 * Classe RX Liquidatore dei fogli RX
 ****************************************************************/
public class QuadroRXGenerale extends QuadroRX {
	
	protected void controllaCongruenzeQuadri() {
		if (doc.dich.esisteQuadro("RU")) {
			Quadro RU;
			// RU is liquidated only when the declaration contains form RU, with 16 and "U61"
			// passed through.
			RU = new QuadroRU(d, doc, "RU", "U61", 16);
			RU.liquida();
		}
			
	}

	protected void controllaRiporti() {
		//Controllo dei riporti 
		Quadro RX;
		// The preparation liquidator fills the carry-forward amounts before the inherited RX
		// checks use them.
		RX = new QuadroRXPreparaGenerale(d, doc, "RX");
		RX.liquida();
	}
	
	public QuadroRXGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)  {		
		super(d, doc, quadroDaLiquidare, 16, 21, 23,new int[] {1}, 41, "U61");
	}	
}
