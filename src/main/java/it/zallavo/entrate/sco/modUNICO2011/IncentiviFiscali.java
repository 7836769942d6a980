/*
 * Checks one incentive row in module 1. Field 002 may not exceed field 001, which is a blocking
 * error (1415). Field 002 also may not fall below somma_importi_quadri_impresa, the sum passed in
 * by the caller. That second check is reported with severity rc and code 4268, or 4269 when
 * Costanti.ASSISTENZA is set and rc is 16.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Riga;

public class IncentiviFiscali extends Riga {
    
    int rc;
    String codice;
    long somma_importi_quadri_impresa;
    
    public IncentiviFiscali(ContenutoDocumento doc, String quadro, int _nRiga, long somma_importi_quadri_impresa,
            int rc){
        
      super(doc, quadro, _nRiga);
      this.rc = rc;
      
      // The code is fixed at construction, so every check looks at field 002 of row nRiga in
      // module 1.
      codice = quadro + Util.formNum(3, nRiga) + "002" + "00000001";
      this.somma_importi_quadri_impresa = somma_importi_quadri_impresa;

    }
    
    protected void liquidaComponente(){

        double calcolato;
                        
        calcolato = D(quadro + Util.formNum(3, nRiga) + "001" + "00000001");
        
        // controlli sostanziali
        if(L(codice) > calcolato)
            DIA(Costanti.BLOCCANTE_NO_BP, "1415", codice.substring(0,8), S(codice), calcolato);

        String diagn = "4268";
        if(Costanti.ASSISTENZA && (rc == 16)) diagn = "4269";
        if(L(codice) < somma_importi_quadri_impresa)
            DIA(rc, diagn, codice.substring(0,8), S(codice), somma_importi_quadri_impresa);
        
    }
}
