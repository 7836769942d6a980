package it.zallavo.entrate.sco.mod730;

import it.zallavo.entrate.sco.generale2011.AliquoteBean;
import it.zallavo.entrate.sco.generale2011.Assistenza;
import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2011.Diagnostici;
import it.zallavo.entrate.sco.generale2011.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori2011.Scelte;
import it.zallavo.entrate.sco.liquidatori2011.ScelteCinque;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;


public class Modello73011 extends ModelloLiquidazione implements Assistenza
{
    /*
     * Attributi
     */
	ContenutoDocumento doc;

    /*
     * Operazioni su Record B
     */
    
    private int controllaTRecB_DomicilioFiscale(int tipoDic) 
	{
		
    	int rc=0;
	    int codice=0;
	    // The spouse copy of record B holds the same fields 66 positions further on. For example,
	    // field 28 becomes 94 when tipoDic is not 1.
	    int scarto = (tipoDic==1) ? 0 : 66; 
		
	    String quadro = tipoDic==1 ? "HD" : "HC";
	    
	    codice = 28+scarto;
	    if (BS(codice).trim().length()==0)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
    	
	    codice = 29+scarto;
	    if (BS(codice).trim().length()==0)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    
	    codice = 30+scarto;
	    String codCat = BS(codice).trim(); 
	    if (codCat.length()==0)	
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	    else {
	        	AliquoteBean aliqBean = getAliquota(codCat);
        		// The rate is stored before it is validated, so -1 (unknown cadastral code) is
        		// written too. The advance rate and exemption threshold are written only for a
        		// valid code.
        		varGlob.scriviImporto("aliquota"+Util.formNum(3,tipoDic) , aliqBean.aliquote);
	    		if (aliqBean.aliquote==-1)
	    		    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
	    		else {
	    		    varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    		    varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
	    		}
        	}
        
	    // If any of fields 32–34 is filled, fields 33 and 34 are also checked. Field 34's advance
	    // rate and threshold then overwrite the values taken from field 30.
	    if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 ||
	        BS(34+scarto).trim().length()!=0) {
	      		// se almeno un campo valorizzato verifico anche tutti gli altri
	      		codice = 33+scarto;
	      		if (BS(codice).trim().length()==0)
	      			rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(codice),"","");
	
	      		// The region is looked up from field 33 even when it is blank, after the 1016
	      		// diagnostic has already been raised.
	      		String regione = ComuniProvincia.getRegDaProv(BS(codice));
	      		codice = 31+scarto;
	      		// Field 31 = 1 requires region "10" or "21"; field 31 = 2 requires region "21".
	      		if (BI(codice)==1 ) {
	      		    if (!regione.equals("10") && !regione.equals("21"))
	      		        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2227",restituisciCodiceCampo(codice),BI(codice),"");
	      		}    
	      		if (BI(codice)==2) {
	      	    	if (!regione.equals("21"))
	      	    	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2706",restituisciCodiceCampo(codice),BI(codice),"");
	      		}
	      		codice = 34+scarto;
	      		codCat = BS(codice).trim();
	      		if (codCat.length()!=0) {
	      			AliquoteBean aliqBean = getAliquota(codCat);
	      			if (aliqBean.aliquote==-1)
			    		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
			    	else {
			    	    varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
	    			    varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
			    	}
			    }	
			}
	
		// When field 37 is valid its rate values are written last, so they take precedence over
		// those from fields 30 and 34.
		codice = 37+scarto;
		codCat = BS(codice).trim();
		if (codCat.length()!=0) {
		    AliquoteBean aliqBean = getAliquota(codCat);
		    if (aliqBean.aliquote==-1)
		        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",restituisciCodiceCampo(codice),codCat,"");
		    else {
		        varGlob.scriviImporto("aliquotaAcconto"+Util.formNum(3,tipoDic),aliqBean.aliquotaAcconto);
    			varGlob.scriviImporto("sogliaEsenzione"+Util.formNum(3,tipoDic),aliqBean.esenzione);
		    }    
		}	

    	// Fields 28–30 are blank-checked a second time, at warning level. A blank field therefore
    	// produces both the 1016 and the 2229 diagnostics.
    	codice = 28+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
        codice = 29+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
        codice = 30+scarto;
        if (BS(codice).trim().length()==0)
        	    rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"2229",restituisciCodiceCampo(codice),"","");
	
	
	    boolean domAl311207 = false;
	    boolean domAl010108 = false;
	
	    if (BS(32+scarto).trim().length()!=0 || BS(33+scarto).trim().length()!=0 ||
	        BS(34+scarto).trim().length()!=0) domAl311207 = true;
	    if (BS(35+scarto).trim().length()!=0 || BS(36+scarto).trim().length()!=0 ||
		        BS(37+scarto).trim().length()!=0) domAl010108 = true;
	
	    // Exactly one of the two domicile blocks (32–34 and 35–37) must be filled. Both filled or
	    // both empty raises 2705.
	    if ( (XOR(domAl311207,domAl010108)) == false )
		    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2705","","","");
		
		
       
                            
	    // Whichever block is present must be complete, so every empty field in it is reported.
	    if (domAl311207) {
	        if (BS(32+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(32+scarto),"","");	        
    	    if (BS(33+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(33+scarto),"","");	        
    	    if (BS(34+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(34+scarto),"","");	        
        
    	}	        
	    if (domAl010108) {
	        if (BS(35+scarto).trim().length()==0)
	            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(35+scarto),"","");        
        	
	        if (BS(36+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(36+scarto),"","");        
        	
	    	if (BS(37+scarto).trim().length()==0)
    	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",restituisciCodiceCampo(37+scarto),"","");        
        }
               

 		return rc;       
           
	  }

    private int controllaTRecB_Residenza(int tipoDic) 
	{
        int rc=0;
	    int codiceNum=0;
		
        
	    String quadro = tipoDic==1 ? "HD" : "HC";
	    int scarto = (tipoDic==1) ? 0 : 66;
	    // controllo della lunghezza massima dei campi testuali
	    String codice = quadro+"001001"+"00000001";
	    int limite=40;
	    int numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    codice = quadro+"005001"+"00000001";
	    limite=20;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

	    codice = quadro+"006001"+"00000001";
	    limite=35;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    codice = quadro+"007001"+"00000001";
	    limite=10;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);

	    codice = quadro+"008001"+"00000001";
	    limite=35;
	    numCaratteri = S(codice).trim().length();
	    if (numCaratteri>limite)
	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1448",codice,numCaratteri,limite);
	    
	    boolean variazioneAnagrafica_PrimaDich = false;
	    // If either field 009 or field 010 is filled, fields 001–004 and 006 become mandatory.
	    // Otherwise they must all be left at their empty value "0" (or 0 for 004), and any that is
	    // set raises 2225.
	    if ( (Util.isNonValorizzato(S(quadro+"009001"+"00000001"))==false) ||
	         (Util.isNonValorizzato(S(quadro+"010001"+"00000001"))==false) )
	        variazioneAnagrafica_PrimaDich = true;
        
        if (variazioneAnagrafica_PrimaDich) 
        {
        	if (S(quadro+"001001"+"00000001").equals("0"))
                rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"001001"+"00000001","","");
            if (S(quadro+"002001"+"00000001").equals("0"))
        	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"002001"+"00000001","","");
            String codCat = S(quadro+"003001"+"00000001").trim(); 
            if (codCat.equals("0"))	
                rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"003001"+"00000001","","");
        	else {
        	    // The unknown-cadastral-code diagnostic reports field 002 even though the value
        	    // checked comes from field 003.
        	    if (!ComuniProvincia.esisteCodCat(codCat))
        	        rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",quadro+"002001"+"00000001",codCat,"");
        		
        	      }
        	
        	if (L(quadro+"004001"+"00000001")==0)
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"004001"+"00000001","","");
        	
        	if (S(quadro+"006001"+"00000001").equals("0"))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016",quadro+"006001"+"00000001","","");

        } else {
        		if (!S(quadro+"001001"+"00000001").equals("0"))
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"001001"+"00000001","","");
                if (!S(quadro+"002001"+"00000001").equals("0"))
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"002001"+"00000001","","");
                String codCat = S(quadro+"003001"+"00000001").trim(); 
                if (codCat.equals("0")==false)	
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"003001"+"00000001","","");
            	
                if (L(quadro+"004001"+"00000001")!=0)
                	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"004001"+"00000001","","");
                
        		if (!S(quadro+"006001"+"00000001").equals("0"))
            		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2225",quadro+"006001"+"00000001","","");
                
        	  }

        // A filled field 009 must be a date from 01012009 to 31122011, in ddMMyyyy form.
        if (L(quadro+"009001"+"00000001")!=0)
		    if (!Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"),"01012009","31122011"))
		      	rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1012",quadro+"009001"+"00000001",S(quadro+"009001"+"00000001"),"");

	    codiceNum = 25+scarto;
        String tel = BS(codiceNum).trim();
        // The phone and mobile numbers are optional, but when present they must be numeric only.
        if (tel.length()!=0) {
        	if (!Util.isNumericoAssoluto(tel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),tel,"");
            }

	    codiceNum = 26+scarto;
        String cel = BS(codiceNum).trim();
        if (cel.length()!=0) {
        	if (!Util.isNumericoAssoluto(cel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011",restituisciCodiceCampo(codiceNum),cel,"");
            }

        return rc;
		}

    private int controllaTRecB_Scelte() 
    {
        int rc=0;
        boolean verificaScelteSostituto = false;
        // The severity of the 2021 and 2117 diagnostics is the confirmation severity by default
        // and becomes 16 when AI(4) is 1. Only when that severity is 8 are the choices still
        // processed after the diagnostic has been raised.
        int rcAppo = codGravConferma;
        if (AI(4)==1) 
            	rcAppo = 16;
        if (BI("Soggetto che ha prestato l'assistenza fiscale")==1 &&
           	(Util.esisteAlmenoUnCampo(recordB,38,46) || Util.esisteAlmenoUnCampo(recordB,104,112) )) {
           	String codice = "XXX12";
           	if (Util.esisteAlmenoUnCampo(recordB,38,46)) codice = "XXB46";
            rc=Diagnostici.DIA(rc,rcAppo,codFiscDichiarante,"2021",codice,"","");
            if (rcAppo==8) verificaScelteSostituto = true;
            }               
        // The choice sections are processed when the assisting subject is not 1, or when a
        // diagnostic of severity 8 allowed processing to continue. The spouse section, starting at
        // field 104, is processed only when the spouse box is 1.
        if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {   
            Sezione sez = new Scelte(doc,38);
            sez.liquida();
            if (BI("Casella coniuge dichiarante")==1) {
    	    	sez= new Scelte(doc,104);
                sez.liquida();
    	    }
    	}            
        // Reset so that the five-per-thousand block depends only on its own diagnostic, not on the
        // earlier one.
        verificaScelteSostituto = false;
        if (BI("Soggetto che ha prestato l'assistenza fiscale")==1 &&
	      	       (Util.esisteAlmenoUnCampo(recordB,47,58) || Util.esisteAlmenoUnCampo(recordB,113,124) )) {
				String codice = "XXX24";
				// The reported field becomes "XXB58" when the declarant's fields 47–53 or 55–58
				// are filled. Field 54 is left out of this test, so if only field 54 is filled the
				// code stays "XXX24".
				if (Util.esisteAlmenoUnCampo(recordB,47,53) || Util.esisteAlmenoUnCampo(recordB,55,58)) 
					codice = "XXB58";
				rc=Diagnostici.DIA(rc,rcAppo,codFiscDichiarante,"2117",codice,"","");
				if (rcAppo==8) verificaScelteSostituto = true;
	   	}    	       
		if (BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {
			Sezione sez = new ScelteCinque(doc,"73011_CinquePerMille_Dic");
		    sez.liquida();

		    if (BI("Casella coniuge dichiarante")==1) {
			    sez= new ScelteCinque(doc,"73011_CinquePerMille_Con",false);
			    sez.liquida();
		    }
		}    

        return rc;
    } 

    private int controllaTRecB_Sostituto() 
    {
        int rc=0;
        
        // The substitute's tax code is mandatory. As a name, there must be either a surname with a
        // given name, or a company name, never both kinds.
        if (Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1014","XXB59","","");

        boolean noCognome = (Util.isNonValorizzato(BS("Cognome del sostituto")));
        boolean noNome = (Util.isNonValorizzato(BS("Nome del sostituto")));
        boolean noDenominazione = (Util.isNonValorizzato(BS("Denominazione del sostituto")));
        
        if (noCognome && noNome && noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2853","XXB","","");

        if (!noCognome && !noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2854","XXB","","");
        
        if (!noNome && !noDenominazione)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"2855","XXB","","");

        // With no company name, a surname without a given name, or the reverse, reports the
        // missing part (XXB61 or XXB60).
        if (noDenominazione) 
        {
          	if (noCognome && !noNome)
          	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB61","","");
          	if (noNome && !noCognome)
          	    rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB60","","");
          	}
        
        // The field key contains a double space, and lookups by name match the text exactly, so
        // the spacing must be kept.
        if (BS("Comune  del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB63","","");

        if (BS("Sigla della provincia del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB64","","");

        if (BS("Indirizzo del sostituto").trim().length()==0)
            rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1016","XXB66","","");

        String tel = BS("Numero di telefono del sostituto").trim();
        if (tel.length()!=0) {
        	if (!Util.isNumericoAssoluto(tel))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011","XXB70",tel,"");
            }

        String fax = BS("Numero di fax del sostituto").trim();
        if (fax.length()!=0) {
        	if (!Util.isNumericoAssoluto(fax))
        		rc=Diagnostici.DIA(rc,16,codFiscDichiarante,"1011","XXB71",fax,"");
            }
        return rc;
      }
    
    
    
    
	/**
	 * Runs over every field number produced from the range and emits a warning (code 1019) in two
	 * cases: the field is set to 1 while its exclusion flag is below 12, or the field is 0 while
	 * its flag is exactly 12. The flag array is indexed directly by field number, so it must be
	 * longer than the highest number in the range. Field numbers below 100 are reported as "XXB"
	 * plus the number, the others as "XXX" plus the number mod 100; for example 104 becomes
	 * "XXX4".
	 */
	private int controlloCodiciEclusione(int rc,int[] flagEsclusione, String range) 
    {
    	int[] valori = Util.generaValoriDaRange(range);
        for (int i=0;i<valori.length;i++) {
            if (BI(valori[i])==1 && flagEsclusione[valori[i]]<12) {
                        rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1019",(valori[i]<100 ? "XXB"+valori[i] : "XXX"+valori[i]%100) ,BS(valori[i]),"0");
                    }
            if (BI(valori[i])==0 && flagEsclusione[valori[i]]==12) {
                rc=Diagnostici.DIA(rc,CODWARNING,codFiscDichiarante,"1019",(valori[i]<100 ? "XXB"+valori[i] : "XXX"+valori[i]%100) ,BS(valori[i]),"1");
            	}
            }
        return rc;
    }
    
}
