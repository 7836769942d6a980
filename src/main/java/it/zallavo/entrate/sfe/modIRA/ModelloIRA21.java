/*
 * Runs the IRA21 liquidation in one of two modes, normal (liquida) and assistance
 * (liquidaAssistenza). Each mode first sets the Information flags held by the shared Trace d, then
 * builds a LiquidatoreIRAP and calls liquida on it. LiquidatoreIRAP registers the frontispiece and
 * each section in a fixed order over one ContenutoDocumento. Only in assistance mode does it also
 * add the IX section. The class also clears the intermediary fields of the B record.
 */
package it.zallavo.entrate.sfe.modIRA;

import it.zallavo.entrate.dic.common.v5.Assistenza;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.Frontespizio;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIC;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIE;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIK;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIP;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIQ;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIR;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIS;
import it.zallavo.entrate.sfe.modIRA21.liquidatori.QuadroIX;

public class ModelloIRA21 extends ModelloLiquidazione implements Assistenza, CostantiIRAP {
    
    /**
     * Code of the summary section, the same section whose QuadroIX liquidator is registered only
     * in assistance mode.
     */
    public static final String riepilogoAssistenza = "IX";
    
    //versione
    @Override
    protected String getVersione() {
        return "1.0.3";
    }
    
    /**
     * Inner class, so it reads recordB and dich from the enclosing model instance; both must be
     * set before construction.
     */
    private class LiquidatoreIRAP extends Liquidatore {


        public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, 
                               int tipoFornitore, String cfFornitore) {
            super(d, new ContenutoDocumento(ModelloIRA21.this.recordB, ModelloIRA21.this.dich));

            // Every section receives the same d and doc, so they share one Information and one
            // record content.
            this.d = d;
          
            // seleziona Quadro da liquidare
            aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
            aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
            
            // ASSISTENZA is true only after liquidaAssistenza sets it; liquida sets it to false,
            // so IX is skipped there.
            if (d.getInf().ASSISTENZA) {
                aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
            }

            // Called after the sections are registered and before either caller runs li.liquida();
            // liquida later reads the outcome through d.restituisciRC().
            d.azzeraRC();
        }
    }

    public Information newInf() {
        Information inf = new Information(Integer.parseInt("2021"));
        // Strips "Modello" from the simple class name, so "ModelloIRA21" gives "IRA21".
        inf.setNomeModello(getClass().getSimpleName().replace("Modello",""));
        return inf;
    }
    
    //Assistenza
    /**
     * @param quadroDaLiquidare richiede se sono stati inseriti dati in un quadro specifico.
     * Se si, viene liquidato solo quel quadro.
     */
    @Override
    public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
   
        // Changes the existing Information in place instead of replacing it, so any other fields
        // already set on it stay as they were.
        d.getInf().ASSISTENZA = true;      
        d.getInf().currentSystem = 0;
        d.getInf().WARNING_CONTROLLI = 16;
        d.getInf().CONFERMA = 16;
        d.getInf().BLOCCANTE_NO_BP = 16;
        d.getInf().setAnnoRiferimento(2020);
        d.getInf().setAnnoPresentazione(2021);
        
        LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 
                                                 1, "XXXXXXXXXXX");
        li.liquida();
    }

    @Override
    public int  liquida() {
        // A fresh Information replaces the one in use, so flags left by an earlier assistance run
        // are discarded.
        d.setInf(new Information(Integer.parseInt("2021")));
        d.getInf().ASSISTENZA = false;

        // CONFERMA is 8 when BI(84) equals 1, otherwise 14.
        d.getInf().CONFERMA = (BI(84) == 1 ? 8 : 14);
        d.getInf().setNomeModello("IRA21");
        String cfFornitore = "";
        int tipoFornitore = 0;
        
        // Yields 4 only when tipoFornitore is 7 and BI(151) is 1; with tipoFornitore 0 as set
        // above, it yields 16.
        d.getInf().BLOCCANTE_NO_BP = (tipoFornitore == 7 && BI(151) == 1 ? 4 : 16);
                              
        // An empty quadroDaLiquidare is passed, unlike the assistance path, which forwards the
        // requested section.
        LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore); 
        li.liquida();
        return d.restituisciRC();
    }    
    
    @Override
    public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
        // datiIntermediario needs at least two elements: index 1 fills field 74 and index 0 is
        // tested below.
        recordB.impostaValore(datiIntermediario[1], 74); //   IMPEGNO                  
        recordB.impostaValore("0", 75); //   CAF                       
        
        recordB.impostaValore("0", 78); //   DATA DI PRESENTAZIONE                                
        recordB.impostaValore("0", 79); //   FIRMA SOGGETTO INCARICATO                            
        recordB.impostaValore("0", 51); //   TIMBRO AIUTANTE                                      
        recordB.impostaValore("0", 77); //   FIRMA DELL' AIUTANTE                                 
        recordB.impostaValore("", 80); //   C.F. DELL'AIUTANTE                                   
        recordB.impostaValore("", 81); //   DATA FORMALE                                         
        recordB.impostaValore("", 82); //   FIRMA DELL' INTERMEDIARIO                            
        recordB.impostaValore("0", 83); //   NUMERO DI CAF                                        
        recordB.impostaValore("0", 50); //   TIMBRO CAF                                           
        recordB.impostaValore("0", 76); //   FIRMA DEL RESPONSABILE DEL CAF                       
        
        // This runs after field 78 is cleared above, so code "13" leaves today's date there and
        // any other code leaves "0".
        if (datiIntermediario[0].equals("13"))
            recordB.impostaValore(Util.getDataCorrente(), 78); //   DATA DI PRESENTAZIONE
    }
    
}
