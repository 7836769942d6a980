/*
 * For one module, checks that in each row from primaRiga to ultimaRiga - 1 column 2 does not
 * exceed column 1, then writes the column 1 and column 2 totals of those rows into ultimaRiga and
 * confirms them with controllaUguaglianza.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class OpStraordinariePerditeFiscali extends Sezione
{
	/**
	 * Module number kept for building field keys in liquidaComponente.
	 */
	long numMod;	
	
	public OpStraordinariePerditeFiscali(Trace d, ContenutoDocumento doc, String quadro,
			long numMod, int primaRiga, int ultimaRiga) 
	{
		super(d, doc, quadro, numMod, primaRiga, ultimaRiga);
		
		this.numMod = numMod;
	}

	protected void liquidaComponente()
	{
		long totaleImporto;
		long totaleImportoRiportabile;
				
		String modulo = Util.formNum(8, numMod);
		
		totaleImporto = 0;
		totaleImportoRiportabile = 0;
		
		// ultimaRiga is left out because it is the totals row; e.g. rows 1 to 3 with column 1 =
		// 100, 50, 0 and column 2 = 80, 60, 0 flag row 2 (60 > 50) and put totals 150 and 140 in
		// row 4.
		for(int r = primaRiga; r <= ultimaRiga - 1; r++)
		{
			String riga = Util.formNum(3, r);
			String codice = quadro + riga + "002" + modulo;
			
			if(L(codice) > L(quadro + riga + "001" + modulo))
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4593", codice, S(codice), L(quadro + riga + "001" + modulo));
						
			totaleImporto += L(quadro + riga + "001" + modulo);
			totaleImportoRiportabile += L(quadro + riga + "002" + modulo);						
		}
		
		String codice = quadro + Util.formNum(3, ultimaRiga) + "001" + modulo;
				
		inserisciCampo(codice, totaleImporto);
		controllaUguaglianza(codice, totaleImporto, ((InfUnico) d.getInf()).CONFERMA);
		
		codice = quadro + Util.formNum(3, ultimaRiga) + "002" + modulo;
		
		inserisciCampo(codice, totaleImportoRiportabile);
		controllaUguaglianza(codice, totaleImportoRiportabile, ((InfUnico) d.getInf()).CONFERMA);
	}
}
