package it.zallavo.entrate.sco.mod77S;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;
import it.zallavo.entrate.sco.mod770.TabellaRiassuntivi12;

public class Modello77S12 extends Modello77012 {


    int numMaxRighi=0;


    /**
     * This method adds this module's DB, DD and AU amounts to the shared riassuntivi table. Each
     * amount is stored under a tax code, or under the empty string, and a target SS code. The
     * table is expected to add up repeated calls for the same key.
     */
    private void aggiorna_riassuntivi(String modulo){
        /* Variabili */
        String	codice_campo;
        long []	valori=new long[TabellaRiassuntivi12.N_ELEM]; /* valori */
        String	quadro;
        String	codice_campo_SS;
        Dichiarazione77S12 dichS;

        // dich must hold a Dichiarazione77S12 for this cast, because maxRigaDaQuadroModulo is only
        // called through this type.
        dichS=(Dichiarazione77S12)dich;

        String CFSostituto;
        // A DA000000 value of "0" means no substitute tax code. In that case the empty string
        // becomes the key under which the totals are stored.
        if (!S("DA000000" + modulo).equals("0"))
            CFSostituto=S("DA000000" + modulo);
          else
            CFSostituto="";

       	// The DB and DD totals are added only when no substitute tax code is present. With a code
       	// present, only the AU part below runs.
       	if (CFSostituto.equals("")){

            quadro="DB";

            // This local value holds the highest row index found in DB for this module, and it
            // bounds the per-row loop below. It is read before the existence check, so it is used
            // only when the DB section exists.
            int numMaxRighi=dichS.maxRigaDaQuadroModulo(quadro, modulo);
            /****************************** Controllo degli importi */
            /** Quadro DB */
            if (dich.esisteQuadroModulo(quadro, modulo)){
                /* Colonna 1 */
                codice_campo_SS="SS002001";
                // Column 1 nets field 005 against fields 201 and 203. For example, 1000 - 200 - 50
                // gives 850, so it counts one positive and two negative contributions.
                valori[TabellaRiassuntivi12.IMPORTO]
                    =L(quadro+"001005" + modulo) - L(quadro+"001201" + modulo) - L(quadro+"001203" + modulo);
                // POSITIVI and NEGATIVI record how many fields went into IMPORTO with each sign.
                // TROVATO_SS always starts at zero and is left for aggiornaValori to handle.
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=2;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 2 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002002";
                codice_campo = quadro+"001014" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 3 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002003";
                // Column 3 is the sum of fields 106 and 112, so two positive contributions are
                // recorded.
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001106" + modulo) + L(quadro+"001112" + modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 4 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002004";
                codice_campo = quadro+"001007" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 5 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002005";
                codice_campo = quadro+"001008" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 6 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002006";
                codice_campo = quadro+"001016" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 7 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002007";
                codice_campo = quadro+"001202" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 8 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002008";
                codice_campo = quadro+"001009" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 9 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002009";
                codice_campo = quadro+"001010" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 10 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002010";
                codice_campo = quadro+"001012" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 11 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002011";
                codice_campo = quadro+"001019" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 12 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002012";
                codice_campo = quadro+"001020" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 13 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002013";
                codice_campo = quadro+"001136" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 14 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002014";
                codice_campo = quadro+"001137" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 15 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002015";
                codice_campo = quadro+"001252" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 16 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002016";
                codice_campo = quadro+"001253" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 17 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002017";
                codice_campo = quadro+"001302" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 18 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002018";
                codice_campo = quadro+"001303" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 19 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002019";
                codice_campo = quadro+"001304" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 20 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002020";
                codice_campo = quadro+"001305" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 21 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002021";
                codice_campo = quadro+"001355" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 22 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002022";
                codice_campo = quadro+"001356" + modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Quadro DB rigo 1, 2 (?), ... maz_val_max DB */
                for (int indriga=1;indriga<=numMaxRighi;indriga++){

                    /* Colonna 23 */
                    if (!(S(quadro+Util.formNum(3,indriga)+"206"+ modulo).equals(BS(110))
                          && (      (BL(111)==3)
                                ||  (BL(111)==4)))){
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        // This adds to SS002001 again, the same code used for column 1 above. The
                        // row value therefore adjusts that existing total instead of creating a
                        // new entry.
                        codice_campo_SS="SS002001";
                        codice_campo = quadro+Util.formNum(3,indriga)+"211"+ modulo;
                        // Row amounts enter negated with NEGATIVI=1. This lowers the totals
                        // already built from the row-001 fields under the same SS codes.
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 24 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002002";
                        codice_campo = quadro+Util.formNum(3,indriga)+"212"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 25 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002009";
                        codice_campo = quadro+Util.formNum(3,indriga)+"217"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna 33 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "256"+ modulo)){
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002015";
                        codice_campo = quadro+Util.formNum(3,indriga)+"258"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 34 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002016";
                        codice_campo = quadro+Util.formNum(3,indriga)+"259"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                    }
                    /* Colonna 39 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "313"+ modulo)){
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002017";
                        codice_campo = quadro+Util.formNum(3,indriga)+"308"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 40 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002018";
                        codice_campo = quadro+Util.formNum(3,indriga)+"309"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 41 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002019";
                        codice_campo = quadro+Util.formNum(3,indriga)+"310"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 42 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002020";
                        codice_campo = quadro+Util.formNum(3,indriga)+"311"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna 49 */
                    if (dich.esisteCampo(quadro + Util.formNum(3,indriga)
                      + "364"+ modulo)){
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002021";
                        codice_campo = quadro+Util.formNum(3,indriga)+"360"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                        /* Colonna 50 */
                        valori=new long[TabellaRiassuntivi12.N_ELEM];
                        codice_campo_SS="SS002022";
                        codice_campo = quadro+Util.formNum(3,indriga)+"361"+ modulo;
                        valori[TabellaRiassuntivi12.IMPORTO]=-L(codice_campo);
                        valori[TabellaRiassuntivi12.POSITIVI]=0;
                        valori[TabellaRiassuntivi12.NEGATIVI]=1;
                        valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                        riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    }
                    /* Colonna dell'aliquota */
                    double moltiplicatore=1;
                    if (S("DA001010" + modulo).equals("Z")
                      || S("DA001010" + modulo).equals("Z1")){
                        // The field is read as a double and divided by 100.0, not 100. This keeps
                        // percentages with decimals, such as 12.5, as 0.125 instead of truncating
                        // them.
                        moltiplicatore=D(quadro+Util.formNum(3,indriga)+"408"+ modulo)/ 100.0;
                    }
                    /* Colonna 57 */
                    valori=new long[TabellaRiassuntivi12.N_ELEM];
                    // SS002023 and SS002024 are filled only from the per-row fields. No row-001
                    // total goes into them.
                    codice_campo_SS="SS002023";
                    codice_campo = quadro+Util.formNum(3,indriga)+"508"+ modulo;
                    // When the DA001010 value is Z or Z1, the amount is scaled by the percentage
                    // read from field 408 and rounded to the nearest unit. For example, 1000 with
                    // a percentage of 40 gives Math.round(1000 * 0.40) = 400. Otherwise the
                    // multiplier stays 1, so the amount passes through unchanged.
                    valori[TabellaRiassuntivi12.IMPORTO]=Math.round(L(codice_campo) * moltiplicatore);
                    valori[TabellaRiassuntivi12.POSITIVI]=1;
                    valori[TabellaRiassuntivi12.NEGATIVI]=0;
                    valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                    riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                    /* Colonna 58 */
                    valori=new long[TabellaRiassuntivi12.N_ELEM];
                    codice_campo_SS="SS002024";
                    codice_campo = quadro+Util.formNum(3,indriga)+"509"+ modulo;
                    valori[TabellaRiassuntivi12.IMPORTO]=Math.round(L(codice_campo) * moltiplicatore);
                    valori[TabellaRiassuntivi12.POSITIVI]=1;
                    valori[TabellaRiassuntivi12.NEGATIVI]=0;
                    valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                    riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                }
            }

            /****************************** Controllo degli importi */
            /** Quadro DD */
            quadro="DD";
            // Quadro DD is handled only when it exists for this module. It writes to SS002025
            // through SS002042 and uses no per-row loop.
            if (dich.esisteQuadroModulo(quadro, modulo)){
                /* Colonna 1 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002025";
                codice_campo = quadro+"001005"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 2 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002026";
                // The even-numbered DD columns add two row-001 fields, for example 004 and 009.
                // This is why their POSITIVI is 2.
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001004"+ modulo) + L(quadro+"001009"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 3 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002027";
                codice_campo = quadro+"001014"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 4 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002028";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001012"+ modulo) + L(quadro+"001017"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 5 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002029";
                codice_campo = quadro+"001023"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 6 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002030";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001022"+ modulo) + L(quadro+"001028"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 7 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002031";
                codice_campo = quadro+"001034"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 8 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002032";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001033"+ modulo) + L(quadro+"001039"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 9 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002033";
                codice_campo = quadro+"001045"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 10 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002034";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001044"+ modulo) + L(quadro+"001050"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 11 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002035";
                codice_campo = quadro+"001088"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 12 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002036";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001086"+ modulo) + L(quadro+"001091"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 13 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002037";
                codice_campo = quadro+"001056"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);

                /* Colonna 14 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002038";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001054"+ modulo) + L(quadro+"001059"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 15 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002039";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001065"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 16 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002040";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001064"+ modulo) + L(quadro+"001069"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 17 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002041";
                codice_campo = quadro+"001074"+ modulo;
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
                /* Colonna 18 */
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                codice_campo_SS="SS002042";
                valori[TabellaRiassuntivi12.IMPORTO]=L(quadro+"001072"+ modulo) + L(quadro+"001077"+ modulo);
                valori[TabellaRiassuntivi12.POSITIVI]=2;
                valori[TabellaRiassuntivi12.NEGATIVI]=0;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
            }
        }
        /****************************** Controllo degli importi */
        /* Quadro AU rigo 1, 2 (?), ... maz_val_max AU */
        quadro="AU";

        // The AU part runs whether or not a substitute tax code was found in DA. It uses its own
        // tax code, read from the AU header field of the same module.
        int numRighi=dichS.maxRigaDaQuadroModulo(quadro, modulo);
        CFSostituto=S(quadro+"000000"+ modulo);
        // A value of "0" is treated as no tax code, and the key becomes the empty string, the same
        // rule applied to DA000000 above.
        if (!S(quadro+"000000"+ modulo).equals("0"))
            CFSostituto=S(quadro+"000000"+ modulo);
          else
            CFSostituto="";
        if (dich.esisteQuadroModulo(quadro, modulo)){
          /* Colonne da 1 a 6 */
          for(int indcol=1;indcol<=6;indcol++){
            // The target code is SS003 plus the column number padded to three digits. Columns 1 to
            // 6 therefore feed SS003001 through SS003006, and each one collects the sum over all
            // AU rows.
            codice_campo_SS="SS003"+Util.formNum(3,indcol);
            // With no AU rows, numRighi is taken as zero or less, and the inner loop adds nothing
            // for that column.
            for(int indriga=1;indriga<=numRighi;indriga++){
                valori=new long[TabellaRiassuntivi12.N_ELEM];
                // For a column indcol from 1 to 6, the subtracted field is indcol+24 and the other
                // is indcol+41, both padded to three digits. For example, indcol 1 on row 2 gives
                // AU002025 minus AU002042, followed by the module.
                String codice_campo1=quadro+Util.formNum(3,indriga)+Util.formNum(3,indcol+24)+ modulo;
                codice_campo=quadro+Util.formNum(3,indriga)+Util.formNum(3,indcol+41)+ modulo;
                // The result may be negative, so one positive and one negative contribution are
                // both counted for every row.
                valori[TabellaRiassuntivi12.IMPORTO]=L(codice_campo1)-L(codice_campo);
                valori[TabellaRiassuntivi12.POSITIVI]=1;
                valori[TabellaRiassuntivi12.NEGATIVI]=1;
                valori[TabellaRiassuntivi12.TROVATO_SS]=0;
                riassuntivi.aggiornaValori(CFSostituto,codice_campo_SS,valori);
            }
          }
        }
    }


}
