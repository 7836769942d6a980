package it.zallavo.talvalix.isa.beans.esito;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for testoCondizionaleType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="testoCondizionaleType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="variabileTesto" type="{}variabileTestoType" maxOccurs="unbounded"/>
 *         &lt;element name="datiTelematico" type="{}datiTelematicoType"/>
 *         &lt;element name="datiTelematicoValore" type="{}datiTelematicoType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "testoCondizionaleType", propOrder = { "variabileTesto", "datiTelematico", "datiTelematicoValore" })
public class TestoCondizionaleType {

	// The sequence is variabileTesto (one or more), then the required datiTelematico, then the
	// optional datiTelematicoValore. propOrder fixes this order.
	@XmlElement(required = true)
	protected List<VariabileTestoType> variabileTesto;
	@XmlElement(required = true)
	protected DatiTelematicoType datiTelematico;
	// This is optional and shares DatiTelematicoType with datiTelematico. Only the element name
	// separates the two in the XML.
	protected DatiTelematicoType datiTelematicoValore;

	/**
	 * Gets the value of the variabileTesto property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the variabileTesto property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getVariabileTesto().add(newItem);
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
		// The list is created lazily, so the getter never returns null. Modifying the result
		// changes this object.
		if (variabileTesto == null) {
			variabileTesto = new ArrayList<VariabileTestoType>();
		}
		return this.variabileTesto;
	}

	/**
	 * Gets the value of the datiTelematico property.
	 * 
	 * @return possible object is {@link DatiTelematicoType }
	 * 
	 */
	public DatiTelematicoType getDatiTelematico() {
		return datiTelematico;
	}

	/**
	 * Sets the value of the datiTelematico property.
	 * 
	 * @param value allowed object is {@link DatiTelematicoType }
	 * 
	 */
	public void setDatiTelematico(DatiTelematicoType value) {
		this.datiTelematico = value;
	}

	/**
	 * Gets the value of the datiTelematicoValore property.
	 * 
	 * @return possible object is {@link DatiTelematicoType }
	 * 
	 */
	public DatiTelematicoType getDatiTelematicoValore() {
		return datiTelematicoValore;
	}

	/**
	 * Sets the value of the datiTelematicoValore property.
	 * 
	 * @param value allowed object is {@link DatiTelematicoType }
	 * 
	 */
	public void setDatiTelematicoValore(DatiTelematicoType value) {
		this.datiTelematicoValore = value;
	}

}
