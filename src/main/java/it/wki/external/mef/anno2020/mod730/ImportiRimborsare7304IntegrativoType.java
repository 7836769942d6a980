package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Extends the base 730-4 refund amounts; JAXB writes the inherited base elements first, then these
 * two in propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Importi_Rimborsare_730-4_Integrativo_Type", propOrder = {
  "tassazioneSepRimborsare",
  "premiRisultatoRimborsare"
})
public class ImportiRimborsare7304IntegrativoType extends ImportiRimborsare7304Type {

  // Both additions are optional: a null field omits its element, so a plain base instance and an
  // empty subclass instance produce the same child elements.
  @XmlElement(name = "TassazioneSepRimborsare")
  protected Importo7304 tassazioneSepRimborsare;
  @XmlElement(name = "PremiRisultatoRimborsare")
  protected Importo7304 premiRisultatoRimborsare;

  /**
   * Recupera il valore della proprietà tassazioneSepRimborsare.
   *
   * @return possibile object is {@link Importo7304 }
   *
   */
  public Importo7304 getTassazioneSepRimborsare() {
    return tassazioneSepRimborsare;
  }

  /**
   * Imposta il valore della proprietà tassazioneSepRimborsare.
   *
   * @param value allowed object is {@link Importo7304 }
   *
   */
  public void setTassazioneSepRimborsare(Importo7304 value) {
    this.tassazioneSepRimborsare = value;
  }

  /**
   * Recupera il valore della proprietà premiRisultatoRimborsare.
   *
   * @return possibile object is {@link Importo7304 }
   *
   */
  public Importo7304 getPremiRisultatoRimborsare() {
    return premiRisultatoRimborsare;
  }

  /**
   * Imposta il valore della proprietà premiRisultatoRimborsare.
   *
   * @param value allowed object is {@link Importo7304 }
   *
   */
  public void setPremiRisultatoRimborsare(Importo7304 value) {
    this.premiRisultatoRimborsare = value;
  }

}
