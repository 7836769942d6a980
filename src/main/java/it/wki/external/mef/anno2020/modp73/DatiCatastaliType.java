/*
 * Maps cadastral identification data to XML. CodiceComune, TerreniUrbano,
 * SezioneUrbanaComuneCatastale, Foglio, Particella and Subalterno are written in that order, and
 * all of them are optional. The Particella element is its own nested type with two parts. JAXB
 * binds the fields directly.
 */
package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dati_Catastali_Type", propOrder = {
    "codiceComune",
    "terreniUrbano",
    "sezioneUrbanaComuneCatastale",
    "foglio",
    "particella",
    "subalterno"
})
public class DatiCatastaliType {

  @XmlElement(name = "CodiceComune")
  protected String codiceComune;
  // The enum is declared as xs:string in the schema mapping. The XML therefore carries the enum's
  // text form, and text that matches no constant cannot become a valid value on unmarshal.
  @XmlElement(name = "TerreniUrbano")
  @XmlSchemaType(name = "string")
  protected TerreniUrbanoType terreniUrbano;
  @XmlElement(name = "SezioneUrbanaComuneCatastale")
  protected String sezioneUrbanaComuneCatastale;
  @XmlElement(name = "Foglio")
  protected String foglio;
  // This field holds the nested Particella type rather than a single string, so its value is
  // written as a child element with Numeratore and Denominatore inside it.
  @XmlElement(name = "Particella")
  protected DatiCatastaliType.Particella particella;
  @XmlElement(name = "Subalterno")
  protected String subalterno;

  public String getCodiceComune() {
    return codiceComune;
  }

  public void setCodiceComune(String value) {
    this.codiceComune = value;
  }

  public TerreniUrbanoType getTerreniUrbano() {
    return terreniUrbano;
  }

  public void setTerreniUrbano(TerreniUrbanoType value) {
    this.terreniUrbano = value;
  }

  public String getSezioneUrbanaComuneCatastale() {
    return sezioneUrbanaComuneCatastale;
  }

  public void setSezioneUrbanaComuneCatastale(String value) {
    this.sezioneUrbanaComuneCatastale = value;
  }

  public String getFoglio() {
    return foglio;
  }

  public void setFoglio(String value) {
    this.foglio = value;
  }

  public DatiCatastaliType.Particella getParticella() {
    return particella;
  }

  public void setParticella(DatiCatastaliType.Particella value) {
    this.particella = value;
  }

  public String getSubalterno() {
    return subalterno;
  }

  public void setSubalterno(String value) {
    this.subalterno = value;
  }

  // The empty type name makes Particella an anonymous type local to this element, so it is used
  // only through the Particella field. Its two parts are strings written Numeratore then
  // Denominatore; nothing here computes a quotient or checks that the denominator is non-zero.
  @XmlAccessorType(XmlAccessType.FIELD)
  @XmlType(name = "", propOrder = {
      "numeratore",
      "denominatore"
  })
  public static class Particella {

    @XmlElement(name = "Numeratore")
    protected String numeratore;
    @XmlElement(name = "Denominatore")
    protected String denominatore;

    public String getNumeratore() {
      return numeratore;
    }

    public void setNumeratore(String value) {
      this.numeratore = value;
    }

    public String getDenominatore() {
      return denominatore;
    }

    public void setDenominatore(String value) {
      this.denominatore = value;
    }

  }

}
