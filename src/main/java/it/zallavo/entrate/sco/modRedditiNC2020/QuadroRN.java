/*
 * Checks the RN section of a declaration document: for each RN field it derives an expected value
 * from fields of other sections (RA, RB, RC, RD, RE, RF, RG, RH, RL, RT, RS, RQ, RU, CE) and calls
 * a comparison check with a numeric message code and a severity taken from d.getInf(). The checks
 * are equality, upper bound, lower bound, range, presence and absence. Most fields are checked one
 * way when B17 is below 2 and another way when B17 equals 3. The inherited fields codiceCampo,
 * calcolato, A, B and T are scratch state that each block overwrites before its own check.
 * liquidaComponente runs the computed-field step, the superclass step, every RN check in the
 * document's order, and finally super.postliquida().
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRNGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RN
 */
public class QuadroRN extends QuadroRNGenerale {
    
    /**
     * 
     * @param pD traccia del documento
     * @param pContenutoDocumento contenuto del documento da liquidare
     * @param pQuadroDaLiquidare quadro da liquidare
     * @param pUsaWarning se i controlli sul rigo RS184 segnalano come warning
     */
    public QuadroRN(final Trace pD, final ContenutoDocumento pContenutoDocumento, final String pQuadroDaLiquidare, final boolean pUsaWarning) {
        // The warning flag goes to the superclass and is also kept in usaWarning. That field is
        // read only by the three RS18400500000001 checks further down, which pass it as the first
        // argument where every other check passes false.
        super(pD, pContenutoDocumento, pQuadroDaLiquidare, pUsaWarning);
        usaWarning = pUsaWarning;
    }

    @Override
    protected void preliquidaComponente() {
        // Adds nothing of its own: it runs the superclass pre-step unchanged.
        super.preliquidaComponente();
    }

    @Override
    protected void liquidaCalcolati() {
        // inizializzaVariabili runs after the superclass computed-field step, so this class's
        // scratch state is set up only once that step has finished.
        super.liquidaCalcolati();
        this.inizializzaVariabili();
    }

    @Override
    protected void liquidaComponente() {

        // This calls the override above, so inizializzaVariabili already runs once here before the
        // superclass component step.
        this.liquidaCalcolati();

        super.liquidaComponente();

        // Runs inizializzaVariabili a second time, after the superclass step, so the checks below
        // start from the state it sets up rather than from whatever super.liquidaComponente left
        // behind.
        this.inizializzaVariabili();

        // Each RN field normally gets two blocks. When B17 is below 2, the field must equal the
        // computed value, with severity BLOCCANTE_NO_BP. When B17 is exactly 3, the field must not
        // exceed the same value, with severity CONFERMA. For B17 equal to 2 neither block runs.
        // codiceCampo is set again before every block, even when it repeats the previous value.
        codiceCampo = "RN00100100000001";
        if (D("B17") < 2) {
            // Income 1 is the sum of RA052 columns 9 and 10 passed through sePositivo and round,
            // for example 1200 + 300 = 1500.
            calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));                             // SEZ I - Reddito n. 1
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6391",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00100100000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RA05200900000001") + D("RA05201000000001")));                              // Versione di modello non storicizzato: si verifica che non superi il calcolo 
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6392",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00200100000001";
        if (D("B17") < 2) {
            // Income 2 comes only from RB035 column 10, through the same sePositivo and round
            // chain as income 1.
            calcolato = round(sePositivo(D("RB03501000000001")));                                                    // SEZ I - Reddito n. 2
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6393",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00200100000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RB03501000000001")));                                                     // Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6394",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00300100000001";
        if (D("B17") < 2) {
            // Income 3 is read straight from RC010 column 1.
            calcolato = round(sePositivo(D("RC01000100000001")));                                                     // SEZ I - Reddito n. 3
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6395",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00300100000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RC01000100000001")));                                                      // Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6396",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00400100000001";
        if (D("B17") < 2) {
            // Income 4 is read straight from RD016 column 1.
            calcolato = round(sePositivo(D("RD01600100000001")));                                                    // SEZ I - Reddito n. 4
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6397",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00400100000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RD01600100000001")));                                                    // Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6398",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00500100000001"; 
        if (D("B17") < 2) {
            // Unlike the other incomes, this equality check does not pass RE023 through sePositivo
            // and uses the "NU" type instead of "NP", so a negative value is compared as it
            // stands. The B17 == 3 bound just below does apply sePositivo.
            calcolato = round(D("RE02300100000001"));                                                                 // SEZ I - Reddito n. 5
            controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,"6399",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00500100000001";
        if (D("B17") == 3) {
            calcolato = round(sePositivo(D("RE02300100000001")));                                                     // Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NU",calcolato,"6400",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00600100000001";
        // The first RF block checks the field's absence when section RF is missing. Otherwise it
        // runs only when B17 is absent, and the formula depends on isSoggettoOperativo. When B17
        // has a value, none of its branches apply and only the next block does.
        if (checkQuadroAssente("RF")) {                                                          // Reddito n. 6: QUADRO RF assente
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
        } else if (checkAssente(D("B17")) && isSoggettoOperativo()) {                                                   // Reddito n. 6: QUADRO RF presente e Soggetto operativo
            calcolato = round(sePositivo(max(D("RF06500100000001"),D("RS18400100000001"))));                       // Reddito n. 6: Reddito soggetto a ritenuta a titolo d'acconto o imposta sostitutiva
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6401",d.getInf().BLOCCANTE_NO_BP);   // (valore del rigo RF65, col. 4 o, se maggiore, valore del campo 1 del rigo RS184)
        } else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {                                                  // Reddito n. 6: QUADRO RF presente e Soggetto non operativo
            // For a non-operating entity, RS057 column 1 joins the max, so the field must match
            // the largest of RF065, RS057 and RS184 column 1. For example, values 500, 800 and 300
            // give 800.
            calcolato = round(sePositivo(max(D("RF06500100000001"),D("RS05700100000001"),                          // Reddito n. 6: Reddito soggetto a ritenuta a titolo d'acconto o imposta sostitutiva  
                D("RS18400100000001"))));                                                                           // (valore del rigo RF65, col. 4 o, se maggiore o in caso di assoggettamento ad aliquota, valore
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6402",d.getInf().BLOCCANTE_NO_BP);      //  del campo 1 del rigo RS057 o, se maggiore, valore del campo 1 del rigo RS184)
        }

        codiceCampo = "RN00600100000001";
        // The second RF block repeats the absence test with severity CONFERMA. With B17 == 3 it
        // bounds the field by the operating-entity formula. With B17 == 1 it reuses message code
        // 6401 as an equality check, also with CONFERMA. Other B17 values skip this block.
        if (checkQuadroAssente("RF")) {                                                            // Reddito n. 6: QUADRO RF assente
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().CONFERMA);
        } else if (D("B17") == 3) {                                                                          // Reddito n. 6: Versione di modello non storicizzato
            calcolato = round(sePositivo(max(D("RF06500100000001"),D("RS18400100000001"))));                      // Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6403",d.getInf().CONFERMA);
        } else if (D("B17") == 1) {
            calcolato = round(sePositivo(max(D("RF06500100000001"),D("RS18400100000001"))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6401",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00700100000001";                                                    
        // The RG blocks follow the same absent, operating and non-operating layout as RF. The
        // extra step is that RS184 column 2 takes part only when it is above zero.
        if (checkQuadroAssente("RG")) {                                                            // Reddito n. 7: QUADRO RG assente
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
        } else if (checkAssente(D("B17")) && isSoggettoOperativo()) {                                                   // Reddito n. 7: QUADRO RG presente e Soggetto operativo
            if (D("RS18400200000001")>0) {
                // When RS184 column 2 is positive, the larger of RG033 and that column is
                // expected. For example, RG033 = 400 and RS184 column 2 = 700 give 700. When the
                // column is zero or negative, the else branch below uses RG033 alone with message
                // code 6405.
                calcolato = round(sePositivo(max(D("RG03300100000001"),sePositivo(D("RS18400200000001"))))); // Reddito n. 7: Reddito soggetto a ritenuta a titolo d'acconto o        
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6404",d.getInf().BLOCCANTE_NO_BP);  //  imposta sostitutiva (valore del rigo RG33, col. 4 o, se maggiore, 
            } else {                                                                                           // valore del campo 2 del rigo RS184)
                calcolato = round(sePositivo(D("RG03300100000001")));
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6405",d.getInf().BLOCCANTE_NO_BP);
            }
        } else if (checkAssente(D("B17")) && !isSoggettoOperativo()) {                                                  // Reddito n. 7: QUADRO RG presente e Soggetto non operativo
            // For non-operating entities the RS184 column 2 test is not made. Instead that column,
            // after sePositivo, simply joins RG033 and RS057 column 1 in the max.
            calcolato = round(sePositivo(max(D("RG03300100000001"),D("RS05700100000001"),                          //  Reddito n. 7: Reddito soggetto a ritenuta a titolo d'acconto o        
                sePositivo(D("RS18400200000001")))));                                                              //  imposta sostitutiva (valore del rigo RG33, col. 4 o, se maggiore, 
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6406",d.getInf().BLOCCANTE_NO_BP);      //  valore del campo 1 del rigo RS057 o, se maggiore, valore del campo 2  
        }                                                                                                         // del rigo RS184

        codiceCampo = "RN00700100000001";
        // Second RG block: B17 == 3 gives upper bounds, coded 6407 or 6408 depending on the sign
        // of RS184 column 2. B17 == 1 repeats the codes 6404 and 6405 as CONFERMA equality checks.
        if (checkQuadroAssente("RG")) {                                                            // Reddito n. 7: QUADRO RG assente
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().CONFERMA);
        } else if (D("B17") == 3) {                                                                    // Reddito n. 7: Versione di modello non storicizzato
            if (D("RS18400200000001")>0) {
                calcolato = round(sePositivo(max(D("RG03300100000001"),sePositivo(D("RS18400200000001")))));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6407",d.getInf().CONFERMA);
            } else {                                                                                        // Versione di modello non storicizzato: si verifica che non superi il calcolo
                calcolato = round(sePositivo(D("RG03300100000001")));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6408",d.getInf().CONFERMA);
            }
        } else if (D("B17") == 1) {  
            if (D("RS18400200000001")>0) {
                calcolato = round(sePositivo(max(D("RG03300100000001"),sePositivo(D("RS18400200000001")))));
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6404",d.getInf().CONFERMA);
            } else {
                calcolato = round(sePositivo(D("RG03300100000001")));
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6405",d.getInf().CONFERMA);
            }
        }

        codiceCampo = "RN00800100000001";                                                                         // Reddito n. 8: Reddito soggetto a ritenuta a titolo d'acconto o        
        // Income 8 uses max(RH016, RS184 column 3) only when that column is positive. Otherwise it
        // falls back to RH016 alone with code 6410.
        if (D("B17") < 2 && D("RS18400300000001") > 0) {                                                           //  imposta sostitutiva (valore del rigo RH16, col. 4 o, se maggiore, 
            calcolato = round(sePositivo(max(D("RH01600100000001"),D("RS18400300000001"))));                  //  valore del campo 3 del rigo RS184 )
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6409",d.getInf().BLOCCANTE_NO_BP);
        } else if (D("B17") < 2) {                                                                                    // Reddito n. 8: campo 3 del rigo RS184 non positivo
            calcolato = round(sePositivo(D("RH01600100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6410",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00800100000001";
        if (D("B17") == 3 && D("RS18400300000001") > 0) {                                                           //  Reddito n. 8: Versione di modello non storicizzato 
            calcolato = round(sePositivo(max(D("RH01600100000001"),D("RS18400300000001"))));                   //  Versione di modello non storicizzato: si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6411",d.getInf().CONFERMA);
        } else if (D("B17") == 3) { 
            calcolato = round(sePositivo(D("RH01600100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6410",d.getInf().CONFERMA);
        }

        codiceCampo = "RN00900100000001"; 
        if (D("B17") < 2) {                                                                                       //  Reddito n. 9
            // Income 9 adds RL003 column 2 to the total that sum returns for the RL004002 key.
            calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6412",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN00900100000001";
        if (D("B17") == 3) {                                                                                      // Versione di modello non storicizzato 
            calcolato = round(sePositivo(D("RL00300200000001") + sum("RL004002")));                               //  Si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6413",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01000100000001"; 
        if (D("B17") < 2) {                                                                                       //  Reddito n. 10
            // Income 10 is read straight from RL021 column 1.
            calcolato = round(sePositivo(D("RL02100100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6414",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN01000100000001";
        if (D("B17") == 3) {                                                                                      //  Versione di modello non storicizzato 
            calcolato = round(sePositivo(D("RL02100100000001")));                                                 //  Si verifica che non superi il calcolo
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6415",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01100100000001"; 
        if (D("B17") < 2) {                                                                                        //  Reddito n. 11
            // Income 11 adds the sum for the RT066001 key to RT087 column 1.
            calcolato = round(sePositivo(sum("RT066001") + D("RT08700100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6416",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN01100100000001";
        if (D("B17") == 3) {                                                                                       //   Versione di modello non storicizzato: si verifica che non superi il calcolo
            calcolato = round(sePositivo(sum("RT066001") + D("RT08700100000001")));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6417",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01300100000001";                                                                          //  Crediti d'imposta
        // A is the larger of RS057 column 1 and the smaller of RF058 and RF063. Example: RS057 =
        // 100, RF058 = 300, RF063 = 200 give min 200 and A = 200. Then RG026 = 50 and RG031 = 400
        // give min 50, max(200, 50) = 200, and RH007 = 30 makes the expected credit 230. This
        // check is not gated on B17.
        A = max(D("RS05700100000001"), min(D("RF05800100000001"), sePositivo(D("RF06300100000001"))));
        calcolato = round(sePositivo(D("RH00700100000001") + 
            max(A,min(D("RG02600100000001"), sePositivo(D("RG03100100000001"))))));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6418",d.getInf().CONFERMA);

        codiceCampo = "RN01300200000001";                                                                          // Credito d'imposta: detrazioni di imposta e credito fotovoltaico
        // RN013 column 2 may not exceed column 3 read from the document. Column 3 gets its own
        // bound further down.
        calcolato = round(sePositivo(D("RN01300300000001")));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6419",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN01300200000001";   
        // A totals incomes 1 to 12 as read from the document, not the calcolato values just
        // computed. Income 12 is summed here but has no check in this method.
        A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001")
                    + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") 
                    + D("RN01100100000001") + D("RN01200100000001");
        // The bound is 20% of the positive income total, capped at 100000. Example: a total of
        // 600000 gives 120000, which the cap reduces to 100000. A total of 300000 gives 60000.
        calcolato = round(sePositivo(min(100000,sePositivo(A) * 0.20)));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6420",d.getInf().CONFERMA);

        codiceCampo = "RN01300300000001";                                                                          // Detrazioni su reddito 
        A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001")
                            + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") 
                            + D("RN01100100000001") + D("RN01200100000001");
        // Column 3 is capped at 10% of the same income total, and at most 70000. Example: 300000
        // gives 30000.
        calcolato = round(sePositivo(min(70000,sePositivo(A) * 0.10)));
        // This overload of controllaMinoreUguale also receives the difference between columns 3
        // and 2, so that difference takes part in the comparison against the cap.
        controllaMinoreUguale(false,codiceCampo,D("RN01300300000001") - D("RN01300200000001"),"NP",calcolato,"6421",
            d.getInf().CONFERMA);

        codiceCampo = "RN01300400000001";                                                                          // Detrazioni per particolari condizioni
        // A is the larger of the income total and RN013 column 1, minus RN013 column 3. It is the
        // room left for column 4.
        A = max(D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001")
                            + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") 
                            + D("RN01100100000001") + D("RN01200100000001"),D("RN01300100000001")) -  
                            D("RN01300300000001");  
        if (D("B17") < 2) {
            // When B17 is below 2, column 4 is limited both by the RS164 and RS165 amounts and by
            // A minus RS184 column 4. The B17 == 3 bound below omits the RS184 subtraction, so it
            // allows a larger value.
            calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") +  D("RS16500400000001"),
                sePositivo(A - D("RS18400400000001")))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6422",d.getInf().CONFERMA);
        }
           
        if (D("B17") == 3) {                                                                              // Versione di modello non storicizzato: si verifica che non superi il calcolo 
            calcolato = round(sePositivo(min(D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + 
                    D("RS16500400000001"),
                sePositivo(A))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6422",d.getInf().CONFERMA);
        }       

        codiceCampo = "RN01300500000001";    
        // Same base as for column 4, but column 4 is also subtracted, so column 5 can only use
        // what column 4 left.
        A = max(D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001")
                            + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") 
                            + D("RN01100100000001") + D("RN01200100000001"),
            D("RN01300100000001")) -  D("RN01300300000001") - D("RN01300400000001");
        if (D("B17") < 2) {                                                                                 // Detrazioni per redditi assoggettati a tassazioni separate 
            // Column 5 is the smallest of three values: the sum for the RS084004 key, the
            // remaining room A (less RS184 column 4 when B17 is below 2), and incomes 3, 4, 6 and
            // 7 plus RH014.
            calcolato = round(sePositivo(min(sum("RS084004"),
            sePositivo(A - D("RS18400400000001")),
            sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + 
                    D("RN00700100000001") + D("RH01400100000001")))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6423",d.getInf().CONFERMA);
        }

        if (D("B17") == 3) {                                                                               // Versione di modello non storicizzato: si verifica che non superi il calcolo 
            calcolato = round(sePositivo(min(sum("RS084004"),sePositivo(A),sePositivo(D("RN00300100000001") + D("RN00400100000001") + D("RN00600100000001") + 
                D("RN00700100000001") + D("RH01400100000001")))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6423",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01300600000001";
        A = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001")
                            + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001") + D("RN01000100000001") 
                            + D("RN01100100000001") + D("RN01200100000001");
        
        // Column 6 is the net base. Whether RN013 column 1 is absent or present decides whether
        // the plain income total is used or the larger of it and column 1. The result is not
        // passed through sePositivo, so a negative net is checked as it is, with type "NU".
        if (checkAssente(D("RN01300100000001"))) {                                                         // Detrazioni per particolari condizioni
            calcolato = round(A - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
            controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,"6424",d.getInf().BLOCCANTE_NO_BP);
        }

        if (checkPresente(D("RN01300100000001"))) {                                                        // Detrazioni per particolari condizioni
            B = max(D("RN01300100000001"),A);
            // Example: A = 1000, column 1 = 1500, columns 3 to 5 = 200, 100 and 50. Then B = 1500
            // and the expected value is 1500 - 350 = 1150.
            calcolato = round(B - D("RN01300300000001") - D("RN01300400000001") - D("RN01300500000001"));
            controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,"6424",d.getInf().BLOCCANTE_NO_BP);
        }       

        codiceCampo = "RN01400100000001";                                                                          // Altri crediti d'imposta immobili 
        // The RN014 credits are checked only when L("B12") is not 3. They are a lower bound: the
        // declared value must be at least the sum from RF066, RG034, RH018 and RL004.
        if (L("B12") != 3) {
            calcolato = round(sePositivo(D("RF06600100000001") + D("RG03400100000001") 
                + D("RH01800100000001") + sum("RL004003")));
            controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6425",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01400200000001";                                                                          // Credito d'imposta per affitto di terreni
        if (L("B12") != 3) {
            calcolato = round(sePositivo(D("RF06600700000001") + D("RG03400700000001") + D("RH02300100000001") 
                    + sum("RL004009")));
            controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6426",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01400300000001";
        // RN014 column 3 must equal the sum of columns 1 and 2 as declared.
        calcolato = round(sePositivo(D("RN01400100000001") + D("RN01400200000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6427",d.getInf().BLOCCANTE_NO_BP);
       
        codiceCampo = "RN01500100000001";
        // The first branch covers every B17 other than 3, including 2, unlike the "< 2" tests
        // elsewhere. Column 1 is the smaller of the positive net base plus the RN014 credits and
        // RS031 column 1.
        if (D("B17") != 3) {
            calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001")),
            D("RS03100100000001"))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6428",d.getInf().CONFERMA);
        } else if (D("B17") == 3) {                                                 //Versione di modello non storicizzato: si verifica che non superi il calcolo
            calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001")),
            D("RS03100100000001"))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6429",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01500200000001";                                                          //Altri crediti d'imposta non rimborsabili
        if (D("B17") != 3) {
            // Column 2 takes what is left after column 1 and RS184 column 4, and is capped by the
            // sum of RS290 columns 1 to 5.
            calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001") 
                - D("RN01500100000001") - D("RS18400400000001")),
                D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") +
                D("RS29000400000001") + D("RS29000500000001"))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6430",d.getInf().CONFERMA);
        } else if (D("B17") == 3) {                                                                       //Versione di modello non storicizzato: si verifica che non superi il calcolo 
            calcolato = round(sePositivo(min(sePositivo(D("RN01300600000001") + D("RN01400300000001") 
                    - D("RN01500100000001") - D("RS18400400000001")),
            D("RS29000100000001") + D("RS29000200000001") + D("RS29000300000001") +
            D("RS29000400000001") + D("RS29000500000001"))));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6431",d.getInf().CONFERMA);
        }       

        codiceCampo="RN01500300000001";                                                        // Totale crediti d'imposta
        // Column 3 must equal columns 1 and 2 as declared, so it depends on the two checks above
        // being satisfied.
        calcolato = round(sePositivo(D("RN01500100000001") + D("RN01500200000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6432",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN01600100000001";
        // When both RN013 column 1 and RN014 column 3 are present, part of the credits is held
        // back. PERDITE is the size of a negative income 5. A is how much that loss exceeds the
        // incomes net of column 1. Example: income 5 = -5000, REDDITI = 3000, column 1 = 1000 give
        // A = 5000 - 2000 = 3000. B then subtracts min(A, RN014 column 3).
        if (checkPresente(D("RN01300100000001")) &&                                                      // Eccedenza di detrazioni per particolari condizioni 
            checkPresente(D("RN01400300000001"))) {                                                      // Crediti d`imposta detraibili
            // Incomes 5, 7 and 8 go through sePositivo in this total, while the others are added
            // as read. A loss in income 5 is therefore kept out of REDDITI and counted only in
            // PERDITE.
            double REDDITI = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") +   
                            sePositivo(D("RN00500100000001")) + D("RN00600100000001") + sePositivo(D("RN00700100000001")) + 
                            sePositivo(D("RN00800100000001")) + D("RN00900100000001") + D("RN01000100000001") + 
                            D("RN01100100000001") +  // Reddito n. 11 
                            D("RN01200100000001");   // Reddito n. 12
            double PERDITE = abs(seNegativo(D("RN00500100000001")));                                              // Reddito n. 5
            A = sePositivo(PERDITE - (REDDITI - D("RN01300100000001")));
            B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001") - 
                        min(A, D("RN01400300000001")));
        } else {
            // Without both presences, B is just the net base plus credits minus the total credits
            // already used.
            B = sePositivo(D("RN01300600000001") + D("RN01400300000001") - D("RN01500300000001"));
        }
                 
        if (D("B17") < 2) {
            calcolato=round(
                sePositivo(D("RS17400400000001") + max(B,D("RS18400400000001"))));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6433",d.getInf().CONFERMA);
        }                                                                                                                   

        if (D("B17") == 3) {                                   //Versione di modello non storicizzato: si verifica che il valore sia compreso tra il valore minimo ed il valore massimo
            // When B17 equals 3 the field must lie between B and the same sum that the equality
            // check uses.
            controllaCampoCompresoTra(false,codiceCampo,"NP",d.getInf().CONFERMA,B,
                D("RS17400400000001") + max(B,D("RS18400400000001")));
        }
       
        codiceCampo = "RN01700100000001";                                                       // importo da assoggettare ad imposta sostitutiva
        // The absence check runs when RN016 is absent. The equality check below runs either way.
        if (checkAssente(D("RN01600100000001"))) {                                                 // eccedenza di detrazioni per particolari condizioni
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
            
        }
                    
        // RN017 and RN018 column 1 are each checked against RN016 minus the other. Together they
        // require the two to add up to RN016. Example: RN016 = 1000 and RN017 = 400 need RN018 =
        // 600. This check is controllaUguaglianza, not the EIns variant used for RN018.
        calcolato = round(sePositivo(D("RN01600100000001") - D("RN01800100000001")));
        controllaUguaglianza(false,codiceCampo,"NP",calcolato,"6434",d.getInf().BLOCCANTE_NO_BP);
                       
        codiceCampo = "RN01700200000001";                                                       // imposta sostitutiva 24%
        // A flat 24% of RN017 column 1. For example, 400 gives 96.
        calcolato = round(sePositivo(D("RN01700100000001") * 0.24));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6435",d.getInf().BLOCCANTE_NO_BP,true);
        
        codiceCampo = "RN01800100000001";
        if (checkAssente(D("RN01600100000001"))) {
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
        }
        
        calcolato = round(sePositivo(D("RN01600100000001") - D("RN01700100000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6436",d.getInf().BLOCCANTE_NO_BP);
                                                                                            
        codiceCampo = "RN01800200000001";                                                        // Eccedenza di detrazioni assoggettata a tassazione ordinaria: percentuale 
        if (checkPresente(D("RN01800100000001"))) {
            // When RN018 column 1 is present, its percentage in column 2 must be present too.
            controllaPresenza(false,codiceCampo,"PC",d.getInf().CONFERMA);
        }

        codiceCampo = "RN01800300000001";                                                        // Imposta sostitutiva su eccedenza di detrazione assoggettata a tassazione ordinaria
        // Column 2 is used as a percentage. Example: 600 at 24 gives 600 * 24 / 100 = 144.
        calcolato = round(sePositivo(D("RN01800100000001") * D("RN01800200000001") / 100));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6437",d.getInf().BLOCCANTE_NO_BP,true);

        codiceCampo = "RN01900100000001";
        // RN019 adds both substitute taxes to RS174 columns 2 and 5.
        calcolato = round(sePositivo(D("RN01700200000001") + D("RN01800300000001") + D("RS17400200000001") + D("RS17400500000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6438",d.getInf().CONFERMA);

        codiceCampo = "RN02000100000001";
        // RN020 column 1 may not exceed 30% of RN019. For example, 1000 allows at most 300.
        calcolato = round(sePositivo(D("RN01900100000001") * 0.30));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6439",d.getInf().CONFERMA);

        codiceCampo = "RN02000200000001";                                                        // Imposta estera
        // When RQ062 column 3 is absent, the field must equal RS129 column 8. When it is present,
        // it only must not exceed that value. RN020 column 3 below uses the same layout with
        // RS152.
        if (checkAssente(D("RQ06200300000001"))) {                                                              // Quota progressivo annuo 2
            calcolato = round(sePositivo(D("RS12900800000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6440",d.getInf().CONFERMA);
        } else {
            calcolato = round(sePositivo(D("RS12900800000001")));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6441",d.getInf().CONFERMA);
        }

        codiceCampo = "RN02000300000001";                                                        // Imposta sostitutiva a saldo e in un'unica soluzione (acconto)
        if (checkAssente(D("RQ06200300000001"))) {                                                              // Quota progressivo annuo 2
            calcolato = round(sePositivo(D("RS15200100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6442",d.getInf().CONFERMA);
        } else {
            calcolato = round(sePositivo(D("RS15200100000001")));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6443",d.getInf().CONFERMA);
        }

        // The RS184 column 5 field is checked here because it depends on RN019 and RN016.
        codiceCampo = "RS18400500000001";  
        if (checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001"))) {
            // The rate applied is the ratio of RN019 to RN016 when RN018 column 2 and RN016 are
            // both present, and 0.24 otherwise. Example: RN019 = 300 and RN016 = 1000 give 0.3, so
            // RS184 column 4 = 2000 expects 600.
            B = D("RN01900100000001") / D("RN01600100000001");
        } else {
            B = 0.24;
        }

        // These three checks are the only ones that pass usaWarning. B17 below 2 requires
        // equality, B17 == 3 an upper bound, and B17 == 2 the field's absence.
        if (D("B17") < 2) {                                                      // Detrazioni per particolari condizioni di rigo RS184
            calcolato = round(sePositivo(D("RS18400400000001") * B));
            controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6444",d.getInf().BLOCCANTE_NO_BP,true);
        }
                   
        if (D("B17") == 3) {                                                  // Versione di modello non storicizzato: si verifica che non superi il calcolo
            calcolato = round(sePositivo(D("RS18400400000001") * B));
            controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6444",d.getInf().BLOCCANTE_NO_BP);
        }

        if (D("B17") == 2) {
            controllaAssenzaEIns(usaWarning,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN02000400000001";
        // Column 4 is the smaller of two amounts. One is the RS171 and RS172 credits less RQ062
        // column 11. The other is the RN019 tax still left after columns 1 to 3, 19% of RS043
        // column 1 and RS184 column 5.
        calcolato = round(sePositivo(min(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") + 
                                        D("RS17200400000001") - D("RQ06201100000001"),
                                sePositivo(D("RN01900100000001") - D("RN02000100000001") - D("RN02000200000001") -
                                            D("RN02000300000001") - 
                                            0.19 * D("RS04300100000001") - D("RS18400500000001")))));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6445",d.getInf().CONFERMA,true);
                               
        codiceCampo = "RN02000500000001";
        // RQ062 columns 11 and 13 are compared with ==. When they match, column 5 must equal RS422
        // column 1. Otherwise it only must not exceed it.
        if (D("RQ06201100000001") == D("RQ06201300000001")) {
            calcolato = round(sePositivo(D("RS42200100000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6446",d.getInf().CONFERMA);
        } else {
            calcolato = round(sePositivo(D("RS42200100000001")));
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6447",d.getInf().CONFERMA);
        }
                    
        codiceCampo = "RN02000600000001";
        // A is the tax left after RS184 column 5. B totals columns 1 to 5, 19% of RS043 and RS440
        // column 2.
        A = sePositivo(D("RN01900100000001") - D("RS18400500000001"));
        B = D("RN02000100000001") + D("RN02000200000001") + D("RN02000300000001") +
            D("RN02000400000001") + D("RN02000500000001") + 0.19 * D("RS04300100000001") +
                                        D("RS44000200000001");
        // The range check runs only when A exceeds B. Otherwise column 6 must equal A.
        if (A > B) {
            controllaCampoCompresoTra(false,codiceCampo,"NP",d.getInf().CONFERMA,A,B);
        } else {
            calcolato = round(sePositivo(A));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6448",d.getInf().CONFERMA);
        }       

        codiceCampo = "RN02100100000001";
        // RN021 is RN019 minus the declared RN020 column 6.
        calcolato = round(sePositivo(D("RN01900100000001") - D("RN02000600000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6449",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN02300100000001";
        calcolato = round(sePositivo(D("RN01400100000001")));
        // RN023 may not exceed RN014 column 1.
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6450",d.getInf().CONFERMA);

        // Controlli su ENTE
        // RN02400100000001 = RL004: Col.4 + RF066: Col.2 + RG034: Col.2 + RH019: Col.1 + CE026: Col.1 + RS058: Col.8+9 + RS059: Col.8+9

        codiceCampo = "RN02400100000001";
        if (D("B17") < 2) {                                                
            // With B17 below 2, both columns 8 and 9 of every RS058 and RS059 entry count toward
            // the expected value. With B17 == 3 the same sum becomes an upper bound.
            calcolato = round(sePositivo(sum("RL004004") +   
                D("RF06600200000001") + D("RG03400200000001") + D("RH01900100000001") +       // ENTE 
                D("CE02600100000001") + sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009"))); 
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6451",d.getInf().CONFERMA);
            
        }

        if (D("B17") == 3) {                                                  // Versione di modello non storicizzato: si verifica che non superi il calcolo
            calcolato = round(sePositivo(sum("RL004004") +
            D("RF06600200000001") + D("RG03400200000001") + D("RH01900100000001") +       // ENTE 
            D("CE02600100000001") + sum("RS058008") + sum("RS058009") + sum("RS059008") + sum("RS059009"))); 
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6452",d.getInf().CONFERMA);   
        }

        codiceCampo = "RN02500100000001";
        // A is the net tax RN021 minus RS184 column 5. It caps RN025 column 1 together with the
        // RS067006 sum.
        A = sePositivo(D("RN02100100000001") - D("RS18400500000001"));

        // tolleranza di 1 euro per ogni campo presente
        T = getTolleranza1EuroPerOgniCampoPresente("RS067006");

        calcolato = round(sePositivo(min(sum("RS067006"), A)));

        // The difference allowed comes from T, which the tolerance helper derives from how many
        // RS067006 fields are present.
        controllaUguaglianzaConToll(false,codiceCampo,"NP",calcolato,T,"6453",d.getInf().BLOCCANTE_NO_BP);
               
        codiceCampo = "RN02500100000001";
        // A fixed ceiling: RN025 column 1 may not exceed 16000, whatever the other fields hold.
        calcolato = 16000;
   
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6454",d.getInf().CONFERMA);

        codiceCampo = "RN02500200000001";
        // Columns 2 to 5 are filled in order, and each is capped by the tax still left after the
        // columns before it, RN025 column 6 and RS184 column 5. Changing the order of these blocks
        // would change the caps. In "* 1/3" the multiply runs before the divide, so 300 * 1 / 3
        // gives 100.
        calcolato = round(sePositivo(min(
                            D("RS25100100000001") + 
                            (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001")) * 1/3,
                            sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - 
                                    D("RN02400100000001") - D("RN02500100000001") - D("RN02500600000001") - 
                                    D("RS18400500000001")))));                          
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6455",d.getInf().BLOCCANTE_NO_BP,true);
         
        codiceCampo = "RN02500300000001";
        calcolato = round(sePositivo(min(
                    D("RS25200100000001") + (D("RS25200200000001") + D("RS25200300000001")) * 1/3,
                        sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - 
                            D("RN02400100000001") - D("RN02500100000001") - D("RN02500200000001") - 
                            D("RN02500600000001") - D("RS18400500000001")))));

        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6456",d.getInf().BLOCCANTE_NO_BP,true);
       
        codiceCampo = "RN02500400000001";
        calcolato = round(sePositivo(min(
                        D("RS25300100000001") + (D("RS25300200000001") + D("RS25300300000001")) * 1/3,
                        sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - 
                            D("RN02400100000001") - D("RN02500100000001") - D("RN02500200000001") -
                            D("RN02500300000001") - D("RN02500600000001") - D("RS18400500000001")))));

        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6457",d.getInf().BLOCCANTE_NO_BP,true);

        codiceCampo = "RN02500500000001";
        // Column 5 counts only a third of RS254 column 1, for example 900 gives 300. Its cap
        // subtracts columns 1 to 4 and column 6.
        calcolato = round(sePositivo(min(
                D("RS25400100000001") * 1/3,
                sePositivo(D("RN02100100000001") + D("RN02200100000001") - D("RN02300100000001") - 
                    D("RN02400100000001") - D("RN02500100000001") - D("RN02500200000001") -
                    D("RN02500300000001") - D("RN02500400000001") - D("RN02500600000001") - 
                    D("RS18400500000001")))));

        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6458",d.getInf().BLOCCANTE_NO_BP,true);

        codiceCampo = "RN02500700000001";
        // Column 7 totals columns 1 to 6. Column 6 is never computed here; it is taken as
        // declared.
        calcolato = round(sePositivo(
                D("RN02500100000001") + D("RN02500200000001") + D("RN02500300000001") + D("RN02500400000001") +
                D("RN02500500000001") + D("RN02500600000001")));

        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6459",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN02600100000001";
        // RN026 column 1 may not exceed column 3.
        calcolato = round(sePositivo(D("RN02600300000001")));

        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6460",d.getInf().CONFERMA);

        codiceCampo = "RN02600200000001";

        // When RN034 column 3 is present, RN026 column 2 must be absent. Otherwise column 2 is
        // bounded by column 3, reusing code 6460 with the stricter severity.
        if (checkPresente(D("RN03400300000001"))) {
            controllaAssenza(false,codiceCampo,"NP",d.getInf().BLOCCANTE_NO_BP);
        } else {
            calcolato = round(sePositivo(D("RN02600300000001"))); 
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6460",d.getInf().BLOCCANTE_NO_BP); 
        }

        codiceCampo = "RN02600300000001";

        if (D("B17") < 2) {                                                  
            // With B17 below 2, column 3 must be at least this sum, which includes RN026 column 1
            // itself. For other B17 values column 3 is not checked.
            calcolato = round(sePositivo(D("RE02400100000001") +
                D("RH01700100000001") + D("RL00300300000001") +
                D("RL02200100000001") + sum("RL004005") + D("RN02600100000001") +
                D("RT10400100000001") + D("RF06600300000001") + D("RG03400300000001") +
                sum("RS013002")));          
            controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6461",d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RN02700100000001";
        // RN027 adds RN023, RN024, the RN025 total and RN026 column 3, then subtracts RN026 column
        // 2.
        calcolato = round(sePositivo(D("RN02300100000001") + D("RN02400100000001") +
            D("RN02500700000001") + D("RN02600300000001") - D("RN02600200000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6462",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN02800100000001";
        // RN028 is the gross tax plus RN022 minus RN027. It is not passed through sePositivo, so a
        // negative difference is expected with type "NU".
        calcolato = round(D("RN02100100000001") + D("RN02200100000001") - D("RN02700100000001"));
        controllaUguaglianzaEIns(false,codiceCampo,"NU",calcolato,"6463",d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RN02900100000001";
        // The bound on RN029 applies only when RN028 is positive. The equality check below runs on
        // the same field in every case.
        if (D("RN02800100000001") > 0) {  
            calcolato = round(sePositivo(D("RN02800100000001") - D("RS18400500000001")));   
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6464",d.getInf().CONFERMA);
        }

        // RN029 must equal the RU007 column 4 and 5 sums plus RU404 columns 4 and 5, less RQ062
        // column 16.
        calcolato = round(sePositivo(sum("RU007004")  +  sum("RU007005") + 
                            D("RU40400400000001") + D("RU40400500000001") - D("RQ06201600000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6465",d.getInf().CONFERMA); 

        codiceCampo = "RN03200100000001";
        // RN032 may not exceed RN030 minus RN031.
        calcolato = round(sePositivo(D("RN03000100000001") - D("RN03100100000001")));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6466",d.getInf().CONFERMA);

        codiceCampo = "RN03300400000001";  
        // Column 4 is expected only when the sum for the RS060002 key is exactly 1. Otherwise it
        // must be absent.
        if (sum("RS060002") == 1) {                                                                     // ENTE
            calcolato = round(sePositivo(sum("RS060004")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6467",d.getInf().CONFERMA);
        } else {
            controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().CONFERMA);
        }
                  
        codiceCampo = "RN03300600000001";
        // RN033 column 6 adds columns 1, 2, 3 and 5 and subtracts column 4. For example, 100 + 50
        // + 20 - 30 + 10 = 150.
        calcolato = round(sePositivo(D("RN03300100000001") +
            D("RN03300200000001") + D("RN03300300000001") -
            D("RN03300400000001") + D("RN03300500000001")));
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6468",d.getInf().BLOCCANTE_NO_BP);

        // The post-step runs only after every RN check above has been issued.
        super.postliquida();

    }
}
