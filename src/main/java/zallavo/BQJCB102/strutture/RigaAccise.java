/*
 * Maps the accise row onto RigaF24's fixed-width columns and keeps the model type, office code and
 * act code beside them; these three are not written by getString().
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione accise (A): ente, provincia, tributo, identificativo, rateazione, periodo, debito (la sezione non ha crediti); codice ufficio e atto stanno nel record V.
 */
public class RigaAccise extends RigaF24
{
  /**
   * Widths add up to 49: columns 0..5 are text and column 6, the debit, is the only amount, so
   * getCredito() always gives "0" and setCredito() does nothing.
   */
  private static final int[] LUNGHEZZE = {1, 2, 4, 17, 4, 6, IMPORTO};

  private char tipoModello = ' ';
  private String codUff = "";
  private String codAtto = "";

  public RigaAccise()
  {
    super(LUNGHEZZE, 6, -1);
  }

  /**
   * Columns are cut from riga by position, e.g. characters 34 to 48 become the debit; a short riga
   * leaves the later columns at their defaults, and office and act are trimmed, with null becoming
   * "".
   */
  public RigaAccise(char tipoModello, String riga, String codUff, String codAtto)
  {
    super(LUNGHEZZE, 6, -1, riga);
    this.tipoModello = tipoModello;
    setCodUff(codUff);
    setCodAtto(codAtto);
  }

  public char getTipoModello() { return tipoModello; }
  public String getCodEnte() { return get(0); }
  public void setCodEnte(String v) { set(0, v); }
  public String getSiglaProv() { return get(1); }
  public void setSiglaProv(String v) { set(1, v); }
  public String getCodTributo() { return get(2); }
  public void setCodTributo(String v) { set(2, v); }
  public String getIdentificativo() { return get(3); }
  public void setIdentificativo(String v) { set(3, v); }
  public String getRateazione() { return get(4); }
  public void setRateazione(String v) { set(4, v); }
  public String getPeriodoRif() { return get(5); }
  public void setPeriodoRif(String v) { set(5, v); }
  public String getCodUff() { return codUff; }
  public void setCodUff(String v) { codUff = v == null ? "" : v.trim(); }
  public String getCodAtto() { return codAtto; }
  public void setCodAtto(String v) { codAtto = v == null ? "" : v.trim(); }
}
