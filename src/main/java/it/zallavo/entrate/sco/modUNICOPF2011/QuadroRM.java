/*
 * Checks and recomputes the RM section of a declaration, one module at a time. liquidaComponente
 * first zeroes the totals for module 00000001. It then walks every module, checks required fields
 * and bounds on each row present, rewrites derived columns and adds income, withholding and tax
 * into local sums. Row 023 is handed to liquidaTFR, which runs that row's date, period, deduction
 * and tax checks. After the loop the sums go into rows 014, 015 and 018 of module 00000001, and
 * balance rows 026 and 027 are derived. Each key is quadro, a three-digit row, a three-digit
 * column and an eight-digit module, as in RM01400100000001.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/**
 * Subclass of Quadro that uses the inherited doc and quadro state; liquidaComponente is the
 * protected entry point and liquidaTFR is called only from it, once per module that has row 023.
 */
public class QuadroRM extends Quadro
{

    /**
     * Runs every check and derived value for row 023 of one module; modulo is the eight-digit
     * module suffix appended to each key. The steps are ordered: 016 must be written before 017
     * uses it, 017 before 018, 018 before 021, 033 before 034, and 034 and 035 before 038.
     */
    private void liquidaTFR(String modulo)
    {
        String riga = "023";
        double comodo=0, comodo_1=0;
        int tolleranza = 1;
        boolean condizione = false;
        boolean tempo_deter = false;
        boolean esisteSezioneI = false;
        boolean esisteSezioneII = false;

        // Columns 006 to 021 make up the first section and 022 to 040 the second; each loop stops
        // at the first column found, so a flag only records that some column of the section
        // exists.
        for (int i = 6; (i <= 21) && (!esisteSezioneI); ++i)
        {
            if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo))
                esisteSezioneI = true;
        }
        for (int i = 22; (i <= 40) && (!esisteSezioneII); ++i)
        {
            if (doc.dich.esisteCampo(quadro + riga + Util.formNum(3, i) + modulo))
                esisteSezioneII = true;
        }
        // Start date 001 is required; when present it must not pass 31 December of the reference
        // year, built as 3112 followed by Costanti.ANNO_RIFERIMENTO in the same eight-character
        // day-month-year form as the literal 31122000.
        if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "001" + modulo, "",
                "");
        }
        else
        {
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
                new StringBuilder("3112").append(Costanti.ANNO_RIFERIMENTO).toString()))
                DIA(16, "1015", quadro + riga + "001" + modulo, "", "");

            // A start date later than 31122000 combined with any first-section column gives code
            // 4334.
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "001" + modulo),
                "31122000") && esisteSezioneI)
                DIA(Costanti.CONFERMA, "4334", quadro + riga + "001" + modulo,
                    "", "");
        }

        // End date 002 is required only when one of the codes in 008, 014, 024 or 031 equals B or
        // C.
        if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
        {
            if ((S(quadro + riga + "008" + modulo).equals("B"))
                || (S(quadro + riga + "008" + modulo).equals("C"))
                || (S(quadro + riga + "014" + modulo).equals("B"))
                || (S(quadro + riga + "014" + modulo).equals("C"))
                || (S(quadro + riga + "024" + modulo).equals("B"))
                || (S(quadro + riga + "024" + modulo).equals("C"))
                || (S(quadro + riga + "031" + modulo).equals("B"))
                || (S(quadro + riga + "031" + modulo).equals("C")))
            {
                DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo,
                    "", "");
            }
        }
        else
        {
            // An end date beyond the reference year gives code 1015 at level 16; otherwise a start
            // date later than the end date gives the same code at BLOCCANTE_NO_BP level.
            if (!Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),
                new StringBuilder("3112").append(Costanti.ANNO_RIFERIMENTO).toString()))
                DIA(16, "1015", quadro + riga + "002" + modulo, "", "");
            else
            {
                if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
                    && (!Util.isData1minoreUgualeData2(
                        S(quadro + riga + "001" + modulo), S(quadro + riga
                            + "002" + modulo))))
                    DIA(Costanti.BLOCCANTE_NO_BP, "1015", quadro + riga + "002"
                        + modulo, "", "");
            }

            // An end date on or before 31122000 with any second-section column gives code 4335,
            // mirroring the start-date rule for the first section.
            if (Util.isData1minoreUgualeData2(
                S(quadro + riga + "002" + modulo), "31122000")
                && esisteSezioneII)
                DIA(Costanti.CONFERMA, "4335", quadro + riga + "002" + modulo,
                    "", "");
        }

        // Defaults to 16 so that, when either date reads as zero, the check below treats the
        // period as longer than 15 days.
        int giorni = 16;

        // Days are counted only when both dates are non-zero; with a missing end date giorni stays
        // 16.
        if ((L(quadro + riga + "001" + modulo) != 0)
            && (L(quadro + riga + "002" + modulo) != 0))
        {
            giorni = Util.countDays(S(quadro + riga + "001" + modulo), S(quadro
                + riga + "002" + modulo));
        }

        // With neither A03 nor B03 filled and a period over 15 days, A03 is flagged with code
        // 4586.
        if ((!doc.dich.esisteCampo(quadro + riga + "A03" + modulo))
            && (!doc.dich.esisteCampo(quadro + riga + "B03" + modulo)))
        {
            if (giorni > 15)
                DIA(Costanti.CONFERMA, "4586", quadro + riga + "A03" + modulo,
                    "", "");
        }
        if (D(quadro + riga + "A03" + modulo) > 45d)
            DIA(Costanti.WARNING_CONTROLLI, "1012", quadro + riga + "A03"
                + modulo, "", "");

        int dataInizio = 0;
        int dataFine = 0;

        // The year is characters 4 to 8 of a ddMMyyyy date, so 15032005 gives 2005; any value not
        // exactly eight characters long, including an absent one, falls back to 1950.
        if (S(quadro + riga + "001" + modulo).length() == 8)
            dataInizio = Integer.parseInt(S(quadro + riga + "001" + modulo)
                .substring(4, 8));
        else
            dataInizio = 1950;
        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo))
        {
            if (S(quadro + riga + "002" + modulo).length() == 8)
                dataFine = Integer.parseInt(S(quadro + riga + "002" + modulo)
                    .substring(4, 8));
            else
                dataFine = 1950;
        }
        else
        {
            // With no end date the period runs to the reference year.
            dataFine = Costanti.ANNO_RIFERIMENTO;
        }

        // Upper bound for A03: end year plus one, minus start year, plus two. Start 2005 and end
        // 2010 give 2011 - 2005 + 2 = 8; start 2010 and end 2005 give 2 - 3 = -4, floored to 0.
        comodo = (dataFine + 1) - dataInizio + 2;

        if (comodo < 0)
            comodo = 0;
        // When both years are equal the bound is set to 2 directly.
        if (dataInizio == dataFine)
            comodo = 2;

        if (D(quadro + riga + "A03" + modulo) > comodo)
        {
            DIA(Costanti.WARNING_CONTROLLI, "4439", quadro + riga + "A03"
                + modulo, "", "");
        }

        // The A and B columns are merged as 12 * A + B, so A03 = 3 and B03 = 5 give 41. The
        // A03/B03 total must not be less than the same total over A10/B10, A11/B11, A27/B27 and
        // A28/B28, otherwise code 4587.
        comodo = 12
            * D(quadro + riga + "A03" + modulo)
            + D(quadro + riga + "B03" + modulo);

        comodo_1 = 12
            * D(quadro + riga + "A10" + modulo)
            + D(quadro + riga + "B10" + modulo)
            + 12
            * D(quadro + riga + "A11" + modulo)
            + D(quadro + riga + "B11" + modulo)
            + 12
            * D(quadro + riga + "A27" + modulo)
            + D(quadro + riga + "B27" + modulo)
            + 12
            * D(quadro + riga + "A28" + modulo)
            + D(quadro + riga + "B28" + modulo);

        if (comodo < comodo_1)
        {
            DIA(Costanti.CONFERMA, "4587", quadro + riga + "A03" + modulo, "",
                "");
        }

        // 004 and 005 must be filled together; whichever one is missing gets code 1016. The same
        // paired pattern repeats below for 007/008, 013/014, 023/024 and 030/031.
        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo)
            && (!doc.dich.esisteCampo(quadro + riga + "005" + modulo)))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "005" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "005" + modulo)
            && (!doc.dich.esisteCampo(quadro + riga + "004" + modulo)))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "004" + modulo, "",
                "");
        }

        comodo = D(quadro + riga + "007" + modulo)
            + D(quadro + riga + "009" + modulo);

        // Column 006 must be at least 007 plus 009, otherwise code 4491.
        if (D(quadro + riga + "006" + modulo) < comodo)
        {
            DIA(Costanti.CONFERMA, "4491", quadro + riga + "006" + modulo, "",
                "");
        }

        if (doc.dich.esisteCampo(quadro + riga + "007" + modulo)
            && (!doc.dich.esisteCampo(quadro + riga + "008" + modulo)))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "008" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "008" + modulo)
            && (!doc.dich.esisteCampo(quadro + riga + "007" + modulo)))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "007" + modulo, "",
                "");
        }
        // When both are filled, 008 and 024 must hold the same code, otherwise 4331.
        if (doc.dich.esisteCampo(quadro + riga + "008" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "024" + modulo))
        {
            if (!S(quadro + riga + "008" + modulo).equals(
                S(quadro + riga + "024" + modulo)))
            {
                DIA(Costanti.CONFERMA, "4331", quadro + riga + "008" + modulo,
                    "", "");
            }
        }
        // Column 009 is allowed only when the start date is on or before 31 December of the year
        // before the reference year; otherwise code 4440 is put on 009.
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "009" + modulo))
        {
            if (!Util.isData1minoreUgualeData2(
                S(quadro + riga + "001" + modulo), new StringBuilder("3112").append((Costanti.ANNO_RIFERIMENTO - 1)).toString()))
            {
                DIA(Costanti.CONFERMA, "4440", quadro + riga + "009" + modulo,
                    "", "");
            }
        }

        // condizione is true when A11 or B11 is filled; 012 must then be filled, and a filled 012
        // without them gives code 1016 on A11.
        if (!doc.dich.esisteCampo(quadro + riga + "A11" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "B11" + modulo))
        {
            condizione = false;
        }
        else
        {
            condizione = true;
        }

        if (condizione && !doc.dich.esisteCampo(quadro + riga + "012" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "012" + modulo, "",
                "");
        }
        if (!condizione && doc.dich.esisteCampo(quadro + riga + "012" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "A11" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "013" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "014" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "014" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "014" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "013" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "013" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "014" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "031" + modulo))
        {
            if (!S(quadro + riga + "014" + modulo).equals(
                S(quadro + riga + "031" + modulo)))
            {
                DIA(Costanti.CONFERMA, "4332", quadro + riga + "014" + modulo,
                    "", "");
            }
        }
        // Same start-date limit as for 009, applied to column 015.
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "015" + modulo))
        {
            if (!Util.isData1minoreUgualeData2(
                S(quadro + riga + "001" + modulo), new StringBuilder("3112").append((Costanti.ANNO_RIFERIMENTO - 1)).toString()))
            {
                DIA(Costanti.CONFERMA, "4440", quadro + riga + "015" + modulo,
                    "", "");
            }
        }

        double deduzioni = 0;
        // Amount per unit of A10/A11; it drops to 258.23 only when an end date exists and is on or
        // before 31121997.
        double cifraDeduzione = 309.87;

        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo))
        {
            if (Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo),
                "31121997"))
            {
                cifraDeduzione = 258.23;
            }
        }

        // B columns are turned into fractions of twelve and the A11/B11 part is scaled by the 012
        // percentage. Example with A10 = 2, B10 = 6 and no A11/B11: 309.87 * 2 + 309.87 * 0.5 =
        // 774.675, rounded to 775.
        deduzioni = cifraDeduzione
            * D(quadro + riga + "A10" + modulo)
            + cifraDeduzione
            * (D(quadro + riga + "B10" + modulo) / 12)
            + cifraDeduzione
            * D(quadro + riga + "A11" + modulo)
            * (D(quadro + riga + "012" + modulo) / 100)
            + cifraDeduzione
            * (D(quadro + riga + "B11" + modulo) / 12)
            * (D(quadro + riga + "012" + modulo) / 100);

        // Rounded before capping, so the cap below compares a whole number with 007 plus 009.
        deduzioni = Math.round(deduzioni);

        // The deduction can't exceed 007 plus 009; with 007 + 009 = 500 the 775 above becomes 500.
        deduzioni = Math.min(deduzioni, D(quadro + riga + "007" + modulo)
            + D(quadro + riga + "009" + modulo));

        tolleranza = 4;

        inserisciCampo(quadro + riga + "016" + modulo, deduzioni);
        // After writing 016, a value over 007 plus 009 gives code 1027; otherwise a gap of more
        // than 4 from the computed deduction gives code 1018.
        if (D(quadro + riga + "016" + modulo) > D(quadro + riga + "007"
            + modulo)
            + D(quadro + riga + "009" + modulo))
        {
            DIA(Costanti.CONFERMA, "1027", quadro + riga + "016" + modulo,
                S(quadro + riga + "016" + modulo), D(quadro + riga + "007"
                    + modulo)
                    + D(quadro + riga + "009" + modulo));
        }
        else if (Math.abs(D(quadro + riga + "016" + modulo) - deduzioni) > tolleranza)
        {
            DIA(Costanti.CONFERMA, "1018", quadro + riga + "016" + modulo,
                S(quadro + riga + "016" + modulo), deduzioni);
        }

        // 017 is 007 + 009 - 016 + 013 + 015, floored at zero, and 018 is 20 percent of it, so 017
        // = 10000 gives 018 = 2000.
        comodo = D(quadro + riga + "007" + modulo)
            + D(quadro + riga + "009" + modulo)
            - D(quadro + riga + "016" + modulo)
            + D(quadro + riga + "013" + modulo)
            + D(quadro + riga + "015" + modulo);

        if (comodo < 0)
            comodo = 0;

        inserisciCampo(quadro + riga + "017" + modulo, comodo);
        controllaUguaglianza(quadro + riga + "017" + modulo, comodo,
            Costanti.CONFERMA);

        comodo = D(quadro + riga + "017" + modulo) * 0.20;

        inserisciCampo(quadro + riga + "018" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "018" + modulo, comodo,
            Costanti.CONFERMA);

        // 019 above 018 gives code 4341, and any positive 019 while 008 equals A gives code 4346.
        if (D(quadro + riga + "019" + modulo) > D(quadro + riga + "018" + modulo))
            DIA(Costanti.CONFERMA, "4341", quadro + riga + "019" + modulo, S(quadro
                + riga + "019" + modulo), D(quadro + riga + "018" + modulo));

        if (D(quadro + riga + "019" + modulo) > 0
            && S(quadro + riga + "008" + modulo).equals("A"))
        {
            DIA(Costanti.CONFERMA, "4346", quadro + riga + "019" + modulo, S(quadro
                + riga + "019" + modulo));
        }

        // 020 needs at least one of 009 or 015.
        if (doc.dich.esisteCampo(quadro + riga + "020" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "009" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "015" + modulo))
        {
            DIA(Costanti.CONFERMA, "4333", quadro + riga + "020" + modulo, "",
                "");
        }

        // Share applied to the net tax; it stays 100 unless 004 is filled, in which case 004 is
        // used as the percentage and the tolerance becomes 1.
        double perc_erede = 100;

        tolleranza = 0;

        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo))
        {
            tolleranza = 1;
            perc_erede = D(quadro + riga + "004" + modulo);
        }

        // 021 is (018 - 019 - 020) times the share, floored at zero. Example: 018 = 2000, 019 =
        // 200, 020 = 0, 004 = 50 gives 900.
        comodo = (D(quadro + riga + "018" + modulo) - D(quadro + riga + "019"
            + modulo) - D(quadro + riga + "020" + modulo))
            * (perc_erede / 100);
        if (comodo < 0)
            comodo = 0;

        inserisciCampo(quadro + riga + "021" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "021" + modulo, comodo,
            Costanti.CONFERMA, tolleranza);

        comodo = D(quadro + riga + "023" + modulo)
            + D(quadro + riga + "025" + modulo);
        // Column 022 must be at least 023 plus 025, otherwise code 4491.
        if (D(quadro + riga + "022" + modulo) < comodo)
        {
            DIA(Costanti.CONFERMA, "4491", quadro + riga + "022" + modulo, "",
                "");
        }

        if (doc.dich.esisteCampo(quadro + riga + "023" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "024" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "024" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "024" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "023" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "023" + modulo, "",
                "");
        }
        // Column 025 is allowed only when the start date is on or before 31122009.
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "025" + modulo))
        {
            if (!Util.isData1minoreUgualeData2(
                S(quadro + riga + "001" + modulo), "31122009"))
            {
                DIA(Costanti.CONFERMA, "4440", quadro + riga + "025" + modulo,
                    "", "");
            }
        }

        // Combined A27/B28 period as 12 * A + B over both rows; tempo_deter is set only when 026
        // is filled and this total is at most 24, so A27 = 1 and B27 = 6 give 18 and set it.
        comodo = 12
            * D(quadro + riga + "A27" + modulo)
            + D(quadro + riga + "B27" + modulo)
            + 12
            * D(quadro + riga + "A28" + modulo)
            + D(quadro + riga + "B28" + modulo);

        if (doc.dich.esisteCampo(quadro + riga + "026" + modulo)
            && comodo <= 24)
        {
            tempo_deter = true;
        }
        else
        {
            tempo_deter = false;
        }

        // A filled 026 with a combined period over 24 gives code 4490 and leaves tempo_deter
        // false.
        if (doc.dich.esisteCampo(quadro + riga + "026" + modulo)
            && comodo > 24)
        {
            DIA(Costanti.CONFERMA, "4490", quadro + riga + "026" + modulo, "", "");
        }
        // condizione is reused for A28/B28 and column 029, with the same rule as A11/B11 and 012.
        if (!doc.dich.esisteCampo(quadro + riga + "A28" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "B28" + modulo))
        {
            condizione = false;
        }
        else
        {
            condizione = true;
        }
        if (condizione && !doc.dich.esisteCampo(quadro + riga + "029" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "029" + modulo, "",
                "");
        }
        if (!condizione && doc.dich.esisteCampo(quadro + riga + "029" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016",
                quadro + riga + "A28" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "030" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "031" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "031" + modulo, "",
                "");
        }
        if (doc.dich.esisteCampo(quadro + riga + "031" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "030" + modulo))
        {
            DIA(Costanti.CONFERMA, "1016", quadro + riga + "030" + modulo, "",
                "");
        }
        // Column 032 is allowed only when the start date is on or before 31122006.
        if (doc.dich.esisteCampo(quadro + riga + "001" + modulo)
            && doc.dich.esisteCampo(quadro + riga + "032" + modulo))
        {
            if (!Util.isData1minoreUgualeData2(
                S(quadro + riga + "001" + modulo), "31122006"))
            {
                DIA(Costanti.CONFERMA, "4440", quadro + riga + "032" + modulo,
                    "", "");
            }
        }

        // 033 is the sum of 023, 025, 030 and 032, and 034 is 20 percent of 033.
        comodo = D(quadro + riga + "023" + modulo)
            + D(quadro + riga + "025" + modulo)
            + D(quadro + riga + "030" + modulo)
            + D(quadro + riga + "032" + modulo);
        inserisciCampo(quadro + riga + "033" + modulo, comodo);

        controllaUguaglianza(quadro + riga + "033" + modulo, comodo,
            Costanti.CONFERMA);

        comodo = D(quadro + riga + "033" + modulo) * 0.20;

        inserisciCampo(quadro + riga + "034" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "034" + modulo, comodo,
            Costanti.CONFERMA);

        double detrazione = 0;

        tolleranza = 0;
        // A detrazione is computed only when 024 holds B or C; otherwise 035 is written as 0 and
        // checked with tolerance 0.
        if (S(quadro + riga + "024" + modulo).equals("B")
            || S(quadro + riga + "024" + modulo).equals("C"))
        {
            // The cap is 20 percent of 023 plus 025; the base amount uses 61.97 per unit of
            // A27/A28, with B columns in twelfths and the A28/B28 part scaled by the 029
            // percentage.
            double limite = (D(quadro + riga + "023" + modulo) + D(quadro
                + riga + "025" + modulo))
                * 0.20;
            double calcolo_detrazione = 61.97
                * D(quadro + riga + "A27" + modulo) + 61.97
                * (D(quadro + riga + "B27" + modulo) / 12) + 61.97
                * D(quadro + riga + "A28" + modulo)
                * (D(quadro + riga + "029" + modulo) / 100) + 61.97
                * (D(quadro + riga + "B28" + modulo) / 12)
                * (D(quadro + riga + "029" + modulo) / 100);
            
            // Counted once when the end date is on or before 31122005 and once more when
            // tempo_deter is set; each inclusion adds 4 to the tolerance, so the base can be
            // doubled with tolerance 8.
            if (doc.esisteCampo(quadro + riga + "002" + modulo)
                    && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122005"))
            {
                detrazione = calcolo_detrazione;
                tolleranza = 4;
            }
            
            if (tempo_deter)
            {
                detrazione += calcolo_detrazione;
                tolleranza += 4;
            }
            // Example: A27 = 2 gives 123.94 per inclusion, 247.88 with both; with 023 = 1000 and
            // 025 = 0 the cap is 200, so 035 is 200.
            detrazione = Math.round(Math.min(limite, detrazione));
        }
        inserisciCampo(quadro + riga + "035" + modulo, detrazione);
        controllaMoltiplicazione(quadro + riga + "035" + modulo, detrazione,
            Costanti.CONFERMA, tolleranza);

        // 035 above 034 gives code 1027.
        if (D(quadro + riga + "035" + modulo) > D(quadro + riga + "034"
            + modulo))
        {
            DIA(Costanti.CONFERMA, "1027", quadro + riga + "035" + modulo,
                S(quadro + riga + "035" + modulo), D(quadro + riga + "034"
                    + modulo));
        }

        // Any positive 036 while 024 equals A gives code 4346, matching the 019/008 rule.
        if (D(quadro + riga + "036" + modulo) > 0
            && S(quadro + riga + "024" + modulo).equals("A"))
        {
            DIA(Costanti.CONFERMA, "4346", quadro + riga + "036" + modulo,
                S(quadro + riga + "036" + modulo));
        }

        // 037 needs at least one of 025 or 032.
        if (doc.dich.esisteCampo(quadro + riga + "037" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "025" + modulo)
            && !doc.dich.esisteCampo(quadro + riga + "032" + modulo))
        {
            DIA(Costanti.CONFERMA, "4333", quadro + riga + "037" + modulo, "",
                "");
        }

        // Tolerance is reset here because the detrazione step changed it; it is 1 again only when
        // 004 is filled, as for 021.
        tolleranza = 0;
        if (doc.dich.esisteCampo(quadro + riga + "004" + modulo))
            tolleranza = 1;

        // 038 is (034 - 035 - 036 - 037) times the same share used for 021, floored at zero.
        comodo = (D(quadro + riga + "034" + modulo) - D(quadro + riga + "035"
            + modulo) - D(quadro + riga + "036" + modulo) - D(quadro + riga + "037" + modulo))
            * (perc_erede / 100);
        if (comodo < 0)
            comodo = 0;

        inserisciCampo(quadro + riga + "038" + modulo, comodo);
        controllaMoltiplicazione(quadro + riga + "038" + modulo, comodo,
            Costanti.CONFERMA, tolleranza);

        // A filled 039 with an end date on or before 31122000 gives code 4443.
        if (doc.dich.esisteCampo(quadro + riga + "002" + modulo)
                && Util.isData1minoreUgualeData2(S(quadro + riga + "002" + modulo), "31122000")
                && doc.dich.esisteCampo(quadro + riga + "039" + modulo))
                DIA(Costanti.CONFERMA, "4443", quadro + riga + "039" + modulo, S(quadro + riga + "039" + modulo), "");

        // 040 is 11 percent of 039 times the share, rounded; 039 = 1000 at the full share gives
        // 110, with a tolerance of 1.
        comodo = Math.round(D(quadro + riga + "039" + modulo) * 0.11 * (perc_erede / 100));

        inserisciCampo(quadro + riga + "040" + modulo, comodo);
        if (Math.abs(D(quadro + riga + "040" + modulo) - comodo) > 1)
            DIA(Costanti.CONFERMA, "1018", quadro + riga + "040" + modulo, S(quadro + riga + "040" + modulo), comodo);

    }


    /**
     * Entry point for the section: resets totals, processes each module up to getNumMaxMod, then
     * writes the module 00000001 totals and balances.
     */
    protected void liquidaComponente()
    {

        double comodo = 0;
        // Sum of column 006 of row 017 over all modules, written to 018001 after the loop.
        long impostaDovutaCFC = 0;
        // reddito_tass_sep, reddito_tass_ord and ritenute_tass_ord add up across every module and
        // row, so they are declared outside the module loop.
        double reddito_tass_sep = 0;
        double reddito_tass_ord = 0;
        double ritenute_tass_ord = 0;

        // These module-1 totals are set to 0.0 before any module is read.
        inserisciCampo("RM01400100000001", 0.0);
        inserisciCampo("RM01400200000001", 0.0);
        inserisciCampo("RM01500100000001", 0.0);
        inserisciCampo("RM01500200000001", 0.0);
        inserisciCampo("RM01800100000001", 0.0);
        inserisciCampo("RM01800500000001", 0.0);
        inserisciCampo("RM01800600000001", 0.0);

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
        {
            String modulo = Util.formNum(8, indmod);


            // Derived columns of rows 012, 013 and 017 are first set to 0.0 for each module; the
            // row blocks below overwrite them only when their row is present.
            inserisciCampo(
                quadro + "012005" + modulo,
                0.0);
            inserisciCampo(
                quadro + "013002" + modulo, 0.0);
            inserisciCampo(
                quadro + "017003" + modulo, 0.0);
            inserisciCampo(
                quadro + "017006" + modulo, 0.0);

            // Rows 001 and 002 need columns 001 to 004; 003 above 004 and 005 above 006 give
            // blocking codes, and 005 above 003 or 006 above 004 give code 4373.
            for (int indriga = 1; indriga <= 2; indriga++)
            {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "004" + modulo, "", "");
                    }
                    if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "004" + modulo))
                    {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4492", quadro + riga + "004" + modulo, "", "");
                    }
                    if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "006" + modulo))
                    {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4493", quadro + riga + "006" + modulo, "", "");
                    }

                    if (L(quadro + riga + "005" + modulo) > L(quadro + riga + "003" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "4373", quadro + riga + "005" + modulo, "", "");
                    }
                    if (L(quadro + riga + "006" + modulo) > L(quadro + riga + "004" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "4373", quadro + riga + "006" + modulo, "", "");
                    }

                    // With neither 006 nor 007 filled, 003 goes to reddito_tass_sep; with 007
                    // filled, 003 goes to reddito_tass_ord and 005 to ritenute_tass_ord. A row
                    // with 006 but no 007 adds to neither.
                    if (!doc.dich.esisteCampo(quadro + riga + "006" + modulo) && !doc.dich.esisteCampo(quadro + riga + "007" + modulo))
                    {
                        reddito_tass_sep = reddito_tass_sep + L(quadro + riga + "003" + modulo);
                    }

                    if (doc.dich.esisteCampo(quadro + riga + "007" + modulo))
                    {
                        reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "003" + modulo);
                        ritenute_tass_ord = ritenute_tass_ord + L(quadro + riga + "005" + modulo);
                    }
                }
            }

            // Rows 003 to 007 follow the same pattern one column lower: 003 is the amount, 004 the
            // withheld part and 005 the marker; 003 is not required when 001 equals C.
            for (int indriga = 3; indriga <= 7; indriga++)
            {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "003" + modulo)
                        && !S(quadro + riga + "001" + modulo).equals("C"))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "003" + modulo, "", "");
                    }
                    if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "003" + modulo))
                    {
                        DIA(4, "4373", quadro + riga + "004" + modulo, "", "");
                    }

                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                    {
                        reddito_tass_sep = reddito_tass_sep + L(quadro + riga + "003" + modulo);
                    }

                    if (doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                    {
                        reddito_tass_ord = reddito_tass_ord + L(quadro + riga + "003" + modulo);
                        ritenute_tass_ord = ritenute_tass_ord + L(quadro + riga + "004" + modulo);
                    }
                }
            }

            // Row 008 adds 003 to reddito_tass_sep when 004 is empty and to reddito_tass_ord when
            // 004 is filled.
            if (doc.dich.esisteQuadroRigaModello(quadro + "008" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "008001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "008001" + modulo, "", "");
                }
                if (!doc.dich.esisteCampo(quadro + "008002" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "008002" + modulo, "", "");
                }

                if (!doc.dich.esisteCampo(quadro + "008003" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "008003" + modulo, "", "");
                }
                if (!doc.dich.esisteCampo(quadro + "008004" + modulo))
                {
                    reddito_tass_sep = reddito_tass_sep
                        + L(quadro + "008003" + modulo);
                }
                else
                {
                    reddito_tass_ord = reddito_tass_ord
                        + L(quadro + "008003" + modulo);
                }

            }
            
            // riga is declared here and reused for the later single rows and loops of this module.
            String riga = "009";
            // Row 009 adds its own 001 amount; a missing 001 gets a WARNING_CONTROLLI level,
            // unlike the other rows.
            if (doc.dich.esisteQuadroRigaModello(quadro + "009" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "009" + "001" + modulo))
                {
                    DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "009" + "001" + modulo, "", "");
                }

                if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                {
                    reddito_tass_sep = reddito_tass_sep
                        + L(quadro + riga + "001" + modulo);
                }
                else
                {
                    reddito_tass_ord = reddito_tass_ord
                        + L(quadro + riga + "001" + modulo);
                }
            }

            // Rows 010 and 011: 003 above 002 is blocking and 004 above 002 gives code 4373.
            for (int indriga = 10; indriga <= 11; indriga++)
            {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "001" + modulo, "", "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                    }
                    if (L(quadro + riga + "003" + modulo) > L(quadro + riga + "002" + modulo))
                    {
                        DIA(Costanti.BLOCCANTE_NO_BP, "4441", quadro + riga + "003" + modulo, "", "");
                    }
                    if (L(quadro + riga + "004" + modulo) > L(quadro + riga + "002" + modulo))
                    {
                        DIA(Costanti.CONFERMA, "4373", quadro + riga + "004" + modulo, "", "");
                    }

                    // Net of 002 minus 003, floored at zero, goes to reddito_tass_sep when 004 and
                    // 005 are both empty. Example: 002 = 5000, 003 = 1000 adds 4000.
                    comodo = L(quadro + riga + "002" + modulo)
                        - L(quadro + riga + "003" + modulo);
                    if (comodo < 0)
                    {
                        comodo = 0;
                    }

                    if (!doc.dich.esisteCampo(quadro + riga + "004" + modulo) && !doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                        reddito_tass_sep += comodo;

                    // With 005 filled, the gross 002 goes to reddito_tass_ord, not the net, and
                    // 004 goes to the withholding.
                    if (doc.dich.esisteCampo(quadro + riga + "005" + modulo))
                    {
                        reddito_tass_ord += L(quadro + riga + "002" + modulo);
                        ritenute_tass_ord += L(quadro + riga + "004" + modulo);
                    }

                }
            }

            if (doc.dich.esisteQuadroRigaModello(quadro + "012" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "012" + "001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "012" + "001" + modulo, "", "");
                }
                if (!doc.dich.esisteCampo(quadro + "012" + "002" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "012" + "002" + modulo, "", "");
                }
                if (!doc.dich.esisteCampo(quadro + "012" + "003" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "012" + "003" + modulo, "", "");
                }
                // Column 004 is required only when 006 is empty.
                if (!doc.dich.esisteCampo(quadro + "012" + "004" + modulo) && !doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "012" + "004" + modulo, "", "");
                }
                // 012005 is 003 times the 004 percentage, rounded: 003 = 10000 and 004 = 12.5 give
                // 1250; a gap over 1 is reported at WARNING_CONTROLLI level when 006 is filled,
                // otherwise at CONFERMA.
                comodo = Math.round(D(quadro + "012003" + modulo) * D(quadro + "012004" + modulo) / 100);

                String codice = quadro + "012005" + modulo;

                inserisciCampo(codice, comodo);
                int rcAppo = Costanti.CONFERMA;
                if (doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
                {
                    rcAppo = Costanti.WARNING_CONTROLLI;
                }
                if (Math.abs(D(codice) - comodo) > 1)
                {
                    DIA(rcAppo, "1018", codice, S(codice), comodo);
                }

                // A filled 006 also moves 003 into reddito_tass_ord.
                if (doc.dich.esisteCampo(quadro + "012" + "006" + modulo))
                {
                    reddito_tass_ord = reddito_tass_ord + L(quadro + "012003" + modulo);
                }

            }
            
            if (doc.dich.esisteQuadroRigaModello(quadro + "013" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "013" + "001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "013" + "001" + modulo, "", "");
                }

                // 013002 is 12.5 percent of 001, rounded, so 8000 gives 1000.
                comodo = Math.round(D(quadro + "013001" + modulo) * 0.125);

                String codice = quadro + "013002" + modulo;

                inserisciCampo(codice, comodo);
                if (Math.abs(D(codice) - comodo) > 1)
                {
                    DIA(Costanti.CONFERMA, "1018", codice, S(codice), comodo);
                }
            }
            
            if (doc.dich.esisteQuadroRigaModello(quadro + "016" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "016" + "001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "016" + "001" + modulo, "", "");
                }
                // Row 016: 002 above 001 gives a warning, and nothing is derived.
                if (D(quadro + "016" + "002" + modulo) > D(quadro + "016" + "001" + modulo))
                {
                    DIA(Costanti.WARNING_CONTROLLI, "4501", quadro + "016" + "002" + modulo, "", "");
                }
            }
            
            if (doc.dich.esisteQuadroRigaModello(quadro + "017" + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + "017" + "001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "017" + "001" + modulo, "", "");
                }
                if (!doc.dich.esisteCampo(quadro + "017" + "002" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + "017" + "002" + modulo, "", "");
                }
                // Rate from two fields of the RN section, module 00000001: the second divided by
                // the first, times 100, never below 27, rounded to two decimals. 12000 over 40000
                // gives 30.00; a first field of zero or less leaves 0 and gives 27.
                double imponibile = D("RN00400100000001");
                double lorda = D("RN00500100000001");
                double aliquota = 0;
                if (imponibile > 0)
                {
                    aliquota = lorda / imponibile * 100;
                }
                aliquota = Math.max(27, aliquota);
                aliquota = Util.arrotondaDecimali(aliquota, 2);
                inserisciCampo(quadro + "017003" + modulo, Util.format(aliquota));
                // A stored rate below 27 gives code 1012; otherwise a gap over 1 from the computed
                // rate gives code 1018.
                if (D(quadro + "017003" + modulo) < 27)
                {
                    DIA(Costanti.CONFERMA, "1012", quadro + "017003" + modulo, S(quadro + "017003" + modulo), aliquota);
                }
                else if (Math.abs(D(quadro + "017003" + modulo) - aliquota) > 1)
                {
                    DIA(Costanti.CONFERMA, "1018", quadro + "017003" + modulo, S(quadro + "017003" + modulo), aliquota);
                }

                // 004 is 002 times the stored rate; 006 is 004 minus 005, floored at zero, checked
                // for an exact match and then added to impostaDovutaCFC.
                comodo = D(quadro + "017002" + modulo) * D(quadro + "017003" + modulo) / 100;
                inserisciCampo(quadro + "017004" + modulo, comodo);
                if (Math.abs(D(quadro + "017004" + modulo) - comodo) > 1)
                    DIA(Costanti.CONFERMA, "1018", quadro + "017004" + modulo, S(quadro + "017004" + modulo), comodo);

                if (D(quadro + "017005" + modulo) > D(quadro + "017004" + modulo))
                {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "017005" + modulo, S(quadro + "017005" + modulo), D(quadro + "017004" + modulo));
                }

                comodo = D(quadro + "017004" + modulo) - D(quadro + "017005" + modulo);

                if (comodo < 0)
                {
                    comodo = 0;
                }

                inserisciCampo(quadro + "017006" + modulo, comodo);
                if (D(quadro + "017006" + modulo) != comodo)
                {
                    DIA(Costanti.CONFERMA, "1018", quadro + "017006" + modulo, S(quadro + "017006" + modulo), comodo);
                }

                impostaDovutaCFC = impostaDovutaCFC + L(quadro + "017006" + modulo);
            }
            
            // Rows 020 to 022 first set 002 to 0.0 and, when the row exists, rewrite it as 4
            // percent of 001.
            for (int indriga = 20; indriga <= 22; indriga++)
            {
                riga = Util.formNum(3, indriga);

                String codice = quadro + riga + "002" + modulo;

                inserisciCampo(codice, 0.0);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
                {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    {
                        DIA(4, "1016", quadro + riga + "001" + modulo, "", "");
                    }
                    comodo = D(quadro + riga + "001" + modulo) * 0.04;
                    inserisciCampo(codice, comodo);
                    if (Math.abs(D(codice) - comodo) > 1)
                        DIA(Costanti.CONFERMA, "1018", codice, S(codice), comodo);
                }
            }

            if (doc.dich.esisteQuadroRigaModello(quadro + "023" + modulo))
            {
                liquidaTFR(modulo);
            }

            // Row 024 has no presence check: 002 is rewritten for every module as 20 percent of
            // 001, rounded, which is 0 when 001 is empty.
            riga = "024";

            comodo = Math.round(D(quadro + riga + "001" + modulo) * 0.20);

            inserisciCampo(
                quadro + riga + "002"
                    + modulo, comodo);
            if (Math.abs(D(quadro + riga + "002" + modulo) - comodo) > 1)
                DIA(Costanti.CONFERMA, "1018", quadro + riga + "002" + modulo, S(quadro + riga
                    + "002" + modulo), comodo);

            // Row 025 sets 004 to 0.0 first; when present, 003 below 002 is blocking and 004
            // becomes 20 percent of 002, rounded.
            riga = "025";
            inserisciCampo(
                quadro + riga
                    + "004" + modulo, 0.0);
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo))
            {
                if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + riga + "001" + modulo,
                        "", "");
                }
                if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo))
                {
                    DIA(Costanti.CONFERMA, "1016", quadro + riga + "002" + modulo, "", "");
                }
                if (D(quadro + riga + "003" + modulo) < D(quadro + riga + "002"
                    + modulo))
                {
                    DIA(Costanti.BLOCCANTE_NO_BP, "4456", quadro + riga + "003"
                        + modulo, "", "");
                }

                comodo = Math.round(D(quadro + riga + "002"
                    + modulo) * 0.20);

                inserisciCampo(
                    quadro + riga + "004" + modulo,
                    comodo);
                if (Math.abs(D(quadro + riga + "004"
                    + modulo) - comodo) > 1)
                    DIA(Costanti.CONFERMA, "1018", quadro + riga + "004" + modulo, S(quadro
                        + riga + "004" + modulo), comodo);
            }
        }

        // Module totals go into module 00000001 only, and these comparisons need an exact match.
        inserisciCampo(
            quadro + "014001" + "00000001", reddito_tass_sep);
        if (L(quadro + "014001" + "00000001") != reddito_tass_sep)
            DIA(Costanti.CONFERMA, "1018", quadro + "014001" + "00000001", S(quadro + "014001"
                + "00000001"), reddito_tass_sep);

        // 014002 is 20 percent of the stored 014001, rounded, so 014001 = 4000 gives 800.
        comodo = Math.round(L(
            quadro + "014001" + "00000001") * 0.20);

        inserisciCampo(
            quadro + "014002" + "00000001", comodo);
        if (L(quadro + "014002"
            + "00000001") != comodo)
            DIA(Costanti.CONFERMA, "1018", quadro + "014002" + "00000001", S(quadro + "014002"
                + "00000001"), comodo);

        inserisciCampo(
            quadro + "015001"
                + "00000001", reddito_tass_ord);
        inserisciCampo(
            quadro + "015002"
                + "00000001", ritenute_tass_ord);

        if (L(quadro + "015001" + "00000001") != reddito_tass_ord)
            DIA(Costanti.CONFERMA, "1018", quadro + "015001"
                + "00000001", S(quadro + "015001"
                + "00000001"), reddito_tass_ord);

        if (L(quadro + "015002" + "00000001") != ritenute_tass_ord)
            DIA(Costanti.CONFERMA, "1018", quadro + "015002" + "00000001", S(quadro + "015002"
                + "00000001"), ritenute_tass_ord);

        inserisciCampo(
            quadro + "018001" + "00000001", impostaDovutaCFC);
        if (D(quadro + "018001" + "00000001") != impostaDovutaCFC)
        {
            DIA(Costanti.CONFERMA, "1018", quadro + "018001" + "00000001", S(quadro + "018001"
                + "00000001"), impostaDovutaCFC);
        }

        double credito = 0, debito = 0;
        // Balance is 018001 - 018002 + 018003 - 018004; a positive result goes to 018005, and zero
        // or a negative result goes to 018006 as its absolute value. 5000 - 6000 gives 018005 = 0
        // and 018006 = 1000.
        comodo = D(quadro + "018001" + "00000001")
            - D(quadro + "018002" + "00000001")
            + D(quadro + "018003" + "00000001")
            - D(quadro + "018004" + "00000001");

        if (comodo > 0)
            debito = comodo;
        else
            credito = Math.abs(comodo);

        inserisciCampo(
            quadro + "018005" + "00000001", debito);
        inserisciCampo(
            quadro + "018006" + "00000001", credito);

        if (D(quadro + "018005" + "00000001") != debito)
            DIA(Costanti.CONFERMA, "1018", quadro + "018005" + "00000001", S(quadro + "018005"
                + "00000001"), debito);
        if (D(quadro + "018006" + "00000001") != credito)
            DIA(Costanti.CONFERMA, "1018", quadro + "018006" + "00000001", S(quadro + "018006"
                + "00000001"), credito);

        String riga = "026";

        String codice = quadro + riga + "006" + "00000001";

        // Row 026 of module 00000001 gets 006 as 003 plus 005, with any gap reported at
        // BLOCCANTE_NO_BP level.
        comodo = D(quadro + riga + "003" + "00000001")
            + D(quadro + riga + "005" + "00000001");
        inserisciCampo(codice, comodo);
        if (D(codice) != comodo)
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);

        riga = "027";

        codice = quadro + riga + "005" + "00000001";

        // Row 027 of module 00000001 gets 005 as 003 minus 004, floored at zero.
        comodo = D(quadro + riga + "003" + "00000001")
            - D(quadro + riga + "004" + "00000001");

        if (comodo < 0)
            comodo = 0;

        inserisciCampo(codice, comodo);
        if (D(codice) != comodo)
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), comodo);

    }

    /**
     * Passes the section code RM and quadroDaLiquidare to Quadro along with the document.
     */
    public QuadroRM(ContenutoDocumento doc, String quadroDaLiquidare)
    {
        super(doc, "RM", quadroDaLiquidare);
    }
}
