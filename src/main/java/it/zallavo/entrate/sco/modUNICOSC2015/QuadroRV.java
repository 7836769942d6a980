/*
 * Liquidates quadro RV. Output fields for all modules are initialised first. A reconciliation
 * section then runs once, and each module from 1 to getNumMaxMod() is handled in three row blocks:
 * 10 to 32, 33 to 67, and 68 to 75 split in two. Each block starts with a SezioneAggiungibile over
 * its rows, and that object's isAggiungibile flag decides whether the block's subsections are
 * liquidated. Diagnostics go through DIA when field values conflict with which blocks apply, and
 * four row 67 fields are checked for absence in every module.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinarieRetrodatazioneInteressiPassivi;
import it.zallavo.entrate.sco.modUNICOSC2016.OpStraordinariePerditeFiscali;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.SezioneAggiungibile;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieAvanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiOperazione;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDatiSocieta;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieDisavanzo;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinariePatrimonioNetto_CapitaleSociale;
import it.zallavo.entrate.sco.modUNICO2016.OpStraordinarieRiserveFondiAltriDati;
import it.zallavo.entrate.sco.modUNICO2016.SezioneRiconciliazione;

public class QuadroRV extends Quadro {

    /**
     * Quadro receives the fixed code "RV" together with quadroDaLiquidare.
     */
    public QuadroRV(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, String modello) {
        super(d, doc, "RV", quadroDaLiquidare);
    }


    /**
     * Inizializza i campi di output del quadro per tutti i moduli.
     */
    @Override
    protected void preliquidaComponente() {
        // All modules are initialised in one call, from the quadro code and the module count.
        inizializzaCampiOutput(this.getQuadro(), this.getNumMaxMod());
    }


    /**
     * Liquida la sezione di riconciliazione e, per ogni modulo, le sezioni
     * delle operazioni straordinarie compilate.
     */
    @Override
    protected void liquidaComponente() {
        // The reconciliation section covers all modules at once (rows 1 to 9), so it runs once
        // before the per-module loop.
        Sezione sez = new SezioneRiconciliazione(this.d, this.doc, this.getNumMaxMod(), 1, 9);
        sez.liquida();
        // These three hold the current block's SezioneAggiungibile. They are reassigned in every
        // iteration, so no flag carries over from one module to the next.
        Sezione sezI = null;
        Sezione sezII = null;
        Sezione sezIII = null;
        int m;
        // Module numbers start at 1 and include getNumMaxMod(). Each field code ends with the
        // module number as 8 digits, as in the "00000001" suffix of the module 1 codes.
        for (m = 1; m <= this.getNumMaxMod(); m++) {
            sezI =
                    new SezioneAggiungibile(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            10,
                            32);
            if (sezI.isAggiungibile) {
                sezI.liquida();
            }
            if ((m == 1) && (sezI.isAggiungibile) && (L("RV01000100000001") == 0)) {
                this.DIA(
                        ((InfUnico) this.d.getInf()).BLOCCANTE_NO_BP,
                        "1016",
                        "RV01000100000001",
                        this.S("RV01000100000001"));
            }
            sez =
                    new OpStraordinarieDatiSocieta(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            10,
                            1);
            if (sezI.isAggiungibile) {
                sez.liquida();
            }
            // Here the flag is passed into the constructor and also guards the liquida() call.
            sez =
                    new OpStraordinarieDatiOperazione(
                            this.d, this.doc, this.getQuadro(), m, 10, sezI.isAggiungibile);
            if (sezI.isAggiungibile) {
                sez.liquida();
            }
            sez =
                    new OpStraordinariePatrimonioNetto_CapitaleSociale(
                            this.d, this.doc, this.getQuadro(), m, 18, sezI.isAggiungibile);
            if (sezI.isAggiungibile) {
                sez.liquida();
            }
            // Losses use rows 27 to 29 and interest backdating rows 30 to 32, both inside section
            // I. The same two classes reappear in section II at rows 60 to 62 and 63 to 65.
            sez =
                    new OpStraordinariePerditeFiscali(this.d, this.doc, this.getQuadro(), m, 27, 29);
            if (sezI.isAggiungibile) {
                sez.liquida();
            }
            sez =
                    new OpStraordinarieRetrodatazioneInteressiPassivi(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            30,
                            32);
            if (sezI.isAggiungibile) {
                sez.liquida();
            }
            // Section II spans rows 33 to 67. Its flag gates every section II subsection down to
            // the row 63-65 one.
            sezII =
                    new SezioneAggiungibile(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            33,
                            67,
                            new int[] { 39, 40, 41, 42, 44, 45, 46, 47 });
            // When section II's flag is false, none of its subsections from row 33 to row 65 are
            // liquidated for this module.
            if (sezII.isAggiungibile) {
                sezII.liquida();
            }
            // Company data for section II starts at row 33 with 2 and receives the section II
            // flag.
            sez =
                    new OpStraordinarieDatiSocieta(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            33,
                            2,
                            sezII.isAggiungibile);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            // Deficit covers rows 37 to 42 and surplus rows 43 to 47. Both also receive 33, the
            // first row of section II.
            sez =
                    new OpStraordinarieDisavanzo(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            37,
                            42,
                            33);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            sez =
                    new OpStraordinarieAvanzo(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            43,
                            47,
                            33);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            // Reserves, funds and other data take only a start row, 48.
            sez =
                    new OpStraordinarieRiserveFondiAltriDati(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            48);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            sez =
                    new OpStraordinariePerditeFiscali(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            60,
                            62);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            sez =
                    new OpStraordinarieRetrodatazioneInteressiPassivi(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            63,
                            65);
            if (sezII.isAggiungibile) {
                sez.liquida();
            }
            // Each code joins the 8-character row-and-field prefix with the padded module number.
            // For m = 2 the first check targets RV06700100000002.
            String codiceCampo = "RV067001";
            // Fields 1, 2, 5 and 6 of row 67 are checked for absence in every module, with a
            // blocking outcome, whether or not section II applies.
            this.controllaAssenza(codiceCampo + Util.formNum(8, m), this.d.getInf().BLOCCANTE_NO_BP);
            codiceCampo = "RV067002";
            this.controllaAssenza(codiceCampo + Util.formNum(8, m), this.d.getInf().BLOCCANTE_NO_BP);
            codiceCampo = "RV067005";
            this.controllaAssenza(codiceCampo + Util.formNum(8, m), this.d.getInf().BLOCCANTE_NO_BP);
            codiceCampo = "RV067006";
            this.controllaAssenza(codiceCampo + Util.formNum(8, m), this.d.getInf().BLOCCANTE_NO_BP);
            // && binds tighter than ||, so the flag is cleared when RV010001 is 1, or when
            // RV010001 and RV033001 are both 0. For any other combination it stays true.
            boolean presenza_errata = true;
            // Worked cases: RV010001 = 0 with RV033001 = 2 leaves the flag true. RV010001 = 1
            // clears it whatever RV033001 holds. RV010001 = 2 with RV033001 = 0 leaves it true,
            // because the second operand needs RV010001 to be 0.
            if (((L("RV010001" + Util.formNum(8, m)) == 1)
                    || (L("RV010001" + Util.formNum(8, m)) == 0)
                            && (L("RV033001" + Util.formNum(8, m)) == 0))) {
                presenza_errata = false;
            }
            // The flag is computed before section III because both row blocks below (68 to 71 and
            // 72 to 75) reuse it. Each block raises its own confirmation diagnostic 4175 on its
            // first field.
            sezIII =
                    new SezioneAggiungibile(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            68,
                            71);
            // The first section III block covers rows 68 to 71. Its subsection and diagnostic run
            // only when this flag is set.
            if (sezIII.isAggiungibile) {
                sezIII.liquida();
            }
            // Both section III blocks use company data with 3 as the last argument, one starting
            // at row 68 and the other at row 72.
            sez =
                    new OpStraordinarieDatiSocieta(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            68,
                            3,
                            sezIII.isAggiungibile);
            if (sezIII.isAggiungibile) {
                sez.liquida();
            }
            // This check uses the CONFERMA level rather than the BLOCCANTE_NO_BP level used for
            // row 67. It fires only when the block applies and presenza_errata stayed true.
            if (presenza_errata && sezIII.isAggiungibile) {
                this.DIA(
                        ((InfUnico) this.d.getInf()).CONFERMA,
                        "4175",
                        "RV068001" + Util.formNum(8, m),
                        this.S("RV068001" + Util.formNum(8, m)));
            }
            // sezIII is rebuilt for the second block, so the earlier flag for rows 68 to 71 no
            // longer affects anything after this point.
            sezIII =
                    new SezioneAggiungibile(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            72,
                            75);
            // The second block covers rows 72 to 75 and follows the same sequence as the first:
            // liquidate the block, then company data, then diagnostic 4175.
            if (sezIII.isAggiungibile) {
                sezIII.liquida();
            }
            sez =
                    new OpStraordinarieDatiSocieta(
                            this.d,
                            this.doc,
                            this.getQuadro(),
                            m,
                            72,
                            3,
                            sezIII.isAggiungibile);
            if (sezIII.isAggiungibile) {
                sez.liquida();
            }
            // Same condition as for row 68, but tied to the rebuilt flag for rows 72 to 75. A
            // module can therefore receive 4175 on both blocks, on one, or on neither.
            if (presenza_errata && sezIII.isAggiungibile) {
                this.DIA(
                        ((InfUnico) this.d.getInf()).CONFERMA,
                        "4175",
                        "RV072001" + Util.formNum(8, m),
                        this.S("RV072001" + Util.formNum(8, m)));
            }
        }
    }
}
