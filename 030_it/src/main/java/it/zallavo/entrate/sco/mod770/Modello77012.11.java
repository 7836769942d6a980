package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

/**
 * Model for the 770 return that extends ModelloLiquidazione and feeds the summary table
 * riassuntivi with totals taken from the S* quadri and from ST/SV.
 */
public class Modello77012 extends ModelloLiquidazione implements Assistenza  {

    /**
     * Receives one aggiornaValori call per SS field code for each quadro present in the module. It
     * is not created in this class, so it must be set before aggiorna_riassuntivi runs.
     */
    protected TabellaRiassuntivi12 riassuntivi;
    /**
     * Running total of positive ST/SV amounts. Only sommaSTSV adds to it and nothing here resets
     * it, so it grows across calls and modules.
     */
    protected long ammontare_scomputo = 0;
    /**
     * Count of the positive fields added into ammontare_scomputo, kept in step with it: one
     * increment per added field.
     */
    protected long numeroAmmontareScomputo = 0;


    /**
     * Builds one entry for each SS field code (SS002001 to SS010002) from the quadri SF, SG, SH,
     * SI, SK, SL, SM, SP and SR of the given module. A quadro missing from the module adds no
     * entries for its SS codes.
     */
    private void aggiorna_riassuntivi(String modulo){
        // This first array is replaced inside every branch before use; it only covers the case
        // where no quadro exists.
        long[] valori = new long[TabellaRiassuntivi12.N_ELEM];
        String CFSostituto = "", codice_campo_SS = "";
        String quadro;

        // aggiorna dati SS002
        quadro = "SF";
        // The substitute's tax code is read from field 001001 of the quadro itself, so each quadro
        // block sets CFSostituto before its entries are sent.
        if (dich.esisteQuadroModulo(quadro, modulo)){
            // A value of "0" means no tax code was entered, and it is sent as an empty string. Any
            // other value is sent exactly as it was read.
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            // A new array for every entry makes sure slots not set below start at zero and carry
            // nothing over from the previous entry.
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS002001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 17, 2, 6, modulo);
            // Positive and negative counts are fixed per SS code here and are not counted from the
            // data. Change them together with the row range passed to somma.
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            // Always 0 on entry, since the table uses this slot for its own bookkeeping.
            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            // One call per SS code, keyed by the substitute's tax code and the field code.
            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS002002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 18, 2, 6, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SF

        // aggiorna dati SS003
        quadro = "SG";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 15, 2, 11, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 10;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 12, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS003003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 16, 18, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SG

        // aggiorna dati SS004
        quadro = "SH";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 2, 2, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 3, 4, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 5, 10, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 6;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004004";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 11, 12, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004005";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 13, 13, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004006";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 14, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS004007";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 3, 15, 17, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SH

        // aggiorna dati SS005
        quadro = "SI";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 4, 8, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + "010001"+modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = L(quadro + "010002"+modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 1;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS005004";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 12, 21, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 10;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SI

        // aggiorna dati SS006
        quadro = "SK";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS006001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 41, 5, 7, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS006002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 42, 5, 7, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SK

        // aggiorna dati SS007
        quadro = "SL";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 16, 2, 5, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 4;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 18, 6, 8, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 3;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS007003";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 16, 9, 10, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 2;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SL

        // aggiorna dati SS008
        quadro = "SM";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS008001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 2, 25, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 24;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);
        }
        //fine quadro SM
        // aggiorna dati SS009
        quadro = "SP";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS009001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 2, 6, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS009002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 4, 7, 11, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 5;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

        }
        //fine quadro SP

        // aggiorna dati SS010
        quadro = "SR";
        if (dich.esisteQuadroModulo(quadro, modulo)){
            if (!  S(quadro + "001001"+ modulo).equals("0")) //codice fiscale sostituto
                CFSostituto = S(quadro + "001001"+ modulo);
            else CFSostituto = "";
            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS010001";


            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 12, 2, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 13;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

            valori = new long[TabellaRiassuntivi12.N_ELEM];
            codice_campo_SS = "SS010002";

            //importo righe
            valori[TabellaRiassuntivi12.IMPORTO] = somma(quadro, 14, 2, 14, modulo);
            valori[TabellaRiassuntivi12.POSITIVI] = 13;
            valori[TabellaRiassuntivi12.NEGATIVI] =  0;

            valori[TabellaRiassuntivi12.TROVATO_SS] = 0;  //parametro interno alla tabella

            riassuntivi.aggiornaValori(CFSostituto, codice_campo_SS, valori);

        }
        //fine quadro SR

    }


    //somma degli importi positivi da scomputare nei quadri ST e SV
    public void sommaSTSV(String modulo)
    {
        // Three-digit row code used to build the field keys.
        String rc;

        //righi ST e SV
        for(int i=2;i<=25;i++)
        {
            rc = Util.formNum(3,i);
            // Only strictly positive values are added and counted. Zero or negative amounts change
            // neither the total nor the count. Each field is read twice, once for the test and
            // once for the sum.
            if (L("ST"+rc+"004"+modulo)>0){
                ammontare_scomputo+=L("ST"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("ST"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("SV"+rc+"004"+modulo)>0) {
                ammontare_scomputo+=L("SV"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("SV"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("SV"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }

        }

        //riquadro ST
        for(int i=27;i<=37;i++)
        {
            rc = Util.formNum(3,i);
            if (L("ST"+rc+"004"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"004"+modulo);
                numeroAmmontareScomputo++;
            }
            if (L("ST"+rc+"005"+modulo)>0) {
                ammontare_scomputo+=L("ST"+rc+"005"+modulo);
                numeroAmmontareScomputo++;
            }
        }
    }

    
    
    //somma campi di un quadro relativi ad una colonna, da r1 a r2
    private long somma(String quadro, int colonna, int r1, int r2, String modulo){
        // A long accumulator, so the summed amounts stay long throughout. The loop adds whatever L
        // returns for each field, including negatives.
        long s = 0;

        for(int i=r1; i<=r2; i++){
            s+= L(quadro + Util.formNum(3,i) + Util.formNum(3,colonna) + modulo);
        }

        return s;
    }


}
