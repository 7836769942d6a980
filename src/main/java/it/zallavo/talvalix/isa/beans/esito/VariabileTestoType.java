package it.zallavo.talvalix.isa.beans.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for variabileTestoType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="variabileTestoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codice" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="progressivo" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="testo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="formula" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "variabileTestoType", propOrder = { "codice", "progressivo", "testo", "formula" })
public class VariabileTestoType {

	// All four elements are required and written in propOrder order.
	@XmlElement(required = true)
	protected String codice;
	// progressivo is a primitive int, so it can never be null. An unset or absent value reads as 0
	// and is always marshalled, which means 0 cannot be told apart from missing. The xs:int type
	// matches Java's int range.
	protected int progressivo;
	@XmlElement(required = true)
	protected String testo;
	@XmlElement(required = true)
	protected String formula;

	/**
	 * Gets the value of the codice property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Sets the value of the codice property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Gets the value of the progressivo property.
	 * 
	 */
	public int getProgressivo() {
		// This returns 0 when the element was never set.
		return progressivo;
	}

	/**
	 * Sets the value of the progressivo property.
	 * 
	 */
	public void setProgressivo(int value) {
		this.progressivo = value;
	}

	/**
	 * Gets the value of the testo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTesto() {
		return testo;
	}

	/**
	 * Sets the value of the testo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTesto(String value) {
		this.testo = value;
	}

	/**
	 * Gets the value of the formula property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFormula() {
		return formula;
	}

	/**
	 * Sets the value of the formula property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setFormula(String value) {
		this.formula = value;
	}

}
