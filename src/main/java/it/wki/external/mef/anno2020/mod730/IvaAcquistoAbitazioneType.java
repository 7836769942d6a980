/*
 * Holds an instalment number and an amount for a VAT-on-home-purchase entry, both as plain text
 * bound directly by JAXB in that order.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Iva_Acquisto_Abitazione_Type", propOrder = { "numeroRata", "importo" })
public class IvaAcquistoAbitazioneType {

  // Both elements are optional, so an instance with neither set marshals as an empty element.
  @XmlElement(name = "NumeroRata")
  protected String numeroRata;
  @XmlElement(name = "Importo")
  protected String importo;

  public String getNumeroRata() {
    return numeroRata;
  }

  public void setNumeroRata(String value) {
    this.numeroRata = value;
  }

  public String getImporto() {
    return importo;
  }

  public void setImporto(String value) {
    this.importo = value;
  }

}
