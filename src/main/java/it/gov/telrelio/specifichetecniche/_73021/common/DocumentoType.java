package it.gov.telrelio.specifichetecniche._73021.common;

import it.gov.telrelio.specifichetecniche._73021.sco._730.Documento730Type;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, not through getters; Documento730Type is listed so JAXB can marshal
 * that subtype where this type is declared.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Documento_Type")
@XmlSeeAlso({ Documento730Type.class })
public class DocumentoType {

	// Required in the schema; JAXB does not enforce this on unmarshal unless schema validation is
	// enabled.
	@XmlAttribute(name = "identificativo", required = true)
	protected String identificativo;

	/**
	 * Recupera il valore della proprietà identificativo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getIdentificativo() {
		// Null when the attribute was absent from the input.
		return identificativo;
	}

	/**
	 * Imposta il valore della proprietà identificativo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setIdentificativo(String value) {
		// No check here: null or empty text is accepted, and a null identificativo is simply left
		// out of the output, even though the attribute is marked required.
		this.identificativo = value;
	}

}
