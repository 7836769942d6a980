/*
 * Computes an amount owed for one declaration row from the stored income figures and the rates and
 * exemption thresholds of a municipality, then checks that amount against the declared value. The
 * constructors only copy their arguments into fields. liquidaComponente derives the age, calls
 * determinaImposta, applies the advance-payment limits, stores the result with inserisciCampo and
 * raises DIA diagnostics when the declared value differs. determinaImposta loads the
 * municipality's rates through getAddizionaleBean and picks either the balance or the advance set.
 * It adjusts the exemption threshold with one of the case rules, then uses either a single rate or
 * calcolaImpostaScaglioni. eta has to be set before determinaImposta runs, because cases A11, E
 * and several Z branches read it.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class AddizionaleComunale extends Riga {

    /**
     * Names that casi_particolari from the rate table must match exactly; each constant selects a
     * threshold rule in the switch of determinaImposta. Any other non-blank string makes
     * Casi.valueOf throw IllegalArgumentException.
     */
    public enum Casi {
        A,
        AM,  //conguaglio di sola imposta minore della soglia di esenzione
        AC,  //reddito complessivo + cedolare
        ACM, //conguaglio di sola imposta minore della soglia di esenzione con controllo su reddito complessivo + cedolare
        A1,
        A1M, //conguaglio di sola imposta minore della soglia di esenzione
        A1B,
        A11, //caso A1 ma eta > 65 anni
        AB,
        B,
        C1,
        C2,
        D,
        D1,
        D2,
        E,
        F,
        Z //tutti gli altri comuni
    }
    long reddito_complessivo;
    long oneri_deducibili;
    long reddito_imponibile;
    long reddito_terreni;
    long reddito_fabbricati;
    long reddito_pensione;
    long reddito_pensione_dipendente;
    long reddito_lavoro_autonomo;
    long reddito_impresa;
    long redditi_diversi;
    long deduzione_fabbricati;
    /**
     * Number of children; cases B and Z compare it with a minimum count to raise the threshold.
     */
    int n_figli;
    /**
     * Exemption box number; 1, 2 and 3 drive the consistency check before the case switch and
     * several Z branches.
     */
    int casella_esenzione;
    String codice_soglia_esenzione_dichiarata;
    String codice_aliquota_agevolata_dichiarata;
    /**
     * Set only by the first constructor; while it stays null, liquidaComponente skips the
     * advance-payment overrides.
     */
    String codice_no_acconto;
    String codice_acconto_inferiore;
    String codice_catastale;
    /**
     * Derived in liquidaComponente from data_Nascita; it stays 0 when the date is not exactly 8
     * characters or when the result exceeds 150, so age-based rules then never apply.
     */
    int eta;
    String colonna;
    /**
     * true selects the balance rates and the full amount; false selects the advance rates and the
     * 30% multiplier.
     */
    boolean saldo;
    String codice_aliquota;
    String data_Nascita;
    long imponibile_cedolare;

    public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
            int _nColonna,
            long _reddito_complessivo,
            long _oneri_deducibili,
            long _reddito_imponibile,
            long _reddito_terreni,
            long _reddito_fabbricati,
            long _reddito_pensione,
            long _reddito_pensione_dipendente,
            long _deduzione_fabbricati,
            long _redditi_diversi,
            String _codice_catastale,
            String _data_nascita,
            int _casella_esenzione,
            String _codice_soglia_esenzione_dichiarata,
            String _codice_aliquota_agevolata_dichiarata,
            String _codice_no_acconto,
            String _codice_acconto_inferiore,
            boolean _saldo,
            String _codice_aliquota,
            int _n_figli,
            long _imponibile_cedolare) {
        // Delegates with zero self-employment and business income, then stores the two advance
        // codes that the other constructor leaves null.
        this(d, doc, quadro, indriga, _nColonna, _reddito_complessivo,
                _oneri_deducibili, _reddito_imponibile, _reddito_terreni, _reddito_fabbricati,
                _reddito_pensione, _reddito_pensione_dipendente, _deduzione_fabbricati,
                _redditi_diversi, 0, 0, _codice_catastale, _data_nascita,
                _casella_esenzione, _codice_soglia_esenzione_dichiarata, _codice_aliquota_agevolata_dichiarata,
                _saldo, _codice_aliquota, _n_figli, _imponibile_cedolare);

        // These assignments must follow the delegating call, because Java requires this(...) to be
        // the first statement.
        codice_no_acconto = _codice_no_acconto;
        codice_acconto_inferiore = _codice_acconto_inferiore;
    }

    public AddizionaleComunale(Trace d, ContenutoDocumento doc, String quadro, int indriga,
            int _nColonna,
            long _reddito_complessivo,
            long _oneri_deducibili,
            long _reddito_imponibile,
            long _reddito_terreni,
            long _reddito_fabbricati,
            long _reddito_pensione,
            long _reddito_pensione_dipendente,
            long _deduzione_fabbricati,
            long _redditi_diversi,
            long _reddito_lavoro_autonomo,
            long _reddito_impresa,
            String _codice_catastale,
            String _data_nascita,
            int _casella_esenzione,
            String _codice_soglia_esenzione_dichiarata,
            String _codice_aliquota_agevolata_dichiarata,
            boolean _saldo,
            String _codice_aliquota,
            int _n_figli,
            long _imponibile_cedolare) {

        // Fields shared with Riga (d, quadro, nRiga) come from this call; later code builds field
        // codes from quadro and nRiga.
        super(d, doc, quadro, indriga);
        colonna = Util.formNum(3, _nColonna);

        reddito_complessivo = _reddito_complessivo;
        oneri_deducibili = _oneri_deducibili;
        reddito_imponibile = _reddito_imponibile;
        reddito_terreni = _reddito_terreni;
        reddito_fabbricati = _reddito_fabbricati;
        reddito_pensione = _reddito_pensione;
        reddito_pensione_dipendente = _reddito_pensione_dipendente;
        redditi_diversi = _redditi_diversi;
        reddito_lavoro_autonomo = _reddito_lavoro_autonomo;
        reddito_impresa = _reddito_impresa;
        deduzione_fabbricati = _deduzione_fabbricati;
        codice_catastale = _codice_catastale;
        casella_esenzione = _casella_esenzione;
        codice_soglia_esenzione_dichiarata = _codice_soglia_esenzione_dichiarata;
        codice_aliquota_agevolata_dichiarata = _codice_aliquota_agevolata_dichiarata;
        data_Nascita = _data_nascita;
        saldo = _saldo;
        codice_aliquota = _codice_aliquota;
        n_figli = _n_figli;
        imponibile_cedolare = _imponibile_cedolare;
    }

    /**
     * Performs the row's check. The order is: age, then the computed amount, then the advance
     * overrides, then the stored field, then the two diagnostics.
     */
    @Override
    protected void liquidaComponente() {
        // Characters 4 to 8 of an eight-character date are read as the year and subtracted from
        // the reference year. Any other length leaves eta at 0.
        if (data_Nascita.length() == 8) {
            eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_Nascita.substring(4, 8));
        }
        if (eta > 150) {
            eta = 0;
        }

        // Returns 0 when the municipality has no surcharge (tipologia -1) or when the income does
        // not exceed the exemption threshold.
        long calcolato = determinaImposta();

        // Only applies in an advance-payment row built by the first constructor. A no-advance
        // value of 1 forces 0. A lower-advance value above 12 caps the result: with 48 computed
        // and 30 declared, the result is 30.
        if (!saldo && codice_no_acconto != null) {
            if (L(codice_no_acconto) == 1) {
                calcolato = 0;
            }
            if (L(codice_acconto_inferiore) > 12) {
                calcolato = Math.min(calcolato, L(codice_acconto_inferiore));
            }
        }

        // The declared field's code is made of quadro, the formatted row, colonna and a fixed
        // suffix; the same code is written and then read back.
        String codice = quadro + Util.formNum(3, nRiga) + colonna + "00000001";

        inserisciCampo(codice, calcolato);

        // A tolerance of 1 absorbs rounding. For example, a computed value of 48 against a
        // declared value of 50 raises 1018, while 49 does not.
        if (Math.abs(L(codice) - calcolato) > 1) {
            DIA(4, "1018", codice, S(codice), calcolato);
        }

        // In balance rows the declared value is also bounded by 1% of the taxable income. For
        // example, 20000 gives 200, and a declared value above 201 raises 1027.
        if (saldo) {
            calcolato = Math.round(((double) reddito_imponibile) * 0.01d);
            if ((float)D(codice) > (calcolato + 1)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), calcolato);
            }
        }
    }

    /**
     * Builds the amount in stages: it loads the municipality parameters, checks the exemption box,
     * adjusts the threshold through the case switch, then computes with brackets or with a single
     * rate. An empty codice_catastale keeps tipologia 0 and all rates at 0.
     */
    private long determinaImposta() {
        long calcolato = 0;
        int tipologia = 0;
        double aliquota = 0;
        // CASI A / A1
        long fascia1 = 15000;
        long fascia2 = 28000;
        long fascia3 = 55000;
        long fascia4 = 75000;
        double aliquota_fascia1 = 0;
        double aliquota_fascia2 = 0;
        double aliquota_fascia3 = 0;
        double aliquota_fascia4 = 0;
        double aliquota_fascia5 = 0;
        double soglia_esenzione = 0;
        String casi_particolari = "";


        if (codice_catastale.length() != 0) {
            AliquoteBean aliqBean = getAddizionaleBean(codice_catastale);

            // Balance and advance use separate columns of the same rate record, so a municipality
            // can declare different rules for each.
            if (saldo) {
                tipologia = aliqBean.saldo_tipologia;
                aliquota = aliqBean.saldo_aliquota_unica;
                aliquota_fascia1 = aliqBean.saldo_aliquota_fascia1;
                aliquota_fascia2 = aliqBean.saldo_aliquota_fascia2;
                aliquota_fascia3 = aliqBean.saldo_aliquota_fascia3;
                aliquota_fascia4 = aliqBean.saldo_aliquota_fascia4;
                aliquota_fascia5 = aliqBean.saldo_aliquota_fascia5;
                soglia_esenzione = aliqBean.saldo_esenzione;
                casi_particolari = aliqBean.saldo_casi_particolari;
            } else { //acconto
                tipologia = aliqBean.acconto_tipologia;
                aliquota = aliqBean.acconto_aliquota_unica;
                aliquota_fascia1 = aliqBean.acconto_aliquota_fascia1;
                aliquota_fascia2 = aliqBean.acconto_aliquota_fascia2;
                aliquota_fascia3 = aliqBean.acconto_aliquota_fascia3;
                aliquota_fascia4 = aliqBean.acconto_aliquota_fascia4;
                aliquota_fascia5 = aliqBean.acconto_aliquota_fascia5;
                soglia_esenzione = aliqBean.acconto_esenzione;
                casi_particolari = aliqBean.acconto_casi_particolari;
            }

        }

        // When the bean's tipologia is -1, everything below is skipped and calcolato remains 0.
        if (tipologia != -1) { //tipologia -1: nessuna addizionale per il comune

            /* in acconto si applica il 30% dell'imposta */
            float moltiplicatore = 1;
            if (!saldo) {
                moltiplicatore = 0.30f;
            }

            String codice_casella = "";
            boolean is730 = true;
            // A declared threshold code that starts with RV marks the non-730 path. An empty code
            // keeps is730 true and leaves codice_casella empty.
            if (!codice_soglia_esenzione_dichiarata.equals("") && ((codice_soglia_esenzione_dichiarata.substring(0, 2)).equals("RV"))) {
                is730 = false;
            }

            if (is730) {

                if (!codice_soglia_esenzione_dichiarata.equals("")) {
                    // Built from the first five characters of the declared code plus the box
                    // number; the declared code must therefore have at least five characters here.
                    codice_casella = codice_soglia_esenzione_dichiarata.substring(0, 5) + Util.formNum(3, casella_esenzione) + "00000001";
                }
            } else {
                // On the non-730 path the box is read from column 001 of the current row.
                codice_casella = quadro + Util.formNum(3, nRiga) + "001" + "00000001";
            }

            // Raises 1654 when a box is ticked for a municipality that does not handle it. Box 1
            // is accepted only for case C1 or for the municipalities with a box-1 branch in
            // determinaEsenzioneCaso_Z. Box 2 is accepted only for case C2 or for E506, G535 and
            // H769. Box 3 is accepted only for H769.
            if ((casella_esenzione == 1 && !casi_particolari.equals("C1")
                    && !codice_catastale.equals("B073") && !codice_catastale.equals("B939") && !codice_catastale.equals("C695")
                    && !codice_catastale.equals("L339") && !codice_catastale.equals("L752"))
                    || (casella_esenzione == 2 && !casi_particolari.equals("C2")
                    && !codice_catastale.equals("E506") && !codice_catastale.equals("G535") && !codice_catastale.equals("H769"))
                    || (casella_esenzione == 3 && !codice_catastale.equals("H769"))) {

                DIA(4, "1654", codice_casella, S(codice_casella));
            }

            // The trimmed string is used only to test for blank. Blank means no special rule, and
            // the table threshold stays unchanged.
            if (!casi_particolari.trim().equals("")) {
                Casi c = Casi.valueOf(casi_particolari);
                switch (c) {
                    case A:
                        // The empty branch keeps the threshold when the complessivo equals
                        // reddito_pensione_dipendente and the taxable income plus the flat-tax
                        // base is at most the threshold. Otherwise the threshold becomes 0, so any
                        // positive income is taxed.
                        if (reddito_complessivo == reddito_pensione_dipendente
                                && reddito_imponibile + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }

                        break;

                    case AM: //conguaglio di sola imposta minore della soglia di esenzione
                        // Same as A, but with a strict comparison: an income exactly equal to the
                        // threshold loses the exemption.
                        if (reddito_complessivo == reddito_pensione_dipendente
                                && reddito_imponibile + imponibile_cedolare < soglia_esenzione)
                            {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;

                    case AC: //reddito complessivo + cedolare
                        // Tests reddito_complessivo, not reddito_imponibile, so deductible
                        // expenses do not help the taxpayer reach the threshold.
                        if (reddito_complessivo == reddito_pensione_dipendente
                                && reddito_complessivo + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;

                    case ACM: //reddito complessivo + cedolare e conguaglio di sola imposta minore della soglia di esenzione
                        if (reddito_complessivo == reddito_pensione_dipendente
                                && reddito_complessivo + imponibile_cedolare < soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;

                    case A1:
                        // Like A, but the whole complessivo must be reddito_pensione.
                        if (reddito_complessivo == reddito_pensione
                                && reddito_imponibile + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;

                    case A1M: //conguaglio di sola imposta minore della soglia di esenzione
                        if (reddito_complessivo == reddito_pensione
                                && reddito_imponibile + imponibile_cedolare < soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case A1B:
                        // Allows deduzione_fabbricati on top of the pension; for example, a
                        // pension of 9000 plus a deduction of 500 must equal a complessivo of
                        // 9500.
                        if (reddito_complessivo == (reddito_pensione + deduzione_fabbricati)
                                && reddito_imponibile + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case A11: //caso A1 ma eta > 65 anni
                        // Same test as A1, but only when eta is over 65; when eta is 0 because of
                        // a missing date, the threshold is always dropped.
                        if (eta > 65 && reddito_complessivo == reddito_pensione
                                && reddito_imponibile + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case AB:
                        if (reddito_complessivo == (reddito_pensione_dipendente + deduzione_fabbricati)
                                && reddito_complessivo + imponibile_cedolare <= soglia_esenzione)
                        {
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case B:
                        soglia_esenzione = determinaEsenzioneCaso_B(soglia_esenzione);
                        break;
                    case C1:
                        soglia_esenzione = determinaEsenzioneCaso_C1(is730, soglia_esenzione);
                        break;
                    case C2:
                        if (casella_esenzione == 2) {
                            // Setting the threshold equal to the income makes the strict
                            // comparison at the end fail, so box 2 alone fully exempts the
                            // taxpayer.
                            soglia_esenzione = reddito_imponibile + imponibile_cedolare;
                        }

                        break;
                    case D:
                        // Besides the pension or employment income, farmland income of up to 186
                        // and buildings fully offset by their deduction are allowed; the threshold
                        // is then raised by 186 so the farmland income is also covered.
                        if (reddito_complessivo == (reddito_terreni + reddito_fabbricati
                                + reddito_pensione_dipendente)
                                && reddito_terreni <= 186
                                && reddito_fabbricati == deduzione_fabbricati
                                && reddito_pensione_dipendente <= soglia_esenzione) {
                            soglia_esenzione = soglia_esenzione + 186;
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case D1:
                        if (reddito_complessivo == (reddito_terreni + reddito_pensione)
                                && reddito_terreni <= 186
                                && reddito_pensione <= soglia_esenzione) {
                            soglia_esenzione = soglia_esenzione + 186;
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case D2:
                        if (reddito_complessivo == (reddito_terreni + reddito_fabbricati
                                + reddito_pensione)
                                && reddito_terreni <= 186
                                && reddito_fabbricati == deduzione_fabbricati
                                && reddito_pensione <= soglia_esenzione) {
                            soglia_esenzione = soglia_esenzione + 186;
                        } else {
                            soglia_esenzione = 0;
                        }
                        break;
                    case E:
                        soglia_esenzione = determinaEsenzioneCaso_E(soglia_esenzione);
                        break;
                    case F:
                        // Two independent tests: employment or pension income only, under a fixed
                        // 10000; or redditi_diversi only, under the table threshold. The effective
                        // threshold is whichever test passed; if both pass, it is 0. For example,
                        // employment-only income of 9000 gives 10000.
                        long esenzione_dip = 0;
                        long esenzione_aut = 0;

                        if (reddito_complessivo == (reddito_pensione_dipendente)
                                && reddito_imponibile + imponibile_cedolare < 10000)
                        {
                            esenzione_dip = 10000;
                        }

                        if (reddito_complessivo == (redditi_diversi)
                                && reddito_imponibile + imponibile_cedolare < soglia_esenzione)
                        {
                            esenzione_aut = Math.round(soglia_esenzione);
                        }

                        if ( (esenzione_dip > 0) && (esenzione_aut > 0)) {
                            soglia_esenzione=0;
                        } else {
                            soglia_esenzione=esenzione_aut +
                                        esenzione_dip;
                        }
                        break;
                    case Z:
                        // Municipality-specific rules keyed on codice_catastale; aliquota and
                        // moltiplicatore are passed so that one branch can test the resulting
                        // amount.
                        soglia_esenzione = determinaEsenzioneCaso_Z(soglia_esenzione, aliquota, moltiplicatore);
                        break;
                }
            }

            /* tipologia 3: calcolo a scaglioni */
            if ((tipologia == 3) && (reddito_imponibile + imponibile_cedolare > soglia_esenzione)) {
                double scaglioni[] = {fascia1, fascia2, fascia3, fascia4};
                double aliquote[] = {aliquota_fascia1, aliquota_fascia2, aliquota_fascia3, aliquota_fascia4, aliquota_fascia5};
                return calcolaImpostaScaglioni(scaglioni, aliquote);
            } else if (!codice_aliquota_agevolata_dichiarata.equals("") && ((float)D(codice_aliquota_agevolata_dichiarata) > 0)) {
                aliquota = (float)D(codice_aliquota_agevolata_dichiarata);
            }

            // Upper limit for the declared rate: 1 in balance rows and 2 in advance rows;
            // exceeding it raises 1027 with CONFERMA.
            int aliquota_massima = 1; //aliquota massima ammessa
            if (!saldo) {
                aliquota_massima = 2;
            }
            if (codice_aliquota.length() != 0 && (!quadro.equals("PL"))) {
                String codice = codice_aliquota;

                if (D(codice) > aliquota_massima) {
                    DIA(d.getInf().CONFERMA, "1027", codice, S(codice), aliquota_massima);

                }
            }
            // A nonzero declared rate that differs from a table rate that is neither 0 nor -1
            // raises 4539. The declared value then replaces the rate used below, except in quadro
            // PL.
            if (codice_aliquota.length() != 0 && (!quadro.equals("PL"))) {
                String codice = codice_aliquota;

                if (D(codice_aliquota) != 0) {
                    if ((aliquota != -1) && (aliquota != 0) && (D(codice) != aliquota)) {
                        DIA(4, "4539", codice, S(codice), aliquota);
                    }
                }

                if (!quadro.equals("PL")) {
                    aliquota = D(codice_aliquota);
                }
            }

            String codice_f24 = quadro + Util.formNum(3, nRiga) + colonna + "00000001";

            // Strict comparison: income exactly at the threshold pays nothing. For example, 20000
            // at 0.8% with the advance multiplier gives round(20000 × 0.8 / 100 × 0.3) = 48.
            if ((reddito_imponibile + imponibile_cedolare) > soglia_esenzione) {
                calcolato = Math.round(((double) reddito_imponibile) * aliquota / 100 * moltiplicatore);
            }

        }
        return calcolato;
    }

    /**
     * The threshold grows by 10000 for each child beyond the minimum (4, or 3 for F861). Below the
     * minimum it is 0. For example, 5 children with a table threshold of 10000 gives 20000.
     */
    private double determinaEsenzioneCaso_B(double soglia_esenzione) {
        int num_figli_caso_B = 4;
        if (codice_catastale.equals("F861")) {
            num_figli_caso_B = 3;
        }
        int delta = n_figli - num_figli_caso_B;
        double esenzione = soglia_esenzione + delta * 10000;
        if (delta < 0) {
            esenzione = 0;
        }
        return esenzione;
    }

    private double determinaEsenzioneCaso_C1(boolean is730, double soglia_esenzione) {
        /*
         * Per il 730 si usa il minimo tra la soglia del comune e quella
         * dichiarata; altrimenti la soglia vale solo con la casella 1.
         */
        if (is730) {
            // Math.min returns a long, which is widened back to double.
            return Math
                    .min(Math.round(soglia_esenzione),
                            L(codice_soglia_esenzione_dichiarata));
        } else {
            if (casella_esenzione != 1) {
                return 0;
            } else {
                return soglia_esenzione;
            }
        }
    }

    /**
     * The age must be strictly above the limit (65, or 71 for G264); otherwise 0 is returned,
     * which removes any exemption.
     */
    private double determinaEsenzioneCaso_E(double soglia_esenzione) {
        double esenzione = 0;
        int limite_eta = 65;
        if (codice_catastale.equals("G264")) {
            limite_eta = 71;
        }

        if (eta > limite_eta) {
            esenzione = soglia_esenzione;
        }
        return esenzione;
    }

    /**
     * Each branch replaces the table threshold with its own rule. A municipality code with no
     * branch returns 0, so the table threshold is then ignored.
     */
    private double determinaEsenzioneCaso_Z(double soglia_esenzione, double aliquota, float moltiplicatore) {
        double esenzione = 0;
        if (codice_catastale.equals("A650")) {
            int num_figli_caso_z = 3;
            int delta = n_figli - num_figli_caso_z;
            // Unlike case B, the base is a fixed 35000 instead of the table threshold; for
            // example, 4 children gives 45000.
            esenzione = 35000 + delta * 10000;
            if (delta < 0) {
                esenzione = 0;
            }
        } else if (codice_catastale.equals("B073")) {
            // The larger of the two rules wins: box 1 with income up to 50000 gives 50000, or the
            // children-based threshold as in case B with a minimum of 4.
            double esenzione_C1 = 0.0;
            double esenzione_figli = 0.0;
            if (casella_esenzione == 1) {
                if (reddito_imponibile + imponibile_cedolare <= 50000)
                {
                    esenzione_C1 = 50000;
                }
            }

            int num_figli_caso_z = 4;
            int delta = n_figli - num_figli_caso_z;
            esenzione_figli = soglia_esenzione + delta * 10000;
            if (delta < 0) {
                esenzione_figli = 0;
            }
            esenzione = Math.max(esenzione_C1, esenzione_figli);
        } else if (codice_catastale.equals("B939")) {
            // A pension-only income within the threshold keeps it; otherwise box 1 with income up
            // to 12000 gives 12000. In every other case the result is 0.
            if (reddito_complessivo == reddito_pensione &&
                    reddito_complessivo + imponibile_cedolare <= soglia_esenzione) {
                esenzione = soglia_esenzione;
            } else if (casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 12000)
            {
                esenzione = 12000;
            }
        } else if (codice_catastale.equals("C394")) {
            // A fixed 7750 applies only when eta is strictly over 75; otherwise the table
            // threshold is kept unchanged.
            if (reddito_imponibile + imponibile_cedolare <= 7750 && eta > 75)
            {
                esenzione = 7750;
            } else {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("C695")) {
            if (casella_esenzione == 1 && reddito_imponibile + imponibile_cedolare <= 10000) {
                esenzione = 10000;
            } else {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("D980")) {
            // Exempts the whole income when the computed amount would round below 20. For example,
            // 2000 at 0.8% in balance gives 16, so the income is exempted.
            if ((Math.round(reddito_imponibile * aliquota / 100 * moltiplicatore)) < 20)
            {
                esenzione = reddito_imponibile + imponibile_cedolare;
            }
        } else if (codice_catastale.equals("E506")) {
            if (casella_esenzione == 2 && reddito_imponibile + imponibile_cedolare <= 28000) {
                esenzione = 28000;
            } else {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("G535")) {
            if (casella_esenzione == 2 && reddito_complessivo + imponibile_cedolare <= 15000) {
                esenzione = 15000;
            } else {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("G838")) {
            // Requires no flat-tax base at all, and only pension, farmland and building income.
            if (reddito_complessivo == (reddito_pensione + reddito_terreni + reddito_fabbricati)
                    && imponibile_cedolare == 0 && reddito_complessivo <= soglia_esenzione) {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("H143")) {
            if (reddito_complessivo == (reddito_pensione_dipendente + reddito_lavoro_autonomo)
                    && reddito_imponibile + imponibile_cedolare <= soglia_esenzione)
            {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("H534")) {
            // Employment income is present when the combined pension-and-employment figure exceeds
            // the pension. The second test can overwrite the first: if it passes, the value
            // becomes 8000.
            boolean esisteDipendente = reddito_pensione_dipendente - reddito_pensione > 0;
            // solo pensione: 7750 oltre i 75 anni, altrimenti 7500; con lavoro dipendente: 8000
            if (reddito_complessivo == reddito_pensione) {
                if (eta > 75) {
                    esenzione = 7750;
                } else {
                    esenzione = 7500;
                }
            }
            if (reddito_complessivo == reddito_pensione_dipendente) {
                if (esisteDipendente) {
                    esenzione = 8000;
                }
            }
        } else if (codice_catastale.equals("H769")) {
            if (casella_esenzione == 2 || casella_esenzione == 3) {
                // Capping at the income makes a small income fully exempt at the final strict
                // comparison; for example, an income of 9000 gives 9000, and no amount is due.
                esenzione = Math.min(10633, reddito_imponibile + imponibile_cedolare);
            }
        } else if (codice_catastale.equals("I942")) {
            double comodo = 0;
            // The zero check avoids a division by zero. The ratio must exceed 0.8: for example,
            // 9000 out of 10000 gives 0.9, which qualifies.
            if (reddito_complessivo != 0) {
                comodo = (double) reddito_pensione_dipendente / reddito_complessivo;
            }
            if (comodo > 0.8 &&
                    reddito_imponibile + imponibile_cedolare <= soglia_esenzione) {
                esenzione = soglia_esenzione;
            }
        } else if (codice_catastale.equals("L339")) {
            // Either rule is enough to keep the table threshold; unlike the other branches, these
            // compare reddito_imponibile without the flat-tax base.
            if (eta > 65 && reddito_complessivo == reddito_pensione + reddito_fabbricati &&
                    reddito_imponibile <= soglia_esenzione) {
                esenzione = soglia_esenzione;
            }

            if (casella_esenzione == 1 && reddito_imponibile <= soglia_esenzione) {
                esenzione = soglia_esenzione;
            }

        } else if (codice_catastale.equals("L752")) {
            if (casella_esenzione == 1 && reddito_complessivo + imponibile_cedolare <= 15000) {
                esenzione = 15000;
            } else {
                esenzione = soglia_esenzione;
            }
        }
        return esenzione;
    }

    /**
     * The scaglioni array holds the bracket upper limits in ascending order, and aliquote holds
     * one more rate than there are limits for the income above the last limit.
     */
    private long calcolaImpostaScaglioni(double scaglioni[], double aliquote[]) {
        double calcolato = 0;

        // imposta[i] accumulates the amount due on the income up to limit i. With all rates at
        // 0.8: 120, 224, 440, 600.
        double imposta[] = new double[scaglioni.length + 1];
        for (int i = 0; i < scaglioni.length; i++) {
            if (i > 0) {
                imposta[i] = ((scaglioni[i] - scaglioni[i - 1]) * aliquote[i] / 100) + imposta[i - 1];
            } else {
                imposta[i] = scaglioni[i] * aliquote[i] / 100;
            }
        }


        // Only the bracket holding the income is added to the accumulated amount below it. For
        // example, 20000 at 0.8 gives 120 + 5000 × 0.8 / 100 = 160.
        if (reddito_imponibile <= scaglioni[0]) {
            calcolato = reddito_imponibile * aliquote[0] / 100;
        } else if (reddito_imponibile > scaglioni[scaglioni.length - 1]) {
            calcolato = imposta[scaglioni.length - 1]
                    + (reddito_imponibile - scaglioni[scaglioni.length - 1]) * aliquote[scaglioni.length] / 100;
        } else {
            for (int i = 1; i < scaglioni.length; i++) {
                if (reddito_imponibile > scaglioni[i - 1] && reddito_imponibile <= scaglioni[i]) {
                    calcolato = imposta[i - 1]
                            + (reddito_imponibile - scaglioni[i - 1]) * aliquote[i] / 100;
                }
            }
        }
        // In advance rows 30% is rounded here and rounded again at the return; for example, 160
        // becomes 48.
        if (!saldo) {
            calcolato = Math.round(calcolato * 0.3);
        }
        return Math.round(calcolato);
    }

    /**
     * The resource is opened on first use and reused afterwards. The description stored for the
     * municipality code is split on * into the fields that AliquoteBean reads.
     */
    protected AliquoteBean getAddizionaleBean(String codcat) {
        if (tabCatastali == null) {
            tabCatastali = new UtilizzaRisorsa("addizionali_comunali_14");
        }

        String valori[] = tabCatastali.getDescrizione(codcat).split("\\*");

        return new AliquoteBean(codcat, valori);
    }
}
