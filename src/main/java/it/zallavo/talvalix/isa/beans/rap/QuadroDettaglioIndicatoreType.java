package it.zallavo.talvalix.isa.beans.rap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per quadroDettaglioIndicatoreType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="quadroDettaglioIndicatoreType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dettaglioIndicatore" type="{}dettaglioIndicatoreType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroDettaglioIndicatoreType", propOrder = {
    "dettaglioIndicatore"
})
public class QuadroDettaglioIndicatoreType {

  // The schema allows unbounded occurrences; a list left empty marshals to no dettaglioIndicatore
  // elements even though it is required.
  @XmlElement(required = true)
  protected List<DettaglioIndicatoreType> dettaglioIndicatore;

  /**
   * Gets the value of the dettaglioIndicatore property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the dettaglioIndicatore property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getDettaglioIndicatore().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link DettaglioIndicatoreType }
   * 
   * 
   */
  public List<DettaglioIndicatoreType> getDettaglioIndicatore() {
    // Lazy creation keeps the getter from returning null; the list returned is the one the object
    // holds, not a copy.
    if (dettaglioIndicatore == null) {
      dettaglioIndicatore = new ArrayList<DettaglioIndicatoreType>();
    }
    return this.dettaglioIndicatore;
  }

}
