package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

/**
 * Quadro RX
 * 
 * Preliquidazione Riporti
 */

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara {


	/**
	 * Imposta i riporti del quadro RX dai righi degli altri quadri.
	 */
	protected void impostaRiporti() {

		// RI01 (col. 1) = RN042 - RQ004
		riporti[1] = L("RN04200100000001") - L("RQ00400100000001");
		// A negative difference becomes zero: RN042 100 and RQ004 150 give 0, not -50.
		if (riporti[1] < 0 )
			riporti[1] = 0;
		
		// RI02 (col. 2) = RV008
		riporti[2] = L("RV00800100000001");
				
		// RI03 (col. 3) = RV016 
		riporti[3] = L("RV01600100000001");

		// RI05 (col. 5) = RT047
		riporti[5] = L("RT04700300000001");
		
		// RI07 (col. 7) = RM018
		riporti[7] = L("RM01800600000001");
		
		// RI13 (col. 13) = LM017
		// RI14 (col. 14) = RQ049
		// RI15 (col. 15) = RB0111
		// RI16 (col. 16) = CS0020
		// RI17 (col. 17) = RM024
		// RI18 (col. 18) = RM032
		// RI19 (col. 19) = RM035
		
		riporti[13] = L("LM01700100000001");	// LM017
		riporti[14] = L("RQ04900800000001");	// RQ049
		riporti[15] = L("RB01101200000001");	// RB011
		riporti[16] = L("CS00200600000001");	// CS002
		// RI17 takes RM024 col. 8 only when RM024 col. 3 is not 3; otherwise it stays 0.
		long comodo = 0;
		// Se RM024 col. 3 e' diverso da 3
		if (L("RM02400300000001") != 3)
			comodo = L("RM02400800000001");		// RM024
		riporti[17] = comodo;					// RM024
		riporti[18] = L("RM03200400000001");	// RM032
		riporti[19] = L("RM03500400000001");	// RM035
		
	}

	/*
	 * Liquida la dichiarazione integrativa.
	 */    
    
	protected void liquidaIntegrativa() {
		
		 // crea la sezione per il computo delle caselle modello F24 compilate nei quadri
		 Sezione sez = new CaselleQuadriCompilati(d, doc);
		 // For the integrative return this method liquidates only the section counting the F24
		 // boxes filled in the quadri.
		 sez.liquida();
		 
	}
    
	/**
	 * Costruttore: inizializza la superclasse
	 */
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, quadroDaLiquidare, 19, new int[] {1,2,3,18,19}, 30);
	}
}
