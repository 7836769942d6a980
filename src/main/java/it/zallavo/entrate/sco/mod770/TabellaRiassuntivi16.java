/*
 * Accumulates per-sostituto totals in a two-level table. The outer key is CFSostituto, the inner
 * key is a codice_campo, and each value is a double[] of N_ELEM slots indexed by IMPORTO,
 * POSITIVI, NEGATIVI and TROVATO_SS. aggiornaValori adds a new vector into the stored one slot by
 * slot, and inserisciValori replaces it. leggiValori returns the stored vector, or a fresh zero
 * vector on a miss. Arrays are stored and returned as the same objects rather than copies, so a
 * change made by a caller shows up in the table.
 */
package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

public class TabellaRiassuntivi16 extends OrderedHashtable<String, OrderedHashtable<String, double[]>>
{
	/**
	 * Slot indices into each value array; N_ELEM is the array length used by every loop here and
	 * by inizializzaValori.
	 */
	public static int IMPORTO = 0;
	public static int POSITIVI = 1;
	public static int NEGATIVI = 2;
	public static int TROVATO_SS = 3;
	public static int N_ELEM = 4;
	
	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto;
	
	private class TabellaRiassuntiviSingoloSostituto extends OrderedHashtable<String, double[]>
	{
		TabellaRiassuntiviSingoloSostituto(String codice_campo, double[] valori)
		{
			super();
			put(codice_campo, valori);
		}
	}
	
	/**
	 * Sums valori into the stored vector element by element, so valori needs at least N_ELEM
	 * entries; e.g. stored {100,1,0,0} plus {50,1,0,0} becomes {150,2,0,0}. On the first entry for
	 * a sostituto or a campo, the caller's array itself is stored, so later sums write into that
	 * array.
	 */
	public void aggiornaValori(String CFSostituto, String codice_campo, double[] valori)
	{
		TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto;
		double[] valori_da_aggiornare;
		
		riassuntivi_sostituto = (TabellaRiassuntiviSingoloSostituto)get(CFSostituto);
			
		if (riassuntivi_sostituto != null)
		{
			valori_da_aggiornare = riassuntivi_sostituto.get(codice_campo);
		
			if (valori_da_aggiornare != null)
			{
				for (int i = 0; i < N_ELEM; ++i)
					valori_da_aggiornare[i] += valori[i]; 
				riassuntivi_sostituto.put(codice_campo, valori_da_aggiornare);
			}
			else
				riassuntivi_sostituto.put(codice_campo, valori);
		}
		else
			riassuntivi_sostituto = new TabellaRiassuntiviSingoloSostituto(codice_campo, valori);
		
		put(CFSostituto, riassuntivi_sostituto);
	}

	/**
	 * On a hit, returns the stored array itself, so writing to it changes the table. On a miss for
	 * either key, returns a new all-zero vector that is not stored.
	 */
	public double[] leggiValori(String CFSostituto, String codice_campo)
	{	
		OrderedHashtable<String, double[]> cfAppoggio;
		
		double[] valori; 
		double[] valori_tabella;
		
		valori = inizializzaValori();
		cfAppoggio = get(CFSostituto);
		
		if (cfAppoggio != null) 
		{
			valori_tabella = cfAppoggio.get(codice_campo);
			
			if (valori_tabella != null)
			{
				cfAppoggio.put(codice_campo, valori_tabella);
				put(CFSostituto, cfAppoggio);
				return valori_tabella;
			}
		}
		
		return valori;
	}
	
	public void inserisciValori(String CFSostituto, String codice_campo, double[] valori)
	{
		OrderedHashtable<String, double[]> cfAppoggio;
		
		cfAppoggio = get(CFSostituto);
		
		if (cfAppoggio != null)
			cfAppoggio.put(codice_campo, valori);
		else
			cfAppoggio = new TabellaRiassuntiviSingoloSostituto(codice_campo, valori);
		
		put(CFSostituto, cfAppoggio);
	}
	
	/**
	 * Gives each miss in leggiValori its own zero vector, so callers never share one default
	 * array.
	 */
	private double[] inizializzaValori()
	{
		double[] valori;
		
		valori = new double[N_ELEM]; 
		
		for (int i = 0; i < N_ELEM; ++i)
			valori[i] = 0;
		
		return valori;
	}

	/**
	 * CFSostituto must already be in the table, because the result of get is dereferenced
	 * directly.
	 */
	public Enumeration<?> getSubKeys(String CFSostituto)
	{
		return ((OrderedHashtable<?, ?>)get(CFSostituto)).keys();
	}
}
