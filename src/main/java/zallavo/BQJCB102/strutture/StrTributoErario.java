package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ValoreAmmesso;

/**
 * Record di configurazione di un tributo della sezione Erario, nell'ordine delle colonne:
 * codice; descrizione; tipo; formato periodo (4 caratteri per la rateazione e 4 per l'anno);
 * inizio e fine validita' (GGMMAAAA); compensabilita'; agevolazione; crediti PA; gruppo di
 * compensazione; codice ufficio e codice atto (SI, NO, FA).
 */
public class StrTributoErario extends StrCfgRecord
{
  /**
   * These are values of the compensability column. The row checks reject credits for "0" and
   * reject debits for "2", except on certified PA credits.
   */
  public static final String NON_COMPENSABILE = "0";
  public static final String COMPENSABILE = "1";
  public static final String SOLO_COMPENSABILE = "2";
  public static final String UTILIZZO_CREDITI_PA = "S";
  public static final String NON_UTILIZZO_CREDITI_PA = "N";

  private String codTributo = null;
  private String descrizTributo = null;
  private String tipoTributo = null;
  private String tipoPeriodo = null;
  private String dtIniVal = null;
  private String dtFinVal = null;
  private String flagCompen = null;
  private String agevolazione = null;
  private String creditiPA = null;
  private String gruppoCompensaz = null;
  private String codUff = null;
  private String codAtto = null;

  public StrTributoErario(String record)
  {
    codTributo = getNextField(record, true);
    descrizTributo = getNextField(record, true);
    tipoTributo = getNextField(record, true);
    // This field is not trimmed because the format is positional: "NNRRAAAA" splits into "NNRR"
    // for the instalment and "AAAA" for the year. isCorretto requires exactly 8 characters.
    tipoPeriodo = getNextField(record, false);
    dtIniVal = getNextField(record, true);
    dtFinVal = getNextField(record, true);
    flagCompen = getNextField(record, true);
    agevolazione = getNextField(record, true);
    creditiPA = getNextField(record, true);
    gruppoCompensaz = getNextField(record, true);
    codUff = getNextField(record, true);
    codAtto = getNextField(record, true);
  }

  public String getCodTributo() { return codTributo; }
  public String getDescrizTributo() { return descrizTributo; }
  public String getTipoTributo() { return tipoTributo; }
  public String getTipoPeriodo() { return tipoPeriodo; }
  public String getDtIniVal() { return dtIniVal; }
  public String getDtFinVal() { return dtFinVal; }
  public String getFlagCompen() { return flagCompen; }
  public String getAgevolazione() { return agevolazione; }
  public String getCreditiPA() { return creditiPA; }
  public String getGruppoCompensaz() { return gruppoCompensaz; }

  /**
   * This maps the office-code column text (SI, NO, FA) through ValoreAmmesso.getFromValue.
   */
  public ValoreAmmesso withCodUfficio()
  {
    return ValoreAmmesso.getFromValue(codUff);
  }

  public ValoreAmmesso withCodAtto()
  {
    return ValoreAmmesso.getFromValue(codAtto);
  }

  /** Corretto se il codice c'e' e il formato del periodo ha le sue 8 posizioni. */
  public boolean isCorretto()
  {
    return codTributo.length() > 0 && tipoPeriodo.length() == 8;
  }
}
