package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_A-PERS-TYPE complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_A-PERS-TYPE">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="PERS-TYPE" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="NO-PAX" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_A-PERS-TYPE", propOrder = { "perstype", "nopax" })
public class TAPERSTYPE {

  // Unlike TACCOUNT, this type holds NO-PAX as a long, so copying a value from here into
  // TACCOUNT's short field needs a narrowing cast and may overflow.
  @XmlElement(name = "PERS-TYPE", required = true)
  protected String perstype;
  // As a primitive long this field is always written, with 0 when unset, because the element is
  // not optional in the schema.
  @XmlElement(name = "NO-PAX")
  protected long nopax;

  /**
   * Gets the value of the perstype property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getPERSTYPE() {
    return perstype;
  }

  /**
   * Sets the value of the perstype property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setPERSTYPE(String value) {
    this.perstype = value;
  }

  /**
   * Gets the value of the nopax property.
   * 
   */
  public long getNOPAX() {
    return nopax;
  }

  /**
   * Sets the value of the nopax property.
   * 
   */
  public void setNOPAX(long value) {
    this.nopax = value;
  }

}
