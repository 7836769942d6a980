/*
 * For each module, walks three groups of three rows, starting at primaRiga, primaRiga+3 and
 * primaRiga+6. It checks each group's presence rules and derives the third row's column 002 from
 * the second row. It also sums two columns over every group and module into row primaRiga+9 of
 * module 00000001.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezionePerditeSncSas extends Sezione
{
	public SezionePerditeSncSas(ContenutoDocumento doc, String quadro, long numMod,int primaRiga) 
	{
		super(doc,quadro,numMod,primaRiga);
	}
	
	protected void liquidaComponente()
	{
		String modulo,riga,riga1,riga2,riga3,codice;
		long totRedditoClass=0,totReddito=0,calcolato=0;

		for(int mm=1;mm<=getNumMaxMod();mm++){
			modulo=Util.formNum(8, mm);
			// r takes the values primaRiga-1, primaRiga+2 and primaRiga+5, so riga1 to riga3
			// together cover rows primaRiga to primaRiga+8.
			for (int r=primaRiga-1;r<=primaRiga+6;r+=3){
				riga1=Util.formNum(3, r+1);
		        riga2=Util.formNum(3, r+2);
		        riga3=Util.formNum(3, r+3);
		        
		        inserisciCampo(quadro+riga3+"002"+modulo,0.0);
		        
		        codice=quadro+riga1+"001"+modulo;
		        if (doc.dich.esisteQuadroRigaModello(quadro, riga1, modulo) && 
		        	doc.dich.esisteQuadroRigaModello(quadro, riga2, modulo) && 
		        	doc.dich.esisteQuadroRigaModello(quadro, riga3, modulo) && 
		        	!doc.dich.esisteCampo(codice)) 
		        {
		        	DIA(Costanti.BLOCCANTE_NO_BP,"1016",codice,S(codice),"");
		        }
		        codice=quadro+riga1+"007"+modulo;
		        if(!doc.dich.esisteCampo(quadro,riga2,"001",modulo) &&
		        	doc.dich.esisteCampo(quadro, riga2, "002", modulo) &&
		        	doc.dich.esisteCampo(codice))
		        {
		        	DIA(Costanti.BLOCCANTE_NO_BP,"5617",codice,S(codice),"");
		        }
		        
		        codice=quadro+riga2+"002"+modulo;
		        if(doc.dich.esisteCampo(quadro,riga2,"002",modulo))
		        {
		        	Riga r1=new MaggioreSommaColonne(doc,quadro,r+2,2,Costanti.CONFERMA);
		        	r1.liquida();
		        }
		        
		        codice=quadro+riga3+"001"+modulo;
		        // The limit for riga3 column 001 is riga2's 002 minus its 001, floored at zero.
		        // With 5000 and 3000 the limit is 2000, so an entry of 2500 raises 4483.
		        calcolato=L(quadro+riga2+"002"+modulo)-L(quadro+riga2+"001"+modulo);
		        if(calcolato<0) calcolato=0;
		        if(L(codice)>calcolato) 
		        {
		            DIA(Costanti.BLOCCANTE_NO_BP,"4483",codice,S(codice),"");
		        }
		        
		        codice=quadro+riga3+"002"+modulo;
		        // Not floored: 5000 less 2500 gives 2500, and a larger column 001 gives a negative
		        // result.
		        calcolato=L(quadro+riga2+"002"+modulo)-L(quadro+riga3+"001"+modulo);
		        inserisciCampo(codice,calcolato);
		        controllaMoltiplicazione(codice,calcolato,Costanti.CONFERMA,1);
		        
		        totRedditoClass+=L(quadro+riga2+"001"+modulo);
		        totReddito+=L(quadro+riga3+"002"+modulo);
			}
		}
		riga=Util.formNum(3, primaRiga+9);
		// When primaRiga+9 formats to 079, the totals are still accumulated but are neither
		// written nor checked.
		if (!riga.equals("079")) {
	        codice=quadro+riga+"001"+"00000001";
	        inserisciCampo(codice,totRedditoClass);
	        controllaMoltiplicazione(codice,totRedditoClass,Costanti.BLOCCANTE_NO_BP,1);
	        codice=quadro+riga+"002"+"00000001";
	        inserisciCampo(codice,totReddito);
	        controllaMoltiplicazione(codice,totReddito,Costanti.BLOCCANTE_NO_BP,1);
		}
	}
}
