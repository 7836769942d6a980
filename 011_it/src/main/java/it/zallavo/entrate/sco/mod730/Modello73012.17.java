package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {
    ContenutoDocumento doc;

    /**
     * Sums land income for one column: "001" reads quadro AD, any other value reads AC. Returns
     * {diagnostic code, PL1 total, PL2 total}, with rc stored as a float.
     */
    private float[] liquidaPL01_PL02(String colonna){
        int rc=0;
        float PL1=0,PL2=0;
        float []terreni=new float[3];
        int numeroTerreni=1;
        int primaRigaTerreno=1,primoModelloTerreno=1;
        String quadro=colonna.equals("001")?"AD":"AC";
        float giorni=0;
        float totaleDominicale=0;
        float totaleCanone=0;
        float totaleDominicaleNonAgevolato=0;
        float totaleDominicaleArrotondato=0;
        boolean titolo2 = false;
        boolean casiParticolari = false;
        float []dominicale=new float[2];
        float agrario=0;
        float canone=0;
        int numMaxMod=dich.maxModuliDaQuadro(quadro);
        for(int indmod=1;indmod<=numMaxMod;indmod++) {
            String mioModello=Util.formNum(8,indmod);
            // One land parcel may span several rows and modules. A row without field 008 opens a
            // new parcel, and a row with it continues the current one.
            for (int indriga = 1; indriga <= 8; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                String quadroRiga = quadro + miaRiga;
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    if (!dich.esisteCampo(quadroRiga + "008" + mioModello))
                    {
                        // nuovo terreno
                        if (indriga != 1 || indmod != 1) {
                            PL1 +=
                                    liquidaPL01(totaleDominicaleArrotondato, totaleDominicale, totaleCanone, totaleDominicaleNonAgevolato, titolo2, casiParticolari);

                            // A parcel held for more than 365 days raises warning 2916. The
                            // warning points at field 004 of the parcel's first row and module.
                            if (giorni > 365) {
                                rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004"
                                        + Util.formNum(8, primoModelloTerreno), "", "");
                            }
                            numeroTerreni++;
                            primaRigaTerreno = indriga;
                            primoModelloTerreno = indmod;
                            giorni = 0;
                            totaleDominicale = 0;
                            totaleDominicaleArrotondato=0;
                            totaleDominicaleNonAgevolato=0;
                            totaleCanone = 0;
                            titolo2 = false;
                            casiParticolari = false;
                        }
                    }
                    //calcolo del totale di quel terreno
                    float d_dominicale = F(quadroRiga + "001" + mioModello);
                    float d_titolo = F(quadroRiga + "002" + mioModello);
                    float d_agrario = F(quadroRiga + "003" + mioModello);
                    float d_giorni = F(quadroRiga + "004" + mioModello);
                    float d_perc = F(quadroRiga + "005" + mioModello);
                    float d_canone = F(quadroRiga + "006" + mioModello);
                    float d_casipart = F(quadroRiga + "007" + mioModello);
                    // Clears the per-row amounts so a row with titolo 0, or titolo 4 to 6, adds
                    // nothing to the parcel totals.
                    dominicale[0] = 0;
                    dominicale[1] = 0;
                    canone = 0;
                    agrario = 0;
                    if (d_titolo > 0) {
                        if (d_titolo == 2) {
                            titolo2 = true;
                        }

                        if (d_casipart == 1 || d_casipart == 2 || d_casipart == 5 || d_casipart == 6) {
                            casiParticolari = true;
                        }
                        if (d_titolo == 1 || d_titolo == 7) {
                            dominicale = liquidaDominicale_1_7(d_dominicale, d_titolo, d_agrario,
                                    d_giorni, d_perc, d_canone, d_casipart);
                        }
                        if (d_titolo == 2 || d_titolo == 3) {
                            dominicale = liquidaDominicale_2_3(d_dominicale, d_titolo, d_agrario,
                                    d_giorni, d_perc, d_canone, d_casipart);
                        }
                        if (d_titolo == 4 || d_titolo == 5 || d_titolo == 6) {
                            dominicale[0] = 0;
                            dominicale[1] = 0;
                        }
                        if (d_titolo == 2)
                            canone = d_canone * d_perc / 100;
                        if (d_titolo == 3)
                            canone = dominicale[0];

                        totaleDominicale += dominicale[0];
                        // Each row is rounded before it is added, so this can differ from
                        // totaleDominicale. For example, 10.4 + 10.4 rounds per row to 20, while
                        // the unrounded sum is 20.8.
                        totaleDominicaleArrotondato+=Math.round(dominicale[0]);
                        totaleDominicaleNonAgevolato += dominicale[1];
                        totaleCanone += canone;
                        agrario = liquidaAgrario(d_dominicale, d_titolo, d_agrario, d_giorni, d_perc, d_canone, d_casipart);
                        PL2 += agrario;
                        giorni += d_giorni;
                    }
                }
            }
        }
        // Settles the last parcel, which the loop never closes. This runs even when no row exists,
        // with all totals at zero.
        PL1+= liquidaPL01(totaleDominicaleArrotondato,totaleDominicale,totaleCanone,totaleDominicaleNonAgevolato,titolo2,casiParticolari);

        if(giorni>365){
            rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "2916", quadro + Util.formNum(3, primaRigaTerreno) + "004"
                    + Util.formNum(8, primoModelloTerreno), "", "");
        }
        terreni[0]=rc;
        terreni[1]=PL1;
        terreni[2]=PL2;
        // numeroTerreni starts at 1, so it is at least 1 even with no land. It is capped at 25
        // before being stored as the tolerance for PL001.
        if(numeroTerreni>25){
            numeroTerreni=25;
        }
        varGlob.scriviImporto("tolleranzapl001"+colonna, numeroTerreni);
        return terreni;
    }
    /**
     * Rebuilds PL003, PL006A, PL006B and PL006 from the building rows and checks them against the
     * declared values. Returns the diagnostic code.
     */
    private int liquidaPL_Fabbricati(String colonna) {
        int rc = 0;
        int RIGHE_QUADRO_B = 10;
        String quadro = colonna.equals("001") ? "BD" : "BC";
        String quadroB = colonna.equals("001") ? "XB" : "YB";

        float comodo = 0;
        float imponibile_ordinario = 0;
        float imponibile_cedolare21 = 0;
        float imponibile_cedolare19 = 0;

        int numRigheFabbricati = 0;
        int numFabbricatiOrdinari = 0;
        int numFabbricatiCedolareOrdinaria = 0;
        int numFabbricatiCedolareAgevolata = 0;

        long numMaxMod = dich.maxModuliDaQuadro(quadro);
        for (int indmod = 1; indmod <= numMaxMod; indmod++) {
            String mioModello = Util.formNum(8, indmod);
            for (int indriga = 1; indriga <= RIGHE_QUADRO_B; indriga++) {
                String miaRiga = Util.formNum(3, indriga);
                if (dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)) {
                    numRigheFabbricati++;
                    //solo fabbricati in ordinaria
                    if (!doc.esisteCampo(quadro + miaRiga + "008" + mioModello)) {
                        numFabbricatiOrdinari++;
                    }
                    //fabbricati in cedolare secca
                    if (doc.esisteCampo(quadro + miaRiga + "011" + mioModello)) {
                        // Field 002 equal to 0 marks the reduced-rate flat tax. Any other value
                        // counts as the ordinary-rate flat tax.
                        if (L(quadro + miaRiga + "002" + mioModello) == 0) {
                            numFabbricatiCedolareAgevolata++;
                        } else {
                            numFabbricatiCedolareOrdinaria++;
                        }
                    }
                }
                // A row can be ordinary and under flat tax at the same time. The ordinary count is
                // kept no higher than the rows not under flat tax, and never below zero.
                numFabbricatiOrdinari = Math.min(numFabbricatiOrdinari,
                        numRigheFabbricati - numFabbricatiCedolareAgevolata - numFabbricatiCedolareOrdinaria);
                if (numFabbricatiOrdinari < 0) {
                    numFabbricatiOrdinari = 0;
                }

                //calcolo dei totali
                imponibile_ordinario += D(quadroB + miaRiga + "015" + mioModello);
                imponibile_cedolare21 += D(quadroB + miaRiga + "013" + mioModello);
                imponibile_cedolare19 += D(quadroB + miaRiga + "014" + mioModello);
            }
        }
        String codice;
        codice = "PL003" + colonna + "00000001";
        comodo = imponibile_ordinario;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL003 (ordinaria) non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiOrdinari)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        // substring(1) turns "001" into "01", so "PL006A01" keeps the same eight-character prefix
        // length as "PL003001".
        codice = "PL006A" + colonna.substring(1) + "00000001";
        comodo = imponibile_cedolare21;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL006A non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareOrdinaria)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        codice = "PL006B" + colonna.substring(1) + "00000001";
        comodo = imponibile_cedolare19;
        inserisciCampo(codice, comodo);
        //Controlla che il riquadro PL006B non si discosti di piu' di un'unita'
        //per ogni fabbricato
        if (Math.abs(F(codice) - comodo) > numFabbricatiCedolareAgevolata)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        codice = "PL006" + colonna + "00000001";

        // PL006 must equal PL006A plus PL006B exactly, with no per-building tolerance.
        comodo = L("PL006A" + colonna.substring(1) + "00000001") + L("PL006B" + colonna.substring(1) + "00000001");
        inserisciCampo(codice, comodo);
        if (F(codice) != comodo)
            rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", codice, F(codice), (comodo));
        return rc;
    }
    private long liquidaPL04(String colonna){
        long somma=0;
        int indmod,indriga;
        // Only rows 1 to 3 (field 003) and rows 6 to 8 (field 002) are summed here. Rows 4 and 5
        // are skipped.
        String quadroC=colonna.equals("001")?"CD":"CC";
        int numMaxMod=dich.maxModuliDaQuadro(quadroC);
        for( indmod=1;indmod<=numMaxMod;indmod++){
            String modello=Util.formNum(8,indmod);
            for( indriga=1;indriga<=3;indriga++){
                String riga=Util.formNum(3,indriga);
                somma+=L(quadroC+riga+"003"+modello);
            }
            for( indriga=6;indriga<=8;indriga++){
                String riga=Util.formNum(3,indriga);
                somma+=L(quadroC+riga+"002"+modello);
            }
        }
        LavoroStraordinario ls = new LavoroStraordinario(d,doc,quadroC,5,(BI("Casella mod. 730 integrativo")>0));
        somma+=ls.calcolaVariazioneReddito();
        return somma;
    }
    private float liquidaPL05(String colonna){
        int numMaxMod=0;
        float comodo=0;//var ausiliaria
        String XD=colonna.equals("001")?"XD":"YD";
        String quadroD=colonna.equals("001")?"DD":"DC";
        // The spouse column reads the birth date at an index 66 places further on.
        int coniuge=colonna.equals("001")?0:66;
        float PL5=F(XD+"001004"+"00000001");
        String data_nascita=BS(21+coniuge);
        // When no eight-character birth date exists, age defaults to 120, so the 75% rate applies
        // rather than 60%.
        int eta=120;
        if(data_nascita.length()==8) {
            // Characters 4 to 8 of the date are taken as the birth year, e.g. 2011 - 1980 gives
            // 31, which is under 35.
            eta=d.getInf().ANNO_RIFERIMENTO-Util.valoreInt(data_nascita.substring(4,8));
        }
        int indmod,indriga;
        numMaxMod=dich.maxModuliDaQuadro(quadroD);
        for(indmod=1;indmod<=numMaxMod;indmod++) {
            String modello=Util.formNum(8,indmod);
            for(indriga=1;indriga<=7;indriga++) {
                String riga=Util.formNum(3,indriga);
                if(indriga==1 || indriga==2){
                    PL5 += F(quadroD + riga + "002" + modello);
                }else if(indriga==3){
                    if(F(quadroD + riga + "001" + modello)==1){
                        if(eta<35){
                            PL5 += F(quadroD + riga + "002" + modello)*0.6F;
                        }else{
                            PL5 += F(quadroD + riga + "002" + modello)*0.75F;
                        }
                    }else if(F(quadroD + riga + "001" + modello)==2){
                        PL5 += F(quadroD + riga + "002" + modello)*0.85F;
                    }else{
                        PL5 += F(quadroD + riga + "002" + modello);
                    }
                }else if(indriga==4){
                    // Codes 1 to 3 deduct field 003 with a floor of zero. Codes 4 to 6 take the
                    // full amount. Any other code adds nothing.
                    if(F(quadroD + riga + "001" + modello)==1||F(quadroD + riga + "001" + modello)==2||F(quadroD + riga + "001" + modello)==3){
                        comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
                        if (comodo < 0)
                            comodo = 0;
                        PL5 += comodo;
                    }else if(F(quadroD + riga + "001" + modello)==4|| F(quadroD + riga + "001" + modello)==5|| F(quadroD + riga + "001" + modello)==6){
                        PL5 += F(quadroD + riga + "002" + modello);
                    }
                }else if(indriga==5) {
                    comodo = F(quadroD + riga + "002" + modello) - F(quadroD + riga + "003" + modello);
                    if (comodo < 0)
                        comodo = 0;
                    PL5 += comodo;
                }else if(indriga==6) {
                    // Row 6 counts only for code 10 with field 002 set to 1, and then adds field
                    // 004 rather than field 002.
                    if(F(quadroD + riga + "001" + modello)==10 && F(quadroD + riga + "002" + modello)==1)
                        PL5+= F(quadroD+riga+"004"+modello);
                }else if(indriga==7){
                    if(F(quadroD + riga + "002" + modello)==1)
                        PL5+= F(quadroD+riga+"004"+modello);
                }

            }
        }
        return Math.round(PL5);
    }
    private long liquidaPL11(String colonna){
        String XC="";
        String ZC="";
        double comodo=0;
        if(colonna.equals("001")) {
            ZC="ZC";
            XC="XC";
        }else {
            ZC="SC";
            XC="YC";
        }
        comodo=D("PL001"+colonna+"00000001")+D("PL002"+colonna+"00000001")+
                D("PL003"+colonna+"00000001")+D("PL004"+colonna+"00000001")+
                D("PL005"+colonna+"00000001");
        // Field 005 of ZC/SC is subtracted only when it is positive and the XC/YC flag at the same
        // position is 1.
        if((F(ZC+"005001"+"00000001"))>0&& (F(XC+"005001"+"00000001")==1))
            comodo-=(F(ZC+"005001"+"00000001"));
        return Math.round(comodo);
    }
    private float liquidaPL13(String colonna){
        // Under assistance, the deductible charges are refreshed first, so the reads below see the
        // updated values.
        if(d.getInf().ASSISTENZA){
            aggiornaOneri(colonna);
        }
        float oneriDeducibili=0;
        int numMaxMod=1;
        String quadroE,PLcontributo;
        if(colonna.equals("001")) {
            quadroE="ED";
            PLcontributo="PL102";
        }else {
            quadroE="EC";
            PLcontributo="PL122";
        }
        numMaxMod=dich.maxModuliDaQuadro(quadroE);
        // Field 022002 is summed over every module. Field 026002 is added only when its companion
        // 026001 is non-zero.
        for(int indmod=1;indmod<=numMaxMod;indmod++) {
            String mioModello=mod(indmod);
            oneriDeducibili+=F(quadroE+"022002"+mioModello);
            if(F(quadroE+"026001"+mioModello)!=0)
                oneriDeducibili+=F(quadroE+"026002"+mioModello);
        }
        oneriDeducibili+=F(quadroE+"021001"+"00000001")+ F(quadroE+"023001"+"00000001")+
                F(quadroE+"024001"+"00000001")+ F(quadroE+"025001"+"00000001");
        float Contributo = 0;
        // Field 005 of PL102/PL122 takes precedence. Field 006 is used only when 005 is zero or
        // negative.
        if (F(PLcontributo+"005"+"00000001")>0) {
            Contributo=F(PLcontributo+"005"+"00000001");
        }
        else {
            Contributo=F(PLcontributo+"006"+"00000001");
        }
        oneriDeducibili+=  F(quadroE+"027002"+"00000001")+F(quadroE+"028002"+"00000001")
                +F(quadroE+"029002"+"00000001")+F(quadroE+"030002"+"00000001")+F(quadroE+"031003"+"00000001")
                +Contributo;
        return Math.round(oneriDeducibili);
    }


}
