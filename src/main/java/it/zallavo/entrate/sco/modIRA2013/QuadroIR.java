package it.zallavo.entrate.sco.modIRA2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsaDiscr;
import it.zallavo.entrate.sco.modIRA2012.CostantiIRAP;
import it.zallavo.entrate.sco.modIRA2012.QuadroIC;
import it.zallavo.entrate.sco.modIRA2012.QuadroIE;
import it.zallavo.entrate.sco.modIRA2012.QuadroIK;
import it.zallavo.entrate.sco.modIRA2012.QuadroIP;
import it.zallavo.entrate.sco.modIRA2012.QuadroIQ;
import it.zallavo.entrate.sco.modIRA2012.QuadroIRA;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Uses three row ranges: Section I (rows 1 to 8) holds regional production and tax, Section II
 * (rows 21 to 31) the totals, and Section III (rows 32 to 40) the institutional activity.
 */
public class QuadroIR extends Quadro implements CostantiIRAP {

        // Prima e ultima riga di ciascuna sezione
        public static final int SEZ_I_INIZIO = 1, SEZ_I_FINE = 8,
                        SEZ_II_INIZIO = 21, SEZ_II_FINE = 31, SEZ_III_INIZIO = 32, SEZ_III_FINE = 40;

        /**
         * Maps each region code to a table of agevolazione codes and their rates, kept as strings
         * exactly as read from the resource; each instance loads its own copy when built.
         */
        protected class AgevolazioniRegionali {
                // Aliquote e agevolazioni per regione, lette dalle risorse discriminate
                protected Hashtable<String, Hashtable<String, String>> agevolazioni;

                /**
                 * Returns false both for an unknown region and for a code the region lacks, so
                 * callers need not test the region first.
                 */
                protected boolean esisteAgevolazione (String codiceRegione, String codiceAgevolazione) {
                        Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
                        if (hashRegione == null) return false;
                        if (hashRegione.get(codiceAgevolazione) != null) return true;
                        return false;
                }

                /**
                 * The region must be loaded: an unknown region gives a null table and the keys()
                 * call throws NullPointerException.
                 */
                protected Enumeration<String> getAgevolazioniPerRegione (String codiceRegione) {
                        return agevolazioni.get(codiceRegione).keys();
                }

                /**
                 * An unknown region yields "0", but an unknown code in a known region yields null
                 * from the Hashtable, so callers must handle both results.
                 */
                protected String getAliquota (String codiceRegione, String codiceAgevolazione) {
                        Hashtable<String, String> hashRegione = agevolazioni.get(codiceRegione);
                        if (hashRegione == null) return "0";
                        return hashRegione.get(codiceAgevolazione);
                }

                public AgevolazioniRegionali () {
                        initAgevolazioni();
                }

                /**
                 * Returns the rate previously stored for the code, or null if it is new. The
                 * region must already exist, and a null value is rejected by Hashtable with
                 * NullPointerException.
                 */
                public String addAgevolazione (String codRegione, String codAgevolazione, String valore) {

                        return agevolazioni.get(codRegione).put(codAgevolazione, valore);
                }

                /**
                 * Rebuilds the map from the discriminated resource IRA13_aliquoteRegione_values,
                 * with one region per description and its values as that region's rates. If the
                 * resource is not valid the map stays empty, so every lookup falls back to the
                 * missing-region results.
                 */
                protected void initAgevolazioni () {
                        agevolazioni = new Hashtable<String, Hashtable<String, String>>();

                        UtilizzaRisorsaDiscr urd = new UtilizzaRisorsaDiscr("IRA13_aliquoteRegione_values", true);
                        if (urd.isValid()) {
                                Iterator<String> it1 = urd.getDescrizioni().iterator();
                                while (it1.hasNext()) {
                                        String codiceRegione = it1.next();
                                        Hashtable<String, String> hashRegione = getAgevolazioni(urd
                                                        .getValori(codiceRegione));
                                        agevolazioni.put(codiceRegione, hashRegione);
                                }
                        }
                }

                /**
                 * Copies the resource map into a new Hashtable; a null key or value in the source
                 * would make put throw, since Hashtable accepts neither.
                 */
                private Hashtable<String, String> getAgevolazioni (Map<String, String> map) {
                        Hashtable<String, String> hashRegione = new Hashtable<String, String>();
                        Iterator<String> itReg = map.keySet().iterator();
                        while (itReg.hasNext()) {
                                String agevolazione = itReg.next();
                                String valore = map.get(agevolazione);
                                hashRegione.put(agevolazione, valore);
                        }
                        return hashRegione;
                }

        }

        public QuadroIR(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
                super(trace, doc, "IR", quadroDaLiquidare);

                aggiungi(new RipartizioneRegionale(trace, doc, quadro, SEZ_I_INIZIO, SEZ_I_FINE,
                                new QuadroIR.AgevolazioniRegionali()));

                aggiungi(new RipartizioneAttIstituzionale(trace, doc, quadro, SEZ_III_INIZIO, SEZ_III_FINE,
                                new QuadroIR.AgevolazioniRegionali()));

        }

        /**
         * Chooses the companion schedule by priority: IQ first, then IP, IC, IE and IK, taking
         * only the first one present. nonOperativi is cleared only for IQ and IK, so it stays true
         * for IP, IC, IE and when no companion exists. In assistance mode the severity passed on
         * is 4, otherwise CONFERMA.
         */
        @Override
        protected void liquidaComponente () {

                // The parent liquidation runs first, so the components added in the constructor
                // have already run when the checks below read the fields.
                super.liquidaComponente();

                QuadroIRA quadroIRA = null;
                boolean nonOperativi = true;
                if (doc.esisteQuadro("IQ")) {

                        quadroIRA = new QuadroIQ(d, doc, "IQ");
                        nonOperativi = false;

                } else if (doc.esisteQuadro("IP")) {

                        quadroIRA = new QuadroIP(d, doc, "IP");

                } else if (doc.esisteQuadro("IC")) {

                        quadroIRA = new QuadroIC(d, doc, "IC");

                } else if (doc.esisteQuadro("IE")) {

                        quadroIRA = new QuadroIE(d, doc, "IE");

                } else if (doc.esisteQuadro("IK")) {

                        quadroIRA = new QuadroIK(d, doc, "IK");
                        nonOperativi = false;

                }

                // Se non esiste nessuno dei quadri sopra citati, li passiamo x null

                liquidaCongruenza(d.getInf().ASSISTENZA ? 4
                                : d.getInf().CONFERMA, quadroIRA, nonOperativi);

        }

        protected void liquidaCongruenza (int rc, QuadroIRA quadroIRA, boolean nonOperativi) {
                int maxModulo = doc.dich.maxModuliDaQuadro(quadro);

                // With a CONFERMA severity the blocking checks are raised as BLOCCANTE_NO_BP
                // instead; any other severity, such as 4 in assistance, is used unchanged.
                int rcBloccante = (rc == d.getInf().CONFERMA ? d.getInf().BLOCCANTE_NO_BP
                                : rc);
                String modulo = "";
                String riga = "";
                String primoPositivo = quadro + "      " + "00000001";
                String primoNegativo = "";
                String primoGEIEPositivo = "";
                String primoGEIENegativo = "";

                String codProduzione = "";
                String codQuotaGEIE = "";
                long produzione = 0;
                long quotaGEIE = 0;

                long totaleProdNetta = 0;
                long totaleGEIEPositivo = 0;
                long totaleProdItaliaNegativa = 0;
                long totaleGEIENegativo = 0;
                long totaleImpostaCalcolato = 0;

                // Field codes are built as quadro, three-digit row, three-digit column and
                // eight-digit module, the same shape as literal codes like IK00500100000001, so
                // module 1 is "00000001".
                for (int j = 1; j < (maxModulo + 1); j++) {

                        modulo = Util.formNum(8, j);

                        for (int i = SEZ_I_INIZIO; i <= SEZ_I_FINE; i++) {

                                riga = Util.formNum(3, i);

                                // Column 2 holds the production for the region on this row and
                                // column 3 the GEIE share; both can be negative and are summed by
                                // sign below.
                                produzione = L(quadro + riga + "002" + modulo);
                                quotaGEIE = L(quadro + riga + "003" + modulo);

                                String codiceImpostaLorda = quadro + riga + "008" + modulo;
                                String codiceImpostaNetta = quadro + riga + "010" + modulo;

                                long calcolato = 0;
                                boolean confronto = false;
                                // Field B34 set to 29 or 45 forces a gross tax of zero, and any
                                // non-zero value in column 8 is reported.
                                if ((I("B34") == 29) || (I("B34") == 45)) {
                                        // per questi casi l'imposta lorda deve essere zero
                                        inserisciCampo(codiceImpostaLorda, calcolato);
                                        confronto = L(codiceImpostaLorda) != 0;
                                } else {
                                        // arrotondamento all'euro più vicino; segnalazione solo se la differenza
                                        // supera un euro

                                        // (colonna 5) * (aliquota colonna 7) / 100

                                        calcolato = Math.round((double) L(quadro + riga + "005" + modulo)
                                                        * D(quadro + riga + "007" + modulo) / 100.0);
                                        // For example, 10000 in column 5 and a rate of 3.9 in
                                        // column 7 give 39000 / 100 = 390 after Math.round. The
                                        // computed value is written and then the stored one is
                                        // read back for the comparison.
                                        inserisciCampo(codiceImpostaLorda, calcolato);
                                        // A difference of one euro is tolerated: with 390
                                        // computed, 389, 390 and 391 pass but 392 is reported with
                                        // 1018.
                                        confronto = Math.abs(L(codiceImpostaLorda) - calcolato) > 1L;
                                }

                                // A mismatch is reported at the severity passed in, showing the
                                // stored text and the computed amount.
                                if (confronto) {
                                        DIA(rc, "1018", codiceImpostaLorda, S(codiceImpostaLorda),
                                                        calcolato);
                                }

                                // congruenze su detrazioni regionali e imposta netta

                                controllaSezIImpostaLorda(riga, modulo);

                                // Net tax from column 10 is read after controllaSezIImpostaLorda
                                // has written it, and negative rows are summed too; the total is
                                // clamped to zero only when Section II stores it.
                                totaleImpostaCalcolato += L(codiceImpostaNetta);

                                // Production of exactly zero goes into neither total.
                                if (produzione > 0) {
                                        totaleProdNetta += produzione;
                                        if (primoPositivo.length() == 0) {
                                                primoPositivo = codProduzione;
                                        }
                                } else if (produzione < 0) {

                                        totaleProdItaliaNegativa += produzione;
                                        if (primoNegativo.length() == 0) {
                                                primoNegativo = codProduzione;
                                        }
                                }

                                // Gestione quota GEIE

                                if (quotaGEIE > 0) {

                                        totaleGEIEPositivo += quotaGEIE;

                                        if (primoGEIEPositivo.length() == 0) {
                                                primoGEIEPositivo = codQuotaGEIE;
                                        }

                                } else if (quotaGEIE < 0) {

                                        totaleGEIENegativo += quotaGEIE;

                                        if (primoGEIENegativo.length() == 0) {
                                                primoGEIENegativo = codQuotaGEIE;
                                        }

                                }

                        }

                }

                // 4696 is the default code for a net production mismatch, with 4669 used for IK
                // and 4699 for non-operating returns, which overrides both.
                String codErr = "4696";
                long prodNonOperativi = 0;
                long calcolato = 0;

                if (quadroIRA != null) {

                        calcolato = quadroIRA.evalProduzioneNetta();

                        if (quadroIRA instanceof QuadroIK) {

                                codErr = "4669";

                        }
                }

                boolean prodNegativaAmmessa = true;

                // For non-operating returns the expected amount is at least the minimum in
                // IS01900300000001. For example, 5000 from IQ-less evaluation against 8000 there
                // gives 8000 expected, and negative production is then no longer allowed.
                if (nonOperativi) {

                        codErr = "4699";
                        prodNonOperativi = L("IS01900300000001");
                        if (prodNonOperativi > calcolato) {

                                calcolato = prodNonOperativi;
                                prodNegativaAmmessa = false;

                        }

                }

                if (totaleProdNetta != calcolato) {
                        DIA(rc, codErr, primoPositivo, String.valueOf(totaleProdNetta), calcolato);
                }

                // The same calcolato variable is reused for each comparison, so each block
                // overwrites it with the companion's next evaluation.
                calcolato = (quadroIRA == null ? 0 : quadroIRA.evalProduzioneNegativa());
                // When negative production is allowed, its total must match the companion's
                // negative evaluation, reported as 4694 for IC, 4670 for IK and 4684 otherwise.
                if (prodNegativaAmmessa) {

                        codErr = "4684"; // default
                        if (quadroIRA != null) {

                                if (quadroIRA instanceof QuadroIC) {

                                        codErr = "4694";
                                } else if (quadroIRA instanceof QuadroIK) {

                                        codErr = "4670";
                                }

                        }

                        if (totaleProdItaliaNegativa != calcolato) {
                                DIA(rc, codErr, primoNegativo, String
                                                .valueOf(totaleProdItaliaNegativa), calcolato);
                        }

                } else {

                        // produzione negativa non ammessa
                        if (totaleProdItaliaNegativa != 0) {
                                DIA(rc, "4709", primoNegativo, "");
                        }
                }

                // GEIE totals are checked only when the companion reports a non-zero amount, so a
                // zero or missing evaluation skips the check entirely.
                calcolato = (quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIE());
                if (calcolato != 0) {

                        if (totaleGEIEPositivo != calcolato) {
                                DIA(rc, "4697", primoGEIEPositivo, String.valueOf(
                                                totaleGEIEPositivo), calcolato);
                        }

                }

                // The negative GEIE share follows the same rule as the positive one, reported with
                // 4721.
                calcolato = (quadroIRA == null ? 0 : quadroIRA.evalProduzioneGEIENegativa());
                if (calcolato != 0) {

                        if (totaleGEIENegativo != calcolato) {
                                DIA(rc, "4721", primoGEIENegativo, String.valueOf(
                                                totaleGEIENegativo), calcolato);
                        }

                }

                // The net tax total gathered over all modules and rows is passed on for row 21.
                liquidaCongruenzaSezII(rc, rcBloccante, quadroIRA, nonOperativi,
                                totaleImpostaCalcolato);

                liquidaCongruenzaSezIII(rc, rcBloccante, quadroIRA, nonOperativi);
        }

        /**
         * A row counts as CR when column 6, trimmed of blanks, begins with "CR".
         */
        private boolean isCR (String riga, String modulo) {
                return S(quadro + riga + "006" + modulo).trim().startsWith("CR");
        }

        // Controlli sezione I: detrazioni regionali e imposta netta
        private void controllaSezIImpostaLorda (String riga, String modulo) {

                // Column 1 equal to 18 marks the only region for which regional deductions in
                // column 9 are accepted.
                boolean isTrento = I(quadro + riga + "001" + modulo) == 18;
                boolean isCR = isCR(riga, modulo);

                String detrazioniRegionali = quadro + riga + "009" + modulo;
                String impostaLorda = quadro + riga + "008" + modulo;

                // Once column 9 is filled, three separate checks apply, and each may fire: the row
                // must not be CR (4649), must be region 18 (4742), and the deduction must not
                // exceed the gross tax (4743).
                if (doc.dich.esisteCampo(detrazioniRegionali)) {

                        if (isCR) {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4649", quadro + "      "
                                                + modulo, "", "");
                        }
                        if (!isTrento) {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4742", quadro + "      "
                                                + modulo, "", "");
                        }
                        // Le detrazioni regionali non possono superare l' imposta lorda
                        if (L(detrazioniRegionali) > L(impostaLorda)) {
                                DIA(d.getInf().BLOCCANTE_NO_BP, "4743", detrazioniRegionali,
                                                S(detrazioniRegionali), L(impostaLorda));
                        }

                }

                String codiceImpostaNetta = quadro + riga + "010" + modulo;
                // Net tax is gross tax minus regional deductions, e.g. 390 - 40 = 350; a missing
                // column 9 reads as zero here.
                long calcolato = L(impostaLorda) - L(detrazioniRegionali);

                // On a CR row the net tax must be negative, so zero or a positive value is
                // reported with 4740 and nothing is written.
                if (isCR && L(codiceImpostaNetta) >= 0) {

                        DIA(d.getInf().BLOCCANTE_NO_BP, "4740", quadro + "      " + modulo,
                                        "", "");

                } else {

                        // Only non-CR rows get the computed net tax written and compared; a CR row
                        // with a negative value is kept as entered.
                        if (!isCR) {

                                inserisciCampo(codiceImpostaNetta, calcolato);
                                if (L(codiceImpostaNetta) != calcolato) {

                                        DIA(d.getInf().BLOCCANTE_NO_BP, "4741", codiceImpostaNetta,
                                                        S(codiceImpostaNetta), calcolato); // Imposta netta (col. 10)
                                                        // non congruente
                                }
                        }
                }
        }

        /**
         * The order matters: row 21 must be stored before the credit check compares against it,
         * and row 28 before the debt and credit rows read its column 3.
         */
        private void liquidaCongruenzaSezII (int rc, int rcBloccante,
                        QuadroIRA quadroIRA, boolean nonOperativi, long totaleImpostaCalcolato) {

                controllaSezII_TotaleImposta(totaleImpostaCalcolato);

                controllaSezII_CreditoImposta();

                // senza IK00000300000001 gli acconti sono ammessi solo nel primo modulo
                boolean monomodulo = !doc.esisteCampo("IK00000300000001");

                // Checks the advance payments of row 25 in every module: suspended advances in
                // column 1 may not exceed advances paid in column 2.
                int maxModulo = doc.dich.maxModuliDaQuadro(quadro);
                for (int i = 1; i < ( maxModulo + 1); i++) {

                        String mod = Util.formNum(8, i);

                        String codiceAccontiSospesi = quadro + "025001" + mod;
                        long accontiVersati = L(quadro + "025002" + mod);

                        if (L(codiceAccontiSospesi) > accontiVersati) {
                                DIA(d.getInf().CONFERMA, "4715", codiceAccontiSospesi,
                                                S(codiceAccontiSospesi),
                                                accontiVersati);
                        }

                        // When IK00000300000001 is absent, advances are allowed only in module 1,
                        // and any non-zero row 25 amount in a later module is reported with 1052.
                        if (monomodulo) {
                                if (i > 1) {

                                        if (L(codiceAccontiSospesi) != 0) {
                                                DIA(rc, "1052", codiceAccontiSospesi, "");
                                        }
                                        if (accontiVersati != 0) {
                                                DIA(rc, "1052", quadro + "026002" + mod, "");
                                        }

                                }
                        }

                }

                controllaSezII_eccedenza();

                controllaSezII_ImportoDebito_ImportoCredito();

        }

        /**
         * Row 28 column 3 is the sum of columns 1 and 2 in module 1 only. In assistance mode the
         * error points at column 1, so the focus lands on an input field rather than the computed
         * total.
         */
        private void controllaSezII_eccedenza () {

                String riga = Util.formNum(3, 28);
                String col1 = quadro + riga + "001" + "00000001";
                String col2 = quadro + riga + "002" + "00000001";
                String totale = quadro + riga + "003" + "00000001";
                long calcolato = L(col1) + L(col2);
                inserisciCampo(totale, calcolato);
                if (L(totale) != calcolato) {
                        String focus = totale;
                        if (isAssistenza()) {
                                focus = col1;
                        }
                        DIA(d.getInf().CONFERMA, "1018", focus, S(totale),
                                        calcolato);
                }
        }

        /**
         * A negative sum of net tax is stored as zero. For example, row totals of 300 and -350
         * give -50, and 0 is written to row 21.
         */
        private void controllaSezII_TotaleImposta (long totaleImpostaCalcolato) {
                String codiceTotaleImposta = quadro + "021001" + "00000001";

                if (totaleImpostaCalcolato < 0)
                	totaleImpostaCalcolato = 0;
                
                inserisciCampo(codiceTotaleImposta, totaleImpostaCalcolato);

                long totaleImposta = L(codiceTotaleImposta);
                if (totaleImposta != totaleImpostaCalcolato) {
                        DIA(d.getInf().CONFERMA, "1018", codiceTotaleImposta,
                                        S(codiceTotaleImposta),
                                        totaleImpostaCalcolato);
                }
        }

        /**
         * The balance is row 21 minus rows 22 (column 3), 23 and 25 (column 2) plus row 24, all in
         * module 1. For example, 1000 - 200 - 0 + 0 - 900 = -100 makes row 26 zero and row 27 a
         * credit of 100. A balance of exactly zero counts as credit, so both rows get zero.
         */
        private void controllaSezII_ImportoDebito_ImportoCredito () {

                long importo = L(quadro + "021001" + "00000001")
                                - L(quadro + "022003" + "00000001")
                                - L(quadro + "023001" + "00000001")
                                + L(quadro + "024001" + "00000001")
                                - L(quadro + "025002" + "00000001");

                boolean isDebito = importo > 0;
                String codice = quadro + "026001" + "00000001";
                long calcolato = isDebito ? importo : 0;
                inserisciCampo(codice, calcolato);
                if (L(codice) != calcolato) {
                        DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
                }

                codice = quadro + "027001" + "00000001";
                calcolato = isDebito ? 0 : -importo;
                inserisciCampo(codice, calcolato);
                if (L(codice) != calcolato) {
                        DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
                }

                // credito ed eccedenza devono coincidere con la somma delle righe 29, 30 e 31
                long creditoEccedenza = L(quadro + "027001" + "00000001") + L(quadro + "028003" + "00000001");
                // The credit plus the row 28 excess must be fully allocated across rows 29, 30 and
                // 31; any difference is a blocking error for the whole schedule.
                long rimborsoCompCons = L(quadro + "029001" + "00000001")
                                + L(quadro + "030001" + "00000001")
                                + L(quadro + "031001" + "00000001");

                if (creditoEccedenza != rimborsoCompCons) {
                        DIA(d.getInf().BLOCCANTE_NO_BP, "4681", quadro, "");
                }

        }

        /**
         * Row 22 column 3 is the sum of columns 1 and 2, then it must not exceed the row 21 total
         * stored just before. The total is read at the start, so row 21 has to be written first.
         */
        private void controllaSezII_CreditoImposta () {

                long totaleImposta = L(quadro + "021001" + "00000001");
                String riga = Util.formNum(3, 22);

                String col1 = quadro + riga + "001" + "00000001";
                String col2 = quadro + riga + "002" + "00000001";
                String creditoImposta = quadro + riga + "003" + "00000001";
                long calcolato = L(col1) + L(col2);
                inserisciCampo(creditoImposta, calcolato);
                if (L(creditoImposta) != calcolato) {
                        String focus = creditoImposta;
                        if (isAssistenza()) {
                                focus = col1;
                        }
                        DIA(d.getInf().CONFERMA, "1018", focus, S(creditoImposta),
                                        calcolato);
                }

                if (L(creditoImposta) > totaleImposta) {
                        DIA(d.getInf().CONFERMA, "4714", creditoImposta, S(creditoImposta),
                                        totaleImposta);
                }
        }

        /**
         * Covers row 31 against the companion schedules, row order within Section III, the column
         * 2 total against IK, and the official's tax code in row 41 of each module.
         */
        private void liquidaCongruenzaSezIII (int rc, int rcBloccante,
                        QuadroIRA quadroIRA, boolean nonOperativi) {
                int i;
                int j;

                int maxModulo = doc.dich.maxModuliDaQuadro(quadro);

                // se il rigo 31 è valorizzato non deve esistere nessuno dei quadri IQ, IP, IK
                String codice = quadro + "031001" + "00000001";
                // Row 31 may be filled only when none of IQ, IP or IK is present; otherwise 4683
                // is raised at the blocking severity.
                boolean presenzaQuadri = doc.esisteQuadro("IQ") || doc.esisteQuadro("IP")
                                || doc.esisteQuadro("IK");

                if (L(codice) != 0) {

                        if (presenzaQuadri) {
                                DIA(rcBloccante, "4683", codice, "");
                        }

                } else {

                        // When row 31 is empty, a non-zero B14 requires row 30 to be filled, else
                        // 4735 is reported.
                        if (I("B14") != 0) {

                                if (L(quadro + "030001" + "00000001") == 0) {

                                        DIA(rc, "4735", codice, "", "");

                                }

                        }

                }

                // Solo in assistenza: le righe della sezione III devono essere compilate consecutivamente

                if (d.getInf().ASSISTENZA && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {

                        // A row is reported with 4744 when it is present and the row above it is
                        // missing. Row 32 is treated as having a present predecessor, so it is
                        // never reported itself.
                        for (j = 1; j < (maxModulo + 1); j++) {

                                String modulo = Util.formNum(8, j);

                                boolean existsPrev = false;
                                boolean existCurrent = false;
                                for (i = SEZ_III_INIZIO; i <= SEZ_III_FINE; i++) {
                                        if (i == SEZ_III_INIZIO) {
                                                existsPrev = true;
                                        }

                                        // The presence check receives quadro, row and module, so
                                        // each module is checked on its own rows.
                                        existCurrent = doc.dich.esisteQuadroRigaModello(quadro + Util
                                                        .formNum(3, i) + modulo);

                                        if (existsPrev == false && existCurrent == true) {
                                                codice = quadro + Util.formNum(3, i) + "001"
                                                                + modulo;
                                                String quadroRiga = codice;
                                                try {
                                                        // The message shows the schedule and row number,
                                                        // e.g. "IR033001..." becomes "IR 33". If parsing
                                                        // fails the full code is shown instead.
                                                        quadroRiga = codice.substring(0, 2) + " "
                                                                        + Integer
                                                                                        .parseInt(codice
                                                                                                        .substring(
                                                                                                                        2,
                                                                                                                        5));
                                                } catch (Exception e) {
                                                }

                                                DIA(d.getInf().BLOCCANTE_NO_BP, "4744", codice,
                                                                quadroRiga, "");
                                        }

                                        existsPrev = existCurrent;
                                }
                        }
                }

                // Section III is allowed only alongside schedule IK; otherwise 4626 is raised once
                // for the schedule.
                if (!doc.esisteQuadro("IK") && doc.esisteSezione(quadro, SEZ_III_INIZIO, SEZ_III_FINE)) {
                        DIA(rc, "4626", quadro, ""); // sezione III compilata senza quadro IK
                }

                // Column 2 of every Section III row in every module adds into one total, which
                // must equal IK00500100000001.
                long calcolato = 0;

                // Condizioni sui totali
                for (j = 1; j < (maxModulo + 1); j++) {
                        String modulo = Util.formNum(8, j);
                        for (i = SEZ_III_INIZIO; i <= SEZ_III_FINE; i++) {
                                calcolato += L(quadro + Util.formNum(3, i) + "002" + modulo);
                        }
                }

                if (calcolato != L("IK00500100000001")) {
                        // Totale colonna 2 della sezione III Vs IK00500100000001
                        DIA(rc, "4671", "IR03200200000001", String.valueOf(calcolato), S(
                                        "IK00500100000001"));
                }

                // Controlli sul codice fiscale del funzionario dell' amministrazione
                // finanziaria.

                boolean assenzaFunzionari = !doc.esisteCampo("IK00000300000001");

                codice = quadro + "041001";

                String codiceCFFunzionario = "";
                boolean presenzaCFFunzionario = false, assenzaColonne = false;

                // Codici fiscali dei funzionari nei moduli IK successivi al primo

                Vector<String> funzionariIK = new Vector<String>();

                // Collects the non-blank official codes from the IK modules after the first; the
                // IK module 1 code is not included in the list.
                for (j = 2; j < (doc.dich.maxModuliDaQuadro("IK") + 1); j++) {
                        String moduloIK = Util.formNum(8, j);
                        String cfFunzionario = S("IK" + "000004" + moduloIK);
                        if (cfFunzionario.trim().length() != 0){
                                funzionariIK.addElement(cfFunzionario);
                        }
                }

                // Each IR module's row 41 code is judged by module number: when IK00000300000001
                // is absent any code is reported with 4672, module 1 must never carry one (4659),
                // and later modules follow the column rules below.
                for (i = 1; i < (maxModulo + 1); i++) {

                        String modulo = Util.formNum(8, i);
                        codiceCFFunzionario = codice + modulo;

                        presenzaCFFunzionario = doc.esisteCampo(codiceCFFunzionario);

                        if (assenzaFunzionari) {
                                if (presenzaCFFunzionario) {
                                        // Codice fiscale del funzionario dell' amministrazione
                                        // finanziaria non richiesto e presente
                                        DIA(rcBloccante, "4672", codiceCFFunzionario, "");
                                }
                        } else {
                                if (i != 1) { // moduli successivi al primo
                                        assenzaColonne = false;
                                        // Scans rows 32 to 40 for one that exists but has neither
                                        // column 2 nor column 13; the first match stops the scan
                                        // and makes the official's code mandatory (1016).
                                        for (j = 32; j < 41; j++) {
                                                String quadroRiga = quadro + Util.formNum(3, j);
                                                assenzaColonne = doc.dich
                                                                .esisteQuadroRigaModello(quadroRiga
                                                                                + modulo)
                                                                && !doc.esisteCampo(quadroRiga
                                                                                + "002" + modulo)
                                                                && !doc.esisteCampo(quadroRiga
                                                                                + "013" + modulo);
                                                if (assenzaColonne)
                                                        break;
                                        }

                                        if (assenzaColonne) {
                                                if (!presenzaCFFunzionario) {
                                                        // Codice fiscale del funzionario dell' amministrazione
                                                        // finanziaria mancante
                                                        DIA(rcBloccante, "1016", codiceCFFunzionario, "");
                                                }
                                        }

                                        // Se è presente, deve essere reperibile fra gli IK
                                        if (presenzaCFFunzionario && !funzionariIK.contains(S(codiceCFFunzionario))) {
                                                // A code given in a later module must equal one
                                                // collected from the IK modules, compared as the
                                                // stored strings.
                                                DIA(rcBloccante, "4623", codiceCFFunzionario, S(
                                                                codiceCFFunzionario));
                                        }
                                } else {
                                        if (presenzaCFFunzionario) {
                                                // Campo (C.F. del funzionario dell' amministrazione
                                                // finanziaria) non richiesto e compilato
                                                DIA(rcBloccante, "4659", codiceCFFunzionario, "");
                                        }
                                }
                        }
                }

        }

        /**
         * Clears the computed values before the component is liquidated again.
         */
        protected void preliquidaComponente () {
                ripulisciCalcolati();
        }

        protected void ripulisciCalcolati () {

                inserisciCampo("IR02100300000001", "0");
                inserisciCampo("IR02200300000001", "0");
                inserisciCampo("IR02600100000001", "0");
                inserisciCampo("IR02700100000001", "0");
                inserisciCampo("IR02800300000001", "0");

                int i;

                for (i = SEZ_I_INIZIO; i <= SEZ_I_FINE; i++) {
                        doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i),
                                        "005");
                        doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i),
                                        "008");
                }

                for (i = SEZ_III_INIZIO; i <= SEZ_III_FINE; i++) {
                        doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i),
                                        "011");
                        doc.dich.eliminaQuadroRigaColonna("IR", Util.formNum(3, i),
                                        "014");
                }

        }

}
