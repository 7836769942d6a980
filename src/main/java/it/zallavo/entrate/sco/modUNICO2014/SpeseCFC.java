/*
 * Checks each module's value in a fixed quadro/row/column field against a ceiling read from a
 * second field. The second field's code is codiceSpeseCFC plus the 8-digit module number. A
 * positive value above that ceiling only raises a CONFERMA message; the value is not changed.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class SpeseCFC extends Riga {
	private int colonna;
	private String codiceSpeseCFC;
	
	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, 
			int nColonna, String codiceSpeseCFC) {
		super(d, doc, quadro, nRiga);
		colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;
	}

	protected void liquidaComponente(){
		
		long calcolato = 0;
		
		for (int indMod = 1; indMod <= nMod; indMod++) {
			String codice = quadro + 
					Util.formNum(3,nRiga) + Util.formNum(3,colonna) + Util.formNum(8,indMod); 
			
			// codiceSpeseCFC is a prefix without a module suffix, so each module reads its own
			// ceiling.
			calcolato = L(codiceSpeseCFC + Util.formNum(8,indMod));
			// Zero or negative values are never flagged.
			if ((L(codice) > 0) && (L(codice) > calcolato)) {
				DIA(d.getInf().CONFERMA, "5516", codice, S(codice), calcolato);
			}
		}

	}	
}
