/*
 * Maps two optional string elements, ResiduoAnnoPrec then DiCuiCompensatoF24, through JAXB field
 * access. No relation between the two values is checked.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Videosorveglianza_Type", propOrder = {
    "residuoAnnoPrec",
    "diCuiCompensatoF24"
})
public class CreditoVideosorveglianzaType {

  @XmlElement(name = "ResiduoAnnoPrec")
  protected String residuoAnnoPrec;
  @XmlElement(name = "DiCuiCompensatoF24")
  protected String diCuiCompensatoF24;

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
