package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_A-EVENT-LIST complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_A-EVENT-LIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}EVENT" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_A-EVENT-LIST", propOrder = { "event" })
public class TAEVENTLIST {

  // The field stays null until it is first read; a list that is empty or never touched produces no
  // EVENT elements.
  @XmlElement(name = "EVENT")
  protected List<TEVENT> event;

  /**
   * Gets the value of the event property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the event property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getEVENT().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TEVENT }
   * 
   * 
   */
  public List<TEVENT> getEVENT() {
    // The list is created on first access and returned live, so adding to it changes what gets
    // marshalled; there is no setter.
    if (event == null) {
      event = new ArrayList<TEVENT>();
    }
    return this.event;
  }

}
