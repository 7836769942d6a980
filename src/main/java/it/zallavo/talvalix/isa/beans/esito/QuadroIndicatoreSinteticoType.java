package it.zallavo.talvalix.isa.beans.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for quadroIndicatoreSinteticoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="quadroIndicatoreSinteticoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="indicatoreSintetico" type="{}dettaglioIndicatoreType"/>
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
@XmlType(name = "quadroIndicatoreSinteticoType", propOrder = { "indicatoreSintetico",
		"indicatoriElementariAffidabilita", "indicatoriElementariAnomalia" })
public class QuadroIndicatoreSinteticoType {

	// All three children are required and come in propOrder sequence. indicatoreSintetico reuses
	// the indicator detail type, so it carries the same attributes and optional text blocks.
	@XmlElement(required = true)
	protected DettaglioIndicatoreType indicatoreSintetico;
	// The two indicator types declare no content. An instance marshals to an empty element, but
	// the field still has to be non-null for the element to appear.
	@XmlElement(required = true)
	protected IndicatoriAffidabilitaType indicatoriElementariAffidabilita;
	@XmlElement(required = true)
	protected IndicatoriAnomaliaType indicatoriElementariAnomalia;

	/**
	 * Gets the value of the indicatoreSintetico property.
	 * 
	 * @return possible object is {@link DettaglioIndicatoreType }
	 * 
	 */
	public DettaglioIndicatoreType getIndicatoreSintetico() {
		return indicatoreSintetico;
	}

	/**
	 * Sets the value of the indicatoreSintetico property.
	 * 
	 * @param value allowed object is {@link DettaglioIndicatoreType }
	 * 
	 */
	public void setIndicatoreSintetico(DettaglioIndicatoreType value) {
		this.indicatoreSintetico = value;
	}

	/**
	 * Gets the value of the indicatoriElementariAffidabilita property.
	 * 
	 * @return possible object is {@link IndicatoriAffidabilitaType }
	 * 
	 */
	public IndicatoriAffidabilitaType getIndicatoriElementariAffidabilita() {
		return indicatoriElementariAffidabilita;
	}

	/**
	 * Sets the value of the indicatoriElementariAffidabilita property.
	 * 
	 * @param value allowed object is {@link IndicatoriAffidabilitaType }
	 * 
	 */
	public void setIndicatoriElementariAffidabilita(IndicatoriAffidabilitaType value) {
		this.indicatoriElementariAffidabilita = value;
	}

	/**
	 * Gets the value of the indicatoriElementariAnomalia property.
	 * 
	 * @return possible object is {@link IndicatoriAnomaliaType }
	 * 
	 */
	public IndicatoriAnomaliaType getIndicatoriElementariAnomalia() {
		// This returns null when the element was absent or never set.
		return indicatoriElementariAnomalia;
	}

	/**
	 * Sets the value of the indicatoriElementariAnomalia property.
	 * 
	 * @param value allowed object is {@link IndicatoriAnomaliaType }
	 * 
	 */
	public void setIndicatoriElementariAnomalia(IndicatoriAnomaliaType value) {
		this.indicatoriElementariAnomalia = value;
	}

}
