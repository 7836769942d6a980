package it.zallavo.entrate.dic.resources.v4;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * Struttura per il parsing di un singolo record di un file in formato tabulare
 *
 */
public class RecordParser 
  extends ResourceLoader 
    implements Cloneable, Serializable  
{
	private static final long serialVersionUID = 7193977118667218608L;
	private String recordToParse;
	/**
	 * Offset into recordToParse where the next field starts; every createValue call moves it
	 * forward.
	 */
	private int pos = 0;
	
	/**
	 * Costruttore 
	 * 
	 * @param <i>String</i> recordToParse rappresenta il record da elaborare 
   *   contenuto come tipo di dato sottostante alla struttura.
   */ 
	public RecordParser( String recordToParse )
	{
    super(new Vector<String>());
		this.recordToParse = recordToParse;
	}
	
	/**
   * Costruttore
   * 
   * @param <i>Vector</i> resourceData contenuto come tipo di dato sottostante alla struttura.
   */    
  public RecordParser( Vector<?> resourceData )
  {
    super( resourceData );            
  }
  
  /**
   * Effettua la clonazione di proprie istanze
   */
  public Object clone()
  {
    Object newRecParser;
    
    if ( this.recordToParse != null )
    {
      // A clone built from a record starts again from offset 0 with an empty vector.
      newRecParser = new RecordParser( this.recordToParse );
    }
    else
    {
      newRecParser = new RecordParser( ( Vector<?> ) ( ( Vector<?> ) this.resourceData ).clone() );
    }
    
    return newRecParser;
  }
	
	
	/**
	 * 	Implementazione del metodo <i>createValue</i> della classe astratta
	 *  <code>ResourceLoader</code>: restituisce una stringa
	 *  contenente il prossimo campo del record <i>recordToParse</i>, il quale 
   *  viene analizzato indipendentemente dal separatore di campo.
	 *
	 * @param <i>String</i> value rappresenta la prossima posizione mantenuta per
   *   ciascun campo all'interno del record.
   * @return <i>Object</i> rappresenta il valore di tipo <i>String</i> relativo
   *   al campo.
   * @throw RuntimeException
   * @see it.zallavo.entrate.dic.resources.v4.ResourceLoader#createValue(java.lang.String)
	 */
  protected Object createValue(String value) 
  {
  	int length = 0;
  	
  	// Each value is a field width; "5" takes the next five characters. A width past the record end
  	// throws StringIndexOutOfBoundsException.
  	if( Util.isNumericoAssoluto( value ) ) {
  		length = Integer.parseInt(value);

  	  String retString = this.recordToParse.substring( this.pos, this.pos + length );
  	  this.pos += length;
  	  return retString;
  	}
  	
  	throw 
     new RuntimeException( "Impossibile creare l'elemento a posizione " + this.pos + ": lunghezza non numerica" );
	}

	/**
	 * Imposta il valore specificato in input nella posizione
	 * 
	 * @param valore
	 * @param posizione
	 */
  public void impostaValore(String valore, int posizione){
    ((Vector)this.resourceData).setElementAt(valore, posizione-1);
  }

  /**
   * Carica il file specificato e azzera il record da elaborare
   * 
   * @param file rappresenta il nome del file da caricare.
   */
  public synchronized void load(String file)  
    throws FileNotFoundException, IOException 
  {
    super.load(file);
    // After a load, fields come from the file, so the raw record is dropped.
    recordToParse = null;
  }

	/**
	 * Recupera il valore memorizzato in posizione posizione (a partire da 1)
	 * all'interno della struttura.
	 * 
	 * @param posizione
	 * @return
	 */
  public String prendiValore(int posizione){
    return (String)getValueAt(posizione - 1);
  }
}
