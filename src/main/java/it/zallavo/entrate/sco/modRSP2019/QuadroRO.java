/*
 * Checks the RO section for missing required fields and counts its filled rows. For each module up
 * to getNumMaxMod, each row present in that module must have a specific column filled, or
 * diagnostic 1016 is raised on the missing field code. getNumRighiRO walks the same modules and
 * counts the rows 10 to 18 that exist.
 */
package it.zallavo.entrate.sco.modRSP2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRO extends Quadro {
	
	/**
	 * Rows 1 to 9 require column 2 and rows 10 to 18 require column 1, in every module where the
	 * row exists.
	 */
	protected void liquidaComponente() {
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
		// The module number padded to eight digits is the suffix of every field code, e.g. 3 gives
		// 00000003.
		String modulo=Util.formNum(8,indmod);
                
                for (int indRiga=1; indRiga<10;indRiga++) {
                   String rigaCorrente=Util.formNum(3, indRiga);
                   if (doc.dich.esisteQuadroRigaModello(quadro,rigaCorrente,modulo)) {
                     // The field code is quadro, row, column and module joined, e.g. RO + 005 +
                     // 002 + 00000001 gives RO00500200000001.
                     if(!doc.esisteCampo(quadro+rigaCorrente+"002"+modulo)) {
                        // Severity is given here as the literal 4, not through a named constant.
                        DIA(4, "1016",quadro+rigaCorrente+"002"+modulo,"","");
                    }
                 }
                 }
                 
                for (int indRiga=10; indRiga<19;indRiga++) {
                   String rigaCorrente=Util.formNum(3, indRiga);
                   if (doc.dich.esisteQuadroRigaModello(quadro,rigaCorrente,modulo)) {
                     if(!doc.esisteCampo(quadro+rigaCorrente+"001"+modulo)) {
                        // Unlike rows 1 to 9, these rows raise the diagnostic at the CONFERMA
                        // level.
                        DIA(((InfRedditi)d.getInf()).CONFERMA, "1016",quadro+rigaCorrente+"001"+modulo,"","");
                    }
                 }
                 }
            }
		
	}

	public QuadroRO(Trace d,
			ContenutoDocumento doc, 
			String quadroDaLiquidare) {
		// Binds this liquidator to quadro code "RO", which the field codes above are built from.
		super(d,doc,"RO",quadroDaLiquidare);
	}
	
	/**
	 * Counts rows 10 to 18 present across all modules; rows 1 to 9 are not counted.
	 */
	public int getNumRighiRO() {
		int numR=0;
		for(int indmod=1;indmod<=getNumMaxMod();indmod++) {
		String modulo=Util.formNum(8,indmod);
                 
                for (int indRiga=10; indRiga<19;indRiga++) {
                   String rigaCorrente=Util.formNum(3, indRiga);
                   if (doc.dich.esisteQuadroRigaModello(quadro,rigaCorrente,modulo)) {
			numR++;
                 }
                 }
            }
		return numR;
	}
}
