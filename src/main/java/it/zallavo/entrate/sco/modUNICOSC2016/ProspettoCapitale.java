/*
 * Checks and derives the balances of a capital schedule, always in module 00000001. Row primaRiga
 * has twelve columns in three groups of four (1-4, 5-8, 9-12), where the fourth column of each
 * group is first + second - third; columns 3, 7 and 11 must not exceed the sum of the two columns
 * before them. The nine following rows each have column 4 = column 1 + column 2 - column 3, and
 * row primaRiga + 5 may not exceed the row above in columns 1 and 3. controllaSaldoFinale writes
 * and checks each such balance.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ProspettoCapitale extends Sezione
{

	public ProspettoCapitale(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga) 
	{
		super(d, doc, quadro, primaRiga);
		
	}
	
	protected void liquidaComponente()
	{
		double calcolato = 0;
		long tolleranza = 0;
		
		String riga;
		String codice;
		String addendi;
		
		String SOMMA = "+";
		String DIFFERENZA = "-";
		
		long[] ritorno = new long[2];

		riga = Util.formNum(3, primaRiga);
		
		codice = quadro + riga + "003" + "00000001";
		long limiteCapitaleSociale = L(quadro + riga + "001" + "00000001") + 
									 L(quadro + riga + "002" + "00000001");
			
		if(L(codice) > limiteCapitaleSociale)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSociale);
		
		long limite = L(quadro + riga + "007" + "00000001") + 
				   	  L(quadro + riga + "011" + "00000001");
		// Only when column 3 is below column 7 + column 11 is controllaMaggioreUguale called, with
		// that sum as the lower bound.
		if(L(codice) <  limite)
			controllaMaggioreUguale(codice, limite, d.getInf().CONFERMA);
		
		codice = quadro + riga + "007" + "00000001";
		long limiteCapitaleSocialeUtili = L(quadro + riga + "005" + "00000001") + 
				  						  L(quadro + riga + "006" + "00000001");
		if(L(codice) > limiteCapitaleSocialeUtili)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSocialeUtili);
		
		codice = quadro + riga + "011" + "00000001";
		long limiteCapitaleSocialeRiserve = L(quadro + riga + "009" + "00000001") + 
  						  					L(quadro + riga + "010" + "00000001");
		if(L(codice) > limiteCapitaleSocialeRiserve)
			DIA(((InfUnico) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteCapitaleSocialeRiserve);
		
		// CICLO SULLE COLONNE ----------------------------
		for(int c = 1; c <= 3; c++)
		{
			// Column c is compared with the c-th column of the second and third groups: c = 2
			// compares column 2 with columns 6 + 10.
			codice = quadro + riga + Util.formNum(3, c) + "00000001";
			
			// Verifica che il saldo iniziale sia maggiore o uguale
	        // della somma tra aumenti e ridimensionamenti
			addendi = quadro + riga + Util.formNum(3, c + 4) + SOMMA +
					  quadro + riga + Util.formNum(3, c + 8);
			
			ritorno = sommaTolleranza(addendi, "00000001");
			calcolato = ritorno[0];
			tolleranza = ritorno[1];
		
	        // Subtracting the tolerance lets a shortfall up to that amount pass without DIA 5045.
	        if(L(codice) < calcolato - tolleranza)	         	
	        	DIA(((InfUnico) d.getInf()).CONFERMA, "5045", codice, S(codice), calcolato);	        	
	        
	        // Saldo finale
	        codice = quadro + riga + Util.formNum(3, c * 4) + "00000001";
	        
	        // For c = 3 this yields column 12 = column 9 + column 10 - column 11.
	        addendi = quadro + riga + Util.formNum(3, c * 4 - 3) + SOMMA + quadro + riga + Util.formNum(3, c * 4 - 2) + 
	        		DIFFERENZA + quadro + riga + Util.formNum(3, c * 4 - 1);	            
	        
			controllaSaldoFinale(codice, addendi);
		}
		
		// CICLO SULLA RIGHE seguenti
		for(int r = primaRiga + 1; r <= primaRiga + 9; r++)
		{
			riga = Util.formNum(3, r);
			
			if(r == primaRiga + 5)
			{
				codice = quadro + riga + "001" + "00000001";
				calcolato = L(quadro + Util.formNum(3, r - 1) + "001" + "00000001");
				
				if(L(codice) > calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);
				
				codice = quadro + riga + "003" + "00000001";
				calcolato = L(quadro + Util.formNum(3, r - 1) + "003" + "00000001");
				if(L(codice) > calcolato)
					DIA(((InfUnico) d.getInf()).CONFERMA, "5433", codice, S(codice), calcolato);
			}			
			
			codice = quadro + riga + "003" + "00000001";
									
			long limiteRiserve = L(quadro + riga + "001" + "00000001") +
								 L(quadro + riga + "002" + "00000001");
			// The cap applies only when columns 1 + 2 are positive, so a row with both empty
			// accepts any column 3.
			if(limiteRiserve > 0 && L(codice) > limiteRiserve)
				DIA(((InfUnico) d.getInf()).CONFERMA, "5060", codice, S(codice), limiteRiserve);
			
			codice = quadro + riga + "004" + "00000001";
			addendi = quadro + riga + "001" + SOMMA + quadro + riga + "002" + DIFFERENZA + quadro + riga + "003";
			
			controllaSaldoFinale(codice, addendi);		
		}
	}
	
	private void controllaSaldoFinale(String codice, String addendi)
	{
		String riga;
		
		// Characters 2 to 4 of the key are the row only when quadro is two characters long.
		riga = codice.substring(2, 5);
		
		long[] ritorno = sommaTolleranza(addendi, "00000001");
		long calcolato = ritorno[0];
		long tolleranza = ritorno[1];
	
	    // il saldo non puo' essere negativo, tranne che nelle righe 110, 113 e 114
	    if (!riga.equals("110") &&
	    	!riga.equals("113") &&
	    	!riga.equals("114"))
	    {
	    		if (calcolato < 0)
	    			calcolato = 0;
	    }
	    
	    inserisciCampo(codice, calcolato);
	    // The tolerance from sommaTolleranza is narrowed to int for controllaMoltiplicazione.
	    controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA, (int)tolleranza);
	}
}
