package zallavo.BQJCB102.strutture;

/**
 * Riga del modello F24 a importi predeterminati (elide): sezione, tributo, ente, rateazione, anno, importo (solo debiti).
 */
public class RigaPredeterminato extends RigaF24
{
  /**
   * 33 characters per row, with the debit at column 5 and no credit. Only the inherited amount
   * setters can change a row.
   */
  private static final int[] LUNGHEZZE = {2, 4, 4, 4, 4, IMPORTO};

  public RigaPredeterminato()
  {
    super(LUNGHEZZE, 5, -1);
  }

  public RigaPredeterminato(String riga)
  {
    super(LUNGHEZZE, 5, -1, riga);
  }

  public String getSezione() { return get(0); }
  public String getCodTributo() { return get(1); }
  public String getCodEnte() { return get(2); }
  public String getRateazione() { return get(3); }
  public String getAnnoRif() { return get(4); }
}
