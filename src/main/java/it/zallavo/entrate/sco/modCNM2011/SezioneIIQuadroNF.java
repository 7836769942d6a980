/*
 * Computes the totals of quadro NF section II on module 00000001. Row 008 sums rows 024 and 034,
 * row 011 combines 008 with rows 009 and 010, and row 012 sets its result against row 007. Each
 * value is inserted and then checked, and only 011001 is checked at a blocking level.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneIIQuadroNF extends Sezione {

	public SezioneIIQuadroNF(ContenutoDocumento doc) {
        super(doc,"NF");
    }
    
    protected void liquidaComponente() {
        
    	String codice;
        long calcolato = 0;
        codice = quadro+"008001"+"00000001";
        calcolato = L(quadro+"024001"+"00000001") + L(quadro+"034001"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
        codice = quadro+"011001"+"00000001";
        // 008001 is inserted before this formula reads it; for example, 009001=500, 009002=100,
        // 010001=0 and 008001=150 give 250.
        calcolato = -L(quadro+"008001"+"00000001") + L(quadro+"009001"+"00000001")-L(quadro+"009002"+"00000001") + L(quadro+"010001"+"00000001");
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,Costanti.BLOCCANTE_NO_BP);
        codice = quadro+"012001"+"00000001";
        calcolato = 0;
        
        // When 007003 is non-zero, 012001 is 007003 minus (007004 + 011001 - 007001), floored at
        // 0; for example, 100 - (30+20-10) = 60.
        if (L(quadro+"007003"+"00000001") != (long) 0)
        {   
            calcolato = L(quadro+"007003"+"00000001") - (L(quadro+"007004"+"00000001") + L(quadro+"011001"+"00000001") -
                    L(quadro+"007001"+"00000001"));
            if(calcolato<0)
                calcolato=0;
            
        }
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
        codice = quadro+"012002"+"00000001";
        long somma = L(quadro+"007004"+"00000001") + L(quadro+"011001"+"00000001") - L(quadro+"007001"+"00000001"); 
        // When 007003 is zero, the result is 007004 + 011001; otherwise it is the larger of 007003
        // and somma, so 100 against 40 gives 100.
        if (L(quadro+"007003"+"00000001") == (long) 0)
            calcolato = L(quadro+"007004"+"00000001") + L(quadro+"011001"+"00000001");
        else if (L(quadro+"007003"+"00000001") >= somma)
            calcolato= L(quadro+"007003"+"00000001");    
        else
            calcolato= somma;
        
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,Costanti.CONFERMA);
    }
}
