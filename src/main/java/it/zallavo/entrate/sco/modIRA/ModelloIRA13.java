/*
 * Runs a liquidation over the declaration held by this model. Each entry point first derives the
 * year fields on the shared Inf state from ANNO and sets its flags. It then builds an inner
 * Liquidatore that registers the quadro handlers in a fixed order over a ContenutoDocumento made
 * from recordB and dich, and runs it. liquida is the normal run and returns d.restituisciRC();
 * liquidaAssistenza resets Inf and runs in assistance mode. resetSezioneIntermediario writes
 * default values into fixed positions of a record.
 */
package it.zallavo.entrate.sco.modIRA;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Inf;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.main.MIRA13;
import it.zallavo.entrate.sco.modIRA2012.Frontespizio;
import it.zallavo.entrate.sco.modIRA2012.QuadroIC;
import it.zallavo.entrate.sco.modIRA2012.QuadroIE;
import it.zallavo.entrate.sco.modIRA2012.QuadroIK;
import it.zallavo.entrate.sco.modIRA2012.QuadroIP;
import it.zallavo.entrate.sco.modIRA2012.QuadroIQ;
import it.zallavo.entrate.sco.modIRA2013.QuadroIR;
import it.zallavo.entrate.sco.modIRA2012.QuadroIS;
import it.zallavo.entrate.sco.modIRA2012.QuadroIX;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloIRA13 extends ModelloLiquidazione implements Assistenza {
    // Riepilogo dei quadri con assistenza
    public final static String riepilogoAssistenza = "IX";

    private class LiquidatoreIRAP extends Liquidatore {
        public LiquidatoreIRAP(Trace trace, String quadroDaLiquidare, int tipoFornitore, String cfFornitore) {
            super(trace, new ContenutoDocumento(ModelloIRA13.this.recordB, ModelloIRA13.this.dich));
            d = trace;
            // Il frontespizio è un quadro particolare
            aggiungi(new Frontespizio(d, doc, quadroDaLiquidare, tipoFornitore, cfFornitore));
            aggiungi(new QuadroIQ(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIP(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIC(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIE(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIK(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIR(d, doc, quadroDaLiquidare));
            aggiungi(new QuadroIS(d, doc, quadroDaLiquidare));
            // QuadroIX is registered only when ASSISTENZA is already true, so both entry points
            // must set that flag before constructing this liquidator.
            if (d.getInf().ASSISTENZA) {
                aggiungi(new QuadroIX(d, doc, quadroDaLiquidare));
            }
            // sgancia il contenuto record complementari
            d.azzeraRC();
        }
    }

    public void updateAnno() {
        // Example: ANNO "13" gives a presentation year of 2013 and a reference year of 2012; a
        // non-numeric ANNO makes parseInt throw NumberFormatException.
        d.getInf().ANNO_PRESENTAZIONE = 2000 + Integer.parseInt(ANNO);
        d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
    }

    @Override
    protected String getVersione() {
        return MIRA13.versione;
    }


    @Override
    public void liquidaAssistenza(String quadroDaLiquidare, String modulo) {
        // azzero le warning e le conferme
        d.newIstance(new Inf());
        updateAnno();
        d.getInf().ASSISTENZA = true;
        d.getInf().WARNING_CONTROLLI = 16;
        d.getInf().CONFERMA = 16;
        d.getInf().BLOCCANTE_NO_BP = 16;
        // The assistance run passes supplier type 1 and a fixed supplier code instead of values
        // read from the record.
        LiquidatoreIRAP li = new LiquidatoreIRAP(d, quadroDaLiquidare, 1, "XXXXXXXXXXX");
        li.liquida();
    }

    @Override
    public int liquida() {
        updateAnno();
        d.getInf().ASSISTENZA = false;

        // CONFERMA is 8 when field 8 of the record equals 1, otherwise 14.
        d.getInf().CONFERMA = BI(8) == 1 ? 8 : 14;


        String cfFornitore = "";
        int tipoFornitore = 0;

        d.getInf().BLOCCANTE_NO_BP = (tipoFornitore == 7 && BI(151) == 1) ? 4 : 16;

        // An empty quadro name is passed here, whereas the assistance run passes the caller's
        // quadro name.
        LiquidatoreIRAP li = new LiquidatoreIRAP(d, "", tipoFornitore, cfFornitore);
        li.liquida();
        return d.restituisciRC();
    }

    /**
     * datiIntermediario needs at least three elements: index 0 selects the date behaviour, and
     * indexes 1 and 2 go to positions 131 and 132.
     */
    public void resetSezioneIntermediario(RecordParser recordB, String[] datiIntermediario) {
        recordB.impostaValore(datiIntermediario[1], 131);
        recordB.impostaValore(datiIntermediario[2], 132);
        recordB.impostaValore("0", 133);
        recordB.impostaValore("0", 135);
        recordB.impostaValore("1", 136);
        recordB.impostaValore("", 137);
        recordB.impostaValore("", 138);
        recordB.impostaValore("", 139);
        recordB.impostaValore("0", 140);
        recordB.impostaValore("0", 63);
        recordB.impostaValore("0", 134);

        // This must stay after the write of "0" to position 135, which it overwrites with the
        // current date when the code is "13".
        if (datiIntermediario[0].equals("13")) recordB.impostaValore(Util.getDataCorrente(), 135);
    }
}
