/*
 * Maps four optional string elements, NonRimborsabile, Credito, CreditoF24 and CreditoRimborso,
 * written in that order. JAXB binds the fields directly, so renaming a getter does not change the
 * XML.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Type", propOrder = {
    "nonRimborsabile",
    "credito",
    "creditoF24",
    "creditoRimborso"
})
public class CreditoType {

  // Each amount is held as text, and no sum or consistency between the four is computed or
  // enforced here. Callers that need arithmetic must parse the strings themselves and handle a
  // null for each absent element.
  @XmlElement(name = "NonRimborsabile")
  protected String nonRimborsabile;
  @XmlElement(name = "Credito")
  protected String credito;
  @XmlElement(name = "CreditoF24")
  protected String creditoF24;
  @XmlElement(name = "CreditoRimborso")
  protected String creditoRimborso;

  public String getNonRimborsabile() {
    return nonRimborsabile;
  }

  public void setNonRimborsabile(String value) {
    this.nonRimborsabile = value;
  }

  public String getCredito() {
    return credito;
  }

  public void setCredito(String value) {
    this.credito = value;
  }

  public String getCreditoF24() {
    return creditoF24;
  }

  public void setCreditoF24(String value) {
    this.creditoF24 = value;
  }

  public String getCreditoRimborso() {
    return creditoRimborso;
  }

  public void setCreditoRimborso(String value) {
    this.creditoRimborso = value;
  }

}
