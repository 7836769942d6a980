/*
 * Maps the IMU and local-tax row onto RigaF24's twelve fixed-width columns (68 characters),
 * writing the four check columns as "1" or "0"; the operation id is kept outside the columns.
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga della sezione IMU e altri tributi locali (L): ente, ravvedimento, immobili variati, acconto, saldo, numero immobili, detrazione, tributo, rateazione, anno, debito, credito; l'identificativo dell'operazione sta nel record V.
 */
public class RigaEnti extends RigaF24
{
  /**
   * Debit is column 10 and credit is column 11; isImporto below also makes column 6 an amount.
   */
  private static final int[] LUNGHEZZE = {4, 1, 1, 1, 1, 3, IMPORTO, 4, 4, 4, IMPORTO, IMPORTO};

  private String idOperazione = "";

  public RigaEnti()
  {
    super(LUNGHEZZE, 10, 11);
  }

  public RigaEnti(String riga, String idOperazione)
  {
    super(LUNGHEZZE, 10, 11, riga);
    setIdOperazione(idOperazione);
  }

  /** Anche la detrazione (colonna 6) e' un importo. */
  @Override
  protected boolean isImporto(int i)
  {
    // So column 6 starts at "0", a blank value is stored as "0", and getString() zero-pads it to
    // 15 digits; the superclass constructor already calls this method, which works because it
    // reads only a constant and inherited fields.
    return i == 6 || super.isImporto(i);
  }

  /**
   * Because isVuota() treats "0" as empty, a row whose only data are false flags still counts as
   * empty.
   */
  private static String flag(boolean b) { return b ? "1" : "0"; }

  public String getCodEnte() { return get(0); }
  public void setCodEnte(String v) { set(0, v); }
  public String getChkRavvedimento() { return get(1); }
  public void setChkRavvedimento(boolean b) { set(1, flag(b)); }
  public String getChkImmobVariati() { return get(2); }
  public void setChkImmobVariati(boolean b) { set(2, flag(b)); }
  public String getChkAcconto() { return get(3); }
  public void setChkAcconto(boolean b) { set(3, flag(b)); }
  public String getChkSaldo() { return get(4); }
  public void setChkSaldo(boolean b) { set(4, flag(b)); }
  public String getNumImmobili() { return get(5); }
  public void setNumImmobili(String v) { set(5, v); }
  public String getCreditoICI() { return get(6); }
  public void setCreditoICI(String v) { set(6, v); }
  public String getCodTributo() { return get(7); }
  public void setCodTributo(String v) { set(7, v); }
  public String getRateazione() { return get(8); }
  public void setRateazione(String v) { set(8, v); }
  /**
   * Rate 1 of 3 gives "0103"; a part above 99 widens the text, and getString() then cuts it to the
   * first 4 characters.
   */
  public void setRateazione(int rata, int rate) { set(8, rateazione(rata, rate)); }
  public String getAnnoRif() { return get(9); }
  public void setAnnoRif(String v) { set(9, v); }
  public void setAnnoRif(int v) { set(9, anno(v)); }
  public String getIdOperazione() { return idOperazione; }
  public void setIdOperazione(String v) { idOperazione = v == null ? "" : v.trim(); }
}
