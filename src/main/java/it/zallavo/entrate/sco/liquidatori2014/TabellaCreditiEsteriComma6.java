package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.OrderedHashtable;

import java.util.Enumeration;

/**
 * Three-level table: fiscal code, then foreign state, then year, mapping to an array of N_ELEM
 * credit values indexed by the constants below.
 */
public class TabellaCreditiEsteriComma6 extends
		OrderedHashtable<String, OrderedHashtable<String, OrderedHashtable<String, long[]>>> {

	/*
	key1= codice fiscale. key2= stato estero. Key3= anno. 
	Contenuto long[]={valori}
	*/
	
	/**
	 * posizione del credito nazionale generato dal dichiarato
	 */
	public static int NAZ=0;
	
	/**
	 * posizione del credito estero generato dal dichiarato
	 */
	public static int EST=1;
	
	/**
	 * posizione del credito cumulato
	 */
	public static int CRE=2;
	
	/**
	 * posizione del credito nazionale residuo del due anni precedenti
	 */
	public static int NAZ_RES=3;
	
	/**
	 * posizione del credito estero residuo del due anni precedenti
	 */
	public static int EST_RES=4;
	
	/**
	 * posizione del credito anno scorso
	 */
	public static int NAZ_PREC=5; 
	
	/**
	 * Position of the foreign credit from the previous year.
	 */
	public static int EST_PREC=6;
	
	/**
	 * numero di tipi differenti di crediti
	 */
	private static int N_ELEM=7;
	
	// sottolivello per stato estero 
	TabellaStatoEstero statiEsteri;
	
	// classe per sottolivelli tabella
	private class TabellaStatoEstero extends OrderedHashtable<String, OrderedHashtable<String, long[]>> {	
		
		
		/**
		 * Creates the level already holding a single state with a single year.
		 */
		TabellaStatoEstero(String statoEstero,String anno,long[] valori){
			
			TabellaAnni anni=new TabellaAnni(anno,valori);
			this.put(statoEstero, anni);
		}
		
		//  Classe per sottolivelli
		private class TabellaAnni extends OrderedHashtable<String, long[]> {	
			
			TabellaAnni(String anno, long[] valori){
				
				this.put(anno, valori);
			
			}
		
		} // fine classe.

		/**
		 * aggiorna o crea l'oggetto specificato dai valori delle chiavi, stabilendo un'associazione
		 * con valori specificati.
		 * 
		 * @param statoEstero
		 * @param anno
		 * @param valori
		 */
		public void inserisciCrediti(String statoEstero,String anno, long[]valori) {
			OrderedHashtable<String, long[]> anni=this.get(statoEstero);
			// A new year overwrites any existing values for the same state and year, with no
			// check.
			if (anni==null) anni=new TabellaAnni(anno,valori);
			else anni.put(anno,valori);
				this.put(statoEstero, anni);
		}
	} // fine classe.
	
	/**
	 * aggiorna o crea l'oggetto specificato dai valori delle chiavi, stabilendo un'associazione
	 * con valori specificati.
	 * 
	 * @param CFSocieta
	 * @param statoEstero
	 * @param anno
	 * @param valori
	 */
	public void inserisciCrediti(String CFSocieta,String statoEstero,String anno, long[]valori) {	
		// The cast assumes that every value at this level was inserted through this class.
		TabellaStatoEstero statiEsteri=(TabellaStatoEstero) this.get(CFSocieta);
		if (statiEsteri==null) statiEsteri=new TabellaStatoEstero(statoEstero,anno,valori);
		else statiEsteri.inserisciCrediti(statoEstero,anno, valori);
		this.put(CFSocieta, statiEsteri);
	}
	
	/**
	 * utilizza inserisciCrediti(String,String,String,long[]) con anno vuoto.
	 * 
	 * @param CFSocieta
	 * @param statoEstero
	 * @param valori
	 */
	public void inserisciCrediti(String CFSocieta,String statoEstero, long[]valori){
		// The empty year acts as the key for values that do not depend on the year.
		inserisciCrediti(CFSocieta, statoEstero,"",valori);	
	}
	
	/**
	 * ritorna i valori (crediti) (per quel modello CFSocieta e statoEstero) il 
	 * cui utilizzo viene definito da long[]valori, cioè 
	 * {naz,est,cre,natPRes2,estPres2,natPrec,estPrec}. 
	 * Qualora sia impossibile recuperare tali valori ritorna un
	 * válori settato a zero, chiamando il metodo inizializzaValori.
	 * 
	 * @param CFSocieta
	 * @param statoEstero
	 * @param anno
	 * @return i valori dei crediti
	 */
	public long[] leggiCrediti(String CFSocieta,String statoEstero,String anno){
		long[]valori=inizializzaValori();
		OrderedHashtable<String, OrderedHashtable<String, long[]>> cFAppoggio=this.get(CFSocieta);
		if (cFAppoggio!=null){
			OrderedHashtable<String, long[]> statoEsteroAppoggio=cFAppoggio.get(statoEstero);
			if (statoEsteroAppoggio!=null){
				long[] AnniAppoggio=statoEsteroAppoggio.get(anno);
				if (AnniAppoggio!=null){
				// The stored array itself is returned, so changes made by the caller alter the
				// table. When a key is missing, a new zeroed array is returned instead.
				return statoEsteroAppoggio.get(anno);
				}
			}
		}
		return valori;
	}
	
	/**
	 * ritorna i valori (crediti) (per quel modello CFSocieta e statoEstero) il 
	 * cui utilizzo viene definito da long[]valori, cioè 
	 * {naz,est,cre,natPRes2,estPres2,natPrec,estPrec}.
	 * Qualora sia impossibile recuperare tali valori ritorna un válori settato a zero,
	 * chiamando il metodo inizializzaValori.
	 * 
	 * @param CFSocieta
	 * @param statoEstero
	 * @return i valori dei crediti
	 */
	public long[] leggiCrediti(String CFSocieta,String statoEstero){
		return leggiCrediti(CFSocieta, statoEstero, "");
	}
	
	public long[] inizializzaValori(){
		long valori[]=new long[N_ELEM];
		for(int i=0;i<N_ELEM;i++){
			valori[i]=0;
		}
		return valori;	
	}
	/**
	 * Metodo che ritorna la lista di tutti gli stati esteri 
	 * sotto il CF passato in ingresso.
	 * 
	 * @param CFSocieta
	 * @return la lista degli stati esteri sotto il CFSocieta passato.
	 */
	public Enumeration<String> getSubKeys(String CFSocieta){
		// Throws NullPointerException when CFSocieta is not present.
		return this.get(CFSocieta).keys();
	}
	
	// restituisce se un codice esiste o no
	public boolean esisteCodiceEstero(String CFSocieta,String statoEstero){
		OrderedHashtable<String, OrderedHashtable<String, long[]>>cFAppoggio=this.get(CFSocieta);
		if (cFAppoggio!=null){
			if (cFAppoggio.get(statoEstero)!=null) return true;
		}
		return false;
	} 
	
	/**
	 * True only when all three keys exist; this is the duplicate check used before inserting.
	 */
	public boolean esisteAnno(String CFSocieta,String statoEstero,String anno){

		OrderedHashtable<String, OrderedHashtable<String, long[]>>cFAppoggio=this.get(CFSocieta);
		if (cFAppoggio!=null){

			OrderedHashtable<String,long[]>statiEsteri=cFAppoggio.get(statoEstero);
			if (statiEsteri!=null){
				if (statiEsteri.get(anno)!=null) return true;
			}
		}
		return false;
		
	}
}
