/*
 * Checks one amount field of a row against a limit read elsewhere in the same module. The field
 * code joins quadro, row, column and module; the limit is read from codiceSpeseCFC plus the same
 * module number.
 */
package it.zallavo.entrate.sco.modRedditi2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SpeseCFC extends Riga {

	private int colonna;
	private String codiceSpeseCFC;

	
	/**
	 * Costruttore
	 */
	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int nColonna, String codiceSpeseCFC)
	{
		super(d, doc, quadro, nRiga, nMod);
		colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;
	}

	@Override
	protected void liquidaComponente()  {
		long calcolato = 0L;
		String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, nMod);
		
		calcolato = L(codiceSpeseCFC + Util.formNum(8, nMod));

		// controllo 3602
		if(L(codice)>0 && L(codice)>calcolato) {
			// The check fires only when the field is positive and exceeds the limit; an empty or
			// zero field is never flagged.
			DIA(d.getInf().CONFERMA, "3602", codice, S(codice), calcolato);
		}
		
	}
	
}
