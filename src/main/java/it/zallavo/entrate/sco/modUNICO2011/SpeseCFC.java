/*
 * For each module from 1 to nMod, checks that the value in the given row and column does not
 * exceed a reference value. The reference code is codiceSpeseCFC followed by the same eight-digit
 * module number.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class SpeseCFC extends Riga {
		
	private int colonna;
		
	private String codiceSpeseCFC;
	
	public SpeseCFC(ContenutoDocumento doc, String quadro, int nRiga, int nColonna, String codiceSpeseCFC) {
		super(doc,quadro,nRiga);
		this.colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;
	}

	protected void liquidaComponente() {
		long calcolato = 0;
	
		for(int indMod=1;indMod<=nMod;indMod++) {
			String codice =  quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8,indMod);
			calcolato =  L(codiceSpeseCFC + Util.formNum(8,indMod));
			// Only positive values are compared; a larger one gives DIA code 5516 with both
			// values.
			if(L(codice) > 0) {
				if(L(codice) > calcolato)
					DIA(Costanti.CONFERMA,"5516",codice,S(codice),calcolato);
			}
			
		}
		
	}

}
