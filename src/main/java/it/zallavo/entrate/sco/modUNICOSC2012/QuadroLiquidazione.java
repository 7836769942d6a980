/*
 * Checks the amounts a declaration reports in one section against limits and totals worked out
 * from other sections, and writes some of those computed totals back into the document. Every
 * field is named by a code made of two letters for the section, a three-digit row, a three-digit
 * column and an eight-digit module number, such as "RK00100100000001". Each check that fails calls
 * DIA with a diagnostic code, the field, its declared value and the expected value. Protected
 * fields hold shared results: impostaREDDITO_PERDITA must run before controllaLiberalita, which
 * reads REDDITO. Subclasses supply determinaREDDITO_IMP, and impostaREDDITO_IMP_PERD calls it
 * before reading REDDITO_IMP.
 */
package it.zallavo.entrate.sco.modUNICOSC2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.sco.liquidatori2012.Riga;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modCNM2012.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2012.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2012.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;
import it.zallavo.entrate.sco.modUNICO2012.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2012.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2012.SezioneOperativita;

public abstract class QuadroLiquidazione extends Quadro {

    /**
     * Called first by impostaREDDITO_IMP_PERD, which then reads REDDITO_IMP, so an implementation
     * has to leave REDDITO_IMP set.
     */
    protected abstract void determinaREDDITO_IMP();

    /**
     * Works on five consecutive rows that start at primaRigaEccedenze, all in column 1 of module
     * 1: previous excess, compensated excess, share given to partners, share given to the
     * consolidation, and residue.
     */
    protected void controllaProspettoEccedenze(int primaRigaEccedenze) {
        String eccedenzePrecedenti = quadro + Util.formNum(3, primaRigaEccedenze) + "001" + "00000001";
        String eccedenzeCompensate = quadro + Util.formNum(3, primaRigaEccedenze + 1) + "001" + "00000001";
        String eccedenzeAttribuiteSoci = quadro + Util.formNum(3, primaRigaEccedenze + 2) + "001" + "00000001";
        String eccedenzeAttribuiteConsolidato = quadro + Util.formNum(3, primaRigaEccedenze + 3) + "001" + "00000001";
        String eccedenzeResidue = quadro + Util.formNum(3, primaRigaEccedenze + 4) + "001" + "00000001";

        // The remainder is floored at zero. With 200 previous and 500 compensated, the partner
        // share may be at most 0.
        long calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate);
        if (calcolato < 0) {
            calcolato = 0;
        }

        // controllo la parte di eccedenza attribuita ai soci
        if (L(eccedenzeAttribuiteSoci) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", eccedenzeAttribuiteSoci, S(eccedenzeAttribuiteSoci), calcolato);
        }
        
        // The consolidation share is checked against what is left once the partner share is taken
        // out as well.
        calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci);
        if (calcolato < 0) {
            calcolato = 0;
        }

        // controllo la parte di eccedenza attribuita al consolidato
        if (L(eccedenzeAttribuiteConsolidato) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
        }

        // The same mismatch is reported under a different diagnostic code when the ASSISTENZA flag
        // is set.
        String diagn = "1017";
        if (((InfUnico) d.getInf()).ASSISTENZA) {
            diagn = "5407";
        }

        // Outside section GC, the consolidation share has to equal exactly the value of RK row 1,
        // column 1.
        if (!quadro.equals("GC")) {
            // controllo uguaglianza campo conteggio RK agli altri campi
            calcolato = L("RK00100100000001");
            if (L(eccedenzeAttribuiteConsolidato) != calcolato) {
                DIA(((InfUnico) d.getInf()).CONFERMA, diagn, eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
            }
        }

        // Calcolo la parte di eccedenza residua
        calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci) - L(eccedenzeAttribuiteConsolidato);
        if (calcolato < 0) {
            calcolato = 0;
        }

        // Example: previous 1000, compensated 300, partners 200, consolidation 100 gives a residue
        // of 400. That value is written into row primaRigaEccedenze + 4 before
        // controllaUguaglianza compares against it.
        inserisciCampo(eccedenzeResidue, calcolato);

        controllaUguaglianza(eccedenzeResidue, calcolato, ((InfUnico) d.getInf()).CONFERMA);
    }

    /**
     * Builds the total income from RN row 6 column 4 plus RN row 1 column 1, and passes it with RN
     * gross and net tax to a QuadroCE run. It returns CE row 26 column 1 plus RF row 65 column 3.
     */
    protected long calcolaCreditiImpostaEstere() {
        long reddito_complessivo = L("RN00600400000001") + L("RN00100100000001");
        long imposta_lorda = L("RN00900100000001");
        long imposta_netta = L("RN01100100000001");
        boolean effettuaControlloRedditoImposte = false;
        // The extra income and tax control in QuadroCE is switched on only when TRUST is not 3 and
        // ADDIZIONALE_IRES is false.
        if (((InfUnico) d.getInf()).TRUST != 3 && !((InfUnico) d.getInf()).ADDIZIONALE_IRES) {
            effettuaControlloRedditoImposte = true;
        }
        Quadro q = new QuadroCE(d, doc, "CE", "UNI12_SezioneRedditiEsteri_CE", reddito_complessivo,
                imposta_lorda, imposta_netta, ((InfUnico) d.getInf()).aliquote, "UNI12_SezioneRedditiEsteri_CE_comma6", true, effettuaControlloRedditoImposte);
        q.liquida();
        // The two fields are read only after q.liquida() has run.
        return L("CE02600100000001") + L("RF06500300000001");
    }

    /**
     * Runs cross-section consistency checks and runs several other sections and rows through
     * liquida. Only the first check runs when ASSISTENZA is false.
     */
    protected void coerenzaQuadri() {

        // These are field codes, passed as the period start and end to the NI section below.
        String dataInizio = "B62";
        String dataFine = "B63";

        // Both severities are the same value, 16. Which variable a check uses only records which
        // of the two groups it belongs to.
        int rcAppoBloccante = 16;
        int rcAppoConferma = 16;
        Quadro q;
        Sezione sez;

        // With no RS section present, diagnostic 5622 is raised when RS row 110 columns 1 and 2
        // are both 0.
        if (!doc.esisteQuadro("RS")) {
            String codice = "RS11000100000001";
            if (L("RS11000200000001") == 0 && L("RS11000100000001") == 0) {
                DIA(((InfUnico) d.getInf()).CONFERMA, "5622", codice, "");
            }
        }

        // i controlli seguenti sono eseguiti solo in assistenza
        if (!((InfUnico) d.getInf()).ASSISTENZA) {
            return;
        }

        // The RF block runs when RF exists. If RF is missing but EC exists, 5518 is raised
        // instead.
        if (doc.esisteQuadro("RF")) {
            Riga r = new ComponentiEC(d, doc, quadro, 6, 7, 12, 19, rcAppoBloccante);
            r.liquida();

            sez = new RedditoPerditaImpreseMarittime(d, doc, quadro, "RT01400100000001", "RF01000100000001", "RF03700100000001", rcAppoConferma);
            sez.liquida();

            String codice = "RF05000600000001";
            // Exempt income is RF row 50 columns 1 to 3, plus column 6 of RS rows 70, 71 and 72 in
            // every RS module. RF row 50 column 6 must be at least that total, or the blocking
            // diagnostic 5084 is raised.
            long reddito_esente = L("RF05000100000001") + L("RF05000200000001") + L("RF05000300000001");
            for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
                reddito_esente = reddito_esente + L("RS070006" + Util.formNum(8, m)) + L("RS071006" + Util.formNum(8, m)) + L("RS072006" + Util.formNum(8, m));
            }
            if (L(codice) < reddito_esente) {
                DIA(rcAppoBloccante, "5084", codice, S(codice), reddito_esente);
            }

            codice = "RF05700100000001";
            // RF row 57 column 1 must not be below RS row 100 column 2.
            if (L(codice) < L("RS10000200000001")) {
                DIA(rcAppoConferma, "5601", codice, S(codice), L("RS10000200000001"));
            }

            codice = "RF05700300000001";
            // RF row 57 column 3 must not be below RS row 100 column 1.
            if (L(codice) < L("RS10000100000001")) {
                DIA(rcAppoConferma, "5602", codice, S(codice), L("RS10000100000001"));
            }

            boolean obbligo_operativita = false;
            // The operativity section is mandatory only when RF section 3 at row 62 exists and
            // field B65 holds one of the listed values: 1, 2, 3 or 30 to 44.
            if (doc.esisteSezione("RF", 3, 62)) {
                if (I("B65") == 1
                        || I("B65") == 2 || I("B65") == 3
                        || I("B65") == 30 || I("B65") == 31
                        || I("B65") == 32 || I("B65") == 33
                        || I("B65") == 34 || I("B65") == 35
                        || I("B65") == 36 || I("B65") == 37
                        || I("B65") == 38 || I("B65") == 39
                        || I("B65") == 40 || I("B65") == 41
                        || I("B65") == 42 || I("B65") == 43 || I("B65") == 44) {
                    obbligo_operativita = true;
                }
            }
            // The operativity section is run from RF row 74 whether or not it is mandatory. Only
            // the flag passed in changes.
            sez = new SezioneOperativita(d, doc, "RF", 74, obbligo_operativita, true);
            sez.liquida();
        } else if (doc.esisteQuadro("EC")) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5518", quadro, "", "");
        }

        // From here on the steps run whenever ASSISTENZA is set, with or without RF.
        q = new QuadroRQ(d, doc, "RQ", ((InfUnico) d.getInf()).CONFERMA);
        q.liquida();

        sez = new SezioneRKUtilizzoEccedenze(d, doc, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        sez.liquida();

        // The RK acconti section covers rows 10 and 11 of every RK module, bounded by the period
        // dates.
        Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(d, doc, "RK", doc.dich.maxModuliDaQuadro("RK"), 10, 11, ((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
        sezioneAcconti.liquida();

        // For RK rows 12 to 16 in every module, column 3, when filled, must be a date not before
        // the start of the tax period.
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
            String modulo = Util.formNum(8, m);
            for (int r1 = 12; r1 <= 16; r1++) {
                String riga = Util.formNum(3, r1);
                if (doc.dich.esisteQuadroRigaModello("RK", riga, modulo)) {
                    String codice = "RK" + riga + "003" + modulo;
                    if (L(codice) != 0 && !Util.isData1minoreUgualeData2(((InfUnico) d.getInf()).DATA_INIZIO, S(codice))) {
                        DIA(rcAppoConferma, "5475", codice, S(codice), "");
                    }
                }
            }
        }

        q = new QuadroRM(d, doc, "RM");
        q.liquida();

        if (doc.esisteQuadro("NI")) {
            sez = new SezioneIQuadroNI(d, doc, doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
            sez.liquida();
        }

        long somma = L("RF05000300000001") + L("RT01300100000001");
        // At this point q is the QuadroRM object, so IncentiviFiscali runs on row 105 of that
        // quadro. The amount it checks against is RF row 50 column 3 plus RT row 13 column 1.
        Riga r = new IncentiviFiscali(d, doc, q.getQuadro(), 105, somma, rcAppoConferma);
        r.liquida();

        if (doc.esisteQuadro("RT")) {
            String modulo = "";
            String riga = "";
            String codice = "";
            int numGG;
            // In every RT module, column 9 of rows 2 to 7 must not exceed the number of days
            // between DATA_INIZIO and DATA_FINE. Otherwise 5477 is raised.
            for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RT"); m++) {

                modulo = Util.formNum(8, m);
                for (int r1 = 2; r1 <= 7; r1++) {
                    riga = Util.formNum(3, r1);
                    codice = "RT" + riga + "009" + modulo;
                    // giorni del periodo d'imposta
                    numGG = Util.countDays(((InfUnico) d.getInf()).DATA_INIZIO, ((InfUnico) d.getInf()).DATA_FINE);
                    if (I(codice) > numGG) {
                        DIA(((InfUnico) d.getInf()).CONFERMA, "5477", codice, S(codice), numGG);
                    }
                }
            }
        }
    }

    protected void controllaLiberalita(String codice) {
        // The limit is 10% of REDDITO, rounded, capped at 70000. REDDITO 500000 gives 50000.
        // REDDITO 1000000 gives 100000, which is capped to 70000.
        long limite = Math.min(70000, Math.round(REDDITO * 0.1));
        if (L(codice) > limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
        }
    }

    protected void controllaCreditoFondi(String codice) {
        // The field must be at least RF row 65 column 2, otherwise 5444.
        long limite = L("RF06500200000001");
        if (L(codice) < limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5444", codice, S(codice), limite);
        }
    }

    protected void controllaAltriCrediti(String codice) {
        long limite = L("RF06500400000001");
        // A field in section TN must also cover TN row 14 column 1 on top of RF row 65 column 4.
        if (codice.substring(0, 2).equals("TN")) {
            limite = limite + L("TN01400100000001");
        }
        if (L(codice) < limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5446", codice, S(codice), limite);
        }
    }

    protected void controllaRitenute(String codice) {
        // The floor is RF row 65 column 5 plus RS row 108 column 2 summed over every RS module. A
        // lower value raises 5447.
        long limite = L("RF06500500000001");
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
            limite = limite + L("RS108002" + Util.formNum(8, m));
        }
        if (L(codice) < limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5447", codice, S(codice), limite);
        }
    }

    protected void controllaEccedenza(String codice) {
        // The field must be at least RF row 65 column 6, otherwise 5448.
        long limite = L("RF06500600000001");
        if (L(codice) < limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5448", codice, S(codice), limite);
        }
    }

    /**
     * Parameters are eight-character prefixes (section, row, column), and module 1 is appended to
     * each.
     */
    protected void controllaACE(String reddito_imponibile, String ACE, String reddito_imponibile_netto) {
        // controllo che la parte di ACE utilizzata non sia superiore all'ACE disponibile e all'importo di reddito
        String codice = ACE + "00000001";
        // ACE used may not exceed the smaller of taxable income and RS row 113 column 10. Income
        // 1000 with 600 available gives a cap of 600, so 700 used raises 5609.
        long calcolato = Math.min(L(reddito_imponibile + "00000001"), L("RS11301000000001"));
        if (L(codice) > calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5609", codice, S(codice), calcolato);
        }

        // controllo reddito imponibile netto
        codice = reddito_imponibile_netto + "00000001";
        // Net income is expected to be income minus ACE used, for example 1000 − 700 = 300. The
        // comparison uses BLOCCANTE_NO_BP rather than CONFERMA.
        calcolato = L(reddito_imponibile + "00000001") - L(ACE + "00000001");
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
    }

    protected void controllaAccontiVersati(String codice) {
        // The floor is RF row 65 column 7, plus column 4 of RK rows 18 and 19 in every RK module.
        // RK row 17 column 4 is added only when RK row 17 column 2 equals 1.
        long limite = L("RF06500700000001");
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
            limite = limite + L("RK018004" + Util.formNum(8, m)) + L("RK019004" + Util.formNum(8, m));
        }
        if (L("RK01700200000001") == 1) {
            limite = limite + L("RK01700400000001");
        }

        if (L(codice) < limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5449", codice, S(codice), limite);
        }
    }

    protected void controllaAccontiCeduti(String codice) {
        long calcolato = 0;
        // Adds column 4 of RK rows 10 and 11 in every module, counting only rows whose column 2
        // equals 1. The total is written into the field and any other declared value raises 5420.
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
            for (int r = 10; r <= 11; r++) {
                if (L("RK" + Util.formNum(3, r) + "002" + Util.formNum(8, m)) == 1) {
                    calcolato = calcolato + L("RK" + Util.formNum(3, r) + "004" + Util.formNum(8, m));
                }
            }
        }
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5420", codice, S(codice), calcolato);
        }
    }

    /**
     * REDDITO and PERDITA are filled by impostaREDDITO_PERDITA. The next five fields are read in
     * impostaREDDITO_IMP_PERD, and this class only initialises them to 0.
     */
    protected long REDDITO = 0;
    protected long PERDITA = 0;
    protected long REDDITO_IMP = 0;
    protected long PERDITE_NON_COMPENSATE = 0;
    protected long PROVENTI_ESENTI = 0;
    protected long TOT_REDDITO_DA_TRASPARENZA = 0;
    protected long REDDITO_MINIMO = 0;
    /**
     * Full field codes kept in protected, non-final fields. REDDITO_DA_TRASPARENZA is only a
     * prefix, to which a module number is appended.
     */
    protected String PERDITE_ESERCIZIO = "RS04400300000001";
    protected String PERDITE_ILLIMITATE = "RS05000300000001";
    protected String REDDITO_IMPONIBILE_MINIMO = "RF08300100000001";
    protected String REDDITO_MINIMO_PARTECIPAZIONE = "RF05700300000001";
    protected String REDDITO_DA_TRASPARENZA = "RF090002";

    /**
     * Without RF the result comes from RT row 14 column 1. With RF it is RF row 61 − RF row 62 +
     * RF row 73 column 2. Example: 500 − 800 + 100 = −200 sets PERDITA to 200.
     */
    protected void impostaREDDITO_PERDITA() {
        long comodo = 0;
        if (!doc.dich.esisteQuadro("RF")) {
            comodo = L("RT01400100000001");
            if (comodo > 0) {
                REDDITO = comodo;
            } else {
                // A result of exactly zero goes to this branch and sets PERDITA to 0. Each call
                // sets only one of the two fields and leaves the other unchanged.
                PERDITA = Math.abs(comodo);
            }
        } else {
            comodo = L("RF06100100000001") - L("RF06200100000001") + L("RF07300200000001");
            if (comodo > 0) {
                REDDITO = comodo;
            } else {
                PERDITA = Math.abs(comodo);
            }
        }
    }

    /**
     * Returns a two-element array, with income at index 0 and loss at index 1. At most one of them
     * is set by each branch except the operative branch with REDDITO_MINIMO non-zero, where both
     * can be.
     */
    protected long[] impostaREDDITO_IMP_PERD() {
        // determina REDDITO_IMP
        determinaREDDITO_IMP();

        long valori[] = new long[2];
        long reddito = 0;
        long perdita = 0;

        if (isSoggettoOperativo()) {
            // SOGGETTI OPERATIVI
            inserisciCampo("MN00000000000001", "X");

            reddito = Math.max(REDDITO_MINIMO, REDDITO_IMP);

            // With no minimum income, a negative REDDITO_IMP becomes a loss reduced by exempt
            // proceeds. REDDITO_IMP −1000 with PROVENTI_ESENTI 300 gives income 0 and loss 700.
            if (REDDITO_MINIMO == 0) {
                if (REDDITO_IMP < 0) {
                    perdita = Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI);
                }
            } else {
                perdita = Math.max(0, PERDITE_NON_COMPENSATE - PROVENTI_ESENTI);
            }
        } else {
            // SOGGETTI NON OPERATIVI
            inserisciCampo("MN00000000000001", "");
            // For a non-operative subject, the loss path is taken only when RF row 57 column 3 is
            // 0 and RF row 83 column 1 is negative. Otherwise income is the larger of REDDITO_IMP
            // and REDDITO_MINIMO.
            if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0 && L(REDDITO_IMPONIBILE_MINIMO) < 0) {
                if (REDDITO_IMP >= 0) {
                    reddito = REDDITO_IMP;
                } else {
                    // The loss is capped by the size of the negative minimum-income field.
                    // REDDITO_IMP −1000, exempt 200 and RF row 83 at −500 gives min(800, 500) =
                    // 500.
                    perdita = Math.min(Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI), Math.abs(L(REDDITO_IMPONIBILE_MINIMO)));
                }
            } else {
                reddito = Math.max(REDDITO_IMP, REDDITO_MINIMO);
            }
        }

        valori[0] = reddito;
        valori[1] = perdita;

        return valori;
    }

    /**
     * Returns true as soon as any condition in the RF row 74 prospectus holds. If every field read
     * here is 0, the last clause holds (0 ≥ 0 with column 3 at 0), so the result is true.
     */
    public boolean isSoggettoOperativo() {

        String riga_1_prospetto_operativita = "074";
        String riga_8_prospetto_operativita = "081";

        // non operativo solo se nel prospetto non risulta alcuna delle condizioni indicate
        if (!(L("RF" + riga_1_prospetto_operativita + "000" + "00000001") == 1) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 1) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 2) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 3) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 4) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 5) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 6) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 7) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 8) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 9) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 10) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 11) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 20) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 30) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 70) &&
                !(L("RF" + riga_1_prospetto_operativita + "001" + "00000001") == 99) &&
                !(L("RF" + riga_1_prospetto_operativita + "002" + "00000001") == 1) &&
                !(L("RF" + riga_1_prospetto_operativita + "005" + "00000001") == 1) &&
                !((L("RF" + riga_8_prospetto_operativita + "003" + "00000001") >= L("RF" + riga_8_prospetto_operativita + "002" + "00000001"))
                &&
                L("RF" + riga_1_prospetto_operativita + "003" + "00000001") == 0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * When RF row 74 column 2 is 0 the minimum is the larger of RF row 57 column 3 and RF row 83
     * column 1. Otherwise only the first of these is used.
     */
    protected long calcolaRedditoMinimo() {
        long calcolato = 0;

        if (L("RF07400200000001") == 0) {
            calcolato = Math.max(L("RF05700300000001"), L("RF08300100000001"));
        } else {
            calcolato = L("RF05700300000001");
        }
        return calcolato;
    }

    protected void controllaPerditeScomputabili(String perdite_scomputabili, String perdite_scomputabili_prec_limitate,
            String perdite_scomputabili_prec_piene, String perdite_non_compensate_analitica,
            String perdite_non_compensate_forfetaria, String reddito, String perdita, String credito_fondi, String reddito_minimo) {

        // Deductible losses are the previous limited and full losses plus analytic unclaimed
        // losses, minus lump-sum unclaimed losses, floored at 0.
        long PERDITE_SCOMPUTABILI = Math.max(0, L(perdite_scomputabili_prec_limitate + "00000001")
                + L(perdite_scomputabili_prec_piene + "00000001")
                + L(perdite_non_compensate_analitica + "00000001")
                - L(perdite_non_compensate_forfetaria + "00000001"));

        long LIMITE_1 = Math.max(0, L(reddito + "00000001") - L(perdita + "00000001") + L(credito_fondi + "00000001"));
        long LIMITE_2 = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

        // The limit is the smallest of the three values. Losses 300 + 200 + 100 − 0 = 600, income
        // 1000, loss 0 and minimum 400 give LIMITE_1 1000 and LIMITE_2 600, so the limit is 600.
        long limite = Math.min(LIMITE_1, LIMITE_2);
        limite = Math.min(PERDITE_SCOMPUTABILI, limite);

        String codice = perdite_scomputabili + "00000001";

        if (L(codice) > limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice, S(codice), limite);
        }

    }

    /**
     * perdite_non_compensate is used as a complete code, while every other parameter gets module 1
     * appended.
     */
    protected void controllaPerditeNonCompensate(String perdite_non_compensate, String perdite_non_compensate_analitica,
            String perdite_non_compensate_forfetaria, String reddito, String credito_fondi, String reddito_minimo) {

        long PERDITE_RF = Math.max(0, L(perdite_non_compensate_analitica + "00000001") - L(perdite_non_compensate_forfetaria + "00000001"));

        long A = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));
        if (A < 0) {
            A = 0;
        }

        // Determina PERDITE_NON_COMPENSATE
        long calcolato = Math.max(0, PERDITE_RF - A);

        String codice = perdite_non_compensate;
        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
    }

    protected void controllaACE(String reddito_imponibile, String ACE) {
        String codice = ACE + "00000001";
        // Left-over ACE is the available amount minus the part income can absorb. Available 600
        // with income 1000 leaves 0, and with income 250 leaves 350.
        long calcolato = L("RS11301000000001") - Math.min(L(reddito_imponibile + "00000001"), L("RS11301000000001"));
        if (calcolato < 0) {
            calcolato = 0;
        }

        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).CONFERMA);
    }

    protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito) {
        // Delegates with empty prefixes for perdita, credito_fondi and reddito_minimo.
        controllaPerditePrecedenti(perdite_limitate, perdite_piene, reddito, "", "", "");
    }

    protected void controllaPerditePrecedenti(String perdite_limitate, String perdite_piene, String reddito,
            String perdita, String credito_fondi, String reddito_minimo) {

        double percentuale = 0.8;
        // Limited previous losses may absorb 80% of B, or all of it when B66 equals 3.
        if (I("B66") == 3) {
            percentuale = 1.0;
        }

        // Limitate
        long A = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

        long B = Math.max(0, L(reddito + "00000001") - L(perdita + "00000001") + L(credito_fondi + "00000001"));
        // Example: income 1000, loss 0, funds 0, minimum 0, 80% gives A = 1000, B = 1000 and a
        // limit of 800.
        long limite = Math.min(A, Math.round(B * percentuale));

        // When TRUST equals 3 both percentage limits are ignored, and the limit becomes RF row 64
        // column 1 with its sign reversed.
        if (((InfUnico) d.getInf()).TRUST == 3) {
            limite = -L("RF06400100000001");
        }

        String codice = perdite_limitate + "00000001";
        if (L(codice) > limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
        }

        // Piene
        codice = perdite_piene + "00000001";

        // The full-loss limit is reduced by the limited losses already declared. In the example
        // above, min(1000, 1000) − 0 − 800 leaves 200.
        if (((InfUnico) d.getInf()).TRUST == 3) {
            limite = Math.min(L(reddito + "00000001"), L("RF06400100000001"));
        } else {
            limite = Math.min(A, B) - L("RF06400100000001");
        }

        limite = limite - L(perdite_limitate + "00000001");

        // A positive amount against a limit of exactly zero raises 4476 instead of 4190.
        if (L(codice) > 0 && limite == 0) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "4476", codice, S(codice), limite);
        } else if (L(codice) > limite) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "4190", codice, S(codice), limite);
        }

        // The row number is characters 3 to 5 of the limited-loss code, e.g. "RN004001" gives 4.
        Riga r = new MaggioreSommaColonne(d, doc, quadro, Integer.parseInt(perdite_limitate.substring(2, 5)), 3, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
        r.liquida();
    }

    /**
     * Controlla le perdite non compensate dei righi RS044 e RS045 per SIIQ, addizionale IRES e IRES.
     */
    protected void controllaPerditaRiportabile(long perdita) {
        Sezione sez;

        // The SIIQ loss is the size of RF row 105 column 1 when that value is zero or negative,
        // and 0 when it is positive. So −400 gives 400 and 250 gives 0.
        long perditaSIIQ = Math.abs(L("RF10500100000001"));
        if (L("RF10500100000001") > 0) {
            perditaSIIQ = 0;
        }

        // Colonna 1 SIIQ
        sez = new SezionePerditeNonCompensate(d, doc, perditaSIIQ, "RS044001", "RS044004", "RS045001", "RS045004");
        sez.liquida();

        long perditaAddizionaleIres = L("RQ04300500000001");
        // The additional-IRES loss from RQ row 43 column 5 is counted only when B10 is non-zero.
        if (L("B10") == 0) {
            perditaAddizionaleIres = 0;
        }

        // Colonna 2 ADDIRES
        sez = new SezionePerditeNonCompensate(d, doc, perditaAddizionaleIres, "RS044002", "RS044005", "RS045002", "RS045005");
        sez.liquida();

        // Colonna 3 IRES
        sez = new SezionePerditeNonCompensate(d, doc, perdita, "RS044003", "RS044006", "RS045003", "RS045006");
        sez.liquida();

        // controllo somma
        String perdite_limitate = "RS044004";
        String perdite_limitate_tot = "RS044008";
        String perdite_piene_tot = "RS045008";
        String perdite_piene = "RS045004";


        // Column 4 of RS044 and of RS045 is each compared with the same row's total in column 8.
        if (L(perdite_limitate) > L(perdite_limitate_tot)) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_limitate, S(perdite_limitate), L(perdite_limitate_tot));
        }

        if (L(perdite_piene) > L(perdite_piene_tot)) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "5432", perdite_piene, S(perdite_piene), L(perdite_piene_tot));
        }
    }

    /**
     * Adds RF row 90 column 2 across every RF module. With no modules the total stays 0.
     */
    protected void impostaTOT_REDDITO_DA_TRASPARENZA() {
        long calcolato = 0;
        int numMaxMod = doc.dich.maxModuliDaQuadro("RF");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);
            calcolato = calcolato + L(REDDITO_DA_TRASPARENZA + modello);
        }

        TOT_REDDITO_DA_TRASPARENZA = calcolato;
    }

    /**
     * Somma i crediti RS102006 di tutti i moduli RS, li limita al tetto del quadro
     * (e per RN all'imposta netta), inserisce il valore calcolato e lo confronta con
     * quello dichiarato.
     *
     * @param codice codice del campo da controllare
     */
    protected void controllaCreditiAbruzzo(String codice) {
        long calcolato = 0;

        // The accepted difference grows by one for each module with a positive amount. Three such
        // modules tolerate a difference of 3.
        int tolleranza = 0;
        // This local quadro holds the section of the checked field and hides the inherited quadro
        // field inside this method.
        String quadro = codice.substring(0, 2);
        int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String modello = Util.formNum(8, indmod);

            if (L("RS102006" + modello) > 0) {
                calcolato = calcolato + L("RS102006" + modello);
                tolleranza++;
            }
        }

        // Outside RN and GN the cap equals the sum itself, so there the sum is never cut.
        long tetto = calcolato;

        if (quadro.equals("RN")) {
            tetto = 16000;
        } else if (quadro.equals("GN")) {
            tetto = 80000;
        }

        // Example in RN: 10000 + 9000 = 19000 is capped to 16000, then cut to RN row 11 column 1
        // if that is lower, say 12000.
        calcolato = Math.min(calcolato, tetto);

        if (quadro.equals("RN")) {
            calcolato = Math.min(calcolato, L("RN01100100000001")); // imposta netta
        }

        inserisciCampo(codice, calcolato);
        // Exceeding the cap is reported under 1027, with only the first eight characters of the
        // code. Otherwise a gap larger than the tolerance gives 1018. The equality check after
        // this runs in every case.
        if (L(codice) > tetto) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1027", codice.substring(0, 8), S(codice), tetto);
        } else if (Math.abs(L(codice) - calcolato) > tolleranza) {
            DIA(((InfUnico) d.getInf()).CONFERMA, "1018", codice.substring(0, 8), S(codice), calcolato);
        }

        controllaUguaglianza(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);
    }

    /**
     * Passes the four arguments to the superclass constructor unchanged.
     */
    public QuadroLiquidazione(Trace d, ContenutoDocumento doc, String quadro,
            String quadroDaLiquidare) {
        super(d, doc, quadro, quadroDaLiquidare);
    }
}
