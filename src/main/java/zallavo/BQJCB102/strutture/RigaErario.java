/*
 * Maps the Erario row onto RigaF24's six fixed-width columns (62 characters), with the debit in
 * column 4 and the credit in column 5; model type, financial office and act code are kept outside
 * the columns.
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione Erario (E): codice tributo, numero certificazione crediti, rateazione/regione/provincia, anno, debito, credito; codice ufficio e atto stanno nel record V.
 */
public class RigaErario extends RigaF24
{
  private static final int[] LUNGHEZZE = {4, 20, 4, 4, IMPORTO, IMPORTO};

  private char tipoModello = ' ';
  private String codUffFinanziario = "";
  /**
   * Defaults to "0", and its setter turns null or blank into "0", so the act code is never empty.
   */
  private String codAtto = "0";

  public RigaErario()
  {
    super(LUNGHEZZE, 4, 5);
  }

  public RigaErario(char tipoModello, String riga, String codUffFinanziario, String codAtto)
  {
    super(LUNGHEZZE, 4, 5, riga);
    this.tipoModello = tipoModello;
    setCodUffFinanziario(codUffFinanziario);
    setCodAtto(codAtto);
  }

  public char getTipoModello() { return tipoModello; }
  public String getCodTributo() { return get(0); }
  public void setCodTributo(String v) { set(0, v); }
  public String getNumCert() { return get(1); }
  public void setNumCert(String v) { set(1, v); }
  public String getRatRegProv() { return get(2); }
  /**
   * Installment and region/province share column 2, so whichever of setRegioneProvincia and
   * setRateazione runs last decides its value.
   */
  public void setRegioneProvincia(String v) { set(2, v); }
  public void setRateazione(int rata, int rate) { set(2, rateazione(rata, rate)); }
  public String getAnnoRif() { return get(3); }
  public void setAnnoRif(String v) { set(3, v); }
  public void setAnnoRif(int v) { set(3, anno(v)); }
  public String getCodUffFinanziario() { return codUffFinanziario; }
  public void setCodUffFinanziario(String v) { codUffFinanziario = v == null ? "" : v.trim(); }
  public String getCodAtto() { return codAtto; }
  public void setCodAtto(String v) { codAtto = v == null || v.trim().isEmpty() ? "0" : v.trim(); }
}
