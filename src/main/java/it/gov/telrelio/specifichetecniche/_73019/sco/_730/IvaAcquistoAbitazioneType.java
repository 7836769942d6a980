package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Iva_Acquisto_Abitazione_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Iva_Acquisto_Abitazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="NumeroRata" type="{}Numero_2_Type" minOccurs="0"/>
 *         &lt;element name="Importo" type="{}Numero_Decimale_9_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Iva_Acquisto_Abitazione_Type", propOrder = { "numeroRata", "importo" })
public class IvaAcquistoAbitazioneType {

	// Both elements are optional, so an instance with both fields null marshals to an empty
	// element.
	@XmlElement(name = "NumeroRata")
	protected String numeroRata;
	@XmlElement(name = "Importo")
	protected String importo;

	/**
	 * Recupera il valore della proprietà numeroRata.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRata() {
		return numeroRata;
	}

	/**
	 * Imposta il valore della proprietà numeroRata.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRata(String value) {
		this.numeroRata = value;
	}

	/**
	 * Recupera il valore della proprietà importo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getImporto() {
		return importo;
	}

	/**
	 * Imposta il valore della proprietà importo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setImporto(String value) {
		// Stored as given; the decimal format is not checked here.
		this.importo = value;
	}

}
