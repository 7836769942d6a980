package it.wki.external.mef.uniemens;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Quadro con le informazioni sull'ammortamento del piano di dilazione.
 * <p>
 * <p>Classe Java per anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"annoMeseRif", "codGestione", "tipoPiano", "dataInizio", "dataScadenza", "prgRata",
		"totaleRate", "dataRipristino", "anteSubentro", "importo", "tipoOperazione", "altroEnteVersante"})
@XmlRootElement(name = "F1_Ammortamento")
public class F1Ammortamento {

	// The gYearMonth schema type makes only the year and month appear in the output. The day and
	// time fields should stay undefined; a calendar with them set does not describe a gYearMonth
	// value.
	@XmlElement(name = "AnnoMeseRif", required = true)
	@XmlSchemaType(name = "gYearMonth")
	protected XMLGregorianCalendar annoMeseRif;
	@XmlElement(name = "CodGestione", required = true)
	protected String codGestione;
	@XmlElement(name = "TipoPiano", required = true)
	protected String tipoPiano;
	// type = String.class together with the adapter means the XML text is produced by Adapter4
	// from the calendar, and parsed back by it. The date format and the handling of null depend on
	// that adapter, not on this field.
	@XmlElement(name = "DataInizio", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter4.class)
	protected XMLGregorianCalendar dataInizio;
	// Same plain-date adapter as DataInizio.
	@XmlElement(name = "DataScadenza", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter4.class)
	protected XMLGregorianCalendar dataScadenza;
	// The installment number and total are optional and independent. Nothing here checks that
	// PrgRata is at most TotaleRate or that either value is positive.
	@XmlElement(name = "PrgRata")
	protected Integer prgRata;
	@XmlElement(name = "TotaleRate")
	protected Integer totaleRate;
	// Unlike the two dates above, DataRipristino is optional. Leaving it null omits the element;
	// the adapter is only involved for a non-null value.
	@XmlElement(name = "DataRipristino", type = String.class)
	@XmlJavaTypeAdapter(Adapter4.class)
	protected XMLGregorianCalendar dataRipristino;
	@XmlElement(name = "AnteSubentro")
	protected String anteSubentro;
	// The amount is kept as text, so no numeric format, scale or sign is checked in this class.
	// The string is written exactly as set.
	@XmlElement(name = "Importo", required = true)
	protected String importo;
	@XmlElement(name = "TipoOperazione", required = true)
	protected String tipoOperazione;
	@XmlElement(name = "AltroEnteVersante")
	protected AltroEnteVersante altroEnteVersante;
	// This is an attribute of F1_Ammortamento. The adapter converts it to text and gYearMonth
	// limits it to year and month, so only the year and month of the calendar should carry
	// meaning.
	@XmlAttribute(name = "AnnoMeseVersNonDich")
	@XmlJavaTypeAdapter(Adapter7.class)
	@XmlSchemaType(name = "gYearMonth")
	protected XMLGregorianCalendar annoMeseVersNonDich;

	/**
	 * Recupera il valore della proprietà annoMeseRif.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getAnnoMeseRif() {
		// The same calendar object that is stored is returned. Modifying it changes the reference
		// month of this section.
		return annoMeseRif;
	}

	/**
	 * Imposta il valore della proprietà annoMeseRif.
	 *
	 * @param value allowed object is
	 *              {@link XMLGregorianCalendar }
	 */
	public void setAnnoMeseRif(XMLGregorianCalendar value) {
		this.annoMeseRif = value;
	}

	/**
	 * Recupera il valore della proprietà codGestione.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getCodGestione() {
		return codGestione;
	}

	/**
	 * Imposta il valore della proprietà codGestione.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setCodGestione(String value) {
		this.codGestione = value;
	}

	/**
	 * Recupera il valore della proprietà tipoPiano.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTipoPiano() {
		return tipoPiano;
	}

	/**
	 * Imposta il valore della proprietà tipoPiano.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTipoPiano(String value) {
		this.tipoPiano = value;
	}

	/**
	 * Recupera il valore della proprietà dataInizio.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDataInizio() {
		return dataInizio;
	}

	/**
	 * Imposta il valore della proprietà dataInizio.
	 *
	 * @param value allowed object is
	 *              {@link XMLGregorianCalendar }
	 */
	public void setDataInizio(XMLGregorianCalendar value) {
		// Setting null on this required date leaves the element out of the output unless the
		// marshaller validates against a schema.
		this.dataInizio = value;
	}

	/**
	 * Recupera il valore della proprietà dataScadenza.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDataScadenza() {
		return dataScadenza;
	}

	/**
	 * Imposta il valore della proprietà dataScadenza.
	 *
	 * @param value allowed object is
	 *              {@link XMLGregorianCalendar }
	 */
	public void setDataScadenza(XMLGregorianCalendar value) {
		this.dataScadenza = value;
	}

	/**
	 * Recupera il valore della proprietà prgRata.
	 *
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getPrgRata() {
		return prgRata;
	}

	/**
	 * Imposta il valore della proprietà prgRata.
	 *
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setPrgRata(Integer value) {
		this.prgRata = value;
	}

	/**
	 * Recupera il valore della proprietà totaleRate.
	 *
	 * @return possible object is
	 *         {@link Integer }
	 */
	public Integer getTotaleRate() {
		return totaleRate;
	}

	/**
	 * Imposta il valore della proprietà totaleRate.
	 *
	 * @param value allowed object is
	 *              {@link Integer }
	 */
	public void setTotaleRate(Integer value) {
		this.totaleRate = value;
	}

	/**
	 * Recupera il valore della proprietà dataRipristino.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getDataRipristino() {
		return dataRipristino;
	}

	/**
	 * Imposta il valore della proprietà dataRipristino.
	 *
	 * @param value allowed object is
	 *              {@link XMLGregorianCalendar }
	 */
	public void setDataRipristino(XMLGregorianCalendar value) {
		this.dataRipristino = value;
	}

	/**
	 * Recupera il valore della proprietà anteSubentro.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getAnteSubentro() {
		return anteSubentro;
	}

	/**
	 * Imposta il valore della proprietà anteSubentro.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setAnteSubentro(String value) {
		this.anteSubentro = value;
	}

	/**
	 * Recupera il valore della proprietà importo.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getImporto() {
		return importo;
	}

	/**
	 * Imposta il valore della proprietà importo.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setImporto(String value) {
		this.importo = value;
	}

	/**
	 * Recupera il valore della proprietà tipoOperazione.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getTipoOperazione() {
		return tipoOperazione;
	}

	/**
	 * Imposta il valore della proprietà tipoOperazione.
	 *
	 * @param value allowed object is
	 *              {@link String }
	 */
	public void setTipoOperazione(String value) {
		this.tipoOperazione = value;
	}

	/**
	 * Recupera il valore della proprietà altroEnteVersante.
	 *
	 * @return possible object is
	 *         {@link AltroEnteVersante }
	 */
	public AltroEnteVersante getAltroEnteVersante() {
		return altroEnteVersante;
	}

	/**
	 * Imposta il valore della proprietà altroEnteVersante.
	 *
	 * @param value allowed object is
	 *              {@link AltroEnteVersante }
	 */
	public void setAltroEnteVersante(AltroEnteVersante value) {
		this.altroEnteVersante = value;
	}

	/**
	 * Recupera il valore della proprietà annoMeseVersNonDich.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getAnnoMeseVersNonDich() {
		return annoMeseVersNonDich;
	}

	/**
	 * Imposta il valore della proprietà annoMeseVersNonDich.
	 *
	 * @param value allowed object is
	 *              {@link XMLGregorianCalendar }
	 */
	public void setAnnoMeseVersNonDich(XMLGregorianCalendar value) {
		this.annoMeseVersNonDich = value;
	}

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AltroEnteVersante {
    }

}
