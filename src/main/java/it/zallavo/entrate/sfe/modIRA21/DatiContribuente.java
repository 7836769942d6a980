/*
 * Validates the taxpayer record of a declaration. It first enforces the rules linking declaration
 * type B27 to fields B13, B14 and B19, then rejects a mix of natural-person and non-natural-person
 * fields. The length of B2 picks the branch: non-natural persons get the PNF registry and
 * period-date checks plus range checks on B24, B25 and B26, while others get the PF registry
 * check. Telephone, fax and email checks follow in both cases. Each error is printed through
 * Utility.stampaErrore and then reported with DIA.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.AnagraficaPNFContribuente;
import it.zallavo.entrate.dic.liquidatori2026.DatePeriodoImposta;
import it.zallavo.entrate.dic.liquidatori2026.FirmaDichiarazione;
import it.zallavo.entrate.dic.liquidatori2026.TelefonoFaxEmail;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIX;
import it.zallavo.entrate.sfe.utility.Utility;

public class DatiContribuente extends Sezione { 
    
    /**
     * Supplier type, handed unchanged to whichever registry check runs.
     */
    int tipoFornitore;
    
    public DatiContribuente(Trace d, ContenutoDocumento doc, int tipoFornitore) {
        // The quadro is always "AN".
        super(d, doc, "AN");
        this.tipoFornitore = tipoFornitore;
        this.d = d;
    }
    
    @Override
    protected void liquidaComponente() {
        
        // The superclass processing runs before every check below.
        super.liquidaComponente();
    
        // B27 chooses which field set is required: value 1 needs B13 and B14 and forbids B19;
        // greater than 1 needs B19 and forbids B13 and B14.
        int tipoDic = I("B27");
        String codice = "";
        // A B27 of 0 or less skips every rule in this block.
        if (tipoDic == 1) {
            codice = "B13";
            // A value made only of spaces counts as empty, because trim leaves length 0.
            if (((S(codice).trim().length() == 0))) {
                Utility.stampaErrore(4634, (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX"+codice), 
                    S(codice));
            }
            
            codice = "B14";
            if (((S(codice).trim().length() == 0))) {
                Utility.stampaErrore(4634, (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().BLOCCANTE_NO_BP, "4634", restituisciCodiceCampo("XX"+codice), 
                    S(codice));
            }
            
            codice = "B19";
            // In this branch a filled B19 is the error.
            if ((S(codice).trim().length() != 0)) {
                Utility.stampaErrore(4635, (new Exception()).getStackTrace()[0]);
                DIA(d.getInf().BLOCCANTE_NO_BP, "4635", restituisciCodiceCampo("XX"+codice), 
                    S(codice));
            }
            
        } else if (tipoDic > 1) {   
            
            // From B27 = 2 upward the rules flip: a missing B19 gives 4722, and a filled B13 or
            // B14 gives 4723.
            codice = "B19";
            if (((S(codice).trim().length() == 0))) {
                Utility.stampaErrore(4722, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "4722", restituisciCodiceCampo("XX"+codice), 
                    S(codice));                
            }
            
            codice = "B13";
            if (((S(codice).trim().length() != 0))) {
                Utility.stampaErrore(4723, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX"+codice), 
                    S(codice));                
            }
            
            codice = "B14";
            if (((S(codice).trim().length() != 0))) {
                Utility.stampaErrore(4723, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "4723", restituisciCodiceCampo("XX"+codice), 
                    S(codice));                
            }
        }      
        
        // A B2 code not 16 characters long is treated as a non-natural person.
        boolean isPNF = S("B2").trim().length() != 16;
        // Natural-person fields together with non-natural ones give blocking code 1316.
        boolean presenzaPF = Util.esisteAlmenoUnCampo(doc.recB, 13, 14) || Util.esisteAlmenoUnCampo(doc.recB, 17, 16);
        // isPNF alone makes presenzaPNF true. So a B2 of any length other than 16, together with
        // any natural-person field found above, raises 1316.
        boolean presenzaPNF = (isPNF || Util.esisteAlmenoUnCampo(doc.recB, 25, 26));
    
        if (presenzaPF && presenzaPNF) {
            Utility.stampaErrore(1316, (new Exception()).getStackTrace()[0]);                
            DIA(d.getInf().BLOCCANTE_NO_BP, "1316", "XXB" , "");                            
        }
        
        // The period dates and B24 to B26 are checked only in this branch.
        if (isPNF) {
            // B2 and B19 are the fields given to the PNF registry check.
            AnagraficaPNFContribuente an = new AnagraficaPNFContribuente(d, doc, getQuadro(), tipoFornitore, "B2", "B19");
            an.liquida();
            
            // Start and end dates B22 and B23 are checked against the presentation year.
            DatePeriodoImposta dt = new DatePeriodoImposta(d, doc, getQuadro(), "B22", "B23", d.getInf().getAnnoPresentazione() );
            dt.liquida();
            
            // B24 da 1 a 4
            codice = "B24";
            // An empty B24 reads as 0, so it raises 1016 here and also 1012 below, since 0 is
            // outside 1 to 4.
            int stato = I(codice);
            // se è vuoto, incorrere in errore: 1016
            if (stato == 0) {
                Utility.stampaErrore(1016, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016" , restituisciCodiceCampo("XX"+codice), "");                            
            }
            
            if (stato < 1 || stato > 4) {
                Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012" , restituisciCodiceCampo("XX"+codice), S(codice));                            
            }
            
            // B25 da 1 a 59, escluse 46, 47, 48, 49, 52
            codice = "B25";
            // As with B24, a value of 0 raises both 1016 and 1012.
            int naturaGiuridica = I(codice);
            
            // se è vuoto, incorrere in errore: 1016
            if (naturaGiuridica == 0) {
                Utility.stampaErrore(1016, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016" , restituisciCodiceCampo("XX"+codice), "");                            
            }
            
            // Allowed legal nature values are 1 to 59, with 46-49 and 52 excluded.
            if (naturaGiuridica < 1 || naturaGiuridica == 46 || naturaGiuridica == 47 ||
                                       naturaGiuridica == 48 || naturaGiuridica == 49 ||
                                       naturaGiuridica == 52 || naturaGiuridica > 59) {
                // For example, 47 or 60 gives 1012, while 45 or 50 passes.
                Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012" , restituisciCodiceCampo("XX"+codice), S(codice));                            
            }
            
            // B26 da 1 a 8
            codice = "B26";
            
            // Allowed range is 1 to 8. An empty field again triggers both messages.
            int situazione = I(codice);
            // se è vuoto, incorrere in errore: 1016
            if (situazione == 0) {
                Utility.stampaErrore(1016, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016" , restituisciCodiceCampo("XX"+codice), "");                            
            }
            
            if (situazione < 1 || situazione > 8) {
                Utility.stampaErrore(1012, (new Exception()).getStackTrace()[0]);                
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012" , restituisciCodiceCampo("XX"+codice), S(codice));                            
            }
            
            // se situazione è 8 e natura giuridica non è 23
            // incorrere in 4821
            if (situazione == 8 && naturaGiuridica != 23) {
                Utility.stampaErrore(4821, (new Exception()).getStackTrace()[0]);                
                // Situation 8 with legal nature 22 fails here. The level is BLOCCANTE_NO_BP when
                // QuadroIX.isCongruenza is set, otherwise the literal 4.
                DIA(QuadroIX.isCongruenza ? d.getInf().BLOCCANTE_NO_BP : 4, 
                    "4821" , restituisciCodiceCampo("XX"+codice), S(codice));                            
            }
            
            
           
        } else {
            // Reached only when B2 is exactly 16 characters after trimming. The PF rules come from
            // the resource "IRA21_AnagraficaPF".
            AnagraficaPFContribuente ac = new AnagraficaPFContribuente(d, doc, getQuadro(), tipoFornitore, "IRA21_AnagraficaPF");
            ac.liquida();            
        }
        
        // Runs for both branches, after the registry checks.
        TelefonoFaxEmail tfe = new TelefonoFaxEmail(d, doc, getQuadro(), "IRA21_TelefonoFaxEmail");
        tfe.liquida();
        
        // Signature fields per activity, passed to the declaration signature check.
        int[] listaCampiFirmaPerAtt = {56, 60, 64, 68, 72};
        // The object is built but liquida is not called on it.
        new FirmaDichiarazione(d, doc, getQuadro(), 54, listaCampiFirmaPerAtt);
        
    }
}
