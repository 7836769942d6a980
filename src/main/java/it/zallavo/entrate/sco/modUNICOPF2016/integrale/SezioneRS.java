/*
 * Checks the RS section of a declaration module by module, testing which rows and fields are
 * present and comparing amounts, and calls DIA with a severity and a message code whenever a rule
 * fails. liquidaComponente walks the modules up to getNumMaxMod and builds each field key from the
 * section, a three-digit row, a three-digit column and an eight-digit module number, reading
 * values through S, D and L. Each module sums column 4 of rows 6 and 7 and compares that sum with
 * row 284 column 4 of module 00000001. Some rules also depend on whether section LM is present.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRS extends Sezione {
    /**
     * Passes the code "RS" and the module limit to Sezione, which liquidaComponente later reads
     * through getNumMaxMod.
     */
    public SezioneRS(Trace d, ContenutoDocumento doc, long numMaxMod) {
        super(d, doc, "RS", numMaxMod);


    }

    protected void liquidaComponente() {
        // Severity used for codes 4325 and 4013: CONFERMA normally, replaced by 4 when ASSISTENZA
        // is set.
        int rcAppoggio = d.getInf().CONFERMA;
        if (d.getInf().ASSISTENZA) {
            rcAppoggio = 4;
        }
        int indmod;
        int indriga, indriga1, indcolonna;
        String modulo, riga;
        String codice;
        boolean flagRS1;

        // Modules are numbered from 1, so a limit of zero runs no checks, and flagRS1 and the
        // column-4 total start afresh for each module.
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            modulo = Util.formNum(8, indmod);
            flagRS1 = false;

            //Risultato del prospetto di liquidazione
            long totQuotaRedditoEsente_ZFU = 0;

            //-        controlli sulla presenza di altri modelli appartenenti allo stesso quadro
            //*** Se sono presenti altre righe del modulo deve essere presente RS001001
            for (indriga = 2; indriga <= 20; indriga++) {
                // Rows 8 to 13 are skipped, so only rows 2–7 and 14–20 make RS001001 required.
                if (indriga > 7 && indriga <= 13)
                    continue;
                if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, indriga), modulo))
                    flagRS1 = true;
            }
            if (flagRS1) {
                if (!doc.dich.esisteCampo("RS001001" + modulo)) {
                    DIA(d.getInf().CONFERMA, "1016", "RS001001" + modulo, "");
                }
            }

            // Controllo dell'esistenza del quadro indicato in RS001001
            if (doc.dich.esisteCampo("RS001001" + modulo)) {
                if (!doc.dich.esisteQuadro(S("RS001001" + modulo))) {
                    DIA(rcAppoggio, "4325", quadro + "001" + "001" + modulo, S(quadro + "001" + "001" + modulo));
                }
            }

            //**** Righe da 2 a 5 ammesse solo con quadro RF o RG
            if (doc.dich.esisteQuadroRigaModello(quadro + "002" + modulo) || doc.dich.esisteQuadroRigaModello(quadro + "003" + modulo) ||
                    doc.dich.esisteQuadroRigaModello(quadro + "004" + modulo) || doc.dich.esisteQuadroRigaModello(quadro + "005" + modulo)) {
                // Any of rows 2–5 with a section code in RS001001 other than RF or RG gets warning
                // 4347.
                if (!(S("RS001001" + modulo).equals("RF") || S("RS001001" + modulo).equals("RG"))) {

                    DIA(d.getInf().WARNING_CONTROLLI, "4347", quadro + "001" + "001" + modulo, S(quadro + "001" + "001" + modulo));
                }

            }
            // These two lookups have no module suffix, so code 4267 is raised for each module when
            // neither row 6 nor row 7 exists and LM00000300000001 is nonzero.
            if (!doc.dich.esisteQuadroRiga(quadro + "006")) {
                if (!doc.dich.esisteQuadroRiga(quadro + "007")) {
                    if (L("LM00000300000001") != 0) {
                        DIA(4, "4267", quadro + "001" + "001" + modulo, S(quadro + "001" + "001" + modulo));
                    }
                }
            }

            //Prospetto di liquidazione
            double totImporto1, totImporto2, totImportoDifferenza;
            for (indriga = 6; indriga <= 7; indriga++) {
                riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
                    }
                    // Column 2 above 50 gives code 1027.
                    if (D(quadro + riga + "002" + modulo) > 50) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1027", quadro + riga + "002" + modulo, S(quadro + riga + "002" + modulo));
                    }
                    // A negative column 3 is accepted only when column 2 is exactly 50. For
                    // example, column 2 = 30 with column 3 = -10 gives 4116, while column 2 = 50
                    // with the same column 3 gives nothing.
                    if (D(quadro + riga + "002" + modulo) != 50) {
                        if (D(quadro + riga + "003" + modulo) < 0) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4116", quadro + riga + "003" + modulo, S(quadro + riga + "003" + modulo));
                        }
                    }
                    totImporto1 = D(quadro + riga + "005" + modulo);
                    totImporto2 = D(quadro + riga + "006" + modulo);
                    // Column 5 must not be below column 6. For example, 100 against 150 gives 1410
                    // on column 5, reported with the column 6 value.
                    totImportoDifferenza = totImporto1;
                    if (totImportoDifferenza < totImporto2) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1410", quadro + riga + "005" + modulo, S(quadro + riga + "006" + modulo));
                    }

                    // Column 4 of rows 6 and 7 is read with L and summed. For example, 300 and 200
                    // give 500.
                    totQuotaRedditoEsente_ZFU += L(quadro + riga + "004" + modulo);
                }
            }

            if (totQuotaRedditoEsente_ZFU > 0) {
                String codice2;
                // The error is attached to row 6 column 4 when present, otherwise to row 7,
                // the rows whose amounts make up the total.
                if (doc.dich.esisteCampo(quadro + "006" + "004" + modulo)) {
                    codice2 = quadro + "006" + "004" + modulo;
                } else
                    codice2 = quadro + "007" + "004" + modulo;
                String valore_totale2 = Util.format(totQuotaRedditoEsente_ZFU);
                // The ceiling is always taken from module 00000001. With a total of 500 and a
                // ceiling of 400, code 4013 is raised with both values.
                if (totQuotaRedditoEsente_ZFU > D(quadro + "284" + "004" + "00000001")) {
                    DIA(rcAppoggio, "4013", codice2, valore_totale2, S(quadro + "284" + "004" + "00000001"));
                }
            }

            // The keys here end in 00000001, so every pass of the module loop checks the same
            // fields: rows 8–9, columns 3–5. Each one present alongside LM gives 4230.
            if (doc.esisteQuadro("LM")) {
                for (indriga1 = 8; indriga1 <= 9; indriga1++) {
                    for (indcolonna = 3; indcolonna <= 5; indcolonna++) {
                        codice = quadro + Util.formNum(3, indriga1) + Util.formNum(3, indcolonna) + "00000001";
                        if (doc.esisteCampo(codice)) {
                            DIA(d.getInf().CONFERMA, "4230", codice, S(codice));

                        }
                    }
                }
            }

            // REDDITI DI NATURA SOGGETTA A RITENUTA A TITOLO DI IMPOSTA O ASSOGGETTATI ALL’IMPOSTA SOSTITUTIVA
            riga = "033";
            // Row 33 needs its column 1.
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
            }

            //ALTRI REDDITI NON ESPOSTI NEI CORPI DEL MODELLO DICHIARATI DALLA PERSONA FISICA CEDENTE
            riga = "040";
            // Row 40 is accepted only when section LM is present, otherwise code 4236.
            if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                if (!doc.esisteQuadro("LM"))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "4236", quadro + riga + "001" + modulo, "");
            }

            // Each of rows 371–373 that is present needs both column 1 and column 2, and each
            // missing one gives its own 1016.
            for (int r = 371; r <= 373; r++) {
                riga = Util.formNum(3, r);
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
                    if (!doc.dich.esisteCampo(quadro + riga + "001" + modulo)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001" + modulo, "");
                    }
                    if (!doc.dich.esisteCampo(quadro + riga + "002" + modulo)) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo, "");
                    }
                }
            }

            riga = "382";
            // Column 000 of row 382 gives code 1812 when esisteSezione, called with RS, 374 and
            // 381, returns true.
            if (doc.dich.esisteCampo(quadro + riga + "000" + modulo)) {
                if (doc.esisteSezione("RS", 374, 381))
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1812", quadro + riga + "000" + modulo, "");
            }
        }
    }
}
