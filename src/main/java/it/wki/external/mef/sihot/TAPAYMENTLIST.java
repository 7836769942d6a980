package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_APAYMENTLIST complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_APAYMENTLIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}PAYMENT" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_APAYMENTLIST", propOrder = { "payment" })
public class TAPAYMENTLIST {

  // The field stays null until it is first read; zero PAYMENT children are allowed, so an empty
  // list is valid output.
  @XmlElement(name = "PAYMENT")
  protected List<TPAYMENT> payment;

  /**
   * Gets the value of the payment property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the payment property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getPAYMENT().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TPAYMENT }
   * 
   * 
   */
  public List<TPAYMENT> getPAYMENT() {
    // The list is created lazily, so callers always get a non-null, live list to add PAYMENT
    // entries to.
    if (payment == null) {
      payment = new ArrayList<TPAYMENT>();
    }
    return this.payment;
  }

}
