package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.mod770.Modello77011;
import it.zallavo.entrate.sco.mod77S2011.LiquidaQuadroDD;
import it.zallavo.entrate.sco.mod77S2011.QuadroDD;

public class Modello77S11 extends Modello77011 {

	private String					cfDip           = "";

  	boolean mancaRigo1IPOST;

	/**
	 * Checks one DC row in one module and returns the accumulated return code; every diagnostic is
	 * folded into rc, so later checks never undo an earlier severity.
	 */
	private int liquidaDCIpostBlok( String quadro, String riga, String modulo ) {
		int rc = 0;
		String quadroRiga = quadro + riga;

   		// The missing-row flag is reported once, on the first module checked, and then cleared so
   		// later modules do not repeat diagnostic 6054.
   		if (mancaRigo1IPOST) {
			rc = Diagnostici.DIA( rc, 16, codFiscDichiarante, "6054", "DC      " + modulo, "", "", "", cfDip );
			mancaRigo1IPOST = false;
		}
			                              
           // Only for this exact value of field 037 are the A36, B36 and C36 codes required and
           // checked for format; for any other value their presence is itself an error (6228).
           if (S(quadroRiga + "037" + modulo).trim().equals("80017390586") ){
				// The format checks run only when all three codes are present; otherwise each
				// missing one gets its own 6221 diagnostic and no format check is done.
				if ( dich.esisteCampo( quadroRiga + "A36" + modulo ) && dich.esisteCampo( quadroRiga + "B36" + modulo ) && dich.esisteCampo( quadroRiga + "C36" + modulo ) ) {
					rc = Util.aggRc( rc, liquidaDCRGS( quadro, riga, modulo ) );
				} else {
					if ( !dich.esisteCampo( quadroRiga + "A36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "A36" + modulo, "", "", "", cfDip );
					if ( !dich.esisteCampo( quadroRiga + "B36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "B36" + modulo, "", "", "", cfDip );
					if ( !dich.esisteCampo( quadroRiga + "C36" + modulo ))
						rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6221", quadroRiga + "C36" + modulo, "", "", "", cfDip );
				}
			} else {
				if ( dich.esisteCampo( quadroRiga + "A36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "A36" + modulo, S(quadroRiga + "A36" + modulo), "", "", cfDip );
				}
				if ( dich.esisteCampo( quadroRiga + "B36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "B36" + modulo, S(quadroRiga + "B36" + modulo), "", "", cfDip );
				}
				if ( dich.esisteCampo( quadroRiga + "C36" + modulo ) ) {
					rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6228", quadroRiga + "C36" + modulo, S(quadroRiga + "C36" + modulo), "", "", cfDip );
				}
			}

		   // Fields 037 and 045 are mandatory whatever the other checks found.
		   if ( !dich.esisteCampo( quadro, riga, "037", modulo )) {
			  rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga + "037" + modulo, "", "", "", cfDip );
		   }

	         if ( dich.esisteCampo( quadro, riga, "038", modulo )) {
		         String dataDecor = S(quadroRiga + "038" + modulo);
		         String dataIni = S(quadroRiga + "039"+ modulo);
		         // The order check runs only when both dates are exactly 8 characters; a missing
		         // or short date skips it without a diagnostic.
		         if ( dataIni.length() == 8 && dataDecor.length() == 8 ) {
		            if ( !Util.isData1minoreUgualeData2(dataDecor, dataIni) ) {
		                rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6224", quadroRiga + "038" + modulo, dataDecor, "", "", cfDip );
	              	}
	           	}
 			}
    		String dataInizio = S(quadroRiga + "039"+ modulo);
    		String dataFine   = S(quadroRiga + "040"+ modulo);
		// When either date is not 8 characters both years stay "0", so the year comparison below
		// passes and only isDateCongruenti can flag the pair.
		String annoInizio = "0";
		String annoFine   = "0";
		if ( dataInizio.length() == 8 && dataFine.length() == 8 ) {
			// Characters 4 to 8 are taken as the year, so the date is read as ddMMyyyy; for
			// "01012010" the year is "2010".
			annoInizio = dataInizio.substring(4,8);
			annoFine   = dataFine.substring(4,8);
		}
            // l'anno della data di inizio deve essere uguale a quello della data di fine

           if ( ! annoInizio.equals(annoFine) ) {
               rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6324", quadroRiga + "039" + modulo, annoInizio, annoFine, "", cfDip );
           }
    
    		if ( ! isDateCongruenti(dataInizio,dataFine) ) {
               rc = Diagnostici.DIA( rc, codGravConferma, codFiscDichiarante, "6338", quadroRiga + "040" + modulo, S(quadroRiga + "040"+ modulo), "", "", cfDip );
       		}

	    	if ( !dich.esisteCampo( quadro, riga, "045", modulo )) {
		        rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6348", quadroRiga + "045" + modulo, "", "", "", cfDip );
	    	}

	    // Each odd field from 047 to 053 needs the even field that follows it; the diagnostic
	    // points at the missing even field.
	    if ( dich.esisteCampo( quadro, riga, "047", modulo ) && !dich.esisteCampo( quadro, riga, "048", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "048" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "049", modulo ) && !dich.esisteCampo( quadro, riga, "050", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "050" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "051", modulo ) && !dich.esisteCampo( quadro, riga, "052", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "052" + modulo, "", "", "", cfDip );
	    }
               if ( dich.esisteCampo( quadro, riga, "053", modulo ) && !dich.esisteCampo( quadro, riga, "054", modulo )) {
		    rc = Diagnostici.DIA( rc, codGravDatiIncoerenti, codFiscDichiarante, "6090", quadroRiga + "054" + modulo, "", "", "", cfDip );
	    }
 
		return rc;
	}     
    /**
     * Format checks for the three codes: A36 and B36 must be 2 characters after trimming, C36 must
     * be 6. A field that is absent is not flagged here.
     */
    private int liquidaDCRGS( String quadro, String riga, String modulo ) {
		int rc = 0;
		String quadroRiga = quadro + riga;

           String codComparto = quadroRiga + "A36" + modulo;

			if( dich.esisteCampo( codComparto ) && S(codComparto).trim().length() != 2)    {
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6343", quadroRiga + "A36" + modulo, S(quadroRiga + "A36" + modulo), "", "", cfDip);
			}

           String codSottoComp = quadroRiga + "B36" + modulo;

			if( dich.esisteCampo( codSottoComp ) && S(codSottoComp).trim().length() != 2)   {
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6343", quadroRiga + "B36" + modulo, S(quadroRiga + "B36" + modulo), "", "", cfDip);
			}

           String codQual = quadroRiga + "C36" + modulo;

			// Unlike the two checks above, trim is applied to the field name rather than to its
			// value, so spaces around the value count toward the length of 6.
			if( dich.esisteCampo( codQual ) && S(codQual.trim()).length() != 6) { 
	   			rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6344", quadroRiga + "C36" + modulo, S(quadroRiga + "C36" + modulo), "", "", cfDip);
			}

		return rc;
   }

   /**
    * Liquidazione del quadro DD. Crea un quadro DD, lo prepara per la
    * liquidazione e lo liquida.
    */
private int liquidaDD( String modulo ){

    	ContenutoDocumento doc;
		doc = new ContenutoDocumento(recordB,dich);
		QuadroDD quadroDD = new QuadroDD(doc, "DD");
		LiquidaQuadroDD liquidazioneDD = new LiquidaQuadroDD(doc, quadroDD.getQuadro(), modulo);
		quadroDD.aggiungi(liquidazioneDD);
		quadroDD.liquida();
		int rc = Costanti.restituisciRC();

        return rc;

}

    // Record B: sezione firma
    private int liquidaRecBSezFirma(boolean SSliquidato, boolean non_parziale) {

        int rc=0;

        // SS is liquidated here only when the caller has not already done it, the declaration is
        // not partial and AI(7) equals AI(8); the fixed module is "00000001".
        if (!SSliquidato && non_parziale) {
            if( AI(7)==AI(8) )
                rc = Util.aggRc(rc, liquidaSS("00000001"));
        }

        // These totals come from the global variables and are compared as flags (0.0 or 1.0) and
        // as certificate counts against the record B fields below.
        double prospSS = varGlob.ricavaImporto("prospSS");
        double prospST = varGlob.ricavaImporto("prospST");
        double prospSX = varGlob.ricavaImporto("prospSX");
        double prospSV = varGlob.ricavaImporto("prospSV");
        double prospSY = varGlob.ricavaImporto("prospSY");
        double numCertDip = varGlob.ricavaImporto("numCertLavoroDipendente");
        double numCertAut = varGlob.ricavaImporto("numCertLavoroAutonomo");

        int SS=0, ST=0, SV=0, SX=0, SY=0;
        long LavDip=0, LavAut=0;


        // A zero in B54 raises only a warning, so liquidation continues.
        if( BI(54) == 0 )
		    rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1016", "XXB54", "", "");

	     rc = Util.aggRc(rc, verificaTipoDichiarazione() );

            SS = BI(78);
            ST = BI(79);
            SV = BI(80);
            SX = BI(81);
            SY = BI(82);
            LavDip = BI(76);
            LavAut = BI(77);

        /* controlli per dichiarazioni di merito */
       if (AI(7) == 0 && AI(8) == 0 && BL(85)==0 && BL(86)==0) {
            // Each flag must agree with its prospectus in both directions: set without data, or
            // data without the flag, are distinct diagnostics.
            if (SS == 1 && prospSS == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1321", "XXB78", SS, "");

            if (SS == 0 && prospSS == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1322", "XXB78", SS, "");

            if (ST == 1 && prospST == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB79", ST, "");

            if (ST == 0 && prospST == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB79", ST, "");

            if (SV == 1 && prospSV == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB80", SV, "");

            if (SV == 0 && prospSV == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB80", SV, "");

            if (SX == 1 && prospSX == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6186", "XXB81", SX, "");

            if (SX == 0 && prospSX == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6187", "XXB81", SX, "");

            if (SY == 1 && prospSY == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB82", SY, "");

            if (SY == 0 && prospSY == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB82", SY, "");

            // The long count is widened to double for the comparison, so any fractional total
            // never matches.
            if (LavDip != numCertDip)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104", "XXB76", LavDip, numCertDip);

            if (LavAut != numCertAut)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105", "XXB77", LavAut, numCertAut);
        }

        /* controlli per dichiarazioni di correzione */
        if (AI(7)!=0 && AI(8) != 0 || BL(85)!=0 || BL(86)!=0) {
            int B87 = BI(87);
            if (B87 == 1 && prospSS == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB87", B87, "");

            if (B87 == 0 && prospSS == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB87", B87, "");

            int B88 = BI(88);
            if (B88 == 1 && prospST == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB88", B88, "");

            if (B88 == 0 && prospST == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB88", B88, "");

            int B89 = BI(89);
            if (B89 == 1 && prospSV == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB89", B89, "");

            if (B89 == 0 && prospSV == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB89", B89, "");

            int B90 = BI(90);
            if (B90 == 1 && prospSX == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB90", B90, "");

            if (B90 == 0 && prospSX == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB90", B90, "");

            int B91 = BI(91);
            if (B91 == 1 && prospSY == 0.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6102", "XXB91", B91, "");

            if (B91 == 0 && prospSY == 1.0)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6103", "XXB91", B91, "");

            long B92 = BL(92);
            if (B92 != numCertDip)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6104", "XXB92", B92, numCertDip);

            long B93 = BL(93);
            if (B93 != numCertAut)
                rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6105", "XXB93", B93, numCertAut);
        }

        // A merit declaration must leave the correction fields B87 to B93 empty.
        if ( AI(7)==0 && AI(8) == 0 && BL(85)==0 && BL(86)==0
                && Util.esisteAlmenoUnCampo(recordB, 87, 93) )
        rc = Diagnostici.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6101", "XXB", "", "");

        // This holds when AI(7) is neither 0 nor 1 and AI(8) is nonzero; each prospectus present
        // then only raises a warning.
        if ( !(AI(7)==0 || AI(7)==1) && AI(8) != 0 )  {
            if( prospST == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "ST", "", ""); }
            if( prospSV == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "SV", "", ""); }
            if( prospSX == 1) { rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "6458", "SX", "", ""); }
        }

        return rc;

    }

}
