package it.zallavo.talvalix.isa.beans.rap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per quadroIndicatoreSinteticoType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="quadroIndicatoreSinteticoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indicatoriElementariAffidabilita" type="{}indicatoriAffidabilitaType"/>
 *         &lt;element name="indicatoriElementariAnomalia" type="{}indicatoriAnomaliaType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroIndicatoreSinteticoType", propOrder = {
    "indicatoriElementariAffidabilita",
    "indicatoriElementariAnomalia"
})
public class QuadroIndicatoreSinteticoType {

  // Both children are required by the schema, but their types declare no content, so each is
  // written as an empty element when set and left out when null.
  @XmlElement(required=true)
  protected IndicatoriAffidabilitaType indicatoriElementariAffidabilita;
  // Null until setIndicatoriElementariAnomalia is called; JAXB does not create it on demand.
  @XmlElement(required=true)
  protected IndicatoriAnomaliaType indicatoriElementariAnomalia;

  /**
   * Recupera il valore della proprietà indicatoriElementariAffidabilita.
   * 
   * @return
   *     possible object is
   *     {@link IndicatoriAffidabilitaType }
   *     
   */
  public IndicatoriAffidabilitaType getIndicatoriElementariAffidabilita() {
    return indicatoriElementariAffidabilita;
  }

  /**
   * Imposta il valore della proprietà indicatoriElementariAffidabilita.
   * 
   * @param value
   *     allowed object is
   *     {@link IndicatoriAffidabilitaType }
   *     
   */
  public void setIndicatoriElementariAffidabilita(IndicatoriAffidabilitaType value) {
    this.indicatoriElementariAffidabilita = value;
  }

  /**
   * Recupera il valore della proprietà indicatoriElementariAnomalia.
   * 
   * @return
   *     possible object is
   *     {@link IndicatoriAnomaliaType }
   *     
   */
  public IndicatoriAnomaliaType getIndicatoriElementariAnomalia() {
    return indicatoriElementariAnomalia;
  }

  /**
   * Imposta il valore della proprietà indicatoriElementariAnomalia.
   * 
   * @param value
   *     allowed object is
   *     {@link IndicatoriAnomaliaType }
   *     
   */
  public void setIndicatoriElementariAnomalia(IndicatoriAnomaliaType value) {
    this.indicatoriElementariAnomalia = value;
  }

}
