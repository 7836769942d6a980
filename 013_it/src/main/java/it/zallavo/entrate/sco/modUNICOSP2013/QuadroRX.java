/*
 * Checks the RX quadro for this model. controllaRiporti runs a QuadroRXPrepara pass.
 * liquidaComponente totals column 012 of the RK rows, then stores and checks that total in
 * RX05100300000001. It then tests that 04 plus 05 equals (01 - 02) + 03, floored at zero, before
 * handing over to the inherited liquidation.
 */
package it.zallavo.entrate.sco.modUNICOSP2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.QuadroRU;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2012.QuadroRX
{

	@Override
	protected void controllaRiporti()
	{
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}

	@Override
	protected void controllaCongruenzeQuadri() {
	}
	
	@Override
	protected void liquidaComponente()
	{
		long calcolato=0;
		long casella;
		String codice, colonna, nMod, nRiga;
		
		codice = "RX05100300000001";
		// somma della colonna 12 dei righi RK di tutti i moduli
		for(int m=1; m<=doc.dich.maxModuliDaQuadro("RK"); m++)
		{
			nMod=Util.formNum(8, m);
			// Rows 1 to 13 are fixed; each code joins RK, the row from Util.formNum, column 012
			// and the module number.
			for(int r=1; r<=13; r++)
			{
				nRiga=Util.formNum(3, r);
					casella = L("RK"+nRiga+"012"+nMod);
					 calcolato = calcolato + casella;
			}
		}

		// RU is liquidated only when present, and this happens before the total is inserted and
		// compared.
		if (doc.dich.esisteQuadro("RU"))
		{
		    QuadroRU RU = new QuadroRU(d, doc, "RU", "U50");
		    RU.liquida();
		}
		 
		inserisciCampo("RX05100300000001", calcolato);
		controllaUguaglianza("RX05100300000001", calcolato, ((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

		codice = "RX05100400000001";
		colonna="005";
		// The diagnostic is raised on column 004 when D of 04 is positive, otherwise on column
		// 005.
		if(D("RX05100400000001") > 0.0)
			colonna="004";

		/* "04" + "05" deve essere uguale a 
		 * ("01" - "02") + "03", con minimo zero
		 */
		calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");

		// Example: 01=100, 02=150 and 03=20 give -30, which is floored to 0, so 04 plus 05 must
		// add up to zero.
		if(calcolato < 0)
			calcolato = 0;
		
		if( (D("RX05100400000001") + D("RX05100500000001"))  != calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4414",("RX051"+colonna+"00000001"),"");

		super.liquidaComponente();
	}

	public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 10, 21, 24, new int[1], 41, "U50");
	}

}
