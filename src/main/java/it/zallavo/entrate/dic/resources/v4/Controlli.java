package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.Util;

/**
 * Modella una risorsa <i>memory-mapped</i> contenente i controlli relativi al
 * modello dichiarativo
 *
 */
public class Controlli extends ResourceLoader
{
	private static final long serialVersionUID = -6992336800311307998L;
			
	// Costanti di configurazione del file dei controlli di validita'
	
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
	public final static int FORMATO_9N   = 17;
	public final static int FORMATO_9X   = 18;
	public final static int FORMATO_GA   = 19;
	public final static int FORMATO_NU   = 100; 
	public final static int FORMATO_NN   = 199; 
	public final static int FORMATO_DT   = 200;
	public final static int FORMATO_D4   = 204;
	public final static int FORMATO_D6   = 206;
	public final static int FORMATO_CB   = 300;
	
	public final static String GENERIC_ROW   = "XXX";
	
	public static final boolean BOOLEAN_NOT_FOUND = false;
	public static final int     INT_NOT_FOUND = -1;
	public static final String STRING_NOT_FOUND = new String();
	
	/**
	 * Key layout: characters 0-1 are the quadro, 2-4 the row, from 5 on the column.
	 */
	public static final int     QUADRO_POS  = 0;
	public static final int     RIGA_POS    = 2;
	public static final int     COLONNA_POS = 5;
	
	/**
	 * Costruttore
	 */
	public Controlli( Object resourceData )
	{
		super( resourceData );
	}
	
	
	/**
	 * Implementazione del metodo <i>createValue</i> della classe astratta
	 * <code>ResourceLoader</code>: restituisce un oggetto di tipo
	 * <code>ControlliCampo</code> ottenuto analizzando il parametro di
	 * input. Nel caso in cui quest'ultimo sia formattato in modo
     * errato, viene lanciata un'eccezione di tipo <code>RuntimeException</code>
	 *
	 * @param  value la riga relativa modello dichiarativo da analizzare
	 * @return Object l'oggetto relativo ai dati del file
	 */
	protected Object createValue( String value ) 
	{
		// Splits "format*constraints*rcVincoli*monomodulo"; the fourth piece is optional.
		String valTkns[] = new String[4];
		int i = 0;
        int j = 0;
        int currIndex = 0;

        for( ; i < valTkns.length && j >= 0; i ++ )
        {
          j = value.indexOf( DELIMITER, currIndex );
          valTkns[i] = ( j != -1 ) ? value.substring( currIndex, j ) : value.substring( currIndex );
          currIndex = j + 1;
        }
        
        // Only three pieces are required, so valTkns[3] may stay null and is checked below.
        if ( i < 3 )
        	throw new RuntimeException( "Impossibile costruire l'oggetto" + "\t" + 
        	"ControlliCampo: parametri insufficienti" );
        
        int formato = Util.isNumericoAssoluto( valTkns[0] ) ? 
        		Integer.parseInt( valTkns[0] ) : -1;
	    // An empty rcVincoli piece counts as 0; any other non-numeric text becomes -1 and is
	    // rejected.
	    int rcVincoli = Util.isNumericoAssoluto( valTkns[2] ) ? 
	    		Integer.parseInt( valTkns[2] ) : ( valTkns[2].length() <= 0 ? 0 : -1 );
	    // Only an exact "Y" after trimming sets the flag; anything else, or a missing piece, gives
	    // false.
	    boolean monomudulo = (valTkns[3] != null ? 
				   valTkns[3].trim().equals("Y") : false );
	    if ( formato < 0 || rcVincoli < 0 )
	    	throw new RuntimeException( "Impossibile costruire l'oggetto ControlliCampo" +  
	    	": parametri non numerici" );
		
	    return new ControlliCampo( formato, valTkns[1], rcVincoli, monomudulo );
	}
	
	/**
	 * Restituisce l'oggetto <code>ControlliCampo</code> associato al codice campo
	 * 
	 * @param codCampo
	 * @return
	 */
	public ControlliCampo getCampo( final String codCampo )
	{
		if ( getValue( codCampo ) != null )
		{
			return ( ControlliCampo ) getValue( codCampo );
		}
		else
		{
			// Falls back to the generic-row key, e.g. "AB012CD" becomes "ABXXXCD"; keys shorter
			// than five characters throw.
			String key2 = new StringBuilder( codCampo.substring( QUADRO_POS, RIGA_POS ) ).append( GENERIC_ROW ).append( 
					codCampo.substring( COLONNA_POS, codCampo.length() ) ).toString();
			return ( ControlliCampo ) getValue( key2 );
		}
	}
	
	/**
	 * Ritorna il Formato dell'elemento individuato dalla chiave specificata;
	 * se assente, cerca la chiave con riga generica.
	 * 
	 * @param key
	 */
	public int getFormato( String key ) 
	{
		Object retObj = getValue( key );
		
		if (retObj != null)
		{
			return ((ControlliCampo)retObj).formato;
		}
		else
		{
			// Unlike the other getters, the generic-row fallback is only tried when the row is
			// blank, already generic or numeric.
			String riga = key.substring( RIGA_POS, COLONNA_POS );
			
			if ( riga.trim().length() == 0 || riga.equals( GENERIC_ROW ) || Util.isNumericoAssoluto(riga) )
			{
				String key2 = new StringBuilder( key.substring( QUADRO_POS, RIGA_POS ) ).append( GENERIC_ROW ).append( 
						key.substring( COLONNA_POS, key.length() ) ).toString();
				retObj = getValue( key2 );
			
				if (retObj != null)
				{
					return ((ControlliCampo)retObj).formato;
				}
			}

			return -1;
		}
	}
	
	/**
	 * Ritorna il Formato dell'elemento individuato dalla posizione specificata.
	 */
	public int getFormatoAt(int dataIndex) 
	{
		// getValueAt returns null on keyed resources, so positional getters give the not-found
		// value there.
		return (getValueAt(dataIndex) == null) ? -1 : 
			((ControlliCampo)getValueAt(dataIndex)).formato;
	}
	
	/**
	 * Ritorna il Flag monomodulo dell'elemento individuato dalla chiave specificata.
	 */
	public boolean getMonomodulo( String key ) 
	{
		Object retObj = getValue( key );
		
		if (retObj != null)
		{
			return ((ControlliCampo)retObj).monomodulo;
		}
		else
		{
			// Same generic-row fallback as getCampo; false when neither key exists.
			String key2 = new StringBuilder( key.substring( QUADRO_POS, RIGA_POS ) ).append( GENERIC_ROW ).append( 
					key.substring( COLONNA_POS, key.length() ) ).toString();
			retObj = getValue( key2 );
			
			if (retObj != null)
			{
				return ((ControlliCampo)retObj).monomodulo;
			}
			
			return false;
		}
	}
	
	/**
	 * Ritorna il Flag monomodulo dell'elemento individuato dalla posizione specificata.
	 */
	public boolean getMonomoduloAt(int dataIndex) 
	{
		return (getValueAt(dataIndex) == null) ? false : 
			((ControlliCampo)getValueAt(dataIndex)).monomodulo;
	}
	
	/**
	 * Ritorna il rcVincoli dell'elemento individuato dalla chiave specificata;
	 * se assente, cerca la chiave con riga generica.
	 * 
	 * @param key
	 */
	public int getRcVincoli( String key ) 
	{
		Object retObj = getValue( key );
		
		if (retObj != null)
		{
			return ((ControlliCampo)retObj).rcVincoli;
		}
		else
		{
			// -1 when neither the exact nor the generic-row key exists.
			String key2 = new StringBuilder( key.substring( QUADRO_POS, RIGA_POS ) ).append( GENERIC_ROW ).append( 
					key.substring( COLONNA_POS, key.length() ) ).toString();
			retObj = getValue( key2 );
			
			if (retObj != null)
			{
				return ((ControlliCampo)retObj).rcVincoli;
			}
			
			return -1;
		}
	}
	
	/**
	 * Ritorna il rcVincoli dell'elemento individuato dalla posizione specificata.
	 */
	public int getRcVincoliAt(int dataIndex) 
	{
		return (getValueAt(dataIndex) == null) ? -1 : 
			((ControlliCampo)getValueAt(dataIndex)).rcVincoli;
	} 
	
	/**
	 * Ritorna il vincolo dell'elemento individuato dalla chiave specificata.
	 */
	public String getVincoli( String key )
	{
		Object retObj = getValue( key );
		
		if (retObj != null)
		{
			return ((ControlliCampo)retObj).vincoli;
		}
		else
		{
			String key2 = new StringBuilder( key.substring( QUADRO_POS, RIGA_POS ) ).append( GENERIC_ROW ).append( 
					key.substring( COLONNA_POS, key.length() ) ).toString();
			retObj = getValue( key2 );
			
			if (retObj != null)
			{
				return ((ControlliCampo)retObj).vincoli;
			}
			
			// Returns the shared empty-string sentinel when neither key matches.
			return STRING_NOT_FOUND;
		}
	}
	
	/**
	 * Ritorna il vincolo dell'elemento individuato dalla posizione specificata.
	 */
	public String getVincoliAt(int dataIndex) 
	{
		return (getValueAt(dataIndex) == null) ? STRING_NOT_FOUND : 
			((ControlliCampo)getValueAt(dataIndex)).vincoli;
	}
}
