/*
 * Derives an interest schedule over four rows starting at primaRiga for the module passed in. Row
 * 1 splits column 1 + column 2 against column 3 into a capped part (column 4) and an excess
 * (column 5); rows 2 and 3 split a weighted amount into what fits within that excess and what
 * exceeds it, and row 4 keeps the unused rest. Rows 3 and 4 also require column 3 to reach column
 * 1 + column 2 (DIA 4519).
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoInteressi  extends Sezione
{
	/**
	 * Module suffix appended to every key exactly as given, with no formatting.
	 */
	String mod = "";
	
	public ProspettoInteressi(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, String modulo) 
	{
		super(d, doc, quadro, primaRiga);
		
		mod = modulo;
	}
	
	protected void liquidaComponente()
	{
		double calcolato = 0;
		String riga;
		String codice;
		
		riga = Util.formNum(3, primaRiga);
		
		// colonna 4 = minimo tra (colonna 1 + colonna 2) e colonna 3
		codice = quadro + riga + "004" + mod;
		
		// Example: columns 100, 50 and 120 give column 4 = 120 and column 5 = 30.
		calcolato = Math.min(
				(L(quadro + riga + "001" + mod) +
				 L(quadro + riga + "002" + mod)),
				 L(quadro + riga + "003" + mod));
		
		inserisciCampo(codice, calcolato);
		
		if(L(codice) != calcolato)
		    DIA(((InfUnico) d.getInf()).CONFERMA,"1018", codice, S(codice), calcolato);
		
		// colonna 5 = colonna 1 + colonna 2 - colonna 3, non negativo
		codice = quadro + riga + "005" + mod;
		
		calcolato = L(quadro + riga + "001" + mod) + L(quadro + riga + "002" + mod) - L(quadro + riga + "003" + mod);
		 
		if(calcolato < 0)
			calcolato = 0;
		
		inserisciCampo(codice, calcolato);
		
		if(L(codice) != calcolato)
		    DIA(((InfUnico) d.getInf()).CONFERMA,"1018", codice, S(codice), calcolato);
		

		
		// --------------------------------------		
		riga = Util.formNum(3, primaRiga + 1);
		// With column 1 = 10, column 2 = 50 and row 1 column 5 = 30, the weighted amount is 10 +
		// 15 = 25 and the result min(25, 30) = 25.
		codice = quadro + riga + "003" + mod;
		
		// minimo tra (colonna 1 + 0,3 * colonna 2) e colonna 5 della prima riga
		
		calcolato = Math.min(
				D(quadro + riga + "001" + mod) + D(quadro + riga + "002" + mod) * 0.3,
				L(quadro + Util.formNum(3, primaRiga) + "005" + mod));		
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);		
		
		// -----------
		riga = Util.formNum(3, primaRiga + 2);
		codice = quadro + riga + "003" + mod;
		
		// arrotondamento di (colonna 1 + 0,3 * colonna 2 della riga primaRiga + 1)
		// meno colonna 5 della prima riga, non negativo
		
		calcolato = Math.round((D(quadro + Util.formNum(3, primaRiga + 1) + "001" + mod) + D(quadro + Util.formNum(3, primaRiga + 1) + "002" + mod) * 0.3)) 
        			- L(quadro + Util.formNum(3, primaRiga) + "005" + mod);
		
		// With the same figures, 25 minus 30 is negative and becomes 0; column 1 = 40 would give
		// 55 - 30 = 25.
		if (calcolato < 0)
			calcolato = 0;		

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA); 
				
		calcolato = L(quadro + riga + "001" + mod) + L(quadro + riga + "002" + mod);
		
		if(L(codice) < calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4519", quadro + riga + "001" + mod, 
					Util.format(calcolato), L(codice));
		
		// -----------
		riga = Util.formNum(3, primaRiga + 3);
		codice = quadro + riga + "003" + mod;
		
		// colonna 5 della prima riga meno colonna 3 della riga primaRiga + 1, non negativo
		
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "005" + mod) -
					L(quadro + Util.formNum(3, primaRiga + 1) + "003" + mod);		
		
		// Continuing the example, row 4 column 3 is 30 - 25 = 5.
		if(calcolato < 0.00)
			calcolato = 0.00;
		
		inserisciCampo(codice, calcolato);
		
		if(L(codice) != calcolato)
			DIA(((InfUnico) d.getInf()).CONFERMA,"1018", codice, S(codice), calcolato);
		
		calcolato = L(quadro + riga + "001" + mod) + L(quadro + riga + "002" + mod);
		
		// Unlike row 3, this diagnostic points at column 2 and passes the sum as an int string.
		if(L(codice) < calcolato)
			DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "4519", quadro + riga + "002" + mod, 
					String.valueOf((int)calcolato), S(codice));
	}	
}
