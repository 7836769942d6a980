/*
 * Checks declared prior-year losses and the ACE deduction against ceilings derived from a computed
 * income, reporting each excess through DIA at the CONFERMA level.
 */
package it.zallavo.entrate.sco.modUNICOSP2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class PerditePregresseU50 extends Sezione {
	public PerditePregresseU50(Trace d, ContenutoDocumento doc, String quadro, long calcolato) {
		super(d, doc, quadro);
	}
	
	public void controllaPerditePregresse(String perdite_limitate, String perdite_piene, long calcolato, long reddito_minimo) {
		double percentuale = 0.80D;
		if( I("B66") == 3 )
			percentuale = 1.0D;
				
		// The limited-loss ceiling is the lesser of income above the minimum and income times 80%
		// (100% when B66 is 3), each floored at zero; for example, 1000 and 300 give min(700, 800)
		// = 700.
		double  limiteA = (calcolato-reddito_minimo);
		double  limiteB = Math.round(calcolato*percentuale);
			
		if(limiteA <= 0)
			limiteA = 0;
		if(limiteB <= 0)
			limiteB = 0;
		
		double limite = Math.min(limiteA,limiteB);
		String codice = perdite_limitate; 
		
		if( L(codice) > limite )
			DIA(((InfUnico)d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
		
		
		codice = perdite_piene;
		// Full losses may use only what remains after the minimum and the limited losses; a zero
		// remainder raises 4476 instead of 4191.
		limite = calcolato-reddito_minimo-L(perdite_limitate);
		
		if(limite <= 0)
			limite = 0;
		
		if( L(codice) > 0 && limite == 0 )
		{
			DIA(((InfUnico)d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
		}
		else if( L(codice) > limite )
		{
				DIA(((InfUnico)d.getInf()).CONFERMA, "4191", codice, S(codice ),limite);
		}
	
	}
	
	public void controllaACE(long reddito_imponibile, String ACE) {
		String codice = ACE;
		
		if(reddito_imponibile < 0)
			reddito_imponibile = 0;
				
		if(L(ACE) > 0 && reddito_imponibile == 0)
			DIA(((InfUnico)d.getInf()).CONFERMA, "4176", codice, S(codice));
			
		// ACE may not exceed the lesser of the non-negative taxable income and field
		// RS04500700000001.
		double calcolato = Math.min( reddito_imponibile, L("RS04500700000001") );
		
		if( L(ACE) > calcolato )
			DIA(((InfUnico)d.getInf()).CONFERMA, "4147", codice, S(codice) );
		
	}
}
