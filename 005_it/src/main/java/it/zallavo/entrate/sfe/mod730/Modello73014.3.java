package it.zallavo.entrate.sfe.mod730;

import it.zallavo.entrate.sco.common.v1.Assistenza;
import it.zallavo.entrate.sco.common.v1.BaseTelem;
import it.zallavo.entrate.sco.common.v1.ComuniProvincia;
import it.zallavo.entrate.sco.common.v1.Util;
import it.zallavo.entrate.sco.common.v1.UtilizzaRisorsa;
import it.zallavo.entrate.sco.liquidatori.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori.ModelloLiquidazione;
import it.zallavo.entrate.sco.liquidatori.Sezione;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2014.Inf;
import it.zallavo.entrate.sco.liquidatori2014.Scelte;
import it.zallavo.entrate.sco.liquidatori2014.ScelteCinque;
import it.zallavo.entrate.sco.resources.v1.RecordParser;

public class Modello73014 extends ModelloLiquidazione  implements Assistenza {
		
	private UtilizzaRisorsa tabCatastali = null;
	private int codGrav12 = 12;

	
	ContenutoDocumento doc;

	protected RecordParser recordM;	
	
	
	//Controllo quadro AN
	/*
    tipoDic == 1 usa il quadro HD, altrimenti HC
	*/
	private int controllaTRecB_Residenza(int tipoDic) {
	      
    int rc = 0;
    int codiceNum = 0;
    
    String quadro = (tipoDic  == 1) ? "HD" :"HC";
    // The HC telephone fields sit 71 positions after the HD ones: with tipoDic 2, telephone is
    // field 96 and mobile is field 97, instead of 25 and 26.
    int scarto =  (tipoDic  == 1) ? 0 : 71; 
   
    //Lunghezze massime dei campi 001, 005, 006, 007, 008
	String codice = quadro+"001001"+"00000001";
	int limite = 40;
	// The length is taken after trimming, so trailing blanks do not count toward the limit. Each
	// field reports 1448 with its length and its limit.
	int numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
	    	
	codice = quadro+"005001"+"00000001";
	limite =20;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite)	rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
		    			
	codice = quadro+"006001"+"00000001";
	limite =35;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite)	rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
    			
	codice = quadro+"007001"+"00000001";
	limite = 10;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);
	
	codice = quadro+"008001"+"00000001";
	limite =35;
	numCaratteri = S(codice).trim().length();
	if(numCaratteri > limite) rc = d.DIA(rc, 16, codFiscDichiarante, "1448", codice, numCaratteri, limite);

	boolean variazioneAnagrafica_PrimaDich = false;
	// One personal-data change is enough: a value in either field 009 or field 010 makes the
	// residence fields mandatory.
	if(!Util.isNonValorizzato(S(quadro+"009001"+"00000001")) || !Util.isNonValorizzato(S(quadro+"010001"+"00000001"))  ) variazioneAnagrafica_PrimaDich = true;
	
	//Con variazione (009 o 010 valorizzati) i campi di residenza sono obbligatori, altrimenti devono essere assenti
	if(variazioneAnagrafica_PrimaDich) {
		// A string field that reads "0" counts as not filled in, here and in the branch below.
		if(S(quadro+"001001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"001001"+"00000001", "", "");
		}
		if(S(quadro+"002001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"002001"+"00000001", "", "");
		}     			
		//Comune  Codice Catastale
		String codCat = S(quadro+"003001"+"00000001").trim();
		if(codCat.equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"003001"+"00000001", "", "");
		}
		else{
			boolean e  = ComuniProvincia.esisteCodCat(codCat);
			if(!e) rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro + "002001" + "00000001", codCat, "");    			
			}
		      
		if(L(quadro+"004001"+"00000001") == 0) rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"004001"+"00000001", "", "");			
			
			
			if(S(quadro+"006001"+"00000001").equals("0")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "1016", quadro+"006001"+"00000001", "", "");
			}						
	}
	else	{
		if(!S(quadro+"001001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"001001"+"00000001", "", "");
		}
		if(!S(quadro+"002001"+"00000001").equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"002001"+"00000001", "", "");
		}     			
		//Comune  Codice Catastale
		String codCat = S(quadro+"003001"+"00000001").trim();
		if(!codCat.equals("0")) {
			rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"003001"+"00000001", "", "");
		}
	      
		if(L(quadro+"004001"+"00000001") != 0) rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"004001"+"00000001", "", "");			
			
			
			if(!S(quadro+"006001"+"00000001").equals("0")) {
				rc = d.DIA(rc, 16, codFiscDichiarante, "2225", quadro+"006001"+"00000001", "", "");
			}				
								
	}
		            
	//La data 009, se presente, deve essere compresa tra 01/01/2013 e 31/12/2014
	if(L(quadro+"009001"+"00000001") != 0) {
		// Dates are compared as ddMMyyyy strings, and both bounds are included.
		if(!(Util.isData1compresatraData2eData3(S(quadro+"009001"+"00000001"), "01012013", "31122014"))) 
			rc = d.DIA(rc, 16, codFiscDichiarante, "1012", quadro + "009001" + "00000001", S(quadro+"009001"+"00000001"), "");			 
	}
		    	
	//Telefono
	codiceNum = 25+scarto;
	String tel = BS(codiceNum).trim();
	if(tel.length()!=0 && (!Util.isNumericoAssoluto(tel))) rc = d.DIA(rc,16, codFiscDichiarante, "1011",  restituisciCodiceCampo(codiceNum), tel, "");    
	codiceNum = 26+scarto;
	//Cellulare
	String cel = BS(codiceNum).trim();
	if(cel.length()!=0 && (!Util.isNumericoAssoluto(cel))) rc = d.DIA(rc,16, codFiscDichiarante, "1011",  restituisciCodiceCampo(codiceNum), cel, ""); 
    return rc;
	}
	
	
	//Controllo Scelte
	private int controllaTRecB_Scelte(){
    int rc = 0;
    
    boolean verificaScelteSostituto = false;
    
    // Severity of the choice warnings: the confirmation severity, raised to 16 when
    // getTipoFornitore() is 1.
    int rcAppo = codGravConferma;
    if(getTipoFornitore() == 1)  rcAppo = 16;
    
    //Quadro B: segnalazione 2021 se sono presenti scelte con assistenza fiscale

    if(BI("Soggetto che ha prestato l'assistenza fiscale")==1) {
    	if(Util.esisteAlmenoUnCampo(recordB,38,49) || Util.esisteAlmenoUnCampo(recordB,109,120) || Util.esisteAlmenoUnCampo(recordB,148,151)   ) {
    		String codice = "XXX20";
    		// A label of 100 or more keeps only its last two digits, so "XXX20" points at spouse
    		// field 120. "XXB49" points at declarant field 49 and wins whenever declarant choices
    		// are present.
    		if(Util.esisteAlmenoUnCampo(recordB,38,49) || (Util.esisteAlmenoUnCampo(recordB,148,149))) codice =  "XXB49";			 
			 rc = d.DIA(rc,rcAppo, codFiscDichiarante,"2021",codice,"","");
			 // The choices are still processed under assistance only when the reported severity is
			 // 8.
			 if(rcAppo == 8) verificaScelteSostituto = true;    			 
    		}
    }

    //quadro b presenza scelte
    int numFirme = 0;
    if((BI("Soggetto che ha prestato l'assistenza fiscale")!=1) || verificaScelteSostituto  ) {
    	// The signature count is the sum of boxes 38-47 and 148-149. The spouse count below uses
    	// 109-118 and 150-151.
    	numFirme =BI(38)+BI(39)+BI(40)+BI(41)+BI(42)+BI(43)+BI(44)+BI(45)+BI(46)+BI(47)+BI(148)+BI(149); 
    	
    	Sezione sez = new Scelte(d,doc,38,48,49,numFirme);
        sez.liquida();    
        
        //Coniuge
        if(BI("Casella coniuge dichiarante")==1) {
        	numFirme = BI(109)+BI(110)+BI(111)+BI(112)+BI(113)+BI(114)+BI(115)+BI(116)+BI(117)+BI(118)+BI(150)+BI(151);
        	sez = new Scelte(d,doc,109,119,120,numFirme); 
        	sez.liquida();
        }
    	
    }          


    //Quadro B: segnalazione 2117 se sono presenti i campi 50-62 o 121-133 con assistenza fiscale
    verificaScelteSostituto = false;
    if(BI("Soggetto che ha prestato l'assistenza fiscale")==1) {
    	if(Util.esisteAlmenoUnCampo(recordB,50,62) || Util.esisteAlmenoUnCampo(recordB,121,133) ) {
    		String codice = "XXX33";
    		if(Util.esisteAlmenoUnCampo(recordB,50,62) ) codice =  "XXB62";			 
    		rc = d.DIA(rc,rcAppo, codFiscDichiarante,"2117",codice,"","");
    		if(rcAppo == 8) verificaScelteSostituto = true;
    	}
    }    
        //quadro b presenza scelte 5xmille
        if(BI("Soggetto che ha prestato l'assistenza fiscale")!=1 || verificaScelteSostituto) {
        	Sezione sez = new ScelteCinque(d,doc,"73014_CinquePerMille_Dic");
        	sez.liquida();
        	//Coniuge
            if(BI("Casella coniuge dichiarante")==1) {            	
            	sez = new ScelteCinque(d,doc,"73014_CinquePerMille_Con");
            	sez.liquida();            	
            }        	
        }		 
    
    return rc;
	}
	
	//Controllo sostituto d'imposta
	private int controllaTRecB_Sostituto(){
    int rc = 0;
    
    // The substitute data is checked unless field 147 is set and field 146 is "A".
    if(BI(147)==0 || (!BS(146).equals("A"))){
	    //Codice fiscale
	    if(Util.isNonValorizzato(BS("Codice fiscale del sostituto"))) {
	    	 rc = d.DIA(rc,16, codFiscDichiarante,"1014","XXB63","","");
	    }
	    else {
	    	boolean e = Util.controlloCF(BS("Codice fiscale del sostituto"));
	    	if(!e) rc = d.DIA(rc,16, codFiscDichiarante,"1013","XXB63","","");	    		    		    
	    }
	    // Cognome Nome 
	    boolean noCognome = Util.isNonValorizzato(BS("Cognome del sostituto"));
	    boolean noNome = Util.isNonValorizzato(BS("Nome del sostituto"));
	    boolean noDenominazione = Util.isNonValorizzato(BS("Denominazione del sostituto"));
	    // Exactly one of the two name forms is accepted: surname and name together, or a
	    // denomination. Mixing them, or leaving all three empty, is reported.
	    if(noCognome && noNome && noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2861","XXB","","");
	    if(!noCognome && !noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2854","XXB","","");
	    if(!noNome && !noDenominazione) rc = d.DIA(rc,16, codFiscDichiarante,"2855","XXB","","");
	    if(noDenominazione) {	            	
	        if(noCognome && !noNome) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB65","","");	            	
	        if(noNome && !noCognome) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB64","","");
	    }
	    // comune
	    if(BS("Comune  del sostituto").trim().length() == 0 ) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB67","","");
	    // Provincia
	    if((BS("Sigla della provincia del sostituto").trim().length() == 0 )) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB68","","");
	    // Indirizzo
	    if((BS("Indirizzo del sostituto").trim().length() == 0 )) rc = d.DIA(rc,16, codFiscDichiarante,"1016","XXB71","","");
	    // CAP
	    String cap = BS("Cap  del sostituto").trim(); 
	    // A CAP read as "0" counts as missing and is blocking (16). A non-numeric CAP only gets
	    // the confirmation severity.
	    if(cap.equals("0")) rc = d.DIA(rc,16, codFiscDichiarante,"1011","XXB73",cap,"");
	    if(cap.length()!=0 && (!Util.isNumericoAssoluto(cap)))  rc = d.DIA(rc,codGravConferma, codFiscDichiarante,"1011","XXB73",cap,"");
    }
    return rc;
	}

	private int controlloCodiciEclusione(int rc, int[] flagEsclusione, String range){
		
		int[] valori = Util.generaValoriDaRange(range);
		
		for(int i=0;i<valori.length;i++) {
			//Warning se la casella e' barrata ma il flag di esclusione e' inferiore a 12
			if(BI(valori[i]) ==  1 && flagEsclusione[valori[i]] < 12) rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1019",valori[i]<100 ? "XXB"+valori[i] :   "XXX"+(valori[i]%100),BS(valori[i]),"0");				
			//Warning se la casella non e' barrata ma il flag di esclusione e' 12
			if(BI(valori[i]) ==  0 && flagEsclusione[valori[i]] == 12) rc = d.DIA(rc,CODWARNING,codFiscDichiarante,"1019",valori[i]<100 ? "XXB"+valori[i] :    "XXX"+(valori[i]%100),BS(valori[i]),"1");
		}
		return rc;
	}
	
	
	private  boolean verificaCondizionePerDetrazioneAltriRedditi(int i,boolean isSaldo){
		boolean detrAltriRedditi = false;
		
		String quadroC = (i == 1) ?  "CD" : "CC";
		String quadroD = (i == 1) ?  "DD" : "DC";
		
		int numMaxMod = dich.maxModuliDaQuadro(quadroC);
		//Loop dei moduli
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = mod(indmod);
			for(int j = 6; j <= 8; j++) {
				String riga = Util.formNum(3,j);
				// A row qualifies when column 002 has an amount and column 001 (the code) is zero,
				// in rows 006 to 008 of each module.
				if((L(quadroC+riga+"002"+modulo) > 0) && (L(quadroC+riga+"001"+modulo) == 0)) detrAltriRedditi = true;	
			}
		}
		
		numMaxMod = dich.maxModuliDaQuadro(quadroD);
		//Loop dei moduli
		for(int indmod = 1; indmod <= numMaxMod; indmod++) {
			// This is the 8-digit module suffix, e.g. module 3 gives "00000003".
			String modulo = Util.formNum(8,indmod);
			if(isSaldo) {
				// && binds tighter than ||, so a nonzero column 003 always qualifies; the code-4
				// exclusion in column 001 only limits column 005, and only when isSaldo is true.
				if( (L(quadroD+"003002"+modulo)>0 ) || (L(quadroD+"005002"+modulo)>0) && (I(quadroD+"005001"+modulo) !=4)  ) detrAltriRedditi = true;					
			}
			else {
				if( (L(quadroD+"003002"+modulo)>0 ) || (L(quadroD+"005002"+modulo)>0) ) detrAltriRedditi = true;
			}
		}
		
		return detrAltriRedditi;
	}
	
	//Verifica se il codice fiscale e' tra quelli esclusi
	private boolean isCFEscluso(String cf){
		
		String[] cf_esclusi = {"97210890584",
				"06363391001",
				"97181460581",
				"80198830582",
				"95031190630",
				"80427570587",
				"80202870582",
				"80218670588",
				"80207790587",
				"00472690585",
				"92000450582",
				"80020250488",
				"80211730587",
				"80213330584",
				"97047140583",
				"80415740580",
				"97420690584",
				"80185250588",
				"80425650589",
				"80184430587",
				"80242250589",
				"97099470581",
				"80230390587",
				"97532760580",
				"80237250586",
				"80188210589",
				"80188230587",
				"80185110584",
				"91009730598",
				"97474140585"};
				
		for(int i=0; i < cf_esclusi.length; i++) {
			// The match is exact, so the code is neither trimmed nor changed in case.
			if(cf_esclusi[i].equals(cf)) return true;
		}
		
		return false;
		
	}
	
	//Verifica se almeno uno dei campi indicati del quadro FM e' valorizzato
	private boolean esistonoCampiOrdinari(){
		
		int[] campiNumerici = {70,71,72,73,74,75,76,77,78,79,80,81,82,83,84,85,87,89,92,94,95,96,97,98,99,100,101,102,103,104,106,108,109,110,111,112,113,114,115,116,117,118,119,120,121,122,123,124,125,126,127,128,129};
		int[] campiAlfaNumerici = {86,88,91,93,105,107};
		
		String col = "";  
			
		//numerici
		for(int i=0;i<campiNumerici.length;i++) {
			col = Util.formNum(3, campiNumerici[i]);
			// Any failure while reading a numeric field counts as the field being filled in.
			try {
				if(L("FM001"+col+"00000001") != 0)  return true;
			}
			catch (Exception e) {
				return true;
			}
		}
		
		//alfanumerici
		for(int i=0;i<campiAlfaNumerici.length;i++) {
			col = Util.formNum(3, campiAlfaNumerici[i]);
			if(!S("FM001"+col+"00000001").equals("0") ) return true;
		}
		
		return false;
	}
	
	
	public RecordParser getRecordM() {
		return recordM;
	}
	
	public String getVersione(){
		return "1.0.3";
	}
	
	//costanti liquidazione
	private void impostaCostanti(boolean assistenza){
	    d.getInf().ANNO_PRESENTAZIONE = 2014;
	    // This gives 2013 as the income year.
	    d.getInf().ANNO_RIFERIMENTO = d.getInf().ANNO_PRESENTAZIONE - 1;
	    d.getInf().ASSISTENZA = assistenza;
	    //ripongo i codici di risposta a 0
	    d.azzeraRC();
	    //gravita' conferma
	    if(d.getInf().ASSISTENZA){
	       d.getInf().CONFERMA = 16;
	    }
	    else if(BI("Flag conferma") == 1){
	       d.getInf().CONFERMA = 8;
	    }
	    else{
	       d.getInf().CONFERMA = 14;
	    }
	 }
	 
	 protected AliquoteBean getAddizionaleBean(String codcat) {
		 // The table is loaded on first use and then reused. Its description is split on '*' into
		 // the rate fields.
		 if(tabCatastali == null) tabCatastali = new UtilizzaRisorsa("addizionali_comunali_14");
		 AliquoteBean bean = new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
		 return bean;
		 	 
	 }
	 	
	 	private boolean inserisciCampo(String codice,float valore){		
			// When currentSystem is 0, any field is written, rounded to a whole number. Otherwise
			// only codes starting with R, X, S, Y or Z are written. The result is false when
			// nothing was written.
			if(BaseTelem.currentSystem == 0) {
				valore = Math.round(valore);
				dich.scriviValoreCampo(codice,valore);
				return true;				
			}

			// An empty codice throws here.
			if(codice.substring(0,1).equals("R") || codice.substring(0,1).equals("X") || codice.substring(0,1).equals("S")  || codice.substring(0,1).equals("Y")  || codice.substring(0,1).equals("Z"))  {
				valore = Math.round(valore);
				dich.scriviValoreCampo(codice,valore);
				return true;
			}
			
			return false;
	 	}
	 		 		 	
	 	private boolean inserisciCampo(String codice,String valore){
	 		
			// Under assistance any field is written. Otherwise the same prefix rule as the numeric
			// overload applies.
			if(d.getInf().ASSISTENZA){
				dich.scriviValoreCampo(codice, valore.trim());
				return true;
			}
			if(codice.substring(0,1).equals("R") || codice.substring(0,1).equals("X") || codice.substring(0,1).equals("S")  || codice.substring(0,1).equals("Y")  || codice.substring(0,1).equals("Z"))  {
				dich.scriviValoreCampo(codice, valore.trim());
				return true;
			}
			
			return false;
	 	}
	    
	 	//Il codice sede e' di 3 cifre
		private boolean isCodiceSedeSostituto(String valore){
			
			// Returns true only when the trimmed length is 3 and the first three characters are
			// digits.
			if(valore.trim().length() != 3) return false;
			
			for (int i=0; i < 3; i++) {
				if(!Character.isDigit(valore.charAt(i))) return false;
			}
			
			return true;
		}
		
		public void liquidaAssistenza(String quadro, String modulo){
			
			// Under assistance every check severity is raised to 16 before any check runs.
			codGravConferma = 16; //gravita' conferma per i controlli del servizio assistenza
			codGrav12 = 16;
			codGravDatiIncoerenti = 16;
			
			codFiscDichiarante = BS("Codice fiscale del soggetto dichiarante").trim();
			 
		    // The new Inf must exist before impostaCostanti, which writes its constants through
		    // d.getInf().
		    d.newIstance((Inf)new Inf());  //viene costruito al volo uno strato istanza
		     
		    impostaCostanti(true);
		 
		    initDati();
		     
		    	if(quadro.equals("AN"))		controllaTRecB();
		    	else if(quadro.equals("PD")){
					liquidaFamiliari("PD");
					liquidaFamiliariBis();
				}
		    	else if(quadro.equals("PC")){
		    		liquidaFamiliari("PC");
		    		liquidaFamiliariBis();
			    }
		    	else if(quadro.equals("AD"))	liquidaA("AD");
		    	else if(quadro.equals("AC"))	liquidaA("AC");
		    	else if(quadro.equals("BD"))	liquidaB("BD");
		    	else if(quadro.equals("BC"))	liquidaB("BC");
		    	else if(quadro.equals("CD"))	liquidaC("CD");
		    	else if(quadro.equals("CC"))	liquidaC("CC");
		    	else if(quadro.equals("DD"))	liquidaD("DD");
		    	else if(quadro.equals("DC"))	liquidaD("DC");
		    	else if(quadro.equals("ED"))	liquidaE("ED");
		    	else if(quadro.equals("EC"))	liquidaE("EC");
		    	else if(quadro.equals("FD"))	liquidaF("FD");
		    	else if(quadro.equals("FC"))	liquidaF("FC");
		    	else if(quadro.equals("GD"))	liquidaG("GD");
		    	else if(quadro.equals("GC"))	liquidaG("GC");
		    	else if(quadro.equals("ID"))	liquidaI("ID");
		    	else if(quadro.equals("IC"))	liquidaI("IC");
		    
		    	
			// PL and PR are cleared before they are recomputed, so values from an earlier run
			// cannot remain. The messages are added last.
			if(quadro.equals("PL") ){
				dich.eliminaQuadro("PL");
			    dich.eliminaQuadro("PR");
			    liquidaPL();
			    liquidaPLEsclusione();
			    addMessaggi();
	    	}
			
  		  	if(quadro.equals("TT")   ) liquidaTT();
  		  		  
		  }
		  
		//Controllo del quadro TT: segnala 2300 se il campo TT001001 non e' valorizzato
		private void liquidaTT(){
			// An unfilled field reads "0", which triggers 2300 with blocking severity 16.
			if(dich.prendiValoreCampo("TT00100100000001").equals("0")) {
				d.DIA(0,16,codFiscDichiarante,"2300","","","");
			}
		}
	 
}
