/*
 * Runs the checks for the RG form section over every module of a document. The constructor fixes
 * the section code "RG" and keeps the warning flag. preliquidaComponente prepares the output
 * fields. liquidaComponente runs the activity-code and ISA sections, then the presence rules
 * between the RG2 columns, then the shared income section, and postliquida ends with the
 * profit-exemption section. Each section object shares the same trace and document and is run
 * through its liquida method.
 */
package it.zallavo.entrate.sco.modRedditiNC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.IsaAssistenza;
import it.zallavo.entrate.sco.modRedditi2020.SezCodAtt;
import it.zallavo.entrate.sco.modRedditi2020.SezioneEsenzioneUtiliPerditeSO;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.DeterminazioneReddito_ImpresaSemplificata_ENC;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRGGenerale extends LiquidazioneGenerale {

    protected void liquidaCalcolati() {
    }
    
    //-------------------------------------------------------------------------
    public QuadroRGGenerale(Trace d, ContenutoDocumento doc,
    String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RG", quadroDaLiquidare);
        // Kept so that liquidaComponente can pass it both to getLivelloErroreIsa and to the income
        // section.
        this.usaWarning = usaWarning;
    }

    protected void preliquidaComponente() {
        // Output fields are prepared for this section in every module, up to getNumMaxMod().
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    //-------------------------------------------------------------------------
    protected void liquidaComponente() {
        String codiceCampo = "";
        String mod = null;
        
        Sezione sez;
        sez = new SezCodAtt(d, doc, getQuadro());
        sez.liquida();

        // The boolean argument comes from whether I("B72") equals 1, and the error level depends
        // on usaWarning.
        sez = new IsaAssistenza(d, doc, quadro, 1, "B15", "B179",
          I("B72") == 1, getLivelloErroreIsa(usaWarning));
        sez.liquida();

        // Vincoli base RG: vincoli di presenza tra le colonne del rigo RG2
        for (int m = 1; m <= getNumMaxMod(); m++) {
            // Each field code is an eight-character row and column code followed by this module
            // string, for example "RG002003" plus the string for module 1; if getNumMaxMod() is
            // zero the loop does nothing.
            mod = Util.formNum(8, m);
            codiceCampo = "RG002002" + mod;
            // Column 2 is checked only when column 3 or column 4 holds a value, while columns 3
            // and 4 are each checked when any other column from 2 to 5 is present.
            if ( checkPresente(D("RG002003"+ mod)) || 
                 checkPresente(D("RG002004"+ mod)) ) {
              controllaAssenza(false, codiceCampo,
                            "NP", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RG002003" + mod;
            if ( checkPresente(D("RG002002"+ mod)) || 
                 checkPresente(D("RG002005"+ mod)) ||
                 checkPresente(D("RG002004"+ mod)) ) {
              controllaAssenza(false, codiceCampo,
                            "NP", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RG002004" + mod;
            if ( checkPresente(D("RG002002"+ mod)) || 
                 checkPresente(D("RG002005"+ mod)) ||
                 checkPresente(D("RG002003"+ mod)) ) {
              controllaAssenza(false, codiceCampo,
                            "NP", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RG002005"+ mod;
            // Columns 5 and 6 use controllaAssenzaEIns instead of controllaAssenza, and only
            // columns 3 and 4 trigger them.
            if ( ( checkPresente(D("RG002003"+ mod)) ||
                   checkPresente(D("RG002004"+ mod)) ) ) {
              controllaAssenzaEIns(false, codiceCampo, "NP",
                            d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RG002006"+ mod;
            if ( checkPresente(D("RG002003"+ mod)) ||
                 checkPresente(D("RG002004"+ mod)) ) {
              controllaAssenzaEIns(false, codiceCampo, "NP",
                            d.getInf().BLOCCANTE_NO_BP);
            }
        }
        // liquidatori sezioni comuni
        sez = new DeterminazioneReddito_ImpresaSemplificata_ENC(d, doc,
                    usaWarning, L("B72") == 1, "007");
        sez.liquida();
    }

    //-------------------------------------------------------------------------
    public void postliquida() {
        // The exemption section gets RG and FC field codes, the number 41 and the same module
        // count as the loop in liquidaComponente.
        SezioneEsenzioneUtiliPerditeSO esenzioneUtili = new SezioneEsenzioneUtiliPerditeSO(d,
                    doc, getQuadro(), 41, "RG000006", "FC001011", "RG033001",
                    getNumMaxMod());
        esenzioneUtili.liquida();
    }    
}
