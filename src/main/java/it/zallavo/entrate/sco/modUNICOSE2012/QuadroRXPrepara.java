package it.zallavo.entrate.sco.modUNICOSE2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2012.QuadroRXPrepara {
	protected void impostaRiporti(){
		int trust;
		/**@ calcola riporti **/
		trust=I("B17"); //trust è per indicazione CNC
		// Only the value 2 takes the AIE field. Every other B17 value, including 0, takes the RN
		// field, so the else-if test is always true when it is reached.
		if (trust != 2) {
			//Riporto eccedenza credito crediti esteri non AIE
			riporti[1]=L("RN03800100000001");
		}
		else if (trust == 2) {
			//Riporto eccedenza crediti esteri AIE
			riporti[1]=L("PN01300100000001");
		}
		//Riporto crediti IVA ML	 
		riporti[rigaIVACredito] = IVA_credito;
		//Riporto crediti ritenute
		riporti[3] = L("RK02200100000001");
		//Riporto eccedenza acconto versato agricoltori esonerati
		riporti[4] = L("RT05500300000001");
		//Riporto crediti addizionale addizionale IRPEF
		riporti[6] = L("RM01000600000001");
		//Riporto eccedenze imposta sostitutiva Agevolazioni autoimprenditorialita'/occupazione giovanile
		riporti[11] = L("RQ04500700000001");
		//Riporto eccedenze imposta sostitutiva arti e professioni
		riporti[13] = L("RQ06401200000001");
		
		long comodo=0;
		// The code sums columns 2 and 3 of the 022 field on every RI module. If there are no RI
		// modules, the loop does not run and riporti[14] stays 0.
		for (int mm = 1; mm<=doc.dich.maxModuliDaQuadro("RI"); mm++) {
			String nMod = Util.formNum(8, mm);
			
			comodo= comodo+L("RI002022"+nMod);					
			comodo= comodo+L("RI003022"+nMod);					
		}
		// Taking the absolute value makes the carry-over positive even when the summed RI fields
		// are negative. For example, -300 + 100 gives 200.
		comodo=Math.abs(comodo);
		riporti[14] = comodo;
		
	}	
	protected void liquidaIntegrativa() {
		Sezione sez = new CaselleQuadriCompilati(d, doc);
		sez.liquida();
	}
	public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		// These three numeric arguments are passed as they stand to the parent constructor.
		super(d,doc,quadroDaLiquidare,
				14,
				2,
				20);
	
	
	}

}
