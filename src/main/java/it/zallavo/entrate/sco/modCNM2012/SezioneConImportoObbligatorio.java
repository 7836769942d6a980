/*
 * Adds a mandatory-amount check to the inherited row checks: every configured column of a row must
 * be non-zero. On the first row of a section with a consolidante row, the check moves one column
 * to the left.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneConImportoObbligatorio extends TotaliImporti
{

	protected void controlli(String quadro, String riga, String modulo)
	{
		super.controlli(quadro, riga, modulo);
		for(int i=0; i<numColonne.length; i++)
			{
				String codice;
				// Example: with numColonne {3,5} and a consolidante, the first row checks columns
				// 002 and 004 while every other row checks 003 and 005.
				if(riga.equals(Util.formNum(3, primaRiga)) && esisteConsolidante)
					codice=quadro+riga+Util.formNum(3, numColonne[i]-1)+modulo;
				else
					codice=quadro+riga+Util.formNum(3, numColonne[i])+modulo;
				if(L(codice)==0)
					DIA(((InfCNM) d.getInf()).CONFERMA,"1016",codice,"");
			}
	}

	
	public SezioneConImportoObbligatorio(Trace d,
			ContenutoDocumento doc,
			String quadro,
			long numMaxmod,
			int primaRiga,
			int ultimaRiga, 
			int[] numColonne,
			boolean esisteRigoConsolidante)
	{
		super(d, doc, quadro, numMaxmod, primaRiga, ultimaRiga, numColonne, esisteRigoConsolidante);
	}
}
