package it.zallavo.entrate.sco.modIVB18;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.DataTalvalix;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.FirmaDichiarante;
import it.zallavo.entrate.dic.liquidatori2025.ImpegnoTrasmettere;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquidatore del componente Frontespizio del modello IVB
 *
 */


public class FrontespizioIVB extends Sezione {

	public String cf_fornitore = "";	
	/**
	 * Lowest accepted value of B10. A non-zero B10 below it, such as 2017, gets code 3116, while
	 * 2018 passes. The field is public and not final, so it can be changed on an instance before
	 * liquidation.
	 */
	public long minAnnoRiferimento = 2018;	
	
    public FrontespizioIVB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, 
    		                  int tipo_fornitore, String cf_fornitore ) {
        super( d, doc, quadroDaLiquidare );
       
        // The signature and commitment sections receive the same Trace, document and
        // quadroDaLiquidare as this section. The commitment section also receives the supplier
        // type, the supplier fiscal code and a fixed date string.
        aggiungi( new FirmaDichiarante( d, doc, quadroDaLiquidare, "B52" ) );                        // Firma del dichiarante
        
        // Impegno x trasmettere
        aggiungi( new ImpegnoTrasmettere( d, doc, quadroDaLiquidare, "IVB18_ImpegnoTrasmettere", 
        		                          tipo_fornitore, cf_fornitore, "01012016" )   ); 
        
    }

    @Override
    protected void liquidaComponente() {
        // Dati anagrafici del dichiarante
        String codFiscDichiarante = S( "B02" ).trim();
        String cogn = S("B20").trim();
        String nome = S("B21").trim();
        String denom = S( "B28" ).trim();
        String dataNascita = S( "B24" ).trim();
        String sesso = S( "B25" ).trim();
        String comNasc = S( "B22" ).trim();
        String provNasc = S( "B23" ).trim();
        
        // Both flags are true when at least one field in their list is present in recB. They drive
        // the 3102 check, where both sections are filled, and the later B29 requirement.
        boolean sezPersFisica = Util.esisteAlmenoUnCampo( doc.recB, new int[]{20,21,22,23,24,25} );
        boolean sezAltriSogg = Util.esisteAlmenoUnCampo( doc.recB, new int[]{28,29} ); 
        
        // verifico esistenza codfisc, definisco 
        // il bloccante
		if ( codFiscDichiarante.length() == 0 ) {
			DIA( d.getInf().BLOCCANTE_NO_BP, "1014", 
					 restituisciCodiceCampo( "B02" ), "" );
		}

		// controllo l'anno di riferimento
		if (  L( "B10" ) == 0 ) {
			// A zero year gets only 1016; the minimum-year test runs only for a non-zero value.
			DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
		       	   restituisciCodiceCampo( "B10" ), "" );
			}
		else if ( L( "B10" ) < minAnnoRiferimento ){
			DIA( d.getInf().BLOCCANTE_NO_BP, "3116",
			     restituisciCodiceCampo("B10"), "" );

		}
	
		// controllo presenza e lunghezza del campo B11
		if ( S( "B11" ).length() == 0 ){
			DIA( d.getInf().BLOCCANTE_NO_BP, "3108",
				 restituisciCodiceCampo("B11"), "");

		}
		// An empty B11 fails this test as well, so it gets both 3108 and 1020, while "AB" gets
		// only 1020.
		if ( S( "B11" ).length() != 3 ) {
			
			DIA( d.getInf().BLOCCANTE_NO_BP, "1020",
				restituisciCodiceCampo("B11"), "");
		}
		
		// controllo che sia presente l'Ufficio di competenza
		if (  L("B14") == 0 ) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
                restituisciCodiceCampo( "B14" ), "" );			
		}
        
        // Controllo della presenza di entrambe le sezioni
		if ( sezPersFisica && sezAltriSogg )
		   DIA( d.getInf().BLOCCANTE_NO_BP, "3102",
				restituisciCodiceCampo("B"), "");

		
		// controllo che i dati anagrafici siano corretti
		if ( Util.isNumericoAssoluto( codFiscDichiarante ) ) {
			// in caso di società (dunque se cod. fiscale numerico)
			// verificare la presenza della denominazione
		    if ( denom.length() == 0 )
		    	DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
		 			   restituisciCodiceCampo( "B28" ), "" );
		}
		else {
		   // soggetto persona fisica
			if (cogn.length()==0) 
  			  DIA(d.getInf().BLOCCANTE_NO_BP, "1016",
				  restituisciCodiceCampo( "B20" ), "");
			// In the non-numeric fiscal code branch, every missing personal field is reported
			// separately. Each one gets 1016 on its own field code.
			if ( nome.length() == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
					restituisciCodiceCampo( "B21" ), "");
			// A zero birth date gets 1016 and skips the format test; a non-zero date that
			// Util.controlloData rejects gets 1015.
			if ( I( "B24" ) == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
					 restituisciCodiceCampo( "B24" ), "" );
			else if ( ! Util.controlloData( dataNascita ) )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1015",
						restituisciCodiceCampo("B24"), "");
			if ( sesso.length() == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
					 restituisciCodiceCampo( "B25" ), "" );
			if ( comNasc.length() == 0 )
			   DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
					restituisciCodiceCampo( "B22" ), "");
			if ( provNasc.length() == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
					restituisciCodiceCampo( "B23" ), "" );

		   // verifica codice fiscale	
			
			if ( dataNascita.length() >= 8 && Util.isNumericoAssoluto( dataNascita ) ) {
				// The fiscal code check runs only when the date has at least 8 characters, all
				// digits; otherwise it is skipped here without any extra code.
				CF c = new CF( codFiscDichiarante, cogn, nome,
						dataNascita.substring(4,8),
						   Integer.parseInt( dataNascita.substring(2,4)), 
						   Integer.parseInt( dataNascita.substring(0,2) ),
						   sesso, comNasc, provNasc );
			
				// The CF is built from the substrings YYYY at 4..8, MM at 2..4 and DD at 0..2 of the
				// birth date. For example, "15031980" gives the year "1980", month 3 and day 15. These
				// substrings are taken only when the date holds at least 8 digits, even if the checks
				// above already failed.
				if ( c.getCfCodiceRitorno() == 5 )
					   DIA( d.getInf().BLOCCANTE_NO_BP, "1385",
					        restituisciCodiceCampo("B20"), "" );
				// The CF return code selects the reported field: 5 reports B20 with 1385, 6
				// reports B21 with 1383, 7 reports B24 with 1384. Any other value adds nothing.
				if ( c.getCfCodiceRitorno() == 6 )
					   DIA( d.getInf().BLOCCANTE_NO_BP, "1383",
					        restituisciCodiceCampo("B21"), "" );
				if ( c.getCfCodiceRitorno() == 7 )
					   DIA( d.getInf().BLOCCANTE_NO_BP, "1384",
					        restituisciCodiceCampo("B24"), "" );				
				// Return codes 10 and 11 are reported on B22 and B23 only when the ASSISTENZA flag
				// is set.
				if ( d.getInf().ASSISTENZA ) {
					   if ( c.getCfCodiceRitorno() == 10 )
						   DIA(d.getInf().BLOCCANTE_NO_BP, "1386", 
						       restituisciCodiceCampo("B22"), "" );
					   if ( c.getCfCodiceRitorno() == 11 )
						   DIA( d.getInf().BLOCCANTE_NO_BP, "1387", 
						       restituisciCodiceCampo("B23"), "" );	
				}
			}
		}
		// controllo indirizzi email e
		// numero di telefono
		
		String email = S( "B15" ).trim();
		// A blank B15 skips every e-mail rule. A non-blank one must be at least 5 long, must not
		// start or end with '@' or '.', must hold exactly one '@' and at least one '.', and its
		// '@' must not come after its last '.'. Each failed rule calls DIA with 1019 on its own.
		if ( email.length() != 0 ) {
	    	char [] mail = email.toCharArray();
	    	char chiocciola = '@';    // posso gestire facilmente un cambiamento 
	    	char punto = '.';         // di chiocciola
	    	
	    	if ( email.length() < 5 )  {
	    		// lunghezza minima indirizzo email
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    		         restituisciCodiceCampo("B15"), "");
	    	}
	    	
	    	// verifico che non si trova all'inizio o alla fine
	    	if ( mail[0] == chiocciola || mail[ mail.length - 1] == chiocciola ) {
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    				restituisciCodiceCampo( "B15" ), "" );	
	    	}
	    	
	    	if ( mail[0] == punto || mail[ mail.length - 1] == punto ) {
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    				restituisciCodiceCampo( "B15" ), "" );	
	    	}
	    	int numChiocciole = 0;
	    	int numPunti = 0;
	    	int indexOfChiocciola = 0;
	    	int indexOfPunto = 0;
	    	
	    	for (int i = 0; i < mail.length; i++) {
	    		if ( mail[i] == chiocciola ) {
	    			numChiocciole ++;
	    			indexOfChiocciola = i;
	    		}
	    		// This test sits inside the loop, so once a second '@' is seen, every later
	    		// character repeats the call. "a@@b.c" makes four calls, at i = 2 to 5.
	    		if ( numChiocciole > 1 ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B15" ), "" );	  		    			
	    		}
	    		if ( mail[i] == punto ) {
	    			numPunti ++;
	    			indexOfPunto = i;
	    		}
	    	}
	    	if ( numChiocciole == 0 ) {
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    				restituisciCodiceCampo( "B15" ), "" );	 
	    	}
	    	if ( numPunti == 0 ) {
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    				restituisciCodiceCampo( "B15" ), "" );
				
	    	}
	    	if ( indexOfChiocciola > indexOfPunto ) {
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
	    				restituisciCodiceCampo( "B15" ), "" );
				
	    	}
		}
		// Whether B16 is present is judged after trimming, but the digit test receives the
		// untrimmed value from S. B17 below follows the same pattern.
		if ( S( "B16" ).trim().length() != 0 ) {
			if ( ! Util.isNumericoAssoluto( S( "B16" ) )  )
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1011",
	    				restituisciCodiceCampo( "B16" ), "" );
				
		}
		if ( S( "B17" ).trim().length() != 0 ) {
			if ( ! Util.isNumericoAssoluto( S( "B17" ) )  )
	    		DIA( d.getInf().BLOCCANTE_NO_BP, "1011",
	    				restituisciCodiceCampo( "B17" ), "" );
				
		}
		
		// se la sezione non e' vuota controllare la presenza del tipo soggetto
		if ( sezAltriSogg ) {
			
		  // The subject type is required only when the other-subjects section holds data.
		  if ( I( "B29" ) == 0 )
			DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
			     restituisciCodiceCampo("B29"), "");
		 		
		}
		
		// dati riguardanti il rappresentante firma dichiarante
        
        boolean sezRappFirmDich = Util.esistenzaTuttiCampi( doc.recB, new int[] 
        		  {32, 33, 34, 35, 36, 37, 38, 39, 40}, true );
		
		// When Util.esistenzaTuttiCampi returns false for fields 32 to 40, only 3103 on B32 is
		// reported and every representative check in the else branch is skipped.
		if ( ! sezRappFirmDich )
			DIA( d.getInf().BLOCCANTE_NO_BP, "3103",
					        restituisciCodiceCampo("B32"), "" );
			
		else {
			String cfRapp = S( "B32" ).trim();
	        String  cogn_Rapp = S( "B35" ).trim();
	        String   nomeRapp = S( "B36" ).trim();
	        String  sessoRapp = S( "B37" ).trim();
	        String  dataNascitaRapp = S( "B38" ).trim();
	        String  comRapp = S( "B39" ).trim();
	        String  provRapp = S( "B40" ).trim(); 
	        // Unlike the declarant branch, a representative birth date that is shorter than 8
	        // characters or not all digits gets 1015 on B38. The CF mapping uses 3104 to 3106 on
	        // B35, B36 and B38, and reuses 1386 and 1387 on B39 and B40 under ASSISTENZA.
	        if ( dataNascitaRapp.length() >= 8 && Util.isNumericoAssoluto( dataNascitaRapp ) ) {
				CF c = new CF( cfRapp, cogn_Rapp, nomeRapp,
					dataNascitaRapp.substring(4,8), Integer.parseInt( dataNascitaRapp.substring(2,4)) , Integer.parseInt( dataNascitaRapp.substring(0,2) ),
					sessoRapp, comRapp, provRapp );
			   if ( c.getCfCodiceRitorno() == 5 )
				   DIA( d.getInf().BLOCCANTE_NO_BP, "3104",
				        restituisciCodiceCampo("B35"), "" );
				if ( c.getCfCodiceRitorno() == 6 )
					   DIA( d.getInf().BLOCCANTE_NO_BP, "3105",
					        restituisciCodiceCampo("B36"), "" );
				if ( c.getCfCodiceRitorno() == 7 )
					   DIA( d.getInf().BLOCCANTE_NO_BP, "3106", 
					        restituisciCodiceCampo("B38"), "" );				
				if ( d.getInf().ASSISTENZA ) {
					   if ( c.getCfCodiceRitorno() == 10 )
						   DIA(d.getInf().BLOCCANTE_NO_BP, "1386", 
						       restituisciCodiceCampo("B39"), "" );
					   if ( c.getCfCodiceRitorno() == 11 )
						   DIA( d.getInf().BLOCCANTE_NO_BP, "1387", 
						       restituisciCodiceCampo("B40"), "" );	
				}	
	        } else
	        	DIA( d.getInf().BLOCCANTE_NO_BP, "1015",
	        		 restituisciCodiceCampo("B38"), "" );
	        long dataNomina = L( "B34" );
	        long codCarica = L( "B33" );
	        // A zero appointment date (B34) or a zero role code (B33) each get 1016.
	        if ( dataNomina == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
						 restituisciCodiceCampo("B34"), "" );
	        if ( codCarica == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
						 restituisciCodiceCampo("B33"), "" );
	        String emailRapp = S( "B41" ).trim();
	        String telRapp = S( "B42" ).trim();
	        // At least one of the representative's e-mail and phone is required; when both are
	        // blank, a single 3112 is reported on B41.
	        if ( emailRapp.length() == 0 && telRapp.length() == 0) {
	        	DIA( d.getInf().BLOCCANTE_NO_BP, "3112", 
	        			 restituisciCodiceCampo("B41"), "" ); 
	        }
	        // Same e-mail rules as for B15, reported with 1019 on B41.
	        if ( emailRapp.length() != 0) {
		    	char [] mail = emailRapp.toCharArray();
		    	char chiocciola = '@';    // posso gestire facilmente un cambiamento 
		    	char punto = '.';         // di chiocciola
		    	
		    	if ( emailRapp.length() < 5 )  {
		    		// lunghezza minima indirizzo email
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    		         restituisciCodiceCampo("B41"), "");
		    	}
		    	
		    	// verifico che non si trova all'inizio o alla fine
		    	if ( mail[0] == chiocciola || mail[ mail.length - 1] == chiocciola ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B41" ), "" );	
		    	}
		    	
		    	if ( mail[0] == punto || mail[ mail.length - 1] == punto ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B41" ), "" );	
		    	}
		    	int numChiocciole = 0;
		    	int numPunti = 0;
		    	int indexOfChiocciola = 0;
		    	int indexOfPunto = 0;
		    	
		    	for (int i = 0; i < mail.length; i++) {
		    		if ( mail[i] == chiocciola ) {
		    			numChiocciole ++;
		    			indexOfChiocciola = i;
		    		}
		    		if ( numChiocciole > 1 ) {
			    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
			    				restituisciCodiceCampo( "B41" ), "" );	  		    			
		    		}
		    		if ( mail[i] == punto ) {
		    			numPunti ++;
		    			indexOfPunto = i;
		    		}
		    	}
		    	if ( numChiocciole == 0 ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B41" ), "" );	 
		    	}
		    	if ( numPunti == 0 ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B41" ), "" );
					
		    	}
		    	if ( indexOfChiocciola > indexOfPunto ) {
		    		DIA( d.getInf().BLOCCANTE_NO_BP, "1019",
		    				restituisciCodiceCampo( "B41" ), "" );
					
		    	}
			}
	        // A non-blank representative phone must pass Util.isNumericoAssoluto, or it gets 1011.
	        if ( telRapp.length() != 0) {
	        	if (! Util.isNumericoAssoluto( telRapp ))
	        		DIA( d.getInf().BLOCCANTE_NO_BP, "1011",
		    				restituisciCodiceCampo( "B42" ), "" );
	        	
	        }
		}
		
		// controlli su sede operativa
		
		if ( S("B46").trim().length() == 0 ) 
	           DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
	           		    restituisciCodiceCampo( "B46" ), "" );
		
		// Both operating-site fields are required once trimmed, and each gets 1016 when blank.
		if ( S("B47").trim().length() == 0 ) 
	           DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
	           		    restituisciCodiceCampo( "B47" ), "" );
		
		// controllo presenza di B48 e coerenza del suo anno con B10
	    if ( L( "B48" ) == 0  )
	   	    DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
	        		    restituisciCodiceCampo( "B48" ), "" );
	    
	    // The last four characters of B48 must equal B10, for example "01012018" with B10 "2018".
	    // This runs even when B48 is missing, and a value shorter than 4 characters is reported
	    // as a mismatch.
	    if ( S("B48").length() < 4 || ! S("B10").equals( S("B48").substring(4) ) ) {
	 	   
	    	DIA( d.getInf().BLOCCANTE_NO_BP, "3115",
       		    restituisciCodiceCampo( "B48" ), "" );
	    	
	    } 
	    
	    // The presenter section is checked only when Util.esisteAlmenoUnCampo reports data for the
	    // bounds 59 and 64. An empty section is skipped without any code.
	    boolean sezPresDich = Util.esisteAlmenoUnCampo( doc.recB, 59, 64 );
	    
        String codFiscAmm = S( "B59" ).trim();
        int soggettoIstanza = I( "B61" );
        String dataImpegno = S( "B63" ).trim();
        
        // la sezione e' piena --> controllo sui campi
        if ( sezPresDich ) {
        	if ( codFiscAmm.length() == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1014",
						 restituisciCodiceCampo("B59"), "" );
        	if ( soggettoIstanza == 0 )
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
						 restituisciCodiceCampo("B61"), "" );	
        	
        	// A B63 that is not all digits or fails Util.controlloData gets no comparison and no
        	// code.
        	if ( dataImpegno.length() == 0 ) 
				DIA( d.getInf().BLOCCANTE_NO_BP, "1016",
						 restituisciCodiceCampo("B63"), "" );
        	else if ( dataImpegno.length() != 0 ) {
        		if ( Util.isNumericoAssoluto( dataImpegno ) && Util.controlloData( dataImpegno ) ) {
        	        // date confrontate come interi aaaammgg
        	        DataTalvalix dataCorrente = new DataTalvalix(Util.getDataCorrente());
        	        // Each date is rebuilt as an integer from a 4-digit year, 2-digit month and
        	        // 2-digit day, padded with Util.formNum. This makes integer order match
        	        // calendar order whatever the input layout.
        	        int dataCorr =  Integer.parseInt( 
        	        		new StringBuilder().append( Util.formNum( 4, dataCorrente.getAnno())).append( Util.formNum( 2, dataCorrente.getMese()))
        	        		.append( Util.formNum( 2, dataCorrente.getGiorno() ) ).toString());
        	        
        	        DataTalvalix dataInserita = new DataTalvalix( dataImpegno );
        	        int dataIns = Integer.parseInt( 
        	        		new StringBuilder().append( Util.formNum( 4, dataInserita.getAnno())).append( Util.formNum( 2, dataInserita.getMese()))
        	        		.append( Util.formNum( 2, dataInserita.getGiorno() ) ).toString());
        	        
        	        // Only a date after today gets 3107; a commitment dated today passes.
        	        if ( dataIns > dataCorr ) {
        	        	DIA( d.getInf().BLOCCANTE_NO_BP, "3107", 
           			         restituisciCodiceCampo( "B63" ), "" );
        	        }
        		} 
        	}
        } 
    }    	
}
