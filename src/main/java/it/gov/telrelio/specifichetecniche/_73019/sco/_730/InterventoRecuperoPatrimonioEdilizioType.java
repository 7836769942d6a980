package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Intervento_Recupero_Patrimonio_Edilizio_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Intervento_Recupero_Patrimonio_Edilizio_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="Anno" type="{}Anno_Type" minOccurs="0"/>
 *         &lt;element name="Periodo" type="{}Numero_6_Type" minOccurs="0"/>
 *         &lt;element name="CodiceFiscale" type="{}CodiceFiscale_Type" minOccurs="0"/>
 *         &lt;element name="CasellaInterventiParticolari" type="{}Indicatore_Type" minOccurs="0"/>
 *         &lt;element name="CodiceSituazioniParticolari" type="{}Numero_1_Type" minOccurs="0"/>
 *         &lt;element name="Rate10" type="{}Indicatore_Type" minOccurs="0"/>
 *         &lt;element name="Spesa" type="{}Numero_Decimale_9_Type"/>
 *         &lt;element name="NOrdineImmobile" type="{}Numero_3_Type" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Recupero_Patrimonio_Edilizio_Type", propOrder = { "anno", "periodo", "codiceFiscale",
		"casellaInterventiParticolari", "codiceSituazioniParticolari", "rate10", "spesa", "nOrdineImmobile" })
public class InterventoRecuperoPatrimonioEdilizioType {

	// Every property here is a plain String, so JAXB checks no format at runtime: the year, code
	// and amount rules of the schema types above apply only if the document is validated against
	// the schema.
	@XmlElement(name = "Anno")
	protected String anno;
	@XmlElement(name = "Periodo")
	protected String periodo;
	@XmlElement(name = "CodiceFiscale")
	protected String codiceFiscale;
	@XmlElement(name = "CasellaInterventiParticolari")
	protected String casellaInterventiParticolari;
	@XmlElement(name = "CodiceSituazioniParticolari")
	protected String codiceSituazioniParticolari;
	@XmlElement(name = "Rate10")
	protected String rate10;
	// Spesa is the only element the schema requires here. A null value is still marshalled without
	// error; the element is simply left out and the output fails schema validation.
	@XmlElement(name = "Spesa", required = true)
	protected String spesa;
	// The field name starts with a lowercase n, so the getter and setter are named
	// getNOrdineImmobile and setNOrdineImmobile. The XML name comes from this annotation, not from
	// the field name.
	@XmlElement(name = "NOrdineImmobile")
	protected String nOrdineImmobile;

	/**
	 * Recupera il valore della proprietà anno.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnno() {
		// May return null, because every element except Spesa has minOccurs 0.
		return anno;
	}

	/**
	 * Imposta il valore della proprietà anno.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAnno(String value) {
		this.anno = value;
	}

	/**
	 * Recupera il valore della proprietà periodo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPeriodo() {
		return periodo;
	}

	/**
	 * Imposta il valore della proprietà periodo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPeriodo(String value) {
		this.periodo = value;
	}

	/**
	 * Recupera il valore della proprietà codiceFiscale.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * Imposta il valore della proprietà codiceFiscale.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	/**
	 * Recupera il valore della proprietà casellaInterventiParticolari.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCasellaInterventiParticolari() {
		return casellaInterventiParticolari;
	}

	/**
	 * Imposta il valore della proprietà casellaInterventiParticolari.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCasellaInterventiParticolari(String value) {
		this.casellaInterventiParticolari = value;
	}

	/**
	 * Recupera il valore della proprietà codiceSituazioniParticolari.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceSituazioniParticolari() {
		return codiceSituazioniParticolari;
	}

	/**
	 * Imposta il valore della proprietà codiceSituazioniParticolari.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceSituazioniParticolari(String value) {
		this.codiceSituazioniParticolari = value;
	}

	/**
	 * Recupera il valore della proprietà rate10.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRate10() {
		return rate10;
	}

	/**
	 * Imposta il valore della proprietà rate10.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRate10(String value) {
		this.rate10 = value;
	}

	/**
	 * Recupera il valore della proprietà spesa.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpesa() {
		return spesa;
	}

	/**
	 * Imposta il valore della proprietà spesa.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpesa(String value) {
		// Stored as given. The decimal format of Numero_Decimale_9_Type is not checked, so a
		// caller must format the amount before setting it.
		this.spesa = value;
	}

	/**
	 * Recupera il valore della proprietà nOrdineImmobile.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNOrdineImmobile() {
		return nOrdineImmobile;
	}

	/**
	 * Imposta il valore della proprietà nOrdineImmobile.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNOrdineImmobile(String value) {
		this.nOrdineImmobile = value;
	}

}
