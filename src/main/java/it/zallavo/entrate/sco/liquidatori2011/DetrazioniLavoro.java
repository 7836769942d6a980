/*
 * Computes deduction amounts from redditoDiRiferimento and day counts read from quadroC, keeps
 * only the largest alternative, and writes and checks the resulting fields of quadro starting at
 * primaRiga. liquidaComponente drives everything: impostaVariabiliQuadroC must run first because
 * it sets the boolean flags that the four calcola methods and the later checks read. Each banded
 * calculation truncates its ratio to four decimals before multiplying. The is730 flag, fixed by
 * which constructor is used, changes row offsets, output columns and which mismatches are
 * blocking.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

public class DetrazioniLavoro extends Sezione{
	
	/**
	 * Income compared against the band thresholds in every calcola method; above 55000 each method
	 * yields zero.
	 */
	private long redditoDiRiferimento=0;
	private String quadroC;
	private int prima_riga_sezI;
	private int ultima_riga_sezI;
	private int prima_riga_sezII;
	private int ultima_riga_sezII;
	private String data_nascita;
	boolean LSUconcorre=false;
	boolean detrazione_altri_redditi=false;
	/**
	 * These flags start false and are only ever set by impostaVariabiliQuadroC, never by the
	 * constructors.
	 */
	boolean pensione=false;
	boolean dipendente=false;
	boolean soloLSU=false;
	boolean lavoroDeterminato=false;
	boolean assegniConiuge=false;
	/**
	 * Stays true with the 13-argument constructor; the 12-argument one sets it false, which
	 * switches the day-row offset from 1 to 3 and enables the extra checks and the spouse box.
	 */
	boolean is730=true;
	boolean esisteSezI=false;
	boolean esisteSezII=false;
	String colonna;
	
	/*String quadro
	 * int primaRiga, 
	 * long redditoDiRiferimento,
	 * String quadroC, 
	 * int prima_riga_sezI,
	 * int ultima_riga_sezI,
	 * int prima_riga_sezII,
	 * int ultima_riga_sezII,
	 * String data_nascita,
	 * boolean LSUconcorre (LSU concorre al red. compl. prev.)
	 * boolean detrazione_altri_redditi
	 * int colonna: colonna dei campi di output
	 * */
	public DetrazioniLavoro(ContenutoDocumento doc, String quadro, int primaRiga, 
			long _redditoDiRiferimento,
			String _quadroC, int _prima_riga_sezI, int _ultima_riga_sezI, int _prima_riga_sezII, int _ultima_riga_sezII,
			String _data_nascita, 
			boolean _LSUconcorre, boolean _detrazione_altri_redditi,
			int _colonna){
		
		super(doc, quadro);		
		this.primaRiga=primaRiga;		
		redditoDiRiferimento=_redditoDiRiferimento;		
		quadroC=_quadroC;
		prima_riga_sezI=_prima_riga_sezI;
		ultima_riga_sezI=_ultima_riga_sezI;
		prima_riga_sezII=_prima_riga_sezII;
		ultima_riga_sezII=_ultima_riga_sezII;
		LSUconcorre=_LSUconcorre;
		data_nascita=_data_nascita;
		detrazione_altri_redditi=_detrazione_altri_redditi;
		// Kept already formatted so it can be concatenated straight into field codes.
		colonna=Util.formNum(3, _colonna);
				
	}
	
	public DetrazioniLavoro(ContenutoDocumento doc, String quadro, int primaRiga, 
			long _redditoDiRiferimento,
			String _quadroC, int _prima_riga_sezI, int _ultima_riga_sezI, int _prima_riga_sezII, int _ultima_riga_sezII,
			String _data_nascita, 
			boolean _LSUconcorre, boolean _detrazione_altri_redditi){
		// Uses output column 1, then marks the instance as not 730.
		this(doc, quadro, primaRiga, 
				_redditoDiRiferimento,
				_quadroC, _prima_riga_sezI, _ultima_riga_sezI, _prima_riga_sezII, _ultima_riga_sezII,
				_data_nascita, 
				_LSUconcorre, _detrazione_altri_redditi, 1);
		is730=false;	
	}
	
	@Override
	protected void liquidaComponente(){
		String codice;
		long calcolato;
		int rc;
		int tolleranza=1;
		long detrazioneLavoroDipendente=0;
		long detrazionePensione=0;
		long detrazioneAltriRedditi=0;
		long detrazioneAssegniConiuge=0;
		long[] detrazione_lavoro_dipendente; 
		long[] detrazione_pensione; 
		long detrazionelavDipPens=0; 
		int casellaConiuge=0;
	
	
		// Must precede the calcola calls, which return zero while dipendente, pensione or
		// assegniConiuge are still false.
		impostaVariabiliQuadroC();
	
		detrazione_lavoro_dipendente=calcolaDetrazioneLavoroDipendente();
		detrazione_pensione=calcolaDetrazionePensione();
		// Each array holds the day-proportional amount in [0] and a fixed minimum in [1]; e.g.
		// work {300,690} and pension {0,0} gives 690 > 300, so only the work minimum 690 is kept.
		long detrazione_minima_piu_favorevole=Math.max(detrazione_lavoro_dipendente[1], detrazione_pensione[1]);
		long detrazione_rapportata_giorni=detrazione_lavoro_dipendente[0]+detrazione_pensione[0];
		if (detrazione_minima_piu_favorevole>detrazione_rapportata_giorni) {
			// On equal minimums the work one wins and pension stays zero.
			if (detrazione_lavoro_dipendente[1]>=detrazione_pensione[1]) {
				detrazioneLavoroDipendente=detrazione_lavoro_dipendente[1];
			}
			else {
				detrazionePensione=detrazione_pensione[1];
			}
		}
		else {
			detrazioneLavoroDipendente=detrazione_lavoro_dipendente[0];
			detrazionePensione=detrazione_pensione[0];
		}
		detrazionelavDipPens=detrazioneLavoroDipendente+detrazionePensione;
		detrazioneAltriRedditi=calcolaDetrazioneAltriRedditi();
		detrazioneAssegniConiuge=calcolaDetrazioneAssegniConiuge();
		/*Scegliere il massimo:
       - detrazioneLavoroDipendente + detrazionePensione
       - detrazioneAltriRedditi
       - detrazioneAssegniConiuge*/
		if ((detrazionelavDipPens>=detrazioneAltriRedditi)&&(detrazionelavDipPens>=detrazioneAssegniConiuge)) {
			detrazioneAltriRedditi=0;
			detrazioneAssegniConiuge=0;
		}
		if (detrazioneAltriRedditi>(detrazionelavDipPens)&&(detrazioneAltriRedditi>=detrazioneAssegniConiuge)) {
			detrazioneLavoroDipendente=0;
			detrazionePensione=0;
			detrazioneAssegniConiuge=0;
		}
		if (detrazioneAssegniConiuge>(detrazionelavDipPens)&&(detrazioneAssegniConiuge>detrazioneAltriRedditi)) {
			detrazioneLavoroDipendente=0;
			detrazionePensione=0;
			detrazioneAltriRedditi=0;
			// Records that the spouse amount won, for the separate box written in the non-730
			// case.
			casellaConiuge=1;
		}
		//fine scelta massimo
		
		//imposta campi
		
		//lavoro dipendente:
		codice=quadro+Util.formNum(3, primaRiga)+colonna+"00000001";
		calcolato=detrazioneLavoroDipendente;
		inserisciCampo(codice, calcolato);
		//errore se la sezione I del quadro C non è compilata
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
    		if  (!is730){ if (L(codice)>0 && !esisteSezI){ 
    			DIA(Costanti.BLOCCANTE_NO_BP,"4224",codice,S(codice));					
    		}  }
    	//fine lavoro dipendente
    	
    	//pensione:
    		codice=quadro+Util.formNum(3, primaRiga+1)+colonna+"00000001";
    		calcolato=detrazionePensione;
    		inserisciCampo(codice, calcolato);
    		//errore se la sezione I del quadro C non è compilata
    		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
    		if  (!is730){ if (L(codice)>0 && !esisteSezI){
    			DIA(Costanti.BLOCCANTE_NO_BP,"4224",codice,S(codice));					
    		} }
    	//fine pensione
    		
    	//casella detrazione coniuge
    		if  (!is730){ //mod unico
    			codice=quadro+Util.formNum(3, primaRiga+2)+"001"+"00000001";
    			calcolato=casellaConiuge;
    			inserisciCampo(codice, calcolato);
    			rc=Costanti.CONFERMA;
    			// A mismatch becomes blocking only when section II has no row in any module.
    			if (!esisteSezII){
    				rc=Costanti.BLOCCANTE_NO_BP;
    			}
    			if (L(codice)!=calcolato) {			
    				DIA(rc,"1019",codice, S(codice),calcolato);				
    			}
    			
    			codice=quadro+Util.formNum(3, primaRiga+2)+"002"+"00000001";
    		}
    		else codice=quadro+Util.formNum(3, primaRiga+2)+colonna+"00000001";
    	//fine casella detrazione coniuge
    		
    	//altri redditi
   		calcolato=detrazioneAltriRedditi+detrazioneAssegniConiuge;
    		inserisciCampo(codice, calcolato);
    		rc=Costanti.CONFERMA;
    		// Blocking only outside 730 when the constructor did not enable other-income
    		// deduction.
    		if ((!is730)&&(!detrazione_altri_redditi)) {
    			rc=Costanti.BLOCCANTE_NO_BP;}
    		controllaMoltiplicazione(codice, calcolato, rc, tolleranza);
	
	}
	
	private long[] calcolaDetrazioneLavoroDipendente(){
		//giorni lavorati in quadro c
		int delta=1;
		if (!is730)	delta=3;//mod unico
		// Days come from column 001 of the row delta past the end of section I, module one.
		int giorni=I(quadroC+Util.formNum(3, ultima_riga_sezI+delta)+"001"+"00000001");
		if ((!dipendente)||(giorni==0)) return new long[2];
		//solo LSU che non concorrono: nessuna detrazione
		if (soloLSU && !LSUconcorre) return new long[2]; 
		float quoziente=0;
		long[] detrazione_arr=new long[2]; 
		
		// E.g. 180 days: 1840*180/365 = 907.4, rounded to 907; the minimum in [1] is set only in
		// this band.
		if (redditoDiRiferimento<=8000){
			detrazione_arr[0]=Math.round(1840f*(giorni/365f));
			if (lavoroDeterminato) detrazione_arr[1]=1380;
			else detrazione_arr[1]=690;
		}
		else if (redditoDiRiferimento<=15000){
			quoziente=(15000-redditoDiRiferimento)/7000f;
			// Truncates to four decimals; e.g. income 10000 gives 5000/7000 = 0.714285 → 0.7142,
			// and a full year gives round(1338+358.53) = 1697.
			quoziente=(float)(Math.floor(quoziente*10000)/10000);
			detrazione_arr[0]=Math.round((1338f+502f*quoziente)*(giorni/365f));
		}
		else if (redditoDiRiferimento<=55000){
			float[] redRif={
    	    		0f,23000f,24000f,25000f,26000f,27700f,28000f,0f
    	    		};
    	    float[] maggio={
    	    		0f,0f,10f,20f,30f,40f,25f,0f
    	    		};
    	    // The extra amount comes from the parallel redRif and maggio tables and is added once,
    	    // not scaled by days.
    	    float maggiorazione=Util.restituisciValoreIntervallo(redditoDiRiferimento, redRif, maggio);
			quoziente=(55000-redditoDiRiferimento)/40000f;
			quoziente=(float)(Math.floor(quoziente*10000)/10000);
			// E.g. income 25000: ratio 0.75, full year 1003.5 plus the lookup value.
			detrazione_arr[0]=Math.round(1338f*quoziente*(giorni/365f)+maggiorazione);
		}
		return detrazione_arr;
	}
	
	//quadroC
	private void impostaVariabiliQuadroC(){
		String riga;
		String modello;
		long lavSoc=0;
		boolean soloLavoroDipendente=false;
		int indriga, indmod;
		
			for (indmod=1;indmod<=doc.dich.maxModuliDaQuadro(quadroC);indmod++){
				modello=Util.formNum(8, indmod);
				
			//sez I
			for (indriga=prima_riga_sezI;indriga<=ultima_riga_sezI;indriga++){
				riga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRiga(quadroC,riga)) esisteSezI=true;
				if (L(quadroC+riga+"001"+modello)==1){
					pensione=true;
				}
				if (L(quadroC+riga+"001"+modello)==2){
					soloLavoroDipendente=true;
					//anche le soloLSU sono dipendenti
					dipendente=true;
				}
				if (L(quadroC+riga+"001"+modello)==3){
					soloLSU=true;
					dipendente=true;
					lavSoc+=L(quadroC+riga+"003"+modello);
				}
				
				if (L(quadroC+riga+"002"+modello)==2){
					if (!((L(quadroC+riga+"001"+modello)==3)&&!LSUconcorre)) {
						//lavoratore dipendente a determinato se ha '2' nella seconda colonna,
						//esclusi gli LSU che non concorrono al calcolo
						lavoroDeterminato=true;
					}
				}				
			}
			
			//sez II			
			for (indriga=prima_riga_sezII;indriga<=ultima_riga_sezII;indriga++){
				riga=Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadroC,riga,modello)) esisteSezII=true;
				if (L(quadroC+riga+"001"+modello)==1) assegniConiuge=true;
			}
			}//fine cicli modelli
			// soloLSU survives only if no row in any module carried code 1 or 2.
			if (pensione||soloLavoroDipendente){
				soloLSU=false;
			}
	}
	
	/**
	 * Not scaled by days; e.g. income 11250 gives ratio 0.5 and round(1255+235) = 1490.
	 */
	private long calcolaDetrazioneAssegniConiuge(){
		if (!assegniConiuge) return 0;
		long detrazione=0;
		float quoziente=0;
		if (redditoDiRiferimento<=7500){
			detrazione=1725;
		}
		else if (redditoDiRiferimento<=15000){
			quoziente=(15000-redditoDiRiferimento)/7500f;
			quoziente=(float)(Math.floor(quoziente*10000)/10000);
			detrazione=Math.round(1255f+470f*quoziente);
		}
		else if (redditoDiRiferimento<=55000){
			quoziente=(55000-redditoDiRiferimento)/40000f;
			quoziente=(float)(Math.floor(quoziente*10000)/10000);
			detrazione=Math.round(1255f*quoziente);
		}
		return detrazione;		
	}
	
	private long[] calcolaDetrazionePensione(){
		//giorni lavorati in quadro c
		int delta=1;
		if (!is730)	delta=3;//mod unico
		// Pension days come from column 002 of the same row used for work days.
		int giorni=I(quadroC+Util.formNum(3, ultima_riga_sezI+delta)+"002"+"00000001");
		int eta=0;
		// Age is ANNO_RIFERIMENTO minus characters 4 to 8 of an eight-character birth date; other
		// lengths leave age 0.
		if (data_nascita.length()==8) eta=Costanti.ANNO_RIFERIMENTO-Util.valoreInt(data_nascita.substring(4,8));
		// Implausible ages fall back to 0, which selects the under-75 table.
		if (eta>150) eta=0;
		if ((!pensione)||(giorni==0)) return new long[2];
		float quoziente=0;
		long[] detrazione_arr=new long[2]; 
		if (eta<75){
			if (redditoDiRiferimento<=7500){
				// E.g. full year with income 7000: 1725 proportional, 690 minimum.
				detrazione_arr[0]=Math.round(1725f*(giorni/365f));
				detrazione_arr[1]=690;
			}
			else if (redditoDiRiferimento<=15000){
				quoziente=(15000-redditoDiRiferimento)/7500f;
				quoziente=(float)(Math.floor(quoziente*10000)/10000);
				detrazione_arr[0]=Math.round((1255f+470f*quoziente)*(giorni/365f));				
			}
			else if (redditoDiRiferimento<=55000){
				quoziente=(55000-redditoDiRiferimento)/40000f;
				quoziente=(float)(Math.floor(quoziente*10000)/10000);
				detrazione_arr[0]=Math.round(1255f*quoziente*(giorni/365f));				
			}
		}
		else {//eta>=75
			// The 75-and-over table uses higher amounts and a 7750 first threshold, with a 7250
			// divisor in the middle band.
			if (redditoDiRiferimento<=7750){
				detrazione_arr[0]=Math.round(1783f*(giorni/365f));
				detrazione_arr[1]=713;
			}
			else if (redditoDiRiferimento<=15000){
				quoziente=(15000-redditoDiRiferimento)/7250f;
				quoziente=(float)(Math.floor(quoziente*10000)/10000);
				detrazione_arr[0]=Math.round((1297f+486f*quoziente)*(giorni/365f));				
			}
			else if (redditoDiRiferimento<=55000){
				quoziente=(55000-redditoDiRiferimento)/40000f;
				quoziente=(float)(Math.floor(quoziente*10000)/10000);
				detrazione_arr[0]=Math.round(1297f*quoziente*(giorni/365f));				
			}
		}
		return detrazione_arr;
	}

	/**
	 * Applies only when enabled by the constructor; e.g. income 30100 gives 24900/50200 → 0.4960
	 * and round(1104*0.4960) = 548.
	 */
	private long calcolaDetrazioneAltriRedditi(){
		if (!detrazione_altri_redditi) return 0;
		float quoziente=0;
		long detrazione=0;
		if (redditoDiRiferimento<=4800){
			detrazione=1104;
		}
		else if (redditoDiRiferimento<=55000){
			quoziente=(55000-redditoDiRiferimento)/50200f;
			quoziente=(float)(Math.floor(quoziente*10000)/10000);
			detrazione=Math.round(1104f*quoziente);
		}
		return detrazione;
	}
	
}
