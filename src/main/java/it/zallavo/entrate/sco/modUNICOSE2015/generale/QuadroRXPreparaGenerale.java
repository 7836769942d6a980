package it.zallavo.entrate.sco.modUNICOSE2015.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara;
import it.zallavo.entrate.sco.modUNICOSE2015.CaselleQuadriCompilati;

/***********************************************************************************
	 * 	PREPARAZIONE DEI RIPORTI<br>	                                           *
	 *										       *
	 *	Effettua la preparazione inserendo nei riporti gli importi                   *
	 *	letti dai quadri RN/PN, RK, RT, RM, RQ e RI                                  *
	 *									       *
	 ***********************************************************************************/

public class QuadroRXPreparaGenerale extends QuadroRXPrepara {
	
	/***************************************************************
	 * Costruttore                                                 *
	 *                                                             *
	 ***************************************************************/
	
	public QuadroRXPreparaGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)  {
		super(d, doc, quadroDaLiquidare, 12,  new int[] {1}, 41);
	}
	
	
	/******************************************************************************   
	 * Inizializza tutti i riporti                                                 *
	 *                                                                             *
	 *  riporti[1]  Perdita di impresa (da PN se B17=2, altrimenti da RN)          *
	 *  riporti[2]  Perdita di partecipazione                                      *
	 *  riporti[3]  da RT103                                                       *
	 *  riporti[5]  Nuove imprese                                                  *
	 *  riporti[10] Oneri familiari                                                *
	 *  riporti[11] Premi assicurativi                                             *
	 *  riporti[12] Valore assoluto della somma dei righi RI002 e RI003            *
	 *                                                                             *
	 ******************************************************************************/

    
	protected void impostaRiporti() {
		
		// B17 equal to 2 takes the business loss from PN, any other value from RN.
		int trust=I("B17");
		if (trust!=2) {
			riporti[1] = L("RN03800100000001"); // Perdita di impresa
		} else if (trust==2) {
			riporti[1] = L("PN01300100000001"); // Perdita di impresa dal prospetto PN
		} 
		
		riporti[2]  = L("RK02200100000001"); // Perdita di partecipazione
		riporti[3]  = L("RT10300300000001");
		riporti[5]  = L("RM01000600000001"); // Nuove imprese
		riporti[10] = L("RQ04900700000001"); // Oneri familiari
		riporti[11] = L("RQ06201600000001"); // Premi assicurativi
		
		// calcolo da RI002 e RI003
		
		long comodo = 0;
		// Sums RI002 and RI003 column 22 over every RI module; zero modules leave the value 0.
		for (int mm=1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);
			comodo += L("RI002022"+nMod);
			comodo += L("RI003022"+nMod);
		}
		
		// Only the magnitude is carried: a total of -500 gives 500.
		comodo = Math.abs(comodo);
		
		riporti[12] = comodo;
		
	}	
		

	
	
	/*******************************************************************************
	 * Trattamento per la liquidazione se la dichiarazione e' integrativa           *
	 *     NON c'e' VA                     -> B11=0                                 *
	 *     esiste VA ma  B11 e' impostato a 0 -> B11=1                              *
	 *     esiste VA e con B11 diverso da 0 -> B11 non viene ricalcolato            *
	 *******************************************************************************/
	protected void liquidaIntegrativa() {
		
		// Without VA, B11 is forced to 0 even if the declaration filled it in.
		if (!doc.dich.esisteQuadro("VA")) {
			this.inserisciCampo("B11", "0");
		} else if (L("B11")==0) {
			// With VA and B11 at 0, B11 becomes 1; any other B11 is kept as declared.
			this.inserisciCampo("B11", "1");
		}
		
		Sezione sez = new  CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}
	    
}
