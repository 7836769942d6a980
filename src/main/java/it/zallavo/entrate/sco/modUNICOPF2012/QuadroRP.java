/*
 * Checks the RP section of a declaration and, when d.getInf().ASSISTENZA is set, computes and
 * writes several of its totals. preliquidaComponente zeroes every field that liquidation may later
 * write. liquidaComponente then runs sections I, II and III, three Sezione objects for renovation
 * and energy rows, and sections V–VI, in that order. Each step reads RP values, plus MP, RA, RH
 * and RN values and header fields B2, B10 and B34, through the inherited accessors. It compares
 * them with fixed or income-based limits and calls DIA with a code and a level from d.getInf().
 * liquidaRPSezIII assigns "RP" to the shared quadro field, which every later step reads.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.RicercaDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.liquidatori2012.SezioneSpeseRiqualificazioneEnergetica;

/**
 * Field keys are built as the section name, a three-digit row, a three-digit column and an
 * eight-digit module number, for example "RP" + "001" + "001" + "00000001".
 */
public class QuadroRP extends Quadro {

    public QuadroRP(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        // "RP" is passed as the section name to the base class; quadroDaLiquidare is forwarded
        // unchanged.
        super(d, doc, "RP", quadroDaLiquidare);
    }

    /**
     * Each field set to zero here is one that a later step writes with inserisciCampo: rows 001,
     * 002, 020, 032, 048 and 049 of module 1.
     */
    protected void preliquidaComponente() {
        inserisciCampo("RP00100100000001", 0.0);
        inserisciCampo("RP00100200000001", 0.0);
        inserisciCampo("RP00200100000001", 0.0);
        inserisciCampo("RP02000200000001", 0.0);
        inserisciCampo("RP02000300000001", 0.0);
        inserisciCampo("RP02000400000001", 0.0);
        inserisciCampo("RP03200100000001", 0.0);
        inserisciCampo("RP04800100000001", 0.0);
        inserisciCampo("RP04900100000001", 0.0);
    }

    protected void liquidaComponente() {

        // rcAppo is the level handed to RicercaDatiRistrutturazione: CONFERMA normally, replaced
        // by the literal 4 in assistance mode.
        int rcAppo = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        liquidaRPSezI();
        liquidaRPSezII();
        liquidaRPSezIII();

        // Both renovation objects receive the same two row ranges, 51–54 and 41–47, but in swapped
        // order.
        Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 51, 54, 41, 47);
        sez.liquida();

        sez = new RicercaDatiRistrutturazione(d, doc, quadro, getNumMaxMod(), 41, 47, 51, 54,rcAppo);
        sez.liquida();

        // The energy-requalification section is given only its starting row, 61.
        sez = new SezioneSpeseRiqualificazioneEnergetica(d, doc, quadro, getNumMaxMod(), 61);
        sez.liquida();

        liquidaRPSezV_VI();
    }

    /********************************************************************************************
     * PRIVATE - liquidaRPSezI
     *
     * Liquida la sezione I del quadro RP
     ********************************************************************************************/
    private void liquidaRPSezI() {

        String mioModello = "";
        String miaRiga = "";
        String quadroRiga = "";
        double comodo = 0.0;
        double RP11 = 0.0;
        double RP12 = 0.0;
        double RP22 = 0.0;

        // Sezione I
        if (d.getInf().ASSISTENZA) {
            // In assistance mode the MP total less 129 is spread first into RP11 up to MP001001,
            // then into RP22 up to MP002001, and the rest goes to RP12. Example: 500 + 100 + 200 -
            // 129 = 671; RP11 = 500, leaving 171; 171 is not above 200, so RP22 = 171 and RP12 =
            // 0.
            comodo = D("MP" + "001001" + "00000001") + D("MP" + "001002" + "00000001") + D("MP" + "002001" + "00000001") - 129;
            // A total at or below 129 leaves all three parts at zero.
            if (comodo <= 0) {
                RP11 = 0;
                RP12 = 0;
                RP22 = 0;
            } else if (comodo > D("MP" + "001001" + "00000001")) {
                RP11 = D("MP" + "001001" + "00000001");
                comodo -= D("MP" + "001001" + "00000001");
                if (comodo > D("MP" + "002001" + "00000001")) {
                    RP22 = D("MP" + "002001" + "00000001");
                    RP12 = comodo - D("MP" + "002001" + "00000001");
                } else {
                    RP22 = comodo;
                    RP12 = 0;
                }
            } else {
                RP11 = comodo;
                RP22 = 0;
                RP12 = 0;
            }
        }
        // The split values are written only in assistance mode; otherwise the declared RP001/RP002
        // values are left as they are.
        if (d.getInf().ASSISTENZA) {
            inserisciCampo("RP00100100000001", RP11);
            inserisciCampo("RP00100200000001", RP12);
            inserisciCampo("RP00200100000001", RP22);
        }

        // Outside assistance, the limit 6197 is checked on the RP002 value itself; in assistance
        // the same limit is checked on MP002001 below.
        if (!d.getInf().ASSISTENZA) {
            if (D(quadro + "002001" + "00000001") > 6197) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "002001", S(quadro + "002001" + "00000001"), 6197);
            }
        }

        // When MP002001 exceeds 6197, the three split fields just written are reset to zero before
        // DIA is called.
        if (d.getInf().ASSISTENZA && D("MP" + "002001" + "00000001") > 6197) {
            inserisciCampo("RP00200100000001", 0.0);
            inserisciCampo("RP00100100000001", 0.0);
            inserisciCampo("RP00100200000001", 0.0);
            DIA(d.getInf().CONFERMA, "1027", "MP002001", S("MP" + "002001" + "00000001"), 6197);
        }

        // Quadro MP: importi ammessi solo nel primo modulo
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro("MP"); indmod++) {
            mioModello = Util.formNum(8, indmod);
            if (indmod > 1) {
                if (L("MP" + "001001" + mioModello) > 0) {
                    DIA(16, "1052", "MP" + "001001" + mioModello, S("MP" + "001001" + mioModello), "");
                }

                if (L("MP" + "001002" + mioModello) > 0) {
                    DIA(16, "1052", "MP" + "001002" + mioModello, S("MP" + "001002" + mioModello), "");
                }
                if (L("MP" + "002001" + mioModello) > 0) {
                    DIA(16, "1052", "MP" + "002001" + mioModello, S("MP" + "002001" + mioModello), "");
                }
            }
        }

        // totRP4 collects column 002 of row 004 across all modules and is later used as the
        // starting value of somma.
        long totRP4 = 0;
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            mioModello = Util.formNum(8, indmod);
            // Column 001 set with column 002 empty is reported at warning level.
            if (L(quadro + "004001" + mioModello) != 0 && L(quadro + "004002" + mioModello) == 0) {
                DIA(d.getInf().WARNING_CONTROLLI, "4429", quadro + "004001" + mioModello, S(quadro + "004001" + mioModello), "");
            }
            // With column 001 filled the cap is 4519 with a tolerance of 1, so 4520 passes and
            // 4521 fails; otherwise the cap is 18076 with no tolerance.
            int tolleranza = 0;
            if (L(quadro + "004001" + mioModello) != 0) {
                tolleranza = 1;
                comodo = Math.round(4519f);
            } else {
                comodo = 18076.0;
            }
            if (D(quadro + "004002" + mioModello) > comodo + tolleranza) {
                DIA(d.getInf().CONFERMA, "4212", quadro + "004002" + mioModello, S(quadro + "004002" + mioModello), comodo);
            }
            totRP4 += L(quadro + "004002" + mioModello);
        }

        if (L(quadro + "005001" + "00000001") != 0 && L(quadro + "005002" + "00000001") == 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "4429", quadro + "005001", S(quadro + "005001" + "00000001"), "");
        }

        // Row 006 is checked only in the first three modules; later modules are handled in the
        // loop further down.
        String mod2 = "00000002", mod3 = "00000003";

        // A non-zero RP006002 below 3841 is reported; zero means the field is unused and is not
        // checked.
        if (L(quadro + "006002" + "00000001") != 0 && L(quadro + "006002" + "00000001") < 3841)
        {
            DIA(d.getInf().CONFERMA, "4099", quadro + "006002" + "00000001", S(quadro + "006002" + "00000001"), 3841);
        }
        if (L(quadro + "006002" + mod2) != 0 && L(quadro + "006002" + mod2) < 3841) {
            DIA(d.getInf().CONFERMA, "4099", quadro + "006002" + mod2, S(quadro + "006002" + mod2), 3841);
        }
        if (L(quadro + "006002" + mod3) != 0 && L(quadro + "006002" + mod3) < 3841) {
            DIA(d.getInf().CONFERMA, "4099", quadro + "006002" + mod3, S(quadro + "006002" + mod3), 3841);
        }

        // incompatibilita' diagnostico 1016
        if (L(quadro + "006001" + "00000001") == 0 && L(quadro + "006002" + "00000001") != 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006001" + "00000001", "", "");
        }

        if (L(quadro + "006001" + mod2) == 0 && L(quadro + "006002" + mod2) != 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006001" + mod2, "", "");
        }

        if (L(quadro + "006001" + mod3) == 0 && L(quadro + "006002" + mod3) != 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006001" + mod3, "", "");
        }

        // incompatibilita' diagnostico 1016
        if (L(quadro + "006001" + "00000001") != 0 && L(quadro + "006002" + "00000001") == 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006002" + "00000001", "", "");
        }

        if (L(quadro + "006001" + mod2) != 0 && L(quadro + "006002" + mod2) == 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006002" + mod2, "", "");
        }

        if (L(quadro + "006001" + mod3) != 0 && L(quadro + "006002" + mod3) == 0) {
            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "006002" + mod3, "", "");
        }

        // codici uguali in moduli diversi - diagnostico 4128
        if (L(quadro + "006001" + "00000001") != 0 && (L(quadro + "006001" + "00000001") == (L(quadro + "006001" + mod2))
                || L(quadro + "006001" + "00000001") == (L(quadro + "006001" + mod3)))) {
            DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + "006001", "", "");
        }

        if (L(quadro + "006001" + mod2) != 0 && L(quadro + "006001" + mod2) == (L(quadro + "006001" + mod3))) {
            DIA(d.getInf().WARNING_CONTROLLI, "4128", quadro + "006001", "", "");
        }

        if (L(quadro + "007001" + "00000001") > 4000)
        {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "007001", S(quadro + "007001" + "00000001"), 4000);
        }

        // The RP008 cap shrinks as RP007 grows: with RP007001 = 1500 the cap is 2066 - 1500 = 566,
        // and any RP007 above 2066 gives a cap of 0.
        comodo = 2066.0 - D(quadro + "007001" + "00000001");
        if (comodo < 0) {
            comodo = 0.0;
        }

        if (L(quadro + "008001" + "00000001") > comodo) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4008", quadro + "008001", S(quadro + "008001" + "00000001"), comodo);
        }

        if (L(quadro + "009001" + "00000001") > 2582) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "009001", S(quadro + "009001" + "00000001"), 2582);
        }

        if (D(quadro + "010001" + "00000001") > 2582) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "010001", S(quadro + "010001" + "00000001"), 2582);
        }

        // The RP011 cap is skipped in assistance mode.
        if (!d.getInf().ASSISTENZA) {

            // Limite: importi del quadro RA piu' quelli del quadro RH
            comodo = L("RA01100900000001") + L("RA01101000000001");
            if (doc.dich.esisteQuadro("RH")) {
                int indmod, numMaxMod;
                int indriga;
                numMaxMod = doc.dich.maxModuliDaQuadro("RH");
                for (indmod = 1; indmod <= numMaxMod; indmod++) {
                    mioModello = Util.formNum(8, indmod);
                    for (indriga = 1; indriga <= 4; indriga++) {
                        miaRiga = Util.formNum(3, indriga);
                        quadroRiga = "RH" + miaRiga;
                        if (L(quadroRiga + "006" + mioModello) != 0) {
                            if (L(quadroRiga + "004" + mioModello) > 0) {
                                comodo += L(quadroRiga + "004" + mioModello);
                            }
                        }
                    }
                }
            }
            if (L(quadro + "011001" + "00000001") > comodo) {
                DIA(d.getInf().CONFERMA, "4009", quadro + "011001", S(quadro + "011001" + "00000001"), comodo);
            }
        }

        if (L(quadro + "012001" + "00000001") > 1291) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "012001", S(quadro + "012001" + "00000001"), 1291);
        }

        if (L(quadro + "015001" + "00000001") > 2100) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "015001", S(quadro + "015001" + "00000001"), 2100);
        }

        // RP015 may only be used when the RN total plus ACE is at most 40000.
        if (L(quadro + "015001" + "00000001") > 0 && (L(QuadroRN.complessivo) + L(QuadroRN.ACE)) > 40000) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4102", quadro + "015001", S(quadro + "015001" + "00000001"));
        }

        long somma = totRP4;
        // Indexed directly by code, so the arrays need 37 slots for codes 17 to 36; slots 0 to 16
        // stay unused.
        int contaCodiceSezI[] = new int[37];
        double importoCodiceSezI[] = new double[37];

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            mioModello = Util.formNum(8, indmod);

            // Row 006 filled in a module after the third triggers code 4101.
            if (D(quadro + "006002" + mioModello) != 0 && indmod > 3) {
                DIA(d.getInf().WARNING_CONTROLLI, "4101", quadro + "006002" + mioModello, "", "");
            }

            if (L(quadro + "014001" + mioModello) > 2633) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "014001" + mioModello, S(quadro + "014001" + mioModello), 1549);
            }

            // Over-limit values of row 016 use code 1027 normally and 4140 in assistance mode, at
            // CONFERMA level in both.
            String diagn = "1027";
            if (d.getInf().ASSISTENZA) {
                diagn = "4140";
            }
            // colonna 1
            if (L(quadro + "016001" + mioModello) > 210) {
                DIA(d.getInf().CONFERMA, diagn, quadro + "016001" + mioModello, S(quadro + "016001" + mioModello), 210);
            }
            // colonna 2
            if (L(quadro + "016002" + mioModello) > 210) {
                DIA(d.getInf().CONFERMA, diagn, quadro + "016002" + mioModello, S(quadro + "016002" + mioModello), 210);
            }

            somma += L("RP005002" + mioModello) + L("RP006002" + mioModello) + L("RP007001" + mioModello) + L("RP008001" + mioModello) + L("RP009001" + mioModello) + L("RP010001" + mioModello) + L("RP011001" + mioModello) + L("RP012001" + mioModello) + L("RP013001" + mioModello) + L("RP014001" + mioModello) + L("RP015001" + mioModello) + L("RP016001" + mioModello) + L("RP016002" + mioModello);

            // Altri oneri (righi 17-19, codici da 17 a 36)
            for (int indriga = 17; indriga <= 19; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                // Rows 17 to 19 are read only when the row exists in this module.
                if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    quadroRiga = quadro + miaRiga;

                    long codice_altri_oneri = L(quadroRiga + "001" + mioModello);
                    long importo_altri_oneri = L(quadroRiga + "002" + mioModello);

                    if (codice_altri_oneri != 0 && importo_altri_oneri == 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + mioModello, "", "");
                    }

                    if (codice_altri_oneri == 0 && importo_altri_oneri != 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + mioModello, "", "");
                    }

                    // The loop leaves codice at the matching value or at 37 when the code is not
                    // between 17 and 36, so unknown codes are neither counted nor capped, but
                    // their amount still enters somma.
                    int codice = 17;
                    while (codice <= 36) {
                        if (codice_altri_oneri == codice) {
                            break;
                        }
                        codice++;
                    }

                    if (codice <= 36) {
                        contaCodiceSezI[codice]++;
                        // A code used a second time, in any row or module, triggers 4025; its
                        // amounts still add up in importoCodiceSezI.
                        if (contaCodiceSezI[codice] > 1) {
                            DIA(d.getInf().WARNING_CONTROLLI, "4025", quadroRiga + "001" + mioModello, "", "");
                        }
                        importoCodiceSezI[codice] += importo_altri_oneri;
                    } //CODICE IN TABELLA

                    somma += importo_altri_oneri;
                }
            }
        }

        // Limiti sugli importi per codice
        if (importoCodiceSezI[17] > 1000) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[17]), 1000);
        }

        if (importoCodiceSezI[18] > 2633) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[18]), 2633);
        }

        // Code 19 is allowed only between 52 and 103291 once used; a total of zero is not checked.
        if (importoCodiceSezI[19] != 0) {
            if (importoCodiceSezI[19] < 52 || importoCodiceSezI[19] > 103291) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4010", quadro, Util.format(importoCodiceSezI[19]), "");
            }
        }

        if (importoCodiceSezI[20] > 2066) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4011", quadro, Util.format(importoCodiceSezI[20]), 2066);
        }

        if (importoCodiceSezI[21] > 1500) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4012", quadro, Util.format(importoCodiceSezI[21]), 1500);
        }

        if (importoCodiceSezI[22] > 1291) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4013", quadro, Util.format(importoCodiceSezI[22]), 1291);
        }

        if (importoCodiceSezI[23] > 2066) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4014", quadro, Util.format(importoCodiceSezI[23]), 2066);
        }

        if (importoCodiceSezI[29] > 258) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[29]), 258);
        }

        // Limiti in percentuale sul reddito di riferimento
        if (!d.getInf().ASSISTENZA) {
            // Codes 24 and 28 share a cap of 30% of the reference income plus ACE, rounded, with a
            // tolerance of 1: income 20000 and ACE 0 give a cap of 6000, so 6001 passes.
            comodo = Math.round(0.3 * (D(QuadroRN.redditoRiferimentoAgevolazioni) + D(QuadroRN.ACE)));
            if (comodo < 0) {
                comodo = 0.0;
            }
            if (importoCodiceSezI[24] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[24]), comodo);
            }

            if (importoCodiceSezI[28] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[28]), comodo);
            }

            // The code 27 cap is recomputed from the same RN values before the comparison.
            comodo = Math.round(0.02 * D(QuadroRN.redditoRiferimentoAgevolazioni) + D(QuadroRN.ACE));
            if (comodo < 0) {
                comodo = 0.0;
            }
            if (importoCodiceSezI[27] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezI[27]), comodo);
            }

        }

        // Spese sanitarie
        final long RP020001 = L("RP02000100000001");
        final long RP001001 = L("RP00100100000001");
        final long RP001002 = L("RP00100200000001");
        final long RP002001 = L("RP00200100000001");
        final long RP003001 = L("RP00300100000001");
        // speseSanitarie adds RP001 columns 001 and 002, RP002001 and RP003001, read after the
        // assistance-mode writes above.
        long speseSanitarie = RP001001 + RP001002 + RP002001 + RP003001;

        // When RP020001 is set, the expenses must reach a minimum: 15364 on the RP totals
        // normally, or above 15494 on the MP totals plus RP003001 in assistance mode, with
        // different codes and levels.
        if (!d.getInf().ASSISTENZA) {
            if (RP020001 != 0) {
                if (speseSanitarie < 15364) {
                    DIA(d.getInf().CONFERMA, "4015", "RP02200100000001", Util.format(RP020001), 0);
                }
            }
        } else {

            comodo = D("MP00100100000001") + D("MP00100200000001") + D("MP00200100000001") + RP003001;
            if (RP020001 != 0) {
                if (comodo <= 15494) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4026", "RP02200100000001", Util.format(RP020001), 0);
                }
            }
        }

        // The declared value is read before the field is set to zero, so the comparison below
        // still sees what was entered.
        long RP020002 = L("RP02000200000001");

        inserisciCampo("RP02000200000001", 0.0);
        // The RP020002 check or computation runs only when B10 is 0.
        if (I("B10") == 0) {
            // With RP020001 empty, RP020002 must equal RP001002 + RP002001 + RP003001; in
            // assistance mode that sum is written instead of checked.
            if (RP020001 == 0) {
                if (d.getInf().ASSISTENZA) {
                    inserisciCampo("RP02000200000001", RP001002 + RP002001 + RP003001);
                } else {
                    if (RP020002 != RP001002 + RP002001 + RP003001) {
                        DIA(d.getInf().CONFERMA, "4016", "RP02000200000001", Util.format(RP020002), "");
                    }
                }
            } else {
                // With RP020001 set, RP020002 is a quarter of the expenses; outside assistance a
                // difference of up to 1 is accepted.
                if (d.getInf().ASSISTENZA) {
                    inserisciCampo("RP02000200000001", Math.round(speseSanitarie / 4));
                } else {
                    if (Math.abs(RP020002 - (Math.round(speseSanitarie / 4))) > 1)
                    {
                        DIA(d.getInf().CONFERMA, "4017", "RP02000200000001", Util.format(RP020002), "");
                    }
                }
            }
        }

        // RP020003 must equal somma; the declared value is kept before the reset, as for RP020002.
        final long RP020003 = L("RP02000300000001");
        inserisciCampo("RP02000300000001", 0.0);
        if (I("B10") == 0) {
            if (d.getInf().ASSISTENZA) {
                inserisciCampo("RP02000300000001", somma);
            } else {
                if (RP020003 != somma) {
                    DIA(d.getInf().CONFERMA, "4018", "RP02000300000001", Util.format(RP020003), somma);
                }
            }
        }

        // RP020004 is normally RP020002 + RP020003, with code 4019 at blocking level; when B10 is
        // 1 it becomes RP001002 + RP003001 + somma, with code 1018 at CONFERMA level.
        int rcAppoBlok = d.getInf().BLOCCANTE_NO_BP;
        String codice = "RP02000400000001";
        String diagn = "4019";
        long calcolato = L("RP02000200000001") + L("RP02000300000001");
        if (I("B10") == 1) {
            diagn = "1018";
            rcAppoBlok = d.getInf().CONFERMA;
            calcolato = L("RP00100200000001") + L("RP00300100000001") + somma;
        }
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            DIA(rcAppoBlok, diagn, codice, S(codice), calcolato);
        }
    }

    /********************************************************************************************
     * PRIVATE - liquidaRPSezII
     *
     * Liquida la sezione II del quadro RP
     ********************************************************************************************/
    private void liquidaRPSezII() {

        // Section II caps single rows, checks rows 022 and 026 per module, runs the supplementary
        // pension section and reconciles the RP032 total.
        String mioModello = "";
        String miaRiga = "";
        String quadroRiga = "";
        double comodo = 0.0;

        if (L(quadro + "023001" + "00000001") > 1549) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "023001", S(quadro + "023001" + "00000001"), 1549);
        }

        if (L(quadro + "024001" + "00000001") > 7231) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "024001", S(quadro + "024001" + "00000001"), 7231);
        }

        // Indexed by code, so six slots hold codes 1 to 5.
        int contaCodiceSezII[] = new int[6];
        double importoCodiceSezII[] = new double[6];
        long somma = 0;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            mioModello = Util.formNum(8, indmod);

            // A row 022 present without column 001 triggers 1016; otherwise its amount enters
            // somma and its column 001 must differ from field B2.
            if (doc.dich.esisteQuadroRigaModello(quadro, "022", mioModello)) {
                if (!doc.esisteCampo("RP022001" + mioModello)) {
                    DIA(d.getInf().CONFERMA, "1016", "RP022001" + mioModello, "", "");
                } else {
                    somma += L("RP022002" + mioModello);
                    // il codice fiscale indicato non puo' essere quello del dichiarante
                    if (S("RP022001" + mioModello).equals(S("B2"))) {
                        DIA(d.getInf().WARNING_CONTROLLI, "4532", "RP022001" + mioModello, S("RP022001" + mioModello), "");
                    }
                }
            }

            // The loop covers row 026 only, using the same code table pattern as rows 17–19 of
            // section I.
            for (int indriga = 26; indriga <= 26; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    quadroRiga = quadro + miaRiga;
                    long codice_oneri_deducibili = L(quadroRiga + "001" + mioModello);
                    long importo_oneri_deducibili = L(quadroRiga + "002" + mioModello);

                    if (codice_oneri_deducibili != 0 && importo_oneri_deducibili == 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "002" + mioModello, "", "");
                    }

                    if (codice_oneri_deducibili == 0 && importo_oneri_deducibili != 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadroRiga + "001" + mioModello, "", "");
                    }

                    // codice ends at the matching value or at 6 when the code is not between 1 and
                    // 5, so an unknown code is not counted but its amount still enters somma.
                    int codice = 1;
                    while (codice <= 5) {
                        if (codice_oneri_deducibili == codice) {
                            break;
                        }
                        codice++;
                    }

                    if (codice <= 5) {
                        contaCodiceSezII[codice]++;
                        if (contaCodiceSezII[codice] > 1) {
                            DIA(d.getInf().WARNING_CONTROLLI, "4025", quadroRiga + "001" + mioModello, "", "");
                        }
                        importoCodiceSezII[codice] += importo_oneri_deducibili;
                    } //CODICE IN TABELLA

                    somma += importo_oneri_deducibili;
                }
            }
        }

        if (importoCodiceSezII[1] > 3615) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "4068", quadro, Util.format(importoCodiceSezII[1]), 3615);
        }

        if (!d.getInf().ASSISTENZA) {
            // A QuadroRN is built only to read getLSUconcorre after impostaVariabiliGlobali; the
            // flag, the RN total and RN002001 are then passed to PrevidenzaComplementare, which
            // starts at row 27.
            QuadroRN rn = new QuadroRN(d, doc, "RN");
            rn.impostaVariabiliGlobali();
            boolean LSUconcorre = rn.getLSUconcorre();
            rn = null;

            Sezione previdenzaComplementare = new PrevidenzaComplementare(d, doc, quadro, 27, L(QuadroRN.complessivo), L("RN00200100000001"), "RC", 1, 3, LSUconcorre, 4);
            previdenzaComplementare.liquida();
        } else {
            long deduzione_richiesta;
            long deduzione_fruibile_1;
            // In assistance mode the room left is 5165 less the first columns of rows 027 to 031
            // and RP029002, floored at 0; for example, 4000 already used leaves 1165.
            deduzione_fruibile_1 = 5165 - L("RP02700100000001") - L("RP02800100000001") - L("RP02900100000001") - L("RP02900200000001") - L("RP03000100000001") - L("RP03100100000001");

            if (deduzione_fruibile_1 < 0) {
                deduzione_fruibile_1 = 0;
            }
            deduzione_richiesta = (L("RP02700200000001") + L("RP02800200000001") + L("RP03000200000001") + L("RP03100300000001"));

            // The deduction asked in rows 027, 028, 030 and 031 may not exceed that room.
            if (deduzione_richiesta > deduzione_fruibile_1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "4533", "RP02700100000001", S("RP02700100000001"), deduzione_fruibile_1);

            }
        }

        //CONTROLLI SEZ II DI RP
        long RP03201 = L("RP03200100000001");
        // totOneri sums the fixed rows 021 to 031 of section II plus somma, which holds rows 022
        // and 026.
        long totOneri = L("RP02100100000001") + L("RP02300100000001") + L("RP02400100000001") + L("RP02500100000001")
                + L("RP02700200000001") + L("RP02800200000001") + L("RP02900200000001") + L("RP03000200000001")
                + L("RP03100300000001") + somma;

        if (!d.getInf().ASSISTENZA) {
            // RP032 deve essere pari al totale degli oneri della sezione II
            if (RP03201 != totOneri) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RP03200100000001", Util.format(RP03201), totOneri);
            }

            if (importoCodiceSezII[1] > 3615) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[1]), 3615);
            }

            // The code 2 cap is 2% of the reference income, rounded, floored at 0 and allowed 1 of
            // tolerance.
            comodo = Math.round(0.02 * D(QuadroRN.redditoRiferimentoAgevolazioni));
            if (comodo < 0) {
                comodo = 0.0;
            }
            if (importoCodiceSezII[2] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[2]), comodo);
            }

            // The code 3 cap is 10% of the reference income with a ceiling of 70000: income 900000
            // gives 90000, so the cap is 70000.
            comodo = Math.min(70000L, Math.round(0.1 * D(QuadroRN.redditoRiferimentoAgevolazioni)));
            if (comodo < 0) {
                comodo = 0.0;
            }
            if (importoCodiceSezII[3] > comodo + 1) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[3]), comodo);
            }
        } else {
            // Without RN income in assistance mode only the fixed 70000 ceiling is applied, with
            // no tolerance.
            comodo = 70000;
            if (importoCodiceSezII[3] > comodo) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro, Util.format(importoCodiceSezII[3]), comodo);
            }

            inserisciCampo("RP03200100000001", totOneri);
        }

    }

    /********************************************************************************************
     * PRIVATE - liquidaRPSezIII
     *
     * Liquida la sezione III del quadro RP
     ********************************************************************************************/
    private void liquidaRPSezIII() 
    {
        // Section III works out the age, then for each renovation row from 41 to 47 computes or
        // checks the yearly instalment in column 009 and totals it into RP048 or RP049.
        String data_nascita = S("B34");
        String codice = "";
        String modello, riga, quadroRiga;
        double rataCorrente, opzioneRateizzazione, rataSpettante;

        // When B10 is 1 the birth date is built from B2 through CF, as day, month, "19" and a
        // two-digit year, in place of B34.
        if (I("B10") == 1) {
            data_nascita = Util.formNum(2, CF.getGiornoInt(S("B2"))) + Util.formNum(2, CF.getMeseInt(S("B2"))) + "19" + Util.formNum(2, CF.getAnnoInt(S("B2")));
        }

        int eta = 0;
        // Age is taken only from an eight-character date, whose last four characters are the year;
        // otherwise eta stays 0.
        if (data_nascita.length() == 8) {
            eta = d.getInf().ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4, 8));
        }

        // Assigns the shared quadro field, which the later sections of liquidaComponente also
        // read.
        quadro = "RP";

        int anno, casella, casellaCodice;
        long rideterminazione_rate, spesaTotale;
        long limite48000, limite100000, limite77469;
        double limite;
        long totRate41 = 0;
        long totRate36 = 0;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modello = Util.formNum(8, indmod);
            for (int indriga = 41; indriga <= 47; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    quadroRiga = quadro + riga;

                    anno = I(quadroRiga + "001" + modello);
                    casella = I(quadroRiga + "004" + modello);
                    casellaCodice = I(quadroRiga + "005" + modello);
                    rideterminazione_rate = L(quadroRiga + "007" + modello);
                    // The total expense is read from the MP row with the same row and module
                    // number, column 009.
                    spesaTotale = L("MP" + riga + "009" + modello);
                    limite48000 = 48000;
                    limite100000 = 100000;
                    limite77469 = 77469;
                    rataCorrente = 0.0;
                    opzioneRateizzazione = 0.0;
                    rataSpettante = 0.0;
                    // Each row is first handled by Ristrutturazione, whose case methods below
                    // compute the instalment when it is recalculated.
                    Ristrutturazione rigaRP = new Ristrutturazione(d, doc, quadro, indriga, indmod, eta);
                    rigaRP.liquida();

                    // Rata corrente dalla prima colonna compilata tra C, B e A
                    if (D(quadroRiga + "C08" + modello) > 0) {
                        rataCorrente = D(quadroRiga + "C08" + modello);
                        opzioneRateizzazione = 10.0;
                    } else if (D(quadroRiga + "B08" + modello) > 0) {
                        rataCorrente = D(quadroRiga + "B08" + modello);
                        opzioneRateizzazione = 5.0;
                    } else if (D(quadroRiga + "A08" + modello) > 0) {
                        rataCorrente = D(quadroRiga + "A08" + modello);
                        opzioneRateizzazione = 3.0;
                    }

                    if (spesaTotale > 0)
                    {
                        if (rideterminazione_rate == 0)
                        {
                            if (opzioneRateizzazione != 0.0) {
                                // Without a recalculation the instalment is the expense divided by
                                // the instalment count: 30000 over 10 gives 3000.
                                rataSpettante = Math.round(spesaTotale / opzioneRateizzazione);
                            }
                        } else {
                            // caso 1
                            if (casellaCodice == 0 && rataCorrente == 1) {
                                rataSpettante = rigaRP.liquida_Ristrutturazione_Caso1(quadro, riga, modello);

                            }
                            // caso 2
                            if ((casellaCodice == 0 || casellaCodice == 1) && (rataCorrente == 2 || rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5)) {
                                rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(quadro, riga, modello);

                            }
                            // caso 3
                            if (casellaCodice == 2 || casellaCodice == 3) {
                                rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(quadro, riga, modello);
                            }
                        }
                        // The instalment is written only when the MP expense is positive;
                        // otherwise the declared column 009 is checked as entered.
                        inserisciCampo(quadroRiga + "009" + modello, rataSpettante);
                    }

                    codice = quadroRiga + "009" + modello;
                    limite = 0.0;
                    int rcAppo = d.getInf().CONFERMA;
                    // oltre il limite massimo il diagnostico diventa bloccante
                    if (opzioneRateizzazione != 0.0) {
                        limite = Math.round(limite100000 / opzioneRateizzazione);
                    }
                    if (L(codice) > limite + 1) {
                        rcAppo = d.getInf().BLOCCANTE_NO_BP;
                    }

                    // The cap used for code 1027 follows the year in column 001 and column 004:
                    // the two earliest year cases use 77469, 004 at 3 uses 100000, and 004 at 0, 1
                    // or 4 uses 48000, each divided by the instalment count.
                    if (opzioneRateizzazione != 0.0) {
                        if (anno <= 2002) {
                            limite = limite77469 / opzioneRateizzazione;
                        } else if (anno == 2003 && casella == 2) {
                            limite = limite77469 / opzioneRateizzazione;
                        } else if (casella == 3) {
                            limite = limite100000 / opzioneRateizzazione;
                        } else if (casella == 0 || casella == 1 || casella == 4) {
                            limite = limite48000 / opzioneRateizzazione;
                        }
                    }

                    // With no instalment count the cap stays 0, so any instalment above 1 is
                    // reported; with 10 instalments and a 48000 cap, 4801 passes and 4802 fails.
                    limite = Math.round(limite);
                    if (L(codice) > limite + 1) {
                        DIA(rcAppo, "1027", codice, S(codice), limite);
                    }
                    if (L(codice) == 0) {
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", codice, "", "");
                    }
                    // Column 002 at 1 sends the instalment to the RP048 total, any other value to
                    // RP049.
                    if (I(quadroRiga + "002" + modello) == 1) {
                        totRate41 += L(codice);
                    } else {
                        totRate36 += L(codice);
                    }
                }
            }
        }

        // Each total is written first and then compared with the computed value.
        inserisciCampo("RP04800100000001", totRate41);
        if (L("RP04800100000001") != totRate41) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RP04800100000001", S("RP04800100000001"), totRate41);
        }
        inserisciCampo("RP04900100000001", totRate36);
        if (L("RP04900100000001") != totRate36) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", "RP04900100000001", S("RP04900100000001"), totRate36);
        }
    }

    /********************************************************************************************
     * PRIVATE - liquidaRPSezV_VI
     *
     * Liquida la sezione V-VI del quadro RP
     ********************************************************************************************/
    private void liquidaRPSezV_VI() {

        // Sections V–VI check days and percentages in rows 71–72, cap row 082 and check codes in
        // row 083 per module, then cap the days over all modules.
        String mioModello = "";
        String riga = "";
        // Indexed by code, so three slots hold codes 1 and 2.
        int[] contaCodiceSezIV = new int[3];

        long somma_giorni = 0;

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            mioModello = Util.formNum(8, indmod);
            for (int r = 71; r <= 72; r++) {
                riga = Util.formNum(3, r);

                // nel rigo 72 le colonne giorni e percentuale sono spostate di una posizione
                int i = 0;
                if (r == 72) {
                    i = 1;
                }
                String giorni = quadro + riga + Util.formNum(3, 2 - i) + mioModello;
                String perc = quadro + riga + Util.formNum(3, 3 - i) + mioModello;

                // Only row 71 requires column 001 to be filled when the row exists.
                if (r == 71) {
                    if (doc.dich.esisteQuadroRigaModello(quadro + riga + mioModello)) {
                        if (L(quadro + riga + "001" + mioModello) == 0) {
                            DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "001" + mioModello, "", "");
                        }
                    }
                }

                // Days and percentage must be filled together; each missing side is reported on
                // its own field.
                if (D(perc) != 0 && I(giorni) == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4032", giorni, "", "");
                }

                if (I(giorni) != 0 && D(perc) == 0) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4031", perc, "", "");
                }

                // The days add up over both rows of every module before the single 365-day check
                // at the end.
                somma_giorni += I(giorni);
            }

            riga = "082";
            if (L(quadro + riga + "001" + mioModello) > 2000) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "001" + mioModello, S(quadro + riga + "001" + mioModello), 2000);
            }

            riga = "083";
            double codice_onere = D(quadro + riga + "001" + mioModello);
            double importo = D(quadro + riga + "002" + mioModello);

            if (codice_onere != 0 && importo == 0) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + mioModello, "", "");
            }

            if (codice_onere == 0 && importo != 0) {
                DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "   " + mioModello, "", "");
            }

            // i ends at the matching code or at 3 when the code is not 1 or 2, so unknown codes
            // are not counted.
            int i = 1;
            while (i <= 2) {
                if (codice_onere == i) {
                    break;
                }
                i++;
            }

            if (i <= 2) {
                contaCodiceSezIV[i]++;
                if (contaCodiceSezIV[i] > 1) {
                    DIA(d.getInf().WARNING_CONTROLLI, "4025", quadro + riga + "001" + mioModello, "", "");
                }
            } //CODICE IN TABELLA
        }
        // The day total across all modules may not exceed 365; with two modules of 200 days each,
        // the total of 400 triggers 4024.
        if (somma_giorni > 365) {
            DIA(d.getInf().CONFERMA, "4024", quadro + "071002", "", "");
        }

    }
}
