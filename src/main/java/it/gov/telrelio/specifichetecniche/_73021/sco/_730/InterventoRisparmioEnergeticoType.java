package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Intervento_Risparmio_Energetico_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Risparmio_Energetico_Type", propOrder = { "tipoIntervento", "anno", "periodo2013",
		"casiParticolari", "rideterminazioneRate", "casella110", "numeroRata", "spesa", "maggiorazioneSisma" })
public class InterventoRisparmioEnergeticoType {

	// TipoIntervento, Anno, NumeroRata and Spesa are required by the schema; the other five may be
	// null and are then omitted from the XML.
	@XmlElement(name = "TipoIntervento", required = true)
	protected String tipoIntervento;
	@XmlElement(name = "Anno", required = true)
	protected String anno;
	@XmlElement(name = "Periodo2013")
	protected String periodo2013;
	@XmlElement(name = "CasiParticolari")
	protected String casiParticolari;
	@XmlElement(name = "RideterminazioneRate")
	protected String rideterminazioneRate;
	// The boxed Byte lets Casella110 stay absent; with a primitive byte a 0 would always be
	// marshalled.
	@XmlElement(name = "Casella110")
	protected Byte casella110;
	@XmlElement(name = "NumeroRata", required = true)
	protected String numeroRata;
	// Spesa precedes MaggiorazioneSisma in propOrder, unlike
	// InterventoRecuperoPatrimonioEdilizioType, where Spesa comes later; element order is fixed
	// per type.
	@XmlElement(name = "Spesa", required = true)
	protected String spesa;
	// A null value leaves the element out, which is different from sending 0.
	@XmlElement(name = "MaggiorazioneSisma")
	protected Byte maggiorazioneSisma;

	/**
	 * Gets the value of the tipoIntervento property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTipoIntervento() {
		return tipoIntervento;
	}

	/**
	 * Sets the value of the tipoIntervento property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTipoIntervento(String value) {
		this.tipoIntervento = value;
	}

	/**
	 * Gets the value of the anno property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAnno() {
		return anno;
	}

	/**
	 * Sets the value of the anno property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAnno(String value) {
		this.anno = value;
	}

	/**
	 * Gets the value of the periodo2013 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPeriodo2013() {
		return periodo2013;
	}

	/**
	 * Sets the value of the periodo2013 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPeriodo2013(String value) {
		this.periodo2013 = value;
	}

	/**
	 * Gets the value of the casiParticolari property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCasiParticolari() {
		return casiParticolari;
	}

	/**
	 * Sets the value of the casiParticolari property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCasiParticolari(String value) {
		this.casiParticolari = value;
	}

	/**
	 * Gets the value of the rideterminazioneRate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRideterminazioneRate() {
		return rideterminazioneRate;
	}

	/**
	 * Sets the value of the rideterminazioneRate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRideterminazioneRate(String value) {
		this.rideterminazioneRate = value;
	}

	/**
	 * Gets the value of the casella110 property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasella110() {
		return casella110;
	}

	/**
	 * Sets the value of the casella110 property.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCasella110(Byte value) {
		this.casella110 = value;
	}

	/**
	 * Gets the value of the numeroRata property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNumeroRata() {
		return numeroRata;
	}

	/**
	 * Sets the value of the numeroRata property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNumeroRata(String value) {
		this.numeroRata = value;
	}

	/**
	 * Gets the value of the spesa property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpesa() {
		return spesa;
	}

	/**
	 * Sets the value of the spesa property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSpesa(String value) {
		this.spesa = value;
	}

	/**
	 * Gets the value of the maggiorazioneSisma property.
	 * 
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getMaggiorazioneSisma() {
		return maggiorazioneSisma;
	}

	/**
	 * Sets the value of the maggiorazioneSisma property.
	 * 
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setMaggiorazioneSisma(Byte value) {
		this.maggiorazioneSisma = value;
	}

}
