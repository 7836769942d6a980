package it.mef.talvalix.isa.lib.xml.agenzia.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TElementoModDic complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TElementoModDic", propOrder = { "codice", "descrizione", "tipoReddito" })
public class TElementoModDic {

	// The element order in propOrder is the order written on marshalling: codice, descrizione,
	// then tipoReddito.
	@XmlElement(required = true)
	protected String codice;
	@XmlElement(required = true)
	protected String descrizione;
	// As a primitive int, tipoReddito can never be null; an absent element leaves it at 0, which
	// cannot be told apart from an explicit 0.
	protected int tipoReddito;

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
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Gets the value of the descrizione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescrizione() {
		return descrizione;
	}

	/**
	 * Sets the value of the descrizione property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescrizione(String value) {
		this.descrizione = value;
	}

	/**
	 * Gets the value of the tipoReddito property.
	 * 
	 */
	public int getTipoReddito() {
		return tipoReddito;
	}

	/**
	 * Sets the value of the tipoReddito property.
	 * 
	 */
	public void setTipoReddito(int value) {
		this.tipoReddito = value;
	}

}
