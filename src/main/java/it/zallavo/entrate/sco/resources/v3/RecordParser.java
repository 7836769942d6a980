package it.zallavo.entrate.sco.resources.v3;

import it.zallavo.entrate.dic.common.v4.Util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

/**
 * La classe RecordParser serve ad interpretare record a lunghezza fissa in
 * modo da poterli recuperare sotto forma di <code>Vector</code>.<br>
 *
 * Il formato dei campi viene stabilito per mezzo di un file esterno..
 *
 */
public class RecordParser extends ResourceLoader implements Cloneable, Serializable {
  private static final long serialVersionUID = 7193977118667218608L;
  private String recordToParse; // formattato
  /**
   * Read cursor into the record; each createValue call advances it by the field length.
   */
  private int pos = 0;

  public RecordParser(String recordToParse) {
    super(new Vector<>());
    this.recordToParse = recordToParse;
  }

  /**
   * Questo costruttore serve per il metodo clone().
   */
  public RecordParser(Vector<?> resourceData) {
    super(resourceData);
  }

  @Override
  public Object clone() {
    Object newRecParser;
    // A parser that still holds a record gets a fresh one that must be loaded again; once loaded,
    // the field values are copied.
    if (recordToParse != null) {
      newRecParser = new RecordParser(recordToParse);
    }
    else {
      newRecParser = new RecordParser((Vector<?>) ((Vector<?>) resourceData).clone());
    }
    return newRecParser;
  }

  @Override
  protected Object createValue(String value) {
    int length = 0;
    String retString;
    if (Util.isNumericoAssoluto(value)) {
      length = Integer.parseInt(value);
      // A record shorter than the declared lengths throws StringIndexOutOfBoundsException.
      retString = recordToParse.substring(pos, pos+length);
      pos += length;
    }
    else {
      throw new RuntimeException("Impossibile creare l'elemento a posizione "+pos+": lunghezza non numerica");
    }
    return retString;
  }

  /**
   * Serve per impostare un valore dell'array dei campi<br>
   * Non fa alcun controllo sulla validita' della posizione.
   *
   * @param valore
   *              valore da dare al campo
   * @param posizione
   *              posizione del campo (a partire da 1)
   */
  public void impostaValore(String valore, int posizione) {
    ((Vector<String>) resourceData).setElementAt(valore, posizione-1);
  }

	@Override
	public synchronized void load(String fileName) throws FileNotFoundException, IOException {
		super.load(fileName);
		// After loading, the record is dropped so that clone copies the parsed values.
		recordToParse = null;
	}

  /**
   * prendiValore--  permette di recuperare un valore di un campo
   *
   * @param posizione la posizione del campo (a partire da 1)
   * @return ritorna la Stringa contenente il valore del campo.
   */
  public String prendiValore(int posizione) {
    return (String) getValueAt(posizione-1);
  }
}
