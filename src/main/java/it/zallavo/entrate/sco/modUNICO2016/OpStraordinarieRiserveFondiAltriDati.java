/*
 * Checks the block of other data on reserves for one module, driven by the usage box at row 010
 * column 001. Usage 1 flags filled boxes in rows primaRiga+6 and +7 with 4200. Otherwise filled
 * boxes in column 001 of rows primaRiga and primaRiga+3 raise 4201.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/** Altri dati relativi alle riserve formatesi in capo al cedente/conferente e al cessionario/conferitario
 * 
 *
 */
public class OpStraordinarieRiserveFondiAltriDati extends Sezione
{
	String utilizzo;
	long moduloCorrente;
	public OpStraordinarieRiserveFondiAltriDati(Trace d,ContenutoDocumento doc,String quadro,long numMod, int primaRiga)
	{
		super(d,doc,quadro,numMod,primaRiga);
		moduloCorrente = numMod;
		utilizzo = quadro + "010001";
	}

	protected void liquidaComponente()
	{
		String codice;
		String modulo = Util.formNum(8,moduloCorrente);

		if(L(utilizzo + modulo) == 1)
		{
			// Covers four boxes, columns 001 and 002 of rows primaRiga+6 and primaRiga+7, and each
			// filled one raises its own 4200.
			for(int r = primaRiga + 6;r <= primaRiga + 7;r++)
			{
				String riga = Util.formNum(3,r);
				for(int c = 1;c <= 2;c++)
				{
					String colonna = Util.formNum(3,c);
					codice = quadro + riga + colonna + modulo;
					if(doc.dich.esisteCampo(codice))
					{
						DIA(d.getInf().CONFERMA,"4200",codice,S(codice));
					}
				}
			}
		}else
		{
			// Any usage other than 1, zero included, reaches this branch.
			codice = quadro + Util.formNum(3,primaRiga) + "001" + modulo;
			if(doc.dich.esisteCampo(codice))
			{
				DIA(d.getInf().CONFERMA,"4201",codice,"");
			}

			codice = quadro + Util.formNum(3,primaRiga + 3) + "001" + modulo;
			if(doc.dich.esisteCampo(codice))
			{
				DIA(d.getInf().CONFERMA,"4201",codice,"");
			}
		}
	}
}
