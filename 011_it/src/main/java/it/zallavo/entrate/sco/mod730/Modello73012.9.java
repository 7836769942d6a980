package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.LavoroStraordinario;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

public class Modello73012 extends ModelloLiquidazione implements Assistenza {

	private int codGrav12 = 12 ;

ContenutoDocumento doc;

/**
 * Checks the liquidation quadro and returns rc as threaded through every d.DIA call. Field keys
 * are quadro + 3-digit row + 3-digit column + 8-digit module, e.g. quadro + "005002" + "00000001".
 * Only module 1 is read, except for the looped checks.
 */
private int liquidaF(String quadro) {
		int rc = 0, numMaxMod = 0 ;
		String mod1 = "00000001";
		String quadroC,QuadroD,QuadroF,ZC,XD;
		
		// Only the exact value "FD" selects the D set of quadri. Any other value selects the C
		// set.
		if (quadro.equals("FD")) {
			quadroC = "CD" ; 
			QuadroD = "DD" ;
			QuadroF = "FD" ; 
			ZC = "ZC" ; 
			XD = "XD" ;
		}
		else {
			quadroC = "CC" ; 
			QuadroD = "DC" ;
			QuadroF = "FC" ; 
			ZC = "SC" ; 
			XD = "YD" ;
		}
		
		
		// Controllo eventuale versamento 
		// Controllo dia 2957 - VERSAMENTO ERRATO NELLA SEZIONE II-A
		if (L(quadro + "002004" + mod1) != 0 &&
		    F(XD + "001001" + mod1) == 0 ) {
			// Each d.DIA call takes the current rc and its result replaces it, so every check
			// below carries forward what the earlier ones returned.
			rc = d.DIA(rc, 16, codFiscDichiarante, "2957", quadro + "002004" + mod1,"","");
		}
		
		// Controllo dia 2880 - E' stata compilata la sezione II-A ma il rigo SC05 col001 non è compilato 
		if (L(quadro + "002005" + mod1) != 0 &&
				 L(ZC + "005001" + mod1) == 0 ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2880", quadro + "002005" + mod1,"","");
		}
		
		// Controllo dia 2881 - E' stata compilata la sezione II-A ma il rigo SC05 col001 non è compilato 
		if (L(quadro + "002006" + mod1) != 0 &&
				 L(ZC + "005001" + mod1) == 0 ) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2881", quadro + "002006" + mod1,"","");
		}
		
		// Controllo dia 1016 - IMPOSSIBILE RECUPERARE GLI ACCONTI
		if (L(quadro + "004002" + mod1) != 0 &&
			L(quadro + "004001" + mod1) == 0 ) {
				rc = d.DIA(rc, CODWARNING, codFiscDichiarante, "1016", quadro + "004001" + mod1,"","");
		}
		
		// Controllo dia 1020 - CODICE CATASTALE ERRATO
		String codiceCatastaleComune = quadro + "004004" + mod1 ;
		String eccAddComunale = quadro + "004005" + mod1 ;
		if (L(eccAddComunale) != 0 &&
				!ComuniProvincia.esisteCodCat(S(codiceCatastaleComune))) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1020",
				codiceCatastaleComune,S(codiceCatastaleComune),"");	
		}

		
		/* 
		 *  CONTROLLO RITENUTE - DIA 2888
		 *  Le ritenute indicate non possono essere 
		 *  superiori alle ritenute calcolate
		 */
		// Somma ritenute del quadro D
		long ritenuteD = 0 ;
		// If the quadro has no modules, numMaxMod is 0, the loop is skipped and ritenuteD stays 0.
		numMaxMod = dich.maxModuliDaQuadro(QuadroD) ;
		for ( int indmod = 1  ;  indmod <= numMaxMod;  indmod++ ) {
			String mioModello 	= Util.formNum(8,indmod) ;
		    // Adds column 004 of rows 1 to 5 of every module. Each module key uses the same
		    // 8-character suffix format as mod1.
		    for ( int indriga = 1; indriga <= 5 ;  indriga++ ) {
		        String riga = Util.formNum(3,indriga);
		        ritenuteD += L(QuadroD + riga + "004" + mioModello);
		    }
		}
		// Here any positive value of the integrativo box counts as integrativo. The checks on rows
		// 9 and 10 below accept only the value 1.
		LavoroStraordinario ls = new LavoroStraordinario(d,doc,quadroC,5,
				( BI("Casella mod. 730 integrativo") > 0 ));
		// The computed ritenute are rounded to a whole long before being added to the declared
		// amounts.
		long ritenuteTot = ritenuteD + Math.round(ls.calcolaRitenute()) +
						   L(quadroC + "009001" + mod1) +
						   L(quadro + "001001" + mod1) +
						   L(quadro + "001002" + mod1) +
						   L(quadro + "002001" + mod1) +
						   L(quadro + "002005" + mod1) ;
		// The declared amount may equal the computed total. Only a strictly greater value raises
		// 2888. The checks below follow the same rule.
		if ( L(quadro + "005002" + mod1) > ritenuteTot) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2888", quadro + "005002" + mod1,
			           L(quadro + "005002" + mod1), ritenuteTot);
		}
		
		
		/* 
		 *  CONTROLLO ADDIZIONALE REGIONALE - DIA 2889
		 *  L'addizionale regionale indicata non può essere superiore 
		 *  a quella calcolata
		 */
		long addRegTot = L(quadroC + "010001" + mod1) +
						 L(quadro + "002002" + mod1) +
						 L(quadro + "002004" + mod1) +
						 L(quadro + "002006" + mod1) ;
		if ( L(quadro + "005003" + mod1) > addRegTot) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2889", quadro + "005003" + mod1,
			           L(quadro + "005003" + mod1), addRegTot);
		}
		
		/* 
		 *  CONTROLLO ADDIZIONALE COMUNALE - DIA 2890
		 *  L'addizionale comunale indicata 
		 *  non può essere superiore a quella calcolata
		 */
		long addComunale = L(quadroC + "011001" + mod1) +
						   L(quadroC + "012001" + mod1) +
						   L(quadro + "001003" + mod1) +
						   L(quadro + "002003" + mod1) +
						   L(quadro + "001004" + mod1) ;
		if ( L(quadro + "005004" + mod1) > addComunale) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2890", quadro + "005004" + mod1,
			           L(quadro + "005004" + mod1), addComunale);
		}
		
		/* 
		 *  CONTROLLO IMPOSTA SOSTITUTIVA RETRIBUZIONE AGEVOLATA  DIA 2685
		 *  L'imposta sostitutiva indicata 
		 *  non può essere superiore a quella compresa nel rigo 
		 *  C5, col.3
		 */
		long ImpSostitutiva = L(quadroC + "005003" + mod1) ;
		if ( L(quadro + "005005" + mod1) > ImpSostitutiva) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2685", quadro + "005005" + mod1,
			           L(quadro + "005005" + mod1), ImpSostitutiva);
		}
		
		/* 
		 *  CONTROLLO CEDOLARE SECCA  DIA 2686
		 *  La Cedolare secca indicata 
		 *  non può essere superiore a quella compresa nel rigo 
		 *  F1  001006 + 001007
		 */
		long CedolareSecca = L(QuadroF + "001006" + mod1) +
							 L(QuadroF + "001007" + mod1) ; 
		if ( L(quadro + "005006" + mod1) > CedolareSecca) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2686", quadro + "005006" + mod1,
			           L(quadro + "005006" + mod1), CedolareSecca);
		}
		
		/* 
		 *  CONTROLLO CONTRIBUTO PER ASSISTENZA AI FAMILIARI NON AUTOSUFFICIENTI  DIA 2687
		 *  Il contributo per l'assistenza dei familiari non autosufficienti non può essere superiore 
		 *  a quello che risulta dal quadro C rigo 015002
		 */
		long Contributo = L(quadroC + "015002" + mod1) ;
		if ( L(quadro + "005007" + mod1) > Contributo) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2687", quadro + "005007" + mod1,
			           L(quadro + "005007" + mod1), Contributo);
		}
		
		
		// le colonne 1 e 2 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006001" + mod1) != 0  &&
			 L(quadro + "006002" + mod1) != 0  ) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006002" + mod1,"","");			
		}
		
	
		// le colonne 3 e 4 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006003" + mod1) != 0  &&
			 L(quadro + "006004" + mod1) != 0  ) {
					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006003" + mod1,"","");			
		}	
		
	 	// L'importo compensato va compilato correttamente
		// se è compilato va verificato che sia uguale o maggiore di 51					
	    if ( L(quadro + "006002" + mod1) < 51   &&
	      L(quadro + "006002" + mod1) != 0  ) {
	    		 		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro + "006002" + mod1,
		    	   	  				L(quadro + "006002" + mod1), "");
	    	}
		   	 	

	    // L'importo del provento rimborsato o compensato va compilato correttamente
		// se è compilato va verificato che sia uguale o maggiore a 13					
	    if ( L(quadro + "006004" + mod1) <= 12   &&
	      L(quadro + "006004" + mod1) != 0  ) {
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2213", quadro + "006004" + mod1,
	    	   	  				L(quadro + "006004" + mod1), "");
	    	}
		   	 	
	    // la colonna 7 del rigo 6, se compilata, deve valere da 2 a 5
	    if ( ( L(quadro + "006007" + mod1) < 2   ||
	    	 L(quadro + "006007" + mod1) > 5 )  &&
	    	 L(quadro + "006007" + mod1) != 0  ) {
	    		 		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2847", quadro + "006005" + mod1,
		    	   	  				L(quadro + "006005" + mod1), "");
	    	}
		   	 	
		// le colonne 5 e 6 del rigo 6 non possono essere compilate entrambe
		if ( L(quadro + "006005" + mod1) != 0  &&
		     L(quadro + "006006" + mod1) != 0  ) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2891", quadro + "006006" + mod1,"","");			
		}
		   	 	
		// la colonna 6 del rigo 6, se compilata, non può essere inferiore a 51
	if ( L(quadro + "006006" + mod1) < 51 &&
	     L(quadro + "006006" + mod1) != 0  ) {
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2892", quadro + "006006" + mod1,
					  L(quadro + "006006" + mod1), "");	
		}
	
		
	
	   
	    	
		
		
		// se è compilata più di una esenzione si segnala l'errore 		
		int ctr_esenzione = 0 ;
		if ( L(quadro + "007001" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( L(quadro + "007002" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( F(quadro + "007003" + mod1) != 0 ) 
			ctr_esenzione++ ;		
		if ( L(quadro + "007004" + mod1) != 0 ) 
			ctr_esenzione++ ;
			
		if ( ctr_esenzione > 1 ) 					
			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2304", quadro + "007001" + mod1,"","");
		
		// The counter is reset so the count for row 8 does not include row 7.
		ctr_esenzione = 0 ;
		if ( L(quadro + "008001" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( L(quadro + "008002" + mod1) != 0 ) 
			ctr_esenzione++ ;
		if ( F(quadro + "008003" + mod1) != 0 ) 
			ctr_esenzione++ ;		
		if ( L(quadro + "008004" + mod1) != 0 ) 
			ctr_esenzione++ ;
	
		if ( ctr_esenzione > 1 ) 			 
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "2305", quadro + "008001" + mod1,"","");
		   			
		// I righi 9 e 10 si possono compilare solo nel 730 integrativo 		
		if (BI("Casella mod. 730 integrativo") != 1) {
			if ( L(quadro + "009001" + mod1) != 0 ||
				 L(quadro + "009002" + mod1) != 0 ||
				 L(quadro + "009003" + mod1) != 0 ||
				 L(quadro + "009004" + mod1) != 0 ) 
						  
					rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro + "009   " + mod1,"","");
		}
		
		if (BI("Casella mod. 730 integrativo") != 1) {
			if ( L(quadro + "010001" + mod1) != 0 ||
				 L(quadro + "010002" + mod1) != 0 ||
				 L(quadro + "010003" + mod1) != 0 ||
				 L(quadro + "010004" + mod1) != 0 ) 
						  
					rc = d.DIA(rc, 16, codFiscDichiarante, "2214", quadro + "010   " + mod1,"","");
		}
		
		// Controllo quadro f
		
		String  mioModello ;
		numMaxMod = dich.maxModuliDaQuadro(QuadroF) ;
		
		// Le colonne 1 e 2 del rigo 13 vanno compilate insieme
			
				for ( int indmod = 1  ;  indmod <= numMaxMod;  indmod++ ) {
					mioModello = Util.formNum(8,indmod) ;
					if ( ( L(QuadroF + "013" + "001" + mioModello ) != 0 &&
				           L(QuadroF + "013" + "002" + mioModello ) == 0 ) ||
			           ( L(QuadroF + "013" + "001" + mioModello ) == 0 &&
			        		 L(QuadroF + "013" + "002" + mioModello ) != 0 ))
			        	rc = d.DIA(rc, codGrav12, codFiscDichiarante, "2228", QuadroF + "013" + "001" + mioModello,"","");						 
				}
		
		
		
	    return rc ;
	}
}
