package it.zallavo.entrate.sco.mod7702015;

import it.zallavo.entrate.dic.documento.v4.Dichiarazione;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;

/**
 * Checks quadro SK of a 770 return, one module at a time; every finding is sent to the Trace
 * through DIA and folded into the returned code.
 */
public class QuadroSK extends Quadri770
{

    /**
     * Passes every argument unchanged to Quadri770; QuadroSK declares no fields of its own, so all
     * the state it uses (dich, d, the severity codes, controlli) lives in the base class.
     */
    public QuadroSK(String codFiscDichiarante, int codGravDatiIncoerenti, Dichiarazione dich, RecordParser recordA, RecordParser recordB, int codGravConferma, Trace d, boolean assistenza, boolean controlli, int codErrore)
    {
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza, controlli, codErrore);
    }

    /**
     * Runs every SK check for the module suffix modulo, threading the same rc through each step so
     * a later finding never replaces an earlier one; varGlob is touched only after all checks are
     * done.
     */
    public int liquidaComponente(String modulo, Globali varGlob)
    {
        int rc = 0;
        int contatorePercSK = 0;
        String quadro = "SK";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";
        // Field 002001 is read once here and drives later branches: letters B to G require the
        // issuer section, and C disables the dividend total comparison and forbids field 042.
        String tipoComunicazione = S((new StringBuilder()).append(quadro).append("002001").append(modulo).toString());
        // Field 001001 is handed to the inherited confrontaCF, and its return code is merged into
        // rc like every other helper result.
        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
        boolean esistePercipiente = false;
        // Rows 005 to 007 hold the recipients; one present row is enough to require field 002001.
        int indriga = 5;
        // The loop leaves only through the break after row 007, so it visits all three rows even
        // after one is found; indriga is reused by the later row loops.
        do
        {
            if(indriga > 7)
                break;
            riga = Util.formNum(3, indriga);
            if(dich.esisteQuadroRigaModello(quadro, riga, modulo))
                esistePercipiente = true;
            indriga++;
        } while(true);
        // Error 6232 on 002001 is raised at most once per module, however many recipient rows are
        // present.
        if(esistePercipiente && !dich.esisteCampo((new StringBuilder()).append(quadro).append("002001").append(modulo).toString()))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6232", (new StringBuilder()).append(quadro).append("002001").append(modulo).toString(), "", "", "", "");
        String colsEmittente[] = {
            "001", "002", "003", "004", "005", "006", "007"
        };
        boolean esisteSezioneEmittente = false;
        // Any one filled column from 001 to 007 in row 003 counts as an issuer section and turns
        // on the mandatory-field checks below.
        if(dich.esisteAlmenoUnCampo(quadro, "003", colsEmittente, modulo))
            esisteSezioneEmittente = true;
        if(esisteSezioneEmittente)
        {
            // A missing 003001 yields 6348, and only a present code goes on to the
            // controlloCFlegacy check, which is itself skipped when 003004 is filled.
            if(!dich.esisteCampo((new StringBuilder()).append(quadro).append("003001").append(modulo).toString()))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (new StringBuilder()).append(quadro).append("003001").append(modulo).toString(), "", "", "", "");
            else
            {
                String CFemittente = S((new StringBuilder()).append(quadro).append("003001").append(modulo).toString());
                if(!dich.esisteCampo((new StringBuilder()).append(quadro).append("003004").append(modulo).toString()) && !Util.controlloCFlegacy(CFemittente))
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", (new StringBuilder()).append(quadro).append("003001").append(modulo).toString(), "", "", "", "");
            }
            // 003003 is checked independently of 003001, so one pass can raise 6348 twice, once on
            // each field.
            if(!dich.esisteCampo((new StringBuilder()).append(quadro).append("003003").append(modulo).toString()))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", (new StringBuilder()).append(quadro).append("003003").append(modulo).toString(), "", "", "", "");
            // A filled 003002 requires 003004; error 6177 points at 003004, the field that is
            // missing.
            if(dich.esisteCampo((new StringBuilder()).append(quadro).append("003002").append(modulo).toString()) && !dich.esisteCampo((new StringBuilder()).append(quadro).append("003004").append(modulo).toString()))
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6177", (new StringBuilder()).append(quadro).append("003004").append(modulo).toString(), "", "", "", "");
            // With 003004 empty, all of 003005 to 003007 must be filled. In control mode the error
            // points at the whole row 003 instead of field 005.
            if(!dich.esisteCampo((new StringBuilder()).append(quadro).append("003004").append(modulo).toString()) && (!dich.esisteCampo((new StringBuilder()).append(quadro).append("003005").append(modulo).toString()) || !dich.esisteCampo((new StringBuilder()).append(quadro).append("003006").append(modulo).toString()) || !dich.esisteCampo((new StringBuilder()).append(quadro).append("003007").append(modulo).toString())))
                if(controlli)
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6171", (new StringBuilder()).append(quadro).append("003   ").append(modulo).toString(), "", "", "", "");
                else
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6171", (new StringBuilder()).append(quadro).append("003005").append(modulo).toString(), "", "", "", "");
        } else
        if(tipoComunicazione.equals("B") || tipoComunicazione.equals("C") || tipoComunicazione.equals("D") || tipoComunicazione.equals("E") || tipoComunicazione.equals("F") || tipoComunicazione.equals("G"))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6233", (new StringBuilder()).append(quadro).append("003001").append(modulo).toString(), "", "", "", "");
        // Any bank field without the BIC/SWIFT code is reported, and a present code makes fields
        // 004 and 005 mandatory.
        boolean codBICSWIFT = dich.esisteCampo(quadro, "004", "002", modulo);
        if(!codBICSWIFT && dich.esisteAlmenoUnCampo(quadro, "004", new String[] {
    "001", "003", "004", "005"
}, modulo))
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", (new StringBuilder()).append(quadro).append("004002").append(modulo).toString(), "", "", "", "");
        if(codBICSWIFT)
        {
            // Both calls use the same severity and are made only when the BIC/SWIFT field 004002
            // is filled, so an empty code never makes 004004 or 004005 mandatory.
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "004", modulo, "", codGravDatiIncoerenti));
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "005", modulo, "", codGravDatiIncoerenti));
        }
        // Field 004003 is validated as a fiscal code only when filled; an empty 004003 raises
        // nothing here.
        if(dich.esisteCampo((new StringBuilder()).append(quadro).append("004003").append(modulo).toString()) && !Util.controlloCFlegacy(S((new StringBuilder()).append(quadro).append("004003").append(modulo).toString())))
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013", (new StringBuilder()).append(quadro).append("004003").append(modulo).toString(), "", "", "", "");
        // The starting value is built while quadroRiga is still empty, but each present row
        // reassigns codCampo before the 6362 and 6314 reports use it.
        String codCampo = (new StringBuilder()).append(quadroRiga).append("030").append(modulo).toString();
        for(indriga = 5; indriga <= 7; indriga++)
        {
            riga = Util.formNum(3, indriga);
            quadroRiga = (new StringBuilder()).append(quadro).append(riga).toString();
            // The code is read before the presence test, so even an absent row updates cfPerc; it
            // is passed as the last argument of every report for the row.
            cfPerc = S((new StringBuilder()).append(quadroRiga).append("001").append(modulo).toString());
            if(dich.esisteQuadroRigaModello(quadro, riga, modulo))
            {
                // Counts present recipient rows, at most three per module, for totRighiSK.
                contatorePercSK++;
                // The inherited liquidaAnaPerc runs for every present row with the row's code, and
                // its result is merged into rc.
                rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
                String colsRappr[] = {
                    "013", "014", "015", "016", "017", "018", "019", "020", "021", "022", 
                    "023"
                };
                // liquidaAnaRapr runs only when at least one of columns 013 to 023 is filled, so a
                // row without these columns skips it entirely.
                if(dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo))
                    rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga, colsRappr, modulo, cfPerc));
                // Field 026 selects the branches below: type 3 requires 011 and is never compared
                // with the computed tax, types 3 and 4 forbid field 038, and types 1, 2, 4 and 5
                // each get their own taxable base.
                int tipoRitenuta = I((new StringBuilder()).append(quadroRiga).append("026").append(modulo).toString());
                if(tipoRitenuta == 3 && !dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("011").append(modulo).toString()))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6168", (new StringBuilder()).append(quadroRiga).append("011").append(modulo).toString(), S((new StringBuilder()).append(quadroRiga).append("011").append(modulo).toString()), "", "", cfPerc);
                // Counts the filled columns among 031 to 037; with two or more, error 6185 is
                // raised once on 031, however many extra columns are filled.
                int contaCampi = 0;
                // At most one of columns 031 to 037 may be filled per row.
                for(int indCol = 31; indCol <= 37; indCol++)
                {
                    String colonna = Util.formNum(3, indCol);
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append(colonna).append(modulo).toString()))
                        contaCampi++;
                }

                if(contaCampi > 1)
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6185", (new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString(), "", "", "", cfPerc);
                double op1 = 0.0D;
                // A type C communication skips the 6314 total comparison and requires field 042 to
                // be empty or zero.
                boolean isComunicazC = tipoComunicazione.equals("C");
                double numAzioni = D((new StringBuilder()).append(quadroRiga).append("028").append(modulo).toString());
                double percContit = D((new StringBuilder()).append(quadroRiga).append("029").append(modulo).toString());
                double divUni = D((new StringBuilder()).append(quadroRiga).append("030").append(modulo).toString());
                // An empty or zero 029 counts as full ownership (factor 1), so a row without a
                // percentage is not zeroed; 50 becomes 0.5.
                double campo29 = percContit != 0.0D ? percContit / 100D : 1.0D;
                double campo44 = D((new StringBuilder()).append(quadroRiga).append("044").append(modulo).toString());
                // A nonzero 044 conflicts with any of 033 to 037 or 039.
                if(campo44 != 0.0D && (dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("033").append(modulo).toString()) || dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("034").append(modulo).toString()) || dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("035").append(modulo).toString()) || dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("036").append(modulo).toString()) || dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("037").append(modulo).toString()) || dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("039").append(modulo).toString())))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6451", (new StringBuilder()).append(quadroRiga).append("044").append(modulo).toString(), S((new StringBuilder()).append(quadroRiga).append("044").append(modulo).toString()), "", "", cfPerc);
                double divCompl = 0.0D;
                // Field 031 wins over 032 both for the compared total and for the field the errors
                // point at; codCampo keeps the last row's choice between iterations.
                if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString()))
                {
                    codCampo = (new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString();
                    divCompl = D((new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString());
                } else
                {
                    codCampo = (new StringBuilder()).append(quadroRiga).append("032").append(modulo).toString();
                    divCompl = D((new StringBuilder()).append(quadroRiga).append("032").append(modulo).toString());
                }
                // Expected total is shares times unit amount times the ownership share, less field
                // 044; e.g. 1000 shares at 0.50 with 50 in 029 gives 250.00, so 240.00 when 044 is
                // 10.
                op1 = Util.arrotondaDecimali((numAzioni * divUni * campo29) - campo44, 2);
                // A negative expected total, as when 044 exceeds shares times unit amount times
                // ownership, is reported as 6362 on the chosen total field and the total
                // comparison is skipped.
                if(op1 < 0.0D)
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6362", codCampo, S(codCampo), "", "", cfPerc);
                else
                if(divUni != 0.0D && !isComunicazC)
                {
                    // Worked case: 1000 shares give squadr 1, so a declared 031 of 250.00 against
                    // an op1 of 250.80 passes, while 248.00 is reported.
                    double squadr = 1.0D;
                    // The tolerance grows with the share count: 1 below 100000 shares,
                    // numAzioni/100000 above, e.g. 250000 shares allow a gap of 2.5.
                    if(numAzioni > 100000D)
                        squadr = numAzioni / 100000D;
                    // Skipped when the unit amount is zero or the communication type is C, so a
                    // total with no unit amount is never compared.
                    if(Math.abs(divCompl - op1) > squadr)
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6314", codCampo, divCompl, op1, "", cfPerc);
                }
                // campo38 is read for every withholding type because it feeds the 038 check, the
                // taxable base and the 6315 comparison with 043.
                double campo38 = D((new StringBuilder()).append(quadroRiga).append("038").append(modulo).toString());
                // Types 3 and 4 must leave 038 empty, and any value there raises 6175; every other
                // type has 038 checked against the reference field less 043.
                if(tipoRitenuta != 3 && tipoRitenuta != 4)
                {
                    double campoRiferimento = 0.0D;
                    // The reference is the first filled field from 031 to 037 in order; with none
                    // filled it stays 0 and only field 043 drives the result.
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("031").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("032").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("032").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("033").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("033").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("034").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("034").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("035").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("035").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("036").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("036").append(modulo).toString());
                    else
                    if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("037").append(modulo).toString()))
                        campoRiferimento = D((new StringBuilder()).append(quadroRiga).append("037").append(modulo).toString());
                    double campo43 = D((new StringBuilder()).append(quadroRiga).append("043").append(modulo).toString());
                    double op2 = 0.0D;
                    // The 038 check runs only when 038 is positive. For example, 031 of 500.00 and
                    // 043 of 100.00 give op2 400.00, which Util.isDiffMaggioreDi1 compares with
                    // 038; a negative op2 is reported as 6361 on 043 instead.
                    if(campo38 > 0.0D)
                    {
                        op2 = Util.arrotondaDecimali(campoRiferimento - campo43, 2);
                        if(op2 < 0.0D)
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6361", (new StringBuilder()).append(quadroRiga).append("043").append(modulo).toString(), campo43, "", "", cfPerc);
                        else
                        if(Util.isDiffMaggioreDi1(campo38, op2))
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6313", (new StringBuilder()).append(quadroRiga).append("038").append(modulo).toString(), campo38, op2, "", cfPerc);
                    }
                } else
                if(dich.esisteCampo((new StringBuilder()).append(quadroRiga).append("038").append(modulo).toString()))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6175", (new StringBuilder()).append(quadroRiga).append("038").append(modulo).toString(), S((new StringBuilder()).append(quadroRiga).append("038").append(modulo).toString()), "", "", cfPerc);
                // Error 6021 on 041 depends only on what esistenzaTuttiCampi, called with its last
                // argument true, returns for columns 041 and 042 of this row.
                if(dich.esistenzaTuttiCampi(quadro, riga, new String[] {
            "041", "042"
        }, modulo, true))
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6021", (new StringBuilder()).append(quadroRiga).append("041").append(modulo).toString(), "", "", "", cfPerc);
                double campo41 = D((new StringBuilder()).append(quadroRiga).append("041").append(modulo).toString());
                double campo39 = D((new StringBuilder()).append(quadroRiga).append("039").append(modulo).toString());
                double baseImponibile = 0.0D;
                // The taxable base depends on the withholding type: 40% of 038 for type 1, all of
                // it for type 2, 49.72% for type 5; e.g. 1000.00 with type 1 gives 400.00.
                if(campo38 > 0.0D)
                {
                    // The three ifs test distinct values, so at most one applies; for type 5,
                    // 1000.00 gives 497.20. Any other type leaves the base at 0 unless the later 4
                    // or 039 rules set it.
                    if(tipoRitenuta == 1)
                        baseImponibile = Util.arrotondaDecimali((campo38 * 40D) / 100D, 2);
                    if(tipoRitenuta == 2)
                        baseImponibile = campo38;
                    if(tipoRitenuta == 5)
                        baseImponibile = Util.arrotondaDecimali((campo38 * 49.719999999999999D) / 100D, 2);
                }
                // Type 4 takes the total from 031 or 032 as its base, and a positive 039 overrides
                // every other base, so the order of these assignments matters.
                if(tipoRitenuta == 4)
                    baseImponibile = divCompl;
                if(campo39 > 0.0D)
                    baseImponibile = campo39;
                double campo40 = D((new StringBuilder()).append(quadroRiga).append("040").append(modulo).toString());
                double op = 0.0D;
                // The expected tax is the base times the rate in 040, rounded to cents; a base of
                // 400.00 at rate 26 gives 104.00, which is compared with 041.
                op = Util.arrotondaDecimali((baseImponibile * campo40) / 100D, 2);
                // Type 3 rows and an empty 041 are never compared with the computed tax.
                if(tipoRitenuta != 3 && campo41 != 0.0D && Util.isDiffMaggioreDi1(campo41, op))
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", (new StringBuilder()).append(quadroRiga).append("041").append(modulo).toString(), campo41, op, "", cfPerc);
                double campo42 = D((new StringBuilder()).append(quadroRiga).append("042").append(modulo).toString());
                // For a type C communication any nonzero 042 is reported as 6020; other types do
                // not check 042 here.
                if(isComunicazC)
                {
                    if(campo42 != 0.0D)
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6020", (new StringBuilder()).append(quadroRiga).append("042").append(modulo).toString(), "", "", "", cfPerc);
                }
                // Field 043 is read again because the earlier campo43 exists only inside the 038
                // block; this check applies to every withholding type. With 038 at 100.00, a 043
                // of 100.05 passes and 100.20 raises 6315.
                double campo43 = D((new StringBuilder()).append(quadroRiga).append("043").append(modulo).toString());
                // A margin of 0.10 absorbs rounding before 043 is reported as larger than 038.
                if(campo43 > campo38 + 0.10000000000000001D)
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6315", (new StringBuilder()).append(quadroRiga).append("043").append(modulo).toString(), campo43, "", "", cfPerc);
            }
        }

        // Rows 008 and 009 need columns 001 to 003 once the row exists; field 005 is accepted only
        // when 004 is negative. cfPerc here still holds the last recipient row's code.
        for(indriga = 8; indriga <= 9; indriga++)
        {
            riga = Util.formNum(3, indriga);
            quadroRiga = (new StringBuilder()).append(quadro).append(riga).toString();
            if(dich.esisteQuadroRigaModello(quadro, riga, modulo))
            {
                // Columns 001 to 003 are checked only for rows present in the module, each through
                // campoObbligatorio with the incoherent-data severity.
                for(int indcol = 1; indcol <= 3; indcol++)
                {
                    String col = Util.formNum(3, indcol);
                    rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col, modulo, "", codGravDatiIncoerenti));
                }

            }
            // This test sits outside the presence check, and quadroRiga is already set to the
            // current row; a 004 of -50 allows 005, while a zero or empty 004 with 005 filled
            // raises 6235.
            if(dich.esisteCampo(quadro, riga, "005", modulo) && !(D((new StringBuilder()).append(quadroRiga).append("004").append(modulo).toString()) < 0.0D))
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6235", (new StringBuilder()).append(quadroRiga).append("005").append(modulo).toString(), S((new StringBuilder()).append(quadroRiga).append("005").append(modulo).toString()), "", "", cfPerc);
        }

        // The row count is added, not written, so totals across modules accumulate; the quadro
        // flag is simply set to 1.
        varGlob.addizionaImporto("totRighiSK", contatorePercSK);
        varGlob.scriviImporto("quadroSK", 1.0D);
        // rc carries the merged outcome of every check in the module; varGlob has already been
        // updated even when errors were found.
        return rc;
    }
}
