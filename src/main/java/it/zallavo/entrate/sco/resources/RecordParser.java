package it.zallavo.entrate.sco.resources;

/**
 *  <b>Descrizione:</b>
 *   Classe che implementa il parsing di un record a campi di lunghezza fissa
 */
public class RecordParser
  extends ResourceLoader
  implements Cloneable, java.io.Serializable {

  private static final long serialVersionUID = 7193977118667218608L;

  // record da parsare
  private String recordToParse;
  // posizione di lettura
  private int pos = 0;

  /**
    * Costruisce un oggetto {@link RecordParser} in base alla stringa passata.
    * @param recordToParse	record da parsare
    */
  public RecordParser(String recordToParse) {
    // Starts with an empty Vector, and createValue slices recordToParse as the lengths are loaded.
    super(new java.util.Vector());
    this.recordToParse = recordToParse;
  }

  /**
   * Costruisce un oggetto {@link RecordParser} a partire dai dati gia' separati.
   * @param resourceData	dati del record
   */
  public RecordParser(java.util.Vector<?> resourceData) {
    super(resourceData);
  }

  /**
   * 	Implementa il metodo virtuale ereditato da Object
   */
  public Object clone() {
    // A parser that still holds its raw record is rebuilt from that string, so its read position
    // goes back to 0. Otherwise the Vector is copied shallowly.
    Object newRecParser;

    if (recordToParse != null)
      newRecParser = new RecordParser(recordToParse);
    else
      newRecParser = new RecordParser( (java.util.Vector) ( (java.util.Vector) resourceData).clone());

    return newRecParser;
  }

  /**
   *	Estrae dal record l'elemento lungo 'value' caratteri a partire dalla posizione di lettura corrente
   * 	@param value	lunghezza dell'elemento
   */
  protected Object createValue(String value) {
    Object newElement;
    int length = 0;

    // The length must be numeric. Values are read one after another, so the order of the lengths
    // fixes each field's offset.
    if (it.zallavo.entrate.sco.generale2012.Util.isNumericoAssoluto(value))
      length = Integer.parseInt(value);
    else
      throw new RuntimeException("Impossibile creare l'elemento a posizione " + pos +
                                 ": lunghezza non numerica");
    // For example, with pos 3 and length 4, characters 3 to 6 are taken and pos becomes 7. Running
    // past the end of the record throws.
    newElement = recordToParse.substring(pos, pos + length);
    pos += length;

    return newElement;
  }

  /**
   * Modifica il valore dell'elemento in posizione 'posizione' con il nuovo valore 'valore'
   * @param valore	nuovo valore da sostituire
   * @param posizione	posizione dell'elemento che sarà sostituito
   */
  public void impostaValore(String valore, int posizione) {
    ((java.util.Vector) resourceData).setElementAt(valore, posizione - 1);
  }

  /**
    * Override del metodo ereditato da ResourceLoader per settare a null
    * la stringa da parsare dopo il caricamento
    * @param fileName	nome del file da caricare
    */
  public synchronized void load(String fileName) throws java.io.FileNotFoundException,
        java.io.IOException {
    super.load(fileName);

    // After loading, the raw record is released, and clone will then copy the parsed Vector.
    recordToParse = null;
  }

  /**
   * Preleva il valore dell'elemento in posizione 'posizione'
   * @param posizione	posizione (a partire da 1) dell'elemento da prelevare
   */
  public String prendiValore(int posizione) {
    // Converts the 1-based position to the 0-based index.
    return (String) getValueAt(posizione - 1);
  }

}
