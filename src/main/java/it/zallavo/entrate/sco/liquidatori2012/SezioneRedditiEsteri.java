/*
 * Validates the foreign-income rows of one return section, then computes the share of gross tax
 * and the creditable amount for each row and builds the credit summary sections. The constructor
 * reads the column codes from a resource file, so every field key is section + 3-digit row +
 * column + 8-digit model. preliquidaComponente clears two columns of every row. liquidaComponente
 * clears the XR/YR summary unless that is disabled, then visits each existing row of each model
 * and passes it through verificaDatiRigo. Rows that pass are computed and written into the row,
 * the XE/YE summary and the XR/YR summary. Every write goes through inserisciCampo, which filters
 * by system and by the code's first letter.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public  class SezioneRedditiEsteri extends Sezione {
    /**
     * Column codes read from the resource file. An empty string means the column is absent for
     * this section, and several checks use that to skip the column.
     */
    protected String codice_fiscale, codice_identificativo_estero, stato_estero, anno, reddito_estero, imposta_estera;
    protected boolean controllo_reddito_imposte;
    String reddito_complessivo, imposta_lorda, imposta_netta, credito_precedenti_dichiarazioni, dicui_credito_utilizzato_prec_dich;
    String quota_imposta_lorda, minore_estera_italiana, art_165_comma5, altri_redditi;
    /**
     * Summary figures used in place of the row's own values for the reference year. The
     * constructor stores a negative total income as zero.
     */
    double riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda, riepilogativo_imposta_netta;
    /**
     * Percent rates indexed by row year minus PRIMO_ANNO_TABELLA; the index is clamped to the
     * array bounds.
     */
    float[] aliquote;
   
  
  
 /**
  * Single write path for computed values. The order of the guards decides whether a value reaches
  * the declaration.
  */
 protected void inserisciCampo(String codice, double valore) {
        // In web-check mode only codes starting with X, Y or Z are written; every other code is
        // dropped silently.
        if (doc.isControllaWeb() && codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z')
            return;
        // Non-730 amounts are stored as whole units, so 1234.5 becomes 1235. The 730 sections (GD,
        // GC) keep decimals.
        if(is730==false)
       		valore=Math.round(valore);
       // fuori dal sistema 0 si possono scrivere solo i campi X, Y e Z
        if (BaseTelem.currentSystem == 0) {
            doc.dich.scriviValoreCampo(codice, valore);
            return;
        }
        // Outside system 0, the row's own columns are never written, so only summary-section codes
        // get through.
        if (codice.charAt(0) != 'X' && codice.charAt(0) != 'Y' && codice.charAt(0) != 'Z')
            return;
        doc.dich.scriviValoreCampo(codice, valore);
    }

    
 /**
  * Hook that runs after the built-in checks and before the cross-row checks. It receives the
  * current verdict and its return value replaces it. Here it passes the verdict through unchanged.
  */
 protected boolean altriControlli(String quadro, String riga, String modello, boolean rigoOK) {
        return rigoOK;
    }

    // ------------------------------------------------------------------------
    /**
     * questa routine inserisce i dati nella sezione riepilogativa 
     */
    private void inserisciCredito(double l_anno, double l_minore_estera_italiana,
    		double l_imposta_netta,
        double l_credito_precedenti_dichiarazioni) {
        // The credit summary has a single model, "00000001". Rows are numbered from 001 and are
        // expected to be contiguous, because the scan stops at the first missing row.
        String quadro_crediti = "XR";
        // se il quadro è GC allora i dati vanno sulla Y
        if (quadro.equals("GC"))
            quadro_crediti = "YR";
        String r = "";
        for (int indriga = 1; ; indriga++) {
            // sezione piena: il credito non viene inserito
            if (indriga > 99)
                return;
            // Example: with rows 001 and 002 present, the scan breaks at 003 and r stays "003", so
            // the loop's exit leaves r on the first free row.
            r = Util.formNum(3, (long) indriga);
            if (!doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001"))
                break;

            // A row for the same year already exists. The amount is added to column 002 and column
            // 005 is incremented by 1, so 005 counts how many rows were merged into this year.
            if (l_anno == D(quadro_crediti + r + "001" + "00000001")) {
                inserisciCampo(quadro_crediti + r + "002" + "00000001", D(quadro_crediti + r + "002" + "00000001") + l_minore_estera_italiana);
                inserisciCampo(quadro_crediti + r + "005" + "00000001", D(quadro_crediti + r + "005" + "00000001") + 1);
                return;
            }
        }

        // A new summary row is written only after a break. When 99 rows exist, the guard above
        // returns and the credit is dropped.
        inserisciCampo(quadro_crediti + r + "001" + "00000001", l_anno);
        inserisciCampo(quadro_crediti + r + "002" + "00000001", l_minore_estera_italiana);
        inserisciCampo(quadro_crediti + r + "003" + "00000001", l_imposta_netta);
        inserisciCampo(quadro_crediti + r + "004" + "00000001", l_credito_precedenti_dichiarazioni);
        inserisciCampo(quadro_crediti + r + "005" + "00000001", 1);

    }

    /**
     * Base year of the rate table. A row year of 2009 selects aliquote[7].
     */
    private static int PRIMO_ANNO_TABELLA = 2002;
    
    // -----------------------------------------------------------------------
    private boolean verificaDatiRigo(String riga, String modello) {
        boolean rigoOK = true;
        // per il 730 o in assistenza alcune diagnostiche diventano di conferma
        int rcAppo = 4;
        // rcAppo is the severity used for the 1622 checks below: 4 normally, or confirmation for
        // 730 or assistance.
        if (is730 || d.getInf().ASSISTENZA)
        	rcAppo=d.getInf().CONFERMA;
        
        // la colonna stato_estero può non essere presente
        if (stato_estero.equals("") == false && D(quadro + riga + stato_estero + modello) == 0) {
            // Each 1016 check reports a required field that is zero and rejects the row.
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + stato_estero + modello, "");
            rigoOK = false;
        }
        if (D(quadro + riga + anno + modello) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + anno + modello, "");
            rigoOK = false;
        }
        if (D(quadro + riga + anno + modello) > d.getInf().ANNO_RIFERIMENTO) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1015", quadro + riga + anno + modello, "");
            rigoOK = false;
        }
        if (D(quadro + riga + reddito_estero + modello) == 0) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_estero + modello, "");
            rigoOK = false;
        }
        if (D(quadro + riga + imposta_estera + modello) == 0) {
            // Only a confirmation, yet the row is still rejected, so a zero foreign tax is never
            // liquidated.
            DIA(d.getInf().CONFERMA, "1016", quadro + riga + imposta_estera + modello, "");
            rigoOK = false;
        }
        // Years before 2002 use the first rate, and years past the table use the last.
        int annoImposta = (int) L(quadro + riga + anno + modello) - PRIMO_ANNO_TABELLA;
        
        if(annoImposta<0)
        	annoImposta=0;
        if( annoImposta >=aliquote.length)
        	annoImposta=aliquote.length-1;
        // l'imposta estera non può superare il reddito estero per l'aliquota dell'anno
        double comodo = Math.round(D(quadro + riga + reddito_estero + modello) * 
        		aliquote[annoImposta] / 100);
        // One unit of tolerance. With reddito_estero 10000 and a rate of 27, comodo is 2700: a
        // foreign tax of 2701 passes and 2702 raises 1627.
        if (D(quadro + riga + imposta_estera + modello) >  comodo + 1 ) {
        	DIA(d.getInf().BLOCCANTE_NO_BP, "1627", quadro + riga + imposta_estera + modello,
                    S(quadro + riga + imposta_estera + modello),comodo);
            rigoOK = false;        
        }
        
        // in assistenza, per l'anno di riferimento, si riportano i dati del quadro riepilogativo
        if (d.getInf().ASSISTENZA && 
                D(quadro + riga + anno + modello) == d.getInf().ANNO_RIFERIMENTO && controllo_reddito_imposte) {
            // These writes come before the comparisons below, so those checks read the summary
            // figures when the write reaches the row. That depends on the filtering in
            // inserisciCampo.
            inserisciCampo(quadro + riga + reddito_complessivo + modello, riepilogativo_reddito_complessivo);
            inserisciCampo(quadro + riga + imposta_lorda + modello, riepilogativo_imposta_lorda);
            // la colonna imposta_netta può mancare
            if (!imposta_netta.equals(""))
                inserisciCampo(quadro + riga + imposta_netta + modello, riepilogativo_imposta_netta);
        }

        // questi controlli a video sono diretti bloccanti
        if (D(quadro + riga + imposta_lorda + modello) > D(quadro + riga + reddito_complessivo + modello)) {
            // Ordering rules: gross tax ≤ total income, net tax ≤ gross tax, and credit used ≤
            // credit from earlier returns. Each breach blocks the row.
            DIA(d.getInf().BLOCCANTE_NO_BP, "1614", quadro + riga + imposta_lorda + modello,
                    S(quadro + riga + imposta_lorda + modello));
            rigoOK = false;
        }

        if (D(quadro + riga + imposta_netta + modello) > D(quadro + riga + imposta_lorda + modello)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1615", quadro + riga + imposta_netta + modello,
                    S(quadro + riga + imposta_netta + modello));
            rigoOK = false;
        }
        if (D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) > D(
                quadro + riga + credito_precedenti_dichiarazioni + modello)) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "1626", quadro + riga + dicui_credito_utilizzato_prec_dich + modello,
                    S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));
            rigoOK = false;
        }

        // i crediti posso metterli solo se l'anno del rigo è < di anno di riferimento
        if (D(quadro + riga + anno + modello) == d.getInf().ANNO_RIFERIMENTO && D(quadro + riga + credito_precedenti_dichiarazioni + modello) != 0)
            DIA(rcAppo, "1622", quadro + riga + credito_precedenti_dichiarazioni + modello,
                    S(quadro + riga + credito_precedenti_dichiarazioni + modello));
        if (D(quadro + riga + anno + modello) == d.getInf().ANNO_RIFERIMENTO && D(quadro + riga + dicui_credito_utilizzato_prec_dich + modello) != 0)
            DIA(rcAppo, "1622", quadro + riga + dicui_credito_utilizzato_prec_dich + modello,
                    S(quadro + riga + dicui_credito_utilizzato_prec_dich + modello));

        // i controlli sul reddito si saltano in assistenza per l'anno di riferimento
        if (!d.getInf().ASSISTENZA || 
                D(quadro + riga + anno + modello) != d.getInf().ANNO_RIFERIMENTO) {
            // Total income and gross tax are required only outside the 730 sections.
            if (!is730 && D(quadro + riga + reddito_complessivo + modello) == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + reddito_complessivo + modello, "");
                rigoOK = false;
            }
            if (!is730 && D(quadro + riga + imposta_lorda + modello) == 0) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + imposta_lorda + modello, "");
                rigoOK = false;
            }
        }
        // confronto con il quadro riepilogativo per l'anno di riferimento, solo se non in assistenza
        if (!d.getInf().ASSISTENZA && 
                D(quadro + riga + anno + modello) == d.getInf().ANNO_RIFERIMENTO && controllo_reddito_imposte) {

            // For the 730 sections a zero field is treated as not filled and is not compared.
            // Otherwise any difference from the summary raises a confirmation and rejects the row.
            if (!is730 || D(quadro + riga + reddito_complessivo + modello) != 0)
                if (D(quadro + riga + reddito_complessivo + modello) != riepilogativo_reddito_complessivo) {
                    DIA(d.getInf().CONFERMA, "1618", quadro + riga + reddito_complessivo + modello,
                            S(quadro + riga + reddito_complessivo + modello), riepilogativo_reddito_complessivo);
                    rigoOK = false;
                }
            if (!is730 || D(quadro + riga + imposta_lorda + modello) != 0)
                if (D(quadro + riga + imposta_lorda + modello) != riepilogativo_imposta_lorda) {
                    DIA(d.getInf().CONFERMA, "1619", quadro + riga + imposta_lorda + modello,
                            S(quadro + riga + imposta_lorda + modello), riepilogativo_imposta_lorda);
                    rigoOK = false;
                }
            if (!is730 || D(quadro + riga + imposta_netta + modello) != 0)
                if (D(quadro + riga + imposta_netta + modello) != riepilogativo_imposta_netta) {
                    DIA(d.getInf().CONFERMA, "1620", quadro + riga + imposta_netta + modello,
                            S(quadro + riga + imposta_netta + modello), riepilogativo_imposta_netta);
                    rigoOK = false;
                }
        }

        if (!art_165_comma5.equals("")) {
            // Emits 1621 when the article 165 comma 5 amount exceeds the foreign tax, without
            // changing rigoOK.
            if (D(quadro + riga + art_165_comma5 + modello) > D(quadro + riga + imposta_estera + modello)) {
                DIA(d.getInf().BLOCCANTE_NO_BP, "1621", quadro + riga + art_165_comma5 + modello,
                        S(quadro + riga + art_165_comma5 + modello));
            }

        }

        rigoOK = altriControlli(quadro, riga, modello, rigoOK);

        // Cross-row checks run only on rows that are already valid on their own.
        if(rigoOK==false)
        	return rigoOK;
        String m = "", r1 = "";
        // emissione delle diagnostiche per cattivi comparazioni fra i rigo
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            m = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                r1 = Util.formNum(3, indriga);
                // non ha senso confrontare due righe identiche
                if (m.equals(modello) && r1.equals(riga))
                    continue;

                // si confrontano solo righe dello stesso anno; in assistenza
                // si escludono quelle dell'anno di riferimento
                if (D(quadro + riga + anno + modello) != D(quadro + r1 + anno + m))
                    continue;
                // This test does not depend on r1, so in assistance a reference-year row is never
                // compared with other rows.
                if (d.getInf().ASSISTENZA && D(quadro + riga + anno + modello) == d.getInf().ANNO_RIFERIMENTO)
                    continue;

                // c'è qualcosa che non quadra forte !!!
                if (D(quadro + riga + reddito_complessivo + modello) != D(quadro + r1 + reddito_complessivo + m) ||
                        D(quadro + riga + imposta_lorda + modello) != D(quadro + r1 + imposta_lorda + m) ||
                        D(quadro + riga + imposta_netta + modello) != D(quadro + r1 + imposta_netta + m) ||
                        D(quadro + riga + credito_precedenti_dichiarazioni + modello) != D(
                                quadro + r1 + credito_precedenti_dichiarazioni + m)) {
                    DIA(d.getInf().CONFERMA, "1616", quadro + riga + "   " + modello, "");
                    return false; // non ha senso continuare col secondo modello
                }

                // stesso anno e stesso stato estero (e stesso codice fiscale, se presente) non sono ammessi
                if (stato_estero.equals("") == false) {
                    // Without a tax-code column, the same state in the same year is a duplicate
                    // only when neither row declares altri_redditi. With the column, the tax code
                    // and the state must both match.
                    if (codice_fiscale.equals(""))
                    {
                        if (D(quadro + riga + stato_estero + modello) == D(quadro + r1 + stato_estero + m) &&
                                D(quadro + riga + altri_redditi + modello) == 0 && D(quadro + r1 + altri_redditi + m) == 0) {
                            DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello,
                                    S(quadro + riga + stato_estero + modello));
                            return false; // non ha senso continuare con il secondo modello
                        }
                    }
                    else if (D(quadro + riga + codice_fiscale + modello) == D(
                            quadro + r1 + codice_fiscale + m) && D(quadro + riga + stato_estero + modello) == D(
                                    quadro + r1 + stato_estero + m)) {
                        DIA(d.getInf().CONFERMA, "1617", quadro + riga + stato_estero + modello,
                                S(quadro + riga + stato_estero + modello));
                        return false; // non ha senso continuare con il secondo modello
                    }
                }
            }
        }
        return true;
    }


    /**
     * True for sections GD and GC. It switches rounding, the required-field checks and where the
     * creditable amount is written.
     */
    boolean is730 = false;
    /**
     * When true, liquidaComponente deletes the XR/YR summary before rebuilding it. Because
     * inserisciCredito adds to existing rows, a repeated run without this would add the amounts a
     * second time.
     */
    private boolean azzera_quadro_crediti = true;
    
    public SezioneRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro,
            long numMaxMod, int primaRiga, int ultimaRiga, String file , double riepilogativo_reddito_complessivo,
            double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, float[]aliquote) {
    	// Same as the full constructor, with comparison against the summary figures turned on.
    	this(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, file, riepilogativo_reddito_complessivo, riepilogativo_imposta_lorda
                , riepilogativo_imposta_netta, aliquote, true);
    }
    public SezioneRedditiEsteri(Trace d, ContenutoDocumento doc, String quadro,
        long numMaxMod, int primaRiga, int ultimaRiga, String file , double riepilogativo_reddito_complessivo,
        double riepilogativo_imposta_lorda, double riepilogativo_imposta_netta, float[]aliquote,
        boolean controllo_reddito_imposte) {
        super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
        // Must run before any leggiRisorse call, because every column code below comes from this
        // resource.
        inizializzaRisorse(file);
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
        // Only total income is clamped: -500 is stored as 0, while the two tax figures are kept as
        // passed.
        if (riepilogativo_reddito_complessivo > 0)
            this.riepilogativo_reddito_complessivo = riepilogativo_reddito_complessivo;
        else
            this.riepilogativo_reddito_complessivo = 0;
        this.riepilogativo_imposta_lorda = riepilogativo_imposta_lorda;
        this.riepilogativo_imposta_netta = riepilogativo_imposta_netta;
        this.aliquote = aliquote;
        // GC also redirects the summaries to YR/YE instead of XR/XE.
        if (quadro.equals("GD") || quadro.equals("GC"))
            is730 = true;
        
        altri_redditi = leggiRisorse("altri_redditi");
        
        
        this.controllo_reddito_imposte = controllo_reddito_imposte;
    }

    protected void liquidaComponente() {
        String m = "", r = "";
        double comodo = 0;
        String quadro_crediti = "XR";
        if (quadro.equals("GC"))
            quadro_crediti = "YR";
        
        // azzera la sezione riepilogativa dei crediti prima di ricalcolarla
        if (azzera_quadro_crediti)
            doc.dich.eliminaQuadro(quadro_crediti);
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            m = Util.formNum(8, indmod);
            for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
                r = Util.formNum(3, indriga);
                // Rows not present in the declaration are skipped before any check, so empty rows
                // raise no diagnostics.
                if (!doc.dich.esisteQuadroRigaModello(quadro + r + m))
                    continue;
                // A rejected row adds nothing to either summary.
                if (!verificaDatiRigo(r, m))
                    continue;
                double l_reddito_complessivo = D(quadro + r + reddito_complessivo + m);
                double l_imposta_lorda = D(quadro + r + imposta_lorda + m);
                double l_imposta_netta = D(quadro + r + imposta_netta + m);
                
                // l'imposta estera è limitata dalla percentuale del quadro KR, se presente
				if(D("KR"+r+"003"+m) >0)
				{
					double l_imposta_estera = Math.min(D(quadro + r + imposta_estera + m)
		    		  ,Math.round(D(quadro + r + reddito_estero + m)* D("KR"+r+"003"+m)/100));
					inserisciCampo(quadro + r + imposta_estera + m, l_imposta_estera);
				}

                // per l'anno di riferimento si usano i dati del quadro riepilogativo
                if (controllo_reddito_imposte && D(quadro + r + anno + m) == d.getInf().ANNO_RIFERIMENTO) {
                    l_reddito_complessivo = riepilogativo_reddito_complessivo;
                    l_imposta_lorda = riepilogativo_imposta_lorda;
                    l_imposta_netta = riepilogativo_imposta_netta;
                }
                	

                String codice = "";
                // reddito_estero/reddito_complessivo art 165 (credito per le imposte pagate all'estero)
                double l_quota_imposta_lorda = 0;
                // Share of gross tax = foreign income / total income, capped at 1, times gross
                // tax. Example: 20000 / 50000 = 0.4, and 0.4 × 12000 = 4800. When total income is
                // 0 the share stays 0.
                if (l_reddito_complessivo > 0) {
                    l_quota_imposta_lorda = D(quadro + r + reddito_estero + m) / l_reddito_complessivo;
                    if (l_quota_imposta_lorda > 1)
                        l_quota_imposta_lorda = 1;
                    l_quota_imposta_lorda *= l_imposta_lorda;
                }

                // i modelli semplificati non usano questo campo
                if (!is730) {
                    codice = quadro + r + quota_imposta_lorda + m;
                    inserisciCampo(codice, l_quota_imposta_lorda);
                    // Checks the stored field against the computed product, raising a confirmation
                    // diagnostic.
                    controllaMoltiplicazione(codice, l_quota_imposta_lorda,d.getInf().CONFERMA);

                }

                // questo campo nei modelli semplificati va inserito nella sezione riepilogativa
                double l_minore_estera_italiana = 0;
                // Creditable amount = max(share − credit already used, 0), capped by the foreign
                // tax. Example: 4800 − 800 = 4000, and a foreign tax of 3000 gives 3000.
                comodo = l_quota_imposta_lorda 
                	- D(quadro + r + dicui_credito_utilizzato_prec_dich + m);
                if (comodo < 0)
                    comodo = 0;
                l_minore_estera_italiana = Math.min(comodo,D(quadro + r + imposta_estera + m));
                
                // The 730 sections keep this amount out of the row and accumulate it in XE/YE by
                // year and state.
                if (is730)
                    inserisciDatiPL_Riepilogo(D(quadro + r + anno + m), D(quadro + r + stato_estero + m), l_minore_estera_italiana,
                            D(quadro + r + dicui_credito_utilizzato_prec_dich + m));
                else {
                    codice = quadro + r + minore_estera_italiana + m;
                    inserisciCampo(codice, l_minore_estera_italiana);
                    controllaMoltiplicazione(codice, l_minore_estera_italiana,d.getInf().CONFERMA);
                }

                double l_capienza_imposta_netta = 0;
                l_capienza_imposta_netta = l_imposta_netta - 
                	D(quadro + r + credito_precedenti_dichiarazioni + m);
                if (l_capienza_imposta_netta < 0)
                    l_capienza_imposta_netta = 0;

                // The 730 sections pass the computed double. The others re-read the column just
                // written, so the summary receives the stored, rounded value.
                if (is730)
                    inserisciCredito(D(quadro + r + anno + m), l_minore_estera_italiana, l_imposta_netta,
                            D(quadro + r + credito_precedenti_dichiarazioni + m));
                else

                    inserisciCredito(D(quadro + r + anno + m),
                            D(quadro + r + minore_estera_italiana + m), l_imposta_netta,
                            D(quadro + r + credito_precedenti_dichiarazioni + m));



            }
        }
    }

    /**
     * Set to false to keep the existing XR/YR rows and add this section's credits to them.
     */
    protected void setAzzera_quadro_crediti(boolean azzera_quadro_crediti) {
        this.azzera_quadro_crediti = azzera_quadro_crediti;
    }

    /**
     * Same scan as inserisciCredito over XE/YE, but a row matches on year and state together, and
     * only column 003 is accumulated. The amount of credit already used is stored only when the
     * row is created.
     */
    private void inserisciDatiPL_Riepilogo(double l_anno, double l_stato_estero, 
            double l_minore_estera_italiana, 
            double l_dicui_credito_utilizzato_prec_dich) {
        String quadro_crediti = "XE";
        // se il quadro è GC allora i dati vanno sulla Y
        if (quadro.equals("GC"))
            quadro_crediti = "YE";
        String r = "";
        for (int indriga = 1; ; indriga++) {
            // sezione piena: il dato non viene inserito
            if (indriga > 99)
                return;
            r = Util.formNum(3, (long) indriga);
            if (!doc.dich.esisteQuadroRigaModello(quadro_crediti + r + "00000001"))
                break;

            if (l_anno == D(quadro_crediti + r + "001" + "00000001") &&
                    l_stato_estero == D(quadro_crediti + r + "002" + "00000001")) {
                inserisciCampo(quadro_crediti + r + "003" + "00000001", D(quadro_crediti + r + "003" + "00000001") + l_minore_estera_italiana);
                return;
            }
        }

        inserisciCampo(quadro_crediti + r + "001" + "00000001", l_anno);
        inserisciCampo(quadro_crediti + r + "002" + "00000001", l_stato_estero);
        inserisciCampo(quadro_crediti + r + "003" + "00000001", l_minore_estera_italiana);
        inserisciCampo(quadro_crediti + r + "004" + "00000001", l_dicui_credito_utilizzato_prec_dich);

    }

    
    
    
    
    /**
     * Before liquidation, removes columns "010" and "011" from every row in the section's range.
     */
    protected void preliquidaComponente() {
        for (int r = primaRiga; r <= ultimaRiga; r++) 
        {
            doc.dich.eliminaQuadroRigaColonna(quadro,     Util.formNum(3,
                (long) r), "010");
            doc.dich.eliminaQuadroRigaColonna(quadro,     Util.formNum(3,
                (long) r), "011");
         }

    }

    

    

}
