/*
 * For every module up to nMod, compares the given column of row nRiga with the value at
 * codiceSpeseCFC followed by the module code. It raises 5516 at CONFERMA level when the row value
 * is positive and larger; for example, 300 against 250 is flagged, and 0 never is.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Riga;

public class SpeseCFC extends Riga {

	private int colonna;
	private String codiceSpeseCFC;

	protected void liquidaComponente() {
		long calcolato = 0;
		for (int indMod=1; indMod <= nMod; indMod++) {		
			String codice = quadro+Util.formNum(3,nRiga)+Util.formNum(3,colonna)+Util.formNum(8,indMod);
			calcolato = L(codiceSpeseCFC+Util.formNum(8,indMod));
			if (L(codice)>0 && L(codice)>calcolato)
				DIA(d.getInf().CONFERMA,"5516",codice,S(codice),calcolato);
		}
	}    
	
	public SpeseCFC(Trace d,ContenutoDocumento doc,String quadro,int nRiga,int nColonna, String codiceSpeseCFC) {
		super(d, doc, quadro, nRiga);
		colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;	
	}

}
