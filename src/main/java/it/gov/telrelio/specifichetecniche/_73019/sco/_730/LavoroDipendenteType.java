package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Lavoro_Dipendente_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Lavoro_Dipendente_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TipologiaReddito" type="{}Tipologia_Reddito_Type"/>
 *         &lt;element name="TipoContratto" type="{}Numero_1_Type" minOccurs="0"/>
 *         &lt;element name="Reddito" type="{}Numero_Decimale_9_Type"/>
 *         &lt;element name="RedditiEsteri" type="{}Redditi_Esteri_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Lavoro_Dipendente_Type", propOrder = { "tipologiaReddito", "tipoContratto", "reddito",
		"redditiEsteri" })
public class LavoroDipendenteType {

	// TipologiaReddito and Reddito are required. TipoContratto may be null.
	@XmlElement(name = "TipologiaReddito", required = true)
	protected String tipologiaReddito;
	@XmlElement(name = "TipoContratto")
	protected String tipoContratto;
	@XmlElement(name = "Reddito", required = true)
	protected String reddito;
	// RedditiEsteri is a String here even though the schema names its own Redditi_Esteri_Type, so
	// any structure that type defines is not modelled by this field.
	@XmlElement(name = "RedditiEsteri")
	protected String redditiEsteri;

	/**
	 * Recupera il valore della proprietà tipologiaReddito.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipologiaReddito() {
		return tipologiaReddito;
	}

	/**
	 * Imposta il valore della proprietà tipologiaReddito.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipologiaReddito(String value) {
		this.tipologiaReddito = value;
	}

	/**
	 * Recupera il valore della proprietà tipoContratto.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoContratto() {
		return tipoContratto;
	}

	/**
	 * Imposta il valore della proprietà tipoContratto.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoContratto(String value) {
		this.tipoContratto = value;
	}

	/**
	 * Recupera il valore della proprietà reddito.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReddito() {
		return reddito;
	}

	/**
	 * Imposta il valore della proprietà reddito.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReddito(String value) {
		// The decimal format of Numero_Decimale_9_Type is not checked when the value is set.
		this.reddito = value;
	}

	/**
	 * Recupera il valore della proprietà redditiEsteri.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedditiEsteri() {
		return redditiEsteri;
	}

	/**
	 * Imposta il valore della proprietà redditiEsteri.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRedditiEsteri(String value) {
		this.redditiEsteri = value;
	}

}
