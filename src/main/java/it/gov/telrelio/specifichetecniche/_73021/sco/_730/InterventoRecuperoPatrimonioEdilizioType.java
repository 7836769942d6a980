package it.gov.telrelio.specifichetecniche._73021.sco._730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Intervento_Recupero_Patrimonio_Edilizio_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Intervento_Recupero_Patrimonio_Edilizio_Type", propOrder = { "anno", "periodo", "codiceFiscale",
		"casellaInterventiParticolari", "codiceSituazioniParticolari", "maggiorazioneSisma", "casella110", "rate10",
		"spesa", "nOrdineImmobile" })
public class InterventoRecuperoPatrimonioEdilizioType {

	// Every element except Spesa is optional; a null field is left out of the XML, so an unset
	// value and an absent element look the same here.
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
	// MaggiorazioneSisma and Casella110 use the boxed Byte so that null can mean "element absent";
	// a primitive byte would always write a value, 0 by default.
	@XmlElement(name = "MaggiorazioneSisma")
	protected Byte maggiorazioneSisma;
	@XmlElement(name = "Casella110")
	protected Byte casella110;
	@XmlElement(name = "Rate10")
	protected String rate10;
	// Spesa is the only required element of this type and is held as text, so its number format is
	// passed through unchanged in both directions.
	@XmlElement(name = "Spesa", required = true)
	protected String spesa;
	// The field name starting with a lowercase n yields the accessor pair getNOrdineImmobile and
	// setNOrdineImmobile; renaming it changes both the property and its place in propOrder.
	@XmlElement(name = "NOrdineImmobile")
	protected String nOrdineImmobile;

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
	 * Gets the value of the periodo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPeriodo() {
		return periodo;
	}

	/**
	 * Sets the value of the periodo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPeriodo(String value) {
		this.periodo = value;
	}

	/**
	 * Gets the value of the codiceFiscale property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceFiscale() {
		return codiceFiscale;
	}

	/**
	 * Sets the value of the codiceFiscale property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceFiscale(String value) {
		this.codiceFiscale = value;
	}

	/**
	 * Gets the value of the casellaInterventiParticolari property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCasellaInterventiParticolari() {
		return casellaInterventiParticolari;
	}

	/**
	 * Sets the value of the casellaInterventiParticolari property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCasellaInterventiParticolari(String value) {
		this.casellaInterventiParticolari = value;
	}

	/**
	 * Gets the value of the codiceSituazioniParticolari property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceSituazioniParticolari() {
		return codiceSituazioniParticolari;
	}

	/**
	 * Sets the value of the codiceSituazioniParticolari property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCodiceSituazioniParticolari(String value) {
		this.codiceSituazioniParticolari = value;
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
	 * Gets the value of the rate10 property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRate10() {
		return rate10;
	}

	/**
	 * Sets the value of the rate10 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRate10(String value) {
		this.rate10 = value;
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
	 * Gets the value of the nOrdineImmobile property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNOrdineImmobile() {
		return nOrdineImmobile;
	}

	/**
	 * Sets the value of the nOrdineImmobile property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNOrdineImmobile(String value) {
		this.nOrdineImmobile = value;
	}

}
