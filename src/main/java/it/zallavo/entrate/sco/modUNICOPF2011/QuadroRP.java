package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.PrevidenzaComplementare;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;
import it.zallavo.entrate.sco.liquidatori2011.Ristrutturazione;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.liquidatori2011.SezioneSpeseRiqualificazioneEnergetica;

/**
 * <p>Classe QuadroRP.</p>
 *
 */
public class QuadroRP extends Quadro {
    
    /**
     * <p>Costruttore per la classe QuadroRP.</p>
     *
     * @param doc un {@link it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento} object.
     * @param quadroDaLiquidare un {@link java.lang.String} object.
     */
    public QuadroRP(ContenutoDocumento doc, String quadroDaLiquidare) {
        
        // Registers "RP" as the section code with the superclass, which the methods below read
        // back through the quadro field.
        super(doc, "RP", quadroDaLiquidare);
        
    }
	
    /** {@inheritDoc} */
	@Override
	protected void liquidaComponente() {
	    // In this mode the computed RP fields are first written as 0.0, so each one is only set by
	    // the sections that fill it later in this run.
	    if (Costanti.ASSISTENZA){
            inserisciCampo("RP00100100000001",0.0); 
            inserisciCampo("RP00100200000001",0.0); 
            inserisciCampo("RP00200100000001",0.0); 
            inserisciCampo("RP02200200000001",0.0);           
            inserisciCampo("RP02200300000001",0.0);           
            inserisciCampo("RP02200400000001",0.0);
            inserisciCampo("RP03400100000001",0.0);            
            inserisciCampo("RP04300100000001",0.0);            
            inserisciCampo("RP04400100000001",0.0);            
        }		
	    liquidaRPSezI();
	    liquidaRPSezII();
	    liquidaRPSezIII();        
	    liquidaRPSezIV();	     
	    // The remaining section is delegated to a separate Sezione object, which works on the same
	    // doc and section code and is given the module count and 46.
	    Sezione sez = new SezioneSpeseRiqualificazioneEnergetica(doc, quadro, getNumMaxMod(), 46);
        sez.liquida();        
	    liquidaRPSezVI_VII();	    
	    	    
	}
	
    /**
     * Liquida la sezione I del quadro RP.
     */
    private void liquidaRPSezI() {
                
        // Both arrays are indexed directly by the code found in rows 19 to 21 (19 to 36), so their
        // length of 37 leaves indexes 0 to 18 unused.
        int[] contaCodiceSezI = new int[37];
        
        double[] importoCodiceSezI = new double[37];
                
        // liquidazione di assistenza: ripartizione delle spese sanitarie al netto della franchigia
        double comodo = 0,RP11=0,RP12=0,RP22=0;
        // The MP amounts minus 129 are shared out in order: first up to MP001001 into RP11, then
        // up to MP002001 into RP22, and the rest into RP12. With MP001001=100, MP001002=300 and
        // MP002001=50, comodo is 321, so RP11=100, RP22=50 and RP12=171; a total of 129 or less
        // leaves all three at zero.
        if (Costanti.ASSISTENZA) {          
            comodo = D("MP00100100000001") + D("MP00100200000001") + D("MP00200100000001") - 129.0;
            if (comodo <= 0){                
             RP11 = 0;RP12 = 0;           
             RP22 = 0;  
            } else  if ( comodo > D("MP00100100000001") ) {  
                RP11 = D("MP00100100000001"); 
                comodo -= D("MP00100100000001");
                if ( comodo > D("MP00200100000001") ) {
                    RP22 = D("MP00200100000001"); 
                    RP12 = comodo - D("MP00200100000001");                    
                } else {
                    RP22 = comodo; 
                    RP12 = 0 ;                    
                } 
            } else {
                RP11 = comodo;
                RP22 = 0; 
                RP12 = 0;
            }
        }
        // The three shares are written only in this mode; otherwise the declared RP values stay as
        // they are.
        if (Costanti.ASSISTENZA) {   
            inserisciCampo("RP00100100000001", RP11);
            inserisciCampo("RP00100200000001", RP12);
            inserisciCampo("RP00200100000001", RP22);
        }

        // Outside this mode, the declared RP002001 of module 1 is checked against the fixed cap of
        // 6197.
        if(!Costanti.ASSISTENZA && D(quadro + "002001" + "00000001") > 6197){
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "002001",
                    S(quadro + "002001" + "00000001"), 6197);
        }
        
        // In this mode the cap is applied to the MP source value instead, and exceeding it clears
        // all three shares just written above.
        if (Costanti.ASSISTENZA) {
            if (D("MP00200100000001") > 6197) {
                inserisciCampo("RP00200100000001", 0.0); 
                inserisciCampo("RP00100100000001", 0.0); 
                inserisciCampo("RP00100200000001", 0.0);
                DIA(Costanti.CONFERMA, "1027", "MP002001",
                        S("MP00200100000001"), 6197);
            }
        }   

        long totRP4 = 0;
        
        // Only module 1 of MP may hold these three amounts; any positive value in a later module
        // gets diagnostic 1052.
        for (int indmod = 1; indmod <= doc.dich
                .maxModuliDaQuadro("MP"); indmod++) {
            
            String mioModello = Util.formNum(8, indmod);            
            if(indmod > 1){
                if (L("MP001001" + mioModello) > 0) {
                    DIA(16, "1052", "MP001001" + mioModello,
                            S("MP001001" + mioModello), "");
                }
                
                if (L("MP001002" + mioModello) > 0) {
                    DIA(16, "1052", "MP001002" + mioModello,
                            S("MP001002" + mioModello), "");
                }               
                
                if (L("MP002001" + mioModello) > 0) {
                    DIA(16, "1052", "MP002001" + mioModello,
                            S("MP002001" + mioModello), "");
                }
            }
        }
                

        /*
         * controllo campi su tutti i moduli del quadro
         */
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            // For each module, column 002 of row 4 is checked against a cap that depends on
            // whether column 001 is filled.
            String mioModello = Util.formNum(8, indmod);

            if (L(quadro + "004001" + mioModello) != 0
                    && L(quadro + "004002" + mioModello) == 0) {
                DIA(Costanti.WARNING_CONTROLLI, "4429", quadro + "004001"
                        + mioModello,
                        S(quadro + "004001" + mioModello), "");
            }

            // With column 001 set, the cap is Math.round(4519.20) = 4519 plus a tolerance of 1, so
            // 4520 passes and 4521 is flagged; otherwise the cap is 18076 with no tolerance.
            int tolleranza = 0;
            if (L(quadro + "004001" + mioModello) != 0) {
                tolleranza = 1;
                comodo = Math.round(4519.20);
            } else {
                comodo = 18076.0;
            }

            if (D(quadro + "004002" + mioModello) > comodo + tolleranza) {
                DIA(Costanti.CONFERMA, "4212", quadro + "004002"
                        + mioModello,
                        S(quadro + "004002" + mioModello), comodo);
            }

            // totRP4 collects row 4 column 002 of every module and later becomes the starting
            // value of somma.
            totRP4 += L(quadro + "004002" + mioModello);

        }

        // Row 5 is checked only in module 1: a filled column 001 without column 002 gets warning
        // 4429.
        if (L(quadro + "005001" + "00000001") != 0
                && L(quadro + "005002" + "00000001") == 0) {
            DIA(Costanti.WARNING_CONTROLLI, "4429", quadro + "005001",
                    S(quadro + "005001" + "00000001"), "");
        }

        // Only the first three modules are checked here; row 6 values in later modules are
        // reported by the loop further down.
        long minimoVecchiaAliquota = 3841;

        String mod2="00000002", mod3="00000003";
        
        // A zero amount is allowed; only a nonzero amount below 3841 is flagged.
        if (L(quadro + "006002" + "00000001") != 0
                && L(quadro + "006002" + "00000001") < minimoVecchiaAliquota) {
            DIA(Costanti.CONFERMA, "4099", quadro + "006002"
                    + "00000001",
                    S(quadro + "006002" + "00000001"),
                    minimoVecchiaAliquota);
        }
        
        if (L(quadro + "006002" + mod2) != 0
                && L(quadro + "006002" + mod2) < minimoVecchiaAliquota) {
            DIA(Costanti.CONFERMA, "4099", quadro + "006002"
                    + mod2,
                    S(quadro + "006002" + mod2),
                    minimoVecchiaAliquota);
        }  
        
        if (L(quadro + "006002" + mod3) != 0
                && L(quadro + "006002" + mod3) < minimoVecchiaAliquota) {
            DIA(Costanti.CONFERMA, "4099", quadro + "006002"
                    + mod3,
                    S(quadro + "006002" + mod3),
                    minimoVecchiaAliquota);
        }     

        // Code and amount of row 6 must be filled together; each missing half gets 1016 on the
        // empty field, checked separately for modules 1, 2 and 3.
        if (L(quadro + "006001" + "00000001") == 0
                && L(quadro + "006002" + "00000001") != 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006001"
                    + "00000001", "", "");
        }

        if (L(quadro + "006001" + mod2) == 0
                && L(quadro + "006002" + mod2) != 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006001"
                    + mod2, "", "");
        }  
        
        if (L(quadro + "006001" + mod3) == 0
                && L(quadro + "006002" + mod3) != 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006001"
                    + mod3, "", "");
        }  
        
        if (L(quadro + "006001" + "00000001") != 0
                && L(quadro + "006002" + "00000001") == 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006002"
                    + "00000001", "", "");
        }

        if (L(quadro + "006001" + mod2) != 0
                && L(quadro + "006002" + mod2) == 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006002"
                    + mod2, "", "");
        } 
        
        if (L(quadro + "006001" + mod3) != 0
                && L(quadro + "006002" + mod3) == 0) {
            DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + "006002"
                    + mod3, "", "");
        } 

        // Equal nonzero codes in row 6 column 001 among the first three modules are reported as
        // duplicates with 4128.
        if (L(quadro + "006001" + "00000001") != 0
                && (L(quadro + "006001" + "00000001") == L(quadro + "006001" + mod2)
                        ||
                    L(quadro + "006001" + "00000001") == L(quadro + "006001" + mod3))) {
            DIA(Costanti.WARNING_CONTROLLI, "4128", quadro + "006001",
                    "", "");
        }

        if (L(quadro + "006001" + mod2) != 0
                && L(quadro + "006001" + mod2) == L(quadro + "006001" + mod3)) {
            DIA(Costanti.WARNING_CONTROLLI, "4128", quadro + "006001",
                    "", "");
        }        

        // Row 7 is capped at 4000, and its value also reduces the room left for row 8 below.
        if (L(quadro + "007001" + "00000001") > 4000) {    
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "007001",
                    S(quadro + "007001" + "00000001"), 4000);
        }                

        // 206631 / 100 is integer division and yields 2066, so the row 8 limit is 2066 minus row
        // 7, floored at zero; with row 7 at 1500 the limit is 566.
        comodo = (206631 / 100)
                - D(quadro + "007001" + "00000001");
        if(comodo < 0){
            comodo = 0 ; 
        }
        if (L(quadro + "008001" + "00000001") > comodo) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4008", quadro + "008001",
                    S(quadro + "008001" + "00000001"), comodo);
        }
                              
        if (L(quadro + "009001" + "00000001") > 2582) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "009001",
                    S(quadro + "009001" + "00000001"), 2582);
        }

        if (D(quadro + "010001" + "00000001") > 2582) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "010001",
                    S(quadro + "010001" + "00000001"), 2582);
        }
        // Outside this mode, the cap for row 11 is RA011009 plus RA011010 plus, for rows 1 to 4 of
        // every RH module, column 004 wherever column 006 is nonzero and column 004 is positive.
        if(!Costanti.ASSISTENZA){
            comodo = L("RA01100900000001") + L("RA01101000000001");
            
            if (doc.dich.esisteQuadro("RH")) {          
                int numMaxMod = doc.dich.maxModuliDaQuadro("RH");           
                for (int indmod = 1; indmod <= numMaxMod; indmod++) {
                    String mioModello = Util.formNum(8, indmod);                
                    for(int indriga = 1; indriga <= 4; indriga++){
                        String miaRiga = Util.formNum(3,indriga);
                        String quadroRiga = "RH"+miaRiga; 
                        if(L(quadroRiga+"006"+mioModello)!=0 && L(quadroRiga+"004"+mioModello)>0){
                            comodo += L(quadroRiga+"004"+mioModello);
                        }
                    }
                }           
            }
            
            // The comparison uses the whole accumulated comodo, so an RH section absent from doc
            // simply adds nothing.
            if (L(quadro + "011001" + "00000001") > comodo) {
                DIA(Costanti.CONFERMA, "4009", quadro + "011001",
                        S(quadro + "011001" + "00000001"),comodo );
            }
        }
        		   
        if (L(quadro + "012001" + "00000001") > 1291) {
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "012001",
                    S(quadro + "012001" + "00000001"), 1291);
        }

        
        if (L(quadro + "015001" + "00000001") > 2100) {            
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "015001",
                    S(quadro + "015001" + "00000001"), 2100);
        }

        // A nonzero row 15 is rejected when the value under the key QuadroRN.complessivo exceeds
        // 40000, regardless of the row 15 cap above.
        if (L(quadro+"015001"+"00000001") >0 && L(QuadroRN.complessivo) >40000)  {
             DIA(Costanti.BLOCCANTE_NO_BP, "4102", quadro+"015001",S(quadro+"015001"+"00000001") );
        }
                       
        if (L(quadro + "017001" + "00000001") > 1000) {            
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "017001",
                    S(quadro + "017001" + "00000001"), 1000);
        }
		
		// somma gathers every amount that the check on RP022003 expects: row 4 totals, the listed
		// columns of rows 5 to 18, and all row 19 to 21 amounts across all modules.
		long somma = totRP4;
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
		    
		    String mioModello = Util.formNum(8, indmod);
		    
            // Row 6 is only allowed in the first three modules; any later module with a nonzero
            // amount gets 4101.
            if (D(quadro + "006002" + mioModello) != 0 && indmod > 3) {
            DIA(Costanti.WARNING_CONTROLLI, "4101", quadro + "006002"
                    + mioModello, "", "");
            } 
		    // This check passes the literal severity 4 rather than a named constant from Costanti.
		    if (L(quadro + "016001" + mioModello) > 210) {
                DIA(4, "4140", quadro + "016001" + mioModello,
                        S(quadro + "016001" + mioModello));
            }
            if (L(quadro + "018001" + mioModello) > 2633) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "018001"
                        + mioModello, S(quadro + "018001" + mioModello),
                        2633);
            }		    
			// The first modules are added here as well, so a value in any module counts toward the
			// total.
			somma += L("RP005002"+mioModello) +
					 L("RP006002"+mioModello) + 
					 L("RP007001"+mioModello) +         
                     L("RP008001"+mioModello) +         
					 L("RP009001"+mioModello) + 
					 L("RP010001"+mioModello) + 
                     L("RP011001"+mioModello) +		         		             
					 L("RP012001"+mioModello) +  
                     L("RP013001"+mioModello) +                     
					 L("RP014001"+mioModello) +  
                     L("RP015001"+mioModello) +          
                     L("RP016001"+mioModello) +                    
		             L("RP017001"+mioModello) +
		             L("RP018001"+mioModello);
			
			
			// ciclo sulle righe 19-21 del quadro RP
			for(int indriga = 19; indriga <=21; indriga++){
			    
				String miaRiga = Util.formNum(3,indriga);
				
				// Rows 19 to 21 are read only when doc reports them for this module, so absent
				// rows add nothing to somma or to the per-code totals.
				if (doc.dich.esisteQuadroRigaModello(quadro, miaRiga, mioModello)){
				  String quadroRiga = quadro+miaRiga; 
				  // controllo che non ci sia uno solo dei campi di riga
				  long codice_altri_oneri = L(quadroRiga+"001"+mioModello);
				  long importo_altri_oneri  = L(quadroRiga+"002"+mioModello);
				  
				  if(codice_altri_oneri!=0 && importo_altri_oneri ==0){    
				            DIA(Costanti.WARNING_CONTROLLI, "1016",
				                    quadroRiga + "002" + mioModello ,
				                    "", "");
				  }

				  if(codice_altri_oneri==0 && importo_altri_oneri!=0){    
                         DIA(Costanti.WARNING_CONTROLLI, "1016",
                                quadroRiga + "001" + mioModello ,
                                "", "");
                  }
				  
                  // The loop only matches codes 19 to 36; any other code is not counted per code,
                  // but its amount still reaches somma below.
                  for (int codice = 19; codice <= 36; codice++) {
                      if (codice_altri_oneri == codice) {
                          contaCodiceSezI[codice]++;
                          if(contaCodiceSezI[codice] > 1){
                                  DIA(Costanti.WARNING_CONTROLLI, "4025",
                                        quadroRiga + "001" + mioModello ,
                                        "", "");
                          }
                          importoCodiceSezI[codice] += importo_altri_oneri;
                            
                          break;
                      }
                  }                  
				  // The amount is added whether or not the code matched, which keeps somma
				  // consistent with the sum of all declared rows.
				  somma+=importo_altri_oneri;
				}
			}
		}
		
        // The code 19 total must be zero or fall between 52 and 103291 inclusive; for example, 40
        // is flagged, while 0 and 52 pass.
        if (importoCodiceSezI[19] != 0
                && (importoCodiceSezI[19] < 52 || importoCodiceSezI[19] > 103291)) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4010", quadro, Util
                    .format(importoCodiceSezI[19]), "");
        }		
		
        if (importoCodiceSezI[20] > 2066) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4011", quadro, Util
                    .format(importoCodiceSezI[20]), 2066);
        }
        if (importoCodiceSezI[21] > 1500) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4012", quadro, Util
                    .format(importoCodiceSezI[21]), 1500);
        }
        if (importoCodiceSezI[22] > 1291) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4013", quadro, Util
                    .format(importoCodiceSezI[22]), 1291);
        }
        if (importoCodiceSezI[23] > 2066) {
            DIA(Costanti.BLOCCANTE_NO_BP, "4014", quadro, Util
                    .format(importoCodiceSezI[23]), 2066);
        }
        if (importoCodiceSezI[29] > 258) { 
            DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                    .format(importoCodiceSezI[29]), 258);
        }
        // Outside this mode, codes 24 and 28 are each capped at 30 percent of the value under
        // QuadroRN.complessivo, rounded and floored at zero, with a tolerance of 1: a base of
        // 20000 gives 6000, so 6001 passes and 6002 is flagged.
        if (!Costanti.ASSISTENZA) {
            comodo = Math.round(0.30 * D(QuadroRN.complessivo));
            if (comodo < 0) {
                comodo = 0;
            }
            if (importoCodiceSezI[24] > comodo+1) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                        .format(importoCodiceSezI[24]), comodo);
            }
            if (importoCodiceSezI[28] > comodo+1) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                        .format(importoCodiceSezI[28]), comodo);
            }
    
            // Code 27 uses the same scheme at 2 percent: a base of 20000 gives 400, so anything
            // above 401 is flagged.
            comodo = Math.round(0.02 * D(QuadroRN.complessivo));
            if (comodo < 0) {
                comodo = 0;
            }
            if (importoCodiceSezI[27] > comodo+1) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                        .format(importoCodiceSezI[27]), comodo);
            }
        }

		
	    // These values are read after the shares from the MP amounts have been written in this
	    // mode, so speseSanitarie includes them.
	    long RP022001 = L("RP02200100000001");
	    long RP001001 = L("RP00100100000001");
	    long RP001002 = L("RP00100200000001");
	    long RP002001 = L("RP00200100000001");
	    long RP003001 = L("RP00300100000001");
        long speseSanitarie =  RP001001+RP001002+RP002001+RP003001;
	    // A nonzero RP022001 with a speseSanitarie total below 15364 gets 4015 outside this mode;
	    // in this mode the MP amounts plus RP003001 are compared with 15494 and only a warning is
	    // raised.
	    if (!Costanti.ASSISTENZA) {
            if (RP022001 != 0) {
                if( speseSanitarie < 15364){
                   DIA(Costanti.CONFERMA, "4015","RP02200100000001", Util
                           .format(RP022001), 0);
                }
            } 
        } else {
            comodo = D("MP00100100000001") + D("MP00100200000001") + D("MP00200100000001") + RP003001;
            if (RP022001 != 0 && comodo <= 15494) {
                DIA(Costanti.WARNING_CONTROLLI, "4026","RP02200100000001", Util
                        .format(RP022001), 0);
            } 
        }
            
        // The declared value is saved before the field is reset to zero, because the checks below
        // compare the saved value, not the field.
        long RP022002 = L("RP02200200000001");
        
        inserisciCampo("RP02200200000001",0.0); 
        
        // Only when B10 is 0 is RP022002 either recomputed or checked; when B10 is 1 it stays at
        // zero.
        if(I("B10") == 0){
             if (RP022001 == 0) {        
                if (Costanti.ASSISTENZA) {   
                    inserisciCampo("RP02200200000001",RP001002 + RP002001 + RP003001);
                } else {                
                    if ( RP022002 != RP001002 + RP002001 + RP003001 ) {
                        DIA(Costanti.CONFERMA, "4016","RP02200200000001", Util
                            .format(RP022002),"");
                    }
                }
            } else {                
                if (Costanti.ASSISTENZA) {
                    // speseSanitarie is a long, so the division truncates before rounding: 1003 /
                    // 4 gives 250. The declared value may differ from this by 1 without a
                    // diagnostic.
                    inserisciCampo("RP02200200000001",Math.round(speseSanitarie / 4));
                } else {
                    if ( Math.abs( RP022002 - Math.round(speseSanitarie / 4)) > 1 ) {
                        DIA(Costanti.CONFERMA, "4017","RP02200200000001", Util
                                    .format(RP022002),"");
                    }
                }
            } 
        }
        // The same save-then-reset order as for RP022002 applies: the declared value is kept in
        // RP022003 and compared with somma.
        long RP022003 = L("RP02200300000001"); 
        
        inserisciCampo("RP02200300000001",0.0); 
        if(I("B10") == 0){        
            if (Costanti.ASSISTENZA) {                
                inserisciCampo("RP02200300000001",somma);
            } else {
                if (RP022003 != somma) {
                    DIA(Costanti.CONFERMA, "4018","RP02200300000001", Util
                                .format(RP022003), somma);
                }
            }
        }
        
        // The default is RP022004 = RP022002 + RP022003 with blocking 4019. When B10 is 1, those
        // two fields stay zero, so the total is taken as RP001002 + RP003001 + somma, reported as
        // 1018 with CONFERMA instead.
        String codice = "";
        String diagn = "";
        int rcAppoBlok = Costanti.BLOCCANTE_NO_BP;
        codice = "RP02200400000001";
        diagn = "4019";
        long calcolato = L("RP02200200000001") + L("RP02200300000001");
        if(I("B10") == 1){
            diagn = "1018";
            rcAppoBlok = Costanti.CONFERMA;  
            calcolato = L("RP00100200000001") + L("RP00300100000001") +somma;
        }       
        // The value is written first and then read back and compared with calcolato, so a mismatch
        // is reported against the value now stored in the field.
        inserisciCampo(codice, calcolato); 
        if(L(codice) != calcolato){            
             DIA(rcAppoBlok, diagn, codice,S(codice), calcolato); 
        }
        
	}
	
    /**
     * Liquida la sezione II del quadro RP.
     */
    private void liquidaRPSezII() {
        
        // Indexed directly by the row 28 code, which is 1 to 5, so index 0 is unused.
        int[] contaCodiceSezII = new int[6];

        double importoCodiceSezII[] = new double[6];

        double comodo = 0;
            
            // Rows 25 and 26 are checked only in module 1, against fixed caps of 1549 and 7231.
            if (L(quadro + "025001" + "00000001") > 1549) {
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "025001",
                        S(quadro + "025001" + "00000001"), 1549);
            }
            
            if (L(quadro + "026001" + "00000001") > 7231) {            
                DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro + "026001",
                        S(quadro + "026001" + "00000001"), 7231);
            }
            
            long somma = 0;

            for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
                String mioModello = Util.formNum(8, indmod);
                
                // Row 24 is used only when doc reports it for the module; column 001 must then be
                // present, or 1016 is raised and the amount is left out of somma.
                if (doc.dich.esisteQuadroRigaModello(quadro, "024",
                        mioModello)){
                    // A column 001 equal to the header value B2 gets 4532, while its column 002
                    // amount is still added.
                    if(!doc.esisteCampo("RP024001" + mioModello)) {
                        DIA(Costanti.CONFERMA, "1016", "RP024001" + mioModello,
                                "", "");
                    }else{
                        somma += L("RP024002" + mioModello);
                        if(S("RP024001" + mioModello).equals(S("B2"))){
                            DIA(Costanti.WARNING_CONTROLLI, "4532", "RP024001" + mioModello,S("RP024001" + mioModello),"");
                        }
                    }
                }                
                
              // Row 28 follows the same pattern as rows 19 to 21 in section I: code and amount
              // must both be filled, codes 1 to 5 are counted and totaled, and a repeated code
              // gets 4025.
              if(doc.dich.esisteQuadroRigaModello(quadro, "028", mioModello)){
              	String quadroRiga = quadro + "028";
				long codice_oneri_deducibili  = L(quadroRiga + "001" + mioModello);
				long importo_oneri_deducibili  = L(quadroRiga + "002" + mioModello);
				
				if(codice_oneri_deducibili!=0 && importo_oneri_deducibili ==0){    
				            DIA(Costanti.WARNING_CONTROLLI, "1016",
				                    quadroRiga + "002" + mioModello ,
				                    "", "");
				}

				if(codice_oneri_deducibili==0 && importo_oneri_deducibili!=0){    
                    DIA(Costanti.WARNING_CONTROLLI, "1016",
                            quadroRiga + "001" + mioModello ,
                            "", "");
				}
				
				for (int codice = 1; codice <= 5; codice++) {
				    if (codice_oneri_deducibili == codice) {
				        contaCodiceSezII[codice]++;
				        if(contaCodiceSezII[codice] > 1){
				                DIA(Costanti.WARNING_CONTROLLI, "4025",
				                        quadroRiga + "001" + mioModello ,
				                        "", "");
				        }				            
				            
 				       importoCodiceSezII[codice] += importo_oneri_deducibili;
 				       break;
				    }  
				}
				
				// Every row 28 amount enters somma, including those with a code outside 1 to 5.
				somma = somma + importo_oneri_deducibili;
              }
              
            }
            
            // This code 1 check runs in both modes; outside this mode the same total is checked
            // again below under 1027.
            if (importoCodiceSezII[1] > 3615) {
                DIA(Costanti.BLOCCANTE_NO_BP, "4068", quadro, Util
                        .format(importoCodiceSezII[1]), 3615);
            }
            
           // Outside this mode, a temporary QuadroRN is built only to run impostaVariabiliGlobali
           // and read LSUconcorre, which is then handed with RN values to the
           // PrevidenzaComplementare section for row 29.
           if(!Costanti.ASSISTENZA){
               QuadroRN rn  = new QuadroRN(doc,"RN");
               rn.impostaVariabiliGlobali();
               boolean LSUconcorre = rn.getLSUconcorre();
               rn = null;
               
                Sezione previdenzaComplementare = new PrevidenzaComplementare(doc, quadro, 29, 
                        L(QuadroRN.complessivo),
                        L("RN00200100000001"), "RC", 1, 3,LSUconcorre,4);
              previdenzaComplementare.liquida();
                
            }else{
                // In this mode, the deduction still available is 5165 minus the listed column 001
                // and RP031002 fields, floored at zero; for example, 3000 used leaves 2165, so a
                // requested total of 2500 gets 4533.
                long deduzione_fruibile_1 =  5165 - L("RP02900100000001") - L("RP03000100000001")
                         - L("RP03100100000001") - L("RP03100200000001") - L("RP03200100000001")
                         - L("RP03300100000001");
                if(deduzione_fruibile_1 < 0){
                    deduzione_fruibile_1=0;
                }
                long   deduzione_richiesta = L("RP02900200000001") + L("RP03000200000001")
                         + L("RP03200200000001") + L("RP03300300000001" );
                 
                 if (deduzione_richiesta > deduzione_fruibile_1){
                     DIA(Costanti.BLOCCANTE_NO_BP, "4533",   "RP02900100000001"  ,  S("RP02900100000001")  , deduzione_fruibile_1);   
                 }  
        }
            
            // totOneri covers rows 23, 25, 26 and 27, the deduction columns of rows 29 to 33, and
            // somma from rows 24 and 28.
            long RP03401 = L("RP03400100000001");
            long totOneri = L("RP02300100000001") + L("RP02500100000001") +
                            L("RP02600100000001") + L("RP02700100000001") + 
                            L("RP02900200000001") + L("RP03000200000001") +
                            L("RP03100200000001") + L("RP03200200000001") +
                            L("RP03300300000001") + somma; 
            if(!Costanti.ASSISTENZA){
                if (RP03401 != totOneri) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "4020","RP03400100000001", Util
                            .format(RP03401), totOneri);
                }
            }            
                        
            // Outside this mode, code 2 is capped at 2 percent of the RN total and code 3 at the
            // smaller of 70000 and 10 percent of it, each with a tolerance of 1; a base of 500000
            // gives 50000, while 900000 gives 70000.
            if (!Costanti.ASSISTENZA) {
                if (importoCodiceSezII[1] > 3615) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                            .format(importoCodiceSezII[1]), 3615);
                }
                comodo = Math.round(0.02 * D(QuadroRN.complessivo));
                if (comodo < 0) {
                    comodo = 0;
                }
                if (importoCodiceSezII[2] > comodo+1) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                            .format(importoCodiceSezII[2]), comodo);
                }
                comodo = Math.min(70000, Math.round(0.1 * D(QuadroRN.complessivo)));
                if (comodo < 0) {
                    comodo = 0;
                }
                if (importoCodiceSezII[3] > comodo+1) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                            .format(importoCodiceSezII[3]), comodo);
                }
            } else {                
                // In this mode code 3 gets only the flat 70000 cap with no tolerance, and RP034001
                // is written with totOneri instead of being compared.
                comodo = 70000;
                if (importoCodiceSezII[3] > comodo) {
                    DIA(Costanti.BLOCCANTE_NO_BP, "1027", quadro, Util
                            .format(importoCodiceSezII[3]), comodo);
                }  
                inserisciCampo("RP03400100000001", totOneri);
            }            
    
    }
    
    /**
     * Liquida la sezione III del quadro RP.
     */
    private void liquidaRPSezIII() {
        
        // The birth date comes from B34, unless B10 is 1, in which case it is built from CF
        // applied to B2: three two-digit parts with "19" inserted before the last one.
        String data_nascita = S("B34");
        
        if(I("B10") == 1){           
            data_nascita = Util.formNum(2,CF.getGiornoInt(S("B2"))) + 
            Util.formNum(2,CF.getMeseInt(S("B2"))) + "19" + 
            Util.formNum(2,CF.getAnnoInt(S("B2")));            
        }
        
        int eta = 0;
        // Age is computed only from an eight-character date, using characters 4 to 7 as the year;
        // any other length leaves eta at 0, which is then passed to every Ristrutturazione.
        if (data_nascita.length() == 8) {
            eta = Costanti.ANNO_RIFERIMENTO - Util.valoreInt(data_nascita.substring(4,8));
        }        
                
		String codice = "";
		// This sets the shared quadro field, which section VI/VII also reads afterwards.
		quadro = "RP";  
		
		
		// Installments are totaled separately by column 002 of each row: a value of 1 goes to
		// totRate41, anything else to totRate36.
		long totRate41,totRate36 ;
		totRate41 = totRate36 = 0; 
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			
		 String modello = Util.formNum(8, indmod);	
		 
		 for(int indriga = 35; indriga <= 42; indriga++){
		 	
			String riga = Util.formNum(3,indriga);
		     
		    // Rows 35 to 42 are processed only when doc reports them for the module, each through
		    // its own Ristrutturazione before the checks here.
		    if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) {
		      String quadroRiga = quadro+riga;
		      int anno = I(quadroRiga+"001"+modello);
		      int casella = I(quadroRiga+"004"+modello);
		      int casellaCodice = I(quadroRiga+"005"+modello);
              long rideterminazione_rate = L(quadroRiga+"007"+modello);
              // The total expense comes from the MP section, using the same row and module with
              // column 009.
              long spesaTotale = L("MP" + riga + "009" + modello);
              long limite48000 = 48000, limite100000 = 100000, limite77469 = 77469;
              double rataCorrente = 0, opzioneRateizzazione = 0, rataSpettante = 0;
              
              Ristrutturazione rigaRP = new Ristrutturazione(doc, quadro,indriga, indmod,eta);
              rigaRP.liquida();
              
                  // numero di rate desunto dalla colonna valorizzata
                  if (D(quadro+riga+"C08"+modello) > 0) {       
                      // When more than one column is filled, the first positive one in the order
                      // C08, B08, A08 wins, setting 10, 5 or 3 installments; with none,
                      // opzioneRateizzazione stays 0.
                      rataCorrente = D(quadro+riga+"C08"+modello);
                      opzioneRateizzazione = 10;
                  }else if (D(quadro+riga+"B08"+modello) > 0) {       
                        rataCorrente = D(quadro+riga+"B08"+modello);
                        opzioneRateizzazione = 5;
                  }else if (D(quadro+riga+"A08"+modello) > 0) {       
                      rataCorrente = D(quadro+riga+"A08"+modello);
                      opzioneRateizzazione = 3;
                  }
                  // Column 009 is recomputed only when the MP expense is positive; otherwise the
                  // declared value is kept and still checked below.
                  if(spesaTotale > 0){
                      if(rideterminazione_rate == 0){
                          // si determina la quota spettante
                          if(opzioneRateizzazione != 0){
                              // With no rate adjustment, the installment is the expense divided by
                              // the installment count, rounded: 30000 over 10 gives 3000, and
                              // 30001 over 3 gives 10000.
                              rataSpettante = Math.round(spesaTotale/opzioneRateizzazione);
                          }
                      }else{
                          // The three cases cover disjoint combinations of casellaCodice and
                          // rataCorrente; any other combination leaves rataSpettante at 0, which
                          // is then written.
                          if(casellaCodice == 0 && (rataCorrente == 1)){
                              rataSpettante = rigaRP.liquida_Ristrutturazione_Caso1(quadro,riga,modello);
                          }
                          if((casellaCodice == 0 || casellaCodice == 1) && (rataCorrente == 2 || rataCorrente == 3 || rataCorrente == 4 || rataCorrente == 5)){
                              rataSpettante = rigaRP.liquida_Ristrutturazione_Caso2(quadro,riga,modello);
                          }
                          if(casellaCodice == 2 || casellaCodice == 3){
                              rataSpettante = rigaRP.liquida_Ristrutturazione_Caso3(quadro,riga,modello);
                          }                                                  
                      }
                      inserisciCampo(quadroRiga+"009"+modello,rataSpettante);
                  }

                  // Two limits are used: exceeding the 100000-based one decides whether the
                  // diagnostic is blocking, and the limit recomputed below decides whether a
                  // diagnostic is raised at all.
                  codice = quadroRiga + "009" + modello;
                  double limite = 0;
                  int rcAppo = Costanti.CONFERMA;

                  // oltre il limite massimo la segnalazione diventa bloccante
                  if (opzioneRateizzazione != 0){
                      // With no installment count, limit stays 0, so any value above 1 is treated
                      // as blocking.
                      limite = Math.round(limite100000 / opzioneRateizzazione);
                  }
                  if (L(codice)>limite+1) {
                    rcAppo = Costanti.BLOCCANTE_NO_BP;
                  }
                                                 
                  // The cap is chosen by year and casella: 77469 for years up to 2002 or 2003 with
                  // casella 2, 100000 for casella 3, and 48000 for casella 0, 1 or 4. Any other
                  // casella keeps the 100000-based limit.
                  if (opzioneRateizzazione != 0) {
                      if (anno <= 2002) {
                          limite = limite77469 / opzioneRateizzazione;
                      } else if (anno == 2003 && casella == 2) {             
                          limite = limite77469 / opzioneRateizzazione;
                      } else if (casella == 3) {               
                          limite = limite100000 / opzioneRateizzazione;
                      } else if (casella == 0 || casella == 1 || casella == 4) {
                          limite = limite48000 / opzioneRateizzazione;
                      }                    
                  }
                  // For example, with 10 installments and casella 0 the limit is 4800: 6000 gets
                  // 1027 as CONFERMA, but 12000 also exceeds 10000 + 1 and becomes blocking. A cap
                  // of 77469 over 10 rounds to 7747.
                  limite = Math.round(limite);
                  if (L(codice)>limite+1) {
                      DIA(rcAppo, "1027", codice,S(codice) , limite);
                  }

                  // A row that is present but has a zero installment gets 1016.
                  if(L(codice) == 0){    
                      DIA(Costanti.WARNING_CONTROLLI, "1016", codice,"", "");
                  }
         
                  if(I(quadroRiga+"002"+modello)== 1){
                      totRate41 += L(codice);
                  }else{
                      totRate36 +=  L(codice);
                  }
		    }
		 }
		}
		/*
		calcolo i totali in RP043001 e RP044001
		*/
		inserisciCampo("RP04300100000001", totRate41);
		// The totals are written and then read back; a mismatch between the stored field and the
		// computed total is blocking.
		if(L("RP04300100000001") !=  totRate41){
		     DIA(Costanti.BLOCCANTE_NO_BP, "1018","RP04300100000001" , S("RP04300100000001"),totRate41 );
		}
        inserisciCampo("RP04400100000001", totRate36);
        if(L("RP04400100000001") !=  totRate36){
             DIA(Costanti.BLOCCANTE_NO_BP, "1018","RP04400100000001" , S("RP04400100000001"),totRate36 );
        }
	}
	
    /**
     * Liquida la sezione IV del quadro RP.
     */
    private void liquidaRPSezIV() {
        
        // The caps line up by index with codici_campo, so the column at position i is checked
        // against deduzione_max[i].
        long[] deduzione_max = { 1000, 7500, 7500, 2000 };
        
        String[] codici_campo = { "RP045001", "RP045002", "RP045003", "RP045004" };
        
        for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            
            String mioModello = Util.formNum(8, indmod);
            
            // Every module is checked, and each of the four columns has its own cap.
            for (int i = 0; i < codici_campo.length; i++) {
                if (L(codici_campo[i] + mioModello) > deduzione_max[i]) {
                        DIA(Costanti.BLOCCANTE_NO_BP, "1027", codici_campo[i] + mioModello,
                                S(codici_campo[i] + mioModello), deduzione_max[i]);
                }
            }
        }   
    }
    
    /**
     * Liquida la sezione VI_VII del quadro RP.
     */
    private void liquidaRPSezVI_VII() {
        
        int i, indmod;
        
        String nModello;
        // Indexed directly by the row 53 code, 1 or 2, so index 0 is unused.
        int[] contaCodiceSezIV = new int[3];
        long somma_giorni = 0;
        String giorni = "", perc = "";
        String riga;
        int r;
        
        for (indmod = 1; indmod <= getNumMaxMod(); indmod++) {
            nModello = Util.formNum(8, indmod);

            for (r = 51; r <= 52; r++) {
              riga = Util.formNum(3, r);

              // Row 52 has its columns shifted down by one: days and percentage are columns 002
              // and 003 in row 51, but 001 and 002 in row 52.
              i = 0;
              if(r == 52){
                  i = 1;
              }
              giorni = quadro + riga + Util.formNum(3, 2  - i) + nModello;
              perc = quadro + riga + Util.formNum(3, 3 - i) + nModello;

              // Only row 51 needs column 001 filled when the row exists for the module.
              if (r == 51 && doc.dich.esisteQuadroRigaModello(quadro + riga + nModello) && L(quadro + riga + "001" + nModello) == 0) {
                  DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + riga + "001" + nModello, "", "");
              }

              // Days and percentage must be filled together; a percentage without days gets 4032
              // on the days field, and days without a percentage gets 4031 on the percentage
              // field.
              if (D(perc) != 0 && I(giorni) == 0) {
                      DIA(Costanti.WARNING_CONTROLLI, "4032", giorni, "", "");
              }

              if (I(giorni) != 0 && D(perc) == 0) {
                      DIA(Costanti.WARNING_CONTROLLI, "4031", perc, "", "");
              }
              
              // Days from both rows in all modules are added to a single total, which is checked
              // against 365 after the loop.
              somma_giorni += I(giorni);
            }

            // Row 53 pairs a code with an amount; a missing half is reported with 1016.
            riga = "053";
            double codice_onere = D(quadro + riga + "001" + nModello);
            double importo = D(quadro + riga + "002" + nModello);

            if (codice_onere != 0 && importo == 0) {
                    DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + riga +
                            "   " + nModello, "", "");
            }

            if (codice_onere == 0 && importo != 0) {
                    DIA(Costanti.WARNING_CONTROLLI, "1016", quadro + riga +
                        "   " + nModello, "", "");
            }

            // A code of 1 or 2 seen in more than one module gets 4025, while any other code is not
            // counted.
            for (i = 1; i <= 2; i++) {
                if (codice_onere == i) {
                    contaCodiceSezIV[i]++;
                    if (contaCodiceSezIV[i] > 1) {                            
                            DIA(Costanti.WARNING_CONTROLLI, "4025", quadro + riga +
                                "001" + nModello, "", "");
                    }
                    break;
                }
            }
            
        }
        
        // The total across all modules must not exceed 365 days; if it does, 4024 is reported on
        // row 51, column 002.
        if (somma_giorni > 365) {
                DIA(Costanti.CONFERMA, "4024", quadro + "051002", "", "");
        }
    }
}
