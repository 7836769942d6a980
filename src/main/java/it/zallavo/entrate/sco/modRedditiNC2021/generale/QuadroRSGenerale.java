/*
 * Performs the liquidation and consistency checks for the RS section ("quadro") of a declaration
 * document. liquidaComponente rebuilds RS010 and RS011 from the RF, RG, RH, RC and RD sections,
 * derives RS047 for each module, and then runs section objects over fixed row numbers.
 * liquidaCalcolati checks the ZFU rows. postliquida runs the checks that read RN, PN and RQ
 * values, and then the state-aid section. Every check sets the inherited codiceCampo and calcolato
 * before calling a controlla* helper, so these two fields are overwritten from one check to the
 * next. Field codes are an eight-character field id followed by an eight-digit module number.
 */
package it.zallavo.entrate.sco.modRedditiNC2021.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRNC.RedditiCampioneRNC21;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2021.RS.AiutiDiStato;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneCFC;
import it.zallavo.entrate.sco.modRedditi2020.RS.SezioneMinusvalenzeEDifferenzeNegative;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCanoneRAI;
import it.zallavo.entrate.sco.modRedditi2020.SezioneCreditoAbruzzo;
import it.zallavo.entrate.sco.modRedditi2020.SezioneOperativita;
import it.zallavo.entrate.sco.modRedditi2021.SezioneSpeseEdificiZoneSismiche;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.sco.modRedditiNC2020.SezioneDatiDiBilancio;
import it.zallavo.entrate.sco.modRedditiNC2020.SezionePerditeSncSas;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRSGenerale extends LiquidazioneGenerale {

    
    /**
     * Passes the fixed section code RS to the base class together with the requested section.
     * usaWarning is passed as the first argument of many checks below, and it also gates
     * warningEccStartupDaRiportare.
     */
    public QuadroRSGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {   
        super(d, doc, "RS", quadroDaLiquidare);
        this.usaWarning = usaWarning;
    }

    
	int rcAppo;
	
    /**
     * Works through RS010 and RS011, then RS047 for each module, then the section objects, then
     * the ACE checks and finally the cross-border check. Fields read through mod1 belong to module
     * 1 only.
     */
    @Override
    protected void liquidaComponente() { // definisce i campi e le regole di calcolo
    	String nMod= "";
    	String mod1 = "00000001";
    	String codice="";
    	long comodo=0L;
    	double calcolato, SEMPL, ORD;
    	double PRF, UTILIZZI;
    	double PRF2, SEMPL2, ORD2, UTILIZZI2;
    	calcolato = 0.0;
    	isSoggettoOperativo(); // determina se il soggetto è operativo
    	// PRF starts as RF060 plus abs(seNegativo(RF063)). When isSoggettoOperativo reports a
    	// non-operative subject, PRF becomes 0 if RS057 is positive. It becomes the rounded
    	// smaller absolute value of RF063 and RS057 if both are negative. An operative subject
    	// keeps the starting value.
    	codiceCampo = "RS010001" + mod1;
    	//RS010
    	PRF = abs(seNegativo(D("RF063001" + mod1))) + // sulla base di RS057 e RF063 determina come tali campi concorrono
    	D("RF060001" + mod1); // alla fomazione di RS010
    			if (!isSoggettoOperativo() && D("RS057001" + mod1)> 0)
    			{
    				PRF=0;
    			}
    			else if (!isSoggettoOperativo() && D("RS057001" + mod1)< 0 && D("RF063001" + mod1)<0)
    			{//si prende il minimo tra [RF063:abs],[RS057:abs] e lo si assegna a PRF
    				// Example: RS057 -300 and RF063 -500 give min(500, 300) = 300 as PRF.
    				calcolato = round(sePositivo(min(abs(D("RF063001" + mod1)), abs(D("RS057001" + mod1))) ));
    				PRF= calcolato;
    			}
    	// SEMPL adds RS184 columns 7 and 9, RH009001, abs(seNegativo(RG031001)) and RG028001. ORD
    	// adds RS184 columns 6 and 8, RH009002, PRF and abs(seNegativo(RC008001)).
    	SEMPL =  D("RS184007" + mod1) + D("RS184009" + mod1) +
    			D("RH009001" + mod1) + abs(seNegativo(D("RG031001" + mod1))) + D("RG028001" + mod1);    
    	ORD = D("RS184006" + mod1) + D("RS184008" + mod1) +
    			D("RH009002" + mod1) + PRF + abs(seNegativo(D("RC008001" + mod1)));
    	//vengono sommati e valorizzati alcuni campi utili per il calcolo di altri RS
    	UTILIZZI = D("RH010001" + mod1) + (D("RG032004" + mod1)-D("RG032003" + mod1)
    			-D("RG032002" + mod1)-D("RG032001" + mod1)) +
    			(D("RC009004" + mod1)-D("RC009003" + mod1)
    			-D("RC009002" + mod1)-D("RC009001" + mod1)) +
    			(D("RF064004" + mod1)-D("RF064003" + mod1)
    			-D("RF064002" + mod1)-D("RF064001" + mod1)) +
    			(D("RD015004" + mod1)-D("RD015003" + mod1)
    			-D("RD015002" + mod1)-D("RD015001" + mod1));

    		
    		// RS010001 may not exceed SEMPL + ORD - UTILIZZI. UTILIZZI is RH010001 plus, for each
    		// of RG032, RC009, RF064 and RD015, column 4 minus columns 3, 2 and 1. Example: RG032
    		// columns 1 to 4 of 100, 50, 20 and 400 add 230. A breach raises 6521 with CONFERMA
    		// severity.
    		calcolato = round(sePositivo(SEMPL+ORD -UTILIZZI));
    		//010 di RS
    		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "6521", d.getInf().CONFERMA);
    	codiceCampo = "RS010002" + mod1;
    	// The bound for RS010002 is RS010001 as read from the document, not the total above. The
    	// check raises 6522 as BLOCCANTE_NO_BP and passes false instead of usaWarning.
    	calcolato = round(sePositivo(D("RS010001" + mod1)));
    		//010 di RS
    		controllaMaggioreUguale(false, codiceCampo, "NP", calcolato, "6522", d.getInf().BLOCCANTE_NO_BP);
    	// PRF2, SEMPL2, ORD2 and UTILIZZI2 apply the same formulas to the same fields, so they
    	// equal PRF, SEMPL, ORD and UTILIZZI.
    	codiceCampo = "RS011001" + mod1;
    	//011 di RS
    	PRF2 = abs(seNegativo(D("RF063001" + mod1))) + // si calcola nuovamente prf2
    	D("RF060001" + mod1);
    				if (!isSoggettoOperativo() && D("RS057001" + mod1)> 0)
    				{
    					PRF2=0;
    				}
    				else if (!isSoggettoOperativo() && D("RS057001" + mod1)< 0 && D("RF063001" + mod1)<0)
    				{
    	    			calcolato = round(sePositivo(min(abs(D("RF063001" + mod1)), abs(D("RS057001" + mod1))) ));
    	    			PRF2= calcolato;
    				}
    	SEMPL2 =  D("RS184007" + mod1) + D("RS184009" + mod1) +
    			D("RH009001" + mod1) + abs(seNegativo(D("RG031001" + mod1))) + D("RG028001" + mod1);    
    	ORD2 = D("RS184006" + mod1) + D("RS184008" + mod1) +
    			D("RH009002" + mod1) + PRF2 + abs(seNegativo(D("RC008001" + mod1)));
    	UTILIZZI2 = D("RH010001" + mod1) + (D("RG032004" + mod1)-D("RG032003" + mod1)
    			-D("RG032002" + mod1)-D("RG032001" + mod1)) +
    			(D("RC009004" + mod1)-D("RC009003" + mod1)
    			-D("RC009002" + mod1)-D("RC009001" + mod1)) +
    			(D("RF064004" + mod1)-D("RF064003" + mod1)
    			-D("RF064002" + mod1)-D("RF064001" + mod1)) +
    			(D("RD015004" + mod1)-D("RD015003" + mod1)
    			-D("RD015002" + mod1)-D("RD015001" + mod1));
    		
    		
    		// RS011001 must equal the rebuilt total minus what RS010001 already declares. Example:
    		// a total of 1000 with RS010001 at 600 leaves 400. A mismatch raises 6523.
    		calcolato = round(sePositivo(SEMPL2+ORD2 -UTILIZZI2- D("RS010001" + mod1)));
    		controllaUguaglianza(usaWarning, codiceCampo, "NP", calcolato, "6523", d.getInf().CONFERMA);
    		
    		//RS047 = RS044 - RS045 - RS046
    	    		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) // a seconda del numero di modelli presenti nel documento vengono liquidati campi associati 
    	    		{
    	                // Modules run from 1 to getNumMaxMod, so the body never runs when that
    	                // count is zero.
    	                nMod = Util.formNum(8, indmod);   
    	                
    	                codice = "RS045001" + nMod;
    	                // The RS045 and RS046 checks against RS044 are independent, so both can
    	                // raise 1027 for the same module. Each report carries the offending value
    	                // and RS044.
    	                if (L(codice) > L("RS044001"+nMod) )
    	                  {      	                	  DIA(((InfRedditi)d.getInf()).CONFERMA, "1027",    codice, S(codice), S("RS044001"+nMod));
    	                  }
    	                codice = "RS046001" + nMod;
    	                if (L(codice) > L("RS044001"+nMod) )
    	                  {      	                	  DIA(((InfRedditi)d.getInf()).CONFERMA, "1027",    codice, S(codice), S("RS044001"+nMod));
    	                  }
    	                codice = "RS047001" + nMod;
    	                // Example: RS044 1000, RS045 300 and RS046 200 pass 500 to sePositivo.
    	                comodo = sePositivo(L("RS044001"+nMod)-L("RS045001"+nMod)-L("RS046001"+nMod));
    	                inserisciCampo(codice, comodo, d.getInf().CONFERMA);
    	                // After insertion, the stored RS047 is read back and compared with comodo.
    	                // 1018 is raised with both values when they differ.
    	                if (L(codice) != comodo)
    	                  {      	                	  DIA(((InfRedditi)d.getInf()).CONFERMA, "1018",    codice, S(codice), comodo);
    	                  }
    	               }
    	    		boolean obbligo_operativita=false;
    	    		Sezione sez;
    	    		// Operativity data are mandatory only when section RF or RG exists and B65 is
    	    		// between 30 and 43 inclusive. For example, B65 = 44 leaves
    	    		// obbligo_operativita false.
    	    		if ((this.doc.esisteQuadro("RF")||this.doc.esisteQuadro("RG"))&&(I("B65")>29 && I("B65")<44))
    	    			obbligo_operativita = true;	
    	    		// The first argument is true only when B72 equals 1. The last argument is
    	    		// fixed to false.
    	    		sez = new SezioneOperativita(L("B72")  == 1, d, doc, quadro, 48,obbligo_operativita,false);
    	    		sez.liquida();					
    	    		
    	    		// Each Sezione is built and liquidated at once, in the order shown, and sez is
    	    		// reused for the next one. SezioneCFC receives the module count together with
    	    		// its two numeric arguments.
    	    		sez = new SezioneCFC(d, doc, getNumMaxMod() , 58, 59);
    	    		sez.liquida();

    		
    		
    	    		String quadroRiga = "RS060";
    	    		
    	    		// For every module, each of the four RS060 columns is checked as mandatory
    	    		// only when the RS060 row holds some data in that module. An empty row
    	    		// therefore passes.
    	    		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
    	    			nMod = Util.formNum(8, indmod);
    	    			
    	    			
    	    			codice = "RS060001" ;
    	                if(this.isPresenteDatoNelRigo(quadroRiga, nMod))
    	                	controllaCampoObbligatorio(codice+nMod);
    	                
    	                
    	    			codice = "RS060002" ;
    	                if(this.isPresenteDatoNelRigo(quadroRiga, nMod))
    	                	controllaCampoObbligatorio(codice+nMod);
    	                
    	    			codice = "RS060003" ;
    	                if(this.isPresenteDatoNelRigo(quadroRiga, nMod))
    	                	controllaCampoObbligatorio(codice+nMod);
    	                
    	    			codice = "RS060004" ;
    	                if(this.isPresenteDatoNelRigo(quadroRiga, nMod))
    	                	controllaCampoObbligatorio(codice+nMod);
    	                
    	    		}
    	    		
    	    		// The Abruzzo credit and SNC/SAS loss sections both receive the section code
    	    		// from getQuadro and the module count.
    	    		SezioneCreditoAbruzzo sca = new SezioneCreditoAbruzzo(d, doc, getQuadro(), getNumMaxMod(), 67); 
    	    		sca.liquida();
    	    		
    	    		SezionePerditeSncSas spss = new SezionePerditeSncSas(d, doc, getQuadro(), getNumMaxMod(), 70);
    	    		spss.liquida();
    	    		
    	    		// SezioneCanoneRAI also receives the B69 code and usaWarning, so its checks
    	    		// follow the same warning flag as this class.
    	    		sez = new SezioneCanoneRAI(d, doc, getNumMaxMod() , 81, 82,"B69",usaWarning);
    	    		sez.liquida();
    	    		
    	    		// RS084004 is derived and inserted here.
    	    		// controlloEccedenzaRiportabileDeduzioneAce in postliquida subtracts from that
    	    		// field.
    	    		controlloDeduzioneAce();
    	    		
    	    		Sezione sez1 = new SezioneDatiDiBilancio(d, doc, "RS");
    	    		sez1.liquida();
    	    		
    	    		sez1 = new SezioneMinusvalenzeEDifferenzeNegative(d, doc, quadro, 142);
    	    		sez1.liquida();
    	    		
    	    		new SezioneSpeseEdificiZoneSismiche(d, doc, quadro, getNumMaxMod() , 150).liquida();
    	    		
    	    		
    	    		// The RS490001 field of module 1 is built from the quadro field.
    	    		// controllaMeccanismoFrontaliero runs only when the document contains that
    	    		// field.
    	    		codice = quadro +"490" + "001" + mod1;
    				if(doc.esisteCampo(codice))
    				{
    	    			controllaMeccanismoFrontaliero(codice);
    				}
    	    		
    }

        
    /**
     * Acts only when usaWarning is set. If any of the twelve listed module-1 fields from RS164,
     * RS165, RS167, RS171, RS172 and RS290 is non-zero, it emits informational diagnostic 5346 and
     * then calls d.azzeraRC().
     */
    private void warningEccStartupDaRiportare() {
    	if (usaWarning)	
    	{
        	if (
    				L("RS"+"164"+"001"+"00000001")!=0
    				||L("RS"+"165"+"002"+"00000001")!=0
    				||L("RS"+"165"+"003"+"00000001")!=0
    				||L("RS"+"165"+"004"+"00000001")!=0
    				||L("RS"+"167"+"001"+"00000001")!=0
    				||L("RS"+"167"+"002"+"00000001")!=0
    				||L("RS"+"167"+"003"+"00000001")!=0
    				||L("RS"+"171"+"002"+"00000001")!=0
    				||L("RS"+"172"+"002"+"00000001")!=0
    				||L("RS"+"172"+"003"+"00000001")!=0
    				||L("RS"+"172"+"004"+"00000001")!=0
    				||L("RS"+"290"+"001"+"00000001")!=0	
    			)
        	{
    			DIA(false, d.getInf().INFO, "5346", "","","");
    			d.azzeraRC();
        	} 		
    	}
    }
	/**
	 * Runs the checks that read RN, PN and RQ values, then the ZFU row and total checks and the
	 * bonus credit checks. It ends with the state-aid section, whose two amounts are derived here.
	 */
	@Override
	public void postliquida() {
		// The startup warning runs only when the ASSISTENZA flag is set. The cast requires
		// d.getInf() to be an InfRedditi.
		if(((InfRedditi) d.getInf()).ASSISTENZA){
			warningEccStartupDaRiportare();
		}
		

		// RS084005 is handled before RS084006 because the RS084006 formula subtracts RS084005.
		controlloDeduzioneAceTrasformataIrap();
		controlloEccedenzaRiportabileDeduzioneAce();
		// The startup excess and startup deduction residuals follow the same column-by-column
		// pattern as the RS291 residuals.
		controlloEccedenzaStartupDaRiportareSuccDic(); 
		controlloDetrazioneStartupDaRiportareSuccDic();
		
		//Controlli ZFU sui righi da RS180 a RS183
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			// rigaI and riga are inherited fields. riga is set from rigaI before both calls
			// because both ZFU checks build their field codes from it, covering rows 180 to 183 of
			// every module.
			for (rigaI = 180; rigaI <= 183; rigaI++) { 
				riga = getRiga(rigaI);
				
				controlloAmmontareAgevolazioneZFU(mod);
				controlloDifferenzaZFU(mod);
			}
		}
		
		// The RS184 totals are checked once, after all per-row checks, for module 1 only.
		controlloTotaleRedditoEsenteFruitoZFU();
		controlloTotaelAgevolazioneZFU();
		
		controlloCreditoAnnoPrecArtBonus();
		controlloCreditoResiduoArtBonus();		
		controlloCreditoResiduoSchoolBonus();
		controlloCreditoPresenteDicSportBonus();
		controlloCreditoResiduoSportBonus();
		controlloCreditoUtilizzatoBonusBonificaAmbientale();
		controlloDeduzioneErogazioniLiberaliTerzoSettore();
		controlloDeduzioneResiduaErogazioniLibTerzoSett();
		
		// ABBATTIMENTO_CI comes from getSommaTotAbbattimentoCI over row 410 for the
		// RedditiCampioneRNC21 values, and it reduces RCI2.
		double ABBATTIMENTO_CI = getSommaTotAbbattimentoCI("RS", 410, RedditiCampioneRNC21.values());
		// This QuadroRNGenerale for RN is built only to obtain DETR_CI and DETR_ZES.
		QuadroRNGenerale quadroRNGenerale = new QuadroRNGenerale(d, doc, "RN", true);
		double DETR_CI = quadroRNGenerale.getDETR_CI(ABBATTIMENTO_CI);
		double RCI2 = D("RS41100100000001") + D("RS41100200000001") - ABBATTIMENTO_CI; 
		// DETR_CI2 keeps the share RCI2 / (RCI2 + RS411003) of DETR_CI. For example, RCI2 300 and
		// RS411003 100 keep 75 percent. When both are zero the double division gives NaN, which
		// Math.round turns into 0.
		double DETR_CI2 = (RCI2 / (RCI2 + D("RS41100300000001")) ) * DETR_CI;
		double DETR_ZES = quadroRNGenerale.getDETR_ZES();
		// DETR_ZES2 splits DETR_ZES in the same way, using RS491001 over RS491001 + RS491002.
		double DETR_ZES2 = ( D("RS49100100000001") / ( D("RS49100100000001") + D("RS49100200000001") )) * DETR_ZES;
		
		
		int rcAiuti = d.getInf().BLOCCANTE_NO_BP;
		
		 
		// AiutiDiStato receives 401, the blocking severity, and both shares rounded to long.
		Sezione sez =  new AiutiDiStato(d, doc, 401, rcAiuti, Math.round(DETR_CI2), Math.round(DETR_ZES2));
		sez.liquida();		
		
	}


	/**
	 * RS084006 is RS084004 minus RN013005, PN001005, PN010001 and RS084005. Example: 5000 - (1000
	 * + 500 + 0 + 2000) gives 1500.
	 */
	private void controlloEccedenzaRiportabileDeduzioneAce() {		
		codiceCampo  = "RS08400600000001";
		calcolato = round(sePositivo(D("RS08400400000001") - (D("RN01300500000001") + D("PN00100500000001") + D("PN01000100000001") + D("RS08400500000001")))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
	}


	/**
	 * When B17 equals 2, RS084005 must be absent. Otherwise its cap is the attributed yield from
	 * getRendimentoTotAttribuitoCasaMadre, less the amount by which RN013005 + PN001005 + PN010001
	 * exceeds RS084003.
	 */
	private void controlloDeduzioneAceTrasformataIrap() {
		codiceCampo = "RS08400500000001";

		if(D("B17") == 2) {			
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}else {
			calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007") - sePositivo( D("RN01300500000001") + D("PN00100500000001") + D("PN01000100000001") - D("RS08400300000001"))));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, null, d.getInf().BLOCCANTE_NO_BP);
		}
	}


	/**
	 * Each RS291 column n is RS290 column n less what remains of RN015002 + PN002002 after the
	 * earlier RS290 columns, so the deduction is used up column by column. Example: RS290001 1000,
	 * RS290002 2000 and a base of 1500 give 2000 - (1500 - 1000) = 1500 for RS291002.
	 */
	private void controlloDeduzioneResiduaErogazioniLibTerzoSett() {
		codiceCampo  = "RS29100200000001";
		calcolato = round(sePositivo(D("RS29000200000001") - sePositivo( D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001") ) )); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo  = "RS29100300000001";
		calcolato = round(sePositivo(D("RS29000300000001") - sePositivo(  D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001") - D("RS29000200000001") ) )); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo  = "RS29100400000001";
		calcolato = round(sePositivo(D("RS29000400000001") - sePositivo(  D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001") - D("RS29000200000001") - D("RS29000300000001")) ) ); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo  = "RS29100500000001";
		calcolato = round(sePositivo(D("RS29000500000001") - sePositivo(  D("RN01500200000001") + D("PN00200200000001") - D("RS29000100000001") - D("RS29000200000001") - D("RS29000300000001") - D("RS29000400000001")) )) ; 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);			
		
	}


	/**
	 * RS290005 may not exceed 10 percent of RED_COMP. RED_COMP is the sum of RN001 to RN012 column
	 * 1 and PN001 columns 3 to 6. For example, a RED_COMP of 200000 allows 20000.
	 */
	private void controlloDeduzioneErogazioniLiberaliTerzoSettore() {
		codiceCampo  = "RS29000500000001";
		double RED_COMP = D("RN00100100000001") + D("RN00200100000001") + D("RN00300100000001") + D("RN00400100000001") 
						  + D("RN00500100000001") + D("RN00600100000001") + D("RN00700100000001") + D("RN00800100000001")
						  + D("RN00900100000001") + D("RN01000100000001") + D("RN01100100000001") + D("RN01200100000001")
						  + D("PN00100600000001") + D("PN00100300000001") + D("PN00100400000001") + D("PN00100500000001"); 
		calcolato = round(sePositivo(RED_COMP * 0.1));  
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	/*SCHOOL BONUS CREDITO RESIDUO*/
	private void controlloCreditoResiduoSchoolBonus() {
		// RS252003 is RS252001 plus one third of RS252002 minus RN025003. Example: 600 + 900/3 -
		// 400 gives 500.
		codiceCampo  = "RS25200300000001";
		calcolato = round(sePositivo(D("RS25200100000001") + D("RS25200200000001")*1.0/3.0 - D("RN02500300000001"))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);
	}
	
	/*CREDITO ANNO PRECEDENTE -SPORT BONUS*/
	private void controlloCreditoPresenteDicSportBonus() {
		// RS253004 may not exceed 20 percent of RN016001. For example, 50000 allows 10000.
		codiceCampo  =  "RS25300400000001";
		calcolato = round(sePositivo(D("RN01600100000001") * 0.2)); 
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	
	/*SPORT BONUS CREDITO RESIDUO*/
	private void controlloCreditoResiduoSportBonus() {
		// RS253005 is RS253001 plus one third of RS253002 to RS253004 minus RN025004. Example: 900
		// + (300 + 300 + 300)/3 - 200 gives 1000.
		codiceCampo  =  "RS25300500000001";
		calcolato = round(sePositivo(D("RS25300100000001")  + (D("RS25300200000001") + D("RS25300300000001") + D("RS25300400000001")) * 1.0/3.0 - D("RN02500400000001"))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);
	}

	
	/*CREDITO UTILIZZATO BONUS BONIFICA AMBIENTALE*/
	private void controlloCreditoUtilizzatoBonusBonificaAmbientale() {
		// RS254002 must equal RN025005 as passed through sePositivo and rounded.
		codiceCampo  =  "RS25400200000001";
		calcolato = round(sePositivo(D("RN02500500000001") )); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato,d.getInf().BLOCCANTE_NO_BP);
		
	}
	
	
	/*ART BONUS CREDITO RESIDUO*/
	private void controlloCreditoResiduoArtBonus() {
		// The art-bonus residual uses the same pattern as the sport bonus, with RS251 columns and
		// RN025002.
		codiceCampo  =  "RS25100500000001";
		calcolato = round(sePositivo(D("RS25100100000001") + (D("RS25100200000001") + D("RS25100300000001") + D("RS25100400000001"))  * 1.0/3.0 - D("RN02500200000001"))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020",d.getInf().BLOCCANTE_NO_BP, true);
	}

	/*CREDITO ANNO PRECEDENTE - ART BONUS*/
	private void controlloCreditoAnnoPrecArtBonus() {
		// RS251004 may not exceed 15 percent of RN016001. For example, 40000 allows 6000.
		codiceCampo  =  "RS25100400000001";
		calcolato = round(sePositivo(D("RN01600100000001") * 0.15)); 
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	
	/**
	 * For the current riga, column 9 must equal column 8 minus column 7. Example: 800 - 500 gives
	 * 300. This check always passes false instead of usaWarning.
	 */
	private void controlloDifferenzaZFU(String mod) {
		/*UTILIZZO DIFFERENZA RISPETTO A RS180 007 e 008 */
		codiceCampo = "RS" + riga + "009" + mod;
		calcolato = round(sePositivo(D("RS" + riga + "008" + mod) - D("RS" + riga + "007" + mod)));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
	}

	/**
	 * B is RN019001 / RN016001 when RN018002 and RN016001 are both present, otherwise 0.24. Column
	 * 7 is column 5 times B: it must equal that value when B17 is below 2, may not exceed it when
	 * B17 is 3, and must be absent when B17 is 2. Any other B17 value skips the check. Example: B
	 * 0.24 with column 5 at 10000 gives 2400.
	 */
	private void controlloAmmontareAgevolazioneZFU(String mod) {
		/*CREDITO CALCOLATO  RS180 - 007 e 005*/
		codiceCampo = "RS" + riga + "007" + mod;
		
		/*CALCOLO PERCENTUALE UTILIZZATA RN019 / RN016*/		
		if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001"))) {
			B = D("RN01900100000001")  / D("RN01600100000001");
		}else {
			B=  0.24;
		}
		
		if(D("B17") < 2) {					
			calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B)); 
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		
		
		if(D("B17") == 3) {					
			calcolato = round(sePositivo(D("RS" + riga + "005" + mod) * B)); 
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);			
		}	
		
		
		if(D("B17")==2) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);			
		}
		
		
	}

	
	/*DETRAZIONE STARTUP DA RIPORTARE*/
	private void controlloDetrazioneStartupDaRiportareSuccDic() {

		// RS173 columns 1 and 2 start from RS172003 and RS172004, and column 3 starts from A, the
		// sum over RS171002. Each is reduced by what remains of RN020004 + RQ062011 after RS172002
		// and the earlier columns.
		codiceCampo = "RS17300100000001";
		calcolato = round(sePositivo(D("RS17200300000001") - sePositivo(D("RN02000400000001") + D("RQ06201100000001") - D("RS17200200000001")) )); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RS17300200000001";
		calcolato = round(sePositivo(D("RS17200400000001") - sePositivo(D("RN02000400000001") + D("RQ06201100000001") - D("RS17200200000001") - D("RS17200300000001")) )); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RS17300300000001";
		A= sum("RS171002");
		
		sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201100000001") - D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001"))); 
		calcolato = round(sePositivo(A - sePositivo(D("RN02000400000001") + D("RQ06201100000001") - D("RS17200200000001") - D("RS17200300000001") - D("RS17200400000001"))) );		
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
							
				
		
	}

	private void controlloEccedenzaStartupDaRiportareSuccDic() {
		// RS166 columns 1, 2 and 3 start from RS165003, RS165004 and RS164001. Each is reduced by
		// what remains of RN013004 + PN001004 + PN010002 after RS165002 and the earlier columns.
		codiceCampo = "RS16600100000001";
		calcolato = round(sePositivo(D("RS16500300000001") - sePositivo(D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001")))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RS16600200000001";
		calcolato = round(sePositivo(D("RS16500400000001") - sePositivo( D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") ))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);		
		
		
		codiceCampo = "RS16600300000001";
		calcolato = round(sePositivo(D("RS16400100000001") - sePositivo( D("RN01300400000001") + D("PN00100400000001") + D("PN01000200000001") - D("RS16500200000001") - D("RS16500300000001") - D("RS16500400000001")) )); 
		controllaUguaglianzaEIns(usaWarning,  codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	private void controlloDeduzioneAce() {
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) {
			mod = Util.formNum(8, m);
			
			codiceCampo = "RS084001" + mod;
			// In each module RS084001 and RS084002 require each other. A missing RS084001 is
			// reported with CN, and a missing RS084002 with NP.
			if(checkPresente(D("RS084002" + mod))) {
				controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);
				}
			codiceCampo =  "RS084002" + mod;
			if(checkPresente(S("RS084001" + mod))) {
				controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
			}
	
		}
		
		codiceCampo = "RS08400400000001";
		
		// RS084004 is the attributed yield plus RS084003, and this check always passes false
		// instead of usaWarning.
		calcolato = round(sePositivo(getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007") + D("RS08400300000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,null,d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RS08500200000001";
		// For an operative subject whose RS071001 + RS074001 is not positive, RS085002 may range
		// from RS085001 up to RS085001 plus the attributed yield. For example, 1000 and 300 allow
		// 1000 to 1300. In every other case it must equal that sum.
		if(this.isSoggettoOperativo() && !((D("RS07100100000001") + D("RS07400100000001")) > 0)) {
			/*range di tolleranza tra RS085001 ed RS085001 + rendimento attribuito da RS084*/
			controllaCampoCompresoTra(false, codiceCampo, "NP", null, d.getInf().BLOCCANTE_NO_BP, D("RS08500100000001"), D("RS08500100000001") +  getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007")); 
		}else{
			calcolato = round(sePositivo( D("RS08500100000001") + getRendimentoTotAttribuitoCasaMadre("RS084002", "RS084007") )); 
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP); 
		}
		
		
		/*AIUTO ALLA CRESCITA ECONOMICA*/
		codiceCampo = "RS08500300000001";
		// RS085003 is RS085002 minus RQ062007. For example, 1300 - 200 gives 1100.
		calcolato = round(sePositivo( D("RS08500200000001") - D("RQ06200700000001"))); 
		controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP); 
			
	
		
		
	}

	@Override
	protected void preliquidaComponente() { // inizializza i campi di output del quadro
		
	    // Output fields are initialized for every module up to getNumMaxMod of this section.
	    inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	  
	
	/**
	 * Checks the ZFU row RS122 in every module, then the module-1 RS184 totals, their absence when
	 * RF, RG or RH is missing, and the B17 = 3 cap.
	 */
	protected void liquidaCalcolati() {
		String mod = null;
		for (int m = 1; m <= getNumMaxMod(); m++) { // per tutti i modelli presenti
			mod = Util.formNum(8, m); // numero del modello formattato su 8 cifre
			/******************************************************************* 
			 CALCOLO PER IL CALCOLO DELL'AGEVOLAZIONE ZFU 
			 ********************************************************************/
			
			riga="122"; 
			
			codiceCampo = "RS" + riga + "002" + mod;			
			// The allowed RS122002 codes depend on the year in RS122001: 2017 allows 0, 2 and 3
			// (5358); 2013 allows 0 and 1 (5354); 2018 and 2019 allow 0 to 4 except 1 (5353); 2020
			// onward allows 0 and 2 to 6 (5359). Any other year, for example 2015, requires the
			// field to be absent.
			if (L("RS" + riga + "001" + mod) == 2017) {
				controllaCampoInclusoNelRange(false,codiceCampo, "N1","5358", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3});
				
				
						
			} else if (L("RS" + riga + "001" + mod) == 2013) {
				controllaCampoInclusoNelRange(false,codiceCampo, "N1","5354", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 1});
				
			}
			else if (L("RS" + riga + "001" + mod) >= 2018 && L("RS" + riga + "001" + mod) < 2020) {
				controllaCampoInclusoNelRange(false,codiceCampo, "N1","5353", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4});	
				
			}else if(L("RS" + riga + "001" + mod) >= 2020 ) {
				controllaCampoInclusoNelRange(false,codiceCampo, "N1", "5359", d.getInf().BLOCCANTE_NO_BP, new int[]{0, 2, 3, 4, 5, 6});
			}
			else {
				controllaAssenzaEIns(false,codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
			}
			
			

			/*IMPORTO CREDITO COMPLESSIVAMENTE ATTRIBUITO*/
			codiceCampo = "RS" + riga + "005" + mod;
			
			// SOGLIA is reset to 60000 for each module, so a scaled value never carries over. When
			// RS122003 is present, it is scaled by RS122004 / RS122003. For example, 6 over 12
			// gives 30000.
			SOGLIA = 60000;
			
			if(checkPresente(D("RS" + riga + "003" + mod))) {
				SOGLIA = 60000 * (D("RS" + riga + "004" + mod) / D("RS" + riga + "003" + mod));
			}
			
					
			// The first matching branch wins. Code 5 caps at SOGLIA and code 6 at 1.5 times
			// SOGLIA, both on 110 percent of RS122004. Then come the year-based rates of 55, 50
			// and 65 percent, also capped at SOGLIA. Codes 2 and 3 come last.
			if(D("RS" + riga + "002" + mod) == 5) {
				/*SOLO AGEVOLAZIONE ZFU START-UP*/			
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 1.1, SOGLIA)));
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}else if(D("RS" + riga + "002" + mod) == 6) {
				/*AGEVOLAZIONE ZFU MAGGIORATA*/
                
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 1.1, SOGLIA * 1.5)));
				// Example for code 6: RS122004 100000 with SOGLIA 60000 gives min(110000, 90000) =
				// 90000.
				controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}else if(
					(isPresenteDatoNelRigo("RS" + riga, mod) && 			
					L("RS" + riga + "001" + mod) < 2014) && 
					(checkAssente(D("RS" + riga + "002" + mod)) && isPresenteDatoNelRigo("RS" + riga, mod))) {	

				// This branch needs row data, a year before 2014 and no code. For example,
				// RS122004 50000 gives min(27500, SOGLIA).
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.55, SOGLIA))); 
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}else if(
					(L("RS" + riga + "001" + mod) >= 2018) &&
					(checkAssente(D("RS" + riga + "002" + mod)))) {
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.5, SOGLIA))); 
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}else if(
					(L("RS" + riga + "001" + mod) >= 2018) &&
					(D("RS" + riga + "002" + mod) == 4)) {
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA))); 
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
			}else if(																																																								
				(L("RS" + riga + "001" + mod) < 2014 && (L("RS" + riga + "001" + mod) != 2018)) &&
				(D("RS" + riga + "002" + mod) == 1)) {				
				calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA))); 
				controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);				
			}else if(
					(L("RS" + riga + "001" + mod) >= 2014 && L("RS" + riga + "001" + mod)  < 2018) && 
					(checkAssente(D("RS" + riga + "002" + mod)))
					) {				
					calcolato = round(sePositivo(min(D("RS" + riga + "004" + mod) * 0.65, SOGLIA)));
					controllaUguaglianzaEIns(false,codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
				}else if (D("RS" + riga + "002" + mod) == 2) {
					// Codes 2 and 3 only set an upper bound of 70 or 75 percent, with no SOGLIA
					// cap. For example, 10000 at code 2 allows up to 7000.
					calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.7)); 
					controllaMinoreUguale(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
				}else if(D("RS" + riga + "002" + mod) == 3) {
					calcolato = round(sePositivo(D("RS" + riga + "004" + mod) * 0.75));
					controllaMinoreUguale(false,codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
				}
			}

			
		/*******************************************************************
		 FINE CALCOLO PER IL CALCOLO DELL'AGEVOLAZIONE ZFU
		 ********************************************************************/
				
		
		codiceCampo = "RS" + "184003" +  "00000001";
		// RS184003, RS184002 and RS184001 must each be absent when section RH, RG or RF,
		// respectively, is missing.
		if(checkQuadroAssente("RH"))
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RS" + "184002" +  "00000001";
		if(checkQuadroAssente("RG"))
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		codiceCampo = "RS" + "184001" +  "00000001";
		if(checkQuadroAssente("RF"))
		{
			controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
		
		
		/*******************************************************************
	      INIZIO Controlli ZFU - Detrazione agevolazione maggiorata 
	     *********************************************************************/
		
		codiceCampo = "RS" + "184004" + "00000001";
		
		/* SE B17 PARI A 3, RS184004 <= RN016 + PN003 - RS174004 */
		
		if(D("B17") == 3) {
			// When B17 is 3, RS184004 may not exceed RN016001 + PN003001 - RS174004, with CONFERMA
			// severity.
			calcolato = round(sePositivo(D("RN01600100000001") + D("PN00300100000001") -  D("RS17400400000001"))); 
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);
		} 
		
		
		
		/*******************************************************************
	      FINE Controlli ZFU - Detrazione agevolazione maggiorata 
	     *********************************************************************/
	
		
		/*******************************************************************
	      INIZIO Controlli Utilizzo Agevolazione ZFU
	    *********************************************************************/		
		
		codiceCampo = "RS" + "184004" + "00000001";
		// RS184004 must also equal the sum of column 5 over rows RS180 to RS183, as given by
		// sommaColonne.
		calcolato = round(sePositivo(sommaColonne(5, "RS180", "RS183")));		
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		
		codiceCampo = "RS" + "184003" + "00000001";		
		// RS184003 is RS184004 minus RS184001 and RS184002. For example, 900 - 500 - 100 gives
		// 300. RS184002 below subtracts RS184003 instead. Both checks use controllaUguaglianza
		// rather than the EIns variant.
		calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400200000001"))); 
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		
		codiceCampo = "RS" + "184002" + "00000001";		
		calcolato = round(sePositivo(D("RS18400400000001") - D("RS18400100000001") - D("RS18400300000001"))); 
		controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		// These two total checks run here and again in postliquida.
		controlloTotaleRedditoEsenteFruitoZFU();
		controlloTotaelAgevolazioneZFU();

		
		/*******************************************************************
	      FINE Controlli Utilizzo Agevolazione ZFU
	     *********************************************************************/
	
	}

	
	
	protected void controllaTotaleDetraibile_RS422001()
	{
		// Delegates the electric-vehicle total for RS422001 to
		// controlloTotaleDetraibileVeicoliElettrici, passing the RS420 and RS421 column codes.
		controlloTotaleDetraibileVeicoliElettrici("RS", "RS420001", "RS420003", "RS421001", "RS421003", "RS420002", "RS421002","RS420006", "RS421007","RS422001");
		
	}
	
	
	/**
	 * RS184005 applies the same B and B17 rules to RS184004 that controlloAmmontareAgevolazioneZFU
	 * applies to column 7 of the RS180 to RS183 rows.
	 */
	public void controlloTotaelAgevolazioneZFU() {
		
		codiceCampo = "RS" + "184005" + "00000001";
		
		if(checkPresente(D("RN01800200000001")) && checkPresente(D("RN01600100000001"))) {
			B = D("RN01900100000001")  / D("RN01600100000001");
		}else {
			B= 0.24;			
		}
		
		/*SE B17 < 2 -> RS184004 * perc utilizzata*/
		if(D("B17") < 2) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaUguaglianzaEIns(usaWarning, codiceCampo, "NP", calcolato, "1020", d.getInf().BLOCCANTE_NO_BP, true);
		}
		
		/*SE B17 uguale a 3 -> RS184004 * perc utilizzata come limite massimo*/
		if(D("B17") == 3) {
			calcolato = round(sePositivo(D("RS18400400000001") * B));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato,  d.getInf().BLOCCANTE_NO_BP);			
		}
		
		/*SE B17 uguale a 2 -> campo assente*/
		if(D("B17") == 2) {
			controllaAssenzaEIns(usaWarning, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Only when sections RC and RD are both missing must RS184004 equal RS184001 + RS184002 +
	 * RS184003. For example, 500 + 100 + 300 gives 900.
	 */
	public void controlloTotaleRedditoEsenteFruitoZFU() {		
		codiceCampo = "RS" + "184004" + "00000001";
		if(checkQuadroAssente("RC") && checkQuadroAssente("RD")) {			
			calcolato = round(sePositivo(D("RS18400100000001") + D("RS18400200000001") + D("RS18400300000001")));
			controllaUguaglianza(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}
}
