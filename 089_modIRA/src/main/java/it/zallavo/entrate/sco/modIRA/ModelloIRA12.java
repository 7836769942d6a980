/*
 * Runs the 2012 IRAP liquidation: each run builds a LiquidatoreIRAP, which registers the
 * frontispiece and quadri IQ, IP, IC, IE, IK, IR and IS, plus IX when the shared Inf has
 * ASSISTENZA set. liquida prepares Inf flags for a normal run and returns the resulting code,
 * while liquidaAssistenza first replaces Inf with a fresh instance. resetSezioneIntermediario
 * rewrites the intermediary fields of a record.
 */
package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.modIRA2012.Frontespizio;
import it.zallavo.entrate.sco.modIRA2012.QuadroIC;
import it.zallavo.entrate.sco.modIRA2012.QuadroIE;
import it.zallavo.entrate.sco.modIRA2012.QuadroIK;
import it.zallavo.entrate.sco.modIRA2012.QuadroIP;
import it.zallavo.entrate.sco.modIRA2012.QuadroIQ;
import it.zallavo.entrate.sco.modIRA2012.QuadroIR;
import it.zallavo.entrate.sco.modIRA2012.QuadroIS;
import it.zallavo.entrate.sco.modIRA2012.QuadroIX;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * (modello) Irap 2012
 * 
 */
public class ModelloIRA12 extends ModelloLiquidazione implements Assistenza{
    public static final String riepilogoAssistenza = "IX";

    @Override
    public void updateAnno() {
        // For example, ANNO "13" gives presentation year 2013 and reference year 2012; a
        // non-numeric ANNO makes parseInt throw NumberFormatException.
        d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt(ANNO);
        d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
    }

    private class LiquidatoreIRAP extends Liquidatore {

        public LiquidatoreIRAP(Trace d, String quadroDaLiquidare, int tipoFornitore, String cfFornitore) {
            // The inner class is non-static so it can build the document from the enclosing
            // model's recordB and dich.
            super(d, new ContenutoDocumento(ModelloIRA12.this.recordB, ModelloIRA12.this.dich));
            this.d = d;
            aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
            aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
            // The ASSISTENZA flag is read during construction, so callers must set it in Inf
            // before creating the liquidator.
            if (d.getInf().ASSISTENZA) {
                aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
            }

            d.azzeraRC();
        }
    }

    @Override
    protected String getVersione() {
        return "1.0.2";
    }

    @Override
    public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
        // A fresh Inf keeps flags from earlier runs out of this one; ASSISTENZA must be true
        // before LiquidatoreIRAP is built so that quadro IX is registered.
        d.newIstance(new Inf());
        d.getInf().ASSISTENZA = true;
        d.getInf().WARNING_CONTROLLI = 16;
        d.getInf().CONFERMA = 16;
        d.getInf().BLOCCANTE_NO_BP = 16;
        Liquidatore li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1,
                "XXXXXXXXXXX");
        li.liquida();
    }

    /**
     * Effettua la liquidazione.
     * 
     * @return Il return code calcolato durante la liquidazione
     */
    public int liquida() {
        d.getInf().ASSISTENZA = false;
        // CONFERMA becomes 8 when BI(8) returns 1, otherwise 14.
        d.getInf().CONFERMA = (BI(8) == 1) ? 8 : 14;
        int tipoFornitore = 0;
        String cfFornitore = "";
        // With tipoFornitore fixed at 0 the condition is false, so BLOCCANTE_NO_BP is set to 16.
        d.getInf().BLOCCANTE_NO_BP = ((tipoFornitore == 7) && (BI(151) == 1)) ? 4 : 16;
        Liquidatore li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
        li.liquida();
        return d.restituisciRC();
    }

    @Override
    public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
        // datiIntermediario needs at least three elements: index 0 is tested below, indices 1 and
        // 2 are copied here.
        recordB.impostaValore(datiIntermediario[1], 131);// VISTO E PRESENTATO DA
        recordB.impostaValore(datiIntermediario[2], 132);// DATA APPOSIZIONE FIRMA
        recordB.impostaValore("0", 133);// DOCUMENTO ALLEGATO AL MODELLO
        recordB.impostaValore("0", 135);// IMPEGNO ALLA TRASMISSIONE

        recordB.impostaValore("1", 136);// CHECKBOX "RIQUADRO INTERMEDIARO"
        recordB.impostaValore("", 137);// DATA IMPEGNO
        recordB.impostaValore("", 138);// CF INTERMEDIARIO OBBLIGATORIO
        recordB.impostaValore("", 139);// SOTTOSTANTE CF INTERMEDIARIO
        
        recordB.impostaValore("0", 140);// FIRMA.
        recordB.impostaValore("0", 63);// NUMERO DI QUADRI COMPILATI
        recordB.impostaValore("0", 134);// CASELLA "PROSECUZIONE"
        // This check runs after field 135 was set to "0", so code "13" overwrites it with the
        // current date; a null first element throws NullPointerException.
        if (datiIntermediario[0].equals("13")) {
            recordB.impostaValore(Util.getDataCorrente(), 135);// IMPEGNO ALLA
            // TRASMISSIONE
        }
    }
}
