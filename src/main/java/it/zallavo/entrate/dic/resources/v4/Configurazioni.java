package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.util.Vector;

public class Configurazioni extends ResourceLoader
{
	private static final long serialVersionUID = 9186553786838069172L;
			
	// Costanti dei formati dei campi
	
	public final static char DELIMITER   = '*';
	
	public final static int FORMATO_AN   = 1;
	public final static int FORMATO_CF   = 2;
	public final static int FORMATO_PI   = 3;
	public final static int FORMATO_PR   = 4;
	public final static int FORMATO_DA   = 5;
	public final static int FORMATO_PC   = 6;
	public final static int FORMATO_QU   = 7;
	public final static int FORMATO_FA   = 8;
	public final static int FORMATO_FN   = 9;
	public final static int FORMATO_NP   = 10;
	public final static int FORMATO_DN   = 11;
	public final static int FORMATO_CN   = 12;
	public final static int FORMATO_VP   = 13;
	public final static int FORMATO_VN   = 14;
	public final static int FORMATO_PN   = 15;
	public final static int FORMATO_PE   = 16;
	public final static int FORMATO_NU   = 100; 
	public final static int FORMATO_NN   = 199; 
	public final static int FORMATO_DT   = 200;
	public final static int FORMATO_D4   = 204;
	public final static int FORMATO_D6   = 206;
	public final static int FORMATO_CB   = 300;
	
	/**
	 * Sentinel values returned by lookups that find nothing.
	 */
	public static final int INT_NOT_FOUND = -1;
	public static final String STRING_NOT_FOUND = new String();
	
	/**
	 * Costruttore
	 */
	public Configurazioni( Object resourceData )
	{
		super( resourceData );
	}
	
	/**
	 * Restituisce il numero di elementi attualmente presenti nella struttura dati
	 */
	public int configCount()
	{
		// A keyed (Hashtable) resource has no positional count, so -1 is returned instead of a
		// size.
		return isKeyRequired ? -1 : ( ( Vector ) resourceData ).size(); 
	}
	
	/**
	 * Implementazione del metodo <i>createValue</i> della classe astratta
	 * <code>ResourceLoader</code>: restituisce un oggetto di tipo
	 * <code>ConfigCampo</code> ottenuto analizzando il parametro di
	 * input. Nel caso in cui quest'ultimo sia formattato in modo
   * errato, viene lanciata un'eccezione di tipo <code>RuntimeException</code>
	 *
	 * @param  value la riga relativa modello dichiarativo da analizzare
	 * @return Object l'oggetto relativo ai dati del file
	 */
	protected Object createValue( String value ) 
	{
		// Splits "length*format*value" on the delimiter; only the first three pieces are kept, so
		// any text after a third delimiter is dropped.
		String valTkns[] = new String[3];
		int i = 0;
    int j = 0;
    int currIndex = 0;

    // The loop stops once no delimiter was found (j is -1), so i counts the pieces actually read;
    // "12*1" leaves i at 2.
    for( ; i < valTkns.length && j >= 0; i ++ )
    {
      j = value.indexOf( DELIMITER, currIndex );
      valTkns[i] = ( j != -1 ) ? value.substring( currIndex, j ) : value.substring( currIndex );
      currIndex = j + 1;
    }
    
    // Fewer than three pieces means the value part is missing, which is rejected rather than
    // stored as null.
    if ( i < 3 )
    	throw new RuntimeException( "Impossibile costruire l'oggetto" + "\t" + 
    	"ConfigCampo: parametri insufficienti" );
    
    // Non-numeric length or format becomes -1 so that the single check below rejects both cases.
    int lunghezza = Util.isNumericoAssoluto( valTkns[0] ) ? 
    		Integer.parseInt( valTkns[0] ) : -1;
	
    int formato = Util.isNumericoAssoluto( valTkns[1] ) ? 
	            Integer.parseInt( valTkns[1] ) : -1;
  
    if ( formato < 0 || lunghezza < 0 )
    	throw new RuntimeException( "Impossibile costruire l'oggetto ConfigCampo" +  
    	": parametri non numerici" );
	
    return new ConfigCampo( lunghezza, formato, valTkns[2] );
	}
	
	/**
	 * Restituisce l'oggetto <code>ConfigCampo</code> individuato
	 * dall'indice specificato in input
	 * 
	 * @param index
	 */
	public ConfigCampo getConfigAt( int index ) 
	{
		return ( ConfigCampo ) getValueAt( index );
	}
	
}
