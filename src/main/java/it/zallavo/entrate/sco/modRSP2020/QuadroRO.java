/*
 * Walks every module up to getNumMaxMod and, for each row declared in that module, reports code
 * 1016 against a required column that is absent. getNumRighiRO counts declared rows with the same
 * module and row loops used by the second band.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Presence checks on quadro RO for every module: column 002 in rows 001 to 009, column 001 in rows
 * 010 to 018.
 */
public class QuadroRO extends Quadro {
	
	@Override
	protected void liquidaComponente() {
	    String modulo;
	    String rigaCorrente;
	    int indRiga, indmod;
	    for (indmod = 1 ; indmod <= getNumMaxMod(); indmod++) {
	    	
	    	// Module numbers are zero-padded to eight digits, so module 3 with row 005 yields the
	    	// key suffix "005002" plus "00000003".
	    	modulo = Util.formNum(8, indmod);
		
			for (indRiga = 1;indRiga < 10; indRiga++) {
				rigaCorrente = Util.formNum(3, indRiga);
				if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo) ) {
					// Rows 001 to 009 report with fixed severity 4, while rows 010 to 018 use the
					// CONFERMA level.
					if( !doc.esisteCampo(quadro + rigaCorrente + "002" + modulo) )
						DIA(4, "1016", quadro + rigaCorrente + "002" + modulo, "","");
				}
	    	}
			for (indRiga = 10;indRiga < 19; indRiga++) {
	     		rigaCorrente = Util.formNum(3, indRiga);
	      			
	     		// An undeclared row raises nothing, even when its fields hold values.
	     		if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo))
	     			if (! doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", quadro + rigaCorrente + "001" + modulo, "","");
	     	}
		}
	}
	
	public QuadroRO(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "RO", quadroDaLiquidare);
	}


	/**
	 * Counts declared rows 010 to 018 across all modules; returns 0 when none are declared.
	 */
	public int getNumRighiRO() 
	{
		int numR = 0;
		String modulo;
    	String rigaCorrente;
    	int indmod, indRiga;
	
    	
	    for (indmod = 1 ; indmod <= getNumMaxMod(); indmod++) {
	    	modulo = Util.formNum(8, indmod);
	     
			for (indRiga = 10;indRiga < 19; indRiga++) {
	     		rigaCorrente = Util.formNum(3, indRiga);
	     		
	      			
	     		// This is the same presence test as the second check loop, so the count equals the
	     		// rows checked there.
	     		if (doc.dich.esisteQuadroRigaModello(quadro, rigaCorrente, modulo))
	     			numR++;
	     	}
		}
		
		return numR;
		
	}
	
	
}
