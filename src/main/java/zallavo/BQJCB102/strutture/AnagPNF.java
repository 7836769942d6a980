package zallavo.BQJCB102.strutture;

/**
 * Anagrafica di un soggetto diverso da persona fisica.
 */
public class AnagPNF extends Anagrafica
{
  private String denominazione = "";

  /**
   * Subject type "2"; natural persons use "1" in AnagPF.
   */
  public String getTipoSoggetto() { return "2"; }

  public String getDenominazione() { return denominazione; }
  public void setDenominazione(String v) { denominazione = v == null ? "" : v.trim(); }
}
