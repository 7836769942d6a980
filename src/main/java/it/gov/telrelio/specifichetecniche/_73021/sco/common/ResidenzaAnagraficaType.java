package it.gov.telrelio.specifichetecniche._73021.sco.common;

import it.gov.telrelio.specifichetecniche._73021.sco._730.ResidenzaAnagrafica730Type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Residenza_Anagrafica_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Residenza_Anagrafica_Type", propOrder = { "dataVariazione" })
@XmlSeeAlso({ ResidenzaAnagrafica730Type.class })
public class ResidenzaAnagraficaType extends DomicilioItaType {

	// This element is appended after the inherited DomicilioItaType elements, since a subclass's
	// propOrder covers only its own fields.
	@XmlElement(name = "DataVariazione")
	protected String dataVariazione;

	/**
	 * Gets the value of the dataVariazione property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDataVariazione() {
		// DomicilioFiscaleType declares an element with the same name, but the two classes are
		// siblings. A value set on one never appears on the other.
		return dataVariazione;
	}

	/**
	 * Sets the value of the dataVariazione property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDataVariazione(String value) {
		// Null omits DataVariazione. The five inherited elements are still written before it.
		this.dataVariazione = value;
	}

}
