package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Elemento_Integrativo_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Elemento_Integrativo_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Irpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="AddizionaleRegionaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleIrpef" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSecca" type="{http://www.telrelio.gov.it/specifichetecniche/730/base}impNNb_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Elemento_Integrativo_Type", propOrder = { "irpef",
		"addizionaleRegionaleIrpef", "addComunaleIrpef", "cedolareSecca" })
public class ElementoIntegrativoType {

	// Four optional amounts, all held as Strings and written in propOrder order. Null omits an
	// element. Nothing here parses or sums them.
	@XmlElement(name = "Irpef")
	protected String irpef;
	// The element here is spelled AddizionaleRegionaleIrpef, while the Eccedenze types use
	// AddRegionaleIrpef. Each annotation must keep its own schema's spelling.
	@XmlElement(name = "AddizionaleRegionaleIrpef")
	protected String addizionaleRegionaleIrpef;
	@XmlElement(name = "AddComunaleIrpef")
	protected String addComunaleIrpef;
	@XmlElement(name = "CedolareSecca")
	protected String cedolareSecca;

	/**
	 * Gets the value of the irpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIrpef() {
		return irpef;
	}

	/**
	 * Sets the value of the irpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIrpef(String value) {
		// Stores the text as given, with no format or sign check.
		this.irpef = value;
	}

	/**
	 * Gets the value of the addizionaleRegionaleIrpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddizionaleRegionaleIrpef() {
		return addizionaleRegionaleIrpef;
	}

	/**
	 * Sets the value of the addizionaleRegionaleIrpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddizionaleRegionaleIrpef(String value) {
		this.addizionaleRegionaleIrpef = value;
	}

	/**
	 * Gets the value of the addComunaleIrpef property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAddComunaleIrpef() {
		return addComunaleIrpef;
	}

	/**
	 * Sets the value of the addComunaleIrpef property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAddComunaleIrpef(String value) {
		this.addComunaleIrpef = value;
	}

	/**
	 * Gets the value of the cedolareSecca property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCedolareSecca() {
		return cedolareSecca;
	}

	/**
	 * Sets the value of the cedolareSecca property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCedolareSecca(String value) {
		this.cedolareSecca = value;
	}

}
