package it.mef.talvalix.isa.lib.xml.modello.v1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Solo etichetta statica
 * 
 * <p>
 * Classe Java per labelType complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto che ci si aspetta di
 * trovare in questa classe.
 * 
 * <pre>
 * &lt;complexType name="labelType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.talvalix.it/entrate/frontend/isa/modello/v1}cellElementType">
 *       &lt;attribute name="testo" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "labelType")
public class LabelType extends CellElementType {

	/**
	 * When the testo attribute is absent, the field stays null. No default is applied here.
	 */
	@XmlAttribute(name = "testo")
	protected String testo;

	/**
	 * Recupera il valore della proprietà testo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTesto() {
		// This may return null, so callers that render the label must handle a missing text.
		return testo;
	}

	/**
	 * Imposta il valore della proprietà testo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTesto(String value) {
		this.testo = value;
	}

}
