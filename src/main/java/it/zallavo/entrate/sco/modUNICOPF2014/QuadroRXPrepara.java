/*
 * Fills the inherited riporti array with carry-over amounts read from fields of other quadri, and
 * swaps in its own integrative step. QuadroRX.controllaRiporti builds this class and calls
 * liquida. In assistance mode, a seized-property code of 1 removes RX instead of running the
 * inherited liquidation.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {

    /**
     * Only the indices assigned here are written; others, such as 5 or 7, are left as they are.
     */
    protected void impostaRiporti () {
        // Carry-over 1 is RN042 minus RQ004, never negative.
        riporti[1] = L ("RN04200100000001") - L ("RQ00400100000001");
        if (riporti[1] < 0) riporti[1] = 0;          
        riporti[2] = L ("RV00800100000001");
        riporti[3] = L ("RV01600100000001");
        riporti[4] = L ("RB01101200000001");                             
        riporti[6] = L ("CS00200600000001");                          
        riporti[15] = L ("RM01800600000001");
        long comodo = 0;
        // Carry-over 16 sums column 8 of every RM024 module whose column 3 is not 3.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro ("RM"); indmod++) {
        	// Module numbers are padded to 8 digits, e.g. module 2 reads RM02400300000002.
        	if (L ("RM024003" + Util.formNum (8, indmod)) != 3)
        		comodo += L ("RM024008" + Util.formNum (8, indmod));   
        }
        riporti[16] = comodo;
        riporti[18] = L ("RT10300300000001");    
        riporti[19] = L ("RW00700600000001");              
        riporti[20] = L ("RW00600600000001"); 
        riporti[31] = L ("LM01900100000001");        
        riporti[36] = L ("RQ04900800000001");
    }

    /**
     * Runs the CaselleQuadriCompilati section on the same document in place of the inherited
     * integrative step.
     */
    protected void liquidaIntegrativa () {
    	Sezione sez = new CaselleQuadriCompilati (d, doc);
    	sez.liquida ();
    }

    public void liquida () {
    	// Same seized-property exclusion as QuadroRX.liquidaComponente, so the carry-over pass
    	// drops RX too.
    	if (d.getInf ().ASSISTENZA && I (QuadroRN.codiceImmobiliSequestrati) == 1) 
    		doc.dich.eliminaQuadro ("RX");
    	else super.liquida();
    }
    
    public QuadroRXPrepara (Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // Passes the same fixed values, 38, {1, 2, 3, 19, 20} and 61, that QuadroRX passes to its
        // own parent.
        super (d, doc, quadroDaLiquidare, 38, new int[] {1, 2, 3, 19, 20}, 61);
    }
}
