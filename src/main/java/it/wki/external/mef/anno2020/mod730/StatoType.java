package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Stato_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Stato_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:sce", propOrder = { "codice", "firma" })
public class StatoType {

	// This type sits in the sce namespace given in @XmlType, not the package default.
	@XmlElement(name = "Codice")
	protected String codice;
	// A nullable Byte. Null leaves Firma out of the output.
	@XmlElement(name = "Firma")
	protected Byte firma;

	/**
	 * Recupera il valore della proprietà codice.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodice() {
		return codice;
	}

	/**
	 * Imposta il valore della proprietà codice.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodice(String value) {
		this.codice = value;
	}

	/**
	 * Recupera il valore della proprietà firma.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getFirma() {
		return firma;
	}

	/**
	 * Imposta il valore della proprietà firma.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setFirma(Byte value) {
		this.firma = value;
	}

}
