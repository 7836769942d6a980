package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per quadroPagellaType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="quadroPagellaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indiceSinteticoAffidabilita" type="{}indiceSinteticoType"/>
 *         &lt;element name="ricavoValoreAggiunto" type="{}ricavoValoreAggiuntoType"/>
 *         &lt;element name="elencoIndicatori" type="{}quadroIndicatoreSinteticoType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroPagellaType", propOrder = {
    "indiceSinteticoAffidabilita",
    "ricavoValoreAggiunto",
    "elencoIndicatori"
})
public class QuadroPagellaType {

  // The three required parts are written in the order fixed by propOrder; any of them left null is
  // simply left out of the output.
  @XmlElement(required=true)
  protected IndiceSinteticoType indiceSinteticoAffidabilita;
  @XmlElement(required=true)
  protected RicavoValoreAggiuntoType ricavoValoreAggiunto;
  // Its type only holds two empty indicator elements, so this part carries structure but no
  // values.
  @XmlElement(required=true)
  protected QuadroIndicatoreSinteticoType elencoIndicatori;

  /**
   * Recupera il valore della proprietà indiceSinteticoAffidabilita.
   * 
   * @return
   *     possible object is
   *     {@link IndiceSinteticoType }
   *     
   */
  public IndiceSinteticoType getIndiceSinteticoAffidabilita() {
    return indiceSinteticoAffidabilita;
  }

  /**
   * Imposta il valore della proprietà indiceSinteticoAffidabilita.
   * 
   * @param value
   *     allowed object is
   *     {@link IndiceSinteticoType }
   *     
   */
  public void setIndiceSinteticoAffidabilita(IndiceSinteticoType value) {
    this.indiceSinteticoAffidabilita = value;
  }

  /**
   * Recupera il valore della proprietà ricavoValoreAggiunto.
   * 
   * @return
   *     possible object is
   *     {@link RicavoValoreAggiuntoType }
   *     
   */
  public RicavoValoreAggiuntoType getRicavoValoreAggiunto() {
    return ricavoValoreAggiunto;
  }

  /**
   * Imposta il valore della proprietà ricavoValoreAggiunto.
   * 
   * @param value
   *     allowed object is
   *     {@link RicavoValoreAggiuntoType }
   *     
   */
  public void setRicavoValoreAggiunto(RicavoValoreAggiuntoType value) {
    this.ricavoValoreAggiunto = value;
  }

  /**
   * Recupera il valore della proprietà elencoIndicatori.
   * 
   * @return
   *     possible object is
   *     {@link QuadroIndicatoreSinteticoType }
   *     
   */
  public QuadroIndicatoreSinteticoType getElencoIndicatori() {
    return elencoIndicatori;
  }

  /**
   * Imposta il valore della proprietà elencoIndicatori.
   * 
   * @param value
   *     allowed object is
   *     {@link QuadroIndicatoreSinteticoType }
   *     
   */
  public void setElencoIndicatori(QuadroIndicatoreSinteticoType value) {
    this.elencoIndicatori = value;
  }

}
