package zallavo.BQJCB102.strutture;

/**
 * Riga del modello F24 versamenti con elementi identificativi (V): tipo, elementi identificativi, tributo, anno, importo (solo debiti); codice ufficio e atto stanno nel record V.
 */
public class RigaIva extends RigaF24
{
  /**
   * 41 characters per row. The only amount is the debit at column 4, so getCredito() gives "0" and
   * setCredito() does nothing.
   */
  private static final int[] LUNGHEZZE = {1, 17, 4, 4, IMPORTO};

  private String codUfficio = "";
  private String codAtto = "";

  public RigaIva()
  {
    super(LUNGHEZZE, 4, -1);
  }

  /**
   * Office and act belong to the record V and are not part of getString().
   */
  public RigaIva(String riga, String codUfficio, String codAtto)
  {
    super(LUNGHEZZE, 4, -1, riga);
    setCodUfficio(codUfficio);
    setCodAtto(codAtto);
  }

  public String getTipo() { return get(0); }
  public void setTipo(String v) { set(0, v); }
  public String getElemIdent() { return get(1); }
  public void setElemIdent(String v) { set(1, v); }
  public String getCodTributo() { return get(2); }
  public void setCodTributo(String v) { set(2, v); }
  public String getAnnoRif() { return get(3); }
  public void setAnnoRif(String v) { set(3, v); }
  public String getCodUfficio() { return codUfficio; }
  public void setCodUfficio(String v) { codUfficio = v == null ? "" : v.trim(); }
  public String getCodAtto() { return codAtto; }
  public void setCodAtto(String v) { codAtto = v == null ? "" : v.trim(); }
}
