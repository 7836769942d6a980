/*
 * Prepares quadro RX for this model. impostaRiporti fills selected slots of the riporti array:
 * slots 1 and 3 are computed by private helpers, and the others are copied from single fields of
 * RK, RM and RQ. liquidaIntegrativa sets field B11 from the presence of quadro VA, then liquidates
 * the signature section and the compiled-quadri section in that order.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;
import it.zallavo.entrate.sco.modUNICOSC2016.CaselleQuadriCompilati;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.FirmaDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRXPrepara extends it.zallavo.entrate.sco.modUNICO2016.QuadroRXPrepara {

    public QuadroRXPrepara(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {

        super(d, doc, quadroDaLiquidare, 27, new int[] { 1 }, 41);

    }

    protected void impostaRiporti() {
        // Only indices 1, 2, 3, 5, 19, 20, 21 and 27 are written here, and other slots are left as
        // they are.
        this.riporti[1] = this.getRiporto1();
        this.riporti[2] = L("RK02700100000001");
        this.riporti[3] = this.getRiporto3();
        this.riporti[5] = L("RM00500600000001");
        this.riporti[19] = L("RQ04302500000001");
        this.riporti[20] = L("RQ04801300000001");
        this.riporti[21] = L("RQ04900700000001");
        this.riporti[27] = L("RQ06202000000001");
    }

    protected void liquidaIntegrativa() {
        // Without VA, B11 is forced to 0. With VA, it becomes 1 only if it is currently 0, so any
        // other nonzero value is kept.
        if (!this.doc.dich.esisteQuadro("VA")) {
            this.inserisciCampo("B11", "0");
        } else {
            if (L("B11") == 0) {
                this.inserisciCampo("B11", "1");
            }
        }
        // B11 is already set when the signature and compiled-quadri sections run.
        Sezione sez = new FirmaDichiarazione(this.d, this.doc, "AN", 86, 85, 11);
        sez.liquida();

        sez = new CaselleQuadriCompilati(this.d, this.doc);
        sez.liquida();
    }

    /**
     * Eccedenza da riportare, dedotto il rigo RQ7: dal quadro PN per i trust
     * (TRUST == 2), dal quadro TN in trasparenza, dal quadro GN o GC nel
     * consolidato, altrimenti dal quadro RN (RN24 meno RN25).
     * Un valore negativo viene azzerato.
     */
    private long getRiporto1() {
        long riporto = 0;
        // Because the trust and transparency tests come first, this chain reaches the GN/GC
        // branches only when CONSOLIDATO is true, and TN wins if TRASPARENZA and CONSOLIDATO are
        // both true.
        if (!((InfUnico) this.d.getInf()).TRASPARENZA && !((InfUnico) this.d.getInf()).CONSOLIDATO
                && ((InfUnico) this.d.getInf()).TRUST != 2) {
            riporto = L("RN02400100000001") - L("RN02500100000001") - L("RQ00700100000001");
        } else if (((InfUnico) this.d.getInf()).TRUST == 2) {
            riporto = L("PN01400100000001") - L("RQ00700100000001");
        } else if (((InfUnico) this.d.getInf()).TRASPARENZA) {
            riporto = L("TN00900100000001") - L("RQ00700100000001");
        } else if (!this.doc.dich.esisteQuadro("GC")) {
            riporto = L("GN01100100000001") - L("RQ00700100000001");
        } else {
            riporto = L("GC01100100000001") - L("RQ00700100000001");
        }

        // For example, RN24 = 1000, RN25 = 300 and RQ7 = 900 give -200, which is returned as 0.
        if (riporto < 0) {
            riporto = 0;
        }

        return (riporto);
    }

    /**
     * Valore assoluto della somma dei campi RI002022 e RI003022 di tutti i
     * moduli del quadro RI.
     */
    private long getRiporto3() {
        long comodo = 0;
        // If RI has no modules, the loop does not run and 0 is returned. Util.formNum(8, mm)
        // builds the module suffix for each field code.
        for (int mm = 1; mm <= this.doc.dich.maxModuliDaQuadro("RI"); mm++) {
            String nMod = Util.formNum(8, mm);
            comodo += L("RI002022" + nMod);
            comodo += L("RI003022" + nMod);
        }
        // The absolute value is taken on the total, not per field: -500 and 200 give 300, while
        // 500 and -500 cancel to 0.
        comodo = Math.abs(comodo);
        return (comodo);
    }

}
