/*
 * Liquidates quadro RX for this model by extending the 2016 version and overriding two steps.
 * controllaCongruenzeQuadri liquidates extra sections or quadri for TN, GC and RU, each only when
 * that quadro exists in the declaration. controllaRiporti hands the carry-forward work to
 * QuadroRXPrepara. The constructor passes this model's fixed numeric settings to the parent.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;
import it.zallavo.entrate.sco.modUNICOSC2014.SezioneImputazioneSoci;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieGC;

import it.zallavo.entrate.dic.common.v4.ModelloInfo;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2015.QuadroRU;
import it.zallavo.entrate.sco.modUNICO2016.SezioneCreditiImpostaImpreseDaImputare;

public class QuadroRX extends it.zallavo.entrate.sco.modUNICO2016.QuadroRX {

    protected void controllaCongruenzeQuadri() {
        // Each block is guarded by esisteQuadro, so a declaration without TN, GC or RU liquidates
        // nothing for it.
        if (this.doc.dich.esisteQuadro("TN")) {
            // The module count of TN is passed to the section so it covers every TN module.
            int numMaxMod = this.doc.dich.maxModuliDaQuadro("TN");
            Sezione imputazioneSoci = new SezioneImputazioneSoci(this.d, this.doc, "TN", numMaxMod, 30, 33, 16);
            imputazioneSoci.liquida();
        }

        if (this.doc.dich.esisteQuadro("GC")) {
            int numMaxMod = this.doc.dich.maxModuliDaQuadro("GC");
            Sezione sez = new SezioneEccedenzeTrasferiteConsolidato(this.d, this.doc, "GC", numMaxMod, 12, 14,
                    16);
            sez.liquida();
            // The variable sez is reused, and each GC section is liquidated before the next is
            // built. This one also takes the period end date from InfUnico.
            sez = new SezioneCreditiImpostaImpreseDaImputare(this.d, this.doc, "GC", numMaxMod, 23, 26,
                    16, ((InfUnico) this.d.getInf()).DATA_FINE);
            sez.liquida();
            Sezione opStr = new OpStraordinarieGC(this.d, this.doc, "GC", 38, 40);
            opStr.liquida();
        }
        if (this.doc.dich.esisteQuadro("RU")) {
            // The model code comes from a ModelloInfo built from this.getTipoMod(), in CCCYY form.
            Quadro RU = new QuadroRU(this.d, this.doc, "RU", new ModelloInfo(this.d, this.getTipoMod()).getCodiceModelloCCCYY(),
                    16);
            RU.liquida();
        }
    }

    protected void controllaRiporti() {
        // Carry-forwards for RX are computed in a separate preparer object built on the same trace
        // and document.
        Quadro RX = new QuadroRXPrepara(this.d, this.doc, "RX");
        RX.liquida();
    }

    public QuadroRX(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, quadroDaLiquidare, 31, 32, 34, new int[] { 1 }, 41, "U60");
    }

}
