/*
 * Specialises the 2021 RX liquidator. Carry-over checks are delegated to QuadroRXPrepara. The
 * consistency step runs the RQ row 49 and RS liquidators with blocking severity and hands RW, with
 * confirm severity, to aggiungi. liquidaComponente computes row 51 column 3 and checks columns 4
 * and 5 before running the superclass logic.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modRSP2021.costanti.Costanti;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2021.QuadroRW;
import it.zallavo.entrate.sco.modRedditi2020.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.RU.QuadroRU;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRX extends it.zallavo.entrate.sco.modRedditi2021.QuadroRX implements Costanti {

	@Override
	protected void controllaRiporti() {
		Quadro RX = new QuadroRXPrepara(d, doc, "RX");
		RX.liquida();
	}
	
	@Override
	protected void controllaCongruenzeQuadri() {
		int ctrlBloccante =  d.getInf().BLOCCANTE_NO_BP;
		int ctrlConferma =  d.getInf().CONFERMA;

		Riga r = new RigaTassaEtica(d, doc, "RQ", 49,ctrlBloccante);
		r.liquida();
						        
		Quadro q = new QuadroRS(d, doc, "RS",ctrlBloccante);
		q.liquida();
					        	        
	    q = new QuadroRW(d, doc, "RW",ctrlConferma);
	    aggiungi(q);
			
	}

	@Override
	protected void liquidaComponente() {
		String codice = "";
		long calcolato = 0;

		  codice = "RX05100300000001";

		  // somma delle ritenute di tutti i moduli RO
		  for (int m =1; m <= doc.dich.maxModuliDaQuadro("RO"); m++) {
			  String nMod = Util.formNum(8, m);

			  for (int r = 10; r <= 18; r++) {
				  String nRiga = Util.formNum(3, r);
				  calcolato = calcolato + L("RO" + nRiga + "012" + nMod);
				  
			  }
		  }
		
		  // RU is liquidated only when present, and before row 51 column 3 is stored and compared.
		  if (doc.dich.esisteQuadro("RU")) {
			  Quadro RU = new QuadroRU(d, doc, "RU","RSP",16);
			  RU.liquida();
		  }
		  inserisciCampo(codice, calcolato);
		  controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

		  // The 3081 error names column 4 when that column is positive, else column 5.
		  codice = "RX05100400000001";
		  String colonna = "005";
		  if (D("RX05100400000001") > 0)
			  colonna = "004";
	                  
		  // Columns 4 and 5 together must equal column 1 minus column 2 plus column 3, floored at
		  // zero: 1000 - 1200 + 100 gives 0.
		  calcolato = L("RX05100100000001") - L("RX05100200000001") + L("RX05100300000001");

		  if (calcolato < 0) 
			  calcolato = 0;

		  if (D("RX05100400000001")+D("RX05100500000001") != calcolato)
			  DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "3081", "RX051" + colonna + "00000001", ""); 

		  // The inherited liquidation runs only after these checks.
		  super.liquidaComponente();
		
	}
	
	public QuadroRX(Trace d, ContenutoDocumento doc,String quadroDaLiquidare,boolean isImpresaSociale) {
		super(d,doc,quadroDaLiquidare,21, 31, 34, new int[] {1, 2, 3, 19, 20},isImpresaSociale,35,36,51);
	}
	
}
