/*
 * Walks each module of quadro RO, from 1 to the count given by maxModuliDaQuadro, and rows 1 to 9
 * within each; for every row that esisteQuadroRigaModello reports, it calls DIA with CONFERMA and
 * code 1016 on each required field that esisteCampo does not find.
 */
package it.zallavo.entrate.sco.modUNICOSE2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends Quadro {

    
	public QuadroRO(Trace d,ContenutoDocumento doc,String quadroDaLiquidare){
		super(d,doc,"RO",quadroDaLiquidare);
	}

	protected void liquidaComponente() {
		
		int numMaxMod=doc.dich.maxModuliDaQuadro("RO");
		
		for(int mm=1;mm<=numMaxMod;mm++){
			String nMod=Util.formNum(8, mm);
			for(int rr=1;rr<=9;rr++){
				String nRiga=Util.formNum(3, rr);
				if(doc.dich.esisteQuadroRigaModello("RO"+nRiga+nMod)){
					if(!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod)) DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"02A"+nMod,"","");
					if(!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod)) DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"02B"+nMod,"","");
					// Fields 007 and 008 act as alternatives: DIA is called on 007 only when both
					// are absent, so either one on its own is enough.
					if((!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod)) && (!doc.dich.esisteCampo("RO"+nRiga+"008"+nMod))) DIA(((InfUnico)d.getInf()).CONFERMA,"1016","RO"+nRiga+"007"+nMod,"","");
				}
			}
		}
	}
	
	
}
