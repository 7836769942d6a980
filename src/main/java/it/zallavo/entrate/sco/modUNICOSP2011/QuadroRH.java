/*
 * Checks and recomputes the RH section: liquidaComponente scans every module and rows 001 to 006
 * and raises DIA diagnostics for missing or inconsistent columns. It also sums the values in
 * columns 004, 006, 007 and 008, choosing the total by the row code in column 002. It then writes
 * each total into module 00000001 with inserisciCampo and raises code 1018 where the value read
 * back through L differs from the computed one. Several later totals read earlier ones back
 * through L, so the blocks must stay in their current order. preliquidaComponente first seeds
 * module-1 total fields with 0.0.
 */
package it.zallavo.entrate.sco.modUNICOSP2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRH extends Quadro {


    /**
     * Writes 0.0 into module-1 total fields. Keys follow the layout used throughout: section,
     * three-digit row, three-digit column, eight-digit module.
     */
    protected void preliquidaComponente() {

        inserisciCampo(quadro+"007001"+"00000001",0.0);
        inserisciCampo(quadro+"007002"+"00000001",0.0);
        inserisciCampo(quadro+"008001"+"00000001",0.0);
        inserisciCampo(quadro+"009001"+"00000001",0.0);
        inserisciCampo(quadro+"009002"+"00000001",0.0);
        inserisciCampo(quadro+"012001"+"00000001",0.0);
        inserisciCampo(quadro+"013001"+"00000001",0.0);
        inserisciCampo(quadro+"014001"+"00000001",0.0);
        inserisciCampo(quadro+"015001"+"00000001",0.0);
        inserisciCampo(quadro+"016001"+"00000001",0.0);
        inserisciCampo(quadro+"017001"+"00000001",0.0);
        inserisciCampo(quadro+"018001"+"00000001",0.0);
    }

    protected void liquidaComponente() {

        // Running totals named after the module-1 fields they fill; they accumulate over every
        // module and row before anything is stored.
        long RH007001=0;
        long RH007002=0;
        long RH008001=0;
        long RH009001=0;
        long RH015001=0;
        long RH016001=0;
        long RH013001=0;
        long sommaColonna7 = 0;
        long sommaColonna8 = 0;

        // Modules run from 1 to getNumMaxMod inclusive, and formNum pads the number to the
        // eight-digit module part of each key.
        for (int numMod = 1; numMod <= getNumMaxMod(); numMod++) {


            String modulo = Util.formNum(8, numMod);


            // Only rows 001 to 006 hold detail data; a row absent from this module is skipped by
            // the check below.
            for (int indRiga = 1; indRiga < 7; indRiga++) {

                String rigaCorrente = Util.formNum(3,indRiga);

                if (!doc.dich.esisteQuadroRigaModello(quadro + rigaCorrente + modulo)) {
                    continue;
                }
                //controllo se la riga ha colonna1 valorizzata
                if (!doc.esisteCampo(quadro + rigaCorrente + "001" + modulo)) {

                    DIA(Costanti.BLOCCANTE_NO_BP, "1016", quadro + rigaCorrente + "001" + modulo,  "", "");
                }

                if (!doc.esisteCampo(quadro + rigaCorrente + "002" + modulo)) {

                    DIA(Costanti.BLOCCANTE_NO_BP, "5137", quadro + rigaCorrente + "002" + modulo,  "", "");
                }
                // dichiarato is the column 002 code; it decides below which total this row's
                // column 004 feeds.
                long dichiarato = L(quadro + rigaCorrente + "002" + modulo);

                // Column 003 is required only when the code is 1, 2, 3 or 4; any other code,
                // including 0, needs no column 003.
                if ( !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo)
                   && (L(quadro + rigaCorrente + "002" + modulo)==1 || L(quadro + rigaCorrente + "002" + modulo)==2 || L(quadro + rigaCorrente + "002" + modulo)==3 || L(quadro + rigaCorrente + "002" + modulo)==4)) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,  "", "");
                }
                if (  dichiarato > 0 && dichiarato <5 &&  !doc.esisteCampo(quadro + rigaCorrente + "003" + modulo) ) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "5138", quadro + rigaCorrente + "003" + modulo,  "", "");
                }



                // A positive column 006 with a zero or negative column 004 only asks for
                // confirmation (5181) rather than blocking.
                if ( L(quadro + rigaCorrente + "004" + modulo) <= 0   && L(quadro + rigaCorrente + "006" + modulo) > 0 ) {
                    DIA(Costanti.CONFERMA, "5181", quadro + rigaCorrente + "006" + modulo,  S(quadro+rigaCorrente+"006"+modulo), "");

                }

                // A negative column 004 under code 4 or 8 raises warning 4461.
                if ( (L(quadro + rigaCorrente + "002" + modulo) ==4 ||L(quadro + rigaCorrente + "002" + modulo) ==8) && L(quadro + rigaCorrente + "004" + modulo)<0) {
                    DIA(Costanti.WARNING_CONTROLLI, "4461", quadro + rigaCorrente + "004" + modulo,  S(quadro+rigaCorrente+"004"+modulo));
                }

                if ( L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "006" + modulo) > L(quadro+rigaCorrente+"004"+modulo)   ) {
                    DIA(Costanti.CONFERMA, "5150", quadro + rigaCorrente + "006" + modulo,  S(quadro+rigaCorrente+"006"+modulo), "");
                }

                if ( L(quadro + rigaCorrente + "004" + modulo) > 0 && L(quadro + rigaCorrente + "007" + modulo) > L(quadro+rigaCorrente+"004"+modulo)   ) {
                    DIA(Costanti.CONFERMA, "5158", quadro + rigaCorrente + "007" + modulo,  S(quadro+rigaCorrente+"007"+modulo), "");
                }

                // Only codes 1 and 3 add column 006 to RH007001.
                if (L(quadro + rigaCorrente + "002" + modulo)==1 || L(quadro + rigaCorrente + "002" + modulo)==3) {
                    RH007001+= L(quadro + rigaCorrente + "006" + modulo);
                }

                // Positive column 004 goes to RH007002 for codes 1, 3, 5 and 6. A negative one
                // goes in as an absolute value to RH008001 for code 1 and RH013001 for code 3, so
                // code 3 with -40 adds 40 to RH013001.
                if ((dichiarato==1 || dichiarato==3 || dichiarato==5|| dichiarato==6) && (L(quadro + rigaCorrente + "004" + modulo)>0) ) {
                    RH007002+= L(quadro + rigaCorrente + "004" + modulo);
                }
                if ( (dichiarato==1) && (L(quadro + rigaCorrente + "004" + modulo)<0) ) {
                    RH008001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
                }
                if ( (dichiarato==3)&& (L(quadro + rigaCorrente + "004" + modulo)<0)   ) {
                    RH013001 += Math.abs(L(quadro + rigaCorrente + "004" + modulo));
                }
                // Codes 2 and 7 feed RH015001 and codes 4 and 8 feed RH016001, with column 004
                // added whatever its sign.
                if (dichiarato==2 || dichiarato==7) {
                    RH015001+= L(quadro + rigaCorrente + "004" + modulo);
                }
                if (dichiarato==4 || dichiarato==8) {
                    RH016001+= L(quadro + rigaCorrente + "004" + modulo);
                }

                // Columns 007 and 008 are summed from every present row regardless of its code.
                sommaColonna7+= L(quadro + rigaCorrente + "007" + modulo);
                sommaColonna8+= L(quadro + rigaCorrente + "008" + modulo);
            }

        }


        // Each total is stored and then read back through L; a mismatch raises blocking code 1018.
        inserisciCampo(quadro+"007001"+"00000001",RH007001);
        if (L("RH00700100000001") != RH007001){
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RH00700100000001", S("RH00700100000001"),  RH007001);

        }

        inserisciCampo(quadro+"007002"+"00000001", RH007002);
        if (L("RH00700200000001") != RH007002){
            DIA(Costanti.BLOCCANTE_NO_BP, "1018", "RH00700200000001", S("RH00700200000001"), RH007002);

        }

        inserisciCampo(quadro+"008001"+"00000001", RH008001);
        if (L("RH00800100000001") != RH008001){
            DIA( Costanti.BLOCCANTE_NO_BP, "1018", "RH00800100000001", S("RH00800100000001"), RH008001);

        }


        long RH009002=0;
        if (L("RH00700100000001")>0) { 
        	 // With RH007001 = 100, RH007002 = 500 and RH008001 = 200, the result is max(100, 300)
        	 // = 300. Without a positive RH007001, the result is floored at 0 instead.
        	 RH009002=  Math.max(L("RH00700100000001"),L("RH00700200000001")-L("RH00800100000001"));
        } else {
        	 RH009002=  Math.max(0,L("RH00700200000001")-L("RH00800100000001"));
        }

	        inserisciCampo(quadro+"009002"+"00000001",RH009002);
	        if (L("RH00900200000001") != RH009002){
	            DIA(Costanti.CONFERMA, "1018", "RH00900200000001", S("RH00900200000001"), RH009002);
	
	        }

        // Uses the stored RH009002, so it must follow the block above. Continuing the example, 200
        // - (500 - 300) = 0, while RH007001 = 400 would give RH009002 = 400 and RH009001 = 200 -
        // 100 = 100. RH009001 stays 0 when RH007001 is not positive.
        if (L("RH00700100000001")>0) { RH009001=  L("RH00800100000001") - (L("RH00700200000001")- L("RH00900200000001")) ;}
        		if (RH009001 < 0) {RH009001=0;}
        inserisciCampo(quadro+"009001"+"00000001",RH009001);
        if (L("RH00900100000001") != RH009001){
            DIA(Costanti.CONFERMA, "1018", "RH00900100000001", S("RH00900100000001"), RH009001);

        }

        // 5156 e controllo 1027
        if (L("RH00900200000001")<0) {
        	if (L("RH01000100000001")>0)  {
                DIA(Costanti.CONFERMA, "5156", "RH01000100000001", S("RH01000100000001"), "");
        	}
        } else {
        	// The "- +" is a plain subtraction, RH009002 - RH007001; only a positive difference
        	// limits RH010001.
        	long differenza=  L("RH00900200000001") -  +L("RH00700100000001");
        	
        	if ( differenza>0) {
	        	if (L("RH01000100000001")>differenza){
	                DIA(Costanti.CONFERMA, "1027", "RH01000100000001", S("RH01000100000001"), "");
	        	}
        	}
        }


        //1027
        String codice="RH01000100000001";
        // The limit is RH009002 - RH007001 floored at 0, then capped by the magnitude of a
        // negative RD014001. For example, 300 - 100 = 200, and RD014001 = -150 lowers it to 150.
        long calcolato=  L("RH00900200000001") -L("RH00700100000001");
        if (calcolato<0)  calcolato=0;
        if (L("RD01400100000001")<0) {
            calcolato= Math.min(calcolato,Math.abs(L("RD01400100000001")));
        }
        if ( L(codice)  > calcolato ) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice,  S(codice), calcolato);
        }


        //1018
        codice= "RH01100100000001";
        // RH011001 is RH009002 minus the stored RH010001, never below 0.
        calcolato = Math.max(L("RH00900200000001") -L("RH01000100000001"),0);
        inserisciCampo(codice,calcolato );
        if (L(codice)!=calcolato){
        		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice,  S(codice), calcolato);
        }



        //1027
        codice= "RH01200100000001";
        // The "- -" adds, so the ceiling for RH012001 is RH011001 + RH007001, e.g. 200 + 100 =
        // 300.
        calcolato = L("RH01100100000001") - -L("RH00700100000001")  ;
        if ( L(codice)  > calcolato ) {
        		DIA(Costanti.BLOCCANTE_NO_BP, "1027", codice,  S(codice), calcolato);
        }



        //RH013001 tot
        codice="RH01300100000001";
        calcolato=RH013001;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }



        //RH014002
        codice="RH01400200000001";
        // With RH007001 zero the result is RH011001 - RH012001 - RH013001 and may be negative;
        // otherwise RH007001 acts as a floor.
        if(L("RH00700100000001") == 0)
        	calcolato=  L("RH01100100000001")-L("RH01200100000001")- L("RH01300100000001");
        else 
        	calcolato= Math.max(L("RH00700100000001"), L("RH01100100000001")-L("RH01200100000001")- L("RH01300100000001"));
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }

        //RH014001
        codice="RH01400100000001";
        // Reads the stored RH014002, so it must follow that block. With RH011001 = 300, RH012001 =
        // 50, RH013001 = 20 and RH014002 = 230, the result is 50 + 20 - 70 = 0; negatives are
        // clamped to 0.
        calcolato= L("RH01200100000001")+RH013001-(L("RH01100100000001")-L("RH01400200000001"));
        if (calcolato<0) calcolato=0;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }

        //RH015001
        codice="RH01500100000001";
        calcolato=RH015001;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }

        //RH016001
        codice="RH01600100000001";
        calcolato=RH016001;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }

        //RH017001
        codice="RH01700100000001";
        // RH017001 and RH018001 hold the column 007 and 008 sums over every present row of every
        // module.
        calcolato=sommaColonna7;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

        }

        //RH018001
        codice="RH01800100000001";
        calcolato=sommaColonna8;
        inserisciCampo(codice,calcolato);
        if (L(codice)!=calcolato){
    		DIA(Costanti.BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato);

    		
        }
        
    }

    /**
     * Binds this section to the code "RH" in the Quadro base, which builds the keys used above.
     */
    public QuadroRH(ContenutoDocumento doc, String quadroDaLiquidare) {
        super(doc, "RH", quadroDaLiquidare);
    }
}
