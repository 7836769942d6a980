package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds this class through its fields, not its getters, and writes the children in propOrder
 * sequence in the shared common namespace of the technical specifications.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Frontespizio_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
  "soggettoFiscale"
})
public class FrontespizioType {

  // Marked required in the schema, but nothing in Java enforces it: a null value is simply left
  // out when marshalling.
  @XmlElement(name = "SoggettoFiscale", required = true)
  protected SoggettoFiscaleType soggettoFiscale;

  /**
   * Recupera il valore della proprietà soggettoFiscale.
   *
   * @return possibile object is {@link
   * SoggettoFiscaleType }
   *
   */
  public SoggettoFiscaleType getSoggettoFiscale() {
    return soggettoFiscale;
  }

  /**
   * Imposta il valore della proprietà soggettoFiscale.
   *
   * @param value allowed object is {@link
   * SoggettoFiscaleType }
   *
   */
  public void setSoggettoFiscale(SoggettoFiscaleType value) {
    this.soggettoFiscale = value;
  }

}
