/*
 * Maps three optional string elements, CreditoSpettante, ResiduoAnnoPrec and DiCuiCompensatoF24,
 * written in that order. Getters and setters pass values through, and JAXB accesses the fields
 * directly.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Negoziazione_Type", propOrder = {
    "creditoSpettante",
    "residuoAnnoPrec",
    "diCuiCompensatoF24"
})
public class CreditoNegoziazioneType {

  @XmlElement(name = "CreditoSpettante")
  protected String creditoSpettante;
  @XmlElement(name = "ResiduoAnnoPrec")
  protected String residuoAnnoPrec;
  // Nothing here ties this value to the other two amounts. Whatever string is set is written as
  // given, and a null value omits the element.
  @XmlElement(name = "DiCuiCompensatoF24")
  protected String diCuiCompensatoF24;

  public String getCreditoSpettante() {
    return creditoSpettante;
  }

  public void setCreditoSpettante(String value) {
    this.creditoSpettante = value;
  }

  public String getResiduoAnnoPrec() {
    return residuoAnnoPrec;
  }

  public void setResiduoAnnoPrec(String value) {
    this.residuoAnnoPrec = value;
  }

  public String getDiCuiCompensatoF24() {
    return diCuiCompensatoF24;
  }

  public void setDiCuiCompensatoF24(String value) {
    this.diCuiCompensatoF24 = value;
  }

}
