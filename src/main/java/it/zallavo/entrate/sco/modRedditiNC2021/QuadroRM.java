/*
 * Checks the RM quadro module by module: rows 001–003 for presence and a percentage amount, rows
 * 006–009 for a rate range derived from RN fields and a chain of amount columns, and rows 011–012
 * for a rate of 11 and its amounts. Between these loops, RM005 on the first module gets presence
 * checks, and RM010 on the first module is rebuilt from the column 6 totals of rows 006–009. The
 * inherited fields rigaI, riga, codiceCampo, calcolato, A and B pass state from each step to the
 * next, and getRiga supplies the row part of each field code.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2021.generale.QuadroRMGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRM extends QuadroRMGenerale {

    /**
     * Hands the flag to the base class and sets the inherited usaWarning field, which the rate
     * range check on rows 006–009 reads.
     */
    public QuadroRM(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }

    //Esegue la preliquidazione
    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();
    }

    protected void liquidaCalcolati() {
        super.liquidaCalcolati();

        inizializzaVariabili();


    }//liquidaCalcolati


//Esegue la liquidazione
    @Override
    protected void liquidaComponente() {

        // Calculated fields and the base class liquidation run first; inizializzaVariabili is then
        // called before the shared fields below are reused.
        liquidaCalcolati();
        super.liquidaComponente();

        inizializzaVariabili();
        String mod = null;


        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            // righi da RM001 a RM003
            rigaI = 1; // indice rigo progressivo RMN1 RMN2 RMN3
            // rigaI takes 1, 2 and 3 and is incremented at the end of the body; without that step
            // the while loop never ends.
            while (rigaI <= 3) {

                riga = getRiga(rigaI);
                codiceCampo = "RM" + riga + "001" + mod;

                //controllo su RMN001
                if (isPresenteDatoNelRigo("RM" + riga, mod))
                    controllaPresenza(false, codiceCampo, "AN", d.getInf().CONFERMA);

                //controllo su PRESENZA RMN002
                codiceCampo = "RM" + riga + "002" + mod;

                // Columns 1, 2 and 3 are required, with formats AN, N3 and NP, only when the row
                // has data, all at CONFERMA level.
                if (isPresenteDatoNelRigo("RM" + riga, mod))
                    controllaPresenza(false, codiceCampo, "N3", d.getInf().CONFERMA);

                //controllo su PRESENZA RMN003
                codiceCampo = "RM" + riga + "003" + mod;
                if (isPresenteDatoNelRigo("RM" + riga, mod))
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

                //controllo su riga RMN004
                codiceCampo = "RM" + riga + "004" + mod;

                //Eseguire il controllo previsto dal campo in oggetto (PC) solo se il RMN006 è a zero.
                if (isPresenteDatoNelRigo("RM" + riga, mod) && (checkAssente(L("RM" + riga + "006" + mod)))) {
                    controllaPresenza(false, codiceCampo, "PC", d.getInf().CONFERMA);
                }


                codiceCampo = "RM" + riga + "005" + mod;
                // calcolato = "(RMN003 * RMN004)/100"

                //Non applicare il controllo se il RMN006 è diverso da 0
                if ((checkAssente(L("RM" + riga + "006" + mod)))) {

                    // Expected column 5 is column 3 times the percentage in column 4 over 100,
                    // e.g. 2000 × 30 / 100 = 600; this check is skipped when column 6 is present.
                    calcolato = round(sePositivo(D("RM" + riga + "003" + mod) * D("RM" + riga + "004" + mod) / 100));
                    controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6385", d.getInf().CONFERMA, true);
                }


                rigaI++;
            }
        }


        // RM005 is checked on the first module only; both its columns are required when the row
        // has data.
        codiceCampo = "RM00500100000001";
        if (isPresenteDatoNelRigo("RM005", "00000001"))
            controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);


        codiceCampo = "RM00500200000001";
        if (isPresenteDatoNelRigo("RM005", "00000001"))
            controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

        //ciclo sui moduli per i righi da RM006 a RM009
        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            rigaI = 6;
            while (rigaI <= 9) {
                riga = getRiga(rigaI);

                codiceCampo = "RM" + riga + "001" + mod;
                if (isPresenteDatoNelRigo("RM" + riga, mod))
                    if (checkAssente(L("RM" + riga + "007" + mod)))
                        controllaPresenza(false, codiceCampo, "CF", d.getInf().CONFERMA);

                codiceCampo = "RM" + riga + "002" + mod;
                if (isPresenteDatoNelRigo("RM" + riga, mod))
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().CONFERMA);

                codiceCampo = "RM" + riga + "003" + mod;

                // Recomputed for each row; when RN016 is not above zero the division is skipped
                // and the rate stays 0.
                double ALIQUOTA_RN = 0;
                if (D("RN01600100000001") > 0.00) {
                    ALIQUOTA_RN = D("RN01900100000001") / D("RN01600100000001") * 100;
                }

                // A = MAX(24; RN019/RN016*100), B = MAX(24; RN019/RN016*100 + 10,5)
                if (isPresenteDatoNelRigo("RM" + riga, mod)) {
                    // E.g. RN019 2000 over RN016 10000 gives 20, so A = 24 and B = 30.5; with a
                    // rate of 0 both bounds are 24.
                    A = max(24, ALIQUOTA_RN);

                    B = max(24, ALIQUOTA_RN + 10.5);
                }


                if (isPresenteDatoNelRigo("RM" + riga, mod)) {
                    // A and B are set under the same condition as this range check, so it uses the
                    // bounds just computed for this row.
                    controllaCampoInclusoNelRange(usaWarning, codiceCampo, "PC", "6386", d.getInf().CONFERMA, new double[]{A, B});
                }


                // RMN004 = (RMN002 * RMN003) / 100

                codiceCampo = "RM" + riga + "004" + mod;
                // Column 4 is column 2 times the column 3 rate over 100; it is checked before
                // columns 5 and 6 read it.
                calcolato = round(sePositivo(D("RM" + riga + "002" + mod) * D("RM" + riga + "003" + mod) / 100));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6387", d.getInf().CONFERMA, true);

                // RMN005 può essere minore di RMN004 ma mai superiore
                codiceCampo = "RM" + riga + "005" + mod;
                calcolato = round(sePositivo(D("RM" + riga + "004" + mod)));

                // Column 5 may not exceed column 4; this is the only check in this row group at
                // BLOCCANTE_NO_BP level.
                controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "6388", d.getInf().BLOCCANTE_NO_BP);

                // RMN006=MAX{0; RMN004 - RMN005}

                codiceCampo = "RM" + riga + "006" + mod;
                // Column 6 is what remains of column 4 after column 5, e.g. 600 − 200 = 400, and
                // it feeds the RM010 total.
                calcolato = round(sePositivo(D("RM" + riga + "004" + mod) - D("RM" + riga + "005" + mod)));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6389", d.getInf().CONFERMA);

                rigaI++;
            }
        }

        // totali del rigo RM010

        codiceCampo = "RM01000100000001";
        // RM010 column 1 totals column 6 of rows 006–009 over all modules.
        calcolato = round(sePositivo(sum("RM006006") + sum("RM007006") + sum("RM008006") + sum("RM009006")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6390", d.getInf().BLOCCANTE_NO_BP);


        codiceCampo = "RM01000500000001";
        // Net of RM010 columns 1 − 2 + 3 − 4, e.g. 1000 − 200 + 100 − 300 = 600; column 5 takes
        // this net through sePositivo, and column 6 takes the same net through seNegativo and abs.
        calcolato = round(sePositivo(D("RM01000100000001") - D("RM01000200000001") + D("RM01000300000001") - D("RM01000400000001")));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6391", d.getInf().BLOCCANTE_NO_BP);

        codiceCampo = "RM01000600000001";

        calcolato = round(sePositivo(abs(seNegativo(
                D("RM01000100000001") - D("RM01000200000001") + D("RM01000300000001") - D("RM01000400000001")
        ))));
        controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6392", d.getInf().BLOCCANTE_NO_BP);


        // righi RM011 e RM012

        for (int m = 1; m <= getNumMaxMod(); m++) {
            mod = Util.formNum(8, m);

            rigaI = 11;
            while (rigaI <= 12) {
                riga = getRiga(rigaI);
                codiceCampo = "RM" + riga + "002" + mod;

                if (isPresenteDatoNelRigo("RM" + riga, mod)){
                    // When the row has data, column 2 must equal the fixed rate 11.
                    calcolato = 11;
                    controllaUguaglianzaEIns(false, codiceCampo, "PC", calcolato, "6393", d.getInf().CONFERMA);

                }

                codiceCampo = "RM" + riga + "003" + mod;
                // Column 3 is column 1 times the column 2 rate over 100, e.g. 5000 × 11 / 100 =
                // 550.
                calcolato = round(sePositivo(
                        D("RM" + riga + "001" + mod) * D("RM" + riga + "002" + mod) / 100
                ));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6394", d.getInf().CONFERMA, true);

                codiceCampo = "RM" + riga + "005" + mod;
                // Column 5 is column 3 less column 4, read after column 3 has been checked.
                calcolato = round(sePositivo(
                        D("RM" + riga + "003" + mod) - D("RM" + riga + "004" + mod)
                ));
                controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "6395", d.getInf().CONFERMA);


                rigaI++;
            }

        }


        // This class's postliquida runs, then the base class version.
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
