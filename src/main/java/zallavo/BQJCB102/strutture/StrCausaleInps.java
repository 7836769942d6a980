/*
 * Holds one configuration entry parsed from a text record, with read-only getters. toString writes
 * the seven fields back joined by semicolons, with a trailing semicolon.
 */
package zallavo.BQJCB102.strutture;

/**
 * Questa classe memorizza i dati inerenti la scelta di una causale di pagamento.
 */

public class StrCausaleInps extends StrCfgRecord
{
  /**
   * One-letter codes held as Strings; compare them with equals, not ==.
   */
  public static final String NON_COMPENSABILE         = "D";
  public static final String COMPENSABILE             = "E";
  public static final String SOLO_COMPENSABILE        = "R";
  public static final String UTILIZZO_CREDITI_PA      = "S";
  public static final String NON_UTILIZZO_CREDITI_PA  = "N";

  private String codice = null;
  private String formatMatr = null;
  private String formatIniPer = null;
  private String formatFinPer = null;
  private String flagCompen = null;
  private String descrizione = null;
  private String creditiPA = null;

  // costruttore
    public StrCausaleInps(String record)
    {
      // Successive getNextField calls on the same record yield successive fields, so the order of
      // these seven calls fixes which value lands in which field; reordering them would shift
      // every later value.
      this.codice = getNextField(record, true);
      this.formatMatr = getNextField(record, false);
      // An empty formatMatr is stored as a single space, so toString writes one space between its
      // semicolons.
      if (this.formatMatr.equals(""))
      {
        this.formatMatr = " ";
      }
      this.formatIniPer = getNextField(record, false);
      this.formatFinPer = getNextField(record, false);
      this.flagCompen = getNextField(record, true);
      this.descrizione = getNextField(record, true);
      this.creditiPA = getNextField(record, false);
    }

  public String getCodice()
  {
    return this.codice;
  }

  public String getFormatMatr()
  {
    return this.formatMatr;
  }

  public String getFormatIniPer()
  {
    return this.formatIniPer;
  }

  public String getFormatFinPer()
  {
    return this.formatFinPer;
  }

  public String getFlagCompen()
  {
    return this.flagCompen;
  }

  public String getDescrizione()
  {
    return this.descrizione;
  }

  public String getCreditiPA()
  {
    return this.creditiPA;
  }

  @Override
  public String toString()
  {
    return this.codice+";"+this.formatMatr+";"+this.formatIniPer+";"+this.formatFinPer+";"+
      this.flagCompen+";"+this.descrizione+";"+this.creditiPA+";";
  }
}
