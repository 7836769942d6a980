package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione INAIL (N): sede, posizione assicurativa, codice di controllo, numero di riferimento, causale, debito, credito.
 */
public class RigaInail extends RigaF24
{
  /**
   * 52 characters per row, with the debit at column 5 and the credit at column 6.
   */
  private static final int[] LUNGHEZZE = {5, 8, 2, 6, 1, IMPORTO, IMPORTO};

  public RigaInail()
  {
    super(LUNGHEZZE, 5, 6);
  }

  public RigaInail(String riga)
  {
    super(LUNGHEZZE, 5, 6, riga);
  }

  public String getCodSede() { return get(0); }
  public void setCodSede(String v) { set(0, v); }
  public String getNroPosAss() { return get(1); }
  public void setNroPosAss(String v) { set(1, v); }
  public String getCodControlloPA() { return get(2); }
  public void setCodControlloPA(String v) { set(2, v); }
  public String getNroRif() { return get(3); }
  public void setNroRif(String v) { set(3, v); }
  public String getCausale() { return get(4); }
  public void setCausale(String v) { set(4, v); }
}
