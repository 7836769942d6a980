package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TipoContrattoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="TipoContrattoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CodiceContratto" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="DichDeMinimis" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DichMobilita" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="DichApprLiv23" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TipoContrattoType", propOrder = { "codiceContratto", "dichDeMinimis", "dichMobilita", "dichApprLiv23" })
public class TipoContrattoType {

	// CodiceContratto is the only required element. The three declaration fields are optional
	// strings and stay null when absent.
	@XmlElement(name = "CodiceContratto", required = true)
	protected String codiceContratto;
	@XmlElement(name = "DichDeMinimis")
	protected String dichDeMinimis;
	@XmlElement(name = "DichMobilita")
	protected String dichMobilita;
	// The field order must match propOrder. A field added without a propOrder entry makes the JAXB
	// context fail to build.
	@XmlElement(name = "DichApprLiv23")
	protected String dichApprLiv23;

	/**
	 * Gets the value of the codiceContratto property.
	 * 
	 * @return possible object of {@link String }
	 * 
	 */
	public String getCodiceContratto() {
		return codiceContratto;
	}

	/**
	 * Sets the value of the codiceContratto property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceContratto(String value) {
		this.codiceContratto = value;
	}

	/**
	 * Gets the value of the dichDeMinimis property.
	 * 
	 * @return possible object of {@link String }
	 * 
	 */
	public String getDichDeMinimis() {
		return dichDeMinimis;
	}

	/**
	 * Sets the value of the dichDeMinimis property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDichDeMinimis(String value) {
		this.dichDeMinimis = value;
	}

	/**
	 * Gets the value of the dichMobilita property.
	 * 
	 * @return possible object of {@link String }
	 * 
	 */
	public String getDichMobilita() {
		return dichMobilita;
	}

	/**
	 * Sets the value of the dichMobilita property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDichMobilita(String value) {
		this.dichMobilita = value;
	}

	/**
	 * Gets the value of the dichApprLiv23 property.
	 * 
	 * @return possible object of {@link String }
	 * 
	 */
	public String getDichApprLiv23() {
		return dichApprLiv23;
	}

	/**
	 * Sets the value of the dichApprLiv23 property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDichApprLiv23(String value) {
		this.dichApprLiv23 = value;
	}

}
