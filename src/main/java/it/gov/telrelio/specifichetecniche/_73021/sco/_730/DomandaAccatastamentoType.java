package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Domanda_Accatastamento_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="Domanda_Accatastamento_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Data" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *               &lt;length value="8"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="Numero" minOccurs="0">
 *           &lt;simpleType>
 *             &lt;restriction base="{http://www.w3.org/2001/XMLSchema}token">
 *               &lt;pattern value="\d{11}"/>
 *             &lt;/restriction>
 *           &lt;/simpleType>
 *         &lt;/element>
 *         &lt;element name="ProvinciaUfficio" type="{http://www.telrelio.gov.it/specifichetecniche/730/sco}b2_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Domanda_Accatastamento_Type", propOrder = { "data", "numero",
		"provinciaUfficio" })
public class DomandaAccatastamentoType {

	// JAXB binds these fields directly, so their names must stay in step with propOrder. The
	// schema restricts Data to a token of exactly 8 characters. This String field and its setter
	// accept any length, and a wrong length fails only on validation.
	@XmlElement(name = "Data")
	protected String data;
	// The schema requires Numero to be exactly eleven digits. It is kept as a String, so leading
	// zeros survive.
	@XmlElement(name = "Numero")
	protected String numero;
	// Optional like the others. Null omits the element.
	@XmlElement(name = "ProvinciaUfficio")
	protected String provinciaUfficio;

	/**
	 * Gets the value of the data property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getData() {
		return data;
	}

	/**
	 * Sets the value of the data property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setData(String value) {
		// There is no length check here. The value is written exactly as stored.
		this.data = value;
	}

	/**
	 * Gets the value of the numero property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumero() {
		return numero;
	}

	/**
	 * Sets the value of the numero property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumero(String value) {
		this.numero = value;
	}

	/**
	 * Gets the value of the provinciaUfficio property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProvinciaUfficio() {
		return provinciaUfficio;
	}

	/**
	 * Sets the value of the provinciaUfficio property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProvinciaUfficio(String value) {
		this.provinciaUfficio = value;
	}

}
