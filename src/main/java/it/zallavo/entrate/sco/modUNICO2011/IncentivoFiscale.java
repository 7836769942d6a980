/*
 * Computes field 002 of one incentive row as half of field 001 and checks the declared value with
 * blocking severity. It then requires 002 to be at least somma_importi_quadri_impresa, reporting
 * with severity rc and code 4268, or 4269 when Costanti.ASSISTENZA is set and rc is 16. For
 * example 001 = 1000 gives 500, so a sum of 600 triggers the diagnostic.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class IncentivoFiscale extends Riga {
    
    int rc;
    String codice;
    long somma_importi_quadri_impresa;
    
	public IncentivoFiscale(ContenutoDocumento doc, String quadro, int _nRiga, long somma_importi_quadri_impresa,
            int rc)
	{		
      super(doc, quadro, _nRiga);
      this.rc = rc;
      
      codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
      this.somma_importi_quadri_impresa = somma_importi_quadri_impresa;

	}
	
	protected void liquidaComponente(){

        double calcolato;
		                
		// The diagnostic check below reads the value just written, not the declared one.
		calcolato = D(quadro + Util.formNum(3, nRiga) + "001" + "00000001") * 0.5;
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		
		// controlli sostanziali

		String diagn = "4268";
        if(Costanti.ASSISTENZA && (rc == 16)) diagn = "4269";
		
        if(L(codice) < somma_importi_quadri_impresa){
            DIA(rc, diagn, codice.substring(0,8), S(codice), somma_importi_quadri_impresa);
        }
		
	}
}
