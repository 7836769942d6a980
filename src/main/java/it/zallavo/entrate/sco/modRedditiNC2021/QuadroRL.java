/*
 * Checks the RL quadro. Per module, rows RL001 and RL002 get presence checks, RL001 column 1 is
 * compared with a fixed value depending on B63, and RL002 column 3 is bounded by column 2. After
 * the loop the first-module fields are checked: RL003 from sums over all modules, column 2 of rows
 * 005–019 against column 1, then the RL020 totals, RL021 and RL022. The inherited fields
 * codiceCampo and calcolato carry each field code and expected value into the check that follows,
 * and inizializzaVariabili is called between stages.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2021.generale.QuadroRLGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRL extends QuadroRLGenerale {

    /**
     * Hands the flag to the base class and also sets the inherited usaWarning field; the checks
     * below pass false explicitly instead.
     */
    public QuadroRL(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    //Esegue la preliquidazione
    @Override
    protected void preliquidaComponente() {
        // Only delegates to the base class preliquidation.
        super.preliquidaComponente();
    }

    /**
     * Runs the inherited calculated-field step, then calls inizializzaVariabili before control
     * returns to liquidaComponente.
     */
    protected void liquidaCalcolati() {
        super.liquidaCalcolati();

        inizializzaVariabili();


    }//liquidaCalcolati


//Esegue la liquidazione
    @Override
    protected void liquidaComponente() {

        // Calculated fields first, then the base class liquidation, then inizializzaVariabili
        // before the RL checks reuse codiceCampo and calcolato.
        liquidaCalcolati();
        super.liquidaComponente();

        inizializzaVariabili();
        String mod = null;

        //ciclo sui moduli
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            //controlli su RL001
            codiceCampo = "RL001001" + mod;
            // Column 1 is required with format N1 only when the row has data, at BLOCCANTE_NO_BP
            // level.
            if (isPresenteDatoNelRigo("RL001", mod))
                controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);

            //se B63 = 31/12/2020, RL001001 deve essere diverso da 5
            if(data1UgualeAData2(S("B63"),"31/12/2020")) {
                // When B63 matches the fixed date, RL001 column 1 of every module must differ from
                // 5 (message 6364), whether or not the row has data.
                calcolato = 5;
                controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato, "6364", d.getInf().BLOCCANTE_NO_BP);
            }

            codiceCampo = "RL002001" + mod;

            if (isPresenteDatoNelRigo("RL002", mod))
                controllaPresenza(false, codiceCampo, "N2", d.getInf().BLOCCANTE_NO_BP);

            codiceCampo = "RL002003" + mod;
            // Column 3 may not exceed rounded column 2; e.g. a column 2 of 1000 allows column 3 up
            // to 1000 (message 6365).
            calcolato = round(sePositivo(D("RL002002"+mod)));
            controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6365", d.getInf().BLOCCANTE_NO_BP);

        }


        codiceCampo = "RL00300200000001";
        // Totals taken with sum over all modules: column 2 of RL001 and RL002 for RL003 column 2,
        // and column 3 of RL002 for RL003 column 3.
        calcolato = round(sePositivo(sum("RL001002") + sum("RL002002")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6366", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL00300300000001";
        calcolato = round(sePositivo(sum("RL002003")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6367", d.getInf().BLOCCANTE_NO_BP);


        codiceCampo = "RL00500200000001";
        // For rows 005–008 and 012–018 column 2 may not exceed column 1 of the same row, with one
        // message per row from 6368 to 6378.
        calcolato = round(sePositivo(D("RL00500100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6368", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL00600200000001";
        calcolato = round(sePositivo(D("RL00600100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6369", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL00700200000001";
        calcolato = round(sePositivo(D("RL00700100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6370", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL00800200000001";
        calcolato = round(sePositivo(D("RL00800100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6371", d.getInf().BLOCCANTE_NO_BP);

        // Rows 009–011 are skipped here; the column 2 checks resume at row 012.
        codiceCampo = "RL01200200000001";
        calcolato = round(sePositivo(D("RL01200100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6372", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01300200000001";
        calcolato = round(sePositivo(D("RL01300100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6373", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01400200000001";
        calcolato = round(sePositivo(D("RL01400100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6374", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01500200000001";
        calcolato = round(sePositivo(D("RL01500100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6375", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01600200000001";
        calcolato = round(sePositivo(D("RL01600100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6376", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01700200000001";
        calcolato = round(sePositivo(D("RL01700100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6377", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01800200000001";
        calcolato = round(sePositivo(D("RL01800100000001")));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6378", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL01900200000001";
        // Row 019 column 2 must lie between 75% and 85% of column 1, both at CONFERMA level: a
        // column 1 of 1000 gives bounds from 850 and 750.
        calcolato = round(sePositivo(D("RL01900100000001")*0.85));
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6379", d.getInf().CONFERMA);

        calcolato = round(sePositivo(D("RL01900100000001")*0.75));
        controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6380", d.getInf().CONFERMA);

        codiceCampo = "RL02000100000001";
        // Column 1 total of rows 005–019; rows 009–011 count here but are left out of the column 2
        // total below.
        calcolato = round(sePositivo(D("RL00500100000001") + D("RL00600100000001") + D("RL00700100000001") +
                D("RL00800100000001") + D("RL00900100000001") + D("RL01000100000001") + D("RL01100100000001") +
                D("RL01200100000001") + D("RL01300100000001") + D("RL01400100000001") + D("RL01500100000001") +
                D("RL01600100000001") + D("RL01700100000001") + D("RL01800100000001") + D("RL01900100000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6381", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL02000200000001";
        calcolato = round(sePositivo(D("RL00500200000001") + D("RL00600200000001") + D("RL00700200000001") +
                D("RL00800200000001") + D("RL01200200000001") + D("RL01300200000001") + D("RL01400200000001")+
                D("RL01500200000001") + D("RL01600200000001") + D("RL01700200000001") + D("RL01800200000001") +
                D("RL01900200000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6382", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL02100100000001";

        // Difference of the two RL020 columns, read after both were checked; sePositivo is applied
        // twice to the same difference.
        calcolato = round(sePositivo(sePositivo(D("RL02000100000001") - D("RL02000200000001"))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6383", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RL02200100000001";
        calcolato = round(sePositivo(D("RL02000100000001")));
        // RL022 is bounded by RL020 column 1, at CONFERMA level only.
        controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6384", d.getInf().CONFERMA);

        // After all checks, this class's postliquida runs, then the base class version.
        postliquida();



        super.postliquida();
    }

    /**
     * Only calls inizializzaVariabili.
     */
    protected void postLiquida() {
        inizializzaVariabili();
    }
}
