package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

/**
 * This is a three-level table: company tax code to foreign state, foreign state to year, and year
 * to an array of N_ELEM amounts indexed by the constants below.
 */
public class TabellaCreditiEsteriComma6 extends OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String, long[]>>> {

	public static int NAZ = 0;
	public static int EST = 1;
	public static int CRE = 2;
	public static int NAZ_RES = 3;
	public static int EST_RES = 4;
	public static int NAZ_PREC = 5;
	public static int EST_PREC = 6;
	private static int N_ELEM = 7;
	
	TabellaStatoEstero statiEsteri;

	//tabella stato estero -> anni
	private class TabellaStatoEstero extends OrderedHashtable<String, OrderedHashtable<String, long[]>> {
		
		/**
		 * A state table never starts out empty; it always starts with its first state and year.
		 */
		TabellaStatoEstero(String statoEstero, String anno, long[] valori)
		{
			//si istanzia un hashtable di anni -> crediti
			TabellaAnni anni  = new TabellaAnni(anno, valori);
			
			
			//inserisce il primo stato estero con il relativo hashtable di anni
			put(statoEstero, anni);
		}
		
		
		//tabella anno -> crediti
		private class TabellaAnni extends OrderedHashtable<String, long[]> {
			
			TabellaAnni(String anno, long[] valori)
			{
				put(anno, valori);
			}
		}
		
		
		/**
		 * Putting values for an existing state and year overwrites the old array and does not add
		 * to it.
		 */
		public void inserisciCrediti(String statoEstero, String anno, long[] valori)
		{
			OrderedHashtable<String, long[]> anni = get(statoEstero);
			//Se l'hashtable di anni non esiste si crea
			if(anni == null)
			{
				anni = new TabellaAnni(anno, valori);
			}
			else
				anni.put(anno, valori);
			
			//Si inserisce l'hashtable di anni in quella degli stati
			put(statoEstero, anni); 
		}
	}

	
	/**
	 * The cast holds only while every value stored under a company is a TabellaStatoEstero, so
	 * entries must always be added through this method.
	 */
	public void inserisciCrediti(String CFSocieta, String statoEstero, String anno, long[] valori)
	{
		//Cerca nella tabella esterna la societa
		TabellaStatoEstero statiEsteri = (TabellaStatoEstero) get(CFSocieta);
		//Se la tabella stati esteri non esiste si crea	
		if(statiEsteri == null)
		{
			statiEsteri = new TabellaStatoEstero(statoEstero, anno, valori);
		}
		else
			statiEsteri.inserisciCrediti(statoEstero, anno, valori);
		
		//Si inserisce la tabella di stati esteri con gli anni e i relativi crediti
		put(CFSocieta, statiEsteri);
	}


	public void inserisciCrediti(String CFSocieta, String statoEstero, long[] valori)
	{
		// Credits with no year are stored under the empty-string year key.
		inserisciCrediti(CFSocieta, statoEstero, "", valori);
	}

		
		/**
		 * On any missing level this returns a new array of zeros. When found, it returns the
		 * stored array itself, so changes the caller makes to it also change the table.
		 */
		public long[] leggiCrediti(String CFSocieta, String statoEstero, String anno) {
			
			long[] valori = inizializzaValori();
			
			OrderedHashtable<String, OrderedHashtable<String, long[]>> cFAppoggio = get(CFSocieta);
			
			if(cFAppoggio != null)
			{
				OrderedHashtable<String, long[]> statoEsteroAppoggio = cFAppoggio.get(statoEstero);
					if(statoEsteroAppoggio != null)
					{
						long[] AnniAppoggio = statoEsteroAppoggio.get(anno);
							if(AnniAppoggio != null)
							{
								return statoEsteroAppoggio.get(anno);
							}
					}
			
			}
				
			return valori;
		}
		
		public long[] leggiCrediti(String CFSocieta, String statoEstero) {
			return leggiCrediti(CFSocieta, statoEstero, "");
		}
		
		public long[] inizializzaValori()
		{
			long[] valori = new long[N_ELEM];
			
			for(int i= 0; i < N_ELEM; i++)
			{
				valori[i]= 0;
			}
			
			return valori;
		}
		
		
		/**
		 * Throws NullPointerException if the company is not present. Use esisteCodiceEstero first.
		 */
		public Enumeration<String> getSubKeys(String CFSocieta)
		{
			return get(CFSocieta).keys();
		}
		
		
		/**
		 * Controlla se nella tabella è presente il codice dello stato estero
		 * @param CFSocieta identificativo della societa estera collegata
		 * @param statoEstero identificativo dello stato estero
		 * @return true se lo stato estero è presente per la societa
		 */
		public boolean esisteCodiceEstero(String CFSocieta, String statoEstero)
		{
			OrderedHashtable<String, OrderedHashtable<String, long[]>> cFAppoggio = get(CFSocieta);
			
			if(cFAppoggio != null && cFAppoggio.get(statoEstero) != null)
				return true;
			else
				return false;
		}
		
		
		/**
		 * Controlla se nella tabella è presente l'anno per lo stato estero
		 * @param CFSocieta identificativo della societa estera collegata
		 * @param statoEstero identificativo dello stato estero
		 * @param anno anno di imposta
		 * @return true se l'anno è presente per la societa e lo stato estero
		 */
		public boolean esisteAnno(String CFSocieta, String statoEstero, String anno)
		{
			OrderedHashtable<String, OrderedHashtable<String, long[]>> cFAppoggio = get(CFSocieta);
			
			if(cFAppoggio != null)
			{
				OrderedHashtable<String, long[]> statiEsteri = cFAppoggio.get(statoEstero);
				
				if(statiEsteri != null && statiEsteri.get(anno) != null)
					return true;
				else
					return false;
			}
			else
				return false;
		}
		
	};
