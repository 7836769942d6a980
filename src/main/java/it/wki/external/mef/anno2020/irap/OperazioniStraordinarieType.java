package it.wki.external.mef.anno2020.irap;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Operazioni_Straordinarie_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Operazioni_Straordinarie_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditoRicevuto" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:ira}CreditoRicevuto_Type" maxOccurs="4"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Operazioni_Straordinarie_Type", propOrder = { "creditoRicevuto" })
public class OperazioniStraordinarieType {

	// The schema says at least one and at most four entries. Nothing in this class enforces either
	// limit, so a list that is empty or has more than four entries is only caught by schema
	// validation, if one is run.
	@XmlElement(name = "CreditoRicevuto", required = true)
	protected List<CreditoRicevutoType> creditoRicevuto;

	/**
	 * Gets the value of the creditoRicevuto property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the creditoRicevuto property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCreditoRicevuto().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CreditoRicevutoType }
	 * 
	 * 
	 */
	public List<CreditoRicevutoType> getCreditoRicevuto() {
		// The list is created lazily, so the getter never returns null. A field that JAXB leaves
		// unset after unmarshalling becomes an empty, modifiable list on first access.
		if (creditoRicevuto == null) {
			creditoRicevuto = new ArrayList<CreditoRicevutoType>();
		}
		// This returns the live list held by the object. Adding or removing entries changes what
		// is marshalled, which is why there is no setter.
		return this.creditoRicevuto;
	}

}
