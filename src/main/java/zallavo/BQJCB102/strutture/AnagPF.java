/*
 * Holds a natural person's personal data as plain strings and reports subject type "1" through the
 * Anagrafica contract; no field is parsed or checked, so the GGMMAAAA birth date is kept exactly
 * as given, only trimmed.
 */
package zallavo.BQJCB102.strutture;

/**
 * Anagrafica di una persona fisica; la data di nascita e' nel formato GGMMAAAA.
 */
public class AnagPF extends Anagrafica
{
  /**
   * Every field starts as "", and each setter turns null into "" and trims, so the getters never
   * return null or surrounding spaces.
   */
  private String cognome = "";
  private String nome = "";
  private String sesso = "";
  private String data_nascita = "";
  private String comune_nascita = "";
  private String provincia_nascita = "";
  private String e_mail = "";

  /**
   * Fixed value, set against the "2" returned by AnagPNF.
   */
  public String getTipoSoggetto() { return "1"; }

  public String getCognome() { return cognome; }
  public void setCognome(String v) { cognome = v == null ? "" : v.trim(); }
  public String getNome() { return nome; }
  public void setNome(String v) { nome = v == null ? "" : v.trim(); }
  public String getSesso() { return sesso; }
  public void setSesso(String v) { sesso = v == null ? "" : v.trim(); }
  public String getData_nascita() { return data_nascita; }
  public void setData_nascita(String v) { data_nascita = v == null ? "" : v.trim(); }
  public String getComune_nascita() { return comune_nascita; }
  public void setComune_nascita(String v) { comune_nascita = v == null ? "" : v.trim(); }
  public String getProvincia_nascita() { return provincia_nascita; }
  public void setProvincia_nascita(String v) { provincia_nascita = v == null ? "" : v.trim(); }
  public String getE_mail() { return e_mail; }
  public void setE_mail(String v) { e_mail = v == null ? "" : v.trim(); }
}
