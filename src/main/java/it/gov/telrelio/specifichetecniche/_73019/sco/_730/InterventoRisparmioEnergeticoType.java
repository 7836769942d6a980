package it.gov.telrelio.specifichetecniche._73019.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Intervento_Risparmio_Energetico_Type complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto
 * all'interno di questa classe.
 * 
 * <pre>
 * &lt;complexType name="Intervento_Risparmio_Energetico_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="TipoIntervento" type="{}Numero_2_Type"/>
 *         &lt;element name="Anno" type="{}Anno_Type"/>
 *         &lt;element name="Periodo2013" type="{}Numero_2_Type" minOccurs="0"/>
 *         &lt;element name="CasiParticolari" type="{}Numero_1_Type" minOccurs="0"/>
 *         &lt;element name="RideterminazioneRate" type="{}Numero_1_Type" minOccurs="0"/>
 *         &lt;element name="NumeroRata" type="{}Numero_2_Type"/>
 *         &lt;element name="Spesa" type="{}Numero_Decimale_9_Type"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Risparmio_Energetico_Type", propOrder = { "tipoIntervento", "anno", "periodo2013",
		"casiParticolari", "rideterminazioneRate", "numeroRata", "spesa" })
public class InterventoRisparmioEnergeticoType {

	// Four elements are required here: TipoIntervento, Anno, NumeroRata and Spesa. The other three
	// may be null and are then omitted when marshalling.
	@XmlElement(name = "TipoIntervento", required = true)
	protected String tipoIntervento;
	@XmlElement(name = "Anno", required = true)
	protected String anno;
	// The year 2013 is part of the XML element name, so a rename of this field must keep the
	// annotation name unchanged.
	@XmlElement(name = "Periodo2013")
	protected String periodo2013;
	@XmlElement(name = "CasiParticolari")
	protected String casiParticolari;
	@XmlElement(name = "RideterminazioneRate")
	protected String rideterminazioneRate;
	@XmlElement(name = "NumeroRata", required = true)
	protected String numeroRata;
	@XmlElement(name = "Spesa", required = true)
	protected String spesa;

	/**
	 * Recupera il valore della proprietà tipoIntervento.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoIntervento() {
		return tipoIntervento;
	}

	/**
	 * Imposta il valore della proprietà tipoIntervento.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoIntervento(String value) {
		// No range check is made; Numero_2_Type is enforced only by schema validation.
		this.tipoIntervento = value;
	}

	/**
	 * Recupera il valore della proprietà anno.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnno() {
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
	 * Recupera il valore della proprietà periodo2013.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPeriodo2013() {
		return periodo2013;
	}

	/**
	 * Imposta il valore della proprietà periodo2013.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPeriodo2013(String value) {
		this.periodo2013 = value;
	}

	/**
	 * Recupera il valore della proprietà casiParticolari.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCasiParticolari() {
		return casiParticolari;
	}

	/**
	 * Imposta il valore della proprietà casiParticolari.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCasiParticolari(String value) {
		this.casiParticolari = value;
	}

	/**
	 * Recupera il valore della proprietà rideterminazioneRate.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRideterminazioneRate() {
		return rideterminazioneRate;
	}

	/**
	 * Imposta il valore della proprietà rideterminazioneRate.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRideterminazioneRate(String value) {
		this.rideterminazioneRate = value;
	}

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
		// Stored as given, with no check against the decimal format of the schema.
		this.spesa = value;
	}

}
