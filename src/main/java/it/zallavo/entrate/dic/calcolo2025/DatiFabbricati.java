/*
 * Computes building income for a declaration section by reading per-row values from a
 * ContenutoDocumento, grouping rows into buildings and summing rounded per-building amounts.
 * liquidaSezioneFabbricati drives the work: it walks every module and row in the configured range,
 * treats a row without a continuation field as the start of a new building, and calls calcolaRiga
 * on each row with a positive utilization value. calcolaRiga adds into per-building running totals
 * held in fields. liquidaFabbricato then calls calcolaFabbricato to turn those totals into
 * imponibile and reddito amounts and adds them to long section totals. The per-building fields are
 * cleared with azzeraVariabiliFabbricato before the next building, and the getTotale methods are
 * meant to be read after the whole pass.
 */
package it.zallavo.entrate.dic.calcolo2025;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiFabbricati {
	
	
	/**
	 * Source of every value; each lookup key is built from quadro, the row string, a field code
	 * and the module string, in that order.
	 */
	protected ContenutoDocumento documento;
	String mod1="00000001";
	protected String quadro;
	/**
	 * Field codes placed between row and module to form lookup keys; an empty s_Immobili_storici
	 * or s_Spese switches off the check that uses it.
	 */
	String s_Immobili_storici;
	String s_Rendita;
	String s_Utilizzo;
	String s_Giorni;
	String s_Percentuale;
	String s_Canone;
	String s_Spese;
	String s_CasiPart;
	String s_Continuazione;
	String s_EsenzioneIMU;
	String s_CedolareSecca;
	String s_Imponibile;
	String s_ImmobiliNonLocati;
	/**
	 * Section totals summed over all buildings, with rounding per building;
	 * azzeraVariabiliFabbricato leaves them untouched, so they keep growing on every
	 * liquidaSezioneFabbricati call.
	 */
	long cedolare_ordinaria=0;
	long cedolare_agevolata=0;
	long cedolare_26=0;
	long tassazione_ordinaria=0;
	long abitazione_principale_IMU=0;
	long immobili_non_locati=0;
	long abitazione_principale_NO_IMU=0;
	/**
	 * Grows by 5 per building, or by 3 when the building's first row is also the last row
	 * calcolaRiga processed for it.
	 */
	long tolleranza_totale=0;

	/**
	 * Per-building results filled by calcolaRiga and calcolaFabbricato, read through the getters
	 * and cleared by azzeraVariabiliFabbricato.
	 */
	double Imponibile_Fabbricato_Tassazione_Ordinaria=0;
	double ImponibileFabbricatoCedolareAliquotaOrdinaria=0;
	double ImponibileFabbricatoCedolareAliquotaAgevolata=0;
	double ImponibileFabbricatoCedolareAliquota26=0;
	double Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione=0;
	double Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria=0;
	double Reddito_Fabbricato_Non_Assoggettato_aTassazione=0;
	
	/**
	 * Inclusive row range scanned in every module.
	 */
	int primaRiga;
	int ultimaRiga;
	/**
	 * Last row and module passed to calcolaRiga; liquidaFabbricato compares them with the building
	 * start to choose the tolerance.
	 */
	int ultimaRigaFabbricato;
	int ultimoModelloFabbricato;
	/**
	 * Every computed rendita is multiplied by rivalutazione/100, so 105 raises it by five percent.
	 */
	double rivalutazione=105.00d;
	/**
	 * Updated through Util.aggRc from the utilization codes of rows without cedolare;
	 * calcolaFabbricato branches on the values 1, 3 and 4 here and 2 in the main-dwelling flag.
	 */
	int flagTipoCalcolo;
	int flagTipoCalcoloAbPrinc;
	  
	/**
	 * Exemption value of the first row in the building with utilization 1, 5, 6, 11 or 12;
	 * ab_principale stops later rows from overwriting it until the reset.
	 */
	int mem_casi_particolari_IMU=0;
	boolean ab_principale=false;
	/**
	 * When true, rows without cedolare whose utilization falls outside the listed cases still feed
	 * the ordinary rendita totals.
	 */
	boolean ires;

	//fabbricati
	double TotaleRenditaTassazioneOrdinaria=0;
	/**
	 * Running per-building totals split by regime: without or with cedolare, main dwelling or not,
	 * full or 70 percent values.
	 */
	double TotaleCanoneTassazioneOrdinaria=0;
    double TotaleRenditaTassazioneOrdinariaAgevolata=0;
    double TotaleCanoneTassazioneOrdinariaAgevolata=0;
    double TotaleRenditaAbPrincTassazioneOrdinaria=0;
    double TotaleCanoneAbPrincTassazioneOrdinaria=0;
    double TotaleRenditaAbPrincTassazioneOrdinariaAgevolata=0;
    double TotaleCanoneAbPrincTassazioneOrdinariaAgevolata=0;
    double TotaleCanoneEquoCanoneZero=0;
	double TotaleRenditaCedolareOrdinaria=0;
	double TotaleCanoneCedolareOrdinaria=0;
    double TotaleRenditaCedolareAgevolata=0;
    double TotaleCanoneCedolareAgevolata=0;
    double TotaleRenditaAbPrincCedolare_CanoneLibero=0;
    double TotaleCanoneAbPrincCedolare_CanoneLibero=0;
    double TotaleRenditaAbPrincCedolare_CanoneConcordato=0;
    double TotaleCanoneAbPrincCedolare_CanoneConcordato=0;
    double TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato=0;
    double TotaleRenditaCedolare26=0;
    double TotaleCanoneCedolare26=0;
    double TotaleRenditaAbPrincCedolare26_CanoneLibero=0;
    double TotaleCanoneAbPrincCedolare26_CanoneLibero=0;	  

	

	/**
	 * Stores the arguments without checking them; the String parameters must be non-null, since
	 * calcolaRiga calls equals on s_Immobili_storici and calcolaLimiteSpesa on s_Spese.
	 */
	public DatiFabbricati(ContenutoDocumento dest,String quadro, String s_Immobili_storici,String s_Rendita,String s_Utilizzo,String s_Giorni,String s_Percentuale,String s_Canone,String s_Spese,String s_CasiPart,String s_Continuazione,String s_EsenzioneIMU, String s_CedolareSecca,String s_Imponibile,String s_ImmobiliNonLocati, int primaRiga, int ultimaRiga,boolean ires) {
		this.documento=dest;
		this.quadro=quadro;
		this.s_Immobili_storici=s_Immobili_storici;
		this.s_Rendita=s_Rendita;
		this.s_Utilizzo=s_Utilizzo;
		this.s_Giorni=s_Giorni;
		this.s_Percentuale=s_Percentuale;
		this.s_Canone=s_Canone;
		this.s_Spese=s_Spese;
		this.s_CasiPart=s_CasiPart;
		this.s_Continuazione=s_Continuazione;
		this.s_EsenzioneIMU=s_EsenzioneIMU;
		this.s_CedolareSecca=s_CedolareSecca;
		this.s_Imponibile=s_Imponibile;
		this.s_ImmobiliNonLocati=s_ImmobiliNonLocati;
		this.primaRiga=primaRiga;
		this.ultimaRiga=ultimaRiga;
		this.ires=ires;
		
	}
	
	
	/**
	 * Passes empty strings for immobili storici, spese, imponibile and immobili non locati, so the
	 * historic-building check and the expense deduction never apply.
	 */
	public DatiFabbricati(ContenutoDocumento dest,String quadro, String s_Rendita,String s_Utilizzo,String s_Giorni,String s_Percentuale,String s_Canone,String s_CasiPart,String s_Continuazione,String s_EsenzioneIMU,String s_CedolareSecca, int primaRiga, int ultimaRiga,boolean ires) {
		this(dest,quadro,"",s_Rendita,s_Utilizzo,s_Giorni,s_Percentuale,s_Canone,"",s_CasiPart,s_Continuazione,s_EsenzioneIMU,s_CedolareSecca,"","",primaRiga,ultimaRiga,ires);
	}
	
	/**
	 * Same as the previous overload with ires set to false.
	 */
	public DatiFabbricati(ContenutoDocumento dest,String quadro, String s_Rendita,String s_Utilizzo,String s_Giorni,String s_Percentuale,String s_Canone,String s_CasiPart,String s_Continuazione,String s_EsenzioneIMU,String s_CedolareSecca, int primaRiga, int ultimaRiga) {
		this(dest,quadro,"",s_Rendita,s_Utilizzo,s_Giorni,s_Percentuale,s_Canone,"",s_CasiPart,s_Continuazione,s_EsenzioneIMU,s_CedolareSecca,"","",primaRiga,ultimaRiga,false);
	}
	
	 
	//funzione che calcola la singola riga di immobile del modello RB
	public double[] calcolaRiga(int indriga, int indmod){
		// Adds one row's rendita and canone into the building totals chosen by its utilization,
		// exemption and cedolare values, updates the flags, and returns {rendita, canone}; every
		// field value is reread from documento at each test.
		double rendita=0;
		double canone=0;
		double Rendita_Agevolata=0;
		double Canone_Agevolato=0;

		String modello=Util.formNum(8, indmod);
		String riga=Util.formNum(3, indriga);
		boolean isImmobiliStorici=false;
		
		// A row counts as historic only when the field code is configured and its value is
		// nonzero; a historic row with utilization 2 skips the 4/3 increase below.
		if((!s_Immobili_storici.equals("") && documento.L(quadro+riga+s_Immobili_storici+modello)!=0))
			isImmobiliStorici=true;
		
		//reperimento dati per IMU abitazione principale
		if(((documento.L(quadro+riga+s_Utilizzo+modello)==1)||
		   (documento.L(quadro+riga+s_Utilizzo+modello)==5)||
		   (documento.L(quadro+riga+s_Utilizzo+modello)==6)||
		   (documento.L(quadro+riga+s_Utilizzo+modello)==11)||
		   (documento.L(quadro+riga+s_Utilizzo+modello)==12)) && (ab_principale==false)){
			
				// Only the first qualifying row of a building stores its exemption value;
				// calcolaFabbricato uses it to route the main-dwelling amounts.
				mem_casi_particolari_IMU=documento.I(quadro+riga+s_EsenzioneIMU+modello);
				ab_principale=true;
		}
			  
		// Set for every computed row, continuation rows included, so liquidaFabbricato sees where
		// the building ended.
		ultimaRigaFabbricato=indriga;
		ultimoModelloFabbricato=indmod;

		// Example: rendita 1000, 365 days and 50 percent give 1000*365/365*50/100*105/100 = 525.
		rendita=documento.D(quadro+riga+s_Rendita+modello)*
		documento.D(quadro+riga+s_Giorni+modello)/365d
		*documento.D(quadro+riga+s_Percentuale+modello)/100
		*rivalutazione/100.00d;
		
		// Only the first matching case applies: utilization 2 on a non-historic row turns 525 into
		// 700, utilization 9 with casi particolari 1 gives zero, 15 keeps 70 percent (367.5), and
		// 16 or 17 take the raw declared rendita, ignoring days, percentage and rivalutazione.
		if (documento.D(quadro+riga+s_Utilizzo+modello)==2 && isImmobiliStorici==false)
			rendita=rendita*4.d/3d;
		else if (documento.D(quadro+riga+s_Utilizzo+modello)==9 && 
				(documento.D(quadro+riga+s_CasiPart+modello)==1))
			rendita=0;
		else if (documento.D(quadro+riga+s_Utilizzo+modello)==15)
			rendita*=.7d;
		else if(documento.D(quadro+riga+s_Utilizzo+modello)==16 ||
				documento.D(quadro+riga+s_Utilizzo+modello)==17)
			rendita=documento.D(quadro+riga+s_Rendita+modello);
			
		
		// Routes rendita to the reddito and imponibile buckets; utilization 6 splits it half and
		// half, and for 2, 9, 10 and 15 exemption 0 goes to non-taxed, 1 to ordinary, 3 half to
		// each and any other value to none.
		if ((documento.L(quadro+riga+s_Utilizzo+modello)==1 ||
			documento.L(quadro+riga+s_Utilizzo+modello)==5)){
			
			if(documento.L(quadro+riga+s_EsenzioneIMU+modello)==0)
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=rendita;
			else
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=rendita; 
		}
		else if(documento.L(quadro+riga+s_Utilizzo+modello)==6){
			if(documento.L(quadro+riga+s_EsenzioneIMU+modello)==0){
				Imponibile_Fabbricato_Tassazione_Ordinaria+=rendita/2;
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=rendita/2;
			}
			else {
				Reddito_Fabbricato_Non_Assoggettato_aTassazione+=rendita/2;
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=rendita/2;
			}
		}
		else if(documento.L(quadro+riga+s_Utilizzo+modello)==2 || 
				documento.L(quadro+riga+s_Utilizzo+modello)==9 || 
				documento.L(quadro+riga+s_Utilizzo+modello)==10 ||
				documento.L(quadro+riga+s_Utilizzo+modello)==15){
			if(documento.L(quadro+riga+s_EsenzioneIMU+modello)==0)
				Reddito_Fabbricato_Non_Assoggettato_aTassazione+=rendita;
			else if(documento.L(quadro+riga+s_EsenzioneIMU+modello)==1)
				Imponibile_Fabbricato_Tassazione_Ordinaria+=rendita;
			else if (documento.L (quadro +riga+ s_EsenzioneIMU +modello)==3)
			{
				Reddito_Fabbricato_Non_Assoggettato_aTassazione+=rendita/2;
				Imponibile_Fabbricato_Tassazione_Ordinaria+=rendita/2;
			}
		}
		else if(documento.L(quadro+riga+s_Utilizzo+modello)==16)
		{
		    Imponibile_Fabbricato_Tassazione_Ordinaria+=rendita;
		}	
		else if(documento.L(quadro+riga+s_Utilizzo+modello)==17)
		{
			Reddito_Fabbricato_Non_Assoggettato_aTassazione+=rendita;
		}
		
		//Calcolo canone
		double tmp=documento.D(quadro+riga+s_Percentuale+modello)/100;
		int modo=documento.I(quadro+riga+s_CasiPart+modello);		
		if(modo==5 || modo==8){
			tmp=1;
		}
		canone = documento.D(quadro+riga+s_Canone+modello) * tmp;

		//aggiungo calcolo limite spesa
		canone -= calcolaLimiteSpesa(riga,modello);
		// The expense deduction can't push canone below zero; it is floored before it feeds any
		// total.
		if(canone < 0)
			canone = 0;
		
		// Collects the rendita of rows with utilization 4, casi particolari 4 or 7, no cedolare
		// and zero net canone; calcolaFabbricato uses it only when the building produced nothing
		// else.
		if((documento.D(quadro+riga+s_Utilizzo+modello)==4) && (modo==4 || modo==7) 
			&& (documento.I(quadro+riga+s_CedolareSecca+modello)==0) && (canone==0))
			TotaleCanoneEquoCanoneZero+=rendita;
			
			
		// Utilization 8, 12 and 14 get 70 percent agevolata values; all others copy the full
		// values, so the agevolata totals are filled on every row.
		if((documento.D(quadro+riga+s_Utilizzo+modello)==8 ||  
		    documento.D(quadro+riga+s_Utilizzo+modello)==12 ||
		    documento.D(quadro+riga+s_Utilizzo+modello)==14)){
			    Rendita_Agevolata=rendita*0.7;
			    Canone_Agevolato=canone*0.7;
		} else {
			Rendita_Agevolata=rendita;
			Canone_Agevolato=canone;					
		}					
		

		// Rows without cedolare feed the ordinary or main-dwelling totals; rows whose utilization
		// is not 3, 4, 8, 14, 11 or 12 count only when ires is set.
		if (documento.I(quadro+riga+s_CedolareSecca+modello ) == 0 )
		{
			if(documento.D(quadro+riga+s_Utilizzo+modello)==3 ||
			   documento.D(quadro+riga+s_Utilizzo+modello)==4 ||
			   documento.D(quadro+riga+s_Utilizzo+modello)==8 ||
			   documento.D(quadro+riga+s_Utilizzo+modello)==14)
			{
				TotaleRenditaTassazioneOrdinaria+=rendita;
				TotaleCanoneTassazioneOrdinaria+=canone;
				TotaleRenditaTassazioneOrdinariaAgevolata+=Rendita_Agevolata;
				TotaleCanoneTassazioneOrdinariaAgevolata+=Canone_Agevolato;
			}
			else if((documento.D(quadro+riga+s_Utilizzo+modello)==11) ||
			        (documento.D(quadro+riga+s_Utilizzo+modello)==12))
			{
				TotaleRenditaAbPrincTassazioneOrdinaria+=rendita;
				TotaleCanoneAbPrincTassazioneOrdinaria+=canone;
				TotaleRenditaAbPrincTassazioneOrdinariaAgevolata+=Rendita_Agevolata;
				TotaleCanoneAbPrincTassazioneOrdinariaAgevolata+=Canone_Agevolato;
			}
			else
				impostaVariabiliAltriCasi(rendita, Rendita_Agevolata);
	    }
		else
		{
			// Any nonzero cedolare value selects the cedolare totals; value 3 picks the 26 buckets
			// for utilization 11 and for the fallback case, and utilization 14 reaches that
			// fallback here.
			int cedolareSecca=documento.I(quadro+riga+s_CedolareSecca+modello);
		    //applico la cedolare secca
		    if(documento.D(quadro+riga+s_Utilizzo+modello)==8) //agevolato
		    {
		    	TotaleRenditaCedolareAgevolata +=rendita;
		        TotaleCanoneCedolareAgevolata +=canone;
		    }
		    else if (documento.D(quadro+riga+s_Utilizzo+modello)==11)
			    {
			       if (cedolareSecca==3)
			       {
			    		TotaleRenditaAbPrincCedolare26_CanoneLibero +=rendita;
						TotaleCanoneAbPrincCedolare26_CanoneLibero +=canone;
			       }
			       else         		
			       {
				    	TotaleRenditaAbPrincCedolare_CanoneLibero +=rendita;
						TotaleCanoneAbPrincCedolare_CanoneLibero +=canone;
		           }
			    }
			    else if (documento.D(quadro+riga+s_Utilizzo+modello)==12) //agevolato
			    {
	    	    	TotaleRenditaAbPrincCedolare_CanoneConcordato +=rendita;
					TotaleCanoneAbPrincCedolare_CanoneConcordato +=canone;
					// Only this bucket also keeps a 70 percent rendita, and calcolaFabbricato adds
					// that reduced figure when rendita is not below canone.
					TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato +=rendita*0.7;
			    }
			    else
			    {
			       if (cedolareSecca==3) {			    		   
		    		   TotaleRenditaCedolare26 +=rendita; 
			    	   TotaleCanoneCedolare26 +=canone; 
			       }
			       else {
				       TotaleRenditaCedolareOrdinaria +=rendita;
				       TotaleCanoneCedolareOrdinaria +=canone;
			       }    
			    }	
		}  

		//Applico questa logica per tutti i calcoli
		if (documento.I(quadro+riga+s_CedolareSecca+modello ) == 0 )
		{
			// Flags change only for rows without cedolare, so a building made only of cedolare
			// rows leaves both flags at zero.
			if(documento.D(quadro+riga+s_Utilizzo+modello)==4){
			   flagTipoCalcolo = Util.aggRc(flagTipoCalcolo,1);
			}
			if(documento.D(quadro+riga+s_Utilizzo+modello)==3)
			    flagTipoCalcolo =Util.aggRc(flagTipoCalcolo,3);
			if(documento.D(quadro+riga+s_Utilizzo+modello)==8 ||
			   documento.D(quadro+riga+s_Utilizzo+modello)==14)
				flagTipoCalcolo=Util.aggRc(flagTipoCalcolo, 4);
			if(documento.D(quadro+riga+s_Utilizzo+modello)==11)
			    flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,1);
			if (documento.D(quadro+riga+s_Utilizzo+modello)==12)
			    flagTipoCalcoloAbPrinc=Util.aggRc(flagTipoCalcoloAbPrinc,2);
		}
		
		return new double[]{rendita,canone};
	}
	
	/**
	 * Calcolo limite spesa.
	 * @return limiteSpesa
	 */
	private double calcolaLimiteSpesa(String riga, String modello) {
		// An empty expense field code turns the deduction off.
		if (s_Spese.equals(""))
			return 0;
		
		//aggiungo calcolo limite spesa
		double limiteSpesa = 0;
		
		// The cap is 15 percent of the RB-row canone, rounded, plus 1, and the deduction is the
		// smaller of that cap and the declared expenses: canone 1000 gives 151, so expenses 200
		// deduct 151 and expenses 100 deduct 100; the cap uses the full canone, not the
		// percentage-scaled one.
		limiteSpesa = Math.round(0.15 * (
				documento.D("RB" + riga + s_Canone + modello)))+1;
		
		limiteSpesa = Math.min(limiteSpesa,
				(documento.D("RB" + riga + s_Spese + modello)));
		
		return limiteSpesa;
	}


	private void impostaVariabiliAltriCasi(double rendita, double Rendita_Agevolata) {
		
		// Adds rendita only; the canone totals stay unchanged, so these rows never raise the
		// canone side of the later comparisons.
		if (ires)
		{
				
				TotaleRenditaTassazioneOrdinaria +=rendita;
			    TotaleRenditaTassazioneOrdinariaAgevolata += Rendita_Agevolata;
		}
		
	}
	
	public void calcolaFabbricato() {
		// Must run after all rows of a building: these three assignments overwrite the cedolare
		// imponibili with the larger of the rendita and canone totals, and the later steps add to
		// them; cedolare rendita 500 and canone 800 give 800.
		ImponibileFabbricatoCedolareAliquotaOrdinaria = 
				Math.max(TotaleRenditaCedolareOrdinaria,TotaleCanoneCedolareOrdinaria);
		ImponibileFabbricatoCedolareAliquotaAgevolata =
				Math.max(TotaleRenditaCedolareAgevolata,TotaleCanoneCedolareAgevolata);
		ImponibileFabbricatoCedolareAliquota26 =
				Math.max(TotaleRenditaCedolare26,TotaleCanoneCedolare26);


	   //la componente dell'abitazione principale viene divisa per i casi particolari
	    if (TotaleRenditaAbPrincCedolare_CanoneLibero>=TotaleCanoneAbPrincCedolare_CanoneLibero)
	    {     
	    	// When rendita is not below canone, the main-dwelling rendita goes to the taxed or
	    	// exempt reddito depending on the stored exemption value; otherwise the canone joins
	    	// the matching cedolare imponibile.
	    	if (mem_casi_particolari_IMU==0)
	    		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=TotaleRenditaAbPrincCedolare_CanoneLibero;
	    	else 
	    		Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=TotaleRenditaAbPrincCedolare_CanoneLibero;
	    }
	    else
	    	ImponibileFabbricatoCedolareAliquotaOrdinaria+=TotaleCanoneAbPrincCedolare_CanoneLibero;
	    
	    if (TotaleRenditaAbPrincCedolare26_CanoneLibero>=TotaleCanoneAbPrincCedolare26_CanoneLibero)
	    {     
	    	if (mem_casi_particolari_IMU==0)
	    		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=TotaleRenditaAbPrincCedolare26_CanoneLibero;
	    	else 
	    		Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=TotaleRenditaAbPrincCedolare26_CanoneLibero;
	    }
	    else
	    	ImponibileFabbricatoCedolareAliquota26+=TotaleCanoneAbPrincCedolare26_CanoneLibero;

	    // Compares the full rendita with the canone but credits the 70 percent rendita: rendita
	    // 1000 against canone 900 adds 700 to reddito.
	    if (TotaleRenditaAbPrincCedolare_CanoneConcordato>=TotaleCanoneAbPrincCedolare_CanoneConcordato)
	    {     
	    	if (mem_casi_particolari_IMU==0)
	    		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
	    	else 
	    		Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato;
	    }
	    else
	    	ImponibileFabbricatoCedolareAliquotaAgevolata+=TotaleCanoneAbPrincCedolare_CanoneConcordato;
		    
	    // Main-dwelling rows without cedolare count only when one of them set
	    // flagTipoCalcoloAbPrinc; on the canone side, value 2 chooses the agevolata canone and any
	    // other nonzero value the full canone.
	    if (flagTipoCalcoloAbPrinc!=0)
	    {
	    	if (TotaleRenditaAbPrincTassazioneOrdinaria>=TotaleCanoneAbPrincTassazioneOrdinaria)
	    	{
	    		if (mem_casi_particolari_IMU==0)
	    			Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria+=TotaleRenditaAbPrincTassazioneOrdinariaAgevolata;
	    		else 
	    			Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione+=TotaleRenditaAbPrincTassazioneOrdinariaAgevolata;
	    	}
	    	else
	    	{
	    		if (flagTipoCalcoloAbPrinc==2)
	    			Imponibile_Fabbricato_Tassazione_Ordinaria+=TotaleCanoneAbPrincTassazioneOrdinariaAgevolata;
	    		else
	    			Imponibile_Fabbricato_Tassazione_Ordinaria+=TotaleCanoneAbPrincTassazioneOrdinaria;
	    	}	
	    }
	    //tassazione ordinaria

	    if ((TotaleCanoneTassazioneOrdinaria==0) && (flagTipoCalcolo<=1))
	    {
			// With no ordinary canone and a flag of at most 1, the collected equo canone rendita
			// becomes the imponibile only when every other result of the building is still zero,
			// so a building with rendita 300 and nothing else ends with imponibile 300.
			if ((TotaleCanoneEquoCanoneZero > 0) && (Imponibile_Fabbricato_Tassazione_Ordinaria==0 &&
					Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione==0 &&
					Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria==0 &&
					Reddito_Fabbricato_Non_Assoggettato_aTassazione==0))
		           		Imponibile_Fabbricato_Tassazione_Ordinaria=TotaleCanoneEquoCanoneZero;
		}
	    else {
    		// Flag 4 compares the full totals but adds the winning agevolata value; flag 3 adds
    		// the larger full total; flag 1 adds the canone; any other flag value adds nothing.
    		if (flagTipoCalcolo==4){
    			if  (TotaleRenditaTassazioneOrdinaria>=TotaleCanoneTassazioneOrdinaria)
        		   	Imponibile_Fabbricato_Tassazione_Ordinaria+=
        		   		TotaleRenditaTassazioneOrdinariaAgevolata;
        		 else
        		   	Imponibile_Fabbricato_Tassazione_Ordinaria+=
        		   		TotaleCanoneTassazioneOrdinariaAgevolata;
        	}
        	else if(flagTipoCalcolo==3){
    			Imponibile_Fabbricato_Tassazione_Ordinaria+=
    					Math.max(TotaleRenditaTassazioneOrdinaria,TotaleCanoneTassazioneOrdinaria);
    		}
	    	else if(flagTipoCalcolo==1)
	    		Imponibile_Fabbricato_Tassazione_Ordinaria+=TotaleCanoneTassazioneOrdinaria; 
	    }
	    
	}


	public void azzeraVariabiliFabbricato() {
		
		  // Clears the per-building state, including ab_principale so the next building can store
		  // its own exemption value; the section totals and tolleranza_totale are kept.
		  mem_casi_particolari_IMU=0;
		  ab_principale=false;
		  ultimaRigaFabbricato=0;
		  ultimoModelloFabbricato=0;
		  flagTipoCalcolo=0;
		  flagTipoCalcoloAbPrinc=0;

		  TotaleRenditaTassazioneOrdinaria=0;
		  TotaleCanoneTassazioneOrdinaria=0;
		  TotaleRenditaTassazioneOrdinariaAgevolata=0;
		  TotaleCanoneTassazioneOrdinariaAgevolata=0;
		  TotaleRenditaAbPrincTassazioneOrdinaria=0;
		  TotaleCanoneAbPrincTassazioneOrdinaria=0;
		  TotaleRenditaAbPrincTassazioneOrdinariaAgevolata=0;
		  TotaleCanoneAbPrincTassazioneOrdinariaAgevolata=0;
		  TotaleCanoneEquoCanoneZero=0;
		  TotaleRenditaCedolareOrdinaria=0;
		  TotaleCanoneCedolareOrdinaria=0;
		  TotaleRenditaCedolareAgevolata=0;
		  TotaleCanoneCedolareAgevolata=0;
		  TotaleRenditaAbPrincCedolare_CanoneLibero=0;
		  TotaleCanoneAbPrincCedolare_CanoneLibero=0;
		  TotaleRenditaAbPrincCedolare_CanoneConcordato=0;
		  TotaleCanoneAbPrincCedolare_CanoneConcordato=0;
		  TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato=0;
		  TotaleRenditaCedolare26=0;
		  TotaleCanoneCedolare26=0;
		  TotaleRenditaAbPrincCedolare26_CanoneLibero=0;
		  TotaleCanoneAbPrincCedolare26_CanoneLibero=0;

		  Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione=0;
		  Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria=0;
		  Reddito_Fabbricato_Non_Assoggettato_aTassazione=0;
	      Imponibile_Fabbricato_Tassazione_Ordinaria=0;
	      ImponibileFabbricatoCedolareAliquotaOrdinaria=0;
	      ImponibileFabbricatoCedolareAliquotaAgevolata=0;
	      ImponibileFabbricatoCedolareAliquota26=0;
	      
	}

	
	/**
	 * These getters return the latest calcolaFabbricato results until the next reset.
	 */
	public double getImponibile_Fabbricato_Tassazione_Ordinaria(){
		return Imponibile_Fabbricato_Tassazione_Ordinaria;
	}

	public double getImponibileFabbricatoCedolareAliquotaAgevolata(){
		return ImponibileFabbricatoCedolareAliquotaAgevolata;
	}

	public double getImponibileFabbricatoCedolareAliquotaOrdinaria(){
		return ImponibileFabbricatoCedolareAliquotaOrdinaria;
	}
	
	public double getImponibileFabbricatoCedolareAliquota26(){
		return ImponibileFabbricatoCedolareAliquota26;
	}
	
	public double getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione(){
		return Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione;
	}

	public double getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria(){
		return Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria;
	}

	public double getReddito_Fabbricato_Non_Assoggettato_aTassazione(){
		return Reddito_Fabbricato_Non_Assoggettato_aTassazione;
	}

	public int getUltimaRigaFabbricato() {
		return ultimaRigaFabbricato;
	}                                                                       

	public int getUltimoModelloFabbricato(){
		return ultimoModelloFabbricato;
	}
	
	
	public void liquidaSezioneFabbricati() {
		  
		// Zero means no building has started yet, which assumes row numbers from primaRiga are
		// above zero; the call after the loop closes the last building and runs even when none was
		// found, then adding zero amounts.
		int primaRigaFabbricato = 0;
		int primoModelloFabbricato = 0;

		for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro(quadro);indmod++){
			String mioModello =  Util.formNum(8,indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				// Rows absent from the declaration are skipped and neither start nor extend a
				// building.
				if (documento.dich.esisteQuadroRigaModello(quadro+miaRiga+mioModello)){
					//se il fabbricato ha righe di continuazione => li considero uno solo
					if((!documento.dich.esisteCampo(quadro+miaRiga+s_Continuazione+mioModello))){
						//se precedentemente veniva trovato un altro fabbricato Esegue la liquidazione della sezione fabbricati
			            if (primaRigaFabbricato !=0) {
			            	// The previous building is closed before the reset, so its totals are
			            	// read before they are cleared.
			            	liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
			            }
						primaRigaFabbricato = indriga;
						primoModelloFabbricato = indmod;
			            //Azzera le variabili di ogni fabbricato
			            azzeraVariabiliFabbricato();
					}
					
					// A start row with zero utilization still opens a building but adds nothing
					// and leaves the last-row markers unchanged.
					if(documento.L(quadro+miaRiga+s_Utilizzo+mioModello)>0){
						calcolaRiga(indriga,indmod);
					} 
				}
			}
		}
        //esegue la liquidazione dell'ultima sezione 
        liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
	}
	
	public int calcolaNumeroFabbricati(){
		// Counts rows with positive utilization and a zero continuation value; unlike
		// liquidaSezioneFabbricati it does not test that the row exists, and start rows with zero
		// utilization are not counted.
		int totale = 0;
		
		for(int indmod=1;indmod<=documento.dich.maxModuliDaQuadro(quadro);indmod++){
			String modello=Util.formNum(8, indmod);
			for (int indriga=primaRiga;indriga<=ultimaRiga;indriga++)
			{
				String riga=Util.formNum(3,indriga);
				if(documento.L(quadro+riga+s_Utilizzo+modello)>0 &&
						(documento.L(quadro+riga+s_Continuazione+modello)==0)) {
					totale++;
				}
			}
		}
		
		return totale;
	}
	
	/**
	 * Closes a building: calls calcolaFabbricato, then adds each result, rounded with Math.round
	 * per building, into the section totals, so two buildings of 100.4 give 200, not 201.
	 */
	private void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato){
        //esegue i calcoli di ogni fabbricato
        calcolaFabbricato();
        
        //cumula i dati calcolati sull'immobile ai totali
        cedolare_ordinaria+=Math.round(getImponibileFabbricatoCedolareAliquotaOrdinaria());
        cedolare_agevolata+=Math.round(getImponibileFabbricatoCedolareAliquotaAgevolata());
        cedolare_26+=Math.round(getImponibileFabbricatoCedolareAliquota26());
        tassazione_ordinaria+=Math.round(getImponibile_Fabbricato_Tassazione_Ordinaria());
        abitazione_principale_IMU+=Math.round(getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
        immobili_non_locati+=Math.round(getReddito_Fabbricato_Non_Assoggettato_aTassazione());
        abitazione_principale_NO_IMU+=Math.round(getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());
        
        // Tolerance 3 applies when the building's start is also the last row calcolaRiga saw;
        // otherwise it is 5.
        int tolleranza=5;
        //tolleranza ridotta se il fabbricato occupa una sola riga
        if((primoModelloFabbricato==ultimoModelloFabbricato) && (primaRigaFabbricato==ultimaRigaFabbricato))
        	tolleranza=3;
        tolleranza_totale+=tolleranza;
        //fine calcolo fabbricati

        
	}

	/**
	 * Section totals are complete only after liquidaSezioneFabbricati has run.
	 */
	public long getTotaleRedditoCedolareOrdinaria() {
		return cedolare_ordinaria;
	}


	public long getTotaleRedditoCedolare26() {
		return cedolare_26;
	}


	public long getTotaleRedditoCedolareAgevolata() {
		return cedolare_agevolata;
	}


	public long getTotaleRedditoTassazioneOrdinaria() {
		return tassazione_ordinaria;
	}


	public long getTotaleRedditoAbitazionePrincipaleIMU() {
		return abitazione_principale_IMU;
	}


	public long getTotaleRedditoImmobiliNonLocati() {
		return immobili_non_locati;
	}


	public long getTotaleRedditoAbitazionePrincipaleNO_IMU() {
		return abitazione_principale_NO_IMU;
	}
	
	
}
