/*
 * Validates one module of the AU section of a declaration and returns a combined result code.
 * liquidaComponente first checks the module header and the percipient tax code. It then walks
 * every row up to the per-module maximum, comparing amounts and codes within each row and, for
 * rows carrying column 040, against other rows. Each failed rule passes rc through d.DIA, and
 * flags gathered in the loop drive checks after it. The shared Globali object carries the module
 * number from one call to the next.
 */
package it.zallavo.entrate.sco.mod77S2013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S13;
import it.zallavo.entrate.sco.resources.RecordParser;

/**
 * Adds only the AU validation logic; row reading, message emission and tax-code helpers come from
 * Quadri77S.
 */
public class QuadroAU extends Quadri77S {

    /**
     * Passes every argument unchanged to Quadri77S and keeps no state of its own.
     */
    public QuadroAU(String codFiscDichiarante, int codGravDatiIncoerenti,
            Dichiarazione dich, RecordParser recordA, RecordParser recordB,
            int codGravConferma, Trace d, boolean assistenza,
            boolean controlli, int codErrore, String cfDip, int numMaxRighi){
        super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA,
                recordB, codGravConferma, d, assistenza, controlli, codErrore, cfDip, numMaxRighi);
    }

    /**
     * Returns the running result code for the module string given, which must parse as an int; a
     * non-numeric modulo makes Integer.parseInt throw before any check runs. Each call adds 1.0 to
     * "numCertLavoroAutonomo" and overwrites "prevModAU" in varGlob.
     */
    public int liquidaComponente(String modulo, Globali varGlob){

        // Both values are read once and reused by the three header checks under controlli.
        long prot_telem         = BL(85);
        long prog_dic_telem     = BL(86);

        // Variabili utilizzate nei parametri di spedizione
        int rc=0;                                         // Contiene il codice di ritorno
        String quadro="AU";                               // Codice di quadro
        String riga = "";                                 // Numero di riga
        String quadroRiga = "";                           // Codice quadro+riga
        String cf = S(quadro + "001" + modulo);           // Codice fiscale inserito nel campo 001
        String cfPerc = cf.equals("0")?"":cf;             // Se il CF del percipiente è quello "omesso" lo azzero
        String valCausale = "";                           // Lettura del campo causale
        boolean esisteRigo1 = false;                      // Flag di esistenza di rigo1
        boolean sommeErogate = false;
        boolean trovato18 = false;                        // Indica se esiste almeno una riga con causale=N
        long valoreAnno = 0L;

        // Throws ClassCastException if dich is not a Dichiarazione77S13; the cast gives access to
        // operazione, percipiente and the per-module row limit.
        Dichiarazione77S13 dichS=(Dichiarazione77S13)dich;

        int modCorrente=Integer.parseInt(modulo);
        // This local bound shadows the constructor's numMaxRighi and is looked up per quadro and
        // module.
        final int numMaxRighi = dichS.maxRigaDaQuadroModulo(quadro,modulo);

        if (controlli){
            // Compares against the module number stored by the previous call at the end of this
            // method. Example: a previous call with modulo "2" stores 2, so modulo "3" passes and
            // modulo "4" is reported, but only when AI(7)<=1 and both header values are zero.
            if ((AI(7)<=1) && (prot_telem==0) && (prog_dic_telem==0) && (modCorrente-1!=varGlob.ricavaImporto("prevModAU")))
                            rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6345",quadro+"      "+modulo,modulo,"","",cfPerc);

            char tipoOp = dichS.operazione;

            // Reports when either header value is nonzero but operazione is blank.
            if (((prot_telem != 0) || (prog_dic_telem != 0))&&(tipoOp==' '))
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6100",quadro+"      "+modulo,"","","",cfPerc);

            // Reports when either header value is zero while operazione is not blank.
            if (((prot_telem == 0) || (prog_dic_telem == 0))&&(tipoOp!=' '))
                rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6040",quadro+"      "+modulo,"","","",cfPerc);

            // ulteriore controllo sul CF

            String cfParteFissa = dichS.percipiente;

            // Skipped when percipiente is empty; otherwise it must equal the row-001 tax code,
            // with the "0" value already turned into an empty string.
            if ( !(dichS.percipiente.equals(""))&&!(dichS.percipiente.equals(cfPerc)) )
                  rc = d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6343",quadro+"      "+modulo,cfParteFissa,"","",cfPerc);
        }

        // Results of inherited checks are folded into rc with Util.aggRc rather than overwriting
        // it.
        rc=Util.aggRc(rc,confrontaCF(quadro, modulo, cfPerc, "000000"));

        // isEstero is true whenever field 001017 is present, and only then is the missing-001008
        // check skipped.
        boolean isEstero=dich.esisteCampo(quadro,"001","017",modulo);

        String codCampoCorrente = quadro + "001" + modulo;

        rc=Util.aggRc(rc,liquidaAnaPerc(quadro,"001",modulo,cfPerc));

        if (!isEstero && !dich.esisteCampo("AU","001","008",modulo))
            rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6024",quadro+"001008"+modulo,"","","",cfPerc);

        if (dich.esisteCampo("AU","001","016",modulo) && !dich.esisteCampo("AU","001","015",modulo))
            rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6252",quadro+"001016"+modulo,S(quadro+"001016"+modulo),"","",cfPerc);

        // Any of 014, 015 or 016 in row 001 requires 017 as well.
        if (dich.esisteAlmenoUnCampo(quadro,"001",new String[]{"014","015","016"},modulo)&&!dich.esisteCampo("AU","001","017",modulo))
            rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6267",quadro+"001017"+modulo,"","","",cfPerc);

        /*******************************/
        /*  riga singola piu occorenze */
        /*******************************/

        for (int indriga=1;indriga<=numMaxRighi;indriga++){
            // Every field code in this iteration is quadro + riga + column + modulo, for example
            // "AU" + riga + "021" + modulo.
            riga=Util.formNum(3,indriga);
            quadroRiga=quadro+riga;

            // sommeErogate is never reset, so it stays true for later rows once any row has a
            // column from 018 to 039.
            if(dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"018","019","020","021","022","023","024","025","026","027","028","029","030","031","032","033","034","035","036","037","038","039"},modulo))
                sommeErogate=true;

            // Set only on the first row, so esisteRigo1 records whether row 1 itself holds one of
            // those columns.
            if (indriga==1 && sommeErogate)
                esisteRigo1=true;

            valCausale=S(quadroRiga+"018"+modulo);
            if (valCausale.equals("N"))
                trovato18=true;

            codCampoCorrente=quadroRiga+"019"+modulo;
            valoreAnno=L(codCampoCorrente);
            // Example: a year of 2013 is reported, while 2012 passes.
            if (valoreAnno>2012)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6023",codCampoCorrente,valoreAnno,"","",cfPerc);
            // A zero year is reported only when causale is G, H or I, or when column 020 is
            // present.
            if (valoreAnno==0 && (valCausale.equals("G") || valCausale.equals("H") || valCausale.equals("I") || dich.esisteCampo(quadro,riga,"020",modulo)))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6341",codCampoCorrente,"","","",cfPerc);

            // A row with causale X or Y and column 037 may leave 021 empty; any other row without
            // 021 is reported.
            boolean rimborsi=(valCausale.equals("X") || valCausale.equals("Y")) && dich.esisteCampo(quadroRiga+"037"+modulo);
            if (!dich.esisteCampo(quadroRiga+"021"+modulo) && !rimborsi)
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadroRiga+"021"+modulo,"","","",cfPerc);

            codCampoCorrente=quadroRiga+"021"+modulo;
            double valoreAU21=D(codCampoCorrente);
            double valoreAU22=D(quadroRiga+"022"+modulo);
            double valoreAU24=D(quadroRiga+"024"+modulo);
            double somma=valoreAU22+valoreAU24;
            // The 0.1 tolerance absorbs rounding. Example: 021=1000, 022=600, 024=400.05 gives
            // 1000.05, which is not above 1000.1, so nothing is reported.
            if (somma>valoreAU21+0.1)
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6078",quadroRiga+"021"+modulo,S(quadroRiga+"021"+modulo),"","",cfPerc);

            // The missing-023 case reuses the same message code as the missing-021 case.
            if (dich.esisteCampo(quadroRiga+"024"+modulo) && !dich.esisteCampo(quadroRiga+"023"+modulo))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6348",quadroRiga+"023"+modulo,"","","",cfPerc);

            // validazione su 021-022-024 vs 025
            codCampoCorrente=quadroRiga+"025"+modulo;
            double valoreCampoCorrente=D(codCampoCorrente);
            String AU021=quadroRiga+"021";
            String AU022=quadroRiga+"022";
            String AU024=quadroRiga+"024";
            String sommatoriaCampi=AU021+"-"+AU022+"-"+AU024;
            // For row "001" the summation string is "AU001021-AU001022-AU001024". A null result
            // means no message; otherwise one limit is passed when both are equal, else both.
            double limiti[]=tronca(modulo,valoreCampoCorrente,sommatoriaCampi);
            if (limiti!=null) {
                if (limiti[0]==limiti[1])
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",codCampoCorrente,S(codCampoCorrente),limiti[0],"",cfPerc);
                else
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6056",codCampoCorrente,S(codCampoCorrente),limiti[0],limiti[1],cfPerc);
              }
            //fine validazione su 021-022-024 vs 025

            double valoreAU25=D(quadroRiga+"025"+modulo);
            double valoreAU26=D(quadroRiga+"026"+modulo);
            double valoreAU27=D(quadroRiga+"027"+modulo);
            double valoreAU28=D(quadroRiga+"028"+modulo);
            // The sum is rounded to two decimals and compared with no tolerance. Example:
            // 026=100.004 and 027=0.003 round to 100.01.
            if (Util.arrotondaDecimali(valoreAU26+valoreAU27,2)>valoreAU25)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",quadroRiga+"026"+modulo,Util.arrotondaDecimali(valoreAU26+valoreAU27,2),valoreAU25,"",cfPerc);

            // Unlike the 025 check, this one applies only when 028 is present and allows 0.1 over
            // 026+027.
            if (dich.esisteCampo(quadro,riga,"028",modulo) && (valoreAU28 > (valoreAU26+valoreAU27 + 0.1) ))
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6077",quadroRiga+"028"+modulo,S(quadroRiga+"028"+modulo),"","",cfPerc);

            codCampoCorrente=quadroRiga+"029"+modulo;
            // Columns 029 and 030 are accepted only on rows whose causale is N.
            if (dich.esisteCampo(quadro,riga,"029",modulo) && !valCausale.equals("N"))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6342",codCampoCorrente,S(codCampoCorrente),"","",cfPerc);

            codCampoCorrente=quadroRiga+"030"+modulo;
            if (dich.esisteCampo(quadro,riga,"030",modulo) && !valCausale.equals("N"))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6342",codCampoCorrente,S(codCampoCorrente),"","",cfPerc);

            double valoreAU32=D(quadroRiga+"032"+modulo);
            double valoreAU33=D(quadroRiga+"033"+modulo);
            // A strict comparison with no tolerance, unlike the neighbouring sum checks.
            if (valoreAU33>valoreAU32)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6253",quadroRiga+"033"+modulo,S(quadroRiga+"033"+modulo),"","",cfPerc);

            double valoreAU29=D(quadroRiga+"029"+modulo);
            double valoreAU30=D(quadroRiga+"030"+modulo);
            double valoreAU31=D(quadroRiga+"031"+modulo);
            double tmpVal=valoreAU29+valoreAU30;
            // Example: 029=50, 030=50, 031=100.08 passes; 031=100.2 is reported.
            if (valoreAU31>tmpVal+0.1)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6075",quadroRiga+"031"+modulo,S(quadroRiga+"031"+modulo),"","",cfPerc);

            // Columns 034 and 035 are reported whenever causale is anything other than M, V or C.
            if (!valCausale.equals("M") && !valCausale.equals("V") && !valCausale.equals("C")) {
                if (dich.esisteCampo(quadro,riga,"034",modulo))
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",quadroRiga+"034"+modulo,S(quadroRiga+"034"+modulo),"","",cfPerc);
                if (dich.esisteCampo(quadro,riga,"035",modulo))
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6254",quadroRiga+"035"+modulo,S(quadroRiga+"035"+modulo),"","",cfPerc);
            }

            boolean esisteContributo=false;
            double valoreAU36=D(quadroRiga+"036"+modulo);
            // Math.max keeps diff at zero when 036 exceeds 025. Example: 025=12000 and 036=6000
            // give 6000, so a causale-M row must then fill both 034 and 035.
            double diff=Math.max(valoreAU25-valoreAU36,0);
            if (valCausale.equals("M") && (diff>5000))
                esisteContributo=true;

            if (esisteContributo && !dich.esisteCampo(quadro,riga,"034",modulo))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6205",quadroRiga+"034"+modulo,"","","",cfPerc);
            if (esisteContributo && !dich.esisteCampo(quadro,riga,"035",modulo))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6205",quadroRiga+"035"+modulo,"","","",cfPerc);

            // This is the converse of the rimborsi rule: column 037 is reported on any row whose
            // causale is not X or Y.
            if (!valCausale.equals("X") && !valCausale.equals("Y") && dich.esisteCampo(quadro,riga,"037",modulo))
                    rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6204",quadroRiga+"037"+modulo,S(quadroRiga+"037"+modulo),"","",cfPerc);

            // curatore is true only when BI(127) returns 3 or 4. It does not depend on the row, so
            // every row gets the same outcome.
            boolean curatore=BI(127)==3 || BI(127)==4;
            if (dich.esisteCampo(quadro,riga,"038",modulo) && !curatore)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",quadroRiga+"038"+modulo,S(quadroRiga+"038"+modulo),"","",cfPerc);
            if (dich.esisteCampo(quadro,riga,"039",modulo) && !curatore)
                rc=d.DIA(rc,codGravDatiIncoerenti,codFiscDichiarante,"6243",quadroRiga+"039"+modulo,S(quadroRiga+"039"+modulo),"","",cfPerc);

            // 038 plus 039 may exceed 025 by at most 0.1.
            if (dich.esisteCampo(quadroRiga+"038"+modulo) || dich.esisteCampo(quadroRiga+"039"+modulo)) {
                double valoreAU38 = D(quadroRiga + "038"+modulo);
                double valoreAU39 = D(quadroRiga + "039"+modulo);
                if (valoreAU25+0.1 < valoreAU38+valoreAU39)
                        rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6286",quadroRiga+"038"+modulo,S(quadroRiga+"038"+modulo),"","",cfPerc);
            }

            // The two arrays are paired by index: 042 is checked against 025, 043 against 026, and
            // so on up to 048 against 031.
            String col25a31[]={"025","026","027","028","029","030","031"};
            String col42a48[]={"042","043","044","045","046","047","048"};

            // For a row carrying 040, every row whose 018 equals that value is scanned, the
            // current row included. Example: if row 002 has 040="A" and row 001 has 018="A", then
            // 043 of row 002 must not exceed 026 of row 001. The message points at the matched
            // row's column.
            if (dich.esisteCampo(quadro,riga,"040",modulo)) {
                for(int indrigaAU=1;indrigaAU<=numMaxRighi;indrigaAU++){
                    String rigaAU=Util.formNum(3,indrigaAU);
                    if(S(quadroRiga+"040"+modulo).equals(S("AU"+rigaAU+"018"+modulo))) {
                        for(int i=0;i<=6;i++){
                            if(D(quadroRiga+col42a48[i]+modulo)>D("AU"+rigaAU+col25a31[i]+modulo))
                                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6536","AU"+rigaAU+col25a31[i]+modulo,"","","",cfPerc);
                        }
                    }
                }

            }

            // Any of columns 040 to 048 on a row requires 041 on that same row.
            if (dich.esisteAlmenoUnCampo(quadro,riga,new String[]{"040","041","042","043","044","045","046","047","048"},modulo) &&
                !dich.esisteCampo(quadro,riga,"041",modulo))
                rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6518",quadroRiga+"041"+modulo,S(quadroRiga+"041"+modulo),"","",cfPerc);

            // 045 is checked against 043+044 with a 0.1 tolerance, but only when 045 is present.
            if (dich.esisteCampo(quadro,riga,"045",modulo)) {
                double valoreAU43=D(quadroRiga+"043"+modulo);
                double valoreAU44=D(quadroRiga+"044"+modulo);
                double valoreAU45=D(quadroRiga+"045"+modulo);
                double tmpVal4345=valoreAU43+valoreAU44;
                if (valoreAU45>tmpVal4345+0.1)
                    rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6519",quadroRiga+"045"+modulo,S(quadroRiga+"045"+modulo),"","",cfPerc);
            }

            // 048 is checked against 046+047 in the same way, but only when 048 is present.
            if (dich.esisteCampo(quadro,riga,"048",modulo)) {
                double valoreAU46=D(quadroRiga+"046"+modulo);
                double valoreAU47=D(quadroRiga+"047"+modulo);
                double valoreAU48=D(quadroRiga+"048"+modulo);
                double tmpVal4647=valoreAU46+valoreAU47;
                if (valoreAU48>tmpVal4647+0.1)
                    rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6520",quadroRiga+"048"+modulo,S(quadroRiga+"048"+modulo),"","",cfPerc);
            }

        }

        // Fires when some later row holds columns 018 to 039 but row 1 holds none. It passes the
        // literal 16 instead of the severity given to the constructor.
        if ((!esisteRigo1) && sommeErogate) {
            rc=d.DIA(rc,16,codFiscDichiarante,"6065",quadro+"      "+modulo,"","","",cfPerc);
        }

        // The two checks after this one mirror each other. A causale N on any row requires field
        // 001010, and 001010 without any such row is reported too.
        if (trovato18 && !dich.esisteCampo(quadro,"001","010",modulo))
            rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6007",quadro+"001010"+modulo,"","","",cfPerc);

        if (!trovato18 && dich.esisteCampo(quadro,"001","010",modulo))
            rc=d.DIA(rc,codGravConferma,codFiscDichiarante,"6006",quadro+"001010"+modulo,"","","",cfPerc);

        // This runs after every check, so the next call's comparison against "prevModAU" sees this
        // module's number.
        varGlob.addizionaImporto("numCertLavoroAutonomo",1.0);
        varGlob.scriviImporto("prevModAU",modCorrente);
        return rc;
    }
}
