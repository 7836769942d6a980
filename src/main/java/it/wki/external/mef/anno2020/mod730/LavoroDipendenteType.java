/*
 * Holds one employment-income entry as four text fields bound directly by JAXB. propOrder writes
 * them in the order income type, contract type, income, other income. No conversion happens here,
 * so callers supply the amounts already formatted as the output expects.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = { "tipologiaReddito", "tipoContratto", "reddito",
    "altriRedditi" })
public class LavoroDipendenteType {

  // TipologiaReddito and Reddito are required. TipoContratto and AltriRedditi may stay null and
  // are then left out of the output.
  @XmlElement(name = "TipologiaReddito", required = true)
  protected String tipologiaReddito;
  @XmlElement(name = "TipoContratto")
  protected String tipoContratto;
  @XmlElement(name = "Reddito", required = true)
  protected String reddito;
  @XmlElement(name = "AltriRedditi")
  protected String altriRedditi;

  public String getTipologiaReddito() {
    return tipologiaReddito;
  }

  public void setTipologiaReddito(String value) {
    this.tipologiaReddito = value;
  }

  public String getTipoContratto() {
    return tipoContratto;
  }

  public void setTipoContratto(String value) {
    this.tipoContratto = value;
  }

  public String getReddito() {
    return reddito;
  }

  public void setReddito(String value) {
    this.reddito = value;
  }

  public String getAltriRedditi() {
    return altriRedditi;
  }

  public void setAltriRedditi(String value) {
    this.altriRedditi = value;
  }

}
