package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Spese_Leasing_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Spese_Leasing_Type", propOrder = { "dataStipula", "numeroAnno", "canone", "prezzoRiscatto" })
public class SpeseLeasingType {

	// The date is a String, so its format is not checked or converted by this binding.
	@XmlElement(name = "DataStipula")
	protected String dataStipula;
	// Kept as a String. Nothing here checks that it holds a number.
	@XmlElement(name = "NumeroAnno")
	protected String numeroAnno;
	// The payment and the buyout price below are Strings and carry no numeric validation.
	@XmlElement(name = "Canone")
	protected String canone;
	// Optional and written last, following propOrder.
	@XmlElement(name = "PrezzoRiscatto")
	protected String prezzoRiscatto;

	/**
	 * Recupera il valore della proprietà dataStipula.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDataStipula() {
		return dataStipula;
	}

	/**
	 * Imposta il valore della proprietà dataStipula.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDataStipula(String value) {
		this.dataStipula = value;
	}

	/**
	 * Recupera il valore della proprietà numeroAnno.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroAnno() {
		return numeroAnno;
	}

	/**
	 * Imposta il valore della proprietà numeroAnno.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroAnno(String value) {
		this.numeroAnno = value;
	}

	/**
	 * Recupera il valore della proprietà canone.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCanone() {
		return canone;
	}

	/**
	 * Imposta il valore della proprietà canone.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCanone(String value) {
		this.canone = value;
	}

	/**
	 * Recupera il valore della proprietà prezzoRiscatto.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPrezzoRiscatto() {
		return prezzoRiscatto;
	}

	/**
	 * Imposta il valore della proprietà prezzoRiscatto.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPrezzoRiscatto(String value) {
		this.prezzoRiscatto = value;
	}

}
