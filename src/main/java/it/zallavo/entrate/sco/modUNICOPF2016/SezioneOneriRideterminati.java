/*
 * Rebuilds an expected amount for each of rows 501 to 509 of the first module from codes declared
 * elsewhere in the quadro, then checks the declared values against it. liquidaComponente first
 * scans every module and sums amounts into oneri_rideterminati by code and row. It then walks rows
 * 501 to 509. When rideterminazione is false, any filled field in those rows is reported. When it
 * is true, a declared value below its rebuilt sum is reported, together with the matching text
 * from oneri.
 */
package it.zallavo.entrate.sco.modUNICOPF2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneOneriRideterminati extends Sezione {

    /**
     * Slot k holds the sum checked against row 500+k, so only slots 1 to 9 are used. The oneri
     * array must keep the same order, since slot k and oneri[k] describe the same source.
     */
    long[] oneri_rideterminati = new long[10];
    int rc;
    /**
     * This is a field initializer, so it is evaluated once per instance, after the superclass
     * constructor has run.
     */
    boolean rideterminazione = new DatiComuniIrpef(doc, "RN").accontiDaRideterminare() ||
                doc.dich.esisteQuadroRiga("RN", "061");

    public SezioneOneriRideterminati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int rc) {
        super(d, doc, quadro, numMaxMod);
        this.rc = rc;
    }

    protected void liquidaComponente() {
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            String modello = Util.formNum(8, indmod);
            // righi da RP8 a RP14
            for (int indriga = 8; indriga <= 14; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                    long codice_altri_oneri = L(quadro + riga + "001" + modello);
                    long importo_altri_oneri = L(quadro + riga + "002" + modello);
                    // Code 11 goes to the last slot (9), not to slot 1, so it is checked against
                    // row 509.
                    if (codice_altri_oneri == 11) {
                        oneri_rideterminati[9] += importo_altri_oneri;
                    } else if (codice_altri_oneri == 15) {
                        oneri_rideterminati[1] += importo_altri_oneri;
                    } else if (codice_altri_oneri == 24) {
                        oneri_rideterminati[2] += importo_altri_oneri;
                    } else if (codice_altri_oneri == 27) {
                        oneri_rideterminati[3] += importo_altri_oneri;
                    } else if (codice_altri_oneri == 28) {
                        oneri_rideterminati[4] += importo_altri_oneri;
                    }
                }
            }

            // righo RP26
            String riga = "026";
            if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                long codice_altri_oneri = L(quadro + riga + "001" + modello);
                long importo_altri_oneri = L(quadro + riga + "002" + modello);
                if (codice_altri_oneri == 2) {
                    oneri_rideterminati[5] += importo_altri_oneri;
                } else if (codice_altri_oneri == 3) {
                    oneri_rideterminati[6] += importo_altri_oneri;
                }
            }

            // righo RP31
            oneri_rideterminati[8] += L(quadro + "031003" + modello);

            // righo RP83
            riga = "083";
            if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
                long codice_altri_oneri = L(quadro + riga + "001" + modello);
                long importo_altri_oneri = L(quadro + riga + "002" + modello);
                if (codice_altri_oneri == 2) {
                    oneri_rideterminati[7] += importo_altri_oneri;
                }
            }
        }

        String[] oneri = {"", "con codice 15 nei righi da RP8 a RP14",
                "con codice 24 nei righi da RP8 a RP14",
                "con codice 27 nei righi da RP8 a RP14",
                "con codice 28 nei righi da RP8 a RP14",
                "con codice 2 nel rigo RP26",
                "con codice 3 nel rigo RP26",
                "con codice 2 nel rigo RP83",
                "indicato nel rigo RP31, col. 3",
                "con codice 11 nei righi da RP8 a RP14"};

        // righi da 501 a 509
        DatiComuniIrpef qn = new DatiComuniIrpef(doc, "XN");
        // This call must run before redditoRiferimentoAgevolazioni is read at row 501.
        qn.calcolaComplessivo();
        boolean condizione = true;
        long calcolato = 0;
        for (int r = 501; r <= 509; r++) {
            String codice = quadro + Util.formNum(3, r) + "001" + "00000001";
            if (!rideterminazione) {
                if (doc.esisteCampo(codice)) {
                    DIA(rc, "4127", codice, S(codice), "", d.getInf().getNomeModello(), new String[]{codice}, "4196");
                }
            } else {
                // Only row 501 is gated. Its check is skipped when the value read for
                // redditoRiferimentoAgevolazioni plus field RS03701100000001 exceeds 40000 (e.g.
                // 35000 plus 6000). Rows 502 to 509 always reset condizione to true.
                if (r == 501 && L(qn.redditoRiferimentoAgevolazioni) + L("RS03701100000001") > 40000) {
                    condizione = false;
                } else if (r > 501) {
                    condizione = true;
                }
                // For example, row 503 uses slot 3, the code 27 total: a declared 100 against a
                // rebuilt 250 is reported.
                calcolato = oneri_rideterminati[r - 500];
                if (L(codice) < calcolato && condizione) {
                    DIA(rc, "4197", codice, S(codice), Util.format(calcolato), d.getInf().getNomeModello(),
                            new String[]{codice, oneri[r - 500]}, "4198");
                }
            }
        }
    }

}
