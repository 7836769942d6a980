/*
 * Binds one optional Utilizzato text element with JAXB field access; when the field is null the
 * element is left out on marshalling.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Ape", propOrder = {
    "utilizzato"
})
public class CreditoApe {

  @XmlElement(name = "Utilizzato")
  protected String utilizzato;

  public String getUtilizzato() {
    return utilizzato;
  }

  public void setUtilizzato(String value) {
    this.utilizzato = value;
  }

}
