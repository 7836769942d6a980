/*
 * Walks every module from 1 to getNumMaxMod and every row from primaRiga to ultimaRiga; for each
 * row the document holds in that module, columns 1 and 2 must be non-zero (DIA 1016,
 * BLOCCANTE_NO_BP), and column 2 must hold a date between DATA_INIZIO and DATA_FINE of the
 * InfUnico settings (DIA 5476).
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinarieGC extends Sezione
{
	public OpStraordinarieGC(Trace d, ContenutoDocumento doc, String quadro,
			int primaRigaOperazioni, int ultimaRigaOperazioni) 
	{
		super(d, doc, quadro, primaRigaOperazioni, ultimaRigaOperazioni);
	}
	
	protected void liquidaComponente()
	{
		String codice;
		String modello;
				
		// The cast needs d.getInf() to be an InfUnico, otherwise a ClassCastException is thrown.
		InfUnico inf = (InfUnico)d.getInf();
		
		for(int m = 1; m <= getNumMaxMod(); m++)
		{
			modello = Util.formNum(8, m);
			for(int r = primaRiga; r <= ultimaRiga; r++)
			{
				String riga = Util.formNum(3, r);
				// riga presente: colonne 1 e 2 obbligatorie, colonna 2 nel periodo d'imposta
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modello))
				{
					for(int c = 1; c <= 2; c++)
					{ 
						String colonna = Util.formNum(3, c);
						// Key is quadro + row + column + module, e.g. row 5, column 2, module 1
						// gives quadro + "005" + "002" + "00000001".
						codice = quadro + riga + colonna + modello;
						
						if(L(codice) == 0)
							DIA(inf.BLOCCANTE_NO_BP,"1016", codice, "", "");
						
						if(c==2 && !Util.isData1compresatraData2eData3(S(codice), inf.DATA_INIZIO, inf.DATA_FINE))	
							DIA(16, "5476", codice, S(codice), "");
					}
				}
			}
		}
	}
}
