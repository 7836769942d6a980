/*
 * Computes and checks the energy requalification credit section for each of getNumMaxMod() modules
 * and their four rows starting at primaRiga. Rows present in the declaration are validated column
 * by column. Columns 003 and 006 are recomputed from the invoice amount and the number of
 * instalments. The column 006 values are summed into row primaRiga + 4 of module 00000001. The
 * instalment-number check on column 005 reads dataFine, which the constructor sets. Row checks
 * report through DIA as BLOCCANTE_NO_BP, and the final total only as CONFERMA.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneSpeseRiqualificazioneEnergetica extends Sezione {

    protected void liquidaComponente() {
        //colonna 001	Anno di sostenimento della spesa
        //colonna 002	Importo della fattura (o del documento equipollente)
        //colonna 003	Aliquota del 55%
        //colonna 004	Numero di rate di fruizione del credito d’imposta
        //colonna 005	Numero della rata
        //colonna 006	quota annua di credito d’imposta
        //riga primaRiga + 4, colonna 006	Totale [somma della colonna 6]

        long V_COMODO = 0;
        String nMod = "", nRiga = "", nCol = "";
        long totale = 0;
        String codice = "RS" + Util.formNum(3, primaRiga + 4) + "006" + "00000001";
        this.inserisciCampo(codice, totale);
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            nMod = Util.formNum(8, indmod);

            //importo massimo della colonna 002 per ciascuna riga
            long[] listaLimiteSuperiore = new long[4];
            listaLimiteSuperiore[0] = 181818;
            listaLimiteSuperiore[1] = 109091;
            listaLimiteSuperiore[2] = 109091;
            listaLimiteSuperiore[3] = 54545;
            for (int r = primaRiga; r <= primaRiga + 3; r++) {
                nRiga = Util.formNum(3, r);
                this.inserisciCampo("RS" + nRiga + "003" + nMod, 0.0);
                this.inserisciCampo("RS" + nRiga + "006" + nMod, 0.0);
                if (doc.dich.esisteQuadroRigaModello(quadro, nRiga, nMod)) {
                    for (int c = 1; c <= 6; c++) {
                        nCol = Util.formNum(3, c);
                        // Columns 003 and 006 are computed below, so only the four declared
                        // columns must be nonzero.
                        if (L("RS" + nRiga + nCol + nMod) == 0 && c != 3 && c != 6) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1016", "RS" + nRiga + nCol + nMod, "", "");
                        }
                    }
                    if (L("RS" + nRiga + "002" + nMod) > listaLimiteSuperiore[r - primaRiga]) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1027", "RS" + nRiga + "002" + nMod,
                                S("RS" + nRiga + "002" + nMod), listaLimiteSuperiore[r - primaRiga]);
                    }
                    // The cast truncates rather than rounds: an invoice of 1001 gives 550.55,
                    // stored as 550.
                    V_COMODO = (long) (L("RS" + nRiga + "002" + nMod) * 0.55);
                    this.inserisciCampo("RS" + nRiga + "003" + nMod, V_COMODO);
                    if (Math.abs(L("RS" + nRiga + "003" + nMod)
                            - V_COMODO) > 1L) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1018",
                                "RS" + nRiga + "003" + nMod,
                                S("RS" + nRiga + "003" + nMod), V_COMODO);
                    }
                    long anno = L("RS" + nRiga + "001" + nMod);
                    // The allowed number of instalments in column 004 depends on the year in
                    // column 001. A year of zero, or ten instalments for any year not handled
                    // above, skips the check.
                    if (anno == 2008) {
                        if (L("RS" + nRiga + "004" + nMod) < 3
                                || L("RS" + nRiga + "004" + nMod) > 10) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1012", "RS" + nRiga + "004" + nMod,
                                    S("RS" + nRiga + "004" + nMod), "");
                        }
                    } else if (anno == 2009 || anno == 2010) {
                        if (L("RS" + nRiga + "004" + nMod) != 5) {
                            DIA(Costanti.BLOCCANTE_NO_BP, "1012", "RS" + nRiga + "004" + nMod,
                                    S("RS" + nRiga + "004" + nMod), "");
                        }
                    } else if (anno == 0 || L("RS" + nRiga + "004" + nMod) == 10) {
                        //non controllare
                    } else {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1012", "RS" + nRiga + "004" + nMod,
                                S("RS" + nRiga + "004" + nMod), "");
                    }
                    codice = "RS" + nRiga + "005" + nMod;
                    int ANNO_MODELLO = Integer.parseInt("2011");
                    int nrata = 0;
                    // nrata becomes 1 when dataFine falls after the year-end string built from
                    // ANNO_MODELLO - 1, which allows column 005 to be one higher.
                    if (!Util.isData1minoreUgualeData2(dataFine, "3112" + (ANNO_MODELLO - 1))) {
                        nrata = 1;
                    }

                    long n_rata_calcolata = ANNO_MODELLO - anno;
                    if (n_rata_calcolata < 0) {
                        n_rata_calcolata = 0;
                    }
                    // Column 005 must equal the years elapsed since column 001, or that plus
                    // nrata: a spend two years before ANNO_MODELLO accepts 2, or 3 when nrata is
                    // 1.
                    if (L(codice) != n_rata_calcolata && L(codice) != n_rata_calcolata + nrata) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1012", codice, S(codice),
                                n_rata_calcolata + nrata);
                    }
                    // With instalments, the annual share is column 003 divided by column 004 in
                    // integer arithmetic, so 55000 over 5 gives 11000. With zero instalments,
                    // V_COMODO keeps the 55% amount.
                    if (L("RS" + nRiga + "004" + nMod) > 0) {
                        V_COMODO = L("RS" + nRiga + "003" + nMod)
                                / L("RS" + nRiga + "004" + nMod);
                    }
                    this.inserisciCampo("RS" + nRiga + "006" + nMod, V_COMODO);
                    if (Math.abs(L("RS" + nRiga + "006" + nMod)
                            - V_COMODO) > 1L) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1019",
                                "RS" + nRiga + "006" + nMod,
                                S("RS" + nRiga + "006" + nMod), V_COMODO);
                    }
                    totale += L("RS" + nRiga + "006" + nMod);
                }
            }
        }
        codice = "RS" + Util.formNum(3, primaRiga + 4) + "006" + "00000001";
        this.inserisciCampo(codice, totale);
        // A mismatch on the total is reported as CONFERMA, not as a blocking error.
        if (L(codice) != totale) {
            DIA(Costanti.CONFERMA, "1018", codice, S(codice), totale);
        }
    }

    public SezioneSpeseRiqualificazioneEnergetica(ContenutoDocumento doc, long numMaxMod,
            int primaRiga, String dataFine) {
        super(doc, "RS", numMaxMod, primaRiga);
        this.dataFine = dataFine;
    }
    /**
     * The initializer runs before the constructor body, so the value passed to the constructor
     * replaces this empty default.
     */
    String dataFine = "";
}
