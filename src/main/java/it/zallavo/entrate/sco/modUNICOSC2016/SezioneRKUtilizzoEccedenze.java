/*
 * Checks the RK rows on the use of surpluses. Rows 023, 025 and 026 are capped at a non-negative
 * difference of earlier rows and must also match a field of another section. Rows 024 and 027 are
 * recomputed, inserted and compared as totals. The field used for comparison depends on the
 * CONSOLIDATO and TRASPARENZA flags, and the diagnostic code and the field it is reported on
 * depend on ASSISTENZA and on rc.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRKUtilizzoEccedenze extends Sezione {
    /**
     * Passed as the first argument of the matching diagnostics, and the value 4 turns off the
     * assistance-specific codes.
     */
    int rc;
    protected void liquidaComponente() {

        String codice  = "RK02300100000001";
        // RK023 may not exceed RK021 - RK022, floored at zero. For example, 500 - 700 gives 0, so
        // any positive RK023 triggers 5017.
        long calcolato = L("RK02100100000001")-L("RK02200100000001");
        
        if (calcolato<0) 
            calcolato=0;
        if(L(codice)>calcolato)
            DIA(true,d.getInf().BLOCCANTE_NO_BP, "5017", codice, S(codice), calcolato);
        
        String codiceCampoQuadroRiepilogativo;
        if (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA)
            codiceCampoQuadroRiepilogativo = "RN02200100000001"; 
        else {
            // CONSOLIDATO takes precedence when both flags are set.
            if (((InfUnico) d.getInf()).CONSOLIDATO)
                codiceCampoQuadroRiepilogativo = "GN02100100000001"; 
            else
                codiceCampoQuadroRiepilogativo = "TN01600100000001"; 
        }
        calcolato = L(codiceCampoQuadroRiepilogativo); //quadro riepilogativo
        
        String diagn = "1017";
        // With ASSISTENZA and rc other than 4, error 5405 is reported on the summary field.
        // Otherwise 1017 is reported on RK023 itself.
        if(d.getInf().ASSISTENZA && rc!=4){
            diagn = "5405";
        } else {
            codiceCampoQuadroRiepilogativo = codice;
        }

        if(L(codice)!=calcolato)
            DIA(rc,diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);
        
        
        
        codice  = "RK02400100000001";
        // Example: 100 + 500 - 200 - 150 = 250. A negative result is stored as zero.
        calcolato = L("RK02000100000001")+L("RK02100100000001")-L("RK02200100000001")-L("RK02300100000001");
        
        if (calcolato<0) 
            calcolato=0;
        
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
        
        
        
        codice  = "RK02500100000001"; 
        calcolato = L("RK02400100000001"); 
        if(L(codice)>calcolato)
            DIA(d.getInf().CONFERMA,"5017", codice, S(codice), calcolato);
        
        diagn = "1017";
        codiceCampoQuadroRiepilogativo = "RN02300200000001"; 
        if(d.getInf().ASSISTENZA && rc!=4){
            diagn = "5410";
        } else {
            codiceCampoQuadroRiepilogativo = codice;
        }
        
        // Only the case with neither flag compares with RN023 column 002. Under consolidation or
        // transparency, RK025 must be zero.
        if (!((InfUnico) d.getInf()).CONSOLIDATO && !((InfUnico) d.getInf()).TRASPARENZA)
            calcolato = L("RN02300200000001");
        else
            calcolato = 0;
        
        if(L(codice)!=calcolato)
            DIA(rc,diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);

        codice  = "RK02600100000001";
        calcolato = L("RK02400100000001") - L("RK02500100000001");
        
        if (calcolato<0) 
            calcolato=0;
        if(L(codice)>calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "5017", codice, S(codice), calcolato);
        
        // The diagnostic is reported on RK026 whichever code is chosen, unlike rows 023 and 025.
        calcolato = L("RQ00600100000001");
        diagn = "1017";
        if(d.getInf().ASSISTENZA && rc!=4)
            diagn = "5406";
        if(L(codice)!=calcolato)
            DIA(rc, diagn, codice, S(codice), calcolato);
        
        
        codice  = "RK02700100000001";
        // Floored at zero like row 024, then inserted and compared.
        calcolato = L("RK02400100000001") - L("RK02500100000001") - L("RK02600100000001");
        
        if (calcolato<0) 
            calcolato=0;
        
        inserisciCampo(codice,calcolato);
        controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    }

    public SezioneRKUtilizzoEccedenze(Trace d, ContenutoDocumento doc, int rc) {
        super(d, doc, "RK");
        this.rc = rc;
    }
    
}
