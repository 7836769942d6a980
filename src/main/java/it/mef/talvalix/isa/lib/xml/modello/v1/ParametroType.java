package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for parametroType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="parametroType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="nome" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="valore" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parametroType")
public class ParametroType {

	/**
	 * Field access binds these fields directly as XML attributes; an attribute missing from the
	 * input leaves the field null.
	 */
	@XmlAttribute(name = "nome")
	protected String nome;
	/**
	 * Both attributes are optional strings in the schema, so valore may be null even when nome is
	 * set.
	 */
	@XmlAttribute(name = "valore")
	protected String valore;

	/**
	 * Gets the value of the nome property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return nome;
	}

	/**
	 * Sets the value of the nome property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Gets the value of the valore property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getValore() {
		return valore;
	}

	/**
	 * Sets the value of the valore property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setValore(String value) {
		this.valore = value;
	}

}
