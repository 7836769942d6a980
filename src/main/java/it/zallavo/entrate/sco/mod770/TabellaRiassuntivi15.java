/*
 * Keeps running totals for each withholding agent tax code and field code, each as a double array
 * of N_ELEM slots indexed by IMPORTO, POSITIVI, NEGATIVI and TROVATO_SS. The outer table maps a
 * tax code to an inner table from field code to array. aggiornaValori adds into an existing array
 * and inserisciValori replaces it. leggiValori returns the stored array, or a zeroed one when
 * either key is absent.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

public class TabellaRiassuntivi15 extends OrderedHashtable<String, OrderedHashtable<String, double[]>> {

	// Costanti
	public static int IMPORTO 					= 0;
	public static int POSITIVI					= 1;
	public static int NEGATIVI					= 2;
	public static int TROVATO_SS 				= 3;
	public static int N_ELEM					= 4;
	
	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto;
	
	@SuppressWarnings("serial")
	private class TabellaRiassuntiviSingoloSostituto extends OrderedHashtable<String, double[]> {
        
		TabellaRiassuntiviSingoloSostituto (String codice_campo, double[] valori) {
        	this.put (codice_campo, valori);
        }
    	
    }
	
	/**
	 * Adds valori slot by slot into the array already held for the field, so stored {10, 1, 0, 0}
	 * plus {5, 1, 0, 0} becomes {15, 2, 0, 0}. A new tax code or field code stores valori as
	 * given.
	 */
	public void aggiornaValori (String CFSostituto, String codice_campo, double[] valori) {
		TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto = (TabellaRiassuntiviSingoloSostituto) this.get (CFSostituto);
    	double[] valori_da_aggiornare;
		if (riassuntivi_sostituto != null) {
    		valori_da_aggiornare = riassuntivi_sostituto.get (codice_campo);
    		if (valori_da_aggiornare != null) {
    			for (int i = 0; i < N_ELEM; i++) {
    				valori_da_aggiornare[i] += valori[i];
    			}
    			riassuntivi_sostituto.put (codice_campo, valori_da_aggiornare);
    		} else {
    			riassuntivi_sostituto.put (codice_campo, valori);
    		}
    	} else {
    		riassuntivi_sostituto = new TabellaRiassuntiviSingoloSostituto (codice_campo, valori);
    	}
    	this.put (CFSostituto, riassuntivi_sostituto);
    }
	
	// Metodo che legge i valori di riassuntivi relativi a un codice campo
	public double[] leggiValori (String CFSostituto, String codice_campo) {
		// Starts from four zeros so that an unknown tax code or field code reads as all totals
		// zero rather than null.
		double[] valori = inizializzaValori();
    	OrderedHashtable<String, double[]> cfAppoggio;
    	double[] valori_tabella;
    	cfAppoggio = this.get (CFSostituto);
    	if (cfAppoggio != null) {
    		valori_tabella = cfAppoggio.get (codice_campo);
    		if (valori_tabella != null) {
    			cfAppoggio.put (codice_campo, valori_tabella);
    			this.put (CFSostituto, cfAppoggio);
    			valori = valori_tabella;
    		}
    	}
    	return valori;
    }
    
    public void inserisciValori (String CFSostituto, String codice_campo, double[] valori) {
    	OrderedHashtable<String, double[]> cfAppoggio;
    	cfAppoggio = this.get (CFSostituto);
    	if (cfAppoggio != null) {
    		cfAppoggio.put (codice_campo, valori);
    	} else {
    		cfAppoggio = new TabellaRiassuntiviSingoloSostituto (codice_campo, valori);
    	}
    	this.put (CFSostituto, cfAppoggio);
    }

    private double[] inizializzaValori() {
		double[] valori = new double[N_ELEM];
		for (int i = 0; i < N_ELEM; i++) {
			valori[i] = 0;
		}
		return valori;
	}
	
    /**
     * The tax code must already be in the table, since its inner table is used with no null check.
     */
    public Enumeration<?> getSubKeys(String CFSostituto) {
    	return this.get (CFSostituto).keys();
    }
    
}
