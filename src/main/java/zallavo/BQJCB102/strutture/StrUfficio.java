package zallavo.BQJCB102.strutture;

/**
 * Record di configurazione: codice e descrizione di un ufficio finanziario ("codice;descrizione").
 */
public class StrUfficio extends StrCfgRecord
{
  private String codice = null;
  private String descrizione = null;
  private boolean corretto = false;

  public StrUfficio(String record)
  {
    // Without ';' the whole trimmed row becomes codice and descrizione stays "". A null record
    // gives "" for both.
    this.codice = getNextField(record, true);
    this.descrizione = getNextField(record, true);
    // Corretto se la riga ha il separatore dopo il codice.
    this.corretto = record != null && record.indexOf(SEPARATORE) >= 0;
  }

  public String getCodice()
  {
    return codice;
  }

  public String getDescrizione()
  {
    return descrizione;
  }

  public boolean isCorretto()
  {
    return corretto;
  }
}
