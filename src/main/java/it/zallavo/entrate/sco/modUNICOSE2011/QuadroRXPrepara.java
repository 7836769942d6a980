package it.zallavo.entrate.sco.modUNICOSE2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2011.QuadroRXPrepara {

	public QuadroRXPrepara(ContenutoDocumento doc, String quadroDaLiquidare){
		super(doc,quadroDaLiquidare,12,2,18); 
	}

	protected void impostaRiporti(){
		int trust = I("B17");
		// con B17 = 2 il riporto viene dal quadro PN, altrimenti dal quadro RN
		if (trust!=2) riporti[1] = L("RN03800100000001"); else if (trust==2) riporti[1] = L("PN01300100000001");
	    	riporti[rigaIVACredito] = IVA_credito;
	    	riporti[3] = L("RK02200100000001");
	    	riporti[4] = L("RT04400300000001");
	    	riporti[6] = L("RM01000600000001");
	    	riporti[11] = L("RQ04500500000001");
		
		// somma in valore assoluto di RI002 e RI003 colonna 22 su tutti i moduli
        long comodo=0;
        String indmod;
		// Values are summed with sign across all RI modules before taking the absolute value, so
		// opposite signs offset: 30 and -50 give 20.
		for (int mm=1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++) {
        	indmod = Util.formNum(8,mm);
        	comodo = comodo + L("RI002022"+indmod);
        	comodo = comodo + L("RI003022"+indmod);
		}
		comodo = Math.abs(comodo);
		riporti[12] = comodo;
	}
	
	protected void liquidaIntegrativa(){
		Sezione sez;
		sez = new CaselleQuadriCompilati(doc); sez.liquida();
	}

}
