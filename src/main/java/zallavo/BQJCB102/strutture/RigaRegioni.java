/*
 * Gives named access to the columns of a Regioni row. The index passed to get and set must match
 * the order of LUNGHEZZE. The int overloads format their numbers through the RigaF24 helpers
 * rateazione and anno before storing them.
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione Regioni (R): regione, tributo, rateazione, anno, debito, credito.
 */
public class RigaRegioni extends RigaF24
{
  private static final int[] LUNGHEZZE = {2, 4, 4, 4, IMPORTO, IMPORTO};

  public RigaRegioni()
  {
    // In this layout the two IMPORTO columns sit at positions 4 and 5.
    super(LUNGHEZZE, 4, 5);
  }

  public RigaRegioni(String riga)
  {
    super(LUNGHEZZE, 4, 5, riga);
  }

  public String getCodRegione() { return get(0); }
  public void setCodRegione(String v) { set(0, v); }
  public String getCodTributo() { return get(1); }
  public void setCodTributo(String v) { set(1, v); }
  public String getRateazione() { return get(2); }
  public void setRateazione(String v) { set(2, v); }
  public void setRateazione(int rata, int rate) { set(2, rateazione(rata, rate)); }
  public String getAnnoRif() { return get(3); }
  public void setAnnoRif(String v) { set(3, v); }
  public void setAnnoRif(int v) { set(3, anno(v)); }
}
