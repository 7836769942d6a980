package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Misura_Acconti_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Misura_Acconti_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="IrpefMisuraInferiore" type="{}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="AddComunaleMisuraInferiore" type="{}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="CedolareSeccaMisuraInferiore" type="{}Casella_Acconto_Type" minOccurs="0"/>
 *         &lt;element name="NumeroRate" type="{}Numero_1_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Misura_Acconti_Type", propOrder = { "irpefMisuraInferiore", "addComunaleMisuraInferiore",
		"cedolareSeccaMisuraInferiore", "numeroRate" })
public class MisuraAccontiType {

	// The three MisuraInferiore fields share CasellaAccontoType, and each one may be null on its
	// own.
	@XmlElement(name = "IrpefMisuraInferiore")
	protected CasellaAccontoType irpefMisuraInferiore;
	@XmlElement(name = "AddComunaleMisuraInferiore")
	protected CasellaAccontoType addComunaleMisuraInferiore;
	@XmlElement(name = "CedolareSeccaMisuraInferiore")
	protected CasellaAccontoType cedolareSeccaMisuraInferiore;
	// NumeroRate is a String; the one-digit limit of Numero_1_Type applies only under schema
	// validation.
	@XmlElement(name = "NumeroRate")
	protected String numeroRate;

	/**
	 * Recupera il valore della proprietà irpefMisuraInferiore.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getIrpefMisuraInferiore() {
		return irpefMisuraInferiore;
	}

	/**
	 * Imposta il valore della proprietà irpefMisuraInferiore.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setIrpefMisuraInferiore(CasellaAccontoType value) {
		this.irpefMisuraInferiore = value;
	}

	/**
	 * Recupera il valore della proprietà addComunaleMisuraInferiore.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getAddComunaleMisuraInferiore() {
		return addComunaleMisuraInferiore;
	}

	/**
	 * Imposta il valore della proprietà addComunaleMisuraInferiore.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setAddComunaleMisuraInferiore(CasellaAccontoType value) {
		this.addComunaleMisuraInferiore = value;
	}

	/**
	 * Recupera il valore della proprietà cedolareSeccaMisuraInferiore.
	 * 
	 * @return possible object is {@link CasellaAccontoType }
	 * 
	 */
	public CasellaAccontoType getCedolareSeccaMisuraInferiore() {
		return cedolareSeccaMisuraInferiore;
	}

	/**
	 * Imposta il valore della proprietà cedolareSeccaMisuraInferiore.
	 * 
	 * @param value
	 *            allowed object is {@link CasellaAccontoType }
	 * 
	 */
	public void setCedolareSeccaMisuraInferiore(CasellaAccontoType value) {
		this.cedolareSeccaMisuraInferiore = value;
	}

	/**
	 * Recupera il valore della proprietà numeroRate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRate() {
		return numeroRate;
	}

	/**
	 * Imposta il valore della proprietà numeroRate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRate(String value) {
		// No check is made that the value is a single digit.
		this.numeroRate = value;
	}

}
