package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione altri enti previdenziali (M): sede, causale, posizione, periodo da, periodo a, debito, credito; il codice ente e' unico per la sezione.
 */
public class RigaAltri extends RigaF24
{
  /**
   * 60 characters per row, with the debit at column 5 and the credit at column 6.
   */
  private static final int[] LUNGHEZZE = {5, 4, 9, 6, 6, IMPORTO, IMPORTO};

  private String codEnte = "";

  public RigaAltri()
  {
    super(LUNGHEZZE, 5, 6);
  }

  /**
   * codEnte is shared by the whole section and kept outside the row text, so getString() does not
   * include it.
   */
  public RigaAltri(String codEnte, String riga)
  {
    super(LUNGHEZZE, 5, 6, riga);
    setCodEnte(codEnte);
  }

  public String getCodEnte() { return codEnte; }
  public void setCodEnte(String v) { codEnte = v == null ? "" : v.trim(); }
  public String getCodSede() { return get(0); }
  public void setCodSede(String v) { set(0, v); }
  public String getCausale() { return get(1); }
  public void setCausale(String v) { set(1, v); }
  public String getCodPosAss() { return get(2); }
  public void setCodPosAss(String v) { set(2, v); }
  public String getRifDa() { return get(3); }
  public void setRifDa(String v) { set(3, v); }
  public String getRifA() { return get(4); }
  public void setRifA(String v) { set(4, v); }
}
