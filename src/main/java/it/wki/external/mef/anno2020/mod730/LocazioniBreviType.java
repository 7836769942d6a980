/*
 * Wraps a single optional withholding amount, kept as text, for short-term rentals. When it is
 * null, the type marshals as an empty element.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Locazioni_Brevi_Type", propOrder = { "ritenute" })
public class LocazioniBreviType {

  @XmlElement(name = "Ritenute")
  protected String ritenute;

  public String getRitenute() {
    return ritenute;
  }

  public void setRitenute(String value) {
    this.ritenute = value;
  }

}
