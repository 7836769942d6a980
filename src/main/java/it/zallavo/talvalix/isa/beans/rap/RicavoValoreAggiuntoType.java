package it.zallavo.talvalix.isa.beans.rap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per ricavoValoreAggiuntoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="ricavoValoreAggiuntoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabile" type="{}variabileType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ricavoValoreAggiuntoType", propOrder = {
    "variabile"
})
public class RicavoValoreAggiuntoType {

  // Same structure as RicaviValoreAggiuntoPeriodoImpostaType but under a different XML type name,
  // so the two are not interchangeable when binding.
  @XmlElement(required = true)
  protected List<VariabileType> variabile;

  /**
   * Gets the value of the variabile property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the variabile property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getVariabile().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link VariabileType }
   * 
   * 
   */
  public List<VariabileType> getVariabile() {
    // Returns the live list, so changes by the caller go straight into the marshalled output.
    if (variabile == null) {
      variabile = new ArrayList<VariabileType>();
    }
    return this.variabile;
  }

}
