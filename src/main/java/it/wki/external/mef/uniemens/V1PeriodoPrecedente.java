package it.wki.external.mef.uniemens;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "aliquota", "giornoInizio", "giornoFine", "inquadramentoLavPA", "gestioni",
		"codiceCessazione", "numMensilita", "retribTeoricaTabellareTFR", "retribValutabileTFR",
		"dataFineBeneficioCalamita", "descrMotivoUtilizzo", "conguaglioImponibile", "enteVersante" })
@XmlRootElement(name = "V1_PeriodoPrecedente")
public class V1PeriodoPrecedente {

	// This element order follows the propOrder list. The two attributes at the end are not part of
	// that list, because attributes have no element order.
	@XmlElement(name = "Aliquota")
	protected String aliquota;
	// Both day fields are required and both go through Adapter8 (plain date).
	@XmlElement(name = "GiornoInizio", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter8.class)
	protected XMLGregorianCalendar giornoInizio;
	@XmlElement(name = "GiornoFine", required = true, type = String.class)
	@XmlJavaTypeAdapter(Adapter8.class)
	protected XMLGregorianCalendar giornoFine;
	@XmlElement(name = "InquadramentoLavPA")
	protected InquadramentoLavPA inquadramentoLavPA;
	@XmlElement(name = "Gestioni")
	protected Gestioni gestioni;
	@XmlElement(name = "CodiceCessazione")
	protected String codiceCessazione;
	// This is a boxed Integer, so a missing element gives null rather than zero. Unboxing without
	// a null check throws.
	@XmlElement(name = "NumMensilita")
	protected Integer numMensilita;
	@XmlElement(name = "RetribTeoricaTabellareTFR")
	protected String retribTeoricaTabellareTFR;
	@XmlElement(name = "RetribValutabileTFR")
	protected String retribValutabileTFR;
	// This date is optional and goes through Adapter8. It stays null when absent.
	@XmlElement(name = "DataFineBeneficioCalamita", type = String.class)
	@XmlJavaTypeAdapter(Adapter8.class)
	protected XMLGregorianCalendar dataFineBeneficioCalamita;
	@XmlElement(name = "DescrMotivoUtilizzo")
	protected DescrMotivoUtilizzo descrMotivoUtilizzo;
	@XmlElement(name = "ConguaglioImponibile")
	protected ConguaglioImponibile conguaglioImponibile;
	// The list of EnteVersante elements is created lazily by its getter. A document without them
	// leaves the field null until that getter is called.
	@XmlElement(name = "EnteVersante")
	protected List<V1PeriodoPrecedente.EnteVersante> enteVersante;
	// This is an XML attribute and it is marked required. CodMotivoUtilizzo is an optional
	// attribute.
	@XmlAttribute(name = "CausaleVariazione", required = true)
	protected String causaleVariazione;
	@XmlAttribute(name = "CodMotivoUtilizzo")
	protected String codMotivoUtilizzo;

	/**
	 * Gets the value of the aliquota property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAliquota() {
		return aliquota;
	}

	/**
	 * Sets the value of the aliquota property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAliquota(String value) {
		this.aliquota = value;
	}

	/**
	 * Gets the value of the giornoInizio property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getGiornoInizio() {
		return giornoInizio;
	}

	/**
	 * Sets the value of the giornoInizio property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setGiornoInizio(XMLGregorianCalendar value) {
		this.giornoInizio = value;
	}

	/**
	 * Gets the value of the giornoFine property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getGiornoFine() {
		return giornoFine;
	}

	/**
	 * Sets the value of the giornoFine property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setGiornoFine(XMLGregorianCalendar value) {
		this.giornoFine = value;
	}

	/**
	 * Gets the value of the inquadramentoLavPA property.
	 * 
	 * @return possible object is {@link InquadramentoLavPA }
	 * 
	 */
	public InquadramentoLavPA getInquadramentoLavPA() {
		return inquadramentoLavPA;
	}

	/**
	 * Sets the value of the inquadramentoLavPA property.
	 * 
	 * @param value allowed object is {@link InquadramentoLavPA }
	 * 
	 */
	public void setInquadramentoLavPA(InquadramentoLavPA value) {
		this.inquadramentoLavPA = value;
	}

	/**
	 * Gets the value of the gestioni property.
	 * 
	 * @return possible object is {@link Gestioni }
	 * 
	 */
	public Gestioni getGestioni() {
		return gestioni;
	}

	/**
	 * Sets the value of the gestioni property.
	 * 
	 * @param value allowed object is {@link Gestioni }
	 * 
	 */
	public void setGestioni(Gestioni value) {
		this.gestioni = value;
	}

	/**
	 * Gets the value of the codiceCessazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodiceCessazione() {
		return codiceCessazione;
	}

	/**
	 * Sets the value of the codiceCessazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodiceCessazione(String value) {
		this.codiceCessazione = value;
	}

	/**
	 * Gets the value of the numMensilita property.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getNumMensilita() {
		return numMensilita;
	}

	/**
	 * Sets the value of the numMensilita property.
	 * 
	 * @param value allowed object is {@link Integer }
	 * 
	 */
	public void setNumMensilita(Integer value) {
		this.numMensilita = value;
	}

	/**
	 * Gets the value of the retribTeoricaTabellareTFR property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRetribTeoricaTabellareTFR() {
		return retribTeoricaTabellareTFR;
	}

	/**
	 * Sets the value of the retribTeoricaTabellareTFR property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRetribTeoricaTabellareTFR(String value) {
		this.retribTeoricaTabellareTFR = value;
	}

	/**
	 * Gets the value of the retribValutabileTFR property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRetribValutabileTFR() {
		return retribValutabileTFR;
	}

	/**
	 * Sets the value of the retribValutabileTFR property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRetribValutabileTFR(String value) {
		this.retribValutabileTFR = value;
	}

	/**
	 * Gets the value of the dataFineBeneficioCalamita property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getDataFineBeneficioCalamita() {
		return dataFineBeneficioCalamita;
	}

	/**
	 * Sets the value of the dataFineBeneficioCalamita property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setDataFineBeneficioCalamita(XMLGregorianCalendar value) {
		this.dataFineBeneficioCalamita = value;
	}

	/**
	 * Gets the value of the descrMotivoUtilizzo property.
	 * 
	 * @return possible object is {@link DescrMotivoUtilizzo }
	 * 
	 */
	public DescrMotivoUtilizzo getDescrMotivoUtilizzo() {
		return descrMotivoUtilizzo;
	}

	/**
	 * Sets the value of the descrMotivoUtilizzo property.
	 * 
	 * @param value allowed object is {@link DescrMotivoUtilizzo }
	 * 
	 */
	public void setDescrMotivoUtilizzo(DescrMotivoUtilizzo value) {
		this.descrMotivoUtilizzo = value;
	}

	/**
	 * Gets the value of the conguaglioImponibile property.
	 * 
	 * @return possible object is {@link ConguaglioImponibile }
	 * 
	 */
	public ConguaglioImponibile getConguaglioImponibile() {
		return conguaglioImponibile;
	}

	/**
	 * Sets the value of the conguaglioImponibile property.
	 * 
	 * @param value allowed object is {@link ConguaglioImponibile }
	 * 
	 */
	public void setConguaglioImponibile(ConguaglioImponibile value) {
		this.conguaglioImponibile = value;
	}

	/**
	 * Gets the value of the enteVersante property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
	 * enteVersante property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEnteVersante().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link V1PeriodoPrecedente.EnteVersante }
	 * 
	 * 
	 */
	public List<V1PeriodoPrecedente.EnteVersante> getEnteVersante() {
		// The list is created on first access so callers can add to it directly. It is a live
		// reference, and with no setter it cannot be replaced.
		if (enteVersante == null) {
			enteVersante = new ArrayList<>();
		}
		return this.enteVersante;
	}

	/**
	 * Gets the value of the causaleVariazione property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCausaleVariazione() {
		return causaleVariazione;
	}

	/**
	 * Sets the value of the causaleVariazione property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCausaleVariazione(String value) {
		this.causaleVariazione = value;
	}

	/**
	 * Gets the value of the codMotivoUtilizzo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCodMotivoUtilizzo() {
		return codMotivoUtilizzo;
	}

	/**
	 * Sets the value of the codMotivoUtilizzo property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCodMotivoUtilizzo(String value) {
		this.codMotivoUtilizzo = value;
	}

    /**
     * Binds this element of the UniEmens declaration. No caller reads its content, so it declares
     * no properties: the element is kept, its children are not bound.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class EnteVersante {
    }

}
