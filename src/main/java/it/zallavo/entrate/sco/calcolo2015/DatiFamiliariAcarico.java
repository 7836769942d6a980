/*
 * Computes family-related deduction amounts from the member rows of one declaration section held
 * in a ContenutoDocumento: dependants coded "A", the spouse, children coded "F" or "D" (ordinary
 * plus a supplementary amount), and a per-child Bolzano amount, together with child counts and a
 * children comparison between sections PD and PC. Every field is read through documento's S, I, F
 * or D accessors with a key made of section code, three-digit row, three-character field and
 * eight-digit module number. Most methods loop modules 1 to maxModuliDaQuadro(quadro) and rows
 * PRIMO_RIGO_FIGLI to ULTIMO_RIGO_FIGLI. The constructor fixes the layout and the reference
 * income, which scales each income-dependent amount through a quotient truncated to four decimals.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;
import java.util.TreeSet;

public class DatiFamiliariAcarico {

    protected ContenutoDocumento documento;
    /**
     * Module suffix for module one: the supplementary-deduction percentage and the declared foster
     * count are read only from this module, not summed over modules.
     */
    String mod1 = "00000001";
    /**
     * Rows from 2 up to ULTIMO_RIGO_FIGLI are the member rows; calcolaDetrazioneAltri starts one
     * row later, at 3.
     */
    private int PRIMO_RIGO_FIGLI = 2;
    /**
     * Both constructors overwrite this starting value, so rows 2..5 are scanned for a 730 and rows
     * 2..6 otherwise.
     */
    private int ULTIMO_RIGO_FIGLI = 2;   // modificato per 730
    /**
     * Besides the last row, selects which fixed keys campoPercUltDetr4figli and
     * campoFigliAffidoDichiarati use.
     */
    private boolean is730 = false;
    private int numeroNucleoFam = 1;
    /**
     * Reference income: at zero or below, calcolaDetrazioneConiuge and calcolaDetrazioneFigli
     * return 0 at once, and the quotient in calcolaDetrazioneAltri becomes 1, which its range test
     * turns into 0.
     */
    private long redditoDiRiferimento = 0;
    private boolean presenteDisabile = false;
    private int redditoConiuge = 0;
    private int redditoAltri = 0;

    /**
     * Prefix of every field key, except in stessiFigliDichiaranteConiuge, which reads the fixed
     * sections PD and PC.
     */
    String quadro;    //quadro in esame
 
    /**
     * Delegates with a reference income of 0, so the spouse, children and other-dependant amounts
     * all come out as 0; the Bolzano amount and the counts do not depend on it.
     */
    public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, String quadroDaLiquidare, boolean _is730) {
        this(doc, quadro, quadroDaLiquidare, _is730, 0);
    }

    public DatiFamiliariAcarico(ContenutoDocumento doc, String quadro, String quadroDaLiquidare, boolean _is730, long _redditoDiRiferimento) {

    	this.quadro = quadro;
        documento = doc;
        is730 = _is730;
        redditoDiRiferimento = _redditoDiRiferimento;
        if (is730) ULTIMO_RIGO_FIGLI = 5;
        else       ULTIMO_RIGO_FIGLI = 6;

    }

    /**
     * Sums a pro-rated 750 for every row coded "A" in every module, then scales by 1 -
     * reddito/80000. Example: one row with 12 months at 50% gives 375; with reddito 40000 the
     * quotient is 0.5, giving 187.5, rounded to 188.
     */
    public long calcolaDetrazioneAltri() {

        float totDetrazioneTeorica = 0;
        float totDetrazioneOrdinaria = 0;
        //Esamino tutti i righi della dichiarazione relativi ai membri della famiglia. saltando il primo riquadro (relativo al
        //dichiarante, per fare il calcolo lordo di detrazione
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {

            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI+1; j <= ULTIMO_RIGO_FIGLI; j++) {

                String riga = Util.formNum(3, j);

                //calcolo la detrazione lorda

                String relazioneParentela = documento.S(quadro + riga + "001" + modulo);
                if ("A".equals(relazioneParentela)) {

                    int mesiCarico = documento.I(quadro + riga + "005" + modulo);
                    float perc = documento.F(quadro + riga + "A07" + modulo);

                    // 750 * mesiCarico is integer arithmetic before the float division; 7 months
                    // at 100% give 5250 / 12 = 437.5.
                    totDetrazioneTeorica += 750 * mesiCarico / 12f * perc / 100;
                }

            }
        }

        float quoziente = 1 - ((float) redditoDiRiferimento) / 80000f;
        // The quotient is kept only strictly between 0 and 1 and is truncated, not rounded, to
        // four decimals; reddito 30000 gives 0.625, while reddito of 80000 or more gives 0.
        quoziente = quoziente > 0 && quoziente < 1 ? (float) (Math.floor((quoziente * 10000)) / 10000f) : 0;
        totDetrazioneOrdinaria = totDetrazioneTeorica * quoziente;

        return Math.round(totDetrazioneOrdinaria);
    }

    public long calcolaDetrazioneConiuge() {
    	// The spouse's months are read from row 001, summed over all modules.
    	return calcolaDetrazioneConiuge("001");
    }
    
    /**
     * @param riga rigo del quadro da cui leggere i mesi a carico
     * @return un long che contiene l'importo della detrazione per coniuge a carico
     */
    private long calcolaDetrazioneConiuge(String riga) {
    	// calcolo il totale detrazione coniuge
        if (redditoDiRiferimento <= 0) {
            return 0;
        }

        // Income bands: up to 15000 the amount falls from 800 by 110 times reddito/15000; up to
        // 40000 it is a flat 690 plus a band bonus; up to 80000 it is 690 scaled by (80000 -
        // reddito)/40000; above 80000 it stays 0. Each band is pro-rated by the months from
        // calcolaMesiAcarico, capped at 12.
        long detrazioneConiuge = 0;
        float quoziente = 0;

        if (redditoDiRiferimento <= 15000) {
            quoziente = (float) redditoDiRiferimento / 15000;
            quoziente = (float) (Math.floor((quoziente * 10000)) / 10000f);
            // The truncated quotient is 0 only for very small incomes, e.g. reddito 1 gives
            // 0.0000666, truncated to 0, so the result is 0.
            if (quoziente == 0) {
                return 0;
            }
            // Example: reddito 7500 gives quotient 0.5, so 800 - 55 = 745 for 12 months, or 372.5
            // rounded to 373 for 6 months.
            detrazioneConiuge = Math.round((800 - (110f * quoziente)) * (calcolaMesiAcarico(riga) / 12f));
        } else if (redditoDiRiferimento <= 40000) {
            // maggiorazione per fascia di reddito di riferimento
            float[] redRif     = new float[] {15000f, 29000f, 29200f, 34700f, 35000f, 35100f, 35200f, 40000f};
            float[] maggio     = new float[] {0f, 0f, 10f, 20f, 30f, 20f, 10f, 0f};
            // The bonus is looked up in Util from the paired thresholds redRif and amounts maggio.
            float maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);
            detrazioneConiuge = Math.round(690f * (calcolaMesiAcarico(riga) / 12f));
            // The bonus is added only when some months are declared, so zero months yield 0
            // instead of the bonus alone; each calcolaMesiAcarico call rescans every module.
            if (calcolaMesiAcarico(riga) > 0) {
                detrazioneConiuge += maggiorazione;
            }
        } else if (redditoDiRiferimento <= 80000) {
            // Example: reddito 60000 gives (80000 - 60000)/40000 = 0.5, so 345 for 12 months.
            quoziente = (float) (80000 - redditoDiRiferimento) / 40000;
            quoziente = (float) (Math.floor((quoziente * 10000)) / 10000f);
            detrazioneConiuge = Math.round(690f * quoziente * (calcolaMesiAcarico(riga) / 12f));
        }

        return detrazioneConiuge;
    }
    
	
    /**
     * @param riga rigo del quadro da cui leggere i mesi a carico
     * @param modulo modulo del quadro
     * @return l'importo della detrazione per coniuge calcolata sui mesi a carico del rigo indicato
     */
    private float calcolaDetrazioneConiugeDeceduto(String riga, String modulo) {

    	// calcolo il totale detrazione coniuge
        if (redditoDiRiferimento <= 0) return 0;

        // Same bands and constants as calcolaDetrazioneConiuge, but the months come from field 005
        // of the single given row and module, with no summing over modules and no 12-month cap.
        long detrazioneConiuge = 0;
        float quoziente = 0;

        
        if (redditoDiRiferimento <= 15000) {
            quoziente = (float) redditoDiRiferimento / 15000;
            quoziente = (float) (Math.floor((quoziente * 10000)) / 10000f);
            if (quoziente == 0) {
                return 0;
            }
            detrazioneConiuge = Math.round((800 - (110f * quoziente)) * (documento.I(quadro + riga + "005" + modulo) / 12f));
        } else if (redditoDiRiferimento <= 40000) {
            // maggiorazione per fascia di reddito di riferimento
            float[] redRif     = new float[] {15000f, 29000f, 29200f, 34700f, 35000f, 35100f, 35200f, 40000f};
            float[] maggio     = new float[] {0f, 0f, 10f, 20f, 30f, 20f, 10f, 0f};
            float maggiorazione = Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);
            detrazioneConiuge = Math.round(690 * (documento.I(quadro + riga + "005" + modulo) / 12f));
            if (documento.I(quadro + riga + "005" + modulo) > 0) {
                detrazioneConiuge += maggiorazione;
            }
        } else if (redditoDiRiferimento <= 80000) {
            quoziente = (float) (80000 - redditoDiRiferimento) / 40000;
            quoziente = (float) (Math.floor((quoziente * 10000)) / 10000f);
            detrazioneConiuge = Math.round(690 * quoziente * (documento.I(quadro + riga + "005" + modulo) / 12f));
        }

        return detrazioneConiuge;
    }
    

    /**
     * @return un array di long in cui nel primo elemento è contenuta la detrazione ordinaria e nel secondo elemento
     * è contenuta la detrazione supplementare
     */
    public long[] calcolaDetrazioneFigli() {
        // A non-positive reference income returns {0, 0} before any row is read.
        if (redditoDiRiferimento <= 0) {
            return new long[2];
        }

        
        int numeroFigli = restituisciNumeroFigli();
        // numeroFigli adds the declared foster children to the distinct fiscal codes; above 3 it
        // adds 200 a year to every child row.
        int maggPiu3Figli = numeroFigli > 3 ? 200 : 0;

        float totDetrazioneTeorica = 0;
        float totDetrazioneTeoricaConiuge = 0;
        float totDetrazioneTeoricaPrimoFiglio = 0;

        float detrazioneSpettantePrimoFiglio = 0;
        float detrazioneFavorevolePrimoFiglio = 0;
        float detrazioneFigli = 0;
        float totDetrazioneOrdinaria = 0;
        //Esamino tutti i righi della dichiarazione relativi ai figli
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

                String riga = Util.formNum(3, j);

                //calcolo la detrazione lorda

                String relazioneParentela = documento.S(quadro + riga + "001" + modulo);
                if ("FD".indexOf(relazioneParentela) >= 0) {  //Si tratta di un figlio o di un disabile a carico

                    int mesiMeno3 = documento.I(quadro + riga + "006" + modulo);
                    int mesiCarico = documento.I(quadro + riga + "005" + modulo);
                    // Months over three years are the months at charge minus field 006, floored at
                    // 0, so field 006 larger than field 005 gives 0 rather than a negative count.
                    int mesiPiu3 = (mesiCarico - mesiMeno3 < 0) ? 0 : mesiCarico - mesiMeno3;
                    // A row whose B07 is "C" counts at 100%; any other row uses the A07
                    // percentage.
                    float perc = documento.S(quadro + riga + "B07" + modulo).equals("C") ? 100 : documento.F(quadro + riga + "A07" + modulo);
                    int maggDisabile = relazioneParentela.equals("D") ? 400 : 0;

                    // Example: 12 months, none under three, 100%, not "D", three children or
                    // fewer: 950. The same row coded "D" with four children: (950 + 400 + 200) =
                    // 1550.
                    float detrazioneTeorica = (1220 * mesiMeno3 / 12f + 950 * mesiPiu3 / 12f + (maggDisabile + maggPiu3Figli) * mesiCarico / 12f) * perc / 100;
                    // controllo se i figli sono riconosciuti dal coniuge oppure non riconosciuti dal dichiarante
                    if (!documento.S(quadro + riga + "B07" + modulo).equals("C")) {
                        totDetrazioneTeorica += detrazioneTeorica;
                    } else {
                    	// controllo il coniuge deceduto
                        totDetrazioneTeoricaConiuge += calcolaDetrazioneConiugeDeceduto(riga, modulo);
                        // il più favorevole va calcolato sul primo figlio
                        totDetrazioneTeoricaPrimoFiglio += detrazioneTeorica;
                    }
                }
            }
        }
        // The income limit of the quotient grows by 15000 per child beyond the first: two children
        // give 110000, so reddito 55000 gives 0.5; zero children give 80000.
        long incremento = (numeroFigli - 1) * 15000;
        float quoziente = 1 - ((float) redditoDiRiferimento) / (95000f + incremento);
        quoziente = quoziente > 0 && quoziente < 1 ? (float) (Math.floor((quoziente * 10000)) / 10000f) : 0;
        detrazioneSpettantePrimoFiglio = totDetrazioneTeoricaPrimoFiglio * quoziente;
        // The spouse-style total is not scaled by the quotient; only the child amount from the "C"
        // rows is.
        detrazioneFavorevolePrimoFiglio = Math.max(totDetrazioneTeoricaConiuge, detrazioneSpettantePrimoFiglio);
        detrazioneFigli = totDetrazioneTeorica * quoziente;

        // il numero di figli in affido dichiarati deve essere compreso tra il minimo e il massimo ammessi
        int[] figliAffido = restituisciNumeroFigliAffido();
        // If the foster count declared in module one falls outside the range from
        // restituisciNumeroFigliAffido, both results are 0, discarding the amounts already
        // computed.
        if (documento.I(campoFigliAffidoDichiarati()) < figliAffido[0]) {
            return new long[2];
        }
        if (documento.I(campoFigliAffidoDichiarati()) > figliAffido[1]) {
            return new long[2];
        }
        
        totDetrazioneOrdinaria = detrazioneFigli + detrazioneFavorevolePrimoFiglio;
        // controllo il dettaglio eventuale ulteriore detrazione
        float ulterioreDetrazione = 0;
        // The supplementary amount needs at least four children and reddito below 140000 plus
        // 15000 per child over four. Example: 5 children, 50%, reddito 150000 (below 155000) gives
        // 1200 * 0.5 = 600.
        if (campoPercUltDetr4figli() > 0 && numeroFigli >= 4) {
        	if (redditoDiRiferimento < 140000f + (numeroFigli - 4) * 15000f) {
        		ulterioreDetrazione = 1200 * (campoPercUltDetr4figli() / 100f);
        	}
        }
        
        return new long[] {Math.round(totDetrazioneOrdinaria), Math.round(ulterioreDetrazione)};
    }
    
    private float campoPercUltDetr4figli() {
		// Reads module one only: field 002 of row 000 for a 730, field 001 of row 007 otherwise.
		return is730 ? documento.F(quadro + "000002" + mod1) : documento.F(quadro + "007001" + mod1);
    }

    
    /**
     * Returns the key rather than the value, so callers read it through documento.I; a 730 uses
     * row 000 field 003, otherwise row 009 field 001.
     */
    public String campoFigliAffidoDichiarati()  {
		return is730 ? quadro + "000003" + mod1 : quadro + "009001" + mod1;
    }
    
    /**
     * Sums field 005 of one row across every module and caps the sum at 12; e.g. 8 and 7 months in
     * two modules give 12.
     */
    private int calcolaMesiAcarico(String riga) {

        int numeroMesi = 0;

        // Necessario ciclo perchè il numero di mesi a carico si dichiara sommandoli, non estremi
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            numeroMesi += documento.I(quadro + riga + "005" + modulo);
        }

        return numeroMesi <= 12 ? numeroMesi : 12;
    }

    public int getNumeroNucleoFam() {
        return numeroNucleoFam;
    }

    public int getRedditoAltri() {
        return redditoAltri;
    }

    public int getRedditoConiuge() {
        return redditoConiuge;
    }

    public boolean isPresenteDisabile() {
        return presenteDisabile;
    }

    public int restituisciNumeroFigli() {
        // figli con codice fiscale più figli in affido dichiarati
        return restituisciNumeroFigliConCF() + documento.I(campoFigliAffidoDichiarati());
     	
    }

    /**
     * Gestione detrazioni di Bolzano
     */
    public double restituisciDetrazioneBolzano() {

        // Adds 252 per "F" or "D" row, pro-rated by percentage and months, with no income test and
        // no rounding; e.g. 6 months at 50% gives 63.
        double totaleDetrazione = 0;
        double detrazione = 0;
        double percentualeCarico = 0;
        // Esamino tutti i righi della dichiarazione relativi ai figli

  
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

                String riga = Util.formNum(3, j);
                if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {  //Si tratta di un figlio a carico

                    // As in calcolaDetrazioneFigli, B07 equal to "C" forces 100%.
                    percentualeCarico = (documento.S(quadro + riga + "B07" + modulo)).equals("C") ? 100 : documento.D(quadro + riga + "A07" + modulo);
                    detrazione = 252 * percentualeCarico / 100 * documento.D(quadro + riga + "005" + modulo) / 12;

                    totaleDetrazione += detrazione;
                }
            }
        }

        return totaleDetrazione;
    }

    /**
     * Counts distinct field-004 values over the "F" and "D" rows of all modules; a value repeated
     * across rows or modules counts once, and "0" is not counted.
     */
    public int restituisciNumeroFigliConCF() {
        int figli = 0;
        Hashtable<String, Object> ht = new Hashtable<String, Object>();
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

                String riga = Util.formNum(3, j);
                if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {  //Si tratta di un figlio a carico
                    String cf = documento.S(quadro + riga + "004" + modulo);
                    if (!cf.equals("0")) {
                        ht.put(cf, "");
                    }
                }
            }
        }
        figli = ht.size();
        return figli;
    }

    /**
     * Counts "F" and "D" rows where field 004 does not exist, split by whether field 005 is
     * exactly 12. More than one part-year row widens the range, pairing part-year rows for the
     * minimum: 1 full-year and 3 part-year rows give a minimum of 1 + (3 + 1) / 2 = 3 and a
     * maximum of 4. With one or no part-year row, minimum and maximum are equal.
     */
    public int[] restituisciNumeroFigliAffido() {
        int[] figli = new int[2];
        int numFigli12MesiSenzaCF = 0;
        int numFigliNo12MesiSenzaCF = 0;
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {

                String riga = Util.formNum(3, j);
                // controllo se ci sono figli a carico senza codice fiscale
                if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {  //Si tratta di un figlio a carico
                    if (!documento.esisteCampo(quadro + riga + "004" + modulo)) {
                        if (documento.I(quadro + riga + "005" + modulo) == 12) {
                            numFigli12MesiSenzaCF++;
                        } else {
                            numFigliNo12MesiSenzaCF++;
                        }
                    }
                }
            }
        }
        if (numFigliNo12MesiSenzaCF > 1) {
            figli[0] = numFigli12MesiSenzaCF + (numFigliNo12MesiSenzaCF + 1) / 2;
            figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
        } else {
            figli[0] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
            figli[1] = numFigli12MesiSenzaCF + numFigliNo12MesiSenzaCF;
        }
        return figli;
    }

    /**
     * Counts "F" and "D" rows in every module without merging duplicate fiscal codes, unlike
     * restituisciNumeroFigliConCF.
     */
    public int restituisciNumeroRighiFigli() {
        int contaRighi = 0;
        for (int i = 1; i <= documento.dich.maxModuliDaQuadro(quadro); i++) {
            String modulo = Util.formNum(8, i);
            for (int j = PRIMO_RIGO_FIGLI; j <= ULTIMO_RIGO_FIGLI; j++) {
                String riga = Util.formNum(3, j);
                if ("FD".indexOf(documento.S(quadro + riga + "001" + modulo)) >= 0) {  //Si tratta di un figlio a carico
                    contaRighi++;
                }
            }
        }
        return contaRighi;
    }

    /**
     * Uses the fixed sections PD and PC instead of quadro, with this instance's row range. Returns
     * true only when both sections give the same set of field-004 values for "F" and "D" rows and
     * at least one "D" row appears in either section.
     */
    public boolean stessiFigliDichiaranteConiuge() {
        int numMaxModuliDic;
        int numMaxModuliCon;
        TreeSet<String> figliDic = new TreeSet<String>();
        TreeSet<String> figliCon = new TreeSet<String>();
        boolean disabile = false;

        numMaxModuliDic = documento.dich.maxModuliDaQuadro("PD");
        numMaxModuliCon = documento.dich.maxModuliDaQuadro("PC");

        for (int indmod = 1 ; indmod <= numMaxModuliDic; indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (documento.S("PD" + riga + "001" + modello).equals("F") ||
                        documento.S("PD" + riga + "001" + modello).equals("D")) {
                    figliDic.add(documento.S("PD" + riga + "004" + modello));
                }
                if (documento.S("PD" + riga + "001" + modello).equals("D"))  {
                    disabile = true;
                }
            }
        }
        // cerco i figli indicati nel quadro del coniuge
        for (int indmod = 1 ; indmod <= numMaxModuliCon; indmod++) {
            String modello = Util.formNum(8, indmod);
            for (int indriga = PRIMO_RIGO_FIGLI; indriga <= ULTIMO_RIGO_FIGLI; indriga++) {
                String riga = Util.formNum(3, indriga);
                if (documento.S("PC" + riga + "001" + modello).equals("F") ||
                        documento.S("PC" + riga + "001" + modello).equals("D")) {
                    figliCon.add(documento.S("PC" + riga + "004" + modello));
                }
                if (documento.S("PC" + riga + "001" + modello).equals("D"))  {
                    disabile = true;
                }

            }
        }

        // confronto del numero di codici fiscali
        if (figliDic.size() != figliCon.size()) {
            return false;
        }

        // prelevo i codici fiscali e li confronto
        Object[] arrayDic =  figliDic.toArray();
        Object[] arrayCon =  figliCon.toArray();
        for (int i = 0; i < arrayDic.length; i++) {
            if (! ((String)arrayDic[i]).equals((String)arrayCon[i])) {
                return false;
            }
        }
        // richiesta la presenza di almeno un disabile
        if (! disabile) {
            return false;
        }
        return true;
    }

}
