/*
 * Wraps the required Anagrafica element; the required flag shapes the schema mapping only, and the
 * setter still accepts null.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiAnagraficiType", propOrder = {
    "anagrafica"
})
public class DatiAnagraficiType {

  @XmlElement(name = "Anagrafica", required = true)
  protected AnagraficaType anagrafica;

  public AnagraficaType getAnagrafica() {
    return anagrafica;
  }

  public void setAnagrafica(AnagraficaType value) {
    this.anagrafica = value;
  }

}
