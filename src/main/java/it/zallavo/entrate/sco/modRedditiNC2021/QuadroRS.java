/*
 * Runs the field checks for the RS section of a return, with liquidaComponente as the entry point.
 * It first lets the parent class QuadroRSGenerale compute its values and run its own checks. It
 * then works through the rows in ascending order, from RS010 to RS491. Before each check it sets
 * the inherited codiceCampo to a 16-character key, made of row, column and an eight-digit module
 * number, and where a figure is compared it also sets the inherited calcolato. It then calls an
 * inherited controlla method with a format tag, a message code and a level constant from
 * d.getInf(). Rows that repeat per module are handled in loops bounded by getNumMaxMod, and totals
 * such as RS129, RS164 and RS462 are computed after the loops that check their parts. The run
 * closes with postLiquida and then the parent's postliquida.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2021.generale.QuadroRSGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * The working fields this class uses are declared nowhere here and are inherited: codiceCampo,
 * calcolato, SOGLIA, riga, rigaI, usaWarning and d. Besides the constructor, the class overrides
 * three hook methods and adds postLiquida. All the section-specific rules sit in
 * liquidaComponente.
 */
public class QuadroRS extends QuadroRSGenerale {

    /**
     * All four arguments are passed unchanged to the QuadroRSGenerale constructor.
     * quadroDaLiquidare is only forwarded and is not read anywhere else in this class.
     */
    public QuadroRS(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        // The field is set from the argument here because the checks below that pass usaWarning
        // read this field, not the constructor parameter.
        this.usaWarning=usaWarning;
    }

    // esegue la preliquida del quadro
    @Override
    protected void preliquidaComponente() {
        // The override adds no step after the parent's, so preliquidation of this section is
        // exactly what QuadroRSGenerale does.
        super.preliquidaComponente(); // non rimuovere


    }

    /**
     * Runs the parent's computed-value step and then calls inizializzaVariabili. liquidaComponente
     * calls this method first and then calls inizializzaVariabili again after the parent's checks.
     */
    @Override
    protected void liquidaCalcolati() {
        super.liquidaCalcolati(); // non rimuovere

        inizializzaVariabili();
    }

    /**
     * Sets the order that everything else depends on. It recomputes the calculated values, runs
     * the parent's checks, clears the working variables and then runs the RS rules from top to
     * bottom. Later rules read figures that earlier rules compute with controllaUguaglianzaEIns,
     * such as the column 8 values summed into RS129, column 5 of RS160 to RS162 summed into RS164,
     * and column 8 of RS184 used by column 9. Moving a block above the block that feeds it would
     * make the later rule work on figures that have not yet been checked.
     */
    @Override
    protected void liquidaComponente() {

        // Calculated values are brought up to date before the parent's own checks run, so those
        // checks and the ones below see the same figures.
        liquidaCalcolati();
        super.liquidaComponente(); // non rimuovere

        // Shared working variables such as calcolato and codiceCampo are reset here, so nothing
        // set in liquidaCalcolati or in the parent leaks into the first check below.
        inizializzaVariabili();
         // Every check reports against the current codiceCampo, so it must be reassigned before
         // each check. A check placed before its codiceCampo line would be reported on the
         // previous field.
         codiceCampo = "RS01000200000001";
         // Column 1 of RS010 supplies the value for the column 2 check with code 6522, and RS011
         // follows the same pattern with code 6523. Both pass false as the first argument, unlike
         // the RS168, RS184, RS290, RS291, RS293 and RS470 checks further down, which pass
         // usaWarning.
         calcolato = round(sePositivo(D("RS01000100000001")));
         controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6522", d.getInf().BLOCCANTE_NO_BP);

         codiceCampo = "RS01100200000001";
         calcolato = round(sePositivo(D("RS01100100000001")));
         controllaMaggioreUguale(false,codiceCampo,"NP",calcolato,"6523", d.getInf().BLOCCANTE_NO_BP);

         String mod = null;
         // Every per-module loop in this method runs m from 1 to getNumMaxMod. If that bound is
         // zero or less, the body never runs and no module of the row is checked. For RS013,
         // column 1 is required with the CN format only for the modules where
         // isPresenteDatoNelRigo reports data in the row.
         for(int m=1;m<=getNumMaxMod(); m++){
            // mod is the module number padded to 8 digits. Row code, column code and mod together
            // form the field key; for m=1 this gives the "00000001" suffix used by the
            // single-module keys.
            mod = Util.formNum(8,m);
            codiceCampo = "RS013001" + mod;
            if(isPresenteDatoNelRigo("RS013",mod)){
                controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
           }
         }

         // Rows 14 and 15 are paired two ways: column 1 with column 2, and column 3 with column 4.
         // Filling either field of a pair requires the other, and a missing one is only a
         // confirmation warning.
         for(rigaI=14;rigaI<=15;rigaI++){
             // rigaI and riga are inherited fields, not loop locals, so after the loop they keep
             // the last row handled. The value from getRiga goes between "RS" and the column code.
             // The later loops for rows 122 to 123, 160 to 162 and 180 to 183 reuse the same two
             // fields.
             riga = getRiga(rigaI);

             // The keys in this loop use the fixed suffix 00000001 rather than a module number.
             // Only the first module of rows 14 and 15 is examined, whatever getNumMaxMod returns.
             codiceCampo = "RS"+ riga +"001" + "00000001";
             if(checkPresente(D("RS"+ riga + "002" + "00000001") )) {
               controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
             }

             codiceCampo = "RS"+ riga +"002" + "00000001";
             if(checkPresente(D("RS"+ riga + "001" + "00000001") )) {
               controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
             }

             codiceCampo = "RS"+ riga +"003" + "00000001";
             if(checkPresente(D("RS"+ riga + "004" + "00000001") )) {
               controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
             }

             codiceCampo = "RS"+ riga +"004" + "00000001";
             if(checkPresente(D("RS"+ riga + "003" + "00000001") )) {
               controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
             }

         }

         // These pairs repeat the row-15 checks from the loop above with literal keys, so row 15
         // is checked twice.
         codiceCampo = "RS01500100000001";
         if(checkPresente(D("RS01500200000001"))){
             controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
         }

         codiceCampo = "RS01500200000001";
         if(checkPresente(D("RS01500100000001"))){
             controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
         }

         codiceCampo = "RS01500300000001";
         if(checkPresente(D("RS01500400000001"))){
             controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
         }

         codiceCampo = "RS01500400000001";
         if(checkPresente(D("RS01500300000001"))){
             controllaPresenza(false,codiceCampo,"NP", d.getInf().CONFERMA);
         }

         codiceCampo = "RS01600200000001";
         // The check is skipped when column 1 is zero or negative, so column 2 is then left
         // unbounded.
         if(D("RS01600100000001")>0d){
             // Inside this guard column 1 is already above zero. The value passed with code 6524
             // is therefore column 1 after rounding, so column 1 = 7000 gives 7000 for column 2.
             calcolato = round(sePositivo(D("RS01600100000001")));
             controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6524", d.getInf().BLOCCANTE_NO_BP);
         }

         // Each module is compared only with the same module of the reference row. For example,
         // module 3 of RS018 is measured against module 3 of RS017, never against a total. RS020
         // is checked in column 1 only, while RS018 is checked in both columns 1 and 2.
         for(int m=1; m<=getNumMaxMod(); m++){
             mod = Util.formNum(8,m);

             // RS018 non oltre RS017, RS020 non oltre RS019
             codiceCampo = "RS018001" + mod;
             calcolato = round(sePositivo(D("RS017001" + mod )));
             controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6525", d.getInf().BLOCCANTE_NO_BP);

             codiceCampo = "RS018002" + mod;
             calcolato = round(sePositivo(D("RS017002" + mod )));
             controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6526", d.getInf().BLOCCANTE_NO_BP);

             codiceCampo = "RS020001" + mod;
             calcolato = round(sePositivo(D("RS019001" + mod )));
             controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6527", d.getInf().BLOCCANTE_NO_BP);
         }

         // Example: RS027 to RS030 holding 1000, 2000, -500 and 0 add up to 2500, which becomes
         // the RS031 figure for the check with code 6528.
         codiceCampo = "RS03100100000001";
         // A negative sum is taken as zero before rounding. The total is compared and inserted, so
         // the stored value follows the computed one.
         calcolato = round(sePositivo(D("RS02700100000001") + D("RS02800100000001") + D("RS02900100000001") + D("RS03000100000001")));
         controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6528", d.getInf().BLOCCANTE_NO_BP);

         codiceCampo = "RS03700100000001";
         // These fixed caps are 30000 for RS037 and 1500 for RS038. They are upper bounds only,
         // and no insertion takes place.
         calcolato = 30000d;
         controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6529", d.getInf().BLOCCANTE_NO_BP);

         codiceCampo = "RS03800100000001";
         calcolato = 1500d;
         controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6530", d.getInf().BLOCCANTE_NO_BP);

         codiceCampo = "RS04300100000001";
         // The RS043 total adds ten rows from RS032 to RS042 and leaves out RS039. It includes
         // RS037 and RS038 as entered, so a value above their fixed figures of 30000 and 1500
         // still counts in full. Example: rows summing to 12000 give 12000 for the check with code
         // 6531.
         calcolato = round(sePositivo(
                    D("RS03200100000001") +
                    D("RS03300100000001") +
                    D("RS03400100000001") +
                    D("RS03500100000001") +
                    D("RS03600100000001") +
                    D("RS03700100000001") +
                    D("RS03800100000001") +
                    D("RS04000100000001") +
                    D("RS04100100000001") +
                    D("RS04200100000001")
                    ));
         controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6531", d.getInf().BLOCCANTE_NO_BP);


         codiceCampo = "RS08300100000001";
         // Column 1 of RS083 depends on B28, a key from outside this section. When B28 passes
         // checkPresente, column 1 is required with the N1 format at CONFERMA level. Otherwise
         // nothing is checked.
         if(checkPresente(S("B28"))){
             controllaPresenza(false,codiceCampo,"N1", d.getInf().CONFERMA);
         }

        codiceCampo = "RS08800200000001";
        // When the difference is zero or negative, column 2 of RS088 must be empty rather than
        // zero. For example, 5000 - 3000 gives 2000, while 3000 - 5000 requires the field to be
        // absent.
        if(D("RS08600200000001")-D("RS08700200000001")>0d){
            calcolato = round(sePositivo(D("RS08600200000001")-D("RS08700200000001")));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6532", d.getInf().BLOCCANTE_NO_BP);
        }
        else{
            controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS08900200000001";
        // The caps are 0.5% and 5% of RS091 column 2. For example, 200000 gives 1000 and 10000.
        // They are confirmation-level only.
        calcolato = round(sePositivo(0.005d*D("RS09100200000001")));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6533", d.getInf().CONFERMA);

        codiceCampo = "RS09000200000001";
        calcolato = round(sePositivo(0.05d*D("RS09100200000001")));
        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6534", d.getInf().CONFERMA);

        // This module loop covers every row from RS121 to RS128D, so every column 8 that RS129
        // adds up after the loop is checked here. Each row keeps the same column order. Column 1
        // holds a year and column 2 a code. Column 4 is bounded by column 3, column 5 is derived
        // from column 4, column 6 is a divisor, column 7 is a year-dependent count, and column 8
        // is column 5 divided by column 6.
        for(int m=1;m<=getNumMaxMod();m++){
            mod = Util.formNum(8,m);
            /*### RS121 ###*/
            codiceCampo = "RS121001" + mod;
            // Here the year becomes required only when column 4 is positive. From RS122 onward,
            // any data in the row for the module triggers the same requirement.
            if(D("RS121004" + mod)>0d){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            // When B63 is exactly 31/12/2020, year 2021 is rejected in column 1. The same rule is
            // repeated for every row of this block.
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                // 2021 is passed through calcolato with message code 6535. The same pair recurs in
                // every row from RS121A to RS128D and in RS420 and RS421, so a change to this rule
                // has to be repeated at each copy.
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121002" + mod;
            // The allowed codes in column 2 depend on the year. From 2017 on, the codes are 0, 2
            // and 3. For 2013 they are 0 and 1. For any other year, including an empty one, the
            // column must be absent.
            if (L("RS121001" + mod) >= 2017L) {
             controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
            }else if (L("RS121001" + mod) == 2013L) {
                controllaCampoInclusoNelRange(false,codiceCampo,"N1","6537", d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
            }else{
                controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121004" + mod;
            // Column 4 becomes mandatory as soon as either the year or column 5 is filled.
            if(L("RS121001" + mod)>0 ||
                    (D("RS121005" + mod)>0d)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            // Column 4 may not exceed column 3 when column 3 is present.
            if(checkPresente(D("RS121003" + mod))){
                calcolato = round(sePositivo(D("RS121003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6538", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121005" + mod;
            // SOGLIA is an inherited field and is set again for every row and module before use. A
            // cap scaled for one row therefore never carries into the next.
            SOGLIA = 100000d;
            if (checkPresente(D("RS121003" + mod))) {
              // The cap of 100000 is scaled by the ratio of column 4 to column 3. For example,
              // 40000/80000 gives a cap of 50000. The cap is applied only when column 3 is
              // present, which avoids a division by zero.
              SOGLIA = 100000d * (D("RS121004" + mod) / D("RS121003" + mod));
            }
            // The order of the branches decides the rate. Before 2014 with no code, the rate is
            // 55%. Before 2014 with code 1, it is 65%. From 2014 with no code, it is 65%. In each
            // of these cases the result is capped and inserted. Codes 2 and 3 use 70% and 75% as
            // upper bounds only, with no cap. Example: column 4 = 40000 with no code in 2015 gives
            // min(26000, SOGLIA).
            if(L("RS121001" + mod) < 2014 && checkAssente(D("RS121002" + mod)) && D("RS121004" + mod)>0d){
              // Example: column 3 = 80000 and column 4 = 40000 make SOGLIA 50000. With a 2012 year
              // and no code, 40000 × 0.55 = 22000 is below 50000, so 22000 goes to the check with
              // code 6539 together with the trailing true argument.
              calcolato = round(sePositivo(min(D("RS121004" + mod) * .55d, SOGLIA)));
              controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (L("RS121001" + mod) < 2014 && D("RS121002" + mod) == 1d) {
              calcolato = round(sePositivo(min(D("RS121004" + mod) * .65d, SOGLIA)));
              controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (L("RS121001" + mod) >= 2014 && checkAssente(D("RS121002" + mod))) {
              calcolato = round(sePositivo(min(D("RS121004" + mod) * .65d, SOGLIA)));
              controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS121002" + mod) == 2d) {
              // The code 2 and code 3 branches test only column 2, so a 2012 year with code 2 also
              // reaches the 70% branch. Example: column 4 = 40000 gives 28000 under code 2 and
              // 30000 under code 3. Both figures go to controllaMinoreUguale without SOGLIA.
              calcolato = round(sePositivo((D("RS121004" + mod) * .7d)));
              controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS121002" + mod) == 3d) {
              calcolato = round(sePositivo(D("RS121004" + mod) * .75d));
              controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6539", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121006" + mod;
            // Any year greater than zero requires column 6 to be 10.
            if(L("RS121001" + mod)>0){
              calcolato = 10;
              controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121007" + mod;
            // Column 7 falls by one for each year after 2011: 2011 gives 10, 2012 gives 9, and so
            // on down to 2020 and later, which give 1. When B63 is after 31/12/2020, the value may
            // also be one higher, as a range of two. Each date branch must stay ahead of the plain
            // branch for the same year, or the range would never be reached.
            if(L("RS121001" + mod)==2011L){
                calcolato = 10;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6540", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2012L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                // Each year in the ladder has its own pair of message codes from 6541 to 6558, odd
                // for the range form and even for the exact form. Some codes follow the value
                // rather than the year: 6540 goes with 10, 6550 with 5 and 6558 with 1, both here
                // and in the column 6 and RS420 checks.
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6541", d.getInf().BLOCCANTE_NO_BP, new int[]{9,10});
            }
            else if(L("RS121001" + mod)==2012L){
                calcolato = 9;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6542", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2013L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6543", d.getInf().BLOCCANTE_NO_BP, new int[]{8,9});
            }
            else if(L("RS121001" + mod)==2013L){
                calcolato = 8;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6544", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2014L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6545", d.getInf().BLOCCANTE_NO_BP, new int[]{7,8});
            }
            else if(L("RS121001" + mod)==2014L){
                calcolato = 7;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6546", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS121001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS121001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS121001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS121001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS121001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS121001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121008" + mod;
            // Column 8 is column 5 divided by column 6 and rounded. For example, 26000/10 gives
            // 2600. The figure is inserted, so it must be computed after columns 5 and 6 have been
            // checked.
            calcolato = round(sePositivo(D("RS121005" + mod)/D("RS121006" + mod)));
            // Every column 5 and column 8 figure in this loop uses the form of
            // controllaUguaglianzaEIns with a trailing true. The column 6 and column 7 checks use
            // the form without it. Keep the same form when copying a rule between columns.
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6559", d.getInf().BLOCCANTE_NO_BP, true);

            /*##### RS121A ######*/
            codiceCampo = "RS121A01" + mod;
            // RS121A follows the RS121 sequence under its own key prefix. It differs in the
            // allowed codes, the rates, the column 6 value and the first year of the column 7
            // ladder, so rules that look alike in the two blocks still act on different keys.
            if(D("RS121A04" + mod)>0d){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121A02" + mod;
            // For RS121A, codes 5 and 6 are allowed only from 2020. Years before 2018 must leave
            // column 2 empty.
            if(L("RS121A01" + mod) >= 2018L && L("RS121A01" + mod) < 2020L) {
              // The list for 2018 to 2019 shares message code 6536 with the RS121 list from 2017
              // on. The wider list from 2020 reports under 6560, the code also used for RS125 to
              // RS128.
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
            }else if(L("RS121A01" + mod) >= 2020L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6560", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,5,6});
            }else{
              controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121A04" + mod;
            if(L("RS121A01" + mod)>0 ||
                    (D("RS121A05" + mod)>0d)){
                // As in RS121, column 4 becomes required when either the year or column 5 is
                // positive. A module with only column 3 filled is not asked for column 4 here.
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS121A03" + mod))){
                calcolato = round(sePositivo(D("RS121A03" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6561", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121A05" + mod;
            SOGLIA = 100000d;

            if (checkPresente(D("RS121A03" + mod))) {
                // Example: column 3 = 120000 and column 4 = 60000 give SOGLIA = 100000 × 0.5 =
                // 50000. The code 6 branch then allows up to 75000.
                SOGLIA = 100000d * (D("RS121A04" + mod) / D("RS121A03" + mod));
            }
            // Codes 5 and 6 are tested first because they apply 110% regardless of the year. Code
            // 6 raises the cap by half. For example, with SOGLIA 50000, 60000*1.1 = 66000 is
            // capped at 75000, so 66000 stands.
            if(D("RS121A02" + mod) == 5d) {
                calcolato = round(sePositivo(min(D("RS121A04" + mod) * 1.1d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS121A02" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS121A04" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS121A01" + mod) >= 2018L && checkAssente(D("RS121A02" + mod))) {
                // RS121A has no 55% rate and no code 1 branch. With no code and a year from 2018
                // the rate is 65%. A year before 2018 with no code matches none of the branches,
                // so column 5 is left unchecked.
                calcolato = round(sePositivo(min(D("RS121A04" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS121A02" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS121A04" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS121A02" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS121A04" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6562", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121A06" + mod;
            // Column 6 is checked only when the year is positive. A module that has amounts but no
            // year leaves column 6, the divisor used for column 8 below, unchecked.
            if(L("RS121A01" + mod)>0){
              // Column 6 is 10 for codes below 5, and for an empty code, which reads as 0. It is 5
              // for codes 5 and 6.
              if(D("RS121A02" + mod)<5d) {
                calcolato = 10;
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
              }
              if(D("RS121A02" + mod)>=5d) {
                calcolato = 5;
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
              }
            }
            codiceCampo = "RS121A07" + mod;
            // RS121A starts the column-7 ladder at 2018. Earlier years leave column 7 unchecked.
            if(L("RS121A01" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121A01" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS121A01" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS121A01" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS121A01" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS121A08" + mod;
            // Column 8 divides column 5 by column 6 as they stand after the checks above. For
            // example, with code 5, column 5 = 66000 and column 6 = 5 give 13200, checked with
            // code 6563.
            calcolato = round(sePositivo(D("RS121A05" + mod)/D("RS121A06" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6563", d.getInf().BLOCCANTE_NO_BP, true);

            // RS122 and RS123 share the checks for columns 1, 4, 6, 7 and 8. Column 5 of RS123 is
            // handled after the loop, and column 5 of RS122 is not recomputed here.
            for(rigaI=122;rigaI<=123;rigaI++){
               riga = getRiga(rigaI);

           /*##### RS122 RS123 ######*/
            codiceCampo = "RS"+riga+"001" + mod;
            // For RS122 and RS123 the year is required whenever isPresenteDatoNelRigo finds any
            // data in the row for this module. This is a wider trigger than the positive column 4
            // that RS121 and RS121A use.
            if(isPresenteDatoNelRigo("RS"+riga,mod)){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS"+riga+"004" + mod;
            if(isPresenteDatoNelRigo("RS"+riga,mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS"+riga+"003" + mod))){
                calcolato = round(sePositivo(D("RS"+riga+"003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6564", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS"+riga+"006" + mod;
            if(isPresenteDatoNelRigo("RS"+riga,mod)){
                // An empty column 2 reads as 0, so it takes the value-10 branch.
                if(D("RS"+riga+"002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS"+riga+"002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS"+riga+"007" + mod;
            // The RS122 and RS123 ladder starts at 2011 and matches RS121 rung for rung, message
            // codes included.
            if(L("RS"+riga+"001" + mod)==2011L){
                calcolato = 10;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6540", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2012L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6541", d.getInf().BLOCCANTE_NO_BP, new int[]{9,10});
            }
            else if(L("RS"+riga+"001" + mod)==2012L){
                calcolato = 9;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6542", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2013L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6543", d.getInf().BLOCCANTE_NO_BP, new int[]{8,9});
            }
            else if(L("RS"+riga+"001" + mod)==2013L){
                calcolato = 8;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6544", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2014L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6545", d.getInf().BLOCCANTE_NO_BP, new int[]{7,8});
            }
            else if(L("RS"+riga+"001" + mod)==2014L){
                calcolato = 7;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6546", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS"+riga+"001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS"+riga+"001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS"+riga+"001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS"+riga+"001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS"+riga+"001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS"+riga+"001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS"+riga+"001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS"+riga+"008" + mod;
            // For RS123, this quotient is checked under 6565 before its column 5 is computed
            // below. It is checked again at the end of the RS123 block under 6567.
            calcolato = round(sePositivo(D("RS"+riga+"005" + mod)/D("RS"+riga+"006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6565", d.getInf().BLOCCANTE_NO_BP, true);
           }
           /*##### RS123 ######*/
            codiceCampo = "RS123005" + mod;
            // RS123 uses a base cap of 60000, scaled by column 4 over column 3 in the same way as
            // RS121.
            SOGLIA = 60000d;

            if (checkPresente(D("RS123003" + mod))) {
                SOGLIA = 60000d * (D("RS123004" + mod) / D("RS123003" + mod));
            }

            // The RS123 chain keeps the RS121 rates and puts codes 5 and 6 at 110% ahead of them,
            // so for those codes the year is not read. Example: column 4 = 40000 with code 6 and
            // the base SOGLIA of 60000 gives min(44000, 90000) = 44000.
            if(D("RS123002" + mod) == 5d) {
            calcolato = round(sePositivo(min(D("RS123004" + mod) * 1.1d, SOGLIA)));
            controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS123002" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS123004" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(isPresenteDatoNelRigo("RS123",mod) && L("RS123001" + mod) < 2014 && checkAssente(D("RS123002" + mod)) && isPresenteDatoNelRigo("RS123",mod)) {
                calcolato = round(sePositivo(min(D("RS123004" + mod) * 0.55d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS123001" + mod) < 2014 && D("RS123002" + mod) == 1d) {
                calcolato = round(sePositivo(min(D("RS123004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS123001" + mod) >= 2014 && checkAssente(D("RS123002" + mod))) {
                calcolato = round(sePositivo(min(D("RS123004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS123002" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS123004" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS123002" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS123004" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6566", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS123008" + mod;
            calcolato = round(sePositivo(D("RS123005" + mod)/D("RS123006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6567", d.getInf().BLOCCANTE_NO_BP, true);

          /*##### RS124 ######*/
            codiceCampo = "RS124001" + mod;
            // RS124 follows the RS123 pattern with a base cap of 30000 and a wider set of codes.
            // The year is required whenever the row has data for this module.
            if(isPresenteDatoNelRigo("RS124",mod)){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS124002" + mod;
            // For RS124, 2017 allows codes 0, 2 and 3. 2013 allows 0 and 1. 2018 to 2019 adds code
            // 4. 2020 and later adds 4, 5 and 6. The years 2014 to 2016 and those before 2013 must
            // leave the column empty.
            if(L("RS124001" + mod) == 2017L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
            }else if (L("RS124001" + mod) == 2013L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6537", d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
            }else if(L("RS124001" + mod) >= 2018L && L("RS124001" + mod) < 2020L) {
                controllaCampoInclusoNelRange(false,codiceCampo,"N1","6568", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4});
            }else if(L("RS124001" + mod) >= 2020L) {
                controllaCampoInclusoNelRange(false,codiceCampo,"N1","6569", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,4,5,6});
            }else{
              controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS124004" + mod;
            if(isPresenteDatoNelRigo("RS124",mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS124003" + mod))){
                calcolato = round(sePositivo(D("RS124003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6570", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS124005" + mod;
            // The base cap for RS124 is 30000, scaled by column 4 over column 3.
            SOGLIA = 30000d;

            if (checkPresente(D("RS124003" + mod))) {
                SOGLIA = 30000d * (D("RS124004" + mod) / D("RS124003" + mod));
            }
            // The RS124 chain has the most branches. Codes 5 and 6 come first. Next come 55%
            // before 2014 with no code, 65% before 2014 with code 1, 65% from 2014 to 2017 with no
            // code, 65% from 2018 with code 4 and 50% from 2018 with no code. Codes 2 and 3 come
            // last as bounds. Example: column 4 = 20000, a 2019 year, no code and no column 3 give
            // min(10000, 30000) = 10000.
            if(D("RS124002" + mod) == 5d) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * 1.1d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS124002" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(isPresenteDatoNelRigo("RS124",mod) && L("RS124001" + mod) < 2014L && checkAssente(D("RS124002" + mod)) && isPresenteDatoNelRigo("RS124",mod)) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * 0.55d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS124001" + mod) < 2014L && D("RS124002" + mod) == 1d) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS124001" + mod) >= 2014L && L("RS124001" + mod) < 2018L && checkAssente(D("RS124002" + mod))) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS124001" + mod) >= 2018L && D("RS124002" + mod) == 4d) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS124001" + mod) >= 2018L && checkAssente(D("RS124002" + mod))) {
                calcolato = round(sePositivo(min(D("RS124004" + mod) * .5d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS124002" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS124004" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS124002" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS124004" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6571", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS124006" + mod;
            if(isPresenteDatoNelRigo("RS124",mod)){
                if(D("RS124002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS124002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS124007" + mod;
            if(L("RS124001" + mod)==2011L){
                calcolato = 10;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6540", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2012L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6541", d.getInf().BLOCCANTE_NO_BP, new int[]{9,10});
            }
            else if(L("RS124001" + mod)==2012L){
                calcolato = 9;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6542", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2013L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6543", d.getInf().BLOCCANTE_NO_BP, new int[]{8,9});
            }
            else if(L("RS124001" + mod)==2013L){
                calcolato = 8;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6544", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2014L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6545", d.getInf().BLOCCANTE_NO_BP, new int[]{7,8});
            }
            else if(L("RS124001" + mod)==2014L){
                calcolato = 7;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6546", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS124001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS124001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS124001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS124001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS124001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS124001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS124001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS124008" + mod;
            calcolato = round(sePositivo(D("RS124005" + mod)/D("RS124006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6572", d.getInf().BLOCCANTE_NO_BP, true);

        /*##### RS125 ######*/
            codiceCampo = "RS125001" + mod;
            // RS125 follows RS124 for columns 1, 4 and 6. For column 5 it uses the RS121 rates
            // plus codes 5 and 6, with a base cap of 30000.
            if(isPresenteDatoNelRigo("RS125",mod)){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS125002" + mod;
            // RS125 tests the years from 2020 before the year 2013, unlike RS124. The outcome does
            // not change, because the year ranges do not overlap. The years 2014 to 2016, the
            // years before 2013 and any other year go to the absence check.
            if(L("RS125001" + mod) >= 2017L && L("RS125001" + mod) < 2020L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
            }else if(L("RS125001" + mod) >= 2020L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6560", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,5,6});
            }else if (L("RS125001" + mod) == 2013L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6537", d.getInf().BLOCCANTE_NO_BP, new int[]{0,1});
            }else{
              controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS125004" + mod;
            if(isPresenteDatoNelRigo("RS125",mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS125003" + mod))){
                calcolato = round(sePositivo(D("RS125003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6573", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS125005" + mod;
            SOGLIA = 30000d;

            if (checkPresente(D("RS125003" + mod))) {
                SOGLIA = 30000d * (D("RS125004" + mod) / D("RS125003" + mod));
            }
            if(D("RS125002" + mod) == 5d) {
                calcolato = round(sePositivo(min(D("RS125004" + mod) * 1.1d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS125002" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS125004" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(isPresenteDatoNelRigo("RS125",mod) && L("RS125001" + mod) < 2014L && checkAssente(D("RS125002" + mod)) && isPresenteDatoNelRigo("RS125",mod)) {
                calcolato = round(sePositivo(min(D("RS125004" + mod) * 0.55d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS125001" + mod) < 2014L && D("RS125002" + mod) == 1d) {
                calcolato = round(sePositivo(min(D("RS125004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS125001" + mod) >= 2014L && checkAssente(D("RS125002" + mod))) {
                calcolato = round(sePositivo(min(D("RS125004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS125002" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS125004" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS125002" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS125004" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6574", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS125006" + mod;
            if(isPresenteDatoNelRigo("RS125",mod)){
                if(D("RS125002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS125002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS125007" + mod;
            // The RS125 ladder starts at 2012, so 2011 leaves column 7 unchecked here.
            if(L("RS125001" + mod)==2012L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6541", d.getInf().BLOCCANTE_NO_BP, new int[]{9,10});
            }
            else if(L("RS125001" + mod)==2012L){
                calcolato = 9;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6542", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2013L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6543", d.getInf().BLOCCANTE_NO_BP, new int[]{8,9});
            }
            else if(L("RS125001" + mod)==2013L){
                calcolato = 8;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6544", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2014L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6545", d.getInf().BLOCCANTE_NO_BP, new int[]{7,8});
            }
            else if(L("RS125001" + mod)==2014L){
                calcolato = 7;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6546", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS125001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS125001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS125001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS125001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS125001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS125001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS125001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS125008" + mod;
            calcolato = round(sePositivo(D("RS125005" + mod)/D("RS125006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6575", d.getInf().BLOCCANTE_NO_BP, true);

        /*##### RS126 ######*/
            codiceCampo = "RS126001" + mod;
            // RS126 keeps the presence rules of RS124 and RS125, with a base cap of 60000 for
            // column 5 and message codes 6576 to 6578.
            if(isPresenteDatoNelRigo("RS126",mod)){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS126002" + mod;
          // Before 2017, or with an empty year (read as 0), column 2 of RS126 must be absent.
          if(L("RS126001" + mod) < 2017L){
            controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
          }else if(L("RS126001" + mod) >= 2017L && L("RS126001" + mod) < 2020L) {
            controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
          }else if(L("RS126001" + mod) >= 2020L) {
            controllaCampoInclusoNelRange(false,codiceCampo,"N1","6560", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,5,6});
          }
            codiceCampo = "RS126004" + mod;
            if(isPresenteDatoNelRigo("RS126",mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS126003" + mod))){
                calcolato = round(sePositivo(D("RS126003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6576", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS126005" + mod;
            SOGLIA = 60000d;

            if (checkPresente(D("RS126003" + mod))) {
                SOGLIA = 60000d * (D("RS126004" + mod) / D("RS126003" + mod));
            }
            // The no-code branches are ordered so that a year from 2018 takes 50%, and every other
            // row with data and no code takes 65%, whatever its year. There is no code 1 or 55%
            // case. Example: column 4 = 30000 with a 2019 year and no code gives 15000 under code
            // 6577.
            if(D("RS126002" + mod) == 5d) {
                calcolato = round(sePositivo(min(D("RS126004" + mod) * 1.1d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS126002" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS126004" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(checkAssente(D("RS126002" + mod)) && L("RS126001" + mod) >= 2018) {
                calcolato = round(sePositivo(min(D("RS126004" + mod) * .5d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(isPresenteDatoNelRigo("RS126",mod) && checkAssente(D("RS126002" + mod))) {
                calcolato = round(sePositivo(min(D("RS126004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS126002" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS126004" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS126002" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS126004" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6577", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS126006" + mod;
            if(isPresenteDatoNelRigo("RS126",mod)){
                if(D("RS126002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS126002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS126007" + mod;
            // RS126 and RS127 start the column-7 ladder at 2015.
            if(L("RS126001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS126001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS126001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS126001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS126001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS126001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS126001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS126001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS126001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS126001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS126001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS126001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS126008" + mod;
            calcolato = round(sePositivo(D("RS126005" + mod)/D("RS126006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6578", d.getInf().BLOCCANTE_NO_BP, true);

           /*##### RS127 ######*/
            codiceCampo = "RS127001" + mod;
            // RS127 matches RS126 apart from a base cap of 30000 and its own message codes, 6579
            // to 6581.
            if(isPresenteDatoNelRigo("RS127",mod)){
                controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
            }
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS127002" + mod;
          if(L("RS127001" + mod) < 2017L){
            controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
          }else if(L("RS127001" + mod) >= 2017L && L("RS127001" + mod) < 2020L) {
            controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
          }else if(L("RS127001" + mod) >= 2020L) {
            controllaCampoInclusoNelRange(false,codiceCampo,"N1","6560", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,5,6});
          }
            codiceCampo = "RS127004" + mod;
            if(isPresenteDatoNelRigo("RS127",mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS127003" + mod))){
                calcolato = round(sePositivo(D("RS127003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6579", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS127005" + mod;
            SOGLIA = 30000d;

            if (checkPresente(D("RS127003" + mod))) {
                SOGLIA = 30000d * (D("RS127004" + mod) / D("RS127003" + mod));
            }
            if(D("RS127002" + mod) == 5d) {
                calcolato = round(sePositivo(min(D("RS127004" + mod) * 1.1d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(D("RS127002" + mod) == 6d) {
                calcolato = round(sePositivo(min(D("RS127004" + mod) * 1.1d, SOGLIA*1.5)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(L("RS127001" + mod ) >= 2018L && checkAssente(D("RS127002" + mod))) {
                calcolato = round(sePositivo(min(D("RS127004" + mod) * .5d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP, true);
            } else if(isPresenteDatoNelRigo("RS127",mod) && checkAssente(D("RS127002" + mod))) {
                calcolato = round(sePositivo(min(D("RS127004" + mod) * .65d, SOGLIA)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP, true);
            } else if (D("RS127002" + mod) == 2d) {
                calcolato = round(sePositivo((D("RS127004" + mod) * .7d)));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP);
            } else if (D("RS127002" + mod) == 3d) {
                calcolato = round(sePositivo(D("RS127004" + mod) * .75d));
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6580", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS127006" + mod;
            if(isPresenteDatoNelRigo("RS127",mod)){
                if(D("RS127002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS127002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS127007" + mod;
            if(L("RS127001" + mod)==2015L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6547", d.getInf().BLOCCANTE_NO_BP, new int[]{6,7});
            }
            else if(L("RS127001" + mod)==2015L){
                calcolato = 6;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6548", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS127001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS127001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS127001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS127001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS127001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS127001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS127001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS127001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS127001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS127001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS127008" + mod;
            calcolato = round(sePositivo(D("RS127005" + mod)/D("RS127006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6581", d.getInf().BLOCCANTE_NO_BP, true);

         /*##### RS128 ######*/
            codiceCampo = "RS128001" + mod;
            // The 2021 check and the presence check exclude each other. When B63 is 31/12/2020,
            // the year is not required even if column 4 is positive.
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }else if(D("RS128004" + mod)>0d) {
              controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
          }
            codiceCampo = "RS128002" + mod;
          // Column 2 of RS128 uses the same year split as RS126 and RS127, and a year before 2017
          // sends it to the absence check.
          if(L("RS128001" + mod) < 2017L){
            controllaAssenzaEIns(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
          }else if(L("RS128001" + mod) >= 2017L && L("RS128001" + mod) < 2020L) {
              controllaCampoInclusoNelRange(false,codiceCampo,"N1","6536", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3});
          }else if(L("RS128001" + mod) >= 2020L) {
            controllaCampoInclusoNelRange(false,codiceCampo,"N1","6560", d.getInf().BLOCCANTE_NO_BP, new int[]{0,2,3,5,6});
          }
            codiceCampo = "RS12802A" + mod;
            // Exactly 2020 matches neither branch, so RS12802A is free for that year. Before 2020
            // it must be empty; after 2020 it is required.
            if(L("RS128001" + mod)<2020L){
                controllaAssenzaEIns(false,codiceCampo,"CB", d.getInf().BLOCCANTE_NO_BP);
            }
            if(L("RS128001" + mod)>2020L){
                controllaPresenza(false,codiceCampo,"CB", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128004" + mod;
            // Column 4 must be absent only when both the year and column 5 are empty. Otherwise it
            // is required.
            if(L("RS128001" + mod)<=0 &&
              !(D("RS128005" + mod)>0d)){
                controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
             }else{
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS128003" + mod))){
                calcolato = round(sePositivo(D("RS128003" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6582", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128005" + mod;
            SOGLIA = 15000d;

            // Without RS12802A, no cap applies. Code 5 gives 110%, an empty code with a positive
            // column 4 gives 65%, and codes 2 and 3 are upper bounds. With RS12802A, each rate is
            // capped at 15000, or 22500 for code 6.
            if(checkAssente(L("RS12802A" + mod))) {
                if (D("RS128002" + mod) == 5d) {
                    calcolato = round(sePositivo(D("RS128004" + mod) * 1.1d));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP, true);
                } else if (D("RS128004" + mod) > 0d && checkAssente(D("RS128002" + mod))) {
                    calcolato = round(sePositivo(D("RS128004" + mod) * .65d));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP, true);
                } else if (D("RS128002" + mod) == 2d) {
                    calcolato = round(sePositivo((D("RS128004" + mod) * .7d)));
                    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP);
                } else if (D("RS128002" + mod) == 3d) {
                    calcolato = round(sePositivo(D("RS128004" + mod) * .75d));
                    controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP);
                }
            }else{
                if(checkPresente(L("RS12802A" + mod))){

                    if(D("RS128002" + mod) == 5d) {
                        // Example: column 4 = 20000 with code 5 gives min(22000, 15000) = 15000
                        // when RS12802A is present. When RS12802A is absent, the first branch
                        // above gives 22000.
                        calcolato = round(sePositivo(min(D("RS128004" + mod) * 1.1d, SOGLIA)));
                        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP, true);

                    } else if(D("RS128002" + mod) == 6d) {
                        calcolato = round(sePositivo(min(D("RS128004" + mod) * 1.1d, SOGLIA*1.5)));
                        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP, true);
                    } else if(checkAssente(D("RS128002" + mod))){
                        calcolato = round(sePositivo(min(D("RS128004" + mod) * .65d, SOGLIA)));
                        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6583", d.getInf().BLOCCANTE_NO_BP, true);
                    }else if (D("RS128002" + mod) == 2d){
                        // With RS12802A present, codes 2 and 3 are also capped by SOGLIA before
                        // the bound check, which the path without RS12802A does not do. Example:
                        // column 4 = 30000 and code 3 give min(22500, 15000) = 15000.
                        calcolato = round(sePositivo(min(D("RS128004" + mod) * .7d, SOGLIA)));
                        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6583", d.getInf().BLOCCANTE_NO_BP);
                    }else if (D("RS128002" + mod) == 3d){
                        calcolato = round(sePositivo(min(D("RS128004" + mod) * .75d, SOGLIA)));
                        controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6583", d.getInf().BLOCCANTE_NO_BP);
                    }
                }
            }
            codiceCampo = "RS128006" + mod;
            // RS128 column 6 depends on column 5 being positive rather than on the row being
            // present.
            if(D("RS128005" + mod)>0d){
                if(D("RS128002" + mod)<5d) {
                    calcolato = 10;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6540", d.getInf().BLOCCANTE_NO_BP);
                }
                if(D("RS128002" + mod)>=5d) {
                    calcolato = 5;
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6550", d.getInf().BLOCCANTE_NO_BP);
                }
            }
            codiceCampo = "RS128007" + mod;
            // The RS128 ladder starts at 2016, so earlier years leave column 7 unchecked.
            if(L("RS128001" + mod)==2016L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6549", d.getInf().BLOCCANTE_NO_BP, new int[]{5,6});
            }
            else if(L("RS128001" + mod)==2016L){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS128001" + mod)==2017L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6551", d.getInf().BLOCCANTE_NO_BP, new int[]{4,5});
            }
            else if(L("RS128001" + mod)==2017L){
                calcolato = 4;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6552", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS128001" + mod)==2018L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6553", d.getInf().BLOCCANTE_NO_BP, new int[]{3,4});
            }
            else if(L("RS128001" + mod)==2018L){
                calcolato = 3;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6554", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS128001" + mod)==2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
            }
            else if(L("RS128001" + mod)==2019L){
                calcolato = 2;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(L("RS128001" + mod)==2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
                controllaCampoInclusoNelRange(false,codiceCampo,"NP","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
            }
            else if(L("RS128001" + mod)>=2020L){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128008" + mod;
            calcolato = round(sePositivo(D("RS128005" + mod)/D("RS128006" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6584", d.getInf().BLOCCANTE_NO_BP, true);


            /*##### RS128A ######*/
            codiceCampo = "RS128A01" + mod;
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }else if(D("RS128A04" + mod)>0d) {
              controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
          }
            codiceCampo = "RS128A02" + mod;
            // For RS128A the year only makes column 2 required. Unlike RS121 to RS128, no
            // year-based list of allowed codes is checked.
            if(checkPresente(L("RS128A01" + mod))){
                controllaPresenza(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128A04" + mod;
            if(L("RS128A01" + mod)<=0 &&
                    !(D("RS128A05" + mod)>0d)){
                controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }else{
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS128A03" + mod))){
                calcolato = round(sePositivo(D("RS128A03" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6585", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128A05" + mod;
            // The cap depends on the code: 1 gives 50000, 2 gives 40000, 4 gives 75000 and 5 gives
            // 60000. Any other code leaves 0 here but then goes to the uncapped else branch, so
            // the 0 is never used as a cap.
            SOGLIA = 0d;
            if(D("RS128A02" + mod) == 1d){
                SOGLIA = 50000d;
            }
            if(D("RS128A02" + mod) == 2d) {
                SOGLIA = 40000d;
            }
            if(D("RS128A02" + mod) == 4d) {
                SOGLIA = 75000d;
            }
            if(D("RS128A02" + mod) == 5d) {
                SOGLIA = 60000d;
            }
            // Column 5 is checked only when column 4 is positive. Example for code 1: column 4 =
            // 70000 is cut to 50000 and becomes 55000. For code 4, 70000 stays below 75000 and
            // becomes 77000.
            if(D("RS128A04" + mod)>0d) {
                if(D("RS128A02" + mod) == 1d || D("RS128A02" + mod) == 4d) {
                   // The cap is applied before the 110% uplift. Codes 2 and 5 allow eight times
                   // the cap. For example, with code 2, 500000 is capped at 320000 and becomes
                   // 352000.
                   calcolato = round(sePositivo(min(D("RS128A04" + mod), SOGLIA)*1.1d));
                   controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6586", d.getInf().BLOCCANTE_NO_BP, true);
             } else if(D("RS128A02" + mod) == 2d || D("RS128A02" + mod) == 5d) {
                   calcolato = round(sePositivo(min(D("RS128A04" + mod), SOGLIA * 8d)*1.1d));
                   controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6586", d.getInf().BLOCCANTE_NO_BP, true);
               } else {
                   // Codes other than 1, 2, 4 and 5, such as 3 or 6, take this uncapped path. For
                   // example, column 4 = 10000 gives 11000.
                   calcolato = round(sePositivo(D("RS128A04" + mod)*1.1d));
                   controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6586", d.getInf().BLOCCANTE_NO_BP, true);
                  }
            }
            codiceCampo = "RS128A06" + mod;
            // RS128A to RS128D require 5 in column 6 whenever the year is positive, whatever the
            // code. This differs from the 10-or-5 rule of RS121A to RS128.
            if(L("RS128A01" + mod)>0){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128A07" + mod;
            // A B62 date before 01/01/2021 fixes column 7 at 1. Otherwise 1 or 2 is allowed. Both
            // apply only when column 5 is positive.
            if(data1MinioreDiData2(S("B62"),"01/01/2021") && D("RS128A05" + mod)>0d){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("RS128A05" + mod)>0d) {
                controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});
            }
            codiceCampo = "RS128A08" + mod;
            // Example: column 5 = 55000 and column 6 = 5 give 11000 for column 8, checked with
            // code 6587.
            calcolato = round(sePositivo(D("RS128A05" + mod)/D("RS128A06" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6587", d.getInf().BLOCCANTE_NO_BP, true);


            /*##### RS128B ######*/
            codiceCampo = "RS128B01" + mod;
            // RS128B repeats the RS128A layout with its own caps and with message codes 6588 to
            // 6590.
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }else if(D("RS128B04" + mod)>0d) {
              controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
          }
            codiceCampo = "RS128B02" + mod;
            if(checkPresente(L("RS128B01" + mod))){
                controllaPresenza(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128B04" + mod;
            if(L("RS128B01" + mod)<=0 &&
                    !(D("RS128B05" + mod)>0d)){
                controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }else{
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS128B03" + mod))){
                calcolato = round(sePositivo(D("RS128B03" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6588", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128B05" + mod;
            // For RS128B, only codes 1 and 4 are capped, at eight times 20000 or 30000, before the
            // 110% uplift. Other codes take 110% of column 4 uncapped.
            SOGLIA = 0d;
            if(D("RS128B02" + mod) == 1d){
                SOGLIA = 20000d;
            }
            if(D("RS128B02" + mod) == 4d) {
                SOGLIA = 30000d;
            }
            if(D("RS128B04" + mod)>0d) {
                if(D("RS128B02" + mod) == 1d || D("RS128B02" + mod) == 4d) {
                    // Example: code 1 with column 4 = 200000 gives min(200000, 160000) × 1.1 =
                    // 176000. Code 4 with the same 200000 stays under 240000 and gives 220000.
                    calcolato = round(sePositivo(min(D("RS128B04" + mod), SOGLIA*8d)*1.1d));
                    controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6589", d.getInf().BLOCCANTE_NO_BP, true);
                } else {
                    calcolato = round(sePositivo(D("RS128B04" + mod)*1.1d));
                    controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6589", d.getInf().BLOCCANTE_NO_BP, true);
                }
            }
            codiceCampo = "RS128B06" + mod;
            if(L("RS128B01" + mod)>0){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128B07" + mod;
            if(data1MinioreDiData2(S("B62"),"01/01/2021") && D("RS128B05" + mod)>0d){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("RS128B05" + mod)>0d){
                controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});
            }
            codiceCampo = "RS128B08" + mod;
            calcolato = round(sePositivo(D("RS128B05" + mod)/D("RS128B06" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6590", d.getInf().BLOCCANTE_NO_BP, true);


            /*##### RS128C ######*/
            codiceCampo = "RS128C01" + mod;
            // RS128C applies the same year, column 2 and column 4 rules as RS128A and RS128B, with
            // message codes 6591 to 6593.
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }else if(D("RS128C04" + mod)>0d) {
              controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
          }
            codiceCampo = "RS128C02" + mod;
            if(checkPresente(L("RS128C01" + mod))){
                controllaPresenza(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128C04" + mod;
            if(L("RS128C01" + mod)<=0 &&
                    !(D("RS128C05" + mod)>0d)){
                controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }else{
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS128C03" + mod))){
                calcolato = round(sePositivo(D("RS128C03" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6591", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128C05" + mod;
            // RS128C is always capped, at 30000, or at 45000 for code 4. For example, 40000 with
            // code 4 gives 44000.
            SOGLIA = 30000d;
            if(D("RS128C02" + mod) == 4d) {
                SOGLIA = 45000d;
            }
            if(D("RS128C04" + mod)>0d) {
                calcolato = round(sePositivo(min(D("RS128C04" + mod), SOGLIA)*1.1d));
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6592", d.getInf().BLOCCANTE_NO_BP, true);
            }
            codiceCampo = "RS128C06" + mod;
            if(L("RS128C01" + mod)>0){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128C07" + mod;
            if(data1MinioreDiData2(S("B62"),"01/01/2021") && D("RS128C05" + mod)>0d){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("RS128C05" + mod)>0d){
                controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});
            }
            codiceCampo = "RS128C08" + mod;
            calcolato = round(sePositivo(D("RS128C05" + mod)/D("RS128C06" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6593", d.getInf().BLOCCANTE_NO_BP, true);


            /*##### RS128D ######*/
            codiceCampo = "RS128D01" + mod;
            // RS128D has no column 2 check of any kind. The column 5 cap does not depend on a
            // code.
            if(data1UgualeAData2(S("B63"),"31/12/2020")){
                calcolato = 2021d;
                controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
            }else if(D("RS128D04" + mod)>0d) {
              controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128D04" + mod;
            if(L("RS128D01" + mod)<=0 &&
                    !(D("RS128D05" + mod)>0d)){
                controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }else{
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }
            if(checkPresente(D("RS128D03" + mod))){
                calcolato = round(sePositivo(D("RS128D03" + mod)));
                controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6594", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128D05" + mod;
            // RS128D uses a flat cap of 48000 before the 110% uplift. For example, 60000 gives
            // 52800.
            SOGLIA = 48000d;
            if(D("RS128D04" + mod)>0d) {
                calcolato = round(sePositivo(min(D("RS128D04" + mod), SOGLIA)*1.1d));
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6595", d.getInf().BLOCCANTE_NO_BP, true);
            }
            codiceCampo = "RS128D06" + mod;
            if(L("RS128D01" + mod)>0){
                calcolato = 5;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6550", d.getInf().BLOCCANTE_NO_BP);
            }
            codiceCampo = "RS128D07" + mod;
            if(data1MinioreDiData2(S("B62"),"01/01/2021") && D("RS128D05" + mod)>0d){
                calcolato = 1;
                controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
            }
            else if(D("RS128D05" + mod)>0d){
                controllaCampoInclusoNelRange(false, codiceCampo, "NP", "6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1, 2});
            }
            codiceCampo = "RS128D08" + mod;
            // This is the last column 8 in the loop. RS129 below adds it to the twelve other
            // column 8 figures from RS121 onward.
            calcolato = round(sePositivo(D("RS128D05" + mod)/D("RS128D06" + mod)));
            controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6596", d.getInf().BLOCCANTE_NO_BP, true);
        }

        // RS129: somma delle colonne 8 dei righi da RS121 a RS128D
        codiceCampo = "RS12900800000001";
        // This sums column 8 over all modules of every row from RS121 to RS128D. It must run after
        // the module loop has inserted each column 8.
        calcolato = round(sePositivo(
                sum("RS121008") + sum("RS121A08") + sum("RS122008") +
                sum("RS123008") + sum("RS124008") + sum("RS125008") +
                sum("RS126008") + sum("RS127008") + sum("RS128008") +
                sum("RS128A08") + sum("RS128B08") + sum("RS128C08") +
                sum("RS128D08")));
        // The total is passed without the trailing true argument, unlike the column 8 values it
        // adds up.
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6597", d.getInf().BLOCCANTE_NO_BP);

        // For each module, rows RS160 to RS162 are checked first and RS163 after them. The RS164
        // total after this loop uses column 5 of RS160 to RS162 and column 2 of RS163 from every
        // module.
        for(int m=1;m<=getNumMaxMod(); m++){
          mod = Util.formNum(8,m);
          for(rigaI=160;rigaI<=162;rigaI++){
             riga = getRiga(rigaI);

             codiceCampo = "RS"+ riga +"001" + mod ;
             // When the row has data and both column 1 and column A01 are empty, both presence
             // checks fire. Filling either one satisfies both.
             if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+ riga +"A01" + mod))){
                controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
             }
             codiceCampo = "RS"+ riga +"A01" + mod ;
             if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+ riga +"001" + mod))){
                controllaPresenza(false,codiceCampo,"AN", d.getInf().BLOCCANTE_NO_BP);
             }
              codiceCampo = "RS"+ riga +"003" + mod;
              if(isPresenteDatoNelRigo("RS"+riga,mod)){
                controllaPresenza(false,codiceCampo,"N1", d.getInf().BLOCCANTE_NO_BP);
              }
              codiceCampo = "RS"+ riga +"004" + mod;
              if(isPresenteDatoNelRigo("RS"+riga,mod)){
                controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
              }
              // la somma delle colonne 4 dei righi RS160-RS162 non oltre il limite
              codiceCampo = "RS"+ riga +"004" + mod;
              calcolato = 1800000d;
              // The sum over all modules and rows RS160 to RS162 is rechecked on every iteration
              // against a cap of 1800000. It is confirmation-level only.
              controllaMinoreUguale(false,codiceCampo,sum("RS160004") + sum("RS161004") + sum("RS162004"),"NP",calcolato,"6598", d.getInf().CONFERMA);

              // colonna 5 pari al 30% della colonna 4
              codiceCampo = "RS"+ riga +"005" + mod;
              // For example, 10000 in column 4 gives 3000.
              calcolato = round(sePositivo(D("RS"+ riga +"004" + mod) * 0.3d ));
              controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6599", d.getInf().BLOCCANTE_NO_BP, true);

          }

          codiceCampo = "RS163001" + mod;
          // RS163 has no A01 alternative, so any data in the row makes both column 1 and column 2
          // required.
          if(isPresenteDatoNelRigo("RS163",mod)){
            controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
          }
          codiceCampo = "RS163002" + mod;
          if(isPresenteDatoNelRigo("RS163",mod)){
            controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
          }
        }

        codiceCampo = "RS16400100000001";
        // Colonna 5 of RS160 to RS162 must already be inserted above, or this total would use
        // stale figures.
        calcolato = round(sePositivo( sum("RS160005") +
                sum("RS161005") + sum("RS162005") + sum("RS163002")
            )
        );
        controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6600", d.getInf().BLOCCANTE_NO_BP);

         codiceCampo = "RS16500100000001";
         // When columns 2, 3 and 4 add up to exactly zero, column 1 must be absent.
         if((D("RS16500200000001") +D("RS16500300000001") +D("RS16500400000001") )==0){
            controllaAssenzaEIns(false,codiceCampo,"CB", d.getInf().BLOCCANTE_NO_BP);
         }

         codiceCampo = "RS16800100000001";
         // Each column of RS168 is what is left of RS167 after RQ062 column 6 has been absorbed by
         // the earlier columns. For example, with RQ 1000, RS167 col1 300 and col2 500: the
         // remaining 700 exceeds 500, so column 1 is 0. Column 2 then sees 200 left and gives 300
         // - 200 = 100 when col3 is 300.
         calcolato = round(sePositivo(D("RS16700200000001") -
                                 sePositivo(
                                             D("RQ06200600000001")-
                                             D("RS16700100000001")
                                 )
                    ));
         // The RS168 checks pass usaWarning as the first argument instead of false, so the flag
         // given to the constructor reaches them. RS184, RS290 column 5, RS291, RS293 and RS470 do
         // the same.
         controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6601", d.getInf().BLOCCANTE_NO_BP);

       codiceCampo = "RS16800200000001";
       calcolato = round(sePositivo(D("RS16700300000001")-
                                 sePositivo(  D("RQ06200600000001")-
                                              D("RS16700100000001")-
                                              D("RS16700200000001")
                                  )
                    ));
       controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6602", d.getInf().BLOCCANTE_NO_BP);

       codiceCampo = "RS16800300000001";
       // When the subject is operating and RS071 plus RS074 is not positive, column 3 must be
       // empty instead of computed.
       if( isSoggettoOperativo() && !(sum("RS071001")+ sum("RS074001") > 0d)){
           controllaAssenzaEIns(usaWarning,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
       }else{
           // In this branch, column 3 of RS168 starts from RS164 column 1, while the subtracted
           // part removes RS167 columns 1 to 3. Example: RS164 = 900, RQ062 column 6 = 1000 and
           // RS167 columns = 300, 500 and 100 leave 100, which gives 800.
           calcolato = round(sePositivo(D("RS16400100000001")-
                                 sePositivo(  D("RQ06200600000001")-
                                              D("RS16700100000001")-
                                              D("RS16700200000001")-
                                              D("RS16700300000001")
                                  )
                    ));
           controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6603", d.getInf().BLOCCANTE_NO_BP);
       }

      for(int m=1;m<=getNumMaxMod(); m++){
        mod = Util.formNum(8,m);

        codiceCampo = "RS171001" + mod;
        // Columns 1 and 2 of RS171 require each other for every module. A filled column 2 demands
        // column 1, and a filled column 1 demands column 2.
        if(checkPresente(D("RS171002" + mod ) ) ){
            controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS171002" + mod;
        if(checkPresente(S("RS171001" + mod) ) ){
            controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
        }
      }

      codiceCampo = "RS17200100000001";
      // This uses the same zero-sum rule as RS165.
      if((D("RS17200200000001") +D("RS17200300000001") +D("RS17200400000001") )==0){
         controllaAssenzaEIns(false,codiceCampo,"CB", d.getInf().BLOCCANTE_NO_BP);
      }

       codiceCampo = "RS17400200000001";
       // Column 2 is compared only when column 1 is present. For example, column 1 = 4000 requires
       // column 2 above 4000, under code 6605.
       if(checkPresente(D("RS17400100000001") )){
            calcolato = round(sePositivo(D("RS17400100000001")));
            // The test is strictly greater, so equal values fail.
            controllaMaggiore(false,codiceCampo,"NP",calcolato,"6605", d.getInf().BLOCCANTE_NO_BP);
       }

       codiceCampo = "RS17400400000001";
       // The same strict comparison is made for RS174 column 4 against column 5, and for RS175
       // column 1 against column 2.
       if(checkPresente(D("RS17400500000001") )){
            calcolato = round(sePositivo(D("RS17400500000001") ));
            controllaMaggiore(false,codiceCampo,"NP",calcolato,"6606", d.getInf().BLOCCANTE_NO_BP);
       }

       codiceCampo = "RS17500100000001";
       if(checkPresente(D("RS17500200000001") )){
            calcolato = round(sePositivo(D("RS17500200000001") ));
            controllaMaggiore(false,codiceCampo,"NP",calcolato,"6607", d.getInf().BLOCCANTE_NO_BP);
       }

      for(int m=1;m<=getNumMaxMod(); m++){
        mod = Util.formNum(8,m);

        // For each module, rows RS180 to RS183 require column 1 and column 5 whenever the row has
        // data. Column 6 decides which of the other columns apply.
        for(rigaI=180;rigaI<=183;rigaI++){
           riga = getRiga(rigaI);

           codiceCampo = "RS"+ riga +"001" + mod;
           if(isPresenteDatoNelRigo("RS"+riga,mod)){
              controllaPresenza(false,codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
           }

           codiceCampo = "RS"+ riga +"002" + mod;
           // When column 6 is filled, columns 2 and 4 must be empty, and column 3 must not appear.
           if(isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+ riga +"006" + mod))  ){
              controllaPresenza(false,codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
            }else{
              // The else branch also runs when the row has no data for this module, so column 2
              // goes to controllaAssenzaEIns for empty rows too.
              controllaAssenzaEIns(false,codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RS"+ riga +"003" + mod;
            if( checkPresente (S("RS"+ riga +"006" + mod)) ){
               // Column 3 goes to controllaAssenza, not to the EIns form used for columns 2 and 4,
               // and only when column 6 is filled.
               controllaAssenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RS"+ riga +"004" + mod;
            if( isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(S("RS"+ riga +"006" + mod)) ){
              controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }else{
              controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RS"+ riga +"005" + mod;
            if( isPresenteDatoNelRigo("RS"+riga,mod) ){
              controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
            }

            // senza colonna 6, la colonna 5 non supera il minimo tra la colonna 4 e 100000 + 5000 per la colonna 3
            if( checkAssente(S("RS"+ riga +"006" + mod)) ){
              // The cap is the lower of column 4 and 100000 plus 5000 for each unit of column 3.
              // For example, column 3 = 2 gives 110000.
              calcolato = round(sePositivo(min(D("RS"+riga+"004"+mod) , 100000d + 5000d * D("RS"+riga+"003"+mod))));
              controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6608", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RS"+ riga +"006" + mod;
            // Column 6 is required only when the row has data and column 4 is empty. Otherwise it
            // must be absent.
            if( isPresenteDatoNelRigo("RS"+riga,mod) && checkAssente(D("RS"+riga+"004" + mod))  ){
              // With data in the row, an empty column 4 makes column 6 required, and an empty
              // column 6 makes column 4 required above. When both are filled, columns 2, 4 and 6
              // all take the absence branch.
              controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
            }else{
              controllaAssenzaEIns(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
            }
        }
      }

      codiceCampo = "RS18400600000001";
      if(isSoggettoOperativo()){
           // For an operating subject, RF065 is subtracted. Otherwise the larger of RF065 and
           // RS057 is subtracted, at confirmation level.
           calcolato = round(sePositivo(D("RS18400100000001")-D("RF06500100000001")));
           controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6609", d.getInf().BLOCCANTE_NO_BP);
      }
      codiceCampo = "RS18400600000001";
      // One branch handles the case where isSoggettoOperativo returns true and the other the case
      // where it returns false, each with its own message code and level. Example: RS184 column 1
      // = 10000, RF065 = 3000 and RS057 = 4000 give 7000 for an operating subject and 6000
      // otherwise.
      if(!isSoggettoOperativo()){
           calcolato = round(sePositivo(D("RS18400100000001")-max(D("RF06500100000001"),D("RS05700100000001"))));
           controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6610", d.getInf().CONFERMA);
      }

      codiceCampo = "RS18400700000001";
      if(isSoggettoOperativo()){
          // Exactly zero in RG033 matches neither branch, so column 7 is left unchecked.
          if(D("RG03300100000001")>0d){
              // Example: RS184 column 2 = 8000 and RG033 = 3000 give 5000 for an operating
              // subject.
              calcolato = round(sePositivo(D("RS18400200000001")-D("RG03300100000001")));
              controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6611", d.getInf().BLOCCANTE_NO_BP);
          }
          if(D("RG03300100000001")<0d){
              calcolato = round(sePositivo(D("RS18400200000001")));
              controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6612", d.getInf().BLOCCANTE_NO_BP);
          }
      }
      codiceCampo = "RS18400700000001";
      if(!isSoggettoOperativo()){
          if(D("RG03300100000001")>0d){
              // Example: RS184 column 2 = 8000, RG033 = 3000 and RS057 = 5000 give 8000 - 5000 =
              // 3000 for a subject that is not operating.
              calcolato = round(sePositivo(D("RS18400200000001")-max(D("RG03300100000001"),D("RS05700100000001"))));
              controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6613", d.getInf().CONFERMA);
          }

          if(D("RG03300100000001")<0d){
              // A negative RG033 is replaced by 0, so only a positive RS057 reduces the value.
              calcolato = round(sePositivo(D("RS18400200000001")-max(0,D("RS05700100000001"))));
              controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6614", d.getInf().CONFERMA);
          }

      }

      codiceCampo = "RS18400800000001";
      // Column 8 is bounded by two non-negative differences. For example, min(5000-2000,
      // 4000-1000) gives 3000.
      calcolato = round(sePositivo(min(
                                    sePositivo(D("RS18400300000001")-D("RH01600100000001")),
                                    sePositivo(D("RH00800200000001")-D("RH00900200000001")
                                )
                               )));
      controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6615", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS18400900000001";
      // Column 9 depends on column 8 as it stands in the document, so it must follow the column 8
      // check.
      calcolato = round(sePositivo(D("RS18400300000001") - (D("RH01600100000001") + D("RS18400800000001")) ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6616", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS25200200000001";
      // RS252 column 2 has a fixed bound of 65000 under code 6617.
      calcolato = 65000d;
      controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6617", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS25400100000001";
      // RS254 column 1 goes to controllaAssenzaEIns with no condition, as do RS290 column 1 and
      // RS292 column 1 further down.
      controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);

    codiceCampo = "RS27000100000001";
    // Columns 1 and 2 of RS270 are required when the first module of RS270 has any data or when
    // the other of the two is present. Only module 00000001 is examined here.
    if(isPresenteDatoNelRigo("RS270","00000001") || checkPresente(D("RS27000200000001") ) ){
        controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
    }

    codiceCampo = "RS27000200000001";
    if(isPresenteDatoNelRigo("RS270","00000001")  || checkPresente(D("RS27000100000001") ) ){
      controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
    }
    // senza colonna 5 di RS270, le colonne da 6 a 9 restano vuote
     for(int m=1;m<=getNumMaxMod(); m++){
        mod = Util.formNum(8,m);

        codiceCampo = "RS270006" + mod;
        // Columns 6 to 9 depend on column 5 of the first module only. Every module is cleared when
        // that field is empty.
        if( checkAssente(D("RS27000500000001"))  ){
           controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
        }
        codiceCampo = "RS270007" + mod;
        if( checkAssente(D("RS27000500000001"))  ){
           controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
        }
        codiceCampo = "RS270008" + mod;
        if( checkAssente(D("RS27000500000001"))  ){
           controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
        }
        codiceCampo = "RS270009" + mod;
        if( checkAssente(D("RS27000500000001"))  ){
           controllaAssenzaEIns(false,codiceCampo,"N3",d.getInf().CONFERMA);
        }

      }

      codiceCampo = "RS29000100000001";
      controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);

      // RS290 colonna 5 non oltre il 10% della somma dei redditi dei righi RN e PN
      double RED_COMP = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001") + D("RN00900100000001")
                      + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001")
                      + D("PN00100600000001") + D("PN00100300000001") + D("PN00100400000001") + D("PN00100500000001");

      // RED_COMP adds twelve RN rows and four PN columns. It is a local value, computed once and
      // used only for the RS290 column 5 bound.
      codiceCampo = "RS29000500000001";
      // For example, income totalling 80000 allows at most 8000.
      calcolato = round(sePositivo( RED_COMP * .1d ));
      controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6618", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29100200000001";
      // This follows the RS168 pattern. Each column of RS291 keeps what remains after RN015 plus
      // PN002 is absorbed by the earlier RS290 columns.
      calcolato = round(sePositivo(D("RS29000200000001")-
                              sePositivo(
                                          D("RN01500200000001")+
                                          D("PN00200200000001")-
                                          D("RS29000100000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6619", d.getInf().BLOCCANTE_NO_BP);

      // Example: RN015 + PN002 = 5000, with RS290 columns 1 and 2 at 1000 and 2500, leaves 1500.
      // With RS290 column 3 = 4000, column 3 of RS291 is 4000 - 1500 = 2500.
      codiceCampo = "RS29100300000001";
      calcolato = round(sePositivo(D("RS29000300000001")-
                              sePositivo(
                                          D("RN01500200000001")+
                                          D("PN00200200000001")-
                                          D("RS29000100000001")-
                                          D("RS29000200000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6620", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29100400000001";
      calcolato = round(sePositivo(D("RS29000400000001")-
                              sePositivo(
                                          D("RN01500200000001")+
                                          D("PN00200200000001")-
                                          D("RS29000100000001")-
                                          D("RS29000200000001")-
                                          D("RS29000300000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6621", d.getInf().BLOCCANTE_NO_BP);


      // Column 5 of RS291 starts from RS290 column 5, whose own bound is the 10% of RED_COMP
      // checked above.
      codiceCampo = "RS29100500000001";
      calcolato = round(sePositivo(D("RS29000500000001")-
                              sePositivo(
                                          D("RN01500200000001")+
                                          D("PN00200200000001")-
                                          D("RS29000100000001")-
                                          D("RS29000200000001")-
                                          D("RS29000300000001")-
                                          D("RS29000400000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6622", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29200100000001";
      controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29300200000001";
      // The same cascade applies to RQ062 column 8 over the RS292 columns.
      calcolato = round(sePositivo(D("RS29200200000001")-
                              sePositivo(
                                          D("RQ06200800000001")-
                                          D("RS29200100000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6623", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29300300000001";
      calcolato = round(sePositivo(D("RS29200300000001")-
                              sePositivo(
                                          D("RQ06200800000001")-
                                          D("RS29200100000001")-
                                          D("RS29200200000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6624", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29300400000001";
      calcolato = round(sePositivo(D("RS29200400000001")-
                              sePositivo(
                                          D("RQ06200800000001")-
                                          D("RS29200100000001")-
                                          D("RS29200200000001")-
                                          D("RS29200300000001")
                              )
                 ));
      controllaUguaglianzaEIns(usaWarning,codiceCampo,"NP",calcolato,"6625", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo = "RS29300500000001";
      // As with RS168 column 3, this RS293 column goes to the absence check for an operating
      // subject whose RS071 and RS074 column 1 totals are not positive. In the computed branch it
      // starts from RS290 column 5.
      if( isSoggettoOperativo() && !(sum("RS071001")+ sum("RS074001") > 0d)){
           controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
       }else{
          calcolato = round(sePositivo(D("RS29000500000001")-
                              sePositivo(
                                          D("RQ06200800000001") -
                                          D("RS29200100000001") -
                                          D("RS29200200000001") -
                                          D("RS29200300000001") -
                                          D("RS29200400000001")
                              )
                 ));
          controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "6626", d.getInf().BLOCCANTE_NO_BP);
       }
       for(int m=1;m<=getNumMaxMod(); m++){
          mod = Util.formNum(8,m);
          // il codice di RS410 non può indicare un quadro assente
          codiceCampo = "RS410001" + mod;
          // For every module of RS410, column 1 is required when the row has data, and column 2
          // below follows the same rule.
          if(isPresenteDatoNelRigo("RS410",mod)){
              controllaPresenza(false,codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
          }
          // Each absent quadro forbids its own code in column 1: RE forbids 9, RF 10, RG 11, RD 12
          // and RC 14.
          if(checkQuadroAssente("RE")){
              calcolato = 9d;
              controllaCampoDiversoDa(false,codiceCampo, "N2", calcolato, "6627", d.getInf().BLOCCANTE_NO_BP);
          }
          if(checkQuadroAssente("RF")){
              calcolato = 10d;
              controllaCampoDiversoDa(false,codiceCampo, "N2", calcolato, "6628", d.getInf().BLOCCANTE_NO_BP);
          }
          if(checkQuadroAssente("RG")){
              calcolato = 11d;
              controllaCampoDiversoDa(false,codiceCampo, "N2", calcolato, "6629", d.getInf().BLOCCANTE_NO_BP);
          }
          if(checkQuadroAssente("RD")){
              calcolato = 12d;
              controllaCampoDiversoDa(false,codiceCampo, "N2", calcolato, "6630", d.getInf().BLOCCANTE_NO_BP);
          }
          if(checkQuadroAssente("RC")){
              calcolato = 14d;
              controllaCampoDiversoDa(false,codiceCampo, "N2", calcolato, "6631", d.getInf().BLOCCANTE_NO_BP);
          }

          codiceCampo = "RS410002" + mod;
          if(isPresenteDatoNelRigo("RS410",mod)){
             controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
          }
       }
      // RS411 assente se mancano i quadri RE, RF, RG, RD e RC
      codiceCampo = "RS41100100000001";
      // Both RS411 fields are cleared only when all five quadri are absent.
      if(checkQuadroAssente("RE") && checkQuadroAssente("RF") && checkQuadroAssente("RG") && checkQuadroAssente("RD") && checkQuadroAssente("RC")  ){
         controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
      }

      codiceCampo = "RS41100200000001";
      if(checkQuadroAssente("RE") && checkQuadroAssente("RF") && checkQuadroAssente("RG") && checkQuadroAssente("RD") && checkQuadroAssente("RC")  ){
         controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
      }

      // This loop checks RS420 and RS421 for each module. Each pass ends with a call to
      // controllaTotaleDetraibile_RS422001, so that call runs once per module.
      for(int m=1;m<=getNumMaxMod(); m++){
        mod = Util.formNum(8,m);

        codiceCampo = "RS420001" + mod;
        if(isPresenteDatoNelRigo("RS420",mod)){
            controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
        }
        // Unlike the checks in the RS121 to RS128D loop, this 2021 test also requires data in the
        // row for the module.
        if(isPresenteDatoNelRigo("RS420",mod) && data1UgualeAData2(S("B63"),"31/12/2020")){
            calcolato = 2021d;
            controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = "RS420002" + mod;
        // Column 2 is 1 for 2019, at most 2 for 2020 and at most 5 after 2020. It is required
        // whenever a year is present.
        if(L("RS420001" + mod) == 2019L){
            calcolato = 1;
            controllaUguaglianzaEIns(false,codiceCampo,"N1",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
        }
        if(L("RS420001" + mod) == 2020L){
             calcolato = 2d;
             controllaMinoreUguale(false,codiceCampo,"N1",calcolato,"6632", d.getInf().BLOCCANTE_NO_BP);
        }
        if(L("RS420001" + mod) > 2020L){
             calcolato = 5d;
             controllaMinoreUguale(false,codiceCampo,"N1",calcolato,"6633", d.getInf().BLOCCANTE_NO_BP);
        }
        if(checkPresente(L("RS420001" + mod))){
            controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = "RS420003" + mod;
        // Codes up to 2, including an empty code, cap column 3 at 3000.
        if(checkPresente(L("RS420001" + mod)) && D("RS420002" + mod) <= 2d){
            calcolato = 3000d;
            controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"6634", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS420004" + mod;
        // Codes up to 2 cap column 3 at 3000 above, so with code 2, column 4 can reach at most
        // 3000 × 1.1 = 3300.
        if(D("RS420002" + mod) == 1d){
           // Code 1 gives 50%, while any other code, including empty, gives 110%. For example,
           // 3000 gives 1500 or 3300. Column 4 is inserted before column 6 uses it.
           calcolato = round(sePositivo(D("RS420003" + mod) * 0.5d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6635", d.getInf().BLOCCANTE_NO_BP, true);
        }else{
           calcolato = round(sePositivo(D("RS420003" + mod) * 1.1d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6636", d.getInf().BLOCCANTE_NO_BP, true);
        }

        codiceCampo = "RS420005" + mod;
        // RS420 column 5 uses the last rungs of the column 7 ladder from RS121 to RS128, with the
        // same message codes 6555 to 6558.
        if(L("RS420001" + mod) == 2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
            controllaCampoInclusoNelRange(false,codiceCampo,"N2","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
        }else if(L("RS420001" + mod) == 2019L){
            calcolato = 2;
            controllaUguaglianzaEIns(false,codiceCampo,"N2",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
        }else if(L("RS420001" + mod) == 2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
            controllaCampoInclusoNelRange(false,codiceCampo,"N2","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
        }else if(L("RS420001" + mod) >= 2020L){
            calcolato = 1;
            controllaUguaglianzaEIns(false,codiceCampo,"N2",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS420006" + mod;
        if(D("RS420002" + mod) == 1d){
           // Code 1 spreads the value over 10, and any other code over 5. For example, 3300/5 =
           // 660.
           calcolato = round(sePositivo(D("RS420004" + mod)/10d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6637", d.getInf().BLOCCANTE_NO_BP, true);
        }else{
           calcolato = round(sePositivo(D("RS420004" + mod)/5d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6638", d.getInf().BLOCCANTE_NO_BP, true);
        }

        codiceCampo = "RS421001" + mod;
        // RS421 follows RS420 with its columns shifted by one from column 4 onward. Column 3 feeds
        // column 5, column 6 takes the ladder value and column 7 the spread.
        if(isPresenteDatoNelRigo("RS421",mod)){
            controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
        }
        if(isPresenteDatoNelRigo("RS421",mod) && data1UgualeAData2(S("B63"),"31/12/2020")){
            calcolato = 2021d;
            controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato, "6535", d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = "RS421002" + mod;
        if(L("RS421001" + mod) == 2019L){
            calcolato = 1d;
            controllaUguaglianzaEIns(false,codiceCampo,"N1",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
        }
        if(L("RS421001" + mod) == 2020L){
             calcolato = 2d;
             controllaMinoreUguale(false,codiceCampo,"N1",calcolato,"6632", d.getInf().BLOCCANTE_NO_BP);
        }
        if(L("RS421001" + mod) > 2020L){
             calcolato = 5d;
             controllaMinoreUguale(false,codiceCampo,"N1",calcolato,"6633", d.getInf().BLOCCANTE_NO_BP);
        }
        if(checkPresente(L("RS421001" + mod))){
            controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);
        }


        codiceCampo = "RS421004" + mod;
        // Column 4 is required exactly when column 3 is present and must be absent otherwise.
        if(checkPresente(D("RS421003" + mod))){
            controllaPresenza(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
        }else{
            controllaAssenzaEIns(false,codiceCampo,"CN", d.getInf().BLOCCANTE_NO_BP);
        }


        codiceCampo = "RS421005" + mod;
        if(D("RS421002" + mod) == 1d){
           // Example: column 3 = 2000 gives 1000 under code 1 and 2200 otherwise. Column 7 below
           // then becomes 100 or 440.
           calcolato = round(sePositivo(D("RS421003" + mod)*0.5d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6639", d.getInf().BLOCCANTE_NO_BP, true);
        }else{
           calcolato = round(sePositivo(D("RS421003" + mod)*1.1d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6640", d.getInf().BLOCCANTE_NO_BP, true);
        }

        codiceCampo = "RS421006" + mod;
        if(L("RS421001" + mod) == 2019L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
            controllaCampoInclusoNelRange(false,codiceCampo,"N2","6555", d.getInf().BLOCCANTE_NO_BP, new int[]{2,3});
        }else if(L("RS421001" + mod) == 2019L){
            calcolato = 2;
            controllaUguaglianzaEIns(false,codiceCampo,"N2",calcolato,"6556", d.getInf().BLOCCANTE_NO_BP);
        }else if(L("RS421001" + mod) == 2020L && data1MaggioreDiData2(S("B63"),"31/12/2020")){
            controllaCampoInclusoNelRange(false,codiceCampo,"N2","6557", d.getInf().BLOCCANTE_NO_BP, new int[]{1,2});
        }else if(L("RS421001" + mod) >= 2020L){
            calcolato = 1;
            controllaUguaglianzaEIns(false,codiceCampo,"N2",calcolato,"6558", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS421007" + mod;
        if(D("RS421002" + mod) == 1d){
           calcolato = round(sePositivo(D("RS421005" + mod)/10d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6641", d.getInf().BLOCCANTE_NO_BP, true);
        }else{
           calcolato = round(sePositivo(D("RS421005" + mod)/5d));
           controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6642", d.getInf().BLOCCANTE_NO_BP, true);
        }

        // controlla totali
       controllaTotaleDetraibile_RS422001();
      }

      codiceCampo = "RS44000200000001";
      // This is 30% of column 1, capped at 30000. For example, 50000 gives 15000, and 200000 gives
      // 30000.
      calcolato = round(sePositivo(min(D("RS44000100000001") * 0.3d , 30000d)));
      controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6643", d.getInf().BLOCCANTE_NO_BP, true);

      for(int m=1;m<=getNumMaxMod(); m++){
        mod = Util.formNum(8,m);

        codiceCampo = "RS460001" + mod;
        // RS460 and RS461 follow the same rule for each module: any data in the row makes columns
        // 1, 2 and 3 required. Their column 3 values then feed the RS462 total after the loop.
        if(isPresenteDatoNelRigo("RS460",mod)){
            controllaPresenza(false,codiceCampo,"N4", d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = "RS460002" + mod;
        if(isPresenteDatoNelRigo("RS460",mod)){
            controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS460003" + mod;
        if(isPresenteDatoNelRigo("RS460",mod)){
            controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
        }
        codiceCampo = "RS461001" + mod;
        if(isPresenteDatoNelRigo("RS461",mod)){
            controllaPresenza(false,codiceCampo,"N4", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS461002" + mod;
        if(isPresenteDatoNelRigo("RS461",mod)){
            controllaPresenza(false,codiceCampo,"DA", d.getInf().BLOCCANTE_NO_BP);
        }

        codiceCampo = "RS461003" + mod;
        if(isPresenteDatoNelRigo("RS461",mod)){
            controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
        }

      }
      codiceCampo = "RS46200100000001";
      // This sums column 3 of RS460 and RS461 across all modules, after the loop.
      calcolato = round(sePositivo(sum("RS460003" ) + sum("RS461003")));
      controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6644", d.getInf().BLOCCANTE_NO_BP);

      codiceCampo="RS47000200000001";
      // The cap is RS470 column 1 minus RN025 column 6, floored at zero.
      calcolato = round(sePositivo(D("RS47000100000001")-D("RN02500600000001")));
      controllaMinoreUguale(usaWarning,codiceCampo,"NP",calcolato,"6645", d.getInf().BLOCCANTE_NO_BP);

      for(int m=1;m<=getNumMaxMod(); m++){
       mod = Util.formNum(8,m);

       codiceCampo = "RS480001" + mod;
       // Columns 1 and 2 of RS480 require each other for every module, in the same way as RS171.
       if(checkPresente(D("RS480002" + mod) ) ){
            controllaPresenza(false,codiceCampo,"N2", d.getInf().BLOCCANTE_NO_BP);
       }

       codiceCampo = "RS480002" + mod;
       if(checkPresente(D("RS480001" + mod) ) ){
            controllaPresenza(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
       }

      }

      // RS491 assente se la data B63 è il 31/12/2020
      codiceCampo = "RS49100100000001";
      if(data1UgualeAData2(S("B63"),"31/12/2020")){
           controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
      }
      codiceCampo = "RS49100200000001";
      if(data1UgualeAData2(S("B63"),"31/12/2020")){
           controllaAssenzaEIns(false,codiceCampo,"NP", d.getInf().BLOCCANTE_NO_BP);
      }

      // This step has to remain last, after every check has run. The local step runs before the
      // parent's.
      postLiquida();
      super.postliquida(); // non rimuovere
 }




  /**
   * This resets the shared working variables. The name differs in case from postliquida, so it is
   * reached only through the explicit call above.
   */
  protected void postLiquida() {
    inizializzaVariabili();

  }














  }
