/*
 * Fills and validates section DA of the modCUR2015 model. liquidaComponente first calls
 * inserisciSostituto to copy header fields B* into DA module 001. It then checks the substitute
 * and recipient identifiers, contact fields, required fields, catastal codes and consistency with
 * sections DB, DC and AU, passing each failure to DIA with a code and a level. When header flag
 * B10 or B11 is "1", it also runs liquidaAnnullamentoSostituzione, which validates the protocol
 * through controllaProtocollo and checks the operation type. Many outcomes depend on
 * d.getInf().currentSystem: 0 marks assistenza, and 1 turns on the stricter checks.
 */
package it.zallavo.entrate.sco.modCUR2015;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modCUR.ModelloCUR15;




public class QuadroDA extends Quadro implements ConstantCUR15 {

  protected void liquidaComponente() {

      String   B2 = S("B2").trim();
      boolean  assistenza = d.getInf().currentSystem == 0;
      String   codCamCFSostituto= "DA00100100000001";
      String   codCamCFPercipiente="DA00200100000001";
      // On system 1 the recipient code is read from DA999001, otherwise from DA002001; every DIA
      // call in this class tags its report with this value.
      String   CFPercipiente=doc.dich.prendiValoreCampo(d.getInf().currentSystem==1?"DA99900100000001":"DA00200100000001").trim();
      String   moduloDB;
      int      codErrore;

      // On system 1 the two recipient codes must match, so DA999001 "A" against DA002001 "B"
      // raises 8035.
      if (d.getInf().currentSystem==1 && ! CFPercipiente.equals(S(codCamCFPercipiente))) {
         	DIA(d.getInf().BLOCCANTE_NO_BP, "8035","","","","",CFPercipiente);
      }
      // Must run before the checks below, because they read DA001001 and the other substitute
      // fields that this call fills from the header.
      inserisciSostituto();

      // Both flags "1" also enter here; liquidaAnnullamentoSostituzione then skips its A/S type
      // checks and keeps only the presence and protocol checks.
      if (S("B10").equals("1") || S("B11").equals("1")) {
            liquidaAnnullamentoSostituzione(CFPercipiente);
      }
      
      String numMod="001";

      if (d.getInf().currentSystem==1) {

    	 if (S(codCamCFSostituto).trim().length()==0) {
    		 	DIA(d.getInf().BLOCCANTE_NO_BP, "1016",codCamCFSostituto,"","","",CFPercipiente);
    	 } else {
    		 if (!Util.controlloCFlegacy(S(codCamCFSostituto).trim())) {
    			 	DIA(d.getInf().BLOCCANTE_NO_BP, "1013",codCamCFSostituto,"","","",CFPercipiente);
    		 } else {
    			 if (!S(codCamCFSostituto).trim().equals(B2)) {
    				 DIA(d.getInf().BLOCCANTE_NO_BP, "5012",codCamCFSostituto,"","","",CFPercipiente);
    			 }
    		 }
    		 // Field keys are built by concatenating section, module, field and the "00000001"
    		 // suffix, so this is DA001002.
    		 if (S("DA"+numMod+"002"+"00000001").trim().length()==0) {
    	    	 DIA(d.getInf().WARNING_CONTROLLI, "1016","DA"+numMod+"002"+"00000001","","","",CFPercipiente);
    	     }
 
    		 // The surname and first-name fields are required only for a personal fiscal code, and
    		 // name congruence is checked only when that code has 16 characters.
    		 if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(codCamCFSostituto).trim())) {
    	       		if (S("DA"+numMod+"003"+"00000001").trim().length()==0) {
    	       			  DIA(d.getInf().WARNING_CONTROLLI, "1016","DA"+numMod+"003"+"00000001","","","",CFPercipiente);
    	       		} else {
    	       			if (S(codCamCFSostituto).trim().length() == 16) {
    	     		          // A nonzero result from verificaCongruenzaCFCognNome means the code
    	     		          // does not agree with DA001002 and DA001003, which gives warning
    	     		          // 5001.
    	     		          int errore=ModelloCUR15.verificaCongruenzaCFCognNome(S(codCamCFSostituto).trim(), S("DA"+numMod+"002"+"00000001").trim(), S("DA"+numMod+"003"+"00000001").trim());
    	     		          if (errore!=0)
    	     		             DIA(d.getInf().WARNING_CONTROLLI,"5001",codCamCFSostituto,"","","",CFPercipiente);      	
    	     		       }
    	       		}
    	       }
    	 }
    	       

	    if (doc.dich.esisteCampo(quadro,numMod,"008","00000001")) {
	    	if (!Util.isNumericoAssoluto(S(quadro+numMod+"008"+"00000001").trim())) {
	    		DIA(d.getInf().BLOCCANTE_NO_BP, "1011",quadro+numMod+"008"+"00000001","","","",CFPercipiente);
	    	}
	    }
	    if (doc.dich.esisteCampo(quadro,numMod,"009","00000001")) {
	    	// empty value or e-mail address
	    	if (!S(quadro+numMod+"009"+"00000001").trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}")) {
	    		DIA(d.getInf().WARNING_CONTROLLI, "1019",quadro+numMod+"009"+"00000001","","","",CFPercipiente);
	    	}
	    }
      }
	    
	    
	    if (doc.esisteCampo("DA"+numMod+"011"+"00000001")) {
	    // Both checks report the same code 1012, so "1a" is reported twice (wrong length and
	    // non-numeric), while "12a" is reported once.
	    if (S("DA"+numMod+"011"+"00000001").trim().length()!=3) {
	      DIA(d.getInf().BLOCCANTE_NO_BP, "1012","DA"+numMod+"011"+"00000001","","","",CFPercipiente);
	    }
	    if (! Util.isNumericoAssoluto(S("DA"+numMod+"011"+"00000001").trim())) {
	      DIA(d.getInf().BLOCCANTE_NO_BP, "1012","DA"+numMod+"011"+"00000001","","","",CFPercipiente);
	    }}


  
    
    // Module 003 fields 001 and 002 only produce warnings when missing.
    numMod="003";
    if (! doc.dich.esisteCampo(quadro,numMod,"002","00000001")) {
    	 DIA(d.getInf().WARNING_CONTROLLI, "5011",quadro+numMod+"002"+"00000001","","","",CFPercipiente);
    }
    if (! doc.dich.esisteCampo(quadro,numMod,"001","00000001")) {
     	DIA(d.getInf().WARNING_CONTROLLI, "5010",quadro+numMod+"001"+"00000001","","","",CFPercipiente);	
    }
     	
    // numMod stays "002" for the rest of the method, so every later quadro+numMod key points into
    // module 002.
    numMod="002";
    
   
    // The checks on the other recipient fields run only when DA002001 exists.
    if (! doc.dich.esisteCampo(quadro,numMod,"001","00000001")) {
	       DIA(d.getInf().BLOCCANTE_NO_BP, "1016",quadro+numMod+"001"+"00000001","","","",CFPercipiente);
    } else {

    if (! doc.dich.esisteCampo(quadro,numMod,"002","00000001")) {
	       DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"002"+"00000001","","","",CFPercipiente);
    }

    // Fields 003 to 007 are demanded only for a personal fiscal code; each missing one is a
    // separate 1016 warning.
    if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(quadro+numMod+"001"+"00000001").trim()))
    { 
      if (! doc.dich.esisteCampo(quadro,numMod,"003","00000001")) {
	        DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"003"+"00000001","","","",CFPercipiente);
      }
      if (! doc.dich.esisteCampo(quadro,numMod,"004","00000001")) {
	        DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"004"+"00000001","","","",CFPercipiente);
      }
      if (! doc.dich.esisteCampo(quadro,numMod,"005","00000001")) {
	        DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"005"+"00000001","","","",CFPercipiente);
      }
      if (! doc.dich.esisteCampo(quadro,numMod,"006","00000001")) {
	        DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"006"+"00000001","","","",CFPercipiente);
      }
      if (! doc.dich.esisteCampo(quadro,numMod,"007","00000001")) {
	        DIA(d.getInf().WARNING_CONTROLLI, "1016",quadro+numMod+"007"+"00000001","","","",CFPercipiente);
      }
      	      
      // The CF check runs only with a 16-character code and a date whose first 8 characters are
      // digits.
      if (S(codCamCFPercipiente).trim().length() == 16 && doc.dich.esisteCampo("DA00200500000001")
          && S("DA00200500000001").length() >= 8
          && Util.isNumericoAssoluto(S("DA00200500000001").substring(0,8))) {
		   	 
      	    // Field DA002005 is read as DDMMYYYY; a shorter or non-numeric value skips the check.
      	    int    giorno       = Integer.parseInt(S("DA00200500000001").substring(0,2));
      	    int    mese         = Integer.parseInt(S("DA00200500000001").substring(2,4));
      	    String anno         = S("DA00200500000001").substring(4,8);
       	    
		   	   // The sex value is passed untrimmed, unlike the surname and name.
		   	   String sesso = S("DA00200400000001");
		   	    
		   	   // The CF object is built from the code, surname, name and date parts; for
		   	   // "15031980" it gets giorno 15, mese 3 and anno "1980", and a nonzero return code
		   	   // raises 5001.
		   	   CF codfisc= new CF(S(codCamCFPercipiente).trim(),
		   			              S("DA00200200000001").trim(),
		   			              S("DA00200300000001").trim(),
		   			              anno,mese,giorno,sesso);
		   	   int errore = codfisc .getCfCodiceRitorno();
		   	   if (errore!=0)
		   	   DIA(d.getInf().WARNING_CONTROLLI, "5001","DA00200100000001","","","",CFPercipiente);	   
		      	    
		   }
    }
    }
   

    // Blocking on system 1 and a warning otherwise; the later blocks overwrite codErrore, so this
    // level applies only to 7041 and 7042.
    codErrore = d.getInf().currentSystem==1?d.getInf().BLOCCANTE_NO_BP:d.getInf().WARNING_CONTROLLI;
    int ctrRedditoDip=0;
    boolean esisteRedditoDip=false;
    // Counts the DB modules from 1 up to maxModuliDaQuadro("DB") whose row 001 field 001 exists;
    // only whether the count is above zero matters.
    for (int indmod=1;indmod<=doc.dich.maxModuliDaQuadro("DB");indmod++) {
        moduloDB=Util.formNum(8,indmod);
    	if (doc.dich.esisteModulo(moduloDB)) {
    		if (doc.dich.esisteCampo("DB","001","001",moduloDB))
    			++ctrRedditoDip;
    	}
    }
    
    if (ctrRedditoDip>0) esisteRedditoDip=true;
    
    // True when DB001003 is absent and either some DB module has field 001 or DB001004 exists;
    // DA002010 equal to 1 needs this condition to hold, otherwise 7041 is raised.
    boolean condizione1=(! doc.dich.esisteCampo("DB","001","003","00000001")&& (esisteRedditoDip || doc.dich.esisteCampo("DB","001","004","00000001")))?true:false;
    if (!condizione1 && I("DA00201000000001")==1) { 
    	DIA(codErrore, "7041", "DA00201000000001", "", "","",CFPercipiente);
    }
    
    // DA002010 equal to 2 needs DC to be present with DB absent, otherwise 7042 is raised.
    boolean condizione2= (doc.dich.esisteQuadro("DC") &&  ! doc.dich.esisteQuadro("DB"))?true:false;
    if (!condizione2 && I("DA00201000000001")==2) { 
       	DIA(codErrore, "7042", "DA00201000000001", "", "","",CFPercipiente);
    }
    

     
    
    boolean esisteDB = doc.dich.esisteQuadro("DB");
    boolean noZ=! S("DA00200800000001").equals("Z");
    boolean isN=S("AU00100100000001").equals("N");
    
    
    
    // && binds tighter than ||, so this reads (noZ && esisteDB && DB001011 exists) || isN, and
    // AU001001 = "N" alone enables the residence checks.
    if (noZ && esisteDB
    		&& doc.dich.esisteCampo("DB","001","011","00000001")
    		|| isN ) {
    	
    	// A missing 020 or 021 gives warning 5006, always referenced to field DA002020.
    	if (! doc.dich.esisteCampo(quadro,numMod,"020","00000001")
    			||  ! doc.dich.esisteCampo(quadro,numMod,"021","00000001")) {
    		codErrore = d.getInf().WARNING_CONTROLLI;
        	DIA(codErrore, "5006", "DA00202000000001", "", "","",CFPercipiente);
    	}
    	if (! doc.dich.esisteCampo(quadro,numMod,"022","00000001")) {
    		// Assistenza reports 5005 as a warning referenced to field 020, while other systems
    		// block on field 022.
    		if (assistenza) {
    			codErrore = d.getInf().WARNING_CONTROLLI;
	        	DIA(codErrore, "5005", "DA00202000000001", "", "","",CFPercipiente);
    		} else {
    			codErrore = d.getInf().BLOCCANTE_NO_BP;
	        	DIA(codErrore, "5005", "DA00202200000001", "", "","",CFPercipiente);
    		}
    	}
    }
    
    // A catastal code must have exactly four characters and be known to
    // ComuniProvincia.esisteCodCat; either failure gives blocking 5007 carrying the value.
    if (doc.dich.esisteCampo(quadro,numMod,"022","00000001")) {
    	String codCat = S(quadro+numMod+"022"+"00000001").trim();
    	if (codCat.length() != 4) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+numMod+"022"+"00000001", codCat, "","",CFPercipiente);
    	}else if (!ComuniProvincia.esisteCodCat(codCat)) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+numMod+"022"+"00000001", codCat, "","",CFPercipiente);
    	}
    }
    
    if (doc.dich.esisteCampo(quadro,numMod,"025","00000001")) {
    	String codCat = S(quadro+numMod+"025"+"00000001").trim();
    	if (codCat.length() != 4) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+numMod+"025"+"00000001", codCat, "","",CFPercipiente);
    	}else if (!ComuniProvincia.esisteCodCat(codCat)) {
    		DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro+numMod+"025"+"00000001", codCat, "","",CFPercipiente);
    	}
    }
    
    // Any of fields 040, 041 or 042 without 043 raises warning 5009.
    if (doc.dich.esisteAlmenoUnCampo(quadro,numMod,new String[]{"040","041","042"},"00000001") && !doc.dich.esisteCampo(quadro,numMod,"043","00000001")) {
		DIA(d.getInf().WARNING_CONTROLLI, "5009", quadro+numMod+"043"+"00000001", "", "","",CFPercipiente);
	}
    
  }


   /**
    * Checks the three fields DA999003 to DA999005; assistenza gets codes that reference the field,
    * and other systems get a paired code without a field reference.
    */
   private void liquidaAnnullamentoSostituzione(String CFPerc) {

      String   codCam;
      boolean  assistenza = d.getInf().currentSystem == 0;

      codCam = "DA99900300000001";
      if (! doc.dich.esisteCampo(codCam)) {
         if (assistenza) {
	        DIA(d.getInf().BLOCCANTE_NO_BP, "7013",codCam,"","","",CFPerc);
	     } else {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7014","","","","",CFPerc);
	     }
      } else if (! controllaProtocollo(S(codCam))) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7023","","","","",CFPerc);
      }

      codCam = "DA99900400000001";
      if (! doc.dich.esisteCampo(codCam)) {
         if (assistenza) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7015", codCam,"","","",CFPerc);
	     } else {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7016", "","","","",CFPerc);
	     }
      }

      codCam = "DA99900500000001";
      if (! doc.dich.esisteCampo(codCam)) {
         if (assistenza) {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7017", codCam,"","","",CFPerc);
	     } else {
            DIA(d.getInf().BLOCCANTE_NO_BP, "7018", "","","","",CFPerc);
	     }
      } else {
         // Flag B10 alone requires type "A", and flag B11 alone requires "S"; a mismatch is
         // blocking on every system.
         if (S("B10").equals("1") && S("B11").equals("0") && ! S(codCam).equals("A")) {
            if (assistenza) {
               DIA(d.getInf().BLOCCANTE_NO_BP, "7019", codCam,"","","",CFPerc);
            } else {
               DIA(d.getInf().BLOCCANTE_NO_BP, "7020", "","","","",CFPerc);
            }
         }
         if (S("B10").equals("0") && S("B11").equals("1") && ! S(codCam).equals("S")) {
            if (assistenza) {
               DIA(d.getInf().BLOCCANTE_NO_BP, "7021", codCam,"","","",CFPerc);
            } else {
               DIA(d.getInf().BLOCCANTE_NO_BP, "7022", "","","","",CFPerc);
            }
         }
      }

      // Type "A" together with any DB, DC or AU section warns under assistenza and blocks
      // otherwise; on system 1, type "S" requires at least one of those sections (8028).
      if (S("DA99900500000001").equals("A")) {
         if (doc.dich.esisteQuadro("DB") || doc.dich.esisteQuadro("DC") || doc.dich.esisteQuadro("AU")) {
            if (assistenza) {
               DIA(d.getInf().WARNING_CONTROLLI, "7024","","","","",CFPerc);
            } else {
               DIA(d.getInf().BLOCCANTE_NO_BP, "7025","","","","",CFPerc);
            }
         }
      } else if (d.getInf().currentSystem==1 && S("DA99900500000001").equals("S")) {
          if (!doc.dich.esisteQuadro("DB") && !doc.dich.esisteQuadro("DC") && !doc.dich.esisteQuadro("AU")) {
          	DIA(d.getInf().BLOCCANTE_NO_BP, "8028","","","","",CFPerc);
          }
      }
   }



  /**
   * For DA001002, B12 takes priority over B14, and DA003002 is filled from B26 as well.
   */
  public void inserisciSostituto() {
	  inserisciCampo("DA00100100000001", S("B2"));
	  if( doc.esisteCampo("B12")) {
		  inserisciCampo("DA00100200000001", S("B12"));
	  } else {
		  inserisciCampo("DA00100200000001", S("B14"));
	  }
	  inserisciCampo("DA00100300000001", S("B13"));
	  inserisciCampo("DA00100400000001", S("B32"));
	  inserisciCampo("DA00100500000001", S("B33"));
	  inserisciCampo("DA00100600000001", S("B34"));
	  inserisciCampo("DA00100700000001", S("B35"));
	  inserisciCampo("DA00100800000001", S("B16"));
	  inserisciCampo("DA00100900000001", S("B15"));
	  inserisciCampo("DA00101000000001", S("B36"));
	  inserisciCampo("DA00300200000001", S("B26"));
  }




  // protocol layout: YYMMDD (send date), hhmmss (send time), 5-digit progressive number
  private boolean controllaProtocollo(String protocollo) {

      // Valid send dates range from this fixed start to today's date as returned by
      // Util.getDataCorrente.
      String  dataInizio  = "01012015";
      String  datafine    = Util.getDataCorrente();
      boolean protOK      = true; 

      String  data_invio = "";
      String  ora_invio  = "";
      String  min_invio  = "";
      String  sec_invio  = "";
      String  num_invio  = "";      

      // Rejects anything but 17 characters after trimming, as well as the all-zero protocol.
      if (protocollo.trim().length()  != 17 || protocollo.equals("00000000000000000") ) {
         protOK = false;
      } else {
         // Rebuilds the date as DDMMYYYY with century 20: "15031014302500001" gives "10032015",
         // time 14:30:25 and number "00001".
         data_invio = protocollo.substring(4,6)+protocollo.substring(2,4)+"20"+protocollo.substring(0,2);
         ora_invio  = protocollo.substring(6,8);
         min_invio  = protocollo.substring(8,10);
         sec_invio  = protocollo.substring(10,12);
         num_invio  = protocollo.substring(12,17);

         if (!Util.isNumericoAssoluto(data_invio) || data_invio.equals("00000000") || !Util.controlloData(data_invio) ) {
            protOK = false;
         } else if (!Util.isNumericoAssoluto(ora_invio) || Util.valoreDouble(ora_invio)>47) {
            protOK = false;
         } else if (!Util.isNumericoAssoluto(min_invio) || Util.valoreDouble(min_invio)>59) {
            protOK = false;
         } else if (!Util.isNumericoAssoluto(sec_invio) || Util.valoreDouble(sec_invio)>59) {
            protOK = false;
         } else if (!Util.isNumericoAssoluto(num_invio) || Util.valoreDouble(num_invio)==0) {
            protOK = false;
         } else if (!Util.isData1compresatraData2eData3(data_invio, dataInizio, datafine)) {
      		protOK = false;
      	 } 
      }

      return protOK;
   }



   /**
    * Passes the fixed section code "DA" to Quadro along with quadroDaLiquidare.
    */
   public QuadroDA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
      super(d,doc,"DA",quadroDaLiquidare);
   }

}
