/*
 * Provides two checks that other components call with values they have computed. One compares
 * carried-forward losses with taxable income. The other compares the ACE deduction with income and
 * RS04500700000001.
 */
package it.zallavo.entrate.sco.modUNICOSP2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PerditePregresseU50 extends Sezione
{

	public PerditePregresseU50(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
		
	}
	
	public void controllaPerditePregresse(String perdite_limitate,
			                              String perdite_piene,
			                              long reddito_imponibile,
			                              long reddito_minimo)
	{		
		// losses are limited to 80% of the income, or the full income when B66 is 3
		double percentuale = (I("B66") == 3) ? 1 : 0.8;
		
		// limiteA is income above the minimum and limiteB is the allowed share, rounded. Both
		// floor at zero, and the smaller caps limited losses. For example, income 10000, minimum
		// 3000 and share 0.8 give limiteA 7000, limiteB 8000 and a cap of 7000.
		double limiteA = reddito_imponibile - reddito_minimo; 
		double limiteB = Math.round(reddito_imponibile * percentuale);
		if(limiteA<=0) limiteA=0.0;
		if(limiteB<=0) limiteB=0.0;
		double limite = Math.min(limiteA, limiteB);
		 	
        if (L(perdite_limitate) > limite)
      		    DIA(d.getInf().CONFERMA, "4190", perdite_limitate, S(perdite_limitate), limite);
       
        // remaining room for fully usable losses after the limited ones
        limite = limiteA - L(perdite_limitate);
        if(limite <= 0) limite = 0;
    	
        // The remaining room is measured from limiteA, not from the capped value. With the figures
        // above, limited losses of 5000 leave 2000, so full losses of 2500 give 4191. Any full
        // loss when no room is left gives 4476 instead.
        if (L(perdite_piene) > 0 && limite==0){

      		    DIA(d.getInf().CONFERMA, "4476", perdite_piene, S(perdite_piene), limite);

        }
	else if (L(perdite_piene) > limite)
      		    DIA(d.getInf().CONFERMA, "4191", perdite_piene, S(perdite_piene), limite);
		 	
	}
	
	
	public void controllaACE(
			long reddito_imponibile,
			String ACE,
			int rc
	)
	{ 
        // A positive deduction with negative income is flagged first. Income is then floored at
        // zero, so the expected deduction min(income, RS04500700000001) is never negative.
        if((L(ACE) > 0) && (reddito_imponibile < 0))
	 		  DIA(d.getInf().CONFERMA, "4176", ACE, S(ACE));
        if(reddito_imponibile < 0) reddito_imponibile = 0;
        double calcolato = Math.min(reddito_imponibile,L("RS04500700000001"));
        
        // when only RD or only RH is present the deduction must equal the computed value
        if( doc.esisteQuadro("RD") && 
        	!doc.esisteQuadro("RH") &&
        	!doc.esisteQuadro("RG") && 
        	!doc.esisteQuadro("RF") &&		
        	L(ACE) != calcolato       
          )  DIA(rc, "5918", ACE, S(ACE), calcolato);
        		
        if( doc.esisteQuadro("RH") && 
        	!doc.esisteQuadro("RD") &&	
        	!doc.esisteQuadro("RG") &&		
        	!doc.esisteQuadro("RF") &&		
        	L(ACE) != calcolato 
          )  DIA(rc, "5919", ACE, S(ACE), calcolato);
        // Whatever forms are present, a deduction above the computed value raises 4147 at
        // confirmation severity. An excess in an RD-only or RH-only return is therefore reported
        // by both checks.
        if (L(ACE) > calcolato)
      		    DIA(d.getInf().CONFERMA, "4147", ACE, S(ACE), calcolato);		
	}
}
