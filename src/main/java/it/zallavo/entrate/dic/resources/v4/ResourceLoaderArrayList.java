package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.CheckedBufferedReader;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderOld;
import it.zallavo.entrate.dic.common.v4.CheckedBufferedReaderUTF8;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.logging.v4.LiquidazioneLogger;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Classe astratta rappresentante un loader di risorse.  
 */
public abstract class ResourceLoaderArrayList implements Serializable 
{
	private static final long serialVersionUID = 2668943476743445832L;

	// Estensione del file delle risorse
	public static final String RES_EXT = ".res";
	
	// Lista dei valori letti dal file
  protected ArrayList<String> resourceData;
  protected int     numControlliRes = 0; 
  
  /**
   * Costruttore protetto
   * 
   * @param <i>ArrayList</i> resourceData contenuto come tipo di dato sottostante alla struttura
   */    
  protected ResourceLoaderArrayList( ArrayList<String> resourceData )
  {
  	this.resourceData = resourceData;
  }

  /**
   * Ritorna un iteratore sugli elementi di resourceData
   */
  public Iterator<String> elements()
  {         
    // The iterator comes from the live list, so removals through it change the loaded data.
    return resourceData.iterator();
  }

  /**
   * Verifica se il valore è presente 
   * 
   * @param key
   * @return
   */
  public boolean existValue( String key )
  {
    return resourceData.contains( key );
  }

  /**
   * Effettua il caricamento del file di deploy, contenente i dati dichiarativi.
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
    
    InputStream fileStream = ResourceLoaderArrayList.class.getResourceAsStream( fileName );
    
    // Encoding is detected from a first full read; a missing resource throws NullPointerException
    // here.
    byte[] bbuf = fileStream.readAllBytes();
    CheckedBufferedReader ckReader;
	  
    fileStream.close();
    
  	InputStream resStream = ResourceLoaderArrayList.class.getResourceAsStream( fileName );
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
        // Per ogni riga non commento memorizza la parte che precede
        // il simbolo '=' (o l'intera riga se il simbolo manca)
      
        if ( !ckReader.isCommentLine( line ) )
        {
        	if ( !firstLine )
        	{
        		firstLine = true;
        	}
        	
        	// Keeps the text before '=', untrimmed; lines whose '=' is first or absent are stored
        	// whole.
        	int posUguale = line.indexOf( '=' );
        	
        	if ( posUguale > 0 )
        	{
        		resourceData.add( line.substring( 0, posUguale ) );
        	}
        	else
        	{
        		resourceData.add( line );
        	}
        }
      	// Unlike ResourceLoader, comment lines are counted too, so the error index counts all
      	// lines read.
      	i++;
      }
    }
    catch( RuntimeException e )
    {
    	LiquidazioneLogger.error( "******** ERRORE: " + fileName + " ********" + e, e);
    	throw new RuntimeException( "Errore nella struttura del file " + fileName + ":\n" + e.getMessage() + " " + i );
    }
    finally
    {
    	resStream.close();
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
  	return resourceData.size();
  }
  
  /**
   * Get the value of the element in position pos
   * @param pos
   * 
   * @return
   */
  public String get( int pos )
  {
  	return resourceData.get( pos );
  }
}
