package it.wki.external.mef.anno2020.mod730;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Terreno_Type complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Terreno_Type", propOrder = { "redDominicale", "titolo", "redAgrario", "giorniPossesso", "percPossesso", "canoneVincolistico", "casiParticolari", "casellaContinuazione", "casellaImuNonDovuta", "casellaColtivatoreDiretto" })
public class TerrenoType {

	// All income, day and percentage fields in this type are Strings, so no arithmetic or range
	// check happens here. For example, "50" and "50.00" are kept as different text.
	@XmlElement(name = "RedDominicale")
	protected String redDominicale;
	// Titolo is the only required element. propOrder places it between RedDominicale and
	// RedAgrario, and the XML keeps that order.
	@XmlElement(name = "Titolo", required = true)
	protected String titolo;
	@XmlElement(name = "RedAgrario")
	protected String redAgrario;
	// Days of possession are stored as text, with no check for a 0 to 366 range.
	@XmlElement(name = "GiorniPossesso")
	protected String giorniPossesso;
	// The percentage is stored as text, with no check for a 0 to 100 range.
	@XmlElement(name = "PercPossesso")
	protected String percPossesso;
	@XmlElement(name = "CanoneVincolistico")
	protected String canoneVincolistico;
	@XmlElement(name = "CasiParticolari")
	protected String casiParticolari;
	// The three check-box fields are nullable Bytes. Null leaves the element out, while 0 writes
	// an explicit zero.
	@XmlElement(name = "CasellaContinuazione")
	protected Byte casellaContinuazione;
	@XmlElement(name = "CasellaImuNonDovuta")
	protected Byte casellaImuNonDovuta;
	@XmlElement(name = "CasellaColtivatoreDiretto")
	protected Byte casellaColtivatoreDiretto;

	/**
	 * Recupera il valore della proprietà redDominicale.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedDominicale() {
		return redDominicale;
	}

	/**
	 * Imposta il valore della proprietà redDominicale.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRedDominicale(String value) {
		this.redDominicale = value;
	}

	/**
	 * Recupera il valore della proprietà titolo.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTitolo() {
		return titolo;
	}

	/**
	 * Imposta il valore della proprietà titolo.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setTitolo(String value) {
		this.titolo = value;
	}

	/**
	 * Recupera il valore della proprietà redAgrario.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRedAgrario() {
		return redAgrario;
	}

	/**
	 * Imposta il valore della proprietà redAgrario.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRedAgrario(String value) {
		this.redAgrario = value;
	}

	/**
	 * Recupera il valore della proprietà giorniPossesso.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGiorniPossesso() {
		return giorniPossesso;
	}

	/**
	 * Imposta il valore della proprietà giorniPossesso.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGiorniPossesso(String value) {
		this.giorniPossesso = value;
	}

	/**
	 * Recupera il valore della proprietà percPossesso.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPercPossesso() {
		return percPossesso;
	}

	/**
	 * Imposta il valore della proprietà percPossesso.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPercPossesso(String value) {
		this.percPossesso = value;
	}

	/**
	 * Recupera il valore della proprietà canoneVincolistico.
	 *
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCanoneVincolistico() {
		return canoneVincolistico;
	}

	/**
	 * Imposta il valore della proprietà canoneVincolistico.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCanoneVincolistico(String value) {
		this.canoneVincolistico = value;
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
	 * Recupera il valore della proprietà casellaContinuazione.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasellaContinuazione() {
		return casellaContinuazione;
	}

	/**
	 * Imposta il valore della proprietà casellaContinuazione.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCasellaContinuazione(Byte value) {
		this.casellaContinuazione = value;
	}

	/**
	 * Recupera il valore della proprietà casellaImuNonDovuta.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasellaImuNonDovuta() {
		return casellaImuNonDovuta;
	}

	/**
	 * Imposta il valore della proprietà casellaImuNonDovuta.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCasellaImuNonDovuta(Byte value) {
		this.casellaImuNonDovuta = value;
	}

	/**
	 * Recupera il valore della proprietà casellaColtivatoreDiretto.
	 *
	 * @return possible object is {@link Byte }
	 * 
	 */
	public Byte getCasellaColtivatoreDiretto() {
		return casellaColtivatoreDiretto;
	}

	/**
	 * Imposta il valore della proprietà casellaColtivatoreDiretto.
	 *
	 * @param value
	 *            allowed object is {@link Byte }
	 * 
	 */
	public void setCasellaColtivatoreDiretto(Byte value) {
		this.casellaColtivatoreDiretto = value;
	}

}
