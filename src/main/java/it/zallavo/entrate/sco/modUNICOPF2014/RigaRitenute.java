/*
 * Validates one row of a quadro in the first module only, raising blocking diagnostic 1409 on
 * column 006 when it holds less than column 005; it computes and writes no fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaRitenute extends Riga
{
	public RigaRitenute(Trace d, ContenutoDocumento doc, String quadro, int riga)
	{
		super(d,doc,quadro,riga);
	}
		
	protected void liquidaComponente()
	{
		// Each field code joins the quadro, the row number formatted by Util.formNum to three
		// places, the column and the first-module suffix.
		String dicuiArt5=quadro+Util.formNum(3,nRiga)+"005"+"00000001";
		String ritenute=quadro+Util.formNum(3,nRiga)+"006"+"00000001";
		// Withholdings must be at least the "of which art. 5" amount in column 005.
		if (L(ritenute)<L(dicuiArt5))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1409",ritenute,S(ritenute));
	}
}
