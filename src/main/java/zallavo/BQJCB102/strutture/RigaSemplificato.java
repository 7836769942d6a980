/*
 * Holds one row of the simplified section. RigaF24 splits the fixed-width columns. Office, act and
 * operation id come from the section header and are kept as trimmed strings, with null turned into
 * an empty string.
 */
package zallavo.BQJCB102.strutture;

/**
 * Riga del modello F24 semplificato: sezione, tributo, ente, rateazione, anno, debito, credito; ufficio, atto e identificativo dell'operazione stanno nel record V.
 */
public class RigaSemplificato extends RigaF24
{
  private static final int[] LUNGHEZZE = {2, 4, 4, 4, 4, IMPORTO, IMPORTO};

  private String codUfficio = "";
  private String codAtto = "";
  private String idOperazione = "";

  public RigaSemplificato()
  {
    super(LUNGHEZZE, 5, 6);
  }

  public RigaSemplificato(String riga, String codUfficio, String codAtto, String idOperazione)
  {
    super(LUNGHEZZE, 5, 6, riga);
    // SezioneSemplificata passes the same three header values to every one of its rows.
    this.codUfficio = codUfficio == null ? "" : codUfficio.trim();
    this.codAtto = codAtto == null ? "" : codAtto.trim();
    this.idOperazione = idOperazione == null ? "" : idOperazione.trim();
  }

  public String getSezione() { return get(0); }
  public String getCodTributo() { return get(1); }
  public String getCodEnte() { return get(2); }
  public String getRateazione() { return get(3); }
  public String getAnnoRif() { return get(4); }
  public String getCodUfficio() { return codUfficio; }
  public String getCodAtto() { return codAtto; }
  public String getIdOperazione() { return idOperazione; }
}
