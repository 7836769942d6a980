/*
 * The foreign-income base is specialised with Inf.aliquote passed as its last argument. Per-row
 * checks are added on the inherited code and year columns. Before liquidation, columns 011 and 012
 * are removed from every row in range.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.SezioneRedditiEsteri;

public class SezioneRedditiEsteriComma1 extends SezioneRedditiEsteri {

	/**
	 * rigoOK comes from the caller and is returned, set to false by any failed check here; an
	 * empty codice_fiscale column code skips the code checks.
	 */
	protected boolean altriControlli(String quadro, String riga,String modello,boolean rigoOK) {
	    String codice;

		if (!codice_fiscale.equals(""))
		{
 	      	codice = quadro + riga + codice_fiscale + modello;
	        // Without a foreign-id column, the code column must be nonzero (blocking 1016). With
	        // one, 5739 is raised only when the code is zero and the foreign-id field is also
	        // absent.
	        if (codice_identificativo_estero.equals(""))
	        {
		        if (L(codice)==0) 
			    {
				    DIA(Costanti.BLOCCANTE_NO_BP, "1016",codice,"");
				    rigoOK=false;
			    }
	        }
	        else
	        {
	        	if ((L(codice)==0)&&(!doc.dich.esisteCampo(quadro + riga + codice_identificativo_estero + modello))) 
			    {
 				    DIA(Costanti.CONFERMA, "5739",codice,"");
				    rigoOK=false;
			    }
	        }
		}
				 

		codice = quadro + riga + anno + modello;
		// A zero year skips the check; a nonzero year below 2004 raises 1012 with the field's
		// text.
		if  (L(codice)!=0)
		{
		   if (L(codice)<2004)
		   {
			   DIA(Costanti.CONFERMA, "1012", codice ,S(codice));
               rigoOK=false;			   
		   }
		}				
		
		return rigoOK;
	}
	
	
	protected void preliquidaComponente()
	{
		   // Covers primaRiga through ultimaRiga inclusive in this section's quadro.
		   for (int r=primaRiga;r<=ultimaRiga;r++)
		   {
			   doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"011");
			   doc.dich.eliminaQuadroRigaColonna(quadro,Util.formNum(3,r),"012");
		   }

	}	
	
	public SezioneRedditiEsteriComma1(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
			int ultimaRiga, String file, double complessivo, double imposta_lorda, double imposta_netta) {
		super(doc,quadro,numMaxMod,primaRiga,ultimaRiga,file,complessivo,imposta_lorda,imposta_netta,Inf.aliquote);
    }
				
}
