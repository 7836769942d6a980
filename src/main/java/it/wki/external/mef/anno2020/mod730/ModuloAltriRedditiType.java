/*
 * Groups two optional nested sections, capital income then separately taxed income, whose contents
 * are defined by RedditiCapitaleType and RedditiTassazioneSeparataType and are bound directly by
 * JAXB.
 */
package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Altri_Redditi_Type", propOrder = { "redditiDiCapitale", "redditiTassazioneSeparata" })
public class ModuloAltriRedditiType {

  // If both sections are null, the module marshals as an empty element.
  @XmlElement(name = "RedditiDiCapitale")
  protected RedditiCapitaleType redditiDiCapitale;
  @XmlElement(name = "RedditiTassazioneSeparata")
  protected RedditiTassazioneSeparataType redditiTassazioneSeparata;

  public RedditiCapitaleType getRedditiDiCapitale() {
    return redditiDiCapitale;
  }

  public void setRedditiDiCapitale(RedditiCapitaleType value) {
    this.redditiDiCapitale = value;
  }

  public RedditiTassazioneSeparataType getRedditiTassazioneSeparata() {
    return redditiTassazioneSeparata;
  }

  public void setRedditiTassazioneSeparata(RedditiTassazioneSeparataType value) {
    this.redditiTassazioneSeparata = value;
  }

}
