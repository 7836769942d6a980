/*
 * Recomputes and cross-checks the IR section of a declaration. The constructor registers two
 * components, one for rows 1 to 21 and one for rows 32 to 40, each with its own table of regional
 * rates. liquidaComponente first runs the base liquidation, then picks one companion section among
 * IQ, IP, IC, IE and IK. liquidaCongruenza then checks IR against that section in a fixed
 * sequence: per-row regional tax, production totals, total tax, acconti, debit or credit balance,
 * the closing balance and the column-041 codes. Fields are addressed by codes made of section,
 * three-digit row, three-digit column and eight-digit module, and each mismatch is passed to DIA
 * with an error code and a severity. preliquidaComponente resets the fields that liquidaCongruenza
 * writes.
 */
package it.zallavo.entrate.sco.modIRA2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Declares no fields of its own; all state it uses is reached through the document, the section
 * code and the components added in the constructor.
 */
public class QuadroIR extends Quadro implements CostantiIRAP {

    /**
     * Maps region codes "01" to "21" to tables from agevolazione code to rate, with rates held as
     * strings that use a comma as decimal separator, such as "3,90". Each instance builds its own
     * tables in the constructor, so addAgevolazione on one instance leaves the others unchanged.
     */
    protected class AgevolazioniRegionali {
        
        /**
         * The outer key is the two-digit region code and the inner key the agevolazione code;
         * Hashtable rejects null keys, so a lookup with a null code throws instead of returning a
         * default.
         */
        protected Hashtable<String,Hashtable<String,String>> agevolazioni;
        
        /**
         * Returns true only when the region is present and has an entry for the code; an unknown
         * region or code gives false without throwing.
         */
        protected boolean esisteAgevolazione(String codiceRegione, String codiceAgevolazione) {
        
            Hashtable<String,String> hashRegione = agevolazioni.get(codiceRegione);
            if (hashRegione == null)
                return false;
            if (hashRegione.get(codiceAgevolazione) != null)
                return true;
            return false;
        }
    
        /**
         * Unlike the other lookups this one does not check the region: for an unknown code get
         * returns null and the keys() call throws a NullPointerException.
         */
        protected Enumeration<String> getAgevolazioniPerRegione(String codiceRegione) {
            
            return agevolazioni.get(codiceRegione).keys();
        }
    
    
        /**
         * Has two different empty answers: an unknown region gives "0", while a known region
         * without the code gives null, so callers must handle both.
         */
        protected String getAliquota(String codiceRegione, String codiceAgevolazione) {
        
            Hashtable<String,String> hashRegione = agevolazioni.get(codiceRegione);
            if (hashRegione == null)
                return "0";
            return hashRegione.get(codiceAgevolazione);
        }
        
        /**
         * The full table is built at construction, so every lookup can assume agevolazioni is set.
         */
        public AgevolazioniRegionali() {
        
            initAgevolazioni();
        }

        /**
         * Only adds to a region already in the table; an unknown region throws a
         * NullPointerException, as does a null valore. Following Hashtable.put, it returns the
         * rate previously stored for the code, or null when the code is new.
         */
        public String addAgevolazione(String codRegione, String codAgevolazione, String valore) {
        
            return agevolazioni.get(codRegione).put(codAgevolazione,valore);
        }
        
    
        //  aliquote delle agevolazioni per codice regione
        protected void initAgevolazioni() {
            
            // Each region gets a fresh inner table through hashRegione before being stored under
            // its code; reusing the variable is harmless because each block assigns a new
            // Hashtable before filling it.
            agevolazioni = new Hashtable<String,Hashtable<String,String>>();
            Hashtable<String,String> hashRegione;
        
            hashRegione = new Hashtable<String,String>();
        
            // For example getAliquota("01","OR") returns "4,82", while
            // esisteAgevolazione("01","E1") is false because region 01 has no E1 entry.
            hashRegione.put("OR", "4,82");
            hashRegione.put("A1", "3,90");
            hashRegione.put("A2", "3,90");
            hashRegione.put("A3", "3,90");
            hashRegione.put("A4", "3,90");
            hashRegione.put("A5", "3,90");
            hashRegione.put("IC", "5,12");
            hashRegione.put("IC1","4,20");
            hashRegione.put("BA", "5,57");
        
            hashRegione.put("AS", "6,82");
            hashRegione.put("AG", "2,90");
        
            hashRegione.put("AP", "8,50");

            agevolazioni.put("01",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("OR", "3,90");
            hashRegione.put("IC", "4,20");
            hashRegione.put("BA", "4,65");
        
            hashRegione.put("AS", "5,90");
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2", "2,98");
            hashRegione.put("AG", "1,90");
        
            hashRegione.put("AP", "8,50");

            agevolazioni.put("02",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("A1", "2,98");
            hashRegione.put("IC", "4,20");
            hashRegione.put("BA", "4,65");
        
            hashRegione.put("AS", "5,90");
            // E1, E2 and E3 carry "0", so getAliquota returns "0" for them exactly as it does for
            // an unknown region; only esisteAgevolazione tells the two cases apart.
            hashRegione.put("E1", "0");
            hashRegione.put("E2",  "0");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("E3", "0");

            agevolazioni.put("03",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("M1", "4,97");
            hashRegione.put("IC", "5,27");
            hashRegione.put("BA", "5,72");
        
            hashRegione.put("AS", "6,97");
        
            hashRegione.put("AG", "2,05");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("04",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("M1", "4,97");
            hashRegione.put("IC", "5,27");
            hashRegione.put("BA", "5,72");
        
            hashRegione.put("AS", "6,97");
        
            hashRegione.put("SM", "4,97");
            hashRegione.put("A1", "4,40");
            hashRegione.put("AG", "3,05");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("05",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("OR", "3,90");
            hashRegione.put("M1", "4,82");
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","5,12");
            hashRegione.put("BA", "5,57");
        
            hashRegione.put("AS", "6,82");
            hashRegione.put("A1", "3,21");
            hashRegione.put("A2","3,21");
            hashRegione.put("A3", "2,98");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("06",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            
            hashRegione.put("OR", "3,90");
        
            hashRegione.put("A1", "3,17");
            hashRegione.put("A2","2,98");
            hashRegione.put("A3", "2,98");
            hashRegione.put("A4", "2,98");
            hashRegione.put("A5", "2,98");
        
            hashRegione.put("A6", "2,98");
            hashRegione.put("E1","0");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("BA", "4,65");
        
            hashRegione.put("AS", "5,90");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("E2", "0");

            agevolazioni.put("07",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
            hashRegione.put("OR", "4,82");
            hashRegione.put("A1", "1,90");
            hashRegione.put("A2","4,36");
            hashRegione.put("A3","4,36");
            hashRegione.put("A4", "4,36");
        
            hashRegione.put("A5","3,90");
            hashRegione.put("A6","3,90");
            hashRegione.put("A7","4,36");
        
            hashRegione.put("N1", "4,82");
            hashRegione.put("M1","4,82");
        
            hashRegione.put("SM", "4,82");
            hashRegione.put("M2", "4,82");
        
            hashRegione.put("BA", "5,57");
        
            hashRegione.put("AS", "6,82");
            hashRegione.put("IC", "5,12");
            hashRegione.put("IC1","4,66");
            hashRegione.put("IC2","4,20");
        
            hashRegione.put("AP", "8,50");

            agevolazioni.put("08",hashRegione);
        
        
            hashRegione = new Hashtable<String,String>();
            hashRegione.put("OR", "3,90");
            hashRegione.put("A1", "3,00");
            hashRegione.put("A2", "2,98");
        
            hashRegione.put("A3", "2,98");
            hashRegione.put("M1", "4,82");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","5,12");
        
            hashRegione.put("BA", "5,57");
        
            hashRegione.put("AS", "6,82");
            hashRegione.put("AG", "1,90");
        
            hashRegione.put("AP", "8,50");
        
            hashRegione.put("A4", "7,50");

            agevolazioni.put("09",hashRegione);
        
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2", "2,98");
            hashRegione.put("E1", "0");
        
            hashRegione.put("CR", "");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,28");
            hashRegione.put("BA", "5,57");
            
            hashRegione.put("AS", "6,82");
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("E2", "0");

            agevolazioni.put("10",hashRegione);
        
        
            hashRegione = new Hashtable<String,String>();
        
            // Codes need not have two characters: this region uses SM1 to SM5 and dotted keys such
            // as A4.2.1, which lookups must match exactly. Rates may also have one decimal digit,
            // as with "2,5" and "1,5".
            hashRegione.put("M1", "4,73");
            hashRegione.put("SM1", "3,90");
            hashRegione.put("SM2", "3,90");
            hashRegione.put("SM3", "3,90");
            hashRegione.put("SM4", "3,90");
            hashRegione.put("SM5", "3,90");
            hashRegione.put("A1", "2,5");
            hashRegione.put("A2", "1,5");
            hashRegione.put("A3", "4,13");
            hashRegione.put("A4.1", "4,13");
            hashRegione.put("A4.2.1", "4,13");
            hashRegione.put("A4.2.2", "4,13");
            hashRegione.put("A4.2.3", "4,13");
            hashRegione.put("A4.2.4", "4,13");
            hashRegione.put("A5", "4,13");
        
            hashRegione.put("IC", "5,03");
            hashRegione.put("IC1","4,43");
            hashRegione.put("BA", "5,48");
        
            hashRegione.put("AS", "6,73");
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("11",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "4,97");
            hashRegione.put("A1", "4,05");
            hashRegione.put("A2", "4,05");
            hashRegione.put("A3", "4,05");
            hashRegione.put("A4", "4,05");
            hashRegione.put("A5", "4,05");
            hashRegione.put("E1", "0");
        
            hashRegione.put("IC", "5,27");
            hashRegione.put("IC1","4,35");
            hashRegione.put("BA", "5,72");
            hashRegione.put("BA1","4,80");
        
            hashRegione.put("AS", "6,97");
            hashRegione.put("AS1", "6,05");
        
            hashRegione.put("AG", "3,05");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("12",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
            hashRegione.put("A1", "1,90");
            hashRegione.put("A2","2,25");
            hashRegione.put("A3", "2,98");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,28");
            hashRegione.put("BA", "5,57");
            hashRegione.put("BA1","4,65");
            hashRegione.put("AS", "6,82");
            hashRegione.put("AS1","5,90");

            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("13",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("M1", "4,82");
        
            hashRegione.put("IC", "5,12");
            hashRegione.put("BA", "5,57");
        
            hashRegione.put("AS", "6,82");
        
            hashRegione.put("E1","0");
            hashRegione.put("E2", "0");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("14",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
            hashRegione.put("A1", "2,98");
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,28");
        
            hashRegione.put("BA", "4,65");
            hashRegione.put("BA1", "3,73");
            hashRegione.put("AS", "5,90");
            hashRegione.put("AS1","4,98");
        
            hashRegione.put("E1", "0");
            hashRegione.put("E2", "0");
        
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("15",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "4,82");
            hashRegione.put("M1", "4,82");
            hashRegione.put("A1", "2,98");
            hashRegione.put("E1", "0");
            hashRegione.put("E2", "0");
        
            hashRegione.put("E3", "0");
        
            hashRegione.put("IC", "5,12");
            hashRegione.put("IC1","3,28");
        
            hashRegione.put("BA", "5,57");
            hashRegione.put("BA1", "3,73");
        
            hashRegione.put("AS", "6,82");
            hashRegione.put("AS1", "4,98");

            hashRegione.put("AG", "2,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("16",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
        
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2","2,98");
            hashRegione.put("A3", "2,98");
            hashRegione.put("A4", "3,44");
            hashRegione.put("A5", "3,21");
            hashRegione.put("A6", "3,53");
            hashRegione.put("A7","3,44");
            hashRegione.put("A8", "2,98");
        
            hashRegione.put("E1", "0");
            hashRegione.put("M1", "4,82");
        
            hashRegione.put("BA", "5,57");
            hashRegione.put("AS", "6,82");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,28");
            hashRegione.put("IC2","3,74");
            hashRegione.put("IC3","3,51");
            hashRegione.put("IC4","3,83");
            hashRegione.put("IC5","5,12");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("A9","7,58");
        
            agevolazioni.put("17",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2","3,44");
            hashRegione.put("A3", "2,98");
        
            hashRegione.put("IC", "3,74");
            hashRegione.put("IC1","3,28");
            hashRegione.put("BA", "4,65");
            hashRegione.put("AS", "5,90");
        
            hashRegione.put("E1", "0");
            hashRegione.put("A4", "0,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("E2", "0");

            agevolazioni.put("18",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
        
            hashRegione.put("M1", "4,82");
        
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2", "2,98");
            hashRegione.put("A3", "2,98");
        
            hashRegione.put("E1", "0");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","5,12");
            hashRegione.put("BA", "5,57");
            hashRegione.put("BA1","4,65");
            hashRegione.put("AS", "6,82");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");

            agevolazioni.put("19",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("A1", "2,98");
            hashRegione.put("A2", "2,98");
            hashRegione.put("A3", "2,98");
            hashRegione.put("A4", "2,98");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,28");
            hashRegione.put("BA", "4,65");
            hashRegione.put("BA1","3,73");
            hashRegione.put("AS", "5,90");
            hashRegione.put("AS1","4,98");
        
            hashRegione.put("E1", "0");
            hashRegione.put("E2", "0");
        
            hashRegione.put("AG", "1,90");
            hashRegione.put("A5", "0,90");
        
            hashRegione.put("AP", "8,50");
            hashRegione.put("E3","0");

            agevolazioni.put("20",hashRegione);
        
            hashRegione = new Hashtable<String,String>();
        
            hashRegione.put("OR", "3,90");
        
            hashRegione.put("A1", "2,90");
            hashRegione.put("A2","2,90");
            hashRegione.put("A3", "2,90");
            hashRegione.put("A4", "3,35");
            hashRegione.put("A5", "2,35");
            hashRegione.put("A6", "2,90");
        
            hashRegione.put("E1", "0");
        
            hashRegione.put("BA", "5,57");
            hashRegione.put("AS", "6,82");
        
            hashRegione.put("IC", "4,20");
            hashRegione.put("IC1","3,20");

            hashRegione.put("AG", "1,90");
            hashRegione.put("AP", "8,50");
            hashRegione.put("A7","7,50");

            // Twenty-one regions, "01" to "21", are the only outer keys; any other code takes the
            // null-region paths of the lookup methods.
            agevolazioni.put("21",hashRegione);
        }
    }//  fine agevolazioni regionali
    
    /**
     * Passes "IR" as the section code to the base class, then registers the component for rows 1
     * to 21 and the component for rows 32 to 40. Each receives a new AgevolazioniRegionali, so the
     * two never share a rate table.
     */
    public QuadroIR(Trace d, ContenutoDocumento doc,String quadroDaLiquidare) {
        super(d, doc,"IR",quadroDaLiquidare);

        aggiungi(new RipartizioneRegionale(d,doc,quadro,1,21,new AgevolazioniRegionali()));
        aggiungi(new RipartizioneAttIstituzionale(d,doc,quadro,32,40,new AgevolazioniRegionali()));
    }
    
    @Override
    protected void liquidaComponente() {
        
        // The base liquidation runs before the companion section is chosen and the cross-checks
        // start.
        super.liquidaComponente();

        QuadroIRA quadroIRA    = null;
        // nonOperativi stays true unless IQ or IK is found, so IP, IC, IE and the case with no
        // companion at all take the path that also compares with the IS field.
        boolean   nonOperativi = true;

        // Only the first section found in the order IQ, IP, IC, IE, IK is used; if none exists,
        // quadroIRA stays null and every later expected value falls back to zero.
        if (doc.esisteQuadro("IQ")) {
            quadroIRA    = new QuadroIQ(d,doc,"IQ");
            nonOperativi = false;
        }
        else
            if (doc.esisteQuadro("IP")) {
                quadroIRA    = new QuadroIP(d,doc,"IP");
            }
            else
                if (doc.esisteQuadro("IC")) {
                    quadroIRA    = new QuadroIC(d,doc,"IC");
                }
                else
                    if (doc.esisteQuadro("IE")) {
                        quadroIRA    = new QuadroIE(d,doc,"IE");
                    }
                    else
                        if (doc.esisteQuadro("IK")) {
                            quadroIRA    = new QuadroIK(d,doc,"IK");
                            nonOperativi = false;
                        }

        // With ASSISTENZA set, every check uses the literal severity 4; otherwise CONFERMA is
        // passed, which liquidaCongruenza maps to BLOCCANTE_NO_BP for the checks that use
        // rcBloccante.
        liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, quadroIRA, nonOperativi);
    }
    
    /**
     * Runs all IR cross-checks in one pass and writes the derived totals. rc is the severity for
     * most diagnostics, while some checks always use CONFERMA or BLOCCANTE_NO_BP. Totals are kept
     * in long arithmetic and compared exactly, except the per-row regional tax, which allows a
     * difference of one unit.
     */
    protected void liquidaCongruenza(int rc,QuadroIRA quadroIRA, boolean nonOperativi) {
    
        int    maxModulo = doc.dich.maxModuliDaQuadro(quadro);
        // When the caller passed CONFERMA, checks reported with rcBloccante use BLOCCANTE_NO_BP
        // instead; any other rc, such as 4, is kept unchanged.
        int    rcBloccante = rc == d.getInf().CONFERMA ? d.getInf().BLOCCANTE_NO_BP : rc;
        String modulo = "";
        String riga   = "";
        String primoPositivo     = quadro + "      " + "00000001";
        String primoNegativo     = "";
        String primoGEIEPositivo = "";
        String primoGEIENegativo = "";
        String codProduzione     = "";
        String codQuotaGEIE      = "";
        long   produzione     = 0;
        long   quotaGEIE      = 0;
        long   totaleProdNetta          = 0;
        long   totaleGEIEPositivo       = 0;
        long   totaleProdItaliaNegativa = 0;
        long   totaleGEIENegativo       = 0;
        long   totaleImpostaCalcolato   = 0;

        // Codes join section, row, column and module, so row 5 column 002 of module 1 is
        // IR00500200000001. Modules run from 1 to maxModulo inclusive and rows from 1 to 21.
        for (int j = 1; j < maxModulo + 1; j++) {
            modulo = Util.formNum(8,j);
            for (int i = 1; i < 22; i++) {
                riga = Util.formNum(3,i);
                produzione = L(quadro + riga + "002" + modulo);
                quotaGEIE  = L(quadro + riga + "003" + modulo);

                String codiceImpostaNetta = quadro + riga + "008" + modulo;

                String codiceRegione = quadro + riga + "006" + modulo;
                // The row tax is recomputed unless the value in column 006 starts with CR and B34
                // holds 29; only when both conditions hold is the declared column 008 left as
                // written.
                if ((!S(codiceRegione).trim().startsWith("CR")) || (I("B34") != 29)){
                    // Column 005 is multiplied by column 007, divided by 100 and rounded to the
                    // nearest unit. With 100000 and a column 007 of 3.9 the result is 3900; with
                    // 12345 it is 481.455, rounded to 481.
                    long calcolato = Math.round(L(quadro + riga + "005" + modulo) * D(quadro + riga + "007" + modulo)/100);
                    inserisciCampo(codiceImpostaNetta,calcolato);
                    // Differences of one unit are tolerated, so rounding gaps between the declared
                    // and the computed tax do not raise 1018.
                    if (Math.abs(L(codiceImpostaNetta) - calcolato) > 1)
                        DIA(rc,"1018",codiceImpostaNetta,S(codiceImpostaNetta),calcolato);
                }
            
                // Column 008 of every row in 1 to 21 is summed, whether it was recomputed or not,
                // to form the total written to row 22 below.
                totaleImpostaCalcolato += L(codiceImpostaNetta);

                // Zero production adds to neither total. Positive and negative amounts are kept
                // apart because each is compared with a different value of the companion section.
                if (produzione > 0) {
                    totaleProdNetta += produzione;
                    if (primoPositivo.length() == 0)
                        primoPositivo = codProduzione;
                }
                else
                    if (produzione < 0) {
                        totaleProdItaliaNegativa += produzione;
                        if (primoNegativo.length() == 0)
                            primoNegativo = codProduzione;
                    }
        
                // GEIE amounts are split by sign in the same way, feeding the two GEIE checks
                // after the loop.
                if (quotaGEIE > 0) {
                    totaleGEIEPositivo += quotaGEIE;
                    if (primoGEIEPositivo.length() == 0)
                        primoGEIEPositivo = codQuotaGEIE;
                }
                else
                    if (quotaGEIE < 0) {
                        totaleGEIENegativo += quotaGEIE;
                        if (primoGEIENegativo.length() == 0)
                            primoGEIENegativo = codQuotaGEIE;
                    }
            }
        }

        //  check congruenza produzione netta (4696, 4669, 4699)
        String codErr = "4696";
        long prodNonOperativi = 0;
        long calcolato        = 0;
        // Without a companion section the expected net production stays 0; when the companion is
        // IK, the error code becomes 4669.
        if (quadroIRA != null) {
            calcolato = quadroIRA.evalProduzioneNetta();
            if (quadroIRA instanceof QuadroIK)
                codErr = "4669";
        }
    
        boolean prodNegativaAmmessa = true;

        // When nonOperativi is true, the IS value at row 19 column 003 sets a floor. If it exceeds
        // the companion value, it becomes the target and negative production is no longer
        // accepted. For example, 50000 from the companion and 80000 in IS make 80000 the target
        // and send any negative IR total to 4709.
        if (nonOperativi) {
            codErr           = "4699";
            prodNonOperativi = L("IS01900300000001");
            if (prodNonOperativi > calcolato) {
                calcolato           = prodNonOperativi;
                prodNegativaAmmessa = false;
            }
        }
        if (totaleProdNetta != calcolato)
            DIA(rc,codErr,primoPositivo,String.valueOf(totaleProdNetta),calcolato);

        //  check congruenza produzione negativa Italia
        calcolato = (quadroIRA == null)?0:quadroIRA.evalProduzioneNegativa();
        // The expected negative total comes from the companion section. 4694 applies to IC, 4670
        // to IK and 4684 otherwise, including when no companion exists and the expected value is
        // 0.
        if (prodNegativaAmmessa) {
            codErr = "4684";
            if (quadroIRA != null) {
                if (quadroIRA instanceof QuadroIC)
                    codErr = "4694";
                else
                    if (quadroIRA instanceof QuadroIK)
                        codErr = "4670";
            }
            if (totaleProdItaliaNegativa != calcolato)
                DIA(rc,codErr,primoNegativo,String.valueOf(totaleProdItaliaNegativa),calcolato);
        }
        else {
            // When negative production is not accepted, any nonzero negative sum is reported,
            // whatever the companion value.
            if (totaleProdItaliaNegativa != 0)
                DIA(rc,"4709",primoNegativo,"");
        }

        // check congruenza produzione positiva o nulla estera GEIE
        calcolato = (quadroIRA == null)?0:quadroIRA.evalProduzioneGEIE();
        // The GEIE checks run only when the companion reports a nonzero value, so a zero or
        // missing companion skips them even if IR rows carry GEIE amounts.
        if (calcolato != 0) {
            if (totaleGEIEPositivo != calcolato)
                DIA(rc,"4697",primoGEIEPositivo,String.valueOf(totaleGEIEPositivo),calcolato);
        }

        // check congruenza produzione negativa estera GEIE
        calcolato = (quadroIRA == null)?0:quadroIRA.evalProduzioneGEIENegativa();
        // Same rule for the negative GEIE amount: an expected value of zero skips the comparison.
        if (calcolato != 0) {
            if (totaleGEIENegativo != calcolato)
                DIA(rc,"4721",primoGEIENegativo,String.valueOf(totaleGEIENegativo),calcolato);
        }

        String codice = quadro + "022001" + "00000001";
        // A negative sum of row taxes is clamped to 0 before it is written to row 22 of module 1.
        if (totaleImpostaCalcolato < 0)
            totaleImpostaCalcolato = 0;
        inserisciCampo(codice,totaleImpostaCalcolato);
        long totaleImposta = L(codice);

        // This comparison always uses CONFERMA, whatever rc the caller passed.
        if (totaleImposta != totaleImpostaCalcolato)
            DIA(d.getInf().CONFERMA,"1018",codice,S(codice),totaleImpostaCalcolato);

        // monomodulo is true when IK has no module-1 field at column 003; in that case IR modules
        // after the first must carry no acconti.
        boolean monomodulo = !doc.esisteCampo("IK00000300000001");
        for (int i = 1; i < maxModulo + 1; i++) {
            String mod = Util.formNum(8,i);
            String codiceAccontiSospesi = quadro + "025001" + mod;
            long accontiVersati = L(quadro + "025002" + mod);
            // Each module is checked on its own: column 001 of row 25 (acconti sospesi) must not
            // exceed column 002 (acconti versati) of the same module.
            if (L(codiceAccontiSospesi) > accontiVersati)
                DIA(d.getInf().CONFERMA,"4715", codiceAccontiSospesi,S(codiceAccontiSospesi),accontiVersati);
            //  1052: acconti ammessi solo sul primo modulo
            if (monomodulo && i > 1) {
                if (L(codiceAccontiSospesi) != 0)
                    DIA(rc,"1052",codiceAccontiSospesi,"");
                if (accontiVersati != 0)
                    DIA(rc,"1052",quadro + "026002" + mod,"");
            }
        }

        // The balance uses module 1 only: total tax minus row 23, plus row 24, minus the acconti
        // versati of row 25. For example 10000 - 2000 + 500 - 3000 = 5500.
        long importo = totaleImposta - 
        L(quadro + "023001" + "00000001") + 
        L(quadro + "024001" + "00000001") - L(quadro + "025002" + "00000001");
        // A balance of exactly zero counts as credit, which writes 0 to both row 26 and row 27.
        boolean isDebito = importo > 0; 

        codice = quadro + "026001" + "00000001";
        // A positive balance goes to row 26, with 0 in row 27; a balance of -1200 instead writes 0
        // to row 26 and 1200 to row 27.
        calcolato = (isDebito)?importo:0;
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);

        // Row 27 is also the left side of the 4681 balance that follows: row 27 plus row 28 must
        // equal rows 29, 30 and 31 together, all on module 1, checked with BLOCCANTE_NO_BP.
        codice = quadro + "027001" + "00000001";
        calcolato = (isDebito)?0:-importo;
        inserisciCampo(codice, calcolato);
        if (L(codice) != calcolato)
            DIA(d.getInf().CONFERMA, "1018",codice, S(codice),calcolato);

        // 4681
        if (
            L(codice)
            + L(quadro + "028001" + "00000001") 
            !=
            L(quadro + "029001" + "00000001") 
            + L(quadro + "030001" + "00000001") 
            + L(quadro + "031001" + "00000001"))
            DIA(d.getInf().BLOCCANTE_NO_BP, "4681",quadro,"");

        codice = quadro + "031001" + "00000001";
        // Only IQ, IP and IK count here: a nonzero row 31 is reported as 4683 only when one of
        // them exists, while IC and IE do not block it, unlike in liquidaComponente.
        boolean presenzaQuadri = doc.esisteQuadro("IQ") || doc.esisteQuadro("IP") || doc.esisteQuadro("IK");

        // The else binds to the row-31 test, so 4735 is reported when row 31 is zero, B14 is
        // nonzero and row 30 is also zero.
        if (L(codice) != 0) {
            if (presenzaQuadri)
                DIA(rcBloccante, "4683",codice,"");
        }
        else
            if (I("B14") != 0)
                if (L(quadro + "030001" + "00000001") == 0)
                    DIA(rc, "4735",codice,"","");

        //  4626
        if (! doc.esisteQuadro("IK"))
            if (doc.esisteSezione(quadro,32,40))
                DIA(rc,"4626",quadro,"");

        //  4671
        calcolato = 0;
        // Column 002 of rows 32 to 40, summed over all IR modules, must equal IK row 5 column 001
        // of module 1; the error is reported on row 32 column 002 of module 1. Just above, 4626
        // flags rows 32 to 40 when IK is absent.
        for (int j = 1; j < maxModulo + 1; j++) {
            modulo = Util.formNum(8,j);
            for (int i = 32; i < 41; i++) {
                calcolato += L(quadro + Util.formNum(3,i) + "002" + modulo);
            }
        }
        if (calcolato != L("IK00500100000001"))
            DIA(rc, "4671", "IR03200200000001",String.valueOf(calcolato),S("IK00500100000001"));
        
        // Uses the same condition as monomodulo: without the IK module-1 field at column 003, no
        // column-041 code may appear on any IR module.
        boolean assenzaFunzionari = !doc.esisteCampo("IK00000300000001");
        codice = quadro + "041001";
        String codiceCFFunzionario = "";
        boolean presenzaCFFunzionario = false;
        boolean assenzaColonne = false;
        String modulo2;

        Vector<String> funzionariIK = new Vector<String>();
        // Collects the non-blank column-004 values of IK modules 2 onward, skipping module 1.
        // Values are stored untrimmed and Vector.contains compares with equals, so a match needs
        // identical spacing.
        for (int j = 2; j < doc.dich.maxModuliDaQuadro("IK") + 1; j++) {
            modulo = Util.formNum(8,j);
            String cfFunzionario = S("IK000004" + modulo);
            if (cfFunzionario.trim().length() != 0)
                funzionariIK.addElement(cfFunzionario);
        }

        // For each IR module, if the IK field is absent, every column-041 code present raises
        // 4672. Otherwise module 1 must carry no code (4659), and later modules are checked
        // against their row content and the IK list.
        for (int i = 1; i < maxModulo + 1; i++) {
            modulo                    = Util.formNum(8,i);
            codiceCFFunzionario       = codice + modulo;
            presenzaCFFunzionario     = doc.esisteCampo(codiceCFFunzionario);
        
            if (assenzaFunzionari) {
                if (presenzaCFFunzionario)
                    DIA(rcBloccante,"4672",codiceCFFunzionario,"");
            }
            else {
                if (i != 1) {
                    assenzaColonne = false;
                    // Looks for a row among 32 to 40 that exists in the layout for this module but
                    // has neither column 002 nor column 013; the loop stops at the first such row,
                    // leaving assenzaColonne true.
                    for (int j = 32; j < 41; j++) {
                        modulo2 = Util.formNum(3,j);
                        String quadroRiga = quadro + modulo2;
                        assenzaColonne = 
                            doc.dich.esisteQuadroRigaModello(quadroRiga + modulo) &&
                            !doc.esisteCampo(quadroRiga + "002" + modulo) &&
                            !doc.esisteCampo(quadroRiga + "013" + modulo);
                        if (assenzaColonne)
                            break;
                    }

                    // 1016 is raised when such a row exists and the module has no column-041 code.
                    if (assenzaColonne && (!presenzaCFFunzionario))
                        DIA(rcBloccante,"1016",codiceCFFunzionario,"");
                    // 4623 is raised when the code is present but matches none of the values
                    // collected from IK.
                    if (presenzaCFFunzionario && !funzionariIK.contains(S(codiceCFFunzionario))) {
                        DIA(rcBloccante,"4623",codiceCFFunzionario,S(codiceCFFunzionario));
                    }
                } else
                    if (presenzaCFFunzionario)
                        DIA(rcBloccante, "4659", codiceCFFunzionario,"");
            }
        }
    }

    @Override
    protected void preliquidaComponente() {
        
        // Delegates entirely to ripulisciCalcolati.
        ripulisciCalcolati();
    }

    /**
     * Writes "0" to rows 22, 26 and 27 of module 1, the three totals that liquidaCongruenza fills.
     * It also removes column 005 from rows 1 to 21 and columns 011 and 014 from rows 32 to 40.
     */
    protected void ripulisciCalcolati() {
        
        this.inserisciCampo("IR02200100000001","0");
        this.inserisciCampo("IR02600100000001","0");
        this.inserisciCampo("IR02700100000001","0");

        for (int i = 1; i < 22; i++) 
            doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3,i), "005");

        for (int i = 32; i < 41; i++) {
            doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3,i), "011");
            
            doc.dich.eliminaQuadroRigaColonna("IR",Util.formNum(3,i), "014");
        }
    }
}
