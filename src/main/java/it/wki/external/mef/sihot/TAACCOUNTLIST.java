package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_AACCOUNTLIST complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_AACCOUNTLIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}ACCOUNT" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_AACCOUNTLIST", propOrder = { "account" })
public class TAACCOUNTLIST {

  // The field stays null until the getter is called, so an account list that is never touched is
  // marshalled with no ACCOUNT children.
  @XmlElement(name = "ACCOUNT")
  protected List<TACCOUNT> account;

  /**
   * Gets the value of the account property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the account property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getACCOUNT().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TACCOUNT }
   * 
   * 
   */
  public List<TACCOUNT> getACCOUNT() {
    // The list is created lazily, so callers always get a non-null list they can add to; an empty
    // list still marshals to no ACCOUNT elements.
    if (account == null) {
      account = new ArrayList<TACCOUNT>();
    }
    return this.account;
  }

}
