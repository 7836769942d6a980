/*
 * Computes and checks the RC section of a declaration across all its modules. It first zeroes five
 * total fields, then scans each module's rows 1–3 (section I) and rows 7–8 (section II) and adds
 * up the incomes by the type code in column 001. It writes capped border-worker and Campione
 * exclusions, socially useful work income, and the two section totals, and raises a diagnostic
 * wherever a declared value differs from the computed one. It then checks days worked, the
 * RC010–RC012 deductions, row 14 through BonusIrpef, and row 15 against the total income.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.pf2015.BonusIrpef;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * liquidaComponente reads the quadro, doc and d members inherited from Quadro, and the constructor
 * fixes the section letters to "RC".
 */
public class QuadroRC extends Quadro {

    // Liquida il Quadro RC 
    protected void liquidaComponente() {

        // These are caps on the written exclusion fields. For example, 9000 of border-worker
        // income is written as 7500.
        final long MAX_FRONTALIERI = 7500;               // Importo massimo raggiungibile mediante esclusione frontalieri
        final long MAX_CAMPIONE = 6700;                  // Importo massimo raggiungibile mediante esclusione commissione campione italiana

        // Each key is the section, a 3-digit row, a 3-digit column and an 8-digit module, so this
        // one is RC + 005 + 001 + 00000001.
        String codice_frontalieri = "RC00500100000001";  // Campo codice redditi esclusi frontalieri
        String codice_campione = "RC00500200000001";     // Campo codice redditi esclusi commissione campione italiana
        String codice_redditiLavSoc = "RC00500300000001";  // Campo codice redditi lavori socialmente utili
        String codice_redditiSezI = "RC00500400000001";  // Campo codice reddito totale sezione I
        String codice_redditiSezII = "RC00900100000001"; // Campo codice reddito totale sezione II

        // Variabili ausiliarie
        long redditiSezI = 0;
        // Running sums kept across every module and row. Each of pens, lavoriSocUtili,
        // frontalieri, campioneDip and campionePens takes the column 003 income of one type code
        // only.
        long redditiSezII = 0;
        long pens = 0;
        long lavoriSocUtili = 0;
        long frontalieri = 0;
        long campioneDip = 0;
        long campionePens = 0;

        long calcolato;

        // Indici e codici di lavoro
        int indmod, indriga;
        String modulo, codice, riga;

        // Inizializza campi
        inserisciCampo(codice_frontalieri, 0d);
        inserisciCampo(codice_campione, 0d);
        inserisciCampo(codice_redditiLavSoc, 0d);
        inserisciCampo(codice_redditiSezI, 0d);
        inserisciCampo(codice_redditiSezII, 0d);

        // Cicla sui moduli
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            // The module number becomes the last 8 characters of every key built in this loop.
            modulo = Util.formNum(8, indmod);

            // Cicla sulle righe del quadro
            for (indriga = 1; indriga <= 3; indriga++) {

                riga = Util.formNum(3, indriga);

                // Rows missing from this module add nothing and raise no diagnostics.
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                    //Segnala WARNING in caso di reddito assente
                    if (D(quadro + riga + "003" + modulo) == 0d)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "003" + modulo, "", "");
                    //Segnala BLOCCANTE NO BP in caso di tipo redditi assente
                    else if (!doc.dich.esisteCampo(quadro, riga, "001", modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "", "");
                    // Types 2, 3 and 4 also need column 002, so its absence raises 1016 at
                    // CONFERMA level. Because of the else-if above, a missing type in column 001
                    // is only reported when the column 003 income is nonzero.
                    if (!doc.dich.esisteCampo(quadro, riga, "002", modulo) &&
                            (I(quadro + riga + "001" + modulo) == 2 || I(quadro + riga + "001" + modulo) == 3 ||
                             I(quadro + riga + "001" + modulo) == 4))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");

                    if (I(quadro + riga + "001" + modulo) == 1)
                        pens += L(quadro + riga + "003" + modulo);
                    else if (I(quadro + riga + "001" + modulo) == 3)
                        lavoriSocUtili += L(quadro + riga + "003" + modulo);
                    else if (I(quadro + riga + "001" + modulo) == 4)
                        frontalieri += L(quadro + riga + "003" + modulo);
                    else if (I(quadro + riga + "001" + modulo) == 5)
                        campioneDip += L(quadro + riga + "003" + modulo);
                    else if (I(quadro + riga + "001" + modulo) == 6)
                        campionePens += L(quadro + riga + "003" + modulo);

                    // Every present row counts here whatever its type, so the exclusions are
                    // subtracted later rather than skipped.
                    redditiSezI += L(quadro + riga + "003" + modulo);

                }

            } // ciclo sulle righe


            // Cicla sulle righe della sezione II
            for (indriga = 7; indriga <= 8; indriga++) {

                riga = Util.formNum(3, indriga);

                // Section II rows keep their income in column 002, not 003.
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)) {

                    //Segnala WARNING in caso di reddito assente
                    if (D(quadro + riga + "002" + modulo) == 0d)
                        DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "002" + modulo, "", "");

                    redditiSezII += L(quadro + riga + "002" + modulo);

                }

            } // ciclo sulle righe

        } // ciclo sui moduli

        // Pensions are removed, but border-worker and Campione employment income stay in. For
        // example, with 30000 in section I, 10000 in pensions and 2000 in Campione pensions,
        // lavDip is 18000.
        long lavDip = redditiSezI - pens - campionePens;     // Redditi da lavoro dipendente

        // Se il contribuente non ha redditi da lavoro dipendente ma il campo RC001 e' compilato,
        // emette segnDiag Conferma (cod. 4088)
        if (lavDip == 0 && D("RC00100000000001") > 0d)
            DIA(d.getInf().CONFERMA, "4088", "RC00100000000001", "", "");

        // Compila e controlla frontalieri
        calcolato = Math.min(frontalieri, MAX_FRONTALIERI);
        inserisciCampo(codice_frontalieri, calcolato);
        // Diagnostic 1027 passes the field's stored value together with the cap.
        if (L(codice_frontalieri) > MAX_FRONTALIERI)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_frontalieri, S(codice_frontalieri), MAX_FRONTALIERI);
        controllaUguaglianza(codice_frontalieri, calcolato, d.getInf().CONFERMA);
        // Border-worker income was found in the rows, yet the exclusion field is zero.
        if (D(codice_frontalieri) == 0d && frontalieri != 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "4199", codice_frontalieri, S(codice_frontalieri));

        // Compila e controlla Campione
        calcolato = Math.min(campioneDip + campionePens, MAX_CAMPIONE);
        // One cap covers both Campione types together. For example, 5000 + 3000 = 8000 is written
        // as 6700.
        inserisciCampo(codice_campione, calcolato);
        if (L(codice_campione) > MAX_CAMPIONE)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice_campione, S(codice_campione), MAX_CAMPIONE);
        controllaUguaglianza(codice_campione, calcolato, d.getInf().CONFERMA);

        // Compila e controlla lavori socialmente utili
        inserisciCampo(codice_redditiLavSoc, lavoriSocUtili);
        controllaUguaglianza(codice_redditiLavSoc, lavoriSocUtili, d.getInf().CONFERMA);

        // Somma le parti
        calcolato = redditiSezI - L(codice_frontalieri) - L(codice_campione);
        if (calcolato < 0)
            calcolato = 0;  // E' incoerente comunque
        inserisciCampo(codice_redditiSezI, calcolato);
        if (D(codice_redditiSezI) != calcolato)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice_redditiSezI, S(codice_redditiSezI), calcolato);
        if (D(codice_redditiLavSoc) > D(codice_redditiSezI))
            DIA(d.getInf().WARNING_CONTROLLI, "4385", codice_redditiLavSoc, S(codice_redditiLavSoc), calcolato);

        // Controlla coerenza periodo lavoro dipendente
        if (lavDip > 0 && D("RC00600100000001") == 0d)
            DIA(4, "4094", "RC00600100000001", "", "");
        // RC006 column 1 holds employment days and column 2 pension days. Pension days are
        // required when there is pension income and employment days are under 365.
        if ((pens + campionePens) > 0 && D("RC00600100000001") < 365d && D("RC00600200000001") == 0d)
            DIA(4, "4095", "RC00600200000001", "", "");
        if (lavDip == 0 && D("RC00600100000001") > 0d)
            DIA(d.getInf().CONFERMA, "4096", "RC00600100000001", "", "");
        if ((pens + campionePens) == 0 && D("RC00600200000001") > 0d)
            DIA(d.getInf().CONFERMA, "4097", "RC00600200000001", "", "");

        // Controlla coerenza totale giorni lavorati
        if (D("RC00600100000001") + D("RC00600200000001") > 365)
            DIA(d.getInf().BLOCCANTE_NO_BP, "4093", "RC00600100000001", "", "");

        // Compila reddito sezione II
        inserisciCampo(codice_redditiSezII, redditiSezII);
        // The section II total is a plain sum with no cap or exclusion.
        if (D(codice_redditiSezII) != redditiSezII)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice_redditiSezII, S(codice_redditiSezII), redditiSezII);

        // reddito = TOTALE REDDITI (colonna 1)
        long reddito = redditiSezI + redditiSezII;

        // Controlli in assistenza
        if (d.getInf().ASSISTENZA) {
            // These checks run only when ASSISTENZA is set: deductions are required when there is
            // income or socially useful work.
            if (reddito > 0 && D(quadro + "010001" + "00000001") == 0d) DIA(4, "1016", "RC01000100000001", "", "");
            if (reddito > 0 && D(quadro + "010002" + "00000001") == 0d) DIA(4, "1016", quadro + "010002" + "00000001", "", "");
            if (D(codice_redditiLavSoc) > 0 && D(quadro + "011001" + "00000001") == 0d) DIA(4, "1016", quadro + "011001" + "00000001", "", "");
            if (D(codice_redditiLavSoc) > 0 && D(quadro + "012001" + "00000001") == 0d) DIA(4, "1016", quadro + "012001" + "00000001", "", "");
        }

        // Se RC001 vale 1 o 2 moltiplica per dieci il totale (colonna 1)
        if (L("RC00100000000001") == 1 || L("RC00100000000001") == 2) reddito = reddito * 10;

        // reddito may have been multiplied by ten just above. For example, an income of 2000 with
        // RC001 set to 1 becomes 20000, so a column 1 value of 25000 gives 4373. Each of the
        // columns 001–005 of row 010 gets the same pair of checks: one for a value with no income,
        // and 4373 for a value above the income.
        codice = quadro + "010001" + "00000001";
        if (D(codice) > 0d && reddito == 0) DIA(d.getInf().CONFERMA, "4353", codice, "", "");
        if (D(codice) > reddito && reddito > 0) DIA(d.getInf().CONFERMA, "4373", codice, "", "");
        // Column 1 below RC004 column 011 gives 4216, with both amounts passed along.
        if (D(codice) < L("RC00401100000001")) DIA(d.getInf().CONFERMA, "4216", codice, S(codice), L("RC00401100000001"));

        codice = quadro + "010002" + "00000001";
        if (D(codice) > 0d && reddito == 0) DIA(d.getInf().CONFERMA, "4354", codice, "", "");
        if (D(codice) > reddito && reddito > 0) DIA(d.getInf().CONFERMA, "4373", codice, "", "");

        codice = quadro + "010003" + "00000001";
        if (D(codice) > 0d && reddito == 0) DIA(d.getInf().CONFERMA, "4352", codice, "", "");
        if (D(codice) > reddito && reddito > 0) DIA(d.getInf().CONFERMA, "4373", codice, "", "");

        codice = quadro + "010004" + "00000001";
        if (D(codice) > 0d && reddito == 0) DIA(d.getInf().CONFERMA, "4355", codice, "", "");
        if (D(codice) > reddito && reddito > 0) DIA(d.getInf().CONFERMA, "4373", codice, "", "");

        codice = quadro + "010005" + "00000001";
        if (D(codice) > 0d && reddito == 0) DIA(d.getInf().CONFERMA, "4352", codice, "", "");
        if (D(codice) > reddito && reddito > 0) DIA(d.getInf().CONFERMA, "4373", codice, "", "");


        // Altre deduzioni
        codice = quadro + "011001" + "00000001";
        // The RC011 deduction is checked against the socially useful work total: 4419 when that
        // total is zero, and warning 4405 when the deduction exceeds it.
        if (D(codice) > 0d && D(codice_redditiLavSoc) == 0d) DIA(d.getInf().CONFERMA, "4419", codice, "", "");
        if (D(codice) > D(codice_redditiLavSoc) && D(codice_redditiLavSoc) > 0d) DIA(d.getInf().WARNING_CONTROLLI, "4405", codice, "", "");

        codice = quadro + "012001" + "00000001";
        // Same pattern for RC012, using codes 4384 and 4373.
        if (D(codice) > 0d && D(codice_redditiLavSoc) == 0d) DIA(d.getInf().CONFERMA, "4384", codice, "", "");
        if (D(codice) > D(codice_redditiLavSoc) && D(codice_redditiLavSoc) > 0d) DIA(d.getInf().WARNING_CONTROLLI, "4373", codice, "", "");

        // Liquida componente aggiuntiva del Bonus Irpef
        (new BonusIrpef(d, doc, quadro, 14)).liquida();

        // Controlla rigo 15 in assenza di redditi
        String rigoContributo = Util.formNum(3, 15);
        // This runs after row 14 has gone through BonusIrpef. Row 15 is only looked at in module
        // 00000001. The multiplication by ten cannot turn a zero income into a nonzero one, so the
        // test here matches the unscaled total.
        if (doc.esisteQuadroRigaModello(quadro, rigoContributo, "00000001") && reddito == 0)
            DIA(d.getInf().CONFERMA,"4355",quadro + rigoContributo + "00000001","","");
    }

    /**
     * The constructor hands "RC" and quadroDaLiquidare to Quadro, where they set up the section
     * the calculation reads.
     */
    public QuadroRC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RC", quadroDaLiquidare);
    }

}
