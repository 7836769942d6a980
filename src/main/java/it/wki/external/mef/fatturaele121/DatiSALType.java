package it.wki.external.mef.fatturaele121;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java di DatiSALType complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * contenuto in questa classe.
 *
 * <pre>
 * &lt;complexType name="DatiSALType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="RiferimentoFase" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DatiSALType", propOrder = { "riferimentoFase" })
public class DatiSALType {

	// The field is a primitive int, so it can never be null. An unset value is written as 0.
	// Schema integers beyond the int range cannot be held here, and a non-numeric value cannot be
	// stored at all.
	@XmlElement(name = "RiferimentoFase")
	@XmlSchemaType(name = "integer")
	protected int riferimentoFase;

	/**
	 * Recupera il valore della proprietÃ  riferimentoFase.
	 *
	 */
	public int getRiferimentoFase() {
		return riferimentoFase;
	}

	/**
	 * Imposta il valore della proprietÃ  riferimentoFase.
	 *
	 */
	public void setRiferimentoFase(int value) {
		riferimentoFase = value;
	}

}
