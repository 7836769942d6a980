package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.BaseTelem;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Dichiarazione;
import it.zallavo.entrate.sco.generale2011.MainGen;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.mod7302011.RecordM;
import it.zallavo.entrate.sco.resources.RecordParser;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

import java.io.FileNotFoundException;
import java.io.IOException;

public class Modello73011 extends ModelloLiquidazione implements Assistenza {

	public class ContenutoRecordM extends ContenutoDocumento {

		public ContenutoRecordM(RecordParser rec, Dichiarazione dich) {
			super(rec, dich);
		}

		@Override
		public boolean esisteCampoAN(String nomeAN) {
			return dich.esisteCampo(nomeAN);
		}

		@Override
		public boolean esisteCampoNU(String nomeNU) {
			return !isNonValorizzato( prendiValoreCampo( nomeNU ) );
		}
	}

    protected RecordParser recordM;
    UtilizzaRisorsa tabellaSostituti;

    /*
     * Confronta, per ciascun rigo del quadro crediti (XR per la colonna 1,
     * YR per la colonna 2), il credito risultante dai quadri R ed E con quanto
     * dichiarato nel rigo PL137 / PL138 di tutti i modelli PL.
     */
    private int liquidaPL_Crediti_Esteri_Totale (String colonna) {
        String mod1 = mod(1), SecondaTabCrediti, quadroCrediti;
        int rc=0, indrigaTab2, numMaxMod=1, indmod;
        float dichiarato, Totalone;
        String riga1, riga2, modello,rigoDic;
        String DGN=""; //codice del diagnostico da emettere
        
        // Any value other than "001" is treated as column 2.
        if (colonna.equals("001")){
            // colonna 1, quadro XR
            rigoDic="137";
            quadroCrediti="XR";
            SecondaTabCrediti="XE";
        }
        else{
            // colonna 2, quadro YR
            rigoDic="138";
            quadroCrediti="YR";
            SecondaTabCrediti="YE";
        }
        numMaxMod=dich.maxModuliDaQuadro("PL");
        // indice riga
        for (int indrigaTab1=1; indrigaTab1<=99;indrigaTab1++){
            riga1=Util.formNum(3, indrigaTab1);
            if (F(quadroCrediti+riga1+"001"+mod1)!=0){
                // The row's credit is column 6 minus column 4, floored at zero, e.g. 500 - 650
                // gives 0, not -150.
                Totalone=F(quadroCrediti+riga1+"006"+mod1)-F(quadroCrediti+riga1+"004"+mod1);
                if (Totalone<0){
                    Totalone=0;
                }
                for (indrigaTab2 =1;indrigaTab2<=99;indrigaTab2++){
                    riga2=Util.formNum(3, indrigaTab2);
                    // righi della seconda tabella con lo stesso valore in colonna 1
                    if ( F(quadroCrediti+riga1+"001"+mod1) == F(SecondaTabCrediti+riga2+"001"+mod1)){
                        Totalone=Totalone+F(SecondaTabCrediti+riga2+"004"+mod1);
                    }
                }
                dichiarato=0;

                // confronto con il dichiarato
                for ( indmod=1; indmod<= numMaxMod;indmod++){
                    modello=Util.formNum(8, indmod);
                    // Rows whose column 1 is zero never reach this point, because the outer test
                    // already skips them.
                    if (F(quadroCrediti+riga1+"001"+mod1)!=0)
                        if (F(quadroCrediti+riga1+"001"+mod1)==F("PL"+rigoDic+"001"+modello)){
                            // Columns 4 and 6 of every PL module with the same code are summed, so
                            // duplicate codes across modules add together.
                            dichiarato=dichiarato+F("PL"+rigoDic+"004"+modello)+F("PL"+rigoDic+"006"+modello);
                        }
                    } // MOD

                // The diagnostic code is chosen by the credit code in column 1; any code not
                // listed falls to 2033.
                if (F(quadroCrediti+riga1+"001"+mod1)==2006)
                    DGN="2027";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2001)
                    DGN="2028";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2002)
                    DGN="2029";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2003)
                    DGN="2030";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2004)
                    DGN="2031";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2005)
                    DGN="2032";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2007)
                    DGN="2034";
                else if (F(quadroCrediti+riga1+"001"+mod1)==2008)
                    DGN="2035";
                else
                    DGN="2033";
                // A gap of up to 3 between computed and declared credit is tolerated; only a
                // larger difference raises the diagnostic, with the declared and computed totals
                // attached.
                if (java.lang.Math.abs(Totalone-dichiarato)>3)
                    rc=Diagnostici.DIA(rc, codGravConferma, codFiscDichiarante ,DGN , "PL"+rigoDic+"001", dichiarato, Totalone);
            } //indice riga
        }//for MAIN
        return rc;
    }

    /*
     * Restituisce true quando a e b hanno lo stesso valore
     */
        public boolean XOR(boolean a,boolean b){
        // Despite its name, this returns true when both inputs are equal, the negation of an
        // exclusive or.
        if ((!a && !b) || (a && b))
            return true;
            else
                return false;
    }

    private boolean esisteSede(String sede, String stringaSedi) {
		// verifica esiste sede
		if (sede.trim().length() != 3) {
			return false;
		}
		else {
			if (stringaSedi.indexOf(sede) >= 0)
				{return true;
                }
			else
				{return false;
                }
		}
	}

    public int liquidaTRecA() {

        int rc = 0;
        int CODGRAV= 24;

        String cfRecA ="AAAAAAAAAAAAAAAA";
        // The placeholder fiscal code is kept unless the current system is 2, where the record's
        // own field 5 is used.
        if ( BaseTelem.currentSystem == 2 )
            cfRecA = AS(5);

        // A nonzero value in field 11 or 12 marks the whole supply as incorrect before the
        // diagnostic is emitted.
        if (AI(11) != 0 || AI(12) != 0)
        {
            MainGen.fornituraCorretta = false;
            rc = Diagnostici.DIA( rc, CODGRAV, cfRecA, "1047", "XXA", "", "" );
        }
        return (rc);

    }

    /**
     * ctrRecords must hold at least four counts, compared in order with fields 3 to 6 of the Z
     * record; each mismatch only raises a warning.
     */
    public int liquidaTRecZ(int[] ctrRecords) {

        long num;
        int rc = 0;
        String cfRecZ = "ZZZZZZZZZZZZZZZZ";

        // ETICHETTA XXZ03
        num = ZL(3);
        if (num != ctrRecords[0]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ03", num, ctrRecords[0] );
        }

        // ETICHETTA XXZ04
        num = ZL(4);
        if (num != ctrRecords[1]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ04", num, ctrRecords[1] );
        }

        // ETICHETTA XXZ05
        num = ZL(5);
        if (num != ctrRecords[2]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ05", num, ctrRecords[2]  );
        }

        // ETICHETTA XXZ06
        num = ZL(6);
        if (num != ctrRecords[3]) {
            rc = Diagnostici.DIA( rc, CODWARNING, cfRecZ, "1018", "XXZ06", num, ctrRecords[3] );
        }

        return (rc);
    }

    /**
     * Returns false as soon as one F or D family member in one prospectus has no equal column 1
     * value in the other. stessiFigli is never reset, so after the first match every later member
     * passes without a search.
     */
    private boolean prospettoDicConUguali()
    {
        String Modello,Riga,RigaCon,ModelloCon;
        boolean stessiFigli=false;
        int numMaxModPD=dich.maxModuliDaQuadro("PD");
        int numMaxModPC=dich.maxModuliDaQuadro("PC");
        for (int indmod=1;indmod<=numMaxModPD;indmod++){
            Modello=Util.formNum(8, indmod);
            for (int indriga=2;indriga<=6;indriga++){
                Riga=Util.formNum(3, indriga);
                // This 3-digit form overwrites the 8-digit one built just above, so field names
                // here use a 3-digit module suffix.
                Modello=Util.formNum(3, indmod);
                //cerco i familiari di tipo F o D
                if ((S("PD"+Riga+"001"+Modello).equals("F"))||(S("PD"+Riga+"001"+Modello).equals("D"))){
                    //cerco lo stesso valore nel prospetto PC
                    for (int indmodCon=1;indmodCon<=numMaxModPC && stessiFigli==false;indmodCon++){
                     ModelloCon=Util.formNum(8, indmodCon);
                      for (int indrigaCon=2;indrigaCon<=6 && stessiFigli==false;indrigaCon++){
                            RigaCon=Util.formNum(3, indrigaCon);
                            ModelloCon=Util.formNum(3, indmodCon);
                            if (S("PD"+Riga+"001"+Modello).equals(S("PC"+RigaCon+"001"+ModelloCon)))
                                stessiFigli=true;
                        }//indriga
                    }//indmodCon
                    if (stessiFigli==false)
                    return stessiFigli;
                }
            }//indriga
        }//indmod

        for (int indmod=1;indmod<=numMaxModPC;indmod++){
            Modello=Util.formNum(8, indmod);
            for (int indriga=2;indriga<=6;indriga++){
                Riga=Util.formNum(3, indriga);
                Modello=Util.formNum(3, indmod);
                //cerco i familiari di tipo F o D
                if ((S("PC"+Riga+"001"+Modello).equals("F"))||(S("PC"+Riga+"001"+Modello).equals("D"))){
                    //cerco lo stesso valore nel prospetto PD
                    for (int indmodCon=1;indmodCon<=numMaxModPD && stessiFigli==false;indmodCon++){
                     ModelloCon=Util.formNum(8, indmodCon);
                      for (int indrigaCon=2;indrigaCon<=6 && stessiFigli==false;indrigaCon++){
                        RigaCon=Util.formNum(3, indrigaCon);
                        ModelloCon=Util.formNum(3, indmodCon);
                        if (S("PC"+Riga+"001"+Modello).equals(S("PD"+RigaCon+"001"+ModelloCon)))
                            stessiFigli=true;
                        }//indriga
                    }//indmodCon
                    if (stessiFigli==false)
                    return stessiFigli;
                }
            }//indriga
        }//indmod
    return stessiFigli;
    }

    /*
     * Restituisce il codice campo (XXB, XXX o XXY) corrispondente al numero passato
     */
    private String restituisciCodiceCampo(int liquidazione) {
        // Values below 100 map to XXB, 100-199 to XXX and the rest to XXY, using the remainder:
        // 137 gives "XXX37", 205 gives "XXY05".
        if (liquidazione < 100)
            return "XXB"+Util.formNum(2,liquidazione);

        else if ((liquidazione >= 100) && (liquidazione < 200))
            return "XXX"+Util.formNum(2,liquidazione-100);

        else
            return "XXY"+Util.formNum(2,liquidazione-200);
    }

    public void riempiRecordM() throws FileNotFoundException, IOException {
        // The resource name is the model type, the year and "_recm.res"; recordM must be set
        // through setRecordM first.
        recordM.load(String.valueOf(TIPO_MODELLO)+ANNO+"_recm"+".res");
    }

    public void setRecordM(RecordParser recordM) {
        this.recordM = recordM;
    }

    private boolean sonoPresentiEsiti() {
        final String[] campiEsiti = { "091004", "091006", "092004", "092006",
                "093004", "093006", "094006", "095006", "096006", "097006",
                "098006", "111004", "111006", "112004", "112006", "113004",
                "113006", "114006", "115006", "116006", "117006", "118006" };

        for (int i = 0; i < campiEsiti.length; i++) {
            // Only module 1 is read; any listed PL field above zero counts as an outcome present.
            if (L("PL" + campiEsiti[i] + "00000001") > 0) {
                return true;
            }
        }

        return false;
    }

    private float totDetrCred(String col){
        float tot=0;
        String riga;
        // Rows 21 to 38 of the given column in module 1 are summed.
        for(int i=21;i<=38;i++) {
            riga=Util.formNum(3, i);
            tot=tot+F("PL"+riga+col+"00000001");
        }
        return tot;
    }

    private int liquidaPLEsclusione() {

        // Sized 131 so that index 130 is valid; only 74-81 and 125-130 are filled, all others stay
        // 0.
        int flagEsclar[]=new int[131];
        int attCHECKCOMP=0; //rc

        // flag di esclusione, agli indici 74-81 e 125-130, ricavati dalle variabili globali
        flagEsclar[74]=(int)varGlob.ricavaImporto("RecBDic");
        flagEsclar[75]=(int)varGlob.ricavaImporto("RecBSost");
        flagEsclar[76]=(int)varGlob.ricavaImporto("RecBTutore");

        flagEsclar[77]=(int)varGlob.ricavaImporto("AD");
        flagEsclar[78]=(int)varGlob.ricavaImporto("BD");
        flagEsclar[79]=(int)varGlob.ricavaImporto("CD");
        flagEsclar[80]=(int)varGlob.ricavaImporto("DD");
        flagEsclar[81]=(int)varGlob.ricavaImporto("FD");

        flagEsclar[125]=(int)varGlob.ricavaImporto("RecBCon");

        flagEsclar[126]=(int)varGlob.ricavaImporto("AC");
        flagEsclar[127]=(int)varGlob.ricavaImporto("BC");

        flagEsclar[128]=(int)varGlob.ricavaImporto("CC");
        flagEsclar[129]=(int)varGlob.ricavaImporto("DC");
        flagEsclar[130]=(int)varGlob.ricavaImporto("FC");

        // The range string must list exactly the indices filled above.
        attCHECKCOMP= Util.aggRc(attCHECKCOMP, controlloCodiciEclusione(attCHECKCOMP,flagEsclar,"74-81,125-130,"));

        return attCHECKCOMP;
    }

    private long liquidaPLTassSeparata(int col, int indCol)
    {
        String quadro, mioModello;
        float comodo=0, accontoDovuto=0, reddito;
        int numMaxMod, indmod;
        boolean tassazioneSep;
        long longAccontoDovuto;

        // indCol 1 reads the DD quadro, any other value DC.
        if (indCol==1)
            quadro="DD";
        else
            quadro="DC";

        numMaxMod=dich.maxModuliDaQuadro(quadro);
        for (indmod=1;indmod<=numMaxMod;indmod++){
            mioModello=Util.formNum(8, indmod);
            if (dich.esisteQuadroRigaModello(quadro+"006"+mioModello)
                &&  F(quadro+"006007"+mioModello)==0) {
                comodo=0;
                reddito=F(quadro+"006004"+mioModello);
                tassazioneSep= B(quadro+"006001"+mioModello,"1-9,11,12,");
                // Code 10 only qualifies when column 2 is zero.
                if (F(quadro+"006001"+mioModello)==10&&F(quadro+"006002"+mioModello)==0)
                        tassazioneSep=true;
                if (tassazioneSep) {
                        if (B(quadro+"006001"+mioModello,"1,2,3,4,5,6,7,10,11,12,"))
                            comodo=reddito-F(quadro+"006006"+mioModello);
                        else if (F(quadro+"006001"+mioModello)==8)
                            comodo=reddito-reddito*0.25f-F(quadro+"006006"+mioModello);
                        else if (F(quadro+"006001"+mioModello)==9)
                            comodo=reddito-reddito*0.15f-F(quadro+"006006"+mioModello);
                }
                if (comodo< 0)
                     comodo=0;
                // The 20% applies even to an ineligible row, but comodo is zero there, so it adds
                // nothing.
                comodo=comodo*0.20f;
                accontoDovuto=accontoDovuto+comodo;
            }//QD/QC006
            if (dich.esisteQuadroRigaModello(quadro+"007"+mioModello)
                && F(quadro+"007007"+mioModello)==0) {
                comodo=0;
                reddito=F(quadro+"007004"+mioModello);
                tassazioneSep=false;
                // On row 7, codes 1-8 with zero column 2 add 20% of income with no floor at zero.
                if (B(quadro+"007001"+mioModello,"1-8,")
                    && F(quadro+"007002"+mioModello)==0)
                    tassazioneSep=true;
                if (tassazioneSep)
                    accontoDovuto=(float)(accontoDovuto+(reddito*0.2));
            }//QD/QC007
        }//indmod
        longAccontoDovuto = java.lang.Math.round(accontoDovuto);

        // Column 5 keeps only amounts from 0 to 12; column 6 keeps only amounts above 12. Any
        // other column gives 0.
        if (col==5){//acconto dovuto
            if (longAccontoDovuto <0||longAccontoDovuto > 12)
                longAccontoDovuto=0;
            return longAccontoDovuto;
        }
        else if (col==6){//acconto dovuto
            if (longAccontoDovuto >12)
                return longAccontoDovuto;
            else
                return 0;
        }
        return 0;
    }

    private long liquidaPLSostitutivaAquila(int col, int indCol)
    {
        String colonna;
        colonna=Util.formNum(3, indCol);
        long imposta;
        // 20% of column indCol of PL row 6, rounded: 70 gives 14, so it goes to column 6, not 5.
        imposta= java.lang.Math.round(F("PL006"+colonna+"00000001")* 0.2);

        if (col==5){
            if( imposta < 0 || imposta > 12){
                imposta=0;
            }
            return imposta;
        }
        else if (col==6){
            if (( imposta > 12 ))
                return imposta;
            else
                return 0;
        }
        return 0;
    }

    private int verificaEsitoLiq(int col, String valore, String messaggio, int rc)
    {
        String codiceCampo;
        String cf_dic=BS("Codice fiscale del soggetto dichiarante");
        String valorecampo;
        codiceCampo="FM001"+Util.formNum(3, col)+"00000001";
        String valoreOriginale=S(codiceCampo);
        // Numeric formats 100, 10 and 101 are compared without leading zeros ("0042" becomes
        // "42"); if parsing fails the trimmed text is compared.
        int controllo=getControlli().getFormato( codiceCampo.substring(0,8) );
        valorecampo=valoreOriginale;
        try{
            if ((controllo==100||controllo==10||controllo==101) )
                valorecampo=""+Long.parseLong(dich.prendiValoreCampo(codiceCampo).trim());
        }catch(Exception e1){

            valorecampo=dich.prendiValoreCampo(codiceCampo).trim();
        }
        // valore must be given in that same normalized form, or a mismatch is reported.
        if (!valorecampo.equals(valore)){
            rc=Diagnostici.DIA(rc,16,cf_dic,messaggio,codiceCampo,valore,valorecampo);
        }
        return rc;
    }

    private int liquidaRecordM(int rc)
    {

        String quadro;
        quadro="FM";
        boolean presenteQuadroM;
        presenteQuadroM=dich.esisteQuadro(quadro);
        boolean isAssenteRecM;
        isAssenteRecM=(BS("Flag assenza record M mod. 730-4 per assenza di importi da conguagliare a cura del sostituto di imposta").equals("1"));
        boolean isIntegrativaTipo1;
        isIntegrativaTipo1=(BS("Casella mod. 730 integrativo").equals("1"));

        String cf_dic, codiceSostituto;
        cf_dic=BS("Codice fiscale del soggetto dichiarante");
        codiceSostituto=BS("Codice fiscale del sostituto");
        BS("Codice Sede");
        int soggettoAssistenza;
        soggettoAssistenza=BI("Soggetto che ha prestato l'assistenza fiscale");


        // il controllo sul codice fiscale del sostituto nella tabella dei sostituti
        // viene effettuato solo se la tabella e' disponibile (non null)

        if (tabellaSostituti!=null && soggettoAssistenza!=1 && tabellaSostituti.esisteCodice(codiceSostituto.trim())){

            // Missing M quadro without the absence flag ends the checks at once.
            if (!presenteQuadroM)
                if (!isAssenteRecM){
	            rc=Diagnostici.DIA(rc,16,cf_dic,"2662","","","");
		    return rc;
	        }

            if (sonoPresentiEsiti())
	       if (isAssenteRecM && !isIntegrativaTipo1){
                   rc = Diagnostici.DIA(rc, 16, cf_dic, "2663", "", "", "");
                   return rc;
               }

            if (presenteQuadroM) {

		if (!isIntegrativaTipo1) { //se l'integrativa non è di tipo 1 i campi integrativi non devono essere presenti
                    if (esistonoCampiIntegrativi())
                        rc = Diagnostici.DIA(rc, 16, cf_dic, "2690","","","");
                } else { //se l'integrativa è di tipo 1, i campi ordinari non devono essere presenti
                    if (esistonoCampiOrdinari())
                        rc = Diagnostici.DIA(rc, 16, cf_dic, "2691","","","");
                }
            // The shared return code is cleared before the M record is settled, so only that
            // settlement's codes are merged in afterward.
            Costanti.azzeraRC();
		RecordM liqRecordM=new RecordM(new ContenutoRecordM( recordB, dich));
		liqRecordM.liquida();
		rc = Util.aggRc( rc, Costanti.restituisciRC() );
            } //end present quadro M

	} else {

            if(presenteQuadroM || isAssenteRecM)
                rc = Diagnostici.DIA(rc, 16, cf_dic, "2664","","","");

        }
        return rc;
    }

    public void resetSezioneIntermediario(RecordParser recB, String[] boh){
    	return;}

}
