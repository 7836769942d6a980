package zallavo.BQJCB102.strutture;

/**
 * Una riga di una sezione del modello F24. Le colonne della riga sono quelle del record V
 * (C1..Cn, nell'ordine del tracciato); getString() le restituisce a lunghezza fissa, cosi' come
 * stanno nel record, e il costruttore con la stringa le rilegge. Gli importi sono in centesimi.
 */
public abstract class RigaF24
{
  /**
   * Width of every amount column. getString() zero-pads amounts from a 15-zero prefix, so no
   * amount column may be wider than this.
   */
  protected static final int IMPORTO = 15;

  private final int[] lunghezze;
  private final int colDebito;
  private final int colCredito;
  protected final String[] col;

  /**
   * @param lunghezze lunghezza di ciascuna colonna
   * @param colDebito indice della colonna del debito
   * @param colCredito indice della colonna del credito, -1 se la sezione non ha crediti
   */
  protected RigaF24(int[] lunghezze, int colDebito, int colCredito)
  {
    this.lunghezze = lunghezze;
    this.colDebito = colDebito;
    this.colCredito = colCredito;
    this.col = new String[lunghezze.length];
    for (int i = 0; i < col.length; i++)
    {
      // Amounts start at "0", so an untouched row writes zeros, not spaces, in its amount columns.
      col[i] = isImporto(i) ? "0" : "";
    }
  }

  protected RigaF24(int[] lunghezze, int colDebito, int colCredito, String riga)
  {
    this(lunghezze, colDebito, colCredito);
    int pos = 0;
    // Reads fixed-width columns in order. A null or short riga leaves the remaining columns at
    // their defaults. With widths {2, 4}, "0812" gives "08" and a partly read "12".
    for (int i = 0; i < col.length && riga != null; i++)
    {
      int fine = Math.min(riga.length(), pos + lunghezze[i]);
      if (pos < fine)
      {
        set(i, riga.substring(pos, fine));
      }
      pos += lunghezze[i];
    }
  }

  /** Lunghezza della riga nel record V. */
  public int getLunghezza()
  {
    int n = 0;
    for (int l : lunghezze)
    {
      n += l;
    }
    return n;
  }

  public String getString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < col.length; i++)
    {
      if (isImporto(i))
      {
        String v = "000000000000000" + col[i];
        // Right-aligned with zeros, keeping the rightmost digits: "1234" in 15 gives
        // "000000000001234".
        sb.append(v.substring(v.length() - lunghezze[i]));
      }
      else
      {
        // Left-aligned, padded with spaces and cut to the width: "AB" in 4 gives "AB  ".
        sb.append(String.format("%-" + lunghezze[i] + "s", col[i]).substring(0, lunghezze[i]));
      }
    }
    return sb.toString();
  }

  /** Una riga senza alcun dato indicato: ogni colonna a spazi o a zeri. */
  public boolean isVuota()
  {
    for (String v : col)
    {
      // "0", "00" and the like count as empty, so zero amounts and "0" flags do not make a row
      // non-empty.
      if (!v.isEmpty() && !v.matches("0+"))
      {
        return false;
      }
    }
    return true;
  }

  /** Le colonne degli importi, a zeri nel record: debito e credito. */
  protected boolean isImporto(int i)
  {
    return i == colDebito || i == colCredito;
  }

  protected String get(int i)
  {
    return col[i];
  }

  protected void set(int i, String valore)
  {
    // Null becomes "" and values are trimmed. An empty amount is stored as "0".
    String v = valore == null ? "" : valore.trim();
    if (isImporto(i) && v.isEmpty())
    {
      v = "0";
    }
    col[i] = v;
  }

  public String getDebito()
  {
    return col[colDebito];
  }

  public void setDebito(String debito)
  {
    set(colDebito, debito);
  }

  public void setDebito(long debito)
  {
    set(colDebito, Long.toString(debito));
  }

  /** "0" per le sezioni senza crediti. */
  public String getCredito()
  {
    return colCredito < 0 ? "0" : col[colCredito];
  }

  public void setCredito(String credito)
  {
    if (colCredito >= 0)
    {
      set(colCredito, credito);
    }
  }

  protected static String anno(int anno)
  {
    // Zero-padded to four digits, e.g. 5 gives "0005".
    return String.format("%04d", anno);
  }

  protected static String rateazione(int rata, int rate)
  {
    // Two digits each, e.g. rata 2 of 6 gives "0206".
    return String.format("%02d%02d", rata, rate);
  }
}
