package zallavo.BQJCB102.strutture;

/**
 * Record di configurazione: codice (es. ABI di una banca convenzionata) e descrizione ("codice;descrizione").
 */
public class StrCodice extends StrCfgRecord
{
  private String codice = null;
  private String descrizione = null;
  private boolean corretto = false;

  public StrCodice(String record)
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
