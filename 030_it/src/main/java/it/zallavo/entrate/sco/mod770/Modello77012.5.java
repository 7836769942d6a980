package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

/**
 * Validation for quadro SK, built on ModelloLiquidazione. The controlli flag only changes which
 * field code the 6171 diagnostic is tied to, never whether it is raised.
 */
public class Modello77012 extends ModelloLiquidazione implements Assistenza {
    protected boolean controlli = false;

    // controlli del quadro SK per il modulo indicato
    private int liquidaSK(String modulo) {
        int rc = 0;
        int contatorePercSK = 0;
        String quadro = "SK";
        String riga = "";
        String cfPerc = "";
        String quadroRiga = "";
        String val = "";
        // Field keys are quadro + riga + colonna + modulo, so this reads row 002 column 001; the
        // B..G comparisons further down assume S never returns null here.
        String tipoComunicazione = S(quadro + "002" + "001" + modulo);
        rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));
        boolean esistePercipiente = false;
        // Rows 005 to 007 are the percipiente rows; if any of them exists, the tipo comunicazione
        // in 002/001 becomes mandatory.
        for (int i = 5; i <= 7; i++) {
            riga = Util.formNum(3, i);
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                esistePercipiente = true;
            }
        }
        if (esistePercipiente) {
            if (!dich.esisteCampo(quadro + "002" + "001" + modulo)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6232", quadro + "002" + "001" + modulo, "", "", "", "");
            }
        }
        String[] colsEmittente = {"001", "002", "003", "004", "005", "006",
                "007"};
        boolean esisteSezioneEmittente = false;
        if (dich.esisteAlmenoUnCampo(quadro, "003", colsEmittente, modulo)) {
            esisteSezioneEmittente = true;
        }
        // Emittente data is checked only when section 003 is at least partly filled; when it is
        // empty, the else branch still requires it for the listed communication types.
        if (esisteSezioneEmittente) {
            if (!dich.esisteCampo(quadro + "003" + "001" + modulo)) {
                // codice fiscale dell'emittente mancante
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6348", quadro + "003" + "001" + modulo, "", "", "", "");
            } else {
                String CFemittente = S(quadro + "003" + "001" + modulo);
                // The tax-code format check is skipped when the foreign identifier (column 004) is
                // present.
                if (!dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                    // se c'e' codice identificativo estero il codice fiscale
                    // dell'operatore e' facoltativo
                    if (!Util.controlloCF(CFemittente)) {
                        rc = d.DIA(rc, codGravDatiIncoerenti,
                                codFiscDichiarante, "1013", quadro + "003"
                                        + "001" + modulo, "", "", "", "");
                    }
                }
            }
            if (!dich.esisteCampo(quadro + "003" + "003" + modulo)) {
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6348", quadro + "003" + "003" + modulo, "", "", "", "");
            }
            if (dich.esisteCampo(quadro + "003" + "002" + modulo)
                    && !dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                // con il campo 002 valorizzato il campo 004 e' obbligatorio
                rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                        "6177", quadro + "003" + "004" + modulo, "", "", "", "");
            }
            if (!dich.esisteCampo(quadro + "003" + "004" + modulo)) {
                // se non c'e' codice identificativo estero il comune e la
                // provincia sono obbligatori
                if (!(dich.esisteCampo(quadro + "003" + "005" + modulo)
                        && dich.esisteCampo(quadro + "003" + "006" + modulo) && dich
                        .esisteCampo(quadro + "003" + "007" + modulo))) {
                    // Both branches raise the same 6171 code. With controlli set, the field column
                    // is three spaces, so the diagnostic points at the whole row rather than
                    // column 005.
                    if (controlli) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6171", quadro + "003" + "   " + modulo, "",
                                "", "", "");
                    } else {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6171", quadro + "003" + "005" + modulo, "", "",
                                "", "");
                    }
                }
            }

        } else if (tipoComunicazione.equals("B")
                || tipoComunicazione.equals("C")
                || tipoComunicazione.equals("D")
                || tipoComunicazione.equals("E")
                || tipoComunicazione.equals("F")
                || tipoComunicazione.equals("G")) {
            // con tipo di comunicazione B, C, D, E, F o G
            // i dati dell'emittente sono obbligatori
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6233",
                    quadro + "003" + "001" + modulo, "", "", "", "");
        }
        String[] chiavi = new String[]{"001", "003", "004", "005"};
        boolean codBICSWIFT = dich.esisteCampo(quadro, "004", "002", modulo);
        // If any column of row 004 is filled, the BIC/SWIFT column 002 is expected. Columns 004
        // and 005 are required only when 002 is present.
        if (codBICSWIFT
                || dich.esisteAlmenoUnCampo(quadro, "004", chiavi, modulo)) {
            if (!codBICSWIFT) {
                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106",
                        quadro + "004" + "002" + modulo, "", "", "", "");
            }
        }
        if (codBICSWIFT) {
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "004", modulo,
                    "", codGravDatiIncoerenti));
        }
        if (codBICSWIFT) {
            rc = Util.aggRc(rc, campoObbligatorio(quadro, "004", "005", modulo,
                    "", codGravDatiIncoerenti));
        }
        if (dich.esisteCampo(quadro + "004" + "003" + modulo)
                && !Util.controlloCF(S(quadro + "004" + "003" + modulo))) {
            rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1013",
                    quadro + "004" + "003" + modulo, "", "", "", "");
        }

        // quadroRiga is still empty at this point, so this initial value is always overwritten
        // before use at the 031/032 selection.
        String codCampo = quadroRiga + "030" + modulo;
        for (int i = 5; i <= 7; i++) {
            riga = Util.formNum(3, i);
            quadroRiga = quadro + riga;
            // cfPerc is read before the row-existence test, so for missing rows it holds whatever
            // S returns. That value is also passed to the row 008/009 diagnostics after the loop.
            cfPerc = S(quadroRiga + "001" + modulo);
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                contatorePercSK++;
                rc = Util.aggRc(rc, liquidaAnaPerc(quadro, riga, modulo, cfPerc));
                String[] colsRappr = {"013", "014", "015", "016", "017", "018",
                        "019", "020", "021", "022", "023"};
                if (dich.esisteAlmenoUnCampo(quadro, riga, colsRappr, modulo)) {
                    rc = Util.aggRc(rc, liquidaAnaRapr(quadro, riga,
                            colsRappr, modulo, cfPerc));
                }
                int tipoRitenuta = I(quadroRiga + "026" + modulo);
                // con tipo ritenuta 3 il campo 011 e' obbligatorio
                if (tipoRitenuta == 3) {
                    if (!dich.esisteCampo(quadroRiga + "011" + modulo)) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6168", quadroRiga + "011" + modulo, S(quadroRiga + "011" + modulo), "", "",
                                cfPerc);
                    }
                }
                // Only one amount column from 031 to 037 may be filled; 6185 is raised when two or
                // more are present.
                int contaCampi = 0;
                for (int f = 31; f <= 37; f++) { // verifico quanti campi di importo
                    String col = Util.formNum(3, f); // sono valorizzati tra
                    // i campi 31, 32, 33, 34, 35, 36
                    // e 37. Puo' essere valorizzato
                    // un solo campo di importo
                    if (dich.esisteCampo(quadroRiga + col + modulo)) {
                        contaCampi++;
                    }
                }
                if (contaCampi > 1) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "6185", quadroRiga + "031" + modulo, "", "", "", cfPerc);
                }
                long op1 = 0;
                boolean isComunicazC = tipoComunicazione.equals("C");
                double numAzioni = D(quadroRiga + "028" + modulo);
                double percContit = D(quadroRiga + "029" + modulo);
                double divUni = D(quadroRiga + "030" + modulo);
                // A zero or missing share percentage means full ownership. For example, 50 becomes
                // 0.5 and 0 becomes 1.0.
                double campo29 = (percContit == 0) ? 1.0 : percContit / 100;
                long campo44 = L(quadroRiga + "044" + modulo);
                // A non-zero 044 conflicts with any of 033 to 037 or 039 and raises 6451.
                if (campo44 != 0) {
                    if (dich.esisteCampo(quadroRiga + "033" + modulo)
                            || dich.esisteCampo(quadroRiga + "034" + modulo)
                            || dich.esisteCampo(quadroRiga + "035" + modulo)
                            || dich.esisteCampo(quadroRiga + "036" + modulo)
                            || dich.esisteCampo(quadroRiga + "037" + modulo)
                            || dich.esisteCampo(quadroRiga + "039" + modulo)) {
                        val = quadroRiga + "044" + modulo;
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "6451", val, S(val), "", "",
                                cfPerc);
                    }
                }
                long divCompl = 0;
                // Column 031 takes precedence over 032 as the dividend total and as the field that
                // carries diagnostics.
                if (dich.esisteCampo(quadroRiga + "031" + modulo)) {
                    codCampo = quadroRiga + "031" + modulo;
                    divCompl = L(quadroRiga + "031" + modulo);
                } else {
                    codCampo = quadroRiga + "032" + modulo;
                    divCompl = L(quadroRiga + "032" + modulo);
                }
                // Expected dividend is shares × unit dividend × share fraction − 044, truncated
                // toward zero. For example, 1000 × 0.5 × 1.0 − 0 = 500.
                op1 = (long) ((numAzioni * divUni * campo29 - campo44));
                if (op1 < 0) {
                    val = codCampo;
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6362",
                            val, S(val), "", "", cfPerc);
                } else {
                    if (divUni != 0) {
                        if (!isComunicazC) {
                            // tolleranza proporzionale al numero di azioni
                            double squadr = 1;
                            if (numAzioni > 100000) {
                                squadr = numAzioni / 100000;
                            }
                            if (Math.abs(divCompl - op1) > squadr) {
                                val = codCampo;
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6314",
                                        val, divCompl, op1, "", cfPerc);
                            }
                        }
                    }
                }
                long campo38 = L(quadroRiga + "038" + modulo); // Ritenute operate
                // The withholding check applies only to types other than 3 and 4, and only when
                // 038 is positive. It compares 038 with the first filled amount column minus 043.
                if (tipoRitenuta != 3 && tipoRitenuta != 4) {
                    // primo campo di importo valorizzato tra 031 e 037
                    long campoRiferimento = 0;
                    if (dich.esisteCampo(quadroRiga + "031" + modulo)) {
                        campoRiferimento = L(quadroRiga + "031" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "032" + modulo)) {
                        campoRiferimento = L(quadroRiga + "032" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "033" + modulo)) {
                        campoRiferimento = L(quadroRiga + "033" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "034" + modulo)) {
                        campoRiferimento = L(quadroRiga + "034" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "035" + modulo)) {
                        campoRiferimento = L(quadroRiga + "035" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "036" + modulo)) {
                        campoRiferimento = L(quadroRiga + "036" + modulo);
                    } else if (dich.esisteCampo(quadroRiga + "037" + modulo)) {
                        campoRiferimento = L(quadroRiga + "037" + modulo);
                    }
                    long campo43 = L(quadroRiga + "043" + modulo);
                    long op2 = 0;
                    if (campo38 > 0) {
                        op2 = campoRiferimento - campo43;
                        if (op2 < 0) {
                            rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                    "6361", quadroRiga + "043" + modulo, campo43, "", "", cfPerc);
                        } else {
                            // 6313 is raised only when the difference exceeds the helper's
                            // tolerance of 1.
                            if (Util.isDiffMaggioreDi1(campo38,
                                    op2)) {
                                val = quadroRiga + "038" + modulo;
                                rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                        "6313", val, campo38, op2, "", cfPerc);
                            }
                        }
                    }
                } else {
                    // con tipo ritenuta 3 o 4 il campo 038 non va compilato
                    if (dich.esisteCampo(quadroRiga + "038" + modulo)) {
                        val = quadroRiga + "038" + modulo;
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6175",
                                val, S(val), "", "", cfPerc);
                    }
                }
                if (dich.esistenzaTuttiCampi(quadro, riga, new String[]{"041",
                                "042"}, modulo, true)) {
                    // i campi 041 e 042 sono alternativi
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
                            "6021", quadroRiga + "041" + modulo, "", "", "", cfPerc);
                }
                long campo41 = L(quadroRiga + "041" + modulo);
                long campo39 = L(quadroRiga + "039" + modulo);
                // The taxable base depends on tipoRitenuta and 038. Type 1 takes 40% (for example,
                // 038 = 1000 gives 400) and type 5 takes 49.72%, truncated. Type 4 uses the
                // dividend total instead. A positive 039 overrides all of these.
                long baseImponibile = 0;
                if (campo38 > 0) {
                    if (tipoRitenuta == 1) {
                        baseImponibile = campo38 * 40 / 100;
                    }
                    if (tipoRitenuta == 2) {
                        baseImponibile = campo38;
                    }
                    if (tipoRitenuta == 5) {
                        baseImponibile = (long) (campo38 * 49.72 / 100);
                    }
                }
                if (tipoRitenuta == 4) {
                    baseImponibile = divCompl;
                }
                if (campo39 > 0) {
                    baseImponibile = campo39;
                }
                double campo40 = D(quadroRiga + "040" + modulo);
                long op = 0;
                // Expected 041 is the base × rate in 040 / 100, truncated. For example, a base of
                // 400 at 26 gives 104.
                op = (long) (baseImponibile * campo40 / 100);
                // The check is skipped for type 3 and when 041 is zero.
                if (tipoRitenuta != 3 && campo41 != 0) {
                    if (Util.isDiffMaggioreDi1(campo41, op)) {
                        rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
                                "1018", quadroRiga + "041" + modulo, campo41, op, "",
                                cfPerc);
                    }
                }
                long campo42 = L(quadroRiga + "042" + modulo);
                if (isComunicazC && campo42 != 0) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6020",
                            quadroRiga + "042" + modulo, "", "", "", cfPerc);
                }
                long campo43 = L(quadroRiga + "043" + modulo);
                // 043 may exceed 038 by at most 1 before 6315 is raised.
                if (campo43 > (campo38 + 1)) {
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6315",
                            quadroRiga + "043" + modulo, campo43, "", "", cfPerc);
                }
            } // if esiste quadro
        }// FOR sui 3 record del quadro

        // righe 008 e 009
        for (int i = 8; i <= 9; i++) {
            riga = Util.formNum(3, i);
            quadroRiga = quadro + riga;
            if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
                // In rows 008 and 009, columns 001 to 003 are mandatory once the row exists.
                for (int t = 1; t <= 3; t++) {
                    String col = Util.formNum(3, t);
                    rc = Util.aggRc(rc, campoObbligatorio(quadro, riga, col,
                            modulo, "", codGravDatiIncoerenti));
                }
            }
            // This check runs even when the row is absent, as long as 005 itself is filled: 005 is
            // accepted only when 004 is negative, and 6235 is raised otherwise.
            if (dich.esisteCampo(quadro, riga, "005", modulo)) {
                if (L(quadroRiga + "004" + modulo) >= 0) {
                    val = quadroRiga + "005" + modulo;
                    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6235", val,
                            S(val), "", "", cfPerc);
                }
            }
        }

        // Adds the number of percipiente rows present in this modulo to a running total, so
        // repeated calls for further moduli accumulate.
        varGlob.addizionaImporto("totRighiSK", contatorePercSK);
        varGlob.scriviImporto("quadroSK", 1.0);
        return rc;
    }

}
