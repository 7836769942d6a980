/*
 * Groups two optional elements, Rimborso and Credito, that share the ElementoIntegrativoType
 * mapping, so each is marshalled with the same structure under its own element name and in that
 * order.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_730_Integrativo_Type", propOrder = {
    "rimborso",
    "credito"
})
public class Dati730IntegrativoType {

  // The two fields may hold the same instance; JAXB would then write its content under both names.
  @XmlElement(name = "Rimborso")
  protected ElementoIntegrativoType rimborso;
  @XmlElement(name = "Credito")
  protected ElementoIntegrativoType credito;

  public ElementoIntegrativoType getRimborso() {
    return rimborso;
  }

  public void setRimborso(ElementoIntegrativoType value) {
    this.rimborso = value;
  }

  public ElementoIntegrativoType getCredito() {
    return credito;
  }

  public void setCredito(ElementoIntegrativoType value) {
    this.credito = value;
  }

}
