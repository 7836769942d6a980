package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

/**
 * Questa classe viene utilizzata per creare e conservare in memoria
 * una struttura di dati compatta contenente i crediti esteri,
 * organizzati per societa' partecipata, stato estero e anno.
 */
public class TabellaCreditiEsteriComma6 extends OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String,long[]>>>{

	/**
	 * Indexes into the long[] of N_ELEM values stored for each company, state and year.
	 */
	public static int NAZ=0;
	public static int EST=1;
	public static int CRE=2;
	public static int NAZ_RES=3;
	public static int EST_RES=4;
	public static int NAZ_PREC=5;
	public static int EST_PREC=6;
	private static int N_ELEM=7;
	
	TabellaStatoEstero statiEsteri;
	
	private class TabellaStatoEstero extends OrderedHashtable<String, OrderedHashtable<String,long[]>>{
				
		TabellaAnni anni;
		
		/**
		 * Costruttore privato per la classe
		 * Crea una tabella relativa agli Stati Esteri  
		 * @param statoEstero lo stato relativo al campione
		 * @param anno l'anno relativo al campione da inserire
		 * @param valori l'array di long con i valori di credito del campione
		 */
		TabellaStatoEstero(String statoEstero, String anno, long[] valori){
			// This local variable hides the field anni, so the field stays null.
			TabellaAnni anni = new TabellaAnni(anno, valori);
			this.put(statoEstero, anni);
		}
		
		private class TabellaAnni extends OrderedHashtable<String, long[]>{
			
			/**
			 * Costruttore privato per la classe
			 * @param anno stringa con l'anno relativo al campione da inserire
			 * @param valori l'array di long con i valori di credito del campione
			 */
			TabellaAnni(String anno, long[] valori){
				this.put(anno, valori);
			}
			
		}
		
		/**
		 * Metodo utilizzato per inserire un campione nella tabella
		 * @param statoEstero lo stato relativo al campione
		 * @param anno l'anno relativo al campione da inserire
		 * @param valori l'array di long con i valori di credito del campione
		 */
		public void inserisciCrediti(String statoEstero, String anno, long[] valori){
			OrderedHashtable<String, long[]> anni = this.get(statoEstero);
			if(anni==null){
				// A new year table is stored under the state by the put that follows.
				anni = new TabellaAnni(anno, valori);
			}
			else{
				anni.put(anno, valori);
			}
			this.put(statoEstero, anni);
		}
	}
	
	/**
	 * Metodo utilizzato per inserire un campione nella tabella
	 * @param CFSocieta il codice fiscale della societa' partecipata
	 * @param statoEstero lo stato relativo al campione
	 * @param anno l'anno relativo al campione da inserire
	 * @param valori l'array di long con i valori di credito
	 */
	public void inserisciCrediti(String CFSocieta, String statoEstero, String anno, long[] valori){
		// The cast assumes every value was inserted through this class; a table built some other
		// way would throw ClassCastException here.
		TabellaStatoEstero statiEsteri = (TabellaStatoEstero) this.get(CFSocieta);
		if(statiEsteri==null){
			statiEsteri = new TabellaStatoEstero(statoEstero, anno, valori);
		}
		else{
			statiEsteri.inserisciCrediti(statoEstero, anno, valori);
		}
		this.put(CFSocieta,statiEsteri);
	}
	
	/**
	 * Metodo utilizzato per inserire un campione nella tabella passando solo lo stato
	 * @param CFSocieta il codice fiscale della societa' partecipata
	 * @param statoEstero lo stato relativo al campione
	 * @param valori l'array di long con i valori di credito
	 */
	public void inserisciCrediti(String CFSocieta, String statoEstero, long[] valori){
		// The empty string is used as the year key, so leggiCrediti(CFSocieta, statoEstero) finds
		// exactly these entries.
		this.inserisciCrediti(CFSocieta, statoEstero, "", valori);
	}
	
	/**
	 * Metodo utilizzato per ottenere un record dalla lista degli stati esteri risultanti
	 * @param CFSocieta
	 * @param statoEstero
	 * @param anno
	 * @return l'array di long cercato, o se il parametro richiesto non c'e' l'array vuoto
	 */
	public long[] leggiCrediti(String CFSocieta, String statoEstero, String anno){
	
		// When the lookup fails a new zeroed array is returned, but a hit returns the stored array
		// itself, so a caller writing to the result changes the table.
		long[] valori = inizializzaValori();
		
		OrderedHashtable<String,OrderedHashtable<String,long[]>> CFAppoggio = this.get(CFSocieta);
		if(CFAppoggio!=null){
			OrderedHashtable<String,long[]> statoEsteroAppoggio = CFAppoggio.get(statoEstero);
			if(statoEsteroAppoggio!=null){
				long[] AnniAppoggio = statoEsteroAppoggio.get(anno);
				if(AnniAppoggio!=null){
					return statoEsteroAppoggio.get(anno);
				}
			}
		}
		
		return valori;	
	}

	/**
	 * Metodo utilizzato per ottenere un record dalla lista degli stati esteri risultanti
	 * @param CFSocieta
	 * @param statoEstero
	 * @return l'array di long cercato, o se il parametro richiesto non c'e' l'array vuoto
	 */
	public long[] leggiCrediti(String CFSocieta, String statoEstero){
		return this.leggiCrediti(CFSocieta, statoEstero, "");
	}
	
	/**
	 * Metodo utilizzato per creare un array di valori di credito azzerati
	 * @return un array di long di N_ELEM elementi, tutti a zero
	 */
	public long[] inizializzaValori(){
		long[] valori = new long[N_ELEM];
		for(int i=0; i<N_ELEM; i++)
			valori[i] = 0;
		
		return valori;
		
	}
	
	/**
	 * Metodo utilizzato per appoggiare un sottoinsieme di codici Stato Estero contenuti nella tabella principale
	 * @param CFSocieta il codice fiscale della societa' partecipata
	 * @return un enumeration relativa alle chiavi presenti per il paramtero in ingresso
	 */
	public Enumeration<String> getSubKeys(String CFSocieta){
		
		// Throws NullPointerException if CFSocieta has no entry; call esisteCodiceEstero or check
		// presence first.
		return get(CFSocieta).keys();
	}
	
	/**
	 * Metodo utilizzato per verificare la presenza di un codice estero fra i codici Stato contenuti nella tabella principale
	 * @param CFSocieta il codice fiscale della societa' partecipata
	 * @param statoEstero la chiave da cercare
	 * @return true se la chiave esiste, false se non e' presente
	 */
	public boolean esisteCodiceEstero(String CFSocieta, String statoEstero){
		OrderedHashtable<String,OrderedHashtable<String,long[]>> CFAppoggio = this.get(CFSocieta);
		if(CFAppoggio!=null){
			OrderedHashtable<String,long[]> statoEsteroAppoggio = CFAppoggio.get(statoEstero);
			if(statoEsteroAppoggio!=null){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns true only when all three levels exist.
	 */
	public boolean esisteAnno(String CFSocieta, String statoEstero, String anno){
		OrderedHashtable<String,OrderedHashtable<String,long[]>> CFAppoggio = this.get(CFSocieta);
		if(CFAppoggio!=null){
			OrderedHashtable<String,long[]> statiEsteri = CFAppoggio.get(statoEstero);
			if(statiEsteri!=null){
				if(statiEsteri.get(anno)!=null) return true;				
			}
		}
		return false;
	}



	
	
	
}
