/*
 * Validates Quadro RF of the SC 2021 model against values recomputed from other fields of the same
 * quadro. liquidaComponente first runs the quadro's own calculations and the superclass checks.
 * Then, for each module up to getNumMaxMod(), it puts a recomputed value in the shared field
 * calcolato, points the shared field codiceCampo at the target field, and calls an equality,
 * not-above, not-below or absence check that carries a message code and a severity. Rows are
 * checked in the order RF118, RF119, RF120, RF121, RF122, RF140, and later formulas reuse earlier
 * fields such as RF118006 and RF119007. inizializzaVariabili runs between phases, and postLiquida
 * plus the superclass postliquida close the run.
 */
package it.zallavo.entrate.sco.modRedditiSC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2021.generale.QuadroRFGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RF - Modello SC 2021
 **/


public  class QuadroRF extends QuadroRFGenerale {


    /*    --- Costruttore ---    */
    public QuadroRF(Trace d, ContenutoDocumento c, String quadroDaLiquidare, boolean usaWarning) {
        super(d, c, quadroDaLiquidare, usaWarning);
        // The flag is passed to the superclass and then stored again here, so the field holds the
        // caller's value whatever the superclass constructor does before the liquida methods read
        // it.
        this.usaWarning    = usaWarning;

    }


    /*---------------------------- PRELIQUIDA --------------------------------*/


    @Override
    protected void preliquidaComponente() {

        super.preliquidaComponente();

    }



    /*---------------------------- LIQUIDA --------------------------------*/

    
    @Override
    protected void liquidaCalcolati() {

        super.liquidaCalcolati();
        // Calls inizializzaVariabili after the superclass calculations; liquidaComponente calls it
        // again after super.liquidaComponente, so each phase begins by reinitialising the shared
        // variables.
        inizializzaVariabili();

    }



    /**
     * Order matters: quadro-specific calculations run before the superclass checks, then the
     * per-module checks, then post-processing. Every check reads codiceCampo and calcolato, so
     * both must be set right before each check call.
     */
    @Override
    protected void liquidaComponente() {

        /* Calcolati specifici del quadro, poi controlli generali */
        liquidaCalcolati();
        super.liquidaComponente();

        inizializzaVariabili();

        /*
         *  Per ogni modello
         */
         String mod = null;
         // Modules are numbered from 1 to getNumMaxMod() inclusive; with a maximum of zero the
         // loop body never runs and only the post-processing happens.
         for (int m=1; m<=getNumMaxMod(); m++	) {
             // The module number formatted by Util.formNum(8, m) is appended to every 8-character
             // field code, so the same rules apply to each module's own copy of the fields.
             mod = Util.formNum(8,m);


            /* ---  RF118005 - Minimo tra (col.1 + col.2) e (col.3 + col.4) --- */
             codiceCampo = "RF118005" + mod;
             // Example: col.1=100, col.2=50, col.3=80, col.4=30 give sums 150 and 110, so 110 is
             // expected; RF118006 below takes the other side of the same comparison, 150 - 110 =
             // 40.
             calcolato = round (sePositivo(min ( (D("RF118001" + mod) + D("RF118002" + mod)) , (D("RF118003" + mod) + D("RF118004" + mod) ))));
             controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7147" , d.getInf().BLOCCANTE_NO_BP );


      	  /* ---  RF118006 - (col.1 + col.2) - (col.3 + col.4), se positivo --- */
             codiceCampo = "RF118006" + mod;
             calcolato = round(sePositivo(D("RF118001" + mod) + D("RF118002" + mod) - D("RF118003" + mod) - D("RF118004" + mod)));
             controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7148", d.getInf().BLOCCANTE_NO_BP );


			/*  ---  RF119001 - Deve essere assente --- */
             codiceCampo = "RF119001" + mod;
             // RF119 col.1-3 must be absent, although the RF119007 and RF120 formulas below still
             // include them in their sums.
             controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP );


 			/*  ---  RF119002 - Deve essere assente --- */
             codiceCampo = "RF119002" + mod;
             controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP  );


  			/*  ---  RF119003 - Deve essere assente --- */
             codiceCampo = "RF119003" + mod;
             controllaAssenzaEIns(false,codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP  );


             /* ---  RF119007 - Minimo tra la somma delle col.1-5 (+30% col.6) e RF118 col.6 --- */
             codiceCampo = "RF119007" + mod;
             // Only 30% of col.6 counts: col.1-5 summing to 100 with col.6=200 give 100 + 60 =
             // 160, and with RF118006=120 the expected value is 120. This call passes a trailing
             // true, unlike the RF118 checks.
             calcolato = round(sePositivo(min
                     (D("RF119001" + mod)+D("RF119002" + mod)+D("RF119003" + mod)+D("RF119004" + mod)+D("RF119005" + mod)+D("RF119006" + mod)*0.3  ,
                             D("RF118006" + mod))));
             controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "7149" , d.getInf().BLOCCANTE_NO_BP , true );


             /*
              * RF120001 - Non superiore alla somma delle col.4-7
              */
             codiceCampo = "RF120001" + mod;
             calcolato = round(sePositivo(D("RF120004" + mod)
                     + D("RF120005" + mod)
                     + D("RF120006" + mod)
                     + D("RF120007" + mod)));
             // Only this check in the file uses severity CONFERMA; every other check passes
             // BLOCCANTE_NO_BP.
             controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7150", d.getInf().CONFERMA);


             /*
              * RF120002 - Non superiore all'eccedenza di RF119 non utilizzata in RF119 col.7
              */
             codiceCampo = "RF120002" + mod;
             // The limit is the part of the same weighted sum that RF119 col.7 left unused:
             // continuing the example above, 160 - 120 = 40.
             calcolato = round(sePositivo(D("RF119001" + mod)
                     + D("RF119002" + mod)
                     + D("RF119003" + mod)
                     + D("RF119004" + mod)
                     + D("RF119005" + mod)
                     + D("RF119006" + mod)*0.3
                     - D("RF119007" + mod)));
             controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7151", d.getInf().BLOCCANTE_NO_BP);

			 /*
			  * RF120003 - Uguale se RF120 col.2 assente, altrimenti non superiore
			  */
             codiceCampo = "RF120003" + mod;
             // Both branches compute the same value, and only the kind of check and its message
             // code change: with RF120 col.2 absent the value must match exactly, otherwise it is
             // only an upper bound. The same pattern repeats for RF120004-RF120007.
             if( checkAssente(D("RF120002" + mod))) {
                 // Col.7 is charged first against the 30% share of col.6: col.6=100 and col.7=20
                 // leave 30 - 20 = 10 for this field.
                 calcolato = round(sePositivo(D("RF119006" + mod)*0.3 - D("RF119007" + mod)));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7152", d.getInf().BLOCCANTE_NO_BP, true);
             }
             else{
                 calcolato = round(sePositivo(D("RF119006" + mod)*0.3 - D("RF119007" + mod)));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7153", d.getInf().BLOCCANTE_NO_BP);
             }
			 /*
			  * RF120004 - Uguale se RF120 col.2 assente, altrimenti non superiore
			  */
             codiceCampo = "RF120004" + mod;
             if( checkAssente(D("RF120002" + mod))) {
                 // The part of col.7 not covered by 0.3 x col.6 and col.1 is charged against
                 // col.2: col.6=100, col.7=60 and col.1=20 leave 60 - 30 - 20 = 10, so col.2=40
                 // yields 30.
                 calcolato = round(sePositivo(D("RF119002" + mod) -  sePositivo ( D("RF119007" + mod)-D("RF119006" + mod)*0.3 - D("RF119001" + mod)
                 )));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7154", d.getInf().BLOCCANTE_NO_BP, true);
             }
             else{
                 calcolato = round(sePositivo(D("RF119002" + mod) -  sePositivo ( D("RF119007" + mod)-D("RF119006" + mod)*0.3 - D("RF119001" + mod)
                 )));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7155", d.getInf().BLOCCANTE_NO_BP);
             }

             /*
			  * RF120005 - Uguale se RF120 col.2 assente, altrimenti non superiore
			  */
             codiceCampo = "RF120005" + mod;
             if( checkAssente(D("RF120002" + mod))) {
                 // The same cascade goes one step further: the remainder of col.7 after 0.3 x
                 // col.6, col.1 and col.2 is taken from col.3.
                 calcolato = round(sePositivo(D("RF119003" + mod) -  sePositivo (D("RF119007" + mod)-D("RF119006" + mod)*0.3 -
                         D("RF119001" + mod) -
                         D("RF119002" + mod)
                 )));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7156", d.getInf().BLOCCANTE_NO_BP, true);
             }
             else{
                 calcolato = round(sePositivo(D("RF119003" + mod) -  sePositivo (D("RF119007" + mod)-D("RF119006" + mod)*0.3 -
                         D("RF119001" + mod) -
                         D("RF119002" + mod)
                 )));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7157", d.getInf().BLOCCANTE_NO_BP);
             }
			 /*
			  * RF120006 - Uguale se RF120 col.2 assente, altrimenti non superiore
			  */
             codiceCampo = "RF120006" + mod;
             if( checkAssente(D("RF120002" + mod))) {
                 // The cascade continues, deducting col.3 as well before the remainder is charged
                 // to col.4.
                 calcolato = round(sePositivo(D("RF119004" + mod) - sePositivo
                         (D("RF119007" + mod) - D("RF119006" + mod)*0.3 - D("RF119001" + mod) - D("RF119002" + mod) -
                                 D("RF119003" + mod)
                         )));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7158", d.getInf().BLOCCANTE_NO_BP, true);
             }
             else{
                 calcolato = round(sePositivo(D("RF119004" + mod) - sePositivo
                         (D("RF119007" + mod) - D("RF119006" + mod)*0.3 - D("RF119001" + mod) - D("RF119002" + mod) -
                                 D("RF119003" + mod)
                         )));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7159", d.getInf().BLOCCANTE_NO_BP);
             }
			 /*
			  * RF120007 - Uguale se RF120 col.2 assente, altrimenti non superiore
			  */
             codiceCampo = "RF120007" + mod;
             if( checkAssente(D("RF120002" + mod))) {
                 // Last step of the cascade: col.1-4 are all deducted before the remainder is
                 // charged to col.5.
                 calcolato = round(sePositivo(D("RF119005" + mod) - sePositivo
                         (D("RF119007" + mod) - D("RF119006" + mod)*0.3 - D("RF119001" + mod) - D("RF119002" + mod) -
                                 D("RF119003" + mod) - D("RF119004" + mod)
                         )));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7160", d.getInf().BLOCCANTE_NO_BP, true);
             }
             else {
                 calcolato = round(sePositivo(D("RF119005" + mod) - sePositivo
                         (D("RF119007" + mod) - D("RF119006" + mod)*0.3 - D("RF119001" + mod) - D("RF119002" + mod) -
                                 D("RF119003" + mod) - D("RF119004" + mod)
                         )));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7161", d.getInf().BLOCCANTE_NO_BP);
             }
             /*
              * RF121003 - RF118 col.6 - RF119 col.7, non inferiore a col.1 + col.2
              */
             codiceCampo = "RF121003" + mod;
             // RF121003 gets two checks: first it must equal RF118 col.6 minus RF119 col.7, then
             // it must be at least col.1 + col.2. codiceCampo is left unchanged for the second
             // check.
             calcolato = round(sePositivo(D("RF118006" + mod) - D("RF119007" + mod)));
             controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7162", d.getInf().BLOCCANTE_NO_BP);

             calcolato = round(sePositivo( D("RF121001" + mod)+D("RF121002" + mod) ));
             controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7163", d.getInf().BLOCCANTE_NO_BP);



             /*
             *   RF121006 - (RF118 col.3 + col.4) - (RF118 col.1 + col.2), se positivo
              */
             codiceCampo = "RF121006" + mod;
             // Mirror of RF118006: with col.1=100, col.2=50, col.3=80 and col.4=30 the expression
             // is 110 - 150 = -40, the opposite sign of RF118006's 40.
             calcolato = round(sePositivo
                     (D("RF118003" + mod) + D("RF118004" + mod) - D("RF118002" + mod) - D("RF118001" + mod)));
             controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7164", d.getInf().BLOCCANTE_NO_BP);

            /*
            *   RF121006 - Non inferiore a col.4 + col.5
            */

             calcolato = round(sePositivo( D("RF121004" + mod)+D("RF121005" + mod) ));
             // codiceCampo still holds RF121006 from the equality check above, which is why this
             // lower-bound check applies to the same field.
             controllaMaggioreUguale(false,codiceCampo, "NP", calcolato, "7165", d.getInf().BLOCCANTE_NO_BP);

             /*
              * RF122003 - Non superiore al minimo tra col.1 e col.2
              */
             codiceCampo = "RF122003" + mod;
             calcolato = round(sePositivo(min(D("RF122001" + mod), D("RF122002" + mod))));
             controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7166", d.getInf().BLOCCANTE_NO_BP);

             /*
              * RF122004 - col.1 - col.3: non superiore se B18 presente, altrimenti uguale
              */
             codiceCampo = "RF122004" + mod;
             // The branch depends on field B18, read with L and with no module suffix, so every
             // module takes the same branch; when B18 is present the value is only an upper bound.
             if (checkPresente(L("B18"))) {
                 calcolato = round(sePositivo(D("RF122001" + mod) - D("RF122003" + mod)));
                 controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7167", d.getInf().BLOCCANTE_NO_BP);
             }
             else {
                 calcolato = round(sePositivo(D("RF122001" + mod) - D("RF122003" + mod)));
                 controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7168", d.getInf().BLOCCANTE_NO_BP);
             }

             /*
              * RF140 - Se l'importo della coppia e' presente, l'anno non puo' essere anteriore al 2011
              */
             codiceCampo = "RF140001" + mod;
             // Each year in an odd column 1-15 is compared with 2011 only when the amount in the
             // following even column is present. All eight pairs share message code 7169 and use
             // check type DA instead of NP.
             if (checkPresente(D("RF140002" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140003" + mod;
             if (checkPresente(D("RF140004" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140005" + mod;
             if (checkPresente(D("RF140006" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140007" + mod;
             if (checkPresente(D("RF140008" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140009" + mod;
             if (checkPresente(D("RF140010" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140011" + mod;
             if (checkPresente(D("RF140012" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140013" + mod;
             if (checkPresente(D("RF140014" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RF140015" + mod;
             if (checkPresente(D("RF140016" + mod))) {
                 calcolato = 2011.0;
                 controllaMaggioreUguale(false, codiceCampo, "DA", calcolato, "7169", d.getInf().BLOCCANTE_NO_BP);
             }

        }
        // Both the local postLiquida() and the superclass postliquida() run once, after all modules.
        postLiquida();
        super.postliquida();
    }


    /**
     * Post liquida
     */
    protected void postLiquida() {

        inizializzaVariabili();
    }



    }
