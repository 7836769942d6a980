package zallavo.BQJCB102.strutture;

/**
 * Base dei record delle tabelle di configurazione (file .cfg o tabella Oracle): una riga con i
 * campi separati da ';'. Ogni chiamata di getNextField restituisce il campo successivo della
 * stessa riga; a fine riga restituisce "".
 */
public abstract class StrCfgRecord
{
  public static final char SEPARATORE = ';';

  /**
   * This is reading state, so one record object parses one row, strictly field after field.
   */
  private int posizione = 0;

  protected StrCfgRecord()
  {
  }

  /**
   * @param record la riga di configurazione
   * @param trim true se il campo va restituito senza spazi iniziali e finali
   */
  protected String getNextField(String record, boolean trim)
  {
    // posizione past the end means the last field was already returned. "a;" still yields "a",
    // then one final "", then "" on every later call.
    if (record == null || posizione > record.length())
    {
      return "";
    }
    int fine = record.indexOf(SEPARATORE, posizione);
    if (fine < 0)
    {
      fine = record.length();
    }
    String campo = record.substring(posizione, fine);
    // This skips the separator. For "AB;CD" it gives "AB" with posizione 3, then "CD" with
    // posizione 6, which is past the end.
    posizione = fine + 1;
    return trim ? campo.trim() : campo;
  }
}
