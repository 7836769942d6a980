/*
 * Checks and recomputes, row by row, a section of foreign-income tax credits, and adds the results
 * into a shared credit table. liquidaComponente goes through every module and every row that
 * exists. It uses verificaDatiRigo to reject incomplete or inconsistent rows, then computes the
 * national excess and the foreign excess, then redetermines the residuals carried over from
 * earlier returns. Finally it adds the row's figures to the table under a fiscal-code key and a
 * country. Every field code is built from the section code, a three-digit row, a field fragment
 * read from a resource file in the constructor, and an eight-digit module suffix.
 * liquidaComponente sets CF_key for each module before verificaDatiRigo reads it, so the key must
 * be resolved before the row check runs.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.calcolo2025.DatiImpostaLorda;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Liquidazione e controllo della sezione dei crediti per redditi prodotti all'estero (articolo 165, comma 6, del
 * TUIR): calcolo delle eccedenze nazionali ed estere, rideterminazione delle eccedenze residue delle precedenti
 * dichiarazioni e aggiornamento della tabella dei crediti per codice fiscale e stato estero.
 */
public class SezioneCreditiRedditiEsteriComma6 extends Sezione {

    /**
     * tabella crediti
     */
    private TabellaCreditiEsteriComma6 tabellaCrediti;
    /*
     * dati la sezione
     */
    /**
     * codice fiscale
     */
    protected String codice_fiscale;
    /**
     * codice identificativo estero
     */
    protected String codice_identificativo_estero;
    /**
     * stato estero
     */
    protected String stato_estero;
    /**
     * anno
     */
    protected String anno;
    /**
     * reddito estero
     */
    protected String reddito_estero;
    /**
     * imposta estera
     */
    protected String imposta_estera;
    /**
     * reddito complessivo
     */
    protected String reddito_complessivo;
    /**
     * credito art165 comma1
     */
    protected String credito_art165_comma1;
    /**
     * imposta lorda
     */
    protected String imposta_lorda;
    /**
     * eccedenza nazionale
     */
    String eccedenza_nazionale;
    /**
     * eccedenza estera
     */
    String eccedenza_estera;
    /**
     * eccedenza nazionale precedenti
     */
    String eccedenza_nazionale_precedenti_dichiarazioni;
    /**
     * eccedenza imposta nazionale negativa
     */
    String eccedenza_imposta_nazionale_negativa;
    /**
     * credito eccedenza nazionale precedenti
     */
    String credito_eccedenza_nazionale_precedenti_dichiarazioni;
    /**
     * eccedenza estera precedenti
     */
    String eccedenza_estera_precedenti_dichiarazioni;
    /**
     * credito eccedenza estera precedenti
     */
    String credito_eccedenza_estera_precedenti_dichiarazioni;
    /**
     * eccedenza nazionale residua
     */
    String eccedenza_nazionale_residua;
    /**
     * eccedenza estera residua
     */
    String eccedenza_estera_residua;

    /**
     * credito gia utilizzato
     */
    String credito_gia_utilizzato;
    /**
     * CF key
     */
    String CF_key;
    /**
     * credito indiretto
     */
    protected String credito_indiretto;
    /**
     * credito precedenti dichiarazioni
     */
    String credito_precedenti_dichiarazioni;
    /**
     * persona fisica
     */
    boolean pf;

    /**
     * reddito complessivo riepilogativo
     */
    long riepilogativo_reddito_complessivo;

    /**
     * imposta lorda riepilogativa
     */
    long riepilogativo_imposta_lorda;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void liquidaComponente() {

        // The companion section that receives the recomputed national excess is KE, or YE when
        // this section is ME; its row 006, field 000 is read as a flag.
        String q_KE = "KE";

        if (quadro.equals("ME")) {

            q_KE = "YE";

        }

        // These locals carry one row's results into inserisciCredito. eccedenzaNazionaleCalcolata
        // keeps the computed figure after eccedenzaNazionale is replaced by the value held in the
        // section's own field.
        long eccedenzaNazionale = 0;
        long eccedenzaNazionaleCalcolata = 0;
        long eccedenzaEstera = 0;

        // When no fiscal-code fragment is configured, every row is keyed by the value of field B2,
        // so all rows share one table key.
        CF_key = S("B2");

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            String modello = Util.formNum(8, indmod);
            String riga;

            // The key is resolved for each module in turn: first the module's fiscal-code field,
            // then a code made of the fragment's first five characters plus "002", and finally the
            // module suffix itself. A value of "0" counts as absent, so modules with no code still
            // get distinct keys.
            if (codice_fiscale.length() != 0) {
                CF_key = S(codice_fiscale + modello);

                if (CF_key.equals("0"))
                    CF_key = S(codice_fiscale.substring(0, 5) + "002" + modello);
                if (CF_key.equals("0"))
                    CF_key = modello;
            }
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                riga = Util.formNum(3, indriga);
                // Rows absent from the module are skipped before any check, so verificaDatiRigo
                // never reports missing data for them.
                if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) == false)
                {
                    continue;
                }

                // Rows that fail verificaDatiRigo get no computed fields and add nothing to the
                // credit table.
                if (verificaDatiRigo(riga, modello)) {
                    long l_reddito_complessivo = L(quadro + riga + reddito_complessivo + modello);
                    long l_imposta_lorda = L(quadro + riga + imposta_lorda + modello);
                    // For rows of the reference year, the declared total income and gross tax are
                    // replaced by the summary figures given to the constructor. Warning 1843 is
                    // raised when section GN or TN is also present.
                    if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()) {
                        l_reddito_complessivo = riepilogativo_reddito_complessivo;
                        l_imposta_lorda = riepilogativo_imposta_lorda;
                        if (doc.dich.esisteQuadro("GN") || doc.dich.esisteQuadro("TN"))
                        {
                            DIA(d.getInf().WARNING_CONTROLLI, "1843", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
                        }

                    }

                    // From the second module on, a value of 1 in the companion flag field raises
                    // confirmation 1842.
                    if (indmod > 1 && L(q_KE + "006000" + modello) == 1)
                    {
                        DIA(d.getInf().CONFERMA, "1842", q_KE + "006000" + modello, "");
                    }

                    eccedenzaNazionale = liquidaEccedenzaNazionale(riga, modello, l_reddito_complessivo, l_imposta_lorda);
                    inserisciCampo(q_KE + riga + eccedenza_nazionale + modello, eccedenzaNazionale);

                    // The computed national excess overwrites the section's own field only when
                    // the first module's companion flag is zero or the result is negative.
                    // Example: a nonzero flag with a computed 750 leaves the declared figure as it
                    // is, while a computed -1125 is always written.
                    if (L(q_KE + "006000" + "00000001") == 0 || eccedenzaNazionale < 0)
                    {
                        inserisciCampo(quadro + riga + eccedenza_nazionale + modello, eccedenzaNazionale);
                    }

                    // In assistance mode the declared excess is compared with the computed one.
                    // Code 1844 is raised when the declared figure is larger, and 1845 when the
                    // computed figure is positive but the declared one is negative.
                    if (d.getInf().ASSISTENZA) {
                        if (L(quadro + riga + eccedenza_nazionale + modello) > L(q_KE + riga + eccedenza_nazionale + modello)) {
                            DIA(d.getInf().CONFERMA, "1844", quadro + riga + eccedenza_nazionale + modello, S(quadro + riga + eccedenza_nazionale + modello), L(q_KE + riga + eccedenza_nazionale + modello));
                        }
                        if (L(q_KE + riga + eccedenza_nazionale + modello) > 0 && L(quadro + riga + eccedenza_nazionale + modello) < 0)
                        {
                            DIA(d.getInf().CONFERMA, "1845", quadro + riga + eccedenza_nazionale + modello, S(quadro + riga + eccedenza_nazionale + modello));
                        }
                    }

                    eccedenzaNazionaleCalcolata = eccedenzaNazionale;
                    // From here on the national excess is read from the section's field, so a
                    // declared figure that was kept, not the computed one, flows into the credit
                    // table.
                    eccedenzaNazionale = L(quadro + riga + eccedenza_nazionale + modello);

                    eccedenzaEstera = liquidaEccedenzaEstera(riga, modello, l_reddito_complessivo, l_imposta_lorda);
                    inserisciCampo(quadro + riga + eccedenza_estera + modello, eccedenzaEstera);
                    controllaMoltiplicazione(quadro + riga + eccedenza_estera + modello, eccedenzaEstera, d.getInf().CONFERMA);

                    // This must run after both excesses are written, because it reads them back
                    // from the section's fields.
                    liquidaRideterminazioneEccedenze(riga, modello);

                    // Residual figures replace the plain excesses only when some carried-over
                    // field is nonzero. This is the same test liquidaRideterminazioneEccedenze
                    // uses, so the zero national residual it writes in the other case is never
                    // picked up.
                    if (L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0 ||
                            L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) != 0 ||
                            L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0 ||
                            L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello) != 0 ||
                            L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello) != 0) {

                        eccedenzaNazionale = L(quadro + riga + eccedenza_nazionale_residua + modello);
                        eccedenzaEstera = L(quadro + riga + eccedenza_estera_residua + modello);

                    }

                    // The row's figures are added under the current CF_key and the country code
                    // read from the row.
                    inserisciCredito(S(quadro + riga + stato_estero + modello), eccedenzaNazionale, eccedenzaEstera, eccedenzaNazionaleCalcolata);

                }

            }

        }

    }

    /**
     * Computes the national excess as the share of gross tax that belongs to foreign income, minus
     * the foreign tax. Example: foreign income 10000, total income 40000 and gross tax 9000 give a
     * share of 0.25 and a tax share of 2250; with foreign tax of 1500 the excess is 750. When
     * foreign income is negative, one of three routes below builds a negative figure instead.
     */
    private long liquidaEccedenzaNazionale(String riga, String modello, long l_reddito_complessivo, long l_imposta_lorda) {
        String codice = quadro + riga + eccedenza_nazionale + modello;
        double eccedenza = 0d;
        long limite;
        double l_quota_imposta_lorda;
        double aliquota;
        long imponibile;

        // A zero total income gives a share of zero, which avoids dividing by zero.
        if (l_reddito_complessivo != 0)
            l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello) / l_reddito_complessivo;
        else
            l_quota_imposta_lorda = 0;

        if (D(quadro + riga + reddito_estero + modello) >= 0) {

            // The share is capped at 1, so foreign income larger than total income can claim at
            // most the whole gross tax.
            if (l_quota_imposta_lorda > 1) {
                l_quota_imposta_lorda = 1;
            }

            l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda * l_imposta_lorda);

            eccedenza = l_quota_imposta_lorda - D(quadro + riga + imposta_estera + modello);

            // A foreign tax larger than the tax share gives zero, never a negative excess.
            if (eccedenza < 0) {
                eccedenza = 0;
            }
            // Outside assistance, a declared value more than one unit above the computed excess
            // raises 1018; the one-unit margin absorbs rounding.
            if (d.getInf().ASSISTENZA == false && L(codice) > eccedenza + 1)
                DIA(d.getInf().CONFERMA, "1018", codice, S(codice), eccedenza);

        } else {
            // With negative foreign income and positive total income, the share is negative and is
            // applied directly to gross tax: -5000 over 40000 times 9000 gives -1125.
            if (l_reddito_complessivo > 0) {
                l_quota_imposta_lorda = Math.round(l_quota_imposta_lorda * l_imposta_lorda);
                eccedenza = l_quota_imposta_lorda;
                if (d.getInf().ASSISTENZA == false) {
                    controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
                }
            } else {
                // When total income is not positive, a taxable base is derived only if foreign
                // income is larger in magnitude. Foreign -10000 with total -4000 gives a base of
                // -6000, while foreign -3000 with total -4000 falls to the zero branch.
                if (Math.abs(l_reddito_complessivo) < Math.abs(D(quadro + riga + reddito_estero + modello))) {
                    imponibile = L(quadro + riga + reddito_estero + modello) - l_reddito_complessivo;
                    if (pf) {
                        DatiImpostaLorda il = new DatiImpostaLorda();

                        // For individuals the tax comes from the bracket tables of the row's year.
                        // The 2004 and 2005-2006 tables receive the absolute base and their result
                        // is negated; later years pass the signed base. Years before 2004 never
                        // reach this point, because verificaDatiRigo rejects them.
                        if (L(quadro + riga + anno + modello) == 2004) {
                            eccedenza = il.liquidaImpostaDaScaglioni2004(Math.abs(imponibile)) * (-1.0);
                        } else {
                            if (L(quadro + riga + anno + modello) < 2007) {
                                eccedenza = il.liquidaImpostaDaScaglioni2005_2006(Math.abs(imponibile)) * (-1.0);
                            } else {
                                eccedenza = il.liquidaImpostaDaScaglioni(imponibile);
                            }
                        }

                        // The limit is 45% of the base, so a base of -6000 gives -2700. The
                        // declared figure is compared with it by magnitude, with one unit of
                        // margin.
                        limite = Math.round(imponibile * 0.45);

                        if (d.getInf().ASSISTENZA == false && Math.abs(L(codice)) > Math.abs(limite) + 1) {
                            DIA(d.getInf().CONFERMA, "1018", codice, S(codice), limite);
                        }

                    } else {
                        // Non-individuals get a flat rate: 0.33 up to 2007. After 2007 the rate is
                        // 0.275 when field B10 is zero; otherwise it is 0.34 after 2009 and stays
                        // 0.33 for 2008 and 2009. A base of -6000 at 0.275 gives -1650.
                        aliquota = 0.33;
                        if (L(quadro + riga + anno + modello) > 2007) {
                            if (I("B10") == 0) {
                                aliquota = 0.275;
                            } else {
                                if (L(quadro + riga + anno + modello) > 2009) {
                                    aliquota = 0.34;
                                }
                            }
                        }
                        eccedenza = imponibile * aliquota;
                    }

                    if (d.getInf().ASSISTENZA == false) {
                        controllaMoltiplicazione(codice, eccedenza, d.getInf().CONFERMA);
                    }

                } else {
                    // A foreign loss no larger than the total loss leaves no excess, and the
                    // declared field must then equal zero.
                    eccedenza = 0;
                    controllaUguaglianza(codice, eccedenza, d.getInf().CONFERMA);
                }
            }
        }
        // The double results are rounded only here; the share on the nonnegative path was already
        // rounded to whole units above.
        return Math.round(eccedenza);
    }

    /**
     * Merges a row's excesses into the table entry for CF_key and country, so rows with the same
     * key and country add up. The credit is the smaller of the cumulative national and foreign
     * excesses, or zero when the national total is negative, and both residuals are reduced by it.
     * Example: stored values of 500 and 300 plus a row with 750 and 400 give totals of 1250 and
     * 700, a credit of 700, a national residual of 550 and a foreign residual of 0.
     */
    private void inserisciCredito(String codice_stato, long l_eccedenza_nazionale, long l_eccedenza_estera, long l_eccedenza_nazionale_calc) {
        long[] valori = tabellaCrediti.inizializzaValori();

        if (tabellaCrediti.esisteCodiceEstero(CF_key, codice_stato)) {
            valori = tabellaCrediti.leggiCrediti(CF_key, codice_stato);
            l_eccedenza_nazionale += valori[TabellaCreditiEsteriComma6.NAZ];
            l_eccedenza_estera += valori[TabellaCreditiEsteriComma6.EST];
        }

        valori[TabellaCreditiEsteriComma6.NAZ] = l_eccedenza_nazionale;
        valori[TabellaCreditiEsteriComma6.EST] = l_eccedenza_estera;

        if (l_eccedenza_nazionale >= 0) {
            valori[TabellaCreditiEsteriComma6.CRE] = Math.min(l_eccedenza_nazionale, l_eccedenza_estera);
        } else {
            valori[TabellaCreditiEsteriComma6.CRE] = 0;
        }

        valori[TabellaCreditiEsteriComma6.NAZ_RES] = l_eccedenza_nazionale - valori[TabellaCreditiEsteriComma6.CRE];
        valori[TabellaCreditiEsteriComma6.EST_RES] = l_eccedenza_estera - valori[TabellaCreditiEsteriComma6.CRE];

        tabellaCrediti.inserisciCrediti(CF_key, codice_stato, valori);

    }


    /**
     * Returns false when the row must not be computed. It reports every failing basic check before
     * stopping, but returns at the first mismatch found against another row. For reference-year
     * rows it also writes the summary income and gross tax into the row's fields, so it has side
     * effects and must run before the computations.
     */
    private boolean verificaDatiRigo(String riga, String modello) {
        boolean rigoOK = true;

        // The fiscal-code checks apply only when the resource defines that field; an empty
        // fragment turns them off, and the same holds for the country check below.
        if (codice_fiscale.equals("") == false) {
            String codice = codice_fiscale + modello;
            // Without a foreign identifier fragment, the fiscal code is mandatory and its absence
            // raises 1016. With one, a missing code is accepted only when the identifier field
            // exists in the module; otherwise 1846 is raised.
            if (codice_identificativo_estero.equals("")) {
                if (L(codice) == 0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
                    rigoOK = false;
                }

            } else {
                if (L(codice) == 0) {
                    if (doc.dich.esisteCampo(codice_identificativo_estero + modello) == false) {
                        DIA(d.getInf().CONFERMA, "1846", codice, "");
                        rigoOK = false;
                    }
                }
            }
        }

        if (stato_estero.equals("") == false) {
            if (D(quadro + riga + stato_estero + modello) == 0.0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
                rigoOK = false;
            }
        }

        // The year must be present and lie between 2004 and the reference year inclusive;
        // otherwise 1016 or 1012 is raised.
        if (D(quadro + riga + anno + modello) == 0.0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + anno + modello, "");
            rigoOK = false;
        }

        else {
            if (D(quadro + riga + anno + modello) > d.getInf().getAnnoRiferimento()) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
                rigoOK = false;
            } else {

                if (D(quadro + riga + anno + modello) < 2004.0) {
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1012", quadro + riga + anno + modello, S(quadro + riga + anno + modello));
                    rigoOK = false;
                }
            }

        }

        // Outside assistance, a reference-year row whose declared figures differ from the summary
        // raises 1618 or 1619 at level 4. The summary values are then written in either mode.
        if (D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()) {
            if (d.getInf().ASSISTENZA == false) {

                if (D(quadro + riga + reddito_complessivo + modello) != (riepilogativo_reddito_complessivo)) {

                    DIA(4, "1618", quadro + riga + reddito_complessivo + modello, S(quadro + riga + reddito_complessivo + modello), riepilogativo_reddito_complessivo);
                }

                if (D(quadro + riga + imposta_lorda + modello) != (riepilogativo_imposta_lorda)) {
                    DIA(4, "1619", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello), riepilogativo_imposta_lorda);
                }
            }
            inserisciCampo(quadro + riga + reddito_complessivo + modello, riepilogativo_reddito_complessivo);
            inserisciCampo(quadro + riga + imposta_lorda + modello, riepilogativo_imposta_lorda);

        }

        // This runs after the summary values are written, so for reference-year rows it checks
        // those values. Gross tax above a positive total income gives 1614; with zero or negative
        // total income, any nonzero gross tax gives 1630.
        if (D(quadro + riga + reddito_complessivo + modello) > 0) {

            if (D(quadro + riga + imposta_lorda + modello) > D(quadro + riga + reddito_complessivo + modello)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello));
                rigoOK = false;
            }
        } else {
            if (D(quadro + riga + imposta_lorda + modello) != 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1630", quadro + riga + imposta_lorda + modello, S(quadro + riga + imposta_lorda + modello));
                rigoOK = false;
            }
        }

        // altriControlli receives the verdict reached so far and returns the final one.
        rigoOK = altriControlli(quadro, riga, modello, rigoOK);

        // On failure the comparison with other rows is skipped entirely.
        if (rigoOK == false)
            return rigoOK;

        /*
         * confronto con gli altri righi dello stesso anno
         */

        String m, r;
        m = "";
        r = "";
        // CF_key1 is resolved for each module in the same way liquidaComponente resolves CF_key,
        // so the two keys can be compared.
        String CF_key1 = S("B2");

        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

            m = Util.formNum(8, indmod);

            if (codice_fiscale.length() != 0) {

                CF_key1 = S(codice_fiscale + m);

                if (CF_key1.equals("0")) {

                    CF_key1 = S(codice_fiscale.substring(0, 5) + "002" + m);

                }

                if (CF_key1.equals("0")) {

                    CF_key1 = m;

                }
            }

            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {

                r = Util.formNum(3, indriga);

                // The row is not compared with itself.
                if (m.equals(modello) && r.equals(riga))
                    continue;
                if (D(quadro + riga + anno + modello) == D(quadro + r + anno + m)) {
                    // in assistenza i righi dell'anno di riferimento non vengono confrontati
                    if (d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().getAnnoRiferimento()) {
                        continue;
                    }

                    // Rows of the same year must declare the same total income and gross tax;
                    // otherwise 1631 is raised on the whole row.
                    if (D(quadro + riga + reddito_complessivo + modello) != D(quadro + r + reddito_complessivo + m) || D(quadro + riga + imposta_lorda + modello) != D(
                            quadro + r + imposta_lorda + m)) {
                        DIA(d.getInf().CONFERMA, "1631", quadro + riga + "   " + modello, "");
                        return false;
                    }

                    if (stato_estero.equals("") == false) {

                        // Two rows of the same year with the same fiscal-code key and the same
                        // country count as duplicates (1617). This test depends on CF_key already
                        // holding the current module's key.
                        if (CF_key.equals(CF_key1) && D(quadro + riga + stato_estero + modello) == D(quadro + r + stato_estero + m)) {
                            DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello, S(quadro + riga + stato_estero + modello));
                            return false;
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Used when a positive negative-excess amount is declared. The capacity is the national excess
     * minus that amount, and the credit used in earlier returns is taken from it. Example: an
     * excess of 1000 and an amount of 300 give a capacity of 700. A prior credit of 900 then
     * leaves -200, so the residual is 0 and the used credit is 200; a prior credit of 500 leaves a
     * residual of 200. The method returns the residual first, then the used credit.
     */
    private long[] liquidaRideterminazioneEccedenzaNegativa(String riga, String modello) {
        long eccedenzaNazionaleResidua = 0;
        long creditoUtilizzato = 0;

        long capienza = L(quadro + riga + eccedenza_nazionale + modello) - L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello);
        // When the capacity is not positive, the residual is zero and the used credit equals the
        // whole prior credit.
        if (capienza <= 0) {
            eccedenzaNazionaleResidua = 0;
            creditoUtilizzato = L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);
        } else {
            long limite_credito = capienza - L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);
            if (limite_credito < 0) {
                eccedenzaNazionaleResidua = 0;
                creditoUtilizzato = Math.abs(limite_credito);
            } else {
                // When the limit is exactly zero, both results stay zero.
                if (limite_credito > 0) {
                    eccedenzaNazionaleResidua = limite_credito;
                    creditoUtilizzato = 0;
                }
            }
        }
        long[] calcolati = new long[2];
        calcolati[0] = eccedenzaNazionaleResidua;
        calcolati[1] = creditoUtilizzato;
        return calcolati;
    }

    /**
     * A nonnegative national excess is reduced by the prior credit: 750 less 900 gives a residual
     * of 0 and a used credit of 150, while 750 less 500 gives a residual of 250. A negative excess
     * passes through as the residual, with no credit used.
     */
    private long[] liquidaRideterminazioneEccedenzaNonNegativa(String riga, String modello) {
        long eccedenzaNazionaleResidua = 0;
        long creditoUtilizzato = 0;
        long comodo = 0;

        if (L(quadro + riga + eccedenza_nazionale + modello) >= 0) {
            comodo = L(quadro + riga + eccedenza_nazionale + modello) - L(
                    quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello);
            if (comodo > 0) {
                eccedenzaNazionaleResidua = comodo;
            } else {
                creditoUtilizzato = Math.abs(comodo);

            }
            // Outside assistance, the declared residual must equal the computed one.
            if (d.getInf().ASSISTENZA == false) {
                controllaUguaglianza(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua, d.getInf().CONFERMA);
            }
        }

        else {
            eccedenzaNazionaleResidua = L(quadro + riga + eccedenza_nazionale + modello);
            if (d.getInf().ASSISTENZA == false) {
                // For a negative excess, the declared residual is accepted anywhere from the
                // excess up to zero. With -1125, values from -1125 to 0 pass, while -1200 or 5
                // raise 1018.
                if (L(quadro + riga + eccedenza_nazionale_residua + modello) < eccedenzaNazionaleResidua ||
                        L(quadro + riga + eccedenza_nazionale_residua + modello) > 0)
                    DIA(d.getInf().CONFERMA, "1018", quadro + riga + eccedenza_nazionale_residua + modello, S(quadro + riga + eccedenza_nazionale_residua + modello),
                            eccedenzaNazionaleResidua);
            }

        }
        long[] calcolati = new long[2];
        calcolati[0] = eccedenzaNazionaleResidua;
        calcolati[1] = creditoUtilizzato;
        return calcolati;
    }


    /**
     * liquida rideterminazione eccedenze
     *
     * @param riga
     * @param modello
     */
    private void liquidaRideterminazioneEccedenze(String riga, String modello) {
        long[] calcolati = {0, 0, 0};
        // The national redetermination runs only when at least one carried-over field is nonzero;
        // otherwise both national results stay zero.
        boolean sezione_da_controllare = false;

        if (L(quadro + riga + eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0 ||
                L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) != 0 ||
                L(quadro + riga + credito_eccedenza_nazionale_precedenti_dichiarazioni + modello) != 0 ||
                L(quadro + riga + eccedenza_estera_precedenti_dichiarazioni + modello) != 0 ||
                L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello) != 0)
            sezione_da_controllare = true;

        if (sezione_da_controllare)
        {
            // A positive amount in the negative-excess field selects the capacity-based
            // calculation; zero or a negative amount selects the plain one.
            if (L(quadro + riga + eccedenza_imposta_nazionale_negativa + modello) > 0) {
                calcolati = liquidaRideterminazioneEccedenzaNegativa(riga, modello);
            } else {
                calcolati = liquidaRideterminazioneEccedenzaNonNegativa(riga, modello);

            }
        }
        long eccedenzaNazionaleResidua = calcolati[0];

        long creditoUtilizzato = calcolati[1];
        long eccedenzaEsteraResidua = 0;

        /*
         * eccedenza estera
         */

        long comodo = L(quadro + riga + eccedenza_estera + modello) - L(quadro + riga + credito_eccedenza_estera_precedenti_dichiarazioni + modello);

        // The foreign residual is computed for every valid row, as the foreign excess less the
        // prior foreign credit. For example, 400 less 600 adds 200 to the used credit and leaves a
        // residual of 0.
        if (comodo > 0) {
            eccedenzaEsteraResidua = comodo;
        } else {
            creditoUtilizzato = creditoUtilizzato + Math.abs(comodo);
        }
        // The residual and used-credit fields are written for every valid row, but they are
        // compared with the declared values only when carried-over data is present.
        inserisciCampo(quadro + riga + eccedenza_nazionale_residua + modello, eccedenzaNazionaleResidua);
        inserisciCampo(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua);
        if (sezione_da_controllare)
            controllaUguaglianza(quadro + riga + eccedenza_estera_residua + modello, eccedenzaEsteraResidua, d.getInf().CONFERMA);
        inserisciCampo(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato);
        if (sezione_da_controllare)
            controllaUguaglianza(quadro + riga + credito_gia_utilizzato + modello, creditoUtilizzato, d.getInf().CONFERMA);
    }

    /**
     * Computes the foreign excess as the foreign tax above the foreign share of gross tax, floored
     * at zero, plus the value of the credito_art165_comma1 field. Unlike the national path, the
     * share is not rounded before the subtraction. Example: a foreign tax of 3000 against a share
     * of 2250 gives 750, and 100 in that field brings it to 850. With negative foreign income, the
     * whole foreign tax is the excess.
     */
    private long liquidaEccedenzaEstera(String riga, String modello, long l_reddito_complessivo, long l_imposta_lorda) {
        double eccedenza = 0d;

        if (D(quadro + riga + reddito_estero + modello) >= 0) {
            double l_quota_imposta_lorda;
            if (l_reddito_complessivo != 0) {
                l_quota_imposta_lorda = D(quadro + riga + reddito_estero + modello) / l_reddito_complessivo;
            } else
                l_quota_imposta_lorda = 0;

            if (l_quota_imposta_lorda > 1) {
                l_quota_imposta_lorda = 1;
            }

            l_quota_imposta_lorda = l_quota_imposta_lorda * l_imposta_lorda;

            eccedenza = D(quadro + riga + imposta_estera + modello) - l_quota_imposta_lorda;
            if (eccedenza <= 0)
                eccedenza = 0;

            eccedenza += L(quadro + riga + credito_art165_comma1 + modello);

        } else {
            eccedenza = D(quadro + riga + imposta_estera + modello);
        }

        return Math.round(eccedenza);
    }

    /**
     * altri controlli
     *
     * @param quadro
     * @param riga
     * @param modello
     * @param rigoOK
     * @return
     */
    protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
        // An extension point for extra row checks. Its section-code parameter shadows the field,
        // and here it returns the verdict unchanged.
        return rigoOK;
    }

    /**
     * sezione crediti reddito esteri
     *
     * @param trace
     * @param doc
     * @param quadro
     * @param numMaxMod
     * @param primaRiga
     * @param ultimaRiga
     * @param file
     * @param riepilogativo_reddito_complessivo
     * @param riepilogativo_imposta_lorda
     * @param tabellaCrediti
     * @param pf
     */
    public SezioneCreditiRedditiEsteriComma6(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String file,
                                             long riepilogativo_reddito_complessivo, long riepilogativo_imposta_lorda,
                                             TabellaCreditiEsteriComma6 tabellaCrediti, boolean pf) {
        // The resource file is loaded before the field fragments are read. Each fragment is part
        // of a field code, and an empty codice_fiscale, codice_identificativo_estero or
        // stato_estero fragment turns the related checks off. The credit table is held by
        // reference, so entries written here are visible to every other holder of the same table.
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        inizializzaRisorse(file);
        codice_fiscale = leggiRisorse("codice_fiscale");
        codice_identificativo_estero = leggiRisorse("codice_identificativo_estero");
        stato_estero = leggiRisorse("stato_estero");
        anno = leggiRisorse("anno");
        reddito_estero = leggiRisorse("reddito_estero");
        imposta_estera = leggiRisorse("imposta_estera");
        reddito_complessivo = leggiRisorse("reddito_complessivo");
        credito_art165_comma1 = leggiRisorse("credito_art165_comma1");
        imposta_lorda = leggiRisorse("imposta_lorda");
        eccedenza_nazionale = leggiRisorse("eccedenza_nazionale");
        eccedenza_estera = leggiRisorse("eccedenza_estera");
        eccedenza_nazionale_precedenti_dichiarazioni = leggiRisorse("eccedenza_nazionale_precedenti_dichiarazioni");
        eccedenza_imposta_nazionale_negativa = leggiRisorse("eccedenza_imposta_nazionale_negativa");
        credito_eccedenza_nazionale_precedenti_dichiarazioni = leggiRisorse("credito_eccedenza_nazionale_precedenti_dichiarazioni");
        eccedenza_estera_precedenti_dichiarazioni = leggiRisorse("eccedenza_estera_precedenti_dichiarazioni");
        credito_eccedenza_estera_precedenti_dichiarazioni = leggiRisorse("credito_eccedenza_estera_precedenti_dichiarazioni");
        eccedenza_nazionale_residua = leggiRisorse("eccedenza_nazionale_residua");
        eccedenza_estera_residua = leggiRisorse("eccedenza_estera_residua");
        credito_gia_utilizzato = leggiRisorse("credito_gia_utilizzato");
        credito_indiretto = leggiRisorse("credito_indiretto");
        this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
        this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
        this.tabellaCrediti = tabellaCrediti;
        this.pf = pf;

    }

}
