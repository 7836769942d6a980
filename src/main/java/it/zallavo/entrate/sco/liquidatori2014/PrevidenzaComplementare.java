/*
 * Computes the deductible previdenza complementare contributions declared in five consecutive rows
 * starting at primaRiga, rewriting any declared field that exceeds what the code allows. The
 * constructor builds every field code and reads a reference income. liquidaComponente uses that
 * income with soggetto_fiscalmente_carico to pick one of two paths. The non-dependent path derives
 * employee income from quadroC, including the lavoro straordinario row, to cap the public-employee
 * contribution, then shares the remaining limit among other contributions. Both paths chain
 * controllaDeducibilitaContributo, which caps one field and hands on the leftover limit, so call
 * order decides which contribution is served first.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.sco.calcolo2014.DatiLavoroStraordinario;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Liquida la previdenza complementare.
 *
 */
public class PrevidenzaComplementare extends Sezione {

    /**
     * redditoComplessivo bounds the deduction on both paths. redditoDiRiferimento is read once in
     * the constructor and chooses the path in liquidaComponente.
     */
    private long redditoComplessivo = 0;
    private long redditoDiRiferimento = 0;
    private long deduzione_abitazione_principale = 0;
    private int soggetto_fiscalmente_carico = 0; // 1 se il soggetto e' fiscalmente a carico
    /**
     * These eleven fields hold full field codes for rows primaRiga to primaRiga + 4, built once in
     * the constructor. They cover columns 001 and 002 of each row, plus column 003 on the last
     * row.
     */
    String deducibilita_ordinaria_esclusi;
    String deducibilita_ordinaria_non_esclusi;
    String lavoratori_prima_occupazione_esclusi;
    String lavoratori_prima_occupazione_non_esclusi;
    String fondi_squilibrio_finanziario_esclusi;
    String fondi_squilibrio_finanziario_non_esclusi;
    String familiari_esclusi;
    String familiari_non_esclusi;
    String pubblici_esclusi;
    String pubblici_quota_TFR;
    String pubblici_non_esclusi;
    boolean is730 = true;       //Se la dichirazione è un 730 oppure un Redditi persone fisiche
    String quadroC;             //Quadro C dei redditi di lavoro dipendente
    int prima_riga_sezI;        //indice della prima riga dei redditi di lavoro dipendente
    int ultima_riga_sezI;       //indice dell'ultima riga dei redditi di lavoro dipendente
    /**
     * When true, quadroC rows with type 3 in column 001 also count as employee income.
     */
    boolean LSUconcorre = false;
    int rigaLavoroStraordinario;

    public PrevidenzaComplementare(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, long _redditoComplessivo,
                    long _deduzione_abitazione_principale, String _quadroC, int _prima_riga_sezI, int _ultima_riga_sezI,
                    boolean _LSUconcorre, int _rigaLavoroStraordinario) {
        // Defaults soggetto_fiscalmente_carico to 1, so objects built this way take the dependent
        // path whenever redditoDiRiferimento is at most 2841.
        this(d, doc, quadro, primaRiga, _redditoComplessivo, _deduzione_abitazione_principale, 1, _quadroC, _prima_riga_sezI,
                        _ultima_riga_sezI, _LSUconcorre, _rigaLavoroStraordinario);
    }

    public PrevidenzaComplementare(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, long _redditoComplessivo,
                    long _deduzione_abitazione_principale, int _soggetto_fiscalmente_carico, String _quadroC, int _prima_riga_sezI,
                    int _ultima_riga_sezI, boolean _LSUconcorre, int _rigaLavoroStraordinario) {
        super(d, doc, quadro);
        this.primaRiga = primaRiga;
        this.ultimaRiga = primaRiga + 4;
        this.redditoComplessivo = _redditoComplessivo;
        this.deduzione_abitazione_principale = _deduzione_abitazione_principale;
        this.soggetto_fiscalmente_carico = _soggetto_fiscalmente_carico;
        this.deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
        this.deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
        this.lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
        this.lavoratori_prima_occupazione_non_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
        this.fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
        this.fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
        this.familiari_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
        this.familiari_non_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "002" + "00000001";
        this.pubblici_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
        this.pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga + 4) + "002" + "00000001";
        this.pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "003" + "00000001";

        // Only quadro "RP" switches off is730. Any other quadro reads PL137, using column 001 for
        // "ED" and 002 otherwise; "RP" reads RN001 column 001.
        if (quadro.equals("RP")) {
            is730 = false;
        }
        //Si deve trovare il reddito di riferimento
        if (is730) {
            String col = quadro.equals("ED") ? "001" : "002";
            redditoDiRiferimento = L("PL137" + col + "00000001");
        } else {
            redditoDiRiferimento = L("RN00100100000001");
        }
        quadroC = _quadroC;
        prima_riga_sezI = _prima_riga_sezI;
        ultima_riga_sezI = _ultima_riga_sezI;
        LSUconcorre = _LSUconcorre;
        rigaLavoroStraordinario = _rigaLavoroStraordinario;
    }

    @Override
    protected void liquidaComponente() {

        // Both conditions must hold for the dependent path. For example, reference income 2841
        // with flag 1 goes there, while 2842, or a flag of 0, does not.
        if (redditoDiRiferimento <= 2841 && soggetto_fiscalmente_carico == 1) {
            liquidaFiscalmenteCarico();
        } else {
            liquidaFiscalmenteNonCarico();
        }
    }

    private long calcolaRedditiLavoroDipendente() {
        long lavDip = 0;
        long frontalieri = 0;

        // Sums column 003 over every module and every row of section I, keyed on the type in
        // column 001. Type 2 always counts, type 3 only when LSUconcorre is true, type 4
        // accumulates separately, and other types are ignored.
        for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroC); indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = prima_riga_sezI; indriga <= ultima_riga_sezI; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (L(quadroC + riga + "001" + modello) == 2) {
                    lavDip += L(quadroC + riga + "003" + modello);
                }
                if (L(quadroC + riga + "001" + modello) == 3 && LSUconcorre) {
                	lavDip += L(quadroC + riga + "003" + modello);     
                }
                if (L(quadroC + riga + "001" + modello) == 4) {
                    frontalieri += L(quadroC + riga + "003" + modello);
                }
            }
        }
        // The 6700 reduction applies once to the type-4 total pooled over all modules, not per
        // row. For example, 8000 becomes 1300 and 5000 becomes 0.
        frontalieri -= 6700;
        if (frontalieri < 0) {
            frontalieri = 0;
        }

        lavDip += frontalieri;

        String rigaLS = Util.formNum(3, rigaLavoroStraordinario);
        // The lavoro straordinario row is read only from module 1. Column 004 = 1 adds column 002
        // to income; column 005 = 1 adjusts income through DatiLavoroStraordinario.
        if (doc.dich.esisteQuadroRigaModello(quadroC + rigaLS + "00000001")) {
            if (L(quadroC + rigaLS + "004" + "00000001") == 1) {
                lavDip += L(quadroC + rigaLS + "002" + "00000001");
            }
            if (L(quadroC + rigaLS + "005" + "00000001") == 1) {
                // Built on rigaLavoroStraordinario; calcolaImposta must run
                // before the two getters are read.
                DatiLavoroStraordinario ls = new DatiLavoroStraordinario(doc, rigaLavoroStraordinario);
                ls.calcolaImposta(quadroC);
                // With column 002 at or under 2500, the substitute-taxed amount is removed from
                // income. Above 2500, the ordinarily taxed amount is added instead.
                if (L(quadroC + rigaLS + "002" + "00000001") <= 2500) {
                    lavDip -= ls.getImportoTassazioneSostitutiva();
                } else {
                    lavDip += ls.getImportoTassazioneOrdinaria();//è passato a ordinaria
                }
            }
        }
        return lavDip;
    }

    /**
     * Liquida la previdenza complementare per i contribuenti non fiscalmente a carico.
     */
    private void liquidaFiscalmenteNonCarico() {
        // R1 is min(employee income, 2 × TFR quota) minus the excluded public contributions,
        // floored at 0. R2 is total income minus employee income, floored at 0. Example: employee
        // income 20000, TFR quota 1000 and excluded 300 give R1 = 1700; total income 25000 gives
        // R2 = 5000, so the limit is 6700.
        long reddito_lav_dip = calcolaRedditiLavoroDipendente();
        long R1 = Math.min(reddito_lav_dip, 2 * L(pubblici_quota_TFR));
        R1 -= L(pubblici_esclusi);
        if (R1 < 0) {
            R1 = 0;
        }
        long R2 = redditoComplessivo - reddito_lav_dip;
        if (R2 < 0) {
            R2 = 0;
        }
        final long limiteRedditualeComplessivo = R1 + R2;
        // D
        long A = 5165 - L(pubblici_esclusi);
        if (A < 0) {
            A = 0;
        }
        // E
        long B = Math.round(0.12 * redditoDiRiferimento) - L(pubblici_esclusi);
        if (B < 0) {
            B = 0;
        }
        final long minimo1 = Math.min(A, B);
        final long minimo2 = Math.min(limiteRedditualeComplessivo, L(pubblici_non_esclusi));
        final long deduzioneMassimaDipPubblici = Math.min(minimo1, minimo2);

        // F
        long capienzaPrimaOccupazione = 7747 - L(deducibilita_ordinaria_esclusi) - L(lavoratori_prima_occupazione_esclusi)
                        - L(fondi_squilibrio_finanziario_esclusi) - L(fondi_squilibrio_finanziario_non_esclusi)
                        - L(familiari_esclusi)
                        - L(pubblici_esclusi);
        if (capienzaPrimaOccupazione < 0) {
            capienzaPrimaOccupazione = 0;
        }

        // The room is 7747 minus every excluded contribution and the non-excluded squilibrio one.
        // The first-occupation contribution is capped to that room, and only what it leaves over
        // carries on; for example, room 5000 and contribution 1000 leave 4000.
        long limiteDeducibilita = controllaDeducibilitaContributo(capienzaPrimaOccupazione, lavoratori_prima_occupazione_non_esclusi);

        // G
        limiteDeducibilita = limiteDeducibilita - 2582;
        if (limiteDeducibilita < 0) {
            limiteDeducibilita = 0;
        }
        final long deduzione_Richiesta_Altro = L(deducibilita_ordinaria_non_esclusi) + L(familiari_non_esclusi)
                        + deduzioneMassimaDipPubblici;
        // If all three requests fit, the public field gets its maximum and the ordinary and family
        // fields are left as declared. Otherwise liquidaDeducibilita splits the limit among them.
        if (deduzione_Richiesta_Altro <= limiteDeducibilita) {
            inserisciCampo(pubblici_non_esclusi, deduzioneMassimaDipPubblici);
            controllaUguaglianza(pubblici_non_esclusi, deduzioneMassimaDipPubblici, d.getInf().CONFERMA);
        } else {
            liquidaDeducibilita(limiteDeducibilita, deduzioneMassimaDipPubblici);
        }

    }

    /**
     * Ripartisce il limite di deducibilita' residuo tra i contributi ordinari, quelli per i
     * familiari e quelli dei dipendenti pubblici.
     */
    private void liquidaDeducibilita(long limiteDeducibilita, long deduzioneMassimaDipPubblici) {
        // Order matters here: ordinary contributions use up the limit first, then family ones. The
        // public field gets only what remains, never more than its maximum, and once a field has
        // been capped the limit passed on is 0.
        limiteDeducibilita = controllaDeducibilitaContributo(limiteDeducibilita, deducibilita_ordinaria_non_esclusi);
        limiteDeducibilita = controllaDeducibilitaContributo(limiteDeducibilita, familiari_non_esclusi);

        long calcolato = deduzioneMassimaDipPubblici;
        if (limiteDeducibilita < deduzioneMassimaDipPubblici) {
            calcolato = limiteDeducibilita;
        }
        inserisciCampo(pubblici_non_esclusi, calcolato);
        controllaUguaglianza(pubblici_non_esclusi, calcolato, d.getInf().CONFERMA);
    }

    /**
     * Liquida la previdenza complementare per i soggetti fiscalmente a carico.
     */
    private void liquidaFiscalmenteCarico() {
        long tetto_massimo = 0;
        long calcolato = 0;
        final long prima_Occupazione = L(lavoratori_prima_occupazione_esclusi) + L(lavoratori_prima_occupazione_non_esclusi);
        final long tot_esclusi = L(deducibilita_ordinaria_esclusi) + L(lavoratori_prima_occupazione_esclusi)
                        + L(fondi_squilibrio_finanziario_esclusi) + L(fondi_squilibrio_finanziario_non_esclusi)
                        + L(familiari_esclusi);

        // When first-occupation contributions, excluded plus non-excluded, total up to 5165, the
        // ceiling is 5165. Above that it rises with them up to 7747. For example, 6000 with 1000
        // excluded overall gives 5000.
        if (prima_Occupazione <= 5165) {
            tetto_massimo = 5165 - tot_esclusi;
        } else {
            final long limite = Math.min(7747, prima_Occupazione);
            tetto_massimo = limite - tot_esclusi;
        }
        if (tetto_massimo < 0) {
            tetto_massimo = 0;
        }

        /*
         * La deduzione spettante A è pari al minore tra il tetto e la somma dei contributi non esclusi
         * ordinari, per prima occupazione e dei dipendenti pubblici.
         */
        final long deduzione_richiesta = L(deducibilita_ordinaria_non_esclusi) + L(lavoratori_prima_occupazione_non_esclusi)
                        + L(pubblici_non_esclusi);
        final long deduzione_spettante_A = Math.min(tetto_massimo, deduzione_richiesta);

        /* La deduzione spettante B è la somma della deduzione spettante A con il contributo di deducibilità per squilibri finanziari. */
        final long deduzione_spettante_B = deduzione_spettante_A + L(fondi_squilibrio_finanziario_non_esclusi);

        /* La deduzione fruibile è il minore tra la deduzione spettante B e il reddito complessivo. */
        long deduzione_fruibile_1 = Math.min(deduzione_spettante_B, redditoComplessivo);
        // Reaches zero or below only when redditoComplessivo is zero or negative, and is then
        // floored at zero.
        if (deduzione_fruibile_1 < 0) {
            deduzione_fruibile_1 = 0;
        }

        // Caps the declared fields in a fixed order: first occupation, ordinary, squilibrio, then
        // public. The family field is not touched on this path.
        long limiteDeducibilita = controllaDeducibilitaContributo(deduzione_fruibile_1, lavoratori_prima_occupazione_non_esclusi);
        limiteDeducibilita = controllaDeducibilitaContributo(limiteDeducibilita, deducibilita_ordinaria_non_esclusi);
        limiteDeducibilita = controllaDeducibilitaContributo(limiteDeducibilita, fondi_squilibrio_finanziario_non_esclusi);
        limiteDeducibilita = controllaDeducibilitaContributo(limiteDeducibilita, pubblici_non_esclusi);

        final long imponibile = Math.max(redditoComplessivo - deduzione_abitazione_principale, 0);
        long D = Math.min(deduzione_spettante_B - imponibile, 5165);
        if (D < 0) {
            D = 0;
        }
    }

    /**
     * Se il contributo dichiarato supera il limite lo riporta al limite e restituisce zero,
     * altrimenti restituisce il limite residuo.
     */
    private long controllaDeducibilitaContributo(long limiteDeducibilita, String codiceContributo) {
        long calcolato;
        long newLimite = 0;
        // Example: a limit of 1000 with 1500 declared rewrites the field to 1000 and returns 0.
        // With 400 declared the field is left alone and 600 is returned. Equal values return 0
        // without rewriting.
        final long contributoDichiarato = L(codiceContributo);
        if (limiteDeducibilita < contributoDichiarato) {
            calcolato = limiteDeducibilita;
            inserisciCampo(codiceContributo, calcolato);
            controllaUguaglianza(codiceContributo, calcolato, d.getInf().CONFERMA);
        } else {
            newLimite = limiteDeducibilita - contributoDichiarato;
        }
        return newLimite;
    }

}
