package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Classe astratta rappresentante un loader di risorse.  
 *
 */
public abstract class ResourceLoader implements Serializable 
{
	private static final long serialVersionUID = 2668943476743445832L;

	// Estensione del file delle risorse
	public static final String RES_EXT = ".res";
	
	// Vettore o mappa di coppie chiave/valore
  protected Object  resourceData;
  
  // Booleano che indica se la chiave per accedere al dato e' richiesta o meno
  protected boolean isKeyRequired;
  protected int     numControlliRes = 0; 
  
  /**
   * Costruttore protetto
   * 
   * @param <i>Object</i> resourceData contenuto come tipo di dato sottostante alla struttura
   */    
  protected ResourceLoader( Object resourceData )
  {
    // The container type decides the access mode: Hashtable means keyed lookups, Vector means
    // positional ones; anything else, or null, is rejected.
    if ( resourceData instanceof Hashtable )
      isKeyRequired = true;
    else if ( resourceData instanceof Vector )
      isKeyRequired = false;
    else
    	throw new IllegalArgumentException( "Errore nel costruttore della classe '" + getClass().getName() + "'" + ": " + 
    	"il tipo '" + resourceData.getClass().getName() + "' non è un argomento valido");
    
  	this.resourceData = resourceData;
  }
  
  /**
   * Crea il valore da memorizzare a partire da una riga del file di risorse.
   * Fa obbligo alla sottoclasse di definire il mapping
   * 
   * @param value parametro di input della risorsa (riga di file res)
   */
  protected abstract Object createValue( final String value );

  /**
   * Ritorna l'enumerazione degli elementi di resourceData
   */
  public Enumeration<?> elements()
  {         
    return isKeyRequired ?
      (( Hashtable<?,?> ) resourceData ).elements() : (( Vector<?> ) resourceData ).elements();
  }

  /**
   * Fornisce l'elemento individuato dalla chiave
   * 
   * @param key
   * @return
   */
  protected Object getValue( String key )
  {
    return( isKeyRequired ? (( Hashtable<?,?> ) resourceData ).get( key ) : null );
  }

  /**
   * Fornisce l'elemento individuato dalla posizione specificata
   * 
   * @param dataIndex
   * @return
   */
  protected Object getValueAt(int dataIndex)
  {
    return( isKeyRequired ? null : (( Vector<?> ) resourceData ).elementAt( dataIndex ) );
  }

  public Enumeration<?> keys()
  {
    return isKeyRequired ? (( Hashtable<?,?> ) resourceData ).keys() : null;
  }

  public Map<?,?> getMapData()
  {
    return isKeyRequired ? ( Map<?,?> ) resourceData : null;
  }
  
  /**
   * Effettua il caricamento del file di deploy, contenente i dati dichiarativi.
   * Nel caso in cui il file non esista, viene registrato un messaggio di errore.
   *
   * @param fileName il nome del file di deploy
   */
  public synchronized void load( String fileName ) throws IOException, RuntimeException
  {
  	/* ------------------- Step 0 ------------------- */
  	/* File header calc.   */
    boolean firstLine = false;
    String  line;
    numControlliRes = 0;
    int i = 0;
    
    InputStream fileStream = ResourceLoader.class.getResourceAsStream( fileName );
    
    // A missing resource is only logged; the next line then fails with a NullPointerException.
    if ( fileStream == null )
      LiquidazioneLogger.info( "******** ERRORE: " + fileName + ": non trovato!!  ********");
    
    // The whole file is read once just to detect its encoding, then reopened for reading lines.
    byte[] bbuf = fileStream.readAllBytes();
    CheckedBufferedReader ckReader;
	  
    fileStream.close();
    
    InputStream resStream = ResourceLoader.class.getResourceAsStream( fileName );
  	if ( Util.isUTF8( bbuf ) )
  	  ckReader = new CheckedBufferedReaderUTF8( resStream );
  	else
  	  ckReader = new CheckedBufferedReaderOld( resStream );

    try
    {  
      long resCode = 0;
      
      /* --------------------------------------------- */  
    	/* Step 1: lettura riga checkCode				         */
    	resCode = readResourceCheckCode( ckReader );

      while ( ( line = ckReader.readLine() ) != null ) 
      {
        // Prima riga non commento, conta il numero di asterischi
        // nel record (alla riga dove c'e il simbolo '=' quindi //
        // salta il nome del campo delle partite correnti        //
      
        if ( !ckReader.isCommentLine( line ) )
        {
        	if ( !firstLine )
        	{
        		// Counts the '*' delimiters before '=' on the first data line, plus one, giving
        		// the number of fields per record.
        		numControlliRes = Util.contaCaratteri( line, '*', line.indexOf( "=" ) ) + 1;
        		firstLine = true;
        	}
        
        	loadData( line );
        	i++;
        }
      }
    }
    catch( RuntimeException e )
    {
    	LiquidazioneLogger.error( "******** ERRORE: " + fileName + " ********" + e, e);
    	// The rethrown message ends with the count of data lines loaded before the failure.
    	throw new RuntimeException( "Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i );
    }
    finally
    {
      resStream.close();
    }
  }

	/**
	 * Loads data
	 * 
	 * @param line
	 */
	protected void loadData(String line) 
	{
		int pos = line.indexOf('=');
		  
		// Lines with '=' after the first character are stored by key; a repeated key replaces the
		// earlier value and is only logged.
		if( pos > 0 )
		{
			if (  (( Hashtable<Object,Object> ) resourceData).put( line.substring(0, pos).trim(),
					 createValue( line.substring( pos + 1).trim() ) ) != null )
			{	
				LiquidazioneLogger.debug( "Campo duplicato: " + line.substring(0, pos).trim() );
			}
		}
		else
		{
			( ( Vector<Object> ) resourceData ).addElement( createValue( line.trim() ) );
		}
	}
  
  /**
   * Step: lettura codice di controllo 
   * 
   * @param ckReader
   * @return
   * @throw RuntimeException
   */
  private long readResourceCheckCode( CheckedBufferedReader ckReader ) throws IOException
  {
	String line;
	
    // Text after the first character of the comment line is parsed as a long; non-numeric text
    // throws NumberFormatException.
    if ( ckReader.isCommentLine( line = ckReader.readLine() ) ) 
      return Long.parseLong( line.substring( 1 ).trim() );
	
    throw new RuntimeException( "marchio di controllo assente o errato" );
  }
  
  /**
   * Returns the size of the collection(s)
   * @return
   */
  public int size()
  {
  	return isKeyRequired ? (( Hashtable<?,?> ) resourceData ).size() :
  		((Vector<?>) resourceData ).size();
  }
  
  /**
   * Legge le dimensioni dei record dal file specificato
   * 
   * @param fileName
   * @return
   * @throws IOException
   * @throws RuntimeException
   */
  @Deprecated
  public synchronized Vector<Integer> getRecDim( String fileName )  throws IOException, RuntimeException
  {
    Vector<Integer> v = new Vector<Integer>( );

  	/* ------------------- Step 0 ------------------- */
  	/* File header calc.   */
    boolean firstLine = false;
    String  line;
    numControlliRes = 0;
    int i = 0;
    
    InputStream fileStream = ResourceLoader.class.getResourceAsStream( fileName );
    byte[] bbuf = fileStream.readAllBytes();

    fileStream.close();
	
    long resCode = 0;
    CheckedBufferedReader ckReader;
    
    InputStream resStream = ResourceLoader.class.getResourceAsStream( fileName );
  	if ( Util.isUTF8( bbuf ) )
  	  ckReader = new CheckedBufferedReaderUTF8( resStream );
  	else
  	  ckReader = new CheckedBufferedReaderOld( resStream );
  	
    try
    {
      /* --------------------------------------------- */  
    	/* Step 1: lettura riga checkCode				         */
    	resCode = readResourceCheckCode( ckReader );
      
        while ( ( line = ckReader.readLine() ) != null )
        {
        	// Prima riga non commento, conta il numero di asterischi
        	// nel record (alla riga dove c'e il simbolo '=' quindi  //
        	// salta il nome del campo delle partite correnti        //
        	
        	if ( !ckReader.isCommentLine( line ) )
        	{
        		if ( !firstLine )
        		{
        			numControlliRes = Util.contaCaratteri( line, '*', line.indexOf( "=" ) ) + 1;
        			firstLine = true;
        		}
        
        		// Every data line must be a plain integer, or NumberFormatException is raised.
        		v.add( new Integer( line ) );
        		i++;
        	}
        }
      
      /* --------------------------------------------- */  
		  /* Step 5: verifica codice di controllo    	   */
      if ( !System.getProperty( "os.name" ).startsWith( "Linux" ) && 
      	   resCode != ckReader.getCheckValue() )
      {
      	LiquidazioneLogger.info( "Codice sul file:" + fileName + "->" + resCode + 
      	" - Codice calcolato->" + ckReader.getCheckValue() );
  	    String debug = System.getProperty( "eclipse" );
  	    if ( debug == null )
  	    	throw new RuntimeException( "caratteri di controllo errati" );
      }  
    }
    catch( RuntimeException e )
    {
    	throw new RuntimeException( "Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i );
    }
    finally
    {
      resStream.close();
    }
    return v;
  }
}
