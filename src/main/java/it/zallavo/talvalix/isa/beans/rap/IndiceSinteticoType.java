package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per indiceSinteticoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="indiceSinteticoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabile" type="{}variabileType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "indiceSinteticoType", propOrder = {
    "variabile"
})
public class IndiceSinteticoType {

  // Required by the schema, but nothing here enforces it: the field stays null until setVariabile
  // is called, and marshalling then omits the element.
  @XmlElement(required = true)
  protected VariabileType variabile;

  /**
   * Recupera il valore della proprietà variabile.
   * 
   * @return possible object is {@link VariabileType }
   * 
   */
  public VariabileType getVariabile() {
    return variabile;
  }

  /**
   * Imposta il valore della proprietà variabile.
   * 
   * @param value allowed object is {@link VariabileType }
   * 
   */
  public void setVariabile(VariabileType value) {
    this.variabile = value;
  }

}
