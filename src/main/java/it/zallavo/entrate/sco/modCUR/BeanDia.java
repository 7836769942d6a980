/*
 * Read-only record of one non-blocking anomaly: the constructor stores an error code, field code,
 * declared value and tax code, which the getters return unchanged.
 */
package it.zallavo.entrate.sco.modCUR;

public class BeanDia
{

  /**
   * No code assigns rc after this, so every instance reports 16.
   */
  private int    rc           = 16;
  private String codiceErrore;
  private String codiceCampo;
  private String valDic;
  private String cfPerc;

  public BeanDia(String codiceErrore, String codiceCampo, String valDic, String cfPerc)
  {
    super();
    this.codiceErrore = codiceErrore;
    this.codiceCampo  = codiceCampo;
    this.valDic       = valDic;
    this.cfPerc       = cfPerc;
  }

  public int getRc()
  {
    return rc;
  }

  public String getCodiceErrore()
  {
    return codiceErrore;
  }

  public String getCodiceCampo()
  {
    return codiceCampo;
  }

  public String getValDic()
  {
    return valDic;
  }

  public String getCfPerc()
  {
    return cfPerc;
  }

}
