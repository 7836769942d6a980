package zallavo.BQJCB102.strutture;

/**
 * Dati anagrafici comuni di un soggetto del modello F24 (fornitore, contribuente, versante).
 */
public abstract class Anagrafica
{
  private String codiceFiscale = "";
  private String telefono = "";

  /** Tipo soggetto: "1" persona fisica, "2" soggetto diverso da persona fisica. */
  public abstract String getTipoSoggetto();

  public String getCodiceFiscale() { return codiceFiscale; }
  public void setCodiceFiscale(String v) { codiceFiscale = v == null ? "" : v.trim(); }
  public String getTelefono() { return telefono; }
  public void setTelefono(String v) { telefono = v == null ? "" : v.trim(); }
}
