/*
 * Stores foreign-credit amounts in three nested ordered maps: company fiscal code, then foreign
 * state, then year, ending in a long array indexed by the constants below. Inserting creates any
 * missing level and replaces the array of an existing year. Reading returns a new zero-filled
 * array when any key is missing. The overloads without a year use "" as the year key.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

/**
 * Each value is a TabellaStatoEstero when inserted through inserisciCrediti; the cast there relies
 * on this.
 */
public class TabellaCreditiEsteriComma6 extends
		OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String,long[]>>> {

	//ATTENZIONE: MODIFICARE ANCHE N_ELEM e inizializzaValori in caso di aggiunta
	public static int NAZ=0; //Crediti disponibili
	public static int EST=1;
	public static int CRE=2;
	public static int NAZ_RES=3; //Crediti residui 
	public static int EST_RES=4;
	public static int NAZ_PREC=5; //Crediti precedenti
	public static int EST_PREC=6;
	

	/**
	 * Length of every value array; it must stay one more than the highest index (EST_PREC = 6, so
	 * 7).
	 */
	private static int N_ELEM=7;

	TabellaStatoEstero statiEsteri;

	private class TabellaStatoEstero extends OrderedHashtable<String,OrderedHashtable<String, long[]>>{

		TabellaStatoEstero(String statoEstero,String anno , long[] valori){
			TabellaAnni anni=new TabellaAnni(anno, valori);
			put(statoEstero, anni);			
		}

		
		/**
		 * A new state gets its own year table; for a known state the array of the given year is
		 * overwritten.
		 */
		public void inserisciCrediti(String statoEstero,String anno , long[] valori){
			OrderedHashtable<String, long[]> anni= get(statoEstero); 
			if(anni==null)
				anni=  new TabellaAnni(anno, valori);
			else
				anni.put(anno, valori);
				
			put(statoEstero,anni);
		}

		private class TabellaAnni extends OrderedHashtable<String,long[]>{
			TabellaAnni(String anno, long[] valori) {
				put(anno, valori); 
			}
		}
	} 

	public void inserisciCrediti(String CFSocieta,String statoEstero,String anno , long[] valori){
		TabellaStatoEstero statiEsteri=(TabellaStatoEstero) get(CFSocieta);
		if(statiEsteri==null)
		statiEsteri=new TabellaStatoEstero(statoEstero, anno, valori);
		else{
		statiEsteri.inserisciCrediti(statoEstero, anno, valori);
		}
		put(CFSocieta,statiEsteri);
		
	}

	public void inserisciCrediti(String CFSocieta,String statoEstero, long[] valori){
		this.inserisciCrediti(CFSocieta, statoEstero, "", valori);
	}

	/**
	 * Returns the stored array when company, state and year all exist, otherwise a fresh array of
	 * N_ELEM zeros.
	 */
	public long[] leggiCrediti(String CFSocieta,String statoEstero,String anno)
	{
		long valori[] = inizializzaValori();
		OrderedHashtable<String, OrderedHashtable<String,long[]>> CFAppoggio = get(CFSocieta);
		if(CFAppoggio!=null && CFAppoggio.get(statoEstero)!=null){
			OrderedHashtable<String,long[]> statoEsteroAppoggio = CFAppoggio.get(statoEstero);
			if(statoEsteroAppoggio!=null && statoEsteroAppoggio.get(anno)!=null){
				OrderedHashtable<String,long[]> AnniAppoggio = statoEsteroAppoggio;
				if(AnniAppoggio!=null)
					return statoEsteroAppoggio.get(anno);
			}
		}
		return valori;
	}

	public long[] leggiCrediti(String CFSocieta,String statoEstero){
		return leggiCrediti(CFSocieta, statoEstero, "");
	}


	public long[] inizializzaValori(){
		long[] valori= new long[N_ELEM];
		for(int i=0;i<N_ELEM;i++)
			valori[i]=0;
		return valori;
	}
	/**
	 * The company must be present: for an unknown code, get returns null and calling keys on it
	 * throws NullPointerException.
	 */
	public Enumeration<String> getSubKeys(String CFSocieta)
	{
		return ((OrderedHashtable) get(CFSocieta)).keys();
	}

	public boolean esisteCodiceEstero(String CFSocieta,String statoEstero)
	{
		OrderedHashtable<String, OrderedHashtable<String,long[]>> CFAppoggio = get(CFSocieta);
		if(CFAppoggio!=null && CFAppoggio.get(statoEstero)!=null)
			return true;
		else
			return false;
	}

	/**
	 * True only when the year key exists under that company and state.
	 */
	public boolean esisteAnno(String CFSocieta,String statoEstero,String anno){

		OrderedHashtable<String, OrderedHashtable<String,long[]>> CFAppoggio = get(CFSocieta);
		if(CFAppoggio!=null){
			OrderedHashtable<String,long[]> statiEsteri= (OrderedHashtable<String, long[]>) CFAppoggio.get(statoEstero);
			if(statiEsteri!=null && statiEsteri.get(anno)!=null)
				return true;
		}
		return false;
	}
}
