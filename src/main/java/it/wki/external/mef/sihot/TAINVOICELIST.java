package it.wki.external.mef.sihot;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for T_AINVOICELIST complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="T_AINVOICELIST">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}INVOICE" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "T_AINVOICELIST", propOrder = { "invoice" })
public class TAINVOICELIST {

  // Zero or more INVOICE children are allowed, and an empty list is valid. The same type serves
  // both invoice lists of the document.
  @XmlElement(name = "INVOICE")
  protected List<TINVOICE> invoice;

  /**
   * Gets the value of the invoice property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the invoice property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   *    getINVOICE().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link TINVOICE }
   * 
   * 
   */
  public List<TINVOICE> getINVOICE() {
    // The list is created lazily so the getter never returns null; it returns the live list, not a
    // copy.
    if (invoice == null) {
      invoice = new ArrayList<TINVOICE>();
    }
    return this.invoice;
  }

}
