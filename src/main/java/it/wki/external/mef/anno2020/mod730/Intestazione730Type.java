/*
 * Carries the two header elements of a 730 record, written in the order TipoFornitore then
 * SpazioUtente, as plain text fields bound directly by JAXB.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_730_Type", propOrder = { "tipoFornitore", "spazioUtente" })
public class Intestazione730Type {

  @XmlElement(name = "TipoFornitore", required = true)
  protected String tipoFornitore;
  // This element is optional, so a null value writes no SpazioUtente element.
  @XmlElement(name = "SpazioUtente")
  protected String spazioUtente;

  public String getTipoFornitore() {
    return tipoFornitore;
  }

  public void setTipoFornitore(String value) {
    this.tipoFornitore = value;
  }

  public String getSpazioUtente() {
    return spazioUtente;
  }

  public void setSpazioUtente(String value) {
    this.spazioUtente = value;
  }

}
