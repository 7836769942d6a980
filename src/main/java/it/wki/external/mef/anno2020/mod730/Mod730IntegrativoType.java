/*
 * Holds the amended-return section: a required nested block of amounts to refund, followed by two
 * optional text amounts for refunds already made, all bound directly by JAXB in that order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mod730_Integrativo_Type", propOrder = { "importiRimborsare", "importoRimborsato",
    "importoRimborsatoAgenzia" })
public class Mod730IntegrativoType {

  // This is the required nested element. Its content comes from
  // ImportiRimborsare7304IntegrativoType, and a null value writes nothing for it.
  @XmlElement(name = "ImportiRimborsare", required = true)
  protected ImportiRimborsare7304IntegrativoType importiRimborsare;
  @XmlElement(name = "ImportoRimborsato")
  protected String importoRimborsato;
  @XmlElement(name = "ImportoRimborsatoAgenzia")
  protected String importoRimborsatoAgenzia;

  public ImportiRimborsare7304IntegrativoType getImportiRimborsare() {
    return importiRimborsare;
  }

  public void setImportiRimborsare(ImportiRimborsare7304IntegrativoType value) {
    this.importiRimborsare = value;
  }

  public String getImportoRimborsato() {
    return importoRimborsato;
  }

  public void setImportoRimborsato(String value) {
    this.importoRimborsato = value;
  }

  public String getImportoRimborsatoAgenzia() {
    return importoRimborsatoAgenzia;
  }

  public void setImportoRimborsatoAgenzia(String value) {
    this.importoRimborsatoAgenzia = value;
  }

}
