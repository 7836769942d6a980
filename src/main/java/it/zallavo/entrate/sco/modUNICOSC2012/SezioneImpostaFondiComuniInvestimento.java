/*
 * Checks and recomputes the two-row tax block of quadro RQ for each module up to getNumMaxMod,
 * skipping a module when neither row primaRiga nor primaRiga+1 exists. Field codes are built as
 * quadro, a 3-digit row, a 3-digit column and an 8-digit module number. Columns are handled in
 * dependency order: 006 feeds the bounds on 008 and 010, and those feed 009. 009 then drives the
 * 25% amount in 011 and the cross-check against row primaRiga+1. The difference 011 minus 012 is
 * handed to SezioneImpostaDebitoCredito for columns 013 and 014.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.SezioneImpostaDebitoCredito;

public class SezioneImpostaFondiComuniInvestimento extends Sezione
{
	
	@Override
	protected void liquidaComponente() 
	{
		//Controlli preliminari mancanza campi obbligatori
		//---------------------------------------------------------------------------------------------------------------------
		long calcolato;
		for(int m=1;m<=getNumMaxMod();m++)
		{
			String modello=Util.formNum(8,m);
			if(!doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,primaRiga))&&!doc.dich.esisteQuadroRiga(quadro,Util.formNum(3,primaRiga+1))) continue;
			
			String riga=Util.formNum(3,primaRiga);
			String codice=quadro+riga+"001"+modello;
			if(!doc.esisteCampo(codice)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
			
			codice=quadro+riga+"002"+modello;
			if(!doc.esisteCampo(codice)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");

			codice=quadro+riga+"006"+modello;
			// 006 is 003 plus 004 minus 005; for example 500 + 200 - 100 gives 600.
			calcolato=L(quadro+riga+"003"+modello)+L(quadro+riga+"004"+modello)-L(quadro+riga+"005"+modello);
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

			codice=quadro+riga+"008"+modello;
			calcolato=L(quadro+riga+"006"+modello)+L(quadro+riga+"007"+modello);
			// 008 may not exceed 006 plus 007, and that sum is floored at zero; with a sum of -50,
			// any positive 008 raises 5434.
			if(L(codice)>0&&calcolato<0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5434",codice,S(codice),calcolato); 
			if(calcolato<0) calcolato=0;
			if(L(codice)>calcolato) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5434",codice,S(codice),calcolato); 
			
			codice=quadro+riga+"010"+modello;
			calcolato=L(quadro+riga+"006"+modello)+L(quadro+riga+"007"+modello)-L(quadro+riga+"008"+modello);
			// When 006 + 007 - 008 is positive, 010 must be zero; otherwise 010 may be at most its
			// absolute value, so a sum of -300 allows 010 up to 300.
			if(calcolato>0)
			{
				if(L(codice)>0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"5008",codice,S(codice)); 
			}
			else
			{
				if(L(codice)>Math.abs(calcolato)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"4472",codice,S(codice),Math.abs(calcolato));				
			}

			codice=quadro+riga+"009"+modello;
			// 009 reuses the inputs of the two checks above and adds 010; for example 600 + 0 -
			// 100 + 0 gives 500.
			calcolato=L(quadro+riga+"006"+modello)+L(quadro+riga+"007"+modello)-L(quadro+riga+"008"+modello)+L(quadro+riga+"010"+modello);
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
			
			codice=quadro+riga+"011"+modello;
			calcolato=0;
			// The rate is applied to column 009 of the current module; for example 1000 gives
			// 250.
			if(D(quadro+riga+"009"+modello)>0) calcolato=Math.round(D(quadro+riga+"009"+modello)*0.25);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,((InfUnico)d.getInf()).CONFERMA);
			
			// The net of 011 minus 012 is passed with the codes of columns 013 and 014, and the
			// nested section liquidates them at once.
			calcolato=L(quadro+riga+"011"+modello)-L(quadro+riga+"012"+modello);
			Sezione sez = new SezioneImpostaDebitoCredito(d,doc,quadro,quadro+riga+"013"+modello,quadro+riga+"014"+modello,calcolato);
			sez.liquida();
			
			calcolato=L(quadro+riga+"009"+modello);
			// A positive 009 requires column 007 of the next row to be zero. A zero or negative
			// 009 is compared by magnitude: it must equal that column when the column is filled,
			// otherwise column 001 of the next row must be at least as large.
			if(calcolato>0)
			{
				codice=quadro+Util.formNum(3,primaRiga+1)+"007"+modello;
				if(L(codice)>0) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1017",codice,S(codice),0); 
			}
			else
			{
				calcolato=Math.abs(calcolato);
				if(L(quadro+Util.formNum(3,primaRiga+1)+"007"+modello)>0)
				{
					codice=quadro+Util.formNum(3,primaRiga+1)+"007"+modello;
					if(L(codice)!=calcolato)DIA(((InfUnico)d.getInf()).CONFERMA,"1017",codice,S(codice),calcolato);  
				}
				else 
				{
					codice=quadro+Util.formNum(3,primaRiga+1)+"001"+modello;
					if(L(codice)<calcolato)DIA(((InfUnico)d.getInf()).CONFERMA,"5515",codice,S(codice),calcolato); 
				}
			}
			
		}
	}

	/**
	 * The quadro is fixed to RQ; numMaxmod and primaRiga pass through unchanged.
	 */
	public SezioneImpostaFondiComuniInvestimento(Trace d,ContenutoDocumento doc,long numMaxmod,int primaRiga) 
	{
		super(d,doc,"RQ",numMaxmod,primaRiga);
	}
	

}
