package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S11;
import it.zallavo.entrate.sco.mod770.Modello77011;

/**
 * Validation checks for the 77S return. Each check passes the running rc to Diagnostici.DIA, which
 * returns the updated code, so the results of all failed rules are kept.
 */
public class Modello77S11 extends Modello77011
{

    private String cfDip = "";

    boolean mancaRigo1INAIL,
    mancaRigo1INPDAP,
    mancaRigo1INPS,
    mancaRigo1IPOST;

    /**
     * Accumulators used by controlloSX_certificazioni. The SX_ fields hold the declared amounts,
     * and the others hold the credit totals and counts they are checked against.
     */
    private long credito_famiglie_recup = 0;
    private long numeroCreditoFamiglieRecup = 0;
    private long SX_credito_famiglie_recup = 0;

    private long credito_locazioni_recup = 0;
    private long numeroCreditoLocazioniRecup = 0;
    private long SX_credito_locazioni_recup = 0;


    /**
     * Checks the spouse and dependents block of one DB row. A field key is
     * quadro+riga+column+modulo, for example "DB"+"002"+"296"+modulo.
     */
    private int liquidaConiugeFamiliariCarico(String quadro, String riga, String modulo)
    {
        int rc = 0;

        // Column 296 is required once 297 or 298 is filled. Its absence is an inconsistency, while
        // a missing 298 (next check) only needs confirmation.
        if ((dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"297", "298"}, modulo))
                && (!dich.esisteCampo(quadro+riga+"296"+modulo)))
        {
            rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadro+riga+"296"+modulo, S(quadro+riga+"296"+modulo), "", "", cfDip);
        }

        if ((dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"296", "297"}, modulo))
                && (!dich.esisteCampo(quadro+riga+"298"+modulo)))
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"298"+modulo, S(quadro+riga+"298"+modulo), "", "", cfDip);
        }

        // When the child data is present, exactly one of 299 and 300 must be filled. Both filled
        // or both empty raise 6393.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"301", "302", "303", "C04", "D04"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"299"+modulo) && dich.esisteCampo(quadro+riga+"300"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393", quadro+riga+"299"+modulo, S(quadro+riga+"299"+modulo), "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"299"+modulo) && !dich.esisteCampo(quadro+riga+"300"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6393", quadro+riga+"299"+modulo, S(quadro+riga+"299"+modulo), "", "", cfDip);
            }
        }

        // Column 302 is expected whenever any other field of the child block is filled.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"299", "300", "301", "303", "C04", "D04"}, modulo)
                && !dich.esisteCampo(quadro+riga+"302"+modulo)){
            rc =  Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"302"+modulo, S(quadro+riga+"302"+modulo), "", "", cfDip);
        }

        // The value in 303 may not exceed the value in 302. The same rule applies to 310 against
        // 309 further down.
        if (L(quadro+riga+"303"+modulo) > L(quadro+riga+"302"+modulo))
        {
            rc =  Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro+riga+"303"+modulo, S(quadro+riga+"303"+modulo), "", "", cfDip);
        }

        // Exactly one of C04 and D04 must be filled. Both filled raise 6440 and neither raises
        // 6441.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"299", "300", "301", "302", "303"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"C04"+modulo) && dich.esisteCampo(quadro+riga+"D04"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6440", quadro+riga+"D04"+modulo, S(quadro+riga+"D04"+modulo), "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"C04"+modulo) && !dich.esisteCampo(quadro+riga+"D04"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6441", quadro+riga+"C04"+modulo, S(quadro+riga+"D04"+modulo), "", "", cfDip);
            }
        }

        // Exactly one of 305, 306 and 307 must be filled. The chain reports only the first
        // conflicting column it finds, or 305 when all three are empty.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"308", "309", "310", "C11", "D11"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"305"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"306", "307"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"305"+modulo, "", "", "", cfDip);
            }
            else if(dich.esisteCampo(quadro+riga+"306"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "307"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"306"+modulo, "", "", "", cfDip);
            }
            else if(dich.esisteCampo(quadro+riga+"307"+modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306"}, modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"307"+modulo, "", "", "", cfDip);
            }
            else if(!dich.esisteCampo(quadro+riga+"305"+modulo) && !dich.esisteCampo(quadro+riga+"306"+modulo) && !dich.esisteCampo(quadro+riga+"307"+modulo))
            {
                rc =  Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6394", quadro+riga+"305"+modulo, "", "", "", cfDip);
            }
        }
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306", "307", "308", "310", "C11", "D11"}, modulo)
                && !dich.esisteCampo(quadro+riga+"309"+modulo)){
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6348", quadro+riga+"309"+modulo, S(quadro+riga+"309"+modulo), "", "", cfDip);
        }
        if (L(quadro+riga+"310"+modulo) > L(quadro+riga+"309"+modulo))
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6395", quadro+riga+"310"+modulo, S(quadro+riga+"310"+modulo), "", "", cfDip);
        }
        // D11 may not be filled together with 306, whatever the other columns hold.
        if (dich.esisteCampo(quadro+riga+"D11"+modulo) && dich.esisteCampo(quadro+riga+"306"+modulo))
        {
            rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6398", quadro+riga+"D11"+modulo, S(quadro+riga+"D11"+modulo), "", "", cfDip);
        }
        // Exactly one of C11 and D11 must be filled. Both cases report under code 6397 on C11.
        if (dich.esisteAlmenoUnCampo(quadro, riga, new String[] {"305", "306", "307", "308", "309", "310"}, modulo))
        {
            if (dich.esisteCampo(quadro+riga+"C11"+modulo) && dich.esisteCampo(quadro+riga+"D11"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro+riga+"C11"+modulo, "", "", "", cfDip);
            }
            else if (!dich.esisteCampo(quadro+riga+"C11"+modulo) && !dich.esisteCampo(quadro+riga+"D11"+modulo))
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6397", quadro+riga+"C11"+modulo, "", "", "", cfDip);
            }
        }

        int maxRighe = dich.maxRigaDaQuadroModulo(quadro, modulo);
        int righiFamiliari = 0;

        for (int r = 1; r <= maxRighe; r++)
        {
            String[] colonna1 = {"296"};
            String[] colonna2 = {"299", "300"};
            String[] colonna3 = {"305", "306", "307"};

            if (dich.esisteAlmenoUnCampo(quadro, riga, colonna1, modulo))
            {
                righiFamiliari++;
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colonna2, modulo))
            {
                righiFamiliari++;
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colonna3, modulo))
            {
                righiFamiliari++;
            }
        }

        // Column 312 is accepted only when righiFamiliari reaches at least 4.
        if (dich.esisteCampo(quadro+riga+"312"+modulo) && righiFamiliari < 4)
        {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6399", quadro+riga+"312"+modulo, S(quadro+riga+"312"+modulo), "", "", cfDip);
        }

        return rc;
    }

    /**
     * Compares the declared SX recovery amounts with the limits worked out from the accumulated
     * credits and row counts.
     */
    private int controlloSX_certificazioni()
    {
        int rc = 0;

        // SX fields are checked on module 1, formatted to the width of 8 that module codes use.
        String modulo = Util.formNum(8, 1);
        long[] limiti;
        String codice_campo = "";


        codice_campo = "SX038" + "002" + modulo;
        limiti = restituisciLimitiTroncamento(SX_credito_famiglie_recup, credito_famiglie_recup, numeroCreditoFamiglieRecup, 0L);

        // A null result means the declared amount is within limits and nothing is reported.
        if (limiti != null)
        {
            // When both limits are equal, a single expected value is reported. Otherwise the
            // message carries the range.
            if (limiti[0] == limiti[1])
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6479", codice_campo, SX_credito_famiglie_recup, limiti[0], "", "");
            }
            else
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6479", codice_campo, SX_credito_famiglie_recup, limiti[0], limiti[1], "");
            }
        }

        codice_campo = "SX039" + "002" + modulo;
        limiti = restituisciLimitiTroncamento(SX_credito_locazioni_recup, credito_locazioni_recup, numeroCreditoLocazioniRecup, 0L);

        if (limiti != null)
        {
            if (limiti[0] == limiti[1])
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6481", codice_campo, SX_credito_locazioni_recup, limiti[0], "", "");
            }
            else
            {
                rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6481", codice_campo, SX_credito_locazioni_recup, limiti[0], limiti[1], "");
            }
        }

        return rc;
    }

    private int liquidaDBAnnotazioniFamiliariBassoreddito(String modulo)
    {
        String quadro = "DB";
        String riga = "";
        int rc = 0;
        // The cast assumes dich is a Dichiarazione77S11 for this model. Any other type throws
        // ClassCastException.
        int numMaxRighi = ((Dichiarazione77S11) dich).maxRigaDaQuadroModulo(quadro, modulo);

        for (int indriga = 1; indriga <= numMaxRighi; indriga++)
        {

            riga = Util.formNum(3, indriga);

            String[] cols = { "296", "297", "298", "299", "300", "301", "302", "303", "C04", "D04",
            "305", "306", "307", "308", "309", "310", "C11", "D11", "312"};

            boolean isDatiRelativiAlConiugeFamiliariCarico = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Columns 249 to 295 may hold annotation codes. An annotation code there is reported
            // on every row except 001.
            for (int colonna = 249; colonna <= 295; colonna++)
            {

                if (!riga.equals("001") && dich.esisteCampo(quadro+riga+colonna+modulo) && isCodiceAnnotazioni(S(quadro+riga+colonna+modulo)))
                {
                    rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "6402", quadro+riga+colonna+modulo, S(quadro+riga+colonna+modulo), "", "", cfDip);
                }
            }

            // The spouse and dependents rules run only when the row has at least one field of that
            // block. Otherwise an empty row would trigger the "missing field" diagnostics.
            if (isDatiRelativiAlConiugeFamiliariCarico)
            {
                rc = Util.aggRc(rc, liquidaConiugeFamiliariCarico(quadro, riga, modulo));
            }
        }

        return rc;
    }

    private int liquidaDC(String modulo)
    {

        int rc = 0;
        String quadro = "DC";

        // Each array length must equal the number of column codes written into it. A larger index
        // throws ArrayIndexOutOfBoundsException.
        final int MAX_COLONNE_INPS_NO_COCOCO_COCOPRO = 11;
        final int MAX_COLONNE_INPS = 17;
        final int MAX_COLONNE_INPDAP = 19;
        final int MAX_COLONNE_IPOST = 47;
        final int MAX_COLONNE_INAIL = 6;

        int numMaxRighi = ((Dichiarazione77S11) dich).maxRigaDaQuadroModulo(quadro, modulo);
        String riga = "";
        String[] colINPSnocococo = new String[MAX_COLONNE_INPS_NO_COCOCO_COCOPRO];
        String[] colINPS = new String[MAX_COLONNE_INPS];
        for (int i = 1; i <= 8; i++)
        {
            colINPSnocococo[i] = Util.formNum(3, i);
            colINPS[i] = Util.formNum(3, i);
        }
        for (int i = 10; i <= 11; i++)
        {
            colINPSnocococo[i - 1] = Util.formNum(3, i);
            colINPS[i - 1] = Util.formNum(3, i);
        }
        for (int i = 12; i <= 17; i++)
        {
            colINPS[i - 1] = Util.formNum(3, i);
        }

        String[] colINPDAP = new String[MAX_COLONNE_INPDAP];
        // INPDAP uses 018 to 021, then A22 and B22, then 023 to 035 at indices 6 to 18. That gives
        // 6 + 13 = 19 entries.
        colINPDAP[0] = "018";
        colINPDAP[1] = "019";
        colINPDAP[2] = "020";
        colINPDAP[3] = "021";
        colINPDAP[4] = "A22";
        colINPDAP[5] = "B22";
        for (int i = 23; i <= 35; i++)
        {
            colINPDAP[i - 17] = Util.formNum(3, i);
        }

        String[] colIPOST = new String[MAX_COLONNE_IPOST];
        for (int i = 37; i <= 81; i++)
        {
            // Codes 037 to 081 fill indices 0 to 44.
            colIPOST[i - 37] = Util.formNum(3, i);
        }
        colIPOST[41] = "A36";
        colIPOST[42] = "B36";
        colIPOST[43] = "C36";

        String[] colINAIL = new String[MAX_COLONNE_INAIL];
        for (int i = 83; i <= 88; i++)
        {
            // Codes 083 to 088 fill indices 0 to 5.
            colINAIL[i - 83] = Util.formNum(3, i);
        }

        // These flags are computed once from row 001, before the per-row checks below. The
        // liquidaDC* methods can therefore read them for any row.
        mancaRigo1INPS = dich.esistenzaTuttiCampi(quadro, "001", colINPS, modulo, false);

        mancaRigo1INPDAP = dich.esistenzaTuttiCampi(quadro, "001", colINPDAP, modulo, false);

        mancaRigo1IPOST = dich.esistenzaTuttiCampi(quadro, "001", colIPOST, modulo, false);

        mancaRigo1INAIL = dich.esistenzaTuttiCampi(quadro, "001", colINAIL, modulo, false);

        for (int indriga = 1; indriga <= numMaxRighi; indriga++)
        {
            riga = Util.formNum(3, indriga);
            // INPS rows are dispatched on the reduced column set. A row that holds only columns
            // 012 to 017 does not trigger liquidaDCInps.
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINPSnocococo, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInps(quadro, riga, modulo));
            }
            // The four blocks are tested independently, so one row can go through several block
            // checks.
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINPDAP, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInpdapBlok(quadro, riga, modulo));
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colIPOST, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCIpostBlok(quadro, riga, modulo));
            }
            if (dich.esisteAlmenoUnCampo(quadro, riga, colINAIL, modulo))
            {
                rc = Util.aggRc(rc, liquidaDCInailBlok(quadro, riga, modulo));
            }
        }

        return rc;
    }

}
