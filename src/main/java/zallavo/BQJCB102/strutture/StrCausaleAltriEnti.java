package zallavo.BQJCB102.strutture;

/**
 * Record di configurazione di una causale della sezione altri enti previdenziali
 * ("ente;causale;descrizione").
 */
public class StrCausaleAltriEnti extends StrCfgRecord
{
  private String codEnte = null;
  private String codCausale = null;
  private String descrizione = null;

  /**
   * Columns are read in order: entity, causale, description. A short row leaves the missing fields
   * as "", never null, so isCorretto can call length().
   */
  public StrCausaleAltriEnti(String record)
  {
    this.codEnte = getNextField(record, true);
    this.codCausale = getNextField(record, true);
    this.descrizione = getNextField(record, true);
  }

  public String getCodEnte()
  {
    return codEnte;
  }

  public String getCodCausale()
  {
    return codCausale;
  }

  public String getDescrizione()
  {
    return descrizione;
  }

  /** Ente e causale indicati. */
  public boolean isCorretto()
  {
    return codEnte.length() > 0 && codCausale.length() > 0;
  }
}
