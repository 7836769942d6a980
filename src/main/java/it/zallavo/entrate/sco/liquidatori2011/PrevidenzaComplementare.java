/*
 * Computes the deduction for supplementary pension contributions over five consecutive rows of the
 * given quadro. Each row holds one contribution category, split into an excluded column and one or
 * more non-excluded columns. liquidaComponente chooses between two paths. The dependant path
 * applies when redditoComplessivo is at most 2841 and soggetto_fiscalmente_carico is 1; the
 * ordinary path applies otherwise, and it first derives employment income from quadroC. Both paths
 * then pass the available allowance to liquidaDeducibilita, which consumes it column by column. In
 * 730 mode mismatches go to controllaUguaglianza; for quadro "RP" the corrected values are written
 * with inserisciCampo.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2012.Util;

/**
* Previdenza complementare
*/

public class PrevidenzaComplementare extends Sezione {

	private long redditoComplessivo = 0;
	/**
	 * Income minus the main-home deduction, floored at 0: for example 10000 - 3000 gives 7000,
	 * while 10000 - 12000 gives 0. Only the dependant path uses it, as the upper cap of the
	 * deduction.
	 */
	private long redditoDiRiferimento = 0;
	/**
	 * Only the value 1, combined with a low redditoComplessivo, selects liquidaFiscalmenteCarico.
	 */
	private int soggetto_fiscalmente_carico = 0;
	
	/* Campi della sezione */
    String deducibilita_ordinaria_esclusi;
	String deducibilita_ordinaria_non_esclusi;
    String lavoratori_prima_occupazione_esclusi;
	String lavoratori_prima_occupazione_non_esclusi;
   	String fondi_squilibrio_finanziario_esclusi;
    String fondi_squilibrio_finanziario_non_esclusi;
   	String familiari_esclusi;
    String familiari_non_esclusi;
	String pubblici_esclusi;
    String pubblici_quota_TFR;
    String pubblici_non_esclusi;
    
    /**
     * Cleared only when quadro is "RP". When true, liquidaDeducibilita checks declared values
     * against the computed ones instead of overwriting them.
     */
    boolean is730 = true;
    /* Campi necessari per la determinazione dei redditi di lavoro dipendente */
    String quadroC;
    /**
     * Inclusive row range of quadroC that is scanned in every module when summing employment
     * income.
     */
    int prima_riga_sezI;
    int ultima_riga_sezI;
	/**
	 * When true, rows whose column 001 equals 3 also count toward employment income; column 001
	 * equal to 2 always counts.
	 */
	boolean LSUconcorre = false;
	int rigaLavoroStraordinario;
    
    public PrevidenzaComplementare(ContenutoDocumento doc, String quadro, int primaRiga,
    		long _redditoComplessivo, long _deduzione_abitazione_principale,
    		String _quadroC, int _prima_riga_sezI, int _ultima_riga_sezI,
    		boolean _LSUconcorre, int _rigaLavoroStraordinario) {
    	// Delegates with soggetto_fiscalmente_carico set to 1, so only the income threshold
    	// decides which path runs.
    	this(doc,quadro,primaRiga,_redditoComplessivo,_deduzione_abitazione_principale,
    			1,_quadroC,_prima_riga_sezI,_ultima_riga_sezI,_LSUconcorre,_rigaLavoroStraordinario);
    }
    
    public PrevidenzaComplementare(ContenutoDocumento doc, String quadro, int primaRiga,
    		long _redditoComplessivo, long _deduzione_abitazione_principale, int _soggetto_fiscalmente_carico,
    		String _quadroC, int _prima_riga_sezI, int _ultima_riga_sezI, boolean _LSUconcorre, int _rigaLavoroStraordinario){
    	super(doc,quadro);
    	
        this.primaRiga = primaRiga;
        // The section spans exactly five rows, primaRiga to primaRiga+4; the integrative loops
        // below depend on the last one being the public-employee row.
        ultimaRiga = primaRiga + 4;
        
        redditoComplessivo = _redditoComplessivo;
        redditoDiRiferimento = _redditoComplessivo - _deduzione_abitazione_principale;
        if(redditoDiRiferimento<0)
        	redditoDiRiferimento = 0;
        
    	soggetto_fiscalmente_carico = _soggetto_fiscalmente_carico;
    	
    	// Codes are built as quadro, formatted row, three-digit column and module "00000001", so
    	// every field is read from the first module only. The public-employee row is the only one
    	// with three columns, and column 002 of that row is the TFR share.
    	deducibilita_ordinaria_esclusi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
    	deducibilita_ordinaria_non_esclusi = quadro + Util.formNum(3, primaRiga) + "002" + "00000001";
    	lavoratori_prima_occupazione_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "001" + "00000001";
    	lavoratori_prima_occupazione_non_esclusi = quadro + Util.formNum(3, primaRiga + 1) + "002" + "00000001";
    	fondi_squilibrio_finanziario_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "001" + "00000001";
    	fondi_squilibrio_finanziario_non_esclusi = quadro + Util.formNum(3, primaRiga + 2) + "002" + "00000001";
    	familiari_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "001" + "00000001";
    	familiari_non_esclusi = quadro + Util.formNum(3, primaRiga + 3) + "002" + "00000001";
	    pubblici_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "001" + "00000001";
	    pubblici_quota_TFR = quadro + Util.formNum(3, primaRiga + 4) + "002" + "00000001";
	    pubblici_non_esclusi = quadro + Util.formNum(3, primaRiga + 4) + "003" + "00000001";
	    
	    if(quadro.equals("RP"))
	    	is730 = false;
	    
	    quadroC = _quadroC;
	    prima_riga_sezI = _prima_riga_sezI;
	    ultima_riga_sezI = _ultima_riga_sezI;
	    LSUconcorre = _LSUconcorre;
	    rigaLavoroStraordinario = _rigaLavoroStraordinario;
    }
    
	protected void liquidaComponente() {
		
		// The boundary is inclusive: an income of 2841 takes the dependant path, while 2842 takes
		// the ordinary one.
		if( (redditoComplessivo <= 2841L) &&
				(soggetto_fiscalmente_carico == 1 ) ){
			
			liquidaFiscalmenteCarico();
			
    	} else {
    		liquidaFiscalmenteNonCarico();
    	}
	}
	
	private long calcolaRedditiLavoroDipendente() {
		
		long lavDip = 0;
		
    	// Sums column 003 of each qualifying row across every module of quadroC, checking column
    	// 001 of the same row and module.
    	for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadroC); indmod++){
    		String modello = Util.formNum(8,indmod);
    		for(int indriga=prima_riga_sezI; indriga<=ultima_riga_sezI ; indriga++){
	    		String riga = Util.formNum(3,indriga);
	    		if(L(quadroC + riga + "001" + modello) == 2)
    				lavDip += L(quadroC + riga + "003" + modello);
	    		if(L(quadroC + riga + "001" + modello) == 3 && LSUconcorre)
    				lavDip += L(quadroC + riga + "003" + modello);
    		}
    	}
    	
    	// Ricerca reddito di lavoro straordinario (assoggettato a tassazione sostitutiva)
    	String rigaLS = Util.formNum(3,rigaLavoroStraordinario);
    	// Overtime work is read from module 1 only, and only if that row exists. Column 004 equal
    	// to 1 adds column 002 to the total.
    	if(doc.dich.esisteQuadroRigaModello(quadroC + rigaLS + "00000001")){
    		if(L(quadroC + rigaLS + "004" + "00000001")==1)
    			lavDip += L(quadroC + rigaLS + "002" + "00000001");
    		
	    	if(L(quadroC + rigaLS + "005" + "00000001") == 1){
	            LavoroStraordinario ls = new LavoroStraordinario(doc, quadroC,rigaLavoroStraordinario, false);
	            ls.calcolaImposta();
	            // When column 005 is 1, an amount of 3000 or less removes the substitute-taxed
	            // share, and anything above 3000 adds the ordinary-taxed share. For example, 2500
	            // subtracts getImportoTassazioneSostitutiva().
	            if( L(quadroC + rigaLS + "002" + "00000001") <= 3000)
	            	lavDip -= ls.getImportoTassazioneSostitutiva();
	            else
	            	lavDip += ls.getImportoTassazioneOrdinaria();
	    	}
	    	
    	}
    	
    	return lavDip;
	}
	
	private void liquidaFiscalmenteNonCarico(){
		
	    long reddito_lav_dip = calcolaRedditiLavoroDipendente();
	    
	    /* 
		 * R1 : reddito di lavoro dipendente, limitato al doppio della quota TFR,
		 * al netto dell'importo dei contributi pubblici esclusi.
		 */
		long R1 = Math.min(reddito_lav_dip,2 * L(pubblici_quota_TFR));
	    R1 -= L(pubblici_esclusi);
	    if(R1 < 0)
	    	R1 = 0;
	      
		/*
		 * R2: reddito complessivo al netto del reddito di lavoro dipendente
		 */
		long R2 = redditoComplessivo - reddito_lav_dip;
		// Continuing the example, an income of 25000 gives R2 = 5000, so the income limit is 7500.
		if(R2 < 0)
			R2 = 0;
		
		// REDDITO COMPLESSIVO PER LIMITE FONDI PENSIONE
		long limiteRedditualeComplessivo = R1 + R2;
		
		// Limiti per fondi pensione del dipendente pubblico
		/*
		 * A: limite annuo della deduzione al netto dei contributi pubblici esclusi;
		 * B: 12% del reddito complessivo al netto dei contributi pubblici esclusi.
		 */
		long A = 5165L - L(pubblici_esclusi);
		if(A < 0)
			A = 0;
		
	    // With 25000 and 500 excluded: A = 4665, B = 3000 - 500 = 2500, so minimo1 = 2500. If 4000
	    // is declared non-excluded, minimo2 = min(7500, 4000) = 4000, and the public-employee cap
	    // becomes 2500.
	    long B = Math.round(0.12 * redditoComplessivo) - L(pubblici_esclusi);
	    if(B < 0)
	    	B = 0;
	    
	    long minimo1 = Math.min(A, B);
		long minimo2 = Math.min(limiteRedditualeComplessivo,L(pubblici_non_esclusi));
		long deduzioneMassimaDipPubblici = Math.min(minimo1,minimo2);
		
		// The non-excluded share of fondi in squilibrio is also subtracted from the 5165 ceiling,
		// so it is never redistributed by liquidaDeducibilita.
		long deduzione_fruibile_1 = 5165L
			- L(deducibilita_ordinaria_esclusi)
			- L(lavoratori_prima_occupazione_esclusi)
			- L(fondi_squilibrio_finanziario_esclusi)
			- L(fondi_squilibrio_finanziario_non_esclusi)
			- L(familiari_esclusi)
			- L(pubblici_esclusi);

		if(deduzione_fruibile_1 < 0)
			deduzione_fruibile_1 = 0;
			
		// Controllo eccesso di deduzione
		long deduzione_richiesta = L(deducibilita_ordinaria_non_esclusi)
    		+ L(lavoratori_prima_occupazione_non_esclusi)
    		+ L(familiari_non_esclusi)
    		+ deduzioneMassimaDipPubblici;
			
		if(deduzione_richiesta <= deduzione_fruibile_1){
			inserisciCampo(pubblici_non_esclusi,deduzioneMassimaDipPubblici);
		  
			if(L(pubblici_non_esclusi) != deduzioneMassimaDipPubblici)
				controllaUguaglianza(pubblici_non_esclusi,deduzioneMassimaDipPubblici,
			    		Costanti.CONFERMA);
		} else {
			
			// The remaining allowance that liquidaDeducibilita returns is not used on this path.
			liquidaDeducibilita(deduzione_fruibile_1);
			
		    if(!is730 && Costanti.ASSISTENZA){
		    	//Caso Integrativo inizio
		    	String colonna = "002";
		    	// Walks the non-excluded columns in row order: column 002 of the first, second and
		    	// fourth rows, then column 003 of the last. The first non-zero one receives a
		    	// single 1701 report, and the method then returns.
		    	for( int i= primaRiga; i<=ultimaRiga; i++){
		    	  	if(i == primaRiga+2) continue; // la riga dei fondi in squilibrio finanziario non e' controllata
		            if( i == ultimaRiga)
		              colonna = "003";
		            String codice = quadro + Util.formNum(3,i) + colonna + "00000001";
		            if(L(codice) != 0){
		              DIA(Costanti.CONFERMA, "1701", codice, String.valueOf(deduzione_richiesta), deduzione_fruibile_1);
		              return;
		            }
		        }
		      
		      //Caso Integrativo fine
		    }
		}
	    
	}
	
	/**
	 * Consumes the allowance in a fixed order: first-job workers, ordinary, family members, public
	 * employees. Once an amount reaches or exceeds what is left, that field is capped to the
	 * remainder and the remainder drops to 0, so every later field is capped to 0. Example:
	 * allowance 3000, first-job 1000, ordinary 2500. The remainder becomes 2000, ordinary is
	 * capped to 2000, and the remaining fields are capped to 0. It returns the remainder available
	 * before the public-employee step.
	 */
	private long liquidaDeducibilita(long deduzione_fruibile_1){
		
		long calcolato = deduzione_fruibile_1 - L(lavoratori_prima_occupazione_non_esclusi);
		
		if(calcolato <= 0) {
					
			calcolato = 0;
			
			// In 730 mode a field equal to the remainder is left alone; otherwise
			// controllaUguaglianza is called with CONFERMA.
			if (is730 == true) {
				
				if(L(lavoratori_prima_occupazione_non_esclusi) != deduzione_fruibile_1)
			    	controllaUguaglianza(lavoratori_prima_occupazione_non_esclusi,deduzione_fruibile_1,
			    		        Costanti.CONFERMA);
			
			} else {
				
				inserisciCampo(lavoratori_prima_occupazione_non_esclusi,deduzione_fruibile_1);
				
			}
			
		}
		
		long deduzione_fruibile_2 = calcolato;	

		calcolato =   deduzione_fruibile_2
					- L(deducibilita_ordinaria_non_esclusi);
		
		if(calcolato <= 0) {
			
			calcolato = 0;
			
			if (is730 == true) {
				
				if(L(deducibilita_ordinaria_non_esclusi) != deduzione_fruibile_2)
			    	controllaUguaglianza(deducibilita_ordinaria_non_esclusi,deduzione_fruibile_2,
			    		        Costanti.CONFERMA);
				
			} else {
				
				inserisciCampo(deducibilita_ordinaria_non_esclusi,deduzione_fruibile_2);
			
			}
			
		}
	
		long deduzione_fruibile_3 = calcolato;		
			
		calcolato =   deduzione_fruibile_3
						- L(familiari_non_esclusi);
		
		if(calcolato <= 0) {
			
			calcolato = 0;
			
			if (is730 == true) {
				
				if(L(familiari_non_esclusi) != deduzione_fruibile_3)
				    controllaUguaglianza(familiari_non_esclusi,deduzione_fruibile_3,
				        	Costanti.CONFERMA);
				
			} else {
				
				inserisciCampo(familiari_non_esclusi,deduzione_fruibile_3);
			
			}
		
		}
	
		long deduzione_fruibile_4 = calcolato;
		
		calcolato =   deduzione_fruibile_4
						- L(pubblici_non_esclusi);
		
		if(calcolato <= 0) {
			
			calcolato = 0;

			if (is730 == true) {
			
				if(L(pubblici_non_esclusi) != deduzione_fruibile_4)
			    	controllaUguaglianza(pubblici_non_esclusi,deduzione_fruibile_4,
			        		Costanti.CONFERMA);
				
			} else {
				
				inserisciCampo(pubblici_non_esclusi,deduzione_fruibile_4);
			
			}
		
		}
		
		// Returns the allowance left after the family step, not after the public-employee step.
		return deduzione_fruibile_4;
		
	}
	
	private void liquidaFiscalmenteCarico(){
		
		/*
		 * Tetto massimo della deduzione al netto degli importi esclusi
		 * e dei fondi in squilibrio finanziario.
		 */
		
		long tetto_massimo = 5165L
		- L(deducibilita_ordinaria_esclusi)
		- L(lavoratori_prima_occupazione_esclusi)
		- L(fondi_squilibrio_finanziario_esclusi)
		- L(fondi_squilibrio_finanziario_non_esclusi)
		- L(familiari_esclusi);
		
		if(tetto_massimo < 0)
			tetto_massimo = 0;
			
		long deduzione_richiesta = L(deducibilita_ordinaria_non_esclusi)
			+ L(lavoratori_prima_occupazione_non_esclusi)
			+ L(pubblici_non_esclusi);
		
		long deduzione_spettante_A = Math.min(tetto_massimo,deduzione_richiesta);
		
		// Example: ceiling 5165, request 3000 and squilibrio non-excluded 500 give 3500. A
		// reference income of 2000 then caps the allowance at 2000.
		long deduzione_spettante_B = deduzione_spettante_A + L(fondi_squilibrio_finanziario_non_esclusi);
		
		long deduzione_fruibile_1 = Math.min(deduzione_spettante_B,redditoDiRiferimento);
		
		long deduzione_fruibile_4 = liquidaDeducibilita(deduzione_fruibile_1);
		
		long D = Math.min((deduzione_fruibile_4 - redditoDiRiferimento),5165L);
		if(D<0)
		    	D = 0;
		
		if(!is730 && Costanti.ASSISTENZA){
			// Adds every excluded and non-excluded amount except the non-excluded squilibrio
			// column and the TFR share. A total above 5165 is reported on the first non-zero
			// non-excluded field, using the same walk as the ordinary path.
			long calcolato = L(deducibilita_ordinaria_esclusi)
				+ L(deducibilita_ordinaria_non_esclusi)
				+ L(lavoratori_prima_occupazione_esclusi)
				+ L(lavoratori_prima_occupazione_non_esclusi)
				+ L(fondi_squilibrio_finanziario_esclusi)
				+ L(familiari_esclusi)
				+ L(familiari_non_esclusi)
				+ L(pubblici_esclusi)
				+ L(pubblici_non_esclusi);
			
			if( calcolato > 5165L){
				String colonna = "002";
				
				for( int i= primaRiga; i<=ultimaRiga; i++){
					if(i == primaRiga+2) continue; // la riga dei fondi in squilibrio finanziario non e' controllata
					if( i == ultimaRiga)
						colonna = "003";
					
					String codice = quadro + Util.formNum(3,i) + colonna + "00000001";
					if(L(codice) != 0){
						DIA(Costanti.CONFERMA, "1701", codice, String.valueOf(calcolato), 5165L);
						return;
					}					
				}				
			}			
		}	
	}	    
}
