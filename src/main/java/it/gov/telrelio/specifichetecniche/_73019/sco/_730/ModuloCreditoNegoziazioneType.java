package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Modulo_Credito_Negoziazione_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Modulo_Credito_Negoziazione_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="CreditoSpettante" type="{}Numero_Decimale_9_Type"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Modulo_Credito_Negoziazione_Type", propOrder = { "creditoSpettante" })
public class ModuloCreditoNegoziazioneType {

	// This single element is required. A null value is dropped on marshalling and fails schema
	// validation.
	@XmlElement(name = "CreditoSpettante", required = true)
	protected String creditoSpettante;

	/**
	 * Recupera il valore della proprietà creditoSpettante.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreditoSpettante() {
		return creditoSpettante;
	}

	/**
	 * Imposta il valore della proprietà creditoSpettante.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreditoSpettante(String value) {
		// Stored as given; the decimal format is not checked.
		this.creditoSpettante = value;
	}

}
