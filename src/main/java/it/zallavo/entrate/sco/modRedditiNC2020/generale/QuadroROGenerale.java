/*
 * For each RO module and each of rows 1 to 9 present in the return, requires fields 02A and 02B
 * and at least one of columns 007 and 008. Each gap is passed to DIA with code 1016 and CONFERMA.
 * The module count comes from maxModuliDaQuadro rather than getNumMaxMod.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroROGenerale extends LiquidazioneGenerale {

	
	protected void liquidaComponente() {

		int numMaxMod = doc.dich.maxModuliDaQuadro("RO");
		
		//Controlli non bloccanti - quadro/riga/modello non valorizzato
		
		for(int mm=1;mm<=numMaxMod;mm++) {
			
			String nMod = Util.formNum(8,mm);
		
			for(int rr=1;rr<=9;rr++) {
				
				String nRiga = Util.formNum(3,rr);
				
				//se quadro/riga/modello non esiste in dichiarazione salta quadro/riga
				if (!doc.dich.esisteQuadroRigaModello("RO"+nRiga+nMod)) continue;
				
				
				if(!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod)) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02A" + nMod, "","");
				}
				if(!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod)) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02B" + nMod, "","");
				}
				// Reported once, on column 007, only when both 007 and 008 are missing.
				if(!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod) && !doc.dich.esisteCampo("RO"+nRiga+"008"+nMod)) {
					DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "007" + nMod, "","");
				}
			}
		}
		
	}

	
	public QuadroROGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RO",quadroDaLiquidare );
	}

}
