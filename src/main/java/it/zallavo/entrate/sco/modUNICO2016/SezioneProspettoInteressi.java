/*
 * Computes the derived columns of four consecutive rows, starting at primaRiga, in one module
 * fixed at construction. Row primaRiga compares columns 001 plus 002 against column 003, and its
 * column 005 then caps row primaRiga+1. The remainders on either side of that cap go to rows
 * primaRiga+2 and primaRiga+3. Each computed value is written and then checked at confirmation
 * level.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneProspettoInteressi extends Sezione{
	/**
	 * Eight-digit module suffix, set in the constructor and used in every field code.
	 */
	String modulo;
	@Override
	protected void liquidaComponente() {
		String nRiga=Util.formNum(3, primaRiga);
		double calcolato = 0;
		String codice = quadro + nRiga + "004" + modulo;
		// With 001=600, 002=400 and 003=700, column 004 is 700 and column 005 is 300.
		calcolato=Math.min((L(quadro + nRiga + "001" + modulo)+L(quadro + nRiga + "002" + modulo)),L(quadro + nRiga + "003" + modulo));
		inserisciCampo(codice, calcolato);
        if (!(L(codice) == calcolato)) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }
		codice = quadro + nRiga + "005" + modulo;
		calcolato=L(quadro + nRiga + "001" + modulo)+L(quadro + nRiga + "002" + modulo)-L(quadro + nRiga + "003" + modulo);
        if (calcolato < 0){
        	calcolato = 0;	
        }
    	inserisciCampo(codice, calcolato);
        if (!(L(codice) == calcolato)) {
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
        }
        nRiga=Util.formNum(3, primaRiga+1);
		codice = quadro + nRiga + "003" + modulo;
		// Thirty percent of column 002 is added to column 001 and capped by row primaRiga's column
		// 005: 100 and 500 give 250, which is under 300.
		calcolato=Math.min(L(quadro + nRiga + "001" + modulo)+D(quadro + nRiga + "002" + modulo)*0.3,L(quadro + Util.formNum(3, primaRiga) + "005" + modulo));
	    inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		codice = quadro + Util.formNum(3, primaRiga+2) + "001" + modulo;
		// Any excess of that sum over column 005 goes to row primaRiga+2, otherwise zero; in the
		// example, 250 minus 300 gives 0.
		calcolato=L(quadro + nRiga + "001" + modulo)+D(quadro + nRiga + "002" + modulo)*0.3-L(quadro + Util.formNum(3, primaRiga) + "005" + modulo);
        if (calcolato <= 0){
        	calcolato = 0;	
        }
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
        
        codice=quadro + Util.formNum(3, primaRiga+3) + "001" + modulo ;
		// The part of column 005 left unused goes to row primaRiga+3: 300 minus 250 gives 50.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + modulo) - L(quadro + Util.formNum(3, primaRiga+1) + "003" + modulo);
		if (calcolato < 0) {
			calcolato = 0;
		}
	    inserisciCampo(codice, calcolato);
	    if (!(L(codice) == calcolato)) {
	        DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
	    }
	}

	/**
	 * The module number is not passed to the superclass; it only sets modulo.
	 */
	public SezioneProspettoInteressi(Trace trace, ContenutoDocumento doc, String quadro, long numMod, int primaRiga) {
		super(trace, doc, quadro, primaRiga);
		modulo=Util.formNum(8, numMod);
	}
}
