package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

/**
 * Totals per withholding agent tax code, then per field code, each held as a vector of N_ELEM
 * longs indexed by the constants below.
 */
public class TabellaRiassuntivi12 extends OrderedHashtable<String, OrderedHashtable<String, long[]>> {
	// costanti utilizzate per l'indicizzazione dei campi
	public static int IMPORTO=0;		// importo totale
	public static int POSITIVI=1;	// importo dei positivi
	public static int NEGATIVI=2;	// importo dei negativi
	public static int TROVATO_SS=3;	// flag indicante se il codice del sost. è stato trovato
	public static int N_ELEM=4;		// numero di elementi del vettore dei valori

	

	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto; // tabella dei riassuntivi per il sostituto corrente
	
	private class TabellaRiassuntiviSingoloSostituto extends OrderedHashtable<String, long[]> {
		// Costruttore della classe: crea la tabella con il primo codice campo
		TabellaRiassuntiviSingoloSostituto(String codice_campo,long[] valori){
			put(codice_campo,valori);
			}
	}
	
	public void aggiornaValori(String CFSostituto,String codice_campo,long[] valori){
		TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto=(TabellaRiassuntiviSingoloSostituto) get(CFSostituto);
		long[] valori_da_aggiornare;

		if(riassuntivi_sostituto != null){							// SONO ENTRATO NEL SOSTITUTO
			valori_da_aggiornare = riassuntivi_sostituto.get(codice_campo);
			if(valori_da_aggiornare != null){						// SONO ENTRATO NEL CODICE CAMPO

				for(int i=0; i<N_ELEM; i++) {						// somma i nuovi valori a quelli gia' presenti
					// Adds in place into the stored array; valori must have at least N_ELEM
					// elements.
					valori_da_aggiornare[i]+=valori[i];

				}																	
				riassuntivi_sostituto.put(codice_campo, valori_da_aggiornare);
			}

			else
				riassuntivi_sostituto.put(codice_campo, valori);
		}
		else
			riassuntivi_sostituto = new TabellaRiassuntiviSingoloSostituto(codice_campo, valori);		// Se non esiste aggiunge il soggetto e lo inizializza
		
		put(CFSostituto, riassuntivi_sostituto);
	}
	
	/** Legge i valori di un codice campo per un sostituto dalla table. 
	Se il codice campo compare nella table per CFSostituto restituisce il vettore di long della tabella.
	<br>Altrimenti restituisce un vettore con valori inizializzati a zero, senza inserirlo nella tabella.
	@param CFSostituto codice fiscale del sostituto
	@param codice_campo codice del campo
	@return un vettore di long contenente le informazioni recuperate
	*/
	public long[] leggiValori(String CFSostituto, String codice_campo) {

		long valori[] = inizializzaValori();

		OrderedHashtable<String, long[]> cfAppoggio = get(CFSostituto);
		if(cfAppoggio != null){
			long[] valori_tabella = cfAppoggio.get(codice_campo);
			if(valori_tabella !=null){
				cfAppoggio.put(codice_campo,valori_tabella);
				put(CFSostituto, cfAppoggio);

				// Returns the live stored array, so writes through it change the table; the zero
				// vector, by contrast, is never stored.
				return valori_tabella;
			}
		}
		return valori;
	}
	
	public void inserisciValori(String CFSostituto, String codice_campo, long[] valori){

		OrderedHashtable<String, long[]> cfAppoggio = get(CFSostituto);
		if(cfAppoggio !=null)
			cfAppoggio.put(codice_campo,valori);
		else
			cfAppoggio = new TabellaRiassuntiviSingoloSostituto(codice_campo,valori);

		put(CFSostituto,cfAppoggio);
	}

	 /** Crea e inizializza a zero un vettore per i valori di Tabella
	  @return il vettore nuovo di zecca
	 */
	private long[] inizializzaValori() {

		// Java already zeroes new arrays; the loop just makes that explicit.
		long[] valori = new long[N_ELEM];

		for (int i=0; i<N_ELEM; i++)
			valori[i] = 0;

		return valori;
	}


	public Enumeration getSubKeys(String CFSostituto) {

		// Throws a NullPointerException when the tax code has no entry.
		return get(CFSostituto).keys();
		}
	
	// Controlla se l'associazione in una certa posizione esiste
	public boolean esisteCodiceCampo(String CFSocietà, String codice_campo){
		OrderedHashtable<String, long[]> cFAppoggio = get(CFSocietà);
		if(cFAppoggio !=null && cFAppoggio.get(codice_campo) != null)
			return true;
		else
			return false;
		
	}

}
