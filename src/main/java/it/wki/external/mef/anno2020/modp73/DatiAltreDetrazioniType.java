/*
 * Maps SpeseCaniGuida, AffittoTerreniAgricoliGiovani and a nested AltreDetrazioni block, written
 * in that order through JAXB field access. The third element uses the same AltreDetrazioniType as
 * the module variant.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Altre_Detrazioni_Type", propOrder = {
    "speseCaniGuida",
    "affittoTerreniAgricoliGiovani",
    "altreDetrazioni"
})
public class DatiAltreDetrazioniType {

  // A boxed Byte is used so that null can mean the element is absent. Any value set must fit the
  // byte range of -128 to 127, and the class places no further limit on it.
  @XmlElement(name = "SpeseCaniGuida")
  protected Byte speseCaniGuida;
  @XmlElement(name = "AffittoTerreniAgricoliGiovani")
  protected String affittoTerreniAgricoliGiovani;
  @XmlElement(name = "AltreDetrazioni")
  protected AltreDetrazioniType altreDetrazioni;

  public Byte getSpeseCaniGuida() {
    return speseCaniGuida;
  }

  public void setSpeseCaniGuida(Byte value) {
    this.speseCaniGuida = value;
  }

  public String getAffittoTerreniAgricoliGiovani() {
    return affittoTerreniAgricoliGiovani;
  }

  public void setAffittoTerreniAgricoliGiovani(String value) {
    this.affittoTerreniAgricoliGiovani = value;
  }

  public AltreDetrazioniType getAltreDetrazioni() {
    return altreDetrazioni;
  }

  public void setAltreDetrazioni(AltreDetrazioniType value) {
    this.altreDetrazioni = value;
  }

}
