package it.zallavo.talvalix.isa.beans.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for esitoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="esitoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="quadroProspettoEconomico" type="{}quadroProspettoEconomicoType" maxOccurs="unbounded"/>
 *         &lt;element name="quadroProbabilitaAssegnazione" type="{}quadroProbabilitaAssegnazioneType"/>
 *         &lt;element name="quadroIndicatori" type="{}quadroIndicatoreSinteticoType"/>
 *         &lt;element name="quadroIva" type="{}quadroProspettoEconomicoType" maxOccurs="unbounded"/>
 *         &lt;element name="quadroDettaglioIndicatori" type="{}quadroDettaglioIndicatoreType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "esitoType", propOrder = { "quadroProspettoEconomico", "quadroProbabilitaAssegnazione",
		"quadroIndicatori", "quadroIva", "quadroDettaglioIndicatori" })
public class EsitoType {

	// Both lists need at least one item under the schema (maxOccurs unbounded, minOccurs
	// defaulting to 1). An empty list marshals to no elements at all. That output breaks the
	// schema, but it only fails if schema validation is turned on.
	@XmlElement(required = true)
	protected List<QuadroProspettoEconomicoType> quadroProspettoEconomico;
	@XmlElement(required = true)
	protected QuadroProbabilitaAssegnazioneType quadroProbabilitaAssegnazione;
	// The Java field quadroIndicatori holds a QuadroIndicatoreSinteticoType. The element name
	// follows the field, not the type.
	@XmlElement(required = true)
	protected QuadroIndicatoreSinteticoType quadroIndicatori;
	// quadroIva reuses the type of quadroProspettoEconomico. Only the element name tells the two
	// lists apart in the XML.
	@XmlElement(required = true)
	protected List<QuadroProspettoEconomicoType> quadroIva;
	@XmlElement(required = true)
	protected QuadroDettaglioIndicatoreType quadroDettaglioIndicatori;

	/**
	 * Gets the value of the quadroProspettoEconomico property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the quadroProspettoEconomico property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQuadroProspettoEconomico().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link QuadroProspettoEconomicoType }
	 * 
	 * 
	 */
	public List<QuadroProspettoEconomicoType> getQuadroProspettoEconomico() {
		// The list is created on demand, so this getter never returns null. Unmarshalling may
		// leave the field null until the first call.
		if (quadroProspettoEconomico == null) {
			quadroProspettoEconomico = new ArrayList<QuadroProspettoEconomicoType>();
		}
		return this.quadroProspettoEconomico;
	}

	/**
	 * Gets the value of the quadroProbabilitaAssegnazione property.
	 * 
	 * @return possible object is {@link QuadroProbabilitaAssegnazioneType }
	 * 
	 */
	public QuadroProbabilitaAssegnazioneType getQuadroProbabilitaAssegnazione() {
		return quadroProbabilitaAssegnazione;
	}

	/**
	 * Sets the value of the quadroProbabilitaAssegnazione property.
	 * 
	 * @param value allowed object is {@link QuadroProbabilitaAssegnazioneType }
	 * 
	 */
	public void setQuadroProbabilitaAssegnazione(QuadroProbabilitaAssegnazioneType value) {
		this.quadroProbabilitaAssegnazione = value;
	}

	/**
	 * Gets the value of the quadroIndicatori property.
	 * 
	 * @return possible object is {@link QuadroIndicatoreSinteticoType }
	 * 
	 */
	public QuadroIndicatoreSinteticoType getQuadroIndicatori() {
		return quadroIndicatori;
	}

	/**
	 * Sets the value of the quadroIndicatori property.
	 * 
	 * @param value allowed object is {@link QuadroIndicatoreSinteticoType }
	 * 
	 */
	public void setQuadroIndicatori(QuadroIndicatoreSinteticoType value) {
		this.quadroIndicatori = value;
	}

	/**
	 * Gets the value of the quadroIva property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the quadroIva property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getQuadroIva().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link QuadroProspettoEconomicoType }
	 * 
	 * 
	 */
	public List<QuadroProspettoEconomicoType> getQuadroIva() {
		// The same lazy creation applies here. The returned list is live and has no setter.
		if (quadroIva == null) {
			quadroIva = new ArrayList<QuadroProspettoEconomicoType>();
		}
		return this.quadroIva;
	}

	/**
	 * Gets the value of the quadroDettaglioIndicatori property.
	 * 
	 * @return possible object is {@link QuadroDettaglioIndicatoreType }
	 * 
	 */
	public QuadroDettaglioIndicatoreType getQuadroDettaglioIndicatori() {
		return quadroDettaglioIndicatori;
	}

	/**
	 * Sets the value of the quadroDettaglioIndicatori property.
	 * 
	 * @param value allowed object is {@link QuadroDettaglioIndicatoreType }
	 * 
	 */
	public void setQuadroDettaglioIndicatori(QuadroDettaglioIndicatoreType value) {
		this.quadroDettaglioIndicatori = value;
	}

}
