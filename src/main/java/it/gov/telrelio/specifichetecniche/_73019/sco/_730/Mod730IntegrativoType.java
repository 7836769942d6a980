package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Mod730_Integrativo_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Mod730_Integrativo_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ImportiRimborsare" type="{}Importi_Rimborsare_730_4_Integrativo_Type"/>
 *         &lt;element name="ImportoRimborsato" type="{}Numero_Decimale_9_Type" minOccurs="0"/>
 *         &lt;element name="ImportoRimborsatoAgenzia" type="{}Numero_Decimale_9_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mod730_Integrativo_Type", propOrder = { "importiRimborsare", "importoRimborsato",
		"importoRimborsatoAgenzia" })
public class Mod730IntegrativoType {

	// ImportiRimborsare is required, while both amounts after it are optional.
	@XmlElement(name = "ImportiRimborsare", required = true)
	protected ImportiRimborsare7304IntegrativoType importiRimborsare;
	@XmlElement(name = "ImportoRimborsato")
	protected String importoRimborsato;
	@XmlElement(name = "ImportoRimborsatoAgenzia")
	protected String importoRimborsatoAgenzia;

	/**
	 * Recupera il valore della proprietà importiRimborsare.
	 * 
	 * @return possible object is {@link ImportiRimborsare7304IntegrativoType }
	 * 
	 */
	public ImportiRimborsare7304IntegrativoType getImportiRimborsare() {
		return importiRimborsare;
	}

	/**
	 * Imposta il valore della proprietà importiRimborsare.
	 * 
	 * @param value
	 *            allowed object is
	 *            {@link ImportiRimborsare7304IntegrativoType }
	 * 
	 */
	public void setImportiRimborsare(ImportiRimborsare7304IntegrativoType value) {
		// The reference is kept as passed in, so later changes to that object show up when this
		// one is marshalled.
		this.importiRimborsare = value;
	}

	/**
	 * Recupera il valore della proprietà importoRimborsato.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRimborsato() {
		return importoRimborsato;
	}

	/**
	 * Imposta il valore della proprietà importoRimborsato.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImportoRimborsato(String value) {
		this.importoRimborsato = value;
	}

	/**
	 * Recupera il valore della proprietà importoRimborsatoAgenzia.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImportoRimborsatoAgenzia() {
		return importoRimborsatoAgenzia;
	}

	/**
	 * Imposta il valore della proprietà importoRimborsatoAgenzia.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImportoRimborsatoAgenzia(String value) {
		this.importoRimborsatoAgenzia = value;
	}

}
