/*
 * Wraps a single optional AltreDetrazioni element of type AltreDetrazioniType; a null field leaves
 * the element out on marshalling.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Modulo_Type", propOrder = {
    "altreDetrazioni"
})
public class DatiAltreDetrazioniModuloType {

  @XmlElement(name = "AltreDetrazioni")
  protected AltreDetrazioniType altreDetrazioni;

  public AltreDetrazioniType getAltreDetrazioni() {
    return altreDetrazioni;
  }

  public void setAltreDetrazioni(AltreDetrazioniType value) {
    this.altreDetrazioni = value;
  }

}
