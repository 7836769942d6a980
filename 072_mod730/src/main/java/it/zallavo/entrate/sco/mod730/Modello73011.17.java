package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	static int tolleranza_2 = 2;

    ///----------------------------------------
    /// OPERAZIONI DI RECUPERO E CONGUAGLIO
    ///----------------------------------------


    ///
    /// - operazioni di conguaglio --------------------
    private int liquidaPL_OperazioniConguaglio() {

        /* Saldo complessivo del conguaglio: si sommano gli importi delle colonne 004
           e si sottraggono quelli delle colonne 006 dei righi PL091-PL099 e PL111-PL119. */

        int rc = 0;
        int rcAppo = 16;
        float trattenuto = 0;
        float rimborsato = 0;

        // Columns 004 count as refunded and columns 006 as withheld, so a positive balance is a
        // refund. Rows PL095 and PL115 are left out of this sum and go to PL151002 on their own.
        float saldoComplessivo = (F("PL09100400000001") + F("PL09200400000001") + F("PL09300400000001")
                - F("PL09100600000001") - F("PL09200600000001") - F("PL09300600000001") - F("PL09400600000001") - F("PL09600600000001") - F("PL09700600000001") - F("PL09800600000001") - F("PL09900600000001")
                + F("PL11100400000001") + F("PL11200400000001") + F("PL11300400000001")
                - F("PL11100600000001") - F("PL11200600000001") - F("PL11300600000001") - F("PL11400600000001") - F("PL11600600000001") - F("PL11700600000001") - F("PL11800600000001") - F("PL11900600000001"));

        // A balance of exactly zero takes the else branch, so both refunded and withheld end up
        // zero.
        if (saldoComplessivo > 0) {
            rimborsato = saldoComplessivo;
            trattenuto = 0.0f;
        } else {
            rimborsato = 0.0f;
            trattenuto = Math.abs(saldoComplessivo);
        }

        // con BI(13) attivo rimborso e trattenuto restano a zero
        if (BI(13) == 1) {
            rimborsato = 0.0f;
            trattenuto = 0.0f;
            // With BI(13) set, the diagnostic severity is raised to codGravConferma. rcAppo is not
            // read again in this method.
            rcAppo = codGravConferma;
        }

        //		codice PL151001
        inserisciCampo("PL15100100000001", trattenuto);
        // The value is written first and then read back. The exact float comparison only flags a
        // mismatch when the stored field differs from what was just computed.
        if (F("PL15100100000001") != trattenuto)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151001", F("PL15100100000001"), trattenuto);

        //		codice PL152001
        inserisciCampo("PL15200100000001", rimborsato);
        if (F("PL15200100000001") != rimborsato)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL152001", F("PL15200100000001"), rimborsato);

        //		codice PL151002
        float comodo = BI(13) == 1 ? 0.0f : (F("PL09500600000001") + F("PL11500600000001"));
        inserisciCampo("PL15100200000001", comodo);
        if (F("PL15100200000001") != comodo)
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", "PL151002", F("PL15100200000001"), comodo);

        // Withheld and refunded are never both nonzero after this calculation. If both fields are
        // set, they were changed elsewhere, and 2220 is raised.
        if ((F("PL15100100000001") != 0.0f) && (F("PL15200100000001") != 0.0f))
            rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, "2220", "PL151001", "", "");

        return rc;
    }

    ///
    /// - riepilogo redditi --------------------
    private int liquidaPL_RiepilogoRedditi(int verifica) {
        int rc = 0;
        String codice;
        // The row number becomes a three-digit column suffix, for example 1 gives "001". The
        // suffix selects the PL fields and the stored tolerances for that column.
        String colonna = Util.formNum(3, verifica);
        float comodo = 0;

        // ----------------------------------------------------------
        // operazioni sui casi della sezione terreni
        // ----------------------------------------------------------

        // PL001n00000001
        float[] terreni = liquidaPL01_PL02(colonna);
        // Slot 0 of each returned array carries the helper's diagnostic code as a float. It is
        // merged into rc before the amounts are used.
        rc = Util.aggRc(rc, (int) terreni[0]);
        codice = ("PL001" + colonna);
        comodo = Math.round(terreni[1]);
        inserisciCampo(codice + "00000001", comodo);
        // The tolerance is the land count that liquidaPL01_PL02 has just stored. It must therefore
        // run before this check, or a tolerance from an earlier call is read.
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL002n00000001
        codice = ("PL002" + colonna);
        comodo = Math.round(terreni[2]);
        inserisciCampo(codice + "00000001", comodo);
        // PL002 deliberately reuses the PL001 tolerance, which is one per land up to 25.
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl001" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // ----------------------------------------------------------
        // operazioni sui casi della sezione fabbricati
        // ----------------------------------------------------------

        float[] fabbricati = liquidaPL03_Deduzione(colonna);
        rc = Util.aggRc(rc, (int) fabbricati[0]);

        // PL003n00000001
        codice = ("PL003" + colonna);
        comodo = Math.round(fabbricati[1]);
        inserisciCampo(codice + "00000001", comodo);
        if (Math.abs(F(codice + "00000001") - comodo) > varGlob.ricavaImporto("tolleranzapl003" + colonna)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL012n00000001
        codice = ("PL012" + colonna);
        comodo = Math.round(fabbricati[2]);
        inserisciCampo(codice + "00000001", comodo);
        // Slot 3 of the fabbricati array is a tolerance computed by liquidaPL03_Deduzione, not an
        // amount.
        if (Math.abs(F(codice + "00000001") - comodo) > fabbricati[3]) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL006n00000001
        codice = ("PL006" + colonna);
        comodo = Math.round(fabbricati[4]);
        inserisciCampo(codice + "00000001", comodo);
        // PL006 allows one more unit than PL003.
        if (Math.abs(F(codice + "00000001") - comodo) > (varGlob.ricavaImporto("tolleranzapl003" + colonna) + 1.0)) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL004n00000001
        codice = ("PL004" + colonna);
        comodo = liquidaPL04(colonna);
        inserisciCampo(codice + "00000001", comodo);
        // PL004 has no tolerance, so any difference at all is reported.
        if (F(codice + "00000001") != comodo) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        // PL005n00000001
        codice = ("PL005" + colonna);
        comodo = liquidaPL05(colonna);
        inserisciCampo(codice + "00000001", comodo);
        // PL005 is checked against the fixed class-wide tolerance of 2.
        if (Math.abs(F(codice + "00000001") - comodo) > tolleranza_2) {
            rc = Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice + "00000001"), comodo);
        }

        return rc;
    }


    ///----------------------------------------
    /// TERRENI
    ///----------------------------------------


    ///
    /// - calcolo imponibile dominicale di un terreno --------------------
    private float liquidaPL01(float r1PL001, float contributo_dominicaleCL2,
                              float contributo_fondiacds,
                              float r2PL001, boolean titolo2,
                              boolean casiParticolari) {

        float imponibileB = 0;
        // Without a title-2 row, the sum of the rounded per-row dominical incomes is returned
        // unchanged.
        if (!titolo2) return r1PL001;
        if (titolo2 && !casiParticolari) {
            // caso affitto=minore
            if (contributo_fondiacds < 0.8 * contributo_dominicaleCL2) {
                return Math.round(contributo_fondiacds);
            } else {
                return Math.round(contributo_dominicaleCL2);
            }
        } else if (titolo2 && casiParticolari) {

            // caso affitto=minore ma in casi particolari
            if (contributo_fondiacds < 0.8 * r2PL001) {
                imponibileB = contributo_fondiacds;
            } else {
                imponibileB = r2PL001;
            }
            return Math.round(Math.min(contributo_dominicaleCL2, imponibileB));
        } else {
            // This branch can't be reached, because titolo2 is either false or true with one of
            // the two flags.
            return 0.0f;
        }
    }

    ///
    /// - calcolo redditi dominicale e agrario dei terreni --------------------
    private float[] liquidaPL01_PL02(String colonna) {
        int rc = 0;

        // rappresenta l'ammontare complessivo della sezione 01
        float PL1 = 0;
        // rappresenta l'ammontare complessivo della sezione 02
        float PL2 = 0;
        // rappresenta in 0 eventuali errori
        // rappresenta il caso PL001 in 1, il caso PL002 in 2
        float[] terreni = {0, 0, 0};
        // numero di terreni trovati, usato come tolleranza (massimo 25)
        int numeroTerreni = 1;
        int primaRigaTerreno = 1;
        int primoModelloTerreno = 1;
        // quadro da esaminare in base alla colonna
        String quadro = colonna.equals("001") ? "AD" : "AC";
        float giorni = 0.0f;
        float totaleDominicale = 0;
        float totaleCanone = 0;
        float totaleDominicaleNonAgevolato = 0;
        float totaleDominicaleArrotondato = 0;
        // indica se il terreno corrente ha almeno una riga con titolo = 2
        boolean titolo2 = false;
        boolean casiParticolari = false;
        float[] dominicale = {0, 0};
        float agrario = 0;
        // canone (campo 006 per la percentuale) per il quadroriga corrente
        float canone = 0;
        // intero rappresentante il numero di moduli del quadro
        int numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            // Each module holds at most 8 rows.
            for (int indriga = 1; indriga <= 8; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                String quadroRiga = quadro + miaRiga;
                // verifico l'esistenza del quadro
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    // una riga senza campo 008 apre un nuovo terreno: si chiude quello precedente
                    if (!dich.esisteCampo(quadroRiga + "008" + mioModello) && !(indriga == 1 && indmod == 1)) {
                        // The accumulators still hold the previous land at this point, so they are
                        // closed before the reset below.
                        PL1 = PL1
                                +
                                liquidaPL01(
                                        totaleDominicaleArrotondato,
                                        totaleDominicale,
                                        totaleCanone,
                                        totaleDominicaleNonAgevolato,
                                        titolo2,
                                        casiParticolari);
                        // The 2916 warning points at the 004 field of the land's first row, using
                        // the row and module recorded when that land opened.
                        if (giorni > 365.0f) {
                            // 2916 - giorni oltre l'anno
                            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno), "", "");
                        }
                        numeroTerreni++;
                        primaRigaTerreno = indriga;
                        primoModelloTerreno = indmod;
                        giorni = 0.0f;
                        totaleDominicale = 0;
                        totaleDominicaleArrotondato = 0;
                        totaleDominicaleNonAgevolato = 0;
                        totaleCanone = 0;
                        titolo2 = false;
                        casiParticolari = false;
                    }
                    // considero i quadri e i moduli del quadro AD e AC
                    float d_dominicale = F(quadroRiga + "001" + mioModello);
                    float d_titolo = F(quadroRiga + "002" + mioModello);
                    float d_agrario = F(quadroRiga + "003" + mioModello);
                    float d_giorni = F(quadroRiga + "004" + mioModello);
                    float d_perc = F(quadroRiga + "005" + mioModello);
                    float d_canone = F(quadroRiga + "006" + mioModello);
                    float d_casipart = F(quadroRiga + "007" + mioModello);
                    // Amounts are cleared on every row, so a title outside 1 to 7 adds zero rather
                    // than the previous row's values.
                    dominicale[0] = 0;
                    dominicale[1] = 0;
                    canone = 0;
                    agrario = 0;
                    // Rows with no title, or a title of zero or less, contribute nothing, not even
                    // days.
                    if (d_titolo > 0.0f) {
                        if (d_titolo == (float) 2.0) titolo2 = true;
                        if (d_casipart == (float) 1.0 ||
                                d_casipart == (float) 2.0 ||
                                d_casipart == (float) 5.0 ||
                                d_casipart == (float) 6.0)
                            casiParticolari = true;
                        if (d_titolo == (float) 1.0 || d_titolo == (float) 7.0) {
                            dominicale = liquidaDominicale_1_7(
                                    d_dominicale,
                                    d_titolo,
                                    d_agrario,
                                    d_giorni,
                                    d_perc,
                                    d_canone,
                                    d_casipart);
                        }
                        if (d_titolo == (float) 2.0 || d_titolo == (float) 3.0) {
                            dominicale = liquidaDominicale_2_3(
                                    d_dominicale,
                                    d_titolo,
                                    d_agrario,
                                    d_giorni,
                                    d_perc,
                                    d_canone,
                                    d_casipart);
                        }
                        if (d_titolo == (float) 4.0 ||
                                d_titolo == (float) 5.0 ||
                                d_titolo == (float) 6.0) {
                            dominicale[0] = 0.0f;
                            dominicale[1] = 0;
                        }
                        if (d_titolo == (float) 2.0) {
                            // For title 2, the rent counts only for the ownership percentage. For
                            // example, a rent of 1200 at 50% gives 600.
                            canone = (d_canone * d_perc) / (float) 100.0;
                        }
                        if (d_titolo == (float) 3.0) {
                            // For title 3, the dominical income itself stands in as the rent in
                            // the 80% comparison.
                            canone = dominicale[0];
                        }
                        totaleDominicale += dominicale[0];
                        // Each row is rounded before summing, so this total can differ from the
                        // rounded sum of the unrounded total.
                        totaleDominicaleArrotondato += (float) Math.round(dominicale[0]);
                        totaleDominicaleNonAgevolato += dominicale[1];
                        totaleCanone += canone;
                        agrario = liquidaAgrario(
                                d_dominicale,
                                d_titolo,
                                d_agrario,
                                d_giorni,
                                d_perc,
                                d_canone,
                                d_casipart);
                        PL2 += agrario;
                        giorni += d_giorni;
                    }
                }
            }
        }
        // a fine quadro si chiude l'ultimo terreno
        PL1 = PL1
                +
                liquidaPL01(
                        totaleDominicaleArrotondato,
                        totaleDominicale,
                        totaleCanone,
                        totaleDominicaleNonAgevolato,
                        titolo2,
                        casiParticolari);
        // 2916 - giorni oltre l'anno
        if (giorni > 365.0f) {
            rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004" + Util.formNum(8, primoModelloTerreno), "", "");
        }
        // Slot 0 carries rc, slot 1 the dominical total PL1 and slot 2 the agrarian total PL2. The
        // caller reads them by these positions.
        terreni[0] = rc;
        terreni[1] = PL1;
        terreni[2] = PL2;
        // The land count is stored as the PL001/PL002 tolerance, capped at 25.
        if (numeroTerreni > 25) numeroTerreni = 25;
        varGlob.scriviImporto("tolleranzapl001" + colonna, numeroTerreni);
        return terreni;
    }


    ///----------------------------------------
    /// FABBRICATI
    ///----------------------------------------


    ///
    /// - imponibile del fabbricato tra rendita e canone --------------------
    // restituisce true se la tassazione avviene in base alla rendita
    private boolean liquidaPL03_canone(
            float r1PL003,
            float contributo_canone,
            float CB014,
            float acanone,
            int quantidovo,
            int do_riga_inizio,
            int do_colonna_inizio,
            int do_riga_fine,
            int do_colonna_fine,
            float CB_0201) {

        String quadro = "RB";
        float maggioreRenditaCanone = 0;
        float imponibile = 0;
        String mioModello = "";
        String miaRiga = "";
        boolean tassazioneInBaseAllaRendita = false;
        // Rendita wins ties: when rendita plus CB_0201 equals the rent, taxation is on rendita.
        if ((r1PL003 + CB_0201) >= contributo_canone) {
            tassazioneInBaseAllaRendita = true;
            // With case 4, the amounts used are CB014 and acanone instead of rendita and rent.
            if (quantidovo == 4) {
                maggioreRenditaCanone = CB014;
            } else {
                maggioreRenditaCanone = r1PL003;
            }
        } else {
            if (quantidovo == 4) {
                maggioreRenditaCanone = acanone;
            } else {
                maggioreRenditaCanone = contributo_canone;
            }
        }
        if (quantidovo == 4) {
            imponibile = maggioreRenditaCanone;
        }
        if (quantidovo == 3) {
            imponibile = maggioreRenditaCanone;
        }
        if (quantidovo == 2) {
            imponibile = maggioreRenditaCanone;
        }
        // In case 1, any positive rent overrides the comparison, and the flag returned is false.
        if (quantidovo == 1) {
            if (contributo_canone > 0) {
                imponibile = contributo_canone;
                tassazioneInBaseAllaRendita = false;
            } else {
                imponibile = maggioreRenditaCanone;
            }
        }
        // azzera il campo 008 di tutte le righe del fabbricato
        if (do_colonna_inizio == do_colonna_fine) {
            mioModello = Util.formNum(8, do_colonna_inizio);
            for (int indriga = do_riga_inizio; indriga <= do_riga_fine; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
        } else {
            mioModello = Util.formNum(8, do_colonna_inizio);
            for (int indriga = do_riga_inizio; indriga <= 8; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
            mioModello = Util.formNum(8, do_colonna_fine);
            for (int indriga = 1; indriga <= do_riga_fine; indriga++) {
                miaRiga = Util.formNum(3, indriga);
                inserisciCampo("RB" + miaRiga + "008" + mioModello, 0.0f);
            }
        }
        // scrive l'imponibile nel campo 008 della prima riga del fabbricato
        mioModello = Util.formNum(8, do_colonna_inizio);
        miaRiga = Util.formNum(3, do_riga_inizio);
        imponibile = Math.round(imponibile);
        // The building's whole taxable amount goes into the first row's 008 field, and the other
        // rows stay zero. Clearing must happen first, or this write would be overwritten when a
        // building has a single row.
        inserisciCampo("RB" + miaRiga + "008" + mioModello, imponibile);
        return tassazioneInBaseAllaRendita;
    }

}
