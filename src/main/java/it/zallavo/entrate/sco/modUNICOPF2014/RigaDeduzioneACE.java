/*
 * Liquidates one row of the ACE deduction, mostly on module 1. preliquidaComponente zeroes the
 * four columns that liquidaComponente later writes. liquidaComponente then derives, in order, the
 * base deduction, the total, the amount given up, the excess and the carry-forward. Later steps
 * read columns stored by earlier ones, so the sequence must stay as it is.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class RigaDeduzioneACE extends Riga
{
	public RigaDeduzioneACE(Trace d, ContenutoDocumento doc, String quadro, int n_riga, long numMaxMod)
	{
		super(d,doc,quadro,n_riga,numMaxMod);
	}
		
	protected void preliquidaComponente() {
		// Columns 004, 008, 009 and 014 are the only ones stored. The others are declared values
		// that are only checked.
		inserisciCampo(quadro + riga + "004" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "008" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "009" + "00000001", 0.0);
		inserisciCampo(quadro + riga + "014" + "00000001", 0.0);
	}
	
	protected void liquidaComponente()
	{
		//----Incremento ACE	
        String codice = quadro+riga+"003"+"00000001";
        long calcolato=L(quadro+riga+"001"+"00000001")-
        L(quadro+riga+"002"+"00000001");
		if (L(codice)>calcolato)
			DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5873",codice,S(codice),calcolato);
        
		//fine ACE

		//Deduzione base
		codice=quadro+riga+"004"+"00000001";
		// Example: column 3 at 12345 × 0.03 = 370.35, rounded to 370.
		calcolato= Math.round(D(quadro+riga+"003"+"00000001") * 0.03);
		if (calcolato<0) calcolato=0;			
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		//La restante parte della deduzione spetta 
		//solo al primo modulo
		//righe 005 e 006 non liquidate
		long totale_attribuiti=0;
		long totale_ceduti=0;
		
		// gestione con più moduli
		for (int indmod=1; indmod<=nMod; indmod++)
		{
			String modulo=Util.formNum(8,indmod);			
			// Columns 5 and 6 must appear together on each module, and a missing partner is
			// blocking. Only column 6 of modules that have it adds to the attributed total.
			if (doc.esisteCampo(quadro+riga+"006"+modulo))
			{
				codice=quadro+riga+"005"+modulo;
		    	if (!doc.esisteCampo(codice))
		    		DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
		    	totale_attribuiti+=L(quadro+riga+"006"+modulo);
			}
			
			if (doc.esisteCampo(quadro+riga+"005"+modulo))
			{
				codice=quadro+riga+"006"+modulo;
		    	if (!doc.esisteCampo(codice))
		    		DIA(d.getInf().BLOCCANTE_NO_BP,"1016",codice,"");
			}
			   	
			// Sums column 6 of fixed rows 006 and 007 rather than of this row, on every module.
			totale_ceduti+=L(quadro+"006"+"006"+modulo)+
						   L(quadro+"007"+"006"+modulo);
		}
		
		
		//totale ACE
		codice=quadro+riga+"008"+"00000001";
		// Example: base 3000 + attributed 500 + column 7 at 200 gives 3700.
		calcolato=L(quadro+riga+"004"+"00000001")+
		totale_attribuiti+
		L(quadro+riga+"007"+"00000001");
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);

		
		//ACE ceduta
		codice=quadro+riga+"009"+"00000001";
		inserisciCampo(codice,totale_ceduti);
		controllaUguaglianza(codice,totale_ceduti,d.getInf().CONFERMA);
		
		
		//ACE eccedente
		codice=quadro+riga+"013"+"00000001";
		// Example: 3700 − ceded 700 = 3000, limited by column 10 at 1000 to 1000.
		calcolato=Math.min(L(quadro+riga+"008"+"00000001")-
					       L(quadro+riga+"009"+"00000001"),
					       L(quadro+riga+"010"+"00000001")
					       );
		if (calcolato<0) calcolato=0;
		
		// A negative value in RN row 1 column 5 leaves no room for excess.
		if (L("RN00100500000001")<0) calcolato=0;
		
		if (L(codice)>calcolato)
			DIA(d.getInf().CONFERMA,"4148",codice,S(codice),calcolato);

		//ACE credito
		codice=quadro+riga+"011"+"00000001";
		calcolato=L(quadro+riga+"012"+"00000001")+
		L(quadro+riga+"013"+"00000001");
		
		if (L(codice)>calcolato)
			DIA(d.getInf().CONFERMA,"4187",codice,S(codice),calcolato);


		//ACE riportabile
		codice=quadro+riga+"014"+"00000001";
		// Column 013 is only checked, never stored, so this subtraction uses the declared column
		// 013.
		calcolato=L(quadro+riga+"008"+"00000001")-
		L(quadro+riga+"009"+"00000001")-
		L(quadro+riga+"013"+"00000001");
		if (calcolato<0) calcolato=0;
		inserisciCampo(codice,calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
}
