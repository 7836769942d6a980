package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.LiquidaDifferenzaFraColonne;
import it.zallavo.entrate.dic.liquidatori.v4.LiquidatoreRiga;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRULimiteUtilizzo extends SezioneRU {

    private static final long LIMITE_F24 = 700000;
    private static final long LIMITE_F24_PRECEDENTE = 516457;
    /**
     * Base of the Part II residual ceiling in getCreditoResiduo.
     */
    private static final double LIMITE_RESIDUO = 950000;
    private static final long COSTANTE_LIMITE_UTILIZZO = 250000;
    /**
     * Enables the getB check (4847) in liquidaParteI_limiteUtilizzo.
     */
    private boolean solare;

    public SezioneRULimiteUtilizzo(Hashtable<String, String> codiciRic,  Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d,
            ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga,
            int ultimaRiga, String tipoMod, boolean solare) {
        // The row range, module count and model type passed here drive every scan below through
        // getNumMaxMod(), primaRiga and the isModello* checks.
        super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod);
        this.solare = solare;
    }

    /**
     * Chooses the allowed credit codes by model type; when no model type matches, the result is
     * null.
     */
    private String[] getElencoCodiciDaSezioneI() {
        String[] elenco_codici = null;

        if (isModelloUPF()) {
            elenco_codici = new String[] { "02", "03", "05", "09", "VS", "TS", "17", "24", "30", "34", "38", "48",
                    "50", "51", "53", "54", "55", "63", "74", "75", "77", "82", "83", "99" };

        } else if (isModelloUSC()) {
            elenco_codici = new String[] { "02", "03", "05", "06", "09", "VS", "TS", "17", "24", "34", "38", "48", "50",
                    "51", "53", "54", "55", "63", "74", "75", "77", "82", "83", "99", "B1" };

        } else if (isModelloENC()) {
            elenco_codici = new String[] { "02", "03", "09", "TS", "17", "24", "34", "38", "48", "50", "51", "53", "55",
                    "63", "74", "75", "77", "82", "83", "99" };

        } else if (isModelloUSP()) {
            elenco_codici = new String[] { "02", "03", "05", "09", "VS", "TS", "17", "24", "34", "38", "48", "50", "51",
                    "53", "54", "55", "63", "74", "75", "77", "82", "83", "99" };

        }

        return elenco_codici;
    }

    /**
     * Credit codes accepted when checking the prior-year residual; null when no model type
     * matches.
     */
    private String[] getElencoCodiciCreditoRes() {
        String[] elenco_codici = null;

        if (isModelloUPF()) {
            elenco_codici = new String[] { "02", "03", "05", "09", "VS", "TS", "17", "24", "30", "34", "38", "48", "50",
                    "51", "53", "54", "55", "63", "74", "75", "77", "82", "99" };

        } else if (isModelloUSC()) {
            elenco_codici = new String[] { "02", "03", "05", "06","09", "VS", "TS", "17", "24", "34", "38", "48", "50",
                    "51", "53", "54", "55", "63", "74",  "75", "77", "82", "87", "93", "99", "A4", "A5", "A6" };

        } else if (isModelloENC()) {
            elenco_codici = new String[] { "02", "03", "09", "TS", "17", "24", "34", "38", "48", "50", "51", "53", "55",
                    "63", "74",  "75", "77", "82", "87", "93", "99", "A4", "A5", "A6" };

        } else if (isModelloUSP()) {
            elenco_codici = new String[] { "02", "03", "05", "09", "VS", "TS", "17", "24", "34", "38", "48", "50", "51",
                    "53", "54", "55", "63", "74", "75", "77", "82", "87", "93", "99", "A4", "A5", "A6" };
        } else if (isModelloUPF()) {
            elenco_codici = new String[] { "02", "03", "05", "09", "VS", "TS", "17", "24", "30", "34", "38", "48", "50", "51",
                    "53", "54", "55", "63", "74", "75", "77", "82", "87", "93", "99", "A4", "A5", "A6" };
        }

        return elenco_codici;
    }

    /**
     * Codes whose excesses carried in Parts III and IV count toward the prior-year residual; USC
     * adds code 06.
     */
    private String[] getElencoCodiciDaEccedenze() {
        String[] elenco_codici = null;

        if (isModelloUPF() || isModelloUSP() || isModelloENC()) {
            elenco_codici = new String[] { "04", "07", "S6", "23", "83" };
        } else if (isModelloUSC()) {
            elenco_codici = new String[] { "04", "06", "07", "S6", "23", "83" };
        }

        return elenco_codici;
    }

    /**
     * For every module and every row of the range that exists in the schedule, checks the year
     * column against the section's maximum year and then runs the row's own credit/year
     * liquidation.
     */
    private void controllaAnnoDiRiferimento(int primaRiga, int ultimaRiga, boolean presenza_anno_formazione, int annoLimitePerSezione) {
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String modello = Util.formNum(8, m);
            for (int r = primaRiga; r <= ultimaRiga; r++) {
                String miaRiga = Util.formNum(3, r);
                if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, modello)) {
                    int colonnaCredito = 1;
                    int colonnaAnno = 2;
                    // With a formation-year column present, the credit and the year each move one
                    // column to the right (credit 2, year 3 instead of 1 and 2).
                    if(presenza_anno_formazione) {
                        colonnaCredito=2;
                        colonnaAnno=3;
                    }

                    // A limit of 0 or less turns the year check off; otherwise a year above it,
                    // for example 2014 against 2013, raises 1826.
                    if(annoLimitePerSezione >0 ) {
                        String codAnno = getCodice(quadro, r, colonnaAnno, modello);
                        int anno = I(codAnno);
                        if (anno > annoLimitePerSezione) {
                            DIA(d.getInf().BLOCCANTE_NO_BP, "1826", codAnno, String.valueOf(anno), String.valueOf(annoLimitePerSezione));
                        }
                    }

                    // This runs even when the year check fired, so each existing row is always
                    // liquidated.
                    Riga riga_credito_anno = getRigaCreditoAnno(r, m, colonnaCredito, colonnaAnno);
                    riga_credito_anno.liquida();
                }
            }
        }
    }

    /**
     * Enforces that each constrained column is filled whenever another constraining column in the
     * same row is filled. When a sub-liquidator is given, it also recomputes the last constraining
     * column as a floored difference.
     */
    private void controllaPresenzaCampiObbligatori(int[] colonneVincolate, int[] colonneVincolanti, int inizio,
            int fine, LiquidatoreRiga subLiquidatore) {
        // Only whether the sub-liquidator is null is read here; the difference itself is computed
        // inline below.
        boolean controllaDifferenze = subLiquidatore != null;
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int r = inizio; r <= fine; r++) {
                for (int i = 0; i < colonneVincolate.length; i++) {
                    // Prendo codice colonna da verificare.
                    int numeroColonna = colonneVincolate[i];
                    String codiceColonnaDaVerificare = getCodice(quadro, r, numeroColonna, mod);
                    boolean esisteColonnaDaVerificare = doc.dich.esisteCampo(codiceColonnaDaVerificare);

                    // A column is never checked against itself, so a row whose only filled column
                    // is the constrained one raises no error.
                    for (int j = 0; j < colonneVincolanti.length; j++) {
                        int colonna = colonneVincolanti[j];
                        if (colonna != numeroColonna) {
                            String codice = getCodice(quadro, r, colonna, mod);
                            boolean esisteColonnaDiControllo = doc.dich.esisteCampo(codice);
                            // Quindi colonna che deve esser vincolata e non esiste quella che la vincola -->
                            // errore
                            if (!esisteColonnaDaVerificare && esisteColonnaDiControllo) {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceColonnaDaVerificare, "", "");
                            }
                        }

                    }

                }
                // The last constraining column becomes the third-last minus the second-last,
                // floored at zero. With {1..6}, column 6 = column 4 − column 5, so 30000 − 10000
                // gives 20000 and 10000 − 30000 gives 0.
                if (controllaDifferenze) {
                    // The differences therefore assume at least three constraining columns; Parts
                    // III and IV pass six and five.
                    String codice = getCodice(quadro, r, colonneVincolanti[colonneVincolanti.length - 1], mod);
                    long calcolato = L(getCodice(quadro, r, colonneVincolanti[colonneVincolanti.length - 3], mod))
                            - L(getCodice(quadro, r, colonneVincolanti[colonneVincolanti.length - 2], mod));
                    if (calcolato < 0) {
                        calcolato = 0;
                    }
                    inserisciCampo(codice, calcolato);
                    controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
                }
            }
        }
    }

    /**
     * Raises confirmation 4825 when column 4 of the total-credits row exceeds the residual
     * computed in Part II.
     */
    private void controllaTotaleCreditiDaUtilizzare(int rigaTotaleCrediti, double credito_residuo) {
        String codice = getCodice(rigaTotaleCrediti, 4);
        if (D(codice) > credito_residuo) {
            /* 4825 */
            DIA(d.getInf().CONFERMA, "4825", codice, S(codice), credito_residuo);
        }
    }

    /**
     * True as soon as any module's row 1, column 1 code is in the list; a null or empty list gives
     * false.
     */
    private boolean esisteAlmenoUnCodiceCreditoSezI(String[] elenco_codici) {
        if (elenco_codici != null && elenco_codici.length != 0) {
            for (int m = 1; m <= getNumMaxMod(); m++) {
                String mod = Util.formNum(8, m);
                for (int i = 0; i < elenco_codici.length; i++) {
                    // The code read here is row 1, column 1 of each module, not a row relative to
                    // primaRiga.
                    String codiceSezI = S(getCodice(quadro, 1, 1, mod)); // (codice credito)
                    String codiceConfronto = elenco_codici[i];
                    if (codiceSezI.equals(codiceConfronto)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return false;
        }

    }

    /**
     * Scans the code column of rows inizio..fine in every module and stops at the first exact
     * match.
     */
    private boolean esisteEccedenza(String codiceCredito, int inizio, int fine, int colonnaCodice) {
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int i = inizio; i <= fine; i++) {
                String codiceConfronto = S(getCodice(quadro, i, colonnaCodice, mod));
               
                if (codiceConfronto.equals(codiceCredito)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean esisteEccedenzaParteIIIPerCodiceCredito(String codiceCredito) {
        // Part III keeps its credit code in column 2 (column 1 is the year), while Part IV keeps
        // it in column 1.
        return esisteEccedenza(codiceCredito, primaRiga + 12, primaRiga + 15, 2); // colonna 2 codice credito(POSIZIONE FISSA RU)
    }

    private boolean esisteEccedenzaParteIVPerCodiceCredito(String codiceCredito) {
        return esisteEccedenza(codiceCredito, primaRiga + 16, primaRiga + 19, 1);

    }

    private boolean esisteParteI(boolean ignoraCasellaSoggettiEsonerati) {
        int primaRiga = this.primaRiga;
        if (ignoraCasellaSoggettiEsonerati) {
            primaRiga++;
        }
        return esisteSezioneRU(primaRiga, primaRiga + 4);
    }

    private boolean esisteParteII() {
        return esisteSezioneRU(primaRiga + 5, primaRiga + 11);
    }

    private boolean esisteParteIII() {
        return esisteSezioneRU(primaRiga + 12, primaRiga + 15);
    }

    private boolean esisteParteIV() {
        return esisteSezioneRU(primaRiga + 16, primaRiga + 19);
    }

    private boolean esisteParteV() {
        return esisteSezioneRU(primaRiga + 20, primaRiga +23);
    }

 

    /**
     * Sums row 7, column 4 over modules whose row 7 code is "17", plus row 404, column 4. For
     * example, 100000 and 50000 in two such modules plus 20000 in row 404 give 170000.
     */
    private long getB() {
        long B = 0;
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            String codiceCredito = S(getCodice(quadro, 7, 1, mod));
            if (codiceCredito.equals("17")) {
                B += L(getCodice(quadro, 7, 4, mod)); /* sommatoria RU7 col4 con CODICE RU ="17" */
            }
        }
        // Row 404 is read through the single-module getCodice overload, so it is added once and
        // not per module.
        B += L(getCodice(404, 4)); /* eccedenze RU404 col4 */
        return B;
    }

    /**
     * Residual ceiling: max(0, 950000 + Part III excess − total used − F24 limit).
     */
    private double getCreditoResiduo(int rigaTotaleCreditiUtilizzati, double eccedenza_2008noLim, double limiteF24) {
        long totaleCreditiUtilizzati = L(getCodice(rigaTotaleCreditiUtilizzati, 1));
        // For example, excess 0, used 100000 and F24 200000 give 650000; excess 50000, used 300000
        // and F24 700000 give 0.
        return Math.max(0, (LIMITE_RESIDUO + eccedenza_2008noLim) - totaleCreditiUtilizzati - limiteF24);
    }

    /**
     * Rebuilds the prior-declaration residual: row 2, column 1 of each module whose code is
     * accepted, plus row 401, plus Part III column 4 and Part IV column 3 for the excess codes.
     */
    private long getCreditoResiduoPrecedenteDichiarazione() {
        long credito = 0;
        String[] elenco_codici = getElencoCodiciCreditoRes();
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String modulo = Util.formNum(8, m);
            String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
            if (esiste_almeno_un_codice(elenco_codici, codiceCredito)) {
                credito += L(getCodice(quadro, 2, 1, modulo));
            }
        }
        // Row 401 is read once, outside the module loop.
        credito += L(getCodice(401, 1));
        String[] codiciSezioneIV_V = getElencoCodiciDaEccedenze();
        // Part III holds its value in column 4 and Part IV in column 3, matching each part's
        // column layout.
        long eccedenze = getEccedenzeParteIIIPerCodice(codiciSezioneIV_V, 4);
        credito += eccedenze;
        eccedenze = getEccedenzeParteIVPerCodice(codiciSezioneIV_V, 3);
        credito += eccedenze;
        
        return credito;
    }

    /**
     * Sums row 5, column 3 and row 3, column 1 of each module whose row 1 code is in the list,
     * then adds rows 402 and 403, column 1.
     */
    private long getCreditoSpettante() {
        long credito_spettante = 0;
        String[] elenco_codici = getElencoCodiciDaSezioneI();
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String modulo = Util.formNum(8, m);
            String codiceCredito = S(getCodice(quadro, 1, 1, modulo));
            if (esiste_almeno_un_codice(elenco_codici, codiceCredito)) {
                long somma = L(getCodice(quadro, 5, 3, modulo)) + L(getCodice(quadro, 3, 1, modulo));
                credito_spettante += somma;
            }
        }
        // These rows come from the single-module overload and are added once.
        long altriCrediti = (L(getCodice(402, 1)) + L(getCodice(403, 1))); /* ru402+ru403 */
        credito_spettante += altriCrediti;
        return credito_spettante;
    }

    /**
     * Part III excess total; codes in codiciEsclusi are skipped, and which column is summed is
     * left to the caller (4 in Part I, 6 in Part II).
     */
    private long getEccedenzaParteIII(String[]codiciEsclusi, int colonnaCodice, int colonnaValore) {
        int inizio = primaRiga + 12;
        int fine = primaRiga + 15;
        return getEccedenze(inizio, fine, codiciEsclusi, colonnaCodice, colonnaValore);
    }

    private long getEccedenzaParteIV(String[] codiciEsclusi, int colonnaCodice, int colonnaValore) {
        int inizio = primaRiga + 16;
        int fine = primaRiga + 19;
        return getEccedenze(inizio, fine, codiciEsclusi, colonnaCodice, colonnaValore);
    }
    
    /**
     * Sums column 3 of every Part V row; the empty exclusion list keeps all codes.
     */
    private long getEccedenzaParteV() {
        int inizio = primaRiga + 20;
        int fine = primaRiga + 23;
        return getEccedenze(inizio, fine, new String[0], 1, 3);
    }

    /**
     * Sums the value column over rows inizio..fine of all modules, skipping rows whose code
     * matches any excluded code. An empty code still counts unless it is excluded.
     */
    private long getEccedenze(int inizio, int fine, String[] codiciEsclusi, int colonnaCodice, int colonnaValore) {
        long ecc = 0;
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int i = inizio; i <= fine; i++) {
                boolean daAggiungere = true;
                String codice = S(getCodice(quadro, i, colonnaCodice, mod));
                // The inner loop only clears the flag, so one match is enough to exclude a row.
                for (int j = 0; j < codiciEsclusi.length; j++) {
                    if (codice.equals(codiciEsclusi[j])) {
                        daAggiungere = false;
                    }
                }
                if (daAggiungere) {
                    ecc += L(getCodice(quadro, i, colonnaValore, mod));
                }
            }
        }

        return ecc;
    }

    private long getEccedenzeParteIIIPerCodice(String[] codiciCredito, int colonnaValore) {
        int inizio = primaRiga + 12;
        int fine = primaRiga + 15;
        int colonnaCodice = 2;
        return getEccedenzePerCodiceCredito(inizio, fine, colonnaCodice, colonnaValore, codiciCredito);
    }

    private long getEccedenzeParteIVPerCodice(String[] codiciCredito, int colonnaValore) {
        int inizio = primaRiga + 16;
        int fine = primaRiga + 19;
        int colonnaCodice = 1;
        return getEccedenzePerCodiceCredito(inizio, fine, colonnaCodice, colonnaValore, codiciCredito);
    }

    /**
     * Opposite of getEccedenze: only rows whose code is in the list are summed, once for each
     * matching list entry.
     */
    private long getEccedenzePerCodiceCredito(int inizio, int fine, int colonnaCodice, int colonnaValore, String[] codiciCredito) {
        long ecc = 0;
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int i = inizio; i <= fine; i++) {
                String codice = S(getCodice(quadro, i, colonnaCodice, mod));
                for (int j = 0; j < codiciCredito.length; j++) {
                    if (codice.equals(codiciCredito[j])) {
                        ecc += L(getCodice(quadro, i, colonnaValore, mod));
                    }
                }
            }
        }

        return ecc;
    }

    /**
     * For example, an F24 amount of 900000 gives 700000 and 300000 gives 300000.
     */
    private double getLimiteF24(int rigaF24) {
        return Math.min(LIMITE_F24, L(getCodice(rigaF24, 1)));
    }

    /**
     * Entry point; everything goes through liquidaComponente.
     */
    @Override
    public void handleSezione() {
        liquidaComponente();
    }


    /**
     * The reset comes first, so the derived totals are zero even when the filled first-row box
     * makes this skip every part.
     */
    @Override
    protected void liquidaComponente() {
        resetParteI();
        // si liquidano le parti solo se la casella della prima riga non e' valorizzata
        String codice = getCodice(primaRiga, 1);
        // A filled box in the first row, column 1 skips all five parts and their checks.
        if (!doc.esisteCampo(codice)) {
            liquidaParteI();
            liquidaParteII();
            liquidaParteIII();
            liquidaParteIV();
            liquidaParteV();
        }
    }

    /**
     * The Parts III and IV excess totals are taken before the sub-steps and passed to the "of
     * which excess" check. Order matters: each step reads fields that earlier steps fill (total,
     * then difference, then limit, then excess).
     */
    private void liquidaParteI() {
        // parte I
        long residuo_eccedenze_III = getEccedenzaParteIII(new String[] {"62","64", "65"}, 2, 4);
        long ammontare_eccedenze_IV = getEccedenzaParteIV(new String[] {}, 1, 3);
        liquidaParteI_creditoResiduo();
        liquidaParteI_creditoSpettante();
        liquidaParteI_totaleCrediti();
        liquidaParteI_diCuiEccedenze(residuo_eccedenze_III, ammontare_eccedenze_IV);
        liquidaParteI_differenza();
        liquidaParteI_contributiUtilizzatiF24();
        liquidaParteI_limiteUtilizzo();
        liquidaParteI_eccedenza();
    }

    private void liquidaParteI_contributiUtilizzatiF24() {
        String codice = getCodice(primaRiga + 2, 1); // contributi utilizzati F24
        String codiceControllo = getCodice(primaRiga + 1, 5); // ammontare utilizzato in redditi eccedente 250k 
        if (doc.esisteCampo(codice) && L(codiceControllo) <= COSTANTE_LIMITE_UTILIZZO) {
            /* 4845 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice));
        }
    }

    private void liquidaParteI_creditoResiduo() {
        String codice = getCodice(primaRiga + 1, 1); // Residuo dall'anno precedente
        boolean codiceCreditoUtilizzabile = esisteInSezioneI_o_SezioneIV_C_Eccedenze(S(codice));

        if (codiceCreditoUtilizzabile && !doc.esisteCampo(codice)
                && !doc.esisteCampo(getCodice(primaRiga + 1, 2))) {
            /* 4853 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4853", codice, "");
        }
    }

    private boolean esisteInSezioneI_o_SezioneIV_C_Eccedenze(String codice) {
        String[] elenco_codici = getElencoCodiciDaEccedenze();
        boolean esistono_codici_in_eccedenze = esisteInEccedenze(codice, elenco_codici);;
        elenco_codici = getElencoCodiciCreditoRes();
        boolean esisteCodiceInSezI = esisteInSezioneI(codice,elenco_codici);
        if (esisteCodiceInSezI || esistono_codici_in_eccedenze) {
            return true;
        } else {
            return false;
        }
    }

    private boolean esisteInSezioneI(String s, String[] elencoCodiciDaSezioneI) {
        if (esiste_almeno_un_codice(elencoCodiciDaSezioneI) || esisteAlmenoUnCodiceCreditoSezI(elencoCodiciDaSezioneI)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A code counts only if it is in the excess list and also appears in a Part III or Part IV
     * row.
     */
    private boolean esisteInEccedenze(String codiceCredito, String[] elencoCodiciDaEccedenze) {
        for (int i = 0; i < elencoCodiciDaEccedenze.length; i++) {
            if (codiceCredito.equals(elencoCodiciDaEccedenze[i])) {
                if (esisteEccedenzaParteIIIPerCodiceCredito(codiceCredito)
                        || esisteEccedenzaParteIVPerCodiceCredito(codiceCredito)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void liquidaParteI_creditoSpettante() {
        String codice = getCodice(primaRiga + 1, 2);
        String[] elenco_codici = getElencoCodiciCreditoRes();
        boolean esisteCodiceInSezI = esisteInSezioneI(codice, elenco_codici)  ;
        if (esisteCodiceInSezI && !doc.esisteCampo(codice)
                && !doc.esisteCampo(getCodice(primaRiga + 1, 1))) {
            /* 4853 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4853", codice, "");
        }
    }
    
    /**
     * Checks row +1, column 4 ("of which excess") against column 1, against the 250000 threshold
     * on column 3, and against the excesses actually listed in Parts III and IV.
     */
    private void liquidaParteI_diCuiEccedenze(long residuo_eccedenze_III, long ammontare_eccedenze_IV) {
        String codice = getCodice(primaRiga + 1, 4);
        String codiceConfronto = getCodice(primaRiga + 1, 1);
        if (L(codice) > L(codiceConfronto)) {
            /* 1415 RIGA */
            DIA(d.getInf().BLOCCANTE_NO_BP, "1415", codice, S(codice));
        }

        // In assistance mode, the 4855 mismatch uses severity 4 instead of the blocking code.
        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }
        codiceConfronto = getCodice(primaRiga + 1, 3);

        // At or below the threshold the column must stay empty (4845); above it, the column must
        // equal the Part III plus Part IV total.
        if (L(codiceConfronto) <= COSTANTE_LIMITE_UTILIZZO) {
            if (doc.esisteCampo(codice)) {
         
                /* 4845 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice));
            }
        } else {
            // For example, 30000 in Part III column 4 and 20000 in Part IV column 3 require column
            // 4 to be exactly 50000.
            long confronto = residuo_eccedenze_III + ammontare_eccedenze_IV;
            if (L(codice) != confronto) {
                DIA(rcAppo, "4855", codice, S(codice), confronto);
            }
        }
        // Both confirmations below can fire together: 4872 fires when the column is filled while
        // Parts III and IV are empty, and again when it is positive while both excess totals are
        // zero.
        boolean esisteTotaleCreditiEccedenzeAnniPrec = doc.dich.esisteCampo(codice);
        if (esisteTotaleCreditiEccedenzeAnniPrec && !esisteParteIII() && !esisteParteIV()) {
            /* 4872 */
            /* C --> warning */
            DIA(d.getInf().CONFERMA, "4872", codice, S(codice));
        }
        // conferma se valorizzato senza eccedenze nelle parti III e IV
        if (L(codice) > 0 && residuo_eccedenze_III == 0 && ammontare_eccedenze_IV == 0) {
            DIA(d.getInf().CONFERMA, "4872", codice, S(codice));
        }
    }

    /**
     * Difference = total (column 3) − excess (column 4), forced to 0 when negative or when the
     * total is at most 250000. For example, 500000 − 50000 gives 450000, and a total of 240000
     * gives 0.
     */
    private void liquidaParteI_differenza() {
        String codice = getCodice(primaRiga + 1, 5);
        // Column 3 was filled by liquidaParteI_totaleCrediti, which runs earlier in liquidaParteI.
        long calcolato = L(getCodice(primaRiga + 1, 3)) - L(getCodice(primaRiga + 1, 4));
        if (calcolato < 0 || L(getCodice(primaRiga + 1, 3)) <= COSTANTE_LIMITE_UTILIZZO) {
            calcolato = 0;
        }
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        String codiceConfronto = getCodice(primaRiga + 1, 3);
        if (L(codiceConfronto) <= COSTANTE_LIMITE_UTILIZZO) {
            if (doc.esisteCampo(codice)) {
                
                /* 4845 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice));
            }
        }
        if (doc.esisteCampo(codice) && L(getCodice(primaRiga + 1, 3)) <= COSTANTE_LIMITE_UTILIZZO) {

            /* 4845 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice));
        }
    }

    /**
     * Excess = difference (row +1, column 5) − usage limit (row +3, column 1), zero when negative
     * or when the difference is at most 250000. For example, 1200000 − 250000 gives 950000, while
     * 450000 − 650000 gives 0.
     */
    private void liquidaParteI_eccedenza() {
        String codice = getCodice(primaRiga + 4, 1);
        long calcolato = L(getCodice(primaRiga + 1, 5)) - L(getCodice(primaRiga + 3, 1));
        boolean creditoMaggiore250000 = creditoAnnoPrecedenteMaggioreCOSTANTE_LIMITE_UTILIZZO();
        if (calcolato < 0 || !creditoMaggiore250000) {
            calcolato = 0;
        }
        // The Part V column 3 total is the value this field must match at the end (4864).
        long eccedenze_incorso = getEccedenzaParteV();
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // Above the threshold, a positive excess must be filled (4854), and a positive value needs
        // Part V rows (confirmation 4887). At or below it, any value raises 4845.
        if (creditoMaggiore250000) {

            if (!doc.esisteCampo(codice) && calcolato > 0 && creditoMaggiore250000) {
                String differenzaTotaleCreditiAnno = getCodice(primaRiga + 1, 5);
                /* 4854 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4854", codice, S(codice), L(differenzaTotaleCreditiAnno));
            }
            if (L(codice) > 0 && !esisteParteV()) {
                /* 4887 */
                DIA(d.getInf().CONFERMA, "4887", codice, S(codice));
            }
        } else if (doc.esisteCampo(codice)) {
            String differenzaTotaleCreditiAnno = getCodice(primaRiga + 1, 5);
            /* 4845 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice), L(differenzaTotaleCreditiAnno));
        }
        
        // Part V data with no excess here raises 4888, focused on Part V's first row, column 3 in
        // module 1.
        if (esisteParteV() && !doc.esisteCampo(codice)) {
            String campoFocus = getCodice(quadro, primaRiga + 20, 3, "00000001");
            String annoDiRiferiemento = String.valueOf(d.getInf().getAnnoRiferimento());
            DIA(d.getInf().BLOCCANTE_NO_BP, "4888", campoFocus, "", "", getCodiceModelloCCCYY(),
                    new String[] { annoDiRiferiemento,  codice }, "4887");
        }

        int rcAppo = d.getInf().BLOCCANTE_NO_BP;
        if (d.getInf().ASSISTENZA) {
            rcAppo = 4;
        }

        // This is compared regardless of the threshold, so a zero excess also requires Part V
        // column 3 to total zero.
        if (L(codice) != eccedenze_incorso) {
            String campoFocus = getCodice(quadro, primaRiga + 20, 3, "00000001");
            DIA(rcAppo, "4864", campoFocus, S(codice),eccedenze_incorso);
        }
        
    }

    /**
     * Usage limit = 250000 + max(0, 700000 − F24 used), zero when the difference is at most
     * 250000. For example, F24 300000 gives 650000, and F24 800000 gives 250000.
     */
    private void liquidaParteI_limiteUtilizzo() {
        String codice = getCodice(primaRiga + 3, 1);
        // The floor keeps F24 use above 700000 from pushing the limit below 250000.
        long A = LIMITE_F24 - L(getCodice(primaRiga + 2, 1)/* contributi utilizzati in F24 */);
        if (A < 0) {
            A = 0;
        }
        long calcolato = COSTANTE_LIMITE_UTILIZZO + A;
 
        // azzera il limite di utilizzo se la differenza crediti non eccede 250000
        if (L(getCodice(primaRiga + 1, 5)) <=COSTANTE_LIMITE_UTILIZZO) {
            calcolato = 0;
        }
        
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

        // The hand-built key is row +1, column 5, module 1, so these two checks mirror the zeroing
        // rule: filled at or below 250000 gives 4845, and empty above it gives 4846.
        if (doc.esisteCampo(codice) && L(quadro + Util.formNum(3, primaRiga + 1) + "005" + "00000001") <= COSTANTE_LIMITE_UTILIZZO) {
            /* 4845 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4845", codice, S(codice));
        }
        
        if (!doc.esisteCampo(codice) &&(L(quadro + Util.formNum(3, primaRiga + 1) + "005" + "00000001") > COSTANTE_LIMITE_UTILIZZO)) {
            /* 4846 */
            DIA(d.getInf().BLOCCANTE_NO_BP, "4846", codice, S(codice));
        }

        // For calendar-year filers, a positive limit below the getB total raises 4847.
        if (solare) {
            long B = getB();
            if (L(codice) > 0 && B > L(codice)) {
                /* 4847 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4847", codice, S(codice));
            }
        }
    }

    /**
     * Total = residual (column 1) + entitled (column 2), floored at zero; it is forced to 0 when
     * the first-row box is filled.
     */
    private void liquidaParteI_totaleCrediti() {
        long calcolato=0;
        String codice = getCodice(primaRiga + 1, 3);
        if (doc.esisteCampo(getCodice(primaRiga, 1))) {
            calcolato=0;
        } else {
            calcolato = L(getCodice(primaRiga + 1, 1)) + L(getCodice(primaRiga + 1, 2));
            calcolato=Math.max(0L, calcolato);
        }
        
        inserisciCampo(codice, calcolato);
        controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

    }

    /* ******** PARTE II ********** */
    private void liquidaParteII() {

        // Hand-built key of the first row, column 1, module 1, the same box that liquidaComponente
        // tests.
        String codice = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
        if (!doc.esisteCampo(codice)) {
            int rigaTotaleCreditiUtilizzati = primaRiga + 9;
            int rigaF24 = primaRiga + 10;
            int rigaTotaleCrediti = primaRiga + 11;

            // Unlike Part I, this reads Part III column 6 (the differences computed by
            // controllaPresenzaCampiObbligatori) and leaves out codes 62, 64 and 65.
            long eccedenza_2008noLim = getEccedenzaParteIII(new String[] {"62","64", "65"}, 2, 6);
            liquidaTotaleCreditiUtilizzati(rigaTotaleCreditiUtilizzati);
            liquidaTotaliDaUtilizzare();
            double limiteF24 = getLimiteF24(rigaF24);
            // This uses the row +9 total that liquidaTotaleCreditiUtilizzati has just written, so
            // that call must come first.
            double credito_residuo = getCreditoResiduo(rigaTotaleCreditiUtilizzati, eccedenza_2008noLim, limiteF24);
            controllaTotaleCreditiDaUtilizzare(rigaTotaleCrediti, credito_residuo);
        }
    }

    /**
     * Part III rows carry a formation year, so the credit is in column 2 and the year in column 3,
     * with 2013 as the maximum year.
     */
    private void liquidaParteIII() {
        int inizio = primaRiga + 12;
        int fine = primaRiga + 15;

        controllaAnnoDiRiferimento(inizio, fine, true, 2013);
        int[] vincolate = { 1, 2, 3, 4 };
        int[] vincolanti = { 1, 2, 3, 4, 5, 6 };

        // The year/code pair check reads year column 1 and code column 2.
        controllaAnnoCodiceCredito(inizio, fine, 1, 2);
        LiquidaDifferenzaFraColonne subLiquidatore = new LiquidaDifferenzaFraColonne(d, doc, 1, 6,
                new int[] { 4, 5 });

        // With six constraining columns, column 6 is recomputed as column 4 − column 5.
        controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine, subLiquidatore);
    }

    /**
     * For each row where both the year and the credit code are present, looks up the codes allowed
     * for that year in the model's combo resource. A code outside that list raises 1012, with the
     * text "code - year".
     */
    private void controllaAnnoCodiceCredito(int inizio, int fine, int colonnaAnno, int colonnaCodiceCredito) {
        String risorse_combo = getCodiceModelloCCCYY() + "_combo_RU_VI_C";
        for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int r = inizio; r <= fine; r++) {
                String anno = getCodice(quadro, r, colonnaAnno, mod);
                String codiceCredito = getCodice(quadro, r, colonnaCodiceCredito, mod);

                boolean esisteAnno = doc.dich.esisteCampo(anno);
                boolean esisteCodiceCredito = doc.dich.esisteCampo(codiceCredito);

                if (esisteAnno && esisteCodiceCredito) {
                    // The lookup is keyed by the year field and the resource name built from the
                    // model code plus "_combo_RU_VI_C".
                    String[] possibili_valori = getValoriPossibiliDaRisorseDiscr(anno, risorse_combo);

                    boolean esiste = esisteInVincoli(S(codiceCredito), possibili_valori);

                    if (!esiste) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceCredito, S(codiceCredito) + " - " + S(anno),"");
                    }
                }
            }
        }
    }

    /**
     * Both sides are trimmed, so padding does not matter, but case does.
     */
    private boolean esisteInVincoli(String valoreCampo, String[] valoriPossibili) {
        for (int i = 0; i < valoriPossibili.length; i++) {
            if (valoriPossibili[i].trim().equals(valoreCampo.trim())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Part IV has no formation year: the credit is in column 1, the year in column 2, and the
     * maximum year is 2014. Column 5 is recomputed as column 3 − column 4.
     */
    private void liquidaParteIV() {
        int inizio = primaRiga + 16;
        int fine = primaRiga + 19;

        controllaAnnoDiRiferimento(inizio, fine, false, 2014);
        int[] vincolate = { 1, 2, 3 };
        int[] vincolanti = { 1, 2, 3, 4, 5 };
        LiquidaDifferenzaFraColonne subLiquidatore = new LiquidaDifferenzaFraColonne(d, doc, 1, 5, new int[] { 3, 4 });

        controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine, subLiquidatore);

    }

	/**
	 * Sums column 3 over rows inizio..fine of every module and raises 5992 when the total differs
	 * from the given field. For example, 10000 + 15000 against 30000 fails.
	 */
	private void controllaTotAmmontareEccedenze(String codCampo, int inizio, int fine,  String EccedenzaParteI) {
		long somma = 0;
		for (int m = 1; m <= getNumMaxMod(); m++) {
            String mod = Util.formNum(8, m);
            for (int r = inizio; r <= fine; r++) {
                somma += L(quadro + getRiga(r)+"003"+mod);
            }
		}
        if (somma != L(EccedenzaParteI)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "5992", codCampo, String.valueOf(somma), L(EccedenzaParteI));
		}

	}

    /**
     * Part V has year limit 2015; columns 1 to 3 must be filled together, and no difference column
     * is computed, because null is passed.
     */
    private void liquidaParteV() {
        int inizio = primaRiga + 20;
        int fine = primaRiga + 23;
        
        String codCampoFocus = "RU53100300000001";
       // The sum check runs only when that field is positive, so a zero or missing value skips it.
       if(L("RU51500100000001")>0)
        controllaTotAmmontareEccedenze(codCampoFocus,inizio,fine,"RU51500100000001");
        
       controllaAnnoDiRiferimento(inizio, fine, false, 2015);
       int[] vincolate = { 1, 2, 3};
       int[] vincolanti = { 1, 2, 3 };
       controllaPresenzaCampiObbligatori(vincolate, vincolanti, inizio, fine,null);
       
       // Every filled code in column 1 is also checked on its own by
       // controllaPresenzaCodiceCredito.
       for (int m = 1; m <= getNumMaxMod(); m++) {
           String mod = Util.formNum(8, m);
           for (int riga = inizio; riga <= fine; riga++) {
               String campo = getCodice(quadro, riga, 1, mod);
               if (doc.dich.esisteCampo(campo)) {
                   controllaPresenzaCodiceCredito(campo);
               }
           }
       }

    }

    /**
     * Row +9, column 1 = sum of column 1 over rows +5 to +8, checked against the declared value.
     */
    private void liquidaTotaleCreditiUtilizzati(int rigaTotaleCreditiUtilizzati) {
        String codice = getCodice(rigaTotaleCreditiUtilizzati, 1);
        long somma = somma(primaRiga + 5, primaRiga + 8, 1);
        inserisciCampo(codice, somma);
        valoreUgualeRispettoAlControllo(L(codice), somma, codice);
    }

    /**
     * Zeroes the derived fields in module 1: row +1 columns 3 and 5, row +9 column 1, and row +11
     * columns 1 to 4. This way no value from an earlier run is left in them.
     */
    private void resetParteI() {
        long calcolato = 0;
        inserisciCampo(quadro + Util.formNum(3, primaRiga + 1) + "003" + "00000001", calcolato);
        inserisciCampo(quadro + Util.formNum(3, primaRiga + 1) + "005" + "00000001", calcolato);

        inserisciCampo(quadro + Util.formNum(3, primaRiga + 9) + "001" + "00000001", calcolato);

        inserisciCampo(quadro + Util.formNum(3, primaRiga + 11) + "001" + "00000001", calcolato);
        inserisciCampo(quadro + Util.formNum(3, primaRiga + 11) + "002" + "00000001", calcolato);
        inserisciCampo(quadro + Util.formNum(3, primaRiga + 11) + "003" + "00000001", calcolato);
        inserisciCampo(quadro + Util.formNum(3, primaRiga + 11) + "004" + "00000001", calcolato);
    }

    private void verificaEsoneroLimiteUtilizzo(int riga) {
        String codice = getCodice(riga, 1);
        if (doc.esisteCampo(codice)) {
            if (esisteParteI(true)) {
                /* 4867 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4867", codice, S(codice));
            }
            if (esisteParteII()) {
                /* 4868 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4868", codice, S(codice));
            }
            if (esisteParteIII()) {
                /* 4869 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4869", codice, S(codice));
            }
            if (esisteParteIV()) {
                /* 4870 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4870", codice, S(codice));
            }
            if (esisteParteV()) {
                /* 4871 */
                DIA(d.getInf().BLOCCANTE_NO_BP, "4871", codice, S(codice));
            }

        }
    }

	protected boolean creditoAnnoPrecedenteMaggioreCOSTANTE_LIMITE_UTILIZZO() {
		String differenzaTotaleCreditiAnno = getCodice(primaRiga + 1, 5);
		if (L(differenzaTotaleCreditiAnno) > COSTANTE_LIMITE_UTILIZZO) {
		    return true;
		} else {
		    return false;
		}
	}
}
