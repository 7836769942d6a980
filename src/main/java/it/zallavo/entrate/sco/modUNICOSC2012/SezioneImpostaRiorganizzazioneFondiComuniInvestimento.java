/*
 * Recomputes two rows of quadro RQ in every module and checks their totals. For each existing row
 * primaRiga or primaRiga+1, it requires columns 001 and 002, then derives 004 as 7% of 003, 005 as
 * 40% of a positive 004, and 007 as 7% of a positive 006. Column 005 is summed into imposta1 and
 * column 007 into imposta2 over all modules and both rows. The two totals are checked against row
 * primaRiga+2 of module 1.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneImpostaRiorganizzazioneFondiComuniInvestimento extends Sezione
{
	
	@Override
	protected void liquidaComponente() 
	{
		// Running totals shared across all modules; they are compared only after both loops
		// finish.
		long imposta1=0;
		long imposta2=0;
		for(int m=1;m<=getNumMaxMod();m++)
		{
			String modello=Util.formNum(8,m);
			for(int r=primaRiga;r<=primaRiga+1;r++)
			{
				String riga=Util.formNum(3,r);
				if(!doc.dich.esisteQuadroRigaModello(quadro,riga,modello)) continue;
				//Controlli preliminari mancanza campi obbligatori
				//---------------------------------------------------------------------------------------------------------------------
				String codice=quadro+riga+"001"+modello;
				if(!doc.esisteCampo(codice)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
				
				codice=quadro+riga+"002"+modello;
				if(!doc.esisteCampo(codice)) DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",codice,"");
	
				codice=quadro+riga+"004"+modello;
				// For example, 1000 in 003 gives 70.
				double calcolato=D(quadro+riga+"003"+modello)*0.07;
				inserisciCampo(codice,calcolato);			
				controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);


				codice=quadro+riga+"005"+modello;
				calcolato=0;
				// Continuing the example, 70 in 004 gives 28; a zero or negative 004 leaves 0.
				if(L(quadro+riga+"004"+modello)>0) calcolato=D(quadro+riga+"004"+modello)*0.40;
				inserisciCampo(codice,calcolato);			
				controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
				// Adds the value read back from the field, not the raw double.
				imposta1+=L(codice);
				
				codice=quadro+riga+"007"+modello;
				calcolato=0;
				if(L(quadro+riga+"006"+modello)>0) calcolato=D(quadro+riga+"006"+modello)*0.07;
				inserisciCampo(codice,calcolato);			
				controllaMoltiplicazione(codice,calcolato,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
				imposta2+=L(codice);

			}
		}
		
		// Only module 00000001 of the total row holds the totals, in columns 001 and 002.
		String codice=quadro+Util.formNum(3,primaRiga+2)+"001"+"00000001";
		controllaUguaglianza(codice, imposta1,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);
		
		codice=quadro+Util.formNum(3,primaRiga+2)+"002"+"00000001";
		controllaUguaglianza(codice, imposta2,((InfUnico)d.getInf()).BLOCCANTE_NO_BP);

	}

	public SezioneImpostaRiorganizzazioneFondiComuniInvestimento(Trace d,ContenutoDocumento doc,long numMaxmod,int primaRiga) 
	{
		super(d,doc,"RQ",numMaxmod,primaRiga);
	}
	

}
