/*
 * Rows 22 to 27 of section NX are validated across all modules. The column 003 values of the
 * existing rows are summed into row 028 of module 00000001, and the total is then compared with
 * the stored field.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIVQuadroNX extends Sezione {

	/**
	 * validita fills the same constructor slot that the other sections fill with a module count;
	 * rows span 22 to 28.
	 */
	public SezioneIVQuadroNX(ContenutoDocumento doc, long validita) {
		super(doc, "NX", validita, 22, 28);
	}

	protected void liquidaComponente() {
		
		long calcolato = 0;
		
		for (int indmod=1;indmod<=getNumMaxMod();indmod++)
		{
    		String modulo=Util.formNum(8,indmod);
        	// Row 028 is left out because it receives the total.
        	for (int indriga= 22; indriga <= 27; indriga++)
	    	{
        		String riga=Util.formNum(3,indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
				    String codice = quadro+Util.formNum(3,indriga)+Util.formNum(3,"001")+Util.formNum(8,indmod);
				    if (!doc.dich.esisteCampo(codice)) 
					    DIA(Costanti.CONFERMA, "1016", codice,"");
					    
				    String colonna02 = quadro+Util.formNum(3,indriga)+Util.formNum(3,"002")+Util.formNum(8,indmod);
				    String colonna03 = quadro+Util.formNum(3,indriga)+Util.formNum(3,"003")+Util.formNum(8,indmod);
					        
				    // At least one of columns 002 and 003 must be present; when both are absent,
				    // 4634 is raised on 002.
				    if ((!doc.dich.esisteCampo(colonna02))&& (!doc.dich.esisteCampo(colonna03)))
					    DIA(Costanti.CONFERMA, "4634", colonna02,"");

				    // Only rows that pass the existence test add to the total.
				    calcolato+=L(colonna03);
            	}		
			}
		}
		
		// The total of every module is written and checked once, after the module loop.
		String codice = "NX02800100000001";			
		
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, 16);
	}
	
}
