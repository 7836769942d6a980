/*
 * Raises confirmation 5516 when a positive amount in the given quadro, row, column and module
 * exceeds the matching CFC expense field of the same module.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Segnala l'importo del campo che supera il valore del campo spese CFC corrispondente
 */

public class SpeseCFC extends Riga
{
	public SpeseCFC(Trace d, ContenutoDocumento doc, String quadro, int nRiga, int nMod, int nColonna,String codiceSpeseCFC)
	{
		super(d, doc, quadro, nRiga, nMod);
		this.colonna = nColonna;
		this.codiceSpeseCFC = codiceSpeseCFC;
	}	

	protected void  liquidaComponente()
	{
		long calcolato=0;
		String codice = quadro + Util.formNum(3,nRiga) + Util.formNum(3,colonna) + Util.formNum(8,nMod);
		// codiceSpeseCFC gets only the module number appended, so it must already hold the quadro,
		// row and column.
		calcolato = L(codiceSpeseCFC + Util.formNum(8,nMod));
		if (L(codice)>0 && L(codice)>calcolato)
		{
			DIA(d.getInf().CONFERMA,"5516",codice,S(codice),calcolato);
		}
	}
	//attributi
	private int colonna;
	private String codiceSpeseCFC;
}
