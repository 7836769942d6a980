/*
 * Validates one module across a range of rows, comparing column 2 with column 1 on each row and
 * raising blocking diagnostic 5856 on column 2 when it is larger; nothing is written back and no
 * totals are computed.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Every row in the range, the last included, must have column 2 no greater than column 1.
 */
public class OpStraordinarieRetrodatazioneInteressiPassivi extends Sezione
{
	long numMod;	
	
	public OpStraordinarieRetrodatazioneInteressiPassivi(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga) 
	{
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		
		this.numMod = numMod;
	}
			
	protected void liquidaComponente()
	{			
		String modulo = Util.formNum(8, numMod);
		
		for(int r = primaRiga; r <= ultimaRiga; r++)
		{
			String riga = Util.formNum(3, r);
			String codice = quadro + riga + "002" + modulo;
			
			// Equal values pass; the diagnostic carries column 2 as text and column 1 as the
			// limit.
			if(L(codice) > L(quadro + riga + "001" + modulo))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5856", codice, S(codice), L(quadro + riga + "001" + modulo));						
		}		
	}
}
