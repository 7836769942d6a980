package it.zallavo.talvalix.isa.beans.rap;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for rapType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="rapType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="annoInizio" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="annoFine" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="quadroPagella" type="{}quadroPagellaType"/>
 *         &lt;element name="quadroDettaglioIndicatori" type="{}quadroDettaglioIndicatoreType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rapType", propOrder = {
    "annoInizio",
    "annoFine",
    "quadroPagella",
    "quadroDettaglioIndicatori"
})
public class RapType {

  // The two years are held as BigInteger to match xs:integer, so the schema sets no size limit.
  // Nothing here checks that annoFine is not earlier than annoInizio.
  @XmlElement(required=true)
  protected BigInteger annoInizio;
  @XmlElement(required=true)
  protected BigInteger annoFine;
  // Both nested parts are required by the schema but stay null until set; the class does not
  // validate this before marshalling.
  @XmlElement(required=true)
  protected QuadroPagellaType quadroPagella;
  @XmlElement(required=true)
  protected QuadroDettaglioIndicatoreType quadroDettaglioIndicatori;

  /**
   * Gets the value of the annoInizio property.
   * 
   * @return
   *     possible object is
   *     {@link BigInteger }
   *     
   */
  public BigInteger getAnnoInizio() {
    return annoInizio;
  }

  /**
   * Sets the value of the annoInizio property.
   * 
   * @param value
   *     allowed object is
   *     {@link BigInteger }
   *     
   */
  public void setAnnoInizio(BigInteger value) {
    this.annoInizio = value;
  }

  /**
   * Gets the value of the annoFine property.
   * 
   * @return
   *     possible object is
   *     {@link BigInteger }
   *     
   */
  public BigInteger getAnnoFine() {
    return annoFine;
  }

  /**
   * Sets the value of the annoFine property.
   * 
   * @param value
   *     allowed object is
   *     {@link BigInteger }
   *     
   */
  public void setAnnoFine(BigInteger value) {
    this.annoFine = value;
  }

  /**
   * Gets the value of the quadroPagella property.
   * 
   * @return
   *     possible object is
   *     {@link QuadroPagellaType }
   *     
   */
  public QuadroPagellaType getQuadroPagella() {
    return quadroPagella;
  }

  /**
   * Sets the value of the quadroPagella property.
   * 
   * @param value
   *     allowed object is
   *     {@link QuadroPagellaType }
   *     
   */
  public void setQuadroPagella(QuadroPagellaType value) {
    this.quadroPagella = value;
  }

  /**
   * Gets the value of the quadroDettaglioIndicatori property.
   * 
   * @return
   *     possible object is
   *     {@link QuadroDettaglioIndicatoreType }
   *     
   */
  public QuadroDettaglioIndicatoreType getQuadroDettaglioIndicatori() {
    return quadroDettaglioIndicatori;
  }

  /**
   * Sets the value of the quadroDettaglioIndicatori property.
   * 
   * @param value
   *     allowed object is
   *     {@link QuadroDettaglioIndicatoreType }
   *     
   */
  public void setQuadroDettaglioIndicatori(QuadroDettaglioIndicatoreType value) {
    this.quadroDettaglioIndicatori = value;
  }

}
