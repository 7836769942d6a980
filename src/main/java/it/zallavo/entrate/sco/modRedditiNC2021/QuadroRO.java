/*
 * Checks each RO module, up to the count the declaration reports for RO, and rows 1 to 9 of each,
 * for missing required fields. Each missing field is reported under code 1016 with CONFERMA
 * severity. Field keys join quadro, a three-digit row, a three-character column and an eight-digit
 * module, the same shape as literal keys such as RQ06200100000001.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che rappresenta il quadro RO e che ne permette l'elaborazione.
 */
public class QuadroRO extends Quadro {

    /**
     * 
     * @param d 
     * @param doc contenuto documento
     * @param quadroDaLiquidare
     */
    public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare){
    	super(d,doc,"RO",quadroDaLiquidare);
    }


	/**
	 * A row that is not in a given module is skipped, so an empty quadro produces no diagnostics;
	 * columns 02A and 02B are each required on their own.
	 */
	@Override
	protected void liquidaComponente() {
	    int numMaxMod=doc.dich.maxModuliDaQuadro("RO");
	    for(int mm=1;mm<=numMaxMod;mm++){
			String nMod=Util.formNum(8,mm);
			for(int rr=1;rr<=9;rr++){
			    String nRiga = Util.formNum(3,rr);
				if(doc.dich.esisteQuadroRigaModello("RO"+nRiga+nMod)){
					//controllo campi obbligatori per ogni riga del quadro RO
					if(!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02A" +nMod, "", "");
					}
					if(!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "02B" +nMod, "", "");
					}
					// Columns 007 and 008 are alternatives: the error fires only when both are
					// absent, and it is attached to 007.
					if(!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod)&&
							!doc.dich.esisteCampo("RO"+nRiga+"008"+nMod)) {
						DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", "RO" + nRiga + "007" +nMod, "", "");
					}
				}
			}
		}
	}
}
