package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_APARTLIST complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_APARTLIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ELEMENT" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_APARTLIST", propOrder = { "element" })
public class TAPARTLIST {

  // The schema requires at least one ELEMENT, and required = true has no effect on an empty list;
  // the check happens only under schema validation.
  @XmlElement(name = "ELEMENT", required = true)
  protected List<TELEMENT> element;

  /**
   * Gets the value of the element property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the element property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getELEMENT().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TELEMENT }
   * 
   * 
   */
  public List<TELEMENT> getELEMENT() {
    // The list is created on first access and returned live, so changes to it appear in the bound
    // object; no setter exists.
    if (element == null) {
      element = new ArrayList<TELEMENT>();
    }
    return this.element;
  }

}
