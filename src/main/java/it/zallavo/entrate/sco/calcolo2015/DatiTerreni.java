/*
 * Computes land income from one quadro of a declaration document by grouping its rows into
 * terreni. A row without field "008" starts a new terreno, and rows that have it continue the
 * current one. liquidaSezioneTerreni scans modules and then rows, clears the per-terreno
 * accumulators at each new terreno and feeds every row with a positive title to calcolaRiga. It
 * closes each terreno with liquidaTerreno, which runs calcolaTerreno and adds that terreno's
 * results to the declaration totals. Field values are read through keys made of the quadro, the
 * row formatted by Util.formNum, a field code and the module formatted by Util.formNum.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiTerreni {

    /**
     * Field codes used by calcolaNumeroTerreni; liquidaSezioneTerreni and calcolaRiga write the
     * codes "002" and "008" literally, so editing these constants does not reach those methods.
     */
    String TITOLO = "002";
    String CONTINUAZIONE = "008";
    
    protected ContenutoDocumento documento;
    
    String mod1 = "00000001";
    
    String quadro = "";
    String s_IAP = "";
    String s_EsenzioneIMU = "";
    
    /**
     * Inclusive range of rows scanned in every module.
     */
    int primaRiga;
    int ultimaRiga;
    
    /**
     * When true, index 1 of the revaluation coefficient arrays is used instead of index 0.
     */
    boolean acconto = false;
    
    // Dichiarazione aggregata
    long redditoDominicaleImponibileTotale = 0;
    /**
     * Declaration totals, summed by liquidaTerreno over all terreni and never reset by
     * azzeraVariabiliTerreno.
     */
    long redditoDominicaleNonImponibileTotale = 0;
    long redditoAgrarioImponibileTotale = 0;
    /**
     * Adds 2 for each terreno made of a single row and 4 for each other terreno.
     */
    int tolleranza_totale = 0;

    
    // Variabili x terreni
    long redditoDominicaleImponibile = 0;
    /**
     * Results of the latest calcolaTerreno or calcolaTerrenoEnc, overwritten for each terreno.
     */
    long redditoDominicaleNonImponibile = 0;
    long agrarioImponibile = 0;

    /**
     * titolo2 is set by any row of the current terreno with title 2; casiParticolari is set by a
     * title 2 or 3 row with case 2 or 6.
     */
    boolean titolo2 = false;
    boolean casiParticolari = false;
    
    /**
     * Last row and module passed to calcolaRiga; liquidaTerreno compares them with the first row
     * and module to detect a single-row terreno.
     */
    int ultimaRigaTerreno;
    int ultimoModelloTerreno;
    
    public DatiTerreni(ContenutoDocumento documento, String quadro, String s_IAP, String s_EsenzioneIMU, int primaRiga, int ultimaRiga,
    					boolean acconto) {
    	this.documento = documento;
    	this.quadro = quadro;
    	this.s_IAP = s_IAP;
    	this.s_EsenzioneIMU = s_EsenzioneIMU;
    	this.primaRiga = primaRiga;
    	this.ultimaRiga = ultimaRiga;
    	this.acconto = acconto;
    }
    

    // Calcolo del reddito agrario della riga
    private double liquidaAgrario(double agrario_r, double d_titolo, double d_agrario, double d_giorni, double d_perc, double d_casipart) {
        // Scales by days held and share, e.g. 1000 * 182.5 / 365 * 50 / 100 = 250. The overrides
        // run in order, so titles 5 and 6 win last and return the unrevalued d_agrario. Case 3
        // returns the full revalued amount regardless of days and share.
        double agrario = agrario_r * d_giorni / 365.0 * d_perc/100;
        if (d_titolo==2 || d_titolo==3 || d_titolo==10) agrario=0;
        if (d_casipart==2 || d_casipart==6) agrario=0;	//casi particolari
        if (d_casipart==3) agrario=agrario_r;				//casi particolari
        if (d_titolo==5 || d_titolo==6) agrario = d_agrario;
        return agrario;
    }
    
    // Calcolo del reddito dominicale della riga: [0] agevolato, [1] non agevolato
    private double[] liquidaDominicale(double dominicale_r, double d_titolo, double d_giorni, double d_perc, double d_casipart) {
    	double[] dominicale = new double[2];
    	dominicale[0]=dominicale[1]=0;
        // [1] is the days-and-share portion; [0] starts as a copy and is zeroed for case 2 or 6,
        // or for a title of 7 or more with case 4.
        dominicale[1] = dominicale_r * d_giorni / 365 * d_perc/100;
        dominicale[0] = dominicale[1];
        if (d_casipart==2 || d_casipart==6) dominicale[0]=0;
        if ((d_titolo>=7) && (d_casipart==4)) dominicale[0]=0;
        return dominicale;
    }
    
    /**
     * Per-terreno accumulators filled by calcolaRiga, read by calcolaTerreno and cleared by
     * azzeraVariabiliTerreno.
     */
    double AgrarioTassazioneOrdinaria = 0;
    double DominicaleTassazioneOrdinaria = 0;
    double DominicaleNonAssoggettatoATassazione = 0;
    double totaleDominicale = 0 ;
    double totaleDominicaleNonAgevolato = 0 ;
    double totaleCanone = 0;

    public void calcolaRiga(int indriga, int indmod, long esenzioneTerreno, boolean acconto) {
    	double[] dominicale = new double[2];
        dominicale[0]=0.0;
        dominicale[1]=0.0;
        
        double canone = 0.0;
        
        // Index 0 is for the normal calculation and index 1 for acconto; the second array applies
        // when the row's s_IAP field reads 0.
        double[] IAP = new double[] { 1.05, 1.1 };    //TERRENI
        double[] IAP_coltivatore_diretto = new double[] { 1.15, 1.3 };    //TERRENI
        
        ultimaRigaTerreno = indriga;
        ultimoModelloTerreno = indmod;

        String riga = Util.formNum(3, indriga);
        String modello = Util.formNum(8, indmod);

        double d_dominicale = documento.D(quadro + riga + "001" + modello);
        double d_titolo = documento.D(quadro + riga + "002" + modello);
        double d_agrario = documento.D(quadro + riga + "003" + modello);
        double d_giorni = documento.D(quadro + riga + "004" + modello);
        double d_perc = documento.D(quadro + riga + "005" + modello);
        double d_canone = documento.D(quadro + riga + "006" + modello);
        double d_casipart = documento.D(quadro + riga + "007" + modello);

        int indice = 0;
		if (acconto) {
		    indice = 1;
		}
		
        // Si determina l'aliquota di rivalutazione
		double rivalutazione_IAP = IAP[indice];
		if (documento.D(quadro + riga + s_IAP + modello) == 0) {
			rivalutazione_IAP = IAP_coltivatore_diretto[indice];
		}

		// Se acconto e terreno titolo 5 si trasformano i valori dai dati definitivi
		if (acconto && (d_titolo == 5)) {
			double aliquota_rivalutazione_acconto = IAP_coltivatore_diretto[0];
			if (documento.D(quadro + riga + s_IAP + modello) != 0) {
				aliquota_rivalutazione_acconto = IAP[0];
			}
		
			d_dominicale = d_dominicale / aliquota_rivalutazione_acconto * rivalutazione_IAP;
			d_agrario = d_agrario / aliquota_rivalutazione_acconto * rivalutazione_IAP;
		}

		// Si determina l'aliquota di rivalutazione CASI PARTICOLARI (dominicale)
		double aliquota_rivalutazione = 1;
        // Cases 4 and 6 skip the 1.8 factor; otherwise 100 becomes 100 * 1.8 * 1.05 = 189 when
        // IAP[0] applies.
        if (!((d_casipart == 4) || (d_casipart == 6)))
        	aliquota_rivalutazione = 1.8;
        
        double dominicale_r = d_dominicale * aliquota_rivalutazione * rivalutazione_IAP;
        
        if (d_titolo == 1 || d_titolo == 6 || d_titolo == 7 || d_titolo == 8 || d_titolo == 9) {
            dominicale = liquidaDominicale(dominicale_r, d_titolo, d_giorni, d_perc, d_casipart);
            
            // The agevolato part is untaxed when esenzioneTerreno is 0; that value comes from the
            // terreno's first row, not from this row.
            if (esenzioneTerreno == 0)
				DominicaleNonAssoggettatoATassazione += dominicale[0];
	        else
	        	DominicaleTassazioneOrdinaria += dominicale[0];
        }
        else if (d_titolo == 2 || d_titolo == 3) {
            dominicale = liquidaDominicale(dominicale_r, d_titolo, d_giorni, d_perc, d_casipart);
            
            // Title 2 takes the declared canone scaled by the share, and title 3 takes the
            // agevolato dominicale, so title 3 rows add equal amounts to both totals.
            if (d_titolo == 2) canone = d_canone * d_perc / 100;
            else canone = dominicale[0];
            
            if (d_titolo == 2) titolo2 = true;
            if (d_casipart == 2 || d_casipart == 6) casiParticolari = true;
            
            totaleDominicale += dominicale[0];
            totaleDominicaleNonAgevolato += dominicale[1];
            totaleCanone += canone;
        }
        else if (d_titolo == 4) {
            // Title 4 accumulates no dominicale, but its agrario is still computed below.
            dominicale = new double[2];
            dominicale[0]=0.0;
            dominicale[1]=0.0;
        }
        else if (d_titolo == 5) {
            // Titles 5 and 10 add d_dominicale directly, without the 1.8 factor, days or share;
            // for title 5 this is the value after any acconto rescaling.
            DominicaleTassazioneOrdinaria += d_dominicale;
        }
		else if (d_titolo == 10) {
		    DominicaleNonAssoggettatoATassazione += d_dominicale;
		}
		
        // Si determina l'aliquota di rivalutazione CASI PARTICOLARI (agrario)
		aliquota_rivalutazione = 1;
		
		// Cases 4 and 6 skip the 1.7 factor for agrario.
		if (!((d_casipart == 4) || (d_casipart == 6)))
        	aliquota_rivalutazione = 1.7;
		
        double agrario_r = d_agrario * aliquota_rivalutazione * rivalutazione_IAP;
        
        double agrario = liquidaAgrario(agrario_r, d_titolo, d_agrario, d_giorni, d_perc, d_casipart);
        // Every processed row adds its agrario, including the zeros that liquidaAgrario returns.
        AgrarioTassazioneOrdinaria += agrario;

        
    }

    /**
     * Must run before the first calcolaRiga of each terreno; the declaration totals are left
     * untouched.
     */
    public void azzeraVariabiliTerreno() {
        AgrarioTassazioneOrdinaria = 0.0;
        DominicaleTassazioneOrdinaria = 0.0;
        DominicaleNonAssoggettatoATassazione = 0.0;
        totaleDominicale= 0.0;
        totaleDominicaleNonAgevolato= 0.0;
        totaleCanone = 0.0;
        ultimaRigaTerreno = 0;
        ultimoModelloTerreno = 0;
        titolo2 = false;
        casiParticolari = false;
    }

    /**
     * Unlike calcolaTerreno, with title 2 it moves the untaxed dominicale into both dominicale
     * totals before the canone comparison. Without title 2 it adds that amount to the taxable
     * income, so the non-taxable result is always 0.
     */
    public void calcolaTerrenoEnc() {
		double imponibile = 0.0;
		
		if (titolo2) {
			totaleDominicale += DominicaleNonAssoggettatoATassazione;
			totaleDominicaleNonAgevolato += DominicaleNonAssoggettatoATassazione;
			DominicaleNonAssoggettatoATassazione = 0;
			if (!casiParticolari) {
				// A canone below 80% of the dominicale is taxed instead of the dominicale: canone
				// 700 against 1000 gives 700, while canone 900 gives 1000.
				if (totaleCanone < 0.8 * totaleDominicale) {
					imponibile = totaleCanone;
				}
				else {
					imponibile = totaleDominicale;
				}
			}
			else {
				// With special cases the comparison uses the non-agevolato total, and the result
				// is then capped at the agevolato total. For example, canone 900, non-agevolato
				// 1000 and agevolato 0 give 0.
				if (totaleCanone < 0.8 * totaleDominicaleNonAgevolato) {
					imponibile = totaleCanone;
				}
				else {
					imponibile = totaleDominicaleNonAgevolato;
				}
				imponibile = Math.round(Math.min(totaleDominicale, imponibile));
			}
		    redditoDominicaleImponibile = Math.round(DominicaleTassazioneOrdinaria + imponibile);
		}
		else {
			imponibile = totaleCanone;
			redditoDominicaleImponibile = Math.round(DominicaleTassazioneOrdinaria + DominicaleNonAssoggettatoATassazione + imponibile);
		}
		redditoDominicaleNonImponibile = 0;
		agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
    }
    
	public void calcolaTerreno() {
		double imponibile = 0.0;
		
		if (titolo2) {
			if (!casiParticolari) {
				if (totaleCanone < 0.8 * totaleDominicale) {
					imponibile = totaleCanone;
				}
				else {
					imponibile = totaleDominicale;
				}
			}
			else {
				if (totaleCanone < 0.8 * totaleDominicaleNonAgevolato) {
					imponibile = totaleCanone;
				}
				else {
					imponibile = totaleDominicaleNonAgevolato;
				}
				imponibile = Math.round(Math.min(totaleDominicale, imponibile));
			}
		}
		else {
			// Without title 2 the canone total holds only title 3 rows, which equal their
			// agevolato dominicale.
			imponibile = totaleCanone;
		}
	    // Math.round on the double sums gives the long results.
	    redditoDominicaleImponibile = Math.round(DominicaleTassazioneOrdinaria + imponibile);
	    redditoDominicaleNonImponibile = Math.round(DominicaleNonAssoggettatoATassazione);
	    agrarioImponibile = Math.round(AgrarioTassazioneOrdinaria);
	}
	
	public int getUltimaRigaTerreno() {
		return ultimaRigaTerreno;
	}

	public int getUltimoModelloTerreno() {
		return ultimoModelloTerreno;
	}
	
	public long getRedditoDominicaleImponibile() {
		return redditoDominicaleImponibile;
	}

	public long getRedditoDominicaleNonImponibile() {
		return redditoDominicaleNonImponibile;
	}
	
	public long getAgrarioImponibile() {
		return agrarioImponibile;
	}

	public void liquidaSezioneTerreni() {
		String miaRiga, mioModello;

		int primaRigaTerreno = 0, primoModelloTerreno = 0;
		
		// Modules form the outer loop, so a terreno can continue past the last row of one module
		// into the next.
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
			mioModello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				miaRiga = Util.formNum(3, indriga);
				if (documento.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello)) {
					if (!(documento.dich.esisteCampo (quadro + miaRiga + "008" + mioModello))) {
			            // A zero primaRigaTerreno means no terreno is open yet; this relies on row
			            // numbers starting at 1 or higher.
			            if (primaRigaTerreno != 0) {
			            	liquidaTerreno(primaRigaTerreno, primoModelloTerreno);
			            }
						primaRigaTerreno = indriga;
						primoModelloTerreno = indmod;
			            azzeraVariabiliTerreno();
			        }
			        // Rows with a title that is zero or absent in the document are not computed,
			        // but they still keep or start a terreno.
			        if (documento.L(quadro + miaRiga + "002" + mioModello) > 0) {
			            calcolaRiga(indriga, indmod, documento.L(quadro + Util.formNum(3, primaRigaTerreno) + s_EsenzioneIMU + Util.formNum(8, primoModelloTerreno)), acconto);
			        }
				}
			}
		}
		
        // Closes the last terreno. If no row was found, it runs with 0 and 0 on zeroed
        // accumulators, which adds zero income and a tolerance of 2.
        liquidaTerreno(primaRigaTerreno, primoModelloTerreno);
	}
	
	protected void liquidaTerreno(int primaRigaTerreno, int primoModelloTerreno) {
        calcolaTerreno();
        
        redditoDominicaleImponibileTotale += getRedditoDominicaleImponibile();
        redditoDominicaleNonImponibileTotale += getRedditoDominicaleNonImponibile();
        redditoAgrarioImponibileTotale += getAgrarioImponibile();
        // A terreno whose first and last computed rows are the same counts 2; otherwise it counts
        // 4.
        int tolleranza = 4; 
        if (primoModelloTerreno == ultimoModelloTerreno && primaRigaTerreno == ultimaRigaTerreno) 
        	tolleranza = 2;
        tolleranza_totale += tolleranza;		
	}

	/**
	 * Counts rows with a positive title whose continuation field reads 0. This tests the field's
	 * value, whereas liquidaSezioneTerreni tests whether the field exists.
	 */
	public int calcolaNumeroTerreni() {
		int totale = 0;

		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);

				if (documento.L(quadro + riga + TITOLO + modello) > 0L) {
					// Se il terreno è "principale", conteggio
					// altrimenti, lo salto (tanto è conteggiato dal
					// terreno principale)
					if (documento.L(quadro + riga + CONTINUAZIONE
							+ modello) == 0L)

						totale++;
				}
			}
		}

		return totale;
	}
	
	public long getTotaleRedditoDominicaleImponibile() {
		return redditoDominicaleImponibileTotale;
	}

	public long getTotaleRedditoDominicaleNonImponibile() {
		return redditoDominicaleNonImponibileTotale;
	}
	
	public long getTotaleRedditoAgrarioImponibile() {
		return redditoAgrarioImponibileTotale;
	}
}
