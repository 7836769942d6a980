package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_ADD-PERSONS-AT-ROOM complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_ADD-PERSONS-AT-ROOM">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PERSON" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_ADD-PERSONS-AT-ROOM", propOrder = { "person" })
public class TADDPERSONSATROOM {

  // The schema requires at least one PERSON, but nothing here enforces it; an empty list marshals
  // to no PERSON elements and fails only under validation.
  @XmlElement(name = "PERSON", required = true)
  protected List<TPERSON> person;

  /**
   * Gets the value of the person property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the person property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getPERSON().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TPERSON }
   * 
   * 
   */
  public List<TPERSON> getPERSON() {
    // The list is created lazily, so the getter never returns null and the returned live list is
    // the one that gets marshalled.
    if (person == null) {
      person = new ArrayList<TPERSON>();
    }
    return this.person;
  }

}
