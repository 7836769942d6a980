package it.zallavo.entrate.sco.mod77S;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.mod770.Dichiarazione77S12;
import it.zallavo.entrate.sco.mod770.Modello77012;

/**
 * Istanza di un Modello 77S12 Dati Sostituti di imposta 2012
 *
 */
public class Modello77S12 extends Modello77012
{
    private String cfDip = "";
    private boolean isRiscatto = false;
    /**
     * These flags are instance fields rewritten for every row, so after liquidaDBTfr returns they
     * hold the values from the last row it processed.
     */
    boolean isTitoloGHL = false;
    boolean isIndennita = false;
    boolean isAltre = false;
    boolean isPrestazioni1_1_2001_al_31_12_2006 = false;
    boolean isPrestazioni31_12_2000 = false;
    boolean isPrestazioni1_1_2007 = false;

	boolean isDataNoMin2011 = false;
    boolean isDataMin1974 = false;
	private String dataInizio = "";
	private String dataFine = "";
   
    
    /**
     * Checks every row of quadro DB in the given module and returns the accumulated result code;
     * each anomaly found is added to rc through d.DIA or Util.aggRc.
     */
    private int liquidaDBTfr(String modulo)
    {
        int rc = 0;
        String quadro = "DB";
        String riga = "";
        // The loop runs from 1 to this maximum row number; when it is 0 the loop does not run and
        // 0 is returned.
        int numMaxRighi = ((Dichiarazione77S12)dich).maxRigaDaQuadroModulo(quadro,modulo);

        
        for (int indriga = 1; indriga <= numMaxRighi; indriga++) {
        	
        	// formNum pads the row index to three characters, so row 7 becomes the "007" part of
        	// field keys such as "DB007401" + modulo.
        	riga = Util.formNum(3,indriga);

            
            // Verifico se sono stati riportati dei TFR ai fini delle incoerenze successive
            String[] cols = {"401", "402", "403", "404", "405", "406", "407", "408"};
            boolean isTfr = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati i rapporti di lavoro ai fini delle incoerenze successive
            cols = new String[]{"409", "410", "411", "412", "413"};
            // This assignment replaces the 409-413 list before it is read, so isRappLavoro depends
            // only on fields 414-419.
            cols = new String[]{"414", "415", "416", "417", "418", "419"};
            boolean isRappLavoro = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di indennità ai fini delle successive incoerenze
            cols = new String[]{"A20", "B20", "A21", "B21", "A22", "B22", "423", "424", "425", "426", "427"};
            isIndennita = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono state riportate altre indennità ai fini delle successive incoerenze
            cols = new String[]{"428", "429", "430", "431", "432"};
            isAltre = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di TFR al 31/12/2000 ai fini delle incoerenze successive
            cols = new String[]{"A33", "B33", "A34", "B34", "A35", "B35", "436", "437", "438", "439", "440", "441",
            	"442", "443", "444", "445", "446", "447", "448", "449", "450", "451", "452"};
            boolean isTfrAl31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di TFR dal 1/1/2001 ai fini delle incoerenze successive
            cols = new String[]{"A53","B53","A54","B54","A55","B55","456","457","458","459","460",
            	"461","462", "463","464","465","466","467","468","469","470"};
            boolean isTfrDal1_1_2001 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di prestazioni al 31/12/2000 ai fini delle incoerenze successive
            cols = new String[]{"471", "A72", "B72", "473", "474", "475", "476", "477", "478", "479",};
            isPrestazioni31_12_2000 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati riportati dei dati di prestazioni dal 1/1/2001 al 31/12/2006 ai fini delle incoerenze successive
            cols = new String[]{"A80", "B80", "481", "482", "483", "484", "485", "486"};
            isPrestazioni1_1_2001_al_31_12_2006 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

      		cols = new String[]{"C87","D87","488","489","490","491"};
            isPrestazioni1_1_2007 = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);
            
            // Verifico se sono stati riportati i restanti dati ai fini delle incoerenze successive
            cols = new String[]{"492", "493","494","495", "496", "497", "A98", "B98", "A99", "B99", "500", "501",
            	"502","503","504","505", "506", "507", "508","509","510","511", "512", "513"};
            boolean isResto = dich.esisteAlmenoUnCampo(quadro, riga, cols, modulo);

            // Verifico se sono stati indicati dei TFR, compresi i dati residui
            boolean isTfrAll = isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001 ||
            	isPrestazioni31_12_2000 || isPrestazioni1_1_2007 || isPrestazioni1_1_2001_al_31_12_2006  || isRappLavoro || isResto;

            // isTfrCompleto adds the 401-408 group to isTfrAll; the checks on 515 and on
            // TfrProvvisorio further down use isTfrAll alone, so a row holding only 401-408 data
            // does not trigger 6194.
            boolean isTfrCompleto = isTfrAll || isTfr;
            
            // 6014, 6151 and 6015 express the same rule from three sides: indemnities, TFR and
            // benefits are mutually exclusive within one row, so a mixed row can raise all three
            // codes.
            if ((isIndennita || isAltre) && (isTfrAl31_12_2000 || isTfrDal1_1_2001 || isPrestazioni31_12_2000 ||
            		isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6014",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            if ((isTfrAl31_12_2000 || isTfrDal1_1_2001) && (isIndennita || isAltre ||
            		isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6151",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            if ((isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) && 
            		(isIndennita || isAltre || isTfrAl31_12_2000 || isTfrDal1_1_2001)) {
            	rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6015",
            			quadro + riga + "   " + modulo, "", "", "", cfDip);
            }

            boolean opStra = false;
            // These lists match the 2000 and 2001 TFR groups without fields 440 and 460; those two
            // are tested separately in the condition below.
            String[] colsTfr2000OpStr = {"A33", "B33", "A34", "B34", "A35", "B35", "436", "437", "438", "439",
            	"441", "442", "443", "444", "445", "446", "447", "448", "449", "450", "451", "452"};
            String[] colsTfr2001OpStr = {"A53","B53","A54","B54","A55","B55","456","457","458","459",
                	"461","462","463","464","465","466","467","468","469","470"};
            
            // opStra is set when 419, at least one of 440/460/506, and none of the listed fields
            // are present. Such a row skips the whole detailed block below, along with rows that
            // have field 515.
            if (dich.esisteCampo(quadro, riga, "419", modulo) && dich.esisteAlmenoUnCampo(quadro, riga, new String[]{"440", "460", "506"}, modulo)
                && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2000OpStr, modulo, false)
                && dich.esistenzaTuttiCampi(quadro, riga, colsTfr2001OpStr, modulo, false)) {
                opStra = true;
            }

            if (isTfrCompleto && !dich.esisteCampo(quadro, riga, "515", modulo) && !opStra) {
            	// isRiscatto is assigned only inside this block, so in rows that skip the block it
            	// keeps the value from an earlier row.
            	isRiscatto = isAnnotazionePresente("BE", indriga, indriga, modulo) || isAnnotazionePresente("BF", indriga, indriga, modulo);     
                
            	// Verifico se esiste in questa riga un TFR e se non è un Riscatto
                // verifico se gli importi 437/442 e 457/462 coincidono; se differiscono deve essere presente il campo 401
                if (isTfrCompleto && !isRiscatto && 
	                (L(quadro+riga+"437"+modulo) != L(quadro+riga+"442"+modulo) ||
    	            L(quadro+riga+"457"+modulo) != L(quadro+riga+"462"+modulo))) {
        	    	// Amounts 437/442 and 457/462 that differ require field 401; when a row is a
        	    	// riscatto (annotation BE or BF) this requirement is dropped.
        	    	if (!dich.esisteCampo(quadro, riga, "401",modulo)) {
                		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6278",
                			quadro + riga + "401" + modulo, 
                			S(quadro + riga + "401" + modulo), "", "", cfDip);
            		}
                }

                // Verifico se è presente il TfrImponibile quando sono stati indicati indennità o TFR
                if (!dich.esisteCampo(quadro,riga,"402",modulo) &&
                		(dich.esisteCampo(quadro,riga,"426",modulo) || dich.esisteCampo(quadro,riga,"430",modulo) ||
                		 dich.esisteCampo(quadro,riga,"440",modulo) || dich.esisteCampo(quadro,riga,"447",modulo) ||
                		 dich.esisteCampo(quadro,riga,"451",modulo) || dich.esisteCampo(quadro,riga,"460",modulo) ||
                		 dich.esisteCampo(quadro,riga,"465",modulo) || dich.esisteCampo(quadro,riga,"469",modulo) 
                		 || (dich.esisteCampo(quadro,riga,"475",modulo) && !isAnnotazionePresente("BE", indriga, indriga,modulo))
                		 || dich.esisteCampo(quadro,riga,"483",modulo)    
                		 || dich.esisteCampo(quadro,riga,"495",modulo)   		
                		 )){
        			// The 475 term counts only when annotation BE is absent for this row. This
        			// code uses the confirmation gravity, not the incoherence gravity.
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6323",
    					quadro + riga + "402" + modulo, 
    					S(quadro + riga + "402" + modulo), "", "", cfDip);
                }
                
                
                // Verifico che i dati del TFR siano completi
                if (dich.esisteCampo(quadro, riga, "403",modulo) && !dich.esisteCampo(quadro, riga, "401",modulo)) {
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                            quadro + riga + "403" + modulo, S(quadro + riga + "403" + modulo), "", "", cfDip);
                }
                if (dich.esisteCampo(quadro, riga, "404",modulo) && !dich.esisteCampo(quadro, riga, "401",modulo)) {
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6068",
                            quadro + riga + "404" + modulo, S(quadro + riga + "404" + modulo), "", "", cfDip);
                }
                // L is compared even when 404 is absent, so any nonzero 405 without 404 raises
                // 6321, assuming L reads an absent field as 0.
                if (L(quadro+riga+"405"+modulo) > L(quadro+riga+"404"+modulo)) {
        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6321",
                                    quadro + riga + "405" + modulo, S(quadro + riga + "405" + modulo), "", "", cfDip);
                }
                if (dich.esisteCampo(quadro, riga, "406", modulo) && !dich.esisteCampo(quadro, riga, "402",modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6051",
                    		quadro + riga + "406" + modulo, S(quadro + riga + "406" + modulo), "", "", cfDip);
                }
                
                if (L(quadro+riga+"407"+modulo) > L(quadro+riga+"406"+modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6386",
                    		quadro + riga + "407" + modulo, S(quadro + riga + "407" + modulo), "", "", cfDip);
                }
               
                if (dich.esisteCampo(quadro, riga, "408", modulo) && 
                	!dich.esisteCampo(quadro, riga, "401",modulo) && !dich.esisteCampo(quadro, riga, "402",modulo)) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6043",
                    		quadro + riga + "408" + modulo, S(quadro + riga + "408" + modulo), "", "", cfDip);
                }
                
                // Date limite per il controllo delle date del rapporto di lavoro
                String dataMax = "01012012";
                String dataMax1 = "18122011";

                // dataInizio is read before the presence checks, so it may be empty; the date
                // comparisons at 202 run only when 414 exists, but the one at 252 runs regardless.
                dataInizio = S(quadro+riga+"414"+modulo);
                
                // Controllo escluso per il sostituto con questo codice fiscale
                if (!codFiscDichiarante.equals("80078750587")) {
                    // Verifico la presenza dei dati del rapporto di lavoro
	                if (!dich.esisteCampo(quadro, riga,"414",modulo)) {
	                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
	                    		quadro + riga + "414" + modulo, S(quadro + riga + "414" + modulo), "", "", cfDip);
	                }
	                
	                if (!dich.esisteCampo(quadro, riga,"415",modulo)) {
	                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6348",
	                    		quadro + riga + "415" + modulo, S(quadro + riga + "415" + modulo), "", "", cfDip);
	                }
                }
                
                if (dich.esisteCampo(quadro, riga,"414",modulo)) {
                	// A start date on or after dataMax is an error (6192). A start date from
                	// dataMax1 up to the day before dataMax only asks for confirmation (6193).
                	if (Util.isData1minoreUgualeData2(dataMax, dataInizio)) {
			    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6192",
                		quadro + riga + "414" + modulo, dataInizio, "", "", cfDip);
		    } else if (Util.isData1minoreUgualeData2(dataMax1, dataInizio)) {
			    rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6193",
                		quadro + riga + "414" + modulo, dataInizio, "", "", cfDip);
		    }	
                }
                // Verifico la congruità delle date del rapporto di lavoro
                
                dataFine = S(quadro+riga+"415"+modulo);
                if (dich.esisteCampo(quadro, riga,"415",modulo)) {
                	// An end date earlier than the start date is an error. Otherwise an end date
                	// on or after dataMax only asks for confirmation, reusing code 6192.
                	if (!Util.isData1minoreUgualeData2(dataInizio, dataFine)) {
                		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6203",
		                    		quadro + riga + "415"+ modulo, dataFine, "", "", cfDip);
			    } else if (Util.isData1minoreUgualeData2(dataMax, dataFine)) {
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6192",
		                    		quadro + riga + "415" + modulo, dataFine, "", "", cfDip);
			    }
                }

                // verifico che la quota eccedente non superi il Tfr maturato
                long quotaEcc = L(quadro + riga + "416" + modulo);
                // Field 416 is capped by field 437, e.g. 416 = 5000 with 437 = 4000 raises 6178.
                long tfrMaturato = L(quadro + riga + "437"+ modulo);
                if (quotaEcc > tfrMaturato) {
                    rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6178",
                                    quadro + riga + "416" + modulo, S(quadro + riga + "416" + modulo), "", "", cfDip);                	
                }

                // Verifico il campo 418 per le cessazioni fino al 31/12/2000
                String data2001 = "31122000";
                // Field 418 with an end date up to and including 31/12/2000 asks for confirmation.
                if (dich.esisteCampo(quadro, riga, "418",modulo) && Util.isData1minoreUgualeData2(dataFine,data2001)) {
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6064",
                                    quadro + riga + "418" + modulo, S(quadro + riga + "418" + modulo), "", "", cfDip);                	
                }

                // Verifico che il campo 419 sia compilato in modo corretto
                if (dich.esisteCampo(quadro,riga,"419",modulo) && S(quadro+riga+"419"+modulo).equals(BS(2).trim())) {
        			rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6080",
                                    quadro + riga + "419" + modulo, S(quadro + riga + "419" + modulo), "", "", cfDip);                	
                }
                
 
                // Verifico se la cessazione è avvenuta entro il 1/1/1974
                String data74 = "01011974";
                
                // Despite its name, isDataMin1974 is true for an end date on or before 01/01/1974;
                // it gates 6016-6389 below and the inverse check 6089.
                isDataMin1974 = dich.esisteCampo(quadro+riga+"415"+modulo) && Util.isData1minoreUgualeData2(dataFine,data74);

                // verifico se il rapporto è iniziato dal 1/1/2011 in poi
				String dataMin = "01012011";
				// isDataNoMin2011 is true for a start date on or after 01/01/2011; this method
				// does not read it.
				isDataNoMin2011 = Util.isData1minoreUgualeData2(dataMin, dataInizio);

                String titolo = S(quadro + riga + "464" + modulo);
                // isTitoloGHL is reset on every row so that it reflects only this row's field 464.
                if (titolo.equals("G") || titolo.equals("H") || titolo.equals("L")) {
                	isTitoloGHL = true;
                } else {
                	isTitoloGHL = false;
                }
                
                if (isDataMin1974) {
                	// Verifico se le indennità sono per chi ha cessato dal 1/1/1974 in poi
	                if (isIndennita) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6016",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                	// Verifico se le altre indennità sono per chi ha cessato dal 1/1/1974 in poi
	                if (isAltre) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6031",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                	// Verifico se il TFR al 31/12/2000 è per chi ha cessato dal 1/1/1974 in poi
	                if (isTfrAl31_12_2000) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6030",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se il TFR dal 1/1/2001 è per chi ha cessato dal 1/1/1974 in poi
	                if (isTfrDal1_1_2001) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6079",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se le prestazioni al 31/12/2000 sono per chi ha cessato dal 1/1/1974 in poi
	                if (isPrestazioni31_12_2000) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6026",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }
                
                
                	// Verifico se le prestazioni dal 1/1/2001 al 31/12/2006 sono per chi ha cessato dal 1/1/1974 in poi
	                if (isPrestazioni1_1_2001_al_31_12_2006) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6035",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }

	                // Verifico se le prestazioni dal 1/1/2007 sono per chi ha cessato dal 1/1/1974 in poi
		            if (isPrestazioni1_1_2007) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6389",
		                    	    quadro + riga + "   " + modulo, "", "", "", cfDip);
		            }


                }
                
                // When sostPNF is false, any indemnity or benefit data is an error; the section
                // checks that follow still run.
                if (!sostPNF) {
                	// Verifico le indennità quando il sostituto non è PNF
	                if (isIndennita || isAltre) {
	        			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6276",
	                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
	                }


		            // Verifico le prestazioni quando il sostituto non è PNF
		            if (isPrestazioni31_12_2000 || isPrestazioni1_1_2001_al_31_12_2006 || isPrestazioni1_1_2007) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6277",
		                                    quadro + riga + "   " + modulo, "", "", "", cfDip);
		            }


                }
                
                // Verifiche per i diversi tipi di TFR ==============================================================================
                
                // Indennità e altre indennità
                if (isIndennita || isAltre) {
                	// Each section result is merged into rc through Util.aggRc instead of
                	// overwriting it, so codes found earlier in the row are kept.
                	rc = Util.aggRc(rc, liquidaDBTfrIndennita(quadro,riga,modulo));
                }


                // sezione relativa a TFR al 31/12/2000
                if (isTfrAl31_12_2000) {
                	rc = Util.aggRc(rc,liquidaDBTfrAl31_12_2000(quadro,riga,modulo));
                }

                // Sezione relativa a TFR dal 1/1/2001
                if (isTfrDal1_1_2001) {
                	rc = Util.aggRc(rc,liquidaDBTfrDal1_1_2001(quadro,riga,modulo));
                }
 

                // Prestazioni al 31/12/2000
                if (isPrestazioni31_12_2000) {
                	rc = Util.aggRc(rc,liquidaDBTfrPrestal31_12_2000(quadro,riga,modulo));
                }

                // Prestazioni dal 1/1/2001 al 31/12/2006
                if (isPrestazioni1_1_2001_al_31_12_2006) {
                	rc = Util.aggRc(rc,liquidaDBTfrPrestDal1_1_2001_Al_31_12_2006(quadro,riga,modulo));
                }

                //Prestazioni dal 1/1/2007
				if (isPrestazioni1_1_2007) {
					rc = Util.aggRc(rc, liquidaDBTfrPrestDal1_1_2007(quadro, riga, modulo));
				}

				// Verifica di congruità dei campi 492 e 493 rispetto alla data di cessazione
				
				boolean retribMedia = dich.esisteCampo(quadro,riga,"492",modulo);
				boolean aliquota = dich.esisteCampo(quadro,riga,"493",modulo);

				// Fields 492 and 493 are accepted only when an end date exists and
				// isDateCongruenti accepts it against 01101985. Without field 415 they always
				// raise 6094.
				boolean dataCongruente =  dich.esisteCampo(quadro, riga,"415",modulo) && isDateCongruenti(dataFine, "01101985");
				
				if (retribMedia && !dataCongruente) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                            quadro + riga + "492" + modulo, S(quadro + riga + "492" + modulo), "", "", cfDip);
                }
				
				if (aliquota && !dataCongruente) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6094",
                           quadro + riga + "493" + modulo, S(quadro + riga + "493" + modulo), "", "", cfDip);
				}
				
				// 492 and 493 must be filled in together; exactly one of them raises 6095.
				if ((retribMedia && !aliquota) || (aliquota && !retribMedia)) {
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6095",
                           quadro + riga + "492" + modulo, S(quadro + riga + "492" + modulo), "", "", cfDip);
				}
				
				
				// Gli importi 494 e 495 non devono essere indicati se la cessazione è successiva al 1/1/1974
				if (!isDataMin1974) {
					if (dich.esisteCampo(quadro,riga,"494",modulo) || 
                		dich.esisteCampo(quadro,riga,"495",modulo)) {
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6089",
                           quadro + riga + "494" + modulo, "", "", "", cfDip);
					}
				}
				
				// When 494 is present, 495 must be present and not lower, e.g. 494 = 300 with 495
				// = 200 raises 6096.
				if (dich.esisteCampo(quadro,riga,"494",modulo)) {
				   	// Se è indicato il campo 494 deve essere presente anche il 495, non inferiore
		            if (!dich.esisteCampo(quadro, riga, "495",modulo)) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6097",
		                		quadro + riga + "495" + modulo, 
		                		S(quadro + riga + "495" + modulo), "", "", cfDip);
		            } else if (L(quadro + riga + "495" + modulo) <
		                		L(quadro + riga + "494" + modulo)) {
		    			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6096",
	               				quadro + riga + "495" + modulo, 
	                			S(quadro + riga + "495" + modulo), "", "", cfDip);
			}
                }
			
				
				
				// Verifiche riepilogative dei dati di TFR ============================================================================
                rc = Util.aggRc(rc, liquidaDBTfrRiepilogativi(quadro,riga,modulo));
            }


            // Verifico se TfrProvvisorio è congruente con le altre informazioni
         
            if (dich.esisteCampo(quadro, riga, "514",modulo) && 
            	(dich.esisteCampo(quadro, riga, "515",modulo) || dich.esisteCampo(quadro, riga, "516",modulo))) {
            	           	
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6329",
                		quadro + riga + "514" + modulo, S(quadro + riga + "514" + modulo), 
                		"", "", cfDip);
            }

            // Verifico se TfrProvvisorio è congruente con le altre informazioni
            if (!dich.esisteCampo(quadro, riga, "514",modulo) &&
            	S(quadro + riga + "478" + modulo).equals("2")) {
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6214",
                		quadro + riga + "514" + modulo, S(quadro + riga + "514" + modulo), 
                		"", "", cfDip);
            	
            }
            
            // Verifico che ci sia coerenza fra il campo quota attribuita dall'individuo e TfrProvvisorio
            if (dich.esisteCampo(quadro, riga, "515",modulo) && isTfrAll) {
        		// The anomaly is reported on field 514 but carries the value of field 515.
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6194",
                		quadro + riga + "514" + modulo, S(quadro + riga + "515" + modulo), 
                		"", "", cfDip);
            }

            // Verifica che se presente la quota attribuita dall'individuo, ci sia quella relativa alla fattispecie
            if (dich.esisteCampo(quadro, riga, "515",modulo) && !dich.esisteCampo(quadro, riga, "516",modulo)) {
        		rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117",
                		quadro + riga + "516" + modulo, S(quadro + riga + "516" + modulo), 
                		"", "", cfDip);
            }

            // Verifico se l'annotazione AA è congrua con il tracciato
            if (!dich.esisteCampo("DA001011" + modulo) && isAnnotazionePresente("AA", 1, numMaxRighi, modulo)) {
        		rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6523",
                		"DB001601" + modulo, "", 
                		"", "", cfDip);
            }

        }
        
        return(rc);
    }
}
