/*
 * Checks and totals the RK section of the return, one module at a time. preliquidaComponente
 * prepares the section's output fields for every module. liquidaComponente then does several
 * passes. Rows 2–9 and rows 12–16 get per-column checks, and column 2 and column 4 of those rows
 * go into running totals. Rows 10–11, 17 and 18–19 are handed to SezioneAccontiCedutiRicevuti.
 * RK021001 is compared with the RV066002 total across all RV modules. Finally the two totals are
 * written into RK001001 and RK020001 and compared. Diagnostics are raised through DIA, with
 * severities taken from InfRedditi.
 */
package it.zallavo.entrate.sco.modRedditiSC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRKGenerale extends LiquidazioneGenerale {


    @Override
    protected void preliquidaComponente() {
        inizializzaCampiOutput(getQuadro(), getNumMaxMod());
    }

    @Override
    protected void liquidaComponente() {

    	// Both totals add up over all modules, so the same row in several modules adds to the
    	// total once per module.
    	long totaleSezI = 0;
        long totaleSezIII = 0;
        String modulo;
        String riga;
        String codice;

        // *** SEZIONE I ***
        for (int m = 1; m <= getNumMaxMod(); m++) {
            // The module index and row index are padded to build field codes of the shape quadro +
            // row + column + module, matching literals such as RK00100100000001.
            modulo = Util.formNum(8, m);
            for (int r = 2; r <= 9; r++) {
                riga = Util.formNum(3, r);
                // Rows missing from a module are skipped completely: they raise no diagnostic and
                // add nothing to the total.
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    // *** colonna 1 ***
                    codice = quadro + riga + "001" + modulo;
                    // A zero value in a required column raises diagnostic 1016 at CONFERMA
                    // severity.
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
                    }
                    // *** colonna 2 ***
                    codice = quadro + riga + "002" + modulo;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
                    }
                    totaleSezI += L(quadro + Util.formNum(3, r) + "002" + modulo);
                }
            }
        } // for m

        // *** SEZIONE II (acconti ceduti) ***
        Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 10, 11, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
        sezioneAcconti.liquida();

        // *** SEZIONE III (crediti/eccedenze ricevuti) ***
        for (int m = 1; m <= getNumMaxMod(); m++) {
            modulo = Util.formNum(8, m);
            for (int r = 12; r <= 16; r++) {
                riga = Util.formNum(3, r);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                    // *** colonna 1 ***
                    codice = quadro + riga + "001" + modulo;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
                    }
                    // *** colonna 3 ***
                    codice = quadro + riga + "003" + modulo;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
                    }
                    // *** colonna 3 VS INIZIO E.F. ***
                    if (!Util.isData1minoreUgualeData2(((InfRedditi) d.getInf()).DATA_INIZIO, S(codice))) {
                        DIA(16, "3045", codice, S(codice), "");
                    }
                    // *** colonna 4 ***
                    codice = quadro + riga + "004" + modulo;
                    if (L(codice) == 0) {
                        DIA(((InfRedditi) d.getInf()).CONFERMA, "1016", codice, "", "");
                    }
                    // Only column 4 counts toward the section III total.
                    totaleSezIII += L(quadro + Util.formNum(3, r) + "004" + modulo);
                }
            }
        } // for m

        // SEZIONE III-A (rigo 17)
        Sezione sezioneAccontiRicevuti17 = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 17, 17, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE);
        sezioneAccontiRicevuti17.liquida();

        // SEZIONE III-B (righi 18-19)
        Sezione sezioneAccontiRicevuti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", getNumMaxMod(), 18, 19, ((InfRedditi) d.getInf()).DATA_INIZIO, ((InfRedditi) d.getInf()).DATA_FINE, true);
        sezioneAccontiRicevuti.liquida();

        // *** RK021001 VS totale eccedenze RV066002 ***
        codice = "RK02100100000001";
        long totaleEccedenzeImpArt43 = 0;
        // If there are no RV modules the loop does not run and the total stays 0. Example: two RV
        // modules with RV066002 of 300 and 200 give 500, so an RK021001 of 400 raises 5630.
        int numMaxModRV = doc.dich.maxModuliDaQuadro("RV");
        for (int m = 1; m <= numMaxModRV; m++) {
            modulo = Util.formNum(8, m);
            totaleEccedenzeImpArt43 += L("RV066002" + modulo);
        }
        if (L(codice) < totaleEccedenzeImpArt43) {
            DIA(this.usaWarning, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, "5630", codice, "", "");
        }

        // *** totale SEZIONE I -> RK001001 ***
        String diagn = "1018";
        if (((InfRedditi) d.getInf()).ASSISTENZA) {
            diagn = "5408";
        }
        codice = "RK00100100000001";
        // The computed total is inserted first and then compared with the field's value.
        inserisciCampo(codice, totaleSezI);
        if (L(codice) != totaleSezI) {
            DIA(((InfRedditi) d.getInf()).BLOCCANTE_NO_BP, diagn, codice, "", "");
        }
        // *** totale SEZIONE III -> RK020001 ***
        codice = "RK02000100000001";
        inserisciCampo(codice, totaleSezIII);
        // The section III total uses the shared equality check instead of an explicit DIA, always
        // at BLOCCANTE_NO_BP severity.
        controllaUguaglianza(codice, totaleSezIII, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);

    }

    /**
     * usaWarning is kept for the RK021001 check against RV066002.
     */
    public QuadroRKGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, "RK", quadroDaLiquidare);
        this.usaWarning=usaWarning;
    }

}
