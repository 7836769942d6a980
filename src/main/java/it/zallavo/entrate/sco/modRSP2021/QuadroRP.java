/*
 * Checks each RP row 001–014 in every module. At least one expense column must be nonzero, columns
 * 004 and 005 must come together, and columns 007 and 008 are each capped at 3000. Columns 007 and
 * 008 are also summed over all rows and modules, and a total above 3000 is reported against
 * RP00100700000001.
 */
package it.zallavo.entrate.sco.modRSP2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRP extends Quadro
{
	public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d,doc,"RP",quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente()
	{
		String codice = "";
		long sommaSpese = 0;
		long totaleColonnine=0;

		for(int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			for(int indRiga = 1; indRiga <= 14; indRiga++)
			{
				String rigaCorrente = Util.formNum(3,indRiga);
				if(doc.esisteQuadroRigaModello(quadro,rigaCorrente,modulo))
				{
					codice = quadro + rigaCorrente + "001" + modulo;
					// This sums columns 002, 003 and 005–009. Column 004 is left out, so a row
					// holding only column 004 still counts as empty and gets 5422.
					sommaSpese = L(quadro + rigaCorrente + "002" + modulo)+ L(quadro + rigaCorrente + "003" + modulo)+ L(quadro + rigaCorrente + "005" + modulo)+ L(quadro + rigaCorrente + "006" + modulo)+ L(quadro + rigaCorrente + "007" + modulo)+ L(quadro + rigaCorrente + "008" + modulo)+ L(quadro + rigaCorrente + "009" + modulo);
					if(sommaSpese==0)
						DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5422", quadro + rigaCorrente + "001" + modulo,"","");
					
					// Columns 004 and 005 are paired: the presence of either one requires the
					// other to be nonzero.
					if(doc.esisteCampo(quadro + rigaCorrente + "005" + modulo))
					{ 
						if(L(quadro + rigaCorrente + "004" + modulo) == 0L)
							DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5267", quadro + rigaCorrente + "004" + modulo,"","");
					}
					
					if(doc.esisteCampo(quadro + rigaCorrente + "004" + modulo))
					{ 
						if(L(quadro + rigaCorrente + "005" + modulo) == 0L)
							DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5268", quadro + rigaCorrente + "005" + modulo,"","");
					}
					codice = quadro+rigaCorrente+"007"+modulo;
					if(L(codice)>3000)
					{
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),Long.valueOf(3000));
					}
					codice = quadro+rigaCorrente+"008"+modulo;
					if(L(codice)>3000)
					{
						DIA(d.getInf().BLOCCANTE_NO_BP,"1027",codice,S(codice),Long.valueOf(3000));
					}

					// The running total spans all modules, so two rows each at 2000 pass the
					// per-column cap yet push the total to 4000 and trigger 5421.
					totaleColonnine += L(quadro + rigaCorrente + "007" + modulo) + L(quadro + rigaCorrente + "008" + modulo);
				}
			}
		}

		if(totaleColonnine > 3000)
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "5421", quadro+"001007"+"00000001",Util.format(Long.valueOf(totaleColonnine)),Long.valueOf(3000));
		}

	}

}
