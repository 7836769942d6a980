/*
 * Checks and recomputes the RM section of the return, module by module. preliquidaComponente
 * zeroes the module-1 totals of rows 014, 015 and 018 and removes a set of row/column fields.
 * liquidaComponente then loops over every module, checks field presence and cross-field limits,
 * recomputes derived columns and adds amounts into separate-taxation, ordinary-taxation and
 * CFC-tax totals. After the loop those totals are written to module 1, followed by the
 * single-module rows 028 to 037. Row 025 of each module goes to liquidaTFR, and rows 024 and 032
 * pass their net amount to SezioneImpostaDebitoCredito to split it into debt and credit columns.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Information;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRPF2020.dati.DatiComuniIrpef;
import it.zallavo.entrate.sco.modRPF2020.frontespizio.DatiFrontespizio;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.sco.modRedditi2020.SezioneRivalutazioneTerreni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Field codes follow the same pattern as the RL section: quadro, a 3-character row, a 3-character
 * column and an 8-digit module. Each recomputed value is passed to inserisciCampo and then
 * compared with what the field reads back through D or L, and a mismatch is reported through DIA
 * at the severity chosen for that check.
 */
public class QuadroRM extends Quadro {
    @Override
    protected void preliquidaComponente() {
        // These zeroes cover the module-1 totals that liquidaComponente writes only after its
        // module loop: 014 columns 001 and 004, 015 columns 001 and 002, and 018 columns 001, 005
        // and 006.
        inserisciCampo("RM01400100000001", 0.0);
        inserisciCampo("RM01400400000001", 0.0);
        inserisciCampo("RM01500100000001", 0.0);
        inserisciCampo("RM01500200000001", 0.0);
        inserisciCampo("RM01800100000001", 0.0);
        inserisciCampo("RM01800500000001", 0.0);
        inserisciCampo("RM01800600000001", 0.0);

        // Removes specific columns of rows 020 to 037. Several of them, such as 024005, 024007,
        // 024008, 032002, 032007, 032008 and 037004, are written later by liquidaComponente or by
        // the sections it calls.
        doc.dich.eliminaQuadroRigaColonna(quadro, "020", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "021", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "022", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "024", "005");
        doc.dich.eliminaQuadroRigaColonna(quadro, "024", "007");
        doc.dich.eliminaQuadroRigaColonna(quadro, "024", "008");
        doc.dich.eliminaQuadroRigaColonna(quadro, "030", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "030", "007");
        doc.dich.eliminaQuadroRigaColonna(quadro, "031", "004");
        doc.dich.eliminaQuadroRigaColonna(quadro, "031", "007");
        doc.dich.eliminaQuadroRigaColonna(quadro, "032", "002");
        doc.dich.eliminaQuadroRigaColonna(quadro, "032", "007");
        doc.dich.eliminaQuadroRigaColonna(quadro, "032", "008");
        doc.dich.eliminaQuadroRigaColonna(quadro, "037", "004");
    }

    /**
     * Order matters here. The module loop must finish before rows 014, 015 and 018 are written,
     * because those rows hold sums over all modules. Row 014 column 001 is read back to compute
     * column 004. Row 032 column 002 is written before it is split into the two advances of row
     * 033.
     */
    @Override
    protected void liquidaComponente() {
        // Totals over every module; rows 014, 015 and 018 of module 1 are written from them after
        // the loop.
        double comodo = 0;

        // Sum of the read-back 017006 values of every module that has row 017. It is written to
        // 018001 after the loop.
        long impostaDovutaCFC = 0;
        // Each row adds its amount to at most one of these totals, and the flag columns it checks
        // differ from row to row. A row whose flags select neither total adds nothing.
        double reddito_tass_sep = 0, reddito_tass_ord=0;
        double ritenute_tass_ord = 0;
        String codice, riga;
        // Util.formNum(8, indmod) pads the module number to eight digits, so module 3 becomes
        // "00000003".
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modulo = Util.formNum(8, indmod);
            // Reset for each module so that a module without row 017 still contributes 0 to the
            // total.
            inserisciCampo(quadro + "017003" + modulo, 0.0);
            inserisciCampo(quadro + "017006" + modulo, 0.0);

            // Rows 001 and 002 need columns 001 to 004. A missing one asks only for confirmation,
            // while column 003 exceeding 004 and column 005 exceeding 006 are blocking.
            for (int indriga = 1; indriga <= 2; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");
                    if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "004" + modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4351", quadro + riga + "004" + modulo, "", "");
                    if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "006" + modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4352", quadro + riga + "006" + modulo, "", "");
                    // These two comparisons cross the column pairs checked just above. They run at
                    // confirmation level and are reported on the larger column.
                    if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "003" + modulo))
                        DIA(d.getInf().CONFERMA, "4002", quadro + riga + "005" + modulo, "", "");
                    if (L(quadro + riga + "006" + modulo) > L(quadro + riga + "004" + modulo))
                        DIA(d.getInf().CONFERMA, "4002", quadro + riga + "006" + modulo, "", "");

                    // Rows 001-002: income goes to separate taxation only when neither column 006
                    // nor 007 is filled; a filled 007 moves it, with its withholdings, to ordinary
                    // taxation.
                    if (!doc.dich.esisteCampo(quadro + riga + "006" + modulo) && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
                        reddito_tass_sep += L(quadro + riga + "003" + modulo);
                    // When column 006 is filled but 007 is empty, the amount goes to neither
                    // total. A filled 007 sends both the income in 003 and the withholdings in 005
                    // to the ordinary totals.
                    if (doc.dich.esisteCampo(quadro + riga + "007" + modulo)) {
                        reddito_tass_ord += L(quadro + riga + "003" + modulo);
                        ritenute_tass_ord += L(quadro + riga + "005" + modulo);
                    }
                }
            }
            // Rows 003 to 007 follow the same pattern, shifted one column left: 004 holds
            // withholdings, 004 and 005 are the flags, and a "C" code in column 001 makes column
            // 003 optional.
            for (int indriga = 3; indriga <= 7; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo) && !S(quadro + riga + "001" + modulo).equals("C"))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
                    if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo))
                        DIA(4, "4002", quadro + riga + "004" + modulo, "", "");
                    // As with rows 001 and 002, a filled 004 with an empty 005 leaves the amount
                    // out of both totals.
                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                        reddito_tass_sep += L(quadro + riga + "003" + modulo);
                    if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {
                        reddito_tass_ord += L(quadro + riga + "003" + modulo);
                        ritenute_tass_ord += L(quadro + riga + "004" + modulo);
                    }
                }
            }
            // Row 008 has no withholdings column, so column 004 alone chooses between separate and
            // ordinary taxation.
            if (doc.dich.esisteQuadroRigaModello(quadro + "008" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "008001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "008001" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + "008002" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "008002" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + "008003" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "008003" + modulo, "", "");
                // A filled column 004 moves the amount from separate to ordinary taxation.
                if (!doc.dich.esisteCampo(quadro + "008004" + modulo)) reddito_tass_sep += L(quadro + "008003" + modulo);
                else reddito_tass_ord += L(quadro + "008003" + modulo);
            }
            // Row 009 keeps its amount in column 001 and uses column 002 as the flag. riga is set
            // here because the flag and amount lookups below build their codes from it.
            riga = "009";
            if (doc.dich.esisteQuadroRigaModello(quadro + "009" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "009001" + modulo))
                    DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + "009001" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                    reddito_tass_sep += L(quadro + riga + "001" + modulo);
                else
                    reddito_tass_ord += L(quadro + riga + "001" + modulo);
            }
            // Rows 010 and 011: column 003 may not exceed the income in column 002 (blocking), and
            // column 004 exceeding it asks only for confirmation.
            for (int indriga = 10; indriga <= 11; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                        DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "002" + modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4353", quadro + riga + "003" + modulo, "", "");
                    if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "002" + modulo))
                        DIA(d.getInf().CONFERMA, "4002", quadro + riga + "004" + modulo, "", "");

                    // The taxable part is column 2 minus column 3, floored at 0, but ordinary
                    // taxation below uses column 2 in full.
                    comodo = L(quadro + riga + "002" + modulo) - L(quadro + riga + "003" + modulo);
                    if (comodo < 0) {
                        comodo = 0;
                    }

                    // Example: 002 = 1000 and 003 = 300 add 700 to separate taxation when 004 and
                    // 005 are both empty. A filled 005 instead adds the full 1000 to ordinary
                    // taxation, together with 004 as withholdings.
                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                        reddito_tass_sep += comodo;
                    if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)) {
                        reddito_tass_ord += L(quadro + riga + "002" + modulo);
                        ritenute_tass_ord += L(quadro + riga + "004" + modulo);
                    }
                }
            }

            // Row 012 carries a code in column 001. Code "L" makes column 002 optional and asks
            // for confirmation when 002 is filled anyway.
            if (doc.dich.esisteQuadroRigaModello(quadro + "012" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "012001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "012001" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + "012002" + modulo) && !S(quadro + "012001" + modulo).equals("L"))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "012002" + modulo, "", "");
                if (doc.dich.esisteCampo(quadro + "012002" + modulo) && S(quadro + "012001" + modulo).equals("L"))
                    DIA(d.getInf().CONFERMA, "4355", quadro + "012002" + modulo, S(quadro + "012002" + modulo), "");
                if (!doc.dich.esisteCampo(quadro + "012003" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "012003" + modulo, "", "");
                // Column 004 is needed unless column 007 is filled, because only the
                // separate-taxation computation below uses it.
                if (!doc.dich.esisteCampo(quadro + "012004" + modulo) && !doc.dich.esisteCampo(quadro + "012007" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "012004" + modulo, "", "");

                comodo = 0;
                if (!doc.dich.esisteCampo(quadro + "012007" + modulo)) {
                    // Expected tax is percentage times base minus column 005, rounded and floored
                    // at 0; skipped when the ordinary-taxation flag in 012007 is filled.
                    comodo = Math.round(D(quadro + "012003" + modulo) * D(quadro + "012004" + modulo) / 100 - D(quadro + "012005" + modulo));
                    // Example: base 10000 in 003 at 26 in 004, with 500 in 005, gives 2600 - 500 =
                    // 2100. A negative result is stored as 0.
                    if (comodo < 0) comodo = 0;
                    inserisciCampo(quadro + "012006" + modulo, comodo);
                    if (Math.abs(D(quadro + "012006" + modulo) - comodo) > 1)
                        DIA(d.getInf().CONFERMA, "1018", quadro + "012006" + modulo, S(quadro + "012006" + modulo), comodo);
                }
                // A filled 007 together with code "A" or "H" in column 001 is blocking. Even then,
                // a filled 007 still adds the base in 003 to ordinary taxation on the next check.
                if (doc.dich.esisteCampo(quadro + "012007" + modulo) && (S(quadro + "012001" + modulo).equals("A") || S(quadro + "012001" + modulo).equals("H")))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4356", quadro + "012007" + modulo, S(quadro + "012007" + modulo), "");
                if (doc.dich.esisteCampo(quadro + "012007" + modulo))
                    reddito_tass_ord += L(quadro + "012003" + modulo);
            }
            if (doc.dich.esisteQuadroRigaModello(quadro + "013" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "013001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "013001" + modulo, "", "");

                // l'imposta e' accettata se corrisponde a una delle aliquote 12,5%, 20% o 26%
                comodo = Math.round(D(quadro + "013001" + modulo) * 0.125);
                double comodo2 = Math.round(D(quadro + "013001" + modulo) * 0.20);
                double comodo3 = Math.round(D(quadro + "013001" + modulo) * 0.26);

                // A mismatch is reported only when column 002 is more than 1 away from all three
                // candidates, and the 12.5% figure is the one shown. Example: 1000 gives 125, 200
                // and 260, so a declared 200 passes.
                if (Math.abs(D(quadro + "013002" + modulo) - comodo) > 1 && Math.abs(D(quadro + "013002" + modulo) - comodo2) > 1 && Math.abs(D(quadro + "013002" + modulo) - comodo3) > 1)
                    DIA(d.getInf().CONFERMA, "1018", quadro + "013002" + modulo, S(quadro + "013002" + modulo), comodo);
            }
            // Row 016 only warns when column 002 exceeds column 001. It adds nothing to any total.
            if (doc.dich.esisteQuadroRigaModello(quadro + "016" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "016001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "016001" + modulo, "", "");
                if (D(quadro + "016002" + modulo) > D(quadro + "016001" + modulo))
                    DIA(d.getInf().WARNING_CONTROLLI, "1415", quadro + "016002" + modulo, "", "");
            }

            // Row 017 reads its rate from module 1 of RN rows 004 and 005, so every module's row
            // 017 uses the same computed rate.
            if (doc.dich.esisteQuadroRigaModello(quadro + "017" + modulo)) {
                if (!doc.dich.esisteCampo(quadro + "017001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "017001" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + "017002" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + "017002" + modulo, "", "");

                // aliquota media ricavata dal quadro RN, non inferiore al 24%
                double imponibile = D("RN00400100000001");
                double lorda = D("RN00500100000001");
                double aliquota = 0;
                // A taxable income of zero leaves the rate at 0, which is then raised to 24.
                // Example: 9000 tax on 30000 income gives 30%.
                if (imponibile > 0)
                    aliquota = lorda / imponibile * 100;
                aliquota = Math.max(24, aliquota);
                // The rate is rounded to two decimals before it is stored and compared, so 30.456
                // becomes 30.46.
                aliquota = Util.arrotondaDecimali(aliquota, 2);
                inserisciCampo(quadro + "017003" + modulo, Util.format(aliquota));
                // After insertion the value is normally at least 24, so the first branch fires
                // only when the declared value is below 24.
                if (D(quadro + "017003" + modulo) < 24)
                    DIA(d.getInf().CONFERMA, "1012", quadro + "017003" + modulo, S(quadro + "017003" + modulo), aliquota);
                else if (Math.abs(D(quadro + "017003" + modulo) - aliquota) > 1)
                    DIA(d.getInf().CONFERMA, "1018", quadro + "017003" + modulo, S(quadro + "017003" + modulo), aliquota);

                // The tax uses the rate read back from 017003, not the local aliquota. Example:
                // 10000 in 017002 at 24 gives 2400, compared with a tolerance of 1.
                comodo = D(quadro + "017002" + modulo) * D(quadro + "017003" + modulo) / 100;
                inserisciCampo(quadro + "017004" + modulo, comodo);
                if (Math.abs(D(quadro + "017004" + modulo) - comodo) > 1)
                    DIA(d.getInf().CONFERMA, "1018", quadro + "017004" + modulo, S(quadro + "017004" + modulo), comodo);
                // Column 005 exceeding the recomputed tax is blocking. The amount shown in the
                // message is the read-back 017004.
                if (D(quadro + "017005" + modulo) > D(quadro + "017004" + modulo))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + "017005" + modulo, S(quadro + "017005" + modulo), D(quadro + "017004" + modulo));
                // Declared columns are re-read, so a declared 017004 is used, not the recomputed
                // one.
                comodo = D(quadro + "017004" + modulo) - D(quadro + "017005" + modulo);

                if (comodo < 0) comodo = 0;
                inserisciCampo(quadro + "017006" + modulo, comodo);
                if (D(quadro + "017006" + modulo) != comodo)
                    DIA(d.getInf().CONFERMA, "1018", quadro + "017006" + modulo, S(quadro + "017006" + modulo), comodo);

                // The read-back 017006, not comodo, goes into the CFC total.
                impostaDovutaCFC += L(quadro + "017006" + modulo);
            }
            // rcAppo applies only to the check on whether the quadro named in A01 exists. The
            // missing-A01 check and the column checks below stay blocking.
            riga = "023";
            // Help-desk mode lowers the severity of the "referenced section absent" check to 4.
            int rcAppo = d.getInf().BLOCCANTE_NO_BP;
            if (d.getInf().ASSISTENZA) rcAppo = 4;
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                // Column A01 holds a quadro code, and doc.esisteQuadro tests whether that quadro
                // is present in the document.
                codice = quadro + riga + "A01" + modulo;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                else if (!doc.esisteQuadro(S(codice)))
                    DIA(rcAppo, "4354", codice, S(codice), "");

                // Columns 003 and 004 of row 023 are exclusive. Column 003 is also blocking when
                // A01 is "RM" and B01 is 25, 26 or 27.
                codice = quadro + riga + "003" + modulo;
                if (doc.dich.esisteCampo(codice)) {
                    if (doc.dich.esisteCampo(quadro + riga + "004" + modulo))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4362", codice, "", "");
                    if (S(quadro + riga + "A01" + modulo).equals("RM") && (L(quadro + riga + "B01" + modulo) == 25 || L(quadro + riga + "B01" + modulo) == 26 || L(quadro + riga + "B01" + modulo) == 27))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4363", codice, "", "");
                }
            }
            // Row 024 requires columns 001 to 003. Column 005 is 002 times the percentage in 004,
            // divided by 100, for example 2000 at 20 gives 400, checked with a tolerance of 1.
            riga = "024";
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                codice = quadro + riga + "001" + modulo;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                codice = quadro + riga + "002" + modulo;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
                codice = quadro + riga + "003" + modulo;
                if (!doc.dich.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");

                codice = quadro + riga + "005" + modulo;
                comodo = D(quadro + riga + "002" + modulo) * D(quadro + riga + "004" + modulo) / 100;
                inserisciCampo(codice, comodo);
                if (Math.abs(D(codice) - comodo) > 1)
                    DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

                // A positive difference is a debt and a negative one a credit; the section splits
                // it into columns 007 and 008.
                comodo = L(quadro + riga + "005" + modulo) - L(quadro + riga + "006" + modulo);

                // The net amount is built from L reads, so the column 005 used here is the
                // read-back value, not the unrounded comodo above.
                Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "007" + modulo, quadro + riga + "008" + modulo, (long) comodo);
                sez.liquida();
            }
            // Only modules that actually contain row 025 are passed to liquidaTFR, one call per
            // module.
            if (doc.dich.esisteQuadroRigaModello(quadro + "025" + modulo))
                liquidaTFR(modulo);
            // Row 026 exists only in the first module, hence the fixed module number.
            if (indmod == 1) {
                riga = "026";
                codice = quadro + riga + "002" + "00000001";
                // The column 002 check applies only outside corrective or supplementary returns.
                // In such a return column 002 is accepted without this check.
                if (!DatiFrontespizio.isCorrettivaIntegrativa(doc))
                    if (doc.dich.esisteCampo(codice))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4710", codice, S(codice), "");
                // 20% of column 001 minus what was already paid, floored at 0.
                comodo = Math.round(D(quadro + riga + "001" + "00000001") * 0.20) -
                        L(quadro + riga + "002" + "00000001");
                // Example: 5000 in column 001 gives 1000, minus 300 already paid in 002, so 700
                // goes to column 004. A result below zero is stored as 0.
                if (comodo < 0) comodo = 0;
                inserisciCampo(quadro + riga + "004" + "00000001", comodo);
                if (Math.abs(D(quadro + riga + "004" + "00000001") - comodo) > 1)
                    DIA(d.getInf().CONFERMA, "1018", quadro + riga + "004" + modulo, S(quadro + riga + "004" + "00000001"), comodo);
            }

            riga = "027";
            // Zeroed first so that modules without row 027 leave 0 behind.
            inserisciCampo(quadro + riga + "004" + modulo, 0.0);
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                    DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                // Column 003 below column 002 is blocking. The tax in 004 is then 20% of 002
                // rounded, for example 1234 gives 246.8 and is stored as 247.
                if (D(quadro + riga + "003" + modulo) < D(quadro + riga + "002" + modulo))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4364", quadro + riga + "003" + modulo, "", "");

                comodo = Math.round(D(quadro + riga + "002" + modulo) * 0.20);
                inserisciCampo(quadro + riga + "004" + modulo, comodo);
                if (Math.abs(D(quadro + riga + "004" + modulo) - comodo) > 1) DIA(d.getInf().CONFERMA, "1018", quadro + riga + "004" + modulo, S(quadro + riga + "004" + modulo), comodo);
            }
        }//for

        // Written after the loop because it holds the sum over all modules.
        inserisciCampo(quadro + "014001" + "00000001", reddito_tass_sep);
        // Row 014 column 001 is compared at confirmation level only, even though it is the sum
        // built during the loop.
        if (L(quadro + "014001" + "00000001") != reddito_tass_sep)
            DIA(d.getInf().CONFERMA, "1018", quadro + "014001" + "00000001", S(quadro + "014001" + "00000001"), reddito_tass_sep);

        codice = quadro + "014002" + "00000001";
        // Column 002 is allowed only in corrective or supplementary returns.
        if (!DatiFrontespizio.isCorrettivaIntegrativa(doc))
            if (doc.dich.esisteCampo(codice))
                DIA(d.getInf().BLOCCANTE_NO_BP, "4710", codice, S(codice), "");
        // Uses the read-back 014001. Example: 10000 gives 2000, minus 500 in 002 and 300 in 003,
        // leaving 1200 for column 004. A negative result becomes 0.
        comodo = Math.round(L(quadro + "014001" + "00000001") * 0.20) -
                L(quadro + "014002" + "00000001") -
                L(quadro + "014003" + "00000001");
        if (comodo < 0) comodo = 0;
        inserisciCampo(quadro + "014004" + "00000001", comodo);
        if (L(quadro + "014004" + "00000001") != comodo)
            DIA(d.getInf().CONFERMA, "1018", quadro + "014004" + "00000001", S(quadro + "014004" + "00000001"), comodo);

        // Both ordinary totals are written first and then compared separately, so each mismatch is
        // reported on its own column.
        inserisciCampo(quadro + "015001" + "00000001", reddito_tass_ord);
        inserisciCampo(quadro + "015002" + "00000001", ritenute_tass_ord);
        if (L(quadro + "015001" + "00000001") != reddito_tass_ord)
            DIA(d.getInf().CONFERMA, "1018", quadro + "015001" + "00000001", S(quadro + "015001" + "00000001"), reddito_tass_ord);
        if (L(quadro + "015002" + "00000001") != ritenute_tass_ord)
            DIA(d.getInf().CONFERMA, "1018", quadro + "015002" + "00000001", S(quadro + "015002" + "00000001"), ritenute_tass_ord);

        inserisciCampo(quadro + "018001" + "00000001", impostaDovutaCFC);
        if (D(quadro + "018001" + "00000001") != impostaDovutaCFC)
            DIA(d.getInf().CONFERMA, "1018", quadro + "018001" + "00000001", S(quadro + "018001" + "00000001"), impostaDovutaCFC);
        double credito = 0, debito = 0;
        // Net of columns 001 and 003 minus columns 002 and 004; a positive result is a debt,
        // otherwise its absolute value is a credit, and exactly zero gives 0 for both.
        comodo = D(quadro + "018001" + "00000001") - D(quadro + "018002" + "00000001") + D(quadro + "018003" + "00000001") - D(quadro + "018004" + "00000001");
        if (comodo > 0)
            debito = comodo;
        else
            credito = Math.abs(comodo);
        // Both columns are written on every run, and one of them is 0. A net of 150 gives debit
        // 150 and credit 0, and a net of -150 gives debit 0 and credit 150.
        inserisciCampo(quadro + "018005" + "00000001", debito);
        inserisciCampo(quadro + "018006" + "00000001", credito);
        if (D(quadro + "018005" + "00000001") != debito) DIA(d.getInf().CONFERMA, "1018", quadro + "018005" + "00000001", S(quadro + "018005" + "00000001"), debito);
        if (D(quadro + "018006" + "00000001") != credito) DIA(d.getInf().CONFERMA, "1018", quadro + "018006" + "00000001", S(quadro + "018006" + "00000001"), credito);

        //RIVALUTAZIONE DEI TERRENI
        Sezione sez = new SezioneRivalutazioneTerreni(d, doc, quadro, getNumMaxMod(), 20, 22);
        // Runs after row 018 is complete and before the single-module rows 028 to 037, which are
        // all read from module 1.
        sez.liquida();

        riga = "028";
        codice = quadro + riga + "006" + "00000001";

        // Row 028 column 006 is the sum of columns 003 and 005, and a mismatch is blocking.
        comodo = D(quadro + riga + "003" + "00000001") + D(quadro + riga + "005" + "00000001");
        //Controllo bloccante
        inserisciCampo(codice, comodo);
        if (D(codice) != comodo)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

        riga = "029";
        codice = quadro + riga + "005" + "00000001";
        // Row 029 column 005 is 003 minus 004, floored at 0 and checked only for confirmation. For
        // example, 300 minus 500 stores 0.
        comodo = D(quadro + riga + "003" + "00000001") - D(quadro + riga + "004" + "00000001");
        if (comodo < 0) comodo = 0;
        inserisciCampo(codice, comodo);
        if (D(codice) != comodo)
            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);

        riga = "030";
        codice = quadro + riga + "002" + "00000001";
        // 20% of column 001, rounded. For example, 1234 gives 246.8 and 247 is stored.
        // controllaMoltiplicazione reports a difference as blocking.
        comodo = Math.round(L(quadro + riga + "001" + "00000001") * 0.2);
        //Controllo bloccante
        inserisciCampo(quadro + riga + "002" + "00000001", comodo);
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        codice = quadro + riga + "003" + "00000001";
        // Column 003 of row 030 may not exceed its column 001.
        if (L(codice) > L(quadro + riga + "001" + "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, S(codice));

        riga = "031";
        codice = quadro + riga + "002" + "00000001";
        // Same pattern at 23%. For example, 1000 gives 230.
        comodo = Math.round(L(quadro + riga + "001" + "00000001") * 0.23);
        //Controllo bloccante
        inserisciCampo(quadro + riga + "002" + "00000001", comodo);
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);

        riga = "032";
        codice = quadro + riga + "002" + "00000001";
        // Same pattern at 15%. For example, 1000 gives 150. This column 002 also drives the
        // advance split below.
        comodo = Math.round(L(quadro + riga + "001" + "00000001") * 0.15);
        //Controllo bloccante
        inserisciCampo(quadro + riga + "002" + "00000001", comodo);
        controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        codice = quadro + riga + "006" + "00000001";
        if (D(codice) > D(quadro + riga + "005" + "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4713", codice.substring(0, 8), "");

        // Column 006 is allowed only when B24 is filled.
        if (L(codice) > 0 && I("B24") == 0)
            DIA(d.getInf().BLOCCANTE_NO_BP, "3042", codice, S(codice));

        // codice still points at 032006 after the checks above. The net is 002 - 003 + 004 - 005,
        // and the section places a positive result in 007 and a negative one in 008.
        comodo = L(quadro + riga + "002" + "00000001") -
                L(quadro + riga + "003" + "00000001") +
                L(quadro + riga + "004" + "00000001") -
                L(quadro + riga + "005" + "00000001");
        sez = new SezioneImpostaDebitoCredito(d, doc, quadro, quadro + riga + "007" + "00000001", quadro + riga + "008" + "00000001", (long) comodo);
        sez.liquida();

        double rigo_differenza = D(quadro + riga + "002" + "00000001");
        double acconto_I = 0;
        double acconto_II = 0;
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "RN");
        // ripartizione tra primo e secondo acconto
        if (L(quadro + riga + "002" + "00000001") > 51)
            if (rigo_differenza > 257.52) {
                // The split runs only when 032002 read as a whole number exceeds 51. Above 257.52
                // the first advance is the rounded share given by qn.getPerc() and the rest is the
                // second. Otherwise everything is the second advance. Example: 200 passes the
                // first test but not the second, so all 200 is the second advance. A value of 51
                // or less leaves both at 0.
                acconto_I = Math.round(rigo_differenza * qn.getPerc());
                acconto_II = rigo_differenza - acconto_I;
            } else
                acconto_II = rigo_differenza;

        // Stays at the lower severity once it is lowered for column 001, so column 002 inherits
        // it.
        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        riga = "033";
        codice = quadro + riga + "001" + "00000001";
        // When B182 equals 7 and the stored value is zero, the mismatch check drops to
        // confirmation.
        inserisciCampo(codice, acconto_I);
        if (I("B182") == 7 && L(codice) == 0)
            rcAppo = d.getInf().CONFERMA;
        controllaMoltiplicazione(codice, acconto_I, rcAppo);

        codice = quadro + riga + "002" + "00000001";
        inserisciCampo(codice, acconto_II);
        if (I("B182") == 7 && L(codice) == 0)
            rcAppo = d.getInf().CONFERMA;
        controllaMoltiplicazione(codice, acconto_II, rcAppo);
        // Rows 034 to 037 are checked only when doc.esisteSezione finds that range in the quadro.
        if (doc.esisteSezione(quadro, 34, 37)) {
            riga = "034";
            codice = quadro + riga + "002" + "00000001";
            // A year in column 002 below 2019 is blocking.
            if (L(codice) < 2019)
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
            codice = quadro + riga + "003" + "00000001";
            // Checks the land register code against residence as of 31 December of the year before
            // the current one.
            if (L(quadro + riga + "006" + "00000001") == 0 && !ComuniProvincia.esisteCodCatResidenzaItaliana(S(codice), (Integer.parseInt("20" + Information.ANNO_CORRENTE) - 1) * 10000 + 12 * 100 + 31)) {
                // The date is built as YYYYMMDD. For example, if ANNO_CORRENTE were "21", the
                // value would be 2020 * 10000 + 1231 = 20201231. The check runs only when 034006
                // is zero.
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codice, S(codice));
            }
            codice = quadro + riga + "004" + "00000001";
            // With 034006 at zero, either column 004 or column 005 must be present.
            if (L(quadro + riga + "006" + "00000001") == 0 && !doc.esisteCampo(codice) && !doc.esisteCampo(quadro + riga + "005" + "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");

            // le colonne 4 e 5 sono alternative
            if (doc.esisteCampo(codice) && doc.esisteCampo(quadro + riga + "005" + "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice, S(codice));

            riga = "036";
            // A zero in column 034006 makes rows 036 and 037 required.
            if (L(quadro + "034006" + "00000001") == 0) {
                codice = quadro + riga + "001" + "00000001";
                if (!doc.esisteCampo(codice))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
            }
            riga = "037";
            if (L(quadro + "034006" + "00000001") == 0) {
                for (int c = 1; c <= 3; c++) {
                    codice = quadro + riga + Util.formNum(3, c) + "00000001";
                    if (!doc.esisteCampo(codice))
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                }
            }
            codice = quadro + riga + "003" + "00000001";
            // Column 003 below column 002 is blocking, but only when 003 is present.
            if (doc.esisteCampo(codice) && L(codice) < L(quadro + riga + "002" + "00000001"))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1406", codice, S(codice));

            codice = quadro + riga + "004" + "00000001";
            // 7% of column 003 of row 037.
            comodo = Math.round(L(quadro + riga + "003" + "00000001") * 0.07);
            inserisciCampo(codice, comodo);
            // controllaMoltiplicazione treats a mismatch here as blocking. For example, 1000 in
            // column 003 gives 70.
            controllaMoltiplicazione(codice, comodo, d.getInf().BLOCCANTE_NO_BP);
        }
    }

    /*###############################################################
     * Constructor.
     */
    public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
        super(d, doc, "RM", quadroDaLiquidare);
    }

    /**
     * Checks row 025 of one module and recomputes its derived columns; columns 006-021 form the
     * first section and 022-040 the second, and a later column often reads a value this method has
     * just written.
     */
    private void liquidaTFR(String modulo) {
        // Row 025 for one module, with comodo reused as scratch for each derived column in turn.
        String riga = "025";
        double comodo = 0, comodo_1 = 0;
        // The tolerance changes as the method goes on: 4 for column 016, 0 or 1 for the
        // heir-scaled columns 021 and 038, and 0, 4 or 8 for column 035.
        int tolleranza = 1;
        // condizione is reused to pair the A11/B11 years and months with column 012, and later
        // A28/B28 with column 029.
        boolean condizione = false;
        boolean tempo_deter = false;
        boolean esisteSezioneI = false, esisteSezioneII = false;

        // A section counts as present when any one of its columns is filled. Each loop stops as
        // soon as it finds one.
        for (int i = 6; i <= 21; i++) {
            if (esisteSezioneI)
                break;
            if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo))
                esisteSezioneI = true;
        }
        for (int i = 22; i <= 40; i++) {
            if (esisteSezioneII)
                break;
            if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo))
                esisteSezioneII = true;
        }

        //Controllo presenza e validita' data inizio dei rapporti
        if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
        else {
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112" + d.getInf().getAnnoRiferimento()))
                DIA(16, "1015", quadro + riga + "001" + modulo, "", "");
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "31122000") && esisteSezioneI)//sez. I
                DIA(d.getInf().CONFERMA, "4371", quadro + riga + "001" + modulo, "", "");
        }

        //Controllo validita' data fine dei rapporti
        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "3112" + d.getInf().getAnnoRiferimento()))
                DIA(16, "1015", quadro + riga + "002" + modulo, "", "");
            else if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && !Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), S(quadro + riga + "002" + modulo)))
                DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + "002" + modulo, "", "");

            // Section II columns are only consistent with a relationship that ended after
            // 31/12/2000.
            if (Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122000") && esisteSezioneII)//sez. II
                DIA(d.getInf().CONFERMA, "4372", quadro + riga + "002" + modulo, "", "");
        } else if (S(quadro + riga + "008" + modulo).equals("B") || S(quadro + riga + "008" + modulo).equals("C") ||
                S(quadro + riga + "014" + modulo).equals("B") || S(quadro + riga + "014" + modulo).equals("C") ||
                S(quadro + riga + "024" + modulo).equals("B") || S(quadro + riga + "024" + modulo).equals("C") ||
                S(quadro + riga + "031" + modulo).equals("B") || S(quadro + riga + "031" + modulo).equals("C"))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");    //sez. II

        // Defaults to 16 so that when either date is missing the day count counts as more than 15
        // and the check below still asks for the A03/B03 duration.
        int giorni = 16;

        // The day count is used only when both dates read as nonzero numbers.
        if (L(quadro + riga + "001" + modulo) != 0 && L(quadro + riga + "002" + modulo) != 0)
            giorni = Util.countDays(S(quadro + riga + "001" + modulo), S(quadro + riga + "002" + modulo));

        // A03 and B03 hold years and months, as the month comparison below multiplies A03 by 12.
        if (!doc.dich.esisteCampo(quadro + riga + "A03" + modulo) && !doc.dich.esisteCampo(quadro + riga + "B03" + modulo) && giorni > 15)
            DIA(d.getInf().CONFERMA, "4373", quadro + riga + "A03" + modulo, "", "");

        // More than 45 in A03 only warns.
        if (D(quadro + riga + "A03" + modulo) > 45)
            DIA(d.getInf().WARNING_CONTROLLI, "1012", quadro + riga + "A03" + modulo, "", "");

        int data_inizio = 0, data_fine = 0;

        // A date that is not eight characters long falls back to 1950 for the year, so a missing
        // start date widens the allowed range rather than failing the parse.
        if (S(quadro + riga + "001" + modulo).length() == 8)
            data_inizio = Integer.parseInt(S(quadro + riga + "001" + modulo).substring(4, 8));
        else
            data_inizio = 1950;

        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
            if (S(quadro + riga + "002" + modulo).length() == 8)
                data_fine = Integer.parseInt(S(quadro + riga + "002" + modulo).substring(4, 8));
            else
                data_fine = 1950;
        } else
            data_fine = d.getInf().getAnnoRiferimento();

        // numero massimo di anni ammesso in base agli anni di inizio e fine
        comodo = ((data_fine + 1) - data_inizio) + 2;
        // A start year after the end year can make the formula negative, and the floor turns that
        // into 0.
        if (comodo < 0) comodo = 0;

        // Start and end in the same year always allow 2, overriding the formula, which would give
        // 3.
        if (data_inizio == data_fine)
            comodo = 2;

        if (D(quadro + riga + "A03" + modulo) > comodo)
            DIA(d.getInf().WARNING_CONTROLLI, "4374", quadro + riga + "A03" + modulo, "", "");    //sez. I

        // confronto in mesi
        comodo = D(quadro + riga + "A03" + modulo) * 12 + D(quadro + riga + "B03" + modulo);
        comodo_1 = D(quadro + riga + "A10" + modulo) * 12 + D(quadro + riga + "B10" + modulo) +
                D(quadro + riga + "A11" + modulo) * 12 + D(quadro + riga + "B11" + modulo) +
                D(quadro + riga + "A27" + modulo) * 12 + D(quadro + riga + "B27" + modulo) +
                D(quadro + riga + "A28" + modulo) * 12 + D(quadro + riga + "B28" + modulo);

        // The total duration in A03/B03 must cover the years and months given in A10/B10, A11/B11,
        // A27/B27 and A28/B28 together. Example: A03 = 5 gives 60 months, so a sum of 72 asks for
        // confirmation.
        if (comodo < comodo_1)
            DIA(d.getInf().CONFERMA, "4375", quadro + riga + "A03" + modulo, "", "");

        // Columns 004 and 005 must be filled together, and whichever one is missing is reported.
        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "005" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "005" + modulo) && !doc.dich.esisteCampo(quadro + riga + "004" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");

        // Column 006 must be at least 007 plus 009. Columns 007 and 008 are paired the same way as
        // 004 and 005.
        comodo = D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo);
        if (D(quadro + riga + "006" + modulo) < comodo)
            DIA(d.getInf().CONFERMA, "4376", quadro + riga + "006" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "007" + modulo) && !doc.dich.esisteCampo(quadro + riga + "008" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "008" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "008" + modulo) && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "007" + modulo, "", "");
        // When both are filled, the code in 008 must match the code in column 024 of section II.
        if (doc.dich.esisteCampo(quadro + riga + "008" + modulo) && doc.dich.esisteCampo(quadro + riga + "024" + modulo))
            if (!S(quadro + riga + "008" + modulo).equals(S(quadro + riga + "024" + modulo)))
                DIA(d.getInf().CONFERMA, "4377", quadro + riga + "008" + modulo, "", "");
        // Column 009 needs a start date on or before 31 December of the year before the reference
        // year. The same rule applies below to columns 015, 025 and 032.
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "009" + modulo))
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112" + (d.getInf().getAnnoRiferimento() - 1)))
                DIA(d.getInf().CONFERMA, "4378", quadro + riga + "009" + modulo, "", "");

        // A11/B11 and column 012 must appear together, and the missing side is reported.
        if (doc.dich.esisteCampo(quadro + riga + "A11" + modulo) || doc.dich.esisteCampo(quadro + riga + "B11" + modulo))
            condizione = true;
        else
            condizione = false;

        if (condizione && !doc.dich.esisteCampo(quadro + riga + "012" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "012" + modulo, "", "");
        if (!condizione && doc.dich.esisteCampo(quadro + riga + "012" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A11" + modulo, "", "");

        // Columns 013 and 014 must appear together. When both 014 and 031 are filled, their codes
        // must match.
        if (doc.dich.esisteCampo(quadro + riga + "013" + modulo) && !doc.dich.esisteCampo(quadro + riga + "014" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "014" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "014" + modulo) && !doc.dich.esisteCampo(quadro + riga + "013" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "013" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "014" + modulo) && doc.dich.esisteCampo(quadro + riga + "031" + modulo))
            if (!S(quadro + riga + "014" + modulo).equals(S(quadro + riga + "031" + modulo)))
                DIA(d.getInf().CONFERMA, "4387", quadro + riga + "014" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "015" + modulo))
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112" + (d.getInf().getAnnoRiferimento() - 1)))
                DIA(d.getInf().CONFERMA, "4378", quadro + riga + "015" + modulo, "", "");

        // The amount per year drops to 258.23 when the relationship ended on or before 31/12/1997.
        double deduzioni = 0, cifra_deduzione = 309.87;

        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31121997"))
            cifra_deduzione = 258.23;
        // Whole years count in full and months count as twelfths; the A11/B11 part is further
        // scaled by the percentage in column 012. Example: 2 years and 6 months at 309.87 gives
        // 619.74 + 154.94 = 774.68, which rounds to 775.
        deduzioni = (cifra_deduzione * D(quadro + riga + "A10" + modulo)) + (cifra_deduzione * (D(quadro + riga + "B10" + modulo) / 12)) +
                (cifra_deduzione * D(quadro + riga + "A11" + modulo)) * (D(quadro + riga + "012" + modulo) / 100) +
                (cifra_deduzione * (D(quadro + riga + "B11" + modulo) / 12)) * (D(quadro + riga + "012" + modulo) / 100);

        // Rounded before the cap. Example: 775 with 600 in 007 plus 009 becomes 600.
        deduzioni = Math.round(deduzioni);
        // limitate alla somma delle colonne 7 e 9
        deduzioni = Math.min(deduzioni, (D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo)));

        // Column 016 may differ from the recomputed deduction by up to 4 before a mismatch is
        // reported.
        tolleranza = 4;
        // The capped deduction is stored, and the declared 016 is then tested first against the
        // cap and then against the tolerance.
        inserisciCampo(quadro + riga + "016" + modulo, deduzioni);
        // An excess over columns 7 + 9 is reported as a cap breach, and the tolerance check is
        // skipped in that case.
        if (D(quadro + riga + "016" + modulo) > D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo))
            DIA(d.getInf().CONFERMA, "1027", quadro + riga + "016" + modulo, S(quadro + riga + "016" + modulo), D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo));
        else if (Math.abs(D(quadro + riga + "016" + modulo) - deduzioni) > tolleranza)
            DIA(d.getInf().CONFERMA, "1018", quadro + riga + "016" + modulo, S(quadro + riga + "016" + modulo), deduzioni);

        // Column 016 is re-read here, so the declared value, not the recomputed one, is
        // subtracted.
        comodo = (D(quadro + riga + "007" + modulo) + D(quadro + riga + "009" + modulo) - D(quadro + riga + "016" + modulo)) +
                D(quadro + riga + "013" + modulo) + D(quadro + riga + "015" + modulo);

        // Example: 007 + 009 = 5000, minus 775 in 016, plus 013 = 200 and 015 = 0, gives 4425. A
        // negative result becomes 0.
        if (comodo < 0) comodo = 0;
        inserisciCampo(quadro + riga + "017" + modulo, comodo);
        controllaUguaglianza(quadro + riga + "017" + modulo, comodo, d.getInf().CONFERMA);

        // 20% of the read-back 017 with no rounding, for example 4425 gives 885.
        comodo = D(quadro + riga + "017" + modulo) * 0.2;
        inserisciCampo(quadro + riga + "018" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "018" + modulo, comodo, d.getInf().CONFERMA);

        // Column 019 may not exceed 018, and a positive 019 with code "A" in 008 asks for
        // confirmation.
        if (D(quadro + riga + "019" + modulo) > D(quadro + riga + "018" + modulo))
            DIA(d.getInf().CONFERMA, "4379", quadro + riga + "019" + modulo, S(quadro + riga + "019" + modulo), D(quadro + riga + "018" + modulo));

        if (D(quadro + riga + "019" + modulo) > 0 && S(quadro + riga + "008" + modulo).equals("A"))
            DIA(d.getInf().CONFERMA, "4380", quadro + riga + "019" + modulo, S(quadro + riga + "019" + modulo));

        // Column 020 needs 009 or 015 to be present.
        if (doc.dich.esisteCampo(quadro + riga + "020" + modulo) && !doc.dich.esisteCampo(quadro + riga + "009" + modulo) && !doc.dich.esisteCampo(quadro + riga + "015" + modulo))
            DIA(d.getInf().CONFERMA, "4381", quadro + riga + "020" + modulo, "", "");

        // percentuale dell'erede dalla colonna 4, altrimenti 100%
        double perc_erede = 100;
        // Without an heir share in column 004 the scaling is 100% and the tolerance 0. With one,
        // the tolerance becomes 1.
        tolleranza = 0;
        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)) {
            perc_erede = D(quadro + riga + "004" + modulo);
            tolleranza = 1;
        }
        // Example: 018 = 1000, 019 = 200, 020 = 0 at an heir share of 50 gives 800 * 0.5 = 400. A
        // negative result becomes 0.
        comodo = (D(quadro + riga + "018" + modulo) - D(quadro + riga + "019" + modulo) - D(quadro + riga + "020" + modulo)) * (perc_erede / 100);
        if (comodo < 0) comodo = 0;
        inserisciCampo(quadro + riga + "021" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "021" + modulo, comodo, d.getInf().CONFERMA, tolleranza);

        comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo);
        if (D(quadro + riga + "022" + modulo) < comodo)
            DIA(d.getInf().CONFERMA, "4376", quadro + riga + "022" + modulo, "", "");

        if (doc.dich.esisteCampo(quadro + riga + "023" + modulo) && !doc.dich.esisteCampo(quadro + riga + "024" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "024" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "024" + modulo) && !doc.dich.esisteCampo(quadro + riga + "023" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "023" + modulo, "", "");

        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "025" + modulo))
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112" + (d.getInf().getAnnoRiferimento() - 1)))
                DIA(d.getInf().CONFERMA, "4378", quadro + riga + "025" + modulo, "", "");

        // The months of A27/B27 and A28/B28 together decide, with column 026, whether the
        // relationship counts as fixed-term.
        comodo = D(quadro + riga + "A27" + modulo) * 12 + D(quadro + riga + "B27" + modulo) + D(quadro + riga + "A28" + modulo) * 12 + D(quadro + riga + "B28" + modulo);
        // Two or fewer years in total, counting both A27/B27 and A28/B28, mark the relationship as
        // fixed-term for the second deduction.
        if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo <= 24)
            tempo_deter = true;
        else
            tempo_deter = false;

        // A filled 026 with more than 24 months asks for confirmation and leaves tempo_deter
        // false.
        if (doc.dich.esisteCampo(quadro + riga + "026" + modulo) && comodo > 24)
            DIA(d.getInf().CONFERMA, "4383", quadro + riga + "026" + modulo, "", "");
        // A28/B28 and column 029 must appear together, and so must columns 030 and 031.
        if (doc.dich.esisteCampo(quadro + riga + "A28" + modulo) || doc.dich.esisteCampo(quadro + riga + "B28" + modulo))
            condizione = true;
        else
            condizione = false;

        if (condizione && !doc.dich.esisteCampo(quadro + riga + "029" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "029" + modulo, "", "");
        if (!condizione && doc.dich.esisteCampo(quadro + riga + "029" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "A28" + modulo, "", "");

        if (doc.dich.esisteCampo(quadro + riga + "030" + modulo) && !doc.dich.esisteCampo(quadro + riga + "031" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "031" + modulo, "", "");
        if (doc.dich.esisteCampo(quadro + riga + "031" + modulo) && !doc.dich.esisteCampo(quadro + riga + "030" + modulo))
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + "030" + modulo, "", "");

        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo) && doc.dich.esisteCampo(quadro + riga + "032" + modulo))
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo), "3112" + (d.getInf().getAnnoRiferimento() - 1)))
                DIA(d.getInf().CONFERMA, "4378", quadro + riga + "032" + modulo, "", "");

        // Column 033 sums 023, 025, 030 and 032. Column 034 is 20% of the read-back 033,
        // unrounded.
        comodo = D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo) + D(quadro + riga + "030" + modulo) + D(quadro + riga + "032" + modulo);
        inserisciCampo(quadro + riga + "033" + modulo, comodo);
        controllaUguaglianza(quadro + riga + "033" + modulo, comodo, d.getInf().CONFERMA);

        comodo = D(quadro + riga + "033" + modulo) * 0.2;
        inserisciCampo(quadro + riga + "034" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "034" + modulo, comodo, d.getInf().CONFERMA);

//detrazione
        double detrazione = 0;
        tolleranza = 0;
        if (S(quadro + riga + "024" + modulo).equals("B") || S(quadro + riga + "024" + modulo).equals("C")) {
            // The deduction is capped at 20% of columns 23 + 25 and applies only when column 024
            // is "B" or "C"; otherwise it stays 0.
            double limite = (D(quadro + riga + "023" + modulo) + D(quadro + riga + "025" + modulo)) * 0.2;
            // 61.97 per year and a twelfth of that per month. The A28/B28 part is scaled by the
            // percentage in 029. Example: A27 = 2 and B27 = 6 give 123.94 + 30.985 = 154.925.
            double calcolo_detrazione = (61.97 * D(quadro + riga + "A27" + modulo)) + ((61.97) * (D(quadro + riga + "B27" + modulo) / 12)) +
                    (61.97 * D(quadro + riga + "A28" + modulo)) * (D(quadro + riga + "029" + modulo) / 100) +
                    ((61.97) * (D(quadro + riga + "B28" + modulo) / 12)) * (D(quadro + riga + "029" + modulo) / 100);

            // An end date on or before 31/12/2005 and a fixed-term relationship (column 026 with
            // at most 24 months) each add one full amount, so both together give twice the amount
            // with a tolerance of 8.
            if (doc.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122005")) {
                detrazione = calcolo_detrazione;
                tolleranza = 4;
            }

            if (tempo_deter) {
                detrazione += calcolo_detrazione;
                tolleranza += 4;
            }
            // The cap is applied before rounding. Example: 309.85 against a limit of 200 becomes
            // 200.
            detrazione = Math.min(limite, detrazione);
            detrazione = Math.round(detrazione);
        }

        // Written even when column 024 is not "B" or "C". In that case 0 is stored with a
        // tolerance of 0.
        inserisciCampo(quadro + riga + "035" + modulo, detrazione);
        controllaMoltiplicazione(quadro + riga + "035" + modulo, detrazione, d.getInf().CONFERMA, tolleranza);

        // Column 035 may not exceed 034, and a positive 036 with code "A" in 024 asks for
        // confirmation.
        if (D(quadro + riga + "035" + modulo) > D(quadro + riga + "034" + modulo))
            DIA(d.getInf().CONFERMA, "1027", quadro + riga + "035" + modulo, S(quadro + riga + "035" + modulo), D(quadro + riga + "034" + modulo));

        if (D(quadro + riga + "036" + modulo) > 0 && S(quadro + riga + "024" + modulo).equals("A"))
            DIA(d.getInf().CONFERMA, "4380", quadro + riga + "036" + modulo, S(quadro + riga + "036" + modulo));


        // Column 037 needs 025 or 032 to be present.
        if (doc.dich.esisteCampo(quadro + riga + "037" + modulo) && !doc.dich.esisteCampo(quadro + riga + "025" + modulo) && !doc.dich.esisteCampo(quadro + riga + "032" + modulo))
            DIA(d.getInf().CONFERMA, "4381", quadro + riga + "037" + modulo, "", "");

        tolleranza = 0;
        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo))
            tolleranza = 1;

        // Uses the same heir share as column 021. Example: 034 = 2000, minus 035 = 300, with 036
        // and 037 at 0, at a share of 100 gives 1700.
        comodo = (D(quadro + riga + "034" + modulo) - D(quadro + riga + "035" + modulo) - D(quadro + riga + "036" + modulo) - D(quadro + riga + "037" + modulo)) * (perc_erede / 100);
        if (comodo < 0) comodo = 0;
        inserisciCampo(quadro + riga + "038" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "038" + modulo, comodo, d.getInf().CONFERMA, tolleranza);

        // Column 039 with an end date on or before the fixed cutoff asks for confirmation.
        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo) && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122000")
                && doc.dich.esisteCampo(quadro + riga + "039" + modulo))
            DIA(d.getInf().CONFERMA, "4382", quadro + riga + "039" + modulo, S(quadro + riga + "039" + modulo), "");

        // 17% of column 039, scaled by the heir share and rounded to a whole unit.
        comodo = Math.round(D(quadro + riga + "039" + modulo) * 0.17 * (perc_erede / 100));
        // Example: 1000 in 039 at a share of 100 gives 170, and at a share of 50 gives 85. The
        // check allows a difference of 1.
        inserisciCampo(quadro + riga + "040" + modulo, comodo);
        if (Math.abs(D(quadro + riga + "040" + modulo) - comodo) > 1)
            DIA(d.getInf().CONFERMA, "1018", quadro + riga + "040" + modulo, S(quadro + riga + "040" + modulo), comodo);
    }
}
