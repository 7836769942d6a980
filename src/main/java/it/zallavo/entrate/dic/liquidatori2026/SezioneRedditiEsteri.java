/*
 * Checks every foreign-income row of one section and computes the foreign tax credit from the rows
 * that pass, writing the results into the credit quadro (XR, or YR when the quadro is GC) and, for
 * the 730 quadri GD and GC, also into a summary quadro (XE or YE). The constructor reads the
 * column codes from a resource file and stores the summary figures and the yearly rates that every
 * later method reads. preliquidaComponente clears some computed columns. liquidaComponente then
 * wipes the credit quadri, walks every modello and row, and passes each existing row to
 * verificaDatiRigo. Only rows that pass go through the quota, minore and differenza calculation
 * and into inserisciCredito or inserisciDatiPL_Riepilogo. All writes go through inserisciCampo,
 * which decides on rounding and on which fields may be written at all.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

// Sezione redditi esteri: controlli sui righi e calcolo del credito d'imposta
// per i redditi prodotti all'estero, con riporto nei quadri dei crediti
public class SezioneRedditiEsteri extends Sezione {

        // Nomi dei campi
        protected String codice_fiscale;
        /**
         * Column codes read from the resource file by the constructor. Each field is addressed as
         * quadro + riga + code + modello, and an empty string marks a column that the checks skip
         * wherever they test for it.
         */
        protected String codice_identificativo_estero;
        protected String stato_estero;
        protected String anno;
        protected String reddito_estero;
        protected String imposta_estera;
        /**
         * When true, rows for the reference year are filled from or compared with the summary
         * figures, and those figures replace the row's own values in the calculation.
         */
        protected boolean controllo_reddito_imposte;
        /**
         * Only checked against the foreign tax when the resource gives it a non-empty code.
         */
        protected String art_165_comma5;

        /**
         * When true, verificaDatiRigo accepts every row without checking it and
         * preliquidaComponente clears nothing. liquidaComponente still takes the summary figures
         * for rows of the reference year.
         */
        boolean calcoloAccontoRideterminato;

        // Campi da verificare con i riepiloghi
        String reddito_complessivo;
        String imposta_lorda;
        String imposta_netta;
        String credito_precedenti_dichiarazioni;
        String dicui_credito_utilizzato_prec_dich;
        String quota_imposta_lorda;
        String minore_estera_italiana;
        /**
         * A positive value here is accepted only if the credito_indiretto field exists on the same
         * row. That field's presence also decides whether the credit comes from
         * minore_estera_italiana or from differenza.
         */
        String credito_art_3;
        String differenza;
        String credito_indiretto;
        
        // Dati dei Riepiloghi
        double riepilogativo_reddito_complessivo;
        /**
         * Summary figures passed in by the caller. The constructor floors the reddito complessivo
         * at zero and stores the gross and net tax as given.
         */
        double riepilogativo_imposta_lorda;
        double riepilogativo_imposta_netta;
        
        /**
         * Percentage rates indexed by year minus PRIMO_ANNO_TABELLA. They must hold at least one
         * entry, because the index is clamped to length - 1.
         */
        double[] aliquote;

        /**
         * Inserisce il campo con un valore, eventualmente arrotondato
         * (per le dichiarazioni diverse dal 730)
         *
         * @param codice
         * @param valore
         */
        @Override
        protected void inserisciCampo (String codice, double valore)
        {
                // se non è 730 arrotonda il valore all'unità
                if (!is730)
                        valore = Math.round(valore);

                // Al momento del calcolo scrive su tutte le caselle "rientranti"
                if (d.getInf().ASSISTENZA)
                        doc.dich.scriviValoreCampo(codice, valore);

                // al momento del controllo scrive soltanto sulle caselle del credito di imposta
                else if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z')
                        doc.dich.scriviValoreCampo(codice, valore);

        }

        /**
         * Esegue dei controlli specifici per i diversi documenti sul rigo
         */
        protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK)
        {
                // The default keeps the result of the base checks unchanged. An override receives
                // the current outcome and returns the one that decides whether the row goes on to
                // the cross-row comparison and the calculation.
                return rigoOK;
        }

        /**
         * Inserisce o aggiorna il rigo del credito d'imposta nel quadro
         * dei crediti "XR" o "YR" in base all'anno di formazione del reddito.
         */
        private void inserisciCredito   (double l_anno, double l_minore_estera_italiana,
                                         double l_imposta_netta, double l_credito_precedenti_dichiarazioni)
        {
                // scelta del quadro in base al contesto
                String quadro_crediti = "XR";
                // GC pairs with the credit quadro YR, and any other quadro, GD included, with XR.
                // inserisciDatiPL_Riepilogo and liquidaComponente use the same pairing.
                if (quadro.equals("GC"))
                        quadro_crediti = "YR";

                String r = "";

                // scorre le righe del quadro dei crediti
                for (int indriga = 1; indriga <= 99; indriga++)
                {
                        // Row part of the key, scanned from 1 to 99 on modello 00000001 only, so
                        // each credit row sits in the first modello.
                        r = Util.formNum(3,indriga);
                        // rigo già presente
                        if (doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001"))
                        {
                                // Years are compared as doubles read from column 001. This works
                                // because both sides hold whole numbers.
                                if (l_anno == D(quadro_crediti + r + "001" + "00000001"))
                                {
                                        // Adds this row's credit to the running total. For
                                        // example, two source rows for the same year with 300 and
                                        // 200 leave 500 in column 002.
                                        inserisciCampo(quadro_crediti + r + "002" + "00000001",
                                                D(quadro_crediti + r + "002" + "00000001")
                                                +l_minore_estera_italiana);
                                        // Column 005 counts the source rows merged into this
                                        // credit row: 1 at creation, then 2 after the example
                                        // above.
                                        inserisciCampo(quadro_crediti + r + "005" + "00000001",
                                                D(quadro_crediti + r + "005" + "00000001")
                                                +1);
                                        // Stopping at the first match keeps each year on a single
                                        // credit row.
                                        return;
                                }
                        }

                        // rigo libero: lo inizializza
                        else
                        {
                                // The first free row takes the new year. Columns 003 and 004 keep
                                // the values of this first source row, because later merges update
                                // only columns 002 and 005.
                                inserisciCampo(quadro_crediti + r + "001" + "00000001",
                                        l_anno);
                                inserisciCampo(quadro_crediti + r + "002" + "00000001",
                                        l_minore_estera_italiana);
                                inserisciCampo(quadro_crediti + r + "003" + "00000001",
                                        l_imposta_netta);
                                inserisciCampo(quadro_crediti + r + "004" + "00000001",
                                        l_credito_precedenti_dichiarazioni);
                                inserisciCampo(quadro_crediti + r + "005" + "00000001",
                                        1);

                                // If all 99 rows are taken by other years, the loop ends without
                                // writing anything for this credit.
                                return;
                        }
                }
        }

        /**
         * Esegue i controlli sui dati del rigo
         *
         * @param riga
         * @param modello
         */
        private boolean verificaDatiRigo(String riga, String modello)
        {
                // Stays true only if no check below rejects the row. The checks keep running after
                // a failure so that one pass reports every problem on the row.
                boolean rigoOK = true;

                // Diagnostic level used for the two 1622 messages: 4 by default, or the CONFERMA
                // level for the 730 or in assistance.
                int rcAppo = 4;
                if (is730 || d.getInf().ASSISTENZA)
                        rcAppo = d.getInf().CONFERMA;

                // Ridetermina acconti
                if (calcoloAccontoRideterminato)
                        return true;

                // Stato estero obbligatorio
                if (!stato_estero.equals("") &&
                        D(quadro+riga+stato_estero+modello) == 0)
                {
                        // Runs only when a stato_estero column is configured. A zero state code
                        // makes the row invalid.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                quadro+riga+stato_estero+modello, "");
                        rigoOK = false;
                }

                // anno di formazione reddito obbligatorio
                if (D(quadro+riga+anno+modello) == 0)
                {
                        // A missing year rejects the row, and the rate lookup below would
                        // otherwise fall back to the oldest rate.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                quadro+riga+anno+modello, "");
                        rigoOK = false;
                }

                // anno di formazione del reddito maggiore dell'annoRiferimento
                if (D(quadro+riga+anno+modello) > d.getInf().getAnnoRiferimento())
                {
                        // For example, with reference year 2024 a row dated 2025 gets 1015 and is
                        // rejected.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1015",
                                quadro+riga+anno+modello, "");
                        rigoOK = false;
                }

                // reddito prodotto all'estero obbligatorio
                if (D(quadro+riga+reddito_estero+modello) == 0)
                {
                        // The foreign income is required, since both the rate check and the quota
                        // calculation divide or multiply by it.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                quadro+riga+reddito_estero+modello, "");
                        rigoOK = false;
                }

                // Imposta estera assente: segnalazione di conferma
                if (D(quadro+riga+imposta_estera+modello) == 0)
                {
                        // Issued only at the CONFERMA level, yet the row is still set to invalid,
                        // so a row with no foreign tax never reaches the credit calculation.
                        DIA(d.getInf().CONFERMA, "1016",
                                quadro+riga+imposta_estera+modello, "");
                        rigoOK = false;
                }

                // anno imposta può essere tutti... li mette nella tabella con
                // anno piu vecchio se < primo_anno della tabella
                int annoImposta = (int)L(quadro+riga+anno+modello) - PRIMO_ANNO_TABELLA;
                if (annoImposta < 0) annoImposta = 0;
                // Years past the table use its last rate. For example, 2023 with ten rates gives
                // 13, which is clamped to 9.
                if (annoImposta >= aliquote.length) annoImposta = aliquote.length - 1;

                // Si moltiplica per l'aliquota prevista per l'anno
                double comodo = Math.round(
                        D(quadro+riga+reddito_estero+modello)
                        * aliquote[annoImposta] / 100);

                // Allows one unit over the rounded product. With income 10000 and rate 30, the
                // limit is 3000: a foreign tax of 3001 passes and 3002 gets 1627.
                if (D(quadro+riga+imposta_estera+modello) > comodo+1)
                {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1627",
                                quadro+riga+imposta_estera+modello,
                                S(quadro+riga+imposta_estera+modello),
                                comodo);
                        rigoOK = false;
                }

                // In assistenza, per l'anno di riferimento e con il controllo
                // dei riepiloghi attivo, riporta nel rigo i dati del riepilogo
                if (d.getInf().ASSISTENZA &&
                    D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() &&
                    controllo_reddito_imposte)
                {
                        // In assistance, the summary figures are written into the reference-year
                        // row before the checks that follow, so those checks see the summary
                        // values rather than what was typed.
                        inserisciCampo
                        (quadro+riga+reddito_complessivo+modello,
                                riepilogativo_reddito_complessivo);
                        inserisciCampo
                        (quadro+riga+imposta_lorda+modello,
                                riepilogativo_imposta_lorda);
                        // The net tax is copied only when its column is configured.
                        if (! imposta_netta.equals(""))
                                inserisciCampo
                                (quadro+riga+imposta_netta+modello,
                                        riepilogativo_imposta_netta);
                }

                // Imposta lorda <= Reddito complessivo
                if (D(quadro+riga+imposta_lorda+modello) >
                    D(quadro+riga+reddito_complessivo+modello))
                {
                        // The gross tax cannot exceed the total income.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1614",
                                quadro+riga+imposta_lorda+modello,
                                S(quadro+riga+imposta_lorda+modello));
                        rigoOK = false;
                }

                // Imposta netta <= Imposta lorda
                if (D(quadro+riga+imposta_netta+modello) >
                    D(quadro+riga+imposta_lorda+modello))
                {
                        // The net tax cannot exceed the gross tax.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1615",
                                quadro+riga+imposta_netta+modello,
                                S(quadro+riga+imposta_netta+modello));
                        rigoOK = false;
                }

                // Credito utilizzato nella dichiarazioni precedenti <= credito applicato in quelle precedenti
                if (D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello) > D(quadro+riga+credito_precedenti_dichiarazioni+modello))
                {
                        // The part already used (dicui) cannot exceed the credit taken in earlier
                        // returns.
                        DIA(d.getInf().BLOCCANTE_NO_BP, "1626",
                                quadro+riga+dicui_credito_utilizzato_prec_dich+modello,
                                S(quadro+riga+dicui_credito_utilizzato_prec_dich+modello));
                        rigoOK = false;

                }

                // credito applicato nei precedenti periodi non devono essere stati
                // Inseriti nell'anno di dichiarazione
                if (D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() &&
                    D(quadro+riga+credito_precedenti_dichiarazioni+modello) != 0)
                        DIA(rcAppo, "1622",
                                quadro+riga+credito_precedenti_dichiarazioni+modello,
                                S(quadro+riga+credito_precedenti_dichiarazioni+modello));

                // credito applicato nei precedenti periodi utilizzato
                // Inseriti nell'anno di dichiarazione
                if (D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() &&
                    D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello) != 0)
                        DIA(rcAppo, "1622",
                                quadro+riga+dicui_credito_utilizzato_prec_dich+modello,
                                S(quadro+riga+dicui_credito_utilizzato_prec_dich+modello));

                // reddito complessivo e imposta lorda obbligatori (escluso 730)
                // fuori assistenza o se l'anno non è quello di riferimento
                if ((!d.getInf().ASSISTENZA ||
                     D(quadro+riga+anno+modello) != d.getInf().getAnnoRiferimento()) )
                {
                        // Outside assistance, or for a year other than the reference one, total
                        // income and gross tax are required on non-730 returns. For the 730 they
                        // may stay at zero.
                        if (!is730 && D(quadro+riga+reddito_complessivo+modello) == 0)
                        {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                        quadro+riga+reddito_complessivo+modello, "");
                                rigoOK = false;
                        }

                        if (!is730 && D(quadro+riga+imposta_lorda+modello) == 0)
                        {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                                        quadro+riga+imposta_lorda+modello, "");
                                rigoOK = false;
                        }
                }

                // fuori assistenza, per l'anno di riferimento confronta i dati con il riepilogo
                if (!d.getInf().ASSISTENZA &&
                    D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento() &&
                    controllo_reddito_imposte)
                {
                        // nel 730 il confronto si fa solo se il campo è compilato
                        if ((!is730 || D(quadro+riga+reddito_complessivo+modello) != 0) &&
                            D(quadro+riga+reddito_complessivo+modello) != riepilogativo_reddito_complessivo){
                                // Exact comparison with the summary. On the 730 an empty field is
                                // not compared, and on other returns an empty field counts as a
                                // mismatch. The level is CONFERMA, but the row is rejected.
                                DIA(d.getInf().CONFERMA, "1618",
                                        quadro+riga+reddito_complessivo+modello,
                                        S(quadro+riga+reddito_complessivo+modello), riepilogativo_reddito_complessivo);
                                rigoOK = false;
                        }

                        if ((!is730 || D(quadro+riga+imposta_lorda+modello) != 0) &&
                            D(quadro+riga+imposta_lorda+modello) != riepilogativo_imposta_lorda)
                        {
                                // Same rule for the gross tax against the summary gross tax.
                                DIA(d.getInf().CONFERMA, "1619",
                                        quadro+riga+imposta_lorda+modello,
                                        S(quadro+riga+imposta_lorda+modello), riepilogativo_imposta_lorda);
                                rigoOK = false;
                        }

                        if ((!is730 || D(quadro+riga+imposta_netta+modello) != 0) &&
                            D(quadro+riga+imposta_netta+modello) != riepilogativo_imposta_netta)
                        {
                                // Same rule for the net tax against the summary net tax.
                                DIA(d.getInf().CONFERMA, "1620",
                                        quadro+riga+imposta_netta+modello,
                                        S(quadro+riga+imposta_netta+modello), riepilogativo_imposta_netta);
                                rigoOK = false;
                        }
                }

                // l'importo art. 165 comma 5 non può superare l'imposta estera
                if (!art_165_comma5.equals("") && D(quadro+riga+art_165_comma5+modello) > D(quadro+riga+imposta_estera+modello))
                        DIA(d.getInf().BLOCCANTE_NO_BP,
                                "1621", quadro+riga+art_165_comma5+modello,
                                S(quadro+riga+art_165_comma5+modello));

                // il credito art. 3 è ammesso solo se è presente il credito indiretto
                if (! credito_indiretto.equals("") &&
                    ! doc.esisteCampo(quadro+riga+credito_indiretto+modello) &&
                    L(quadro+riga+credito_art_3+modello) > 0)
                {
                        // 1656: a credit under art. 3 is present but the row has no credito
                        // indiretto field, and the row is rejected.
                        DIA(d.getInf().BLOCCANTE_NO_BP,
                                "1656", quadro+riga+credito_art_3+modello,
                                S(quadro+riga+credito_art_3+modello));
                        rigoOK = false;
                }

                // con il credito indiretto l'anno non può essere precedente al limite ammesso
                if (! credito_indiretto.equals("") &&
                    doc.esisteCampo(quadro+riga+credito_indiretto+modello))
                {
                        // Reference year as an offset from 2000. For example, 2024 gives 24.
                        int i = d.getInf().getAnnoRiferimento()-2000;

                        // Lowest year accepted on rows that carry the credito indiretto field.
                        int limite = 2014;

                        // se l'anno di riferimento precede l'anno corrente il limite è 2015
                        if (i == Integer.parseInt(Information.ANNO_CORRENTE)-1)
                                limite++;

                        // The limit becomes 2015 when the offset equals ANNO_CORRENTE minus one.
                        // For example, offset 24 with ANNO_CORRENTE parsing to 25 gives 2015. A
                        // year below the limit gets 1012, but rigoOK is not changed.
                        if (L(quadro+riga+anno+modello) < limite)
                                DIA(d.getInf().BLOCCANTE_NO_BP, "1012",
                                        quadro+riga+anno+modello,
                                        S(quadro+riga+anno+modello));
                }

                // chiama la funzione che la classe figlia aggiunge ad hoc
                rigoOK = altriControlli(quadro, riga, modello, rigoOK);

                // inutile proseguire se il rigo è errato
                if (! rigoOK) return rigoOK;

                // Per ogni modello e per ogni rigo vede se ci sono corrispondenza
                // con l'altro rigo
                String m = "";
                // Only rows that pass every check above reach this scan of every other row slot in
                // the section, across all modelli.
                String r = "";

                // scorre tutti i modelli e tutte le righe dalla prima all'ultima
                for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
                {
                        // Modello part of the key, built the same way as the one liquidaComponente
                        // passes in.
                        m = Util.formNum(8,indmod);

                        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
                        {
                                // Row code of the candidate row, compared as a string with riga so
                                // that the row is not compared with itself.
                                r = Util.formNum(3,indriga);

                                // si verifica la regola solo quando il rigo in esame è diverso da "r" e "m" perche altrimenti
                                // anche i monomodelli darebbero errore
                                if ((! m.equals(modello) || ! r.equals(riga)))
                                {
                                        // l'anno di riferimento è lo stesso
                                        if (D(quadro+riga+anno+modello) ==
                                            D(quadro+r+anno+m) &&
                                            ! (d.getInf().ASSISTENZA &&
                                               D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento()))
                                        {
                                                // l'imposta e il reddito sono diversi
                                                if (D(quadro+riga+reddito_complessivo+modello) !=
                                                    D(quadro+r+reddito_complessivo+m) ||
                                                    D(quadro+riga+imposta_lorda+modello) !=
                                                    D(quadro+r+imposta_lorda+m) ||
                                                    D(quadro+riga+imposta_netta+modello) !=
                                                    D(quadro+r+imposta_netta+m) ||
                                                    D(quadro+riga+credito_precedenti_dichiarazioni+modello) != 
                                                    D(quadro+r+credito_precedenti_dichiarazioni+m))
                                                {
                                                        // Rows for the same year must agree on total income,
                                                        // gross and net tax and the earlier-returns credit.
                                                        // The rule is symmetric, so each row of a mismatched
                                                        // pair is rejected when it is processed. In
                                                        // assistance, reference-year rows skip this rule
                                                        // because they were filled from the summary. The
                                                        // three blanks point the message at the whole row.
                                                        DIA(d.getInf().CONFERMA, "1616",
                                                                quadro+riga+"   "+modello, "");
                                                        // Returns at once, so only the first conflict found
                                                        // is reported.
                                                        return false;
                                                }

                                                // se anche codice_fiscale e stato estero coincidono
                                                if (! stato_estero.equals("") &&
                                                    ! codice_fiscale.equals("") &&
                                                    D(quadro+riga+codice_fiscale+modello) ==
                                                    D(quadro+r+codice_fiscale+m) &&
                                                    D(quadro+riga+stato_estero+modello) ==
                                                    D(quadro+r+stato_estero+m))
                                                {
                                                        // Same year and figures, plus the same codice
                                                        // fiscale and state when both columns are
                                                        // configured, means the row is reported as a
                                                        // duplicate and rejected.
                                                        DIA(d.getInf().CONFERMA,
                                                                "1617", quadro+riga+stato_estero+modello,
                                                                S(quadro+riga+stato_estero+modello));
                                                        return false;
                                                }
                                        }
                                }
                        }
                }
                // Reached only when no other row conflicts with this one.
                return true;
        }


        /**
         * Set by the constructor for GD and GC. When true, values are not rounded, total income
         * and gross tax are not required, the quota is not written, and results go to the XE/YE
         * summary.
         */
        boolean is730 = false;
        /**
         * When false, liquidaComponente keeps the existing XR/YR rows, so inserisciCredito adds to
         * them instead of starting over.
         */
        private boolean azzera_quadro_crediti = true;
        /**
         * Year that maps to aliquote[0].
         */
        private static int PRIMO_ANNO_TABELLA = 2010;
        
        /**
         * Crea un oggetto Sezione con il riepilogo
         *
         */
        public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc,
                String quadro,
                long numMaxMod, int primaRiga, int ultimaRiga, String file,
                double riepilogativo_reddito_complessivo,
                double riepilogativo_imposta_lorda,
                double riepilogativo_imposta_netta,
                double[] aliquote)
        {
                // Chains with controllo_reddito_imposte set to true.
                this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file,
                     riepilogativo_reddito_complessivo,
                     riepilogativo_imposta_lorda,
                     riepilogativo_imposta_netta,
                     aliquote,
                     true);
        }
        public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc,
                String quadro,
                long numMaxMod, int primaRiga, int ultimaRiga, String file,
                double riepilogativo_reddito_complessivo,
                double riepilogativo_imposta_lorda,
                double riepilogativo_imposta_netta,
                double[] aliquote,
                boolean controllo_reddito_imposte)
        {
            // Chains with calcoloAccontoRideterminato set to false.
            this(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file,
                 riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta, aliquote, controllo_reddito_imposte, false);
                     
        }
        /**
         * Crea un oggetto Sezione con il riepilogo
         *
         */
        public SezioneRedditiEsteri(Trace trace, ContenutoDocumento doc,
                String quadro,
                long numMaxMod, int primaRiga, int ultimaRiga, String file,
                double riepilogativo_reddito_complessivo,
                double riepilogativo_imposta_lorda,
                double riepilogativo_imposta_netta,
                double[] aliquote,
                boolean controllo_reddito_imposte,
                boolean calcoloAccontoRideterminato)
        {
                // The superclass stores quadro, the modello limit and the row range that every
                // loop in this class reads.
                super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);

                // Must run before the leggiRisorse calls below, which read the column codes from
                // this resource.
                this.inizializzaRisorse(file);

                // Nomi dei campi
                codice_fiscale = leggiRisorse("codice_fiscale");
                codice_identificativo_estero = leggiRisorse("codice_identificativo_estero");
                stato_estero = leggiRisorse("stato_estero");
                anno = leggiRisorse("anno");
                reddito_estero = leggiRisorse("reddito_estero");
                imposta_estera = leggiRisorse("imposta_estera");
                reddito_complessivo = leggiRisorse("reddito_complessivo");
                imposta_lorda = leggiRisorse("imposta_lorda");
                imposta_netta = leggiRisorse("imposta_netta");
                credito_precedenti_dichiarazioni = leggiRisorse("credito_precedenti_dichiarazioni");
                minore_estera_italiana = leggiRisorse("minore_estera_italiana");
                art_165_comma5 = leggiRisorse("art_165_comma5");
                dicui_credito_utilizzato_prec_dich = leggiRisorse("dicui_credito_utilizzato_prec_dich");
                quota_imposta_lorda = leggiRisorse("quota_imposta_lorda");
                credito_indiretto = leggiRisorse("credito_indiretto");
                credito_art_3 = leggiRisorse("credito_art_3");
                differenza = leggiRisorse("differenza");

                // Dati dei riepiloghi
                if (riepilogativo_reddito_complessivo > 0)
                         this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
                else  this.riepilogativo_reddito_complessivo = 0;
                      // Gross and net tax are stored as given, even when negative. For example, a
                      // total income of -500 becomes 0, but a gross tax of -500 stays -500.
                      this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
                      this.riepilogativo_imposta_netta = riepilogativo_imposta_netta;

                // Keeps the caller's array reference, so later changes to that array affect the
                // rate check.
                this.aliquote = aliquote;
                      
                // Only GD and GC count as 730 quadri. Every other quadro keeps rounding and the
                // non-730 rules.
                if (quadro.equals("GD") || quadro.equals("GC"))
                        is730 = true;
                
                // The last two flags are set after the field initializers have run, so these
                // values override the defaults declared on the fields.
                this.controllo_reddito_imposte = controllo_reddito_imposte;
                this.calcoloAccontoRideterminato = calcoloAccontoRideterminato;
        }


        /**
         * Calcola per ogni rigo valido il credito d'imposta sui redditi esteri
         * e lo riporta nei quadri dei crediti
         *
         */
        @Override
        protected void liquidaComponente() {
                // utility
                String modello = "";
                String riga = "";

                // Same GC/YR, otherwise XR, choice as in inserisciCredito.
                String quadro_crediti = "XR";
                if (quadro.equals("GC"))
                        quadro_crediti = "YR";

                // azzera il quadro dei crediti prima di ricalcolarlo
                if (azzera_quadro_crediti)
                        doc.dich.eliminaQuadro(quadro_crediti);

                // elimina anche la seconda tabella dei crediti
                String quadro_crediti_seconda_tabella = "XE";
                // The XE/YE summary is always deleted, whatever azzera_quadro_crediti says,
                // because inserisciDatiPL_Riepilogo rebuilds it on every run.
                if (quadro.equals("GC"))
                    quadro_crediti_seconda_tabella = "YE";
                // Done before the loop, so the summary holds only rows from this run.
                doc.dich.eliminaQuadro(quadro_crediti_seconda_tabella);
                
                // scorre la tabella del quadro: dal primo fino all'ultimo modello e vede se esistono righe
                for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
                {
                        // Modello part of every key in this pass, from 1 up to getNumMaxMod.
                        modello = Util.formNum(8,indmod);

                        // scorre tutte le righe della tabella
                        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++)
                        {
                                riga = Util.formNum(3,indriga);

                                // Verification runs only for rows that exist. Its diagnostics are
                                // issued here, and a failing row gets no quota, minore or credit.
                                if (doc.dich.esisteQuadroRigaModello(quadro+riga+modello) &&
                                    verificaDatiRigo(riga, modello))
                                {
                                        double comodo = 0;

                                        // salva in variabili temporanee i dati
                                        double l_reddito_complessivo    = D(quadro+riga+reddito_complessivo+modello);
                                        // Values are copied into locals so that the summary
                                        // substitution and the KR cap below change the calculation
                                        // without relying on the stored fields.
                                        double l_imposta_lorda          = D(quadro+riga+imposta_lorda+modello);
                                        double l_imposta_netta          = D(quadro+riga+imposta_netta+modello);
                                        double l_imposta_estera         = D(quadro+riga+imposta_estera+modello);

                                        // KR
                                        // saggio_reddito_estero = KR003
                                        // vede se il saggio di tassazione è > 0
                                        // In tal caso limita l'imposta estera all'ammontare del saggio
                                        // del reddito estero
                                        if (D("KR" + riga + "003" + modello) > 0)
                                        {
                                                // The rate in KR column 003, read with this row and
                                                // modello, caps the foreign tax. For example, income
                                                // 10000 at 15 gives 1500, so a declared 2000 becomes
                                                // 1500.
                                                l_imposta_estera = Math.min(l_imposta_estera,
                                                        Math.round(D(quadro+riga+reddito_estero+modello)
                                                        * D("KR" + riga + "003" + modello)/100));
                                                // The capped figure is written back, subject to the
                                                // writing rule in inserisciCampo.
                                                inserisciCampo(quadro+riga+imposta_estera+modello, l_imposta_estera);
                                        }

                                        // Se c'è bisogno di controllare i dati con quelli del riepilogo
                                        // solamente vede se l'anno è quello di dichiarazione, in tal caso
                                        // assegna alle variabili che verranno usate per il calcolo
                                        // i dati del riepilogo
                                        if ((controllo_reddito_imposte || calcoloAccontoRideterminato)&& 
                                            D(quadro+riga+anno+modello) == d.getInf().getAnnoRiferimento())
                                        {
                                                // For the reference year these summary figures drive
                                                // the quota and the credit, even when the row itself
                                                // holds different values.
                                                l_reddito_complessivo     = riepilogativo_reddito_complessivo;
                                                l_imposta_lorda           = riepilogativo_imposta_lorda;
                                                l_imposta_netta           = riepilogativo_imposta_netta;
                                        }
                                        
                                            // quota imposta lorda
                                            double l_quota_imposta_lorda = 0;
                                            // Field key reused for each computed column written
                                            // below.
                                            String codice = "";

                                            // controlla se il reddito complessivo è > 0
                                            if (l_reddito_complessivo > 0)
                                            {
                                                // il rapporto tra reddito estero e reddito complessivo
                                                // non può superare 1
                                                l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello);
                                                // Ratio of foreign income to total income. It is
                                                // computed only when total income is positive, so
                                                // the quota stays 0 otherwise.
                                                l_quota_imposta_lorda /= l_reddito_complessivo;

                                                // Caps the ratio at 1. For example, foreign income
                                                // 60000 against total income 50000 counts as 1.
                                                if (l_quota_imposta_lorda > 1)
                                                        l_quota_imposta_lorda = 1;

                                                // Applies the ratio to the gross tax. For example,
                                                // 20000 over 50000 is 0.4, and 0.4 × 12000 gives
                                                // 4800.
                                                l_quota_imposta_lorda *= l_imposta_lorda;
                                            }

                                            // 730 non inserisce la quota imposta lorda
                                            if (!is730)
                                            {
                                                codice = quadro + riga + quota_imposta_lorda + modello;
                                                // On non-730 returns the quota is rounded by
                                                // inserisciCampo before being stored.
                                                inserisciCampo(codice, l_quota_imposta_lorda);
                                                // Checks the stored quota against the computed one
                                                // at the CONFERMA level.
                                                controllaMoltiplicazione(codice, l_quota_imposta_lorda, d.getInf().CONFERMA);
                                            }

                                            // minore estera italiana
                                            double l_minore_estera_italiana = 0;
                                            // Deducts the credit already used in earlier returns
                                            // from the quota. For example, 4800 - 800 gives 4000.
                                            comodo = l_quota_imposta_lorda - D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello);

                                            // A deduction larger than the quota leaves zero
                                            // credit, not a negative one.
                                            if (comodo < 0)
                                                comodo = 0;

                                            // The credit is also limited by the foreign tax. For
                                            // example, 4000 against a foreign tax of 3500 gives
                                            // 3500.
                                            l_minore_estera_italiana = Math.min(comodo, l_imposta_estera);

                                            // comma 1 se il credito indiretto non è presente
                                            boolean comma1 = !doc.esisteCampo(quadro+riga+credito_indiretto+modello);

                                            // 730 inserisce solo nel riepilogo
                                            if (is730)
                                                inserisciDatiPL_Riepilogo(
                                                    D(quadro+riga+anno+modello),
                                                    D(quadro+riga+stato_estero+modello),
                                                    l_minore_estera_italiana,
                                                    D(quadro+riga+dicui_credito_utilizzato_prec_dich+modello),
                                                    l_imposta_netta,
                                                    D(quadro+riga+credito_precedenti_dichiarazioni+modello));
                                            else
                                            {
                                                // minore estera italiana
                                                codice = quadro + riga + minore_estera_italiana + modello;
                                                // Stores the credit on the row for non-730 returns.
                                                inserisciCampo(codice, l_minore_estera_italiana);
                                                // Checks the stored credit against the computed one
                                                // at the CONFERMA level.
                                                controllaMoltiplicazione(codice, l_minore_estera_italiana, d.getInf().CONFERMA);

                                                // With a credito indiretto field, the credit passed
                                                // on is differenza rather than
                                                // minore_estera_italiana.
                                                if (!comma1)
                                                {
                                                    // differenza
                                                    codice = quadro + riga + differenza + modello;

                                                    // minore estera italiana meno il credito art. 3
                                                    long l_differenza = L(quadro + riga + minore_estera_italiana + modello)
                                                                      - L(quadro + riga + credito_art_3 + modello);

                                                    // non può essere < 0
                                                    if (l_differenza < 0)
                                                        l_differenza = 0;
                                                    
                                                    // The minus is read back from the document, so it
                                                    // sees the rounded value just written, or the stored
                                                    // one when inserisciCampo skipped the write. For
                                                    // example, 3500 - 1200 gives 2300, and 1200 - 3500
                                                    // gives 0.
                                                    inserisciCampo(codice, l_differenza);
                                                    // Checks the stored difference against the computed
                                                    // one at the CONFERMA level.
                                                    controllaUguaglianza(codice, l_differenza, d.getInf().CONFERMA);
                                                }
                                            }

                                            // capienza imposta netta
                                            double l_capienza_imposta_netta = 0;
                                            l_capienza_imposta_netta = l_imposta_netta
                                                - D(quadro+riga+credito_precedenti_dichiarazioni+modello);

                                            if (l_capienza_imposta_netta < 0)
                                                l_capienza_imposta_netta = 0;

                                            // quadro dei crediti
                                            if (is730)
                                                inserisciCredito(D(quadro+riga+anno+modello),
                                                    l_minore_estera_italiana,
                                                    l_imposta_netta,
                                                    D(quadro+riga+credito_precedenti_dichiarazioni+modello));
                                            else
                                                inserisciCredito(D(quadro+riga+anno+modello),
                                                        // minore_estera_italiana se comma1 se no l_differenza
                                                        comma1 ? 
                                                          D(quadro+riga+minore_estera_italiana+modello) :
                                                          D(quadro+riga+differenza+modello),
                                                        l_imposta_netta,
                                                        D(quadro+riga+credito_precedenti_dichiarazioni+modello));
                                }
                        }
                }
        }

        /**
         * Lets a caller keep the existing XR/YR rows, so this section's credits add to rows
         * already there for the same year.
         */
        protected void setAzzera_quadro_crediti(boolean azzera_quadro_crediti) {
            this.azzera_quadro_crediti = azzera_quadro_crediti;
        }

        /**
         * Inserisce o aggiorna il rigo del riepilogo "XE" o "YE"
         * per anno e stato estero
         *
         * @param l_anno
         * @param l_stato_estero
         * @param l_minore_estera_italiana
         * @param l_dicui_credito_utilizzato_prec_dich
         * @param l_imposta_netta
         * @param l_credito_prec
         */
        private void inserisciDatiPL_Riepilogo(
                double l_anno,
                double l_stato_estero,
                double l_minore_estera_italiana,
                double l_dicui_credito_utilizzato_prec_dich,
                double l_imposta_netta,
                double l_credito_prec
               )
        {
                // scelta del quadro in base al contesto
                String quadro_crediti = "XE";
                // The GC summary goes to YE, and GD to XE.
                if (quadro.equals("GC"))
                        quadro_crediti = "YE";

                // Row part of the summary key, scanned from 1 to 99 on modello 00000001 only.
                String r = "";

                // scorre le righe del riepilogo
                for (int indriga = 1; indriga <= 99; indriga++)
                {
                        // Summary rows are keyed by year and state together, so two states in the
                        // same year get separate rows.
                        r = Util.formNum(3,indriga);
                        // rigo già presente
                        if (doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001"))
                        {
                            // controlla anno e stato estero (per riepilogo 730)
                            if (l_anno == D(quadro_crediti + r + "001" + "00000001") &&
                                l_stato_estero == D(quadro_crediti + r + "002" + "00000001"))
                            {
                                // incrementa minore estera italiana
                                inserisciCampo(quadro_crediti + r + "003" + "00000001",
                                    D(quadro_crediti + r + "003" + "00000001")
                                    +l_minore_estera_italiana);
                                // Only column 003 accumulates. Columns 004 to 006 keep the values
                                // of the first row that created the entry.
                                return;
                            }
                        }

                        // rigo libero: lo inizializza
                        else
                        {
                                // The first free row stores year and state as the key for later
                                // matches.
                                inserisciCampo(quadro_crediti + r + "001" + "00000001", l_anno);
                                inserisciCampo(quadro_crediti + r + "002" + "00000001", l_stato_estero);
                                inserisciCampo(quadro_crediti + r + "003" + "00000001", l_minore_estera_italiana);
                                inserisciCampo(quadro_crediti + r + "004" + "00000001", l_dicui_credito_utilizzato_prec_dich);
                                inserisciCampo(quadro_crediti + r + "005" + "00000001", l_imposta_netta);
                                inserisciCampo(quadro_crediti + r + "006" + "00000001", l_credito_prec);
                                // If all 99 rows hold other year/state pairs, nothing is written
                                // for this row.
                                return;
                        }
                }
        }

        /**
         * Unless the advance is being recomputed, clears columns 010, 011 and 013 of every row in
         * the range, so values left from an earlier run do not stay in the rows.
         */
        @Override
        protected void preliquidaComponente() {
            if (!calcoloAccontoRideterminato)
                for (int r=primaRiga; r<=ultimaRiga; r++) {
                    // Deleted per row and column, leaving every other column of the row untouched.
                    doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "010");
                    doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "011");
                    doc.dich.eliminaQuadroRigaColonna(quadro, Util.formNum(3, r), "013");
                }
        }

}
