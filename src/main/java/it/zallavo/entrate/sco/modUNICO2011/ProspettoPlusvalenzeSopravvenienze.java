/*
 * Runs three row-against-row comparisons in each module from 1 to getNumMaxMod and reports
 * confirmation code 5502 on the lower row's field.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * For each module, a row may not be larger than the row above it in the same column.
 */
public class ProspettoPlusvalenzeSopravvenienze extends Sezione {
	
	public ProspettoPlusvalenzeSopravvenienze(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga) {
		super(doc,quadro,numMaxMod,primaRiga);
	}

	protected void liquidaComponente() {
		
		String modulo;
		String codice;
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			modulo = Util.formNum(8,indmod);
			
			// Rows primaRiga+1 and primaRiga are compared in columns 001 and 002, but rows
			// primaRiga+3 and primaRiga+2 only in column 001.
			codice = quadro + Util.formNum(3,primaRiga+1)+"001"+modulo;
			// For example, 120 against 100 reports 5502, while equal values pass.
			if (L(codice) > L(quadro + Util.formNum(3,primaRiga)+"001"+modulo))
				DIA(Costanti.CONFERMA, "5502" , codice, S(codice));
		        
			codice = quadro + Util.formNum(3,primaRiga+1)+"002"+modulo;
			if (L(codice) > L(quadro + Util.formNum(3,primaRiga)+"002"+modulo))
				DIA(Costanti.CONFERMA, "5502" , codice, S(codice));
		        
			codice = quadro + Util.formNum(3,primaRiga+3)+"001"+modulo;
			if (L(codice) > L(quadro + Util.formNum(3,primaRiga+2)+"001"+modulo))
				DIA(Costanti.CONFERMA, "5502" , codice, S(codice));
		
		}
	}
}
