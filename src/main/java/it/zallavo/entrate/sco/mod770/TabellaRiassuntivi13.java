/*
 * A two-level table of summary values. The outer map is keyed by CFSostituto and each inner map by
 * codice_campo. Each value is a double[] of N_ELEM (4) slots addressed by IMPORTO, POSITIVI,
 * NEGATIVI and TROVATO_SS. aggiornaValori adds into these arrays, inserisciValori replaces them,
 * and leggiValori reads them, returning zeros when nothing is stored.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2013.OrderedHashtable;

import java.util.Enumeration;

public class TabellaRiassuntivi13 extends OrderedHashtable<String, OrderedHashtable<String,double[]>>{

	/**
	 * These are slot indexes into each value array, and N_ELEM is the array length that the update
	 * loop and inizializzaValori assume.
	 */
	public static int IMPORTO  = 0;
	public static int POSITIVI = 1;
	public static int NEGATIVI = 2;
	public static int TROVATO_SS = 3;
	public static int N_ELEM = 4;
	
	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto;
	
	private class TabellaRiassuntiviSingoloSostituto extends OrderedHashtable<String,double[]> {
		TabellaRiassuntiviSingoloSostituto(String codice_campo, double[] valori){
			super();
			this.put(codice_campo, valori);
		}
	}
	
	public void aggiornaValori ( String CFSostituto, String codice_campo, double[] valori){
		
		// The cast requires every inner table to be a TabellaRiassuntiviSingoloSostituto, which is
		// the type aggiornaValori and inserisciValori create for a new CFSostituto.
		TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto = (TabellaRiassuntiviSingoloSostituto)get(CFSostituto);
 
		double[] valori_da_aggiornare ;
		
		if (riassuntivi_sostituto != null){
			valori_da_aggiornare = riassuntivi_sostituto.get(codice_campo);
			
			if (valori_da_aggiornare != null){

				// The values are added element by element into the stored array in place, so
				// valori needs at least N_ELEM entries. For example, stored [10,1,0,0] plus
				// [5,0,1,0] gives [15,1,1,0].
				for (int i=0;i<N_ELEM;i++)
					valori_da_aggiornare[i] += valori[i];
				
				riassuntivi_sostituto.put(codice_campo, valori_da_aggiornare);
			} else {
				
				// The caller's array itself is stored, so later updates for this field change that
				// same array.
				riassuntivi_sostituto.put(codice_campo, valori);
			}
		} else {
		
			riassuntivi_sostituto = new TabellaRiassuntiviSingoloSostituto(codice_campo,valori);
		}

		// This put is needed when a new inner table was built above; otherwise it stores the
		// existing table again.
		this.put(CFSostituto, riassuntivi_sostituto);
		
			
	
	}
	

	public double[] leggiValori ( String CFSostituto, String codice_campo){

		double[] valori = inizializzaValori();
		OrderedHashtable<String, double[]> cfAppoggio = get(CFSostituto);
		if (cfAppoggio != null) {
			double[] valori_tabella = cfAppoggio.get(codice_campo);
			if (valori_tabella != null){
				cfAppoggio.put(codice_campo, valori_tabella);
				this.put(CFSostituto, cfAppoggio);
				// The stored array is returned, not a copy, so any change made by the caller
				// alters the table.
				return valori_tabella;
			}
		}
		// For an unknown CFSostituto or codice_campo, this returns a new zero array that is not
		// stored.
		return valori;

	}
	

	public void inserisciValori ( String CFSostituto, String codice_campo, double[] valori){

		OrderedHashtable<String, double[]> cfAppoggio = get(CFSostituto);
		if (cfAppoggio != null) {
			// This replaces any array already held for codice_campo instead of adding to it.
			cfAppoggio.put(codice_campo, valori);
		} else {
			cfAppoggio = new TabellaRiassuntiviSingoloSostituto(codice_campo,valori); 
		}
		this.put(CFSostituto, cfAppoggio);
	}
		
	private double[] inizializzaValori(){

		double[] valori = new double[N_ELEM];
		for (int i=0;i<N_ELEM;i++)
			valori[i] = 0.0;
		
		return valori;
	}

	public Enumeration<?> getSubKeys(String CFSostituto) {
		// Unlike the other methods there is no null check here, so CFSostituto must already have
		// an entry.
		return this.get(CFSostituto).keys();
	}
}
