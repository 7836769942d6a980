/*
 * Fills riporti from fields of other quadri. liquidaIntegrativa then sets B11 from the presence of
 * quadro VA and runs CaselleQuadriCompilati.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {

	protected void impostaRiporti() {
		int trust;
		trust = I("B17");

		// A B17 of 2 takes riporti[1] from PN013 instead of RN038.
		if (trust != 2) {
			riporti[1]=L("RN03800100000001"); 
		}
		else if (trust == 2) {
			riporti[1]=L("PN01300100000001");
		}
		
		riporti[2]=L("RK02200100000001"); 
		riporti[3]=L("RT10300300000001");
		riporti[5]=L("RM01000600000001"); 
		riporti[10]=L("RQ04900700000001"); 
		riporti[11]=L("RQ06201700000001");

		long comodo=0;
		String nMod = "";
		// Sums col. 22 of RI002 and RI003 over every RI module, then stores the absolute total:
		// entries of -300 and 100 give 200.
		for (int mm=1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++) {
			nMod = Util.formNum(8,mm);
			comodo += L("RI002022"+nMod);
			comodo += L("RI003022"+nMod);
		}

		comodo = Math.abs(comodo);
		riporti[16] = comodo;

	}
	
	protected void liquidaIntegrativa() {
			
		/* Senza quadro VA B11 viene valorizzato con 0,
		 * altrimenti, se B11 vale 0, viene valorizzato con 1
		  */
		if (!doc.dich.esisteQuadro("VA")) {
			inserisciCampo("B11","0");
		}
		else if (L("B11")==0) {
			inserisciCampo("B11","1");
		}
		
		Sezione sez;
		// Runs only after B11 has been set above.
		sez = new CaselleQuadriCompilati(d,doc);
		sez.liquida();
	}

	
	
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d,doc,quadroDaLiquidare,16,new int[]{1},41);
		
	}
}
