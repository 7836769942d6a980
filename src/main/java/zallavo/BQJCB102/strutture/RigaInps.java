/*
 * Maps one fixed-width INPS row onto named fields. Each getter and setter reads or writes one
 * column by its index in LUNGHEZZE, so the indexes must follow that order.
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione INPS (I): sede, causale, matricola, periodo da, periodo a, debito, credito.
 */
public class RigaInps extends RigaF24
{
  private static final int[] LUNGHEZZE = {4, 4, 17, 6, 6, IMPORTO, IMPORTO};

  public RigaInps()
  {
    // Positions 5 and 6 are the two IMPORTO columns of LUNGHEZZE.
    super(LUNGHEZZE, 5, 6);
  }

  public RigaInps(String riga)
  {
    super(LUNGHEZZE, 5, 6, riga);
  }

  public String getCodSede() { return get(0); }
  public void setCodSede(String v) { set(0, v); }
  public String getCausale() { return get(1); }
  public void setCausale(String v) { set(1, v); }
  public String getMatricola() { return get(2); }
  public void setMatricola(String v) { set(2, v); }
  public String getRifDa() { return get(3); }
  public void setRifDa(String v) { set(3, v); }
  public String getRifA() { return get(4); }
  public void setRifA(String v) { set(4, v); }
}
