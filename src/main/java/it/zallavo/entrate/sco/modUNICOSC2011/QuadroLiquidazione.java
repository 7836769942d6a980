/*
 * Provides shared checks and income calculations for the liquidation of an income-return quadro,
 * which concrete subclasses extend. Most checks build field codes from a two-letter prefix, a
 * formatted row, a three-digit column and an eight-digit module, compute an expected value from
 * other fields, and raise a DIA diagnostic when the declared value breaks the bound. Some checks
 * write the computed value with inserisciCampo before calling controllaUguaglianza. The protected
 * long fields carry state between methods: impostaREDDITO_PERDITA sets REDDITO, which
 * controllaLiberalita then reads. impostaREDDITO_IMP_PERD calls the subclass hook
 * determinaREDDITO_IMP before it combines REDDITO_IMP with the minimum income, exempt proceeds and
 * uncompensated losses.
 */
package it.zallavo.entrate.sco.modUNICOSC2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.modCNM2011.SezioneIQuadroNI;
import it.zallavo.entrate.sco.modUNICO2011.ComponentiEC;
import it.zallavo.entrate.sco.modUNICO2011.IncentiviFiscali;
import it.zallavo.entrate.sco.modUNICO2011.IncentivoFiscale;
import it.zallavo.entrate.sco.modUNICO2011.RedditoPerditaImpreseMarittime;
import it.zallavo.entrate.sco.modUNICO2011.SezioneAccontiCedutiRicevuti;
import it.zallavo.entrate.sco.modUNICO2011.SezioneOperativita;

/**
 * Abstract, so each concrete quadro must supply determinaREDDITO_IMP.
 */
public abstract class QuadroLiquidazione extends Quadro {

    /**
     * impostaREDDITO_IMP_PERD calls this hook before it reads REDDITO_IMP, REDDITO_MINIMO,
     * PROVENTI_ESENTI and PERDITE_NON_COMPENSATE.
     */
    protected abstract void determinaREDDITO_IMP();

    /**
     * Checks five consecutive rows starting at primaRigaEccedenze, all in column 001 of module 1;
     * for example, 40 covers rows 40 to 44 as previous, compensated, assigned to partners,
     * assigned to the consolidation, and residual.
     */
    protected void controllaProspettoEccedenze(int primaRigaEccedenze) {

        String eccedenzePrecedenti        = quadro + Util.formNum(3, primaRigaEccedenze)     + "001" + "00000001";
        String eccedenzeCompensate        = quadro + Util.formNum(3, primaRigaEccedenze + 1) + "001" + "00000001";
        String eccedenzeAttribuiteSoci    = quadro + Util.formNum(3, primaRigaEccedenze + 2) + "001" + "00000001";
        String eccedenzeAttribuiteConsolidato = quadro + Util.formNum(3, primaRigaEccedenze + 3) + "001" + "00000001";
        String eccedenzeResidue           = quadro + Util.formNum(3, primaRigaEccedenze + 4) + "001" + "00000001";

        // The amount assigned to partners may not exceed previous minus compensated, floored at 0;
        // for example, 1000 previous and 300 compensated allow 700, so 800 to partners raises
        // 1027.
        long calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate);
        if (calcolato < 0) calcolato = 0;
        if (L(eccedenzeAttribuiteSoci) > calcolato) {
            DIA(Costanti.CONFERMA, "1027", eccedenzeAttribuiteSoci, S(eccedenzeAttribuiteSoci), calcolato);
        }

        // The consolidation amount is bounded by whatever remains after the partners' share, also
        // floored at 0.
        calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci);
        if (calcolato < 0) calcolato = 0;
        if (L(eccedenzeAttribuiteConsolidato) > calcolato) {
            DIA(Costanti.CONFERMA, "1027", eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
        }

        // Under ASSISTENZA the same mismatch is reported with a different diagnostic code.
        String diagn = "1017";
        if (Costanti.ASSISTENZA) diagn = "5407";
        // For every quadro except GC, the consolidation amount must equal column 001 of RK row 001
        // exactly, not merely stay below it.
        if (!quadro.equals("GC")) {
            calcolato = L("RK00100100000001");
            if (L(eccedenzeAttribuiteConsolidato) != calcolato) {
                DIA(Costanti.CONFERMA, diagn, eccedenzeAttribuiteConsolidato, S(eccedenzeAttribuiteConsolidato), calcolato);
            }
        }

        // The residue is what is left after all three uses, floored at 0; for example, 1000 - 300
        // - 200 - 100 gives 400. It is written first and then compared with controllaUguaglianza.
        calcolato = L(eccedenzePrecedenti) - L(eccedenzeCompensate) - L(eccedenzeAttribuiteSoci) - L(eccedenzeAttribuiteConsolidato);
        if (calcolato < 0) calcolato = 0;
        inserisciCampo(eccedenzeResidue, calcolato);

        controllaUguaglianza(eccedenzeResidue, calcolato, Costanti.CONFERMA);
    }

    /**
     * Builds the total income, gross tax and net tax from RN fields and hands them to a QuadroCE
     * liquidation, then returns the sum of CE026 column 1 and RF065 column 3. Both are read only
     * after q.liquida() has run.
     */
    protected long calcolaCreditiImpostaEstere() {

        long reddito_complessivo = L("RN00600200000001") + L("RN00100100000001");
        long imposta_lorda       = L("RN00900100000001");
        long imposta_netta       = L("RN01100100000001");

        // The income and tax check in QuadroCE is enabled only when Inf.TRUST is not 3 and
        // Inf.ADDIZIONALE_IRES is false.
        boolean effettuaControlloRedditoImposte = false;
        if (Inf.TRUST != 3) {
            if (!Inf.ADDIZIONALE_IRES) {
                effettuaControlloRedditoImposte = true;
            }
        }
        Quadro q = new QuadroCE(this.doc, "CE", "UNI11_SezioneRedditiEsteri_CE", reddito_complessivo, imposta_lorda, imposta_netta,
                                      Inf.aliquote, "UNI11_SezioneRedditiEsteri_CE_comma6", true, effettuaControlloRedditoImposte);
        q.liquida();

        return L("CE02600100000001") + L("RF06500300000001");
    }

    /**
     * Working amounts shared between the methods below, all starting at 0; for example,
     * controllaLiberalita depends on REDDITO being set by impostaREDDITO_PERDITA first.
     */
    protected long REDDITO = 0;
    protected long PERDITA = 0;
    protected long REDDITO_IMP = 0;
    protected long PERDITE_NON_COMPENSATE = 0;
    protected long PROVENTI_ESENTI = 0;
    protected long TOT_REDDITO_DA_TRASPARENZA = 0;
    protected long REDDITO_MINIMO = 0;

    /**
     * Field codes kept as protected, non-final fields so a subclass can point them elsewhere;
     * REDDITO_DA_TRASPARENZA holds only quadro, row and column, and the module number is appended
     * per module.
     */
    protected String PERDITE_ESERCIZIO = "RS04400300000001";
    protected String PERDITE_ILLIMITATE = "RS05000300000001";

    protected String REDDITO_IMPONIBILE_MINIMO = "RF08300100000001";
    protected String REDDITO_MINIMO_PARTECIPAZIONE = "RF05700300000001";
    protected String REDDITO_DA_TRASPARENZA = "RF090002";

    /**
     * Runs cross-quadro consistency checks; apart from the first RS check, everything runs only
     * when Costanti.ASSISTENZA is set.
     */
    protected void coerenzaQuadri() {

        Sezione sez;
        Riga r;
        Quadro q;


        // Without an RS quadro, diagnostic 5622 is raised when both RS110 column 1 and the MS
        // field are zero.
        if (!doc.esisteQuadro("RS")) {
            String codice = "RS11000100000001";
            if ((L(codice) == 0) && (L("MS00000000000001") == 0)) {
                DIA(Costanti.CONFERMA, "5622", codice, "");
            }
        }

        if (Costanti.ASSISTENZA) {

            // These codes are passed only to the NI section check further down.
            String dataInizio = "B62";
            String dataFine   = "B63";
            // Both severities are 16, the same value passed literally for diagnostic 5475.
            int rcAppoBloccante = 16;
            int rcAppoConferma  = 16;

            if (doc.esisteQuadro("RF")) {

                r = new ComponentiEC(doc, quadro, 6, 7, 12, 19, rcAppoBloccante);
                r.liquida();

                sez = new RedditoPerditaImpreseMarittime(doc, quadro, "RT01400100000001", "RF01000100000001", "RF03700100000001", rcAppoConferma);
                sez.liquida();

                String codice = "RF05000600000001";
                // Exempt income is RF050 columns 1 to 5 plus, for each RS module, column 006 of
                // rows 70, 71 and 72; RF050 column 6 below that total raises 5084 at the blocking
                // severity.
                long reddito_esente = L("RF05000100000001") + L("RF05000200000001") + L("RF05000300000001") + L("RF05000400000001") + L("RF05000500000001");
                for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
                    reddito_esente += L("RS070006" + Util.formNum(8, m)) + L("RS071006" + Util.formNum(8, m)) + L("RS072006" + Util.formNum(8, m));
                }
                if (L(codice) < reddito_esente) {
                    DIA(rcAppoBloccante, "5084", codice, S(codice), reddito_esente);
                }

                // RF057 column 1 must be at least RS100 column 2, and column 3 must be at least
                // RS100 column 1.
                codice = "RF05700100000001";
                if (L(codice) < L("RS10000200000001")) {
                    DIA(rcAppoConferma, "5601", codice, S(codice), L("RS10000200000001"));
                }
                codice = "RF05700300000001";
                if (L(codice) < L("RS10000100000001")) {
                    DIA(rcAppoConferma, "5602", codice, S(codice), L("RS10000100000001"));
                }

                // The operativity prospect is mandatory only when the RF section passed as 3, 62
                // exists and B65 is 1 to 3 or 30 to 44.
                boolean obbligo_operativita = false;
                if (doc.esisteSezione("RF", 3, 62)) {
                    if (I("B65") == 1  ||
                        I("B65") == 2  ||
                        I("B65") == 3  ||
                        I("B65") == 30 ||
                        I("B65") == 31 ||
                        I("B65") == 32 ||
                        I("B65") == 33 ||
                        I("B65") == 34 ||
                        I("B65") == 35 ||
                        I("B65") == 36 ||
                        I("B65") == 37 ||
                        I("B65") == 38 ||
                        I("B65") == 39 ||
                        I("B65") == 40 ||
                        I("B65") == 41 ||
                        I("B65") == 42 ||
                        I("B65") == 43 ||
                        I("B65") == 44 ) obbligo_operativita = true;
                }

                sez = new SezioneOperativita(doc, "RF", 74, obbligo_operativita, true);
                sez.liquida();
            }
            else if (doc.esisteQuadro("EC")) {
                DIA(Costanti.CONFERMA, "5518", quadro, "", "");
            }

            // The RQ, RK, RM and NI checks below run whether or not RF exists.
            q = new QuadroRQ(doc, "RQ", Costanti.CONFERMA);
            q.liquida();

            sez = new SezioneRKUtilizzoEccedenze(doc, Costanti.BLOCCANTE_NO_BP);
            sez.liquida();

            // Advances ceded or received are read from RK rows 10 and 11 of every RK module,
            // within the period dates.
            Sezione sezioneAcconti = new SezioneAccontiCedutiRicevuti(doc, "RK", doc.dich.maxModuliDaQuadro("RK"), 10, 11, Inf.DATA_INIZIO, Inf.DATA_FINE);
            sezioneAcconti.liquida();

            for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {

                String modulo = Util.formNum(8, m);
                // Column 003 of RK rows 12 to 16 holds dates, checked only for rows present in
                // that module.
                for (int r1 = 12; r1 <= 16; r1++) {
                    String riga = Util.formNum(3, r1);

                    if (doc.dich.esisteQuadroRigaModello("RK", riga, modulo)) {

                        String codice = "RK" + riga + "003" + modulo;
                        // An empty field or a date not earlier than DATA_INIZIO passes. Only a
                        // filled, earlier date raises the diagnostic.
                        if ((L(codice) == 0) || Util.isData1minoreUgualeData2(Inf.DATA_INIZIO, S(codice))) continue;
                        DIA(16, "5475", codice, S(codice), "");
                    }
                }
            }

            q = new QuadroRM(doc, "RM");
            q.liquida();

            if (doc.esisteQuadro("NI")) {
                sez = new SezioneIQuadroNI(doc, doc.dich.maxModuliDaQuadro("NI"), dataInizio, dataFine);
                sez.liquida();
            }

            // ---Incentivi fiscali---
            long somma = L("RF05000200000001") + L("RT01200100000001");
            r = new IncentivoFiscale(doc, "RS", 102, somma, rcAppoConferma);
            r.liquida();
            somma = L("RF05000400000001");
            r = new IncentiviFiscali(doc, "RS", 107, somma, rcAppoConferma);
            r.liquida();
            somma = L("RF05000500000001") + L("RT01300300000001");
            r = new IncentiviFiscali(doc, "RS", 108, somma, rcAppoConferma);
            r.liquida();

            if (doc.esisteQuadro("RT")) {

                String modulo = "";
                String riga   = "";
                String codice = "";
                for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RT"); m++) {
                    modulo = Util.formNum(8, m);
                    for (int r1 = 2; r1 <= 7; r1++) {
                        riga = Util.formNum(3, r1);
                        codice = "RT" + riga + "009" + modulo;

                        // Column 009 of RT rows 2 to 7, in every RT module, may not exceed the day
                        // count of the period from DATA_INIZIO to DATA_FINE.
                        int numGG = Util.countDays(Inf.DATA_INIZIO, Inf.DATA_FINE);
                        if (I(codice) > numGG) {
                            DIA(Costanti.CONFERMA, "5477", codice, S(codice), numGG);
                        }
                    }
                }
            }
        }
    }

    /**
     * Donations are capped at the lower of 70000 and 10% of REDDITO, rounded; for example, REDDITO
     * 500000 gives 50000, while 1000000 gives 100000, capped to 70000. With REDDITO still 0 the
     * cap is 0.
     */
    protected void controllaLiberalita(String codice) {
        long limite = Math.min(70000L, Math.round(REDDITO * 0.10));
        if (L(codice) > limite) {
            DIA(Costanti.CONFERMA, "1027", codice, S(codice), limite);
        }
    }

    /**
     * The fund credit field must be at least RF065 column 2.
     */
    protected void controllaCreditoFondi(String codice) {
        long limite = L("RF06500200000001");
        if (L(codice) < limite) {
            DIA(Costanti.CONFERMA, "5444", codice, S(codice), limite);
        }
    }

    protected void controllaAltriCrediti(String codice) {
        long limite = L("RF06500400000001");
        // When the code belongs to TN, TN014 column 1 is added to the RF065 column 4 floor; for
        // example, 300 plus 200 requires at least 500.
        if (codice.substring(0,2).equals("TN")) limite += L("TN01400100000001");
        if (L(codice) < limite) {
            DIA(Costanti.CONFERMA, "5446", codice, S(codice), limite);
        }
    }

    /**
     * The floor is RF065 column 5 plus column 002 of RS row 111 across every RS module.
     */
    protected void controllaRitenute(String codice) {
        long limite = L("RF06500500000001");
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RS"); m++) {
            limite += L("RS111002" + Util.formNum(8, m));
        }
        if (L(codice) < limite) {
            DIA(Costanti.CONFERMA, "5447", codice, S(codice), limite);
        }
    }

    /**
     * The floor is RF065 column 6 alone.
     */
    protected void controllaEccedenza(String codice) {
        long limite = L("RF06500600000001");
        if (L(codice) < limite) {
            DIA(Costanti.CONFERMA, "5448", codice, S(codice), limite);
        }
    }

    /**
     * The floor is RF065 column 7 plus column 004 of RK rows 18 and 19 in every module, plus RK017
     * column 4 of module 1 when its column 2 equals 1.
     */
    protected void controllaAccontiVersati(String codice) {
        long limite = L("RF06500700000001");
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
            limite += L("RK018004" + Util.formNum(8, m));
            limite += L("RK019004" + Util.formNum(8, m));
        }
        if (L("RK01700200000001") == 1) {
            limite += L("RK01700400000001");
        }
        if (L(codice) < limite) {
            DIA(Costanti.CONFERMA, "5449", codice, S(codice), limite);
        }
    }

    /**
     * Sums column 004 of RK rows 10 and 11, over every module, where column 002 of the same row
     * equals 1; with no RK modules the sum is 0. The sum is written before it is compared.
     */
    protected void controllaAccontiCeduti(String codice) {
        long calcolato = 0;
        for (int m = 1; m <= doc.dich.maxModuliDaQuadro("RK"); m++) {
            for (int r = 10; r <= 11; r++) {

                if (L("RK" + Util.formNum(3, r) + "002" + Util.formNum(8, m)) == 1) {
                    calcolato += L("RK" + Util.formNum(3, r) + "004" + Util.formNum(8, m));
                }
            }
        }

        inserisciCampo(codice, calcolato);
        if (L(codice)!= calcolato) {
            DIA(Costanti.CONFERMA, "5420", codice, S(codice), calcolato);
        }
    }


    /**
     * Without RF the result comes from RT014 column 1; with RF it is RF061 minus RF062 plus RF073
     * column 2. For example, 1000 - 3000 + 500 = -1500 sets PERDITA to 1500. A positive result
     * sets REDDITO; zero or less sets PERDITA, and only the chosen field is assigned.
     */
    protected void impostaREDDITO_PERDITA() {

        // calcolo del Reddito o Perdita _________________________________

        long comodo = 0L;
        if (!doc.dich.esisteQuadro("RF")) {
            comodo = L("RT01400100000001");
            if (comodo > 0) REDDITO = comodo;
            else            {

                PERDITA = Math.abs(comodo);

            }
        }
        else {
            comodo = L("RF06100100000001") - L("RF06200100000001") + L("RF07300200000001");
            if (comodo > 0) REDDITO = comodo;
            else {
                PERDITA = Math.abs(comodo);
            }
        }
    }

    /**
     * Returns an array holding the taxable income at index 0 and the loss at index 1, with one or
     * both left at 0.
     */
    protected long[] impostaREDDITO_IMP_PERD() {

        determinaREDDITO_IMP();

        long[] valori = new long[2];

        // REGOLA:
        // Reddito imponibile
        // Reddito minimo
        // il contribuente deve calcolare l’imposta sul reddito maggiore.

        long reddito = 0L;
        long perdita = 0L;

        if (isSoggettoOperativo()) {
            // Segnala il soggetto operativo
            inserisciCampo("MN00000000000001", "X");
            // For an operating subject the higher of minimum and taxable income applies; for
            // example, REDDITO_MINIMO 4000 and REDDITO_IMP 2500 give 4000.
            reddito = Math.max(REDDITO_MINIMO, REDDITO_IMP);
            if (REDDITO_MINIMO == 0L) {
                if (REDDITO_IMP < 0L) {
                    // With no minimum income, a loss arises from a negative REDDITO_IMP,
                    // reduced by exempt proceeds and floored at 0. For example, REDDITO_IMP -5000
                    // with PROVENTI_ESENTI 2000 gives a loss of 3000.
                    perdita = Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI);
                }
            }
            else {
                // With a nonzero minimum income, the loss is taken from the uncompensated losses
                // less exempt proceeds, also floored at 0.
                perdita = Math.max(0, PERDITE_NON_COMPENSATE - PROVENTI_ESENTI);
            }
        }
        else {
            // Soggetto non operativo
            inserisciCampo("MN00000000000001", "");
            // A non-operating subject with RF057 column 3 at zero and a negative RF083 column 1 is
            // taxed on REDDITO_IMP when it is non-negative.
            if (L(REDDITO_MINIMO_PARTECIPAZIONE) == 0 && L(REDDITO_IMPONIBILE_MINIMO) < 0) {
                if (REDDITO_IMP >= 0) {
                    reddito = REDDITO_IMP;
                }
                else {
                    // The loss is reduced by exempt proceeds and capped by the size of the
                    // negative RF083 value; for example, REDDITO_IMP -5000, PROVENTI_ESENTI 1000
                    // and RF083 -3000 give min(4000, 3000) = 3000.
                    perdita = Math.min(Math.max(0, Math.abs(REDDITO_IMP) - PROVENTI_ESENTI), Math.abs(L(REDDITO_IMPONIBILE_MINIMO)));
                }
            }
            else {
                // In every other non-operating case the higher of REDDITO_IMP and REDDITO_MINIMO
                // applies, and the loss stays 0.
                reddito = Math.max(REDDITO_IMP, REDDITO_MINIMO);
            }
        }

        valori[0] = reddito;
        valori[1] = perdita;

        return valori;
    }

    /**
     * Returns false only when no indicator of row 74 is set (column 000 not 1, column 001 outside
     * the listed codes, columns 002 and 005 not 1) and either RF081 column 3 is below column 2 or
     * RF074 column 2 is nonzero. Every other combination returns true; for example, column 001
     * equal to 20 returns true.
     */
    protected boolean isSoggettoOperativo() {

        String riga_1_prospetto_operativita = "074";
        String riga_8_prospetto_operativita = "081";

        // Nessuno degli indicatori del rigo 74 impostato: si verifica il rigo 81
        if (L("RF"+riga_1_prospetto_operativita+"000"+ "00000001") != 1 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 1 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 2 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 3 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 4 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 5 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 6 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 7 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 8 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 9 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 10 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 11 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 20 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 30 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 70 &&
            L("RF"+riga_1_prospetto_operativita+"001"+ "00000001") != 99 &&
                L("RF"+riga_1_prospetto_operativita+"002"+ "00000001") != 1 &&
                L("RF"+riga_1_prospetto_operativita+"005"+ "00000001") != 1) {

                if (L("RF"+riga_8_prospetto_operativita+"003"+ "00000001") < L("RF"+riga_8_prospetto_operativita+"002"+ "00000001") ||
                    L("RF"+riga_1_prospetto_operativita+"002"+ "00000001") != 0) {
                    return false;
                }
            }

        return true;
    }

    protected long calcolaRedditoMinimo() {

        long calcolato = 0;
        // With RF074 column 2 at zero the minimum is the higher of RF057 column 3 and RF083 column
        // 1, such as 3000 from 1200 and 3000; otherwise only RF057 column 3 counts.
        if (L("RF07400200000001") == 0) {
            calcolato = Math.max(L("RF05700300000001"), L("RF08300100000001"));
        }
        else {
            calcolato = L("RF05700300000001");
        }

        return calcolato;
    }

    /**
     * Every argument is an eight-character prefix, with module 00000001 appended.
     */
    protected void controllaPerditeScomputabili(String perdite_scomputabili, String perdite_scomputabili_prec, String perdite_non_compensate_analitica, String perdite_non_compensate_forfetaria, String reddito, String perdita, String credito_fondi, String reddito_minimo) {

        long PERDITE_SCOMPUTABILI = Math.max(0, L(perdite_scomputabili_prec + "00000001") + L(perdite_non_compensate_analitica + "00000001") - L(perdite_non_compensate_forfetaria + "00000001"));

        long LIMITE_1 = Math.max(0, L(reddito + "00000001") - L(perdita + "00000001") + L(credito_fondi + "00000001"));
        long LIMITE_2 = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));

        // The allowed deduction is the lowest of the available losses and both income limits. For
        // example, prior 10000 plus analytical 2000 gives 12000; income 9000 plus fund credit 1000
        // gives LIMITE_1 10000; minimum 4000 gives LIMITE_2 6000, so the limit is 6000.
        long limite = Math.min(LIMITE_1, LIMITE_2);
        limite = Math.min(PERDITE_SCOMPUTABILI, limite);

        String codice = perdite_scomputabili + "00000001";
        if (L(codice) > limite) {
            DIA(Costanti.CONFERMA, "1027", codice, S(codice), limite);
        }
    }

    /**
     * Unlike the other arguments, perdite_non_compensate is used as a complete code, with no
     * module appended.
     */
    protected void controllaPerditeNonCompensate(String perdite_non_compensate, String perdite_non_compensate_analitica, String perdite_non_compensate_forfetaria, String reddito, String credito_fondi, String reddito_minimo) {

        long PERDITE_RF = Math.max(0, L(perdite_non_compensate_analitica + "00000001") - L(perdite_non_compensate_forfetaria + "00000001"));
        long A = Math.max(0, L(reddito + "00000001") + L(credito_fondi + "00000001") - L(reddito_minimo + "00000001"));
        if (A < 0) A = 0;
        // The income margin above the minimum absorbs the losses first; for example, 8000 losses
        // against a margin of 6000 leave 2000.
        long calcolato = Math.max(0, PERDITE_RF - A);

        String codice;
        codice = perdite_non_compensate;
        inserisciCampo(codice, calcolato);

        controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);
    }

    /**
     * Runs the RS044/RS050 loss section three times, pairing columns 1 and 4, 2 and 5, and 3 and 6
     * with the SIIQ loss, the IRES surcharge loss and the passed loss.
     */
    protected void controllaPerditaRiportabile(long perdita) {

        Sezione sez;

        // A negative RF105 becomes a positive loss, so -700 gives 700; a positive RF105 gives 0.
        long perditaSIIQ = Math.abs(L("RF10500100000001"));
        if (L("RF10500100000001") > 0) perditaSIIQ = 0L;
        sez = new SezionePerditeNonCompensate(doc, perditaSIIQ, "RS044001", "RS050001", "RS050004");
        sez.liquida();

        long perditaAddizionaleIres = L("RQ04300500000001");
        // The surcharge loss is taken from RQ043 column 5 only when B10 is nonzero.
        if (L("B10") == 0L) perditaAddizionaleIres = 0L;
        sez = new SezionePerditeNonCompensate(doc, perditaAddizionaleIres, "RS044002", "RS050002", "RS050005");
        sez.liquida();

        sez = new SezionePerditeNonCompensate(doc, perdita, "RS044003", "RS050003", "RS050006");
        sez.liquida();

    }



    /**
     * Sums the transparency income field across RF modules 1 to the maximum; with no modules the
     * total stays 0.
     */
    protected void impostaTOT_REDDITO_DA_TRASPARENZA() {

        long calcolato = 0;

        int numMaxMod = doc.dich.maxModuliDaQuadro("RF");
        for (int indmod=1; indmod <= numMaxMod; indmod++) {

            String modello = Util.formNum(8, indmod);
            calcolato += L(REDDITO_DA_TRASPARENZA + modello);
        }

        TOT_REDDITO_DA_TRASPARENZA = calcolato;
    }


    /**
     * The local quadro is the two-letter prefix of codice and shadows the inherited field. Only
     * positive RS103 column 006 amounts are summed, and each module that adds one raises the
     * allowed difference by one.
     */
    protected void controllaCreditiAbruzzo(String codice) {

        long calcolato = 0;
        int tolleranza = 0;

        String quadro = codice.substring(0,2);
        int numMaxMod = doc.dich.maxModuliDaQuadro("RS");
        for (int indmod=1; indmod <= numMaxMod; indmod++) {

            String modello = Util.formNum(8, indmod);
            if (L("RS103006" + modello) > 0) {
                calcolato += L("RS103006" + modello);
                tolleranza++;
            }
        }

        // Controllo che il credito d'imposta per gli investimenti nelle zone franche della Regione Abruzzo non superi 16mila euro (80 mila euro per i consolidati)
        long tetto = calcolato;
        // The cap is 16000 for RN and 80000 for GN; for any other quadro it equals the sum, so
        // nothing is cut.
        if (quadro.equals("RN")) tetto = 16000L;
        else if (quadro.equals("GN")) tetto = 80000L;

        calcolato = Math.min(calcolato, tetto);
        // For RN the amount is further limited by RN011 column 1; for example, 9000 plus 10000
        // gives 19000, capped to 16000, and then to 12000 when RN011 is 12000.
        if (quadro.equals("RN")) calcolato = Math.min(calcolato, L("RN01100100000001"));

        inserisciCampo(codice, calcolato);
        if (L(codice) > tetto) {
            // Both diagnostics are reported on the eight-character prefix of codice, not on the
            // full code.
            DIA(Costanti.CONFERMA, "1027", codice.substring(0,8), S(codice), tetto);
        }
        else if (Math.abs(L(codice) - calcolato) > tolleranza) {
            // diff > delta => errore!
            DIA(Costanti.CONFERMA, "1018", codice.substring(0,8), S(codice), calcolato);
        }

        controllaUguaglianza(codice, calcolato,  Costanti.BLOCCANTE_NO_BP);
    }

    /**
     * Passes doc and both quadro codes straight to Quadro; every field keeps its initial value.
     */
    public QuadroLiquidazione(ContenutoDocumento doc, String quadro, String quadroDaLiquidare) {
        super(doc, quadro, quadroDaLiquidare);
    }

}
