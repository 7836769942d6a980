package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per indiciSinteticiPeriodoImpostaType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="indiciSinteticiPeriodoImpostaType">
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
@XmlType(name = "indiciSinteticiPeriodoImpostaType", propOrder = {
    "variabile"
})
public class IndiciSinteticiPeriodoImpostaType {

  // Same shape as IndiceSinteticoType, holding one required variabile; it is null until set and is
  // written only when set.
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
