package it.zallavo.talvalix.isa.beans.rap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per testoSuggerimentoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="testoSuggerimentoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileTesto" type="{}variabileTestoType" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testoSuggerimentoType", propOrder = {
    "variabileTesto"
})
public class TestoSuggerimentoType {

  // Same binding as TestoDettaglioStoricoType's list under a different type name; order in the
  // list is the order in the XML.
  @XmlElement(required=true)
  protected List<VariabileTestoType> variabileTesto;

  /**
   * Gets the value of the variabileTesto property.
   * 
   * <p>
   * This accessor method returns a reference to the live list,
   * not a snapshot. Therefore any modification you make to the
   * returned list will be present inside the JAXB object.
   * This is why there is not a <CODE>set</CODE> method for the variabileTesto property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * <pre>
   *    getVariabileTesto().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list
   * {@link VariabileTestoType }
   * 
   * 
   */
  public List<VariabileTestoType> getVariabileTesto() {
    // First access creates an empty list so callers can add to it directly with no setter.
    if (variabileTesto == null) {
      variabileTesto = new ArrayList<VariabileTestoType>();
    }
    return this.variabileTesto;
  }

}
