/*
 * Sums columns 002 and 003 of rows 017 to 022 over every module of quadro NF, writes the two
 * totals into row 023, then derives row 024 column 001 from them. Each value is inserted before it
 * is checked, and every diagnostic here is raised at confirmation level.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIVQuadroNF extends Sezione {

	public SezioneIVQuadroNF(ContenutoDocumento doc, long numMaxmod) {
		// Only the document, quadro code and module count are passed; the row range is fixed
		// inside liquidaComponente.
		super(doc, "NF", numMaxmod);
	}

	/**
	 * Rows 17 to 22 are summed over every module into row 023, and row 024 receives 4% of the
	 * smaller of its two totals.
	 */
	protected void liquidaComponente() {
		
		long calcolato = 0;
		long totale_redditi_agrari_montagna=0;
		long totale_redditi_dominicali_montagna=0;

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
			String modulo = Util.formNum(8, indmod);
			for (int indriga= 17; indriga <= 22; indriga++)
			{
			        String riga=Util.formNum(3,indriga);
                    if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                    {
		    		   // Column 001 must exist in every present row; a missing one raises 1016
		    		   // only as a confirmation.
		    		   String codice = quadro+Util.formNum(3,indriga)+Util.formNum(3,"001")+Util.formNum(8,indmod);
			    	   if (!doc.dich.esisteCampo(codice)) 
				           DIA(Costanti.CONFERMA, "1016", codice,"");
                    }
                    // The sums run whether or not the row exists, so missing rows must read as
                    // zero.
                    totale_redditi_agrari_montagna+=L(quadro+riga+"002"+modulo);
		            totale_redditi_dominicali_montagna+=L(quadro+riga+"003"+modulo);
            }
		}

		String codice = "NF02300200000001";			
		
		inserisciCampo(codice, totale_redditi_agrari_montagna);
		
		controllaUguaglianza(codice, totale_redditi_agrari_montagna, Costanti.CONFERMA);

		codice = "NF02300300000001";			
		
		inserisciCampo(codice, totale_redditi_dominicali_montagna);
		
		controllaUguaglianza(codice, totale_redditi_dominicali_montagna, Costanti.CONFERMA);
		
		
		// The percentage reads the row 023 fields back rather than the local sums, so it sees
		// whatever the two inserts left there.
		codice = "NF02400100000001";			
        // Integer division truncates; e.g. min(1000, 2550) * 4 / 100 = 40.
        calcolato = (Math.min(L("NF02300200000001"),L("NF02300300000001"))*4)/100;
		
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA);

	}
	
}
