package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello77012 extends ModelloLiquidazione implements Assistenza {

    protected boolean controlli = false;
    protected long ammontare_scomputo = 0;
    protected long numeroAmmontareScomputo = 0;
    protected long SX_4_5 = 0;
    protected long SX_38_1 = 0;
    protected long SX_39_1 = 0;

    // Checks the payment columns of one row; col holds, in order, the columns for period, amount paid,
    // ravvedimento, interest, tax code, treasury, payment date and body code
    public int liquidaVersamentiSQ(String quadro, String riga, String[] col, String modulo, boolean sostPNF) {
        int rc = 0;
        String colPer = col[0];
        String colVers = col[1];
        String colRavv = col[2];
        String colInt = col[3];
        String colTrib = col[4];
        String colTes = col[5];
        String colData = col[6];
        String colEnte = col[7];

        boolean esisteTotaleimporto = false;
        boolean esisteDataversamento = false;
        boolean esisteInteressi = false;
        String codice, quadroRiga;

        quadroRiga = quadro + riga;
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colPer, modulo, "", codGravDatiIncoerenti));
        codice = quadro + riga + colPer + modulo;
        if (dich.esisteCampo(codice)) {
            if (S(codice).trim().length() != 6) {
                rc = d.DIA(
                        rc, codGravDatiIncoerenti, codFiscDichiarante, "1050", quadroRiga + colPer + modulo,
                        S(quadroRiga + colPer + modulo), "", "", ""
                );
            } else {
                // The period must be exactly 6 characters after trimming; characters 3 to 6 are
                // read as the year, so "xx2011" gives 2011, and only 2010 to 2012 pass. A
                // non-numeric year throws NumberFormatException here.
                int anno = Integer.parseInt(S(codice.trim()).substring(2, 6));
                if ((anno < 2010) || (anno > 2012)) {
                    rc = d.DIA(
                            rc, codGravDatiIncoerenti, codFiscDichiarante, "1050",
                            quadroRiga + colPer + modulo, S(quadroRiga + colPer + modulo), "", "", ""
                    );
                }
            }
        }
        // Whether the treasury column is filled changes the accepted tax code range below: 1024 to
        // 1250 without it, 1001 to 8999 with it.
        boolean tesoreria = dich.esisteCampo(quadro, riga, colTes, modulo);
        rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, colTrib, modulo, "", codGravDatiIncoerenti));
        codice = quadro + riga + colTrib + modulo;
        int tributo = 0;
        if (dich.esisteCampo(codice)) {
            // Read before the length check so that the body-code checks further down can compare
            // against it; it stays 0 when the tax code is absent.
            tributo = Util.valoreInt(S(codice));
            if (S(codice).length() != 4) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
            } else if (
                    (!tesoreria && (!Util.isInside(tributo, "1024-1250"))) ||
                            (tesoreria && (!Util.isInside(tributo, "1001-8999,")))) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1462", codice, S(codice), "", "", "");
            }
        }

        // A filled treasury column is reported unless the caller passes sostPNF as true.
        if (!sostPNF && dich.esisteCampo(quadro, riga, colTes, modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6241", quadroRiga + colTes + modulo, S(quadroRiga + colTes + modulo), "", "", "");
        }

        if (dich.esisteCampo(quadro, riga, colVers, modulo)) {
            esisteTotaleimporto = true;
        }
        if (dich.esisteCampo(quadro, riga, colData, modulo)) {
            esisteDataversamento = true;
        }
        if (dich.esisteCampo(quadro, riga, colInt, modulo)) {
            esisteInteressi = true;
        }

        // Interest requires the ravvedimento column to be present; the reverse is not checked.
        if (esisteInteressi && (!dich.esisteCampo(quadro, riga, colRavv, modulo))) {
            rc = d.DIA(
                    rc, codGravDatiIncoerenti, codFiscDichiarante, "1458",
                    quadroRiga + colRavv + modulo, S(quadroRiga + colRavv + modulo), "", "", ""
            );
        }
        if ((!esisteTotaleimporto) && esisteDataversamento) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1456", quadroRiga + colVers + modulo, S(quadroRiga + colVers + modulo), "", "", "");
        }
        // Compares the values even when either column is absent, so interest entered without an
        // amount paid is also reported.
        if (L(quadro + riga + colVers + modulo) < L(quadro + riga + colInt + modulo)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1457", quadroRiga + colInt + modulo, S(quadroRiga + colInt + modulo), "", "", "");
        }

        if (esisteTotaleimporto && !esisteDataversamento) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1459", quadroRiga + colData + modulo, S(quadroRiga + colData + modulo), "", "", "");
        }
        if (esisteDataversamento) {
            // Payment dates on or before this day are reported; the comparison includes the day
            // itself.
            String dataInferiore = "31122010";
            if (Util.isData1minoreUgualeData2(S(quadro + riga + colData + modulo), dataInferiore)) {
                rc = d.DIA(rc, codGravDatiIncoerenti,
                        codFiscDichiarante, "1461", quadroRiga + colData + modulo, S(quadro + riga + colData + modulo), "", "", ""
                );
            }
        }
        // A body code of the wrong length is reported only for its length; the tax code 1241 and
        // T3 table checks run only when the length is 4.
        codice = quadro + riga + colEnte + modulo;
        if (dich.esisteCampo(codice) && (S(codice).length() != 4)) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1452", codice, S(codice), "", "", "");
        } else {
            if (dich.esisteCampo(codice) && (tributo != 1241)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", codice, S(codice), "", "", "");
            }
            if (dich.esisteCampo(codice) && !Util.esisteCodEnteT3(S(codice))) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6452", codice, S(codice), "", "", "");
            }
        }
        return rc;
    }

    // Checks rows 2 to 14 of the SR table of one module and counts the rows present
    private int liquidaSR(String modulo) {
        int rc = 0;
        String quadro = "SR";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";

        int contatorePercSR = 0;

        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
        for (int indriga = 2; indriga <= 14; indriga++) {
            // Row numbers are padded to 3 digits, so 2 becomes "002" and field keys read like
            // "SR002012" plus the module.
            riga = Util.formNum(3, indriga);
            quadroRiga = quadro + riga;
            cfPerc = S(quadroRiga + "001" + modulo);
            if (!dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                continue;
            }
            contatorePercSR++;

            rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
            long campo12 = L(quadroRiga + "012" + modulo);
            long campo11 = L(quadroRiga + "011" + modulo);
            long campo14 = L(quadroRiga + "014" + modulo);
            long campo13 = L(quadroRiga + "013" + modulo);

            if (dich.esisteCampo(quadro, riga, "012", modulo)) {
                // With controlli set the check is delegated to superioreA; otherwise a tolerance
                // of 1 applies, so 101 against 100 passes and 102 is reported.
                if (controlli) {
                    rc = Util.aggRc(
                            rc, superioreA(
                                    quadroRiga + "012" + modulo, quadroRiga + "011" + modulo, cfPerc, codGravConferma
                            )
                    );
                } else if (campo12 > (campo11 + 1)) {
                    rc = d.DIA(
                            rc, codGravConferma, codFiscDichiarante, "6199", quadroRiga + "012" + modulo, S(quadroRiga + "012" + modulo),
                            "", "", ""
                    );
                }
            }
            if (dich.esisteCampo(quadro, riga, "014", modulo)) {
                if (controlli) {
                    rc = Util.aggRc(
                            rc, superioreA(
                                    quadroRiga + "014" + modulo, quadroRiga + "013" + modulo, cfPerc, codGravConferma
                            )
                    );
                } else if (campo14 > (campo13 + 1)) {
                    rc = d.DIA(
                            rc, codGravConferma, codFiscDichiarante, "6200", quadroRiga + "014" + modulo, S(quadroRiga + "014" + modulo),
                            "", "", ""
                    );
                }
            }
        }

        // Adds to a running total, so calling this for several modules accumulates the row count
        // across them.
        varGlob.addizionaImporto("totRighiSR", contatorePercSR);
        varGlob.scriviImporto("quadroSR", 1.0);
        return rc;
    }

    // Resets the totals, reads the SX values, sums every ST/SV module and then runs the SX/SV/ST check
    public void controlloSX_SVSTAssistenza() {
        ammontare_scomputo = 0;
        numeroAmmontareScomputo = 0;
        // The SX values always come from the first module.
        SX_4_5 = L("SX004005" + mod(1));
        SX_38_1 = L("SX038001" + mod(1));
        SX_39_1 = L("SX039001" + mod(1));
        // Loops to the larger of the ST and SV module counts, so modules present in only one table
        // are still summed; module numbers are padded to 8 digits.
        for (int i = 1; i <= Math.max(dich.maxModuliDaQuadro("ST"), dich.maxModuliDaQuadro("SV")); i++) {
            String modulo = Util.formNum(8, i);
            sommaSTSV(modulo);
        }
        controlloSX_SVST();
    }
}
