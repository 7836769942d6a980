/*
 * Runs the validation checks for one B record of a supply, plus the A and Z records around it, and
 * reports each failed check through Diagnostici.DIA as an accumulated return code. liquida and
 * liquidaAssistenza are the entry points: they set the banchePoste and verificaAssistenza flags
 * and then call liquidaTRecB. liquidaTRecB resets the shared Costanti state, checks the protocol
 * and envelope, checks the two people's personal data at fields 10 and 37, and runs the Scelte and
 * ScelteCinque sections over the choice ranges. The two flags and the static Costanti fields
 * decide which checks run and at what severity. liquidaTTprepara copies the name and choice
 * descriptions into the TX text fields.
 */
package it.zallavo.entrate.sco.modSCE;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2012.MainGen;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.Scelte;
import it.zallavo.entrate.sco.liquidatori2011.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;
import it.zallavo.entrate.sco.resources.RecordParser;

public class ModelloSCE11  extends ModelloLiquidazione implements Assistenza {
    
    /**
     * Set by liquida when AI(4) is 7 or 8, the two supplier types that
     * controlloProtocolloBanchePoste accepts; it is only ever set to true, never cleared, and it
     * switches liquidaProtocolli and liquidaAnagrafica to their bank/post checks.
     */
    public boolean banchePoste=false;
    /**
     * Becomes true once liquidaAssistenza gets quadro "AN" and stays true; it makes checks
     * stricter and makes liquidaTRecB run every section whether or not its fields are filled.
     */
    private boolean verificaAssistenza=false;
    
    public String getVersione() { return   "1.0.1"; }
    
    /**
     * *************************************************************************
     *  controlloProtocolloBanchePoste
     *
     * Controlla protocollo, pacco e sequenza delle forniture banche/poste.
     * Ogni posizione dell'array restituito vale "0" se il controllo
     * corrispondente e' superato, altrimenti contiene il codice d'errore.
     *
     * @param protocollo
     * @param pacco
     * @param sequenza
     * @param modello
     * @param fornitore
     * @param altricasi2
     * @param Cab
     * @param annoCorrente
     * @return String[]
     */
    public static String[] controlloProtocolloBanchePoste(String protocollo, String pacco,
                                                          double sequenza, String modello, int fornitore, int altricasi2, int Cab, int annoCorrente) {

        // Slots 0 to 3 each carry the result of one check: 0 for the protocol, 1 for the model
        // type, 2 for the pacco, 3 for the sequence. A failure overwrites the slot's "0" with its
        // code, so repeated failures in one slot leave one code.
        String[] rc = { "0", "0", "0", "0", "0" };

        String abi = "", cab = "", tipo = "", data8 = "", progr = "", dataPoste = "", agenzia = "";




        /***
         * Protocollo banche (25 caratteri)
         * 1   -   5         ABI ***/

        /***
         * 6   -   10        CAB ***/

        /***
         * 11  -  13         tipo modello ***/

        /***
         * 14  -  21         data ***/

        /***
         * 22  -  25         progressivo ***/

        if (protocollo.trim().length() == 25) {
            //                     1234567890123456789012345
            abi = protocollo.substring(0, 5);
            // The 25-character form is used with supplier type 8. Substrings are taken from the
            // untrimmed string, so the trimmed length test assumes the protocol starts at position
            // 0.
            cab = protocollo.substring(5, 10);
            tipo = protocollo.substring(10, 13);
            data8 = protocollo.substring(13, 21);
            progr = protocollo.substring(21, 25);

            // A 25-character protocol from any supplier other than 8 fails the protocol check even
            // when every part is well formed.
            if (fornitore != 8) {

                rc[0] = "1070";

            }

            if (!Util.isNumericoAssoluto(abi) || 
                    abi.equals("00000")) {
            	
                rc[0] = "1070";

            }

            if (!Util.isNumericoAssoluto(cab) || 
                   cab.equals("00000")) {
            	
                rc[0] = "1070";

            }

            if ((!tipo.equals("UNI")) && (!tipo.equals("SCE")) && (!tipo.equals("SCS"))
                    && (!tipo.equals("IVA"))
                    && (!tipo.equals("730"))
                    && (!tipo.equals("U50"))
                    && (!tipo.equals("U60"))
                    && (!tipo.equals("U61"))
                    && (!tipo.equals("770"))
                    && (!tipo.equals("77S"))) {

                rc[0] = "1070";

            }

            // Example: if tipo is "SCE" and modello begins "SCS", slot 1 gets 1071. The protocol
            // slot also fails unless altricasi2 is 1.
            if (!tipo.equals(modello.substring(0, 3))) {
                rc[1] = "1071";
            }

            if ((!tipo.equals(modello.substring(0, 3)) && (altricasi2 != 1))) {
                rc[0] = "1070";
            }

            if ((!Util.isNumericoAssoluto(data8)) || 
            	(!Util.controlloData(data8)) || 
            	(data8.equals("00000000"))) {
            	
                rc[0] = "1070";

            } else
            	if ((Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente - 0))
                       && (Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente - 1))
                       && (Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente + 1))
                       && (Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente + 2))
                       && (Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente + 3))
                       && (Util.valoreDouble(data8.substring(4, 8)) != (annoCorrente + 4))){
                
                rc[0] = "1070";

            } 

            if (!Util.isNumericoAssoluto(progr)) {
                rc[0] = "1070";
            }

        } else if (protocollo.trim().length() == 18) {

            // The 18-character form is split into a 5-digit agency, a 5-digit progressive and an
            // 8-digit date, and it is accepted only from supplier type 7.
            agenzia = protocollo.substring(0, 5);
            progr = protocollo.substring(5, 10);
            dataPoste = protocollo.substring(10, 18);

            if (fornitore != 7) {

                rc[0] = "1070";
            }

            if (!Util.isNumericoAssoluto(agenzia) || 
                agenzia.equals("00000")) {
                rc[0] = "1070";
            }

            if (!Util.isNumericoAssoluto(progr)) {
                rc[0] = "1070";
            }

            if ((!Util.isNumericoAssoluto(dataPoste)) 
                || (!Util.controlloData(dataPoste))
                || (dataPoste.equals("00000000"))) {
                
                rc[0] = "1070";

            } else
            	if ((Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente - 0))
                        && (Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente - 1))
                        && (Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente + 1))
                        && (Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente + 2))
                        && (Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente + 3))
                        && (Util.valoreDouble(dataPoste.substring(4, 8)) != (annoCorrente + 4))){
                
                rc[0] = "1070";

            }

        } else {
            // Any other trimmed length fails the protocol check at once, and the later pacco and
            // sequence checks still run.
            rc[0] = "1070";
        }

        /*** ****** controllo pacco

        controllo pacco
        *** */
        pacco = pacco.replace(' ', '0');

        // Spaces were turned into zeros first, so a blank pacco becomes "0000000" and fails. For
        // supplier 7 the first two digits must be 01 to 12: "03 1234" becomes "0301234" and
        // passes, while "1300012" gets 1072.
        if (!pacco.equals("0000000") && pacco.length() == 7) {
            if (((fornitore == 7))) {
                if (((Util.valoreDouble(pacco.substring(0, 2)) == 0) 
                        || (Util.valoreDouble(pacco.substring(0, 2)) > 12))) {

                    rc[2] = "1072";
                }
            }
        } else {
            rc[2] = "1072";
        }



        /**
         * ****** controllo sequenza

        ***/

        if ((sequenza == 0) 
          || (sequenza > 100)) {
            // A sequence of zero or above 100 gets 1073.
            rc[3] = "1073";
        }

        return rc;
    }

    /**
     *
     * @return boolean
     */
    public boolean isDatiIncoerentiBanchePoste() {

        return false;


    }

    /**
     *
     * @return int
     */
    public int liquida() {
        // Sets banchePoste before liquidaTRecB runs, because liquidaProtocolli and
        // liquidaAnagrafica read it there.
        if (AI(4) == 7 || AI(4) == 8) {
          banchePoste = true;
        }
        return (Util.aggRc(0, liquidaTRecB()));    // liquida record B
    }
    
    public void liquidaAssistenza(String quadro, String modulo){
        // "AN" turns on assistance mode before the B record checks run, so every check in that
        // pass uses the stricter assistance rules.
        if (quadro.equals("AN")){
            verificaAssistenza=true;
            this.liquidaTRecB();
        }
        if (quadro.equals("TT")) {
            this.liquidaTT();
        }
    }
    
    public int liquidaTT(){
        return 0;
    }
    
    /**
     * Fills the TX text fields from record B: the tax code and name, the description of the chosen
     * eight-per-mille box, and the five-per-mille description split over up to three fields.
     */
    public int liquidaTTprepara() {
        int rc = 0;
        String ottoPerMilleScelto="", Selezione="";
        int j;

        //Azzero i campi del cinque per mille prima di riscriverli
        inserisciCampo("TX00300100000001", "");
        inserisciCampo("TX00400100000001", "");
        inserisciCampo("TX00500100000001", "");
        
        // Scelta 8 per mille
        for (int i = 17; i < 25; i++) {
            // Boxes 17 to 24 are scanned in order, so if more than one is set, the last one's
            // description wins.
            if (BI(i) == 1) {
                ottoPerMilleScelto = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, i));
            }
        }
        
        //Codice fiscale
        inserisciCampo("TX00100100000001", BS(10));
        //Cognome
        inserisciCampo("TX00100200000001", BS(11));
        //Nome
        inserisciCampo("TX00100300000001", BS(12));
        
        //Scelta Otto per mille
        inserisciCampo("TX00200100000001", ottoPerMilleScelto.toUpperCase());
        
        // For each set box the three text fields are rewritten, so a later box in this list
        // replaces an earlier one's text.
        int[] casella={26,28,30,32,33,35};
        for (j = 0; j < casella.length; j++) {
            if (BI(casella[j]) == 1) {
                Selezione = BaseTelem.getInstance().getDescrizione("B" + Util.formNum(2, casella[j]));
                String cinquePerMille = Util.accapo(107, Selezione);
                // The position of the first newline in the text wrapped at 107 decides the split:
                // above 105 gives three fields, 1 to 104 gives two, and anything else, including
                // no newline or exactly 105, gives one.
                int indice = cinquePerMille.indexOf('\n');

                if (indice > 105) {

                    inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
                    inserisciCampo("TX00400100000001", cinquePerMille.toUpperCase().substring(indice + 1, indice + 103));
                    // The last field ends at the last ':' of the unwrapped description, so the
                    // text after that colon is left out.
                    inserisciCampo("TX00500100000001", cinquePerMille.toUpperCase().substring(103 + indice, Selezione.lastIndexOf(":")));

                } else if (indice > 0 && indice < 105) {

                    inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase().substring(0, indice));
                    inserisciCampo("TX00400100000001", cinquePerMille.toUpperCase().substring(indice + 1, Selezione.lastIndexOf(":")));
                    inserisciCampo("TX00500100000001", "");

                } else {

                    // Box 35 is written whole, without cutting at the last ':'.
                    if (BI(35) != 1) {
                        inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase().substring(0, Selezione.lastIndexOf(":")));

                    } else {
                        inserisciCampo("TX00300100000001", cinquePerMille.toUpperCase());
                    }
                    inserisciCampo("TX00400100000001", "");
                    inserisciCampo("TX00500100000001", "");
                }

            } //end if(BI(casella[j])==1)
        } //end for(j=0;j<casella.length;j++)

        return rc;
    }
    
    public void inserisciCampo(String codice, String valore){
        // When currentSystem is 0 every field is written. Otherwise only codes beginning with X, Y
        // or Z are written, so the TX fields above are skipped.
        if (BaseTelem.currentSystem==0){
            dich.scriviValoreCampo(codice,valore);
        } else {
            if (codice.charAt(0) == 'X' || codice.charAt(0) == 'Y' || codice.charAt(0) == 'Z') {
                dich.scriviValoreCampo(codice,valore);
            }
        }
    }    

    /**
     * Turns the five result slots of controlloProtocolloBanchePoste into diagnostics for bank/post
     * suppliers. For any other supplier it requires the protocol field BS(5) to be blank, and
     * reports 1300 if it is not.
     */
    private int liquidaProtocolli() {

        int rc = 0;

        codFiscDichiarante = BS(2).trim();

        String[] rcProt = new String[5];

        int tipoFornitore = AI(4);

        if (banchePoste) {  // controlli banche poste

            // The current year is fixed at 2010 here, so the protocol date must fall in 2009 to
            // 2014.
            rcProt = controlloProtocolloBanchePoste(BS(5), BS(66), BD(67), AS(3), tipoFornitore, BI(73), BI(64), 2010);

            if (rcProt[0].equals("1070")) {
                rc = Diagnostici.DIA(rc, 16, codFiscDichiarante, rcProt[0], "XXB05", "", "");
            }

            // A model mismatch is reported as a warning under code 1070, and only when the
            // protocol slot has not already failed, so the same field is never reported twice.
            if ((rcProt[1].equals("1071")) 
                && (!rcProt[0].equals("1070"))){
                
                rc = Diagnostici.DIA(rc, CODWARNING,
                                     codFiscDichiarante, "1070",
                                     "XXB05", "", "");
            }

            if (rcProt[2].equals("1072")) {
                rc = Diagnostici.DIA(rc, 16,
                                     codFiscDichiarante, rcProt[2],
                                     "XXB65", "", "");
            }

            if (rcProt[3].equals("1073")) {
                rc = Diagnostici.DIA(rc, 16,
                                     codFiscDichiarante, rcProt[3],
                                     "XXB66", "", "");
            }

            if (rcProt[4].equals("1095")) {
                rc = Diagnostici.DIA(rc, 16,
                                     codFiscDichiarante, rcProt[4],
                                     "XXB63", "", "");
            }

            // BS(69) must be exactly "I" or "N"; anything else, blank included, gets 1012.
            if (!BS(69).equals("I") && !BS(69).equals("N")){
                rc = Diagnostici.DIA(rc, 16,
                                     codFiscDichiarante,"1012" ,
                                     "XXB69",BS(69), "");
            }

        } 
            else {  // controlli per i fornitori non banche poste
            
            if (BS(5).trim().length() != 0) {
                rc = Diagnostici.DIA(rc, 16,
                                     codFiscDichiarante, "1300", "XXB05", "",
                                     "");
            }
        }
        return rc;
    }

    /**
     * *****************************************************************
     * Tipo record A  Dati intermediario
     * @return int
     */
    public int liquidaTRecA() {

        // Checks record A. AI(11) or AI(12) being non-zero marks the whole supply as incorrect and
        // reports 1047 at severity 24.
        int rc = 0;
        String cfRecA;
        int CODGRAV24 = 24;

        // Only on system 2 is the diagnostic tied to AS(5). On any other system it uses a fixed
        // placeholder code.
        if (BaseTelem.currentSystem == 2) {

            cfRecA = AS(5);

        } else {
            cfRecA = "AAAAAAAAAAAAAAAA";
        }

        if ((AI(11) != 0) 
          ||(AI(12) != 0)){

            MainGen.fornituraCorretta = false;

            rc = Diagnostici.DIA(rc, 24, cfRecA, "1047", "XXA", "",
                                 "");
        }

        return rc;
    }

    /**
     * *****************************************************************
     * Tipo record B  Dati Contribuente
     * @return int
     */
    public int liquidaTRecB() {

		// Checks one B record by running sub-checks in a fixed order and merging each one's return
		// code with Util.aggRc.
		int rc = 0;
		
		// Must run first: it resets the shared Costanti return code and sets the assistance flag
		// that the Scelte sections read, and restituisciRC collects that code at the end.
		impostaCostanti("", tipoFornitore);
		
		ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
		
		rc = Util.aggRc(rc, liquidaProtocolli());
		rc = Util.aggRc(rc, liquidaBusta());
	
		if (!verificaAssistenza) {
			// Outside assistance, the first person's personal data are checked only when one of
			// that person's choice ranges has a field filled.
			if ((Util.esisteAlmenoUnCampo(this.recordB, 17, 25) || Util.esisteAlmenoUnCampo(this.recordB, 26, 36))) {
				 rc = Util.aggRc(rc, liquidaAnagrafica(10));
			}
		    
		} else {
			rc = Util.aggRc(rc, liquidaAnagrafica(10));
		}

		if ((Util.esisteAlmenoUnCampo(this.recordB, 44, 52) || Util.esisteAlmenoUnCampo(this.recordB, 53, 63))) {
			rc = Util.aggRc(rc, liquidaAnagrafica(37));
		} 
		
		if (verificaAssistenza) {
			// In assistance both choice sections run even when empty, and ScelteCinque is built
			// without the true flag used below.
			Sezione sez = new Scelte(doc, 17);
			sez.liquida();
			sez = new ScelteCinque(doc, "SCE11_CinquePerMille_Dic");
			sez.liquida();
			
			//In assistenza il controllo con codice 2203 lo facciamo a tutti

			if (BI(24) > 0
					&& BI(35) > 0) {
				rc = Diagnostici.DIA(rc, 16,
						BS(9), "2203",
						"XXB24", "", "");
			}
		} else {
			if((Util.esisteAlmenoUnCampo(this.recordB, 17, 25))) {
				Sezione sez = new Scelte(doc, 17);
				sez.liquida();
			}
	    
			if((Util.esisteAlmenoUnCampo(this.recordB, 26, 36))) {
				Sezione sez = new ScelteCinque(true, doc, "SCE11_CinquePerMille_Dic");
				sez.liquida();
			}
		}

		if((Util.esisteAlmenoUnCampo(this.recordB, 44, 52))) {
			Sezione sez = new Scelte(doc, 44);
			sez.liquida();
		}

		if((Util.esisteAlmenoUnCampo(this.recordB, 53, 63))) {
			Sezione sez = new ScelteCinque(true, doc, "SCE11_CinquePerMille_Con");
			sez.liquida();
		}
            
		//controllo dei codici fiscali delle destinatarie del 5 x mille
		// destinatarie 1-4
		if (((BS(27).trim().length() == 0) 
		     || (Util.controlloCF(BS(27)))) 
			    && ((BS(29).trim().length() == 0) 
				|| (Util.controlloCF(BS(29)))) 
				&& ((BS(31).trim().length() == 0) 
					|| (Util.controlloCF(BS(31)))) 
					&& ((BS(34).trim().length() == 0) 
					|| (Util.controlloCF(BS(34)))) 
			// destinatarie 5-8
					&& ((BS(54).trim().length() == 0) 
							|| (Util.controlloCF(BS(54)))) 
							&& ((BS(56).trim().length() == 0) 
									|| (Util.controlloCF(BS(56)))) 
									&& ((BS(58).trim().length() == 0) 
											|| (Util.controlloCF(BS(58)))) 
											&& ((BS(61).trim().length() == 0) 
													|| (Util.controlloCF(BS(61))))) {

			if (BI(9) == 1 ) {

				rc = Diagnostici.DIA(rc, 16,
						BS(2), "1432", "XXB09", BI(9), "");
			}
		} 

        // Adds the code that the Scelte and ScelteCinque sections left in Costanti.
        rc = Util.aggRc(rc, Costanti.restituisciRC());

        return rc;
    }

    /**
     * *****************************************************************
     * Tipo record Z  Dati di chiusura
     * @param ctrRecords
     * @return int
     */
    public int liquidaTRecZ(int[] ctrRecords) {
        // Checks the Z record: the B record count it declares in ZD(3) must match ctrRecords[0],
        // the number of B records actually counted. A mismatch is a warning that reports both
        // values.
        int rc = 0;

        String cfRecZ;

        // Record "Z" di chiusura
        // Controllo sul numero dei "B"
        cfRecZ = "ZZZZZZZZZZZZZZZZ";

        if ((ZD(3)) != ctrRecords[0]) {

            rc = Diagnostici.DIA(rc, CODWARNING, 
        		    				 cfRecZ,
                                 "1018", "XXZ03", ZD(3), ctrRecords[0]);
        }
        return rc;
    }

    /**
     * Controlli sui dati di busta del record B
     * @return int
     */
    private int liquidaBusta() {

        // Checks the envelope part of record B: the envelope tax code, whether it matches the two
        // people's codes, and whether BI(8) agrees with the content and with any personal-data
        // anomaly.
        int rc = 0;

        String CF10busta = "", CFbusta;

        CFbusta = BS(2).trim();

        // The 10-character prefix is taken only from codes of 10 or more characters. Shorter codes
        // keep "" and so never match the "PROG REC N" marker.
        if (CFbusta.length() > 9) {
            CF10busta = CFbusta.substring(0, 10);
        }

        // Busta
        // CF
        if ((!CF10busta.equals("PROG REC N"))) {

            if (!Util.controlloCF(CFbusta)) {
                rc = Diagnostici.DIA(rc, 4, 
                	                     BS(2),
                                     "2213", "XXB02", BS(2), "");
            }
        }

        // A marker code gets 2212 instead of the 2213 validity check.
        if ((CF10busta.equals("PROG REC N"))) {
            rc = Diagnostici.DIA(rc, 4, 
            		                 BS(2),
                                 "2212", "XXB02", "", "");
        }

        // 2214 needs both BS(10) and BS(37) to be filled and both to differ from the envelope
        // code. If either one matches, or either is blank, nothing is reported.
        if (!CF10busta.equals("PROG REC N") 
        	&& (BS(10).trim().length() != 0) 
        		&& (!CFbusta.equals(BS(10).trim())) 
        			&& (BS(37).trim().length() != 0) 
        				&& (!CFbusta.equals(BS(37).trim()))) {
        	
            rc = Diagnostici.DIA(rc, 4, 
            		                 BS(2),
                                 "2214", "XXB02", "", "");
        }

        // BI(8) must be 1 exactly when fields 10 to 63 are all empty: empty with another value
        // gets 2207, and data with 1 gets 2208.
        if ((!Util.esisteAlmenoUnCampo(this.recordB, 10, 63)) 
          &&
        
            (BI(8) != 1)) {
        
            rc = Diagnostici.DIA(rc, 16, 
                                 BS(2),
                                 "2207", "XXB08", BI(8), "");
        }

        if ((Util.esisteAlmenoUnCampo(this.recordB, 10, 63)) 
          &&                           
            (BI(8) == 1)) {

            rc = Diagnostici.DIA(rc, 16, 
            		                 BS(2),
                                 "2208", "XXB08", BI(8), "");
        }

        boolean anomalia = false;
        // Anomalia: codice fiscale presente ma non valido,
        // oppure scelte presenti senza codice fiscale
        
        if (
          
           (((BS(10).trim().length() != 0) 
    		  && (!Util.controlloCF(BS(10)))) 
                 || 
             ((BS(37).trim().length() != 0) 
        	  && (!Util.controlloCF(BS(37)))
        )) 

            ||

            ((BI(17) + BI(18) + BI(19) + BI(20) + BI(21) + BI(22) + BI(23) > 0) 
            		&& (BS(10).trim().length() == 0) 
            		||
            (BI(50) + BI(44) + BI(45) + BI(46) + BI(47) + BI(48) + BI(49) > 0) 
            		&& (BS(37).trim().length() == 0) 
            				||
          (BI(26) + BI(28) + BI(30) + BI(32) + BI(33) > 0) 
            		&& (BS(10).trim().length() == 0) 
            				|| 
           (BI(53) + BI(55) + BI(57) + BI(59) + BI(60) > 0) 
            		&& (BS(37).trim().length() == 0))

            ) {
            
        	anomalia = true;
        }

        // BI(8) equal to 2 is allowed only when such an anomaly exists. Otherwise it gets 2209.
        if ((!anomalia) 
           &&
            (BI(8) == 2)) {
        
            rc = Diagnostici.DIA(rc, 16, 
            		                 BS(2),
                                 "2209", "XXB08", BI(8),
                                 "");
        }

        return rc;
    }

    /**
     * *************************************************************************

    controlloAnagrafica

     * Controlli anagrafici
     * viene passato CF/Cognome/Nome/Sesso/Data nascita/Comune/Provincia
     * @param primoCampo
     * @return int
     */
    private int liquidaAnagrafica(int primoCampo) {



        // primoCampo is 10 for the first person and 37 for the second. The six fields after it
        // follow the same layout, so 37 gives cognome 38 through provincia 43.
        int CF = primoCampo;
        int cognome = primoCampo + 1;
        int 
nome = primoCampo + 2;
        int sesso = primoCampo + 3;
        int dataNascita = primoCampo + 4;
        int comune = primoCampo + 5;
        int provincia = primoCampo + 6;
        
        boolean presenteScelta = false;
        int comodo = 0;
        String rcAppo = "";

        if (CF == 10) {
            // Boxes 24 and 35 are not in this sum, so on their own they do not make the tax code
            // required.
            comodo = BI(17) + BI(18) + BI(19) + BI(20) + BI(21) + BI(22) + BI(23) + BI(26) + 
                BI(28) + BI(30) + BI(32) +BI(33);
            if (comodo > 0) {
                presenteScelta = true;
            }
            rcAppo = "2201";
            
        }
        if (CF == 37) {
            comodo = BI(44) + BI(45) + BI(46) + BI(47) + BI(48) + BI(49) + BI(50) + BI(53) + 
                BI(55) + BI(57) + BI(59) + BI(60);
            if (comodo > 0) {
                presenteScelta = true;
            }
            rcAppo = "2202";
        }

        String campo = "";
        int rc = 0;


        String CFbusta = BS(2).trim();
        String CFcontribuente = BS(CF).trim();

        campo = "XXB" + Util.formNum(2, primoCampo);
        // CF dichiarante
        if (BS(CF).trim().length() != 0) {
            // When BI(8) is 2, a missing or invalid tax code is not reported here. That value is
            // governed instead by the 2209 check in liquidaBusta.
            if (!Util.controlloCF(CFcontribuente) && BI(8) != 2) {

                rc = Diagnostici.DIA(rc, 16, CFbusta, "2205", campo, CFcontribuente, "");
            }
        }
        if (BS(CF).trim().length() == 0 && presenteScelta && BI(8) != 2) {
            rc = Diagnostici.DIA(rc, 16, CFbusta, "1016", campo, "", "");
        }

        // Bank/post suppliers get one warning, coded 2201 or 2202, and only when the essential
        // data are incomplete or invalid and the tax code is also blank or invalid. The
        // field-by-field checks below do not run for them.
        if (banchePoste) {
            boolean errore = false;
            //- I dati anagrafici essenziali sono valorizzati
            //- Il sesso è 1 carattere M oppure F
            //- La data di nascita è una data valida
            if (!Util.esistenzaTuttiCampi(this.recordB, cognome, provincia, true) || !(BS(sesso).equals("M") || BS(sesso).equals("F")) 
            || !Util.controlloData(BS(dataNascita))){
                errore = true;
            }
            campo = "XXB"+Util.formNum(2, primoCampo);
            if (BS(primoCampo).trim().length() != 0) {
                if (!Util.controlloCF(CFcontribuente ) && errore) {
                    rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, rcAppo, campo, CFcontribuente, "");
                }                  
            }            
            if (BS(primoCampo).trim().length() == 0 && errore) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, rcAppo, campo, "", "");
            }
            
        } else {
            // This assigns the inherited CODWARNING, so in assistance every later warning in this
            // object, including those in controllaCongruenzaCF, is raised at severity 16.
            if (verificaAssistenza){
                CODWARNING = 16;
            }

            // Cognome
            campo = "XXB"+Util.formNum(2, cognome);
            if (BS(cognome).trim().length() == 0) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
            }
            // Nome
            campo = "XXB"+Util.formNum(2, nome);
            if (BS(nome).trim().length() == 0) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
            }
            // Sesso
            campo = "XXB"+Util.formNum(2, sesso);
            if (BS(sesso).trim().length() == 0) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
            }

            if (BS(sesso).trim().length() != 0) {
                campo = "XXB"+Util.formNum(2, sesso);
                if (!(BS(sesso).equals("M") || BS(sesso).equals("F"))) {

                    rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1012", campo, BS(sesso), "");
                }
            }
    

            // data di nascita
            campo = "XXB"+Util.formNum(2, dataNascita);
            // The date is first tested as a number: 0, which includes a blank date, gets 1016 as
            // missing, and anything else is then validated as a date and gets 1015 if it fails.
            if (BI(dataNascita) == 0) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
            }

            campo = "XXB"+Util.formNum(2, dataNascita);
            if (BI(dataNascita) != 0) {
                if (!Util.controlloData(BS(dataNascita))) {
                    rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1015", campo, BS(dataNascita), "");
                }
            }
            // comune di nascita
            campo = "XXB"+Util.formNum(2, comune);
            if ((BS(comune).trim().length() == 0)) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1016", campo, "", "");
            }
            // provincia di nascita
            campo = "XXB"+Util.formNum(2, provincia);
            // A blank province and "EE" are both accepted. Any other value must pass
            // Util.esisteProvinciaNascita, or it gets 1012.
            if ((BS(provincia).trim().length() != 0)
                && (!BS(provincia).trim().equals("EE"))
                && (!(Util.esisteProvinciaNascita(BS(provincia).trim())))) {
                rc = Diagnostici.DIA(rc, CODWARNING, CFbusta, "1012", campo, BS(provincia), "");
            }
            // Runs for both primoCampo values, but reads the fields from 10 to 16 in either case.
            controllaCongruenzaCF();
        }

        return rc;
    }

    

    /**
     * controllo la congruenza del codice fiscale con i dati anagrafici
     * (cognome, nome, sesso, data, comune e provincia di nascita)
     */
    private void controllaCongruenzaCF() {
        
        // Builds a CF from the first person's fields 10 to 16 and maps its return code to a
        // diagnostic on the field it names. Codes 7 and 8 both give 1384, on B14 and B13, and
        // codes not listed give nothing.
        int rc = 0;
        if (verificaAssistenza) {
            CODWARNING = 16;
        }
      
        
        // This runs only for a 16-character envelope code and a numeric 8-character B14, read as
        // ddmmyyyy: for "15031980" that gives year "1980", month 3 and day 15.
        if (BS(2).trim().length() == 16 && BS(14).length() == 8 && Util.isNumericoAssoluto(BS(14))) {
            CF c = new CF(BS(10), BS(11), BS(12),
                            BS(14).substring(4, 8),
                            Integer.parseInt(BS(14).substring(2, 4)),
                            Integer.parseInt(BS(14).substring(0, 2)),
                            BS(13), BS(15).trim(),
                            BS(16));
              
            if (c.getCfCodiceRitorno() > 0 && c.getCfCodiceRitorno() < 5) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1013", "XXB10", "", "");
            }
            if (c.getCfCodiceRitorno() == 5) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1385", "XXB11", "", "");
            }
            if (c.getCfCodiceRitorno() == 6) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1383", "XXB12", "", "");
            }
            if (c.getCfCodiceRitorno() == 7) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1384", "XXB14", "", "");
            }
            if (c.getCfCodiceRitorno() == 8) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1384", "XXB13", "", "");
            }
            if (c.getCfCodiceRitorno() == 10) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1386", "XXB15", "", "");
            }
            if (c.getCfCodiceRitorno() == 11) {
                rc = Diagnostici.DIA(rc, CODWARNING, codFiscDichiarante, "1387", "XXB16", "", "");
            }
        }
    }

    /**
     * Imposta i codici di gravita' e il codice fiscale del dichiarante
     * @param quadroDaLiquidare
     * @param tipo_fornitore
     */
    private void impostaCostanti(String quadroDaLiquidare, int tipo_fornitore) {
        // Costanti fields are static, so these settings apply to every section that reads them
        // until the next call. That is why liquidaTRecB calls this before building any section.
        if (verificaAssistenza) {
            Costanti.ASSISTENZA = true;
        } else {
            Costanti.ASSISTENZA = false;
        }
        
        Costanti.azzeraRC();
        Costanti.CONFERMA = 16;
        Costanti.BLOCCANTE_NO_BP = 16;
        Costanti.WARNING_CONTROLLI=4;
        
        // The inherited severities are copied from Costanti after it has been set, so both read
        // 16.
        codGravConferma = Costanti.CONFERMA;
        codGravDatiIncoerenti = Costanti.BLOCCANTE_NO_BP;
        codFiscDichiarante = BS(2).trim();
    }

	public void resetSezioneIntermediario(RecordParser recordB,
			String[] datiIntermediario) {
	}

}
