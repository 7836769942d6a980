/*
 * Compares one column of a row in the current module with a limit read from codiceSpeseCFC plus
 * the same eight-character module code. A positive value above that limit raises confirmation
 * warning 3602, reporting both values.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Riga di SpeseCFC confrontate con il campo delle spese del quadro SO del
 * nominativo
 * 
 */

public class SpeseCFC extends Riga {

	private int colonna;
	private String codiceSpeseCFC;

	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int modulo, int nColonna,
			String codiceSpeseCFC) {
		super(d, doc, quadro, nRiga, modulo);
		colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;

	}

	@Override
	protected void liquidaComponente()  {
		long calcolato = 0;
		String codice = quadro + Util.formNum(3, nRiga) + Util.formNum(3, colonna) + Util.formNum(8, nMod);
		
		calcolato = L(codiceSpeseCFC + Util.formNum(8, nMod));
		// For example, 1200 against a limit of 1000 warns, while zero or negative values never do.
		if (L(codice) > 0 && L(codice) > calcolato) {
			DIA(d.getInf().CONFERMA, "3602", codice, S(codice), calcolato);
		}
	}
}
