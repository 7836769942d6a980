package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modUNICO2011.SezioneImputazioneSociTrust;

/**
 * Quadro PN
 */
public class QuadroPN extends QuadroLiquidazione {

    /**
     * Calcolo del Reddito imponibile
     */
    @Override
    protected void determinaREDDITO_IMP() {
        REDDITO_IMP = L("PN00100200000001") - L("PN00200100000001") - L("PN00300100000001"); // PN001-PN002-PN003
    }

    /**
     * Controllo che non vi siano perdite Riportabili
     */
    @Override
    protected void controllaPerditaRiportabile(long perdita) {
        String diagn1 = "5496";
        // The assistance mode uses a different diagnostic code for the same check.
        if (Costanti.ASSISTENZA) diagn1 = "5495";
        // Any value in PERDITE_ESERCIZIO is flagged; the perdita argument is not used.
        if (L(PERDITE_ESERCIZIO) != 0) {
            DIA(Costanti.CONFERMA, diagn1, PERDITE_ESERCIZIO, S(PERDITE_ESERCIZIO));
        }
    }

    /**
     * Computed fields are cleared before liquidation, and the TN, GN and GC quadri are removed
     * from the declaration.
     */
    protected void preliquidaComponente() {
        inserisciCampo("PN00100200000001", 0.0); // PN001 (COL 2 - RIGO 1)
        inserisciCampo("PN00200100000001", 0.0); // PN002 (COL 1 - RIGO 1)
        inserisciCampo("PN00400200000001", 0.0); // PN004 (COL 2 - RIGO 1)
        doc.dich.eliminaQuadro("TN");
        doc.dich.eliminaQuadro("GN");
        doc.dich.eliminaQuadro("GC");
    }

    protected void liquidaComponente() {

        double calcolato = 0;
        // Only trust types 2 and 3 may file this quadro; any other value raises a blocking
        // diagnostic, but processing continues.
        if (!(Inf.TRUST == 2 || Inf.TRUST == 3)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "5070", "TN", "", "");
        }
        String codice;

        // PN001 (COL 2 - RIGO 1)
        codice = "PN00100200000001";
        if (Inf.TRUST == 2) {
            calcolato = L("RF06100100000001") - L("PN00100100000001");         // RF061 - PN001
        } else if (Inf.TRUST == 3 && L("RF06300100000001") > 0) {
            calcolato = L("RF06300100000001") - L("PN00100100000001");     // RF063 - PN001
        }
        // Floored at zero so a negative RF061 - PN001 never lands in PN001 col 2; for trust 3 with
        // RF063 not positive the value stays 0 here.
        if (calcolato < 0) calcolato = 0;
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

        // PN002 (COL 1 - RIGO 1)
        codice = "PN00200100000001";
        // Reset so a value left from PN001 is not inserted into PN002 when neither trust branch
        // applies.
        calcolato = 0;
        if (Inf.TRUST == 2) {
            calcolato = L("RF06200100000001");             // RF062
        } else if (Inf.TRUST == 3 && L("RF06300100000001") < 0) {
            // A negative RF063 for trust 3 is carried into PN002 as a positive amount, e.g. -400
            // becomes 400; the positive case went to PN001 above.
            calcolato = Math.abs(L("RF06300100000001"));
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

        // PN003 (COL 1 - RIGO 1)
        calcolato = 0;
        codice = "PN00300100000001";
        if (Inf.TRUST == 2) {
            calcolato = L("PN00100200000001");             // PN001 (colonna 2)
            if (L(codice) > calcolato) {
                DIA(Costanti.CONFERMA, "5506", codice, S(codice), calcolato);
            }
        } else if (Inf.TRUST == 3) {             // Minimo tra PN001 (colonna 2) e RF064
            // For trust 3 the cap is the smaller of PN001 column 2 and RF064; e.g. PN001 col 2 =
            // 800 and RF064 = 500 allow at most 500 in PN003.
            calcolato = Math.min(L("PN00100200000001"), L("RF06400100000001"));
            if (L(codice) > calcolato) {
                DIA(Costanti.CONFERMA, "5506", codice, S(codice), calcolato);
            }
        } else {
            if (L(codice) != 0) {
                DIA(Costanti.CONFERMA, "5506", codice, S(codice)); // rigo non ammesso per questo soggetto
            }
        }

        // PN004 (COL 1 - RIGO 1)
        codice = "PN00400100000001";
        if (L(codice) > L("PN00200100000001")) {
            // non oltre PN002 (colonna 1)
            DIA(Costanti.CONFERMA, "4063", codice, S(codice), L("PN00200100000001"));
        }

        // PN004 (COL 2 - RIGO 1)
        codice = "PN00400200000001";
        // Recomputed from the values stored above, so it must run after PN001 col 2 and PN002 are
        // inserted; e.g. 1000 - 300 - 200 + 50 = 550. Unlike PN001 col 2 it is not floored at
        // zero.
        calcolato = L("PN00100200000001") - L("PN00200100000001") - L("PN00300100000001") +
                L("PN00400100000001");
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

        // Sezione relativa all'IMPUTAZIONE AI SOCI
        int rcAppo = 0; if (Costanti.ASSISTENZA) rcAppo = 4;
        // Must run after PN004 col 2 is inserted, since the section is given "PN004002" and reads
        // the total to impute.
        Sezione imputazioneSoci = new SezioneImputazioneSociTrust
                (doc, quadro, getNumMaxMod(), 27, 30, "PN004002", rcAppo);
        imputazioneSoci.liquida();

        // PN005 (COL 2 - RIGO 1)
        calcolato = 0;
        codice = "PN00500200000001";

        if (Inf.TRUST == 2 || Inf.TRUST == 3) {
            // Called before reading CE026 so that field holds the freshly computed credit.
            calcolaCreditiImpostaEstere();
            calcolato = L("CE02600100000001") + L("RF06500300000001");     // CE026 + RF065
            // Adds RS075 and RS076 columns 11 and 12 of every RS module, with the module number
            // padded to 8 digits to form the field code.
            for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {  // RS075 e RS076 di ogni modulo
                String modulo = Util.formNum(8, m);
                calcolato = calcolato + L(("RS075011" + modulo)) + L(("RS075012" + modulo)) +
                        L(("RS076011" + modulo)) + L(("RS076012" + modulo));
            }
            if (Inf.TRUST == 3) {
                calcolato = calcolato - L("RN01300100000001");             // RN013
            }
            if (L(codice) > calcolato) {
                DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
            }
        }

        // Trust diverso da 3: i righi PN006, PN007 e PN009 devono essere vuoti
        if (Inf.TRUST != 3) {
            final String[] colonne = new String[]{"PN006001", "PN007001", "PN009002"};
            for (int i = 0; i < colonne.length; i++) {
                codice = colonne[i] + "00000001";

                if (L(codice) != 0) {
                    // calcolato here still holds the PN005 limit, or 0 when that block did not
                    // run; it is passed only as a diagnostic parameter.
                    DIA(Costanti.CONFERMA, "5486", codice, S(codice), calcolato);
                }
            }
        } else {
            // Trust 3

            // PN006 (COL 2 - RIGO 1)

            codice = "PN00600200000001";
            calcolato = Math.max(0, (L("PN00600100000001") - L("RN00300100000001")));  // PN006 col 1 - RN003
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

            // PN007 (COL 2 - RIGO 1)

            codice = "PN00700200000001";
            calcolato = Math.max(0, (L("PN00700100000001") - L("RN01400200000001")));  // PN007 col 1 - RN014 col 2
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

            // PN009 (COL 1 - RIGO 1)

            codice = "PN00900100000001";
            calcolato = L("PN00900200000001") + L("RN02200500000001");              // PN009 col 2 + RN022 col 5
            inserisciCampo(codice, calcolato);
            controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

            // i righi PN010, PN011 e PN013 devono essere vuoti
            final String[] colonne = new String[]{"PN010001", "PN011001", "PN013001"};
            for (int i = 0; i < colonne.length; i++) {
                codice = colonne[i] + "00000001";

                if (L(codice) != 0) {
                    DIA(Costanti.CONFERMA, "5487", codice, S(codice), calcolato);
                }
            }
        }
        // PN012 (COL 1 - RIGO 1)
        codice = "PN01200100000001";
        if (Inf.TRUST == 2) {
            calcolato = Math.max(0, L("PN01000100000001") - L("PN01100100000001"));   // PN010-PN011
            if (L(codice) > calcolato) {
                DIA(Costanti.CONFERMA, "1027", codice, S(codice), calcolato);
            }
        } else if (Inf.TRUST == 3) {
            calcolato = L("RN02100100000001");
            inserisciCampo(codice, calcolato);
            // Outside system 0 the PN field is not written, so the declared value is compared.
            if (L(codice) != calcolato) {         // RN021
                DIA(Costanti.CONFERMA, "5488", codice, S(codice), calcolato);
            }
        }

        // PN013 (COL 1 - RIGO 1)

        codice = "PN01300100000001";
        // Zeroed first so that for trust other than 2 the row ends up empty; for trust 3 the loop
        // above has already flagged any declared value.
        inserisciCampo("PN01300100000001", 0.0); // PN013

        if (Inf.TRUST == 2) {
            calcolato = Math.max(0, L("PN01000100000001") - L("PN01100100000001") - L("PN01200100000001"));  // PN010 - PN011 - PN012
            inserisciCampo(codice, calcolato);
            if (L(codice) != calcolato) {
                DIA(Costanti.CONFERMA, "1018", codice, S(codice), calcolato);
            }
        }

        coerenzaQuadri();
    }

    public QuadroPN(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, "PN", quadroDaLiquidare); // tipo quadro PN
    }

    protected void setIsAggiungibile() {
        // aggiungibile per trust 2 o 3, oppure se il quadro esiste gia'
        if (Inf.TRUST == 2 || Inf.TRUST == 3 || doc.esisteQuadro("PN")) {
            isAggiungibile = true;
        }
    }
}
