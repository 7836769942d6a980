package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Intestazione_730_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Intestazione_730_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TipoFornitore" type="{}TipoFornitore_Type"/>
 *         &lt;element name="SpazioUtente" type="{}SpazioUtente_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intestazione_730_Type", propOrder = { "tipoFornitore", "spazioUtente" })
public class Intestazione730Type {

	// TipoFornitore is required; SpazioUtente may be null and is then omitted.
	@XmlElement(name = "TipoFornitore", required = true)
	protected String tipoFornitore;
	@XmlElement(name = "SpazioUtente")
	protected String spazioUtente;

	/**
	 * Recupera il valore della proprietà tipoFornitore.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoFornitore() {
		return tipoFornitore;
	}

	/**
	 * Imposta il valore della proprietà tipoFornitore.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoFornitore(String value) {
		// The value is stored without a check against TipoFornitore_Type.
		this.tipoFornitore = value;
	}

	/**
	 * Recupera il valore della proprietà spazioUtente.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpazioUtente() {
		return spazioUtente;
	}

	/**
	 * Imposta il valore della proprietà spazioUtente.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpazioUtente(String value) {
		this.spazioUtente = value;
	}

}
