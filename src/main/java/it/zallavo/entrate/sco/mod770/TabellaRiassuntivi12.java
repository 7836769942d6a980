package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

/**
 * Tabella dei valori riassuntivi per sostituto: per ogni codice fiscale del
 * sostituto contiene, per codice campo, un array di {@code N_ELEM} valori
 * (IMPORTO, POSITIVI, NEGATIVI, TROVATO_SS).
 */
public class TabellaRiassuntivi12 extends OrderedHashtable<String,OrderedHashtable<String,long[]>>
{
// attributi 
	public static int IMPORTO			=		0;
	public static int POSITIVI			=		1;
	public static int NEGATIVI			=		2;
	public static int TROVATO_SS		=		3;
	public static int N_ELEM			=		4;	

	/**
	 * This field is never used, because aggiornaValori declares a local variable with the same
	 * name.
	 */
	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto;	

	private class TabellaRiassuntiviSingoloSostituto extends OrderedHashtable<String,long[]>
	{
		TabellaRiassuntiviSingoloSostituto(String codice_campo,long[] valori)
		{
			this.put(codice_campo,valori);
		}
	}

// metodi pubblici
    /**
	 * Metodo che aggiorna i valori sommandoli a quelli gia' presenti
	 *  
	 */
    public void aggiornaValori(String CFSostituto,String codice_campo,long[] valori)
    {
    	// The cast holds only because the maps for each sostituto are created inside this class.
    	TabellaRiassuntiviSingoloSostituto riassuntivi_sostituto = (TabellaRiassuntiviSingoloSostituto) get(CFSostituto);

    	// Se esiste il sostituto con il relativo codice fiscale	
        if (riassuntivi_sostituto != null)
        {
            long[] valori_da_aggiornare = riassuntivi_sostituto.get(codice_campo);
        	// il codice campo c'è nel sostituto
        	if (valori_da_aggiornare != null)
        	{
        		// aggiorno i valori
        		for (int i = 0; i < N_ELEM; i++)
        			valori_da_aggiornare[i] += valori[i];
        		riassuntivi_sostituto.put(codice_campo,valori_da_aggiornare);
        	}
        	else           	
        		// il codice campo non esiste nel sostituto
        		// quindi inserisco i valori al sostituto
        		riassuntivi_sostituto.put(codice_campo,valori);
        }
        else
        {
        	// il sostituto non esiste
        	// quindi creo un nuovo sostituto con i relativi valori
        	riassuntivi_sostituto = new TabellaRiassuntiviSingoloSostituto(codice_campo,valori);
        }
    	this.put(CFSostituto,riassuntivi_sostituto);
    }

    /**
	 * Metodo che legge i valori; se non presenti restituisce valori a zero
	 *  
	 */
    public long[] leggiValori(String CFSostituto,String codice_campo)
    {
    	// The zero array is a new object that is not stored, so changing it has no effect on the
    	// table.
    	long[] valori = inizializzaValori();

    	OrderedHashtable<String,long[]> cf_appoggio = get(CFSostituto);

    	if (cf_appoggio != null)
    	{
    		long[] valori_tabella = cf_appoggio.get(codice_campo);
        	
    		if (valori_tabella != null)
            {
    			// These puts store again the same objects that are already present.
    			cf_appoggio.put(codice_campo,valori_tabella);
    			this.put(CFSostituto,cf_appoggio);
    			return valori_tabella;
            }
        }
        return valori;
    }
    
    /**
	 * Metodo che inserisce i valori per il codice campo del sostituto,
	 * sostituendo quelli eventualmente presenti
	 */
    public void inserisciValori(String CFSostituto,String codice_campo,long[] valori)
    {
        OrderedHashtable<String,long[]> cf_appoggio = get(CFSostituto);

    	if (cf_appoggio != null)
        	cf_appoggio.put(codice_campo,valori);
        else
        	cf_appoggio = new TabellaRiassuntiviSingoloSostituto(codice_campo,valori);

    	this.put(CFSostituto,cf_appoggio);
    }
    
    /**
	 * Metodo che inizializza la tabella dei valori
	 *
	 */ 
    private long[] inizializzaValori()
    {
        long[] valori = new long[N_ELEM];
		for (int i = 0; i < N_ELEM; i++)
			valori[i] = 0;
        return valori; 
    }
    /**
	 * Ritorna le chiavi del sostituto
	 *  
	 */
    public Enumeration getSubKeys(String CFSostituto)
    {
    	// An unknown sostituto makes get return null, and this call then throws
    	// NullPointerException.
    	return get(CFSostituto).keys();
    }
    
    /**
	 * Esiste il codice campo se restituisco vero. Controllo inoltre se esiste il sostituto
	 * all'interno del mio oggetto tabella.
	 *  
	 */
    public boolean esisteCodiceCampo(String CFSocietà,String codice_campo)
    {
    	OrderedHashtable<String,long[]> cFAppoggio = get(CFSocietà);
    	
    	if (cFAppoggio != null)
    		if (cFAppoggio.get(codice_campo) != null)
    			return true;
    	return false;
    }
    
}
