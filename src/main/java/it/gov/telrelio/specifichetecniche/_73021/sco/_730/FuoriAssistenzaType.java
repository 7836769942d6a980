package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every element here is optional; each anomaly flag is written only when its field is non-null, in
 * the propOrder sequence.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Fuori_Assistenza_Type", propOrder = {
  "anomaliaDatianagrafici",
  "anomaliaTerreni",
  "anomaliaFabbricati",
  "anomaliaLavDip",
  "anomaliaAltriRedditi",
  "anomaliaQuadroF"
})
public class FuoriAssistenzaType {

  // Boxed Byte rather than byte, so that null can mean "element absent" as distinct from a value
  // of zero.
  @XmlElement(name = "AnomaliaDatianagrafici")
  protected Byte anomaliaDatianagrafici;
  // Same boxed-Byte rule as the field above: null omits the element and zero writes it.
  @XmlElement(name = "AnomaliaTerreni")
  protected Byte anomaliaTerreni;
  @XmlElement(name = "AnomaliaFabbricati")
  protected Byte anomaliaFabbricati;
  @XmlElement(name = "AnomaliaLavDip")
  protected Byte anomaliaLavDip;
  @XmlElement(name = "AnomaliaAltriRedditi")
  protected Byte anomaliaAltriRedditi;
  // A Byte holds only -128 to 127, so a flag outside that range cannot be represented here.
  @XmlElement(name = "AnomaliaQuadroF")
  protected Byte anomaliaQuadroF;

  /**
   * Recupera il valore della proprietà anomaliaDatianagrafici.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaDatianagrafici() {
    // May return null when the element was absent. Unboxing the result into a byte then throws
    // NullPointerException.
    return anomaliaDatianagrafici;
  }

  /**
   * Imposta il valore della proprietà anomaliaDatianagrafici.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaDatianagrafici(Byte value) {
    this.anomaliaDatianagrafici = value;
  }

  /**
   * Recupera il valore della proprietà anomaliaTerreni.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaTerreni() {
    // May be null. Compare with equals or check for null before unboxing.
    return anomaliaTerreni;
  }

  /**
   * Imposta il valore della proprietà anomaliaTerreni.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaTerreni(Byte value) {
    this.anomaliaTerreni = value;
  }

  /**
   * Recupera il valore della proprietà anomaliaFabbricati.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaFabbricati() {
    return anomaliaFabbricati;
  }

  /**
   * Imposta il valore della proprietà anomaliaFabbricati.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaFabbricati(Byte value) {
    this.anomaliaFabbricati = value;
  }

  /**
   * Recupera il valore della proprietà anomaliaLavDip.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaLavDip() {
    // Null means absent, not zero. Keep the two apart when testing the flag.
    return anomaliaLavDip;
  }

  /**
   * Imposta il valore della proprietà anomaliaLavDip.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaLavDip(Byte value) {
    this.anomaliaLavDip = value;
  }

  /**
   * Recupera il valore della proprietà anomaliaAltriRedditi.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaAltriRedditi() {
    return anomaliaAltriRedditi;
  }

  /**
   * Imposta il valore della proprietà anomaliaAltriRedditi.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaAltriRedditi(Byte value) {
    this.anomaliaAltriRedditi = value;
  }

  /**
   * Recupera il valore della proprietà anomaliaQuadroF.
   *
   * @return possibile object is {@link Byte }
   *
   */
  public Byte getAnomaliaQuadroF() {
    return anomaliaQuadroF;
  }

  /**
   * Imposta il valore della proprietà anomaliaQuadroF.
   *
   * @param value allowed object is {@link Byte }
   *
   */
  public void setAnomaliaQuadroF(Byte value) {
    // Passing null removes AnomaliaQuadroF from the output. Passing zero keeps it.
    this.anomaliaQuadroF = value;
  }

}
