package it.gov.telrelio.specifichetecniche.p7321.sco.p73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Periodo_Di_Lavoro_Type complex type.
 *
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 *
 * <pre>
 * &lt;complexType name="Periodo_Di_Lavoro_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="GiorniLavoroDipendente" type="{http://www.telrelio.gov.it/specifichetecniche/dichiarazioneFirma}Giorni_Type" minOccurs="0"/&gt;
 *         &lt;element name="GiorniPensione" type="{http://www.telrelio.gov.it/specifichetecniche/dichiarazioneFirma}Giorni_Type" minOccurs="0"/&gt;
 *         &lt;element name="GiorniPrimoSemestre" type="{http://www.telrelio.gov.it/specifichetecniche/dichiarazioneFirma}Giorni_Type" minOccurs="0"/&gt;
 *         &lt;element name="GiorniSecondoSemestre" type="{http://www.telrelio.gov.it/specifichetecniche/dichiarazioneFirma}Giorni_Type" minOccurs="0"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Periodo_Di_Lavoro_Type", propOrder = { "giorniLavoroDipendente", "giorniPensione",
		"giorniPrimoSemestre", "giorniSecondoSemestre" })
public class PeriodoDiLavoroType {

	// Day counts are held as text, not integers, so no numeric or range check happens here. A
	// count such as "365" is stored exactly as read and written back the same way.
	@XmlElement(name = "GiorniLavoroDipendente")
	protected String giorniLavoroDipendente;
	// All four elements are optional. Null leaves the element out of the output, and the getter
	// returns null when the element was absent on input.
	@XmlElement(name = "GiorniPensione")
	protected String giorniPensione;
	// The two semester counts and the total counts are independent fields. Nothing here ties them
	// together, so any consistency between them, such as the semesters summing to a total, is left
	// to callers.
	@XmlElement(name = "GiorniPrimoSemestre")
	protected String giorniPrimoSemestre;
	// Field access means JAXB bypasses the setters, so a check added to one of them would not run
	// during unmarshalling.
	@XmlElement(name = "GiorniSecondoSemestre")
	protected String giorniSecondoSemestre;

	/**
	 * Recupera il valore della proprietà giorniLavoroDipendente.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGiorniLavoroDipendente() {
		return giorniLavoroDipendente;
	}

	/**
	 * Imposta il valore della proprietà giorniLavoroDipendente.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setGiorniLavoroDipendente(String value) {
		this.giorniLavoroDipendente = value;
	}

	/**
	 * Recupera il valore della proprietà giorniPensione.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGiorniPensione() {
		return giorniPensione;
	}

	/**
	 * Imposta il valore della proprietà giorniPensione.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setGiorniPensione(String value) {
		this.giorniPensione = value;
	}

	/**
	 * Recupera il valore della proprietà giorniPrimoSemestre.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGiorniPrimoSemestre() {
		return giorniPrimoSemestre;
	}

	/**
	 * Imposta il valore della proprietà giorniPrimoSemestre.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setGiorniPrimoSemestre(String value) {
		this.giorniPrimoSemestre = value;
	}

	/**
	 * Recupera il valore della proprietà giorniSecondoSemestre.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGiorniSecondoSemestre() {
		return giorniSecondoSemestre;
	}

	/**
	 * Imposta il valore della proprietà giorniSecondoSemestre.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setGiorniSecondoSemestre(String value) {
		this.giorniSecondoSemestre = value;
	}

}
