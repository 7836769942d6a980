/*
 * Pairs a Stato element with a Credito element, both declared required and written in that order
 * through JAXB field access.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Credito_Stato_Type", propOrder = {
    "stato",
    "credito"
})
public class CreditoStatoType {

  // required = true marks the element as mandatory only in the schema mapping. The setters still
  // accept null, and this class performs no check of its own.
  @XmlElement(name = "Stato", required = true)
  protected String stato;
  @XmlElement(name = "Credito", required = true)
  protected String credito;

  public String getStato() {
    return stato;
  }

  public void setStato(String value) {
    this.stato = value;
  }

  public String getCredito() {
    return credito;
  }

  public void setCredito(String value) {
    this.credito = value;
  }

}
