/*
 * Checks one row of the given quadro: column 003 must not be below column 001, otherwise
 * diagnostic 1401 is raised on the column 003 field.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class CorrispettiviNonAnnotati extends Sezione
{
public CorrispettiviNonAnnotati(Trace d, ContenutoDocumento doc,
                           String quadro,
                           int riga)
       
{
	super(d, doc, quadro,riga);

}

	protected void liquidaComponente()
	{

		String dicuiStudi = quadro + Util.formNum(3,primaRiga) + "001"+ "00000001";
		String totali = quadro+ Util.formNum(3,primaRiga) +"003"+  "00000001";
		
		// Equal values pass.
		if (L(totali) < L(dicuiStudi))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"1401",totali,S(totali));
		}
	}
}
