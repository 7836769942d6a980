/*
 * Checks quadro SO of one modulo. liquidaComponente first verifies the declarant's fiscal code and
 * row 002. It then validates each present row from 003 to 006 as a recipient record, and sends
 * rows 007-008 to liquidaSOsocitaFiduciarie, which recomputes the tax in column 005 and checks
 * columns 006 and 007. Field values are read through the inherited S, D and L helpers, using keys
 * made of quadro, row, column and modulo. Each check returns a code that is merged into one rc. At
 * the end, the count of rows 003-006 is added to totRighiSO in varGlob, and quadroSO is written
 * there.
 */
package it.zallavo.entrate.sco.mod7702013;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2013.Globali;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.resources.RecordParser;

public class QuadroSO extends Quadri770  {

	public QuadroSO(String codFiscDichiarante,
			int codGravDatiIncoerenti,
			Dichiarazione dich,
			RecordParser recor,
			RecordParser recorA,
			int codGravConferma,
			Trace d,
			boolean assistenza,
			boolean controlli,
			int cpuErr) {
		
	super(codFiscDichiarante, 
		      codGravDatiIncoerenti,
			  dich,recor,recorA,codGravConferma, d, assistenza,controlli,cpuErr);
	}
	

	/***
	 * 
	 * Quadro SO
	 * 
	 */
	public int liquidaComponente(String modulo,Globali varGlob) {
		// rc is threaded through every check, because both Util.aggRc and d.DIA take the current
		// rc and return the updated one.
		int  rc = 0;
		String cfPerc="";
		String cfFid ="";
		String quadro="SO";
		String quadroRiga="";
		String riga="";
		int contatore = 0;

		// ----------------------------------------
		// Campo CodiceFiscale Dichiarante
		// ----------------------------------------
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		
		// Campo 002 -> e' dovuto se qualsiasi altro campo del rigo 002
		//              e' stato compilato
		boolean codId = dich.esisteCampo(quadro,"002","002",modulo);
		// When column 002 of row 002 is missing but any of columns 001, 003, 004 or 005 is filled,
		// error 6106 is raised at confirmation severity.
		if ( !codId ) {
			if ( dich.esisteAlmenoUnCampo(quadro,"002",new String[]{"001","003","004","005"},modulo)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
						"6106", quadro+"002" + "002" + modulo, "", "", "", "") ;    
			}
		}

		// When column 002 is present, columns 004 and 005 become mandatory, at data-inconsistency
		// severity.
		if (codId) {
		  	int resCod = campoObbligatorio(quadro,"002","004",modulo,"",this.codGravDatiIncoerenti);
          	rc = Util.aggRc(rc,resCod);
		}
		if (codId) {
		  	int resCod = campoObbligatorio(quadro,"002","005",modulo,"",this.codGravDatiIncoerenti);
          	rc = Util.aggRc(rc,resCod);
		}
		
		 
		  // Rows 003 to 006 share the same checks. With riga "004", for example, the causale key
		  // is "SO004013" + modulo.
		  for( int indriga =3; indriga <=6; indriga++) {
		     riga      = Util.formNum(3, indriga);
		     quadroRiga=quadro+riga; 
		     // The recipient code is read before the existence test, so that every report for this
		     // row carries it.
		     cfPerc    = S(quadroRiga + "001" + modulo);
		     if (dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
		    	rc = Util.aggRc(rc,liquidaAnaPerc(quadro,riga,modulo,cfPerc));
		    	
		    	rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"013",modulo,cfPerc,this.codGravConferma));     
		    	rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"014",modulo,cfPerc,this.codGravConferma));     
		    	rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"015",modulo,cfPerc,this.codGravConferma));     
		    
		    	// For causale L, the tribute code in column 015 must be "0101"; otherwise error
		    	// 6055 is raised.
		    	boolean isCausaleL = S(quadroRiga + "013" + modulo).equals("L");
		    	String codTrib = S(quadroRiga + "015" + modulo);
		        if (isCausaleL){
		    		if (!codTrib.equals("0101")) {
		    		    rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
		  	    		           "6055", quadroRiga+"015" + modulo, "", "", "", cfPerc) ;  
		    		}
		    	}
		        
		        boolean isCausaleM = S(quadroRiga + "013" + modulo).equals("M");
		        // For causale M, column A15 must be present.
		        if ( isCausaleM &&  !dich.esisteCampo(quadro,riga,"A15", modulo)) { 
		        	rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
		        			  "6498", quadroRiga+"A15" + modulo, 
		        			   S(quadroRiga+"A15"+modulo), "", "", cfPerc);
		        }
		        
		        long annoDis = L(quadro + riga +"A15" + modulo ) ;
		        // A year in A15 after 2012 is flagged with error 6351, at data-inconsistency
		        // severity rather than confirmation severity.
		        if (annoDis>2012) {
		           rc = d.DIA(rc, this.codGravDatiIncoerenti, codFiscDichiarante,
		        			  "6351", quadroRiga+"A15" + modulo,
		        			  S(quadroRiga+"A15"+modulo), "", "", cfPerc);
		        }
		        
		    	rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"016",modulo,cfPerc,codGravConferma));     
		    	
		    	if (isCausaleL ) {
		        	// For causale L, column 017 must be zero.
		        	if (D(quadroRiga+"017" + modulo) != 0)
		        		rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
		    	            "6058", quadroRiga+"017" + modulo, "", "", "", cfPerc) ;
		        }
		       
		        boolean isCausaleSoU = S(quadroRiga + "013" + modulo).equals("S") || 
		        		             S(quadroRiga + "013" + modulo).equals("U");
                
                // Column 018 may be filled only when the causale is S or U.
                if ( !isCausaleSoU && dich.esisteCampo(quadro,riga,"018",modulo) ) {
                	rc = d.DIA(rc, codGravConferma, codFiscDichiarante,
        	             "6048",quadroRiga+"018" + modulo, "", "", "", cfPerc);
                }
                    	
		    	// If column 019 is filled, column 020 must be filled as well; otherwise error 1016
		    	// is raised.
		    	if ( dich.esisteCampo(quadro,riga,"019",modulo)) {
		    		if ( !dich.esisteCampo(quadro,riga,"020", modulo )) {
		    			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, 
		    					"1016", quadroRiga+"020" + modulo, "", "", "", cfPerc);
		    		}
		    	}
		    	
		    	String[] colExists = new String[3];
		    	colExists[0] = "019";           
		    	colExists[1] = "020";           
		    	colExists[2] = "021";           
		    	
		    	// i campi 019-021 vanno compilati tutti o nessuno
		    	if ( !dich.esistenzaTuttiCampi(quadro,riga, colExists,modulo, true) ) {
		    		// Error 6059 fires only when esistenzaTuttiCampi returns false both with the
		    		// flag true and with the flag false. When controlli is set, the reported field
		    		// uses blanks instead of column 019.
		    		if ( !dich.esistenzaTuttiCampi(quadro,riga, colExists,modulo, false) ) {
		    			if ( controlli ) 
		    				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,"6059", quadroRiga+"   " + modulo, "", "", "", cfPerc);
		    			else 
		    				rc = d.DIA(rc, codGravConferma, codFiscDichiarante,"6059", quadroRiga+"019" + modulo, "", "", "", cfPerc);
		    		}
		    	}
		    	
		    	
		    	String[] colsRappr = {"022","023","024","025","026","027","028","029","030","031","032"}; 
		    	// The eleven columns 022-032 are checked by liquidaAnaRapr only when at least one
		    	// of them is filled.
		    	if ( dich.esisteAlmenoUnCampo(quadro,riga,colsRappr,modulo)) {
		    	   rc = Util.aggRc(rc, liquidaAnaRapr(quadro,riga,colsRappr,modulo,cfPerc));
		    	} 
		    	  	
		    	// Counts only rows 003-006 that exist; this count becomes totRighiSO.
		    	contatore++;
		    } // if esiste quadro riga 
		  } // for
		    
		  for( int indriga =7; indriga <=8; indriga++) {
		     riga      = Util.formNum(3, indriga);
		     quadroRiga=quadro+riga; 
		   	 if (dich.esisteQuadroRigaModello(quadro,riga,modulo)) {
		   		// cfFid is passed in empty. The method reassigns its own copy from column 001, so
		   		// the value here stays "".
		   		rc = Util.aggRc(rc, liquidaSOsocitaFiduciarie(cfFid,quadro,indriga,modulo));
		   	 } //if esiste quadro riga 
		  } // for
		  
		   varGlob.addizionaImporto("totRighiSO",contatore);
 		   
		   varGlob.scriviImporto("quadroSO", 1.0);
		   
		 return rc;
	} 

	
	
  
	// liquidazione Cerca societa-associazioni...controllo attribuzione
	
	
	private int liquidaSOsocitaFiduciarie(String cfFid,String quadro,int indriga,String modulo) {
		String quadroRiga="";
	    double calcolato=0;
		int  rc = 0;
		String riga = Util.formNum(3, indriga);
	    quadroRiga=quadro+riga;
	    // Reassigning the parameter affects only this call. It gives the reports below the fiscal
	    // code from this row's column 001.
	    cfFid = S(quadroRiga + "001" + modulo);
		//ricerca su archivioAss_sf non prevista
   	 	
	    rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"003",modulo, "", this.codGravDatiIncoerenti ));     
    	rc = Util.aggRc(rc, campoObbligatorio(quadro,riga,"004",modulo, "", this.codGravDatiIncoerenti ));     
	    
	    // Without column 008 the rate is 0.76%, and with it 0.4%. Example with 002=100000, 003=50
	    // and 004=6: 760 × 0.5 × 0.5 gives 190.00, or 100.00 at 0.4%.
	    if ( dich.esisteCampo(quadro,riga,"002",modulo) ) {
		   if (!dich.esisteCampo(quadro,riga,"008",modulo) ) {
 		      calcolato =	Util.arrotondaDecimali(
				   (double)D(quadroRiga + "002" + modulo) * (double)0.76/(double)100*
  		       (double)(D(quadroRiga + "003" + modulo)/(double)100)*
		       (double)(D(quadroRiga + "004" + modulo)/(double)12),2);
		      // The threshold applies to the amount before scaling by columns 003 and 004. For
		      // instance, 002=20000 gives 152, which is not above 200, so the expected tax is 0.
		      if ( Util.arrotondaDecimali(
					   (double)D(quadroRiga + "002" + modulo) * (double)0.76/(double)100 ,2) <= (double)200 )
			 calcolato = (double)0;
		    } 
		    else {
			   calcolato =	Util.arrotondaDecimali(
			   (double)D(quadroRiga + "002" + modulo) * (double)0.4/(double)100*
			   (double)(D(quadroRiga + "003" + modulo)/(double)100)*
			   (double)D(quadroRiga + "004" + modulo)/(double)12,2);
		    }
	    } else {
    	   // With no column 002, the expected value of column 005 is zero.
    	   calcolato = 0;
	    }
	    
	    // Error 1018 is raised when Util.isDiffMaggioreDi1 says column 005 and the computed amount
	    // differ.
	    if ( Util.isDiffMaggioreDi1(D(quadroRiga + "005" + modulo), calcolato) )
	    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "1018", 
	    				    quadroRiga+"005" + modulo, S(quadroRiga+"005" + modulo), calcolato, "", cfFid);

		double impostaDovuta =  D(quadroRiga + "005" + modulo);
		double credito =  D(quadroRiga + "006" + modulo);
  	   
		// The credit in column 006 may exceed the tax in column 005 by at most 0.1 before error
		// 6448 is raised.
		if ( credito > impostaDovuta + 0.1 )
	         rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6448",
	            quadroRiga + "006" + modulo, S(quadroRiga+"006" + modulo),
	            S(quadroRiga + "005" + modulo), "", cfFid); 
		
		double impostaVersata = impostaDovuta - credito;
		double campo7 = D(quadroRiga + "007" + modulo);
		String sommatoriaCampi = quadroRiga + "005" + "-" + quadroRiga + "006"; 
		// When 005 minus 006 is not positive, column 007 must be exactly zero. For example, 100 −
		// 120 gives −20, which becomes 0.
		if ( impostaVersata <= 0 ) {
		    impostaVersata = 0;
		    if (D(quadroRiga+"007" + modulo) != impostaVersata) {
		    	rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6449",
		    	   quadroRiga+"007" + modulo,  S(quadroRiga+"007" + modulo), impostaVersata, "", "");
		    }
		 } else {
   			// Otherwise tronca checks column 007 against the expression "SOrrr005-SOrrr006". A
   			// non-null result reports error 6449, giving one bound if both are equal and both
   			// bounds if they differ.
   			double [] limitidiff = tronca(modulo, campo7, sommatoriaCampi);
   			if ( limitidiff!=null) {
   				if ( limitidiff[0] == limitidiff[1] )
   					rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6449",
	    			            quadroRiga+"007" + modulo,  campo7, limitidiff[0], "", "");
	   		    else
	   				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6449",
	    		    	    	quadroRiga+"007" + modulo,  campo7, limitidiff[0],limitidiff[1], "");
   			}
		}
	   
     	
	     return rc;
	 } 

	
}
