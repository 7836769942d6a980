package it.zallavo.talvalix.isa.beans.esito;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for quadroProbabilitaAssegnazioneType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="quadroProbabilitaAssegnazioneType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="prefissoTelematico" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "quadroProbabilitaAssegnazioneType")
public class QuadroProbabilitaAssegnazioneType {

	/**
	 * This class has no elements, only the one attribute. Because prefissoTelematico is required,
	 * a null value produces an element without the attribute, and that output is rejected only
	 * when schema validation is on.
	 */
	@XmlAttribute(name = "prefissoTelematico", required = true)
	protected String prefissoTelematico;

	/**
	 * Gets the value of the prefissoTelematico property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrefissoTelematico() {
		return prefissoTelematico;
	}

	/**
	 * Sets the value of the prefissoTelematico property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPrefissoTelematico(String value) {
		this.prefissoTelematico = value;
	}

}
