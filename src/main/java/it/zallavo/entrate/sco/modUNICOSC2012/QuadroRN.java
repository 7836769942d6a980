/*
 * Liquidates the RN section of the return: declared amounts are checked against recomputed ones,
 * derived fields are written with inserisciCampo, and each mismatch raises a DIA diagnostic whose
 * severity comes from InfUnico flags. Field codes are built as section letters plus a three-digit
 * row, a three-digit column and an eight-digit module suffix. preliquidaComponente zeroes fields
 * and drops the TN, GN and GC sections. liquidaComponente then runs from income and losses through
 * tax, credits and advances to the final debit or credit. Order matters: RN017 is set before
 * liquidaCreditiImprese reads it, and RN018 is set there before the closing balance uses it.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class QuadroRN extends QuadroLiquidazione {

    private void liquidaCreditiImprese() {
        // Both suffixes are prefixed with "RN", giving column 1 of rows 017 and 018 in module 1.
        String differenza = "01700100000001", creditiImpresa = "01800100000001";
        double credito = 0.0;
        // The ASSISTENZA codes are the defaults and are replaced when ASSISTENZA is false.
        String diagnostico5058 = "5058", diagnostico5059 = "5059";

        // IF(@ASSISTENZA=NO THEN) 
        if (!((InfUnico) d.getInf()).ASSISTENZA) {
            diagnostico5058 = "5062"; // S'intende il modello redditi e non ASSISTENZA
            diagnostico5059 = "5063"; // S'intende il modello redditi e non ASSISTENZA
        }

        // Util.formNum(8, indmod) builds the module suffix, matching the 00000001 used for module
        // 1.
        int numMaxMod = doc.dich.maxModuliDaQuadro("RU");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = (Util.formNum(8, indmod));
            // Adds columns 4 and 5 of rows 053 and 111 and columns 1 to 5 of rows 093 and 094
            // across every RU module.
            credito +=
                    D("RU05300" + "4" + mioModello)
                    + D("RU05300" + "5" + mioModello)
                    + D("RU09300" + "1" + mioModello)
                    + D("RU09300" + "2" + mioModello)
                    + D("RU09300" + "3" + mioModello)
                    + D("RU09300" + "4" + mioModello)
                    + D("RU09300" + "5" + mioModello)
                    + D("RU09400" + "1" + mioModello)
                    + D("RU09400" + "2" + mioModello)
                    + D("RU09400" + "3" + mioModello)
                    + D("RU09400" + "4" + mioModello)
                    + D("RU09400" + "5" + mioModello)
                    + D("RU11100" + "4" + mioModello)
                    + D("RU11100" + "5" + mioModello);
        }
        
        // Subtracts the RQ043 amount net of RQ064: a total of 1000 with RQ043 at 300 and RQ064 at
        // 100 gives 1000 - 200 = 800.
        credito -= D("RQ04301400000001") - D("RQ06400900000001");
        
        // Floors the total at zero, so a large RQ043 amount cannot produce a negative credit.
        if (credito < 0.0) {
            credito = 0.0;
        }
        String codice = "RN" + creditiImpresa;
        double creditoDisponibile = 0.0;
        // Writes the recomputed total into RN018 column 1 before the checks below compare that
        // field with RN017.
        inserisciCampo(codice, credito);

        // controllare i crediti d'imposta quadro RU che siano <= differenza quadro RN
        if (D("RN" + differenza) >= 0.0 && D(codice) > D("RN" + differenza)) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5058,
                    codice.substring(0, 8), S(codice), L("RN" + differenza));
        }

        // IF(<RN,01700100000001> < 0) THEN
        if (D("RN" + differenza) < 0.0) {
            // A negative difference allows no credit, so any positive RN018 is reported with an
            // expected value of 0.
            if (D(codice) > 0.0) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, diagnostico5059,
                        codice.substring(0, 8), S(codice), (long) 0);
            }
        }
        // All the remaining checks are skipped when B20 equals 3.
        if (I("B20") != 3) {
            if (D("RN" + differenza) < 0.0) {
                if (credito > 0.0) {
                    DIA(((InfUnico) d.getInf()).CONFERMA, "5065",
                            codice.substring(0, 8), Util.format(credito), (long) 0);
                }
            }
            // Caps the credit at the difference: difference 500 with credit 800 gives 500, and
            // difference -200 gives -200, which the floor below turns into 0.
            creditoDisponibile = (Math.min(D("RN" + differenza), credito));

            if (creditoDisponibile < 0.0) {
                creditoDisponibile = 0.0;
            }
            if (D(codice) != creditoDisponibile) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5064", codice.substring(0, 8), S(codice), creditoDisponibile);
            }
        }

    }

    /**
     * Taxable income is RN001c2 - RN002c1 + RN003c1 - RN004c3: for example 10000 - 0 + 500 - 2000
     * = 8500. The other three values are copied directly from RN005c1, RN005c2 and RN006c1.
     */
    @Override
    protected void determinaREDDITO_IMP() {
        REDDITO_IMP = L("RN00100200000001")
                - L("RN00200100000001")
                + L("RN00300100000001")
                - L("RN00400300000001");
        PERDITE_NON_COMPENSATE = L("RN00500100000001");
        PROVENTI_ESENTI = L("RN00500200000001");
        REDDITO_MINIMO = L("RN00600100000001");
    }

    protected void preliquidaComponente() {
        // RN001c3 and RN002c1 are reset only when B20 is not 3, so those values survive when B20
        // is 3.
        if (L("B20") != 3) {
            inserisciCampo("RN00100300000001", 0.0);
            inserisciCampo("RN00200100000001", 0.0);
        }
        inserisciCampo("RN00500100000001", 0.0);
        inserisciCampo("RN00500300000001", 0.0);
        inserisciCampo("RN00600100000001", 0.0);
        inserisciCampo("RN00600200000001", 0.0);
        inserisciCampo("RN00700300000001", 0.0);
        inserisciCampo("RN00800200000001", 0.0);
        inserisciCampo("RN00800300000001", 0.0);
        inserisciCampo("RN00800400000001", 0.0);
        inserisciCampo("RN00900100000001", 0.0);
        inserisciCampo("RN01100100000001", 0.0);
        inserisciCampo("RN01600100000001", 0.0);
        inserisciCampo("RN01700100000001", 0.0);
        inserisciCampo("RN01800100000001", 0.0);
        inserisciCampo("RN02200300000001", 0.0);
        inserisciCampo("RN02200500000001", 0.0);
        inserisciCampo("RN02500200000001", 0.0);
        inserisciCampo("RN02600100000001", 0.0);

        // Removes the TN, GN and GC sections from the declaration before liquidation.
        doc.dich.eliminaQuadro("TN");
        doc.dich.eliminaQuadro("GN");
        doc.dich.eliminaQuadro("GC");
    }

    protected void liquidaComponente() {

        String codice;
        double calcolato = 0.0;
        // Reports 5071 when the return is flagged as consolidated or transparent.
        if (((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
        }

        codice = "RN" + "00100200000001";
        // Declared income together with a declared loss raises 5000.
        if (L(codice) > 0L && doc.dich.esisteCampo("RN" + "00200100000001")) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5000", codice, S(codice), "");
        }

        // Must run first, because REDDITO and PERDITA are read just below.
        impostaREDDITO_PERDITA();
        impostaTOT_REDDITO_DA_TRASPARENZA();

        controllaLiberalita("RN" + "00100100000001");
        // Three branches set income and loss: TRUST not equal to 3 uses REDDITO and PERDITA, TRUST
        // 3 without RF uses RT014, and TRUST 3 with RF uses the sign of RF063c2.
        if (((InfUnico) d.getInf()).TRUST != 3) {
            codice = "RN" + "00100200000001";
            // REDDITO 10000 minus RN001c1 at 2000 gives 8000; a negative result is floored at 0.
            calcolato = REDDITO - L("RN" + "00100100000001");
            if (calcolato < 0.0) {
                calcolato = 0.0;
            }
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

            codice = "RN" + "00200100000001";
            inserisciCampo(codice, PERDITA);
            controllaUguaglianza(codice, PERDITA, ((InfUnico) d.getInf()).CONFERMA);
        } else if (!doc.dich.esisteQuadro(("RF"))) {
            // A positive RT014 acts as income: RN001c2 may not exceed it and the loss is forced to
            // 0. Otherwise income is forced to 0 and the loss is bounded by the absolute value of
            // RT014.
            if (L("RT01400100000001") > 0L) {
                codice = "RN" + "00100200000001";
                if (L(codice) > L("RT01400100000001")) {
                    DIA(((InfUnico) d.getInf()).CONFERMA, "5491", codice, S(codice), L("RT01400100000001"));
                }
                codice = "RN" + "00200100000001";
                inserisciCampo(codice, 0.0);
                controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
            } else {
                codice = "RN" + "00100200000001";
                inserisciCampo(codice, 0.0);
                controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);

                codice = "RN" + "00200100000001";
                if (L(codice) > Math.abs(L("RT01400100000001"))) {
                    DIA(((InfUnico) d.getInf()).CONFERMA, "5491", codice, S(codice), Math.abs(L("RT01400100000001")));
                }
            }
        } else if (L("RF06300200000001") > 0) {
            codice = "RN" + "00100200000001";
            // RF063c2 at 5000 minus RN001c1 at 1000 gives 4000, never below 0.
            calcolato = Math.max(0L, L("RF06300200000001") - L("RN" + "00100100000001"));
            inserisciCampo(codice, calcolato);
            if (((InfUnico) d.getInf()).ASSISTENZA && L(codice) != calcolato) {
                DIA(((InfUnico) d.getInf()).WARNING_CONTROLLI, "1018", codice, S(codice), calcolato);
            }

            // Compares against the uncapped difference, so the 5492 check differs from the floored
            // value inserted above.
            if (L(codice) > L("RF06300200000001") - L("RN" + "00100100000001")) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5492", codice, S(codice), calcolato);
            }

            codice = "RN" + "00200100000001";
            inserisciCampo(codice, 0.0);
            controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);
        } else {
            codice = "RN" + "00100200000001";
            inserisciCampo(codice, 0.0);
            controllaUguaglianza(codice, 0.0, ((InfUnico) d.getInf()).CONFERMA);

            codice = "RN" + "00200100000001";
            // A non-positive RF063c2 becomes a loss equal to its absolute value: -3000 gives 3000.
            inserisciCampo(codice, Math.abs(L("RF06300200000001")));
            if (L(codice) != Math.abs(L("RF06300200000001"))) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), Math.abs(L("RF06300200000001")));
            }
        }

        if (((InfUnico) d.getInf()).TRUST != 3) {
            controllaCreditoFondi("RN" + "00300100000001");
        }

        codice = "RN" + "00600100000001";
        calcolato = calcolaRedditoMinimo();
        inserisciCampo(codice, calcolato);
        // A minimum-income mismatch is blocking, unlike the CONFERMA checks used for income and
        // loss.
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        codice = "RN" + "00400300000001";

        // These helpers receive six-character row-and-column codes without the module suffix.
        controllaPerditePrecedenti("RN" + "004001", "RN" + "004002", "RN" + "001002", "RN" + "002001", "RN" + "003001", "RN" + "006001");
        controllaPerditeScomputabili("RN" + "004003", "RN" + "004001", "RN" + "004002", "RF" + "059001", "RF" + "072001", "RN" + "001002", "RN" + "002001", "RN" + "003001", "RN" + "006001");

        codice = "RN" + "00500100000001";
        controllaPerditeNonCompensate("RN" + "00500100000001", "RF" + "059001", "RF" + "072001", "RN" + "001002", "RN" + "003001", "RN" + "006001");

        codice = "RN" + "00500200000001";
        // Reports 5008 when RN005c2 is present but neither RN002c1 nor RN005c1 is.
        if ((doc.dich.esisteCampo(codice)) && (doc.dich.esisteCampo("RN" + "00200100000001") == false) && (doc.dich.esisteCampo("RN" + "00500100000001") == false)) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5008", codice, S(codice), "");
        }

        // RN005c2 may not exceed RN002c1 plus RN005c1.
        if (D(codice) > D("RN" + "00200100000001") + D("RN" + "00500100000001")) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "4063", codice, S(codice), L("RN" + "00200100000001") + L("RN" + "00500100000001"));
        }

        // The result holds income at index 0 and loss at index 1, written into RN006c2 and
        // RN005c3.
        long[] valori = impostaREDDITO_IMP_PERD();

        long reddito = valori[0];
        long perdita = valori[1];

        codice = "RN" + "00500300000001";
        calcolato = perdita;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

        controllaPerditaRiportabile(L(codice));

        codice = "RN" + "00600200000001";
        calcolato = reddito;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

        controllaACE("RN" + "006002", "RN" + "006003", "RN" + "006004");

        // With no positive income, rows 007 and 008 are zeroed, and a declared column 1 in either
        // row raises 5009.
        if (L(codice) <= 0L) {
            inserisciCampo("RN" + "00700100000001", 0.0);
            inserisciCampo("RN" + "00700300000001", 0.0);
            inserisciCampo("RN" + "00800100000001", 0.0);
            inserisciCampo("RN" + "00800200000001", 0.0);
            for (int r = 7; r <= 8; r++) {
                String riga = Util.formNum(3, r);
                if (doc.dich.esisteCampo("RN" + riga + "001" + "00000001")) {
                    DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5009", "RN" + riga + "001" + "00000001", S("RN" + riga + "001" + "00000001"), "");
                }
            }

        } else { // ELSE

            // RN006c4 is split between RN007c1 and RN008c1, and each is expected to equal RN006c4
            // minus the other, floored at 0. For example, 10000 with RN007c1 at 6000 gives RN008c1
            // = 4000.
            codice = "RN" + "00800100000001";
            calcolato = L("RN" + "00600400000001") - L("RN" + "00700100000001");
            if (calcolato < 0.0) {
                calcolato = 0.0;
            }

            inserisciCampo(codice, calcolato);
            if (D(codice) != calcolato) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
            }

            codice = "RN" + "00700100000001";
            calcolato = L("RN" + "00600400000001") - L("RN" + "00800100000001");
            if (calcolato < 0.0) {
                calcolato = 0.0;
            }

            if (D(codice) != calcolato) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);
            }

            // By default the 5088 message names the current field, its value and the sum. In
            // assistance mode it names RN007c1 and the formatted sum, with RN006c4 as the expected
            // value.
            String diagnCampo = codice;
            String diagnDich = S(codice);
            calcolato = D("RN" + "00700100000001") + D("RN" + "00800100000001");
            double diagnCalc = calcolato;
            // IF(@ASSISTENZA=YES) THEN
            if (((InfUnico) d.getInf()).ASSISTENZA) {
                diagnCampo = "RN" + "00700100000001";
                diagnDich = Util.format(calcolato);
                diagnCalc = D("RN" + "00600400000001");
            }
            codice = "RN" + "00600400000001";
            // Reports 5088 when RN007c1 plus RN008c1 does not equal RN006c4.
            if (D(codice) != calcolato) {
                DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5088", diagnCampo, diagnDich, diagnCalc);
            } // ENDIF

        } // ENDIF

        // ASSENZA DI UN CAMPO DICHIARATO
        if (doc.dich.esisteCampo("RN" + "00700100000001")) {
            // RN007c1 and RN007c2 must appear together: 1016 flags a missing column 2, and 1019
            // flags column 2 without column 1.
            if (doc.dich.esisteCampo("RN" + "00700200000001") == false) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RN" + "00700200000001", "", "");
            }
        }
        if (doc.dich.esisteCampo("RN" + "00700100000001") == false) {
            if (doc.dich.esisteCampo("RN" + "00700200000001")) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "1019", "RN" + "00700200000001", "", "");
            }
        }

        // PARTE UNICA
        codice = "RN" + "00700300000001";
        // Applies RN007c2 as a percentage and rounds: 10000 at 20 gives 2000.
        calcolato = Math.round(D("RN" + "00700100000001") * D("RN" + "00700200000001") / 100.0);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

        codice = "RN" + "00800200000001";
        // Multiplies by 0.275 and rounds: 1000 gives 275.
        calcolato = Math.round(D("RN" + "00800100000001") * 0.275);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);

        codice = "RN" + "00900100000001";
        calcolato = D("RN" + "00700300000001") + D("RN" + "00800200000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        codice = "RN" + "01000100000001";
        // RN010 may not exceed the total in RN009, otherwise 1027 is raised.
        if (D(codice) > D("RN" + "00900100000001")) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN" + "00900100000001"));
        }

        codice = "RN" + "01100100000001";
        // Net tax is floored at zero: 3000 - 3500 gives 0.
        calcolato = Math.max(0.0, D("RN" + "00900100000001") - D("RN" + "01000100000001"));
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        codice = "RN" + "01200100000001";
        calcolato = D("RN" + "00300100000001");
        // RN012 is bounded by RN003c1 and is never inserted, only checked.
        if (D(codice) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5472", codice, S(codice), calcolato);
        }

        controllaCreditiAbruzzo(("RN" + "01400100000001"));
        calcolaCreditiImpostaEstere();

        calcolato = 0.0;
        // When TRUST is not 3, RN013 is expected to be the sum of RS075 and RS076 columns 8 and 9
        // in every module, plus CE026c1 and RF065c3. With ADDIZIONALE_IRES this sum is only an
        // upper limit; otherwise it is inserted and checked.
        if (((InfUnico) d.getInf()).TRUST != 3) {
            codice = "RN01300100000001";
            int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
            for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                String modello = (Util.formNum(8, indmod));
                calcolato += D("RS07500" + "8" + modello) + D("RS07500" + "9" + modello)+D("RS07600" + "8" + modello) + D("RS07600" + "9" + modello);
            }
            calcolato += D("CE02600100000001") + D("RF06500300000001");

            if (((InfUnico) d.getInf()).ADDIZIONALE_IRES) {
                if (L(codice) > calcolato) {
                    DIA(((InfUnico) d.getInf()).CONFERMA, "5620", codice, S(codice), calcolato);
                }
            } else {

                inserisciCampo(codice, calcolato);
                controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
            }

            controllaAltriCrediti("RN" + "01400200000001");

            controllaRitenute("RN" + "01500100000001");
        }

        // Runs for every TRUST value: RN014c2 may not be below RN014c1.
        codice = "RN" + "01400200000001";
        calcolato = L("RN" + "01400100000001");
        if (L(codice) < calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1401", codice, S(codice), calcolato);
        }

        // PARTE UNICA
        codice = "RN" + "01600100000001";
        // Total deductions: RN012 + RN013 + RN014c2 + RN015.
        calcolato = D("RN" + "01200100000001") + D("RN" + "01300100000001") + D("RN" + "01400200000001") + D("RN" + "01500100000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        codice = "RN" + "01700100000001";
        // The difference is not floored: a negative RN017 tells liquidaCreditiImprese that no
        // credit can be used.
        calcolato = D("RN" + "01100100000001") - D("RN" + "01600100000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        
        // Crediti d'imposta del quadro RU
        liquidaCreditiImprese();
        
        controllaEccedenza(("RN" + "01900100000001"));

        codice = "RN" + "02100100000001";
        // RN021 must be empty unless TRUST is 3; this diagnostic passes no expected value.
        if (L(codice) > 0L && ((InfUnico) d.getInf()).TRUST != 3) {
            DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "5486", codice, S(codice));
        }

        // RN021 is bounded by RN019 minus RN020, floored at 0: 800 - 1000 gives a bound of 0.
        calcolato = L("RN" + "01900100000001") - L("RN" + "02000100000001");
        if (calcolato < 0.0) {
            calcolato = 0.0;
        }
        if (L(codice) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5494", codice, S(codice));
        }

        if (((InfUnico) d.getInf()).TRUST != 3) {
            controllaAccontiVersati("RN" + "02200200000001");
        }

        controllaAccontiCeduti("RN" + "02200300000001");
        if (((InfUnico) d.getInf()).TRUST != 3) {
            codice = "RN02200500000001";
            // Net advances are RN022 columns 1 + 2 - 3 + 4, never below 0.
            calcolato = Math.max(0, L("RN02200100000001") + L("RN02200200000001") - L("RN02200300000001") + L("RN02200400000001"));
            inserisciCampo(codice, calcolato);
            if (L(codice) != calcolato) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5412", codice, S(codice), calcolato);
            }
        }
        double credito = 0.0;
        double debito = 0.0;
        // Final balance: a positive result is the debit, otherwise its absolute value is the
        // credit. A result of -1200 gives debit 0 and credit 1200.
        calcolato = D("RN" + "01700100000001") - D("RN" + "01800100000001") - D("RN" + "01900100000001") + D("RN" + "02000100000001") + D("RN" + "02100100000001") - D("RN" + "02200500000001");
        if (calcolato > 0.0) {
            debito = calcolato;
            credito = 0.0;
        } else {
            debito = 0.0;
            credito = Math.abs(calcolato);
        }

        codice = "RN" + "02300100000001";
        //risultato numericamente minore o uguale rispetto a RN02300200000001
        if (L(codice) > L("RN" + "02300200000001")) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN" + "02300200000001"));
        }

        codice = "RN" + "02300200000001";
        inserisciCampo(codice, debito);
        controllaUguaglianza(codice, debito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        codice = "RN" + "02400100000001";
        inserisciCampo(codice, credito);
        controllaUguaglianza(codice, credito, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

        // Assistance mode reports this mismatch as 5407 instead of 1017.
        String diagn = "1017";
        codice = "RN" + "02500100000001";
        if (((InfUnico) d.getInf()).ASSISTENZA) {
            diagn = "5407";
        }
        // RN025c1 must equal RK001c1, and below it must not exceed the credit in RN024.
        calcolato = L("RK00100100000001");
        if (D(codice) != calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, diagn, codice, S(codice), calcolato);
        }

        //risultato numericamente minore o uguale rispetto all'importo a credito in RN02400100000001
        if (L(codice) > L("RN" + "02400100000001")) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), L("RN" + "02400100000001"));
        }
        // Cross-section checks run last, after every RN field has been set.
        coerenzaQuadri();
    }

    /**
     * Binds this liquidator to section code "RN".
     */
    public QuadroRN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RN", quadroDaLiquidare);
    }

    /**
     * True when RN already exists; otherwise true unless the return is consolidated, transparent
     * or has TRUST 2. In those cases the inherited value is left unchanged.
     */
    protected void setIsAggiungibile() {
        if (doc.esisteQuadro("RN")) {
            isAggiungibile = true;
        } else {
            if (!(((InfUnico) d.getInf()).CONSOLIDATO || ((InfUnico) d.getInf()).TRASPARENZA || ((InfUnico) d.getInf()).TRUST == 2)) {
                isAggiungibile = true;
            }
        }
    }

}
