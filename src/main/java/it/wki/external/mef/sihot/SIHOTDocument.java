package it.wki.external.mef.sihot;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="SIHOT-Version" type="{}T_SIHOT-VERSION"/>
 *         &lt;element name="AINVOICELIST" type="{}T_AINVOICELIST"/>
 *         &lt;element name="AREFINVOICELIST" type="{}T_AINVOICELIST" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "sihotVersion", "ainvoicelist",
    "arefinvoicelist" })
@XmlRootElement(name = "SIHOT-Document")
public class SIHOTDocument {

  // required = true is enforced only when a schema is set on the marshaller or unmarshaller;
  // without one, a null here is simply left out of the output.
  @XmlElement(name = "SIHOT-Version", required = true)
  protected TSIHOTVersion sihotVersion;
  
  // The same list type is used both for this required element and for the optional
  // AREFINVOICELIST, so code handling either can be shared.
  @XmlElement(name = "AINVOICELIST", required = true)
  protected TAINVOICELIST ainvoicelist;
  // This element is optional, so after unmarshalling it is null whenever the XML has no
  // AREFINVOICELIST; callers must check for null before using it.
  @XmlElement(name = "AREFINVOICELIST")
  protected TAINVOICELIST arefinvoicelist;

  /**
   * Gets the value of the SIHOTVersion property.
   * 
   * @return possible object is {@link TSIHOTVersion }
   */
  public TSIHOTVersion getSIHOTVersion() {
    return sihotVersion;
  }

  /**
   * Sets the value of the SIHOTVersion property.
   * 
   * @param value
   *          allowed object is {@link TSIHOTVersion }
   * 
   */
  public void setSIHOTVersion(TSIHOTVersion value) {
    this.sihotVersion = value;
  }
  
  /**
   * Gets the value of the ainvoicelist property.
   * 
   * @return possible object is {@link TAINVOICELIST }
   * 
   */
  public TAINVOICELIST getAINVOICELIST() {
    return ainvoicelist;
  }

  /**
   * Sets the value of the ainvoicelist property.
   * 
   * @param value
   *          allowed object is {@link TAINVOICELIST }
   * 
   */
  public void setAINVOICELIST(TAINVOICELIST value) {
    this.ainvoicelist = value;
  }

  /**
   * Gets the value of the arefinvoicelist property.
   * 
   * @return possible object is {@link TAINVOICELIST }
   * 
   */
  public TAINVOICELIST getAREFINVOICELIST() {
    return arefinvoicelist;
  }

  /**
   * Sets the value of the arefinvoicelist property.
   * 
   * @param value
   *          allowed object is {@link TAINVOICELIST }
   * 
   */
  public void setAREFINVOICELIST(TAINVOICELIST value) {
    this.arefinvoicelist = value;
  }

}
